/*
 * Describes one charge menu as parallel lists, where index i across itemId, name, money, cashType,
 * sp, spServiceID, chargeType and the other lists forms one entry, and selItem marks the chosen
 * entry. ChargeRequestLXMoneyEntity.create reads the selItem entry of cashType, money, sp,
 * spServiceID and chargeType to build a request. Setters store the caller's list references and
 * getters return them, so the entity shares its lists with whoever filled it; nothing checks that
 * the lists have equal lengths or agree with count.
 */
package com.ww.charge.entity;

import com.ww.platform.utils.StringUtils;

import java.util.List;

public class ChargeMenuInfoEntity {
	
	/**
	 * Index into the parallel lists, not an ID; create calls get(selItem) on several lists, so a
	 * value of 2 needs at least three entries in each, and a negative or too large value makes
	 * List.get throw IndexOutOfBoundsException.
	 */
	private int selItem;

	//菜单ID
	private int menuId;
	//数量
	private int count;
	//商品id
	private List<Integer> itemId;
	//商品名
	private List<String> name;
	//图片url
	private List<String> icon;
	//热门
	private List<Integer> hot;
	//货币
	private List<Integer> cashType;
	//充值类型
	private List<Integer> chargeType;
	//请求用户id
	private List<Integer> toUser;
	//充值命令
	private List<String> chargeCmd;
	//平台数据
	private List<String> menuData;
	//标志值0 定额、1:话费识后、2预扣使用、3预点数
	private List<Integer> menuFlag;
	//费用
	private List<Integer> money;
	//游戏SP ID
	private List<Integer> sp;
	//平台服务ID
	private List<Integer> spServiceID;
	//游戏现金
	private List<Integer> cash;
	//赠送游戏现金
	private List<Integer> donateCash;
	//菜单Key
	private List<String> menuKey;
	//描述1
	private List<String> description1;
	//描述2
	private List<String> description2;
	//描述3
	private List<String> description3;
	
	//确认
	private List<Integer> confirm;
	
	//短信类型
	private List<Integer> smsType;
	//短信指令
	private List<String> smsOrder;
	//打折
	private List<Integer> discounts;
	
	/**
	 * Renders scalars directly and each list through StringUtils.listToStr, as comma-separated
	 * name:value pairs in field order after a class prefix; the result grows with every list
	 * included.
	 */
	public String toString(){
		StringBuilder builder = new StringBuilder();
		
		builder.append("ChargeMenuInfoEntity:");
		builder.append("selItem:");
		builder.append(selItem);
		builder.append(",");
		builder.append("menuId:");
		builder.append(menuId);
		builder.append(",");
		builder.append("count:");
		builder.append(count);
		builder.append(",");
		builder.append("itemId:");
		builder.append(StringUtils.listToStr(itemId));
		builder.append(",");
		builder.append("name:");
		builder.append(StringUtils.listToStr(name));
		builder.append(",");
		builder.append("icon:");
		builder.append(StringUtils.listToStr(icon));
		builder.append(",");
		builder.append("hot:");
		builder.append(StringUtils.listToStr(hot));
		builder.append(",");
		builder.append("cashType:");
		builder.append(StringUtils.listToStr(cashType));
		builder.append(",");
		builder.append("chargeType:");
		builder.append(StringUtils.listToStr(chargeType));
		builder.append(",");
		builder.append("toUser:");
		builder.append(StringUtils.listToStr(toUser));
		builder.append(",");
		builder.append("chargeCmd:");
		builder.append(StringUtils.listToStr(chargeCmd));
		builder.append(",");
		builder.append("menuData:");
		builder.append(StringUtils.listToStr(menuData));
		builder.append(",");
		builder.append("menuFlag:");
		builder.append(StringUtils.listToStr(menuFlag));
		builder.append(",");
		builder.append("money:");
		builder.append(StringUtils.listToStr(money));
		builder.append(",");
		builder.append("sp:");
		builder.append(StringUtils.listToStr(sp));
		builder.append(",");
		builder.append("spServiceID:");
		builder.append(StringUtils.listToStr(spServiceID));
		builder.append(",");
		builder.append("cash:");
		builder.append(StringUtils.listToStr(cash));
		builder.append(",");
		builder.append("donateCash:");
		builder.append(StringUtils.listToStr(donateCash));
		builder.append(",");
		builder.append("menuKey:");
		builder.append(StringUtils.listToStr(menuKey));
		builder.append(",");
		builder.append("description1:");
		builder.append(StringUtils.listToStr(description1));
		builder.append(",");
		builder.append("description2:");
		builder.append(StringUtils.listToStr(description2));
		builder.append(",");
		builder.append("description3:");
		builder.append(StringUtils.listToStr(description3));
		
		builder.append(",");
		builder.append("confirm:");
		builder.append(StringUtils.listToStr(confirm));
		
		builder.append(",");
		builder.append("smsType:");
		builder.append(StringUtils.listToStr(smsType));
		
		builder.append(",");
		builder.append("smsOrder:");
		builder.append(StringUtils.listToStr(smsOrder));
		
		builder.append(",");
		builder.append("discounts:");
		builder.append(StringUtils.listToStr(discounts));
		
		return builder.toString();
	}

	
	public int getSelItem() {
		return selItem;
	}


