/*
 * Dialog that shows four strings from the caller and lets the user pick a new date, which it hands
 * to a DateSelectListener on confirm. createView finds the views; bindData fills them from the
 * dates array and attaches three click listeners. The choose area opens a date picker, and its
 * DateTextSetter writes the result into nTimeText. confirmDate reads that text back, so the text
 * view is the only place the picked date is kept.
 */
package com.zalterix.cloud.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.dialog.base.BaseDialog;
import com.zalterix.cloud.widget.dialog.utils.DrawableUtils;

import java.util.Calendar;
import java.util.Date;

public class DelayAppDialog extends BaseDialog<DelayAppDialog> {

    private TextView titleText;
    private TextView oTimeLabel;
    private TextView oTimeText;
    private RelativeLayout chooseLayout;
    TextView nTimeText;
    private TextView nTimeLabel;
    private Button sureButton;
    private Button cancelButton;
    /**
     * Varargs from the constructor. bindData reads indexes 0 to 3 (title, oTime label, oTime text,
     * nTime label), so fewer than four strings throws ArrayIndexOutOfBoundsException.
     */
    private String[] dates;
    /**
     * Null until setListener is called, and while it is null confirmDate does nothing.
     */
    DateSelectListener listener;


    public DelayAppDialog(Context context, String... dates) {
        super(context);
        this.dates = dates;
    }

    @Override
    public View createView() {
        setWidthRatio(0.85f);
        View view = View.inflate(context, R.layout.dialog_delay_app_layout, null);
        titleText = (TextView) view.findViewById(R.id.titleTextView);
        oTimeLabel = (TextView) view.findViewById(R.id.oTimeLabelTextView);
        oTimeText = (TextView) view.findViewById(R.id.oTimeTextView);
        chooseLayout = (RelativeLayout) view.findViewById(R.id.chooseLayout);
        nTimeLabel = (TextView) view.findViewById(R.id.nTimeLabelTextView);
        nTimeText = (TextView) view.findViewById(R.id.nTimeTextView);
        sureButton = (Button) view.findViewById(R.id.sureButton);
        cancelButton = (Button) view.findViewById(R.id.cancelButton);
        // The root view gets a rounded background drawable with a corner radius of dp(5).
        view.setBackgroundDrawable(DrawableUtils.cornerDrawable(Color.parseColor("#F5F5F5"), dp(5)));
        return view;
    }

    @Override
    public void bindData() {
        titleText.setText(dates[0]);
        oTimeLabel.setText(dates[1]);
        oTimeText.setText(dates[2]);
        nTimeLabel.setText(dates[3]);
        cancelButton.setOnClickListener(DelayCancelListener.create(this));
        chooseLayout.setOnClickListener(DelayChooseListener.create(this));
        sureButton.setOnClickListener(DelaySureListener.create(this));
    }

    void chooseDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // This moment plus one calendar day, rolling over month and year ends. For example, 10:00
        // on Dec 31 becomes 10:00 on Jan 1. Its millis go to showDatePicker along with the "-"
        // separator and false.
        calendar.add(Calendar.DATE, 1);
        DateUtils.showDatePicker(context, DateUtils.getCurrentYear(), DateUtils.getCurrentMonth(), DateUtils.getCurrentDay(), "-", false, calendar.getTimeInMillis(), DateTextSetter.create(this));
    }

    void confirmDate() {
        // With no listener set, the tap is ignored and the dialog stays open.
        if (null != listener) {
            // date非空校验
            String date = nTimeText.getText().toString().trim();
            if (StringUtils2.isBlank(date)) {
                Toast.makeText(context, "请选择日期", Toast.LENGTH_SHORT).show();
                return;
            }
            // The dialog is dismissed before the callback runs, so the listener runs with it
            // already closed.
            dismiss();
            listener.onDateSelected(date);
        }
    }

    public interface DateSelectListener {
        void onDateSelected(String dateStr);
    }

    public void setListener(DateSelectListener listener) {
        this.listener = listener;
    }
}
