/*
 * Receives push messages, saves data-only ones to a local per-number notification store, and posts
 * a system notification for every message. onMessageReceived sets ctx, then stores, then
 * dispatches. Messages with a notification block take their title and body from it; data-only
 * messages take them from the data map. Both display paths share one high-importance channel and
 * copy navigation hints from the data map into extras on a SplashActivity intent. Both also use
 * the current time as the request code and the notification id.
 */
package net.solroza.airtelsc.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.os.Build;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import notificationdata.NotificationDatabase;
import notificationdata.NotificationEntity;

import net.solroza.airtelsc.R;
import net.solroza.airtelsc.ui.splash.SplashActivity;
import net.solroza.airtelsc.utils.PreferenceManager;

public class RobiFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Set on each message and read by both display methods for the accent color, so it must be
     * assigned before they run.
     */
    public Context ctx;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // Assigned before storeNotification and handleMessage because the notification builders
        // call ContextCompat.getColor with ctx.
        ctx = this;
        storeNotification(remoteMessage);
        handleMessage(remoteMessage);
    }


    /**
     * Android 12 (S) and later require an explicit mutability flag, so that branch uses
     * FLAG_IMMUTABLE with FLAG_ONE_SHOT. Older releases instead update an existing matching
     * PendingIntent's extras. Callers pass a time-based request code so each notification keeps
     * its own intent.
     */
    public PendingIntent createPendingIntent(Context context, int requestCode, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return PendingIntent.getActivity(context, requestCode, intent,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            return PendingIntent.getActivity(context, requestCode, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }
    }

    // Only data-only messages are saved to the local notification list of the current user.
    public final void storeNotification(RemoteMessage remoteMessage) {
        // A message carrying a notification block is shown but never stored.
        if (remoteMessage.getNotification() != null) return;

        String title = remoteMessage.getData().get("title");
        String message = remoteMessage.getData().get("body");
        String pageNavigateTo = remoteMessage.getData().get("pageNavigate");
        String msisdn = PreferenceManager.INSTANCE.getUserMsisdn();

        // With no stored user number there is nothing to file the entry under, so nothing is saved
        // or counted.
        if (msisdn.isEmpty()) return;

        Long msgTimestamp = System.currentTimeMillis();

        // Defaults to an empty string so the entity never gets a null planId when the key is
        // absent or blank.
        String planId = "";
        if (remoteMessage.getData().get("planId") != null && !remoteMessage.getData().get("planId").isEmpty()) {
            planId = remoteMessage.getData().get("planId");
        }

        NotificationDatabase db = new NotificationDatabase(getApplication());
        db.insert(new NotificationEntity(msisdn, title, message, pageNavigateTo, msgTimestamp, false, "", "", "", planId));
        // Runs after the insert so that trimToLimit sees the new row for this number, and the
        // counter is bumped only once the row exists.
        db.trimToLimit(msisdn);
        PreferenceManager.incrementNotifCount(msisdn);
    }

    public final void showNotification(RemoteMessage remoteMessage, Bitmap bitmap) {

        final NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            int importance = NotificationManager.IMPORTANCE_HIGH;
            // Creating a channel that already exists with this id does not add a second one, so
            // this runs on every message.
            NotificationChannel notificationChannel = new NotificationChannel("myairtel-01", "myairtelapp", importance);
            notificationChannel.setDescription("Airtel");
            NotificationManager notificationManager2 = getSystemService(NotificationManager.class);
            notificationManager2.createNotificationChannel(notificationChannel);
        }

        String title = remoteMessage.getData().get("title");
        String message = remoteMessage.getData().get("body");

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), "myairtel-01")
                .setSmallIcon(R.mipmap.ic_app_notification_icon)
                .setColor(ContextCompat.getColor(ctx, R.color.colorPrimary))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setContentTitle(title)
                .setContentText(message)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true);


        Intent intent = new Intent(getApplicationContext(), SplashActivity.class);

        String pageNavigateTo = "";
        String planId = "";

        // The pageNavigate key wins. Otherwise a pack-purchase key becomes the page, and its value
        // becomes the plan id. For example, data {easy_plan_pack_purchase: "P1"} gives
        // pageNavigate "easy_plan_pack_purchase" and planId "P1". With none of the three keys,
        // both values stay empty and no extras are added.
        if (remoteMessage.getData().containsKey("pageNavigate")) {
            pageNavigateTo = remoteMessage.getData().get("pageNavigate");
            if (remoteMessage.getData().containsKey("planId"))
                planId = remoteMessage.getData().get("planId");
        } else if (remoteMessage.getData().containsKey("easy_plan_pack_purchase")) {
            pageNavigateTo = "easy_plan_pack_purchase";
            planId = remoteMessage.getData().get("easy_plan_pack_purchase");
        } else if (remoteMessage.getData().containsKey("easy_plan_gift_pack_purchase")) {
            pageNavigateTo = "easy_plan_gift_pack_purchase";
            planId = remoteMessage.getData().get("easy_plan_gift_pack_purchase");
        }

        StringBuilder summary = new StringBuilder();
        summary.append(pageNavigateTo).append("\n").append(planId);


        // Extras are added only when non-empty, so SplashActivity sees an absent key rather than a
        // blank one.
        if (pageNavigateTo != null && !pageNavigateTo.isEmpty()) {
            intent.putExtra("pageNavigate", pageNavigateTo);
        }
        if (planId != null && !planId.isEmpty()) {
            intent.putExtra("planId", planId);
        }
        // The cast keeps only the low 32 bits of the millisecond clock. For example, 5,000,000,000
        // becomes 705,032,704. Two messages within the same millisecond would share a request
        // code.
        notificationBuilder.setContentIntent(
                createPendingIntent(this, (int) System.currentTimeMillis(), intent));

        try {

            // A details entry replaces the body text in the expanded view. Without it, a non-null
            // bitmap switches to a big-picture style.
            if (remoteMessage.getData().containsKey("details")) {
                if (bitmap != null) notificationBuilder.setLargeIcon(bitmap);
                notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(remoteMessage.getData().get("details")));
            } else if (bitmap != null) {
                notificationBuilder.setLargeIcon(bitmap);
                notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap));
            }
            notificationBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

        } catch (Exception e) {
            e.printStackTrace();
        }


        // A time-based id means each message posts a new notification instead of replacing the
        // previous one.
        notificationManager.notify((int) System.currentTimeMillis(), notificationBuilder.build());
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
    }

    /**
     * Routing depends only on whether a notification block is present. Both paths are given a null
     * bitmap.
     */
    public final void handleMessage(RemoteMessage remoteMessage) {
        if (remoteMessage.getNotification() != null) showNotificationPayload(remoteMessage, null);
        else showNotification(remoteMessage, null);
    }

    public final void showNotificationPayload(RemoteMessage remoteMessage, Bitmap bitmap) {
        final NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel("myairtel-01", "myairtelapp", importance);
            notificationChannel.setDescription("Airtel");
            NotificationManager notificationManager2 = getSystemService(NotificationManager.class);
            notificationManager2.createNotificationChannel(notificationChannel);
        }

        // Title and body come from the notification block, while navigation and details are still
        // read from the data map below.
        String title = remoteMessage.getNotification().getTitle();
        String message = remoteMessage.getNotification().getBody();

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), "myairtel-01")
                .setSmallIcon(R.mipmap.ic_app_notification_icon)
                .setColor(ContextCompat.getColor(ctx, R.color.colorPrimary))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setContentTitle(title)
                .setContentText(message)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true);


        Intent intent = new Intent(getApplicationContext(), SplashActivity.class);

        String pageNavigateTo = "";
        String planId = "";

        if (remoteMessage.getData().containsKey("pageNavigate")) {
            pageNavigateTo = remoteMessage.getData().get("pageNavigate");
            if (remoteMessage.getData().containsKey("planId"))
                planId = remoteMessage.getData().get("planId");
        } else if (remoteMessage.getData().containsKey("easy_plan_pack_purchase")) {
            pageNavigateTo = "easy_plan_pack_purchase";
            planId = remoteMessage.getData().get("easy_plan_pack_purchase");
        } else if (remoteMessage.getData().containsKey("easy_plan_gift_pack_purchase")) {
            pageNavigateTo = "easy_plan_gift_pack_purchase";
            planId = remoteMessage.getData().get("easy_plan_gift_pack_purchase");
        }


        if (pageNavigateTo != null && !pageNavigateTo.isEmpty()) {
            intent.putExtra("pageNavigate", pageNavigateTo);
        }
        if (planId != null && !planId.isEmpty()) {
            intent.putExtra("planId", planId);
        }
        notificationBuilder.setContentIntent(
                createPendingIntent(this, (int) System.currentTimeMillis(), intent));

        try {

            if (remoteMessage.getData().containsKey("details")) {
                if (bitmap != null) notificationBuilder.setLargeIcon(bitmap);
                notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(remoteMessage.getData().get("details")));
            } else if (bitmap != null) {
                notificationBuilder.setLargeIcon(bitmap);
                notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap));
            }
            notificationBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

        } catch (Exception e) {
            e.printStackTrace();
        }


        notificationManager.notify((int) System.currentTimeMillis(), notificationBuilder.build());
    }
}
