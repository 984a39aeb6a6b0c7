/*
 * Shows a fixed two-column grid of four menu entries, each an icon with a title, and opens a
 * training, learning, exam or score screen when an entry is tapped. initView builds the grid from
 * the icons array and getMenuTitles, with pull-to-refresh and load-more switched off because the
 * menu never changes. initData then attaches TrainLearnItemListener, which calls onMenuItemClick
 * with the tapped position.
 */
package com.zalterix.cloud.activity.comm;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.examination.ExamListActivity;
import com.zalterix.cloud.activity.examination.ResultInquiryActivity;
import com.zalterix.cloud.activity.examination.ResultInquiryTabActivity;
import com.zalterix.cloud.activity.learn.LearnDataListActivity;
import com.zalterix.cloud.activity.training.TrainingListActivity;
import com.zalterix.cloud.adapter2.ImageTextGridAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.cloud.widget.recyclerView.decoration.FullyGridLayoutManager;
import com.zalterix.refreshlib.view.RefreshRecyclerView;
import com.zalterix.refreshlib.view.SwipeRefreshLayoutAndMore;

import java.util.ArrayList;
import java.util.List;

public class TrainLearnActivity extends BaseActivity {
    private RefreshRecyclerView recyclerView;
    private SwipeRefreshLayoutAndMore refreshLayout;
    private StateView stateView;
    private ImageTextGridAdapter adapter;
    /**
     * Drawables for the four entries, kept in the same order as getMenuTitles and the switch cases
     * in onMenuItemClick.
     */
    private int[] icons = new int[]{
            R.drawable.icon_training,
            R.drawable.icon_learn,
            R.drawable.icon_exam,
            R.drawable.icon_score
    };

    @Override
    protected int getLayoutId() {
        return R.layout.refresh_recycle_without_search_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("\u57f9\u8bad\u5b66\u4e60", true);
        refreshLayout = (SwipeRefreshLayoutAndMore) findView(R.id.refreshLayout);
        recyclerView = (RefreshRecyclerView) findView(R.id.refreshRecycle);
        stateView = (StateView) findView(R.id.stateView);
        // Two columns, so the four entries lay out as two rows of two.
        recyclerView.setLayoutManager(new FullyGridLayoutManager(this, 2));
        // Nothing is ever loaded here, so the state overlay stays hidden and both refresh and
        // load-more are disabled.
        stateView.setState(StateView.STATE_HIDDEN);
        refreshLayout.setEnabled(false);
        recyclerView.setHasLoadMore(false);
        adapter = new ImageTextGridAdapter(this, icons);
        adapter.setItems(getMenuTitles());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        adapter.setOnItemClickListener(TrainLearnItemListener.create(this));
    }

    /**
     * Maps the tapped position to the screen to open, and positions outside 0 to 3 do nothing.
     * Reordering entries without reordering these cases would send taps to the wrong screen. For
     * example, tapping the fourth cell gives position 3: a user whose post value is 3 gets
     * ResultInquiryActivity, and any other user gets ResultInquiryTabActivity.
     */
    static void onMenuItemClick(TrainLearnActivity activity, View view, RecyclerView.ViewHolder holder, int position) {
        switch (position) {
            case 0:
                activity.openActivity(TrainingListActivity.class);
                break;
            case 1:
                activity.openActivity(LearnDataListActivity.class);
                break;
            case 2:
                activity.openActivity(ExamListActivity.class);
                break;
            case 3:
                // the score page depends on the current user's post
                if (UserStore.getCurrentUser().getPostion() == 3L) {
                    activity.openActivity(ResultInquiryActivity.class);
                    // This break keeps the tabbed page from also opening for a user whose post is
                    // 3.
                    break;
                }
                activity.openActivity(ResultInquiryTabActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Builds a new list on each call, in menu position order, and the strings are shown exactly as
     * written.
     */
    private List<String> getMenuTitles() {
        List<String> titles = new ArrayList<>();
        titles.add("\u57f9\u8bad");
        titles.add("\u5b66\u4e60");
        titles.add("\u8003\u8bd5");
        titles.add("\u6210\u7ee9");
        return titles;
    }
}
