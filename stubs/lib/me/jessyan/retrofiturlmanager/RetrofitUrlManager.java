// Stand-in for RetrofitUrlManager (me.jessyan): sends a request carrying a "Domain-Name" header to the base URL registered under that name.
package me.jessyan.retrofiturlmanager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class RetrofitUrlManager {
    public static final String DOMAIN_NAME = "Domain-Name";
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();
    private final Map<String, HttpUrl> domains = new ConcurrentHashMap<>();

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    /**
     * Adds the interceptor: a request whose Domain-Name names a registered domain goes to that domain's scheme, host and port,
     * its path appended to the domain's path (http://a/x/ + /client/y = http://a/x/client/y); the header is dropped.
     */
    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(chain -> {
            Request request = chain.request();
            String name = request.header(DOMAIN_NAME);
            HttpUrl domain = name == null ? null : domains.get(name);
            if (domain == null) return chain.proceed(request);
            HttpUrl.Builder url = request.url().newBuilder().scheme(domain.scheme()).host(domain.host()).port(domain.port())
                    .encodedPath(domain.encodedPath());
            String path = request.url().encodedPath().substring(1);
            if (!path.isEmpty()) url.addEncodedPathSegments(path);
            return chain.proceed(request.newBuilder().url(url.build()).removeHeader(DOMAIN_NAME).build());
        });
    }

    public void putDomain(String domainName, String domainUrl) {
        domains.put(domainName, HttpUrl.get(domainUrl));
    }

    public HttpUrl fetchDomain(String domainName) {
        return domains.get(domainName);
    }
}
