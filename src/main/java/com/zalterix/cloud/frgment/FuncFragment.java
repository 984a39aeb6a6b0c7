/*
 * Shows the user's permitted functions as a list of groups and, when a function is picked, fetches
 * scheduling rules to decide which leave screen to open. initView creates both presenters and the
 * retry listener, so it must run before lazyLoad asks FunctionListPresenter for the list, which is
 * answered through showFunctions or showError. showFunctions drops menu id 999, groups the
 * remaining functions by menu id in first-seen order and hands one GroupFuncBean per group to a
 * new GroupFuncAdapter. Group clicks show the group's tip in a dialog; function clicks ask
 * SchedulingRulePresenter for the store's rules, whose answer arrives in onSchedulingRules or
 * onScheduleRuleLoadError.
 */
package com.zalterix.cloud.frgment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.attendance.calendar.VacationCalendarActivtiy;
import com.zalterix.cloud.activity.attendance.scheduling.schedule.ScheduleOfManualActivity;
import com.zalterix.cloud.adapter.GroupFuncAdapter;
import com.zalterix.cloud.base.LazyLoadFragment;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;
import com.zalterix.cloud.bean.home.FunctionBean;
import com.zalterix.cloud.bean.home.GroupFuncBean;
import com.zalterix.cloud.config.FunctionRegistry;
import com.zalterix.cloud.dialog.FuncTipDialog;
import com.zalterix.cloud.attendance.scheduling.presenter.SchedulingRulePresenter;
import com.zalterix.cloud.presenter.home.FunctionListPresenter;
import com.zalterix.cloud.attendance.callback2.SchedulingRuleCallback;
import com.zalterix.cloud.callback.home.FunctionView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.SpUtils;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.cloud.widget.TitleBar;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FuncFragment extends LazyLoadFragment implements SchedulingRuleCallback,FunctionView {

    private TitleBar titleBar;
    private RecyclerView recyclerView;
    /**
     * Package-private so the static handlers at the end of the class can reach it through the
     * fragment argument; set in initView.
     */
    FunctionListPresenter functionPresenter;
    SchedulingRulePresenter schedulingRulePresenter;
    private GroupFuncAdapter adapter;
    private StateView stateView;

    public static FuncFragment newInstance() {
        return new FuncFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void lazyLoad() {
        // Depends on initView having already assigned functionPresenter.
        functionPresenter.loadFunctions();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_function_layout;
    }

    @Override
    protected void initView() {
        titleBar = (TitleBar) findView(R.id.titleBar);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        stateView = (StateView) findView(R.id.stateView);
        titleBar.setTitle("工作");
        functionPresenter = new FunctionListPresenter(getActivity(), this);
        schedulingRulePresenter = new SchedulingRulePresenter(getActivity(), this);
        titleBar.setTitleColor(Color.parseColor("#ffffff"));

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Retry reloads the function list; onViewClick below repeats the same loadFunctions call.
        stateView.setOnRetryListener(FuncClickListener.create(this));

    }

    @Override
    public void showFunctions(List<FunctionBean> list) {
        // The state view is hidden first; only the empty branch shows it again, with its own
        // message.
        stateView.setState(StateView.STATE_HIDDEN);
        if (list.size() > 0) {
            // 过滤掉 menuid 为 999 的功能，再按 menuid 分组（保持顺序）
            LinkedHashMap<Long, List<FunctionBean>> temp = com.annimon.stream.Stream.of(list)
                    .filter(FuncFragment::isVisible)
                    .collect(com.annimon.stream.Collectors.groupingBy(
                            FunctionBean::getMenuid,
                            LinkedHashMap::new,
                            com.annimon.stream.Collectors.toList()));
            List<GroupFuncBean> groupFuncBeans = new ArrayList<>();
            // LinkedHashMap keeps groups in the order their first function appeared, e.g. menu ids
            // 3, 1, 3 give group 3 then group 1.
            for (Map.Entry<Long, List<FunctionBean>> entry : temp.entrySet()) {
                GroupFuncBean bean = new GroupFuncBean();
                long menuid = entry.getKey();
                // get(0) can't fail because groupingBy only creates a key together with at least
                // one element; the group title and tip both come from that first function.
                String menuname = entry.getValue().get(0).getMenuname();
                bean.setId(menuid);
                bean.setTitle(menuname);
                // Only functions known to FunctionRegistry are kept, so a group can still be added
                // with an empty function list.
                bean.setList(collectFunctions(entry.getValue()));
                bean.setMore(false);
                bean.setTip(entry.getValue().get(0).getMsginfo());
                groupFuncBeans.add(bean);
            }
            // A new adapter replaces the old one on every result, so a reload through retry
            // doesn't append duplicate groups.
            adapter = new GroupFuncAdapter(getActivity());
            adapter.addAll(groupFuncBeans);
            recyclerView.setAdapter(adapter);
            adapter.setGroupClickListener(GroupFuncSelectListener.create(this));
            adapter.setFunctionClickListener(FuncSelectListener.create(this));
        } else {
            stateView.setState(StateView.STATE_EMPTY);
            stateView.setMessage("暂无权限");
        }
    }

    // 只保留在功能配置中存在的功能
    private List<FunctionBean> collectFunctions(List<FunctionBean> list) {
        // Keeps the input order of the group's functions.
        return com.annimon.stream.Stream.of(list)
                .filter(FuncFragment::isSelectable)
                .collect(com.annimon.stream.Collectors.toList());
    }

    static boolean isVisible(FunctionBean bean) {
        // Menu id 999 is excluded from display.
        return bean.getMenuid() != 999L;
    }

    static boolean isSelectable(FunctionBean bean) {
        // Selectable only when the fuid maps to a non-null entry in the map
        // FunctionRegistry.buildFunctions returns; that map is built again on every call.
        return FunctionRegistry.buildFunctions().get(bean.getFuid()) != null;
    }

    @Override
    public void showError(String message, int stateError) {
        // stateError is passed straight through as the StateView state.
        stateView.setState(stateError);
        stateView.setMessage(message);
    }

    @Override
    public void onSchedulingRules(List<SchedulingRuleBean> rules) {
        // Rule 12 picks the leave flow: value "1" lets only position 2 open manual scheduling with
        // operateType 2 and shows a toast to everyone else; any other value opens the vacation
        // calendar for the current user with an empty list and type 0.
        SchedulingRuleBean rule12 = findRule(rules, 12);
        if (rule12 == null) {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("list", new ArrayList<Parcelable>());
            bundle.putLong("extras.userid", UserStore.getCurrentUser().getUseruid());
            bundle.putInt("extras.type", 0);
            openActivityWithBundle(VacationCalendarActivtiy.class, bundle);
        } else if (rule12.getRulevalue().equals("1")) {
            if (UserStore.getCurrentUser().getPostion() == 2) {
                Bundle bundle = new Bundle();
                bundle.putInt("extras.operateType", 2);
                openActivityWithBundle(ScheduleOfManualActivity.class, bundle);
            } else {
                Toast.makeText(getActivity(), "休假由店长指定，不能自主申请", Toast.LENGTH_SHORT).show();
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("list", new ArrayList<Parcelable>());
            bundle.putInt("extras.type", 0);
            bundle.putLong("extras.userid", UserStore.getCurrentUser().getUseruid());
            openActivityWithBundle(VacationCalendarActivtiy.class, bundle);
        }
    }

    @Override
    public void onScheduleRuleLoadError(String message, int code) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onScheduleRuleSaved() {

    }

    @Override
    public void onScheduleRuleSaveError(String message) {

    }

    /**
     * Linear scan returning the first rule whose ruleuid matches; when none matches it returns a
     * new empty SchedulingRuleBean rather than null.
     */
    public SchedulingRuleBean findRule(List<SchedulingRuleBean> list, int ruleuid) {
        for (SchedulingRuleBean schedulingRuleBean : list) {
            if (schedulingRuleBean.getRuleuid() == ruleuid)
                return schedulingRuleBean;
        }
        return new SchedulingRuleBean();
    }

    static void onViewClick(FuncFragment fragment, View view) {
        // The view argument is ignored; retry just repeats the initial load.
        fragment.functionPresenter.loadFunctions();
    }

    static void onGroupSelected(FuncFragment fragment, GroupFuncBean bean) {
        // Shows the tip that showFunctions copied from the group's first function.
        FuncTipDialog dialog = new FuncTipDialog(fragment.getActivity());
        dialog.setTip(bean.getTip());
        dialog.show();
    }

    static void onFunctionSelected(FuncFragment fragment, FunctionBean bean) {
        // The chosen bean is not consulted; any function click loads schedule rules for the store
        // id saved under sp_storeid.
        fragment.schedulingRulePresenter.loadScheduleRule(SpUtils.getLong("sp_storeid"));
    }
}
