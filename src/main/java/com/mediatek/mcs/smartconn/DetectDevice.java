/*
 * Immutable value object describing a device by its IP and MAC address, product id, activation
 * flag, five switch values and an expand flag, all held as strings. Values are set once in the
 * constructor and afterwards only read through getters. Implementing Serializable lets instances
 * go wherever Java serialization is needed.
 */
package com.mediatek.mcs.smartconn;

import java.io.Serializable;

public class DetectDevice implements Serializable{
	/**
	 * Serialized instances stay readable only while this id and a compatible field layout stay the
	 * same.
	 */
	private static final long serialVersionUID = -6605315186239696787L;
	private String ipAddress;
	private String macAddress;
	private String productId;
	private String activateFlag;
	private String switchValue;
	private String switchValue1;
	private String switchValue2;
	private String switchValue3;
	private String switchValue4;
	private String isExpand;

	public String getIpAddress() {
		return ipAddress;
	}

	public String getMacAddress() {
		return macAddress;
	}

	public String getProductId() {
		return productId;
	}

	public String getActivateFlag() {
		return activateFlag;
	}

	public String getSwitchValue() {
		return switchValue;
	}
	
	public String getSwitchValue1() {
		return switchValue1;
	}
	
	public String getSwitchValue2() {
		return switchValue2;
	}
	
	public String getSwitchValue3() {
		return switchValue3;
	}
	
	public String getSwitchValue4() {
		return switchValue4;
	}
	
	public String getIsExpand() {
		return isExpand;
	}
	
	/**
	 * Ten string parameters in a fixed order; swapped arguments still compile and land in the
	 * wrong fields.
	 */
	public DetectDevice(String ipAddress, String macAddress, String productId,
			String activateFlag, String switchValue, String switchValue1, String switchValue2,
			String switchValue3, String switchValue4, String isExpand) {
		this.ipAddress = ipAddress;
		this.macAddress = macAddress;
		this.productId = productId;
		this.activateFlag = activateFlag;
		this.switchValue = switchValue;
		this.switchValue1 = switchValue1;
		this.switchValue2 = switchValue2;
		this.switchValue3 = switchValue3;
		this.switchValue4 = switchValue4;
		this.isExpand = isExpand;
	}
}
