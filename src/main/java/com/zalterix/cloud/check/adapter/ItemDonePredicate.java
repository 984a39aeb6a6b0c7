/*
 * A shared, stateless filter used by getMaxScoreSum. It keeps unrated items (state 0), plus rated
 * ones that have problem text or hold the top score, meaning the last ptvalue entry.
 */
package com.zalterix.cloud.check.adapter;

import com.zalterix.cloud.bean.check.CheckItemBean;
import com.zalterix.cloud.utils.StringUtils2;

final class ItemDonePredicate implements com.annimon.stream.function.Predicate<Object> {
	private static final ItemDonePredicate INSTANCE = new ItemDonePredicate();

	private ItemDonePredicate() {
	}

	public static com.annimon.stream.function.Predicate<Object> getInstance() {
		return INSTANCE;
	}

	@Override
	public boolean test(Object p) {
		CheckItemBean item = (CheckItemBean) p;
		// Under ptvalue "0|10", an item at state 1 with a blank problem and score 0 fails the
		// test, while the same item with score 10 passes.
		return item.getState() == 0
				|| (item.getState() == 1
				&& (!StringUtils2.isBlank(item.getProblem())
				|| item.getScore() == Integer.parseInt(item.getPtvalue().split("\\|")[item.getPtvalue().split("\\|").length - 1])));
	}
}
