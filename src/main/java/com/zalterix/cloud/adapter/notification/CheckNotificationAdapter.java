/*
 * Binds check notifications into item_push_message_layout. For bean types 200, 201 and 202,
 * convert fills four label/value pairs from the payload map and attaches a matching listener to
 * the look-detail view. Each listener later issues a mark-read request. That request's callback
 * sets isread to 1 and calls notifyDataSetChanged, which reruns convert and hides the unread dot.
 */
package com.zalterix.cloud.adapter.notification;

import android.content.Context;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.me.NotificationBean;
import com.zalterix.cloud.utils.DateUtils;

import java.util.List;
import java.util.Map;

public class CheckNotificationAdapter extends BaseRecyclerAdapter<NotificationBean> {
    public CheckNotificationAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, List<NotificationBean> data, int position) {
        final NotificationBean tempObj = data.get(position);

        // The creation time is read in yyyy-MM-dd HH:mm:ss form and shown as month and day only.
        holder.setText2(R.id.notifityTimeView, DateUtils.convertDateFormat(tempObj.getCreatetime(), "yyyy-MM-dd HH:mm:ss", "MM月dd日"));

        TextView titleView = (TextView) holder.findView(R.id.titleTextView);

        holder.setVisible(R.id.dayLayout, false);

        TextView typeLabel = (TextView) holder.findView(R.id.typeLabelTextView);
        TextView typeCon = (TextView) holder.findView(R.id.typeConTextView);
        TextView nameLabel = (TextView) holder.findView(R.id.nameLabelTextView);
        TextView nameCon = (TextView) holder.findView(R.id.nameConTextView);
        TextView timeLabel = (TextView) holder.findView(R.id.timeLabelTextView);
        TextView timeCon = (TextView) holder.findView(R.id.timeConTextView);
        TextView resultLabel = (TextView) holder.findView(R.id.resultLabelTextView);
        TextView resultCon = (TextView) holder.findView(R.id.resultConTextView);
        Map payload = tempObj.getPayload();

        // Default title. For any type other than 200, 201 or 202 this title is kept, and none of
        // the eight detail views is written.
        String title = "巡检通知";

        if (tempObj.getType() == 200) {
            // Payload values are strings. A missing or non-numeric number throws
            // NumberFormatException, and a missing text field throws NullPointerException at
            // toString, so a malformed type-200 payload aborts the bind.
            int checkway = Integer.parseInt((String) payload.get("checkway"));
            int checktype = Integer.parseInt((String) payload.get("checktype"));
            String checkname = ((String) payload.get("checkname")).toString();
            String starttime = ((String) payload.get("starttime")).toString();
            String endtime = ((String) payload.get("endtime")).toString();
            int freqtype = Integer.parseInt((String) payload.get("freqtype"));
            String freqnum = ((String) payload.get("freqnum")).toString();

            typeLabel.setText("巡检门店:");
            // A checktype outside 1 to 3 leaves typeCon with its earlier text.
            if (checktype == 1) {
                typeCon.setText("常规巡检");
            } else if (checktype == 2) {
                typeCon.setText("专项巡检");
            } else if (checktype == 3) {
                typeCon.setText("门店稽查");
            }

            nameLabel.setText("巡检名称:");
            nameCon.setText(checkname);

            timeLabel.setText("巡检时间:");
            timeCon.setText(DateUtils.convertDateFormat(starttime, "yyyy-MM-dd", "MM月dd日") + "-" + DateUtils.convertDateFormat(endtime, "yyyy-MM-dd", "MM月dd日"));

            resultLabel.setText("巡检频次:");
            // freqnum is inserted as given, so freqtype 1 with "3" shows 每周3次 and freqtype 2 with
            // "4" shows 每月4次. Other freqtype values leave resultCon unchanged.
            if (freqtype == 0) {
                resultCon.setText("无限制");
            } else if (freqtype == 1) {
                resultCon.setText("每周" + freqnum + "次");
            } else if (freqtype == 2) {
                resultCon.setText("每月" + freqnum + "次");
            }

            // The listener keeps the parsed fields, the data list and this position, which its
            // mark-read callback uses to update this row.
            holder.setOnClickListener(R.id.lookDetailTextView, CheckTaskClickListener.newInstance(this, checktype, checkway, checkname, tempObj, data, position));

            title = "巡检通知";
        } else if (tempObj.getType() == 201) {
            typeLabel.setText("巡检门店:");
            typeCon.setText((CharSequence) payload.get("storename"));

            nameLabel.setText("不合格项:");
            // String concatenation turns a missing count into the text null followed by the unit.
            // The score line behaves the same way.
            nameCon.setText((String) payload.get("nopasscount") + "项");

            timeLabel.setText("巡检评分:");
            timeCon.setText((String) payload.get("score") + "分");

            resultLabel.setText("巡检结果:");
            // Only a result of 1 shows the pass text; any other integer shows the fail text.
            resultCon.setText(Integer.parseInt((String) payload.get("result")) == 1 ? "合格" : "不合格");

            holder.setOnClickListener(R.id.lookDetailTextView, CheckDetailClickListener.newInstance(this, payload, tempObj, data, position));

            title = "巡检结果通知";
        } else if (tempObj.getType() == 202) {

            title = "巡检结果回复通知";

            typeLabel.setText("巡检门店:");
            typeCon.setText((CharSequence) payload.get("storename"));

            nameLabel.setText("不合格项:");
            nameCon.setText((String) payload.get("nopasscount") + "项");

            timeLabel.setText("巡检评分:");
            timeCon.setText((String) payload.get("score") + "分");

            resultLabel.setText("回复人:");
            resultCon.setText((CharSequence) payload.get("repliername"));

            holder.setOnClickListener(R.id.lookDetailTextView, ReplyDetailClickListener.newInstance(this, payload, tempObj, data, position));
        }

        titleView.setText(title);

        // Only isread 0 shows the dot; every other value hides it.
        if (tempObj.getIsread() == 0) {
            holder.setVisible(R.id.dotImageView, true);
        } else {
            holder.setVisible(R.id.dotImageView, false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_push_message_layout;
    }
}
