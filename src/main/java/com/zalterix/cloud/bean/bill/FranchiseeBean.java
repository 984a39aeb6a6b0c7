/*
 * Serializable data holder for one record with integer ids, code and name strings, contact fields,
 * a state code and two balances. It has only the implicit no-argument constructor and plain
 * getters and setters that keep whatever they are given.
 */
package com.zalterix.cloud.bean.bill;

import java.io.Serializable;

//提交保存返回的实体（商家）
public class FranchiseeBean implements Serializable {
	/**
	 * Primitive fields start at 0 and strings at null until a setter runs.
	 */
	private int franuid;
	private String francode;
	private String franname;
	private int franclassuid;
	private String linkname;
	private String telephone;
	private String email;
	/**
	 * Plain int with no range check; any value passed to the setter is kept.
	 */
	private int state;
	/**
	 * Balances are doubles, so sums carry binary rounding; for example 0.1 + 0.2 reads back as
	 * 0.30000000000000004.
	 */
	private double accbalance;
	private double creditbalance;

	public int getFranuid() {
		return franuid;
	}

	public void setFranuid(int franuid) {
		this.franuid = franuid;
	}

	public String getFrancode() {
		return francode;
	}

	public void setFrancode(String francode) {
		this.francode = francode;
	}

	public String getFranname() {
		return franname;
	}

	public void setFranname(String franname) {
		this.franname = franname;
	}

	public int getFranclassuid() {
		return franclassuid;
	}

	public void setFranclassuid(int franclassuid) {
		this.franclassuid = franclassuid;
	}

	public String getLinkname() {
		return linkname;
	}

	public void setLinkname(String linkname) {
		this.linkname = linkname;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public double getAccbalance() {
		return accbalance;
	}

	public void setAccbalance(double accbalance) {
		this.accbalance = accbalance;
	}

	public double getCreditbalance() {
		return creditbalance;
	}

	public void setCreditbalance(double creditbalance) {
		this.creditbalance = creditbalance;
	}

}
