/*
 * Blocking HTTP helpers built on HttpURLConnection. request builds the URL with query parameters
 * via buildUrl and opens a connection with openConnection. It chooses POST when post parameters
 * exist and writes them form-encoded with writeParams, otherwise GET, then reads the whole
 * response body as a string through StreamUtil. Every key and value is URL-encoded in the given
 * charset, defaulting to UTF-8. isNetworkAvailable separately reports whether the application
 * context sees a connected active network.
 */
package com.bravitor.clerkpoints.task;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import com.bravitor.clerkpoints.MyApplication;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 网络请求工具
 */
public class HttpUtil {

    /**
     * Converts obj with toString (null becomes an empty string) and URL-encodes it in encoding, or
     * in UTF-8 when encoding is null or empty; an unsupported charset name also falls back to
     * UTF-8. For example, "a b&c" encodes to "a+b%26c".
     */
    public static String urlEncode(Object obj, String encoding) {
        String value;
        if(obj==null){
            value="";
        }else{
            value=obj.toString();
        }
        String charset = "UTF-8";
        if (!TextUtils.isEmpty(encoding)) {
            charset = encoding;
        }
        try {
            value = URLEncoder.encode(value, charset);
        } catch (UnsupportedEncodingException e) {
            try {
                value = URLEncoder.encode(value, "UTF-8");
            } catch (UnsupportedEncodingException e1) {
                // UTF-8 support is required of every Java platform, so this is not expected to be
                // reached.
                throw new RuntimeException(e1);
            }
        }

        return value;
    }


    public static String buildUrl(String url, Map<String, Object> params, String encoding) {
        String httpUrl = "";
        if (TextUtils.isEmpty(url)) {
            return httpUrl;
        }

        StringBuilder sbUrl = new StringBuilder();
        sbUrl.append(url.trim());


        if (params != null) {
            sbUrl.append("?");
            for (String key : params.keySet()) {
                if (TextUtils.isEmpty(key)) {
                    continue;
                }

                Object value = params.get(key);
                sbUrl.append(urlEncode(key, encoding)).append("=").append(urlEncode(value, encoding)).append("&");
            }

            if (sbUrl.lastIndexOf("&") == sbUrl.length() - 1 || sbUrl.lastIndexOf("?") == sbUrl.length() - 1) {
                sbUrl.deleteCharAt(sbUrl.length() - 1);
            }

            Log.i("string ", sbUrl.toString());
            return sbUrl.toString();
        } else {
            return sbUrl.toString();
        }
    }


    /**
     * Performs one blocking request and returns the body decoded with encoding. Query parameters
     * always go into the URL; a non-empty postParams switches the method to POST and sends them as
     * a form body. timeout applies to both connect and read. IOExceptions, including the one
     * getInputStream raises for an HTTP error status, reach the caller after cleanup. Call it off
     * the main thread.
     */
    public static String request(final String baseUrl,
                                 Map<String, Object> getParams,
                                 final Map<String, Object> postParams,
                                 String encoding,
                                 int timeout) throws IOException {
        // A null or empty baseUrl yields "", which makes openConnection throw a RuntimeException
        // wrapping MalformedURLException.
        final String url = HttpUtil.buildUrl(baseUrl, getParams, encoding);


        HttpURLConnection conn = null;
        InputStream in = null;

        String resultMessage = null;
        try {

            if (postParams != null && postParams.size() > 0) {
                conn = HttpUtil.openConnection(url, HttpMethod.POST, encoding, timeout);

                // The body must be written before getInputStream, because requesting the input
                // stream sends the request and output can no longer be opened.
                HttpUtil.writeParams(conn, postParams, encoding);
            } else {
                conn = HttpUtil.openConnection(url, HttpMethod.GET, encoding, timeout);
            }
            in = conn.getInputStream();

            resultMessage = StreamUtil.readString(in, encoding);
        } finally {
            // Cleanup also runs when the request fails, closing the stream and then releasing the
            // connection before the exception leaves this method.
            if (in != null) {
                in.close();
            }
            if (conn != null) {
                conn.disconnect();
            }
            // Each log call is guarded on its own because a null map or a null message throws
            // NullPointerException (Log.i rejects a null message), so one missing value does not
            // stop the others from being logged.
            try {
                Log.i("UtilNet", baseUrl);
            } catch (NullPointerException e) {
                // Do nothing.
            }
            try {
                Log.i("UtilNet", getParams.toString());
            } catch (NullPointerException e) {
            }
            try {
                Log.i("UtilNet", postParams.toString());
            } catch (NullPointerException e) {
            }
            try {
                Log.i("UtilNet", encoding);
            } catch (NullPointerException e) {
            }
            try {
                // resultMessage is still null when the request failed, so only successful bodies
                // get logged.
                Log.i("UtilNet", resultMessage);
            } catch (NullPointerException e) {
            }
        }

        return resultMessage;
    }


