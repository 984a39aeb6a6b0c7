/*
 * Shows each AttendanceStoreBean as a single text row in item_text_layout, using only its store
 * name.
 */
package com.zalterix.cloud.adapter.punch;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.attendance.punch.AttendanceStoreBean;

import java.util.List;

public class StoreAdapter extends BaseRecyclerAdapter <AttendanceStoreBean >{

  public StoreAdapter(Context context) {
    super(context);
  }

  @Override public void convert(BaseViewHolder holder, List<AttendanceStoreBean> list,
                                   int position) {
    // The name is bound again on every call, so a recycled row never keeps the previous store's
    // text.
    holder.setText2(R.id.nameTextView, list.get(position).getStorename());
  }

  @Override public int getLayoutId() {
    return R.layout.item_text_layout;
  }
}
