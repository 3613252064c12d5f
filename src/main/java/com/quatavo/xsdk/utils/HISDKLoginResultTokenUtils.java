/*
 * Assembles a login token as hand-built JSON from the platform id, the configured game id, the
 * version and a map of union data, then encodes it. When AppConfig.GAMEID is absent from
 * GameIDConfig.numbers, a random 8-character password is RSA-encrypted with AppConfig.PUBLIC_KEY
 * and also used to DES-encrypt the token; the RSA output is prepended to the Base64 DES output.
 * Game ids in that array get plain Base64 of the token instead.
 */
package com.quatavo.xsdk.utils;

import com.quatavo.sdk.util.Base64Codec;
import com.quatavo.sdk.util.DesCipher;
import com.quatavo.sdk.util.RandomStrings;
import com.quatavo.sdk.util.SdkUtils;
import com.quatavo.xsdk.config.AppConfig;
import com.quatavo.xsdk.config.GameIDConfig;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

//  加密信息

public class HISDKLoginResultTokenUtils {

	public static final String TAG = HISDKLoginResultTokenUtils.class
			.getSimpleName();

	/**
	 * login result messages
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static String LoginResultToken(String platId, Map<String, String> map, String version) {

		StringBuilder token = new StringBuilder();
		// platId and the game id are inserted without JSONObject.quote, unlike version and the map
		// entries.
		token.append("{\"union_id\":\"" + platId + "\",");


		token.append("\"game_id\":\"" + AppConfig.GAMEID + "\",");
		
		token.append("\"version\":" + JSONObject.quote(version) + ",");

		if (AppConfig.COMEFROM.equals("1")) {
			token.append("\"type\":\"xiaomi\",");
		}

		token.append("\"union_data\":{");
		Iterator it = map.keySet().iterator();
		while (it.hasNext()) {
			String key = it.next().toString();
			// Each key and value goes through JSONObject.quote, which adds the surrounding quotes
			// and escapes characters inside them.
			token.append(JSONObject.quote(key) + ":" + JSONObject.quote(map.get(key)) + ",");
		}
		// Each pair ends in a comma; removing the last one yields {"a":"1","b":"2"}. This is
		// skipped for an empty map, because the last comma then belongs to a field before
		// union_data.
		int startIndex = token.lastIndexOf(",");
		int endIndex = token.lastIndexOf(",") + 1;
		if (!map.isEmpty()) {
			token.replace(startIndex, endIndex, "");
		}

		token.append("}}");

		// binarySearch needs a sorted array, and sort reorders the shared static array in place;
		// parseInt throws NumberFormatException for a non-numeric GAMEID, which reaches the
		// caller.
		Arrays.sort(GameIDConfig.numbers);
		if (Arrays.binarySearch(GameIDConfig.numbers,
				Integer.parseInt(AppConfig.GAMEID)) < 0) {
			String password = RandomStrings.randomString(8);
			String rsaParam = SdkUtils.rsaEncrypt(
					password,
					AppConfig.PUBLIC_KEY);
			byte[] tmp = DesCipher.getInstance().encrypt(password,
					token.toString());
			String desString = Base64Codec.encode(tmp);
			return rsaParam + desString;
		} else {
			// getBytes uses the platform default charset.
			return Base64Codec.encode(token.toString().getBytes());
		}
	}

}
