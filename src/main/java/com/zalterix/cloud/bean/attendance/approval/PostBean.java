/*
 * Holds one selectable post as an int id, a name and a checked flag.
 */
package com.zalterix.cloud.bean.attendance.approval;

import java.io.Serializable;

/**
 * 可申请的岗位
 */
public class PostBean implements Serializable {

    private int id;
    private String name;
    private boolean checked;

    /**
     * The no-argument constructor leaves id 0, name null and checked false, which lets a
     * deserializer build the bean by reflection.
     */
    public PostBean() {
    }

    public PostBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
