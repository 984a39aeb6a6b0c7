/*
 * Renders the notification list and opens the matching detail screen when a row's detail link is
 * tapped. Every row inflates one layout. convert reads the item's numeric type (400 to 427) and
 * its string payload map, relabels five label/content TextView pairs, shows or hides the optional
 * result and day rows, sets the title, and wires the detail link. Each click builds an Intent,
 * usually carrying a source code and a record id parsed from the payload. It asks
 * NotificationMarker to mark the item's nuid read, with a callback that sets isread to 1 and
 * redraws the list, then starts the activity. The lookDetail and markRead methods hold those click
 * bodies and share mContext and the bound list with convert.
 */
package com.zalterix.cloud.adapter.notification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.attendance.approval.DecreaseDetailActivity;
import com.zalterix.cloud.activity.attendance.approval.ForgetPunchCardDetailActivity;
import com.zalterix.cloud.activity.attendance.approval.InterShopShiftDetailActivity;
import com.zalterix.cloud.activity.attendance.approval.LeaveDetailActivtiy;
import com.zalterix.cloud.activity.attendance.approval.OurShopShiftDetailActivity;
import com.zalterix.cloud.activity.attendance.approval.OverTimeDetailActivity;
import com.zalterix.cloud.activity.attendance.approval.SecondedInfoActivity;
import com.zalterix.cloud.activity.attendance.approval.ShiftDetailActivity;
import com.zalterix.cloud.activity.attendance.approval.SpontaneousShiftDetailActivity;
import com.zalterix.cloud.activity.attendance.approval.punchCard.NoScheduleOvertimeDetailActivity;
import com.zalterix.cloud.activity.attendance.approval.punchCard.NotPunchAppealDetailActivity;
import com.zalterix.cloud.activity.attendance.approval.punchCard.PunchAppealDetailActivity;
import com.zalterix.cloud.activity.attendance.punch.PunchCardActivity;
import com.zalterix.cloud.activity.attendance.scheduling.ClerkSchedulingResultActivity;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.me.NotificationBean;
import com.zalterix.cloud.net.user.NotificationMarker;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.DateUtils;

import java.util.List;
import java.util.Map;

/**
 * All 28 handled types share one row layout and one set of view ids; only the text and the
 * visibility of the optional rows change per type, so any new type must reuse these same views
 * rather than add its own.
 */
public class NotificationAdapter extends BaseRecyclerAdapter<NotificationBean> {

    /**
     * Same Context that is handed to the base constructor, kept here because every click path
     * needs it both to build the Intent for a detail screen and to call startActivity on it.
     */
    private final Context mContext;

    public NotificationAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public int getLayoutId() {
        // The inflated layout must contain every id convert looks up: the time and title views,
        // the five label/content pairs, resultLayout, dayLayout, lookDetailTextView and
        // dotImageView; a missing id would make the casts and setText calls below fail.
        return R.layout.item_push_message_layout;
    }

