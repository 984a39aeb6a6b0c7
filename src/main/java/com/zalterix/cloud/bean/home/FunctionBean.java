/*
 * Describes one function entry that can be filled in two ways. The no-argument constructor leaves
 * every field at its default for setters to fill one by one. The five-argument constructor sets
 * the id, the icon int, the name, the target class and the bundle flag together. The menu grouping
 * fields and msginfo are reachable only through setters.
 */
package com.zalterix.cloud.bean.home;

import java.io.Serializable;

/**
 * 一个功能(菜单项)：后台给出 fuid、名称和所属分组，FunctionRegistry 给出图标和打开的界面
 */
public class FunctionBean implements Serializable {

    private long fuid;
    private String fname;
    private long menuid;
    private String menuname;
    private String msginfo;
    /**
     * A primitive int, so it stays 0 when the bean was made with the no-argument constructor and
     * never set.
     */
    private int resid;
    /**
     * Any class object is accepted; nothing checks what kind of class it is.
     */
    private Class<?> claz;
    /**
     * A plain flag stored as given; nothing in this bean acts on it.
     */
    private boolean bundle;

    public FunctionBean() {
    }

    /** A registry entry: the screen a menu id opens, its icon, and whether it gets extras. */
    public FunctionBean(long fuid, int resid, String fname, Class<?> claz, boolean bundle) {
        this.fuid = fuid;
        this.resid = resid;
        this.fname = fname;
        this.claz = claz;
        this.bundle = bundle;
    }

    public long getFuid() {
        return fuid;
    }

    public void setFuid(long fuid) {
        this.fuid = fuid;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public long getMenuid() {
        return menuid;
    }

    public void setMenuid(long menuid) {
        this.menuid = menuid;
    }

    public String getMenuname() {
        return menuname;
    }

    public void setMenuname(String menuname) {
        this.menuname = menuname;
    }

    public String getMsginfo() {
        return msginfo;
    }

    public void setMsginfo(String msginfo) {
        this.msginfo = msginfo;
    }

    public int getResid() {
        return resid;
    }

    public void setResid(int resid) {
        this.resid = resid;
    }

    public Class<?> getClaz() {
        return claz;
    }

    public void setClaz(Class<?> claz) {
        this.claz = claz;
    }

    public boolean isBundle() {
        return bundle;
    }

    public void setBundle(boolean bundle) {
        this.bundle = bundle;
    }
}
