/*
 * Sets up the application process. It initialises Realm and ACRA crash reporting, which shows a
 * toast when a crash is reported. It then applies the saved language, or the device language if
 * none is saved, as the default locale and as the resource configuration of both the base and
 * application contexts.
 */
package com.quavitec.chefscreen.Application;

import android.app.Application;
import android.content.res.Configuration;

import com.quavitec.chefscreen.R;
import com.quavitec.chefscreen.Utilities.SharedPreferenceHelper;

import io.realm.Realm;

import java.util.Locale;

import org.acra.ACRA;
import org.acra.ReportingInteractionMode;
import org.acra.annotation.ReportsCrashes;

@ReportsCrashes(formUri = "",
        mailTo = "crash-reports@app.example",
        mode = ReportingInteractionMode.TOAST,
        resToastText = R.string.msg_crash_toast)

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before any Realm instance is opened anywhere in the app.
        Realm.init(this);
        ACRA.init(this);

        String language = SharedPreferenceHelper.getSharedPreferenceString(getApplicationContext(), SharedPreferenceHelper.LANGUAGE_KEY, Locale.getDefault().getLanguage());
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.setLocale(locale);
        // Both contexts are updated so strings load in the chosen language from either one.
        getBaseContext().getResources().updateConfiguration(config, getBaseContext()
                .getResources().getDisplayMetrics());
        getApplicationContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

    }
}
