package com.apps.HumanCloudz.Services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.apps.HumanCloudz.SelectionActivity;
import com.humancloudz.hci.R;

import api.notification.NotificationApiFactory;
import app.dashboard.DashboardResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches the signed-in user's unread notification count from the server and shows it: the home
 * screens get it as a local "intentKey" broadcast (extra "key") and refresh their badge, and a
 * status-bar notification, whose tap opens the notification page, tells of unread ones. The homes
 * start and bind it; NotiServiceBroadcast runs the same check as a job.
 */
public class NotifServices extends Service {

    static final String CHANNEL_ID = "hci_notifications";
    static final int NOTIFICATION_ID = 2;

    private final IBinder binder = new LocalBinder();

    public class LocalBinder extends Binder {
        public NotifServices getService() {
            return NotifServices.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        checkNotifications(this, null);
        return START_NOT_STICKY;
    }

    /**
     * Asks the server for the counts and shows the notification count; runs done (if any) when the
     * answer or a failure arrives. Without a stored session nothing is asked.
     */
    static void checkNotifications(final Context context, final Runnable done) {
        String apiToken = context.getSharedPreferences("HCIPref", Context.MODE_PRIVATE).getString("api_token", "");
        if (apiToken == null || apiToken.isEmpty()) {
            if (done != null) done.run();
            return;
        }
        NotificationApiFactory.create().getHeaderNotifInfo(apiToken).enqueue(new Callback<DashboardResponse>() {
            @Override
            public void onResponse(Call<DashboardResponse> call, Response<DashboardResponse> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getResponses() != null) {
                    Integer count = response.body().getResponses().getNotificationCount();
                    showCount(context, count == null ? 0 : count);
                }
                if (done != null) done.run();
            }

            @Override
            public void onFailure(Call<DashboardResponse> call, Throwable t) {
                if (done != null) done.run();
            }
        });
    }

    static void showCount(Context context, int count) {
        Intent update = new Intent("intentKey");
        update.putExtra("key", String.valueOf(count));
        LocalBroadcastManager.getInstance(context).sendBroadcast(update);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (count <= 0) {
            manager.cancel(NOTIFICATION_ID);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent open = new Intent(context, SelectionActivity.class);
        open.putExtra("notify", "yes");
        open.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("HumanCloudz")
                .setContentText(count == 1 ? "You have 1 unread notification" : "You have " + count + " unread notifications")
                .setNumber(count)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
