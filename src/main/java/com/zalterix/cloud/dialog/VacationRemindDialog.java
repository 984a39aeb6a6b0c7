/*
 * Shows scheduled vacation reminders one at a time, each with its date and the comma-joined names
 * of the people off that day. initView shows the first entry, and each next-button click shows
 * another. index always points to the entry to show next and cycles through the list. With a
 * single entry the next button is hidden, and cancel dismisses at any point.
 */
package com.zalterix.cloud.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.bean.attendance.scheduling.VacationRemindBean;
import com.zalterix.cloud.widget.dialog.base.BaseDialog;

import java.util.List;

/**
 * Describe:排班休假提醒
 **/

public class VacationRemindDialog extends BaseDialog<VacationRemindDialog> {

    private TextView dateTextView;
    private TextView userTextView;
    private Button nextButton;
    private Button cancelButton;
    /**
     * Entry the next showNext call displays; e.g. with 3 entries, successive calls show 0, 1, 2, 0
     * while index becomes 1, 2, 0, 1.
     */
    private int index = 0;
    private List<VacationRemindBean> vacationList;

    /**
     * The list must hold at least one entry: initView calls showNext, which reads
     * vacationList.get(0).
     */
    public VacationRemindDialog(Context context, List<VacationRemindBean> vacationList) {
        super(context);
        this.vacationList = vacationList;
    }

    @Override
    public View createView() {
        setWidthRatio(0.7f);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_memo_layout, null);
        dateTextView = view.findViewById(R.id.dateTextView);
        userTextView = view.findViewById(R.id.userTextView);
        nextButton = view.findViewById(R.id.nextButton);
        cancelButton = view.findViewById(R.id.cancelButton);
        return view;
    }

    @Override
    public void initView() {
        if (vacationList.size() == 1) {
            nextButton.setVisibility(View.GONE);
        }
        cancelButton.setOnClickListener(VacationDismissListener.create(this));
        nextButton.setOnClickListener(VacationNextListener.create(this));
        showNext();
    }

    // Shows the current entry, then advances the index and wraps back to the first entry
    final void showNext() {
        VacationRemindBean bean = vacationList.get(index);
        dateTextView.setText("日期：" + bean.getScheduledate());
        userTextView.setText("休假人员：" + joinUserNames(bean.getUsers()));
        if (index == vacationList.size() - 1) {
            index = 0;
        } else {
            index++;
        }
    }


    /**
     * Null or empty users give an empty string; otherwise names are joined with commas and no
     * trailing comma, e.g. A, B, C becomes A,B,C.
     */
    private String joinUserNames(List<VacationRemindBean.UserBean> users) {
        String userString = "";
        if (users == null || users.size() < 1) {
            return userString;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < users.size(); i++) {
            if (i == users.size() - 1) {
                builder.append(users.get(i).getUsername());
            } else {
                builder.append(users.get(i).getUsername());
                builder.append(",");
            }
        }
        userString = builder.toString();
        return userString;
    }
}
