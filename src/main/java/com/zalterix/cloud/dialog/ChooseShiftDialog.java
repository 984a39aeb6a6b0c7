/*
 * Shift action dialog with three tappable views and a close icon. Each view sends a fixed type
 * code and label to ShiftSelectListener and then closes the dialog: 1 for the top layout, 2 for
 * the shift layout and 3 for the adjust view. The close icon only closes the dialog. Views are
 * looked up in onCreateView, and setUiBeforeShow attaches the handlers afterwards.
 */
package com.zalterix.cloud.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.widget.dialog.base.BaseDialog;
import com.zalterix.cloud.widget.dialog.utils.DrawableUtils;

public class ChooseShiftDialog extends BaseDialog<ChooseShiftDialog> {

    private ImageView closeImage;
    private LinearLayout topShiftLayout, shiftLayout;
    private TextView adjustShiftView;

    public ChooseShiftDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        heightScale(0.6f);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_choose_shift_layout, null);
        closeImage = (ImageView) view.findViewById(R.id.closeImage);
        topShiftLayout = (LinearLayout) view.findViewById(R.id.topShiftLayout);
        shiftLayout = (LinearLayout) view.findViewById(R.id.shiftLayout);
        adjustShiftView = (TextView) view.findViewById(R.id.adjustShiftView);

        // White background with 5dp rounded corners.
        view.setBackgroundDrawable(DrawableUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5)));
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

        topShiftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    // The code and label are hard-coded per view. The null check means a tap with
                    // no listener set just closes the dialog.
                    listener.onShiftChosen(1, "补班");
                }
                dismiss();
            }
        });

        shiftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onShiftChosen(2, "换班");
                }
                dismiss();
            }
        });

        adjustShiftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onShiftChosen(3, "调整班时");
                }
                // Dismissal follows the callback, so the listener runs while the dialog is still
                // showing.
                dismiss();
            }
        });

    }

    ShiftSelectListener listener;
    public void setListener(ShiftSelectListener listener){
        this.listener = listener;
    }
    public interface ShiftSelectListener{
        /**
         * type is always 1, 2 or 3, and description is the label sent with that code.
         */
        void onShiftChosen(int type, String description);
    }

}
