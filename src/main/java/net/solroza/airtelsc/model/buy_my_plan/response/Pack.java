/*
 * Response-side grouping of data, sms and voice objects nested in Plan; it has the same layout as
 * the request Pack but uses this package's classes, so the two are not interchangeable.
 */
package net.solroza.airtelsc.model.buy_my_plan.response;

import com.google.gson.annotations.SerializedName;

public final class Pack {
    public static final int $stable = 8;
    @SerializedName("data")
    private Data data;
    @SerializedName("sms")
    private Sms sms;
    @SerializedName("voice")
    private Voice voice;


    public final Data getData() {
        return data;
    }

    public final Sms getSms() {
        return sms;
    }

    public final Voice getVoice() {
        return voice;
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
