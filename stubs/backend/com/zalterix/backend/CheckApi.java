/* Part of the backend stand-in (see Backend): the methods of the app's Check part. */
package com.zalterix.backend;

final class CheckApi {

    private CheckApi() {
    }

    static void register(Backend b) {
    }
}
