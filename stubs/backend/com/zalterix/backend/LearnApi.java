/* Part of the backend stand-in (see Backend): the methods of the app's Learn part. */
package com.zalterix.backend;

final class LearnApi {

    private LearnApi() {
    }

    static void register(Backend b) {
    }
}
