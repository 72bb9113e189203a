/*
 * Describes a play rule schedule: a type, an id, a play duration, and optional date and time
 * windows held in nested DateRange and TimeRange objects. Gson writes it under the keys in the
 * annotations. All dates and times are plain strings, so their format is whatever the caller sets.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis.purchase_combo;

import com.google.gson.annotations.SerializedName;
import com.vallevel.rbtsdkui.http.retrofit_io.APIRequestParameters;
import java.io.Serializable;

/**
 * When a play rule plays.
 */
public class ScheduleDTO implements Serializable {

    @SerializedName("id")
    private String id;
    @SerializedName("type")
    private APIRequestParameters.ScheduleType type;
    @SerializedName("play_duration")
    private String playDuration;
    @SerializedName("date_range")
    private DateRange dateRange;
    @SerializedName("time_range")
    private TimeRange timeRange;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public APIRequestParameters.ScheduleType getType() {
        return type;
    }

    public void setType(APIRequestParameters.ScheduleType type) {
        this.type = type;
    }

    public String getPlayDuration() {
        return playDuration;
    }

    public void setPlayDuration(String playDuration) {
        this.playDuration = playDuration;
    }

    public DateRange getDateRange() {
        return dateRange;
    }

    public void setDateRange(DateRange dateRange) {
        this.dateRange = dateRange;
    }

    public TimeRange getTimeRange() {
        return timeRange;
    }

    public void setTimeRange(TimeRange timeRange) {
        this.timeRange = timeRange;
    }

    /**
     * Lets a schedule be built up through setters; every field starts null.
     */
    public ScheduleDTO() {
    }
    /**
     * Sets only type and id, so duration and both ranges stay null until set. For example, new
     * ScheduleDTO(ScheduleType.DEFAULT, id) gives a schedule with no windows.
     */
    public ScheduleDTO(APIRequestParameters.ScheduleType type, String id) {
        this.type = type;
        this.id = id;
    }
    /** A date range. */
    public static class DateRange implements Serializable {
        /**
         * Start and end are independent strings; nothing here checks that the start comes before
         * the end.
         */
        @SerializedName("start_date")
        private String startDate;
        @SerializedName("end_date")
        private String endDate;

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

    }

    /** A time of day range. */
    public static class TimeRange implements Serializable {
        /**
         * From and to times are unchecked strings; no ordering or format is enforced here.
         */
        @SerializedName("from_time")
        private String fromTime;
        @SerializedName("to_time")
        private String toTime;

        public String getFromTime() {
            return fromTime;
        }

        public void setFromTime(String fromTime) {
            this.fromTime = fromTime;
        }

        public String getToTime() {
            return toTime;
        }

        public void setToTime(String toTime) {
            this.toTime = toTime;
        }

    }

}
