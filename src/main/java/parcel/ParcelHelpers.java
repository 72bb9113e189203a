/*
 * Stateless static helpers for Parcel work: value writers put an int type tag before the value,
 * and the list writer emits tag and size up front. The reader adds one Creator-built item per
 * call. Two string builders and a boolean reader for SQLite statements complete the set.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class ParcelHelpers {

    public static int addParcelable(
            Parcelable.Creator creator,
            Parcel parcel,
            ArrayList target,
            int i,
            int length
    ) {
        target.add(creator.createFromParcel(parcel));
        // Returns i + length after appending the item; for example, 3 and 1 give 4.
        return i + length;
    }

    // Writes the header and size of a list and returns an iterator over its items
    public static Iterator haveListOfParcelables(
            Parcel parcel,
            int type,
            List list
    ) {
        parcel.writeInt(type);
        parcel.writeInt(list.size());
        return list.iterator();
    }


    public static StringBuilder getStringBuilder(
            String fst,
            String sec,
            String trd,
            String fth,
            Integer integer
    ) {
        // The integer goes right after fst, so "a", "b", "c", "d" and 7 yield "a7bcd".
        return new StringBuilder(fst).append(integer).append(sec).append(trd).append(fth);
    }


    public static String concat(String fst, String lst, List list) {
        return fst + list + lst;
    }

    public static void writeBooleanValue(Parcel parcel, int type, Boolean boo) {
        parcel.writeInt(type);
        // A null Boolean fails on unboxing; true is written as 1 and false as 0.
        parcel.writeInt(boo ? 1 : 0);
    }

    public static void writeFloatValue(Parcel parcel, int type, Float flt) {
        parcel.writeInt(type);
        parcel.writeFloat(flt);
    }

    public static boolean readBoolean(SQLiteStatement statement) {
        // Any nonzero value in the first column reads as true.
        return statement.getLong(0) != 0;
    }
}
