/*
 * Queries the phone-number rows of the contacts provider, ordered by display name ascending. Each
 * number is stripped to digits and '+', and one ContactModelDTO is built per row. With
 * uniqueNumbers, a number already seen is skipped, so the first name in sort order keeps it. A
 * null cursor or a SecurityException returns the list as built so far.
 */
package com.vallevel.rbtsdkui.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.vallevel.rbtsdkui.model.ContactModelDTO;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Reads the phone's contacts (name, number, photo) from the contacts provider, sorted by name.
 * Without the contacts permission the list is empty.
 */
public class ContactsProvider {

    public static ArrayList<ContactModelDTO> getContacts(Context context, boolean uniqueNumbers) {
        ArrayList<ContactModelDTO> contacts = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.PHOTO_URI};
        try (Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection,
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC")) {
            if (cursor == null) return contacts;
            while (cursor.moveToNext()) {
                // Column indices follow the projection order: 0 name, 1 number, 2 photo URI.
                String number = cursor.getString(1);
                if (number == null) continue;
                // For example, "+1 (555) 010-2000" becomes "+15550102000", so differently
                // formatted copies of one number match in seen.
                number = number.replaceAll("[^0-9+]", "");
                // seen.add returns false for a number already added, which skips the row.
                if (uniqueNumbers && !seen.add(number)) continue;
                contacts.add(new ContactModelDTO(cursor.getString(0), number, cursor.getString(2)));
            }
        } catch (SecurityException e) {
            // no contacts permission
        }
        return contacts;
    }
}
