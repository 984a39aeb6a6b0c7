/*
 * Shows each area's sales as a progress bar comparing money with smoney, along with the area name
 * and the money scaled into 千, 万 or 亿 units. convert first expresses money as a percentage of
 * smoney. From that it decides which value is the progress, which is the max, and what the colours
 * are. It then sizes the bar width from the screen width and columnCount, and finally formats the
 * amount.
 */
package com.zalterix.cloud.adapter4;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.home.AreaSaleDetailBean;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.ScreenUtils;
import com.zalterix.cloud.widget.ZProgressBar;

import java.math.BigDecimal;
import java.util.List;

/**
 * 区域销售额详情列表展示
 */

public class AreaSaleBarAdapter extends BaseRecyclerAdapter<AreaSaleDetailBean.AreaBean> {


    /**
     * Divides the usable width in every width formula, so it must not be zero; integer division by
     * zero throws.
     */
    private int columnCount;

    public AreaSaleBarAdapter(Context ctx, int columnCount) {
        super(ctx);
        this.columnCount = columnCount;
    }

    @Override
    public void convert(BaseViewHolder holder, List<AreaSaleDetailBean.AreaBean> items, int position) {
        ZProgressBar progressBar = (ZProgressBar) holder.findView(R.id.progressBar);
        ViewGroup.LayoutParams params = progressBar.getLayoutParams();
        AreaSaleDetailBean.AreaBean bean = items.get(position);
        double money = bean.getMoney();
        double smoney = bean.getSmoney();
        double percent;
        // When smoney is zero the ratio is undefined, so percent is set to 0 if money is also zero
        // and to 100 otherwise.
        if (smoney == 0) {
            percent = money == 0 ? 0 : 100;
        } else {
            percent = (money / smoney) * 100;
        }
        // This branch takes every percent below 120, and the next one takes 120 and above.
        if (percent <= 100 || percent < 120) {//正常显示progress
            // When smoney is zero and money is positive, the values swap roles. For example, money
            // 500 gives a progress of 0 out of a max of 500, with the colours exchanged.
            if (smoney == 0 && money > 0) {
                progressBar.setProgress((int) smoney);
                progressBar.setMax((int) money);
                progressBar.setProgressColor(Color.parseColor("#508CEE"));
                progressBar.setDefBackgroundColor(Color.parseColor("#FF6D91"));
            } else {
                // For example, money 800 against smoney 1000 is 80 percent, giving a progress of
                // 800 out of a max of 1000.
                progressBar.setProgress((int) money);
                progressBar.setMax((int) smoney);
                progressBar.setProgressColor(Color.parseColor("#FF6D91"));
                progressBar.setDefBackgroundColor(Color.parseColor("#508CEE"));
            }
            // With a screen width of 1080 and columnCount 3, the integer step (1080-35)/3 gives
            // 348. Doubled that is 696, so the width is 1080-696=384, less 30dp in pixels.
            params.width = (ScreenUtils.getScreenWidth(context)-(ScreenUtils.getScreenWidth(context)-35)/columnCount*2)-ScreenUtils.dpToPx(context,30);
        } else if (percent >= 120) {//设置progress，超额显示设置底色
            // At 120 percent or more the values swap roles. For example, money 1500 and smoney
            // 1000 give a progress of 1000 out of a max of 1500, with the colours exchanged.
            progressBar.setProgress((int) smoney);
            progressBar.setMax((int) money);
            progressBar.setProgressColor(Color.parseColor("#508CEE"));
            progressBar.setDefBackgroundColor(Color.parseColor("#FF6D91"));
            // The integer division runs before the 1.5 factor and the result is truncated to int.
            // With width 1080 and 3 columns, 348*1.5=522, so the width is 1080-522=558, less 10dp.
            params.width = (int) (ScreenUtils.getScreenWidth(context)-((ScreenUtils.getScreenWidth(context)-35)/columnCount*1.5)-ScreenUtils.dpToPx(context,10));
        } else {
            progressBar.setProgress((int) smoney);
            progressBar.setMax((int) money);
            params.width = (ScreenUtils.getScreenWidth(context)-(ScreenUtils.getScreenWidth(context)-35)/columnCount)-ScreenUtils.dpToPx(context,20);
        }
        progressBar.setLayoutParams(params);
        holder.setText2(R.id.aresNameTextView, bean.getAreaname());
        int unit;
        String yuanUnit;
        // The unit depends on money. For example, 25000 falls in the second band and becomes 2.50
        // with "万", while 8000 becomes 8.00 with "千".
        if (money < 10000) {
            unit = 1000;
            yuanUnit = "千";
        } else if (money < 10000000) {
            unit = 10000;
            yuanUnit = "万";
        } else {
            unit = 100000000;
            yuanUnit = "亿";
        }
        // The BigDecimal division keeps two decimals with ROUND_HALF_DOWN, so 12345 divided by
        // 10000 gives 1.23 before formatMoney runs.
        holder.setText2(R.id.moneyTextView, CommonUtils.formatMoney(new BigDecimal(money).divide(new BigDecimal(unit), 2, BigDecimal.ROUND_HALF_DOWN).doubleValue()) + yuanUnit);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_sales_detail_bar_layout;
    }
}
