/*
 * Shows two tabs, documents and videos, each built from the data id and position read from the
 * launching intent. The fields are filled in beforeTabInit, so they hold the intent's values only
 * if that runs before getFragments and getTitleText. Otherwise both fragments receive zero.
 */
package com.zalterix.cloud.activity.learn;

import android.support.v4.app.Fragment;

import com.zalterix.cloud.base.BaseTabActivity;
import com.zalterix.cloud.frgment.learn.DocumentListFragment;
import com.zalterix.cloud.frgment.learn.VideoListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 学习资料
 */

public class LearnTabActivity extends BaseTabActivity {

    public static final String EXTRA_TITLE = "extras.Title";

    public static final String EXTRA_DATA_ID = "extras.DataId";

    public static final String EXTRA_POSITION = "extras.position";

    private long dataId;

    private long position;

    /**
     * This is the default title, kept until beforeTabInit overwrites it with the EXTRA_TITLE
     * extra.
     */
    private String title = "学习资料";


    @Override
    protected String getTitleText() {
        return title;
    }

    @Override
    protected boolean isBackVisible() {
        return true;
    }

    @Override
    protected List<Fragment> getFragments() {
        List<Fragment> fragments=new ArrayList<>();
        fragments.add(DocumentListFragment.newInstance(dataId,position));
        fragments.add(VideoListFragment.newInstance(dataId,position));
        return fragments;
    }

    @Override
    protected String[] getTabTitles() {
        // Titles pair by index with the list from getFragments: index 0 is documents, index 1 is
        // videos.
        return new String[]{"文档资料","视频资料"};
    }

    @Override
    protected void beforeTabInit() {
        super.beforeTabInit();
        // This requires the intent to carry extras. Absent keys read as 0 for the two longs and
        // null for the title, and that null replaces the default title.
        dataId = getIntent().getExtras().getLong(EXTRA_DATA_ID);
        title = getIntent().getExtras().getString(EXTRA_TITLE);
        position = getIntent().getExtras().getLong(EXTRA_POSITION);

    }
}
