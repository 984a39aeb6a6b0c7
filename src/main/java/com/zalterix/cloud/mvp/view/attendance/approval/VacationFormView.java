package com.zalterix.cloud.mvp.view.attendance.approval;

import com.zalterix.cloud.attendance.callback.approval.MessageLoadingView7;

public interface VacationFormView extends MessageLoadingView7 {
}
