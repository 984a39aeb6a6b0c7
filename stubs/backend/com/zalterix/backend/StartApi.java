/* Part of the backend stand-in (see Backend): the methods of the app's Start part. */
package com.zalterix.backend;

final class StartApi {

    private StartApi() {
    }

    static void register(Backend b) {
    }
}
