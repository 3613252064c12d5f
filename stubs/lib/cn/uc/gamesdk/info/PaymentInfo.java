/*
 * Stand-in for the channel's game SDK: what the game asks to pay.
 */
package cn.uc.gamesdk.info;

public class PaymentInfo {
	private int serverId;
	private String customInfo;
	private String roleId;
	private String roleName;
	private String grade;
	private float amount;
	private String notifyUrl;
	private String transactionNumCP;

	public void setServerId(int serverId) {
		this.serverId = serverId;
	}

	public void setCustomInfo(String customInfo) {
		this.customInfo = customInfo;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	public void setAmount(float amount) {
		this.amount = amount;
	}

	public void setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}

	public void setTransactionNumCP(String transactionNumCP) {
		this.transactionNumCP = transactionNumCP;
	}

	@Override
	public String toString() {
		return "PaymentInfo [amount=" + amount + ", transactionNumCP=" + transactionNumCP + ", roleId=" + roleId + "]";
	}
}
