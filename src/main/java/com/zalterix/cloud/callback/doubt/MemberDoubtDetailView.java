/*
 * Callback contract that delivers a MemberTargetDoubtDetailBean or an error message with its code
 * to a view.
 */
package com.zalterix.cloud.callback.doubt;

import com.zalterix.cloud.bean.target.MemberTargetDoubtDetailBean;

/**
 * 成员 目标疑问  详情
 */
public interface MemberDoubtDetailView {

    void showMemberDoubtDetail(MemberTargetDoubtDetailBean bean);

    void showDoubtError(String message, int code);
}
