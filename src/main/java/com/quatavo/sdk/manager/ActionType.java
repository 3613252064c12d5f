/*
 * Tags every request RequestManager sends, and AGCallBack.OnCallBack receives an ActionType with
 * each result. One listener can therefore route replies from payment, account, SMS, version,
 * CD-key, float and personal-center calls.
 */
package com.quatavo.sdk.manager;

/**
 * 操作类型
 * 支持：支付，用户登陆，登出，注册，找回,注册短信，绑定短信，检测短信，修改密码，登录短信，设备账号列表
 */
public enum ActionType {
    /**
     * placeOrder, payOrder and placeRecharge tag their requests with ACTION_PAYINIT,
     * ACTION_PAYMAKEDEAL and ACTION_PAYRECHARGE respectively.
     */
    ACTION_PAYINIT,
    ACTION_PAYMAKEDEAL,
    ACTION_PAYMAKEANDPAYDEAL,
    ACTION_PAYVERIFYDATA,
    ACTION_PAYCHECKDEAL,
    ACTION_PAYPASSPORTPAYPASSWORD,
    ACTION_PAYUSERINFO,
    ACTION_PAYRECHARGE,

    ACTION_LOGIN,
    ACTION_LOGINAUTO,
    ACTION_LOGOUT,
    ACTION_REGISTER,
    ACTION_OBTAINPHONEVERIFYCODE,
    ACTION_CHECKOUTPHONEVERIFYCODE,
    ACTION_FINDPWD,
    ACTION_MODIFYPWD,
    ACTION_RESETLOGINPASSWORD,
    ACTION_BINDTELEPHONE,

    ACTION_MSG_LOGIN,
    ACTION_GETUSERNAMELISTBYDEVICE,
    ACTION_VERCHECK,

    ACTION_CHECKEVERSION,
    ACTION_CDKEY_OPEN,
    ACTION_CDKEY_VERIFY,
    ACTION_FLOAT_BOBBLE,

    ACTION_PC_INVITATION,//邀请码
    ACTION_PC_PWD_MANAGER,//密码管理
    ACTION_PC_PWD_MANAGER_PHONE_CHANGE,//密码管理更换绑定手机
    ACTION_PC_PM_MODIFY_LOGIN_PWD,//修改登陆密码
    ACTION_PC_PM_MODIFY_PAY_PWD,//修改支付密码
    ACTION_PC_PM_NO_PWD,//免密服务
    ACTION_PC_PM_NO_PWD_SAVE,//免密服务设置
    ACTION_PC_Brush_Little,// 注册子账号
    ACTION_PC_WALLET_LOGIN,
    ACTION_PC_WALLET,//口袋信息
    ACTION_PC_SUBINFO//获取子账号信息
}
