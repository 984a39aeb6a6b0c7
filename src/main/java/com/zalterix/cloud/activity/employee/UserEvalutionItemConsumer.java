/*
 * Feeds stream items into SubmitEvaluationAction.addItem, always paired with the one JSONArray
 * that create binds.
 */
package com.zalterix.cloud.activity.employee;

import com.alibaba.fastjson.JSONArray;
import com.annimon.stream.function.Consumer;
import com.zalterix.cloud.bean.employee.EvalutionItemBean;

final class UserEvalutionItemConsumer implements Consumer {
  private final JSONArray array;

  private UserEvalutionItemConsumer(JSONArray array) {
    this.array = array;
  }

  public static Consumer create(JSONArray array) {
    return new UserEvalutionItemConsumer(array);
  }

  @Override
  public void accept(Object item) {
    // The cast throws ClassCastException for any item that is not an EvalutionItemBean.
    SubmitEvaluationAction.addItem(array, (EvalutionItemBean) item);
  }
}
