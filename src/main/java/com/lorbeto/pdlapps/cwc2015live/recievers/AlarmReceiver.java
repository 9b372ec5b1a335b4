/*
 * Turns a broadcast whose "Notification_Type" extra is "start_match" into a status-bar
 * notification that shows the "Notification_Message" extra and opens MainActivity when tapped.
 */
package com.lorbeto.pdlapps.cwc2015live.recievers;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.lorbeto.pdlapps.cwc2015live.R;
import com.lorbeto.pdlapps.cwc2015live.screens.MainActivity;

public class AlarmReceiver extends BroadcastReceiver{

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.v("OnRec","true");
        String notification_type = intent.getStringExtra("Notification_Type");
        // Any other type produces no notification at all.
        if(notification_type.equals("start_match"))
        {
            String notification_msg = intent.getStringExtra("Notification_Message");
            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(context)
                            .setSmallIcon(R.drawable.app_icon)
                            .setContentTitle("Match Starts in 15 Minutes!")
                            .setContentText(notification_msg);
// Creates an explicit intent for an Activity in your app
            Intent resultIntent = new Intent(context, MainActivity.class);

            // Request code 0 with FLAG_UPDATE_CURRENT makes every notification reuse one
            // PendingIntent, updating its extras instead of creating a new one.
            PendingIntent resultPendingIntent =
                    PendingIntent.getActivity(context,0,resultIntent,PendingIntent.FLAG_UPDATE_CURRENT);
            mBuilder.setContentIntent(resultPendingIntent);
            // A fixed id means each new start-match notification replaces the one already shown
            // instead of stacking beside it.
            int mNotificationId = 1;
// Gets an instance of the NotificationManager service
            NotificationManager mNotifyMgr =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
// Builds the notification and issues it.
            mNotifyMgr.notify(mNotificationId, mBuilder.build());
        }
    }
}
