/*
 * Flat charge request with fixed integer and string slots, filled by two static create factories
 * from either the selected row of a ChargeMenuInfoEntity or a ChargeFastMenuInfoEntity, plus an
 * order ID, a signature string, a charge mode and a device identifier. Both factories blank mdn,
 * consumeCode and strPram1, zero gameID and magicID, set newFlag to 1, and leave userID and mid
 * untouched, so those stay 0 and null unless set afterwards. toString dumps every field for
 * logging.
 */
package com.ww.charge.entity;

import com.obreno.wawapak.sdk.util.ChargeUtils;
import com.ww.platform.utils.LogWawa;

public class ChargeRequestLXMoneyEntity {
	//用户id
	private int userID;
	//费用
	private int money;
	//机器id
	private String mid;
	//不可见
	private String mdn;
	//游戏SP ID
	private int sp;
	//平台服务ID
	private int spServiceID;
	//消费编码
	private String consumeCode;
	//货币类型
	//mascomm 1-话费；2-点数；3-功能点；4-金币卡
	//mas1.6   1-5元计费点；2-其他计费点；3-A计费点；4-B计费点；5-联通1元等2-情景壁纸 7-情景游戏 8-全民健身
	//lx3-话费；2-联通流量；3-点数；4-学习机；5-通迅费；6-小浣熊；
	private int moneyType;
	//充值类型
	//1--话费充值，2-1代币的购买，3-显示DeInfo，4-显示MailInfo，5-显示会员选择 6-1元充值信息拼接
	//7-点数购买，8-发送查询话费余额，9-显示赠送点数充值信息，10-显示一元购买点数充值信息
	//11-显示赠送的点数,12-赠送点数充值 ，13-联通购买点数计费点（怪物庄园）
	// 14-会员付费点户外广告 ,15-联通话费点移动ab计费点,16-30元点数计费点(好友礼包),17-小浣熊点数购买
	// 18-直接滚动提示(字符串1|字符串2|字符串3),19-联通充Q币点,20 每日福利关闭,21-每日签到,22-3G在线注册,23-对战道具购买,24-代币购买金币
	// 25-点数购买金币    S-话费充值金币    100-商城物品购买
	private int type;
	//服务器交易流水号
	private String signedData;
	//签名
	private  String signature;
	//新标识
	private int newFlag;
	//用户SPID
	private int sp1;
	//参数1(谷歌广告编号，刮刮乐游戏平台编号(1-信用豆 2-网通信用豆 3-联通邮件 4-网通金币 5-联通足币 6-移动沙城争霸 7怪型点卡))
	//标志值(0 定额、1:话费计费识后、2预扣使用)
	private int parameter1;
	//参数2(开心话费ID)
	//图片ID
    private String strPram1;
    //刮刮乐默认为UDID,MASUC时为游戏主频道ID
    private String strPram2;
    //刮刮乐游戏id
    private int gameID;
    //刮刮乐是否成功（1-成功，0-不成功） 现为道具ID
    private int magicID;
	//分为单位
	private int moneyFen;
	
