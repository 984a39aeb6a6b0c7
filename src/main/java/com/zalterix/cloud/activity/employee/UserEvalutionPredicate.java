package com.zalterix.cloud.activity.employee;

import com.a.a.a.ap;
import com.zalterix.cloud.bean.employee.EvalutionItemBean;

/**
 * One shared stateless instance. Method a casts each item to EvalutionItemBean, so an item of
 * another type throws ClassCastException.
 */
final class UserEvalutionPredicate implements ap {
  private static final UserEvalutionPredicate INSTANCE = new UserEvalutionPredicate();

  private UserEvalutionPredicate() {
  }

  public static ap getInstance() {
    return INSTANCE;
  }

  @Override
  public boolean a(Object item) {
    return UserEvalutionActivity.access$2800((EvalutionItemBean) item);
  }
}
