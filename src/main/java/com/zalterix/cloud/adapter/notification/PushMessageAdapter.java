/*
 * Shows notification records as list rows and, when a row's detail link is tapped, opens the
 * matching detail screen. convert reads each record's numeric type (1 to 16) and its payload map.
 * It fills a title and up to four label/value pairs from payload keys, then attaches a per-type
 * click listener built from this adapter, the payload, the record, the list and the position. Each
 * open...Detail method builds an Intent from payload ids, passes the record's nuid and a callback
 * object to NotificationMarker.markNotificationsRead, and starts the screen. Each mark...Read
 * method sets the record's isread flag to 1, writes it back into the list and rebinds the rows,
 * which lets convert hide the unread dot.
 */
package com.zalterix.cloud.adapter.notification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.attendance.approval.ChangeMobileDetailActivity;
import com.zalterix.cloud.activity.attendance.approval.FaceCollectionDetaiActivity;
import com.zalterix.cloud.activity.attendance.approval.ResignationAppDetailActivity;
import com.zalterix.cloud.activity.attendance.approval.StoreInfoApprovalActivity;
import com.zalterix.cloud.activity.attendance.approval.TransferAppDetailActivity;
import com.zalterix.cloud.activity.attendance.approval.WorkersDataApprovalActivity;
import com.zalterix.cloud.activity.check.CheckDetailActivity;
import com.zalterix.cloud.activity.employee.EmployeeDetailActivity;
import com.zalterix.cloud.activity.store.StoreDetailActivtiy;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.me.NotificationBean;
import com.zalterix.cloud.net.user.NotificationMarker;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.DateUtils;

import java.util.List;
import java.util.Map;

/**
 * Supplies the row layout through getLayoutId and fills each row in convert. Every listener and
 * callback object it creates receives this adapter as its first argument, together with the values
 * the matching package-private open or mark method takes.
 */
public class PushMessageAdapter extends BaseRecyclerAdapter<NotificationBean> {

    /**
     * Kept here because the open methods need a Context both to build explicit Intents and to call
     * startActivity. If it is not an Activity context, Android's startActivity requires
     * FLAG_ACTIVITY_NEW_TASK, and no open method here sets that flag.
     */
    private final Context mContext;

    /**
     * The same context is passed to the base class and also stored for navigation.
     */
    public PushMessageAdapter(Context context){
        super(context);
        mContext = context;
    }

