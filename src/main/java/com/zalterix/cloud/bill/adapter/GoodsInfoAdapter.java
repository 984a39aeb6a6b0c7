/*
 * Recycler adapter listing goods that can be added to a bill; each row shows name, price, unit and
 * minimum order count, with only an add button active. A tap reaches addGoods through
 * GoodsAddClickListener. It looks the product up in GoodsInfoRepository by produid, raises or
 * saves it, then asks the host BillGoodsListActivity to refresh its cart count.
 */
package com.zalterix.cloud.bill.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.bill.BillGoodsListActivity;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.bill.GoodsInfoBean;
import com.zalterix.cloud.session.GoodsInfoRepository;
import com.zalterix.cloud.utils.CommonUtils;

import java.util.List;

public class GoodsInfoAdapter extends BaseRecyclerAdapter<GoodsInfoBean> {

    public GoodsInfoAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_goods_bill_layout;
    }

    @Override
    public void convert(BaseViewHolder holder, List<GoodsInfoBean> list, int position) {
        GoodsInfoBean goodsInfoBean = list.get(position);
        ImageButton reduceButton = (ImageButton) holder.findView(R.id.reduceButton);
        ImageButton addButton = (ImageButton) holder.findView(R.id.addButton);
        EditText numEditText = (EditText) holder.findView(R.id.numEditText);

        holder.setText2(R.id.goodsNameTextView,goodsInfoBean.getProdname());
        holder.setText2(R.id.goodsPriceTextView,"￥" + CommonUtils.formatMoney(goodsInfoBean.getTranprice()));
        holder.setText2(R.id.goodsUnitTextView,goodsInfoBean.getUnit());
        holder.setText2(R.id.goodsNumTextView,Html.fromHtml("最小报货数：<font color=\"#FC5664\">" + goodsInfoBean.getBookmin()+"</front>"));

        // The minus button and quantity field are hidden, so these rows can only add.
        reduceButton.setVisibility(View.GONE);
        numEditText.setVisibility(View.GONE);

        // Each bind resets the bean's amount to its minimum, so the first add saves that amount;
        // example: bookmin 3 saves 3, and a second tap stores 4.
        goodsInfoBean.setAmount(goodsInfoBean.getBookmin());

        addButton.setOnClickListener(GoodsAddClickListener.create(this, goodsInfoBean));
    }

    void addGoods(GoodsInfoBean goodsInfo) {
        GoodsInfoBean goodsInfoBean = GoodsInfoRepository.getGoodsInfoByProduid(goodsInfo.getProduid()); //查询货物信息
        if (goodsInfoBean != null) { //货物已添加
            int amount = goodsInfoBean.getAmount();
            goodsInfoBean.setAmount(amount + 1);
            GoodsInfoRepository.updateGoodsInfo(goodsInfoBean);
        } else { //新增
            GoodsInfoRepository.saveGoodsInfo(goodsInfo);
        }

        // The context must be a BillGoodsListActivity, or this cast fails.
        BillGoodsListActivity assistant = (BillGoodsListActivity) context;
        assistant.refreshCartCount();
    }
}
