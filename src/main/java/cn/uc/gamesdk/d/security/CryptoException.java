/*
 * Checked exception for crypto failures, caught when Base64 decoding fails in SecurityUtil.
 */
package cn.uc.gamesdk.d.security;

public class CryptoException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * 构造函数
	 */
	public CryptoException() {
		super();
	}

	/**
	 * 构造函数
	 * 
	 * @param exception 异常
	 */
	public CryptoException(String exception) {
		super(exception);
	}
}