    /**
     * Fills the row at position in three steps: the header date, then the type-specific title and
     * pairs, then the unread dot. The type checks run in order from 1 to 16, and the first match
     * wins. A type outside that range assigns no title, so the title view is set to an empty
     * string.
     */
    @Override
    public void convert(BaseViewHolder holder, final List<NotificationBean> mList, final int position) {
        final NotificationBean notificationBean = mList.get(position);

        // Passes the full timestamp pattern together with a month-day pattern, so the row header
        // shows month and day but neither the year nor the clock time.
        holder.setText2(R.id.notifityTimeView, DateUtils.convertDateFormat(notificationBean.getCreatetime(),
                "yyyy-MM-dd HH:mm:ss", "MM月dd日"));

        TextView titleTextView = (TextView) holder.findView(R.id.titleTextView);

        // Hidden on every bind, whatever the type, so the day pair looked up below never appears.
        holder.setVisible(R.id.dayLayout, false);

        // Every type reuses the same four label/value slots with different meanings. The view ids
        // name the slot, not its content; for example, type 7 puts the store name in the type slot
        // and the supervisor in the name slot.
        TextView typeLabelTextView = (TextView) holder.findView(R.id.typeLabelTextView);
        TextView typeTextView = (TextView) holder.findView(R.id.typeConTextView);
        TextView nameLabelTextView = (TextView) holder.findView(R.id.nameLabelTextView);
        TextView nameTextView = (TextView) holder.findView(R.id.nameConTextView);
        TextView timeLabelTextView = (TextView) holder.findView(R.id.timeLabelTextView);
        TextView timeTextView = (TextView) holder.findView(R.id.timeConTextView);
        TextView resultLabelTextView = (TextView) holder.findView(R.id.resultLabelTextView);
        TextView resultTextView = (TextView) holder.findView(R.id.resultConTextView);
        TextView dayLabelTextView = (TextView) holder.findView(R.id.dayLabelTextView);
        TextView dayTextView = (TextView) holder.findView(R.id.dayConTextView);

        // Every displayed value and every navigation id is read from this map. Reads are cast to
        // CharSequence or String, so a value of another class under any key used below throws
        // ClassCastException while the row binds.
        Map<String, Object> pushMsg = notificationBean.getPayload();

        // Stays empty unless a branch below assigns it. It is written to the title view only once,
        // after the whole chain.
        String title = "";

        // A recycled row may still show another notification's result pair, so it starts blank.
        resultLabelTextView.setText("");
        resultTextView.setText("");

        // Type 1 is a submitted employee-data change: applicant (susername), store (storename) and
        // submission time (stime) reduced to month and day.
        if (notificationBean.getType() == 1) {
            title = "员工资料修改通知";

            typeLabelTextView.setText("申请人:");
            typeTextView.setText((CharSequence) pushMsg.get("susername"));
            nameLabelTextView.setText("申请门店:");
            nameTextView.setText((CharSequence) pushMsg.get("storename"));
            timeLabelTextView.setText("申请时间:");
            timeTextView.setText(DateUtils.convertDateFormat(
                    (String) pushMsg.get("stime"), "yyyy-MM-dd HH:mm:ss", "MM月dd日"));

            // The listener receives the same payload, record, list and position that
            // openEmployeeInfoApplyDetail takes, apart from its View argument.
            holder.setOnClickListener(R.id.lookDetailTextView, EmployeeInfoApplyDetailClickListener.newInstance(this, pushMsg, notificationBean, mList, position));
        } else if (notificationBean.getType() == 2) {
            // Types 2 and 3 share this title and differ only in the result text and the reason
            // pair.
            title = "员工资料修改审批通知";

            typeLabelTextView.setText("审批人:");
            typeTextView.setText((CharSequence) pushMsg.get("cusername"));
            nameLabelTextView.setText("审批时间:");
            // Approval times keep hour and minute, unlike the submission dates, which show month
            // and day only.
            nameTextView.setText(DateUtils.convertDateFormat(
                    (String) pushMsg.get("ctime"), "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm"));
            timeLabelTextView.setText("审批结果:");
            // The approved variants (types 2, 5, 11 and 15) write a fixed result text and never
            // read a result from the payload.
            timeTextView.setText("通过");

            holder.setOnClickListener(R.id.lookDetailTextView, EmployeeInfoApprovedDetailClickListener.newInstance(this, pushMsg, notificationBean, mList, position));
        } else if (notificationBean.getType() == 3) {
            title = "员工资料修改审批通知";

            typeLabelTextView.setText("审批人:");
            typeTextView.setText((CharSequence) pushMsg.get("cusername"));
            nameLabelTextView.setText("审批时间:");
            nameTextView.setText(DateUtils.convertDateFormat((String) pushMsg.get("ctime"),
                    "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm"));
            timeLabelTextView.setText("审批结果:");
            timeTextView.setText("驳回");
            resultLabelTextView.setText("驳回原因:");
            // Types 3 and 6 take the rejection reason from creason, while types 12 and 16 and
            // state 3 of type 13 read rreason.
            resultTextView.setText((CharSequence) pushMsg.get("creason"));

            holder.setOnClickListener(R.id.lookDetailTextView, EmployeeInfoRejectedDetailClickListener.newInstance(this, pushMsg, notificationBean, mList, position));
        } else if (notificationBean.getType() == 4) {
            // Types 4 to 6 mirror types 1 to 3 for store data and use the same payload keys.
            title = "门店资料修改通知";

            typeLabelTextView.setText("申请人:");
            typeTextView.setText((CharSequence) pushMsg.get("susername"));
            nameLabelTextView.setText("申请门店:");
            nameTextView.setText((CharSequence) pushMsg.get("storename"));
            timeLabelTextView.setText("申请时间:");
            timeTextView.setText(DateUtils.convertDateFormat(
                    (String) pushMsg.get("stime"), "yyyy-MM-dd HH:mm:ss", "MM月dd日"));

            // Pairs with openStoreInfoApplyDetail, which opens the store approval screen instead
            // of the employee one.
            holder.setOnClickListener(R.id.lookDetailTextView, StoreInfoApplyDetailClickListener.newInstance(this, pushMsg, notificationBean, mList, position));
        } else if (notificationBean.getType() == 5) {
            title = "门店资料修改审批通知";

            typeLabelTextView.setText("审批人:");
            typeTextView.setText((CharSequence) pushMsg.get("cusername"));
            nameLabelTextView.setText("审批时间:");
            nameTextView.setText(DateUtils.convertDateFormat(
                    (String) pushMsg.get("ctime"), "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm"));
            timeLabelTextView.setText("审批结果:");
            timeTextView.setText("通过");

            holder.setOnClickListener(R.id.lookDetailTextView, StoreInfoApprovedDetailClickListener.newInstance(this, pushMsg, notificationBean, mList, position));
        } else if (notificationBean.getType() == 6) {
            title = "门店资料修改审批通知";

            typeLabelTextView.setText("审批人:");
            typeTextView.setText((CharSequence) pushMsg.get("cusername"));
            nameLabelTextView.setText("审批时间:");
            nameTextView.setText(DateUtils.convertDateFormat(
                    (String) pushMsg.get("ctime"), "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm"));
            timeLabelTextView.setText("审批结果:");
            timeTextView.setText("驳回");
            resultLabelTextView.setText("驳回原因:");
            resultTextView.setText((CharSequence) pushMsg.get("creason"));

            holder.setOnClickListener(R.id.lookDetailTextView, StoreInfoRejectedDetailClickListener.newInstance(this, pushMsg, notificationBean, mList, position));
        } else if (notificationBean.getType() == 7) {
            // Type 7 is a rectification reminder: the store, the supervisor (empname), the
            // inspection date (cdate) and the rectification date (rdate).
            title = "整改提醒通知";

            typeLabelTextView.setText("巡检门店:");
            typeTextView.setText((CharSequence) pushMsg.get("storename"));
            nameLabelTextView.setText("巡检督导:");
            nameTextView.setText((CharSequence) pushMsg.get("empname"));
            timeLabelTextView.setText("巡检日期:");
            // cdate and rdate hold dates without a time, so this call passes a date-only source
            // pattern rather than the timestamp pattern.
            timeTextView.setText(DateUtils.convertDateFormat(((String) pushMsg.get("cdate")),
                    "yyyy-MM-dd", "MM月dd日"));

            resultLabelTextView.setText("整改日期:");
            resultTextView.setText(DateUtils.convertDateFormat(((String) pushMsg.get("rdate")),
                    "yyyy-MM-dd", "MM月dd日"));

            holder.setOnClickListener(R.id.lookDetailTextView, RectifyReminderDetailClickListener.newInstance(this, pushMsg, notificationBean, mList, position));
        } else if (notificationBean.getType() == 8) {
            // Type 8 uses all four slots: store, employee name (username), certificate name
            // (cardname) and expiry date.
            title = "员工证件过期提醒通知";

            typeLabelTextView.setText("所属门店:");
            typeTextView.setText((CharSequence) pushMsg.get("storename"));
            nameLabelTextView.setText("员工姓名:");
            nameTextView.setText((CharSequence) pushMsg.get("username"));
            timeLabelTextView.setText("证件名称:");
            timeTextView.setText((CharSequence) pushMsg.get("cardname"));
            resultLabelTextView.setText("到期日期:");
            // Expiry dates keep the year in the output pattern, unlike every other date shown in
            // this adapter.
            resultTextView.setText(DateUtils.convertDateFormat((String) pushMsg.get("expiredate"),
                    "yyyy-MM-dd", "yyyy年MM月dd日"));

            holder.setOnClickListener(R.id.lookDetailTextView, EmployeeCertExpiryDetailClickListener.newInstance(this, pushMsg, notificationBean, mList, position));
        } else if (notificationBean.getType() == 9) {
            // Type 9 has no employee, so it needs only three pairs and leaves the result pair
            // blank.
            title = "门店证件过期提醒通知";

            typeLabelTextView.setText("所属门店:");
            typeTextView.setText((CharSequence) pushMsg.get("storename"));
            nameLabelTextView.setText("证件名称:");
            nameTextView.setText((CharSequence) pushMsg.get("cardname"));
            timeLabelTextView.setText("到期日期:");
            timeTextView.setText(DateUtils.convertDateFormat((String) pushMsg.get("expiredate"),
                    "yyyy-MM-dd", "yyyy年MM月dd日"));

            // Types 9 to 12 and 14 to 16 get their listeners through create rather than
            // newInstance. Both factories receive the adapter, payload, record, list and position.
            holder.setOnClickListener(R.id.lookDetailTextView, StoreCertExpiryDetailClickListener.create(this, pushMsg, notificationBean, mList, position));
        } else if (notificationBean.getType() == 10) {
            // The title is built by concatenation, so a missing susername shows as the text "null"
            // followed by the suffix rather than throwing.
            title = (String) pushMsg.get("susername") + "的手机更换申请";

            typeLabelTextView.setText("申请门店:");
            typeTextView.setText((CharSequence) pushMsg.get("storename"));
            nameLabelTextView.setText("原绑定手机型号:");
            // devstro fills the originally bound device slot and devstr fills the replacement
            // slot.
            nameTextView.setText((CharSequence) pushMsg.get("devstro"));
            timeLabelTextView.setText("更换手机型号:");
            timeTextView.setText((CharSequence) pushMsg.get("devstr"));

            holder.setOnClickListener(R.id.lookDetailTextView, ChangeMobileApplyDetailClickListener.create(this, pushMsg, notificationBean, mList, position));
        } else if (notificationBean.getType() == 11) {
            // Types 11 and 12 share this payload-based title and differ only in the result and the
            // reason pair.
            title = (String) pushMsg.get("susername") + "的手机更换申请审批通知";

            typeLabelTextView.setText("审批人:");
            typeTextView.setText((CharSequence) pushMsg.get("cusername"));
            nameLabelTextView.setText("审批时间:");
            nameTextView.setText(DateUtils.convertDateFormat(((String) pushMsg.get("ctime")),
                    "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm"));
            timeLabelTextView.setText("审批结果:");
            timeTextView.setText("通过");

            holder.setOnClickListener(R.id.lookDetailTextView, ChangeMobileApprovedDetailClickListener.create(this, pushMsg, notificationBean, mList, position));
        } else if (notificationBean.getType() == 12) {
            title = (String) pushMsg.get("susername") + "的手机更换申请审批通知";

            typeLabelTextView.setText("审批人:");
            typeTextView.setText((CharSequence) pushMsg.get("cusername"));
            nameLabelTextView.setText("审批时间:");
            nameTextView.setText(DateUtils.convertDateFormat(((String) pushMsg.get("ctime")),
                    "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm"));
            timeLabelTextView.setText("审批结果:");
            timeTextView.setText("驳回");
            resultLabelTextView.setText("驳回原因:");
            resultTextView.setText((CharSequence) pushMsg.get("rreason"));

            holder.setOnClickListener(R.id.lookDetailTextView, ChangeMobileRejectedDetailClickListener.create(this, pushMsg, notificationBean, mList, position));
        } else if (notificationBean.getType() == 13) {
            // Type 13 covers both resignation and store-transfer requests. atype and state are
            // parsed through toString, so a missing key throws NullPointerException and text that
            // is not an integer throws NumberFormatException.
            int atype = Integer.parseInt(pushMsg.get("atype").toString());
            int state = Integer.parseInt(pushMsg.get("state").toString());
            // cuseruid is parsed as a double and compared with ==, so an integer user id is
            // widened. For example, the text "42" becomes 42.0 and matches user id 42.
            double cuseruid = Double.parseDouble(pushMsg.get("cuseruid").toString());

            // atype 1 selects the resignation wording and any other value selects the transfer
            // wording. openResignOrTransferDetail makes the same split when it picks a screen.
            if (atype == 1) {
                // When the signed-in user's id equals cuseruid, the title is the request notice.
                // Only for state 0 does this block fill the applicant's name, date (changedate)
                // and reason (sreason).
                if (UserStore.getCurrentUser().getUseruid() == cuseruid) {
                    title = "离职申请通知";

                    if (state == 0) {
                        typeLabelTextView.setText("申请离职人员:");
                        typeTextView.setText((CharSequence) pushMsg.get("username"));
                        nameLabelTextView.setText("申请离职日期:");
                        nameTextView.setText((CharSequence) pushMsg.get("changedate"));
                        timeLabelTextView.setText("离职原因:");
                        timeTextView.setText((CharSequence) pushMsg.get("sreason"));
                        resultLabelTextView.setText("");
                        resultTextView.setText("");

                        title = "离职申请通知";
                    }
                } else {
                    // For any other user, only the title is set here. The pairs come from the
                    // state checks that follow.
                    title = "离职申请审批通知";
                }
            } else {
                // Transfer requests follow the same shape but show the destination store
                // (cstorename) instead of a date.
                if (UserStore.getCurrentUser().getUseruid() == cuseruid) {
                    title = "调店申请通知";

                    if (state == 0) {
                        typeLabelTextView.setText("调出人员:");
                        typeTextView.setText((CharSequence) pushMsg.get("username"));
                        nameLabelTextView.setText("调入门店:");
                        nameTextView.setText((CharSequence) pushMsg.get("cstorename"));
                        timeLabelTextView.setText("调店原因:");
                        timeTextView.setText((CharSequence) pushMsg.get("sreason"));
                        resultLabelTextView.setText("");
                        resultTextView.setText("");

                        title = "调店申请通知";
                    }
                } else {
                    title = "调店申请审批通知";
                }
            }

            // These checks run after the atype branch, so for states 1 to 5 they replace whatever
            // that branch wrote. State 3 shows the rejection and reads the reason from rreason.
            // State 0 is left to the branch above.
            if (state == 3) {
                typeLabelTextView.setText("审批人:");
                typeTextView.setText((CharSequence) pushMsg.get("cusername"));
                nameLabelTextView.setText("审批日期:");
                nameTextView.setText(DateUtils.convertDateFormat(((String) pushMsg.get("ctime")),
                        "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm"));
                timeLabelTextView.setText("审批结果:");
                timeTextView.setText("驳回");
                resultLabelTextView.setText("驳回原因:");
                resultTextView.setText((CharSequence) pushMsg.get("rreason"));
            } else if (state == 1 || state == 2 || state == 4 || state == 5) {
                typeLabelTextView.setText("审批人:");
                typeTextView.setText((CharSequence) pushMsg.get("cusername"));
                nameLabelTextView.setText("审批日期:");
                nameTextView.setText(DateUtils.convertDateFormat(((String) pushMsg.get("ctime")),
                        "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm"));
                timeLabelTextView.setText("审批结果:");
                // For example, state 2 shows 确认 and state 5 shows 已执行, both taken from
                // getResultText.
                timeTextView.setText(getResultText(state));
                resultLabelTextView.setText("");
                resultTextView.setText("");
            }

            // This is the only listener that also receives atype, which openResignOrTransferDetail
            // takes as its first argument.
            holder.setOnClickListener(R.id.lookDetailTextView, ResignOrTransferDetailClickListener.newInstance(this, atype, pushMsg, notificationBean, mList, position));
        } else if (notificationBean.getType() == 14) {
            title = "人脸信息采集通知";

            typeLabelTextView.setText("申请人:");
            typeTextView.setText((CharSequence) pushMsg.get("username"));
            nameLabelTextView.setText("申请门店:");
            nameTextView.setText((CharSequence) pushMsg.get("storename"));
            timeLabelTextView.setText("申请时间:");
            timeTextView.setText(DateUtils.convertDateFormat(((String) pushMsg.get("stime")),
                    "yyyy-MM-dd HH:mm:ss", "MM月dd日"));

            holder.setOnClickListener(R.id.lookDetailTextView, FaceCollectionApplyDetailClickListener.create(this, pushMsg, notificationBean, mList, position));
        } else if (notificationBean.getType() == 15) {
            title = "人脸信息采集审批通知";

            typeLabelTextView.setText("审批人:");
            typeTextView.setText((CharSequence) pushMsg.get("cusername"));
            nameLabelTextView.setText("审批时间:");
            nameTextView.setText(DateUtils.convertDateFormat(((String) pushMsg.get("ctime")),
                    "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm"));
            timeLabelTextView.setText("审批结果:");
            timeTextView.setText("通过");

            holder.setOnClickListener(R.id.lookDetailTextView, FaceCollectionApprovedDetailClickListener.create(this, pushMsg, notificationBean, mList, position));
        } else if (notificationBean.getType() == 16) {
            title = "人脸信息采集审批通知";

            typeLabelTextView.setText("审批人:");
            typeTextView.setText((CharSequence) pushMsg.get("cusername"));
            nameLabelTextView.setText("审批时间:");
            nameTextView.setText(DateUtils.convertDateFormat(((String) pushMsg.get("ctime")),
                    "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm"));
            timeLabelTextView.setText("审批结果:");
            timeTextView.setText("驳回");
            resultLabelTextView.setText("驳回原因:");
            resultTextView.setText((CharSequence) pushMsg.get("rreason"));

            holder.setOnClickListener(R.id.lookDetailTextView, FaceCollectionRejectedDetailClickListener.create(this, pushMsg, notificationBean, mList, position));
        }

        // Set once after the chain, so each branch only needs to assign the local title variable.
        titleTextView.setText(title);

        // isread 0 shows the unread dot and any other value hides it. Both branches set the
        // visibility, so a reused row never keeps the previous record's dot.
        if (notificationBean.getIsread() == 0) {
            holder.setVisible(R.id.dotImageView, true);
        } else {
            holder.setVisible(R.id.dotImageView, false);
        }
    }

