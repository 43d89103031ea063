/*
 * Plain mutable holder for nine logon-related values, two ints and seven strings, each read and
 * written through its own getter and setter, with a toString that renders every field for logging.
 * No field is validated or defaulted, so unset strings stay null and unset ints stay 0.
 */
package com.ww.charge.entity;

public class ChargeCMLogonParamEntity {

	private String CPServiceID;
	
	/**
	 * Kept as an int next to its string companion JDLogonData; the two are set independently, so
	 * nothing keeps them consistent with each other.
	 */
	private int JDLogon;

	private String JDLogonData;

	private int YHCharge5;

	private String YHCharge5Data;

	private String YHDescription;

	private String YHDescription2;

	private String YHDescription3;

	private String JDLogonDesc;
	
	/**
	 * Builds one line of name:value pairs joined by commas after a class prefix, in declaration
	 * order; a fresh object begins "ChargeCMLogonParamEntity:CPServiceID:null,JDLogon:0," because
	 * StringBuilder renders a null String as "null".
	 */
	public String toString(){
		StringBuilder builder = new StringBuilder();
		builder.append("ChargeCMLogonParamEntity:");
		builder.append("CPServiceID:");
		builder.append(CPServiceID);
		builder.append(",");
		builder.append("JDLogon:");
		builder.append(JDLogon);
		builder.append(",");
		builder.append("JDLogonData:");
		builder.append(JDLogonData);
		builder.append(",");
		builder.append("YHCharge5:");
		builder.append(YHCharge5);
		builder.append(",");
		builder.append("YHCharge5Data:");
		builder.append(YHCharge5Data);
		builder.append(",");
		builder.append("YHDescription:");
		builder.append(YHDescription);
		builder.append(",");
		builder.append("YHDescription2:");
		builder.append(YHDescription2);
		builder.append(",");
		builder.append("YHDescription3:");
		builder.append(YHDescription3);
		builder.append(",");
		builder.append("JDLogonDesc:");
		builder.append(JDLogonDesc);
		return builder.toString();
	}
	public String getCPServiceID() {
		return CPServiceID;
	}

	public void setCPServiceID(String value) {
		this.CPServiceID = value;
	}
	/**
	 * 激动联网注册
	 * @return
	 */
	public int getJDLogon() {
		return JDLogon;
	}

	public void setJDLogon(int value) {
		this.JDLogon = value;
	}

	public String getJDLogonData() {
		return JDLogonData;
	}

	public void setJDLogonData(String value) {
		this.JDLogonData = value;
	}
	
	public int getYHCharge5() {
		return YHCharge5;
	}

	public void setYHCharge5(int value) {
		this.YHCharge5 = value;
	}

	public String getYHCharge5Data() {
		return YHCharge5Data;
	}

	public void setYHCharge5Data(String value) {
		this.YHCharge5Data = value;
	}

	public String getYHDescription() {
		return YHDescription;
	}

	public void setYHDescription(String value) {
		this.YHDescription = value;
	}

	public String getYHDescription2() {
		return YHDescription2;
	}

	public void setYHDescription2(String value) {
		this.YHDescription2 = value;
	}

	public String getYHDescription3() {
		return YHDescription3;
	}

	public void setYHDescription3(String value) {
		this.YHDescription3 = value;
	}

	public String getJDLogonDesc() {
		return JDLogonDesc;
	}

	public void setJDLogonDesc(String value) {
		JDLogonDesc = value;
	}
}
