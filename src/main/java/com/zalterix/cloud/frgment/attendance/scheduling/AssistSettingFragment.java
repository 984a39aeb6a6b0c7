/*
 * Edits the subset of scheduling rules shown on the assist-settings tab and asks the server for
 * the resulting rest-day figures. newInstance passes the full rule list and the date as arguments,
 * onCreate reads them, and initView shows only the rules with uid 1, 4, 5, 7, 10 or 12. Tapping an
 * editable rule 1, 4, 5 or 10 opens InfoInputActivity for a result. onActivityResult writes the
 * returned value into the tapped adapter item, and saveRules copies the adapter items back into
 * the full list by uid and sends that list as JSON to StoreRestDayCountPresenter. The presenter
 * answers through onRestDayCount or onEmpty, which fill valueText.
 */
package com.zalterix.cloud.frgment.attendance.scheduling;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.attendance.scheduling.InfoInputActivity;
import com.zalterix.cloud.activity.attendance.scheduling.ScheduleRuleTabActivity;
import com.zalterix.cloud.attendance.scheduling.adapter.SchedulingRuleAdapter;
import com.zalterix.cloud.base.LazyLoadFragment;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;
import com.zalterix.cloud.bean.attendance.scheduling.StoreRestDayCountBean;
import com.zalterix.cloud.attendance.scheduling.presenter.StoreRestDayCountPresenter;
import com.zalterix.cloud.attendance.callback2.StoreRestDayCountCallback;
import com.zalterix.cloud.utils.SpUtils;
import com.zalterix.cloud.widget.StateView;

import java.io.Serializable;
import java.util.List;

public class AssistSettingFragment extends LazyLoadFragment implements StoreRestDayCountCallback {

    private StateView stateView;
    private LinearLayout expectedLayout;
    private TextView expectedText;
    private TextView valueText;
    private RecyclerView recyclerView;

    /**
     * Full rule list across all uids, read from the arguments; saveRules overwrites matching
     * entries with the adapter's items.
     */
    private List<SchedulingRuleBean> rules;
    SchedulingRuleAdapter ruleAdapter;
    private StoreRestDayCountPresenter presenter;
    private String date;
    /**
     * Set on every tap, even when no input screen opens; onActivityResult uses it to find the item
     * to update.
     */
    int selectedPosition;

    /**
     * Request codes follow the rule uids, except rule 10, which uses 9.
     */
    private static final int requestCodeRule1 = 1;
    private static final int requestCodeRule4 = 4;
    private static final int requestCodeRule5 = 5;
    private static final int requestCodeRule9 = 9;

    /**
     * Each holds the last value returned for its rule; the value shown and saved is the one
     * written into the adapter item.
     */
    private String rule1Content = "";
    private String rule4Content = "";
    private String rule5Content = "";
    private String rule9Content = "";

