/*
 * Renders each ApprovalBean as a list row with a title, up to three detail lines and a coloured
 * status label. The bean's type chooses which texts fill the title, store and leave-day views, and
 * viewMode 1 switches many titles from the application wording (申请) to the approval wording (审批).
 * The status alone picks the label's text and colour. Every view is written on each bind, with
 * empty strings for detail lines a type doesn't use, so a recycled row does not keep text from an
 * earlier bean.
 */
package com.zalterix.cloud.adapter.approval;

import android.content.Context;
import android.graphics.Color;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.attendance.approval.ApprovalBean;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.LabelView;

import java.util.List;

/**
 * 审批列表适配器
 */
public class ApprovalAdapter extends BaseRecyclerAdapter<ApprovalBean> {

    /**
     * A value of 1 selects the approver-side wording and any other value selects the
     * applicant-side wording. The mode is fixed when the adapter is constructed.
     */
    private int viewMode;

    public ApprovalAdapter(Context context,int viewMode) {
        super(context);
        this.viewMode = viewMode;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_approval_list_layout;
    }

    @Override
    public void convert(BaseViewHolder holder, List<ApprovalBean> list, int position) {

        ApprovalBean approvalBean = list.get(position);
        // All four texts start out empty, so a type that sets fewer lines leaves the rest blank,
        // and an unlisted type such as 0 or 14 leaves every line empty. For several types the
        // store slot holds a date or a person rather than a store.
        String nameTextString = "";
        String stroeTextString = "";
        String leaveDayTextString = "";
        String staffTextString = "";

        // Type 1 is the only type that shows a day count; getDays gets the 天 suffix, so 3 is shown
        // as 休假天数：3天.
        if (approvalBean.getType() == 1){
            nameTextString = viewMode == 1? approvalBean.getUsername() + "的休假审批" : approvalBean.getUsername() + "的休假申请";
            stroeTextString = "所属门店：" + approvalBean.getStorename();
            leaveDayTextString = "休假天数：" + approvalBean.getDays() + "天";
        }else if (approvalBean.getType() == 2) {
            nameTextString = viewMode == 1? approvalBean.getUsername() + "的请假审批" : approvalBean.getUsername() + "的请假申请";
            stroeTextString = "所属门店：" + approvalBean.getStorename();
        } else if (approvalBean.getType() == 3) {
            nameTextString = viewMode == 1? "招聘资料审批" : "招聘资料申请";
            // getStime is read as yyyy-MM-dd and shown with slashes in the same year-month-day
            // order. Every dated line below uses the same conversion.
            stroeTextString = "提交日期：" + DateUtils.convertDateFormat
                    (approvalBean.getStime(), "yyyy-MM-dd", "yyyy/MM/dd");
            leaveDayTextString = "招聘门店："+approvalBean.getStorename();
        } else if (approvalBean.getType() == 4) {
            nameTextString = approvalBean.getUsername() + "的资料修改审批";
            stroeTextString = "提交日期：" + DateUtils.convertDateFormat
                    (approvalBean.getStime(), "yyyy-MM-dd", "yyyy/MM/dd");
        } else if (approvalBean.getType() == 5) {
            nameTextString = approvalBean.getStorename() + "的资料修改审批";
            stroeTextString = "所属门店：" + approvalBean.getStorename();
        } else if (approvalBean.getType() == 6) {
            nameTextString = viewMode == 1? approvalBean.getUsername() + "的考勤异常审批" : approvalBean.getUsername() + "的考勤异常申请";
            stroeTextString = "申请人：" + approvalBean.getUsername();
            leaveDayTextString ="申请时间："+DateUtils.convertDateFormat(approvalBean.getStime(),"yyyy-MM-dd","yyyy/MM/dd");
        } else if (approvalBean.getType() == 7) {
            // For type 7 the approver sees the requested store from getSstorename and the
            // applicant sees getStorename. The person line is the same in both modes.
            if (viewMode == 1){
                nameTextString = "借调审批";
                leaveDayTextString = "申请借调门店：" + approvalBean.getSstorename();
            }else {
                nameTextString = "借调申请";
                leaveDayTextString = "借调门店：" + approvalBean.getStorename();
            }
            stroeTextString = "借调人：" + approvalBean.getUsername();
        } else if (approvalBean.getType() == 8) {
            nameTextString = approvalBean.getUsername() + "换班申请";
            leaveDayTextString = "替  班  人：" + approvalBean.getSwusername();
            stroeTextString = "申请时间：" + DateUtils.convertDateFormat(approvalBean.getStime()
                    , "yyyy-MM-dd", "yyyy/MM/dd");
        } else if (approvalBean.getType() == 10) {
            nameTextString = approvalBean.getUsername() + "的考勤申诉申请";

            // For type 10, away values 1 and 2 have their own wording, and any other value falls
            // back to 无排班加班. An atype outside 1 to 6 leaves the store line empty.
            if (approvalBean.getAway() == 1) {
                leaveDayTextString = "申诉方式：已打卡申诉";
            } else if(approvalBean.getAway() == 2) {
                leaveDayTextString = "申诉方式：未打卡申诉";
            } else {
                leaveDayTextString = "申诉方式：无排班加班";
            }
            if (approvalBean.getAtype() == 1) {
                stroeTextString = "申诉类型：上班前加班";

            } else if(approvalBean.getAtype() == 2) {
                stroeTextString = "申诉类型：下班后加班";
            } else if (approvalBean.getAtype() == 3) {
                stroeTextString = "申诉类型：上班减班";
            } else if (approvalBean.getAtype() == 4) {
                stroeTextString = "申诉类型：下班减班";
            } else if (approvalBean.getAtype() == 5) {
                stroeTextString = "申诉类型：正常补签";
            } else if (approvalBean.getAtype() == 6) {
                stroeTextString = "申诉类型：无排班加班";
            }
            staffTextString = "申诉日期：" + DateUtils.convertDateFormat(approvalBean.getStime()
                    , "yyyy-MM-dd", "yyyy/MM/dd");
        } else if (approvalBean.getType() == 9) {
            // Switchtypes 1 and 2 swap which line shows the date and which shows the switch way.
            // Any other switchtype takes the cross-store branch, which also fills the staff line.
            // Switchway 1 shows 补班 and any other value shows 换班.
            if (approvalBean.getSwitchtype() == 1) {
                nameTextString =viewMode == 1? "本店调班申请审批" : "本店调班申请";
                leaveDayTextString = "申请日期：" + DateUtils.convertDateFormat(approvalBean.getStime()
                        , "yyyy-MM-dd", "yyyy/MM/dd");
                stroeTextString = "换班方式：" + (approvalBean.getSwitchway() == 1? "补班" : "换班");
            }else if (approvalBean.getSwitchtype() == 2) {
                nameTextString = viewMode == 1 ? approvalBean.getUsername() + "的自发调班审批" : approvalBean.getUsername() + "的自发调班申请";
                leaveDayTextString = "换班方式：" + (approvalBean.getSwitchway() == 1 ? "补班" : "换班");
                stroeTextString = "申请日期：" + DateUtils.convertDateFormat(approvalBean.getStime()
                        , "yyyy-MM-dd", "yyyy/MM/dd");
            }else {
                if (viewMode == 1){
                    nameTextString = "跨店调班申请审批";
                    leaveDayTextString = "申请日期：" + DateUtils.convertDateFormat(approvalBean.getStime()
                            , "yyyy-MM-dd", "yyyy/MM/dd");
                    stroeTextString = "借调门店：" + approvalBean.getSstorename();
                    staffTextString = "借调人员：" + approvalBean.getSwusername();
                }else{
                    nameTextString = "跨店调班申请";
                    leaveDayTextString = "申请日期：" + DateUtils.convertDateFormat(approvalBean.getStime()
                            , "yyyy-MM-dd", "yyyy/MM/dd");
                    stroeTextString = "发起借调门店：" + approvalBean.getStorename();
                    staffTextString = "借调人员：" + approvalBean.getSwusername();
                }
            }
        } else if (approvalBean.getType() == 11) {
            nameTextString =  approvalBean.getUsername()+"的手机更换申请";
            stroeTextString = "申请门店：" + approvalBean.getStorename();
            leaveDayTextString = "申请日期：" + DateUtils.convertDateFormat(approvalBean.getStime()
                            , "yyyy-MM-dd", "yyyy/MM/dd");
        }else if (approvalBean.getType() == 12) {
            // For type 12, atype 1 produces the resignation texts. Any other atype produces
            // store-transfer texts that share a title and date line, with a store line that
            // depends on viewMode.
            if (approvalBean.getAtype() == 1) {
                nameTextString = approvalBean.getUsername() + "的离职申请";
                stroeTextString = "申请门店：" + approvalBean.getSstorename();
                leaveDayTextString = "申请日期：" + DateUtils.convertDateFormat(approvalBean.getStime()
                        , "yyyy-MM-dd", "yyyy/MM/dd");
            } else {
                if (viewMode == 1) {
                    nameTextString = approvalBean.getUsername() + "的调店申请";
                    stroeTextString = "调入门店：" + approvalBean.getStorename();
                    leaveDayTextString = "申请日期：" + DateUtils.convertDateFormat(approvalBean.getStime()
                            , "yyyy-MM-dd", "yyyy/MM/dd");
                } else {
                    nameTextString = approvalBean.getUsername() + "的调店申请";
                    stroeTextString = "发起借调门店：" + approvalBean.getSstorename();
                    leaveDayTextString = "申请日期：" + DateUtils.convertDateFormat(approvalBean.getStime()
                            , "yyyy-MM-dd", "yyyy/MM/dd");
                }
            }

        }else if (approvalBean.getType() == 13){
            nameTextString = viewMode == 1? approvalBean.getUsername() + "人脸信息采集审批" : approvalBean.getUsername() + "人脸信息采集申请";
            stroeTextString = "申请门店：" + approvalBean.getStorename();
            leaveDayTextString = "申请日期：" + DateUtils.convertDateFormat(approvalBean.getStime()
                            , "yyyy-MM-dd", "yyyy/MM/dd");
        }

        // This is the colour used when the status matches none of the listed values; in that case
        // the label text stays empty.
        int color = Color.parseColor("#4F8CED");

        String text = "";
        // Statuses -3, -2, -1 and 0 each get their own colour, while 1, 2 and 3 share one colour
        // but keep different texts.
        if (approvalBean.getStatus() == -3) {
            //已作废
            color = Color.parseColor("#666666");
            text = "已作废";
        } else if (approvalBean.getStatus() == -2) {
            //已撤销
            color = Color.parseColor("#A7A7A7");
            text = "已撤销";
        } else if (approvalBean.getStatus() == -1) {
            //已驳回
            color = Color.parseColor("#FFB73E");
            text = "已驳回";
        } else if (approvalBean.getStatus() == 0) {
            //未审核
            color = Color.parseColor("#508CEE");
            text = "未审核";
        } else if (approvalBean.getStatus() == 1) {
            //已审核
            color = Color.parseColor("#FB5563");
            text = "已审核";
        } else if (approvalBean.getStatus() == 2) {
            //已确认
            color = Color.parseColor("#FB5563");
            text = "已确认";
        }  else if (approvalBean.getStatus() == 3) {
            //已执行
            color = Color.parseColor("#FB5563");
            text = "已执行";
        }


        holder.setText2(R.id.nameTextView, "" + nameTextString);
        holder.setText2(R.id.storeNameTextView,stroeTextString);
        holder.setText2(R.id.leaveDayTextView,leaveDayTextString);
        // The fourth line is hidden when its text is blank, so only type 10 rows and cross-store
        // type 9 rows show it. Setting the visibility on every bind keeps a recycled row from
        // showing a line its new bean doesn't use.
        if (StringUtils2.isBlank((CharSequence) staffTextString)) {
            holder.setVisible(R.id.staffTextView, false);
        } else {
            holder.setVisible(R.id.staffTextView, true);
            holder.setText2(R.id.staffTextView, staffTextString);
        }

        // The label's colour and text are set separately, and both are set on every bind,
        // including the empty text for an unknown status.
        LabelView labelView = (LabelView) holder.findView(R.id.approView);
        labelView.setBgColor(color);
        labelView.setText(text);
    }

}
