package cn.uc.gamesdk.d.security;

/**
 * Cipher of the encrypted config files: an 8-byte header (the format number first), the body XORed with
 * a stream drawn from the 16 keys, and a 2-byte trailer.
 */
public class ByteCipher {
    private static final int HEADER = 8;
    private static final int TRAILER = 2;

    public static byte[] encrypt(int format, byte[] data, int[] keys) {
        byte[] result = new byte[HEADER + data.length + TRAILER];
        result[0] = (byte) format;
        System.arraycopy(data, 0, result, HEADER, data.length);
        decrypt(result, keys);
        return result;
    }

    public static void decrypt(byte[] buf, int[] keys) {
        for (int i = HEADER; i < buf.length - TRAILER; i++) {
            int n = i - HEADER;
            buf[i] ^= (byte) (keys[n % keys.length] >>> (8 * (n / keys.length % 4)));
        }
    }
}
