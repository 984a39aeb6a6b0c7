/*
 * Marker for the store punch record screen; it declares nothing of its own.
 */
package com.zalterix.cloud.mvp.view.attendance.punch;

import com.zalterix.cloud.attendance.callback.punch.AttendanceDateView;

public interface StorePunchRecordView extends AttendanceDateView {
}
