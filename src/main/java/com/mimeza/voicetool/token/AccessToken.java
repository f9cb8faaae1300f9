/*
 * Fetches a short-lived speech-service token by sending a signed GET request and parsing the JSON
 * reply. apply sorts the request parameters and percent-encodes them into a query. It then signs
 * that query with HMAC-SHA1, keyed by the secret plus "&", and sends it to the backend root. On
 * success it stores the token id and expiry in fields that getToken and getExpireTime read. Until
 * apply succeeds, those getters return null and 0.
 */
package com.mimeza.voicetool.token;

import android.util.Base64;

import com.mimeza.voicetool.manager.ConfigManager;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.TreeMap;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Aliyun speech token: a signed CreateToken request (POP API, HMAC-SHA1) to the token service at
 * ConfigManager's address, which answers {"Token":{"Id":...,"ExpireTime":<epoch s>}}.
 */
public class AccessToken {
    private final String accessKeyId;
    private final String accessKeySecret;
    private String token;
    /**
     * The expiry is in epoch seconds as the service sends it, so compare it with
     * System.currentTimeMillis() / 1000.
     */
    private long expireTime;

    public AccessToken(String accessKeyId, String accessKeySecret) {
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
    }

    /**
     * Blocking: fetches a new token.
     */
    public void apply() throws IOException {
        // The timestamp is formatted in UTC with a literal Z. Locale.US keeps the digits ASCII
        // whatever the device locale is.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        df.setTimeZone(new SimpleTimeZone(0, "GMT"));
        // TreeMap iterates keys in sorted order, so the query, and with it the signed text,
        // follows from the parameters alone.
        Map<String, String> params = new TreeMap<>();
        params.put("AccessKeyId", accessKeyId);
        params.put("Action", "CreateToken");
        params.put("Format", "JSON");
        params.put("RegionId", "cn-shanghai");
        params.put("SignatureMethod", "HMAC-SHA1");
        // A fresh random nonce on each call makes every signed request different, even within the
        // same second.
        params.put("SignatureNonce", UUID.randomUUID().toString());
        params.put("SignatureVersion", "1.0");
        params.put("Timestamp", df.format(new Date()));
        params.put("Version", "2019-02-28");
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (query.length() > 0) {
                query.append("&");
            }
            query.append(percentEncode(e.getKey())).append("=").append(percentEncode(e.getValue()));
        }
        // The query, already encoded once, is encoded a second time here, so "a=b&c=d" becomes
        // "a%3Db%26c%3Dd". Its separators then cannot clash with the "&" that joins the three
        // parts.
        String stringToSign = "GET&" + percentEncode("/") + "&" + percentEncode(query.toString());
        String signature;
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec((accessKeySecret + "&").getBytes("UTF-8"), "HmacSHA1"));
            signature = Base64.encodeToString(mac.doFinal(stringToSign.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IOException(e);
        }
        // Base64 output can contain +, / and =, so the signature is percent-encoded before it goes
        // into the URL. The query is appended encoded once, not twice.
        String url = ConfigManager.getInstance().getBaseUrl() + "?Signature=" + percentEncode(signature) + "&" + query;
        Request request = new Request.Builder().url(url).get().build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // The body is read before the status check, so an error reply's text ends up in the
            // exception message. try-with-resources closes the response either way.
            String body = response.body().string();
            if (!response.isSuccessful()) {
                throw new IOException("CreateToken " + response.code() + ": " + body);
            }
            // A reply that lacks Token, Id or ExpireTime raises JSONException, which is rethrown
            // as IOException.
            JSONObject tokenJson = new JSONObject(body).getJSONObject("Token");
            token = tokenJson.getString("Id");
            expireTime = tokenJson.getLong("ExpireTime");
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    public String getToken() {
        return token;
    }

    /**
     * Epoch seconds.
     */
    public long getExpireTime() {
        return expireTime;
    }

    /**
     * URLEncoder does form encoding, and these replacements turn it into strict percent-encoding.
     * For example, "a b*~" first encodes to "a+b*%7E" and ends as "a%20b%2A~".
     */
    private static String percentEncode(String value) throws UnsupportedEncodingException {
        return URLEncoder.encode(value, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
    }
}
