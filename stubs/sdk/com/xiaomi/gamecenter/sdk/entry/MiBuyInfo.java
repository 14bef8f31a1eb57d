// Stand-in for the Xiaomi game center SDK's order description.
package com.xiaomi.gamecenter.sdk.entry;

public class MiBuyInfo {
	private String productCode;
	private int count;
	private String cpOrderId;

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getCount() {
		return count;
	}

	public void setCpOrderId(String cpOrderId) {
		this.cpOrderId = cpOrderId;
	}

	public String getCpOrderId() {
		return cpOrderId;
	}
}
