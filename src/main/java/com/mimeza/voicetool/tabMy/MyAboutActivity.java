/*
 * About screen that shows the app's version name from the build config and closes on back.
 */
package com.mimeza.voicetool.tabMy;

import android.os.Bundle;
import android.widget.TextView;

import com.minelio.fast.FastActivity;
import com.mimeza.voicetool.BuildConfig;
import com.mimeza.voicetool.R;

//关于我们
public class MyAboutActivity extends FastActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Uses plain setContentView and findViewById instead of data binding, so views are looked
        // up by ID.
        setContentView(R.layout.activity_about);
        findViewById(R.id.btBack).setOnClickListener(view -> finish());
        ((TextView) findViewById(R.id.version)).setText("版本 " + BuildConfig.VERSION_NAME);
    }

    @Override
    protected void refresh() {

    }
}
