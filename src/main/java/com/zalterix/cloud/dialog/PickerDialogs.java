/*
 * Static helpers that build and show the app's common dialogs: a titled item list, year-month and
 * full-date wheel pickers, hour-minute wheel pickers, and confirm, yes/no and single-button tip
 * dialogs. Each show method sets up its dialog and shows it. It wires the buttons to dismiss the
 * dialog and then, where a callback applies, call the matching interface declared here. Dates
 * reach callers as ints and times as the chosen strings. The package-private onPicker and onOwner
 * methods hold click behaviour that takes the dialog, the wheels and the data lists as arguments.
 */
package com.zalterix.cloud.dialog;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.aigestudio.wheelpicker.widgets.WheelDayPicker;
import com.aigestudio.wheelpicker.widgets.WheelMonthPicker;
import com.aigestudio.wheelpicker.widgets.WheelYearPicker;
import com.zalterix.cloud.R;
import com.zalterix.cloud.widget.BottomChoiceDialog;
import com.zalterix.cloud.widget.dialog.ConfirmDialog;
import com.zalterix.cloud.widget.dialog.ItemListDialog;
import com.zalterix.cloud.widget.dialog.adapter.PunchTimeListAdapter;
import com.zalterix.cloud.widget.dialog.listener.OnButtonClickListener;

import java.util.Calendar;
import java.util.List;

public class PickerDialogs {

    /**
     * The month's numbering depends on the caller: showYearMonthPicker reports a month one lower
     * than the wheel with day fixed at 1, while showDatePicker reports the wheel's month and day
     * as they are.
     */
    public interface DateSelectCallback {
        void onDateSelected(int year, int month, int day);
    }

    public interface TimeSelectCallback {
        void onTimeSelected(String hour, String min);
    }

    public interface ItemSelectCallback {
        /**
         * Receives the whole array plus the tapped index, so the receiver reads items[pos].
         */
        void onItemSelected(String[] items, int pos);
    }

    public interface ActionCallback{
        void onAction();
    }

    public interface YesNoCallback{
        void onYes();
        void onNo();
    }


    /**
     * Title colours are set before show, and the item listener is attached afterwards. A tap
     * dismisses the dialog and then reports the choice. The dialog is returned so the caller can
     * close it.
     */
    public static ItemListDialog showItemListDialog(Context context, String[] items, String title, ItemSelectCallback callback) {
        ItemListDialog d = new ItemListDialog(context, items);
        d.titleBgColor(ContextCompat.getColor(context, R.color.nav_bar_color));
        d.titleTextColor(ContextCompat.getColor(context, R.color.white));
        d
                .title(title)
                .setAdapter(new PunchTimeListAdapter()).show();
        d.setOnItemClickListener((parent, view, position, id) -> {
            d.dismiss();
            if (callback != null) {
                callback.onItemSelected(items, position);
            }
        });
        return d;
    }

    /**
     * date is the year to preselect, and month goes to the wheel in the wheel's 1–12 numbering. On
     * confirm the month is lowered by one and the day fixed at 1, so year 2023 with wheel month 3
     * reports (2023, 2, 1), the same numbering as Calendar.MONTH.
     */
    public static void showYearMonthPicker(Context context, int date, int month, DateSelectCallback callback) {
        BottomChoiceDialog dialog = new BottomChoiceDialog(context, R.style.BottomViewTheme_Defalut, R.layout.dialog_date_picker_layout);
        dialog.showDialog(false);
        View v = dialog.getContentView();
        TextView cancelTextView = v.findViewById(R.id.cancelTextView);
        TextView sureTextView = v.findViewById(R.id.sureTextVew);
        WheelYearPicker wheelYearPicker = v.findViewById(R.id.yearPicker);
        WheelMonthPicker wheelMonthPicker = v.findViewById(R.id.monthPicker);
        wheelYearPicker.setSelectedYear(date);
        wheelMonthPicker.setSelectedMonth(month);
        // Limits the year wheel to 2015 through 2048.
        wheelYearPicker.setYearFrame(2015, 2048);
        cancelTextView.setOnClickListener(OwnerClickListener.create(dialog));
        sureTextView.setOnClickListener(view -> {
            dialog.dismissDialog();
            callback.onDateSelected(wheelYearPicker.getCurrentYear(), wheelMonthPicker.getCurrentMonth() - 1, 1);
        });
    }

