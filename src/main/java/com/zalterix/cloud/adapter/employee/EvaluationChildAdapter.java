/*
 * Binds one group's evaluation items into rows that show the item text, a star bar and a score
 * label, and turns star taps into stored scores. getView splits each item's ptvalue on '|' so the
 * number of stars equals the number of segments. handleRatingChange, reached through
 * EvaluationChildRatingListener, maps the chosen star back to its segment. The beans are shared
 * with EvaluationGroupAdapter, whose header totals sum these same scores.
 */
package com.zalterix.cloud.adapter.employee;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.employee.UserEvalutionActivity;
import com.zalterix.cloud.bean.employee.EvalutionItemBean;
import com.zalterix.cloud.widget.ratingbar.ZRatingBar;

import java.util.List;

public class EvaluationChildAdapter extends BaseAdapter {

    private List<EvalutionItemBean> items;
    Context context;
    private LayoutInflater inflater;
    private int position;

    public EvaluationChildAdapter(Context context, List<EvalutionItemBean> items, int position) {
        this.context = context;
        this.items = items;
        this.position = position;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ChildItemHolder childItemHolder;
        // Rows are recycled: a new layout gets a fresh holder stored as its tag, while a reused
        // view hands back its holder, so every field below must be reset on each bind.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_check_child_layout, parent, false);
            childItemHolder = new ChildItemHolder(convertView);
            convertView.setTag(childItemHolder);
        } else {
            childItemHolder = (ChildItemHolder) convertView.getTag();
        }
        EvalutionItemBean bean = items.get(position);
        childItemHolder.childView.setText(bean.getContent());
        // The plain RatingBar is the one in use, and the ZRatingBar from the same layout is
        // hidden.
        childItemHolder.ratingBar.setVisibility(View.VISIBLE);
        childItemHolder.zRatingBar.setVisibility(View.GONE);
        // Example: ptvalue "2|4|6" gives three stars, worth 2, 4 and 6 points in order.
        final String[] ptStrArray = bean.getPtvalue().split("\\|");
        childItemHolder.ratingBar.setNumStars(ptStrArray.length);
        childItemHolder.ratingBar.setStepSize(1f);
        int rating = bean.getRating();
        // A rating of 0 means not yet rated, so the bar is cleared and the prompt text is shown in
        // place of a score.
        if (rating != 0) {
            childItemHolder.ratingBar.setRating(rating);
            childItemHolder.levelView.setText(bean.getScore() + "分");
            childItemHolder.levelView.setTextColor(Color.parseColor("#FC5463"));
        } else {
            childItemHolder.ratingBar.setRating(0);
            childItemHolder.levelView.setText("请评价");
            childItemHolder.levelView.setTextColor(Color.parseColor("#999999"));
        }
        // The listener is replaced on every bind so that it captures this row's bean and segments,
        // not those of the item the recycled view showed before.
        childItemHolder.ratingBar.setOnRatingBarChangeListener(EvaluationChildRatingListener.create(this,ptStrArray, bean, childItemHolder));
        return convertView;
    }

    // Stores the score of the chosen star and refreshes the activity's total
    static void handleRatingChange(EvaluationChildAdapter adapter, String[] ptValues, EvalutionItemBean bean, ChildItemHolder holder, RatingBar ratingBar, float rating, boolean fromUser) {
        // Only user taps count, because the setRating calls in getView also fire the listener,
        // with fromUser false, and must not overwrite the bean.
        if (fromUser) {
            // Stars map to segments counting from one: with "2|4|6", a rating of 2 reads index 1
            // and scores 4, and a rating of 0 scores 0.
            int score = rating > 0 ? Integer.parseInt(ptValues[(int) (rating - 1)]) : 0;
            bean.setRating((int) rating);
            bean.setScore(score);
            holder.levelView.setText(bean.getScore() + "分");
            holder.levelView.setTextColor(Color.parseColor("#FC5463"));
            ((UserEvalutionActivity) adapter.context).updateTotalScore();
        }
    }

    class ChildItemHolder {

        private TextView childView;
        private ZRatingBar zRatingBar;
        private TextView levelView;
        private RatingBar ratingBar;

        public ChildItemHolder(View itemView) {
            childView = (TextView) itemView.findViewById(R.id.checkChildView);
            zRatingBar = (ZRatingBar) itemView.findViewById(R.id.checkRatingBar);
            levelView = (TextView) itemView.findViewById(R.id.levelTextView);
            ratingBar = (RatingBar) itemView.findViewById(R.id.ratingBar);

        }
    }

}
