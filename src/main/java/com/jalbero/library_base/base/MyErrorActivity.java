/*
 * Reads the crash extras from its intent and stores a JSON report covering device, SDK, app
 * version, time, activity log and stack trace. It then fills the screen: an optional custom image,
 * the stack trace, and a restart button, each controlled by intent extras. Both buttons end in
 * close, which finishes the activity and kills the process.
 */
package com.jalbero.library_base.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalbero.library_base.R;
import com.jalbero.library_mvvm.crash.CaocConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The crash screen CaocConfig opens. It keeps a report of the crash in the preferences file
 * "ERROR_MSG" (key "ERROR_MSG"), which the home page sends to the server on the next start, and
 * offers to restart or close the app.
 */
public class MyErrorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity_error);
        Intent intent = getIntent();
        String trace = intent.getStringExtra(CaocConfig.EXTRA_STACK_TRACE);
        // The report is committed before the views are filled, so a failure while filling them
        // does not lose it.
        saveReport(trace, intent.getStringExtra(CaocConfig.EXTRA_ACTIVITY_LOG));

        // 0 means no image was given, so the layout's default image stays.
        int drawable = intent.getIntExtra(CaocConfig.EXTRA_ERROR_DRAWABLE, 0);
        if (drawable != 0) {
            ((ImageView) findViewById(R.id.base_error_image)).setImageResource(drawable);
        }
        TextView details = findViewById(R.id.base_error_details);
        details.setText(trace);
        // The extra defaults to true, so details show unless it is explicitly false.
        details.setVisibility(intent.getBooleanExtra(CaocConfig.EXTRA_SHOW_ERROR_DETAILS, true) ? View.VISIBLE : View.GONE);

        View restart = findViewById(R.id.base_error_restart);
        restart.setVisibility(intent.getBooleanExtra(CaocConfig.EXTRA_SHOW_RESTART_BUTTON, true) ? View.VISIBLE : View.GONE);
        restart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The launch intent can be null; the button then only closes the app.
                Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
                if (launch != null) {
                    // NEW_TASK with CLEAR_TASK starts the app in a fresh task, replacing the old
                    // stack.
                    launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(launch);
                }
                close();
            }
        });
        findViewById(R.id.base_error_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
    }

    /**
     * Each crash overwrites the one stored string, so only the latest report is kept.
     */
    private void saveReport(String trace, String activityLog) {
        JSONObject report = new JSONObject();
        try {
            report.put("brand", Build.BRAND);
            report.put("model", Build.MODEL);
            report.put("sdk", Build.VERSION.SDK_INT);
            // If NameNotFoundException is thrown here, version, time, activities and error are all
            // left out, and only brand, model and sdk are stored.
            report.put("version", getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
            report.put("time", System.currentTimeMillis());
            // JSONObject.put with a null value removes the key, so a missing extra leaves the
            // field out.
            report.put("activities", activityLog);
            report.put("error", trace);
        } catch (JSONException | android.content.pm.PackageManager.NameNotFoundException e) {
            // the report goes out with the fields put so far
        }
        // commit writes synchronously, so the report is on disk before close kills the process.
        getSharedPreferences("ERROR_MSG", Context.MODE_PRIVATE).edit()
                .putString("ERROR_MSG", report.toString()).commit();
    }

    private void close() {
        finish();
        Process.killProcess(Process.myPid());
    }
}
