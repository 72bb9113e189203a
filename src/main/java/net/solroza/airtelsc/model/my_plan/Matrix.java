/*
 * Holds four two-level, string-keyed tables of Double values, read from the any_net_voice, data,
 * on_net_voice and sms keys.
 */
package net.solroza.airtelsc.model.my_plan;

import com.google.gson.annotations.SerializedName;

import java.util.TreeMap;

public final class Matrix {
    /**
     * TreeMap orders keys as Strings, so "10", "2" and "30" iterate in that order rather than
     * numerically. Callers needing numeric order must parse the keys and sort them.
     */
    @SerializedName("any_net_voice")
    private TreeMap<String, TreeMap<String, Double>> anyNetVoice;

    @SerializedName("data")
    private TreeMap<String, TreeMap<String, Double>> data;

    @SerializedName("on_net_voice")
    private TreeMap<String, TreeMap<String, Double>> onNetVoice;

    @SerializedName("sms")
    private TreeMap<String, TreeMap<String, Double>> sms;

    public final TreeMap<String, TreeMap<String, Double>> getAnyNetVoice() {
        return anyNetVoice;
    }

    public final TreeMap<String, TreeMap<String, Double>> getData() {
        return data;
    }

    public final TreeMap<String, TreeMap<String, Double>> getOnNetVoice() {
        return onNetVoice;
    }

    public final TreeMap<String, TreeMap<String, Double>> getSms() {
        return sms;
    }


}
