/*
 * Shows rating items as recycler rows with a content label, a star bar and a description line.
 * Each bind creates a listener that maps a star value to one of five text-and-point pairs in the
 * bean. It writes the rating and score back into that bean, so the bean list carries the answers.
 * Convert then restores the saved rating and replays the listener once.
 */
package com.zalterix.cloud.adapter.employee;

import android.content.Context;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.employee.InteractionBean;
import com.zalterix.cloud.widget.RatingBar;

import java.util.List;

public class InteractionAdapter extends BaseRecyclerAdapter<InteractionBean> {

    public InteractionAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, List<InteractionBean> items, int position) {
        InteractionBean bean = items.get(position);
        holder.setText2(R.id.interationNameView, bean.getContent());
        final TextView descTextView = (TextView) holder.findView(R.id.descTextView);
        RatingBar statusBar = (RatingBar) holder.findView(R.id.statusBar);
        RatingBar.OnRatingChangeListener listener = new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float rating) {
                // The rating is cast to int and stored even when no branch below matches. A value
                // of 0 therefore leaves the description and score as they were.
                bean.setRating((int) rating);
                // Map the star rating to the item's description text and score
                if (rating == 1) {
                    // The scale runs from the e fields at one star to the a fields at five stars.
                    descTextView.setText(bean.getText_e());
                    bean.setScore(bean.getPt_e());
                } else if (rating == 2) {
                    descTextView.setText(bean.getText_d());
                    bean.setScore(bean.getPt_d());
                } else if (rating == 3) {
                    descTextView.setText(bean.getText_c());
                    bean.setScore(bean.getPt_c());
                } else if (rating == 4) {
                    descTextView.setText(bean.getText_b());
                    bean.setScore(bean.getPt_b());
                } else if (rating == 5) {
                    descTextView.setText(bean.getText_a());
                    bean.setScore(bean.getPt_a());
                }
            }
        };
        statusBar.setOnRatingChangeListener(listener);
        // A reused row shows this bean's stars and text, not those of the item it showed before.
        descTextView.setText("");
        statusBar.setCountSelected(bean.getRating());
        // Replaying also rewrites the bean's score from its stored rating for any value from 1 to
        // 5.
        listener.onRatingChange(bean.getRating());
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_interation_layout;
    }
}
