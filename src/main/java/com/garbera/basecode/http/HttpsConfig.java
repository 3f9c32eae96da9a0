/*
 * Holds, through its nested Builder, three parallel arrays that pair each host name with a raw
 * certificate resource id and that keystore's password, which RequestManager reads to build
 * per-host TLS socket factories.
 */
package com.garbera.basecode.http;

public class HttpsConfig {
    private final String[] hosts;
    /**
     * Entry i of certRes and certPasw belongs to hosts[i]; the arrays are stored as given, not
     * copied.
     */
    private final int[] certRes;
    private final String[] certPasw;
    HttpsConfig(Builder builder){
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

    public static Builder newBuilder(){
        return new Builder();
    }

    /**
     * Any field left unset stays null, which RequestManager treats as no custom hosts.
     */
    public static class Builder {
        String[] hosts;
        int[] certRes;
        String[] certPasw;

        public Builder setHosts(String[] hosts){
            this.hosts = hosts;
            return this;
        }

        public Builder setCertRes(int[] certRes){
            this.certRes = certRes;
            return this;
        }

        public Builder setCertPasw(String[] certPasw){
            this.certPasw = certPasw;
            return this;
        }

        public HttpsConfig build(){
            return new HttpsConfig(this);
        }
    }

}
