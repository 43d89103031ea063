/*
 * Holds one pay menu item's display data and prices plus the order details of a purchase;
 * initOrderInfo splits a comma-separated order string into orderId, sdkOrderId, signature and
 * param4 and keeps every part for indexed lookup through getOrderData(int). Most other fields have
 * a plain getter and setter, and nothing ties price, oriPrice and discount together.
 */
package com.ww.charge.entity;

import java.util.ArrayList;
import java.util.List;

public class PayMenuInfo {
	private String productName;
	private String  productDes;
	private int menuID;
	/**
	 * Typed Object, so readers must cast to whatever type the setter was given.
	 */
	private Object menuData;
	private int oriPrice;
	private int discount;
	private int price;
	private int cash;
	private int chargeType;
	private String orderId;
	private String sdkOrderId;
	private String command;
	private String orderData;
		
	/**
	 * Never replaced, only refilled by initOrderInfo.
	 */
	private final List<String> orderDataList = new ArrayList<String>();

	public String getProductName() {
		return productName;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public String getProductDes() {
		return productDes;
	}
	public void setProductDes(String productDes) {
		this.productDes = productDes;
	}
	
	
	public int getPrice() {
		return price;
	}
	public void setPrice(int price) {
		this.price = price;
	}
	
	
	public int getChargeType() {
		return chargeType;
	}
	public void setChargeType(int chargeType) {
		this.chargeType = chargeType;
	}

	
	// Order info is comma separated: orderId,sdkOrderId,signature,param4
	public void initOrderInfo(String strOrderInfo) {
		// The raw string is kept first, so getOrderData() returns it unsplit; a null argument is
		// stored and then throws NullPointerException at the split.
		orderData = strOrderInfo;
		String[] strList = strOrderInfo.split(",");
		// Parts are those of the latest call. The named fields below take the latest values only
		// if present. Trailing empty parts are dropped by split, so "a,b,," sets only orderId and
		// sdkOrderId.
		orderDataList.clear();
		for (String string : strList) {
			orderDataList.add(string);
		}
		// Earlier values survive short input: after "a,b,c,d" then "x,y", orderId is x and
		// sdkOrderId y, while signature stays c and param4 stays d.
		if(strList != null && strList.length > 0 ){
			orderId = strList[0];
		}
		if (strList != null && strList.length > 1) {
			sdkOrderId = strList[1];
		}
		if (strList != null && strList.length > 2) {
			signature = strList[2];
		}
		if (strList != null && strList.length > 3) {
			param4 = strList[3];
		}
	}
   /**
    * A later initOrderInfo whose string has a first part overwrites this value.
    */
   public void setOrderId(String orderId){
	   this.orderId = orderId;
   }
	/**
	 * After "a,b", index 1 returns "b" and index 2 returns null; a negative index is not guarded
	 * and makes List.get throw.
	 */
	public String getOrderData(int index){
		if(orderDataList.size() > index){
			return orderDataList.get(index);
		}else{
			return null;
		}
	}
	
	public String getOrderId(){
		return orderId;
	}
	public String getSdkOrderId(){
		return sdkOrderId;
	}
	public String getSignature() {
		return signature;
	}
	public String getParam4() {
		return param4;
	}
	/**
	 * midURL changes only through setMidURL; signature and param4 have no setters and change only
	 * in initOrderInfo.
	 */
	private String midURL;
	private String signature;
	private String param4;

	public String getOrderData() {
		return orderData;
	}

	/**
	 * Leaves out orderData, the split parts and menuData.
	 */
	@Override
	public String toString() {
		return "PayMenuInfo{" + "name='" + productName + '\'' + ", des='"
				+ productDes + '\'' +", menuID=" + menuID + ", oriPrice="
				+ oriPrice + ", discount=" + discount + ", price=" + price
				+ ", cash=" + cash  + ", chargeType=" + chargeType
				 + ", orderId='" + orderId + '\''
				+ ", sdkOrderId='" + sdkOrderId + '\'' + ", command='"
				+ command + '\'' + ", midURL='" + midURL + '\''
				
				+ ", signature='" + signature + '\'' + ", param4='" + param4
				+ '\'' + '}';
	}
	public void setMenuData(Object menuData) {
		this.menuData = menuData;
	}
	public Object getMenuData() {
		return menuData;
	}
	public String getCommand() {
		return command;
	}
	public void setCommand(String command) {
		this.command = command;
	}
    public void setMenuID(int menuID){
    	this.menuID = menuID;
    }
    public int getMenuID(){
    	return menuID;
    }
	public void setMidURL(String midURL) {
		this.midURL = midURL;
	}
	public String getMidURL() {
		return midURL;
	}
	public void setCash(int cash) {
		this.cash = cash;
	}
	public int getCash() {
		return cash;
	}
	public void setOriPrice(int oriPrice) {
		this.oriPrice = oriPrice;
	}
	public int getOriPrice() {
		return oriPrice;
	}
	public void setDiscount(int discount) {
		this.discount = discount;
	}
	public int getDiscount() {
		return discount;
	}

}
