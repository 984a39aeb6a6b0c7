/*
 * Holds the detailed profile of one store as flat fields. These cover identity and type, a level
 * name and open time, a four-part address, supervisor and shopkeeper name-and-tel pairs, a user
 * count, an area user name, and two ceretime and cerurl pairs. Every field is set and read through
 * plain accessors, and none is derived from another. Number fields that were never set stay 0, and
 * string fields stay null.
 */
package com.zalterix.cloud.bean.store;

import java.io.Serializable;

/**
 * 门店资料
 */
public class StoreDetailBean implements Serializable {

    private long storeuid;
    private String storecode;
    private String storename;
    /**
     * An int with no values defined here; storelevelname beside it is a separate string and is not
     * derived from this number.
     */
    private int storetype;
    private String storelevelname;
    /**
     * Times are kept as raw strings with no parsing, so their format is whatever was set.
     */
    private String opentime;
    /**
     * province_name, city_name, county_name and addr are stored apart; the bean never joins them
     * into one address string.
     */
    private String province_name;
    private String city_name;
    private String county_name;
    private String addr;
    private String frachname;
    /**
     * Only a name is held here; unlike StoreBean, this bean carries no area id.
     */
    private String areaname;
    /**
     * Each tel sits beside its name only by naming; setting one leaves the other unchanged.
     */
    private String supervisortel;
    private String supervisorname;
    private String shopkeepertel;
    private String shopkeepername;
    /**
     * A stored int count, not computed from any list here, and 0 when unset.
     */
    private int usernum;
    private String areausername;
    /**
     * ceretime1 pairs with cerurl1, and ceretime2 with cerurl2, only by their suffix. There are
     * exactly two slots, so a third pair has no field to go in.
     */
    private String ceretime1;
    private String cerurl1;
    private String ceretime2;
    private String cerurl2;

    public long getStoreuid() {
        return storeuid;
    }

    public void setStoreuid(long storeuid) {
        this.storeuid = storeuid;
    }

    public String getStorecode() {
        return storecode;
    }

    public void setStorecode(String storecode) {
        this.storecode = storecode;
    }

    public String getStorename() {
        return storename;
    }

    public void setStorename(String storename) {
        this.storename = storename;
    }

    public int getStoretype() {
        return storetype;
    }

    public void setStoretype(int storetype) {
        this.storetype = storetype;
    }

    public String getStorelevelname() {
        return storelevelname;
    }

    public void setStorelevelname(String storelevelname) {
        this.storelevelname = storelevelname;
    }

    public String getOpentime() {
        return opentime;
    }

    public void setOpentime(String opentime) {
        this.opentime = opentime;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getCounty_name() {
        return county_name;
    }

    public void setCounty_name(String county_name) {
        this.county_name = county_name;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getFrachname() {
        return frachname;
    }

    public void setFrachname(String frachname) {
        this.frachname = frachname;
    }

    public String getAreaname() {
        return areaname;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public String getSupervisortel() {
        return supervisortel;
    }

    public void setSupervisortel(String supervisortel) {
        this.supervisortel = supervisortel;
    }

    public String getSupervisorname() {
        return supervisorname;
    }

    public void setSupervisorname(String supervisorname) {
        this.supervisorname = supervisorname;
    }

    public String getShopkeepertel() {
        return shopkeepertel;
    }

    public void setShopkeepertel(String shopkeepertel) {
        this.shopkeepertel = shopkeepertel;
    }

    public String getShopkeepername() {
        return shopkeepername;
    }

    public void setShopkeepername(String shopkeepername) {
        this.shopkeepername = shopkeepername;
    }

    public int getUsernum() {
        return usernum;
    }

    public void setUsernum(int usernum) {
        this.usernum = usernum;
    }

    public String getAreausername() {
        return areausername;
    }

    public void setAreausername(String areausername) {
        this.areausername = areausername;
    }

    public String getCeretime1() {
        return ceretime1;
    }

    public void setCeretime1(String ceretime1) {
        this.ceretime1 = ceretime1;
    }

    public String getCerurl1() {
        return cerurl1;
    }

    public void setCerurl1(String cerurl1) {
        this.cerurl1 = cerurl1;
    }

    public String getCeretime2() {
        return ceretime2;
    }

    public void setCeretime2(String ceretime2) {
        this.ceretime2 = ceretime2;
    }

    public String getCerurl2() {
        return cerurl2;
    }

    public void setCerurl2(String cerurl2) {
        this.cerurl2 = cerurl2;
    }
}
