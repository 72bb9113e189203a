package net.solroza.airtelsc.model

import android.os.Parcel
import com.google.gson.Gson

/** Parcels a model as its JSON text, so what travels is exactly what the server sent. */
object ParcelJson {
    private val gson = Gson()

    fun write(parcel: Parcel, model: Any) = parcel.writeString(gson.toJson(model))

    fun <T> read(parcel: Parcel, clazz: Class<T>): T = gson.fromJson(parcel.readString(), clazz)
}
