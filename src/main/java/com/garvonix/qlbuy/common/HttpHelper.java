/*
 * Builds one Retrofit ApiHelper lazily and gives its OkHttp client an interceptor that copies uid
 * and token from App's app bean onto every request as headers. The interceptor reads the app bean
 * on each request, not at build time, so reSetHeadBean changes the identity of all later requests
 * without rebuilding anything. The base URL is read only once, on the first getApiHelper call.
 */
package com.garvonix.qlbuy.common;

import com.garvonix.qlbuy.App;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpHelper {

    private static ApiHelper sApiHelper;

    /** 服务器地址：系统属性 qlbuy.server，默认 Constant.BASE_URL */
    public static String getBaseUrl() {
        // The property is read on every call here, but the client keeps whatever value the first
        // getApiHelper call saw.
        return System.getProperty("qlbuy.server", Constant.BASE_URL);
    }

    public static synchronized ApiHelper getApiHelper() {
        // Built only on the first call. Later calls return the same instance, with the same client
        // and base URL.
        if (sApiHelper == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            // 每个请求都带上用户身份
                            Request.Builder builder = chain.request().newBuilder()
                                    .header("uid", String.valueOf(App.getInstance().getAppBean().getUid()));
                            // Read fresh for each request, so a token stored after the client was
                            // built is still sent.
                            String token = App.getInstance().getAppBean().getToken();
                            // When no token is stored, the token header is left out entirely and
                            // only uid is sent.
                            if (token != null) {
                                builder.header("token", token);
                            }
                            return chain.proceed(builder.build());
                        }
                    })
                    .build();
            // The Gson converter turns replies into the bean types, and the RxJava adapter is what
            // lets the ApiHelper methods return Observable.
            sApiHelper = new Retrofit.Builder()
                    .baseUrl(getBaseUrl())
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiHelper.class);
        }
        return sApiHelper;
    }

    /** 登录后保存 uid 和 token，之后的请求都以此身份发送 */
    public static void reSetHeadBean(int uid, String token) {
        // These writes go to the shared app bean that the interceptor reads, so every request sent
        // afterward carries the new uid and token.
        App.getInstance().getAppBean().setUid(uid);
        App.getInstance().getAppBean().setToken(token);
    }
}
