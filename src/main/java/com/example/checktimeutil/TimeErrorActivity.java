package com.example.checktimeutil;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

import com.cyvitec.fresh_arrive.R;

/**
 * Shown when the device clock is more than three minutes off the server's: the user is sent to
 * the date settings to correct it.
 */
public class TimeErrorActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_error);
        findViewById(R.id.btn_time_setting).setOnClickListener(v -> {
            startActivity(new Intent(Settings.ACTION_DATE_SETTINGS));
            // Finished as soon as the settings screen opens, so returning from settings does not
            // show this page again unless it is started anew.
            finish();
        });
    }
}
