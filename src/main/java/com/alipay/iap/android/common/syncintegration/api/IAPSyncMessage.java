/*
 * Holds the outcome of a sync operation in public fields and writes them to an Android Parcel,
 * while the shared CREATOR handles reading.
 */
package com.alipay.iap.android.common.syncintegration.api;

import android.os.Parcel;
import android.os.Parcelable;

public class IAPSyncMessage implements Parcelable {
    public String syncType;
    public boolean success;
    public String message;
    public String payload;
    public String tag;

    public IAPSyncMessage() {
    }

    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(syncType);
        // Parcel has no boolean writer, so success goes out as one byte, 1 for true and 0 for
        // false, between message and syncType.
        parcel.writeByte((byte) (success ? 1 : 0));
        parcel.writeString(message);
        parcel.writeString(payload);
        parcel.writeString(tag);
    }

    public final int describeContents() {
        return 0;
    }

    public IAPSyncMessage(int i) {
    }

    public static final Creator<IAPSyncMessage> CREATOR = new IAPSyncMessageCreator();
}
