package com.zalterix.cloud.activity.employee;

import com.annimon.stream.function.Predicate;
import com.zalterix.cloud.bean.employee.EvalutionItemBean;

/**
 * One shared stateless instance. test casts each item to EvalutionItemBean, so an item of
 * another type throws ClassCastException.
 */
final class UserEvalutionPredicate implements Predicate {
  private static final UserEvalutionPredicate INSTANCE = new UserEvalutionPredicate();

  private UserEvalutionPredicate() {
  }

  public static Predicate getInstance() {
    return INSTANCE;
  }

  @Override
  public boolean test(Object item) {
    return UserEvalutionActivity.isUnrated((EvalutionItemBean) item);
  }
}
