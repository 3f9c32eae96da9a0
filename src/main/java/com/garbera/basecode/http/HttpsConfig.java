package com.garbera.basecode.http;

/**
 * Holds three parallel arrays: index i of hosts, certRes and certPasw together describe one host's
 * trust store.
 */
public class HttpsConfig {
    private final String[] hosts;
    private final int[] certRes;
    private final String[] certPasw;
    /**
     * The builder's arrays are kept as given, not copied.
     */
    HttpsConfig(HttpsConfig$Builder builder){
        hosts = builder.hosts;
        certRes = builder.certRes;
        certPasw = builder.certPasw;
    }

    public String[] getHosts() { return hosts; }

    public int[] getCertRes() {
        return certRes;
    }

    public String[] getCertPasw() {
        return certPasw;
    }

    public static HttpsConfig$Builder newBuilder(){
        return new HttpsConfig$Builder();
    }

}
