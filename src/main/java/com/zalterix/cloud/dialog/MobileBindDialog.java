/*
 * Shows a modal prompt saying the current account has no bound phone, filled with the logged-in
 * user's mobile number and this device's model and brand. createView inflates the layout and
 * caches its views; initView then fills the texts and wires four handlers. Close and cancel just
 * dismiss, confirm notifies the OnBindListener and then dismisses, and a shared key listener
 * swallows the back key. Together with setCanceledOnTouchOutside(false), this leaves the three
 * buttons as the only ways to close the dialog.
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

public class MobileBindDialog extends BaseDialog<MobileBindDialog> {

    private ImageView closeImage;
    private TextView accountTextView;
    private TextView modelTextView;
    private TextView contentTextView;
    private Button sureButton;
    private Button cancelButton;
    /**
     * Package-private so MobileBindSureListener can read it; it may stay null, in which case
     * confirming only dismisses.
     */
    OnBindListener listener;

    public MobileBindDialog(Context context) {
        super(context);
    }

    /**
     * Must run before initView, because initView writes into the views looked up here.
     */
    @Override
    public View createView() {
        setWidthRatio(0.85f);
        View view = View.inflate(context, R.layout.dialog_mobile_bind_layout, null);
        closeImage = view.findViewById(R.id.closeImage);
        sureButton = view.findViewById(R.id.sureButton);
        cancelButton = view.findViewById(R.id.cancelButton);
        accountTextView = view.findViewById(R.id.accountTextView);
        modelTextView = view.findViewById(R.id.modelTextView);
        contentTextView = view.findViewById(R.id.contentTextView);
        view.setBackgroundDrawable(DrawableUtils.cornerDrawable(Color.parseColor("#F5F5F5"), dp(5.0f)));
        return view;
    }

    @Override
    public void initView() {
        setCanceledOnTouchOutside(false);
        accountTextView.setText("当前账号：" + UserStore.getCurrentUser().getMobile());
        modelTextView.setText("手机型号：" + ScreenUtils.getDeviceModel() + " " + ScreenUtils.getDeviceBrand());
        contentTextView.setText("    检测到您的账号未绑定手机，\n如您将长期使用此手机签到打卡，\n请选择绑定并打卡");
        sureButton.setText("绑定并打卡");
        closeImage.setOnClickListener(MobileBindCloseListener.create(this));
        cancelButton.setOnClickListener(MobileBindCancelListener.create(this));
        sureButton.setOnClickListener(MobileBindSureListener.create(this));
        setOnKeyListener(MobileBindKeyListener.getInstance());
    }

    public interface OnBindListener {
        void onBind();
    }

    public void setOnBindListener(OnBindListener listener) {
        this.listener = listener;
    }
}
