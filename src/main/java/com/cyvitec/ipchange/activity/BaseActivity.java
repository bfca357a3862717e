/*
 * Fixes a setup order for subclasses: after the platform's onCreate, intent extras go to
 * readArguments, then layout, view lookup, listener binding and data loading run in turn.
 */
package com.cyvitec.ipchange.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle;
        // readArguments is skipped when there is no intent or no extras, so fields it would set
        // stay unset.
        if (getIntent() != null && getIntent().getExtras() != null) {
            bundle = getIntent().getExtras();
            readArguments(bundle);
        }
        initLayout(savedInstanceState);
        initViews();
        bindListeners();
        initData();
    }

    protected abstract void readArguments(Bundle bundle);

    protected abstract void initLayout(Bundle savedInstanceState);

    protected abstract void initViews();

    protected abstract void bindListeners();

    protected abstract void initData();

}
