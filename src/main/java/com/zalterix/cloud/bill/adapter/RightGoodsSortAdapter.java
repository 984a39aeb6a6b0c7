/*
 * Recycler adapter for a two-level category view: each row shows a parent category name above a
 * three-column grid of its children. The children come from filtering the constructor's full list
 * by the row's prodclassuid. Taps on a parent name reach goodsClickListener through
 * SortClickListener, and taps on a child reach childClickListener through ItemClickListener.
 * Either tap is dropped while its listener is unset.
 */
package com.zalterix.cloud.bill.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.bill.GoodsSortBean;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.widget.recyclerView.decoration.FullyGridLayoutManager;

import java.util.List;

public class RightGoodsSortAdapter extends BaseRecyclerAdapter<GoodsSortBean>{

    /**
     * The full category list, used here only as the source for each row's children.
     */
    private List<GoodsSortBean> sortList;

    /**
     * Read by ItemClickListener when a child is tapped; may be null.
     */
    OnChildSortClickListener childClickListener;

    /**
     * Read by SortClickListener when a parent name is tapped; may be null.
     */
    OnGoodsClickListener goodsClickListener;

    public RightGoodsSortAdapter(Context context,List<GoodsSortBean> list) {
        super(context);
        this.sortList = list;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_right_goods_sort_layout;
    }

    @Override
    public void convert(final BaseViewHolder holder, final List<GoodsSortBean> list, int position) {
        final GoodsSortBean bean = list.get(position);
        holder.setText2(R.id.nameTextView,bean.getClassname());

        RecyclerView recyclerView = (RecyclerView) holder.findView(R.id.recyclerView);
        // A new layout manager and child adapter are built on every bind, so a reused row gets a
        // fresh grid for its current parent.
        recyclerView.setLayoutManager(new FullyGridLayoutManager(context, 3));

        final List<GoodsSortBean> sortSetList = CommonUtils.filterByParent(sortList, bean.getProdclassuid());

        GoodsSortTextAdapter childSortAdapter = new GoodsSortTextAdapter(context);
        recyclerView.setAdapter(childSortAdapter);
        childSortAdapter.addAll(sortSetList);
        childSortAdapter.setOnItemClickListener(ItemClickListener.create(this, sortSetList));


        holder.setOnClickListener(R.id.nameTextView, SortClickListener.create(this, bean));
    }

    public interface OnChildSortClickListener {
        void onChildSortClick(List<GoodsSortBean> list, int position);
    }

    public interface OnGoodsClickListener{
        void onGoodsClick(GoodsSortBean bean);
    }

    public void setChildClickListener(OnChildSortClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }

    public void setGoodsClickListener(OnGoodsClickListener goodsClickListener) {
        this.goodsClickListener = goodsClickListener;
    }
}
