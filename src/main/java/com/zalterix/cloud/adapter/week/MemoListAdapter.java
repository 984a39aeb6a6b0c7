/*
 * Shows each MemoListBean as a memo card under a fixed Chinese title. The card's date line joins
 * the book dates of its date entries with commas, and its name line does the same with its users'
 * names. Both private helpers return an empty string when their list is null or empty.
 */
package com.zalterix.cloud.adapter.week;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.attendance.bookmark.MemoListBean;

import java.util.List;

public class MemoListAdapter extends BaseRecyclerAdapter<MemoListBean> {

  public MemoListAdapter(Context context) {
    super(context);
  }

  @Override
  public void convert(BaseViewHolder holder, List<MemoListBean> list, int position) {
    MemoListBean bean = list.get(position);
    holder.setText2(R.id.dateTextView, formatDates(bean.getDates()));
    holder.setText2(R.id.nameTextView, formatUsers(bean.getUsers()));
    holder.setText2(R.id.titleTextView, "休假备忘录");
  }

  @Override
  public int getLayoutId() {
    return R.layout.item_memo_list_layout;
  }

  /**
   * 格式化时间
   */
  private String formatDates(List<MemoListBean.DateBean> dates) {
    // Traced: three entries with book dates x, y and z give "x,y,z"; a single entry gives just its
    // book date, with no trailing comma.
    String finalDate = "";
    if (dates != null && dates.size() >= 1) {
      StringBuilder builder = new StringBuilder();
      for (int i = 0; i < dates.size(); i++) {
        if (i == dates.size() - 1) {
          builder.append(dates.get(i).getBookdate());
        } else {
          builder.append(dates.get(i).getBookdate());
          builder.append(",");
        }
      }
      finalDate = builder.toString();
    }
    return finalDate;
  }

  /**
   * 格式化员工姓名
   */
  private String formatUsers(List<MemoListBean.UserBean> users) {
    // Joins names the same way formatDates joins dates; a null username is appended by
    // StringBuilder as the text "null".
    String finalName = "";
    if (users != null && users.size() >= 1) {
      StringBuilder builder = new StringBuilder();
      for (int i = 0; i < users.size(); i++) {
        if (i == users.size() - 1) {
          builder.append(users.get(i).getUsername());
        } else {
          builder.append(users.get(i).getUsername());
          builder.append(",");
        }
      }
      finalName = builder.toString();
    }
    return finalName;
  }
}
