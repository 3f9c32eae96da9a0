package com.garbera.basecode.http;

public class HttpsConfig$Builder {
    String[] hosts;
    int[] certRes;
    String[] certPasw;

    public HttpsConfig$Builder setHosts(String[] hosts){
        this.hosts = hosts;
        return this;
    }

    public HttpsConfig$Builder setCertRes(int[] certRes){
        this.certRes = certRes;
        return this;
    }

    public HttpsConfig$Builder setCertPasw(String[] certPasw){
        this.certPasw = certPasw;
        return this;
    }

    /**
     * Nothing is validated here; if any array is left null, RequestManager configures no custom
     * SSL at all.
     */
    public HttpsConfig build(){
        return new HttpsConfig(this);
    }
}
