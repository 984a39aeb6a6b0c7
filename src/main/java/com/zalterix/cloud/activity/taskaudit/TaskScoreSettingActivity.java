/*
 * Score setting screen with a start-date field, a flow of four tag choices and a list of score
 * rows from ScoreSetAdapter. The selected tag sets how many rows the list holds; it starts at two
 * rows with the first tag preselected. selectedTags is the list handed to the adapter and rebuilt
 * on each tag click. A title-bar confirm action streams the adapter's items to a listener, and
 * tapping the start time opens a date wheel whose result is shown as yyyy/MM/dd.
 */
package com.zalterix.cloud.activity.taskaudit;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.annimon.stream.Stream;
import com.zalterix.cloud.R;
import com.zalterix.cloud.audit.adapter.ScoreSetAdapter;
import com.zalterix.cloud.mvp.callback.record.RecordMessageView;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.widget.ItemInfoView;
import com.zalterix.cloud.widget.TitleBar;
import com.zalterix.cloud.widget.flowTag.FlowLayout;
import com.zalterix.cloud.widget.flowTag.TagAdapter;
import com.zalterix.cloud.widget.flowTag.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 任务分值设置
 */
public class TaskScoreSettingActivity extends BaseActivity implements RecordMessageView {

    ItemInfoView startTimeView;
    private ItemInfoView endTimeView;
    private TagFlowLayout flowLayout;
    private RecyclerView recyclerView;
    ScoreSetAdapter adapter;

    TagAdapter<String> tagAdapter;
    /**
     * There are four labels, so tag positions run from 0 to 3 and handleTagClick yields between
     * two and five rows.
     */
    private String[] options = new String[]{"两个", "三个", "四个", "五个"};
    List<String> selectedTags=new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_score_set_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("任务分值设置", true);
        startTimeView = (ItemInfoView) findView(R.id.startTimeView);
        endTimeView = (ItemInfoView) findView(R.id.endTimeView);
        flowLayout = (TagFlowLayout) findView(R.id.flowLayout);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);


        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ScoreSetAdapter(this);

        recyclerView.setAdapter(adapter);

        tagAdapter=new TagAdapter<String>(Arrays.asList(options)) {
            @Override
            public View getView(TagFlowLayout parent, int position, String s) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_flow_layout,flowLayout,false);
                tv.setText(s);
                return tv;
            }
        };
        // These two entries match the tag at index 0 preselected a few lines below, so the first
        // list shown agrees with the highlighted tag.
        selectedTags.add("");
        selectedTags.add("");

        adapter.setItems(selectedTags);
        flowLayout.setAdapter(tagAdapter);
        tagAdapter.setSelectedList(new int[]{0});
    }

    @Override
    protected void initData() {
        titleBar.addAction(new TitleBar.TitleBarAction("确定") {
            @Override
            public void performAction(View view) {
                // Each adapter item is handed in turn to the listener from
                // TaskScoreSettingStringListener.create, which is built with the outer activity
                // rather than the anonymous action.
                Stream.of(adapter.getItems()).forEach(TaskScoreSettingStringListener.create(TaskScoreSettingActivity.this));
            }
        });
        flowLayout.setOnTagClickListener(TaskScoreSettingTagListener.create(this));
        startTimeView.setOnClickListener(TaskScoreSettingClickListener.create(this));
    }

    void onStringResult(String item) {
        Toast.makeText(this, item, Toast.LENGTH_SHORT).show();
    }

    /**
     * Example: tapping the tag at position 2 highlights only that tag, clears selectedTags,
     * refills it with four empty strings and redraws the list with four rows.
     */
    static boolean handleTagClick(TaskScoreSettingActivity activity, View view, int position, FlowLayout parent) {
        int i = 0;
        activity.tagAdapter.setSelectedList(new int[]{position});
        // Clearing first keeps the row count at exactly position + 2, instead of growing with each
        // tap.
        activity.selectedTags.clear();
        // the tag at index n asks for n + 2 score rows
        for (; i < position + 2; i++) {
            activity.selectedTags.add("");
        }
        // setItems is followed by notifyDataSetChanged so the RecyclerView rebinds its rows for
        // the new count.
        activity.adapter.setItems(activity.selectedTags);
        activity.adapter.notifyDataSetChanged();
        return true;
    }

    static void handleStartTimeClick(TaskScoreSettingActivity activity, View view) {
        // Opens a date wheel starting from the current time, with a listener built for this
        // activity by TaskScoreSettingDateListener.create.
        DateUtils.showDateWheelWithOptions(activity, Calendar.getInstance(), false, true, true, TaskScoreSettingDateListener.create(activity));
    }

    /**
     * The pattern yyyy/MM/dd gives a four-digit year and a zero-padded month and day, separated by
     * slashes.
     */
    static void handleDateSelected(TaskScoreSettingActivity activity, Date date) {
        activity.startTimeView.setContent(DateUtils.formatDate(date, "yyyy/MM/dd"));
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void hideLoading() {

    }


}
