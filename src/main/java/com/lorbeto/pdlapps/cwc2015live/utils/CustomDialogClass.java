package com.lorbeto.pdlapps.cwc2015live.utils;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;

import com.lorbeto.pdlapps.cwc2015live.R;

/**
 * The rating prompt: a dialog without a title that shows the custom_dialog layout. AppRater sets
 * the text and action of its three buttons.
 */
public class CustomDialogClass extends Dialog {

    public Activity c;
    public Button yes, no, me;

    public CustomDialogClass(Activity a) {
        super(a);
        this.c = a;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog);

        // The buttons stay null until onCreate runs on the first show(), so callers read them
        // after showing.
        yes = (Button) findViewById(R.id.btn_yes);
        no = (Button) findViewById(R.id.btn_no);
        me = (Button) findViewById(R.id.btn_me);
    }
}
