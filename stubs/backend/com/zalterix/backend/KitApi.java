/* Part of the backend stand-in (see Backend): the methods of the app's Kit part. */
package com.zalterix.backend;

final class KitApi {

    private KitApi() {
    }

    static void register(Backend b) {
    }
}
