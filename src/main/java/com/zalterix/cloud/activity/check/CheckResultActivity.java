/*
 * Shows inspection score statistics: an overall average, a bar chart of per-subject averages, and
 * a list that drills down from areas to stores to single check items. The current scope is held in
 * areaUid and storeUid, and loadCheckResult turns it into a CheckStatisticsPresenter request whose
 * reply arrives in onCheckResult, which picks the list to show from what the reply contains.
 * Tapping an area or store row narrows the scope and reloads. The title-bar menu loads brands and
 * then opens RegionalSelectActivity, directly or through a brand dialog, and the region picked
 * there comes back through onActivityResult. Static helpers, called by the listener classes with
 * the activity passed in, do the per-click work.
 */
package com.zalterix.cloud.activity.check;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.github.mikephil.charting.charts.BarChart;
import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.comm.RegionalSelectActivity;
import com.zalterix.cloud.check.adapter.AreaScoreAdapter;
import com.zalterix.cloud.check.adapter.StoreAvgScoreAdapter;
import com.zalterix.cloud.check.adapter.StoreResultExpandAdapter;
import com.zalterix.cloud.adapter3.BrandAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.check.CheckResultBean;
import com.zalterix.cloud.bean.employee.AreaBean;
import com.zalterix.cloud.bean.employee.BrandBean;
import com.zalterix.cloud.bean.store.StoreBean;
import com.zalterix.cloud.presenter.BrandListPresenter;
import com.zalterix.cloud.f.b.check.CheckStatisticsPresenter;
import com.zalterix.cloud.misc.callback.CheckCallback;
import com.zalterix.cloud.view.common.BrandListView;
import com.zalterix.cloud.utils.ChartUtils;
import com.zalterix.cloud.widget.BottomChoiceDialog;
import com.zalterix.cloud.widget.NoScollExpandableListView;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.cloud.widget.TitleBar;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CheckResultActivity extends BaseActivity implements CheckCallback, BrandListView {
    StateView stateView;
    private TextView regionalTextView;
    private BarChart barChart;
    private RecyclerView recyclerView;
    private NoScollExpandableListView expListView;
    private RelativeLayout avgLayout;
    /**
     * Default list headings; onActivityResult replaces them with the chosen area or store name
     * followed by the same suffix.
     */
    private String regionAvgTitle = "区域平均分";
    private String storeAvgTitle = "门店平均分";
    private TextView scoreTextView;
    private TextView hintTextView;
    CheckStatisticsPresenter checkPresenter;
    AreaScoreAdapter areaAdapter;
    StoreResultExpandAdapter storeExpandAdapter;
    StoreAvgScoreAdapter storeAdapter;
    private BrandListPresenter brandPresenter;
    /**
     * Request code that onActivityResult matches to recognise the result from
     * RegionalSelectActivity.
     */
    private static final int REQUEST_SELECT_REGION = 0x1001;

    /**
     * -1 means no area is selected. selectArea and selectStore each clear the other id, so a row
     * tap leaves at most one of the two set. A region chosen in RegionalSelectActivity is
     * requested directly and leaves both at -1.
     */
    long areaUid = -1;
    long storeUid = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_result_inquiry_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("巡检结果", true);
        regionalTextView = (TextView) findView(R.id.regionalTextView);
        barChart = (BarChart) findView(R.id.barChart);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        expListView = (NoScollExpandableListView) findView(R.id.expListView);
        avgLayout = (RelativeLayout) findView(R.id.avgLayout);
        avgLayout = (RelativeLayout) findView(R.id.avgLayout);
        scoreTextView = (TextView) findView(R.id.scoreTextView);
        stateView = (StateView) findView(R.id.stateView);
        hintTextView = (TextView) findView(R.id.text);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        avgLayout.setVisibility(View.VISIBLE);
        scoreTextView.setVisibility(View.VISIBLE);
        hintTextView.setVisibility(View.VISIBLE);
        // The presenter must exist before the loadCheckResult call below; with both ids at -1,
        // that first load asks for the unscoped statistics.
        checkPresenter = new CheckStatisticsPresenter(CheckResultActivity.this, this);
        loadCheckResult();

        // Only the title-bar menu action uses this presenter, so creating it after the first load
        // is enough.
        brandPresenter = new BrandListPresenter(this, this);
    }

    @Override
    protected void initData() {
        expListView.setOnChildClickListener(CheckResultChildClickListener.create(this));
        // The loading indicator shown here is dismissed in showBrands on success or in
        // showBrandPage on failure.
        titleBar.addAction(new TitleBar.NavMenuAction(R.drawable.icon_nav_menu) {
            @Override
            public void performAction(View view) {
                showLoading("正在获取数据...");
                brandPresenter.loadBrands();
            }
        });

        stateView.setOnRetryListener(CheckResultRetryClickListener.create(this));
    }

    /**
     * Handles a tap on a check item in the single-store expandable list, and does nothing when
     * that adapter has not been built. It sends the item's plan id, the store id and name, the
     * number of the store's items that share this plan, and the item's check order as the current
     * position. For example, with plan ids [7, 7, 9] in the checklist, tapping the first item
     * sends CheckNum 2. It always returns true, so the click counts as handled.
     */
    static boolean openCheckDetail(CheckResultActivity activity, ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        if (activity.storeExpandAdapter != null) {
            CheckResultBean.StoreBean group = (CheckResultBean.StoreBean) activity.storeExpandAdapter.getGroup(groupPosition);
            if (group != null) {
                CheckResultBean.StoreBean.CkeckItemBean bean = group.getChecklist().get(childPosition);
                Intent intent = new Intent(activity, CheckDetailActivity.class);
                intent.putExtra("extras.PlanId", bean.getPuid());
                intent.putExtra("extras.StoreId", group.getStoreuid());
                intent.putExtra("extras.StoreName", group.getStorename());
                intent.putExtra("extras.CheckNum", activity.filterItemsByPlan(group.getChecklist(), bean.getPuid()).size());
                intent.putExtra("extras.CurrentPosition", bean.getCheckorder());
                activity.startActivity(intent);
            }
        }
        return true;
    }

    /**
     * Retry always asks for the unscoped statistics (-1, -1), whatever area or store was selected
     * before.
     */
    static void retryStatistics(CheckResultActivity activity, View view) {
        activity.stateView.setState(StateView.STATE_LOADING);
        activity.checkPresenter.loadCheckStatistics(-1, -1L, "");
    }

    /**
     * Switches the scope to the tapped area, clears any store selection so loadCheckResult takes
     * the area branch, and reloads behind the loading state.
     */
    static void selectArea(CheckResultActivity activity, View view, RecyclerView.ViewHolder holder, int position) {
        CheckResultBean.AreasBean bean = (CheckResultBean.AreasBean) activity.areaAdapter.getItems().get(position);
        if (bean != null) {
            activity.areaUid = bean.getAreauid();
            activity.storeUid = -1L;
            activity.stateView.setState(StateView.STATE_LOADING);
            activity.loadCheckResult();
        }
    }

    static void selectStore(CheckResultActivity activity, View view, RecyclerView.ViewHolder holder, int position) {
        CheckResultBean.StoreBean bean = (CheckResultBean.StoreBean) activity.storeAdapter.getItems().get(position);
        if (bean != null) {
            activity.storeUid = bean.getStoreuid();
            activity.areaUid = -1L;
            activity.stateView.setState(StateView.STATE_LOADING);
            activity.loadCheckResult();
        }
    }

    /**
     * Maps the scope to request arguments: both -1 gives type -1, an area gives type 1 with its
     * id, and a store gives type 2 with its id. For example, areaUid 12 requests (1, 12, ""). The
     * area is checked first, so it wins if both ids were ever set.
     */
    final void loadCheckResult() {
        if (areaUid == -1 && storeUid == -1) {
            checkPresenter.loadCheckStatistics(-1, -1, "");
        } else {
            if (areaUid != -1) {
                checkPresenter.loadCheckStatistics(1, areaUid, "");
            } else if (storeUid != -1) {
                checkPresenter.loadCheckStatistics(2, storeUid, "");
            }
        }
    }

    /**
     * Returns a new list with the items whose plan id equals planId; the result is empty if none
     * match, and the input list is not changed.
     */
    private List<CheckResultBean.StoreBean.CkeckItemBean> filterItemsByPlan(List<CheckResultBean.StoreBean.CkeckItemBean> list, long planId) {
        List<CheckResultBean.StoreBean.CkeckItemBean> result = new ArrayList<>();
        for (CheckResultBean.StoreBean.CkeckItemBean bean : list) {
            if (bean.getPuid() == planId) {
                result.add(bean);
            }
        }
        return result;
    }

    /**
     * The subject list alone decides between data and the empty state: without subjects the empty
     * state shows even if the reply has areas or stores. Areas take precedence over stores. Stores
     * appear as an expandable list of check items only when a single store was requested (storeUid
     * > 0), and otherwise as a flat, tappable list. Setting the unused flat adapter to null keeps
     * the row-click helpers in step with the list currently shown.
     */
    @Override
    public void onCheckResult(CheckResultBean resultBean, int type) {
        List<CheckResultBean.SubjectsBean> subjects = resultBean.getSubjects();
        if (subjects != null && subjects.size() > 0) {
            stateView.setState(StateView.STATE_HIDDEN);
            // The pattern keeps one decimal place and at least one integer digit, so 86.47 shows
            // as "86.5" and 5 shows as "5.0".
            scoreTextView.setText(new DecimalFormat("#0.0").format(resultBean.getAvg()));
            drawSubjectChart(subjects, resultBean.getAvg());
            List<CheckResultBean.AreasBean> areas = resultBean.getAreas();
            List<CheckResultBean.StoreBean> stores = resultBean.getStores();
            if (areas != null && areas.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                expListView.setVisibility(View.GONE);
                regionalTextView.setText(regionAvgTitle);
                areaAdapter = new AreaScoreAdapter(this);
                recyclerView.setAdapter(areaAdapter);
                areaAdapter.setItems(areas);
                areaAdapter.setOnItemClickListener(CheckResultAreaItemCallback.create(this));
                storeAdapter = null;
            } else if (stores != null && stores.size() > 0) {
                if (storeUid > 0) {//单个门店查询时显示为expandablelistview
                    recyclerView.setVisibility(View.GONE);
                    expListView.setVisibility(View.VISIBLE);
                    regionalTextView.setText(storeAvgTitle);
                    // openCheckDetail reads groups and their checklists from this adapter.
                    storeExpandAdapter = new StoreResultExpandAdapter(this, stores);
                    expListView.setAdapter(storeExpandAdapter);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    expListView.setVisibility(View.GONE);
                    storeAdapter = new StoreAvgScoreAdapter(this);
                    recyclerView.setAdapter(storeAdapter);
                    storeAdapter.setItems(stores);
                    areaAdapter = null;
                    storeAdapter.setOnItemClickListener(CheckResultStoreItemCallback.create(this));
                }
            }
            // The heading is chosen here last, from the reply type, so it overrides the text set
            // in the branches above: type 2 gets the store heading and every other type the region
            // heading.
            if (type == 2) {
                regionalTextView.setText(storeAvgTitle);
            } else {
                regionalTextView.setText(regionAvgTitle);
            }
        } else {
            stateView.setState(StateView.STATE_EMPTY);
            stateView.setMessage("暂无数据");
        }
    }

    /**
     * Passes the presenter's state code and message straight to the state view.
     */
    @Override
    public void onError(String message, int state) {
        stateView.setState(state);
        stateView.setMessage(message);
    }

    /**
     * With exactly one brand there is nothing to choose, so region selection opens at once for
     * that brand. Any other count, including zero, goes to the brand dialog.
     */
    @Override
    public void showBrands(List<BrandBean> items) {
        dismissLoading();
        if (items.size() == 1) {
            Bundle extras = new Bundle();
            extras.putLong("Extras.Brand", items.get(0).getBranduid());
            openActivityForResultWithBundle(RegionalSelectActivity.class, extras, REQUEST_SELECT_REGION);
        } else {
            showBrandDialog(items);
        }
    }

    @Override
    public void showBrandPage(String message, int code) {
        dismissLoading();
        Toast.makeText(CheckResultActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds parallel lists of subject names (x labels) and subject averages as floats (y values)
     * in the order of the reply. They go to ChartUtils together with the overall average, received
     * here as schoolAvg, and fixed colours.
     */
    private void drawSubjectChart(List<CheckResultBean.SubjectsBean> datas, double schoolAvg) {
        List<String> xValues = new ArrayList<>();
        List<Float> yValues = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            CheckResultBean.SubjectsBean result = datas.get(i);
            xValues.add(result.getSubjectname());
            yValues.add((float) result.getAvg());
        }
        ChartUtils.setupBarChartWithLimits(barChart, schoolAvg, 0.0, false, "", xValues, yValues, "#00CC99", "#00CC99", Color.parseColor("#508CEE"));
    }

    /**
     * Shows a bottom dialog with a brand list; a tap on a brand goes to selectBrand with this
     * adapter and dialog.
     */
    private void showBrandDialog(List<BrandBean> items) {
        BottomChoiceDialog dialog = new BottomChoiceDialog(this, R.style.BottomViewTheme_Defalut, R.layout.dialog_choice_brand_layout);
        RecyclerView recyclerView = (RecyclerView) dialog.getContentView().findViewById(R.id.recyclerView);
        BrandAdapter adapter = new BrandAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.addAll(items);
        adapter.setOnItemClickListener(CheckResultBrandItemClickListener.create(this, adapter, dialog));
        dialog.showDialog(true);
    }

    /**
     * Reads the brand at the holder's current adapter position rather than the position argument.
     * It then opens region selection for that brand and dismisses the dialog.
     */
    static void selectBrand(CheckResultActivity activity, BrandAdapter adapter, BottomChoiceDialog dialog, View view, RecyclerView.ViewHolder holder, int position) {
        BrandBean bean = (BrandBean) adapter.getItems().get(holder.getAdapterPosition());
        if (bean != null) {
            Bundle extras = new Bundle();
            extras.putLong("Extras.Brand", bean.getBranduid());
            activity.openActivityForResultWithBundle(RegionalSelectActivity.class, extras, REQUEST_SELECT_REGION);
            dialog.dismissDialog();
        }
    }

    /**
     * Only an OK result that carries data for the region request is handled. Both scope ids are
     * reset, and the chosen region is then requested directly, without going through
     * loadCheckResult.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQUEST_SELECT_REGION) {
                // Stays -1 if the returned bean is missing, so the request then carries no id.
                long uid = -1;
                areaUid = -1;
                storeUid = -1;
                int type = data.getIntExtra("extras.Type", -1);
                // Only type 1 is read as an area; any other value, including -1 when the extra is
                // absent, is read as a store.
                if (type == 1) {
                    AreaBean area = (AreaBean) data.getSerializableExtra("extras.Bean");
                    if (area != null) {
                        uid = area.getAreauid();
                        regionAvgTitle = area.getAreaname() + "平均分";
                    }
                } else {
                    StoreBean store = (StoreBean) data.getSerializableExtra("extras.Bean");
                    if (store != null) {
                        uid = store.getStoreuid();
                        storeAvgTitle = store.getStorename() + "平均分";
                    }
                }
                stateView.setState(StateView.STATE_LOADING);
                checkPresenter.loadCheckStatistics(type, uid, "");
            }
        }
    }
}
