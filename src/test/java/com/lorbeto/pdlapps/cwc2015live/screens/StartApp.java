package com.lorbeto.pdlapps.cwc2015live.screens;

import android.widget.ListView;

import com.lorbeto.pdlapps.cwc2015live.R;

import java.io.OutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command, kept out of the plain test run: the score service stand-in on the
 * sample season, the app's launcher activity under Robolectric as its host, and, once the first
 * load is done, what the Live Scores screen shows, as text.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends AppRun {

    @Test
    public void start() throws Exception {
        PrintStream console = System.out, errors = System.err;
        // the app's own logging and stack traces stay out of the screen's text
        PrintStream mute = new PrintStream(OutputStream.nullOutputStream());
        System.setOut(mute);
        System.setErr(mute);
        try {
            launch();
            console.println("Live Scores (score service stand-in at " + service.baseUrl() + "):");
            for (String row : rows((ListView) view(R.id.live_score_list))) {
                console.println("  " + row);
            }
        } finally {
            System.setOut(console);
            System.setErr(errors);
        }
    }
}
