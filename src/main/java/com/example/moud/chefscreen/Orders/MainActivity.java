/*
 * Kitchen order screen that polls the order server, shows the returned orders as cards in a grid,
 * and times the first order. initViews starts a 30-second Timer that calls GetDataFromServer.
 * Responses come back as MainActivityEvent and are handled in getMainActivityResponse, which
 * rebuilds the shared data list and calls SetColumnNumber to rebuild the grid and adapter. The
 * first order runs a CountDownTimer (startDownTimer); when it finishes, the Chronometer counts
 * upward (startUpTimer), and each tick writes the time into that order. The settings dialog stores
 * layout, orientation, language and end-order choices in preferences, which are read back at
 * startup.
 */
package com.example.moud.chefscreen.Orders;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.example.moud.chefscreen.EventBusObjects.AddFoodDoneEvent;
import com.example.moud.chefscreen.EventBusObjects.MainActivityEvent;
import com.example.moud.chefscreen.EventBusObjects.RefeshOrderEvents;
import com.example.moud.chefscreen.R;
import com.example.moud.chefscreen.ServerConnection.MultipleObjectHeader;
import com.example.moud.chefscreen.ServerConnection.OrderItemParsingClass;
import com.example.moud.chefscreen.ServerConnection.OrderParsingClass;
import com.example.moud.chefscreen.ServerConnection.RequestObject;
import com.example.moud.chefscreen.ServerConnection.ServerRequestManager;
import com.example.moud.chefscreen.Utilities.BaseActivity;
import com.example.moud.chefscreen.Utilities.DialogHelper;
import com.example.moud.chefscreen.Utilities.SharedPreferenceHelper;
import com.example.moud.chefscreen.adapters.CardNumbers;
import com.example.moud.chefscreen.adapters.OrderAdapter;
import com.example.moud.chefscreen.adapters.ScreenOrientation;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity {
    RecyclerView recyclerViewOrder, recyclerViewOrderItems;
    List<OrderParsingClass> data;
    Chronometer chronometer;
    Intent mServiceIntent;
    Toolbar toolbar;
    CountDownTimer countDownTimer;
    int ScreenHeight, ScreenWidth;
    OrderAdapter orderAdapter;
    ProgressBar progressBar;
    /**
     * Shared end-of-order mode: 0 is set by the "with message" radio button and 1 by "without
     * message". loadEndOrderType also assigns it, so reading the stored value updates this static.
     */
    public static int END_ORDER_TYPE;
    private static final String FORMAT = "%02d:%02d:%02d";
    /**
     * One Timer per activity; its background thread does the 30-second polling, and onDestroy
     * cancels it.
     */
    private Timer timer = new Timer();
    /**
     * Holds the serial of the first order in the latest server list.
     */
    String CurrentOrderSerial = "";
    /**
     * count and start only feed log counters; screenLayout holds the stored orientation and
     * doubles as the radio-child index in the settings dialog; orientation is what the dialog's
     * Save button writes.
     */
    int count = 0, start = 0, cardNums, screenLayout, orientation;

    /**
     * Static, so the chosen column mode lasts across activity instances in the same process; it is
     * also the default that loadCardNum returns when nothing is stored.
     */
    private static int COLUMN_NUMBERS = CardNumbers.THREE_COLUMN;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView so the layout inflates with strings from the stored
        // locale.
        changeLanguage();
        setContentView(R.layout.activity_main);
        // Registered before initViews, because initViews sends requests whose responses arrive as
        // events this class subscribes to.
        EventBus.getDefault().register(MainActivity.this);
        DefineToolbar();
        loadScreenOrientation();
        // Loaded before initViews so the first grid built from a server response uses the stored
        // column mode.
        COLUMN_NUMBERS = loadCardNum();
        initViews();
        isFirstLaunch = false;
    }

    private void changeLanguage() {
        // Falls back to the device language when no language has been stored.
        String languageToLoad = SharedPreferenceHelper.getSharedPreferenceString(getApplicationContext(), SharedPreferenceHelper.LANGUAGE_KEY, Locale.getDefault().getLanguage());
        Locale locale = new Locale(languageToLoad);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.setLocale(locale);
        // Both the base and application resources get the new locale, so strings loaded through
        // either context match.
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());
        getApplicationContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());
    }

    private void StartService() {
        mServiceIntent = new Intent(this, GetOrdersService.class);
        startService(mServiceIntent);
    }

    private void DefineToolbar() {
        toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        TextView textView = toolbar.findViewById(R.id.toolbar_title);
        textView.setGravity(4);
        toolbar.setLogo(R.mipmap.ic_launcher);
        // Without server data the title and computer-name label are left as the layout defines
        // them.
        if (mServerUrl != null) {
            getSupportActionBar().setTitle(getString(R.string.app_name));
            // Trial builds get the demo suffix appended to the title.
            if (ServerRequestManager.TRIAL)
                toolbar.setTitle(getString(R.string.app_name) + "-" + getString(R.string.titl_demo));
            else
                toolbar.setTitle(getString(R.string.app_name));

            textView.setText(mServerUrl.getmComputerName());
        }
    }

    private void initViews() {

        progressBar = findViewById(R.id.progressBar);
        chronometer = findViewById(R.id.chrono);

        if (mServerUrl != null) {
            // Runs on the Timer thread with no initial delay and a period of 30000 ms. Each run
            // requests orders and also posts RefeshOrderEvents, whose subscriber in this class
            // requests orders again.
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    GetDataFromServer();
                    EventBus.getDefault().post(new RefeshOrderEvents());
                }
            }, 0, 30000);
            isFirstLaunch = false;
            // This immediate request is in addition to the scheduled run at delay 0.
            GetDataFromServer();
        } else {
            // Without a server URL no polling is scheduled, and the server settings dialog opens
            // straight away.
            Toast.makeText(MainActivity.this, "Please set the server data first", Toast.LENGTH_SHORT).show();
            DialogHelper settingsDialog = new DialogHelper(this);
            settingsDialog.setServerUrlSettingsDialog(realm);
            settingsDialog.show();
        }
    }

    private void GetDataFromServer() {
        // Each call builds a fresh request tagged with this device's computer name; the reply is
        // routed by its request code in getMainActivityResponse.
        RequestObject requestObject = new RequestObject();
        requestObject.setUserComputerName(mComputerName);
        // request code 2: get orders
        requestObject.setRequestCode(ServerRequestManager.GET_GROUP_ORDERS_REQUEST_CODE);
        SendRequestsToServer(requestObject);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);

        if (menu != null) {
            // Trial mode hides the server settings entry, so users cannot change the server from
            // the menu.
            if (ServerRequestManager.TRIAL)
                menu.findItem(R.id.menu_action_ServerSettings).setVisible(false);

            else
                menu.findItem(R.id.menu_action_ServerSettings).setVisible(true);

        }
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for the three handled items and false otherwise, which lets unhandled items
        // fall through to default handling.
        switch (item.getItemId()) {
            case R.id.menu_action_ServerSettings:
                DialogHelper settingsDialog = new DialogHelper(this);
                settingsDialog.setServerUrlSettingsDialog(realm);
                settingsDialog.show();
                return true;

            case R.id.menu_action_refresh_data:
                GetDataFromServer();
                return true;
            case R.id.menu_action_Settings:
                showSettings();
                return true;
            default:
                return false;
        }
    }

    private void showSettings() {
        View dialogView = LayoutInflater.from(MainActivity.this).inflate(R.layout.settings, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialogTheme);
        builder.setView(dialogView);

        final RadioGroup radioGroupCards = dialogView.findViewById(R.id.radioGroudCardNumers);
        final RadioGroup radioGroupOrientation = dialogView.findViewById(R.id.radioGroudOrientation);
        final RadioGroup radioGroupLang = dialogView.findViewById(R.id.radioGroudLanguages);
        final RadioGroup radioGroupEndOrder = dialogView.findViewById(R.id.radioGroudEndOrder);
        Button btnSave = dialogView.findViewById(R.id.btn_dialogSettings_Save);
        Button btnCancel = dialogView.findViewById(R.id.btn_dialogSettings_cancel);

        int defaultRadioButton;
        // Maps the stored language code to a child index of the language group: ar 0, en 1, tr 2,
        // fr 3; any other code selects English at index 1.
        switch (SharedPreferenceHelper.getSharedPreferenceString(this, SharedPreferenceHelper.LANGUAGE_KEY, "en")) {
            case "ar":
                defaultRadioButton = radioGroupLang.getChildAt(0).getId();
                break;
            case "en":
                defaultRadioButton = radioGroupLang.getChildAt(1).getId();
                break;
            case "tr":
                defaultRadioButton = radioGroupLang.getChildAt(2).getId();
                break;
            case "fr":
                defaultRadioButton = radioGroupLang.getChildAt(3).getId();
                break;
            default:
                defaultRadioButton = radioGroupLang.getChildAt(1).getId();
        }
        // The stored card value, the orientation value and the end-order value are used directly
        // as child indexes, so their constants must match the order of the radio buttons in the
        // layout.
        int defaultCardNum = radioGroupCards.getChildAt(loadCardNum()).getId();
        int defaultOrientationType = radioGroupOrientation.getChildAt(screenLayout).getId();
        int defaultEndOrderType = radioGroupEndOrder.getChildAt(loadEndOrderType()).getId();
        radioGroupCards.check(defaultCardNum);
        radioGroupOrientation.check(defaultOrientationType);
        radioGroupLang.check(defaultRadioButton);
        radioGroupEndOrder.check(defaultEndOrderType);
        // Captured before the dialog opens so Save can tell whether the language choice changed.
        int oldChecked = radioGroupLang.getCheckedRadioButtonId();

        // Not cancelable, so the dialog closes only through Save or Cancel.
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        dialog.show();

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If neither orientation button is checked, orientation keeps its previous value
                // and that value is saved.
                switch (radioGroupOrientation.getCheckedRadioButtonId()) {
                    case R.id.rdLandscape:
                        orientation = ScreenOrientation.LANDSCAPE;
                        break;
                    case R.id.rdPortrait:
                        Toast.makeText(MainActivity.this, "PORTAR", Toast.LENGTH_SHORT).show();
                        orientation = ScreenOrientation.PORTRAIT;
                        break;
                }

                switch (radioGroupEndOrder.getCheckedRadioButtonId()) {
                    case R.id.rdWithMsg:
                        END_ORDER_TYPE = 0;
                        saveEndOrderType(END_ORDER_TYPE);
                        break;
                    case R.id.rdWithoutMsg:
                        END_ORDER_TYPE = 1;
                        saveEndOrderType(END_ORDER_TYPE);
                        break;
                }

                //Number of columns for view in the main page
                switch (radioGroupCards.getCheckedRadioButtonId()) {
                    case R.id.rdOneCard:
                        COLUMN_NUMBERS = CardNumbers.ONE_COLUMN;
                        break;
                    case R.id.rdThreeCards:
                        COLUMN_NUMBERS = CardNumbers.THREE_COLUMN;
                        break;
                    case R.id.rdTwoCards:
                        COLUMN_NUMBERS = CardNumbers.TWO_COLUMN;
                        break;
                    case R.id.rdAuto:
                        COLUMN_NUMBERS = CardNumbers.AUTO;
                        break;
                }
                // Column mode and orientation are saved through getPreferences, while language and
                // end-order type go through SharedPreferenceHelper, so they live in different
                // preference stores.
                saveCardNum(COLUMN_NUMBERS);
                save(orientation);

                int newChecked = radioGroupLang.getCheckedRadioButtonId();
                // A language change needs a full restart so changeLanguage in the new onCreate
                // reloads every string; other settings are applied in place.
                if (oldChecked != newChecked) {

                    switch (radioGroupLang.getCheckedRadioButtonId()) {
                        case R.id.rdArabic:
                            // set app language arabic

                            SharedPreferenceHelper.setSharedPreferenceString(MainActivity.this, SharedPreferenceHelper.LANGUAGE_KEY, SharedPreferenceHelper.AR_LANG);
                            break;
                        case R.id.rdEnglish:
                            // set app language english
                            SharedPreferenceHelper.setSharedPreferenceString(MainActivity.this, SharedPreferenceHelper.LANGUAGE_KEY, SharedPreferenceHelper.EN_LANG);
                            break;
                        case R.id.rdFrench:
                            // set app language french
                            SharedPreferenceHelper.setSharedPreferenceString(MainActivity.this, SharedPreferenceHelper.LANGUAGE_KEY, SharedPreferenceHelper.FR_LANG);
                            break;
                        case R.id.rdTurkish:
                            //set app language turkish
                            SharedPreferenceHelper.setSharedPreferenceString(MainActivity.this, SharedPreferenceHelper.LANGUAGE_KEY, SharedPreferenceHelper.TUK_LANG);
                            break;
                    }

                    // Restart current activity to refresh view
                    Intent intent = new Intent(MainActivity.this, MainActivity.class);
                    // Clears the task so only the new instance remains; the process exit that
                    // follows means statics are re-read from preferences on the next start.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                    Runtime.getRuntime().exit(0);

                } else {
                    // Same language: apply the orientation and rebuild the grid with the new
                    // column mode without restarting.
                    loadScreenOrientation();
                    SetColumnNumber(COLUMN_NUMBERS);
                }

                dialog.cancel();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }

    private int getScreenHeight() {
        // Returns half the display height in pixels, for example 1080 gives 540; OrderAdapter
        // receives it for sizing cards.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = (displaymetrics.heightPixels / 2);
        return height;
    }

    public List<OrderParsingClass> getData() {
        // Builds 15 sample orders from three parallel arrays read at the same index; only the
        // first gets the start-timer flag. The list is also assigned to the data field.
        int[] orderId = new int[]{
                1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15
        };
        int[] itemsCount = new int[]{
                10, 9, 8, 7, 6, 5, 4, 10, 9, 8, 7, 6, 5, 4, 2
        };
        int[] timerCurrentValue = new int[]{
                90000, 20000, 30000, 40000, 50000, 60000, 70000, 80000
                , 90000, 100000, 110000, 120000, 130000, 140000, 150000

        };

        data = new ArrayList<>();
        for (int i = 0; i < orderId.length; i++) {
            OrderParsingClass current = new OrderParsingClass();
            if (i == 0) {
                current.setStartTimer(true);
            }
            current.orderId = orderId[i];
            current.itemsCount = itemsCount[i];
            current.setTimerCurrentValue(timerCurrentValue[i]);

            data.add(current);
        }
        return data;
    }

    public List<OrderItemParsingClass> getItemsData() {
        // Pairs each sample name with the quantity at the same index; both arrays hold 7 entries.
        String[] itemName = new String[]{
                "jane quinn example tester jane quinn example tester ",
                "John Sample Doe", "eee", "test", "aaa", "ff", "dd"
        };
        int[] itemAmount = new int[]{
                10, 2, 3, 63, 6, 6, 7
        };
        List<OrderItemParsingClass> data = new ArrayList<>();
        for (int i = 0; i < itemName.length; i++) {
            OrderItemParsingClass current = new OrderItemParsingClass();
            current.itemName = itemName[i];
            current.itemQuantity = itemAmount[i];
            data.add(current);
        }
        return data;
    }

    // save orientation type
    private void save(int orientation) {
        SharedPreferences sharedPreferences = getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("screenOrientation", orientation);
        // apply() writes asynchronously, so a read right after still sees the new value from the
        // in-memory preferences.
        editor.apply();
    }


    // save card num
    private void saveCardNum(int cardNum) {
        SharedPreferences sharedPreferences = getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("cardNum", cardNum);
        editor.apply();
    }

    // save end order type
    private void saveEndOrderType(int endOrderType) {
        SharedPreferenceHelper.setSharedPreferenceString(this, SharedPreferenceHelper.END_ORDER_TYPE, String.valueOf(endOrderType));
    }

    //load orientation type
    private void loadScreenOrientation() {
        SharedPreferences sharedPreferences = getPreferences(MODE_PRIVATE);
        // Defaults to landscape; any stored value other than PORTRAIT also locks landscape.
        screenLayout = sharedPreferences.getInt("screenOrientation", ScreenOrientation.LANDSCAPE);
        if (screenLayout == ScreenOrientation.PORTRAIT)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        else
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    //load card num from share preference
    private int loadCardNum() {
        SharedPreferences sharedPreferences = getPreferences(MODE_PRIVATE);
        // With nothing stored this returns the current COLUMN_NUMBERS, which starts as
        // THREE_COLUMN.
        return sharedPreferences.getInt("cardNum", COLUMN_NUMBERS);
    }

    //load end order type from share preference
    private int loadEndOrderType() {
        // The value is stored as a string and parsed here; with nothing stored it defaults to "0".
        END_ORDER_TYPE = Integer.parseInt(SharedPreferenceHelper.getSharedPreferenceString(this, SharedPreferenceHelper.END_ORDER_TYPE, "0"));
        return END_ORDER_TYPE;
    }

    //Show cards depend on  selected type
    public void SetColumnNumber(int columnsNumber) {
        // With no list yet, a fetch is sent instead; the response handler calls this method again
        // once data exists.
        if (data == null) {
            GetDataFromServer();
            return;
        }
        // AUTO mode must wait until the card view is laid out, because its width is 0 before
        // layout; hence the post.
        if (columnsNumber == CardNumbers.AUTO) {

            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            ScreenHeight = outMetrics.heightPixels;
            ScreenWidth = outMetrics.widthPixels;
            final CardView cardview = findViewById(R.id.cardview);
            cardview.post(new Runnable() {
                @Override
                public void run() {

                    //Get the number of columns automatically depend in width screen
                    int numColumns = ScreenWidth / cardview.getWidth();

                    //Maximum number of columns is three
                    if (numColumns > CardNumbers.THREE_COLUMN)
                        numColumns = CardNumbers.THREE_COLUMN;

                    recyclerViewOrder = findViewById(R.id.rv_order);
                    recyclerViewOrderItems = findViewById(R.id.rv_orderItems);
                    recyclerViewOrder.setLayoutManager(new GridLayoutManager(MainActivity.this, numColumns));
                    recyclerViewOrder.setHasFixedSize(false);
                    recyclerViewOrder.setNestedScrollingEnabled(true);
                    // A new adapter is created on every rebuild, so anything that referenced the
                    // old adapter no longer receives updates.
                    orderAdapter = new OrderAdapter(MainActivity.this, data, getScreenHeight());
                    recyclerViewOrder.setAdapter(orderAdapter);
                    orderAdapter.notifyDataSetChanged();
                    // Only the AUTO path restarts the countdown, using the first order's current
                    // value.
                    startDownTimer(data.get(0).getTimerCurrentValue(), 0);
                    Log.e("start timer couunt", "" + start++);
                }
            });

        } else {
            // In this branch the span count comes from the static COLUMN_NUMBERS; the argument
            // only chooses the branch, so COLUMN_NUMBERS must already hold the wanted mode.
            recyclerViewOrder = findViewById(R.id.rv_order);
            recyclerViewOrderItems = findViewById(R.id.rv_orderItems);
            recyclerViewOrder.setLayoutManager(new GridLayoutManager(MainActivity.this, COLUMN_NUMBERS));
            recyclerViewOrder.setHasFixedSize(false);
            recyclerViewOrder.setNestedScrollingEnabled(true);
            orderAdapter = new OrderAdapter(MainActivity.this, data, getScreenHeight());
            recyclerViewOrder.setAdapter(orderAdapter);
            orderAdapter.notifyDataSetChanged();
        }
    }

    void startDownTimer(long counterValueOrder, final int position) {
        // Ticks every 1000 ms and writes the remaining time only into the order at the given
        // position, then redraws the whole list. A countdown started before is stopped first.
        if (countDownTimer != null)
            countDownTimer.cancel();
        countDownTimer = new CountDownTimer(counterValueOrder, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (data != null && data.size() > 0) {
                    // Timer value is written to the order at position only, while the whole list
                    // is redrawn.
                    data.get(position).setTimerCurrentValue(millisUntilFinished);
                    orderAdapter.notifyDataSetChanged();
                }
            }

            // When the countdown reaches zero, the same order switches to counting upward from
            // zero.
            public void onFinish() {
                countDownTimer.cancel();
                startUpTimer(0, position);
                Log.e("first time", "" + count++);
            }
        }.start();
    }

    private void startUpTimer(final long CurrentStartTime, final int position) {
        if (data != null && data.size() > 0) {
            // Resetting the base makes elapsed time start at zero; marking the order as not
            // descending tells response handling to preserve the count-up direction.
            chronometer.setBase(SystemClock.elapsedRealtime());
            Log.e("CurrentStartTime", "" + CurrentStartTime);
            data.get(position).setTimerDescending(false);

        }
        // Setting a listener replaces any earlier one, so only one order is updated per tick.
        chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                long millis, seconds, minutes, hours;

                if (data != null && data.size() > 0) {
                    // Despite its name, millis is whole seconds: the elapsed milliseconds plus
                    // CurrentStartTime seconds, divided by 1000. Example: base 75000 ms ago and
                    // CurrentStartTime 0 gives 75, so 15 seconds, 1 minute and 0 hours.
                    millis = (SystemClock.elapsedRealtime() + (CurrentStartTime * 1000) - chronometer.getBase()) / 1000;
                    seconds = millis % 60;
                    minutes = (millis / 60) % 60;
                    hours = (millis / 3600) % 24;
                    // Rebuilds milliseconds from the parts, so the example gives 60000 + 15000 =
                    // 75000. Because hours wrap modulo 24, elapsed time resets after a day.
                    long LongTime = (hours * 3600 * 1000) + (minutes * 60 * 1000) + (seconds * 1000);
                    Log.e("LongTime", "" + LongTime);

                    data.get(position).setTimerCurrentValue(LongTime);
                    orderAdapter.notifyDataSetChanged();
                }
            }
        });
        chronometer.start();
        orderAdapter.notifyDataSetChanged();
    }


    //Format countdown text
    private String GetTimeStringFormat(long timeMillis) {
        // Example: 3725000 ms gives 1 hour, 62 - 60 = 2 minutes and 3725 - 3720 = 5 seconds,
        // formatted as "01:02:05".
        return String.format(FORMAT,
                TimeUnit.MILLISECONDS.toHours(timeMillis),
                TimeUnit.MILLISECONDS.toMinutes(timeMillis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(timeMillis)),
                TimeUnit.MILLISECONDS.toSeconds(timeMillis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timeMillis)));
    }

    //On add done eventbus implement
    @Subscribe
    public void getAddFoodDoneValueEvent(AddFoodDoneEvent event) {
        // Wraps the event's value and sends it with the end-full-order code; on success the
        // response handler refetches the order list.
        AddFoodDonePost addFoodDonePost = new AddFoodDonePost();
        addFoodDonePost.setValue(event.getmValue());
        RequestObject requestObject = new RequestObject();
        // request code 5: mark order as ready
        requestObject.setRequestCode(ServerRequestManager.END_FULL_ORDER_REQUEST_CODE);
        requestObject.setOrderJsonData(addFoodDonePost);
        SendRequestsToServer(requestObject);
    }

    @Subscribe
    public void getMainActivityResponse(MainActivityEvent event) {
        // The progress bar is hidden for every response type before routing on the request code.
        progressBar.setVisibility(View.GONE);
        //main manager in order to know the response type
        switch (event.getRequestCode()) {
            case ServerRequestManager.GET_GROUP_ORDERS_REQUEST_CODE:
                if (CheckResponse(event.getResponseObject())) {
                    List<MultipleObjectHeader> listOfObjects = event.getResponseObject().getMultipleObjectHeaderList();
                    if (listOfObjects != null && listOfObjects.size() > 0) {
                        // Snapshots the first order's id, serial, timer value and direction before
                        // the list is cleared, so its running timer can be carried over to the
                        // refreshed list.
                        OrderParsingClass oldInfo = new OrderParsingClass();
                        if (data != null && data.size() > 0) {
                            oldInfo.setOrderId(data.get(0).getOrderId());
                            oldInfo.setOrderSerial(data.get(0).getOrderSerial());
                            oldInfo.setTimerCurrentValue(data.get(0).getTimerCurrentValue());
                            oldInfo.setTimerDescending(data.get(0).getTimerDescending());
                            data.clear();
                            if (orderAdapter != null)
                                orderAdapter.notifyDataSetChanged();
                        } else {
                            data = new ArrayList<>();

                        }
                        Boolean contain = false;
                        for (int i = 0; i < listOfObjects.size(); i++) {
                            OrderParsingClass current = new OrderParsingClass();
                            current.setOrderId(listOfObjects.get(i).getOrderNumber());
                            current.setOrderSerial(listOfObjects.get(i).getOrderSerial());
                            current.setItemsCount(listOfObjects.get(i).getItemCount());
                            current.setOrderType(listOfObjects.get(i).getOrderType());
                            // The server's max time is parsed as minutes and converted to
                            // milliseconds; for example "15" becomes 900000. A non-numeric value
                            // throws NumberFormatException.
                            current.setTimerCurrentValue(Long.parseLong(listOfObjects.get(i).getMaxTime()) * 1000 * 60);
                            current.setOrderType(listOfObjects.get(i).getOrderType());
                            current.setOrderTypeName(listOfObjects.get(i).getOrderTypeName());
                            current.setmListOfOrderItem(listOfObjects.get(i).getmOrderDetails());
                            // Only the first order in the new list is flagged to start its timer,
                            // and its serial is remembered.
                            if (i == 0) {
                                current.setStartTimer(true);
                                CurrentOrderSerial = current.getOrderSerial();
                            } else current.setStartTimer(false);
                            // A new order whose serial matches the old first serial (ignoring
                            // case, and not empty) inherits the old timer value and direction
                            // instead of the fresh max time.
                            if (oldInfo.getOrderSerial() != null && !oldInfo.getOrderSerial().equalsIgnoreCase("") && (oldInfo.getOrderSerial().equalsIgnoreCase(current.getOrderSerial()))) {
                                current.setTimerCurrentValue(oldInfo.getTimerCurrentValue());
                                current.setTimerDescending(oldInfo.getTimerDescending());
                                contain = true;
                            }
                            data.add(current);

                        }
                        // If the old first order is gone and the new first order is not counting
                        // down, the chronometer restarts from now.
                        if (!contain && !data.get(0).getTimerDescending()) {
                            chronometer.setBase(SystemClock.elapsedRealtime());
                            chronometer.start();
                        }
                        // Re-reads the stored column mode on every refresh before rebuilding the
                        // grid.
                        cardNums = loadCardNum();
                        SetColumnNumber(cardNums);
                    } else if (data != null) {
                        data.clear();
                        orderAdapter.notifyDataSetChanged();

                    }
                } else {
                    //There is issue in Server
                    if (event.getResponseObject() != null) {
                        // Error number 1 with orders on screen clears them; with none on screen
                        // the server's message is shown instead.
                        if (event.getResponseObject().getResult() != null && event.getResponseObject().getResult().getErrorNumber() == 1) {
                            if (data != null && data.size() > 0) {
                                data.clear();
                                orderAdapter.notifyDataSetChanged();

                            } else {
                                //There is no orders
                                Toast.makeText(this, getErrorMessage(event.getResponseObject(), ServerRequestManager.GET_GROUP_ORDERS_REQUEST_CODE, this), Toast.LENGTH_SHORT).show();
                            }
                        }

                    } else {
                        Toast.makeText(this, "Error in server, contact admin ", Toast.LENGTH_SHORT).show();

                    }
                }
                break;

            case ServerRequestManager.END_FULL_ORDER_REQUEST_CODE:
                HideProgress();
                if (CheckResponse(event.getResponseObject())) {
                    // After an order is ended, the list is fetched again so the ended order
                    // disappears.
                    GetDataFromServer();
                } else {
                    HideProgress();
                    //There is issue in Server
                    if (event.getResponseObject() != null) {
                        Toast.makeText(this, event.getResponseObject().getResult() == null ? getString(R.string.error_occured)
                                : event.getResponseObject().getResult().getErrorMessage(), Toast.LENGTH_LONG).show();
                    }
                }
                break;
        }
    }

    /**
     * Linear scan of data by order id that stops at the first match; data must be non-null.
     */
    private boolean checkDuplicateOrder(int orderId) {
        boolean contain = false;
        for (int i = 0; i < data.size(); i++) {
            int oldId = data.get(i).getOrderId();
            if (oldId == orderId) {
                contain = true;
                break;
            }
        }
        return contain;
    }


    @Override
    protected void onDestroy() {
        // Unregistered first so no event reaches this activity while it is being torn down.
        EventBus.getDefault().unregister(this);
        // Stops the polling thread and the countdown with the activity.
        timer.cancel();
        if (countDownTimer != null)
            countDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * Runs on the posting thread, which is the Timer thread when the poll posts the event.
     */
    @Subscribe
    public void RefreshOrdersEvent(RefeshOrderEvents event) {
        GetDataFromServer();
    }
}