    @Override
    public void convert(BaseViewHolder holder, List<NotificationBean> datas, int position) {
        NotificationBean notificationBean = datas.get(position);
        // The creation time is parsed with the full date-and-time pattern and reformatted to the
        // month-day pattern, so the row shows only month and day; the year and clock time are
        // dropped.
        holder.setText2(R.id.notifityTimeView, DateUtils.convertDateFormat(notificationBean.getCreatetime(), "yyyy-MM-dd HH:mm:ss", "MM月dd日"));
        // All eleven label and content views are fetched on every bind because each branch
        // rewrites a different subset of them, and reused holders still carry the previous row's
        // texts.
        TextView titleView = (TextView) holder.findView(R.id.titleTextView);
        TextView typeLabelView = (TextView) holder.findView(R.id.typeLabelTextView);
        TextView typeContentView = (TextView) holder.findView(R.id.typeConTextView);
        TextView nameLabelView = (TextView) holder.findView(R.id.nameLabelTextView);
        TextView nameContentView = (TextView) holder.findView(R.id.nameConTextView);
        TextView timeLabelView = (TextView) holder.findView(R.id.timeLabelTextView);
        TextView timeContentView = (TextView) holder.findView(R.id.timeConTextView);
        TextView resultLabelView = (TextView) holder.findView(R.id.resultLabelTextView);
        TextView resultContentView = (TextView) holder.findView(R.id.resultConTextView);
        TextView dayLabelView = (TextView) holder.findView(R.id.dayLabelTextView);
        TextView dayContentView = (TextView) holder.findView(R.id.dayConTextView);

        // The payload is read without a null check, so every branch assumes it exists. A key
        // absent from the map yields null, which setText shows as empty but Integer.parseInt or
        // Long.parseLong reject with NumberFormatException.
        Map<String, String> dataMap = notificationBean.getPayload();
        // Stays empty when the type matches no branch; such a row then gets a blank title, and no
        // labels, visibility or click listener are set for it here.
        String titleStr = "";
        // Each branch sets both resultLayout and dayLayout visibility explicitly, because a reused
        // holder may still have the other state from the row it showed before.
        if (notificationBean.getType() == 400) {//排班（400）
            holder.setVisible(R.id.resultLayout, true);
            holder.setVisible(R.id.dayLayout, false);
            holder.setVisible(R.id.lookDetailTextView, true);
            typeLabelView.setText("排班月份:");
            // Schedule month, user, work days and rest dates are shown as raw payload strings with
            // no date conversion, unlike the time fields in most other branches.
            typeContentView.setText(dataMap.get("schedulemonth"));
            nameLabelView.setText("排班人:");
            nameContentView.setText(dataMap.get("scheduleuser"));
            timeLabelView.setText("上班天数:");
            timeContentView.setText(dataMap.get("workdays"));
            resultLabelView.setText("休假日期:");
            resultContentView.setText(dataMap.get("restdates"));
            // The schedule notice opens ClerkSchedulingResultActivity with no extras at all;
            // nothing from the payload is passed on.
            holder.setOnClickListener(R.id.lookDetailTextView, v -> {
                Intent intent = new Intent(mContext, ClerkSchedulingResultActivity.class);
                // the callback marks the item as read and refreshes the list
                NotificationMarker.markNotificationsRead(() -> {
                    notificationBean.setIsread(1);
                    datas.set(position, notificationBean);
                    notifyDataSetChanged();
                }, notificationBean.getNuid());
                // startActivity runs straight after the mark-read request is issued and does not
                // wait for its callback, so the screen opens even before the row's dot is cleared.
                mContext.startActivity(intent);
            });
            titleStr = "排班通知";
        } else if (notificationBean.getType() == 401) {//请假申请（401）
            holder.setVisible(R.id.resultLayout, true);
            holder.setVisible(R.id.dayLayout, true);
            holder.setVisible(R.id.lookDetailTextView, true);
            typeLabelView.setText("申请人:");
            typeContentView.setText(dataMap.get("username"));
            nameLabelView.setText("开始时间:");
            // Both times are parsed with the date-and-time pattern and shown as month, day, hour
            // and minute, so the clock time is kept here unlike in the creation-time view above.
            String startTime = dataMap.get("starttime");
            String endTime = dataMap.get("endtime");
            nameContentView.setText(DateUtils.convertDateFormat(startTime, "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm"));
            timeLabelView.setText("结束时间:");
            timeContentView.setText(DateUtils.convertDateFormat(endTime, "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm"));
            resultLabelView.setText("请假类型:");
            // This payload key named type is separate from the notification's own type and is
            // parsed to an int at bind time, so a missing or non-numeric value breaks the bind
            // itself rather than a later click.
            resultContentView.setText(CommonUtils.getLeaveTypeName(Integer.parseInt(dataMap.get("type"))));
            dayLabelView.setText("请假原因:");
            dayContentView.setText(dataMap.get("cause"));
            // The listener receives this adapter plus the same map, item, list and position that
            // lookDetail401 takes, leaving the clicked View as the only argument still to come.
            holder.setOnClickListener(R.id.lookDetailTextView, LeaveApplyDetailClickListener.create(this, dataMap, notificationBean, datas, position));
            titleStr = "请假申请通知";
        } else if (notificationBean.getType() == 402) {//通过（402）
            // Approved notices hide both optional rows, so only the approver, time and the fixed
            // approved text in the third pair are visible.
            holder.setVisible(R.id.dayLayout, false);
            holder.setVisible(R.id.resultLayout, false);
            holder.setVisible(R.id.lookDetailTextView, true);
            typeLabelView.setText("审批人:");
            typeContentView.setText(dataMap.get("auditorname"));
            nameLabelView.setText("审批时间:");
            nameContentView.setText(DateUtils.convertDateFormat(dataMap.get("audittime"), "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm"));
            timeLabelView.setText("审批结果:");
            timeContentView.setText("通过");
            holder.setOnClickListener(R.id.lookDetailTextView, LeaveApprovedDetailClickListener.create(this, dataMap, notificationBean, datas, position));
            titleStr = "请假审批通知";
        } else if (notificationBean.getType() == 403) {//驳回 （403）
            // Rejected notices keep the result row open to show the payload's rejectreason under
            // the rejection label, on top of the same three pairs the approved branch shows.
            holder.setVisible(R.id.resultLayout, true);
            holder.setVisible(R.id.dayLayout, false);
            holder.setVisible(R.id.lookDetailTextView, true);
            typeLabelView.setText("审批人:");
            typeContentView.setText(dataMap.get("auditorname"));
            nameLabelView.setText("审批时间:");
            nameContentView.setText(DateUtils.convertDateFormat(dataMap.get("audittime"), "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm"));
            timeLabelView.setText("审批结果:");
            timeContentView.setText("驳回");
            resultLabelView.setText("驳回原因:");
            resultContentView.setText(dataMap.get("rejectreason"));
            // This branch alone uses newInstance rather than create to build its listener; its
            // arguments are the same set the other listener factories receive.
            holder.setOnClickListener(R.id.lookDetailTextView, LeaveRejectedDetailClickListener.newInstance(this, dataMap, notificationBean, datas, position));
            titleStr = "请假审批通知";
        } else if (notificationBean.getType() == 404) {//借调申请（404）
            // The secondment request uses all five pairs, so both optional rows are shown;
            // startdate is parsed as a date-only value and shown as month and day.
            holder.setVisible(R.id.dayLayout, true);
            holder.setVisible(R.id.resultLayout, true);
            holder.setVisible(R.id.lookDetailTextView, true);
            typeLabelView.setText("申请人:");
            typeContentView.setText(dataMap.get("username"));
            nameLabelView.setText("申请门店:");
            nameContentView.setText(dataMap.get("storename"));
            timeLabelView.setText("借调人员:");
            timeContentView.setText(dataMap.get("loanusername"));
            resultLabelView.setText("开始时间:");
            resultContentView.setText(DateUtils.convertDateFormat(dataMap.get("startdate"), "yyyy-MM-dd", "MM月dd日"));
            dayLabelView.setText("借调天数:");
            // daycount is displayed as the raw payload string; it is never parsed, so any text
            // passes through unchanged.
            dayContentView.setText(dataMap.get("daycount"));
            holder.setOnClickListener(R.id.lookDetailTextView, v -> {
                Bundle bundle = new Bundle();
                // Branches 404, 405 and 406 build the same bundle: source 1 and the loanuid as the
                // id, opening SecondedInfoActivity. Only the labels and title differ between them.
                bundle.putInt("extras.Source", 1);
                // loanuid is parsed at click time, not at bind time, so a missing or malformed
                // value surfaces only when the detail link is tapped.
                bundle.putLong("extas.Id", Long.parseLong(dataMap.get("loanuid")));
                Intent intent = new Intent(mContext, SecondedInfoActivity.class);
                intent.putExtras(bundle);
                NotificationMarker.markNotificationsRead(() -> {
                    notificationBean.setIsread(1);
                    datas.set(position, notificationBean);
                    notifyDataSetChanged();
                }, notificationBean.getNuid());
                mContext.startActivity(intent);
            });
            titleStr = "借调申请通知";
        } else if (notificationBean.getType() == 405) {//授权借调通过（405）
            // The approved secondment notice mirrors the leave-approved layout: both optional rows
            // hidden and the fixed approved text in the third pair.
            holder.setVisible(R.id.dayLayout, false);
            holder.setVisible(R.id.resultLayout, false);
            holder.setVisible(R.id.lookDetailTextView, true);
            typeLabelView.setText("审批人:");
            typeContentView.setText(dataMap.get("auditorname"));
            nameLabelView.setText("审批时间:");
            nameContentView.setText(DateUtils.convertDateFormat(dataMap.get("audittime"), "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm"));
            timeLabelView.setText("审批结果:");
            timeContentView.setText("通过");
            holder.setOnClickListener(R.id.lookDetailTextView, v -> {
                Bundle bundle = new Bundle();
                bundle.putInt("extras.Source", 1);
                bundle.putLong("extas.Id", Long.parseLong(dataMap.get("loanuid")));
                Intent intent = new Intent(mContext, SecondedInfoActivity.class);
                intent.putExtras(bundle);
                NotificationMarker.markNotificationsRead(() -> {
                    notificationBean.setIsread(1);
                    datas.set(position, notificationBean);
                    notifyDataSetChanged();
                }, notificationBean.getNuid());
                mContext.startActivity(intent);
            });
            titleStr = "借调审批结果通知";
        } else if (notificationBean.getType() == 406) {//授权借调驳回（406）
            // The rejected secondment notice shows rejectreason in the result row; its click
            // behaviour matches 404 and 405 exactly.
            holder.setVisible(R.id.resultLayout, true);
            holder.setVisible(R.id.dayLayout, false);
            holder.setVisible(R.id.lookDetailTextView, true);
            typeLabelView.setText("审批人:");
            typeContentView.setText(dataMap.get("auditorname"));
            nameLabelView.setText("审批时间:");
            nameContentView.setText(DateUtils.convertDateFormat(dataMap.get("audittime"), "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm"));
            timeLabelView.setText("审批结果:");
            timeContentView.setText("驳回");
            resultLabelView.setText("驳回原因:");
            resultContentView.setText(dataMap.get("rejectreason"));
            holder.setOnClickListener(R.id.lookDetailTextView, v -> {
                Bundle bundle = new Bundle();
                bundle.putInt("extras.Source", 1);
                bundle.putLong("extas.Id", Long.parseLong(dataMap.get("loanuid")));
                Intent intent = new Intent(mContext, SecondedInfoActivity.class);
                intent.putExtras(bundle);
                NotificationMarker.markNotificationsRead(() -> {
                    notificationBean.setIsread(1);
                    datas.set(position, notificationBean);
                    notifyDataSetChanged();
                }, notificationBean.getNuid());
                mContext.startActivity(intent);
            });
            titleStr = "借调审批结果通知";
        } else if (notificationBean.getType() == 407) {//借调人员（407）
            // This branch sets the detail link visible after filling the fields rather than
            // before; the order has no effect because nothing reads the visibility in between.
            holder.setVisible(R.id.resultLayout, true);
            holder.setVisible(R.id.dayLayout, false);
            typeLabelView.setText("借调门店:");
            typeContentView.setText(dataMap.get("storename"));
            nameLabelView.setText("借调人员:");
            nameContentView.setText(dataMap.get("loanusername"));
            timeLabelView.setText("开始时间:");
            timeContentView.setText(DateUtils.convertDateFormat(dataMap.get("startdate"), "yyyy-MM-dd", "MM月dd日"));
            resultLabelView.setText("借调天数:");
            resultContentView.setText(dataMap.get("daycount"));
            holder.setVisible(R.id.lookDetailTextView, true);
            holder.setOnClickListener(R.id.lookDetailTextView, v -> {
                Bundle bundle = new Bundle();
                // Source 3 here, whereas the secondment request and result branches above send
                // source 1 for the same loanuid id.
                bundle.putInt("extras.Source", 3);
                bundle.putLong("extas.Id", Long.parseLong(dataMap.get("loanuid")));
                Intent intent = new Intent(mContext, SecondedInfoActivity.class);
                intent.putExtras(bundle);
                NotificationMarker.markNotificationsRead(() -> {
                    notificationBean.setIsread(1);
                    datas.set(position, notificationBean);
                    notifyDataSetChanged();
                }, notificationBean.getNuid());
                mContext.startActivity(intent);
            });
            titleStr = "借调通知";
        } else if (notificationBean.getType() == 408) {//换班（408）
            holder.setVisible(R.id.resultLayout, true);
            holder.setVisible(R.id.dayLayout, false);
            typeLabelView.setText("申请人:");
            typeContentView.setText(dataMap.get("username"));
            nameLabelView.setText("替班人:");
            nameContentView.setText(dataMap.get("switchusername"));
            timeLabelView.setText("替班日期:");
            timeContentView.setText(DateUtils.convertDateFormat(dataMap.get("switchdate"), "yyyy-MM-dd", "MM月dd日"));
            resultLabelView.setText("替班原因:");
            resultContentView.setText(dataMap.get("switchreason"));
            holder.setOnClickListener(R.id.lookDetailTextView, v -> {
                Bundle bundle = new Bundle();
                // the auditor opens the detail as source 1, anyone else as source 3
                if (UserStore.getCurrentUser().getUseruid() == Long.parseLong(dataMap.get("auditor"))) {
                    bundle.putInt("extras.Source", 1);
                } else {
                    bundle.putInt("extras.Source", 3);
                }
                // The shift-change detail receives requid as its id, not a secondment or leave id;
                // every shift branch in this class uses requid.
                bundle.putLong("extas.Id", Long.parseLong(dataMap.get("requid")));
                Intent intent = new Intent(mContext, ShiftDetailActivity.class);
                intent.putExtras(bundle);
                NotificationMarker.markNotificationsRead(() -> {
                    notificationBean.setIsread(1);
                    datas.set(position, notificationBean);
                    notifyDataSetChanged();
                }, notificationBean.getNuid());
                mContext.startActivity(intent);
            });
            titleStr = "换班通知";
        } else if (notificationBean.getType() == 409) {//同意换班审核 （409）
            holder.setVisible(R.id.dayLayout, false);
            holder.setVisible(R.id.resultLayout, false);
            holder.setVisible(R.id.lookDetailTextView, true);
            typeLabelView.setText("审批人:");
            typeContentView.setText(dataMap.get("auditorname"));
            nameLabelView.setText("审批时间:");
            nameContentView.setText(DateUtils.convertDateFormat(dataMap.get("audittime"), "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm"));
            timeLabelView.setText("审批结果:");
            timeContentView.setText("通过");
            // Approved shift change opens ShiftDetailActivity with source 1 for everyone, without
            // the auditor comparison the 408 branch makes.
            holder.setOnClickListener(R.id.lookDetailTextView, v -> {
                Bundle bundle = new Bundle();
                bundle.putInt("extras.Source", 1);
                bundle.putLong("extas.Id", Long.parseLong(dataMap.get("requid")));
                Intent intent = new Intent(mContext, ShiftDetailActivity.class);
                intent.putExtras(bundle);
                NotificationMarker.markNotificationsRead(() -> {
                    notificationBean.setIsread(1);
                    datas.set(position, notificationBean);
                    notifyDataSetChanged();
                }, notificationBean.getNuid());
                mContext.startActivity(intent);
            });
            titleStr = "换班审批通知";
        } else if (notificationBean.getType() == 410) {//驳回 （410）
            holder.setVisible(R.id.resultLayout, true);
            holder.setVisible(R.id.dayLayout, false);
            typeLabelView.setText("审批人:");
            typeContentView.setText(dataMap.get("auditorname"));
            nameLabelView.setText("审批日期:");
            // audittime is parsed here with the date-only pattern and shown as month and day,
            // while the 403, 406 and 409 branches parse it with a time part and show the clock
            // time too.
            nameContentView.setText(DateUtils.convertDateFormat(dataMap.get("audittime"), "yyyy-MM-dd", "MM月dd日"));
            timeLabelView.setText("审批结果:");
            timeContentView.setText("驳回");
            resultLabelView.setText("驳回原因:");
            resultContentView.setText(dataMap.get("rejectreason"));
            holder.setOnClickListener(R.id.lookDetailTextView, ShiftRejectedDetailClickListener.create(this, dataMap, notificationBean, datas, position));
            titleStr = "换班审批通知";
        } else if (notificationBean.getType() == 411) {//跨店调班申请（411）
            holder.setVisible(R.id.dayLayout, false);
            holder.setVisible(R.id.resultLayout, false);
            holder.setVisible(R.id.lookDetailTextView, true);
            typeLabelView.setText("申请人:");
            typeContentView.setText(dataMap.get("username"));
            nameLabelView.setText("换班方式:");
            // The shift method text is a fixed string here instead of coming from the payload;
            // branch 415 below chooses it from switchway instead.
            nameContentView.setText("补班");
            timeLabelView.setText("调班原因:");
            timeContentView.setText(dataMap.get("switchreason"));
            // This listener and those for 412, 413 and 414 lead to the lookDetail methods that
            // open InterShopShiftDetailActivity with source 1 and requid.
            holder.setOnClickListener(R.id.lookDetailTextView, InterShopShiftApplyDetailClickListener.create(this, dataMap, notificationBean, datas, position));
            titleStr = "跨店调班审批通知";
        } else if (notificationBean.getType() == 412) {//跨店调班审批通过（412）
            holder.setVisible(R.id.dayLayout, false);
            holder.setVisible(R.id.resultLayout, false);
            holder.setVisible(R.id.lookDetailTextView, true);
            typeLabelView.setText("审批人:");
            typeContentView.setText(dataMap.get("auditorname"));
            nameLabelView.setText("审批时间:");
            nameContentView.setText(DateUtils.convertDateFormat(dataMap.get("audittime"), "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm"));
            timeLabelView.setText("审批结果:");
            timeContentView.setText("通过");
            holder.setOnClickListener(R.id.lookDetailTextView, InterShopShiftApprovedDetailClickListener.create(this, dataMap, notificationBean, datas, position));
            titleStr = "跨店调班审批通知";
        } else if (notificationBean.getType() == 413) {//驳回跨店调班（413）
            holder.setVisible(R.id.resultLayout, true);
            holder.setVisible(R.id.dayLayout, false);
            typeLabelView.setText("审批人:");
            typeContentView.setText(dataMap.get("auditorname"));
            nameLabelView.setText("审批日期:");
            // Same date-only treatment of audittime as branch 410, so only month and day are
            // shown.
            nameContentView.setText(DateUtils.convertDateFormat(dataMap.get("audittime"), "yyyy-MM-dd", "MM月dd日"));
            timeLabelView.setText("审批结果:");
            timeContentView.setText("驳回");
            resultLabelView.setText("驳回原因:");
            resultContentView.setText(dataMap.get("rejectreason"));
            holder.setOnClickListener(R.id.lookDetailTextView, InterShopShiftRejectedDetailClickListener.create(this, dataMap, notificationBean, datas, position));
            titleStr = "跨店调班审批通知";
        } else if (notificationBean.getType() == 414) {//帮助调班申请 （414）
            holder.setVisible(R.id.resultLayout, true);
            holder.setVisible(R.id.dayLayout, false);
            typeLabelView.setText("申请人:");
            typeContentView.setText(dataMap.get("username"));
            nameLabelView.setText("申请门店:");
            nameContentView.setText(dataMap.get("storename"));
            timeLabelView.setText("调班日期:");
            timeContentView.setText(DateUtils.convertDateFormat(dataMap.get("switchdate"), "yyyy-MM-dd", "MM月dd日"));
            resultLabelView.setText("调班原因:");
            resultContentView.setText(dataMap.get("switchreason"));
            // The help-shift request carries the same 跨店调班审批通知 title as 411 to 413, so these four
            // types read alike in the list and differ only in their fields.
            holder.setOnClickListener(R.id.lookDetailTextView, HelpShiftApplyDetailClickListener.create(this, dataMap, notificationBean, datas, position));
            titleStr = "跨店调班审批通知";
        } else if (notificationBean.getType() == 415) {//自发调班申请（415）
            holder.setVisible(R.id.dayLayout, false);
            holder.setVisible(R.id.resultLayout, false);
            holder.setVisible(R.id.lookDetailTextView, true);
            typeLabelView.setText("申请人:");
            typeContentView.setText(dataMap.get("username"));
            nameLabelView.setText("换班方式:");
            // switchway is parsed at bind time: 1 selects the first label and every other integer,
            // for example 2 or 0, selects the second; a missing value throws during the bind.
            nameContentView.setText((Integer.parseInt(dataMap.get("switchway")) == 1) ? "补班" : "换班");
            timeLabelView.setText("调班原因:");
            timeContentView.setText(dataMap.get("switchreason"));
            holder.setOnClickListener(R.id.lookDetailTextView, SpontaneousShiftApplyDetailClickListener.create(this, dataMap, notificationBean, datas, position));
            titleStr = "自发调班申请通知";
        } else if (notificationBean.getType() == 416) {//自发调班审批通过（416）
            holder.setVisible(R.id.dayLayout, false);
            holder.setVisible(R.id.resultLayout, false);
            holder.setVisible(R.id.lookDetailTextView, true);
            typeLabelView.setText("审批人:");
            typeContentView.setText(dataMap.get("auditorname"));
            nameLabelView.setText("审批时间:");
            // The time shown under the approval-time label comes from the payload's switchdate key
            // and is parsed with the date-and-time pattern.
            nameContentView.setText(DateUtils.convertDateFormat(dataMap.get("switchdate"), "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm"));
            timeLabelView.setText("审批结果:");
            timeContentView.setText("通过");
            holder.setOnClickListener(R.id.lookDetailTextView, SpontaneousShiftApprovedDetailClickListener.create(this, dataMap, notificationBean, datas, position));
            titleStr = "自发调班申请通知";
        } else if (notificationBean.getType() == 417) {//自发调班审批驳回（417）
            holder.setVisible(R.id.resultLayout, true);
            holder.setVisible(R.id.dayLayout, false);
            holder.setVisible(R.id.lookDetailTextView, true);
            typeLabelView.setText("审批人:");
            typeContentView.setText(dataMap.get("auditorname"));
            nameLabelView.setText("审批时间:");
            nameContentView.setText(DateUtils.convertDateFormat(dataMap.get("switchdate"), "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm"));
            timeLabelView.setText("审批结果:");
            timeContentView.setText("驳回");
            resultLabelView.setText("驳回原因:");
            resultContentView.setText(dataMap.get("rejectreason"));
            holder.setOnClickListener(R.id.lookDetailTextView, SpontaneousShiftRejectedDetailClickListener.create(this, dataMap, notificationBean, datas, position));
            titleStr = "自发调班申请通知";
        } else if (notificationBean.getType() == 418) {//本店调班申请（418）
            holder.setVisible(R.id.dayLayout, false);
            holder.setVisible(R.id.resultLayout, false);
            holder.setVisible(R.id.lookDetailTextView, true);
            typeLabelView.setText("申请人:");
            typeContentView.setText(dataMap.get("username"));
            // The shift-on-own-store request fills three pairs and hides both optional rows;
            // switchdate is shown as month and day.
            nameLabelView.setText("调班人员姓名:");
            nameContentView.setText(dataMap.get("switchusername"));
            timeLabelView.setText("调班日期:");
            timeContentView.setText(DateUtils.convertDateFormat(dataMap.get("switchdate"), "yyyy-MM-dd", "MM月dd日"));
            holder.setOnClickListener(R.id.lookDetailTextView, OurShopShiftApplyDetailClickListener.create(this, dataMap, notificationBean, datas, position));
            titleStr = "本店调班申请通知";
        } else if (notificationBean.getType() == 419) {//打卡提醒（419）
            holder.setVisible(R.id.dayLayout, false);
            holder.setVisible(R.id.resultLayout, false);
            holder.setVisible(R.id.lookDetailTextView, true);
            typeLabelView.setText("上班时间:");
            typeContentView.setText(dataMap.get("starttime"));
            // The second and third pairs are blanked rather than hidden, so only the start time is
            // visible among the label rows while recycled texts from a previous row are wiped.
            nameLabelView.setText("");
            nameContentView.setText(dataMap.get(""));
            timeLabelView.setText("");
            timeContentView.setText("");
            // The punch reminder listener gets no payload map, matching lookDetail419, which needs
            // no id and opens the punch screen directly.
            holder.setOnClickListener(R.id.lookDetailTextView, PunchReminderClickListener.create(this, notificationBean, datas, position));
            titleStr = "打卡提醒通知";
        } else if (notificationBean.getType() == 420) {//考勤诉求（420）
            holder.setVisible(R.id.dayLayout, false);
            holder.setVisible(R.id.resultLayout, false);
            holder.setVisible(R.id.lookDetailTextView, true);
            typeLabelView.setText("申请人:");
            // The applicant and reason come from the susername and sreasion keys; this appeal
            // family uses its own key names rather than username or cause.
            typeContentView.setText(dataMap.get("susername"));
            nameLabelView.setText("申诉类型:");
            nameContentView.setText(dataMap.get("typename"));
            timeLabelView.setText("申诉原因:");
            timeContentView.setText(dataMap.get("sreasion"));
            // Routing for this type depends on the payload's atype, which is read only when the
            // link is clicked, inside lookDetail420.
            holder.setOnClickListener(R.id.lookDetailTextView, AttendanceAppealApplyDetailClickListener.create(this, dataMap, notificationBean, datas, position));
            titleStr = "考勤申诉申请通知";
        } else if (notificationBean.getType() == 421) {//考勤申诉审批通过（421）
            holder.setVisible(R.id.dayLayout, false);
            holder.setVisible(R.id.resultLayout, false);
            holder.setVisible(R.id.lookDetailTextView, true);
            typeLabelView.setText("审批人:");
            typeContentView.setText(dataMap.get("cusername"));
            nameLabelView.setText("审批时间:");
            // Approval time and approver for the appeal results come from ctime and cusername
            // rather than the audittime and auditorname keys used by the leave and shift branches.
            nameContentView.setText(DateUtils.convertDateFormat(dataMap.get("ctime"), "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm"));
            timeLabelView.setText("审批结果:");
            timeContentView.setText("通过");
            holder.setOnClickListener(R.id.lookDetailTextView, AttendanceAppealApprovedDetailClickListener.create(this, dataMap, notificationBean, datas, position));
            titleStr = "考勤申诉审批通知";
        } else if (notificationBean.getType() == 422) {//考勤申诉被驳回的通知（422）
            holder.setVisible(R.id.resultLayout, true);
            holder.setVisible(R.id.dayLayout, false);
            holder.setVisible(R.id.lookDetailTextView, true);
            typeLabelView.setText("审批人:");
            typeContentView.setText(dataMap.get("cusername"));
            nameLabelView.setText("审批时间:");
            nameContentView.setText(DateUtils.convertDateFormat(dataMap.get("ctime"), "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm"));
            timeLabelView.setText("审批结果:");
            timeContentView.setText("驳回");
            resultLabelView.setText("驳回原因:");
            // The rejection reason for this type is read from the rreasion key, while branch 425
            // reads it from rreason.
            resultContentView.setText(dataMap.get("rreasion"));
            holder.setOnClickListener(R.id.lookDetailTextView, AttendanceAppealRejectedDetailClickListener.create(this, dataMap, notificationBean, datas, position));
            titleStr = "考勤申诉审批通知";
        } else if (notificationBean.getType() == 423) {//考勤申诉申请通知带申诉类型参数（423）
            holder.setVisible(R.id.resultLayout, true);
            holder.setVisible(R.id.dayLayout, false);
            holder.setVisible(R.id.lookDetailTextView, true);
            typeLabelView.setText("审批人:");
            typeContentView.setText(dataMap.get("susername"));
            nameLabelView.setText("审批方式:");
            // away and atype are both parsed at bind time, so a missing or non-numeric value in
            // either breaks the whole bind for this row.
            int away = Integer.parseInt(dataMap.get("away"));
            int atype = Integer.parseInt(dataMap.get("atype"));
            // away 1 and 2 pick their own labels; every other value, for example 0 or 3, falls to
            // the third label. The same three-way split decides the screen lookDetail423 opens.
            if (away == 1) {
                nameContentView.setText("已打卡申诉");
            } else if (away == 2) {
                nameContentView.setText("未打卡申诉");
            } else {
                nameContentView.setText("未排班申诉");
            }
            timeLabelView.setText("审批类型:");
            // atype values 1 to 6 each pick a label; any other value sets no text here at all.
            if (atype == 1) {
                timeContentView.setText("上班前加班");
            } else if (atype == 2) {
                timeContentView.setText("下班后加班");
            } else if (atype == 3) {
                timeContentView.setText("上班减班");
            } else if (atype == 4) {
                timeContentView.setText("下班减班");
            } else if (atype == 5) {
                timeContentView.setText("正常补签");
            } else if (atype == 6) {
                timeContentView.setText("无排班申诉");
            }

            resultLabelView.setText("申诉原因:");
            resultContentView.setText(dataMap.get("areason"));
            // away is handed over already parsed, so the click path does not parse it again and
            // cannot fail on it.
            holder.setOnClickListener(R.id.lookDetailTextView, PunchAppealApplyDetailClickListener.create(this, away, dataMap, notificationBean, datas, position));
            titleStr = "考勤申诉审批通知";
        } else if (notificationBean.getType() == 424) {//考勤申诉申请通知带申诉类型参数（424）
            holder.setVisible(R.id.dayLayout, false);
            holder.setVisible(R.id.resultLayout, false);
            holder.setVisible(R.id.lookDetailTextView, true);
            typeLabelView.setText("审批人:");
            typeContentView.setText(dataMap.get("cusername"));
            nameLabelView.setText("审批日期:");
            nameContentView.setText(DateUtils.convertDateFormat(dataMap.get("ctime"), "yyyy-MM-dd HH:mm:ss", "MM月dd日"));
            // away is parsed only to choose the detail screen on click; it is not shown in this
            // branch's fields.
            int away = Integer.parseInt(dataMap.get("away"));
            timeLabelView.setText("审批结果:");
            timeContentView.setText("通过");
            holder.setOnClickListener(R.id.lookDetailTextView, PunchAppealApprovedDetailClickListener.create(this, away, dataMap, notificationBean, datas, position));
            titleStr = "考勤申诉审批通知";
        } else if (notificationBean.getType() == 425) {//考勤申诉申请通知带申诉类型参数（425）
            holder.setVisible(R.id.resultLayout, true);
            holder.setVisible(R.id.dayLayout, false);
            holder.setVisible(R.id.lookDetailTextView, true);
            typeLabelView.setText("审批人:");
            typeContentView.setText(dataMap.get("susername"));
            nameLabelView.setText("审批日期:");
            nameContentView.setText(DateUtils.convertDateFormat(dataMap.get("ctime"), "yyyy-MM-dd HH:mm:ss", "MM月dd日"));
            int away = Integer.parseInt(dataMap.get("away"));
            timeLabelView.setText("审批结果:");
            timeContentView.setText("驳回");
            resultLabelView.setText("驳回原因:");
            resultContentView.setText(dataMap.get("rreason"));
            holder.setOnClickListener(R.id.lookDetailTextView, PunchAppealRejectedDetailClickListener.create(this, away, dataMap, notificationBean, datas, position));
            titleStr = "考勤申诉审批通知";
        } else if (notificationBean.getType() == 426) {//本店调班通知（426）
            holder.setVisible(R.id.resultLayout, true);
            holder.setVisible(R.id.dayLayout, false);
            holder.setVisible(R.id.lookDetailTextView, true);
            typeLabelView.setText("调班类型:");
            typeContentView.setText("调整班时");
            nameLabelView.setText("调班日期:");
            nameContentView.setText(DateUtils.convertDateFormat(dataMap.get("switchdate"), "yyyy-MM-dd", "MM月dd日"));
            timeLabelView.setText("上班时间:");
            timeContentView.setText(dataMap.get("starttime"));
            resultLabelView.setText("下班时间:");
            resultContentView.setText(dataMap.get("endtime"));
            // The own-store shift notice passes no payload to its listener; lookDetail426 opens
            // the scheduling result screen without extras.
            holder.setOnClickListener(R.id.lookDetailTextView, OurShopShiftNoticeClickListener.create(this, notificationBean, datas, position));
            titleStr = "本店调班通知";
        } else if (notificationBean.getType() == 427) {//跨店补班通知（427）
            holder.setVisible(R.id.resultLayout, true);
            // The title is assigned before the fields here, which changes nothing, since titleStr
            // is only read once the chain ends.
            titleStr = "跨店补班通知";
            holder.setVisible(R.id.dayLayout, true);
            holder.setVisible(R.id.lookDetailTextView, true);
            typeLabelView.setText("换班方式:");
            typeContentView.setText("定时补班");
            nameLabelView.setText("补班门店:");
            nameContentView.setText(dataMap.get("storename"));
            timeLabelView.setText("调班日期:");
            // switchdates, starttime and endtime are shown as raw payload strings with no date
            // conversion.
            timeContentView.setText(dataMap.get("switchdates"));
            resultLabelView.setText("上班时间:");
            resultContentView.setText(dataMap.get("starttime"));
            dayLabelView.setText("下班时间:");
            dayContentView.setText(dataMap.get("endtime"));
            holder.setOnClickListener(R.id.lookDetailTextView, InterShopMakeUpShiftNoticeClickListener.create(this, notificationBean, datas, position));
        }
        // Written once after the chain so every branch only has to choose the string; unhandled
        // types end up with the empty default.
        titleView.setText(titleStr);

        // The dot shows only when isread is exactly 0; any other value, including the 1 the click
        // callbacks write, hides it.
        if (notificationBean.getIsread() == 0) {
            holder.setVisible(R.id.dotImageView, true);
        } else {
            holder.setVisible(R.id.dotImageView, false);
        }
    }