    /**
     * The single row layout used for every notification type, so it must contain every view id
     * that convert looks up.
     */
    @Override
    public int getLayoutId() {
        return R.layout.item_push_message_layout;
    }

    /**
     * Maps state 1 to 审核通过, 2 to 确认, 4 to 撤销 and 5 to 已执行; any other state gives 未审核. convert
     * calls it only for states 1, 2, 4 and 5.
     */
    private String getResultText(int state) {
        return state == 1 ? "审核通过" : state == 2 ? "确认" : state == 4 ? "撤销" : state == 5 ? "已执行" : "未审核";
    }

    /**
     * Takes the same record, list and position as the callback built in
     * openEmployeeInfoApplyDetail. position must still index this record in mList, because set
     * replaces whatever entry sits there.
     */
    void markEmployeeInfoApplyRead(NotificationBean notificationBean, List<NotificationBean> mList, int position) {
        // Once isread is 1, the next bind of this row hides the unread dot.
        notificationBean.setIsread(1);
        // Writes the mutated record back at its bound index; when the list still holds it there,
        // this replaces the entry with the same object.
        mList.set(position, notificationBean);
        // Rebinds every row instead of just this one, so each visible row runs convert again.
        notifyDataSetChanged();
    }

    /**
     * Runs three steps in order: parse the id, request the read mark, then navigate. An exception
     * in the first step stops both of the others.
     */
    void openEmployeeInfoApplyDetail(Map<String, Object> pushMsg, NotificationBean notificationBean, List<NotificationBean> mList, int position, View v) {
        Bundle bundle = new Bundle();
        // extras.Source is 1 for the apply notices (types 1 and 4) and 3 for the approved and
        // rejected notices. The id key is the same in both cases.
        bundle.putInt("extras.Source", 1);
        // sid must be a String holding a long. parseLong throws NumberFormatException on null or
        // non-numeric text before the read request or navigation happens.
        bundle.putLong("extas.Id", Long.parseLong((String) pushMsg.get("sid")));
        Intent intent = new Intent(mContext, WorkersDataApprovalActivity.class);
        intent.putExtras(bundle);
        // The request carries the record's nuid. The callback is built from this adapter plus the
        // record, list and position that markEmployeeInfoApplyRead takes. The local isread flag is
        // not changed in this method.
        NotificationMarker.markNotificationsRead(MarkReadEmployeeInfoApplyCallback.newInstance(this, notificationBean, mList, position), notificationBean.getNuid());
        // Starts the screen right after the read request call, in the same tap.
        mContext.startActivity(intent);
    }

