/*
 * Holds one "my tunes" row in public mutable fields that callers read and write directly. content
 * and activationData are untyped Object references, so readers must cast them to whatever type the
 * producer stored.
 */
package com.vallevel.rbtsdkui.model;

import java.io.Serializable;

/**
 * A row of "my tunes": texts, image and state of one active or pending tune, with the content it
 * stands for.
 */
public class UserActivityItemDTO implements Serializable {

    public String artist;
    public String title;
    public String subtitle;
    public String name;
    public String source;
    public String imageUrl;
    public String status;
    public String price;
    public String badge;
    public String actHeading;
    public Object content;
    public Object activationData;
    public boolean isNew;
    public boolean onDemand;
    public boolean activationRequired;

    public UserActivityItemDTO() {
    }

    /**
     * subtitle starts as a copy of artist. price, badge, actHeading, activationData, isNew and
     * onDemand keep their defaults (null or false) until someone sets them.
     */
    public UserActivityItemDTO(String artist, String title, String name, String source, String imageUrl,
                               String status, Object content, boolean activationRequired) {
        this.artist = artist;
        this.title = title;
        this.subtitle = artist;
        this.name = name;
        this.source = source;
        this.imageUrl = imageUrl;
        this.status = status;
        this.content = content;
        this.activationRequired = activationRequired;
    }
}
