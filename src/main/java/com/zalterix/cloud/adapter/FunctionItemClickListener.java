/*
 * Handles a tap on a function cell. It reads the bean from the grid's adapter, finds the registry
 * entry with the same fuid, and lets that entry decide what happens. If the entry has a target
 * class, an Intent for that class is built, given extras chosen by fuid when the entry asks for a
 * bundle, and started from the owning GroupFuncAdapter's context. Otherwise only fuid 100203 is
 * passed on to the adapter's FunctionClickListener, and only if one is set.
 */
package com.zalterix.cloud.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.zalterix.cloud.bean.home.FunctionBean;
import com.zalterix.cloud.config.FunctionRegistry;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.SpUtils;

import java.util.Calendar;

// 条目点击事件处理器
final class FunctionItemClickListener implements AdapterView.OnItemClickListener {
    private final GroupFuncAdapter adapter;

    /**
     * The constructor is private, so instances come from create, which hands callers the plain
     * listener type.
     */
    private FunctionItemClickListener(GroupFuncAdapter adapter) {
        this.adapter = adapter;
    }

    public static AdapterView.OnItemClickListener create(GroupFuncAdapter adapter) {
        return new FunctionItemClickListener(adapter);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The cast depends on the grid's adapter being a FunctionAdapter, whose getItem returns
        // the FunctionBean at that position.
        FunctionBean funBean = (FunctionBean) parent.getAdapter().getItem(position);
        FunctionBean fun = (FunctionBean) FunctionRegistry.buildFunctions().get(funBean.getFuid());

        if (fun.getClaz() != null) {
            Intent intent = new Intent();
            // Extras are attached only when the registry entry asks for a bundle. A bundled entry
            // whose fuid matches none of the branches below still gets an empty Bundle.
            if (fun.isBundle()) {
                Bundle bundle = new Bundle();
                if (fun.getFuid() == 100401L || fun.getFuid() == 100405L) {
                    bundle.putInt("extras.checkWay", 1);
                    bundle.putInt("extras.checkType", 1);
                } else if (fun.getFuid() == 100406L || fun.getFuid() == 100402L) {
                    bundle.putInt("extras.checkWay", 1);
                    bundle.putInt("extras.checkType", 2);
                } else if (fun.getFuid() == 100601L) {
                    // Each of these fuids passes the saved store id read from sp_storeid, and each
                    // uses its own key string. Intent extras are matched by exact key, so changing
                    // a key here means changing the screen that reads it.
                    bundle.putLong("extras.storeId", SpUtils.getLong("sp_storeid"));
                } else if (fun.getFuid() == 100602L) {
                    bundle.putLong("extras.StoreId", SpUtils.getLong("sp_storeid"));
                } else if (fun.getFuid() == 100603L) {
                    bundle.putLong("extras.Storeid", SpUtils.getLong("sp_storeid"));
                } else if (fun.getFuid() == 100604L) {
                    bundle.putLong("extras.Storeid", SpUtils.getLong("sp_storeid"));
                } else if (fun.getFuid() == 100605L) {
                    bundle.putLong("extras.Storeid", SpUtils.getLong("sp_storeid"));
                } else if (fun.getFuid() == 100606L) {
                    bundle.putLong("extras.HarmonyStoreid", SpUtils.getLong("sp_storeid"));
                } else if (fun.getFuid() == 100212L) {
                    Calendar instance = Calendar.getInstance();
                    // The range runs from the first day of the current month to today.
                    // Calendar.MONTH counts from zero, hence the +1, so in March month 3 is
                    // passed.
                    String startData = DateUtils.getMonthFirstDay(instance.get(Calendar.YEAR), instance.get(Calendar.MONTH) + 1);
                    String endData = DateUtils.formatNow("yyyy-MM-dd");

                    bundle.putString("extras.startDate", startData);
                    bundle.putString("extras.endDate", endData);
                    bundle.putLong("extras.userId", UserStore.getCurrentUser().getUseruid());
                    bundle.putBoolean("extras.type", false);
                } else if (fun.getFuid() == 100213L) {

                    bundle.putLong("extreas.storeuid", SpUtils.getLong("sp_storeid"));
                    bundle.putString("extreas.storename", SpUtils.getString("sp_storename"));

                } else if (fun.getFuid() == 100216L) {
                    bundle.putInt("extras.operateType", 3);
                }
                intent.putExtras(bundle);
            }
            intent.setClass(adapter.context, fun.getClaz());
            adapter.context.startActivity(intent);
        } else {
            // An entry without a target class does nothing on tap, except fuid 100203, which is
            // handed to the host through functionClickListener.
            if (fun.getFuid() == 100203L) {
                if (adapter.functionClickListener != null) {
                    adapter.functionClickListener.onFunctionClick(fun);
                }
            }
        }
    }
}
