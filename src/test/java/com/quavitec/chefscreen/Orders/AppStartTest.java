/*
 * Checks the app's first screens through Robolectric: the activity the launcher resolves, and the
 * server-settings dialog that appears while nothing is stored. It also covers that dialog's
 * admin-password gate and save validation, and the login screen's field checks. Each case builds
 * an activity with the inherited start, which runs the main looper until requests settle, and
 * reads stored settings back through DatabaseHelper. The type helper sets a dialog field and
 * clears its error, so any error seen afterwards comes from the click that follows.
 */
package com.quavitec.chefscreen.Orders;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quavitec.chefscreen.DataBase.ServerUrl;
import com.quavitec.chefscreen.R;
import com.quavitec.chefscreen.Utilities.DatabaseHelper;
import com.quavitec.chefscreen.Utilities.DialogHelper;
import com.quavitec.chefscreen.login.loginActivity;

import io.realm.Realm;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1, 2 and 8: app start, server settings and the login screen. */
public class AppStartTest extends KitchenTest {
    final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void firstStartFromTheLauncherAsksForServerSettings() {
        // The launcher intent is resolved as a device would resolve it, proving that the manifest
        // points MAIN/LAUNCHER at MainActivity.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), app.getPackageManager().resolveActivity(launcher, 0).activityInfo.name);

        start(MainActivity.class);

        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogHelper);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Please set the server data first", ShadowToast.getTextOfLatestToast());
        // With no settings stored the board is never fetched, so the test web service records no
        // request.
        assertTrue(requests.isEmpty());
    }

    @Test
    public void startWithSettingsShowsAppAndComputerName() {
        storeSettings();
        MainActivity activity = start(MainActivity.class);

        assertEquals("Chef Screen", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        assertEquals("Chef-1", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void adminPasswordRevealsTheSettingsWhichSaveKeeps() {
        start(MainActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View password = dialog.findViewById(R.id.cvPassword), settings = dialog.findViewById(R.id.cvSettings);

        // A wrong admin password keeps the settings card hidden; only the exact text seting123
        // swaps the password card for the settings card.
        type(dialog, R.id.edAdminPass, "wrong");
        dialog.findViewById(R.id.btn_dialogShowSettings).performClick();
        assertEquals(View.GONE, settings.getVisibility());
        type(dialog, R.id.edAdminPass, "seting123");
        dialog.findViewById(R.id.btn_dialogShowSettings).performClick();
        assertEquals(View.VISIBLE, settings.getVisibility());
        assertEquals(View.GONE, password.getVisibility());

        type(dialog, R.id.edSettingsServerURL, " 127.0.0.1:8080 ");
        type(dialog, R.id.edSettingstxtComputerName, "Chef-2");
        type(dialog, R.id.edSettingsBranchNo, "2");
        type(dialog, R.id.edSettingsActivityNum, "3");
        dialog.findViewById(R.id.btn_dialogSettings_Save).performClick();

        assertFalse(dialog.isShowing());
        Realm.init(app); // what the next process start reads
        ServerUrl stored = DatabaseHelper.getServerUrl(DatabaseHelper.OpenConnection(app));
        assertEquals("127.0.0.1:8080", stored.getmServerurl());
        assertEquals("Chef-2", stored.getmComputerName());
        assertEquals("2", stored.getmBranchNo());
        assertEquals("3", stored.getmActivityNo());
    }

    @Test
    public void saveFlagsTheFirstEmptyFieldAndStoresNothing() {
        start(MainActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        int[] fields = {R.id.edSettingsServerURL, R.id.edSettingstxtComputerName, R.id.edSettingsBranchNo, R.id.edSettingsActivityNum};
        int[] messages = {R.string.msg_wrn_enter_server, R.string.msg_wrn_enter_comp_name, R.string.msg_wrn_brnch_no, R.string.msg_wrn_activ_no};
        // Pass k fills the fields before index k with 1 and leaves the rest blank, so only field k
        // may be flagged; for k = 2, server and computer hold 1 and only the branch field shows
        // msg_wrn_brnch_no.
        for (int empty = 0; empty < fields.length; empty++) {
            for (int i = 0; i < fields.length; i++) {
                type(dialog, fields[i], i < empty ? "1" : "");
            }
            dialog.findViewById(R.id.btn_dialogSettings_Save).performClick();
            for (int i = 0; i < fields.length; i++) {
                CharSequence error = ((EditText) dialog.findViewById(fields[i])).getError();
                assertEquals(i == empty ? app.getString(messages[i]) : null, error == null ? null : error.toString());
            }
        }
        // Every pass had at least one blank field, so the dialog stays open and no settings reach
        // the database.
        assertTrue(dialog.isShowing());
        assertNull(DatabaseHelper.getServerUrl(DatabaseHelper.OpenConnection(app)));
    }

    @Test
    public void loginFlagsEmptyOrWrongFieldsAndOpensSettingsWithTheAdminPassword() {
        storeSettings();
        loginActivity login = start(loginActivity.class);
        EditText computer = (EditText) login.findViewById(R.id.edComputerName), password = (EditText) login.findViewById(R.id.edUserPass);
        assertEquals("Chef-1", computer.getText().toString());

        // Each row holds a computer name, a password, the expected computer error and the expected
        // password error. The lowercase chef-1 draws no computer error, so the name check accepts
        // the stored Chef-1 written in lowercase, while the blank password is flagged.
        String[][] cases = {{"", "x", "Please enter Computer Name", null}, {"Chef-9", "x", "Incorrect Computer Name", null},
                {"chef-1", "", null, "Please enter password"}, {"Chef-1", "secret", null, "Incorrect Password password"}};
        for (String[] c : cases) {
            computer.setText(c[0]);
            password.setText(c[1]);
            // Errors are cleared before each click so that every row is judged on its own.
            computer.setError(null);
            password.setError(null);
            login.findViewById(R.id.btLogin).performClick();
            assertEquals(c[2], computer.getError() == null ? null : computer.getError().toString());
            assertEquals(c[3], password.getError() == null ? null : password.getError().toString());
        }
        // No failed login opens a dialog or starts another activity.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(login).getNextStartedActivity());

        // The computer field still holds Chef-1 from the last row; the admin password typed as the
        // login password opens the settings dialog instead of logging in.
        password.setText("seting123");
        login.findViewById(R.id.btLogin).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogHelper);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void loginWithoutStoredSettingsFlagsTheComputerName() {
        loginActivity login = start(loginActivity.class);
        // Without stored settings the login screen also raises the settings dialog, which is
        // cancelled to reach the form.
        ShadowDialog.getLatestDialog().cancel();
        EditText computer = (EditText) login.findViewById(R.id.edComputerName);
        computer.setText("Chef-1");
        ((EditText) login.findViewById(R.id.edUserPass)).setText("x");
        login.findViewById(R.id.btLogin).performClick();
        // With nothing stored to compare against, even Chef-1 counts as an incorrect computer
        // name.
        assertEquals("Incorrect Computer Name", computer.getError().toString());
    }

    private static void type(Dialog dialog, int id, String text) {
        EditText field = (EditText) dialog.findViewById(id);
        field.setText(text);
        field.setError(null);
    }
}
