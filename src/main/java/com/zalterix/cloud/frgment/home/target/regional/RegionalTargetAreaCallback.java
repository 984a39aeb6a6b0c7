/*
 * Runs the per-area step of RegionalTargetFragment's fan-out. For each area element it fires one
 * clerk-ranking request and one store-ranking request. Both go through the fragment's two
 * package-visible presenters and are keyed by the area's uid plus the uid given to create.
 */
package com.zalterix.cloud.frgment.home.target.regional;

import com.zalterix.cloud.bean.employee.EmployeeDetailBean;

final class RegionalTargetAreaCallback implements com.annimon.stream.function.Consumer {

    private final RegionalTargetFragment fragment;
    private final long uid;

    private RegionalTargetAreaCallback(RegionalTargetFragment fragment, long uid) {
        this.fragment = fragment;
        this.uid = uid;
    }

    public static com.annimon.stream.function.Consumer create(RegionalTargetFragment fragment, long uid) {
        return new RegionalTargetAreaCallback(fragment, uid);
    }

    // called once for every area of the current user
    @Override
    public void accept(Object o) {
        // Consumer is used raw, so the element arrives as an Object. The cast expects the stream
        // to hold AreasBean items and throws ClassCastException for anything else.
        EmployeeDetailBean.AreasBean areasBean = (EmployeeDetailBean.AreasBean) o;

        // The 0 and the method-name strings are the same for every area. Nothing here orders the
        // two requests or their responses relative to each other.
        fragment.areaUserPresenter.loadHomeClerkInfo(areasBean.getAreauid(), uid, 0, "getAreaUserMuliTgRanking");
        fragment.areaStorePresenter.loadHomeStoreInfo(areasBean.getAreauid(), uid, 0, "getAreaStoreMuliTgRanking");
    }
}
