/* Part of the backend stand-in (see Backend): the methods of the app's Scheduling part. */
package com.zalterix.backend;

final class SchedulingApi {

    private SchedulingApi() {
    }

    static void register(Backend b) {
    }
}
