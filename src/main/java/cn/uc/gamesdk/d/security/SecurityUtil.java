/*
 * Signs parameters by hashing their concatenation, and converts strings to and from four-digit
 * decimal groups with a repeating XOR key. It also runs byte buffers through ByteCipher using two
 * sixteen-entry key tables. Each table entry is XOR-decoded, padded, Base64-decoded and packed
 * into a big-endian int before ByteCipher receives it.
 */
package cn.uc.gamesdk.d.security;

import cn.uc.sdk.lib.core.Logger;
import cn.uc.gamesdk.util.StringUtils;

import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用于构造签名及加解密
 */
public class SecurityUtil {

	private static final String TAG = "SecurityUtil";

    private static final String EMPTY = "";

	/**
	 * Each string becomes one int key through getDecodeKey, and ByteCipher receives the keys in
	 * table order.
	 */
	private static final String[] keysPrimary = {
        EMPTY,EMPTY,EMPTY,EMPTY,
		EMPTY,EMPTY,EMPTY,EMPTY,
        EMPTY,EMPTY,EMPTY,EMPTY,
        EMPTY,EMPTY,EMPTY,EMPTY
	};

    private static final String[] keysSecondary = {
        EMPTY,EMPTY,EMPTY,EMPTY,
        EMPTY,EMPTY,EMPTY,EMPTY,
        EMPTY,EMPTY,EMPTY,EMPTY,
        EMPTY,EMPTY,EMPTY,EMPTY
    };

	/**
	 * 获取输入流的摘要值
	 * 
	 * @param inStream 输入流
	 * @return 输入流内容的摘要值
	 */
	public static String digestStream(InputStream inStream) {
		// Reads 1024-byte chunks until read returns zero or less. Any exception is logged and null
		// returned, and the stream is left open for the caller.
		int len = 0;
		String digest = null;
		try {
			MessageDigest digester = MessageDigest.getInstance(EMPTY);
			byte[] buffer = new byte[1024];
			while ((len = inStream.read(buffer)) > 0) {
				digester.update(buffer, 0, len);
			}
			digest = toHex(digester.digest());
		} catch (Exception e) {
			Logger.logError(TAG, "digestStream", e.toString());
		}
		return digest;
	}

	/**
	 * 转换字节数组为十六进制字符串
	 * 
	 * @param bytes 字节数组
	 * @return 十六进制表示
	 */
	private static String toHex(byte[] bytes) {
		char[] digitHex= {};
		char[] buff = new char[bytes.length*2];
		for (int i=0; i<bytes.length; i++) {
			buff[i*2] = digitHex[(bytes[i] >>> 4) & 0x0F];
			buff[i*2+1] = digitHex[bytes[i] & 0x0F];
		}
		return new String(buff);
	}

	/**
	 * 摘要运算
	 * 
	 * @param information 信息
	 * @return 摘要的十六进制结果
	 */
	public static String digestHex(String information) {
		MessageDigest digester = null;
		StringBuilder buff = null;

		try {
			digester = MessageDigest.getInstance(EMPTY);
			buff = new StringBuilder();
			digester.reset();
			// getBytes uses the platform default charset, so the digest of non-ASCII text depends
			// on that charset.
			digester.update(information.getBytes());
			byte[] b = digester.digest();
			buff.setLength(0);

			for (int i = 0; i < b.length; i++) {
				// Masking maps the signed byte to 0..255, and the zero pad keeps two chars per
				// byte, so byte -6 gives "fa" and byte 10 gives "0a".
				int d = b[i] & 255;
				if (d < 16) {
					buff.append('0');
				}
				buff.append(Integer.toHexString(d));
			}
			return buff.toString();
		} catch (NoSuchAlgorithmException e) {
            Logger.logError(TAG, "static", e.toString());
            return EMPTY;
		}
	}

	/**
	 * 4位异或加密
	 * 
	 * @param information 信息
	 * @return 加密结果
	 */
	public static String xorEncode(String information, String secrectKey) {
		int[] enResult = new int[information.length()];
		int ii = 0, length = 0;
		while (length < information.length()) {
			ii = ((ii == secrectKey.length()) ? 0 : ii);
			enResult[length] = information.charAt(length)
					^ secrectKey.charAt(ii);
			++length;
			++ii;
		}
		String xorResult = EMPTY, oneResult = EMPTY;
		length = 0;
		while (length < information.length()) {
			// Each XOR value is left-padded to four digits: 'A' (65) with key 'k' (107) gives 42,
			// written "0042". Values of 10000 or more take five digits.
			if (enResult[length] < 10) {
				oneResult = "000" + enResult[length];
			} else if (enResult[length] < 100) {
				oneResult = "00" + enResult[length];
			} else if (enResult[length] < 1000) {
				oneResult = "0" + enResult[length];
			} else {
				oneResult = EMPTY + enResult[length];
			}
			xorResult = xorResult + oneResult;
			++length;
		}
		return xorResult;
	}

