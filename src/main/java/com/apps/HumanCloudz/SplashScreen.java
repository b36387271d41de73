/*
 * Shows a full-screen splash whose logo comes from logo_company.png in the app's private imageDir
 * when that file exists; otherwise the layout's own image stays. After splashDelayMs it hands
 * control to SessionManager.checkLogin and finishes itself.
 */
package com.apps.HumanCloudz;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.humancloudz.hci.R;

import java.io.File;

import session.SessionManager;

public class SplashScreen extends Activity {

	/**
	 * In milliseconds. After a stop, onRestart waits the full delay again, not just the time that
	 * was left.
	 */
	private static int splashDelayMs = 2000;
	SessionManager initializer;
	ImageView logoView;
	private final Handler splashHandler = new Handler();
	private Runnable splashTask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, or Android throws when the window feature is requested.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_splash);
		logoView = findViewById(R.id.logo_company);
		File directory = getDir("imageDir", Context.MODE_PRIVATE);
		// Company logo saved in the app's private image directory
		File mypath=new File(directory,"logo_company.png");
		if(mypath.exists()){
            logoView.setImageDrawable(Drawable.createFromPath(mypath.toString()));
        }
		// The posted runnable is removed when the screen stops and posted again when it returns.
		splashTask = new Runnable() {
			@Override
			public void run() {
				initializer = new SessionManager(getApplicationContext());
				initializer.checkLogin();
				// Finishing removes the splash from the back stack once checkLogin has run.
				finish();
			}
		};
		splashHandler.postDelayed(splashTask, splashDelayMs);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		splashHandler.postDelayed(splashTask, splashDelayMs);
	}

	@Override
	protected void onStop() {
		splashHandler.removeCallbacks(splashTask);
		super.onStop();
	}
}
