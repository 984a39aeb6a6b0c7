/*
 * Shows the wrong-answer analysis for one result. initView reads the id from EXTRA_MTAUID and asks
 * MaterialCheckApi for its detail. showDetail inflates one page per item in a ViewPager that
 * cannot be swiped. Paging uses the same previous/next button scheme as the quiz screen, except
 * that next only advances and never submits. A null or empty item list shows the empty state
 * instead of the pager.
 */
package com.zalterix.cloud.activity.examination;

import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.adapter3.ExamPagerAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.examination.ExamScoreDetailBean;
import com.zalterix.cloud.exam.api.MaterialCheckApi;
import com.zalterix.cloud.callback.exam.ExamScoreDetailView;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.cloud.widget.viewPager.ExamViewPager;

import java.util.ArrayList;
import java.util.List;

public class DataWrongListActivity extends BaseActivity implements ExamScoreDetailView{

    public static final String EXTRA_MTAUID = "extras.mtauid";

    ExamViewPager viewPager;

    private ImageView previousView;

    private ImageView nextView;

    private View shadowView;

    StateView stateView;

    private ExamPagerAdapter adapter;

    private List<View> itemViews = new ArrayList<>();

    private ExamScoreDetailBean detailBean;

    private List<ExamScoreDetailBean.QuestionsBean> questions = new ArrayList<>();

    /**
     * Id read from EXTRA_MTAUID; both the first load and every retry request the detail for it.
     */
    long tauId;

    MaterialCheckApi presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wrong_analysis_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("错题解析", true);
        viewPager = (ExamViewPager) findView(R.id.viewPager);
        previousView = (ImageView) findView(R.id.previousView);
        nextView = (ImageView) findView(R.id.nextView);
        stateView = (StateView) findView(R.id.stateView);
        shadowView = findView(R.id.shadowView);
        // Swiping is off, so pages change only through the previous and next buttons.
        viewPager.setScrollable(false);

        presenter = new MaterialCheckApi(this, this);

        tauId = getIntent().getExtras().getLong(EXTRA_MTAUID);
        presenter.loadDetail(tauId);
    }

    @Override
    protected void initData() {
        //viewPager设置滑动监听
        previousView.setOnClickListener(DataWrongListClickListener.create(this));
        nextView.setOnClickListener(DataWrongListNextClickListener.create(this));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            int currentPage = 0;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Slides the shadow with the drag: at offset 0 it sits one pager width to the
                // right, and it moves left as the offset grows.
                shadowView.setTranslationX(viewPager.getWidth() - positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                // Page 0 grays previous, middle pages show both blue, and the last page grays
                // next, since there is nothing after it.
                if (position == 0) {
                    previousView.setImageResource(R.drawable.icon_previous_gray);
                    nextView.setImageResource(R.drawable.icon_next_blue);
                } else if (position > 0 && position != questions.size() - 1) {
                    previousView.setImageResource(R.drawable.icon_previous_blue);
                    nextView.setImageResource(R.drawable.icon_next_blue);
                } else if (position == (questions.size() - 1)) {
                    nextView.setImageResource(R.drawable.icon_next_gray);
                    previousView.setImageResource(R.drawable.icon_previous_blue);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        stateView.setOnRetryListener(DataWrongListRetryClickListener.create(this));
    }

    static void onClick(DataWrongListActivity activity, View v) {
        int currentItem = activity.viewPager.getCurrentItem();
        // On the first page the target stays 0, so nothing moves; otherwise it steps back one
        // page.
        int target = currentItem != 0 ? currentItem - 1 : currentItem;
        activity.viewPager.setCurrentItem(target, true);
    }

    static void onNextClick(DataWrongListActivity activity, View v) {
        // ViewPager clamps an index past the last page to the last page, so pressing next on the
        // last page leaves it in place.
        int target = activity.viewPager.getCurrentItem() + 1;
        activity.viewPager.setCurrentItem(target, true);
    }

    static void onRetryClick(DataWrongListActivity activity, View v) {
        // Retry shows the loading state and asks for the same detail again.
        activity.stateView.setState(StateView.STATE_LOADING);
        activity.presenter.loadDetail(activity.tauId);
    }

    @Override
    public void showDetail(ExamScoreDetailBean detailBean) {
        // The field is replaced by the server items, which may be null; the check below covers
        // that case.
        questions = detailBean.getItems();
        if (questions != null && questions.size() > 0) {
            stateView.setState(StateView.STATE_HIDDEN);
            // onPageSelected does not fire for the first page shown, so a single item needs the
            // grayed next icon set here.
            if (questions.size() == 1) {
                nextView.setImageResource(R.drawable.icon_next_gray);
            }
            for (int i = 0; i < questions.size(); i++) {
                itemViews.add(LayoutInflater.from(DataWrongListActivity.this).inflate(R.layout.item_wrong_topic_layout, null));
            }

            // One inflated view per item is paired with that item by the adapter.
            adapter = new ExamPagerAdapter(this, itemViews, questions);
            viewPager.setAdapter(adapter);
        } else {
            // With no items the pager is never set up, and only the empty message shows.
            stateView.setMessage("暂无数据");
            stateView.setState(StateView.STATE_EMPTY);
        }
    }

    @Override
    public void showError(String message, int type) {
        // type goes straight to setState, so the caller chooses which StateView state appears.
        stateView.setState(type);
        stateView.setMessage(message);
    }
}
