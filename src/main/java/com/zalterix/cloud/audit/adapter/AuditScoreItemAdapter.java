/*
 * Backs a ListView with rows inflated from item_audit_score_item_layout using the tag-holder
 * pattern. getView inflates a row only when no convertView is passed in, builds an
 * AuditScoreItemHolder for it and stores that holder as the view's tag. On reuse it reads the
 * holder back from the tag instead of searching the view tree again.
 */
package com.zalterix.cloud.audit.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.widget.ratingbar.ZRatingBar;

/**
 * 巡店检查项适配器
 */
public class AuditScoreItemAdapter extends BaseAdapter{
    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ListView passes null here for a new row and a previously returned row for reuse, so each
        // inflated row gets exactly one holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_audit_score_item_layout, null);
            AuditScoreItemHolder holder = new AuditScoreItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            AuditScoreItemHolder holder = (AuditScoreItemHolder) convertView.getTag();

        }
        return convertView;
    }

    /**
     * Caches the row's views, which are found once when the holder is built. Each cast needs the
     * id in the inflated layout to be of that type or it throws ClassCastException, and an id
     * absent from the layout leaves its field null.
     */
    private class AuditScoreItemHolder {
        private TextView scoreTextView;
        private ZRatingBar ratingBar;
        private TextView levelTextView;
        private TextView taskNameTextView;
        private TextView taskDescTextView;
        private RadioGroup radioGroup;
        private RadioButton okRadio;
        private RadioButton failedRadio;
        private RecyclerView recyclerView;

        public AuditScoreItemHolder(View convertView) {
            taskNameTextView = (TextView) convertView.findViewById(R.id.taskNameView);
            ratingBar = (ZRatingBar)convertView.findViewById(R.id.ratingBar);
            radioGroup = (RadioGroup)convertView.findViewById(R.id.radioGroup);
            failedRadio = (RadioButton)convertView.findViewById(R.id.failedRadio);
            okRadio = (RadioButton)convertView.findViewById(R.id.okRadio);
            levelTextView = (TextView)convertView.findViewById(R.id.levelTextView);
            scoreTextView = (TextView) convertView.findViewById(R.id.scoreTextView);
            taskDescTextView = (TextView) convertView.findViewById(R.id.taskDescTextView);
            recyclerView = (RecyclerView)convertView.findViewById(R.id.recyclerView);
        }
    }
}
