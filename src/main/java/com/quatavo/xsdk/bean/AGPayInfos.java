/*
 * Plain data holder for one payment request: order id, price, product name, description, id and
 * amount, account and server ids, a role object, an extend string, an exchange rate and a money
 * name, each with a get/set pair and no validation. HISDKCheckPayInfoUtils.checkNull reads these
 * fields to reject incomplete orders, and HISDKGetPaySignUtils.getPaySign turns them into the
 * sorted sign string, so both need updating when a field is added or renamed.
 */
package com.quatavo.xsdk.bean;

/**
 * 支付信息
 * 
 */
public class AGPayInfos{
	/**
	 * 订单号
	 */
	private String _orderId;
	/**
	 * 商品价格
	 */
	private float _proPrice;
	/**
	 * 商品名称
	 */
	private String _proName;
	/**
	 * 商品描述
	 */
	private String _proDes;
	/**
	 * 商品id
	 */
	private String _proId;
	/**
	 * 商品购买数量
	 */
	private int _proAmount;
	/**
	 * 游戏平台账号id
	 */
	private String _uid;
	/**
	 * 游戏服务器ID
	 */
	private String _userServer;
	/**
	 * 游戏服务器名称
	 */
	private String _serverName;
	
	/**
	 * Optional; getPaySign adds it as server_id only when it is non-null and non-empty.
	 */
	private String _payNoticeId;
	
	private AGRolerInfo gameRolerInfo;
	/**
	 * URL-encoded into the sign as user_extend, but only when AppConfig.COMEFROM is not "0".
	 */
	private String pay_extend;
	
	private int _exchangeRate;
	
	/**
	 * checkNull rejects the order when this is null or empty.
	 */
	private String _gameMoneyName;

	public String getPay_extend() {
		return pay_extend;
	}
	public void setPay_extend(String pay_extend) {
		this.pay_extend = pay_extend;
	}
	public String get_payNoticeId() {
		return _payNoticeId;
	}
	public void set_payNoticeId(String _payNoticeId) {
		this._payNoticeId = _payNoticeId;
	}

	public int get_exchangeRate() {
		return _exchangeRate;
	}
	public void set_exchangeRate(int _exchangeRate) {
		this._exchangeRate = _exchangeRate;
	}
	public String get_gameMoneyName() {
		return _gameMoneyName;
	}
	public void set_gameMoneyName(String _gameMoneyName) {
		this._gameMoneyName = _gameMoneyName;
	}
	public AGRolerInfo getGameRolerInfo() {
		return gameRolerInfo;
	}
	public void setGameRolerInfo(AGRolerInfo gameRolerInfo) {
		this.gameRolerInfo = gameRolerInfo;
	}
	public String get_userServer() {
		return _userServer;
	}
	public void set_userServer(String _userServer) {
		this._userServer = _userServer;
	}
	public String get_orderId() {
		return _orderId;
	}
	public void set_orderId(String _orderId) {
		this._orderId = _orderId;
	}
	/**
	 * getPaySign sends this one value as both money and product_price, formatted by
	 * String.valueOf(float), so 600f becomes "600.0".
	 */
	public float get_proPrice() {
		return _proPrice;
	}
	public void set_proPrice(float _proPrice) {
		this._proPrice = _proPrice;
	}
	public String get_proName() {
		return _proName;
	}
	public void set_proName(String _proName) {
		this._proName = _proName;
	}
	public String get_proDes() {
		return _proDes;
	}
	public void set_proDes(String _proDes) {
		this._proDes = _proDes;
	}
	public String get_proId() {
		return _proId;
	}
	public void set_proId(String _proId) {
		this._proId = _proId;
	}
	public int get_proAmount() {
		return _proAmount;
	}
	public void set_proAmount(int _proAmount) {
		this._proAmount = _proAmount;
	}
	public String get_uid() {
		return _uid;
	}
	public void set_uid(String _uid) {
		this._uid = _uid;
	}
	public String get_serverName() {
		return _serverName;
	}
	public void set_serverName(String _serverName) {
		this._serverName = _serverName;
	}
	/**
	 * A null role prints as "null" through string concatenation rather than throwing.
	 */
	@Override
	public String toString() {
		return "AGPayInfos [_orderId=" + _orderId + ", _proPrice=" + _proPrice
				+ ", _proName=" + _proName + ", _proDes=" + _proDes
				+ ", _proId=" + _proId + ", _proAmount=" + _proAmount
				+ ", _userServer=" + _userServer + ", _serverName="
				+ _serverName + ", gameRolerInfo=" + gameRolerInfo
				+ ", _exchangeRate=" + _exchangeRate + ", _gameMoneyName="
				+ _gameMoneyName + ", _uid=" + _uid + ", _payNoticeId="
				+ _payNoticeId + ", pay_extend=" + pay_extend + "]";
	}
}
