package com.zalterix.cloud.mvp.view.attendance.approval;

import com.zalterix.cloud.attendance.callback.approval.MessageLoadingView4;

public interface RetrialView extends MessageLoadingView4 {
}
