/*
 * A title-less dialog that shows the wc_start_dialog layout and exposes its OK button through the
 * public ok field. That field is set in onCreate, which Dialog runs on the first show(), so
 * callers must read it after show(); before then it is null.
 */
package com.lorbeto.pdlapps.cwc2015live.utils;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.Button;

import com.lorbeto.pdlapps.cwc2015live.R;

public class CurrentDialogClass extends Dialog {

    public Activity c;
    public Dialog d;
	public Button ok;

    public CurrentDialogClass(Activity a) {
        super(a);
        this.c = a;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.wc_start_dialog);

		ok = (Button)findViewById(R.id.btn_ok);

    }


	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Consume touches outside the dialog
		if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
			return true;
		}

		return super.onTouchEvent(event);
	}

	@Override
	public void onBackPressed() {
	super.onBackPressed();
}
}
