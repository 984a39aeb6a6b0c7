/*
 * Small option dialog with month, week and today buttons plus cancel. onCreateView inflates the
 * layout and finds the buttons, and setUiBeforeShow later attaches their click handlers, so it
 * depends on that call order. Choosing an option closes the dialog and reports its index, 0, 1 or
 * 2, to the OptionSelectListener.
 */
package com.zalterix.cloud.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import com.zalterix.cloud.R;
import com.zalterix.cloud.widget.dialog.base.BaseDialog;
import com.zalterix.cloud.widget.dialog.utils.DrawableUtils;

public class AutoShiftDialog extends BaseDialog<AutoShiftDialog> {

    private Button
            monthButton,
            weekButton,
            todayButton,
            cancelButton;

    public AutoShiftDialog(Context context) {
        super(context);
    }

    OptionSelectListener listener;
    public void setListener(OptionSelectListener listener){
        this.listener = listener;
    }

    public interface OptionSelectListener{
        void onOptionSelected(int index);
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        View view = View.inflate(mContext, R.layout.dialog_auto_shift_layout, null);
        monthButton = (Button) view.findViewById(R.id.monthButton);
        weekButton = (Button) view.findViewById(R.id.weekButton);
        todayButton = (Button) view.findViewById(R.id.todayButton);
        cancelButton = (Button) view.findViewById(R.id.cancelButton);
        // Light grey background with corners rounded by 5dp, converted to pixels through dp2px.
        view.setBackgroundDrawable(DrawableUtils.cornerDrawable(Color.parseColor("#F5F5F5"), dp2px(5)));
        return view;
    }

    @Override
    public void setUiBeforeShow() {
        monthButton.setOnClickListener(ClickHandlerAdapter.create(this));
        weekButton.setOnClickListener(ClickHandlerAdapter.create(this));
        todayButton.setOnClickListener(ClickHandlerAdapter.create(this));
        cancelButton.setOnClickListener(DialogCloseListener.create(this));
    }

    void handleClick(View v) {
        // Buttons are matched by identity, and any view other than month or week yields 2. For
        // example, the today button reports 2.
        int index = v == monthButton ? 0 : v == weekButton ? 1 : 2;
        // The dialog closes before the listener is called. With no listener set, a click only
        // closes it.
        dismiss();
        if (listener != null){
            listener.onOptionSelected(index);
        }
    }

    /**
     * Static helper that dismisses whichever dialog is passed in.
     */
    static void onCloseClick(AutoShiftDialog dialog, View v) {
        dialog.dismiss();
    }


}
