package config;

import network.RetrofitBuilder;

import retrofit2.Retrofit;

/**
 * The HR server's address. It is a setting, never a host written in the code: the system property
 * "hr.baseUrl" (or the environment variable HR_BASE_URL) names it, and without either the app talks
 * to this machine. Every path the services use is relative, so the address always ends in "/".
 */
public class ApiConfig {

    static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";

    private static String baseUrl;

    /**
     * Reads the setting again, so a changed property takes effect for the next service built.
     */
    public static void init() {
        String url = System.getProperty("hr.baseUrl", System.getenv("HR_BASE_URL"));
        if (url == null || url.trim().isEmpty()) url = DEFAULT_BASE_URL;
        url = url.trim();
        baseUrl = url.endsWith("/") ? url : url + "/";
    }

    public static String getBaseUrl() {
        init();
        return baseUrl;
    }

    /** The address the api.* factories build their services on. */
    public static String getConfig() {
        return getBaseUrl();
    }

    /** Photo and file paths the server sends are relative to the same address. */
    public static String AssetURL() {
        return getBaseUrl();
    }

    public static Retrofit getClient() {
        return RetrofitBuilder.build(getBaseUrl());
    }
}
