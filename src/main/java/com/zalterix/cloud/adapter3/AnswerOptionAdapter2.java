/*
 * Supplies read-only rows for a list of answer options, each showing the option content and its
 * code on a disabled checkbox whose checked state comes from a map keyed by row index. The
 * constructor fills that map with false for every option. Callers then mark chosen rows through
 * getCheckedStates before the list renders, and getView reads the map each time a row is bound.
 * Rows are recycled through a holder stored in the view tag.
 */
package com.zalterix.cloud.adapter3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.bean.examination.OptionBean;

import java.util.HashMap;
import java.util.List;

/**
 * 考试结果答案视图展示
 */
public class AnswerOptionAdapter2 extends BaseAdapter {

    private LayoutInflater inflater;
    private List<OptionBean> options;
    /**
     * Keyed by option position, 0 to size minus 1; it starts all false and changes only through
     * the map returned by getCheckedStates.
     */
    private HashMap<Integer, Boolean> checkedStates;
    private Context context;

    public AnswerOptionAdapter2(Context context, List<OptionBean> options) {
        this.context = context;
        this.options = options;
        inflater = LayoutInflater.from(this.context);
        checkedStates = new HashMap<>();
        // Seeding every index keeps the lookup in getView from returning null, which would fail
        // when unboxed for setChecked.
        for (int i = 0; i < this.options.size(); i++) {
            checkedStates.put(i, false);
        }
    }

    @Override
    public int getCount() {
        return options.size();
    }

    @Override
    public Object getItem(int i) {
        return options.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        OptionHolder holder;
        // A new row builds its holder once and stores it in the tag, so findViewById runs only
        // when a row is inflated and recycled rows reuse the lookups.
        if (view == null) {
            view = inflater.inflate(R.layout.item_answer_layout, null);
            holder = new OptionHolder(view);
            view.setTag(holder);
        } else {
            holder = (OptionHolder) view.getTag();
        }
        OptionBean bean = options.get(i);
        holder.topicTitleView.setText(bean.getContent());
        // Clearing both clickable and enabled makes the box display-only, so the user cannot
        // change the answer being shown.
        holder.multiChoiceBox.setClickable(false);
        holder.multiChoiceBox.setEnabled(false);
        //默认多选题
        holder.multiChoiceBox.setVisibility(View.VISIBLE);
        // The radio button is hidden on every bind, so every option row shows a checkbox whatever
        // the question type.
        holder.singleChoiceBox.setVisibility(View.GONE);

        //设置选项ABCD
        holder.multiChoiceBox.setText(bean.getCode());
        holder.multiChoiceBox.setChecked(checkedStates.get(i));
        // Listeners are cleared on every bind so a recycled row never keeps one from earlier use.
        holder.multiChoiceBox.setOnClickListener(null);
        holder.multiChoiceBox.setOnTouchListener(null);
        return view;
    }

    /**
     * Returns the live map rather than a copy, so a put here changes what the next getView shows.
     */
    public HashMap<Integer, Boolean> getCheckedStates() {
        return checkedStates;
    }

    /**
     * Holds the three child views that are looked up once per inflated row.
     */
    private class OptionHolder {
        private CheckBox multiChoiceBox;
        private RadioButton singleChoiceBox;
        private TextView topicTitleView;

        public OptionHolder(View view) {
            multiChoiceBox = (CheckBox) view.findViewById(R.id.multiChoiceBox);
            singleChoiceBox = (RadioButton) view.findViewById(R.id.singleChoiceBox);
            topicTitleView = (TextView) view.findViewById(R.id.topicTitleTextView);
        }
    }

}
