/*
 * Pairs a distance label with its int code; the constructor sets both, and setters can change them
 * later.
 */
package com.talnotra.skyeye.bean;

public class DistanceFragmentBean {
	// 距离
	private String kdistance;
	// 距离编号
	private int kdistanceCode;

	/**
	 * No no-arg constructor is declared, so code that creates this bean must supply both values.
	 */
	public DistanceFragmentBean(String kdistance, int kdistanceCode) {
		super();
		this.kdistance = kdistance;
		this.kdistanceCode = kdistanceCode;
	}

	public String getKdistance() {
		return kdistance;
	}

	public int getKdistanceCode() {
		return kdistanceCode;
	}

	public void setKdistance(String kdistance) {
		this.kdistance = kdistance;
	}

	public void setKdistanceCode(int kdistanceCode) {
		this.kdistanceCode = kdistanceCode;
	}

}
