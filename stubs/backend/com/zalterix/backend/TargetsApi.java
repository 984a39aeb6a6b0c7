/* Part of the backend stand-in (see Backend): the methods of the app's Targets part. */
package com.zalterix.backend;

final class TargetsApi {

    private TargetsApi() {
    }

    static void register(Backend b) {
    }
}
