/*
 * Wraps one Dialog built with the given theme, inflating the layout once and pinning the window to
 * the bottom at full width. Several methods are aliases: getView returns what getContentView does,
 * showDialog and setCancelable both call show, and dismissDialog and close both call dismiss.
 */
package com.zalterix.cloud.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A dialog that slides up from the bottom of the screen with the given layout as its content.
 * show, showDialog and setCancelable show it, cancelable or not by a tap outside and back.
 */
public class BottomChoiceDialog {

    private final Dialog dialog;
    private final View contentView;

    public BottomChoiceDialog(Context context, int theme, int layoutId) {
        dialog = new Dialog(context, theme);
        // Inflated without a parent, so the window size is set below rather than by the layout's
        // root params.
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        // getWindow can return null, so placement is only applied when a window exists.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public View getContentView() {
        return contentView;
    }

    public View getView() {
        return contentView;
    }

    public void show(boolean cancelable) {
        // The one flag governs both the back key and taps outside.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.show();
    }

    public void showDialog(boolean cancelable) {
        show(cancelable);
    }

    public void setCancelable(boolean cancelable) {
        show(cancelable);
    }

    public void setOnKeyListener(DialogInterface.OnKeyListener listener) {
        dialog.setOnKeyListener(listener);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void dismissDialog() {
        dismiss();
    }

    public void close() {
        dismiss();
    }
}
