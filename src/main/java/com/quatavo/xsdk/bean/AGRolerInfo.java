package com.quatavo.xsdk.bean;

/**
 * 游戏角色信息
 * 
 */
public class AGRolerInfo {
	/**
	 * 角色id
	 */
	private String Role_Id;
	/**
	 * 角色名称
	 */
	private String Role_Name;
	/**
	 * 角色等级
	 */
	private String Role_Grade;
	/**
	 * 账户余额
	 */
	private String Role_Balance;
	/**
	 * vip等级
	 */
	private String Role_Vip;
	/**
	 * 角色所在公会
	 */
	private String Role_UserParty;
	/**
	 * 游戏服务器ID
	 */
	private String Server_Id;
	/**
	 * 游戏服务器名称
	 */
	private String Server_Name;

	public String getRole_Id() {
		return Role_Id;
	}
	public void setRole_Id(String role_Id) {
		Role_Id = role_Id;
	}
	public String getRole_Name() {
		return Role_Name;
	}
	public void setRole_Name(String role_Name) {
		Role_Name = role_Name;
	}
	public String getRole_Grade() {
		return Role_Grade;
	}
	public void setRole_Grade(String role_Grade) {
		Role_Grade = role_Grade;
	}
	public String getRole_Balance() {
		return Role_Balance;
	}
	public void setRole_Balance(String role_Balance) {
		Role_Balance = role_Balance;
	}
	public String getRole_Vip() {
		return Role_Vip;
	}
	public void setRole_Vip(String role_Vip) {
		Role_Vip = role_Vip;
	}
	public String getRole_UserParty() {
		return Role_UserParty;
	}
	public void setRole_UserParty(String role_UserParty) {
		Role_UserParty = role_UserParty;
	}
	public String getServer_Id() {
		return Server_Id;
	}
	public void setServer_Id(String server_Id) {
		Server_Id = server_Id;
	}
	public String getServer_Name() {
		return Server_Name;
	}
	public void setServer_Name(String server_Name) {
		Server_Name = server_Name;
	}
	@Override
	public String toString() {
		return "AGRolerInfo [Role_Id=" + Role_Id + ", Role_Name=" + Role_Name
				+ ", Role_Grade=" + Role_Grade + ", Role_Balance=" + Role_Balance
				+ ", Role_Vip=" + Role_Vip + ", Role_UserParty=" + Role_UserParty
				+ ", Server_Id=" + Server_Id + ", Server_Name=" + Server_Name + "]";
	}
}
