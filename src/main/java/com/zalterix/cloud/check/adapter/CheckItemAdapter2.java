/*
 * Lists the check items of one group and lets the user grade each item with either pass/fail radio
 * buttons or stars. The choice depends on how many pipe-separated values the item's stored score
 * string holds. Every bind reloads the item from CheckDataRepository. Taps go through small
 * listener classes back into the static handlers here. These handlers either save a level and
 * score at once and ask the hosting NewCheckStoreActivity to refresh, or start ProblemDescActivity
 * for a result so the user can describe a problem.
 */
package com.zalterix.cloud.check.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.check.NewCheckStoreActivity;
import com.zalterix.cloud.activity.check.ProblemDescActivity;
import com.zalterix.cloud.bean.check.CheckItemBean;
import com.zalterix.cloud.session.CheckDataRepository;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.widget.ratingbar.ZRatingBar;

import java.util.List;

public class CheckItemAdapter2 extends BaseAdapter {
    private Context context;
    private List<CheckItemBean> items;
    private LayoutInflater inflater;
    /**
     * Index of the group these children belong to. It is used only as an extra when a problem
     * description is requested.
     */
    private int groupPosition;

    public CheckItemAdapter2(Context context, List<CheckItemBean> items, int groupPosition) {
        this.context = context;
        this.items = items;
        this.groupPosition = groupPosition;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CheckItemAdapter2.CheckItemViewHolder holder;
        if(convertView == null) {
            convertView = this.inflater.inflate(R.layout.item_check_child_layout, parent, false);
            holder = new CheckItemAdapter2.CheckItemViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CheckItemAdapter2.CheckItemViewHolder)convertView.getTag();
        }

        CheckItemBean bean = this.items.get(position);

        // The stored record, not the list bean, supplies the level, state and score string, so a
        // value saved by an earlier tap shows up when the row is bound again.
        CheckItemBean savedItem = CheckDataRepository.getCheckItemByPlanStoreAndPcu(bean.getCheckPlanid(), bean.getStoreuid(), bean.getPcuid().longValue());
        // split takes a regex, so the pipe is escaped. For example, "1|2|3|4|5" gives five entries
        // and a five-star bar, while "0|2" gives two entries and selects the pass/fail radios.
        String[] scores = savedItem.getPtvalue().split("\\|");

        int level = savedItem.getLevel();
        // two score values mean a pass/fail item, otherwise it is rated with stars
        if(scores.length == 2) {
            holder.ratingBar.setVisibility(View.GONE);
            holder.checkRatingBar.setVisibility(View.GONE);
            holder.radioGroup.setVisibility(View.VISIBLE);
            // State 1 marks an item that has already been graded. Level 1 checks the failed radio
            // and level 2 checks the ok radio; any other level leaves the group's check as it was.
            if(savedItem.getState() == 1) {
                if(level == 1) {
                    holder.radioGroup.check(R.id.failedRadio);
                    holder.levelTextView.setText("(" + bean.getScore() + "分)");
                    holder.levelTextView.setTextColor(Color.parseColor("#FC5463"));
                } else if(level == 2) {
                    holder.radioGroup.check(R.id.okRadio);
                    holder.levelTextView.setText("(" + bean.getScore() + "分)");
                    holder.levelTextView.setTextColor(Color.parseColor("#FC5463"));
                }
            } else {
                // An ungraded item clears the radios and shows the prompt in the placeholder
                // color. This also resets a recycled row that showed another item's answer.
                holder.radioGroup.clearCheck();
                holder.levelTextView.setText("请评价");
                holder.levelTextView.setTextColor(Color.parseColor("#999999"));
            }

            // Listeners are replaced on every bind because rows are recycled, so each listener
            // captures the current bean, position and score array.
            holder.failedRadio.setOnClickListener(FailedClickListener.create(this, bean, position, scores));
            holder.okRadio.setOnClickListener(OkClickListener.create(this, holder, scores, bean));
        } else {
            holder.checkRatingBar.setVisibility(View.VISIBLE);
            holder.ratingBar.setVisibility(View.GONE);
            holder.radioGroup.setVisibility(View.GONE);
            LogUtil.info("scores.length  " + scores.length);
            holder.ratingBar.setNumStars(scores.length);
            holder.ratingBar.setStepSize(1.0F);
            holder.checkRatingBar.setNumStars(scores.length);

            // Level 0 means not yet rated; any other level is drawn as that many selected stars.
            if(level != 0) {
                holder.checkRatingBar.setCountSelected(level);
                holder.ratingBar.setRating(level);
                holder.levelTextView.setText("(" + bean.getScore() + "分)");
                holder.levelTextView.setTextColor(Color.parseColor("#FC5463"));
            } else {
                holder.checkRatingBar.setCountSelected(0);
                holder.levelTextView.setText("请评价");
                holder.levelTextView.setTextColor(Color.parseColor("#999999"));
            }

            holder.checkRatingBar.setOnRatingChangeListener(RatingChangeListener.create(this, scores, bean, position, holder));
            holder.ratingBar.setOnRatingBarChangeListener(RatingBarChangeListener.create(this, scores, bean, position, holder));
        }

