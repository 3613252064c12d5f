package cn.uc.sdk.common.http.conn.client;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpResponse;

/**
 * Finds the page that a response's body sends on to (a meta refresh), or "" when there is none.
 */
public class ResponseParser {
    private static final Pattern REFRESH = Pattern.compile("<meta[^>]+http-equiv=[\"']?refresh[^>]+url=([^\"'>\\s]+)", Pattern.CASE_INSENSITIVE);

    public static String parse(String body, HttpResponse response, String url) {
        Matcher matcher = REFRESH.matcher(body);
        if (!matcher.find()) {
            return "";
        }
        try {
            String next = new URL(new URL(url), matcher.group(1)).toString();
            return next.equals(url) ? "" : next;
        } catch (MalformedURLException e) {
            return "";
        }
    }
}
