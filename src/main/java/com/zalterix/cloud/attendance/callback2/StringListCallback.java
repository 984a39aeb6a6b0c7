/*
 * Receives a list of strings, or an error message plus an integer code.
 */
package com.zalterix.cloud.attendance.callback2;

import java.util.List;

public interface StringListCallback {
    void onStringList(List<String> stringList);
    void onError(String msg, int code);
}
