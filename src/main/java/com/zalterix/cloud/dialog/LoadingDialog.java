/*
 * Wraps a plain Dialog holding a loading layout with a message text, sized against the screen in
 * the constructor. show, showWithMessage and dismiss check isShowing first, so repeated calls do
 * not show twice or dismiss a closed dialog. setMessage changes the text whether or not the dialog
 * is up. dismissDelayed posts the dismiss on the content view.
 */
package com.zalterix.cloud.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.utils.StringUtils2;

/**
 * 等待对话框
 */
public class LoadingDialog {

    private Context context;
    private TextView messageText;
    private View view;
    private Dialog dialog;

    public LoadingDialog(Context context) {
        dialog = new Dialog(context, R.style.CommDialogStyle);
        this.context = context;
        Display d = ((WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();  // 为获取屏幕宽、高
        view = LayoutInflater.from(this.context).inflate(R.layout.dialog_loading_layout, null);
        messageText = (TextView) view.findViewById(R.id.tv_loading_text);
        dialog.setContentView(view);
        // Outside taps do not close it; only dismiss or dismissDelayed does.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
        int i = this.context.getResources().getConfiguration().orientation;
        // Size comes from screen fractions, truncated by the int cast. Portrait 1080x1920 gives
        // width 1080*0.6=648 and height 1920*0.3=576. Landscape 1920x1080 gives width 1920*0.3=576
        // and height 1080*0.35=378.
        if (i == Configuration.ORIENTATION_PORTRAIT) {
            params.height = (int) (d.getHeight() * 0.3);
            params.width = (int) (d.getWidth() * 0.6);
        } else {
            params.height = (int) (d.getHeight() * 0.35);
            params.width = (int) (d.getWidth() * 0.3);
        }
        // setAttributes is what applies the edited width and height to the window.
        window.setAttributes(params);
    }

    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * A blank message keeps the previous text and just shows. A non-blank one replaces the text
     * only when the dialog is not already showing, so calling it while visible changes nothing.
     */
    public void showWithMessage(String message) {
        if (StringUtils2.isBlank(message)) {
            show();
        } else if (dialog != null && !dialog.isShowing()) {
            messageText.setText(message);
            dialog.show();
        }
    }

    public void setMessage(String message) {
        // A blank message is ignored and the current text stays.
        if (!StringUtils2.isBlank(message)) {
            messageText.setText(message);
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 延时dismiss dialog，单位：毫秒
     * @param delayMillis  dismiss的延时，单位：毫秒
     */
    public void dismissDelayed(long delayMillis) {
        // isShowing is checked only when the dismiss is posted. The runnable then calls
        // dialog.dismiss after delayMillis without checking again. If the dialog is not showing,
        // nothing is posted.
        if (dialog != null && dialog.isShowing()) {
            //延迟一段时间，等提示消失后，dismiss
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialog.dismiss();
                }
            },delayMillis);
        }
    }
}
