/*
 * Holds one SMS charge option as public fields (ID, price, message count, discount text, JSON
 * detail string), with accessors and a one-line summary.
 */
package com.alnolor.sdk.entity;

import java.io.Serializable;

public class ChargeInfoSMS implements Serializable {

	public String chargeId;
	public int price;
	public int smsCount;
	public String discount;
	/**
	 * This field has no accessor and toString omits it, so it is reached only through the field
	 * itself.
	 */
	public String jsonDetail;

	public String getChargeId() {
		return chargeId;
	}

	public String getDiscountInfo() {
		return discount;
	}

	public int getPrice() {
		return price;
	}

	public int getSmsCount() {
		return smsCount;
	}

	public void setChargeId(String chargeId) {
		this.chargeId = chargeId;
	}

	/**
	 * Stores into the discount field.
	 */
	public void setDiscountInfo(String discountInfo) {
		this.discount = discountInfo;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public void setSmsCount(int smsCount) {
		this.smsCount = smsCount;
	}

	@Override
	public String toString() {
		// Prints smsCount under the label count.
		return "ChargeInfoSMS[chargeId=" + chargeId + ", price=" + price + ", count=" + smsCount + ", discount=" + discount + "]";
	}
}