    public static AssistSettingFragment newInstance(List<SchedulingRuleBean> rules, String date){
        Bundle args = new Bundle();
        // The list must be a Serializable implementation or this cast throws.
        args.putSerializable("list",(Serializable)rules);
        args.putString("date",date);
        AssistSettingFragment fragment = new AssistSettingFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments()!=null){
            rules = (List<SchedulingRuleBean>) getArguments().getSerializable("list");
            date = getArguments().getString("date");
        }
    }

    @Override
    protected void lazyLoad() {

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_schedul_setting_layout;
    }

    @Override
    protected void initView() {
        stateView = (StateView) findView(R.id.stateView);
        expectedLayout = (LinearLayout) findView(R.id.expectedLayout);
        expectedText = (TextView) findView(R.id.expectedTextView);
        valueText = (TextView) findView(R.id.valueTextView);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        //默认不用显示
        stateView.setVisibility(View.GONE);
        // valueText stays empty until a presenter callback fills it, and here the presenter is
        // only called from saveRules after an edit.
        expectedLayout.setVisibility(View.VISIBLE);
        expectedText.setText("预计月人均可休假天数/月人均已休假天数：");
        ruleAdapter = new SchedulingRuleAdapter(getActivity());
        recyclerView.setAdapter(ruleAdapter);
        // rules comes from onCreate and is null if no arguments were set.
        ruleAdapter.setItems(filterRules(rules));
        presenter = new StoreRestDayCountPresenter(getActivity(),this);
        ruleAdapter.setOnItemClickListener(AssistItemClickListener.create(this));
    }

    // editable rules open the input screen; rule 10 reports back with request code 9
    private void onRuleClick(int position){
        // position indexes the filtered adapter list, not the full rules list.
        SchedulingRuleBean bean = (SchedulingRuleBean) ruleAdapter.getItems().get(position);
        selectedPosition = position;
        if (bean != null){
            // A rule whose ismodifiable is 0 opens nothing on tap, and neither do rules 7 and 12.
            if (bean.getRuleuid() == 1L){
                if (bean.getIsmodifiable() != 0){
                    Bundle bundle = new Bundle();
                    bundle.putString("extras.Label",bean.getRuledesc());
                    bundle.putString("extras.Content",bean.getRulevalue());
                    // The current description and value go in as label and content, so the input
                    // screen starts from the existing value.
                    openActivityForResultWithBundle(InfoInputActivity.class,bundle,requestCodeRule1);
                }
            }else if (bean.getRuleuid() == 4L){
                if (bean.getIsmodifiable() != 0){
                    Bundle bundle = new Bundle();
                    bundle.putString("extras.Label",bean.getRuledesc());
                    bundle.putString("extras.Content",bean.getRulevalue());
                    openActivityForResultWithBundle(InfoInputActivity.class,bundle,requestCodeRule4);
                }
            }else if (bean.getRuleuid() == 5L){
                if (bean.getIsmodifiable() != 0){
                    Bundle bundle = new Bundle();
                    bundle.putString("extras.Label",bean.getRuledesc());
                    bundle.putString("extras.Content",bean.getRulevalue());
                    openActivityForResultWithBundle(InfoInputActivity.class,bundle,requestCodeRule5);
                }
            }else if (bean.getRuleuid() == 10L && bean.getIsmodifiable() != 0){
                Bundle bundle = new Bundle();
                bundle.putString("extras.Label",bean.getRuledesc());
                bundle.putString("extras.Content",bean.getRulevalue());
                openActivityForResultWithBundle(InfoInputActivity.class,bundle,requestCodeRule9);
            }
        }
    }



    // keep only the rules shown on this tab
    private List<SchedulingRuleBean> filterRules(List<SchedulingRuleBean> partialItems){
        // Keeps the rules that pass AssistRuleFilter, in their original order; the raw List cast
        // adapts the collected result to the declared type.
        return (List) Stream.of(partialItems).filter(AssistRuleFilter.getInstance()).collect(Collectors.toList());
    }






    @Override
    public void onRestDayCount(StoreRestDayCountBean bean) {

        // Example: allp 8 and usedp 3 show as "8天/3天".
        valueText.setText(bean.getAllp() + "天/"+bean.getUsedp()+"天");
    }

    @Override
    public void onEmpty() {
        // With no data the row reads "0天/0天".
        valueText.setText(0 + "天/"+0+"天");
    }

    /**
     * Returns only the filtered rules shown on this tab, not the full list; null until the tab has
     * first been shown.
     */
    public List<SchedulingRuleBean> getRules(){
        return ruleAdapter == null ? null : ruleAdapter.getItems();
    }

    public void saveRules(){
        // Any adapter item with the same ruleuid replaces a full-list entry; for example, full
        // uids [1, 2, 4] and adapter uids [1, 4] replace indexes 0 and 2 and leave uid 2 as it
        // was.
        for (int i = 0; i < rules.size(); i++) {
            for (int j = 0; j < ruleAdapter.getItems().size(); j++) {
                SchedulingRuleBean p = (SchedulingRuleBean) ruleAdapter.getItems().get(j);
                if (rules.get(i).getRuleuid() == p.getRuleuid()) {
                    rules.set(i, p);
                }
            }
        }

        // The host must be a ScheduleRuleTabActivity; toJsonArray receives the merged full list,
        // not only this tab's rules.
        JSONArray jsonArray = ((ScheduleRuleTabActivity)getActivity()).toJsonArray(rules);

        // The store id comes from shared preferences under "sp_storeid", not from the arguments.
        presenter.loadStoreRestDayCount(SpUtils.getLong("sp_storeid"),date,jsonArray);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled result or a null Intent leaves the rule unchanged and skips the server
        // request.
        if (resultCode == Activity.RESULT_OK && data != null){

            if (requestCode == requestCodeRule1){
                // The returned content goes into the adapter item at selectedPosition, the same
                // object that saveRules later copies into rules.
                rule1Content = data.getStringExtra("extras.Content");
                ((SchedulingRuleBean) ruleAdapter.getItems().get(selectedPosition)).setRulevalue(rule1Content);
            }else if (requestCode == requestCodeRule4){
                rule4Content = data.getStringExtra("extras.Content");
                ((SchedulingRuleBean) ruleAdapter.getItems().get(selectedPosition)).setRulevalue(rule4Content);
            }else if (requestCode == requestCodeRule5){
                rule5Content = data.getStringExtra("extras.Content");
                ((SchedulingRuleBean) ruleAdapter.getItems().get(selectedPosition)).setRulevalue(rule5Content);
            }else if(requestCode == requestCodeRule9){
                rule9Content = data.getStringExtra("extras.Content");
                ((SchedulingRuleBean) ruleAdapter.getItems().get(selectedPosition)).setRulevalue(rule9Content);
            }

            // Runs for any OK result with data, even with a request code not matched above, so the
            // counts refresh after every accepted edit.
            saveRules();

            // Redraws the list so the edited value is shown.
            ruleAdapter.notifyDataSetChanged();
        }

    }

    static void onAssistItemClick(AssistSettingFragment fragment, View view, RecyclerView.ViewHolder holder, int position) {
        // Forwards the tapped adapter position to onRuleClick.
        fragment.onRuleClick(position);
    }

    static boolean isAssistRule(SchedulingRuleBean bean) {
        // Exactly six uids pass: 1, 4, 5, 7, 10 and 12; only 1, 4, 5 and 10 react to taps.
        return bean.getRuleuid() == 5L || bean.getRuleuid() == 1L
            || bean.getRuleuid() == 4L || bean.getRuleuid() == 7L
            || bean.getRuleuid() == 10L || bean.getRuleuid() == 12L;
    }
}
