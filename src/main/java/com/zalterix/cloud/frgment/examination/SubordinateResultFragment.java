/*
 * Shows exam statistics for the user's subordinates as two grouped bar charts, one for clerks and
 * one for store managers, each comparing per-level averages. When the fragment first becomes
 * visible, lazyLoad asks the presenter for the data, which comes back through showStatistics or
 * showPositionScoreError. The detail links open per-person result lists. showBrandChooser leads to
 * region selection, whose answer returns through onActivityResult under REQUEST_REGION. The retry,
 * detail and brand listeners are separate classes in this package, which is why REQUEST_REGION and
 * lazyLoad are reachable from them.
 */
package com.zalterix.cloud.frgment.examination;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.comm.RegionalSelectActivity;
import com.zalterix.cloud.adapter3.BrandAdapter;
import com.zalterix.cloud.base.LazyLoadFragment;
import com.zalterix.cloud.bean.employee.BrandBean;
import com.zalterix.cloud.bean.examination.PostionLevelScoreStatisticsBean;
import com.zalterix.cloud.config.AppConfig;
import com.zalterix.cloud.presenter.BrandListPresenter;
import com.zalterix.cloud.exam.api.PostionLevelScorePresenter;
import com.zalterix.cloud.callback.exam.PositionScoreView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.ChartUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.widget.BottomChoiceDialog;
import com.zalterix.cloud.widget.StateView;

import java.util.ArrayList;
import java.util.List;

/**
 * 下属成绩
 */
public class SubordinateResultFragment extends LazyLoadFragment implements PositionScoreView {
    /**
     * Request code shared by both routes into the region screen, the direct open in
     * showBrandChooser and the brand dialog listener, so onActivityResult matches either one.
     */
    static final int REQUEST_REGION = 0X01;
    private TextView clerkDetailText, storeDetailText;
    private BarChart clerkChart, storeChart;
    private StateView stateView;
    private PostionLevelScorePresenter presenter;
    private BrandListPresenter model;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_store_result_layout;
    }

    @Override
    protected void initView() {
        clerkDetailText = (TextView) findView(R.id.clerkDetailTextView);
        clerkChart = (BarChart) findView(R.id.clerkBar);
        storeDetailText = (TextView) findView(R.id.storeDetailTextView);
        storeChart = (BarChart) findView(R.id.storeManagerBar);
        stateView = (StateView) findView(R.id.stateView);
        presenter = new PostionLevelScorePresenter(getActivity(), this);
        // Users whose position is 1 do not see the two detail links; every other position does.
        if (UserStore.getCurrentUser().getPostion() == 1) {
            clerkDetailText.setVisibility(View.GONE);
            storeDetailText.setVisibility(View.GONE);
        } else {
            clerkDetailText.setVisibility(View.VISIBLE);
            storeDetailText.setVisibility(View.VISIBLE);
        }
        bindListeners();
    }

    @Override
    protected void lazyLoad() {
        // The retry listener calls this same method, so a retry repeats exactly this request with
        // -1, -1 and an empty string.
        presenter.loadPositionLevelScore(-1, -1, "");
    }

    private void bindListeners() {
        clerkDetailText.setOnClickListener(SubordinateClerkClickListener.create(this));
        storeDetailText.setOnClickListener(SubordinateStoreClickListener.create(this));
        stateView.setOnRetryListener(SubordinateRetryListener.create(this));
    }

    /**
     * 选择子品牌
     */
    public void showBrandChooser(List<BrandBean> brands) {
        // Dismisses the loading indicator before choosing. With exactly one brand the dialog is
        // skipped, and that brand's id goes straight to the region screen as "Extras.Brand".
        dismissLoading();
        if (brands.size() == 1) {
            Bundle bundle = new Bundle();
            bundle.putLong("Extras.Brand", brands.get(0).getBranduid());
            openActivityForResultWithBundle(RegionalSelectActivity.class, bundle, REQUEST_REGION);
        } else {
            // With zero or several brands, a bottom dialog lists them, and a tap on one is handled
            // by SubordinateBrandListener.
            BottomChoiceDialog dialog = new BottomChoiceDialog(getActivity(), R.style.BottomViewTheme_Defalut,
                    R.layout.dialog_choice_brand_layout);
            RecyclerView recyclerView = (RecyclerView) dialog.getContentView().findViewById(R.id.recyclerView);
            BrandAdapter adapter = new BrandAdapter(getActivity());
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(adapter);
            adapter.addAll(brands);
            adapter.setOnItemClickListener(SubordinateBrandListener.create(this));
            dialog.setCancelable(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result that carries data is examined, and for the region request its
        // "data" string is only logged.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == REQUEST_REGION) {
                LogUtil.info("regional--" + data.getStringExtra("data"));
            }
        }
    }

    @Override
    public void showStatistics(PostionLevelScoreStatisticsBean statisticsBean) {
        // Hides the loading or error overlay before drawing so the charts become visible.
        stateView.setState(StateView.STATE_HIDDEN);
        renderCharts(statisticsBean);
    }

    @Override
    public void showPositionScoreError(String msg, int state) {
        stateView.setState(state);
        stateView.setMessage(msg);
    }

    /**
     * 渲染图形
     */
    private void renderCharts(PostionLevelScoreStatisticsBean statisticsBean) {
        List<String> clerkNames = new ArrayList<>();
        List<Float> clerkMyScores = new ArrayList<>();
        List<Float> clerkAvgScores = new ArrayList<>();
        List<String> managerNames = new ArrayList<>();
        List<Float> managerMyScores = new ArrayList<>();
        List<Float> managerAvgScores = new ArrayList<>();
        List<PostionLevelScoreStatisticsBean.ClerksBean> clerks = statisticsBean.getClerks();
        List<PostionLevelScoreStatisticsBean.ManagersBean> managers = statisticsBean.getManagers();
        // Each chart is set up only when its list is non-empty. A missing or empty list leaves
        // that chart untouched, e.g. with no managers only the clerk chart is drawn.
        if (clerks != null && clerks.size() > 0) {
            // Names, user averages and overall averages are filled in the same order, so index i
            // of each list describes the same level.
            for (PostionLevelScoreStatisticsBean.ClerksBean bean : clerks) {
                clerkMyScores.add((float) bean.getXsavg());
                clerkAvgScores.add((float) bean.getXxavg());
                clerkNames.add(bean.getLevelname());
            }
            ChartUtils.setupGroupedBarChart(clerkChart, clerkNames, clerkMyScores, clerkAvgScores, statisticsBean.getClerkavg(), "#FF5967", "", AppConfig.ChartColors.getPrimaryColors(), AppConfig.ChartColors.getSecondaryColors());
        }

        if (managers != null && managers.size() > 0) {
            for (PostionLevelScoreStatisticsBean.ManagersBean bean : managers) {
                managerMyScores.add((float) bean.getXsavg());
                managerAvgScores.add((float) bean.getXxavg());
                managerNames.add(bean.getLevelname());
            }
            ChartUtils.setupGroupedBarChart(storeChart, managerNames, managerMyScores, managerAvgScores, statisticsBean.getManageravg(), "#FF5967", "", AppConfig.ChartColors.getPrimaryColors(), AppConfig.ChartColors.getSecondaryColors());
        }
    }


}