    /**
     * Sends source 1 when the current user is the payload's auditor and source 2 otherwise, with
     * appuid as the id, to LeaveDetailActivtiy. The View argument is not read. Both auditor and
     * appuid are parsed at click time.
     */
    void lookDetail401(Map<String, String> dataMap, NotificationBean notificationBean, List<NotificationBean> datas, int position, View v) {
        Bundle bundle = new Bundle();
        // the auditor opens the detail as source 1, anyone else as source 2
        if (UserStore.getCurrentUser().getUseruid() == Long.parseLong(dataMap.get("auditor"))) {
            bundle.putInt("extras.Source", 1);
        } else {
            bundle.putInt("extras.Source", 2);
        }
        bundle.putLong("extas.Id", Long.parseLong(dataMap.get("appuid")));
        Intent intent = new Intent(mContext, LeaveDetailActivtiy.class);
        intent.putExtras(bundle);
        // The callback sets the read flag on the same item object, writes it back at the position
        // captured when the row was bound, and redraws every row so convert hides the dot.
        NotificationMarker.markNotificationsRead(() -> {
            notificationBean.setIsread(1);
            datas.set(position, notificationBean);
            notifyDataSetChanged();
        }, notificationBean.getNuid());
        mContext.startActivity(intent);
    }

    /**
     * Leave approval and leave rejection open the same screen with the same fixed source 3 and
     * appuid, so this body and lookDetail403 are identical.
     */
    void lookDetail402(Map<String, String> dataMap, NotificationBean notificationBean, List<NotificationBean> datas, int position, View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("extras.Source", 3);
        bundle.putLong("extas.Id", Long.parseLong(dataMap.get("appuid")));
        Intent intent = new Intent(mContext, LeaveDetailActivtiy.class);
        intent.putExtras(bundle);
        NotificationMarker.markNotificationsRead(() -> {
            notificationBean.setIsread(1);
            datas.set(position, notificationBean);
            notifyDataSetChanged();
        }, notificationBean.getNuid());
        mContext.startActivity(intent);
    }

