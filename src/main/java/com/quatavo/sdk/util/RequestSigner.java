/*
 * Builds the parameters, signature and query text for SDK requests. buildBaseParams gathers device
 * fields, creates a fresh random 8-character signKey and sends its RSA-encrypted form as rkey;
 * buildSignedParams hashes the sorted parameters plus the channel name and DES-encrypts the result
 * with that same signKey, then Base64-encodes it; buildSignedQuery turns parameters and that value
 * into a query string. Because signKey is static and replaced on each buildBaseParams call, the
 * signed value must use the key from the same call.
 */
package com.quatavo.sdk.util;

import android.content.Context;

import com.quatavo.sdk.config.AppConfig2;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 接口请求签名校验工具类. <br/>
 */
public final class RequestSigner {

    public static String signKey = "";// 签名秘钥(随机生成的8位字符串)，加密公匙根据此值加密

    /**
     * buildSignedQuery:(添加到URL上进行加密处理). <br/>
     */
    public static String buildSignedQuery(HashMap<String, String> params, String sign) {
        // Pairs follow HashMap order, not sorted order; only rkey's value is URL-encoded, others
        // go in raw, and each pair ends with &, so signid always comes last. Example: {appid=x,
        // rkey=a+b} gives appid=x&rkey=a%2Bb&signid=... (pairs may appear in another order).
        String prestr = "";
        // RKEY、sign参数encode
        Iterator it = params.keySet().iterator();
        while (it.hasNext()) {
            String key = it.next().toString();
            if (key.equals("rkey")) {
                try {
                    prestr += key + "=" + URLEncoder.encode(params.get(key), "utf-8") + "&";
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                prestr += key + "=" + params.get(key) + "&";
            }
        }
        try {
            prestr += "signid=" + URLEncoder.encode(sign, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return prestr;
    }

    /**
     * buildSignedParams:(校验参数签名). <br/>
     */
    public static String buildSignedParams(HashMap<String, String> params, HashMap<String, String> extraParams) {
        List<String> keys = new ArrayList<String>();
        HashMap<String, String> mapParams = new HashMap<String, String>();
        // extraParams must not be null, unlike params; its entries override same-named keys from
        // params.
        if (params != null && params.size() > 0) {
            mapParams.putAll(params);
        }
        if (extraParams.size() > 0) {
            mapParams.putAll(extraParams);
        }
        Iterator it = mapParams.keySet().iterator();
        while (it.hasNext()) {
            keys.add(it.next().toString());
        }
        // compareTo orders by character code, so uppercase keys sort before lowercase: "Zeta"
        // precedes "alpha".
        sortKeysAscending(keys);// 执行排序
        String signParams = "";
        for (int i = 0; i < keys.size(); i++) {
            String value = mapParams.get(keys.get(i));
            if (value == null) {
                value = "";
            }
            // Keys and values are joined with no separators and a null value counts as empty, e.g.
            // {b=2, a=1} becomes "a1b2", then the channel name is appended before hashing.
            signParams += keys.get(i) + value;
        }
        signParams += AppConfig2.channelName;
        String sign = "sign=" + FileNameHasher.getInstance().hash(signParams);
        // 其它参数
        if (extraParams.size() > 0) {
            Iterator it2 = extraParams.keySet().iterator();
            while (it2.hasNext()) {
                String key = it2.next().toString();
                sign += "&" + key + "=" + extraParams.get(key);
            }
        }
        return Base64Codec.encode(DesCipher.getInstance().encrypt(signKey, sign));
    }

    /**
     * buildBaseParams:(设置基本请求参数). <br/>
     */
    public static HashMap<String, String> buildBaseParams(Context context) {
        DeviceInfo deviceInfo = new DeviceInfo();
        HashMap<String, String> params = new HashMap<>();
        // A new key on every call; its RSA form goes out as rkey and is also stored in
        // AppConfig2.appKey.
        signKey = RandomStrings.randomString(8);// 加密签名秘钥生成
        // RKEY(签名秘钥)明文通过RSA加密成密文
        String rkey = SdkUtils.rsaEncrypt(signKey,
                AppConfig2.rsaPublicKey);
        AppConfig2.appKey = rkey;
        params.put("appid", deviceInfo.getAppId());
        params.put("ch", deviceInfo.getChannel());
        params.put("device_idfa", deviceInfo.getIdfa());
        params.put("device_isroot", deviceInfo.getIsRoot());
        params.put("device_model", deviceInfo.getModel());
        params.put("device_sys_version", deviceInfo.getSysVersion());
        // nonce is the device ID, so it stays the same across requests from one device.
        params.put("nonce", SdkUtils.getDeviceId(context));
        params.put("pf", deviceInfo.getPlatform());
        params.put("rkey", rkey);
        params.put("sdkVer", deviceInfo.getSdkVersion());
        params.put("versionCode", String.valueOf(deviceInfo.getVersionCode()));
        return params;
    }

    /**
     * 按键名升序排序 :<br/>
     *
     * @param keys 需要排序的参数名<br/>
     */
    private static void sortKeysAscending(List<String> keys) {
        // Sorts in place by comparing each position with every later one and swapping, so after
        // pass i position i holds the smallest remaining key.
        String temp;
        for (int i = 0; i < keys.size(); i++)
            for (int j = i + 1; j < keys.size(); j++) {
                if (keys.get(j).compareTo(keys.get(i)) < 0) {
                    temp = keys.get(j);
                    keys.set(j, keys.get(i));
                    keys.set(i, temp);
                }
            }
    }
}
