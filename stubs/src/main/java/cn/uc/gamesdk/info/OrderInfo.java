package cn.uc.gamesdk.info;

/**
 * Stand-in for the UC game SDK's OrderInfo: the order that pay reports on success.
 */
public class OrderInfo {

	private String orderId;
	private float orderAmount;
	private int payWay;
	private String payWayName;

	public OrderInfo(String orderId, float orderAmount, int payWay, String payWayName) {
		this.orderId = orderId;
		this.orderAmount = orderAmount;
		this.payWay = payWay;
		this.payWayName = payWayName;
	}

	public String getOrderId() {
		return orderId;
	}

	public float getOrderAmount() {
		return orderAmount;
	}

	public int getPayWay() {
		return payWay;
	}

	public String getPayWayName() {
		return payWayName;
	}
}
