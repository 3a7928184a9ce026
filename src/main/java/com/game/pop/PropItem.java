/*
 * Holds one purchasable item's id, pay code, price and description; all four are set once in the
 * constructor and only read afterwards.
 */
package com.game.pop;

public class PropItem {
	private String itemId;
	private String payCode;
	private int price;
	private String desc;

	public PropItem(String itemId, String payCode, int price, String desc) {
		this.itemId = itemId;
		this.payCode = payCode;
		this.price = price;
		this.desc = desc;
	}

	public String getItemId() {
		return itemId;
	}

	public String getPayCode() {
		return payCode;
	}

	public int getPrice() {
		return price;
	}

	public String getDesc() {
		return desc;
	}
}
