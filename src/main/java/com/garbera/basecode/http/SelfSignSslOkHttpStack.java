/*
 * A Volley HurlStack whose connections are opened through OkHttp. HTTPS URLs whose host is a key
 * in the map get that host's SSL socket factory. All other requests use the client's default TLS.
 */
package com.garbera.basecode.http;

import com.android.volley.toolbox.HurlStack;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.OkUrlFactory;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public class SelfSignSslOkHttpStack extends HurlStack {
    private OkHttpClient okHttpClient;
    /**
     * Keys are matched against URL.getHost, so they are bare host names without a port.
     */
    private Map<String, SSLSocketFactory> sslSocketFactories;

    public SelfSignSslOkHttpStack(Map<String, SSLSocketFactory> factories) {
        this(new OkHttpClient(), factories);
    }

    public SelfSignSslOkHttpStack(OkHttpClient okHttpClient, Map<String, SSLSocketFactory> factories ) {
        this.okHttpClient = okHttpClient;
        sslSocketFactories = factories;
    }

    @Override
    protected HttpURLConnection createConnection(URL url) {
        HttpURLConnection connection;
        // The match is exact and case-sensitive; a subdomain of a registered host falls back to
        // default TLS.
        if ("https".equals(url.getProtocol())&&sslSocketFactories!=null&&sslSocketFactories.containsKey(url.getHost())) {
            connection = new OkUrlFactory(okHttpClient).open(url);
            ((HttpsURLConnection)connection).setSSLSocketFactory(sslSocketFactories.get(url.getHost()));
        } else {
            // A null map, plain HTTP or an unlisted host gets an OkHttp connection with default
            // settings.
            connection = new OkUrlFactory(okHttpClient).open(url);
        }
        return connection;
    }
}
