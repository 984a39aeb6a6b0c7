/*
 * Full-screen pager over a list of image paths, opened through start with the paths and a starting
 * index. One ImagePreviewFragment is built for each path up front, and only the fragment at the
 * starting index is flagged with is_trans_photo. That fragment's transformIn runs once, after the
 * first layout. The indicator shows the selected page as n/total. Back press runs exitPreview,
 * which plays the current fragment's transformOut and closes the activity without a window
 * animation once the fragment reports its transform.
 */
package com.zalterix.cloud.activity.comm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.frgment.ImagePreviewFragment;
import com.zalterix.cloud.widget.SmoothImageView;
import com.zalterix.cloud.widget.viewPager.HackyViewPager;

import java.util.ArrayList;
import java.util.List;

public class ImagePreviewActivity extends BaseActivity {

	private HackyViewPager viewPager;
	private TextView pageIndicator;

	private ArrayList<String> imagePaths;
	private int currentPosition;

	private List<ImagePreviewFragment> fragments = new ArrayList<>();

	@Override
	protected int getLayoutId() {
		return R.layout.activity_image_preview_layout;
	}

	/**
	 * Passes the paths and starting index under the imagePaths and position keys that initView
	 * reads back.
	 */
	public static void start(Activity context, ArrayList<String> imagePaths, int position) {
		Intent intent = new Intent(context, ImagePreviewActivity.class);
		intent.putStringArrayListExtra("imagePaths", imagePaths);
		intent.putExtra("position", position);
		context.startActivity(intent);
	}

	@Override
	protected void initView() {
		titleBar.setVisibility(View.GONE);

		viewPager = (HackyViewPager) findView(R.id.viewPager);
		pageIndicator = (TextView) findView(R.id.ltAddDot);

		imagePaths = getIntent().getStringArrayListExtra("imagePaths");
		// The position defaults to 0 and must lie inside the path list, because it indexes the
		// fragment list after layout.
		currentPosition = getIntent().getIntExtra("position", 0);

		// A null or empty list finishes the activity and returns before setupViewPager, so the
		// pager is never set up.
		if (imagePaths != null && !imagePaths.isEmpty()) {
			for (int i = 0; i < imagePaths.size(); i++) {
				ImagePreviewFragment fragment = new ImagePreviewFragment();
				Bundle bundle = new Bundle();
				bundle.putSerializable("key_path", imagePaths.get(i));
				// Only the fragment for the opening page gets the transition flag; the others open
				// without it.
				bundle.putBoolean("is_trans_photo", currentPosition == i);
				fragment.setArguments(bundle);
				fragments.add(fragment);
			}
		} else {
			finish();
			return;
		}

		setupViewPager();
	}

	private void setupViewPager() {
		// The indicator is 1-based: starting index 2 of five paths shows 3/5.
		pageIndicator.setText((currentPosition + 1) + "/" + imagePaths.size());
		PreviewPagerAdapter adapter = new PreviewPagerAdapter(getSupportFragmentManager());
		viewPager.setAdapter(adapter);
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				if (pageIndicator != null) {
					pageIndicator.setText((position + 1) + "/" + imagePaths.size());
				}
				currentPosition = position;
				viewPager.setCurrentItem(currentPosition, true);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		viewPager.setCurrentItem(currentPosition);
		viewPager.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override public void onGlobalLayout() {
						// The listener removes itself first, so transformIn runs only once, on the
						// first layout when the pager's views have been measured.
						viewPager.getViewTreeObserver().removeGlobalOnLayoutListener(this);
						fragments.get(currentPosition).transformIn();
					}
				}
		);
	}

	/**
	 * Serves the prebuilt fragments by position instead of creating new ones, so the list order
	 * matches the path order.
	 */
	private class PreviewPagerAdapter extends FragmentPagerAdapter {

		PreviewPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override public Fragment getItem(int pos) {
			return fragments.get(pos);
		}

		@Override public int getCount() {
			return fragments.size();
		}
	}

	@Override
	protected void initData() {

	}

	public void exitPreview() {
		int currentItem = viewPager.getCurrentItem();
		if (currentItem < imagePaths.size()) {
			ImagePreviewFragment fragment = fragments.get(currentItem);
			// Hides the indicator while the exit animation plays; the activity closes only when
			// the fragment's transform listener fires.
			pageIndicator.setVisibility(View.GONE);
			fragment.transformOut(0);
			// 退出动画结束后关闭页面
			fragment.setOnTransformListener(status -> close());
		} else {
			close();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key closes the activity directly, and the event is still passed on to the
		// superclass afterwards.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			close();
		}
		return super.onKeyDown(keyCode, event);
	}



	/**
	 * Closes the activity whatever state value it is given.
	 */
	static void handleTransformComplete(ImagePreviewActivity activity, SmoothImageView.ImageAnimationListener state) {
		activity.close();
	}

	final void close() {
		finish();
		// Disabling the window transition leaves the fragment's own exit animation as the only
		// visible one.
		overridePendingTransition(0, 0);
	}

	@Override public void onBackPressed() {
		exitPreview();
	}


}
