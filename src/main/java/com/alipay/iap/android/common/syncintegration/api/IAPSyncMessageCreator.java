/*
 * Serves as the Parcelable creator for IAPSyncMessage; newArray only allocates the typed array the
 * framework asks for.
 */
package com.alipay.iap.android.common.syncintegration.api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds an IAPSyncMessage from a parcel, reading the fields in the order writeToParcel writes
 * them.
 */
public final class IAPSyncMessageCreator implements Parcelable.Creator<IAPSyncMessage> {

    @Override
    public IAPSyncMessage createFromParcel(Parcel parcel) {
        IAPSyncMessage syncMessage = new IAPSyncMessage();
        // Any change to this order must be mirrored in the writer, or every later field reads the
        // wrong data.
        syncMessage.syncType = parcel.readString();
        // The boolean travels as one byte, and any non-zero byte reads as true.
        syncMessage.success = parcel.readByte() != 0;
        syncMessage.message = parcel.readString();
        syncMessage.payload = parcel.readString();
        syncMessage.tag = parcel.readString();
        return syncMessage;
    }

    @Override
    public IAPSyncMessage[] newArray(int size) {
        return new IAPSyncMessage[size];
    }
}
