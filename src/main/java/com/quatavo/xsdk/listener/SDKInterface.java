package com.quatavo.xsdk.listener;

import android.app.Activity;
import android.content.Intent;

import com.quatavo.xsdk.bean.AGPayInfos;
import com.quatavo.xsdk.bean.AGRolerInfo;

/**
 * SDK接口
 * 
 *
 */
public interface SDKInterface {
	/**
	 * 初始化
	 * 
	 * @param activity
	 */
	void Init(Activity activity, AGInitListener initListener);
	
	/**
	 * 登录界面
	 * 
	 * @param activity
	 */
	void Login(Activity activity);

	/**
	 * 注销账号
	 * @param activity
	 */
	void Logout(Activity activity);

	/**
	 * 暂停页
	 * 
	 * @param activity
	 */
	void UserCenter(Activity activity);

	/**
	 * 退出游戏
	 */
	void Exit(Activity activity, AGExitListener exitListener);

	/**
	 * 支付
	 */
	void Pay(Activity activity, AGPayInfos payInfos, AGPayListener agpaylistener);

	/**
	 * 生命周期 onStart
	 */
	void OnStart(Activity activity);

	/**
	 * 生命周期 onRestart
	 */
	void OnReStart(Activity activity);

	/**
	 * 生命周期 onResume
	 */
	void OnResume(Activity activity);

	/**
	 * 生命周期 onPause
	 */
	void OnPause(Activity activity);

	/**
	 * 生命周期 onStop
	 */
	void OnStop(Activity activity);

	/**
	 * 生命周期 onDestory
	 */
	void OnDestory(Activity activity);

	/**
	 * 生命周期 OnNewIntent
	 */
	void OnNewIntent(Intent intent);

	/**
	 * 生命周期 onActivityResult
	 */
	void OnActivityResult(Activity activity, int requestCode, int resultCode,
			Intent data);

	/**
	 * 是否支持暂停页
	 */
	boolean IsSupportUserCenter();

	/**
	 * 注册用户监听
	 * @param userlistener
	 */
	void SetUserListener(Activity activity, AGUserListener userlistener);

	/**
	 * 提交角色信息
	 * @param type 提交类型
	 * @param gameRolerInfos 角色信息
	 */
	void SetRoleData(Activity activity, int type, AGRolerInfo gameRolerInfos);

	/**
	 * 是否显示悬浮窗
	 * @param activity
	 */
	void FloatApi(Activity activity, boolean isShow);

	/**
	 * 获取平台ID
	 * @param activity
	 */
	String GetPlatId(Activity activity);
}
