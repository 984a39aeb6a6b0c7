/*
 * Lists the date entries of a MemoListBean by their book dates in item_normal_week_layout, the
 * same row layout that the delete-enabled week adapters use.
 */
package com.zalterix.cloud.adapter.week;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.attendance.bookmark.MemoListBean;

import java.util.List;

public class MemoDateAdapter extends BaseRecyclerAdapter<MemoListBean.DateBean> {

  public MemoDateAdapter(Context context) {
    super(context);
  }

  @Override public void convert(BaseViewHolder holder, List<MemoListBean.DateBean> list, int position) {
    //设置日期
    holder.setText2(R.id.weekTextView, list.get(position).getBookdate());
    // Unlike CalendarWeekAdapter and ClerkWeekAdapter, this adapter attaches no click listener to
    // deleteTextView.
    holder.setInvisible(R.id.deleteTextView, false);
  }

  @Override public int getLayoutId() {
    return R.layout.item_normal_week_layout;
  }
}