    /**
     * Identical to the other mark methods, but reached through the callback type built in
     * openEmployeeInfoApprovedDetail.
     */
    void markEmployeeInfoApprovedRead(NotificationBean notificationBean, List<NotificationBean> mList, int position) {
        notificationBean.setIsread(1);
        mList.set(position, notificationBean);
        notifyDataSetChanged();
    }

    /**
     * Same target screen and sid id as type 1, but with source 3.
     */
    void openEmployeeInfoApprovedDetail(Map<String, Object> pushMsg, NotificationBean notificationBean, List<NotificationBean> mList, int position, View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("extras.Source", 3);
        bundle.putLong("extas.Id", Long.parseLong((String) pushMsg.get("sid")));
        Intent intent = new Intent(mContext, WorkersDataApprovalActivity.class);
        intent.putExtras(bundle);
        NotificationMarker.markNotificationsRead(MarkReadEmployeeInfoApprovedCallback.newInstance(this, notificationBean, mList, position), notificationBean.getNuid());
        mContext.startActivity(intent);
    }

    /**
     * Paired with the EmployeeInfoRejectedReadAction object created in
     * openEmployeeInfoRejectedDetail.
     */
    void markEmployeeInfoRejectedRead(NotificationBean notificationBean, List<NotificationBean> mList, int position) {
        notificationBean.setIsread(1);
        mList.set(position, notificationBean);
        notifyDataSetChanged();
    }

