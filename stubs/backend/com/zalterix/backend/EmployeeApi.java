/* Part of the backend stand-in (see Backend): the methods of the app's Employee part. */
package com.zalterix.backend;

final class EmployeeApi {

    private EmployeeApi() {
    }

    static void register(Backend b) {
    }
}
