package com.ww.charge.entity;

/**
 * One quick-charge item. spServiceID has the form "sp.serviceId", as
 * ChargeRequestLXMoneyEntity.create reads it.
 */
public class ChargeFastMenuInfoEntity {
	//费用
	private int money;
	//分为单位
	private int moneyFen;
	//货币类型
	private int moneyType;
	//充值类型
	private int flag;
	//游戏SP ID.平台服务ID
	private String spServiceID;

	public int getMoney() {
		return money;
	}
	public void setMoney(int money) {
		this.money = money;
	}
	public int getMoneyFen() {
		return moneyFen;
	}
	public void setMoneyFen(int moneyFen) {
		this.moneyFen = moneyFen;
	}
	public int getMoneyType() {
		return moneyType;
	}
	public void setMoneyType(int moneyType) {
		this.moneyType = moneyType;
	}
	public int getFlag() {
		return flag;
	}
	public void setFlag(int flag) {
		this.flag = flag;
	}
	public String getSpServiceID() {
		return spServiceID;
	}
	public void setSpServiceID(String spServiceID) {
		this.spServiceID = spServiceID;
	}
}
