/*
 * Holds six store identifier strings read from the JSON keys named in each field's annotation,
 * exposed through plain getters and setters. The getters return the stored value unchanged, so a
 * key absent from the JSON yields null. toString prints every field on its own line for logging.
 */
package com.vallevel.rbtsdkui.http.api_action.dtos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AndroidStoreIdDTO {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("id_vodafonemovies")
    private String idVodafonemovies;

    @Expose
    @SerializedName("id_idea")
    private String idIdea;

    @Expose
    @SerializedName("id_ideamovies")
    private String idIdeamovies;

    @Expose
    @SerializedName("id_vodafonemovies_app")
    private String idVodafoneMoviesApp;

    @Expose
    @SerializedName("id_ideamovies_app")
    private String idIdeaMoviesApp;

    public String getId() {
        return id;
    }

    public String getIdIdea() {
        return idIdea;
    }

    public String getIdIdeaMoviesApp() {
        return idIdeaMoviesApp;
    }

    public String getIdIdeamovies() {
        return idIdeamovies;
    }

    public String getIdVodafoneMoviesApp() {
        return idVodafoneMoviesApp;
    }

    public String getIdVodafonemovies() {
        return idVodafonemovies;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdIdea(String idIdea) {
        this.idIdea = idIdea;
    }

    public void setIdIdeaMoviesApp(String idIdeaMoviesApp) {
        this.idIdeaMoviesApp = idIdeaMoviesApp;
    }

    public void setIdIdeamovies(String idIdeamovies) {
        this.idIdeamovies = idIdeamovies;
    }

    public void setIdVodafoneMoviesApp(String idVodafoneMoviesApp) {
        this.idVodafoneMoviesApp = idVodafoneMoviesApp;
    }

    public void setIdVodafonemovies(String idVodafonemovies) {
        this.idVodafonemovies = idVodafonemovies;
    }

    @Override
    public String toString() {
        // Starts with the class name, '@' and the identity hash in hex, so two instances with
        // equal fields still print differently.
        StringBuilder stringBuilder = new StringBuilder("AndroidStoreIdDTO").append("@").append(Integer.toHexString(System.identityHashCode(this)));
        stringBuilder.append("[");
        stringBuilder.append("\n");
        stringBuilder.append("id=").append(id == null ? "<null>" : id);
        stringBuilder.append(",").append("\n");
        stringBuilder.append("idVodafonemovies=").append(idVodafonemovies == null ? "<null>" : idVodafonemovies);
        stringBuilder.append(",").append("\n");
        stringBuilder.append("idIdea=").append(idIdea == null ? "<null>" : idIdea);
        stringBuilder.append(",").append("\n");
        stringBuilder.append("idIdeamovies=").append(idIdeamovies == null ? "<null>" : idIdeamovies);
        stringBuilder.append(",").append("\n");
        // The printed label differs in case from the field name it reads; match on the printed
        // text when searching logs.
        stringBuilder.append("idVodafonemoviesApp=").append(idVodafoneMoviesApp == null ? "<null>" : idVodafoneMoviesApp);
        stringBuilder.append(",").append("\n");
        stringBuilder.append("idIdeamoviesApp=").append(idIdeaMoviesApp == null ? "<null>" : idIdeaMoviesApp);
        stringBuilder.append(",").append("\n");
        // Every field line ends with ',' then '\n', so the last character is the newline and the
        // else branch runs, giving output such as "AndroidStoreIdDTO@<hex>[\nid=7,\n...,\n]".
        int index = (stringBuilder.length() - 1);
        if (stringBuilder.charAt(index) == ',') {
            stringBuilder.setCharAt(index, ']');
        } else {
            stringBuilder.append("]");
        }
        return stringBuilder.toString();
    }


}
