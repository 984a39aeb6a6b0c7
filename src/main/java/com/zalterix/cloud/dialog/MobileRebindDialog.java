/*
 * Dialog shown when the account is bound to another phone. It shows the current account's mobile,
 * the bound phone's model passed in, and this device's brand and model, and offers to replace the
 * binding. onCreateView inflates the layout and finds the views. setUiBeforeShow fills in the text
 * and attaches the close, cancel and confirm listeners. Touches outside the dialog and the back
 * key do not close it.
 */
package com.zalterix.cloud.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.ScreenUtils;
import com.zalterix.cloud.widget.dialog.base.BaseDialog;
import com.zalterix.cloud.widget.dialog.utils.DrawableUtils;

public class MobileRebindDialog extends BaseDialog<MobileRebindDialog> {

    private ImageView closeImageView;
    private Button cancelButton;
    private Button sureButton;
    private TextView titleTextView;
    private TextView accountTextView;
    private TextView modelTextView;
    private TextView newModelTextView;
    private TextView contentTextView;

    /**
     * Shown after the bound-model label in modelTextView.
     */
    private String mobile;
    /**
     * Package-private so MobileRebindSureListener can call it; it may stay null.
     */
    MobileBindCallback callback;

    public MobileRebindDialog(Context context, String mobile) {
        super(context);
        this.mobile = mobile;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        View inflate = View.inflate(mContext, R.layout.dialog_mobile_bind_layout, null);
        closeImageView = (ImageView) inflate.findViewById(R.id.closeImage);
        sureButton = (Button) inflate.findViewById(R.id.sureButton);
        titleTextView = (TextView) inflate.findViewById(R.id.titleTextView);
        cancelButton = (Button) inflate.findViewById(R.id.cancelButton);
        accountTextView = (TextView) inflate.findViewById(R.id.accountTextView);
        modelTextView = (TextView) inflate.findViewById(R.id.modelTextView);
        contentTextView = (TextView) inflate.findViewById(R.id.contentTextView);
        newModelTextView = (TextView) inflate.findViewById(R.id.newModelTextView);

        inflate.setBackgroundDrawable(DrawableUtils.roundRectDrawable(Color.parseColor("#F5F5F5"),dp2px(5f)));
        return inflate;
    }

    @Override
    public void setUiBeforeShow() {
        // Touches outside the window do not cancel this dialog.
        setCanceledOnTouchOutside(false);

        // Makes the current-model row visible before it is filled.
        newModelTextView.setVisibility(View.VISIBLE);
        titleTextView.setText("绑定异常");
        // UserStore.getCurrentUser() must return a user here, since its mobile is read without a
        // null check.
        accountTextView.setText("当前账号：" + UserStore.getCurrentUser().getMobile());
        modelTextView.setText("已绑手机型号：" + mobile);
        newModelTextView.setText("当前手机型号：" + ScreenUtils.getDeviceBrand()+" "+ScreenUtils.getDeviceModel());
        contentTextView.setText("    检测到您的账号已绑定其他的手机，是否需要更换当前新手机？（点击更换提交上级审核）");
        sureButton.setText("更换");

        closeImageView.setOnClickListener(MobileRebindCloseListener.create(this));
        cancelButton.setOnClickListener(MobileRebindCancelListener.create(this));
        sureButton.setOnClickListener(MobileRebindSureListener.create(this));

        // MobileRebindKeyListener consumes the back key, so back does not dismiss this dialog.
        setOnKeyListener(MobileRebindKeyListener.getInstance());
    }

    /**
     * 监听的事件处理
     */
    public interface MobileBindCallback {
        /**
         * Called by the confirm button just before the dialog is dismissed.
         */
        void onConfirm();
    }

    public void setCallback(MobileBindCallback callback) {
        this.callback = callback;
    }
}
