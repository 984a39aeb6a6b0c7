/*
 * Shows a question's answer options in a list, one row per OptionBean, with the option content as
 * the title and the option code on a selection box. When answerType is 1 or 3 the code goes on the
 * RadioButton, and for any other type it goes on the CheckBox. Each row's checked state is read
 * from checkedMap on every getView call. Callers get that map through getCheckedMap, change
 * entries and then call notifyDataSetChanged to redraw.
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

public class AnswerOptionAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private List<OptionBean> options;
	private int answerType;
	/**
	 * Maps a row index to whether that option is checked; the constructor puts false for every
	 * index from 0 to size-1 so that unboxing checkedMap.get(position) in getView always finds an
	 * entry.
	 */
	private HashMap<Integer, Boolean> checkedMap;

	public AnswerOptionAdapter(Context context, List<OptionBean> options,
			int answerType) {
		this.context = context;
		this.options = options;
		this.answerType = answerType;
		inflater = LayoutInflater.from(this.context);
		checkedMap = new HashMap<Integer, Boolean>();
		for (int i = 0; i < this.options.size(); i++) {
			checkedMap.put(i, false);
		}
	}

	@Override
	public int getCount() {
		return options.size();
	}

	@Override
	public Object getItem(int position) {
		return options.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AnswerViewHolder holder = null;
		if (null == convertView) {
			// The row is inflated without a parent and its holder is stored as the view tag, so
			// reused rows skip the findViewById lookups.
			convertView = inflater.inflate(R.layout.item_answer_layout, null);
			holder = new AnswerViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (AnswerViewHolder) convertView.getTag();
		}
		OptionBean option = options.get(position);
		holder.titleTextView.setText(option.getContent());
		// 1: 单选题, 3: 判断题
		if (1 == answerType
				|| 3 == answerType) {
			holder.multiChoiceBox.setVisibility(View.GONE);
			holder.singleChoiceBox.setText(option.getCode());
			holder.singleChoiceBox.setChecked(checkedMap.get(position));
		} else {
			holder.singleChoiceBox.setVisibility(View.GONE);
			holder.multiChoiceBox.setText(option.getCode());
			holder.multiChoiceBox.setChecked(checkedMap.get(position));
		}
		return convertView;
	}

	public HashMap<Integer, Boolean> getCheckedMap() {
		return checkedMap;
	}

	/**
	 * Public so a click handler outside this class can cast a row's tag back to it and toggle the
	 * box directly.
	 */
	public class AnswerViewHolder {

		CheckBox multiChoiceBox;
		RadioButton singleChoiceBox;
		TextView titleTextView;

		public AnswerViewHolder(View view) {
			this.multiChoiceBox = (CheckBox) view
					.findViewById(R.id.multiChoiceBox);
			this.singleChoiceBox = (RadioButton) view
					.findViewById(R.id.singleChoiceBox);
			this.titleTextView = (TextView) view
					.findViewById(R.id.topicTitleTextView);
		}
	}
}
