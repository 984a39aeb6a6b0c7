/*
 * Binds training and exam notifications to rows of one layout, filling up to four label/value
 * pairs from each notification's payload according to its type code (300, 301, 302 or 303). For
 * each of those types it also sets a click listener on the look-detail view. The shown listeners
 * keep this adapter, the bean, the list and the row index, and send a mark-read request through
 * NotificationMarker before starting an activity. The mark*Read methods here set isread to 1,
 * write the bean back at its index and redraw every row, and convert shows the unread dot from
 * isread on each bind.
 */
package com.zalterix.cloud.adapter.notification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.examination.ExamResultTabActivity;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.me.NotificationBean;
import com.zalterix.cloud.net.user.NotificationMarker;
import com.zalterix.cloud.utils.DateUtils;

import java.util.List;
import java.util.Map;

public class TrainExamPushMessageAdapter extends BaseRecyclerAdapter<NotificationBean> {
    public TrainExamPushMessageAdapter(Context context) {
        super(context);
    }


    @Override
    public int getLayoutId() {
        // Every row uses this single layout whatever its type; the type only changes the texts and
        // the click listener.
        return R.layout.item_push_message_layout;
    }


    @Override
    public void convert(BaseViewHolder holder, List<NotificationBean> list, final int position) {
        // position must be a valid index into list; this same list and index are what the row's
        // listener later receives.
        NotificationBean bean = list.get(position);

        // createtime is read in the yyyy-MM-dd HH:mm:ss pattern and shown as month and day only,
        // with the year and time dropped.
        holder.setText2(R.id.notifityTimeView,
                DateUtils.convertDateFormat(bean.getCreatetime(), "yyyy-MM-dd HH:mm:ss", "MM月dd日"));
        // Stays empty when the type matches none of the four branches, so such a row gets a blank
        // title.
        String titleString = "";
        TextView titleTextView = holder.findView(R.id.titleTextView);
        //日期行 不显示
        holder.setVisible(R.id.dayLayout, false);

        TextView cancDownLabelTextView = holder.findView(R.id.typeLabelTextView);
        TextView cancDownContentTextView = holder.findView(R.id.typeConTextView);

        TextView openTimeLabelTextView = holder.findView(R.id.nameLabelTextView);
        TextView openTimeContentTextView = holder.findView(R.id.nameConTextView);

        TextView addressLabelTextView = holder.findView(R.id.timeLabelTextView);
        TextView addressContentTextView = holder.findView(R.id.timeConTextView);

        TextView noticesLabelTextView = holder.findView(R.id.resultLabelTextView);
        TextView noticesContentTextView = holder.findView(R.id.resultConTextView);
        Map payload = bean.getPayload();
        // Rows are recycled, so all eight label and value views are blanked first. Type 300 fills
        // only two pairs, and without this reset the other two would keep text from an earlier
        // bound row.
        cancDownLabelTextView.setText("");
        cancDownContentTextView.setText("");
        openTimeLabelTextView.setText("");
        openTimeContentTextView.setText("");
        addressLabelTextView.setText("");
        addressContentTextView.setText("");
        noticesLabelTextView.setText("");
        noticesContentTextView.setText("");
        View lookDetailView = holder.findView(R.id.lookDetailTextView);
        // Clears any listener left from an earlier bind, so a row of an unmatched type does
        // nothing when clicked; each matched branch then sets its own listener through the holder.
        lookDetailView.setOnClickListener(null);
        // Payload values are cast to CharSequence or String, so a non-string value under a read
        // key throws ClassCastException during binding.
        if (bean.getType() == 300) {
            cancDownLabelTextView.setText("培训内容:");
            cancDownContentTextView.setText((CharSequence) payload.get("topic"));
            openTimeLabelTextView.setText("培训时间:");
            String stTime = (String) payload.get("starttime");
            String entTime = (String) payload.get("endtime");

            // Both ends are converted to month-day and joined with a hyphen, so a training that
            // starts and ends on the same day still shows that day twice.
            openTimeContentTextView.setText
                    (DateUtils.convertDateFormat(stTime, "yyyy-MM-dd HH:mm:ss", "MM月dd日") + "-"
                            + DateUtils.convertDateFormat(entTime, "yyyy-MM-dd HH:mm:ss", "MM月dd日"));

            holder.setOnClickListener(R.id.lookDetailTextView, TrainingOpenListener.create(this, bean, list, position));
            titleString = "培训通知";

        } else if (bean.getType() == 301) {
            // Type 301 shows the content, the end time with hour and minute, the place and the
            // attendance counts; its listener also receives the payload, which holds the course
            // uid it reads.
            cancDownLabelTextView.setText("培训内容:");
            cancDownContentTextView.setText((CharSequence) payload.get("content"));
            openTimeLabelTextView.setText("结束时间:");
            String stTime = (String) payload.get("starttime");
            openTimeContentTextView.setText(DateUtils.convertDateFormat((String) payload.get("endtime"), "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm"));
            addressLabelTextView.setText("培训地点:");
            addressContentTextView.setText((CharSequence) payload.get("place"));
            noticesLabelTextView.setText("参训情况:");
            // The counts are joined as text, not added, so a missing key appears as the word null
            // in the sentence.
            noticesContentTextView.setText("应到" + (String) payload.get("usercount") + "人，实到" + (String) payload.get("signincount") + "人");

            holder.setOnClickListener(R.id.lookDetailTextView, SigninOpenListener.create(this, payload, bean, list, position));
            titleString = "培训结束通知";
        } else if (bean.getType() == 302) {
            // Type 302 shows the topic, start and end times with hour and minute, and the pass
            // score taken from the payload as text.
            cancDownLabelTextView.setText("考试内容:");
            cancDownContentTextView.setText((CharSequence) payload.get("topic"));
            openTimeLabelTextView.setText("开始时间:");
            openTimeContentTextView.setText(DateUtils.convertDateFormat((String) payload.get("starttime"), "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm"));
            addressLabelTextView.setText("结束时间:");
            addressContentTextView.setText(DateUtils.convertDateFormat((String) payload.get("endtime"), "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm"));
            noticesLabelTextView.setText("合格分数:");
            noticesContentTextView.setText((CharSequence) payload.get("passscore"));
            holder.setOnClickListener(R.id.lookDetailTextView, ExamOpenListener.create(this, bean, list, position));
            titleString = "考试通知";
        } else if (bean.getType() == 303) {
            // Type 303 takes its time from "subtime" instead of a start/end pair, and its listener
            // is given the payload map, unlike the 302 listener.
            titleString = "考试结果通知";
            cancDownLabelTextView.setText("考试内容:");
            cancDownContentTextView.setText((CharSequence) payload.get("topic"));
            openTimeLabelTextView.setText("考试时间:");
            openTimeContentTextView.setText(DateUtils.convertDateFormat((String) payload.get("subtime"), "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm"));
            addressLabelTextView.setText("考试人:");
            addressContentTextView.setText((CharSequence) payload.get("username"));
            noticesLabelTextView.setText("考试成绩:");
            noticesContentTextView.setText((CharSequence) payload.get("score"));
            holder.setOnClickListener(R.id.lookDetailTextView, ExamResultOpenListener.create(this, payload, bean, list, position));
        }

        titleTextView.setText(titleString);


        // An isread of 0 shows the unread dot; any other value hides it.
        if (bean.getIsread() == 0) {
            holder.setVisible(R.id.dotImageView, true);
        } else {
            holder.setVisible(R.id.dotImageView, false);
        }
    }

