/*
 * Lists one staff punch record per row: the shift time, then the user name followed by the shift
 * time again, then two punch counts.
 */
package com.zalterix.cloud.adapter4;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.home.StoreDayKqDataBean;

import java.util.List;

public class DayKqAdapter extends BaseRecyclerAdapter<StoreDayKqDataBean.UserPunchBean> {
    public DayKqAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, List<StoreDayKqDataBean.UserPunchBean> items, int position) {
        StoreDayKqDataBean.UserPunchBean userPunchBean = items.get(position);
        holder.setText2(R.id.shiftTimeTextView, userPunchBean.getBcsj());
        holder.setText2(R.id.userNameTextView, userPunchBean.getUsername() + "   " + userPunchBean.getBcsj());
        // The two counts are joined as "<getJrydkcs>次/<getJrudkcs>次", so 2 and 4 give "2次/4次".
        holder.setText2(R.id.punchTextView, userPunchBean.getJrydkcs() + "次/" + userPunchBean.getJrudkcs() + "次");
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_day_kq_layout;
    }
}
