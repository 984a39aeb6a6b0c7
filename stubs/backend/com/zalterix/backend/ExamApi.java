/* Part of the backend stand-in (see Backend): the methods of the app's Exam part. */
package com.zalterix.backend;

final class ExamApi {

    private ExamApi() {
    }

    static void register(Backend b) {
    }
}
