/*
 * Sets up the process before any activity runs: it initializes Realm and ACRA crash reporting,
 * then forces the app language. The language comes from the saved LANGUAGE_KEY preference, or from
 * the device language when none is saved. It is applied as the JVM default locale and to the
 * resources of both the base and application contexts.
 */
package com.example.moud.chefscreen.Application;

import android.app.Application;
import android.content.res.Configuration;

import com.example.moud.chefscreen.R;
import com.example.moud.chefscreen.Utilities.SharedPreferenceHelper;

import io.realm.Realm;

import java.util.Locale;

import org.acra.ACRA;
import org.acra.ReportingInteractionMode;
import org.acra.annotation.ReportsCrashes;

/**
 * ACRA runs in toast mode, so a crash shows the msg_crash_toast string to the user.
 */
@ReportsCrashes(
        formUri = "",
        mailTo = "support@vendor.example",
        mode = ReportingInteractionMode.TOAST,
        resToastText = R.string.msg_crash_toast)

public class App extends Application
{

    @Override
    public void onCreate() {
        super.onCreate();
        Realm.init(this);
        ACRA.init(this);
        String language;

        language = SharedPreferenceHelper.getSharedPreferenceString(getApplicationContext(), SharedPreferenceHelper.LANGUAGE_KEY, java.util.Locale.getDefault().getLanguage());

        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.setLocale(locale);
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        getApplicationContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
    }
}
