/* Part of the backend stand-in (see Backend): the methods of the app's Punch part. */
package com.zalterix.backend;

final class PunchApi {

    private PunchApi() {
    }

    static void register(Backend b) {
    }
}