    /**
     * Rejected employee-data notices open the same screen with the same source as approved ones;
     * only the callback object differs.
     */
    void openEmployeeInfoRejectedDetail(Map<String, Object> pushMsg, NotificationBean notificationBean, List<NotificationBean> mList, int position, View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("extras.Source", 3);
        bundle.putLong("extas.Id", Long.parseLong((String) pushMsg.get("sid")));
        Intent intent = new Intent(mContext, WorkersDataApprovalActivity.class);
        intent.putExtras(bundle);
        NotificationMarker.markNotificationsRead(EmployeeInfoRejectedReadAction.create(this, notificationBean, mList, position), notificationBean.getNuid());
        mContext.startActivity(intent);
    }

    /**
     * Takes the record, list and position captured for a type 4 row when it was bound.
     */
    void markStoreInfoApplyRead(NotificationBean notificationBean, List<NotificationBean> mList, int position) {
        notificationBean.setIsread(1);
        mList.set(position, notificationBean);
        notifyDataSetChanged();
    }

    /**
     * Store-data notices follow the employee-data pattern, with source 1 for a submission, but
     * target StoreInfoApprovalActivity.
     */
    void openStoreInfoApplyDetail(Map<String, Object> pushMsg, NotificationBean notificationBean, List<NotificationBean> mList, int position, View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("extras.Source", 1);
        bundle.putLong("extas.Id", Long.parseLong((String) pushMsg.get("sid")));
        Intent intent = new Intent(mContext, StoreInfoApprovalActivity.class);
        intent.putExtras(bundle);
        NotificationMarker.markNotificationsRead(MarkReadStoreInfoApplyCallback.newInstance(this, notificationBean, mList, position), notificationBean.getNuid());
        mContext.startActivity(intent);
    }

