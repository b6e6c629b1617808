/*
 * Stand-in for the Alipay payment SDK (a billing service, not rebuilt here): it takes the order and
 * answers whether it was paid. It answers unpaid; only a test's own call to setPaid makes it answer
 * paid.
 */
package com.alipay;

public class PayClient {
	private static boolean paid;

	/** Pays the order's amount; true when the payment went through. */
	public static boolean pay(String orderSn, String amount) {
		return paid;
	}

	/** For tests only: the answer of later payments. */
	public static void setPaid(boolean answer) {
		paid = answer;
	}
}
