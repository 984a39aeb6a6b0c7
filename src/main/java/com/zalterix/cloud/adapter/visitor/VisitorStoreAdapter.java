/*
 * Feeds a ListView with visitor records: each row shows the check name, the score with one decimal
 * place, and the sign-in time cut down to its date. Rows are recycled through a holder kept in the
 * view's tag.
 */
package com.zalterix.cloud.adapter.visitor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.bean.visitor.VisitorStoreInfoBean;
import com.zalterix.cloud.utils.DateUtils;

import java.text.DecimalFormat;
import java.util.List;

public class VisitorStoreAdapter extends BaseAdapter {

    private List<VisitorStoreInfoBean> visitors;

    public VisitorStoreAdapter(List<VisitorStoreInfoBean> visitors) {
        this.visitors = visitors;
    }

    @Override
    public int getCount() {
        // The list must be non-null; it is used directly, with no copy.
        return visitors.size();
    }

    @Override
    public Object getItem(int position) {
        return visitors.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        VisitorHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_visitor_store_layout, null);
            holder = new VisitorHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (VisitorHolder) convertView.getTag();
        }

        final VisitorStoreInfoBean bean = visitors.get(position);

        holder.nameView.setText(bean.getCheckname());
        // The pattern "#0.0" always prints one integer digit and exactly one decimal place. For
        // example, 7 becomes "7.0", 0.5 becomes "0.5" and 8.46 becomes "8.5".
        holder.scoreView.setText(new DecimalFormat("#0.0").format(bean.getScore()));
        // Expects a sign-in time in "yyyy-MM-dd HH:mm:ss" form and shows only the date part, in
        // "yyyy/MM/dd" form.
        holder.timeView.setText(
                DateUtils.convertDateFormat(
                        bean.getSignintime()
                        , "yyyy-MM-dd HH:mm:ss"
                        , "yyyy/MM/dd")
        );

        return convertView;
    }

    /**
     * Looks up all three text views once, when the row is first inflated.
     */
    private static class VisitorHolder {
        private TextView nameView;
        private TextView scoreView;
        private TextView timeView;

        public VisitorHolder(View convertView) {
            nameView = (TextView) convertView.findViewById(R.id.nameTextView);
            timeView = (TextView) convertView.findViewById(R.id.timeTextView);
            scoreView = (TextView) convertView.findViewById(R.id.scoreTextView);
        }
    }
}
