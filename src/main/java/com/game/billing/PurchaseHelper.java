/*
 * Declares purchase entry points, including two purchaseItem overloads, whose bodies are all
 * empty, so each call returns with no effect.
 */
package com.game.billing;

public class PurchaseHelper {
	public static void initPurchase() {
	}

	public static void confirmPurchaseOnline(String signature,
			String serverResponse) {
	}

	public static void purchaseItem(String itemID) {

	}

	public static void purchaseItem(String itemID, String conpo) {

	}

}