    /**
     * Same bundle and target as lookDetail402; kept separate so each notification type has its own
     * entry point.
     */
    void lookDetail403(Map<String, String> dataMap, NotificationBean notificationBean, List<NotificationBean> datas, int position, View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("extras.Source", 3);
        bundle.putLong("extas.Id", Long.parseLong(dataMap.get("appuid")));
        Intent intent = new Intent(mContext, LeaveDetailActivtiy.class);
        intent.putExtras(bundle);
        NotificationMarker.markNotificationsRead(() -> {
            notificationBean.setIsread(1);
            datas.set(position, notificationBean);
            notifyDataSetChanged();
        }, notificationBean.getNuid());
        mContext.startActivity(intent);
    }

    /**
     * Rejected shift change always sends source 1 with requid to ShiftDetailActivity, with no
     * auditor comparison.
     */
    void lookDetail410(Map<String, String> dataMap, NotificationBean notificationBean, List<NotificationBean> datas, int position, View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("extras.Source", 1);
        bundle.putLong("extas.Id", Long.parseLong(dataMap.get("requid")));
        Intent intent = new Intent(mContext, ShiftDetailActivity.class);
        intent.putExtras(bundle);
        NotificationMarker.markNotificationsRead(() -> {
            notificationBean.setIsread(1);
            datas.set(position, notificationBean);
            notifyDataSetChanged();
        }, notificationBean.getNuid());
        mContext.startActivity(intent);
    }

