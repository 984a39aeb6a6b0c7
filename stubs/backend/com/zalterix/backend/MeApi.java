/* Part of the backend stand-in (see Backend): the methods of the app's Me part. */
package com.zalterix.backend;

final class MeApi {

    private MeApi() {
    }

    static void register(Backend b) {
    }
}
