/*
 * Holds the SDK's server settings in static fields, so one set of values is shared by the whole
 * process and the last setter call wins. Every getter returns null until its setter has run. Six
 * getters pass their value through server(): the five server names and the domain end point. The
 * discovery end point getter uses the same override check. The system property is read on every
 * call, so setting or clearing it at runtime takes effect on the next get without changing any
 * stored value.
 */
package com.vallevel.rbtsdkui.http;

/**
 * Process-wide server configuration of the SDK, filled by RbtSdkClient from the environment's
 * string array (or by the discovery file). The system property "vallevel.server.url", when set,
 * replaces every server name (catalog, store, notification, OTP domain), so a test or a local
 * start can point the SDK at a server of its choice.
 */
public class Configuration {

    /**
     * An empty value counts as unset, just like an absent property.
     */
    public static final String SERVER_PROPERTY = "vallevel.server.url";

    /**
     * Unlike the fields below, these two are public and mutable, with defaults "0" and 1. Any code
     * can change them directly.
     */
    public static String scheduleType = "0";
    public static int scheduleID = 1;

    private static String serverNameCatalog;
    private static String serverNameStore;
    private static String serverNameNotification;
    private static String serverNameAuthentication;
    private static String serverNameGamification;
    private static String responseType;
    private static String version;
    private static String storeId;
    private static String authKey;
    private static String authValue;
    private static String certificatePinningKey;
    private static String certificateRepoEndPoint;
    private static String certificateRepoExtension;
    private static String sslCertificateExtension;
    private static String sslDomainName;
    private static String domainEndPoint;
    private static String discoveryEndPoint;
    private static String discoveryKey;
    private static String apiEndPointCatalog;
    private static String apiEndPointStore;
    private static String authenticationApi;
    private static String dummyPurchaseApi;
    private static String networkUtilityHost;
    private static String catalogExtension;
    private static String storeExtension;
    private static String notificationExtension;
    private static String authenticationExtension;
    private static String gamificationExtension;
    private static String otpOperationName;

    /**
     * If the property is set and non-empty, its value is returned for every overridden getter.
     * With the property absent or "", the configured value is returned, which is null if its
     * setter never ran.
     */
    private static String server(String configured) {
        String override = System.getProperty(SERVER_PROPERTY);
        return override != null && !override.isEmpty() ? override : configured;
    }

    /**
     * The setter stores the value unchanged, but the getter can return something else while the
     * override property is set.
     */
    public static String getServerNameCatalog() { return server(serverNameCatalog); }
    public static void setServerNameCatalog(String v) { serverNameCatalog = v; }

    public static String getServerNameStore() { return server(serverNameStore); }
    public static void setServerNameStore(String v) { serverNameStore = v; }

    public static String getServerNameNotification() { return server(serverNameNotification); }
    public static void setServerNameNotification(String v) { serverNameNotification = v; }

    public static String getServerNameAuthentication() { return server(serverNameAuthentication); }
    public static void setServerNameAuthentication(String v) { serverNameAuthentication = v; }

    public static String getServerNameGamification() { return server(serverNameGamification); }
    public static void setServerNameGamification(String v) { serverNameGamification = v; }

    /**
     * Although it is called an end point, this value is also replaced by the server override.
     */
    public static String getDomainEndPoint() { return server(domainEndPoint); }
    public static void setDomainEndPoint(String v) { domainEndPoint = v; }

    /**
     * From here on, getters return the stored value as it is. The override property does not
     * affect them.
     */
    public static String getResponseType() { return responseType; }
    public static void setResponseType(String v) { responseType = v; }

    public static String getVersion() { return version; }
    public static void setVersion(String v) { version = v; }

    public static String getStoreId() { return storeId; }
    public static void setStoreId(String v) { storeId = v; }

    public static String getAuthKey() { return authKey; }
    public static void setAuthKey(String v) { authKey = v; }

    public static String getAuthValue() { return authValue; }
    public static void setAuthValue(String v) { authValue = v; }

    public static String getCertificatePinningKey() { return certificatePinningKey; }
    public static void setCertificatePinningKey(String v) { certificatePinningKey = v; }

    /**
     * CertificateProviderClass.reloadCertificates skips its request while this value is null or
     * empty.
     */
    public static String getCertificateRepoEndPoint() { return certificateRepoEndPoint; }
    public static void setCertificateRepoEndPoint(String v) { certificateRepoEndPoint = v; }

    public static String getCertificateRepoExtension() { return certificateRepoExtension; }
    public static void setCertificateRepoExtension(String v) { certificateRepoExtension = v; }

    public static String getSslCertificateExtension() { return sslCertificateExtension; }
    public static void setSslCertificateExtension(String v) { sslCertificateExtension = v; }

    /**
     * This is the domain whose fingerprints reloadCertificates requests. It is not overridden, so
     * the server override does not change which domain is pinned.
     */
    public static String getSslDomainName() { return sslDomainName; }
    public static void setSslDomainName(String v) { sslDomainName = v; }

    /** With the server override set, discovery is off: the override names the server directly. */
    public static String getDiscoveryEndPoint() {
        // setDiscoveryEndPoint still stores its value while the override is active. That value is
        // returned again once the property is cleared or emptied.
        String override = System.getProperty(SERVER_PROPERTY);
        return override != null && !override.isEmpty() ? null : discoveryEndPoint;
    }
    public static void setDiscoveryEndPoint(String v) { discoveryEndPoint = v; }

    public static String getDiscoveryKey() { return discoveryKey; }
    public static void setDiscoveryKey(String v) { discoveryKey = v; }

    public static String getApiEndPointCatalog() { return apiEndPointCatalog; }
    public static void setApiEndPointCatalog(String v) { apiEndPointCatalog = v; }

    public static String getApiEndPointStore() { return apiEndPointStore; }
    public static void setApiEndPointStore(String v) { apiEndPointStore = v; }

    public static String getAuthenticationApi() { return authenticationApi; }
    public static void setAuthenticationApi(String v) { authenticationApi = v; }

    public static String getDummyPurchaseApi() { return dummyPurchaseApi; }
    public static void setDummyPurchaseApi(String v) { dummyPurchaseApi = v; }

    public static String getNetworkUtilityHost() { return networkUtilityHost; }
    public static void setNetworkUtilityHost(String v) { networkUtilityHost = v; }

    public static String getCatalogExtension() { return catalogExtension; }
    public static void setCatalogExtension(String v) { catalogExtension = v; }

    public static String getStoreExtension() { return storeExtension; }
    public static void setStoreExtension(String v) { storeExtension = v; }

    public static String getNotificationExtension() { return notificationExtension; }
    public static void setNotificationExtension(String v) { notificationExtension = v; }

    public static String getAuthenticationExtension() { return authenticationExtension; }
    public static void setAuthenticationExtension(String v) { authenticationExtension = v; }

    public static String getGamificationExtension() { return gamificationExtension; }
    public static void setGamificationExtension(String v) { gamificationExtension = v; }

    public static String getOtpOperationName() { return otpOperationName; }
    public static void setOtpOperationName(String v) { otpOperationName = v; }
}