    /**
     * lookDetail411 to lookDetail414 share this body: source 1, requid as the id, and
     * InterShopShiftDetailActivity as the target; only the type they serve differs.
     */
    void lookDetail411(Map<String, String> dataMap, NotificationBean notificationBean, List<NotificationBean> datas, int position, View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("extras.Source", 1);
        bundle.putLong("extas.Id", Long.parseLong(dataMap.get("requid")));
        Intent intent = new Intent(mContext, InterShopShiftDetailActivity.class);
        intent.putExtras(bundle);
        NotificationMarker.markNotificationsRead(() -> {
            notificationBean.setIsread(1);
            datas.set(position, notificationBean);
            notifyDataSetChanged();
        }, notificationBean.getNuid());
        mContext.startActivity(intent);
    }

    /**
     * Identical to lookDetail411; the approved cross-store notice opens the same screen with the
     * same extras.
     */
    void lookDetail412(Map<String, String> dataMap, NotificationBean notificationBean, List<NotificationBean> datas, int position, View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("extras.Source", 1);
        bundle.putLong("extas.Id", Long.parseLong(dataMap.get("requid")));
        Intent intent = new Intent(mContext, InterShopShiftDetailActivity.class);
        intent.putExtras(bundle);
        NotificationMarker.markNotificationsRead(() -> {
            notificationBean.setIsread(1);
            datas.set(position, notificationBean);
            notifyDataSetChanged();
        }, notificationBean.getNuid());
        mContext.startActivity(intent);
    }

