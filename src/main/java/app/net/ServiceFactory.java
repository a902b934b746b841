/*
 * Builds Retrofit service proxies on one shared OkHttpClient. The static block configures the
 * client once, with request logging, a 10 s connect timeout, 20 s read and write timeouts and
 * retry on connection failure. create then checks the base URL and builds a Retrofit with a Gson
 * converter and an RxJava 2 call adapter. It rejects service types that are not plain interfaces
 * and returns the proxy.
 */
package app.net;

import com.blankj.utilcode.util.AppUtils;
import com.google.gson.Gson;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceFactory {
    public static final HttpLoggingInterceptor loggingInterceptor;
    /**
     * Every service made by create uses this one client, so they share its connection pool and
     * settings.
     */
    public static OkHttpClient client;

    static {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BODY level logs the headers and full bodies of every request and response: debug builds
        // only, a released build logs nothing.
        HttpLoggingInterceptor.Level level = AppUtils.isAppDebug() ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE;
        if (level == null) {
            throw new NullPointerException("level == null. Use Level.NONE instead.");
        }
        interceptor.setLevel(level);
        loggingInterceptor = interceptor;
        // the client keeps its default hostname verification
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor logging = loggingInterceptor;
        if (logging == null) {
            throw new IllegalArgumentException("interceptor == null");
        }
        builder.addInterceptor(logging);
        builder.connectTimeout(10L, TimeUnit.SECONDS);
        builder.readTimeout(20L, TimeUnit.SECONDS);
        builder.writeTimeout(20L, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);
        client = builder.build();
    }

    public static <T> T create(Class<T> clazz, String baseUrl) {
        Objects.requireNonNull(baseUrl, "baseUrl == null");
        // HttpUrl.get throws IllegalArgumentException for a string that is not a valid http or
        // https URL.
        HttpUrl baseUrlObject = HttpUrl.get(baseUrl);
        Objects.requireNonNull(baseUrlObject, "baseUrl == null");
        List<String> pathSegments = baseUrlObject.pathSegments();
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrlObject);
        }
        // A new Gson and Retrofit are built on each call; only the OkHttpClient is reused.
        Gson gson = new Gson();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrlObject)
                .client(Objects.requireNonNull(client, "client == null"))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        if (!clazz.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // Breadth-first walk over clazz and all its super-interfaces; any of them with type
        // parameters is rejected, and the message names clazz when the offender is an inherited
        // interface.
        ArrayDeque<Class<?>> check = new ArrayDeque<>(1);
        check.add(clazz);

        while (!check.isEmpty()) {
            Class<?> candidate = check.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                message.append(candidate.getName());
                if (candidate != clazz) {
                    message.append(" which is an interface of ");
                    message.append(clazz.getName());
                }

                throw new IllegalArgumentException(message.toString());
            }

            Collections.addAll(check, candidate.getInterfaces());
        }

        return retrofit.create(clazz);
    }

}