        holder.childTextView.setText(bean.getContent());
        return convertView;
    }

    /**
     * Failing an item never saves directly. It requests a problem description with the first score
     * entry and rating 1, and parseInt throws if that entry is not a number.
     */
    static void onFailedClick(CheckItemAdapter2 adapter, CheckItemBean item, int childPosition, String[] scores, View view) {
        adapter.openProblemDesc(item.getCheckPlanid(), item.getStoreuid(), item.getPcuid().longValue(), childPosition, Integer.parseInt(scores[0]), 1);
    }

    /**
     * Passing saves level 2 with the second score entry and updates the label straight away,
     * without asking for a description.
     */
    static void onOkClick(CheckItemAdapter2 adapter, CheckItemAdapter2.CheckItemViewHolder holder, String[] scores, CheckItemBean item, View view) {
        holder.levelTextView.setText("(" + scores[1] + "分)");
        holder.levelTextView.setTextColor(Color.parseColor("#FC5463"));
        adapter.saveLevelAndScore(item, 2, Integer.parseInt(scores[1]));
    }

    // a full rating is saved directly, any lower rating asks for a problem description
    static void onCountSelected(CheckItemAdapter2 adapter, String[] scores, CheckItemBean item, int position, CheckItemAdapter2.CheckItemViewHolder holder, int rating) {
        // The rating selects the score entry at index rating - 1. With "1|2|3|4|5", rating 5 saves
        // score 5 directly, rating 3 opens the description screen with score 3, and rating 0 opens
        // it with score 0.
        int score = 0;
        if(rating > 0) {
            score = Integer.parseInt(scores[rating - 1]);
        }

        if(rating == scores.length) {
            adapter.saveLevelAndScore(item, rating, score);
        } else {
            adapter.openProblemDesc(item.getCheckPlanid(), item.getStoreuid(), item.getPcuid().longValue(), position, score, rating);
        }

        holder.checkRatingBar.setCountSelected(rating);
        holder.levelTextView.setText("(" + score + "分)");
        holder.levelTextView.setTextColor(Color.parseColor("#FC5463"));
    }

    static void onRatingBarChanged(CheckItemAdapter2 adapter, String[] scores, CheckItemBean item, int position, CheckItemAdapter2.CheckItemViewHolder holder, RatingBar ratingBar, float rating, boolean fromUser) {
        // Only user changes are handled. Otherwise the setRating calls made while binding, or just
        // below, would re-enter this handler and save again or open the description again.
        if(fromUser) {
            int score = 0;
            if(rating > 0.0F) {
                // With a step size of 1 the rating is a whole number, so casting rating - 1 gives
                // the score index; for example, 4.0 picks entry 3.
                score = Integer.parseInt(scores[(int) (rating - 1.0F)]);
            }

            if (rating == scores.length) {
                adapter.saveLevelAndScore(item, (int) rating, score);
            } else {
                adapter.openProblemDesc(item.getCheckPlanid(), item.getStoreuid(), item.getPcuid().longValue(), position, score, (int) rating);
            }

            holder.ratingBar.setRating(rating);
            holder.levelTextView.setText("(" + score + "分)");
            holder.levelTextView.setTextColor(Color.parseColor("#FC5463"));
        }
    }

    /**
     * Rereads the stored record and marks it graded with the given level and score. It also
     * empties the record's image and problem text, so a full or passing grade drops any earlier
     * description. The context must be a NewCheckStoreActivity, because refresh is called on it
     * after the update.
     */
    final void saveLevelAndScore(CheckItemBean bean, int level, int score) {
        CheckItemBean savedItem = CheckDataRepository.getCheckItemByPlanStoreAndPcu(bean.getCheckPlanid(), bean.getStoreuid(), bean.getPcuid().longValue());
        savedItem.setLevel(level);
        savedItem.setState(1);
        savedItem.setScore(score);
        savedItem.setImage("");
        savedItem.setProblem("");
        CheckDataRepository.updateCheckItem(savedItem);
        ((NewCheckStoreActivity)this.context).refresh();
    }

    /**
     * Starts ProblemDescActivity with request code 1. The extras carry the positions, the proposed
     * rating and score, the ids, and the record's current problem text and image so earlier input
     * can be shown. Nothing is saved here, and the context must be an Activity.
     */
    final void openProblemDesc(long planId, long storeId, long pcuId, int childPosition, int score, int rating) {
        CheckItemBean bean = CheckDataRepository.getCheckItemByPlanStoreAndPcu(planId, storeId, pcuId);
        Intent intent = new Intent();
        intent.putExtra("childPosition", childPosition);
        intent.putExtra("groupPosition", this.groupPosition);
        intent.putExtra("rating", rating);
        intent.putExtra("score", score);
        intent.putExtra("planid", planId);
        intent.putExtra("storeid", storeId);
        intent.putExtra("pcuId", pcuId);
        intent.putExtra("question", bean.getProblem());
        intent.putExtra("imageUrl", bean.getImage());
        intent.setClass(this.context, ProblemDescActivity.class);
        ((Activity)this.context).startActivityForResult(intent, 1);
    }

    /**
     * Caches the row's views once per inflated layout. The holder is stored as the view tag and
     * read back when the row is reused.
     */
    class CheckItemViewHolder {
        private TextView childTextView;
        private ZRatingBar checkRatingBar;
        private TextView levelTextView;
        private RadioGroup radioGroup;
        private RatingBar ratingBar;
        private RadioButton okRadio;
        private RadioButton failedRadio;

        public CheckItemViewHolder(View view) {
            this.childTextView = (TextView)view.findViewById(R.id.checkChildView);
            this.checkRatingBar = (ZRatingBar)view.findViewById(R.id.checkRatingBar);
            this.levelTextView = (TextView)view.findViewById(R.id.levelTextView);
            this.radioGroup = (RadioGroup)view.findViewById(R.id.radioGroup);
            this.ratingBar = (RatingBar)view.findViewById(R.id.ratingBar);
            this.okRadio = (RadioButton)view.findViewById(R.id.okRadio);
            this.failedRadio = (RadioButton)view.findViewById(R.id.failedRadio);
        }
    }
}
