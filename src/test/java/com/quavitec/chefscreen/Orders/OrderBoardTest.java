/*
 * Covers the order board end to end against the test web service. It checks how a
 * GetGroupOrdersList answer turns into cards, how a refresh keeps each order's timer, the items
 * dialog, and ending an order by POST. It also shows how server errors, malformed answers and a
 * missing network surface as toasts. Cases set the inherited orders or endAnswer fields before
 * acting, so the server's next reply is known, and then call settle so the replies are handled.
 * The last case checks BaseActivity's static CheckResponse and getErrorMessage directly on answers
 * parsed with Gson.
 */
package com.quavitec.chefscreen.Orders;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quavitec.chefscreen.DataBase.ServerUrl;
import com.quavitec.chefscreen.R;
import com.quavitec.chefscreen.ServerConnection.ResponseObject;
import com.quavitec.chefscreen.Utilities.DatabaseHelper;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.quavitec.chefscreen.Utilities.BaseActivity.CheckResponse;
import static com.quavitec.chefscreen.Utilities.BaseActivity.getErrorMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 3, 4, 5 and 7: the order board, the items dialog, ending an order, server errors. */
public class OrderBoardTest extends KitchenTest {
    /**
     * Fixtures built with order(): a table order with two items, a takeaway with bill type 99 and
     * no type name, and a second table order with three items.
     */
    static final String TABLE = order(101, "S-1", 1, "Table 4", "Lentil soup", "Kibbeh");
    static final String TAKEAWAY = order(102, "S-2", 99, "", "Shawarma");
    static final String THIRD = order(103, "S-3", 1, "Table 7", "Hummus", "Tabbouleh", "Grill");
    final Application app = RuntimeEnvironment.getApplication();

    MainActivity show(String answer) {
        // orders is set before the settings and the start, so the first fetch already returns this
        // answer.
        orders = answer;
        storeSettings();
        return start(MainActivity.class);
    }

