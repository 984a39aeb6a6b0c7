/*
 * Feeds a list view with store employees, one row per EmployeeOfStoreBean showing avatar, name,
 * mobile number and position name. getView reuses recycled rows through a holder stored on the
 * view's tag and sets every field on each call, so no value from an earlier item survives. The
 * avatar is handed to ImageUtils with the head icon drawable in both trailing arguments.
 * CommonUtils turns the bean's position code into a display name. getMembers exposes the same list
 * the adapter reads from.
 */
package com.zalterix.cloud.adapter.employee;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.bean.employee.EmployeeOfStoreBean;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.ImageUtils;
import com.zalterix.cloud.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class AreaMemberAdapter extends BaseAdapter {

    private Context context;
    private List<EmployeeOfStoreBean> members;
    private LayoutInflater inflater;

    public AreaMemberAdapter(Context context, List<EmployeeOfStoreBean> members) {
        this.context = context;
        this.members = members;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The list must be non-null by the time a count is asked for; only getMembers replaces a
        // null list.
        return members.size();
    }

    @Override
    public Object getItem(int i) {
        return members.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        MemberViewHolder holder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.item_area_employee_layout, null);
            holder = new MemberViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (MemberViewHolder) view.getTag();
        }

        EmployeeOfStoreBean bean = members.get(i);
        ImageUtils.loadImage(context, bean.getAvatar(), holder.avatarView, R.drawable.icon_head, R.drawable.icon_head);
        holder.nameView.setText(bean.getUsername());
        holder.mobileView.setText(bean.getMobile());
        holder.dutiesView.setText(CommonUtils.getPositionName(bean.getPostion()));
        return view;
    }

    /**
     * Returns the adapter's own list, first creating and storing an empty one if it was null.
     * Changes made through the returned list show up in the next getCount and getView calls.
     */
    public List<EmployeeOfStoreBean> getMembers() {
        if(members == null){
            members = new ArrayList<>();
        }
        return members;
    }

    private class MemberViewHolder {

        private CircleImageView avatarView;
        private TextView nameView;
        private TextView dutiesView;
        private TextView mobileView;

        public MemberViewHolder(View view) {
            this.avatarView = (CircleImageView) view.findViewById(R.id.areaHeadView);
            this.nameView = (TextView) view.findViewById(R.id.nameTextView);
            this.dutiesView = (TextView) view.findViewById(R.id.dutiesTextView);
            this.mobileView = (TextView) view.findViewById(R.id.mobileTextView);
        }

    }
}
