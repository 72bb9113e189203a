/*
 * Carries one GoonGoon entry parsed from JSON: seven nullable fields, each bound to a snake_case
 * key by SerializedName, with plain getters and setters and no checks.
 */
package net.solroza.airtelsc.model.goongoon.all;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class GoonGoon {
    @Expose
    @SerializedName("clip_id")
    private String clipId;

    @Expose
    @SerializedName("content_provider")
    private String contentProvider;

    @Expose
    @SerializedName("movie_album")
    private String movieAlbum;

    /**
     * The Java name differs from the JSON key it is bound to, so a rename or a search for the key
     * must use the SerializedName string. All fields are boxed or reference types, so a key
     * missing from the JSON leaves this one null rather than 0.0, and unboxing getPrice() needs a
     * null check first.
     */
    @Expose
    @SerializedName("airtel_price")
    private Double price;

    @Expose
    @SerializedName("singer")
    private String singer;

    @Expose
    @SerializedName("song_lang")
    private String songLang;

    @Expose
    @SerializedName("title")
    private String title;

    public final String getClipId() {
        return clipId;
    }

    public final String getContentProvider() {
        return contentProvider;
    }

    public final String getMovieAlbum() {
        return movieAlbum;
    }

    public final Double getPrice() {
        return price;
    }

    public final String getSinger() {
        return singer;
    }

    public final String getSongLang() {
        return songLang;
    }

    public final String getTitle() {
        return title;
    }

    public final void setClipId(String clipId) {
        this.clipId = clipId;
    }

    public final void setContentProvider(String contentProvider) {
        this.contentProvider = contentProvider;
    }

    public final void setMovieAlbum(String movieAlbum) {
        this.movieAlbum = movieAlbum;
    }

    public final void setPrice(Double price) {
        this.price = price;
    }

    public final void setSinger(String singer) {
        this.singer = singer;
    }

    public final void setSongLang(String songLang) {
        this.songLang = songLang;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
