/* Part of the backend stand-in (see Backend): the methods of the app's Bill part. */
package com.zalterix.backend;

final class BillApi {

    private BillApi() {
    }

    static void register(Backend b) {
    }
}
