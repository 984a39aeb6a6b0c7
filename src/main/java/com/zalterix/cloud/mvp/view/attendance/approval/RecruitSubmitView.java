package com.zalterix.cloud.mvp.view.attendance.approval;

import com.zalterix.cloud.attendance.callback.approval.MessageLoadingView3;

public interface RecruitSubmitView extends MessageLoadingView3 {
}
