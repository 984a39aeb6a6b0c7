/*
 * Shows evaluation statistics as a bar chart with a colour legend, plus a list below it whose
 * content depends on the current user's position. lazyLoad asks EvaluationResultPresenter for
 * class statistics. showResults then renders the chart; for position 1 or 2 it pages employee
 * scores for the saved store into a CsEvaluationAdapter, and otherwise it loads area statistics
 * shown through ManagerEvaluationAdapter. A brand-then-region selection flow (loadBrands,
 * showBrands, RegionalSelectActivity, onActivityResult) reloads the statistics for the chosen area
 * or store. Package-private fields are shared with the refresh, load-more and retry listener
 * classes.
 */
package com.zalterix.cloud.frgment.employee;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.Toast;

import com.github.mikephil.charting.charts.BarChart;
import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.comm.RegionalSelectActivity;
import com.zalterix.cloud.adapter3.BrandAdapter;
import com.zalterix.cloud.adapter.employee.CsEvaluationAdapter;
import com.zalterix.cloud.adapter.employee.LegendAdapter;
import com.zalterix.cloud.adapter.employee.ManagerEvaluationAdapter;
import com.zalterix.cloud.base.LazyLoadFragment;
import com.zalterix.cloud.bean.employee.AreaBean;
import com.zalterix.cloud.bean.employee.BrandBean;
import com.zalterix.cloud.bean.employee.EvaluationResultBean;
import com.zalterix.cloud.bean.employee.EvalutionResultOfCSBean;
import com.zalterix.cloud.bean.employee.EvalutionResultOfManagerBean;
import com.zalterix.cloud.bean.store.StoreBean;
import com.zalterix.cloud.config.AppConfig;
import com.zalterix.cloud.presenter.BrandListPresenter;
import com.zalterix.cloud.employee.presenter.EvaluationView;
import com.zalterix.cloud.evaluation.presenter.EvaluationResultPresenter;
import com.zalterix.cloud.view.common.BrandListView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.ChartUtils;
import com.zalterix.cloud.utils.SpUtils;
import com.zalterix.cloud.widget.BottomChoiceDialog;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.cloud.widget.recyclerView.decoration.FullyGridLayoutManager;
import com.zalterix.refreshlib.view.RefreshScrollView;
import com.zalterix.refreshlib.view.SwipeRefreshLayoutAndMore;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Fragment作用:考核结果.
 */
public class EvaluationResultsFragment extends LazyLoadFragment implements EvaluationView,BrandListView {

    /**
     * Package-private, like evaluationPresenter and refreshLayout, because the refresh, load-more
     * and retry listeners toggle or call them directly.
     */
    RefreshScrollView scrollView;
    EvaluationResultPresenter evaluationPresenter;
    private TextView avgTextView;
    private TextView labelTextView;
    private StateView stateView;

    private BarChart barChart;
    private RecyclerView legendRecyclerView;
    private LegendAdapter brandLegendAdapter;

    private BrandListPresenter brandPresenter;
    /**
     * Request code for RegionalSelectActivity. onActivityResult handles only results that carry
     * it.
     */
    private static final int REQUEST_CODE = 1;

    private ManagerEvaluationAdapter managerAdapter;
    private CsEvaluationAdapter csAdapter;

    private RecyclerView recyclerView;

    SwipeRefreshLayoutAndMore refreshLayout;