    /**
     * Identical to lookDetail411; the rejected cross-store notice opens the same screen with the
     * same extras.
     */
    void lookDetail413(Map<String, String> dataMap, NotificationBean notificationBean, List<NotificationBean> datas, int position, View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("extras.Source", 1);
        bundle.putLong("extas.Id", Long.parseLong(dataMap.get("requid")));
        Intent intent = new Intent(mContext, InterShopShiftDetailActivity.class);
        intent.putExtras(bundle);
        NotificationMarker.markNotificationsRead(() -> {
            notificationBean.setIsread(1);
            datas.set(position, notificationBean);
            notifyDataSetChanged();
        }, notificationBean.getNuid());
        mContext.startActivity(intent);
    }

    /**
     * Identical to lookDetail411; the help-shift request opens the cross-store detail as well.
     */
    void lookDetail414(Map<String, String> dataMap, NotificationBean notificationBean, List<NotificationBean> datas, int position, View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("extras.Source", 1);
        bundle.putLong("extas.Id", Long.parseLong(dataMap.get("requid")));
        Intent intent = new Intent(mContext, InterShopShiftDetailActivity.class);
        intent.putExtras(bundle);
        NotificationMarker.markNotificationsRead(() -> {
            notificationBean.setIsread(1);
            datas.set(position, notificationBean);
            notifyDataSetChanged();
        }, notificationBean.getNuid());
        mContext.startActivity(intent);
    }

