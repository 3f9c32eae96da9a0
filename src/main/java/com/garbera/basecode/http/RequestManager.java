/*
 * Process-wide singleton that owns one Volley request queue, an in-memory bitmap cache and an
 * image loader. One of the initialize overloads must run before getInstance. The constructor sizes
 * the bitmap cache from the app's memory class, builds per-host SSL socket factories from the
 * config's keystores, and hands them to the OkHttp-backed stack behind the queue. Only then does
 * it publish itself as the instance. Requests, cancellation, cache lookups and image loads all go
 * through that shared queue and those caches.
 */
package com.garbera.basecode.http;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.util.Hashtable;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class RequestManager {
    private static RequestManager instance;
    /**
     * Static and public, so every call to initialize replaces it; addRequest and cancelAll use
     * this field.
     */
    public static RequestQueue mRequestQueue;
    private ImageLoader imageLoader;
    private BitmapLruCache bitmapCache;
    private DiskBasedCache diskCache;
    // map of hosts that require custom ssl
    private Map<String, SSLSocketFactory> sslSocketFactories;

    /**
     * Returns null, after logging an error, if neither initialize overload has run yet.
     */
    public static RequestManager getInstance() {
        if (instance == null) {
            Log.e("RequestManager", "Init RequestManager First");
        }
        return instance;
    }

    /**
     * Uses an empty config, so every host gets the default TLS handling.
     */
    public static void initialize(final Context context) {
        initialize(context, HttpsConfig.newBuilder().build());
    }

    /**
     * The constructor stores itself in instance, so the new object is not kept here; calling again
     * replaces the instance, the queue and the caches.
     */
    public static void initialize(final Context context, HttpsConfig config){
        new RequestManager(context,config);
    }

    private RequestManager(final Context context, HttpsConfig config) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // One third of the per-app heap limit, in bytes: a memory class of 96 MB gives
        // 1024*1024*96/3 = 33554432.
        int mem = 1024 * 1024 * am.getMemoryClass() / 3;
        bitmapCache = new BitmapLruCache(mem);
        mRequestQueue = initRequestQueue(context.getApplicationContext(),config);
        imageLoader = new ImageLoader(mRequestQueue,bitmapCache);
        // Volley.newRequestQueue backs its queue with a DiskBasedCache, which this cast relies on;
        // getCachedImageFile reads from it.
        diskCache = (DiskBasedCache) mRequestQueue.getCache();
        // Set only after the queue and caches exist, so an exception thrown from initRequestQueue
        // leaves any earlier instance in place.
        instance = this;
    }

    /**
     * Loads a BKS keystore from a raw resource and builds a TLS socket factory whose trust anchors
     * are the certificates in that keystore; the password must be non-null.
     */
    private SSLSocketFactory createSslSocketFactory(Context context, int certRes, String certPaw) throws IOException, KeyManagementException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        InputStream inputStream = context.getResources().openRawResource(certRes);
        KeyStore keyStore;
        try {
            keyStore = KeyStore.getInstance("BKS");
            keyStore.load(inputStream,certPaw.toCharArray());
        } finally {
            inputStream.close();
        }
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(
                TrustManagerFactory.getDefaultAlgorithm()
        );
        trustManagerFactory.init(keyStore);
        SSLContext sslContext = SSLContext.getInstance("TLS");
        // Passing no key managers means no client certificate is presented; only server trust is
        // customised.
        sslContext.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());
        return sslContext.getSocketFactory();
    }

    private RequestQueue initRequestQueue(Context context, HttpsConfig config) {
        try {
            String[] hosts = config.getHosts();
            int[] certRes = config.getCertRes();
            String[] certPasw = config.getCertPasw();
            // Hashtable rejects null keys and values, so a null entry in hosts throws
            // NullPointerException.
            sslSocketFactories = new Hashtable<>(hosts != null ? hosts.length : 0);
            // All three arrays are needed; if any of them is null, no host gets a custom factory.
            if(hosts!=null&&certRes!=null&&certPasw!=null){
                // Loops over certRes, so hosts and certPasw must be at least as long: extra hosts
                // are ignored, and a shorter array throws ArrayIndexOutOfBoundsException, which
                // the catch below does not handle.
                for (int i = 0; i < certRes.length; i++) {
                    SSLSocketFactory sslFactory = createSslSocketFactory(context, certRes[i], certPasw[i]);
                    sslSocketFactories.put(hosts[i],sslFactory);
                }
            }
            // The stack picks a factory from this map for each request by host name.
            RequestQueue queue = Volley.newRequestQueue(context,new SelfSignSslOkHttpStack(sslSocketFactories));
            queue.start();
            return queue;
        } catch (KeyStoreException |CertificateException |NoSuchAlgorithmException|KeyManagementException|IOException exception){
            throw new RuntimeException(exception);
        }
    }

    public void addRequest(Request request, Object tag) {
        // A null tag keeps whatever tag the request already had.
        if (tag != null) {
            request.setTag(tag);
        }
        // Without a queue the request is only logged and dropped.
        if (mRequestQueue == null) {
            Log.i("RequestManager", "Init RequestManager First");
        } else {
            mRequestQueue.add(request);
        }
    }

    /**
     * Cancels every queued or in-flight request that carries this tag, as set through addRequest.
     */
    public void cancelAll(Object tag) {
        mRequestQueue.cancelAll(tag);
    }

    public File getCachedImageFile(String url) {
        // Returns the file Volley's disk cache uses for this URL key; the file may not exist yet.
        return diskCache.getFileForKey(url);
    }

    public Bitmap getMemoryBitmap(String url) {
        // Looks only in the in-memory bitmap cache, not on disk.
        return bitmapCache.get(url);
    }

    /********************************************************************
     *                    IMAGE LOAD
     *********************************************************************/
    public ImageLoader.ImageContainer loadImage(String imageUrl, ImageLoader.ImageListener listener) {
        // A width and height of zero mean the image is decoded at full size.
        return loadImage(imageUrl, listener, 0, 0);
    }

    public ImageLoader.ImageContainer loadImage(String imageUrl, ImageLoader.ImageListener listener,
                                                int maxWidth, int maxHeight) {
        return imageLoader.get(imageUrl, listener, maxWidth, maxHeight);
    }

}
