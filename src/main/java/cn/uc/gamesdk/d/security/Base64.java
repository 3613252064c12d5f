package cn.uc.gamesdk.d.security;

import com.quatavo.sdk.util.Base64Codec;

/**
 * Base64 of the security code: the project's Base64Codec, with input it cannot decode raised as CryptoException.
 */
public class Base64 {
    public static byte[] decode(String input) throws CryptoException {
        byte[] bytes = Base64Codec.decode(input);
        if (bytes == null) {
            throw new CryptoException("not Base64: " + input);
        }
        return bytes;
    }
}