    /**
     * lookDetail415 to lookDetail417 share this body and open SpontaneousShiftDetailActivity with
     * source 1 and requid.
     */
    void lookDetail415(Map<String, String> dataMap, NotificationBean notificationBean, List<NotificationBean> datas, int position, View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("extras.Source", 1);
        bundle.putLong("extas.Id", Long.parseLong(dataMap.get("requid")));
        Intent intent = new Intent(mContext, SpontaneousShiftDetailActivity.class);
        intent.putExtras(bundle);
        NotificationMarker.markNotificationsRead(() -> {
            notificationBean.setIsread(1);
            datas.set(position, notificationBean);
            notifyDataSetChanged();
        }, notificationBean.getNuid());
        mContext.startActivity(intent);
    }

    /**
     * Same as lookDetail415, for the approved spontaneous shift notice.
     */
    void lookDetail416(Map<String, String> dataMap, NotificationBean notificationBean, List<NotificationBean> datas, int position, View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("extras.Source", 1);
        bundle.putLong("extas.Id", Long.parseLong(dataMap.get("requid")));
        Intent intent = new Intent(mContext, SpontaneousShiftDetailActivity.class);
        intent.putExtras(bundle);
        NotificationMarker.markNotificationsRead(() -> {
            notificationBean.setIsread(1);
            datas.set(position, notificationBean);
            notifyDataSetChanged();
        }, notificationBean.getNuid());
        mContext.startActivity(intent);
    }

    /**
     * Same as lookDetail415, for the rejected spontaneous shift notice.
     */
    void lookDetail417(Map<String, String> dataMap, NotificationBean notificationBean, List<NotificationBean> datas, int position, View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("extras.Source", 1);
        bundle.putLong("extas.Id", Long.parseLong(dataMap.get("requid")));
        Intent intent = new Intent(mContext, SpontaneousShiftDetailActivity.class);
        intent.putExtras(bundle);
        NotificationMarker.markNotificationsRead(() -> {
            notificationBean.setIsread(1);
            datas.set(position, notificationBean);
            notifyDataSetChanged();
        }, notificationBean.getNuid());
        mContext.startActivity(intent);
    }

    /**
     * Opens OurShopShiftDetailActivity with source 1 and requid; it is the only path in this class
     * to that screen.
     */
    void lookDetail418(Map<String, String> dataMap, NotificationBean notificationBean, List<NotificationBean> datas, int position, View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("extras.Source", 1);
        bundle.putLong("extas.Id", Long.parseLong(dataMap.get("requid")));
        Intent intent = new Intent(mContext, OurShopShiftDetailActivity.class);
        intent.putExtras(bundle);
        NotificationMarker.markNotificationsRead(() -> {
            notificationBean.setIsread(1);
            datas.set(position, notificationBean);
            notifyDataSetChanged();
        }, notificationBean.getNuid());
        mContext.startActivity(intent);
    }

    /**
     * The punch reminder opens PunchCardActivity with no extras; the read-mark callback is the
     * same as in the other paths.
     */
    void lookDetail419(NotificationBean notificationBean, List<NotificationBean> datas, int position, View v) {
        Intent intent = new Intent(mContext, PunchCardActivity.class);
        NotificationMarker.markNotificationsRead(() -> {
            notificationBean.setIsread(1);
            datas.set(position, notificationBean);
            notifyDataSetChanged();
        }, notificationBean.getNuid());
        mContext.startActivity(intent);
    }

    /**
     * Chooses the screen from atype at click time: 1 opens OverTimeDetailActivity, 2
     * DecreaseDetailActivity, 3 ForgetPunchCardDetailActivity, each with source 1 and auid. For
     * atype 4 the bundle stays empty and no class is set.
     */
    void lookDetail420(Map<String, String> dataMap, NotificationBean notificationBean, List<NotificationBean> datas, int position, View v) {
        Bundle bundle = new Bundle();
        int atype = Integer.parseInt(dataMap.get("atype"));
        Intent intent = new Intent();
        if (atype == 1) {
            bundle.putInt("extras.Source", 1);
            bundle.putLong("extas.Id", Long.parseLong(dataMap.get("auid")));
            intent.setClass(mContext, OverTimeDetailActivity.class);
        } else if (atype == 2) {
            bundle.putInt("extras.Source", 1);
            bundle.putLong("extas.Id", Long.parseLong(dataMap.get("auid")));
            intent.setClass(mContext, DecreaseDetailActivity.class);
        } else if (atype == 3) {
            bundle.putInt("extras.Source", 1);
            bundle.putLong("extas.Id", Long.parseLong(dataMap.get("auid")));
            intent.setClass(mContext, ForgetPunchCardDetailActivity.class);
        }
        // An empty bundle is attached when no atype matched; that is harmless because such an
        // Intent is never started.
        intent.putExtras(bundle);
        // The read mark is requested before the component check, so an unmatched atype still
        // clears the dot even though no screen opens.
        NotificationMarker.markNotificationsRead(() -> {
            notificationBean.setIsread(1);
            datas.set(position, notificationBean);
            notifyDataSetChanged();
        }, notificationBean.getNuid());
        // new Intent() has no component until setClass runs, so a null component means atype
        // matched none of the three cases and startActivity is skipped.
        if (intent.getComponent() != null) {
            mContext.startActivity(intent);
        }
    }

    /**
     * Same routing as lookDetail420 except atype 1 opens SpontaneousShiftDetailActivity; atype 2
     * and 3 go to the decrease and forgotten-punch screens with source 1 and auid.
     */
    void lookDetail421(Map<String, String> dataMap, NotificationBean notificationBean, List<NotificationBean> datas, int position, View v) {
        Bundle bundle = new Bundle();
        int atype = Integer.parseInt(dataMap.get("atype"));
        Intent intent = new Intent();
        if (atype == 1) {
            bundle.putInt("extras.Source", 1);
            bundle.putLong("extas.Id", Long.parseLong(dataMap.get("auid")));
            intent.setClass(mContext, SpontaneousShiftDetailActivity.class);
        } else if (atype == 2) {
            bundle.putInt("extras.Source", 1);
            bundle.putLong("extas.Id", Long.parseLong(dataMap.get("auid")));
            intent.setClass(mContext, DecreaseDetailActivity.class);
        } else if (atype == 3) {
            bundle.putInt("extras.Source", 1);
            bundle.putLong("extas.Id", Long.parseLong(dataMap.get("auid")));
            intent.setClass(mContext, ForgetPunchCardDetailActivity.class);
        }
        intent.putExtras(bundle);
        NotificationMarker.markNotificationsRead(() -> {
            notificationBean.setIsread(1);
            datas.set(position, notificationBean);
            notifyDataSetChanged();
        }, notificationBean.getNuid());
        // Same guard as in lookDetail420: any atype other than 1, 2 or 3 marks the row read but
        // starts nothing.
        if (intent.getComponent() != null) {
            mContext.startActivity(intent);
        }
    }

