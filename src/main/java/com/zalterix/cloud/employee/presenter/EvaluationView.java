/*
 * Declares callbacks for evaluation results: error, message and hint texts each paired with an int
 * code, manager, general and CS result lists, and a completion notice that carries an error code.
 */
package com.zalterix.cloud.employee.presenter;

import com.zalterix.cloud.bean.employee.EvaluationResultBean;
import com.zalterix.cloud.bean.employee.EvalutionResultOfCSBean;
import com.zalterix.cloud.bean.employee.EvalutionResultOfManagerBean;

import java.util.List;

public interface EvaluationView {
	void showError(String message, int code);

	void showManagerResult(EvalutionResultOfManagerBean dataResult);

	void showResults(List<EvaluationResultBean> results, long useruid, long puseruid, double gradenum);

	void showCsResults(List<EvalutionResultOfCSBean> results, int code);

	void showMessage(String message, int code);

	void showHint(String message, int code);

	void onLoadComplete(int error_code);
}
