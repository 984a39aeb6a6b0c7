/*
 * Binds one store per row: its name, a progress bar comparing money with smoney, and money scaled
 * to thousands, ten-thousands or hundred-millions with a unit suffix. The bar's width is worked
 * out again on each bind from the screen width and the constructor's column count.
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

public class StoreSaleBarAdapter extends BaseRecyclerAdapter<AreaSaleDetailBean.StoresBean> {


    /**
     * Divisor in the width formulas; it must not be zero, since integer division by zero throws.
     */
    private int columnCount;

    public StoreSaleBarAdapter(Context context, int columnCount) {
        super(context);
        this.columnCount = columnCount;
    }

    @Override
    public void convert(BaseViewHolder holder, List<AreaSaleDetailBean.StoresBean> items, int position) {
        ZProgressBar progressBar = (ZProgressBar) holder.findView(R.id.progressBar);

        ViewGroup.LayoutParams layoutParams = progressBar.getLayoutParams();
        AreaSaleDetailBean.StoresBean storesBean = items.get(position);
        double money = storesBean.getMoney();
        double smoney = storesBean.getSmoney();

        // An smoney of 0 would divide by zero, so it gives 0 when money is also 0 and 100
        // otherwise; money 8000 with smoney 10000 gives 80.
        double percent;
        if (smoney == 0) {
            if (money == 0) {
                percent = 0;
            } else {
                percent = 100;
            }
        }else{
            percent = (money / smoney) * 100;
        }
        // This branch takes every percent below 120.
        if ((percent <= 100) || (percent < 120)) {
            // With smoney 0 and money above 0 the bar shows 0 out of money, and the two colors
            // swap places.
            if (smoney == 0 && money > 0) {
                progressBar.setProgress((int) smoney);
                progressBar.setMax((int) money);
                progressBar.setProgressColor(Color.parseColor("#508CEE"));
                progressBar.setDefBackgroundColor(Color.parseColor("#FF6D91"));
            } else {
                progressBar.setProgress((int) money);
                progressBar.setMax((int) smoney);
                progressBar.setProgressColor(Color.parseColor("#FF6D91"));
                progressBar.setDefBackgroundColor(Color.parseColor("#508CEE"));
            }
            // Integer arithmetic: on a 1080 px screen with columnCount 4, (1080 - 35) / 4 is 261,
            // times 2 is 522, leaving 558 px minus 30 dp in pixels.
            layoutParams.width = ScreenUtils.getScreenWidth(context) - (ScreenUtils.getScreenWidth(context) - 35) / columnCount * 2 - ScreenUtils.dpToPx(context, 30);
        } else if (percent >= 120) {
            progressBar.setProgress((int) smoney);
            progressBar.setMax((int) money);
            progressBar.setProgressColor(Color.parseColor("#508CEE"));
            progressBar.setDefBackgroundColor(Color.parseColor("#FF6D91"));
            layoutParams.width = (int) (ScreenUtils.getScreenWidth(context) - (ScreenUtils.getScreenWidth(context) - 35) / columnCount * 1.5 - ScreenUtils.dpToPx(context, 10));
        } else {
            progressBar.setProgress((int) smoney);
            progressBar.setMax((int) money);
            layoutParams.width = ScreenUtils.getScreenWidth(context) - (ScreenUtils.getScreenWidth(context) - 35) / columnCount - ScreenUtils.dpToPx(context, 20);
        }
        progressBar.setLayoutParams(layoutParams);
        holder.setText2(R.id.aresNameTextView, storesBean.getStorename());
        int divideNum;
        String unit;
        // 8500 is divided by 1000 to 8.50 with 千, and 250000 by 10000 to 25.00 with 万; 10000000 or
        // more is divided by 100000000 with 亿. The division keeps two decimals, rounding half
        // down.
        if (money < 10000) {
            divideNum = 1000;
            unit = "千";
        } else if (money < 10000000) {
            divideNum = 10000;
            unit = "万";
        } else {
            divideNum = 100000000;
            unit = "亿";
        }
        holder.setText2(R.id.moneyTextView, CommonUtils.formatMoney(new BigDecimal(money).divide(new BigDecimal(divideNum), 2, BigDecimal.ROUND_HALF_DOWN).doubleValue()) + unit);
        holder.setVisible(R.id.arrowImageView, true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_sales_detail_bar_layout;
    }
}