    /**
     * Sets isread to 1, stores the same bean back at position, then rebinds all rows so convert
     * hides its dot. If position is no longer within the list, list.set throws
     * IndexOutOfBoundsException before any redraw.
     */
    void markTrainingRead(NotificationBean bean, List list, int position) {
        bean.setIsread(1);
        list.set(position, bean);
        notifyDataSetChanged();
    }

    /**
     * Same steps as markTrainingRead, applied to a type-301 row.
     */
    void markSigninRead(NotificationBean bean, List list, int position) {
        bean.setIsread(1);
        list.set(position, bean);
        notifyDataSetChanged();
    }

    /**
     * Same steps as markTrainingRead, applied to a type-302 row.
     */
    void markExamRead(NotificationBean bean, List list, int position) {
        bean.setIsread(1);
        list.set(position, bean);
        notifyDataSetChanged();
    }

    // Opens the exam result of the notification and marks it read
    void openExamResult(Map payload, NotificationBean bean, List list, int position, View view) {
        Bundle bundle = new Bundle();
        // examuid and useruid are parsed as long and count as int, each from a decimal String. A
        // missing, non-String or malformed value throws here, before the mark-read request is sent
        // or the activity is started.
        bundle.putLong("Extras.ExamID", Long.parseLong((String) payload.get("examuid")));
        bundle.putInt("Extras.Count", Integer.parseInt((String) payload.get("count")));
        bundle.putLong("Extras.userId", Long.parseLong((String) payload.get("useruid")));
        Intent intent = new Intent(context, ExamResultTabActivity.class);
        // The mark-read request, keyed by the bean's nuid, is sent before the extras are attached
        // and the activity is started.
        NotificationMarker.markNotificationsRead(
                ExamResultMarkReadHandler.create(this, bean, list, position), bean.getNuid());
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Same steps as markTrainingRead, applied to a type-303 row.
     */
    void markExamResultRead(NotificationBean bean, List list, int position) {
        bean.setIsread(1);
        list.set(position, bean);
        notifyDataSetChanged();
    }
}
