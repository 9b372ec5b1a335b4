package com.lorbeto.pdlapps.cwc2015live.screens;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lorbeto.pdlapps.cwc2015live.R;

import java.io.File;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import scoreservice.ScoreService;

/**
 * Runs the app as it joins itself: the score service stand-in on a copy of the sample season (the
 * first test takes a free port, and WebService keeps that address, so later tests take it again),
 * then MainActivity as the launcher starts it.
 */
public abstract class AppRun {

    ScoreService service;
    File seasonFile;
    ActivityController<MainActivity> controller;
    MainActivity activity;

    @Before
    public void startService() throws Exception {
        seasonFile = File.createTempFile("season", ".json");
        seasonFile.deleteOnExit();
        Files.copy(Paths.get("stubs/sample-season.json"), seasonFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
        service = new ScoreService(Integer.getInteger("stand-in.port", 0), seasonFile);
        service.start();
        System.setProperty("stand-in.port", String.valueOf(URI.create(service.baseUrl()).getPort()));
        System.setProperty("score.service.url", service.baseUrl());
        System.setProperty("news.feed.url", service.baseUrl() + "news/");
        // The device: in UTC, in English, and with an id, which the sign-in sends.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        Locale.setDefault(Locale.US);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
    }

    @After
    public void stopApp() {
        if (controller != null) {
            close();
        }
        service.stop();
    }

    /** Starts the manifest's launcher activity and waits for its first load to open Live Scores. */
    void launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0).activityInfo.name;
        Class<MainActivity> launcherClass = (Class<MainActivity>) Class.forName(launcher);
        controller = Robolectric.buildActivity(launcherClass, main).setup();
        activity = controller.get();
        waitFor(() -> current() instanceof LiveScoreFragment);
    }

    /** Closes the app, as leaving it does. */
    void close() {
        controller.pause().stop().destroy();
        controller = null;
    }

    /** Rewrites the stand-in's season file; the app sees it on its next fetch. */
    void editSeason(Edit edit) throws Exception {
        JSONObject season = new JSONObject(new String(Files.readAllBytes(seasonFile.toPath()), StandardCharsets.UTF_8));
        edit.apply(season);
        Files.write(seasonFile.toPath(), season.toString().getBytes(StandardCharsets.UTF_8));
    }

    interface Edit {
        void apply(JSONObject season) throws JSONException;
    }

    /** The downloads (AsyncTasks) started since holdDownloads(), not run until runHeldDownloads(). */
    final List<Runnable> heldDownloads = new ArrayList<Runnable>();

    void holdDownloads() {
        ShadowPausedAsyncTask.overrideExecutor(heldDownloads::add);
    }

    /** Runs the held downloads off the main thread, as the app does, then hands on their results. */
    void runHeldDownloads() throws InterruptedException {
        ShadowPausedAsyncTask.overrideExecutor(null);
        for (Runnable download : heldDownloads) {
            Thread worker = new Thread(download);
            worker.start();
            worker.join();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until no progress dialog is up, that is until the screen's download is done. */
    static void settle() {
        waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof ProgressDialog && dialog.isShowing()) {
                    return false;
                }
            }
            return true;
        });
    }

    void click(int id) {
        current().getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    Fragment current() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** Runs the main looper until the condition holds, while the app's threads and tasks work. */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Picks the drawer's entry at position. */
    void open(int position) {
        ListView drawer = (ListView) activity.findViewById(R.id.left_drawer);
        shadowOf(drawer).performItemClick(position);
        slide();
    }

    /** Plays the drawer's slide to its end, as drawing frames would. */
    void slide() {
        View drawer = activity.findViewById(R.id.drawer_layout);
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
    }

    /** Opens Stats, on its current tab when asked, then the leaderboard of button: its list's rows. */
    List<String> leaderboard(boolean currentTab, int button, int list) {
        open(3);
        settle();
        if (currentTab) {
            click(R.id.bt_current);
        }
        // the previous tournament's tab has stumpings, the current one fours and sixes
        assertEquals(View.GONE, current().getView().findViewById(currentTab ? R.id.tv_most_stumpings : R.id.tv_most_fours).getVisibility());
        click(button);
        return rows((ListView) view(list));
    }

    <T extends View> T view(int id) {
        return (T) current().getView().findViewById(id);
    }

    /** The visible text of each row of the list, its views' texts joined by " | ". */
    static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            StringBuilder row = new StringBuilder();
            texts(list.getAdapter().getView(i, null, list), row);
            rows.add(row.toString());
        }
        return rows;
    }

    static void texts(View view, StringBuilder into) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && !((TextView) view).getText().toString().trim().isEmpty()) {
            into.append(into.length() > 0 ? " | " : "").append(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }
}
