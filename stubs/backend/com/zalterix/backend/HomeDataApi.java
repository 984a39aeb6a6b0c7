/* Part of the backend stand-in (see Backend): the methods of the app's HomeData part. */
package com.zalterix.backend;

final class HomeDataApi {

    private HomeDataApi() {
    }

    static void register(Backend b) {
    }
}
