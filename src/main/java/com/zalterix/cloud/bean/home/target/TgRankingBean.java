/*
 * Pairs two lists of the same entry type, StoreMuliTgRankingBean, one for areas and one for
 * stores. Both start null, and each setter keeps the list it is given.
 */
package com.zalterix.cloud.bean.home.target;

import java.io.Serializable;
import java.util.List;

public class TgRankingBean implements Serializable {

    private List<StoreMuliTgRankingBean> areas;
    private List<StoreMuliTgRankingBean> stores;

    public List<StoreMuliTgRankingBean> getAreas() {
        return areas;
    }

    public void setAreas(List<StoreMuliTgRankingBean> areas) {
        this.areas = areas;
    }

    public List<StoreMuliTgRankingBean> getStores() {
        return stores;
    }

    public void setStores(List<StoreMuliTgRankingBean> stores) {
        this.stores = stores;
    }
}