	public int getUserID() {
		return userID;
	}
	public void setUserID(int userID) {
		this.userID = userID;
	}
	public int getMoney() {
		return money;
	}
	public void setMoney(int money) {
		this.money = money;
	}
	public String getMid() {
		return mid;
	}
	public void setMid(String mid) {
		this.mid = mid;
	}
	public String getMdn() {
		return mdn;
	}
	public void setMdn(String mdn) {
		this.mdn = mdn;
	}
	public int getSp() {
		return sp;
	}
	public void setSp(int sp) {
		this.sp = sp;
	}
	public int getSpServiceID() {
		return spServiceID;
	}
	public void setSpServiceID(int spServiceID) {
		this.spServiceID = spServiceID;
	}
	public String getConsumeCode() {
		return consumeCode;
	}
	public void setConsumeCode(String consumeCode) {
		this.consumeCode = consumeCode;
	}
	public int getMoneyType() {
		return moneyType;
	}
	public void setMoneyType(int moneyType) {
		this.moneyType = moneyType;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public String getSignedData() {
		return signedData;
	}
	public void setSignedData(String signedData) {
		this.signedData = signedData;
	}
	
	public String getSignature() {
		return signature;
	}
	public void setSignature(String signature) {
		this.signature = signature;
	}
	public int getNewFlag() {
		return newFlag;
	}
	public void setNewFlag(int newFlag) {
		this.newFlag = newFlag;
	}
	public int getSp1() {
		return sp1;
	}
	public void setSp1(int sp1) {
		this.sp1 = sp1;
	}
	public int getParameter1() {
		return parameter1;
	}
	public void setParameter1(int parameter1) {
		this.parameter1 = parameter1;
	}
	
	
	public String getStrPram1() {
		return strPram1;
	}
	public void setStrPram1(String strPram1) {
		this.strPram1 = strPram1;
	}
	public String getStrPram2() {
		return strPram2;
	}
	public void setStrPram2(String strPram2) {
		this.strPram2 = strPram2;
	}
	
	
	public int getGameID() {
		return gameID;
	}
	public void setGameID(int gameID) {
		this.gameID = gameID;
	}
	public int getMagicID() {
		return magicID;
	}
	public void setMagicID(int magicID) {
		this.magicID = magicID;
	}
	public int getMoneyFen() {
		return moneyFen;
	}
	public void setMoneyFen(int moneyFen) {
		this.moneyFen = moneyFen;
	}
	
	/**
	 * Builds a request from the entry at chargeInfo's selItem; chargeInfo and its cashType, money,
	 * sp, spServiceID and chargeType lists must be non-null and hold that index, or a
	 * NullPointerException or IndexOutOfBoundsException escapes.
	 */
	public static ChargeRequestLXMoneyEntity create(String orderID, ChargeMenuInfoEntity chargeInfo, String signedData, int chargeMode, String udid){
		LogWawa.i("orderID="+orderID);
		// Reads the same selItem entry as the local below; a cashType list lacking that index
		// throws before any request object exists.
		int moenyType = ChargeUtils.getMoneyTypeByCashType(chargeInfo.getCashType().get(chargeInfo.getSelItem()));
		
		int selItem = chargeInfo.getSelItem();
		
		ChargeRequestLXMoneyEntity result = new ChargeRequestLXMoneyEntity();
		
		// Integer division turns fen into whole units and truncates, e.g. 650 becomes 6 while
		// moneyFen below keeps 650.
		result.setMoney(chargeInfo.getMoney().get(selItem) / 100);
	    
		result.setMdn("");
		result.setSp(chargeInfo.getSp().get(selItem));
		
		result.setSpServiceID(chargeInfo.getSpServiceID().get(selItem));
		
		
		result.setConsumeCode("");
		result.setMoneyType(moenyType);
		result.setType(chargeMode);
		
		
		// The orderID argument goes into signedData and the signedData argument into signature on
		// the next line, so readers of these getters get them under those field names.
		result.setSignedData(orderID);
		result.setSignature(signedData);
		result.setNewFlag(1);
		result.setSp1(chargeInfo.getSp().get(selItem));
		
		result.setParameter1(chargeInfo.getChargeType().get(selItem));
		result.setStrPram1("");
		// Only chargeMode 24 carries the udid, in strPram2; every other mode sends an empty string
		// there.
		if(chargeMode == 24){
			result.setStrPram2(udid);
		}else{
			result.setStrPram2("");
		}
		
		result.setGameID(0);
		result.setMagicID(0);
		
		result.setMoneyFen(chargeInfo.getMoney().get(selItem));
		
		return result;
	}


	/**
	 * Builds a request from a fast menu entry; unlike the other overload, money is copied as given
	 * rather than divided by 100, and moneyType and moneyFen come straight from the entry.
	 */
	public static ChargeRequestLXMoneyEntity create(String orderID, ChargeFastMenuInfoEntity fastInfo, String signedData, int chargeMode, String udid){
		LogWawa.i("orderID="+orderID);
		
		ChargeRequestLXMoneyEntity result = new ChargeRequestLXMoneyEntity();
		
		result.setMoney(fastInfo.getMoney());
	    
		result.setMdn("");
		
		// spServiceID has the form "sp.serviceId"
		String[] split = fastInfo.getSpServiceID().split("\\.");
		// "12.345" yields sp 12 and spServiceID 345; a value without a dot throws
		// ArrayIndexOutOfBoundsException, a non-numeric part throws NumberFormatException, and a
		// null value throws NullPointerException at the split, none caught here.
		int sp = Integer.parseInt(split[0]);
		int spserviceid = Integer.parseInt(split[1]);	
		result.setSp(sp);
		result.setSpServiceID(spserviceid);
		result.setConsumeCode("");
		LogWawa.e("create entity.getMoneyType()="+fastInfo.getMoneyType());
		result.setMoneyType(fastInfo.getMoneyType());
		result.setType(chargeMode);
		
		
		result.setSignedData(orderID);
		result.setSignature(signedData);
		result.setNewFlag(1);
		// sp1 repeats the parsed sp, matching the other overload, where both come from the same
		// list entry.
		result.setSp1(sp);
		
		// The fast entry's flag fills parameter1, the slot the other overload fills from
		// chargeType.
		result.setParameter1(fastInfo.getFlag());
		result.setStrPram1("");
		if(chargeMode == 24){
			result.setStrPram2(udid);
		}else{
			result.setStrPram2("");
		}
		
		result.setGameID(0);
		result.setMagicID(0);
		
		result.setMoneyFen(fastInfo.getMoneyFen());
		
		return result;
	}
	
	/**
	 * Pairs are appended with no separator, so a fresh object prints
	 * "ChargeRequestLXMoneyEntity:userID:0money:0mid:null..." with each value running into the
	 * next name.
	 */
	public String toString(){
		StringBuilder builder = new StringBuilder();
		builder.append("ChargeRequestLXMoneyEntity:");
		builder.append("userID:");
		builder.append(userID);
		builder.append("money:");
		builder.append(money);
		builder.append("mid:");
		builder.append(mid);
		builder.append("mdn:");
		builder.append(mdn);
		builder.append("sp:");
		builder.append(sp);
		builder.append("spServiceID:");
		builder.append(spServiceID);
		builder.append("consumeCode:");
		builder.append(consumeCode);
		builder.append("moneyType:");
		builder.append(moneyType);
		builder.append("type:");
		builder.append(type);
		builder.append("signedData:");
		builder.append(signedData);
		builder.append("signature:");
		builder.append(signature);
		builder.append("newFlag:");
		builder.append(newFlag);
		builder.append("sp1:");
		builder.append(sp1);
		builder.append("parameter1:");
		builder.append(parameter1);
		builder.append("strPram1:");
		builder.append(strPram1);
		builder.append("strPram2:");
		builder.append(strPram2);
		builder.append("gameID:");
		builder.append(gameID);
		builder.append("magicID:");
		builder.append(magicID);
		builder.append("moneyFen:");
		builder.append(moneyFen);
		return builder.toString();
	}
}
