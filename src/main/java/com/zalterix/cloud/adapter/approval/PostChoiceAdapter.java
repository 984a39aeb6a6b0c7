/*
 * Lists post choices, each with a name and a check box whose state mirrors the bean's checked
 * flag. Tapping the box reports the row position through PostClickListener, which reads the
 * package-private listener field.
 */
package com.zalterix.cloud.adapter.approval;

import android.content.Context;
import android.widget.CheckBox;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.attendance.approval.PostBean;

import java.util.List;

public class PostChoiceAdapter extends BaseRecyclerAdapter<PostBean> {

    PostChoiceListener listener;

    public PostChoiceAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, List<PostBean> datas, int position) {

        PostBean postBean = datas.get(position);
        holder.setText2(R.id.postTextView, postBean.getName());
        // An OnClickListener is attached rather than a checked-change listener, so the setChecked
        // call above never reports a selection while binding.
        CheckBox checkBox = (CheckBox) holder.findView(R.id.choiceBox);
        checkBox.setChecked(postBean.isChecked());
        checkBox.setOnClickListener(PostClickListener.create(this, position));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_choose_post_layout;
    }

    public void setListener(PostChoiceListener listener) {
        this.listener = listener;
    }

    public interface PostChoiceListener {
        void onSelect(int position);
    }
}
