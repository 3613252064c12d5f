package cn.uc.sdk.lib.core.http.codec;

/**
 * Tells a Codec frame (it opens with the gzip magic) from any other body, such as a portal's page.
 */
public class DataValidator {
    public static boolean isValid(byte[] data) {
        return data != null && data.length > 2 && data[0] == (byte) 0x1f && data[1] == (byte) 0x8b;
    }
}
