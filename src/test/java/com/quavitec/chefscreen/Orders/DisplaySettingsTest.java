/*
 * Exercises the display-settings dialog, opened from MainActivity's menu on a 700 dp wide
 * landscape screen: card count, orientation, language and how an order is ended. Each case shows a
 * two-order board from the test web service and checks radio buttons through choose, then saves.
 * It then reads the board's span count, the requested orientation, the static END_ORDER_TYPE or
 * the toolbar title.
 */
package com.quavitec.chefscreen.Orders;

import android.app.Application;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.widget.RadioGroup;

import com.quavitec.chefscreen.R;
import com.quavitec.chefscreen.Utilities.SharedPreferenceHelper;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 6: the display settings. */
@Config(qualifiers = "w700dp-h600dp-land-mdpi")
public class DisplaySettingsTest extends KitchenTest {
    /**
     * Two orders, the second with bill type 99 and no type name; every item carries group number
     * 7, which the end-order request must echo.
     */
    static final String ORDERS = answer(0, "", order(101, "S-1", 1, "Table 4", "Soup"), order(102, "S-2", 99, "", "Wrap"));
    /**
     * choose checks the i-th button in the i-th group, in this order, so passing no buttons only
     * opens the dialog as it stands.
     */
    static final int[] GROUPS = {R.id.radioGroudCardNumers, R.id.radioGroudOrientation, R.id.radioGroudLanguages, R.id.radioGroudEndOrder};
    final Application app = RuntimeEnvironment.getApplication();

    MainActivity showBoard() {
        orders = ORDERS;
        storeSettings();
        return start(MainActivity.class);
    }

    static Dialog choose(MainActivity activity, int... buttons) {
        shadowOf(activity).clickMenuItem(R.id.menu_action_Settings);
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (int i = 0; i < buttons.length; i++) {
            ((RadioGroup) dialog.findViewById(GROUPS[i])).check(buttons[i]);
        }
        return dialog;
    }

    @Test
    public void savedChoicesApplyAtOnceAndAreCheckedNextTime() {
        MainActivity activity = showBoard();
        // One card, portrait and without message give a single span column, a portrait request and
        // END_ORDER_TYPE 1.
        choose(activity, R.id.rdOneCard, R.id.rdPortrait, R.id.rdEnglish, R.id.rdWithoutMsg)
                .findViewById(R.id.btn_dialogSettings_Save).performClick();
        settle();
        assertEquals(1, ((GridLayoutManager) board(activity).getLayoutManager()).getSpanCount());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertEquals(1, MainActivity.END_ORDER_TYPE);

        // Reopening the dialog must show the saved choice checked in each group.
        Dialog dialog = choose(activity);
        int[] checked = {R.id.rdOneCard, R.id.rdPortrait, R.id.rdEnglish, R.id.rdWithoutMsg};
        for (int i = 0; i < GROUPS.length; i++) {
            assertEquals(checked[i], ((RadioGroup) dialog.findViewById(GROUPS[i])).getCheckedRadioButtonId());
        }

        // Auto, landscape and with message then give two columns, a landscape request and
        // END_ORDER_TYPE 0.
        choose(activity, R.id.rdAuto, R.id.rdLandscape, R.id.rdEnglish, R.id.rdWithMsg)
                .findViewById(R.id.btn_dialogSettings_Save).performClick();
        settle();
        // automatic: 700 dp of screen over the 320 dp wide probe card
        assertEquals(2, ((GridLayoutManager) board(activity).getLayoutManager()).getSpanCount());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertEquals(0, MainActivity.END_ORDER_TYPE);
    }

    @Test
    public void endOrderWithoutMessageHoldsAfterARestart() throws Exception {
        MainActivity activity = showBoard();
        choose(activity, R.id.rdTwoCards, R.id.rdLandscape, R.id.rdEnglish, R.id.rdWithoutMsg)
                .findViewById(R.id.btn_dialogSettings_Save).performClick();
        // The activity is torn down before a fresh one starts, so only stored settings can carry
        // the choice across.
        controller.pause().stop().destroy();
        MainActivity.END_ORDER_TYPE = 0; // a new process starts with the field's default

        activity = start(MainActivity.class);
        int before = requests.size();
        // With the saved end-order type, the first card's button posts at once; the latest dialog
        // has no confirm button, so no confirmation was shown.
        card(activity, 0).findViewById(R.id.btn_endOrder).performClick();
        settle();

        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        assertEquals("/RestaurantWebService/Service.svc/AddGroupFoodDone", requests.get(before).getPath());
        assertEquals(7, new JSONObject(requests.get(before).getBody().readUtf8()).getJSONObject("value").getInt("GroupNumber"));
    }

    @Test
    public void savedLanguageIsAppliedAtStart() {
        // French is stored before the activity starts, so both the toolbar title and the checked
        // radio button come from what the start reads.
        SharedPreferenceHelper.setSharedPreferenceString(app, SharedPreferenceHelper.LANGUAGE_KEY, SharedPreferenceHelper.FR_LANG);
        MainActivity activity = showBoard();

        assertEquals("Écran du chef", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        assertEquals(R.id.rdFrench, ((RadioGroup) choose(activity).findViewById(R.id.radioGroudLanguages)).getCheckedRadioButtonId());
    }
}
