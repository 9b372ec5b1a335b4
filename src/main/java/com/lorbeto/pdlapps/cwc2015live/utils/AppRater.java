/*
 * Decides on each launch whether to show a rate-the-app dialog, keeping its state in the private
 * "apprater" SharedPreferences. app_launched counts launches, stores a first-launch time and a
 * postponement time when they are missing, then calls showRateDialog if one of three conditions
 * holds. The dialog's button handlers rewrite those same keys, which is how later app_launched
 * calls learn the user's choice. The Context passed in must be an Activity, because it is cast for
 * the dialog.
 */
package com.lorbeto.pdlapps.cwc2015live.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Button;

public class AppRater
{

	private final static String APP_TITLE = "Cricket World Cup 2015";
	/**
	 * Also forms the store link opened by "Rate It Now".
	 */
	public final static String APP_PNAME = "com.lorbeto.pdlapps.cwc2015live";//Package Name
	private final static int DAYS_UNTIL_PROMPT = 1;//Min number of days
	private final static long LAUNCHES_UNTIL_PROMPT = 7;//Min number of launches

	public static void app_launched(Context mContext)
	{
		SharedPreferences prefs = mContext.getSharedPreferences("apprater", Context.MODE_PRIVATE);
		// Once "Rate It Now" has set this flag, every later call returns here without counting or
		// prompting.
		if (prefs.getBoolean("dontshow", false))
		{
			return;
		}

		SharedPreferences.Editor editor = prefs.edit();

		// Increment launch counter
		long launch_count = prefs.getLong("launch_count", 0) + 1;
		editor.putLong("launch_count", launch_count);
		editor.commit();

		// Get date of first launch
		Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
		// 0 is the default for a missing key, so only the very first call stores the current time
		// here.
		if (date_firstLaunch == 0)
		{
			date_firstLaunch = System.currentTimeMillis();
			editor.putLong("date_firstlaunch", date_firstLaunch);
			editor.commit();
		}

		// Gives the third check a base on the first call; "No, Thanks" later overwrites it with a
		// time 7 days ahead.
		if(prefs.getLong("dontshowagain_time",0) == 0)
		{
			editor.putLong("dontshowagain_time",System.currentTimeMillis());
			editor.commit();
		}

		// 7 * 86400000 = 604,800,000 ms. After "No, Thanks" at time T the stored value is T + 7
		// days, so this threshold becomes T + 14 days, the same point the day check reaches.
		long dontshowagain_time = prefs.getLong("dontshowagain_time", 0) + 7 * 86400000L;

		Log.v("Launch_Count", String.valueOf(launch_count));
		Log.v("Launch_LAUNCHES_UNTIL_PROMPT", String.valueOf(LAUNCHES_UNTIL_PROMPT));
		Log.v("Launch_dontshow", String.valueOf(dontshowagain_time));
		Log.v("Launch_Check", "true");

		// Prompt on the n-th launch, after n days, or once the postponement has expired
		if (launch_count == LAUNCHES_UNTIL_PROMPT)
		{
			// Equality means only exactly the 7th launch triggers here; later launches rely on the
			// two time checks.
			showRateDialog(mContext, editor);
			Log.v("Launch_Check", "1");
		} else if (System.currentTimeMillis() >= date_firstLaunch + DAYS_UNTIL_PROMPT * 86400000L)
		{
			// With DAYS_UNTIL_PROMPT = 1 this waits 86,400,000 ms. "Rate It Now" and "Remind Me
			// Later" reset date_firstlaunch to now, which restarts the wait; "No, Thanks" sets it
			// so that the wait ends with its 14-day postponement.
			showRateDialog(mContext, editor);
			Log.v("Launch_Check", "2");
		} else if (System.currentTimeMillis() >= dontshowagain_time)
		{
			showRateDialog(mContext, editor);
			Log.v("Launch_Check", "3");
		}
	}

	public static void showRateDialog(final Context mContext, final SharedPreferences.Editor editor)
	{

		// The cast needs an Activity; any other Context type throws ClassCastException.
		final CustomDialogClass cdd=new CustomDialogClass((Activity) mContext);
		cdd.show();

		Button b1 = cdd.yes;
		b1.setText("Rate It Now");
		b1.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Opens the Play Store page for APP_PNAME through an ACTION_VIEW intent.
				mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + APP_PNAME)));
				cdd.dismiss();
				editor.putBoolean("dontshow", true);
				editor.commit();

				Long date_firstLaunch = System.currentTimeMillis();
				editor.putLong("date_firstlaunch",date_firstLaunch);
				editor.commit();
			}
		});
		Button b2 = cdd.no;
		b2.setText("Remind Me Later");

		b2.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				cdd.dismiss();

				// Restarts the one-day wait, so the day check passes again 86,400,000 ms after
				// this click.
				Long date_firstLaunch = System.currentTimeMillis();
				editor.putLong("date_firstlaunch",date_firstLaunch);
				editor.commit();
			}
		});
		Button b3 = cdd.me;
		b3.setText("No, Thanks");
		b3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (editor != null)
				{
					editor.putLong("dontshowagain_time", System.currentTimeMillis() + 7 * 86400000L);
					editor.commit();

					// Example: a click at T stores T + 13 days; adding the one-day wait in
					// app_launched gives a prompt from T + 14 days.
					Long date_firstLaunch = System.currentTimeMillis() + (14 - DAYS_UNTIL_PROMPT) * 86400000L;
					editor.putLong("date_firstlaunch",date_firstLaunch);
					editor.commit();
				}
				cdd.dismiss();
			}
		});
	}

}
