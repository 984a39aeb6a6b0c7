/*
 * Binds stored-value detail records to striped rows of the credit list layout, showing the date,
 * the spent and added amounts and the balance. It matches the credit list binding except for the
 * input date pattern and not setting the arrow's visibility.
 */
package com.zalterix.cloud.store.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.store.StoredValueDetailBean;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.DateUtils;

import java.util.List;

public class StoredValueDetailAdapter extends BaseRecyclerAdapter<StoredValueDetailBean> {


    public StoredValueDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, final List<StoredValueDetailBean> datas, final int position) {
        StoredValueDetailBean storedValueDetailBean = datas.get(position);

        LinearLayout rootLayout = holder.findView(R.id.rootLayout);

        // Colors are set on every bind so a reused row never keeps another row's styling, with the
        // balance in its own accent color.
        holder.setTextColor(R.id.dateTextView, Color.parseColor("#333333"));
        holder.setTextColor(R.id.expendTextView, Color.parseColor("#333333"));
        holder.setTextColor(R.id.incomeTextView, Color.parseColor("#333333"));
        holder.setTextColor(R.id.balanceTextView, Color.parseColor("#FC5463"));

        // The date arrives here as eight digits with no separators and is shown as year, month and
        // day joined by slashes.
        holder.setText2(R.id.dateTextView, DateUtils.convertDateFormat(storedValueDetailBean.getRdate(),"yyyyMMdd","yyyy/MM/dd"));
        holder.setText2(R.id.expendTextView, CommonUtils.formatMoney(storedValueDetailBean.getMinmoney()));
        holder.setText2(R.id.incomeTextView, CommonUtils.formatMoney(storedValueDetailBean.getAddmoney()));
        holder.setText2(R.id.balanceTextView, CommonUtils.formatMoney(storedValueDetailBean.getBalance()));
        // Even positions are grey and odd ones white, so row 0 is grey.
        if (position % 2 == 0) {
            rootLayout.setBackgroundColor(Color.parseColor("#F1F2F6"));
        } else {
            rootLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_credit_list_layout;
    }

}
