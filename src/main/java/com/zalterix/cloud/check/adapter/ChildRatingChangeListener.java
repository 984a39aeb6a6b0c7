/*
 * Handles star changes on a multi-level child row. The change is refused while the item is in the
 * toggled "重评" state; otherwise the rating goes to CheckItemAdapter3.applyRating.
 */
package com.zalterix.cloud.check.adapter;

import android.widget.Toast;

import com.zalterix.cloud.bean.check.CheckItemBean;
import com.zalterix.cloud.utils.StringUtils2;

final class ChildRatingChangeListener implements
		com.zalterix.cloud.widget.ratingbar.ZRatingBar.OnRatingChangeListener {

	/**
	 * item is the repository copy read when the row was bound, and it drives the guard. savedItem
	 * is the list bean passed on to applyRating.
	 */
	private final CheckItemBean item;
	private final String[] scores;
	private final CheckItemAdapter3.ChildViewHolder holder;
	private final CheckItemBean savedItem;
	private final int groupPosition;
	private final int childPosition;
	private final CheckItemAdapter3 owner;

	private ChildRatingChangeListener(
			final CheckItemAdapter3 owner,
			final CheckItemBean item,
			final String[] scores,
			final CheckItemAdapter3.ChildViewHolder holder, CheckItemBean savedItem,
			int groupPosition, int childPosition) {
		this.owner = owner;
		this.item = item;
		this.scores = scores;
		this.holder = holder;
		this.savedItem = savedItem;
		this.groupPosition = groupPosition;
		this.childPosition = childPosition;
	}

	public static com.zalterix.cloud.widget.ratingbar.ZRatingBar.OnRatingChangeListener create(
			final CheckItemAdapter3 owner,
			final CheckItemBean item,
			final String[] scores,
			final CheckItemAdapter3.ChildViewHolder holder,
			final CheckItemBean savedItem,
			int groupPosition,
			int childPosition) {
		return new ChildRatingChangeListener(
				owner,
				item,
				scores,
				holder,
				savedItem,
				groupPosition,
				childPosition);
	}

	@Override
    public void onRatingChange(int rating) {
		// The guard matches the adapter's "重评" case: rated, ignorable, no problem text, and a
		// score other than the top score. For example, ptvalue "0|10" with a stored score of 0
		// resets the stars to 0 and shows the "请先取消不评" toast. A score of 10, or any problem text,
		// lets the rating through.
		if(item.getState() == 1 && item.getIsignore() == 1){
			if(StringUtils2.isBlank(item.getProblem())){
				if(item.getScore() != Integer.parseInt(scores[scores.length-1])){
					holder.ratingBar.setCountSelected(0);
					Toast.makeText(owner.context,"请先取消不评",Toast.LENGTH_SHORT).show();
				}else{
					owner.applyRating(
							rating, scores,savedItem,
							this.groupPosition,childPosition,
							holder.ratingBar,holder.levelText);
				}
			}else{
				owner.applyRating(
						rating, scores,savedItem,
						this.groupPosition,childPosition,
						holder.ratingBar,holder.levelText);
			}
		}else{
			owner.applyRating(
					rating, scores,savedItem,
					this.groupPosition,childPosition,
					holder.ratingBar,holder.levelText);
		}

	}
}