    /**
     * Configures the connection without connecting. It sets the method, a form Content-Type and an
     * Accept-Charset for encoding (UTF-8 when encoding is empty), the timeouts and no caching.
     * Output is enabled only for POST, so writeParams can tell from getDoOutput whether a body is
     * allowed. A malformed url is rethrown unchecked, not as an IOException.
     */
    public static HttpURLConnection openConnection(String url, HttpMethod method,
                                                   String encoding, int timeout) throws IOException {
        URL u;
        try {
            u = new URL(url);
        } catch (MalformedURLException e) {
            throw new RuntimeException(e);
        }

        HttpURLConnection conn = (HttpURLConnection) u.openConnection();
        conn.setRequestMethod(method.getValue());

        if (TextUtils.isEmpty(encoding)) {
            conn.setRequestProperty("Accept-Charset", "UTF-8");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        } else {
            conn.setRequestProperty("Accept-Charset", encoding);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset="
                    + encoding);
        }

        conn.setRequestProperty("http.keepAlive", "false");

        // timeout is in milliseconds; 0 means wait indefinitely.
        conn.setConnectTimeout(timeout);

        conn.setReadTimeout(timeout);

        conn.setDoInput(true);
        conn.setUseCaches(false);

        switch (method) {
            case GET:
                conn.setDoOutput(false);
                break;
            case POST:
                conn.setDoOutput(true);
                break;
        }

        return conn;
    }


    /**
     * Serializes params as key=value pairs joined by "&", skipping empty keys and encoding both
     * sides, and streams them as the request body. It does nothing for a null connection, for null
     * or empty params, or for a connection without output enabled, such as a GET from
     * openConnection. Example: name="a b" sends "name=a+b".
     */
    public static void writeParams(HttpURLConnection conn,
                                   Map<String, Object> params,
                                   String encoding) throws IOException {
        if (conn == null || params == null || params.size() <= 0 || !conn.getDoOutput()) {
            return;
        }

        StringBuilder sbParam = new StringBuilder();
        for (String key : params.keySet()) {
            if (TextUtils.isEmpty(key)) {
                continue;
            }

            Object value = params.get(key);
            sbParam.append(urlEncode(key, encoding)).append("=")
                    .append(urlEncode(value, encoding)).append("&");
        }
        // Removes the "&" left after the last pair.
        if (sbParam.lastIndexOf("&") == sbParam.length() - 1) {
            sbParam.deleteCharAt(sbParam.length() - 1);
        }

        OutputStream out = null;
        try {
            out = conn.getOutputStream();
            // getBytes() uses the platform default charset, but the text is already
            // percent-encoded ASCII, so the bytes do not depend on it.
            StreamUtil.writeBytes(out, sbParam.toString().getBytes());
        } finally {
            if (out != null) {
                out.close();
            }
        }
    }


    /**
     * Returns true only when the application's ConnectivityManager reports an active network that
     * is connected. getActiveNetworkInfo returns null when there is no active network, and the
     * resulting exception, like any other, yields false.
     */
    public static boolean isNetworkAvailable() {
        boolean isNetworkAvailable = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) MyApplication
                    .getInstance()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            isNetworkAvailable = (networkInfo.isConnected());
        } catch (Exception e) {
            // do nothing.
        }
        return isNetworkAvailable;
    }
}