    /**
     * Body identical to lookDetail421, serving the rejected appeal type; the atype-to-screen
     * mapping and the component guard are the same.
     */
    void lookDetail422(Map<String, String> dataMap, NotificationBean notificationBean, List<NotificationBean> datas, int position, View v) {
        Bundle bundle = new Bundle();
        int atype = Integer.parseInt(dataMap.get("atype"));
        Intent intent = new Intent();
        if (atype == 1) {
            bundle.putInt("extras.Source", 1);
            bundle.putLong("extas.Id", Long.parseLong(dataMap.get("auid")));
            intent.setClass(mContext, SpontaneousShiftDetailActivity.class);
        } else if (atype == 2) {
            bundle.putInt("extras.Source", 1);
            bundle.putLong("extas.Id", Long.parseLong(dataMap.get("auid")));
            intent.setClass(mContext, DecreaseDetailActivity.class);
        } else if (atype == 3) {
            bundle.putInt("extras.Source", 1);
            bundle.putLong("extas.Id", Long.parseLong(dataMap.get("auid")));
            intent.setClass(mContext, ForgetPunchCardDetailActivity.class);
        }
        intent.putExtras(bundle);
        NotificationMarker.markNotificationsRead(() -> {
            notificationBean.setIsread(1);
            datas.set(position, notificationBean);
            notifyDataSetChanged();
        }, notificationBean.getNuid());
        if (intent.getComponent() != null) {
            mContext.startActivity(intent);
        }
    }

    /**
     * away 1 opens PunchAppealDetailActivity, 2 NotPunchAppealDetailActivity and any other value
     * NoScheduleOvertimeDetailActivity, all with auid and source 1. Every path sets a class, so no
     * component check is needed.
     */
    void lookDetail423(int away, Map<String, String> dataMap, NotificationBean notificationBean, List<NotificationBean> datas, int position, View v) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        if (away == 1) {
            bundle.putLong("extas.Id", Long.parseLong(dataMap.get("auid")));
            bundle.putInt("extras.Source", 1);
            intent.setClass(mContext, PunchAppealDetailActivity.class);
        } else if (away == 2) {
            bundle.putLong("extas.Id", Long.parseLong(dataMap.get("auid")));
            bundle.putInt("extras.Source", 1);
            intent.setClass(mContext, NotPunchAppealDetailActivity.class);
        } else {
            bundle.putLong("extas.Id", Long.parseLong(dataMap.get("auid")));
            bundle.putInt("extras.Source", 1);
            intent.setClass(mContext, NoScheduleOvertimeDetailActivity.class);
        }
        intent.putExtras(bundle);
        NotificationMarker.markNotificationsRead(() -> {
            notificationBean.setIsread(1);
            datas.set(position, notificationBean);
            notifyDataSetChanged();
        }, notificationBean.getNuid());
        mContext.startActivity(intent);
    }

    /**
     * Same three-way routing on away as lookDetail423, for the approved appeal notice.
     */
    void lookDetail424(int away, Map<String, String> dataMap, NotificationBean notificationBean, List<NotificationBean> datas, int position, View v) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        if (away == 1) {
            bundle.putLong("extas.Id", Long.parseLong(dataMap.get("auid")));
            bundle.putInt("extras.Source", 1);
            intent.setClass(mContext, PunchAppealDetailActivity.class);
        } else if (away == 2) {
            bundle.putLong("extas.Id", Long.parseLong(dataMap.get("auid")));
            bundle.putInt("extras.Source", 1);
            intent.setClass(mContext, NotPunchAppealDetailActivity.class);
        } else {
            bundle.putLong("extas.Id", Long.parseLong(dataMap.get("auid")));
            bundle.putInt("extras.Source", 1);
            intent.setClass(mContext, NoScheduleOvertimeDetailActivity.class);
        }
        intent.putExtras(bundle);
        NotificationMarker.markNotificationsRead(() -> {
            notificationBean.setIsread(1);
            datas.set(position, notificationBean);
            notifyDataSetChanged();
        }, notificationBean.getNuid());
        mContext.startActivity(intent);
    }

    /**
     * Same three updates as the inline mark-read callbacks: read flag set to 1, item written back
     * at its bound index, whole list redrawn. Its parameters match what
     * PunchAppealRejectedMarkReadHandler.create receives besides this adapter.
     */
    void markRead425(NotificationBean notificationBean, List<NotificationBean> datas, int position) {
        notificationBean.setIsread(1);
        datas.set(position, notificationBean);
        notifyDataSetChanged();
    }

    /**
     * Routes on away exactly as lookDetail423 does; the only difference is that the mark-read
     * callback is a handler object built from this adapter and the item instead of an inline
     * lambda.
     */
    void lookDetail425(int away, Map<String, String> dataMap, NotificationBean notificationBean, List<NotificationBean> datas, int position, View v) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        if (away == 1) {
            bundle.putLong("extas.Id", Long.parseLong(dataMap.get("auid")));
            bundle.putInt("extras.Source", 1);
            intent.setClass(mContext, PunchAppealDetailActivity.class);
        } else if (away == 2) {
            bundle.putLong("extas.Id", Long.parseLong(dataMap.get("auid")));
            bundle.putInt("extras.Source", 1);
            intent.setClass(mContext, NotPunchAppealDetailActivity.class);
        } else {
            bundle.putLong("extas.Id", Long.parseLong(dataMap.get("auid")));
            bundle.putInt("extras.Source", 1);
            intent.setClass(mContext, NoScheduleOvertimeDetailActivity.class);
        }
        intent.putExtras(bundle);
        // The handler gets this adapter, the item, the list and the bound position, the same
        // values markRead425 acts on, in place of the lambda the other paths pass.
        NotificationMarker.markNotificationsRead(PunchAppealRejectedMarkReadHandler.create(this, notificationBean, datas, position), notificationBean.getNuid());
        mContext.startActivity(intent);
    }

    /**
     * Same body as markRead425, serving the own-store shift notice; its parameters match what
     * OurShopShiftNoticeMarkReadHandler.create receives besides this adapter.
     */
    void markRead426(NotificationBean notificationBean, List<NotificationBean> datas, int position) {
        notificationBean.setIsread(1);
        datas.set(position, notificationBean);
        notifyDataSetChanged();
    }

    /**
     * Opens the scheduling result screen with no extras, like the 400 branch, but marks the row
     * read through a handler object rather than a lambda.
     */
    void lookDetail426(NotificationBean notificationBean, List<NotificationBean> datas, int position, View v) {
        Intent intent = new Intent(mContext, ClerkSchedulingResultActivity.class);
        NotificationMarker.markNotificationsRead(OurShopShiftNoticeMarkReadHandler.create(this, notificationBean, datas, position), notificationBean.getNuid());
        mContext.startActivity(intent);
    }

    /**
     * Same body as markRead425, serving the cross-store make-up shift notice and its
     * InterShopMakeUpShiftNoticeMarkReadHandler.
     */
    void markRead427(NotificationBean notificationBean, List<NotificationBean> datas, int position) {
        notificationBean.setIsread(1);
        datas.set(position, notificationBean);
        notifyDataSetChanged();
    }

    /**
     * Like lookDetail426, this opens ClerkSchedulingResultActivity without extras and hands the
     * read update to a handler built from this adapter, the item, the list and the position.
     */
    void lookDetail427(NotificationBean notificationBean, List<NotificationBean> datas, int position, View v) {
        Intent intent = new Intent(mContext, ClerkSchedulingResultActivity.class);
        NotificationMarker.markNotificationsRead(InterShopMakeUpShiftNoticeMarkReadHandler.create(this, notificationBean, datas, position), notificationBean.getNuid());
        mContext.startActivity(intent);
    }
}
