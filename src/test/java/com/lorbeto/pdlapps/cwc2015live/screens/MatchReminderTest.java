/*
 * Checks, under Robolectric, that the app's first load sets exactly one alarm, 15 minutes before
 * the only match still to come, and that firing that alarm posts a notification that names the two
 * teams and opens MainActivity when tapped. The season data is edited before launch, so the
 * outcome does not depend on the current date.
 */
package com.lorbeto.pdlapps.cwc2015live.screens;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class MatchReminderTest extends AppRun {

    @Test
    public void theFirstLoadSchedulesAReminder15MinutesBeforeAnUpcomingMatch() throws Exception {
        // The start time is rounded down to the whole minute because the "HH:mm" format drops the
        // seconds. For example, at 10:07:30 the start becomes 11:07:00, which formats and parses
        // back to the same instant, so the trigger assertion can be exact.
        long start = (System.currentTimeMillis() / 60000 + 60) * 60000;
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ");
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        // a completed match, West Indies v Ireland starting in an hour, and one not started whose
        // start has passed
        editSeason(season -> {
            JSONArray cards = season.getJSONArray("cards");
            cards.getJSONObject(4).getJSONObject("start_date").put("iso", iso.format(start));
            // Only cards 0, 4 and 5 are kept, in that order, and card 4 now carries the new start
            // time.
            season.put("cards", new JSONArray().put(cards.get(0)).put(cards.get(4)).put(cards.get(5)));
        });
        launch();

        Context app = RuntimeEnvironment.getApplication();
        List<ShadowAlarmManager.ScheduledAlarm> alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
        assertEquals(1, alarms.size());
        assertEquals(start - 15 * 60000, alarms.get(0).getTriggerAtMs());

        // Robolectric records alarms but never fires them, so the alarm's saved intent is
        // broadcast by hand. Idling the main looper then runs the receiver, which posts the
        // notification.
        app.sendBroadcast(shadowOf(alarms.get(0).operation).getSavedIntent());
        shadowOf(Looper.getMainLooper()).idle();
        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Match Starts in 15 Minutes!", shadowOf(posted.get(0)).getContentTitle().toString());
        assertEquals("West Indies vs Ireland", shadowOf(posted.get(0)).getContentText().toString());
        Intent opens = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
    }
}
