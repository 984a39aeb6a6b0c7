/*
 * Dialog showing one text with a close image. The text is stored by setContent or setTip and
 * copied into the view only in bindData, so it must be set before binding to appear. Tapping the
 * image dismisses the dialog.
 */
package com.zalterix.cloud.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.widget.dialog.base.BaseDialog;

public class FuncTipDialog extends BaseDialog<FuncTipDialog> {

    private TextView contentText;
    private ImageView closeImage;
    private String content;

    public FuncTipDialog(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        setWidthRatio(0.85f);
        View view = View.inflate(context, R.layout.dialog_func_tip_layout, null);
        contentText = (TextView) view.findViewById(R.id.contentTextView);
        closeImage = (ImageView) view.findViewById(R.id.closeImage);
        return view;
    }

    @Override
    public void bindData() {
        contentText.setText(content);
        closeImage.setOnClickListener(FuncTipCloseListener.create(this));
        // Set during binding, so from then on a tap outside does not dismiss the dialog and the
        // close image is the visible way out.
        setCanceledOnTouchOutside(false);
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Same effect as setContent; it only stores the text for bindData.
     */
    public void setTip(String tip) {
        setContent(tip);
    }
}