	public void setSelItem(int selItem) {
		this.selItem = selItem;
	}


	public int getMenuId() {
		return menuId;
	}

	public void setMenuId(int menuId) {
		this.menuId = menuId;
	}

	/**
	 * count is stored independently of the lists; setting it neither resizes nor checks any list,
	 * so it can differ from the size of any of them.
	 */
	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	/**
	 * Lists start null; until each setter runs its getter returns null, and create would throw
	 * NullPointerException on a null cashType, money, sp, spServiceID or chargeType.
	 */
	public List<Integer> getItemId() {
		return itemId;
	}

	public void setItemId(List<Integer> itemId) {
		this.itemId = itemId;
	}

	public List<String> getName() {
		return name;
	}

	public void setName(List<String> name) {
		this.name = name;
	}

	public List<String> getIcon() {
		return icon;
	}

	public void setIcon(List<String> icon) {
		this.icon = icon;
	}

	public List<Integer> getHot() {
		return hot;
	}

	public void setHot(List<Integer> hot) {
		this.hot = hot;
	}

	/**
	 * create maps the selected entry through ChargeUtils.getMoneyTypeByCashType to get the
	 * request's moneyType.
	 */
	public List<Integer> getCashType() {
		return cashType;
	}

	public void setCashType(List<Integer> cashType) {
		this.cashType = cashType;
	}

	/**
	 * create copies the selected entry unchanged into the request's parameter1.
	 */
	public List<Integer> getChargeType() {
		return chargeType;
	}

	public void setChargeType(List<Integer> chargeType) {
		this.chargeType = chargeType;
	}

	public List<Integer> getToUser() {
		return toUser;
	}

	public void setToUser(List<Integer> toUser) {
		this.toUser = toUser;
	}

	public List<String> getChargeCmd() {
		return chargeCmd;
	}

	public void setChargeCmd(List<String> chargeCmd) {
		this.chargeCmd = chargeCmd;
	}

	public List<String> getMenuData() {
		return menuData;
	}

	public void setMenuData(List<String> menuData) {
		this.menuData = menuData;
	}

	public List<Integer> getMenuFlag() {
		return menuFlag;
	}

	public void setMenuFlag(List<Integer> menuFlag) {
		this.menuFlag = menuFlag;
	}

	/**
	 * Entries are in fen per the request's moneyFen note: create keeps the selected entry as
	 * moneyFen and stores it divided by 100 as money, so 650 yields money 6 with the remainder
	 * dropped.
	 */
	public List<Integer> getMoney() {
		return money;
	}

	public void setMoney(List<Integer> money) {
		this.money = money;
	}

	/**
	 * create uses the selected entry twice, as both sp and sp1 of the request.
	 */
	public List<Integer> getSp() {
		return sp;
	}

	public void setSp(List<Integer> sp) {
		this.sp = sp;
	}

	/**
	 * create copies the selected entry unchanged into the request's spServiceID.
	 */
	public List<Integer> getSpServiceID() {
		return spServiceID;
	}

	public void setSpServiceID(List<Integer> spServiceID) {
		this.spServiceID = spServiceID;
	}

	public List<Integer> getCash() {
		return cash;
	}

	public void setCash(List<Integer> cash) {
		this.cash = cash;
	}

	public List<Integer> getDonateCash() {
		return donateCash;
	}

	public void setDonateCash(List<Integer> donateCash) {
		this.donateCash = donateCash;
	}

	public List<String> getMenuKey() {
		return menuKey;
	}

	public void setMenuKey(List<String> menuKey) {
		this.menuKey = menuKey;
	}

	public List<String> getDescription1() {
		return description1;
	}

	public void setDescription1(List<String> description1) {
		this.description1 = description1;
	}

	public List<String> getDescription2() {
		return description2;
	}

	public void setDescription2(List<String> description2) {
		this.description2 = description2;
	}

	public List<String> getDescription3() {
		return description3;
	}

	public void setDescription3(List<String> description3) {
		this.description3 = description3;
	}

	public List<Integer> getConfirm() {
		return confirm;
	}

	public void setConfirm(List<Integer> confirm) {
		this.confirm = confirm;
	}

	public List<Integer> getSmsType() {
		return smsType;
	}

	public void setSmsType(List<Integer> smsType) {
		this.smsType = smsType;
	}

	public List<String> getSmsOrder() {
		return smsOrder;
	}

	public void setSmsOrder(List<String> smsOrder) {
		this.smsOrder = smsOrder;
	}

	public List<Integer> getDiscounts() {
		return discounts;
	}

	public void setDiscounts(List<Integer> discounts) {
		this.discounts = discounts;
	}
}
