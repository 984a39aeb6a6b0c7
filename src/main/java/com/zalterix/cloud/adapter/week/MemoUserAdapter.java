/*
 * Lists a MemoListBean's users by username in item_normal_week_layout, the same way
 * MemoDateAdapter lists book dates.
 */
package com.zalterix.cloud.adapter.week;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.attendance.bookmark.MemoListBean;

import java.util.List;

public class MemoUserAdapter extends BaseRecyclerAdapter<MemoListBean.UserBean> {

  public MemoUserAdapter(Context context) {
    super(context);
  }

  @Override public void convert(BaseViewHolder holder, List<MemoListBean.UserBean> list, int position) {
    //设置姓名
    holder.setText2(R.id.weekTextView, list.get(position).getUsername());
    // No click listener is attached to deleteTextView here, unlike ClerkWeekAdapter, which uses
    // the same layout.
    holder.setInvisible(R.id.deleteTextView, false);
  }

  @Override public int getLayoutId() {
    return R.layout.item_normal_week_layout;
  }
}
