package app.net;

import d.i.c.i_2;

import g.c0;
import g.j_2;
import g.m0.e_2;
import g.y;

import j.c;
import j.e0.a.g_2;
import j.h_2;
import j.q;
import j.u;
import j.z;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Builds one shared HTTP client in the static block and creates interface proxies bound to it and
 * a base URL.
 */
public class ServiceFactory {
    public static final HttpLoggingInterceptor loggingInterceptor;
    public static c0 client;

    static {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BODY level logs the headers and full bodies of every request and response.
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
        if (level == null) {
            throw new NullPointerException("level == null. Use Level.NONE instead.");
        }
        interceptor.b = level;
        loggingInterceptor = interceptor;
        // the client keeps its default hostname verification
        c0.b_2 builder = new c0.b_2();
        HttpLoggingInterceptor logging = loggingInterceptor;
        if (logging == null) {
            throw new IllegalArgumentException("interceptor == null");
        }
        builder.d.add(logging);
        // Builder timeouts are 10 seconds for the first and 20 seconds for each of the other two.
        builder.t_2 = e_2.b("timeout", 10L, TimeUnit.SECONDS);
        builder.u_2 = e_2.b("timeout", 20L, TimeUnit.SECONDS);
        builder.v = e_2.b("timeout", 20L, TimeUnit.SECONDS);
        builder.r = true;
        // Built once and reused by every proxy that create returns.
        client = new c0(builder);
    }

    /**
     * Throws if baseUrl is null, malformed or not ending in "/". Also throws if clazz is not an
     * interface, or if it or any superinterface is generic.
     */
    public static <T> T create(Class<T> clazz, String baseUrl) {
        u platform = u.c;
        List<h_2.a_2> converterFactories = new ArrayList<>();
        List<j.e_2.a_2> callAdapterFactories = new ArrayList<>();
        Objects.requireNonNull(baseUrl, "baseUrl == null");
        y.a_2 builder = new y.a_2();
        builder.d(null, baseUrl);
        y baseUrlObject = builder.a();
        Objects.requireNonNull(baseUrlObject, "baseUrl == null");
        List<String> pathSegments = baseUrlObject.f;
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrlObject);
        }
        j_2.a_2 callFactory = Objects.requireNonNull((j_2.a_2) Objects.requireNonNull(client, "client == null"), "factory == null");
        callAdapterFactories.add((j.e_2.a_2) Objects.requireNonNull(new g_2(null, false), "factory == null"));
        i_2 gson = new i_2();
        converterFactories.add((h_2.a_2) Objects.requireNonNull(new j.f0.a.a_2(gson), "factory == null"));
        j_2.a_2 callFactory1 = callFactory == null ? new c0(new c0.b_2()) : callFactory;
        Executor callbackExecutor = platform.a();
        List<j.e_2.a_2> callAdapterFactories1 = new ArrayList<>(callAdapterFactories);
        j.i_2 adapter = new j.i_2(callbackExecutor);
        // Adapter order: the factory added above, then j.g_2.a when platform.a is set, then the
        // executor-backed adapter.
        callAdapterFactories1.addAll(platform.a ? Arrays.asList(new j.e_2.a_2[]{j.g_2.a, adapter}) : Collections.singletonList(adapter));
        // Capacity is c plus the added converters plus the optional q.a. One converter with
        // platform.a set gives 3.
        List<h_2.a_2> converterFactories1 = new ArrayList<>(converterFactories.size() + 1 + (platform.a ? 1 : 0));
        // c goes ahead of the converter built from the i_2 instance.
        converterFactories1.add(new c());
        converterFactories1.addAll(converterFactories);
        converterFactories1.addAll(platform.a ? Collections.singletonList(q.a) : Collections.emptyList());
        z retrofit = new z(callFactory1, baseUrlObject, Collections.unmodifiableList(converterFactories1), Collections.unmodifiableList(callAdapterFactories1), callbackExecutor, false);
        if (!clazz.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // Breadth-first walk over clazz and all its superinterfaces. When a parent is generic, the
        // message names both it and clazz.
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

        // Runs retrofit.b on each non-static method up front. Default methods are skipped when
        // platform.a is set.
        if (retrofit.f) {
            u platform1 = u.c;
            for (Method m : clazz.getDeclaredMethods()) {
                if (!(platform1.a && m.isDefault()) && !Modifier.isStatic(m.getModifiers())) {
                    retrofit.b(m);
                }
            }
        }

        return (T) Proxy.newProxyInstance(clazz.getClassLoader(), new Class[]{clazz}, new j.y(retrofit, clazz));
    }

}