    /**
     * Takes the values captured for a type 5 row; the index rule of markEmployeeInfoApplyRead
     * applies here too.
     */
    void markStoreInfoApprovedRead(NotificationBean notificationBean, List<NotificationBean> mList, int position) {
        notificationBean.setIsread(1);
        mList.set(position, notificationBean);
        notifyDataSetChanged();
    }

    /**
     * Type 5 uses source 3, the same as the rejected store notice.
     */
    void openStoreInfoApprovedDetail(Map<String, Object> pushMsg, NotificationBean notificationBean, List<NotificationBean> mList, int position, View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("extras.Source", 3);
        bundle.putLong("extas.Id", Long.parseLong((String) pushMsg.get("sid")));
        Intent intent = new Intent(mContext, StoreInfoApprovalActivity.class);
        intent.putExtras(bundle);
        NotificationMarker.markNotificationsRead(MarkReadStoreInfoApprovedCallback.newInstance(this, notificationBean, mList, position), notificationBean.getNuid());
        mContext.startActivity(intent);
    }

    /**
     * Takes the values captured for a type 6 row and is paired with StoreInfoRejectedReadAction.
     */
    void markStoreInfoRejectedRead(NotificationBean notificationBean, List<NotificationBean> mList, int position) {
        notificationBean.setIsread(1);
        mList.set(position, notificationBean);
        notifyDataSetChanged();
    }

    /**
     * Differs from openStoreInfoApprovedDetail only in the callback object it builds.
     */
    void openStoreInfoRejectedDetail(Map<String, Object> pushMsg, NotificationBean notificationBean, List<NotificationBean> mList, int position, View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("extras.Source", 3);
        bundle.putLong("extas.Id", Long.parseLong((String) pushMsg.get("sid")));
        Intent intent = new Intent(mContext, StoreInfoApprovalActivity.class);
        intent.putExtras(bundle);
        NotificationMarker.markNotificationsRead(StoreInfoRejectedReadAction.create(this, notificationBean, mList, position), notificationBean.getNuid());
        mContext.startActivity(intent);
    }

    /**
     * Takes the values captured for a type 7 row and flips only the local flag; the server request
     * is made in openRectifyReminderDetail.
     */
    void markRectifyReminderRead(NotificationBean notificationBean, List<NotificationBean> mList, int position) {
        notificationBean.setIsread(1);
        mList.set(position, notificationBean);
        notifyDataSetChanged();
    }

