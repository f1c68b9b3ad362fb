package com.elrivia.compass.youqi.config;

/**
 * Static, mutable settings read across the app: the backend base URL, the token sent with
 * bank-card requests, and a service phone number.
 */
public class DConfig {
    /**
     * The backend. The system property youqi.server points it at another host or port.
     */
    public static String DBASE_URL = System.getProperty("youqi.server", "http://localhost:8080/");
    public static String TEST_TOKEN = "youqi-app-token";
    /**
     * 客服电话
     */
    public static String KEFU_TEL = "4008008800";
}
