/*
 * Shows a general confirm prompt whose title, body text and confirm label are set by the caller,
 * with fixed fallbacks for a blank title or label. createView inflates the layout and caches its
 * views. initView then copies the stored strings into those views and wires the handlers, so the
 * setters only take effect if they are called before initView. Close and cancel dismiss, while
 * confirm calls the OnPromptConfirmListener.
 */
package com.zalterix.cloud.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.dialog.base.BaseDialog;
import com.zalterix.cloud.widget.dialog.utils.DrawableUtils;

public class PromptDialog extends BaseDialog<PromptDialog> {

    private TextView noticeTextView;
    private ImageView closeImage;
    private TextView contentTextView;
    private Button cancelButton;
    private Button sureButton;
    private String title;
    private String content;
    private String sureText;
    /**
     * Package-private so PromptSureListener can reach it; it must be set before confirm is tapped,
     * as that handler calls it directly.
     */
    OnPromptConfirmListener listener;

    public PromptDialog(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        setWidthRatio(0.85f);
        View view = View.inflate(context, R.layout.dialog_prompt_layout, null);
        noticeTextView = view.findViewById(R.id.noticeTextView);
        closeImage = view.findViewById(R.id.closeImage);
        contentTextView = view.findViewById(R.id.contentTextView);
        cancelButton = view.findViewById(R.id.cancelButton);
        sureButton = view.findViewById(R.id.sureButton);
        view.setBackgroundDrawable(DrawableUtils.cornerDrawable(Color.parseColor("#ffffff"), dp(5.0f)));
        return view;
    }

    @Override
    public void initView() {
        // A title that StringUtils2.isBlank rejects falls back to the default heading; content
        // gets no fallback and is shown as given.
        noticeTextView.setText(StringUtils2.isBlank((CharSequence) title) ? "提示" : title);
        contentTextView.setText(content);
        sureButton.setText(StringUtils2.isBlank((CharSequence) sureText) ? "确定" : sureText);
        closeImage.setOnClickListener(PromptCloseListener.create(this));
        cancelButton.setOnClickListener(PromptCancelListener.create(this));
        sureButton.setOnClickListener(PromptSureListener.create(this));
    }

    public interface OnPromptConfirmListener {
        void onConfirm();
    }

    public void setOnPromptConfirmListener(OnPromptConfirmListener listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSureText(String sureText) {
        this.sureText = sureText;
    }
}
