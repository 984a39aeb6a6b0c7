/*
 * Handles a tap on the ok radio of a two-level row, saving level 2 with the second score. An
 * unrated item is saved directly, and an already rated one goes through
 * CheckItemAdapter3.confirmRevise.
 */
package com.zalterix.cloud.check.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import com.zalterix.cloud.bean.check.CheckItemBean;
import com.zalterix.cloud.utils.StringUtils2;

final class OkRadioClickListener implements View.OnClickListener {
	private final CheckItemBean item;
	private final String[] scores;
	private final CheckItemAdapter3.ChildViewHolder holder;
	private final CheckItemBean savedItem;
	private final CheckItemAdapter3 owner;

	private OkRadioClickListener(final CheckItemAdapter3 owner,
			final CheckItemBean item,
			final String[] score, final CheckItemAdapter3.ChildViewHolder holder,
			final CheckItemBean savedItem) {
		this.owner = owner;
		this.item = item;
		this.scores = score;
		this.holder = holder;
		this.savedItem = savedItem;
	}

	public static View.OnClickListener create(
			final CheckItemAdapter3 owner,
			final CheckItemBean item, final String[] score
			, final CheckItemAdapter3.ChildViewHolder holder, final CheckItemBean savedItem) {
		return new OkRadioClickListener(owner,item,score,holder,savedItem);
	}

	@Override
	public void onClick(View v) {
		// The tap is blocked in the toggled "重评" state, as in the other listeners. Rated ignorable
		// items that pass the guard go to the confirmation.
		if(item.getState() == 1 && item.getIsignore() == 1){
			if(StringUtils2.isBlank(item.getProblem())){
				if(item.getScore() != Integer.parseInt(scores[scores.length-1])){
					holder.okRadio.setChecked(false);
					Toast.makeText(owner.context,"请先取消不评",Toast.LENGTH_SHORT).show();
				}else{
					owner.confirmRevise(savedItem,holder.levelText,scores,holder.okRadio,holder.failedRadio);
				}
			}else{
				owner.confirmRevise(savedItem,holder.levelText,scores,holder.okRadio,holder.failedRadio);
			}
		}else {
			// With two scores, level 2 equals scores.length. An item already at ok therefore does
			// nothing, and any other rated level asks first.
			if(item.getState() == 1){
				if(savedItem.getLevel() != scores.length){
					owner.confirmRevise(savedItem,holder.levelText,scores,holder.okRadio,holder.failedRadio);
				}
			}else{
				//清除图片视频
				owner.clearImages(savedItem);
				// An unrated item is labelled and saved without a dialog, and saveScore then
				// redraws and refreshes the activity.
				holder.levelText.setText("("+scores[1]+"分)");
				holder.levelText.setTextColor(Color.parseColor("#FC5463"));
				owner.saveScore(savedItem,2,Integer.parseInt(scores[1]));

			}
		}
	}
}
