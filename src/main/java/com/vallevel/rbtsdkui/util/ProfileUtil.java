/*
 * Helpers for schedule and track data. One measures a schedule's length in milliseconds from its
 * start and end date and time strings, and another renders such a length as short text using
 * localized unit words. Two more group tracks by primary artist and look a group up again, and
 * groupByArtist builds the map that getTracksByArtist expects.
 */
package com.vallevel.rbtsdkui.util;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import com.vallevel.rbtsdkui.http.api_action.storeapis.purchase_combo.ScheduleDTO;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class ProfileUtil {

    public static ProfileUtil instance;

    public static long getDurationMillis(ScheduleDTO scheduleDTO) {
        long startingTimeMillis;
        long endingTimeMillis;

        // Returns -1 for a null schedule, for any empty date or time field and for text that does
        // not parse, so callers cannot tell these cases apart.
        if(scheduleDTO == null) {
            return -1;
        }

        String fromDate = scheduleDTO.getDateRange().getStartDate();
        String toDate = scheduleDTO.getDateRange().getEndDate();
        String fromTime = scheduleDTO.getTimeRange().getFromTime();
        String toTime = scheduleDTO.getTimeRange().getToTime();

        if (!TextUtils.isEmpty(fromDate) && !TextUtils.isEmpty(fromTime) && !TextUtils.isEmpty(toDate) && !TextUtils.isEmpty(toTime)) {
            String from = fromDate + " " + fromTime;
            String to = toDate + " " + toTime;

            // Dates use a two-digit year, and each side joins its date and time with one space.
            // For example, start time 10:00:00 and end time 12:30:00 on the same date give
            // 9000000. An end before the start gives a negative result.
            SimpleDateFormat format = new SimpleDateFormat("yy-MM-dd HH:mm:ss", Locale.getDefault());
            Date startingDate = null;
            Date endingDate = null;
            try {
                startingDate = format.parse(from);
                endingDate = format.parse(to);


            } catch (ParseException e) {
                e.printStackTrace();
                return -1;
            }
            startingTimeMillis = startingDate.getTime();
            endingTimeMillis = endingDate.getTime();
            return endingTimeMillis - startingTimeMillis;
        }
        return -1;
    }

    // Convert duration to the defined format, eg. 1D 2H 40M
    public static String formatDuration(FragmentActivity activity, long duration) {

        //Convert duration to secs
        long secs = duration / 1000;
        // Units are truncated and seconds are dropped. For example, 95400000 ms gives 95400 s,
        // 1590 min and 26 h, which is 1 day, then 2 h and 30 min after the remainders, shown as 1D
        // 2H 30M.
        long mins = secs / 60;
        long hrs = mins / 60;
        long days = hrs / 24;

        hrs = hrs % 24;
        mins = mins % 60;

        // Stays null when activity is null, and becomes empty when every unit is zero, as for
        // durations under a minute or the -1 sentinel.
        String result = null;

        if (activity != null) {
            result = "";
            String strMins = activity.getResources().getString(R.string.minutes_plural);
            String strMin = activity.getResources().getString(R.string.minute);
            String strHrs  = activity.getResources().getString(R.string.hours_plural);
            String strHr = activity.getResources().getString(R.string.hour);
            String strDays = activity.getResources().getString(R.string.days_plural);
            String strDay = activity.getResources().getString(R.string.day);

            if(days > 0 && hrs > 0 && mins > 0) {
                result += days + "D ";
                result += hrs + "H ";
                result += mins + "M";
            } else if(days > 0 && hrs > 0) {
                result += days + "D ";
                result += hrs + "H";
            } else if(days > 0 && mins > 0) {
                result += days + "D ";
                result += mins + "M";
            } else if(hrs > 0 && mins > 0) {
                result += hrs + "H ";
                result += mins + "M";
            } else if(hrs > 0) {
                // Only a single nonzero unit is written out with the localized singular or plural
                // word; combinations of units use letter suffixes.
                result += (hrs == 1) ? hrs + " " + strHr : hrs + " " + strHrs;
            } else if(mins > 0) {
                result += (mins == 1) ? mins + " " + strMin : mins + " " + strMins;
            } else if(days > 0) {
                result += (days == 1) ? days + " " + strDay : days + " " + strDays;
            }
        }

        return result;
    }

    /**
     * Group our ringtonedto data with the primary artist
     */
    public static HashMap groupByArtist(List<RingBackToneDTO> data) {
        // Tracks keep their input order inside each artist's list. A null artist name is a valid
        // HashMap key and forms its own group.
        HashMap<String, List<RingBackToneDTO>> hashMap = new HashMap<>();
        for(int i = 0; i < data.size(); i++) {
            String key = data.get(i).getPrimaryArtistName(); // Key
            RingBackToneDTO val = data.get(i); // Value

            if(!hashMap.containsKey(key)) { // If the hash map does not contain the i th key
                hashMap.put(key, new ArrayList<RingBackToneDTO>()); // Put the key and create an instance of corresponding ArrayList
            }

            // Get the list corresponding to the Nth key, and then append the Nth value to the corresponding list
            hashMap.get(key).add(val);
        }
        return hashMap;
    }

    /**
     * Returns the tracks grouped under the given artist, or null if there are none
     */
    public static List<RingBackToneDTO> getTracksByArtist(String artistName, HashMap<String, List<RingBackToneDTO>> map) {
        List<RingBackToneDTO> result = null;

        // Null and empty keys are skipped, so their groups are never returned, and null comes back
        // when no key equals artistName.
        for(String key : map.keySet()) {
            if(!TextUtils.isEmpty(key)) {
                if(key.equals(artistName)) {
                    result = map.get(artistName);
                }
            }
        }

        return result;
    }
}
