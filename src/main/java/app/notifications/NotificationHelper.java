/*
 * Static wrappers for notification channels, notification builders, date values and configuration
 * color mode. Each makes one framework or java.time call, and they share no state.
 */
package app.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.res.Configuration;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public abstract class NotificationHelper {

    public static NotificationChannel createChannel(String id, String name) {
        // Uses default importance, while the general channel below uses high importance.
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static NotificationChannel createGeneralChannel() {
        return new NotificationChannel("general", "Regular", NotificationManager.IMPORTANCE_HIGH);
    }

    public static void applyChannelId(Notification.Builder builder, String channelId) {
        builder.setChannelId(channelId);
    }

    public static LocalDate firstOfMonth(int i, int i2) {
        // The day is always 1, and a month outside 1 to 12, such as 13, makes LocalDate.of throw
        // DateTimeException.
        return LocalDate.of(i, i2, 1);
    }

    public static DateTimeFormatter isoDateTimeFormatter() {
        // Z prints the offset without a colon, for example +0600, and the quoted T is a literal
        // separator.
        return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");
    }

    public static void touchCurrentDateTime() {
        // Reads the current date-time and throws the value away.
        LocalDateTime.now();
    }

    public static void setColorMode(Configuration configuration, int i) {
        configuration.colorMode = i;
    }
}