    /**
     * Uses separate putExtra calls instead of a Bundle. Only RuId comes from the payload, parsed
     * from ruid as a long.
     */
    void openRectifyReminderDetail(Map<String, Object> pushMsg, NotificationBean notificationBean, List<NotificationBean> mList, int position, View v) {
        Intent intent = new Intent(mContext, CheckDetailActivity.class);
        intent.putExtra("extras.RuId", Long.parseLong((String) pushMsg.get("ruid")));
        // StoreId, CheckNum and CurrentPosition are passed as the fixed int values 0, 1 and 1,
        // whatever the payload holds.
        intent.putExtra("extras.StoreId", 0);
        // storename is passed as it stands, so the check screen receives the same store name that
        // the row displays.
        intent.putExtra("extras.StoreName", (String) pushMsg.get("storename"));
        intent.putExtra("extras.CheckNum", 1);
        intent.putExtra("extras.CurrentPosition", 1);
        NotificationMarker.markNotificationsRead(RectifyReminderReadAction.create(this, notificationBean, mList, position), notificationBean.getNuid());
        mContext.startActivity(intent);
    }

    /**
     * Takes the values captured for a type 8 row.
     */
    void markEmployeeCertExpiryRead(NotificationBean notificationBean, List<NotificationBean> mList, int position) {
        notificationBean.setIsread(1);
        mList.set(position, notificationBean);
        notifyDataSetChanged();
    }

    /**
     * Opens the employee's own detail screen rather than an approval screen, keyed by the
     * employee's useruid.
     */
    void openEmployeeCertExpiryDetail(Map<String, Object> pushMsg, NotificationBean notificationBean, List<NotificationBean> mList, int position, View v) {
        Bundle bundle = new Bundle();
        // The long id travels under the key exteas.emId; useruid must be numeric text, or
        // parseLong throws.
        bundle.putLong("exteas.emId", Long.parseLong((String) pushMsg.get("useruid")));
        Intent intent = new Intent(mContext, EmployeeDetailActivity.class);
        intent.putExtras(bundle);
        NotificationMarker.markNotificationsRead(EmployeeCertExpiryReadAction.create(this, notificationBean, mList, position), notificationBean.getNuid());
        mContext.startActivity(intent);
    }

    /**
     * Takes the values captured for a type 9 row.
     */
    void markStoreCertExpiryRead(NotificationBean notificationBean, List<NotificationBean> mList, int position) {
        notificationBean.setIsread(1);
        mList.set(position, notificationBean);
        notifyDataSetChanged();
    }

    /**
     * Opens the store detail screen with the store id parsed from storeuid.
     */
    void openStoreCertExpiryDetail(Map<String, Object> pushMsg, NotificationBean notificationBean, List<NotificationBean> mList, int position, View v) {
        Bundle bundle = new Bundle();
        bundle.putLong("extras.StoreId", Long.parseLong((String) pushMsg.get("storeuid")));
        Intent intent = new Intent(mContext, StoreDetailActivtiy.class);
        intent.putExtras(bundle);
        NotificationMarker.markNotificationsRead(StoreCertExpiryReadAction.create(this, notificationBean, mList, position), notificationBean.getNuid());
        mContext.startActivity(intent);
    }

    /**
     * Takes the values captured for a type 10 row.
     */
    void markChangeMobileApplyRead(NotificationBean notificationBean, List<NotificationBean> mList, int position) {
        notificationBean.setIsread(1);
        mList.set(position, notificationBean);
        notifyDataSetChanged();
    }

    /**
     * All three phone-change notices (types 10 to 12) open ChangeMobileDetailActivity with the id
     * parsed from auid. Only the callback object differs.
     */
    void openChangeMobileApplyDetail(Map<String, Object> pushMsg, NotificationBean notificationBean, List<NotificationBean> mList, int position, View v) {
        Bundle bundle = new Bundle();
        bundle.putLong("extas.Id", Long.parseLong((String) pushMsg.get("auid")));
        Intent intent = new Intent(mContext, ChangeMobileDetailActivity.class);
        intent.putExtras(bundle);
        NotificationMarker.markNotificationsRead(ChangeMobileApplyReadAction.create(this, notificationBean, mList, position), notificationBean.getNuid());
        mContext.startActivity(intent);
    }

    /**
     * Takes the values captured for a type 11 row.
     */
    void markChangeMobileApprovedRead(NotificationBean notificationBean, List<NotificationBean> mList, int position) {
        notificationBean.setIsread(1);
        mList.set(position, notificationBean);
        notifyDataSetChanged();
    }

    void openChangeMobileApprovedDetail(Map<String, Object> pushMsg, NotificationBean notificationBean, List<NotificationBean> mList, int position, View v) {
        Bundle bundle = new Bundle();
        bundle.putLong("extas.Id", Long.parseLong((String) pushMsg.get("auid")));
        Intent intent = new Intent(mContext, ChangeMobileDetailActivity.class);
        intent.putExtras(bundle);
        NotificationMarker.markNotificationsRead(ChangeMobileApprovedReadAction.create(this, notificationBean, mList, position), notificationBean.getNuid());
        mContext.startActivity(intent);
    }

    /**
     * Takes the values captured for a type 12 row.
     */
    void markChangeMobileRejectedRead(NotificationBean notificationBean, List<NotificationBean> mList, int position) {
        notificationBean.setIsread(1);
        mList.set(position, notificationBean);
        notifyDataSetChanged();
    }

