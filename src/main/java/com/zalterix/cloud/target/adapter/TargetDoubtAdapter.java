/*
 * Fills one recycler row per target-dispute entry with a title built from place, month and target
 * kind, the person who raised it, and the date it was raised. The target kind comes from the type
 * given at construction, not from each entry.
 */
package com.zalterix.cloud.target.adapter;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.target.TargetDoubtBean;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.List;

/**
 * package:com.zalterix.cloud.target.adapter
 * describe:目标疑义data适配器
 */
public class TargetDoubtAdapter extends BaseRecyclerAdapter<TargetDoubtBean> {

    /**
     * Chosen once for the whole list: 1 labels every title as a sales target, and any other value
     * labels it as a member target.
     */
    private int type;

    public TargetDoubtAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, List<TargetDoubtBean> list, int position) {

        TargetDoubtBean targetDoubtListBeans = list.get(position);
        StringBuffer sf = new StringBuffer();
        // Uses the store name when the area name is blank. For example, a blank area name, store
        // "S1", month 5 and type 1 give "S1  5月销售目标".
        sf.append(StringUtils2.isBlank((CharSequence) targetDoubtListBeans.getAreaname()) ? targetDoubtListBeans.getStorename() : targetDoubtListBeans.getAreaname()).append("  ").append(targetDoubtListBeans.getMonth()).append("月");
        if (type == 1) {
            sf.append("销售目标");
        } else {
            sf.append("会员目标");
        }
        baseViewHolder.setText2(R.id.titleTextView, sf.toString());

        baseViewHolder.setText2(R.id.suserTextView, "提出人：" + targetDoubtListBeans.getSusername());
        // stime is expected in yyyy-MM-dd HH:mm:ss and is passed to DateUtils to be shown as
        // yyyy/MM/dd.
        baseViewHolder.setText2(R.id.timeTextView, "提出时间：" + DateUtils.convertDateFormat(targetDoubtListBeans.getStime(), "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_target_doubt_list_layout;
    }
}