    /**
     * Opens on today's date and, on confirm, reports year, month and day exactly as the wheels
     * show them.
     */
    public static void showDatePicker(Context context, DateSelectCallback callback) {
        BottomChoiceDialog dialog = new BottomChoiceDialog(context, R.style.BottomViewTheme_Defalut, R.layout.dialog_date_picker_layout);
        dialog.showDialog(false);
        View v = dialog.getContentView();
        TextView cancelTextView = v.findViewById(R.id.cancelTextView);
        TextView sureTextView = v.findViewById(R.id.sureTextVew);
        WheelYearPicker wheelYearPicker = v.findViewById(R.id.yearPicker);
        WheelMonthPicker wheelMonthPicker = v.findViewById(R.id.monthPicker);
        WheelDayPicker wheelDayPicker = v.findViewById(R.id.dayPicker);
        // Non-cyclic wheels stop at their first and last values instead of wrapping round.
        wheelYearPicker.setCyclic(false);
        wheelMonthPicker.setCyclic(false);
        wheelDayPicker.setCyclic(false);
        wheelDayPicker.setVisibility(View.VISIBLE);
        Calendar calendar = Calendar.getInstance();
        wheelYearPicker.setSelectedYear(calendar.get(Calendar.YEAR));
        // Calendar.MONTH counts from 0, so the +1 gives the wheel's numbering: March is 2 in
        // Calendar and 3 on the wheel.
        wheelMonthPicker.setSelectedMonth(calendar.get(Calendar.MONTH) + 1);
        wheelDayPicker.setSelectedDay(calendar.get(Calendar.DAY_OF_MONTH));
        // The earliest year offered is the current one, so past dates cannot be picked.
        wheelYearPicker.setYearFrame(calendar.get(Calendar.YEAR), 2048);
        cancelTextView.setOnClickListener(OwnerClickListener.create(dialog));
        sureTextView.setOnClickListener(view -> {
            dialog.dismissDialog();
            // The month is not shifted here, unlike in showYearMonthPicker, so March arrives as 3.
            callback.onDateSelected(wheelYearPicker.getCurrentYear(), wheelMonthPicker.getCurrentMonth(), wheelDayPicker.getCurrentDay());
        });
    }

    /**
     * Dismisses the dialog, then maps each wheel's current position back into the list given. The
     * lists must be the ones passed to setData, in the same order, or the wrong strings are
     * reported; each element is cast to String.
     */
    static void onPickerClick(BottomChoiceDialog dialog, TimeSelectCallback callback, List hours, WheelPicker hourPicker,
                              List minutes, WheelPicker minPicker, View view) {
        dialog.dismissDialog();
        callback.onTimeSelected((String) hours.get(hourPicker.getCurrentItemPosition()), (String) minutes.get(minPicker.getCurrentItemPosition()));
    }

    /**
     * Behaves exactly like onPickerClick, to which it delegates.
     */
    static void onPickerSecondClick(BottomChoiceDialog dialog, TimeSelectCallback callback, List hours, WheelPicker hourPicker,
                                    List minutes, WheelPicker minPicker, View view) {
        onPickerClick(dialog, callback, hours, hourPicker, minutes, minPicker, view);
    }

    /**
     * Only closes the dialog; no callback is told.
     */
    static void onOwnerClick(BottomChoiceDialog dialog, View view) {
        dialog.dismissDialog();
    }

    static void onOwnerSecondClick(BottomChoiceDialog dialog, View view) {
        dialog.dismissDialog();
    }

    /**
     * The wheels open at their default positions, and confirming reports the strings under them.
     */
    public static void showTimePicker(Context context, List<String> hours, List<String> minutes, TimeSelectCallback callback) {
        BottomChoiceDialog dialog = new BottomChoiceDialog(context, R.style.BottomViewTheme_Defalut, R.layout.dialog_picker_time_layout);
        dialog.showDialog(false);
        View v = dialog.getContentView();
        TextView cancelTextView = v.findViewById(R.id.cancelTextView);
        TextView sureTextView = v.findViewById(R.id.sureTextVew);
        TextView titileTextView = v.findViewById(R.id.titileTextView);
        WheelPicker hourPicker = v.findViewById(R.id.hourPicker);
        WheelPicker minPicker = v.findViewById(R.id.minPicker);
        titileTextView.setText("选择时间");
        minPicker.setCyclic(false);
        hourPicker.setCyclic(false);
        // These same lists go to the confirm listener, so one position indexes both the wheel and
        // the list.
        hourPicker.setData(hours);
        minPicker.setData(minutes);
        cancelTextView.setOnClickListener(OwnerSecondClickListener.create(dialog));
        sureTextView.setOnClickListener(WheelPickerClickListener.create(dialog, callback, hours, hourPicker, minutes, minPicker));
    }

