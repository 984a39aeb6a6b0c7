/*
 * Collects a rejection reason in a text field and passes it to a listener. onCreateView inflates
 * the layout and finds the views. setUiBeforeShow then makes the close icon and cancel button
 * dismiss the dialog and the confirm button validate the input. The trimmed text is checked with
 * StringUtils2.isBlank: if it is blank a toast asks for input, otherwise the listener gets the
 * trimmed reason and the dialog closes. All five setters store the same single listener.
 */
package com.zalterix.cloud.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.dialog.base.BaseDialog;
import com.zalterix.cloud.widget.dialog.utils.DrawableUtils;

/**
 * 输入驳回的理由
 */
public class RejectReasonDialog extends BaseDialog<RejectReasonDialog> {
    /**
     * Set through any of the setters below; the last one called wins.
     */
    ReasonSubmitListener listener;

    // 提示
    private TextView noticeTextView;
    // 关闭
    private ImageView closeImage;
    // 取消
    private Button cancelButton;
    // 确定
    private Button sureButton;
    // 理由
    EditText reasonEdit;

    public RejectReasonDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        heightScale(0.5f);
        View view = View.inflate(mContext, R.layout.dialog_reject_layout, null);
        noticeTextView = (TextView) view.findViewById(R.id.noticeTextView);
        closeImage = (ImageView) view.findViewById(R.id.closeImage);
        cancelButton = (Button) view.findViewById(R.id.cancelButton);
        sureButton = (Button) view.findViewById(R.id.sureButton);
        reasonEdit = (EditText) view.findViewById(R.id.reasonEdit);
        view.setBackgroundDrawable(DrawableUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5f)));
        return view;
    }

    @Override
    public void setUiBeforeShow() {
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed before the check, so whitespace-only input counts as blank and the
                // listener never receives leading or trailing spaces.
                String reason = reasonEdit.getText().toString().trim();
                if (StringUtils2.isBlank(reason)) {
                    Toast.makeText(mContext, "请输入驳回的理由", Toast.LENGTH_SHORT).show();
                } else {
                    // The dismiss call is inside this check, so without a listener a valid reason
                    // is dropped and the dialog stays open.
                    if (listener != null) {
                        listener.onReasonSubmit(reason);
                        dismiss();
                    }
                }
            }
        });
    }


    /**
     * Every other setter delegates here.
     */
    public void setListener(ReasonSubmitListener listener) {
        this.listener = listener;
    }

    public void setOnConfirmListener(ReasonSubmitListener listener) {
        setListener(listener);
    }

    public void setOnSubmitListener(ReasonSubmitListener listener) {
        setListener(listener);
    }

    public void setOnReasonConfirmListener(ReasonSubmitListener listener) {
        setListener(listener);
    }

    public void setOnReasonSubmitListener(ReasonSubmitListener listener) {
        setListener(listener);
    }

    /**
     * Called only with a trimmed, non-blank reason.
     */
    public interface ReasonSubmitListener {
        public void onReasonSubmit(String reason);
    }
}
