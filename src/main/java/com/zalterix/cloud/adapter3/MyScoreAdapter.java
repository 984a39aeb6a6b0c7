/*
 * Lists exam scores, showing each entry's topic and score. Row views are inflated from the
 * parent's context and reuse a ScoreViewHolder stored in the view tag.
 */
package com.zalterix.cloud.adapter3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.bean.examination.ExamScoreBean;

import java.util.List;

public class MyScoreAdapter extends BaseAdapter {
	private List<ExamScoreBean> scores;

	public MyScoreAdapter(List<ExamScoreBean> scores) {
		this.scores = scores;
	}

	@Override
	public int getCount() {
		return scores.size();
	}

	@Override
	public Object getItem(int position) {
		return scores.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ScoreViewHolder holder = null;
		if (null == convertView) {
			// The row is inflated without a parent; the holder is tagged so that reused rows skip
			// the view lookups.
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.item_my_score_layout, null);
			holder = new ScoreViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ScoreViewHolder) convertView.getTag();
		}
		ExamScoreBean score = scores.get(position);
		holder.topicTextView.setText(score.getTopic());
		// Concatenating with "" turns the score into text so setText receives a string and not a
		// resource id.
		holder.scoreTextView.setText("" + score.getScore());
		return convertView;
	}

	private static class ScoreViewHolder {
		private TextView topicTextView;
		private TextView scoreTextView;

		public ScoreViewHolder(View view) {
			this.topicTextView = (TextView) view
					.findViewById(R.id.examTopicTextView);
			this.scoreTextView = (TextView) view
					.findViewById(R.id.scoreTextView);
		}
	}
}
