package cn.uc.sdk.lib.core.http.codec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import cn.uc.gamesdk.util.StreamUtils;

/**
 * The body codec of the service requests and replies: the JSON text in UTF-8, framed as gzip.
 */
public class Codec {
    private static final String CHARSET = "UTF-8";

    public static byte[] encode(String content) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            GZIPOutputStream gzip = new GZIPOutputStream(out);
            gzip.write(content.getBytes(CHARSET));
            gzip.close();
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    public static String decode(byte[] data) {
        try {
            return new String(StreamUtils.readBytes(new GZIPInputStream(new ByteArrayInputStream(data))), CHARSET);
        } catch (IOException e) {
            return null;
        }
    }
}
