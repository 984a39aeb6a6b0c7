/*
 * Backs a plain list of goods in an expenditure, with one row per item showing name, price, unit
 * and quantity. Rows are inflated once and then reused, with a holder stored as the view tag so
 * the four text views are looked up only at inflation.
 */
package com.zalterix.cloud.store.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.bean.store.ExpenditureDetailsBean;
import com.zalterix.cloud.utils.CommonUtils;

import java.util.List;

public class GoodsExpenditureAdapter extends BaseAdapter{
    private Context context;
    private LayoutInflater inflater;
    private List<ExpenditureDetailsBean.GoodsInfo> goods;

    public GoodsExpenditureAdapter(Context context, List<ExpenditureDetailsBean.GoodsInfo> goods){
        this.context=context;
        this.goods=goods;
        // The inflater is built once here from the given context and reused by every getView call.
        inflater=LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        // A null goods list makes this throw, so callers must pass a list, which may be empty for
        // no rows.
        return goods.size();
    }

    @Override
    public Object getItem(int i) {
        return goods.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        ExpenditureHolder expenditureHolder=null;
        // A null convertView means a fresh row, which is inflated and gets its four text views
        // cached in a new holder; otherwise the holder is read back from the tag.
        if (convertView==null){
            convertView=inflater.inflate(R.layout.item_expenditure_layout,null);
            expenditureHolder=new ExpenditureHolder();

            expenditureHolder.nameView=(TextView)convertView.findViewById(R.id.itemNameTextView);
            expenditureHolder.priceView=(TextView)convertView.findViewById(R.id.itemPriceTextView);
            expenditureHolder.unitView=(TextView)convertView.findViewById(R.id.itemUnitTextView);
            expenditureHolder.numView=(TextView)convertView.findViewById(R.id.itemNumTextView);

            convertView.setTag(expenditureHolder);
        }else {
            expenditureHolder=(ExpenditureHolder)convertView.getTag();
        }
        ExpenditureDetailsBean.GoodsInfo info=goods.get(i);
        expenditureHolder.nameView.setText(info.getProdname());
        // The price is prefixed with the yuan sign and the quantity below with an X; for example,
        // amount 3 shows X3.
        expenditureHolder.priceView.setText("￥"+ CommonUtils.formatMoney(info.getPrice()));
        expenditureHolder.unitView.setText(info.getUnit());
        expenditureHolder.numView.setText("X"+info.getAmount());
        return convertView;
    }

    /**
     * Declared static so it holds no reference to the adapter; it only caches one row's views.
     */
    private static class ExpenditureHolder{
        private TextView nameView;
        private TextView priceView;
        private TextView unitView;
        private TextView numView;
    }
}