    /**
     * Chart label for users outside position 1 or 2. onActivityResult rewrites it to the chosen
     * area or store name followed by the same suffix.
     */
    private String areaAvgTitle = "区域平均分";
    private String storeAvgTitle = "门店平均分";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_evaluation_results_layout;
    }

    @Override
    protected void initView() {
        avgTextView = (TextView) findView(R.id.avgTextView);
        barChart = (BarChart) findView(R.id.barChart);
        labelTextView = (TextView) findView(R.id.labelTextView);
        stateView = (StateView) findView(R.id.stateView);

        refreshLayout = (SwipeRefreshLayoutAndMore) findView(R.id.layoutAndMore);
        scrollView = (RefreshScrollView) findView(R.id.scollView);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);

        legendRecyclerView = (RecyclerView) findView(R.id.legendRecyclerView);

        brandPresenter = new BrandListPresenter(getActivity(), this);
        evaluationPresenter = new EvaluationResultPresenter(getActivity(), this);
        legendRecyclerView.setLayoutManager(new FullyGridLayoutManager(getActivity(), 3));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        brandLegendAdapter = new LegendAdapter(getActivity(), AppConfig.ChartColors.getPrimaryColors());
        legendRecyclerView.setAdapter(brandLegendAdapter);

        // Only position 1 or 2 gets pull-to-refresh and load-more, since only that branch of
        // showResults fills the paged CsEvaluationAdapter list.
        if (UserStore.getCurrentUser().getPostion() == 2 || UserStore.getCurrentUser().getPostion() == 1) {
            refreshLayout.setEnabled(true);
            scrollView.setHasLoadMore(true);
        } else {
            refreshLayout.setEnabled(false);
            scrollView.setHasLoadMore(false);

        }

        // The presenters are created above, before these listeners, because the listeners call
        // evaluationPresenter when they fire.
        stateView.setOnRetryListener(EvaluationRetryListener.create(this));
        refreshLayout.setOnRefreshListener(EvaluationRefreshListener.create(this));
        scrollView.setOnLoadMoreListener(EvaluationLoadMoreListener.create(this));
    }

    public void showBrandDialog(List<BrandBean> beans) {
        // A new dialog and adapter are built on every call. The listener is bound to this pair, so
        // a click closes the right dialog.
        final BottomChoiceDialog brandDialog = new BottomChoiceDialog(getActivity(), R.style.BottomViewTheme_Defalut,
            R.layout.dialog_choice_brand_layout);
        RecyclerView recyclerView = (RecyclerView) brandDialog.getContentView().findViewById(R.id.recyclerView);
        final BrandAdapter brandAdapter = new BrandAdapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(brandAdapter);
        brandAdapter.addAll(beans);
        brandAdapter.setOnItemClickListener(BrandItemClickListener.create(this,brandAdapter,brandDialog));
        brandDialog.show(true);
    }

    // 选中品牌后打开区域选择页,并关闭品牌弹窗
    void onBrandItemClick(BrandAdapter brandAdapter, BottomChoiceDialog brandDialog, RecyclerView.ViewHolder holder) {
        // getAdapterPosition reads the holder's current place in the dialog's adapter. The dialog
        // closes even when no brand is found there.
        BrandBean brandBean = brandAdapter.getItems().get(holder.getAdapterPosition());
        if (brandBean != null) {
            Bundle bundle = new Bundle();
            bundle.putLong("Extras.Brand", brandBean.getBranduid());
            bundle.putInt("Extras.Source", 0);
            openActivityForResultWithBundle(RegionalSelectActivity.class, bundle, REQUEST_CODE);
        }
        brandDialog.close();
    }

    public void loadBrands() {
        // The loading indicator is dismissed either in showBrands on success or in showBrandPage,
        // which also shows the message as a toast.
        showLoading("正在获取数据...");
        brandPresenter.loadBrands();
    }

    /**
     * Area and store uids that the retry listener and area clicks in the manager list reuse. Both
     * start at 0.
     */
    long selectedAreaUid = 0;
    long selectedStoreUid = 0;

    @Override
    protected void lazyLoad() {
        // Position 1 or 2 loads statistics for the store id saved under sp_storeid. Other users
        // pass 0 for both area and store.
        if (UserStore.getCurrentUser().getPostion() == 2 || UserStore.getCurrentUser().getPostion() == 1) {
            evaluationPresenter.loadClassStatistics(0,SpUtils.getLong("sp_storeid"));
        } else {
            evaluationPresenter.loadClassStatistics(0,0);
        }
    }

    /**
     * max is shown as the average text and passed to ChartUtils as the chart limit. An empty or
     * null list shows the empty state instead of a chart.
     */
    private void renderChart(List<EvaluationResultBean> evaluationResultBeen,double max) {

        ArrayList<String> xVals = new ArrayList<String>();
        List<Float> tmpList = new ArrayList<>();
        if (evaluationResultBeen != null && evaluationResultBeen.size() > 0) {
            // Example: a max of 86.47 displays as 86.5, and a max of 7 displays as 7.0.
            DecimalFormat decimalFormat=new DecimalFormat("#0.0");//保留一位小数
            avgTextView.setText(decimalFormat.format(max));

            if (UserStore.getCurrentUser().getPostion() == 2 || UserStore.getCurrentUser().getPostion() == 1) {
                labelTextView.setText(storeAvgTitle);
            } else {
                labelTextView.setText(areaAvgTitle);
            }

            // One bar per result, built from its average cast to float. The legend gets the same
            // list, and both the legend and the chart use AppConfig's primary colours.
            for (EvaluationResultBean evaluationResultBean : evaluationResultBeen) {
                tmpList.add((float) evaluationResultBean.getAvg());
            }

            brandLegendAdapter.setItems(evaluationResultBeen);
            ChartUtils.setupBarChartWithLimits(barChart, max, 0d, false, "", xVals, tmpList, "#FF5967", "#FF5967",
                    com.annimon.stream.Stream.of(AppConfig.ChartColors.getPrimaryColors()).mapToInt(Integer::intValue).toArray());
        } else {
            stateView.setState(StateView.STATE_EMPTY);
            stateView.setMessage("暂无数据");
        }
    }

    @Override
    public void showResults(List<EvaluationResultBean> evaluationResultBeen, long areaId, long storeId,double max) {
        // An empty list clears the chart and shows no-data text, without touching the list below
        // it or the StateView.
        if (evaluationResultBeen.size() > 0) {
            renderChart(evaluationResultBeen, max);
            // Position 1 or 2 gets a fresh CsEvaluationAdapter and requests page 1 of employee
            // scores for the saved store. Those results arrive in showCsResults.
            if (UserStore.getCurrentUser().getPostion() == 1 || UserStore.getCurrentUser().getPostion() == 2) {
                csAdapter = new CsEvaluationAdapter(getActivity());
                recyclerView.setAdapter(csAdapter);
                evaluationPresenter.loadUsersWithScore(0, SpUtils.getLong("sp_storeid"), 1);
            } else {
                // Other users load area statistics using areaId first, then storeId, then 0. For
                // example, areaId 0 with storeId 7 calls loadAreaStatistics(7).
                if (areaId > 0) {
                    evaluationPresenter.loadAreaStatistics(areaId);
                } else {
                    if (storeId > 0) {
                        evaluationPresenter.loadAreaStatistics(storeId);
                    } else {
                        evaluationPresenter.loadAreaStatistics(0);
                    }

                }

            }
        } else {
            barChart.clear();
            barChart.setNoDataText("暂无数据");
        }
    }

    @Override
    public void showError(String error, int type) {
        stateView.setState(type);
        stateView.setMessage(error);
    }

    @Override
    public void showManagerResult(EvalutionResultOfManagerBean bean) {
        stateView.setState(StateView.STATE_HIDDEN);
        // A new adapter replaces whatever the list showed, including a CsEvaluationAdapter.
        managerAdapter = new ManagerEvaluationAdapter(bean);
        recyclerView.setAdapter(managerAdapter);
        managerAdapter.setListener(new ManagerEvaluationAdapter.ManagerItemClickListener() {
            @Override
            public void onAreaClick(EvalutionResultOfManagerBean.AreaBean areaBean) {
              // Tapping an area records its uid and reloads class statistics for that area with
              // the current selectedStoreUid, which restarts the showResults flow.
              selectedAreaUid = areaBean.getAreauid();
              evaluationPresenter.loadClassStatistics(selectedAreaUid,selectedStoreUid);
            }

            @Override
            public void onStoreClick(EvalutionResultOfManagerBean.StoreBean storeBean) {

            }
        });
    }

    @Override
    public void showMessage(String msg, int sateView) {
        stateView.setState(sateView);
        stateView.setMessage(msg);
    }

    /**
     * Next page to request. showCsResults sets it to the returned page plus one, and the refresh
     * listener resets it to 1.
     */
    int pageIndex = 0;

    @Override
    public void showCsResults(List<EvalutionResultOfCSBean> evalutionResultOfCSBeen, int pageIndex) {
        // Page 1 replaces the list and later pages append to it. csAdapter must already exist from
        // showResults.
        if (pageIndex == 1) {
            csAdapter.getItems().clear();

        }


        this.pageIndex = pageIndex + 1;

        csAdapter.getItems().addAll(evalutionResultOfCSBeen);
        csAdapter.notifyDataSetChanged();

        if (csAdapter.getItems() != null && csAdapter.getItems().size() > 0) {
            // A page with fewer than 15 items is taken as the last one: 12 results turn load-more
            // off, while 15 keep it on. The check uses the page just received, not the accumulated
            // total.
            if (evalutionResultOfCSBeen.size() < 15) {
                scrollView.setHasLoadMore(false);
            } else {
                scrollView.setHasLoadMore(true);
            }
            stateView.setState(StateView.STATE_HIDDEN);
        } else {
            // Reached only when no items have accumulated across all pages.
            stateView.setState(StateView.STATE_EMPTY);
            stateView.setMessage("暂无数据");
        }
    }

    @Override
    public void showHint(String msg, int stateView) {
        this.stateView.setState(stateView);
        this.stateView.setMessage(msg);
    }

    @Override
    public void onLoadComplete(int pageIndex) {
        // Page 1 ends the pull-to-refresh indicator, and any other page ends the load-more
        // indicator.
        if (pageIndex == 1) {
            refreshLayout.onRefreshComplete();
        } else {
            scrollView.onLoadMoreComplete();
        }
        csAdapter.notifyDataSetChanged();
    }

    @Override
    public void showBrands(List<BrandBean> brandBeen) {
        dismissLoading();
        // With exactly one brand, the choice dialog is skipped and region selection opens
        // directly, without the Extras.Source extra that the dialog path adds. Zero or several
        // brands go to the dialog.
        if (brandBeen.size() == 1) {
            Bundle bundle = new Bundle();
            bundle.putLong("Extras.Brand", brandBeen.get(0).getBranduid());
            openActivityForResultWithBundle(RegionalSelectActivity.class, bundle, REQUEST_CODE);
        } else {
            showBrandDialog(brandBeen);
        }

    }

    @Override
    public void showBrandPage(String msg, int what) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        dismissLoading();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                if (requestCode == REQUEST_CODE) {
                    // The type is -1 when the extra is missing. Any type other than 1, including
                    // -1, is read as a store.
                    int type = data.getIntExtra("extras.Type", -1);
                    if (type == 1) { // 区域
                        AreaBean areaBean = (AreaBean) data.getSerializableExtra("extras.Bean");
                        if (areaBean != null) {
                            long areaId = areaBean.getAreauid();
                            // The area name becomes the chart label used for users outside
                            // position 1 or 2, and statistics then reload for that area alone.
                            areaAvgTitle = areaBean.getAreaname() + "平均分";
                            stateView.setState(StateView.STATE_LOAD_FAILED);
                            evaluationPresenter.loadClassStatistics(areaId, 0);
                        }

                    } else {
                        StoreBean storeBean = (StoreBean) data.getSerializableExtra("extras.Bean");
                        if (storeBean != null) {
                            long storeId = storeBean.getStoreuid();
                            // A store choice also overwrites areaAvgTitle, the label renderChart
                            // shows outside position 1 or 2, and then reloads statistics for that
                            // store with area 0.
                            areaAvgTitle = storeBean.getStorename() + "平均分";
                            stateView.setState(StateView.STATE_LOAD_FAILED);
                            evaluationPresenter.loadClassStatistics(0, storeId);
                        }

                    }

                }

            }
        }
    }
}
