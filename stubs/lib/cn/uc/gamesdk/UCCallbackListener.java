/*
 * Stand-in for the channel's game SDK (a sign-in and billing service, not rebuilt): its result listener.
 */
package cn.uc.gamesdk;

public interface UCCallbackListener<T> {
	void callback(int code, T data);
}
