/*
 * Holds the shared Retrofit instances and builds the OkHttp client behind them. setBaseUrl builds
 * one client with a header interceptor, a gzip network interceptor and a logging interceptor. It
 * then builds two Retrofit instances on that client: one on the given base URL and one on the
 * fixed AliUrl. The constructor calls setBaseUrl with the configured base URL, so getInstance must
 * run before create or createAli. CallbackEx reduces a Retrofit callback to onOk for HTTP 200 and
 * onFailed for everything else.
 */
package com.mimeza.voicetool.manager;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetManager {

    /**
     * volatile so double-checked locking publishes a fully constructed instance to other threads.
     */
    private static volatile NetManager ourInstance;
    /**
     * Replaced on every setBaseUrl call; services created earlier keep using the instance they
     * were built from.
     */
    private static Retrofit mRetrofit;

    private static Retrofit _retrofitAli;
    /**
     * In seconds; used for connect, read and write timeouts alike.
     */
    private static long _connetTimeOut = 60;
    /**
     * Read once when the class loads, so ConfigManager must already return the right value by
     * then.
     */
    private static String AliUrl = ConfigManager.getInstance().getAliUrl(); // stands for https://nls-gateway.cn-shanghai.aliyuncs.com/


    public static NetManager getInstance() {
        if (ourInstance == null) {
            synchronized (NetManager.class) {
                if (ourInstance == null) {
                    ourInstance = new NetManager();
                }
            }
        }
        return ourInstance;
    }

    /**
     * Unlike getInstance(), this rebuilds both Retrofit instances on every call, even when the
     * singleton exists; the second instance keeps AliUrl whatever ip is passed.
     */
    public static NetManager getInstance(String ip) {
        if (ourInstance == null) {
            synchronized (NetManager.class) {
                if (ourInstance == null) {
                    ourInstance = new NetManager();
                }
            }
        }
        setBaseUrl(ip);
        return ourInstance;
    }

    private NetManager() {
        setBaseUrl(ConfigManager.getInstance().getBaseUrl());
    }

    /**
     * Depends on mRetrofit having been built by the constructor, so reach this through
     * getInstance.
     */
    public <T> T create(Class<T> service) {
        return mRetrofit.create(service);
    }

    public <T> T createAli(Class<T> service) {
        return _retrofitAli.create(service);
    }

    /**
     * Header names match case-insensitively and values by case-sensitive contains; for example
     * "Content-Encoding: gzip" checked for "gzip" gives true.
     */
    public static boolean isCompress(Headers headers, String encoding) {
        for (String name : headers.names()) {
            if (name.equalsIgnoreCase("Accept-Encoding")
                    && headers.get(name).contains(encoding)) {
                return true;
            }
            if (name.equalsIgnoreCase("Content-Encoding")
                    && headers.get(name).contains(encoding)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Null or empty input gives null, not an empty array; on a read error the bytes decoded so far
     * are returned instead of an exception.
     */
    public static byte[] uncompress(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayInputStream in = new ByteArrayInputStream(bytes);
        try {
            GZIPInputStream ungzip = new GZIPInputStream(in);
            // Reads in 256-byte chunks until read returns -1 at end of stream.
            byte[] buffer = new byte[256];
            int n;
            while ((n = ungzip.read(buffer)) >= 0) {
                out.write(buffer, 0, n);
            }
            ungzip.close();
        } catch (IOException e) {
            System.out.println("gzip uncompress error." + "");
        }
        return out.toByteArray();
    }

    public static void setBaseUrl(String baseUrl) {
        HttpLoggingInterceptor.Level type;
        type = HttpLoggingInterceptor.Level.BODY;

        // Level BODY logs headers and full bodies under the tag "zcb"; added after the header
        // interceptor, it sees the added headers and bodies already unpacked by the network
        // interceptor.
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(message -> Log.d("zcb", "OkHttp====Message:" + message));
        httpLoggingInterceptor.setLevel(type);
        // The client is attached to both Retrofit instances below
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    // Because Accept-Encoding is set by hand here, OkHttp does not unzip responses
                    // by itself, which is why the network interceptor below does it.
                    Request request = chain.request()
                            .newBuilder()
                            .addHeader("Content-Type", "application/json")
                            .addHeader("Accept-Encoding", "gzip")
                            .build();
                    return chain.proceed(request);
                })
                .addNetworkInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Response response = chain.proceed(chain.request());
                        // Only 200 responses with gzip in a matching header are unpacked; the
                        // whole body is read into memory and replaced by the plain bytes under the
                        // same content type.
                        if (response.code() == 200 && isCompress(response.headers(), "gzip")) {
                            MediaType type = response.body().contentType();
                            byte[] bytes = uncompress(response.body().bytes());
                            response = response.newBuilder()
                                    .body(ResponseBody.create(type, bytes))
                                    .build();
                        } else {
                            // Any other response passes through with the same status, headers and
                            // body.
                            response = response.newBuilder()
                                    .build();
                        }
                        return response;
                    }
                })
                .addInterceptor(httpLoggingInterceptor)
                .connectTimeout(_connetTimeOut, TimeUnit.SECONDS)
                .readTimeout(_connetTimeOut, TimeUnit.SECONDS)
                .writeTimeout(_connetTimeOut, TimeUnit.SECONDS)
                .build();

        // Both Retrofit instances share this client, so timeouts and interceptors apply to both;
        // Gson maps JSON replies to the bean types.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        _retrofitAli = new Retrofit.Builder()
                .baseUrl(AliUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }


    /**
     * Subclasses implement onOk and onFailed only; the two Retrofit callbacks are routed to them
     * here.
     */
    public static abstract class CallbackEx<T> implements Callback<T> {

        @Override
        public void onResponse(Call<T> call, retrofit2.Response<T> response) {
            // Only exactly 200 counts as success; other 2xx codes such as 204 go to onFailed.
            if (200 == response.code()) {
                onOk(call, response);
            } else {
                onFailed();
            }
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            // Network and conversion errors also reach onFailed, which receives no detail about
            // the cause.
            onFailed();
        }

        public abstract void onOk(Call<T> call, retrofit2.Response<T> response);

        public abstract void onFailed();
    }
}
