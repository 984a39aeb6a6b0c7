/*
 * Title-bar confirm action for the staff evaluation screen. It flattens the adapter's grouped
 * items and blocks submission with a toast while any item is unrated. Otherwise it builds a JSON
 * array of item scores and passes it to the activity's presenter.
 */
package com.zalterix.cloud.activity.employee;

import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.employee.EvalutionItemBean;
import com.zalterix.cloud.bean.employee.UserEvalutionBean;
import com.zalterix.cloud.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

class SubmitEvaluationAction extends TitleBar.TitleBarAction {
    final UserEvalutionActivity activity;

    SubmitEvaluationAction(UserEvalutionActivity activity, String text) {
        super(text);
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        List<UserEvalutionBean> groups = activity.adapter.getItems();
        List<EvalutionItemBean> allItems = new ArrayList<>();
        // Groups are flattened in order; for example, groups of 2 and 3 items give a five-item
        // list.
        for (int i = 0; i < groups.size(); i++) {
            for (int j = 0; j < groups.get(i).getList().size(); j++) {
                allItems.add(groups.get(i).getList().get(j));
            }
        }

        //检查是否有未评级项的
        if (activity.hasUnratedItems(allItems)) {
            Toast.makeText(activity, "请完成所有的评价", Toast.LENGTH_SHORT).show();
        } else {
            //提交数据
            JSONArray evaluationItems = new JSONArray();

            com.annimon.stream.Stream.of(allItems).forEach(UserEvalutionItemConsumer.create(evaluationItems));

            //提交评价
            activity.showLoading("提交评价中...");
            activity.evaluationPresenter.submitEvaluation(activity.evaluateId, activity.evaluationDetail.getUseruid(), evaluationItems);
        }
    }

    static void addItem(JSONArray array, EvalutionItemBean bean) {
        JSONObject object = new JSONObject();
        // paiuid and score are stored as boxed Long and Integer, so each object serialises as
        // {"paiuid": n, "score": m}.
        object.put("paiuid", Long.valueOf(bean.getPaiuid()));
        object.put("score", Integer.valueOf(bean.getScore()));
        array.add(object);
    }
}
