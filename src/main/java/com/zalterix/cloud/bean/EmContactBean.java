/*
 * Plain serializable holder of a name and a sort-letters string; each setter stores its argument
 * as given, with no checks.
 */
package com.zalterix.cloud.bean;

import java.io.Serializable;

/**
 * 通讯录联系人：姓名与分组字母
 */
public class EmContactBean implements Serializable {

    private String name;
    /**
     * Stays null until setSortLetters runs, since no default is assigned.
     */
    private String sortLetters;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
