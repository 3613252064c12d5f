/*
 * Wraps DES in CBC mode with PKCS5 padding behind a lazily created singleton, plus a byte-wise XOR
 * transform. The string-key overloads build a DES key from the string's bytes, pair it with the
 * fixed IV in iv1 and call the SecretKey overloads. decryptRequest and encryptResponse derive that
 * key string from a slice of a seed and move data through Base64Codec.
 */
package com.quatavo.xsdk.utils;

import com.quatavo.sdk.util.Base64Codec;
import com.quatavo.sdk.util.RandomStrings;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DESCipher {
	private final static String Algorithm = "DES/CBC/PKCS5Padding";
	private static DESCipher instance = null;
	private static SecretKeyFactory keyFactory = null;
	private final static byte[] iv1 = { (byte) 0x12, (byte) 0x34, (byte) 0x56, (byte) 0x78, (byte) 0x90, (byte) 0xAB, (byte) 0xCD, (byte) 0xEF };

	private DESCipher() {
	};

	/**
	 * The first call builds the instance and the static keyFactory; if the factory lookup fails it
	 * stays null and the string-key methods return empty arrays.
	 */
	public static synchronized DESCipher Instance() {
		if (instance == null) {
			instance = new DESCipher();
			try {
				keyFactory = SecretKeyFactory.getInstance("DES");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return instance;
	}

	/**
	 * 生成随机密钥，至少8位
	 */
	public String getPrivateKey(int byteCount) {
		// Counts below 8 are raised to 8, so 5 becomes 8.
		if (byteCount < 8) {
			byteCount = 8;
		}
		return RandomStrings.randomString(byteCount);
	}

	/**
	 * 密文是返回最后的结果
	 */
	public byte[] encryptToDES(SecretKey key, String info, IvParameterSpec iv) {
		byte[] cipherByte = null;
		try {
			Cipher c1 = Cipher.getInstance(Algorithm);
			c1.init(Cipher.ENCRYPT_MODE, key, iv);
			cipherByte = c1.doFinal(info.getBytes());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cipherByte;
	}

	/**
	 * 密文是返回最后的结果
	 */
	public byte[] encryptToDES(String key, String info) {
		try {
			// DESKeySpec uses the first 8 key bytes and throws when there are fewer; any failure
			// in this overload returns an empty array rather than null.
			DESKeySpec dks = new DESKeySpec(key.getBytes());
			SecretKey securekey = keyFactory.generateSecret(dks);
			IvParameterSpec iv = new IvParameterSpec(iv1);
			return encryptToDES(securekey, info, iv);
		} catch (Exception e) {
			return new byte[0];
		}
	}

	public byte[] decryptByDES(SecretKey key, byte[] info, IvParameterSpec iv) {
		byte[] cipherByte = null;
		try {
			Cipher c1 = Cipher.getInstance(Algorithm);
			c1.init(Cipher.DECRYPT_MODE, key, iv);
			cipherByte = c1.doFinal(info);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cipherByte;
	}

	public byte[] decryptByDES(String key, byte[] info) {
		try {
			DESKeySpec dks = new DESKeySpec(key.getBytes());
			SecretKey securekey = keyFactory.generateSecret(dks);
			IvParameterSpec iv = new IvParameterSpec(iv1);
			return decryptByDES(securekey, info, iv);
		} catch (Exception e) {
			return new byte[0];
		}
	}

	public synchronized String MP7EnAndDecrypt(int key, String base64) {
		String ret = null;
		try {
			byte[] tmp = encryptDecryptByte(Base64Codec.decode(base64), key);
			ret = new String(tmp, "UTF-8");
		} catch (Exception ex) {
		}

		return ret;
	}

	public synchronized byte[] encryptDecryptByte(byte[] data, int key) {
		byte[] ret = new byte[data.length];
		try {
			for (int i = 0; i < data.length; i++) {
				// The int XOR is cast back to a byte, so only the key's low 8 bits count: key
				// 0x15F acts like 0x5F, and applying the same key twice restores the input.
				ret[i] = (byte) (data[i] ^ key);
			}
		} catch (Exception ex) {

		}

		return ret;
	}

	public synchronized String decryptRequest(String keySeed, String infoString) {
		String result = null;
		try {
			// Takes characters 13 to 25 plus the 5-character suffix, 18 in all; a seed shorter
			// than 26 characters throws here and the method returns null.
			String key = keySeed.substring(13, 26) + "0M89n";
			byte[] temp = Base64Codec.decode(infoString);
			result = new String(DESCipher.Instance().decryptByDES(key, temp));
		} catch (Exception ex) {
		}
		return result;
	}

	public synchronized String encryptResponse(String keySeed, String buffString) {
		String result = null;
		try {
			if (keySeed.length() >= 26) {
				String key = keySeed.substring(13, 26) + "0M89n";

				byte[] temp = DESCipher.Instance().encryptToDES(key, buffString);
				result = Base64Codec.encode(temp);
			}
		} catch (Exception ex) {
		}

		return result;
	}
}
