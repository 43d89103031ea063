/*
 * Parses a JSON SMS charge result into a result code, charge type, order ID and per-command lists
 * of port, command text, interval and type, kept index-aligned so entry i of each list describes
 * command i. getSmsResultInfo builds a fresh object from the JSON rather than filling the one it
 * is called on.
 */
package com.ww.charge.entity;

import com.ww.platform.utils.LogWawa;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SmsResultInfo {
	
	private int result;
	private int ChargeType;
	private String orderId;
	private int comCount;
	private List<String> port;
	private List<String> command;
	private List<Integer> intervalTime;
	private List<Integer> type;  //1002 MO 1003 MT
	
	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public int getChargeType() {
		return ChargeType;
	}

	public void setChargeType(int chargeType) {
		ChargeType = chargeType;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public int getComCount() {
		return comCount;
	}

	public void setComCount(int comCount) {
		this.comCount = comCount;
	}

	public List<String> getPort() {
		return port;
	}

	public void setPort(List<String> port) {
		this.port = port;
	}

	public List<String> getCommand() {
		return command;
	}

	public void setCommand(List<String> command) {
		this.command = command;
	}

	public List<Integer> getIntervalTime() {
		return intervalTime;
	}

	public List<Integer> getType() {
		return type;
	}

	public void setType(List<Integer> type) {
		this.type = type;
	}

	public void setIntervalTime(List<Integer> intervalTime) {
		this.intervalTime = intervalTime;
	}

	@Override
	public String toString() {
		return "SmsResultInfo [result=" + result 
				+ ", ChargeType=" + ChargeType 
				+ ", orderId=" + orderId
				+ ", comCount=" + comCount 
				+ ", port=" + port 
				+ ", command=" + command
				+ ", intervalTime=" + intervalTime 
				+ ", type="+ type +"]";
	}

	/**
	 * Any missing key, wrong value type or malformed JSON is caught, printed and turned into a
	 * null return, so callers get either a fully parsed object or null.
	 */
	public SmsResultInfo getSmsResultInfo(String content) {
		try {
			SmsResultInfo smsResultInfo = new SmsResultInfo();
			JSONObject jsonObject = new JSONObject(content);
			smsResultInfo.setResult(jsonObject.getInt("result"));
			smsResultInfo.setChargeType((jsonObject.getInt("chargeType")));
			smsResultInfo.setOrderId(jsonObject.getString("orderId"));

			JSONArray jsonArray = jsonObject.getJSONArray("comCount");
			// comCount is the length of the "comCount" array, not a number in the JSON; an array
			// of two command objects gives comCount 2 and two entries in each list.
			smsResultInfo.setComCount(jsonArray.length());

			List<String> port = new ArrayList<String>();
			List<String> command = new ArrayList<String>();
			List<Integer> intervalTime = new ArrayList<Integer>();
			List<Integer> type = new ArrayList<Integer>();
			
			for (int i = 0; i < smsResultInfo.getComCount(); i++) {
				// Each element must be a JSON object with keys Port, Command, intervalTime and
				// Type, in that exact case; a non-object element fails the cast and ends in the
				// null return.
				JSONObject object = (JSONObject) jsonArray.get(i);
				port.add(object.getString("Port"));
				
				command.add(object.getString("Command"));
				intervalTime.add(object.getInt("intervalTime"));
				type.add(object.getInt("Type"));
			}
			smsResultInfo.setPort(port);
			smsResultInfo.setCommand(command);
			smsResultInfo.setIntervalTime(intervalTime);
			smsResultInfo.setType(type);
			LogWawa.i("smsnew:smsinfo="+smsResultInfo.toString());
			LogWawa.i("smsnew:smsinfo="+smsResultInfo);

			return smsResultInfo;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