    void refresh(MainActivity activity, String answer) {
        orders = answer;
        // The refresh menu item fetches the board again, and settle waits for the reply to be
        // handled.
        shadowOf(activity).clickMenuItem(R.id.menu_action_refresh_data);
        settle();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void answerBecomesOneCardAnOrderWithTheFirstActive() {
        MainActivity activity = show(answer(0, "", TABLE, TAKEAWAY, THIRD));

        // The first request is the board fetch, and activity number 5 from storeSettings arrives
        // as 005.
        RecordedRequest request = requests.get(0);
        HttpUrl url = request.getRequestUrl();
        assertEquals("/RestaurantWebService/Service.svc/GetGroupOrdersList", url.encodedPath());
        assertEquals("Chef-1", url.queryParameter("computerName"));
        assertEquals("005", url.queryParameter("activityNumber"));
        assertEquals(3, board(activity).getAdapter().getItemCount());
        // The first card is the active one: it shows the order number, the item count and the type
        // name in the timer field, and its status background is hidden while the later cards show
        // theirs.
        View first = card(activity, 0);
        assertEquals("101", text(first, R.id.tv_orderId));
        assertEquals("2", text(first, R.id.tv_ItemsCount));
        assertEquals("Table 4", text(first, R.id.tv_Timer));
        ListView items = (ListView) first.findViewById(R.id.rv_orderItems);
        assertEquals(2, items.getAdapter().getCount());
        // Row 1 is the second item, Kibbeh, which order() gave quantity 2 and note 2.
        View row = items.getAdapter().getView(1, null, items);
        assertEquals("Kibbeh 2 note 2", text(row, R.id.itemName) + " " + text(row, R.id.ItemQuantity) + " " + text(row, R.id.tvItemNotes));
        assertEquals(View.GONE, first.findViewById(R.id.order_status_background).getVisibility());
        // The takeaway order, with an empty type name, shows the takeaway text instead.
        assertEquals(app.getString(R.string.tv_takeaway_order), text(card(activity, 1), R.id.tv_Timer));
        assertEquals(View.VISIBLE, card(activity, 1).findViewById(R.id.order_status_background).getVisibility());
        assertEquals(View.VISIBLE, card(activity, 2).findViewById(R.id.order_status_background).getVisibility());
    }

    @Test
    public void refreshKeepsTheTimerOfTheOrderThatWasFirst() {
        MainActivity activity = show(answer(0, "", TABLE, TAKEAWAY));
        // Marking the first order's timer state shows whether a refresh carries that state over by
        // order or by position.
        activity.data.get(0).setTimerCurrentValue(12345);
        activity.data.get(0).setTimerDescending(false);

        refresh(activity, answer(0, "", THIRD, TABLE));

        // After the refresh THIRD comes first and starts fresh at 15 × 60000 = 900000 ms counting
        // down. TABLE, now second, keeps 12345 and the upward count, so timer state follows the
        // order, not the card position.
        assertEquals("S-3", activity.data.get(0).getOrderSerial());
        assertEquals(15 * 60000, activity.data.get(0).getTimerCurrentValue()); // its MaxTime, 15 minutes
        assertTrue(activity.data.get(0).getTimerDescending());
        assertEquals(12345, activity.data.get(1).getTimerCurrentValue());
        assertFalse(activity.data.get(1).getTimerDescending());
    }

    @Test
    public void showItemsListsEveryItemOfTheActiveOrder() {
        MainActivity activity = show(answer(0, "", THIRD, TABLE));

        card(activity, 0).findViewById(R.id.btn_ShowItems).performClick();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = (ListView) dialog.findViewById(R.id.list_big_order);
        // The list holds one row beyond THIRD's three items, and the item rows start at index 1,
        // so index 3 is the last item, Grill.
        assertEquals(1 + 3, list.getAdapter().getCount());
        assertEquals("Grill", text(list.getAdapter().getView(3, null, list), R.id.itemName));
        // The positive button closes the dialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertFalse(dialog.isShowing());

        RecyclerView.ViewHolder active = board(activity).findViewHolderForAdapterPosition(0);
        ((RecyclerView.Adapter) board(activity).getAdapter()).bindViewHolder(active, 1); // recycled for an inactive order
        // Once the holder is bound to the inactive second order, its button opens no new dialog,
        // so the latest dialog is still the closed one.
        active.itemView.findViewById(R.id.btn_ShowItems).performClick();
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void endOrderWithConfirmationPostsItAndFetchesTheBoardAgain() throws Exception {
        MainActivity activity = show(answer(0, "", TABLE, TAKEAWAY));
        int before = requests.size();
        // The next board answer is set before ending, so the fetch that follows the POST returns
        // only the takeaway.
        orders = answer(0, "", TAKEAWAY);

        card(activity, 0).findViewById(R.id.btn_endOrder).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_confirm).performClick();
        settle();

        RecordedRequest post = requests.get(before);
        assertEquals("POST /RestaurantWebService/Service.svc/AddGroupFoodDone", post.getMethod() + " " + post.getPath());
        JSONObject body = new JSONObject(post.getBody().readUtf8());
        JSONObject value = body.getJSONObject("value");
        // Serial, branch, POS and group come from the first order's details as order() wrote them,
        // and ComputerName is Chef-1.
        assertEquals("S-1 3 4 7 Chef-1", value.getString("Serial") + " " + value.getInt("BranchNumber") + " "
                + value.getInt("POSNumber") + " " + value.getInt("GroupNumber") + " " + value.getString("ComputerName"));
        // The envelope beside value carries type SQL, the stored year and the padded activity
        // number.
        assertEquals("SQL -1_220 005", body.getString("type") + " " + body.getString("year") + " " + body.getString("activityNumber"));
        // The POST is followed at once by a fresh board fetch, which removes the ended order.
        assertTrue(requests.get(before + 1).getPath().contains("GetGroupOrdersList"));
        assertFalse(confirm.isShowing());
        assertEquals(1, board(activity).getAdapter().getItemCount());
        assertEquals("102", text(card(activity, 0), R.id.tv_orderId));
    }

    @Test
    public void inactiveOrderOnlyToastsAndAFailedEndShowsTheServerMessage() {
        MainActivity activity = show(answer(0, "", TABLE, TAKEAWAY));
        int before = requests.size();

        // Ending the second, inactive card only shows a toast and sends nothing.
        card(activity, 1).findViewById(R.id.btn_endOrder).performClick();
        settle();
        assertEquals(app.getString(R.string.isNotActiveOrder), ShadowToast.getTextOfLatestToast());
        assertEquals(before, requests.size());

        // For a nonzero error number with a message, the message is toasted, no board fetch
        // follows, and both cards stay.
        endAnswer = "{\"_Result\":{\"_ErrNo\":10,\"_ErrMsg\":\"Order already ended\"}}";
        card(activity, 0).findViewById(R.id.btn_endOrder).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        settle();
        assertEquals("Order already ended", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, requests.size());
        assertEquals(2, board(activity).getAdapter().getItemCount());

        // An empty object carries no result, which yields the generic error text.
        endAnswer = "{}";
        card(activity, 0).findViewById(R.id.btn_endOrder).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        settle();
        assertEquals(app.getString(R.string.error_occured), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serverErrorsAndNoNetworkShowTheirMessages() {
        MainActivity activity = show(answer(1, "none"));
        // At start, error number 1 toasts no_data_found.
        assertEquals(app.getString(R.string.no_data_found), ShadowToast.getTextOfLatestToast());
        refresh(activity, answer(0, "")); // no orders yet, and none to clear

        ServerUrl stored = DatabaseHelper.getServerUrl(DatabaseHelper.OpenConnection(app));
        String address = stored.getmServerurl();
        // The address is changed on the fetched settings object; with a space in place of the
        // colon the fetch fails and the server error text is toasted, after which the address is
        // restored.
        stored.setmServerurl(address.replace(':', ' ')); // typed with a space for the colon
        refresh(activity, answer(0, "", TABLE));
        assertEquals("Error in server, contact admin ", ShadowToast.getTextOfLatestToast());
        stored.setmServerurl(address);

        refresh(activity, answer(0, "", TABLE));
        // After a full board, error number 1 on refresh empties the board without another toast,
        // unlike at start.
        int toasts = ShadowToast.shownToastCount();
        refresh(activity, answer(1, "none"));
        assertEquals(0, board(activity).getAdapter().getItemCount());
        assertEquals(toasts, ShadowToast.shownToastCount());

        // Other error numbers toast the server's own message, and a body that is not the service's
        // JSON gives the server error text.
        refresh(activity, answer(10, "Database offline"));
        assertEquals("Database offline", ShadowToast.getTextOfLatestToast());
        refresh(activity, "<html>not the service</html>");
        assertEquals("Error in server, contact admin ", ShadowToast.getTextOfLatestToast());

        int sent = requests.size();
        // With no active network, ConnectionDetector reports false, so the refresh toasts
        // no_interent_conn and sends no request.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        refresh(activity, answer(0, "", TABLE));
        assertEquals(app.getString(R.string.no_interent_conn), ShadowToast.getTextOfLatestToast());
        assertEquals(sent, requests.size());
    }

    @Test
    public void errorMessagesFollowTheErrorNumberAndRequestCode() {
        String error = app.getString(R.string.error_occured), noData = app.getString(R.string.no_data_found);
        // CheckResponse accepts only a parsed answer with error number 0; null, an empty object
        // and error 1 all fail.
        assertFalse(CheckResponse(null));
        assertFalse(CheckResponse(result("{}")));
        assertTrue(CheckResponse(result(answer(0, ""))));
        assertFalse(CheckResponse(result(answer(1, ""))));

        // getErrorMessage gives the generic error for null or an empty object, and an empty text
        // for error 0.
        assertEquals(error, getErrorMessage(null, 2, app));
        assertEquals(error, getErrorMessage(result("{}"), 2, app));
        assertEquals("", getErrorMessage(result(answer(0, "")), 2, app));
        // Error 1 maps by request code: code 1 gives no_data_for_customer, codes 2 and 5 give
        // no_data_found, and code 3 gives the generic error.
        assertEquals(app.getString(R.string.no_data_for_customer), getErrorMessage(result(answer(1, "")), 1, app));
        assertEquals(noData, getErrorMessage(result(answer(1, "")), 2, app));
        assertEquals(noData, getErrorMessage(result(answer(1, "")), 5, app));
        // Error 100 returns the server's message as it is, while error 7 with the same message
        // still gets the generic text.
        assertEquals("Busy", getErrorMessage(result(answer(100, "Busy")), 5, app));
        assertEquals(error, getErrorMessage(result(answer(7, "Busy")), 2, app));
        assertEquals(error, getErrorMessage(result(answer(1, "")), 3, app));
    }

    private static ResponseObject result(String json) {
        // Gson maps the JSON onto ResponseObject, and keys absent from the JSON leave their fields
        // at default values.
        return new Gson().fromJson(json, ResponseObject.class);
    }
}
