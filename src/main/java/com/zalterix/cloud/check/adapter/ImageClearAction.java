/*
 * A shared, stateless Consumer that sets an ImageBean's pcuid to -2 and writes it back through
 * CheckDataRepository. clearImages applies it to each image of an item.
 */
package com.zalterix.cloud.check.adapter;

import com.zalterix.cloud.bean.check.ImageBean;
import com.zalterix.cloud.session.CheckDataRepository;

final class ImageClearAction implements com.annimon.stream.function.Consumer {
	private static final ImageClearAction INSTANCE = new ImageClearAction();

	private ImageClearAction() {
	}

	public static com.annimon.stream.function.Consumer getInstance() {
		return INSTANCE;
	}

	@Override
	public void accept(Object p) {
		// Elements must be ImageBean, or this cast throws ClassCastException.
		ImageBean imageBean = (ImageBean) p;
		imageBean.setPcuid(-2L);
		CheckDataRepository.updateImage(imageBean);
	}
}