    public static String signParams(final String param1,final String param2,final String param3,HashMap<String,String> map){

        // Entries keyed "sign" are dropped, and Collections.sort below orders the whole
        // "key=value" strings. So {b=2, a=1, sign=x} appends "a=1b=2" after the three leading
        // parameters.
        List<String> params = toSortedParamList(map);

        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(param1);
        stringBuilder.append(param2);
        stringBuilder.append(param3);

        Collections.sort(params);

        for(String param:params){
            stringBuilder.append(param);
        }
        return digestHex(stringBuilder.toString());
    }

    public static String decryptWithSecondaryKey(byte[] encryptBytes){

        // result is the caller's array, not a copy. The String constructor needs at least 10
        // bytes; a 30-byte buffer yields bytes 8 to 27.
        byte[] result = encryptBytes;

        ByteCipher.decrypt(result,buildDecodeKeys(keysSecondary));

        // 跳过前8字节和末尾2字节
        return new String(result, 8, result.length - 10);
    }

    private static List<String> toSortedParamList(Map<String,String> params){

        List<String> result = new ArrayList<String>(params.size());
        for(Map.Entry<String,String> entry:params.entrySet()){
            String param = entry.getValue();
            // A null key throws here, while a null value becomes the text "key=null".
            if(!entry.getKey().equals("sign")) {
                result.add(entry.getKey() + "=" + param);
            }
        }
        return result;
    }

    private static int[] buildDecodeKeys(String[] encodedKeys){
        int[] keys = new int[encodedKeys.length];
        for(int i=0;i<encodedKeys.length;i++){
            keys[i] = getDecodeKey(encodedKeys[i]);
        }
        return keys;
    }

    private static int getDecodeKey(final String keyString) {

        String actualKeyBase64 = keyString;
        actualKeyBase64 = xorDecode(EMPTY + actualKeyBase64, EMPTY);
        actualKeyBase64 = EMPTY + actualKeyBase64 + "==";

        byte[] keyBytes = null;
        try {
            keyBytes = Base64.decode(actualKeyBase64);
        } catch (CryptoException e) {
            // After a decoding error keyBytes stays null, so bytesToInt below throws
            // NullPointerException.
            Logger.logException(TAG, "getDecodeKey", EMPTY, e);
        }

        return bytesToInt(keyBytes);
    }

    private static int bytesToInt(byte[] bytes){
        int integer = 0;

        for (int i = 0; i < 4; i++) {
            // Packs the first four bytes big-endian, and at least four are required. & binds
            // tighter than |, so each byte is masked before the OR; {1,2,3,4} gives 0x01020304,
            // which is 16909060.
            integer = (integer << 8) | bytes[i] & 0xFF;
        }

        return integer;
    }

	/**
	 * 4位异或解密
	 * 
	 * @param information 信息
	 * @return 解密结果
	 */
	public static String xorDecode(String information, String secrectKey) {
		// Reverses xorEncode by parsing each four-char group as decimal and XORing it with the
		// cycling key, so "0042" with key "k" gives 42^107 = 65, 'A'. Chars past the last full
		// group are ignored, and a non-numeric group throws NumberFormatException.
		char[] deResult = new char[information.length() / 4];
		int ii = 0, length = 0;
		while (length < information.length() / 4) {
			ii = ((ii == secrectKey.length()) ? 0 : ii);
			deResult[length] = (char) (Integer.parseInt(information.substring(
					length * 4, length * 4 + 4)) ^ secrectKey.charAt(ii));
			++length;
			++ii;
		}
		String digest = EMPTY;
		length = 0;
		while (length < information.length() / 4) {
			digest += deResult[length];
			++length;
		}
		return digest;
	}

    public static String decryptWithPrimaryKey(byte[] encryptBytes){

        byte[] result = encryptBytes;

        ByteCipher.decrypt(result,buildDecodeKeys(keysPrimary));

        // 跳过前8字节和末尾2字节
        return new String(result, 8, result.length - 10);
    }

    public static byte[] encryptToBytes(final String rawData){

        // Uses the same secondary table as decryptWithSecondaryKey, taking the text's bytes in the
        // platform default charset.
        return ByteCipher.encrypt(5,rawData.getBytes(),buildDecodeKeys(keysSecondary));
    }

	public static boolean isValid(String filename){
        // The && short-circuits, so startsWith runs only when StringUtils.isEmpty returns false.
        return !StringUtils.isEmpty(filename) && filename.startsWith(EMPTY);
	}

}
