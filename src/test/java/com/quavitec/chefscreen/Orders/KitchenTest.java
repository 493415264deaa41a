/*
 * Shared base for the order-screen cases: each runs against a MockWebServer on a local port, whose
 * dispatcher records every request. The dispatcher answers from two fields that cases may change
 * between calls. The fixture also listens on the default EventBus, counting MainActivityEvent
 * posts and collecting what the app's subscribers threw. settle uses the request list and that
 * count to decide when the app has gone quiet. Helpers build the JSON answers, store settings that
 * point the app at the server, and start activities whose controller is torn down after each case.
 */
package com.quavitec.chefscreen.Orders;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quavitec.chefscreen.DataBase.ServerUrl;
import com.quavitec.chefscreen.EventBusObjects.MainActivityEvent;
import com.quavitec.chefscreen.R;
import com.quavitec.chefscreen.Utilities.DatabaseHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app against a test web service on 127.0.0.1 that answers every GetGroupOrdersList with
 * {@link #orders} and every AddGroupFoodDone with {@link #endAnswer}, and records the requests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h600dp-land-mdpi")
public abstract class KitchenTest {
    /**
     * A successful result, error number 0 with an empty message, used as the default answer to
     * ending an order.
     */
    static final String OK = "{\"_Result\":{\"_ErrNo\":0,\"_ErrMsg\":\"\"}}";

    final MockWebServer server = new MockWebServer();
    /**
     * The dispatcher runs on the server's own thread, so what it records or reads is kept in
     * thread-safe lists, an atomic counter and volatile fields.
     */
    final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    final AtomicInteger answered = new AtomicInteger();
    final List<Throwable> thrown = new CopyOnWriteArrayList<>();
    /**
     * By default the board answer is error 1 with message none and no orders.
     */
    volatile String orders = answer(1, "none");
    volatile String endAnswer = OK;
    ActivityController<? extends Activity> controller;

    @Before
    public void startServer() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                // Only paths naming AddGroupFoodDone get endAnswer; every other path,
                // GetGroupOrdersList included, gets the current orders.
                return new MockResponse().setBody(request.getPath().contains("AddGroupFoodDone") ? endAnswer : orders);
            }
        });
        server.start();
        // Registering this instance makes the two @Subscribe methods below receive the app's
        // events.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void answered(MainActivityEvent event) {
        answered.incrementAndGet();
    }

    /** What the app's subscribers threw; the bus only logs it. */
    @Subscribe
    public void thrown(SubscriberExceptionEvent event) {
        thrown.add(event.throwable);
    }

    @After
    public void stopAll() throws IOException {
        // The activity is destroyed before the bus and server go away, and the subscriber check
        // runs last so cleanup still happens when it fails.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        EventBus.getDefault().unregister(this);
        server.shutdown();
        // Comparing against the text [] makes a failure print the throwables themselves.
        assertEquals("thrown by a subscriber", "[]", thrown.toString());
    }

    /** Stores server settings for computer Chef-1 that point at the test web service. */
    void storeSettings() {
        ServerUrl serverUrl = new ServerUrl();
        // Activity number 5 is stored here, and the app sends it on as 005, as OrderBoardTest
        // expects.
        serverUrl.setmServerurl("127.0.0.1:" + server.getPort());
        serverUrl.setmComputerName("Chef-1");
        serverUrl.setmYearNo("-1_220");
        serverUrl.setmBranchNo("1");
        serverUrl.setmActivityNo("5");
        DatabaseHelper.setServerUrl(DatabaseHelper.OpenConnection(RuntimeEnvironment.getApplication()), serverUrl);
    }

    <T extends Activity> T start(Class<T> activityClass) {
        ActivityController<T> started = Robolectric.buildActivity(activityClass).setup();
        // Kept so that stopAll can take the activity down after the case.
        controller = started;
        settle();
        return started.get();
    }

    /** Runs the main looper until no request has come in for a while and every one is answered. */
    void settle() {
        int seen = -1;
        // seen starts at -1, so at least one round runs. A round repeats while a request arrived
        // during its 200 ms, or while fewer answers have been counted than requests seen. Round
        // 250, about 50 seconds in, fails the case.
        for (int i = 0; requests.size() != seen || answered.get() < seen; i++) {
            if (i == 250) {
                fail("timed out");
            }
            seen = requests.size();
            sleepAndIdle(200);
        }
    }

    private static void sleepAndIdle(long millis) {
        try {
            // The real sleep gives the server and the app's network threads time to work; idle
            // then runs whatever they posted to the main looper.
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static RecyclerView board(Activity activity) {
        return (RecyclerView) activity.findViewById(R.id.rv_order);
    }

    static View card(Activity activity, int position) {
        return board(activity).findViewHolderForAdapterPosition(position).itemView;
    }

    /** A GetGroupOrdersList answer; error number 0 carries the orders. */
    static String answer(int errorNumber, String message, String... orders) {
        // For example, answer(1, "none") yields
        // {"_Result":{"_ErrNo":1,"_ErrMsg":"none"},"MultipleObjectHeader":[]}.
        return "{\"_Result\":{\"_ErrNo\":" + errorNumber + ",\"_ErrMsg\":\"" + message + "\"},"
                + "\"MultipleObjectHeader\":[" + String.join(",", orders) + "]}";
    }

    /** One order of Chef-1 whose items are named as given, with quantities 1, 2, ... */
    static String order(int number, String serial, int billType, String typeName, String... items) {
        StringBuilder details = new StringBuilder();
        for (int i = 0; i < items.length; i++) {
            // Each detail repeats the order's serial with branch 3, POS 4 and group 7; item i gets
            // quantity i + 1 and note i + 1, so a second item Kibbeh becomes quantity 2 with note
            // 2.
            details.append(i == 0 ? "" : ",").append(String.format(
                    "{\"BranchNumber\":\"3\",\"ComputerName\":\"Chef-1\",\"POSNumber\":4,\"RestType\":1,"
                            + "\"Serial\":\"%s\",\"GroupNumber\":7,\"ForeignFoodName\":\"%s\",\"Quantity\":\"%d\","
                            + "\"FoodNotes\":\"note %d\"}", serial, items[i], i + 1, i + 1));
        }
        // ItemCount is the number of items, and MaxTime is fixed at 15 for every order.
        return String.format("{\"ComputerName\":\"Chef-1\",\"ItemCount\":%d,\"MaxTime\":\"15\",\"OrderNumber\":%d,"
                        + "\"Serial\":\"%s\",\"BillType\":%d,\"TypeName\":\"%s\",\"OrderDetails\":[%s]}",
                items.length, number, serial, billType, typeName, details);
    }
}
