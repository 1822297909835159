/*
 * Sends event data over HTTP and wraps each response in an EventRecord. postJson serializes a
 * JSONObject, puts an HMAC signature from HmacSigner before its last closing brace, gzips large
 * bodies and POSTs the bytes, while get sends a request with no body. Both read the response
 * through readBody, time the exchange with UrlUtils.getElapsedRealtime, and log and return null if
 * any step throws. Method names, header names and values, and the text spliced around the
 * signature all come from decrypt at runtime.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.LogUtils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPOutputStream;

import org.json.JSONObject;

public final class HttpClient {

    public static EventRecord postJson(JSONObject payload, String url) {
        HttpURLConnection conn = null;
        DataOutputStream out = null;

        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod(decrypt(4, '\0', 95).intern());
            conn.setRequestProperty(decrypt(12, '\ub975', 99).intern(), decrypt(31, '\0', 111).intern());
            conn.setUseCaches(false);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            // Both timeouts are in milliseconds, so 60 seconds each; exceeding either throws,
            // which ends in the catch below and a null result.
            conn.setConnectTimeout(60_000);
            conn.setReadTimeout(60_000);

            String json = payload.toString();
            // The signature covers the JSON as serialized here, before it is inserted, so the
            // signed text is the body minus the spliced-in fragment.
            String sig = HmacSigner.sign(json);
            int idx = json.lastIndexOf('}');
            String body = json.substring(0, idx) + decrypt(7, '\0', 167).intern() + sig + decrypt(2, '\u33be', 174).intern();

            // The size check below counts characters of body, not these bytes, so multi-byte text
            // can exceed 256 bytes without being compressed.
            byte[] bytes = body.getBytes(decrypt(5, '\ub633', 70).intern());
            // Bodies longer than 256 characters are sent gzip-compressed
            boolean gzip = body.length() > 256;

            if (gzip) {
                conn.setRequestProperty(decrypt(16, '\0', 75).intern(), decrypt(4, '\ud8b4', 91).intern());
                bytes = gzip(bytes);
            }

            // Timing starts before connect and stops after the body is read, so the elapsed value
            // covers connecting, uploading and downloading.
            long start = UrlUtils.getElapsedRealtime();
            conn.connect();
            out = new DataOutputStream(conn.getOutputStream());
            out.write(bytes);
            out.flush();
            // Closed here so the upload is complete before the response is read; the finally block
            // closes it again and any error from that is ignored.
            try { out.close(); } catch (Exception ignored) {}

            // The body is read before the status. When getInputStream throws, as for many error
            // statuses, readBody returns null, so the record can hold a null payload with a real
            // code and message.
            String payloadStr = readBody(conn);
            int code = conn.getResponseCode();
            String msg = conn.getResponseMessage();
            if (code >= 400) conn.disconnect();

            return new EventRecord(payloadStr, code, msg, UrlUtils.getElapsedRealtime() - start);
        } catch (Exception e) {
            LogUtils.LogError(decrypt(15, '\u4232', 0).intern(), decrypt(28, '\u5e79', 15).intern() + e.getLocalizedMessage(), e);
            return null;
        } finally {
            if (out != null) { try { out.close(); } catch (Exception ignored) {} }
        }
    }

    public static EventRecord get(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            // There is no explicit connect; getInputStream inside readBody opens the connection.
            conn.setRequestMethod(decrypt(3, '\u019e', 142).intern());

            long start = UrlUtils.getElapsedRealtime();
            String payloadStr = readBody(conn);
            int code = conn.getResponseCode();
            String msg = conn.getResponseMessage();
            if (code >= 400) conn.disconnect();

            return new EventRecord(payloadStr, code, msg, UrlUtils.getElapsedRealtime() - start);
        } catch (Exception e) {
            LogUtils.LogError(decrypt(15, '\u4232', 0).intern(), decrypt(27, '\0', 43).intern() + e.getLocalizedMessage(), e);
            return null;
        }
    }

    /**
     * Joins lines with '\r' and drops their terminators, so a body "a\nb\n" becomes "a\rb" and an
     * empty body becomes "". Bytes are decoded with the platform default charset.
     */
    private static String readBody(HttpURLConnection conn) {
        InputStream is = null; BufferedReader br = null;
        try {
            is = conn.getInputStream();
            br = new BufferedReader(new InputStreamReader(is));
            StringBuffer buf = new StringBuffer();
            String line;
            while ((line = br.readLine()) != null) {
                if (buf.length() > 0) buf.append('\r');
                buf.append(line);
            }
            return buf.toString();
        } catch (Exception e) {
            LogUtils.LogError(decrypt(15, '\u4232', 0).intern(), decrypt(22, '\0', 145).intern(), e);
            return null;
        } finally {
            if (is != null) { try { is.close(); } catch (Exception ignored) {} }
            if (br != null) { try { br.close(); } catch (Exception ignored) {} }
        }
    }

    private static byte[] gzip(byte[] data) {
        GZIPOutputStream gos = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            gos = new GZIPOutputStream(baos);
            gos.write(data);
            gos.flush();
            // Closing writes the gzip trailer, so the buffer is read only after this; the second
            // close in finally is ignored.
            gos.close();
            return baos.toByteArray();
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            if (gos != null) { try { gos.close(); } catch (Exception ignored) {} }
        }
    }

    /**
     * Null-safe, so it can take the null that postJson and get return on failure.
     */
    public static String bodyOf(EventRecord r) { return (r == null) ? null : r.getPayload(); }
private static char[] table = {};
private static long key = -9073286062473025780L;
private static int state = 1;
private static int counter = 0;

/**
 * With state fixed at 1, counter is (1 + 69) % 128 = 70, which is even, so i starts at 0 and every
 * char is filled. Each char is the table entry at i + offset, or 0 beyond the table, XORed with i
 * * key and xor, then cut to 16 bits. The closing counter is 42, which is also even, so the branch
 * before the return is skipped.
 */
private static String decrypt(int length, char xor, int offset) {
counter = (state + 69) % 128;
char[] chars;
int i;
if ((counter % 2) == 0) {
chars = new char[length];
i = 0;
} else {
chars = new char[length];
i = 1;
}
while ((i < length ? 11 : 27) != 27) {
counter = (state + 69) % 128;
chars[i] = (char) ((i + offset < table.length ? table[i + offset] : 0) ^ ((long) i * key) ^ xor);
i++;
}
String result = new String(chars);
counter = (state + 41) % 128;
if ((counter % 2) != 0) {
((Object)null).hashCode();
}
return result;
}
}
