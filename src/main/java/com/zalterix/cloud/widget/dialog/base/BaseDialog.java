package com.zalterix.cloud.widget.dialog.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.zalterix.cloud.widget.dialog.adapter.PunchTimeListAdapter;

/**
 * Base of the app's own dialogs. A subclass builds its view in onCreateView (or createView) and
 * binds it in setUiBeforeShow (or initView / bindData), which runs each time the dialog is shown.
 * The window is as wide as widthScale of the screen, and as high as heightScale of it when set.
 */
public abstract class BaseDialog<T extends BaseDialog<T>> extends Dialog {

    protected Context mContext;
    protected Context context;
    protected DisplayMetrics mDisplayMetrics;
    private float widthScale = 1f;
    private float heightScale;
    private PunchTimeListAdapter showAdapter;
    private View contentView;

    public BaseDialog(Context context) {
        super(context);
        this.mContext = context;
        this.context = context;
        this.mDisplayMetrics = context.getResources().getDisplayMetrics();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public View onCreateView() {
        return createView();
    }

    public View createView() {
        return null;
    }

    public void setUiBeforeShow() {
        initView();
        bindData();
    }

    public void initView() {
    }

    public void bindData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = onCreateView();
        setContentView(contentView);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            int width = widthScale <= 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (mDisplayMetrics.widthPixels * widthScale);
            int height = heightScale <= 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (mDisplayMetrics.heightPixels * heightScale);
            window.setLayout(width, height);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        setUiBeforeShow();
        if (showAdapter != null && contentView != null) {
            showAdapter.onShow(contentView);
        }
    }

    @SuppressWarnings("unchecked")
    public T widthScale(float widthScale) {
        this.widthScale = widthScale;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T heightScale(float heightScale) {
        this.heightScale = heightScale;
        return (T) this;
    }

    public T setWidthRatio(float ratio) {
        return widthScale(ratio);
    }

    public T setHeightRatio(float ratio) {
        return heightScale(ratio);
    }

    /**
     * Sets how the content appears when the dialog is shown.
     */
    @SuppressWarnings("unchecked")
    public T setAdapter(PunchTimeListAdapter adapter) {
        this.showAdapter = adapter;
        return (T) this;
    }

    public int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mDisplayMetrics);
    }

    public int dp(float dp) {
        return dp2px(dp);
    }

    /**
     * Listener of one dialog button. Training screens call the press onExamConfirm.
     */
    public interface DialogButtonListener extends com.zalterix.cloud.widget.dialog.listener.DialogButtonListener {
        @Override
        default void onClick() {
            onExamConfirm();
        }

        default void onExamConfirm() {
        }
    }
}
