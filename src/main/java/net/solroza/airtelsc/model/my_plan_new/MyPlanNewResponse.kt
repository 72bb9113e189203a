/*
 * Holds a plan response that Gson fills from JSON keys, and copies it through an Android Parcel by
 * hand. writeToParcel writes the fields in a fixed order: bundles, map, selected, hash, then
 * eligibleOptions. CREATOR.createFromParcel reads them back in that same order, so both sides must
 * change together. Each nullable field starts with a 1 or 0 presence flag. eligibleOptions cannot
 * be null, so it has no flag.
 */
package net.solroza.airtelsc.model.my_plan_new

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MyPlanNewResponse(
    @SerializedName("bundles")
    val bundles: Map<String, String>? = null,
    @SerializedName("map")
    val map: Map<String, List<Int>>? = null,
    @SerializedName("selected")
    val selected: Selected? = null,
    @SerializedName("hash")
    val hash: String = "",
    @SerializedName("elegibleOptions")
    val eligibleOptions: Map<String, Map<String, List<Int>>> = mapOf(),
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyPlanNewResponse> = object : Parcelable.Creator<MyPlanNewResponse> {
            override fun createFromParcel(parcel: Parcel): MyPlanNewResponse {
                // A 0 flag means bundles was null. Otherwise a count follows, then that many key
                // and value strings, so {"a":"b"} arrives as 1, 1, "a", "b". A null string read
                // back becomes an empty string, so a null key or value does not survive the trip.
                val bundles = if (parcel.readInt() == 0) null else {
                    val sizeMap = parcel.readInt()
                    val mapMap = LinkedHashMap<String, String>(sizeMap)
                    for (i in 0 until sizeMap) {
                        val k = parcel.readString() ?: ""
                        val v = parcel.readString() ?: ""
                        mapMap[k] = v
                    }
                    mapMap
                }
                
                // Each entry is a key, the list length, then that many ints, so {"x":[3,5]}
                // arrives as 1, 1, "x", 2, 3, 5.
                val mapValue = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    // LinkedHashMap keeps entries in the order they were written.
                    val map = LinkedHashMap<String, List<Int>>(size)
                    for (i in 0 until size) {
                        val k = parcel.readString() ?: ""
                        val listSize = parcel.readInt()
                        val list = ArrayList<Int>(listSize)
                        for (j in 0 until listSize) {
                            list.add(parcel.readInt())
                        }
                        map[k] = list
                    }
                    map
                }
                
                // Selected reads its own seven ints straight after the flag, so its layout is part
                // of this one.
                val selectedValue = if (parcel.readInt() == 0) null else Selected.CREATOR.createFromParcel(parcel)
                val hashValue = parcel.readString()!!
                
                // There is no presence flag here: the count comes first, and an empty map was
                // written as a single 0.
                val eligibleOptionsSize = parcel.readInt()
                val eligibleOptions = LinkedHashMap<String, Map<String, List<Int>>>(eligibleOptionsSize)
                for (i in 0 until eligibleOptionsSize) {
                    val k = parcel.readString() ?: ""
                    val innerMapSize = parcel.readInt()
                    val innerMap = LinkedHashMap<String, List<Int>>(innerMapSize)
                    for (j in 0 until innerMapSize) {
                        val innerK = parcel.readString() ?: ""
                        val listSize = parcel.readInt()
                        val list = ArrayList<Int>(listSize)
                        for (m in 0 until listSize) {
                            list.add(parcel.readInt())
                        }
                        innerMap[innerK] = list
                    }
                    eligibleOptions[k] = innerMap
                }
                
                return MyPlanNewResponse(bundles, mapValue, selectedValue, hashValue, eligibleOptions)
            }

            override fun newArray(size: Int): Array<MyPlanNewResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The let lambda ends with a loop and so yields Unit, which is non-null, so ?: writes the
        // 0 flag only when bundles is null.
        bundles?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            for ((k, v) in it) {
                dest.writeString(k)
                dest.writeString(v)
            }
        } ?: dest.writeInt(0)
        
        map?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            for ((k, v) in it) {
                dest.writeString(k)
                dest.writeInt(v.size)
                v.forEach { value -> dest.writeInt(value) }
            }
        } ?: dest.writeInt(0)
        
        selected?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        
        dest.writeString(hash)
        
        // Two levels of maps, each prefixed by its size, with each innermost list written as its
        // length followed by its ints.
        dest.writeInt(eligibleOptions.size)
        for ((k, innerMap) in eligibleOptions) {
            dest.writeString(k)
            dest.writeInt(innerMap.size)
            for ((innerK, list) in innerMap) {
                dest.writeString(innerK)
                dest.writeInt(list.size)
                list.forEach { dest.writeInt(it) }
            }
        }
    }
}
