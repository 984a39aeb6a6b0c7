/*
 * Single-text list of scheduling rule entries. Rows with datetype 1 show their value converted by
 * `CommonUtils.getWeekdaysText`, and all other rows show their date name. Two private helpers work
 * on a whole entry list: one joins the names of datetype 2 entries with commas, the other tests
 * whether any entry has a given datetype.
 */
package com.zalterix.cloud.scheduling.adapter;

import android.content.Context;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;
import com.zalterix.cloud.utils.CommonUtils;

import java.util.List;

/**
 * Description：日期列表的适配器，datetype为1时按星期显示value，否则显示日期名称
 */

public class NoResetDateAdapter extends BaseRecyclerAdapter<SchedulingRuleBean.TechnicalBean> {

    public NoResetDateAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_noreset_date_layout;
    }

    @Override
    public void convert(BaseViewHolder holder, List<SchedulingRuleBean.TechnicalBean> entries, int position) {

        SchedulingRuleBean.TechnicalBean technicalBean = entries.get(position);
        if (technicalBean.getDatetype() == 1){
            holder.setText2(R.id.valueTextView, CommonUtils.getWeekdaysText(technicalBean.getValue()));
        }else {
            holder.setText2(R.id.valueTextView, technicalBean.getDatename());
        }
    }

    /**
     * 将datetype为2的条目名称以逗号拼接
     */
    private String joinDateNames(List<SchedulingRuleBean.TechnicalBean> entries) {

        // Keeps only datetype 2 entries through `TechnicalTypePredicate`. Because that predicate
        // is a raw type, the call chain yields an erased result that must be cast back to a typed
        // list.
        List<SchedulingRuleBean.TechnicalBean> data =
                (List<SchedulingRuleBean.TechnicalBean>) Stream.of(entries).filter(TechnicalTypePredicate.getInstance()).collect(Collectors.toList());

        StringBuilder names = new StringBuilder();
        // Example: names A, B and C join to "A,B,C". A comma follows every name except the last,
        // and an empty filtered list gives an empty string.
        for (int i = 0, length = data.size(); i < length; i++) {
            if (i == data.size() - 1)
                names.append(data.get(i).getDatename());
            else {
                names.append(data.get(i).getDatename());
                names.append(",");
            }
        }
        return names.toString();
    }

    /**
     * Returns true at the first entry whose datetype equals `type`. An empty list, or no match,
     * gives false.
     */
    private boolean hasDateType(List<SchedulingRuleBean.TechnicalBean> entries, int type){
        boolean hasRepeat = false;
        for (SchedulingRuleBean.TechnicalBean bean : entries){
            if (bean.getDatetype() == type){
                hasRepeat = true;
                break;
            }
        }
        return hasRepeat;
    }
}
