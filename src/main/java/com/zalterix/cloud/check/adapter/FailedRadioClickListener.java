/*
 * Handles a tap on the fail radio of a two-level row. It opens the problem screen with the first
 * score and rating 1, unless the item is in the toggled "重评" state.
 */
package com.zalterix.cloud.check.adapter;

import android.view.View;
import android.widget.Toast;

import com.zalterix.cloud.bean.check.CheckItemBean;
import com.zalterix.cloud.utils.StringUtils2;

final class FailedRadioClickListener implements View.OnClickListener {
	/**
	 * item is the repository copy from bind time and drives the guard. savedItem, the list bean,
	 * supplies the keys and ptvalue for the problem screen.
	 */
	private final CheckItemBean item;
	private final String[] scores;
	private final CheckItemAdapter3.ChildViewHolder holder;
	private final CheckItemBean savedItem;
	private final int groupPosition;
	private final int childPosition;
	private final CheckItemAdapter3 owner;

	private FailedRadioClickListener(final CheckItemAdapter3 owner,
			final CheckItemBean item, final String[] score
			,final CheckItemAdapter3.ChildViewHolder holder, CheckItemBean savedItem,
									 int groupPosition, int childPosition) {
		this.owner = owner;
		this.item = item;
		this.scores = score;
		this.holder = holder;
		this.savedItem = savedItem;
		this.groupPosition = groupPosition;
		this.childPosition = childPosition;
	}

	public static View.OnClickListener create(final CheckItemAdapter3 owner,
											  final CheckItemBean item, final String[] score
			, final CheckItemAdapter3.ChildViewHolder holder, CheckItemBean savedItem,
											  int groupPosition, int childPosition) {
		return new FailedRadioClickListener(owner,item,score,holder, savedItem,
				groupPosition, childPosition);
	}

	@Override
	public void onClick(View v) {
		if(item.getState() == 1 && item.getIsignore() == 1){
			if(StringUtils2.isBlank(item.getProblem())){
				// In the toggled state the tap is undone and a toast asks the user to cancel 不评
				// first. Under ptvalue "0|10", a stored score of 0 with no problem blocks the tap,
				// while a score of 10 lets it through.
				if(item.getScore() != Integer.parseInt(scores[scores.length-1])){
					holder.failedRadio.setChecked(false);
					Toast.makeText(owner.context,"请先取消不评",Toast.LENGTH_SHORT).show();
				}else{
					// All three branches make the same call, with fail meaning rating 1 scored at
					// scores[0].
					owner.openProblemDesc(
							savedItem.getCheckPlanid(),
							savedItem.getStoreuid(),
							savedItem.getPcuid().longValue(),
							this.groupPosition,childPosition,
							Integer.parseInt(scores[0]),1,
							savedItem.getPtvalue());
				}
			}else{
				owner.openProblemDesc(
						savedItem.getCheckPlanid(),
						savedItem.getStoreuid(),
						savedItem.getPcuid().longValue(),
						this.groupPosition,childPosition,
						Integer.parseInt(scores[0]),1,
						savedItem.getPtvalue());
			}
		}else{
			owner.openProblemDesc(
					savedItem.getCheckPlanid(),
					savedItem.getStoreuid(),
					savedItem.getPcuid().longValue(),
					this.groupPosition,childPosition,
					Integer.parseInt(scores[0]),1,
					savedItem.getPtvalue());
		}


	}
}
