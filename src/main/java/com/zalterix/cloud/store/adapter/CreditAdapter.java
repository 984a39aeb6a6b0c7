/*
 * Binds credit records to rows of a recycler list, each showing the record date, the spent and
 * added amounts and the balance on alternating background colors. Text colors and the background
 * are set on every bind because row holders are reused.
 */
package com.zalterix.cloud.store.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.store.CreditBean;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.DateUtils;

import java.util.List;

public class CreditAdapter extends BaseRecyclerAdapter<CreditBean> {

    public CreditAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, final List<CreditBean> datas, final int position) {
        CreditBean creditBean=datas.get(position);

        LinearLayout rootLayout=holder.findView(R.id.rootLayout);

        ImageView creditArrowView=holder.findView(R.id.creditArrowView);
        // Colors are reset on each bind so a reused row never keeps another row's styling, and the
        // balance column gets its own accent color.
        holder.setTextColor(R.id.dateTextView, Color.parseColor("#333333"));
        holder.setTextColor(R.id.expendTextView, Color.parseColor("#333333"));
        holder.setTextColor(R.id.incomeTextView, Color.parseColor("#333333"));
        holder.setTextColor(R.id.balanceTextView, Color.parseColor("#FC5463"));

        // Converts the stored timestamp, which includes the time of day, to a year/month/day form
        // with slashes; the source string must match the first pattern.
        holder.setText2(R.id.dateTextView, DateUtils.convertDateFormat(creditBean.getRdate(),"yyyy-MM-dd HH:mm:ss","yyyy/MM/dd"));
        holder.setText2(R.id.expendTextView, CommonUtils.formatMoney(creditBean.getMinmoney()));
        holder.setText2(R.id.incomeTextView, CommonUtils.formatMoney(creditBean.getAddmoney()));
        holder.setText2(R.id.balanceTextView, CommonUtils.formatMoney(creditBean.getBalance()));
        // Even positions get the grey tint and odd positions get white, giving striped rows that
        // start grey at position 0.
        if (position % 2 == 0) {
            rootLayout.setBackgroundColor(Color.parseColor("#F1F2F6"));
        } else {
            rootLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        // The arrow is made visible on every row.
        creditArrowView.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_credit_list_layout;
    }
}