    /**
     * hourPos and minPos preselect wheel entries, and any negative value leaves that wheel where
     * setData put it. For example, hourPos 8 with minPos -1 starts on hours.get(8) and the default
     * minute.
     */
    public static void showTimePickerWithSelection(Context context, List<String> hours, List<String> minutes, int hourPos, int minPos, TimeSelectCallback callback) {
        BottomChoiceDialog dialog = new BottomChoiceDialog(context, R.style.BottomViewTheme_Defalut, R.layout.dialog_picker_time_layout);
        dialog.showDialog(false);
        View v = dialog.getContentView();
        TextView cancelTextView = v.findViewById(R.id.cancelTextView);
        TextView sureTextView = v.findViewById(R.id.sureTextVew);
        TextView titileTextView = v.findViewById(R.id.titileTextView);
        WheelPicker hourPicker = v.findViewById(R.id.hourPicker);
        WheelPicker minPicker = v.findViewById(R.id.minPicker);
        titileTextView.setText("选择时间");
        minPicker.setCyclic(false);
        hourPicker.setCyclic(false);
        hourPicker.setData(hours);
        minPicker.setData(minutes);
        if (hourPos > -1){
            hourPicker.setSelectedItemPosition(hourPos);
        }
        if (minPos > -1){
            minPicker.setSelectedItemPosition(minPos);
        }
        cancelTextView.setOnClickListener(OwnerSecondClickListener.create(dialog));
        sureTextView.setOnClickListener(WheelPickerSecondClickListener.create(dialog, callback, hours, hourPicker, minutes, minPicker));
    }

    /**
     * The title text is shown as the body because the title bar is hidden. Listeners match btnText
     * by order: the left "cancel" button only dismisses, and the right "confirm" button dismisses
     * and then calls onAction.
     */
    public static void showConfirmDialog(Context context, String title, ActionCallback callback){
        ConfirmDialog cd = new ConfirmDialog(context);
        cd.widthScale(0.4f);
        cd.showTitle(false);
        cd.setCanceledOnTouchOutside(false);
        cd.content(title);
        cd.contentTextColor(Color.parseColor("#000000"));
        // The alpha of 00 makes the divider fully transparent.
        cd.dividerColor(Color.parseColor("#00000000"));
        cd.cornerRadius(10);
        cd.setCanceledOnTouchOutside(false);
        cd.contentGravity(Gravity.CENTER);
        cd.btnText(new String[]{"取消", "确认"});
        cd.btnNum(2);
        cd.btnTextColor(new int[]{Color.parseColor("#333333"),
                Color.parseColor("#333333")});
        cd.setOnButtonClickListeners(new OnButtonClickListener[]{() -> {
            cd.dismiss();
        }, () -> {
            cd.dismiss();
            if (callback != null){
                callback.onAction();
            }
        }});
        cd.show();
    }

    /**
     * Asks whether to set the score to pass or full marks. The left "no" button calls onNo and the
     * right "yes" button calls onYes, each after dismissing, and either is skipped when callback
     * is null.
     */
    public static void showScoreConfirmDialog(Context context, YesNoCallback callback){
        ConfirmDialog cd = new ConfirmDialog(context);
        cd.widthScale(0.75f);
        cd.showTitle(false);
        cd.setCanceledOnTouchOutside(false);
        cd.content("是否将评分设为合格或满分？");
        cd.contentTextColor(Color.parseColor("#000000"));
        cd.dividerColor(Color.parseColor("#00000000"));
        cd.cornerRadius(10);
        cd.setCanceledOnTouchOutside(false);
        cd.contentGravity(Gravity.CENTER);
        cd.btnText(new String[]{"否", "是"});
        cd.btnNum(2);
        cd.btnTextColor(new int[]{Color.parseColor("#333333"),
                Color.parseColor("#333333")});
        cd.setOnButtonClickListeners(new OnButtonClickListener[]{() -> {
            cd.dismiss();
            if (callback != null){
                callback.onNo();
            }
        }, () -> {
            cd.dismiss();
            if (callback != null){
                callback.onYes();
            }
        }});
        cd.show();
    }

    /**
     * Same dialog as showTipDialog, to which it delegates.
     */
    public static void showSingleButtonDialog(Context context, String title, String btnTitle) {
        showTipDialog(context, title, btnTitle);
    }

    /**
     * A single button labelled btnTitle only dismisses the dialog, so the caller gets no notice
     * that the tip was read.
     */
    public static void showTipDialog(Context context, String title, String btnTitle){
        ConfirmDialog cd = new ConfirmDialog(context);
        cd.widthScale(0.75f);
        cd.showTitle(false);
        cd.dividerColor(0);
        cd.setCanceledOnTouchOutside(false);
        cd.content(title);
        cd.contentTextColor(Color.parseColor("#000000"));
        cd.dividerColor(Color.parseColor("#00000000"));
        cd.cornerRadius(10);
        cd.setCanceledOnTouchOutside(false);
        cd.contentGravity(Gravity.CENTER);
        cd.btnText(new String[]{btnTitle});
        cd.btnNum(1);
        cd.btnTextColor(new int[]{Color.parseColor("#333333"),
                Color.parseColor("#333333")});
        cd.setOnButtonClickListeners(new OnButtonClickListener[]{() -> {
            cd.dismiss();
        }});
        cd.show();
    }



}
