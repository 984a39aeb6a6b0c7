/* Part of the backend stand-in (see Backend): the methods of the app's Approval part. */
package com.zalterix.backend;

final class ApprovalApi {

    private ApprovalApi() {
    }

    static void register(Backend b) {
    }
}