    void openChangeMobileRejectedDetail(Map<String, Object> pushMsg, NotificationBean notificationBean, List<NotificationBean> mList, int position, View v) {
        Bundle bundle = new Bundle();
        bundle.putLong("extas.Id", Long.parseLong((String) pushMsg.get("auid")));
        Intent intent = new Intent(mContext, ChangeMobileDetailActivity.class);
        intent.putExtras(bundle);
        NotificationMarker.markNotificationsRead(ChangeMobileRejectedReadAction.create(this, notificationBean, mList, position), notificationBean.getNuid());
        mContext.startActivity(intent);
    }

    /**
     * Shared by resignation and transfer notices, since type 13 builds a single callback type for
     * both.
     */
    void markResignOrTransferRead(NotificationBean notificationBean, List<NotificationBean> mList, int position) {
        notificationBean.setIsread(1);
        mList.set(position, notificationBean);
        notifyDataSetChanged();
    }

    /**
     * atype comes from the listener created for the row, which is the same value convert parsed
     * from the payload.
     */
    void openResignOrTransferDetail(int atype, Map<String, Object> pushMsg, NotificationBean notificationBean, List<NotificationBean> mList, int position, View v) {
        Bundle bundle = new Bundle();
        // Created without a target so that the branch below can choose the activity class with
        // setClass.
        Intent intent = new Intent();
        // atype 1 is a resignation request, anything else a store transfer
        if (atype == 1) {
            // Both branches read the id key the same way; only the target class depends on atype.
            bundle.putLong("extas.Id", Long.parseLong((String) pushMsg.get("id")));
            intent.setClass(mContext, ResignationAppDetailActivity.class);
        } else {
            bundle.putLong("extas.Id", Long.parseLong((String) pushMsg.get("id")));
            intent.setClass(mContext, TransferAppDetailActivity.class);
        }
        intent.putExtras(bundle);
        // Built after the class is chosen, but it does not depend on atype.
        NotificationMarker.markNotificationsRead(MarkReadResignOrTransferCallback.newInstance(this, notificationBean, mList, position), notificationBean.getNuid());
        mContext.startActivity(intent);
    }

    /**
     * Takes the values captured for a type 14 row.
     */
    void markFaceCollectionApplyRead(NotificationBean notificationBean, List<NotificationBean> mList, int position) {
        notificationBean.setIsread(1);
        mList.set(position, notificationBean);
        notifyDataSetChanged();
    }

    /**
     * All three face-collection notices (types 14 to 16) open FaceCollectionDetaiActivity with the
     * id parsed from the payload's id key.
     */
    void openFaceCollectionApplyDetail(Map<String, Object> pushMsg, NotificationBean notificationBean, List<NotificationBean> mList, int position, View v) {
        Bundle bundle = new Bundle();
        bundle.putLong("extas.Id", Long.parseLong((String) pushMsg.get("id")));
        Intent intent = new Intent(mContext, FaceCollectionDetaiActivity.class);
        intent.putExtras(bundle);
        NotificationMarker.markNotificationsRead(FaceCollectionApplyReadAction.create(this, notificationBean, mList, position), notificationBean.getNuid());
        mContext.startActivity(intent);
    }

    /**
     * Takes the values captured for a type 15 row.
     */
    void markFaceCollectionApprovedRead(NotificationBean notificationBean, List<NotificationBean> mList, int position) {
        notificationBean.setIsread(1);
        mList.set(position, notificationBean);
        notifyDataSetChanged();
    }

    void openFaceCollectionApprovedDetail(Map<String, Object> pushMsg, NotificationBean notificationBean, List<NotificationBean> mList, int position, View v) {
        Bundle bundle = new Bundle();
        bundle.putLong("extas.Id", Long.parseLong((String) pushMsg.get("id")));
        Intent intent = new Intent(mContext, FaceCollectionDetaiActivity.class);
        intent.putExtras(bundle);
        NotificationMarker.markNotificationsRead(FaceCollectionApprovedReadAction.create(this, notificationBean, mList, position), notificationBean.getNuid());
        mContext.startActivity(intent);
    }

    /**
     * Takes the values captured for a type 16 row, the last type convert handles.
     */
    void markFaceCollectionRejectedRead(NotificationBean notificationBean, List<NotificationBean> mList, int position) {
        notificationBean.setIsread(1);
        mList.set(position, notificationBean);
        notifyDataSetChanged();
    }

    /**
     * Differs from the other face-collection open methods only in the
     * FaceCollectionRejectedReadAction callback it builds.
     */
    void openFaceCollectionRejectedDetail(Map<String, Object> pushMsg, NotificationBean notificationBean, List<NotificationBean> mList, int position, View v) {
        Bundle bundle = new Bundle();
        bundle.putLong("extas.Id", Long.parseLong((String) pushMsg.get("id")));
        Intent intent = new Intent(mContext, FaceCollectionDetaiActivity.class);
        intent.putExtras(bundle);
        NotificationMarker.markNotificationsRead(FaceCollectionRejectedReadAction.create(this, notificationBean, mList, position), notificationBean.getNuid());
        mContext.startActivity(intent);
    }
}
