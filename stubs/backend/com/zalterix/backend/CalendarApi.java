/* Part of the backend stand-in (see Backend): the methods of the app's Calendar part. */
package com.zalterix.backend;

final class CalendarApi {

    private CalendarApi() {
    }

    static void register(Backend b) {
    }
}
