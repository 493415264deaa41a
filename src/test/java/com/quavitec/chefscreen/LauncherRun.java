/*
 * Runs the real app inside Robolectric with native graphics so that its screens can be saved as
 * image files. The single run first seeds server settings through DatabaseHelper if asked to. It
 * then resolves and builds the launcher activity and advances the main looper in both real and
 * virtual time. Finally it hands the decor views to save, which draws each one into a bitmap and
 * writes it out as a PNG.
 */
package com.quavitec.chefscreen;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.quavitec.chefscreen.DataBase.ServerUrl;
import com.quavitec.chefscreen.Utilities.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part, not a test: starts the app as a device's launcher does (the manifest's
 * MAIN/LAUNCHER activity, resolved through the PackageManager), keeps the main looper running for
 * some seconds and saves pictures of the window and of any dialog under target/.
 * With -Dserver=HOST:PORT -Dcomputer=NAME the device already holds those server settings.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h600dp-land-mdpi")
public class LauncherRun {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Seeding happens before the activity is built, so its first start already reads these
        // values; without -Dserver the app starts with nothing stored.
        if (System.getProperty("server") != null) {
            ServerUrl serverUrl = new ServerUrl();
            serverUrl.setmServerurl(System.getProperty("server"));
            serverUrl.setmComputerName(System.getProperty("computer", "Chef-1"));
            serverUrl.setmYearNo("-1_220");
            serverUrl.setmBranchNo("1");
            serverUrl.setmActivityNo("1");
            DatabaseHelper.setServerUrl(DatabaseHelper.OpenConnection(context), serverUrl);
        }
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // The first activity matching MAIN/LAUNCHER in this package is taken; if none matches,
        // get(0) throws and the run stops.
        ResolveInfo info = context.getPackageManager().queryIntentActivities(launcher, 0).get(0);
        launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        Activity activity = Robolectric.buildActivity(
                Class.forName(info.activityInfo.name).asSubclass(Activity.class), launcher).setup().get();

        // Fifty rounds of a 100 ms real sleep, which lets background threads work, plus 100 ms of
        // looper time give about five seconds of each.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        save(activity.getWindow().getDecorView(), "start-main.png");
        // Only the latest dialog is captured, and only while it is still on screen.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            save(dialog.getWindow().getDecorView(), "start-dialog.png");
        }
    }

    private static void save(View view, String name) throws Exception {
        // The bitmap takes the view's laid-out size, and at mdpi one dp is one pixel.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The file is written to target under the working directory, which must already exist for
        // the stream to open.
        File file = new File("target", name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file.getAbsolutePath());
    }
}
