/*
 * Groups the data, sms and voice parts of a returned plan. Any part missing from the JSON stays
 * null, so each getter's result needs a null check.
 */
package net.solroza.airtelsc.model.gift_plan.response;

import com.google.gson.annotations.SerializedName;

public final class Pack {
    public static final int $stable = 8;
    /**
     * Data, Sms and Voice here are the response-package types, not the request classes with the
     * same names.
     */
    @SerializedName("data")
    private Data data;

    @SerializedName("sms")
    private Sms sms;

    @SerializedName("voice")
    private Voice voice;

    public final Data getData() {
        return this.data;
    }

    public final Sms getSms() {
        return this.sms;
    }

    public final Voice getVoice() {
        return this.voice;
    }

    public final void setData(Data data) {
        this.data = data;
    }

    public final void setSms(Sms sms) {
        this.sms = sms;
    }

    public final void setVoice(Voice voice) {
        this.voice = voice;
    }
}
