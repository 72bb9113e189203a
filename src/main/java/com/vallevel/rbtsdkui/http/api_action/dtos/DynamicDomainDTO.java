/*
 * Groups six endpoint blocks read from JSON under one domain object. isValid demands only the
 * catalog, with a non-empty endpoint, and the store; the other four blocks may be null and callers
 * must check before use, with isSslValid covering the ssl block. toString prints each block
 * through its own toString.
 */
package com.vallevel.rbtsdkui.http.api_action.dtos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DynamicDomainDTO {

    @Expose
    @SerializedName("catalog")
    private CatalogDTO catalog;

    @Expose
    @SerializedName("store")
    private StoreDTO store;

    @Expose
    @SerializedName("ssl")
    private SslDTO ssl;

    @Expose
    @SerializedName("authentication")
    private AuthenticationDTO authentication;

    @Expose
    @SerializedName("gamification")
    private GamificationDTO gamification;

    @Expose
    @SerializedName("notification")
    private NotificationDTO notification;

    /**
     * May be null: isValid does not check it, so test it before calling getEndpoint on it.
     */
    public AuthenticationDTO getAuthentication() {
        return authentication;
    }

    public CatalogDTO getCatalog() {
        return catalog;
    }

    public GamificationDTO getGamification() {
        return gamification;
    }

    public NotificationDTO getNotification() {
        return notification;
    }

    public SslDTO getSsl() {
        return ssl;
    }

    public StoreDTO getStore() {
        return store;
    }

    /**
     * Only a null check; it does not inspect the block's contents, so an ssl object with no data
     * still returns true.
     */
    public boolean isSslValid() {
        return (ssl != null);
    }

    /**
     * Example: a catalog whose endpoint is null, with a store present, gives false through
     * catalog.isValid; a catalog endpoint "x" plus a store and nothing else gives true.
     */
    public boolean isValid() {
        return (catalog != null && catalog.isValid() && store != null);
    }

    public void setAuthentication(AuthenticationDTO authentication) {
        this.authentication = authentication;
    }

    public void setCatalog(CatalogDTO catalog) {
        this.catalog = catalog;
    }

    public void setGamification(GamificationDTO gamification) {
        this.gamification = gamification;
    }

    public void setNotification(NotificationDTO notification) {
        this.notification = notification;
    }

    public void setSsl(SslDTO ssl) {
        this.ssl = ssl;
    }

    public void setStore(StoreDTO store) {
        this.store = store;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("DynamicDomainDTO").append("@").append(Integer.toHexString(System.identityHashCode(this)));
        // Unlike the other DTOs no newline follows '[', so the first field shares the header line.
        stringBuilder.append("[");
        stringBuilder.append("catalog=").append(catalog == null ? "<null>" : catalog.toString());
        stringBuilder.append(",").append("\n");
        stringBuilder.append("store=").append(store == null ? "<null>" : store.toString());
        stringBuilder.append(",").append("\n");
        stringBuilder.append("ssl=").append(ssl == null ? "<null>" : ssl.toString());
        stringBuilder.append(",").append("\n");
        stringBuilder.append("authentication=").append(authentication == null ? "<null>" : authentication.toString());
        stringBuilder.append(",").append("\n");
        stringBuilder.append("gamification=").append(gamification == null ? "<null>" : gamification.toString());
        stringBuilder.append(",").append("\n");
        stringBuilder.append("notification=").append(notification == null ? "<null>" : notification.toString());
        stringBuilder.append(",").append("\n");
        // Each field line ends in ",\n", so the last char is a newline and ']' is appended after
        // it.
        int index = (stringBuilder.length() - 1);
        if (stringBuilder.charAt(index) == ',') {
            stringBuilder.setCharAt(index, ']');
        } else {
            stringBuilder.append("]");
        }
        return stringBuilder.toString();
    }
}
