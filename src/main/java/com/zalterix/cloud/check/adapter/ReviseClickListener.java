/*
 * Toggles a child row between its normal state and the "重评" state set through
 * CheckItemAdapter3.setItemState, and refuses when the item has already been rated.
 */
package com.zalterix.cloud.check.adapter;

import android.view.View;
import android.widget.Toast;

import com.zalterix.cloud.bean.check.CheckItemBean;
import com.zalterix.cloud.utils.StringUtils2;

final class ReviseClickListener implements View.OnClickListener {
	private final CheckItemBean item;
	private final String[] scores;
	private final CheckItemAdapter3.ChildViewHolder holder;
	private final CheckItemBean savedItem;
	private final CheckItemAdapter3 owner;

	private ReviseClickListener(final CheckItemAdapter3 owner,
			final CheckItemBean item, final String[] scores,
			final CheckItemAdapter3.ChildViewHolder holder, final CheckItemBean savedItem) {
		this.owner = owner;
		this.item = item;
		this.scores = scores;
		this.holder = holder;
		this.savedItem = savedItem;
	}

	public static View.OnClickListener create(final CheckItemAdapter3 owner,
											  final CheckItemBean item, final String[] scores,
											  final CheckItemAdapter3.ChildViewHolder holder, final CheckItemBean savedItem) {
		return new ReviseClickListener(owner,item, scores, holder, savedItem);
	}

	@Override
	public void onClick(View v) {
		// A rated item with no problem and a non-top score is in the toggled state, so the tap
		// resets it to state 0. A rated item with problem text or the top score counts as finished
		// and gets the "该项巡检已完成" toast instead.
		if(item.getState() == 1){
			if(StringUtils2.isBlank(item.getProblem())){
				if(item.getScore() != Integer.parseInt(scores[scores.length-1])){
					holder.commentText.setText("不评");
					holder.commentText.setSelected(false);
					owner.setItemState(savedItem,0);
				}else{
					Toast.makeText(owner.context,"该项巡检已完成", Toast.LENGTH_SHORT).show();
				}
			}else{
				Toast.makeText(owner.context,"该项巡检已完成", Toast.LENGTH_SHORT).show();
			}
		}else{
			// An unrated item enters the toggled state: setItemState stores state 1 with level and
			// score 0, its images are cleared, and the toggle is drawn as selected.
			holder.commentText.setText("重评");
			owner.setItemState(savedItem,1);
			owner.clearImages(savedItem);
			holder.commentText.setSelected(true);
		}
	}
}
