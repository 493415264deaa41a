/*
 * Runs a kitchen order screen. When a server is configured, it asks the server for the grouped
 * order list at start and every 30 seconds. Replies arrive as EventBus events and are rebuilt into
 * the shared data list, which a grid RecyclerView shows with a column count taken from saved
 * preferences. The first order carries a live timer that counts down from its maximum time and
 * then counts up on the chronometer; that value survives a refresh when the same order serial
 * comes back. A settings dialog stores orientation, card count, language and end-order type, and a
 * finished-order event sends an end request followed by a new fetch.
 */
package com.quavitec.chefscreen.Orders;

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

import com.quavitec.chefscreen.EventBusObjects.AddFoodDoneEvent;
import com.quavitec.chefscreen.EventBusObjects.MainActivityEvent;
import com.quavitec.chefscreen.EventBusObjects.RefeshOrderEvents;
import com.quavitec.chefscreen.R;
import com.quavitec.chefscreen.ServerConnection.MultipleObjectHeader;
import com.quavitec.chefscreen.ServerConnection.OrderItemParsingClass;
import com.quavitec.chefscreen.ServerConnection.OrderParsingClass;
import com.quavitec.chefscreen.ServerConnection.RequestObject;
import com.quavitec.chefscreen.ServerConnection.ServerRequestManager;
import com.quavitec.chefscreen.Utilities.BaseActivity;
import com.quavitec.chefscreen.Utilities.DialogHelper;
import com.quavitec.chefscreen.Utilities.SharedPreferenceHelper;
import com.quavitec.chefscreen.adapters.CardNumbers;
import com.quavitec.chefscreen.adapters.OrderAdapter;
import com.quavitec.chefscreen.adapters.ScreenOrientation;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * mServerUrl, mComputerName, realm, isFirstLaunch, SendRequestsToServer, CheckResponse,
 * getErrorMessage and HideProgress are not declared here, so they come from BaseActivity or its
 * ancestors.
 */
public class MainActivity extends BaseActivity {

    RecyclerView recyclerViewOrderItems;
    RecyclerView recyclerViewOrder;
    /**
     * Orders currently shown, in server order. The adapter, the countdown and the chronometer
     * listener all read this list by index. Refreshes clear and refill the same instance when it
     * already exists.
     */
    List<OrderParsingClass> data;
    /**
     * Polling timer whose tasks run on its own background thread. It is cancelled in onDestroy so
     * no fetches continue after the screen is gone.
     */
    private Timer timer = new Timer();
    /**
     * orientation holds the choice made in the settings dialog until it is saved; cardNums holds
     * the card count reloaded before each grid rebuild.
     */
    int orientation, cardNums;
    Toolbar toolbar;
    /**
     * Saved orientation code. The settings dialog also uses it as the child index of the
     * orientation radio button to preselect.
     */
    int screenLayout;
    ProgressBar progressBar;
    Chronometer chronometer;
    private static final String FORMAT = "%02d:%02d:%02d";
     /**
      * Static, so it keeps its value while the process lives. It also serves as the fallback when
      * no card count has been saved, starting at three columns.
      */
     private static int COLUMN_NUMBERS = CardNumbers.THREE_COLUMN;
    int ScreenWidth;
    int ScreenHeight;
    /**
     * Only one countdown runs at a time; startDownTimer cancels the previous one before creating a
     * new one.
     */
    CountDownTimer countDownTimer;
    OrderAdapter orderAdapter;
    Intent mServiceIntent;
    /**
     * 0 when the end-order option with a message is chosen, 1 without. It is public static so
     * other classes can read the current choice.
     */
    public static int END_ORDER_TYPE;
     /**
      * Serial of the first order in the most recent successful order list.
      */
     String CurrentOrderSerial = "";
    int start = 0;


    /**
     * Language must be applied before setContentView so the layout inflates with the chosen
     * locale. The subscriber is registered before initViews sends the first request, so replies to
     * it reach getMainActivityResponse.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       changeLanguage();

        setContentView(R.layout.activity_main);
        EventBus.getDefault().register(this);
        DefineToolbar();
        loadScreenOrientation();

        // Reads the saved card count; with nothing saved it keeps the current static value.
        COLUMN_NUMBERS = loadCardNum();
        loadEndOrderType();
        initViews();

        isFirstLaunch = false;

    }

    /**
     * Reads the stored language code, falling back to the device language. It makes that locale
     * the JVM default and pushes it into both the base and the application resources, so strings
     * fetched from either context use it.
     */
    private void  changeLanguage(){
        String lang = SharedPreferenceHelper.getSharedPreferenceString(getApplicationContext(), SharedPreferenceHelper.LANGUAGE_KEY, Locale.getDefault().getLanguage());
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.setLocale(locale);
         getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());

        getApplicationContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());

    }
    /**
     * Builds and starts GetOrdersService, keeping the intent in mServiceIntent.
     */
    private void StartService() {
        mServiceIntent = new Intent(this, GetOrdersService.class);
        startService(mServiceIntent);
    }

    /**
     * init toolbar
     **/
    private void DefineToolbar() {
        // The toolbar shows the app name, with a demo suffix in trial mode, and the toolbar_title
        // view shows the configured computer name. Without a server configuration only the logo
        // and gravity are set.
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        TextView textView = toolbar.findViewById(R.id.toolbar_title);
        textView.setGravity(4);
        toolbar.setLogo(R.mipmap.ic_launcher);
        if (mServerUrl != null) {
            getSupportActionBar().setTitle(getString(R.string.app_name));
            if (ServerRequestManager.TRIAL) {
                toolbar.setTitle(getString(R.string.app_name)+"-"+getString(R.string.titl_demo));
            } else {
                toolbar.setTitle(getString(R.string.app_name));
            }

            textView.setText(mServerUrl.getmComputerName());

        }

    }

    private void initViews() {
        progressBar = findViewById(R.id.progressBar);
        chronometer = findViewById(R.id.chrono);

        // With no server configured, no polling is scheduled; the user is sent to the server
        // settings dialog instead.
        if (mServerUrl != null) {
            // poll the server for orders every 30 seconds
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {

                    // The @Subscribe handler runs on the posting thread by default. The posted
                    // RefeshOrderEvents therefore calls GetDataFromServer again through
                    // RefreshOrdersEvent, so each tick sends two order requests.
                    GetDataFromServer();
                    EventBus.getDefault().post(new RefeshOrderEvents());
                }
            }, 0, 30000);
            isFirstLaunch = false;
            // Together with the timer's zero initial delay, this means the first fetch is
            // requested right away on top of the scheduled one.
            GetDataFromServer();

        } else {
            Toast.makeText(this, "Please set the server data first", Toast.LENGTH_SHORT).show();
            DialogHelper dialogHelper = new DialogHelper(MainActivity.this);
            dialogHelper.setServerUrlSettingsDialog(realm);
            dialogHelper.show();
        }

    }


    /**
     * Sends a grouped-orders request tagged with this device's computer name. The reply comes back
     * asynchronously as a MainActivityEvent with GET_GROUP_ORDERS_REQUEST_CODE.
     */
    private void GetDataFromServer() {
        RequestObject requestObject = new RequestObject();
        requestObject.setUserComputerName(mComputerName);
        requestObject.setRequestCode(ServerRequestManager.GET_GROUP_ORDERS_REQUEST_CODE);
        SendRequestsToServer(requestObject);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Server settings are hidden in trial mode, so only a full build can change the server
        // from the menu.
        if (menu != null) {
            if (ServerRequestManager.TRIAL) {
                menu.findItem(R.id.menu_action_ServerSettings).setVisible(false);
            } else {
                menu.findItem(R.id.menu_action_ServerSettings).setVisible(true);
            }
        }
        return true;

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.menu_action_ServerSettings:
                DialogHelper dialogHelper = new DialogHelper(MainActivity.this);
                dialogHelper.setServerUrlSettingsDialog(realm);
                dialogHelper.show();
                break;
            case R.id.menu_action_Settings:
                showSettings();
                break;
            case R.id.menu_action_refresh_data:
                // The progress bar shown here is hidden again when getMainActivityResponse handles
                // any reply.
                progressBar.setVisibility(View.VISIBLE);
                GetDataFromServer();
                break;
            // Returning false lets unhandled items fall through to the default handling.
            default:
                return false;
        }
        return true;
    }

    /**
     * Shows the settings dialog, preselects each radio group from saved values, and on Save stores
     * them and applies them. A language change restarts the app; any other change re-applies
     * orientation and columns in place.
     */
    private void showSettings() {
        View settings = LayoutInflater.from(this).inflate(R.layout.settings, null);
        android.support.v7.app.AlertDialog.Builder dialogBuilder = new android.support.v7.app.AlertDialog.Builder(this, R.style.MyDialogTheme);
        dialogBuilder.setView(settings);

        final RadioGroup radioGroupCards = settings.findViewById(R.id.radioGroudCardNumers);
        final RadioGroup radioGroupOrientation = settings.findViewById(R.id.radioGroudOrientation);
        final RadioGroup radioGroupLang = settings.findViewById(R.id.radioGroudLanguages);
        final RadioGroup radioGroupEndOrder = settings.findViewById(R.id.radioGroudEndOrder);


        Button btnSave = settings.findViewById(R.id.btn_dialogSettings_Save);
        Button btnCancel = settings.findViewById(R.id.btn_dialogSettings_cancel);

        // Language children are matched by position: index 0 Arabic, 1 English, 2 Turkish, 3
        // French. Any unknown code selects English.
        String lang = SharedPreferenceHelper.getSharedPreferenceString(this, SharedPreferenceHelper.LANGUAGE_KEY, "en");
        int langid = 0;
        switch (lang) {
            case "ar":
                langid = radioGroupLang.getChildAt(0).getId();
                break;
            case "tr":
                langid = radioGroupLang.getChildAt(2).getId();
                break;
            case "en":
                langid = radioGroupLang.getChildAt(1).getId();
                break;
            case "fr":
                langid = radioGroupLang.getChildAt(3).getId();
                break;
            default:
                langid = radioGroupLang.getChildAt(1).getId();
                break;
        }

           // The saved values are used directly as child indexes. The card-number, orientation and
           // end-order groups must list their buttons in the same order as the CardNumbers and
           // ScreenOrientation constants and the 0/1 end-order type, or the wrong button is
           // checked or getChildAt returns null.
           int cardid = radioGroupCards.getChildAt(loadCardNum()).getId();
        int orientid = radioGroupOrientation.getChildAt(screenLayout).getId();
         int endOrderType = radioGroupEndOrder.getChildAt(loadEndOrderType()).getId();

        radioGroupCards.check(cardid);
        radioGroupOrientation.check(orientid);
        radioGroupLang.check(langid);
        radioGroupEndOrder.check(endOrderType);
        // Read after preselection, so Save can tell whether the user picked a different language.
        final int oldChecked = radioGroupLang.getCheckedRadioButtonId();

           // Not cancelable, so only the Save and Cancel buttons close the dialog.
           dialogBuilder.setCancelable(false);
         final android.support.v7.app.AlertDialog dialog = dialogBuilder.create();
        dialog.show();


        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int checkedOrientation = radioGroupOrientation.getCheckedRadioButtonId();
                // If neither orientation button is checked, orientation keeps its previous field
                // value, which is then saved.
                switch (checkedOrientation) {
                    case R.id.rdLandscape: {
                        orientation = ScreenOrientation.LANDSCAPE;
                        break;
                    }
                    case R.id.rdPortrait: {
                        Toast.makeText(MainActivity.this, "PORTAR",Toast.LENGTH_SHORT).show();
                        orientation = ScreenOrientation.PORTRAIT;
                        break;
                    }
                }

                int checkedEndOrder = radioGroupEndOrder.getCheckedRadioButtonId();
                // The end-order type is saved only when one of its two buttons is checked.
                switch (checkedEndOrder) {
                    case R.id.rdWithMsg: {
                        END_ORDER_TYPE = 0;
                        saveEndOrderType(END_ORDER_TYPE);
                        break;
                    }
                    case R.id.rdWithoutMsg: {
                        END_ORDER_TYPE = 1;
                        saveEndOrderType(END_ORDER_TYPE);

                        break;
                    }
                }

                  int checkedCards = radioGroupCards.getCheckedRadioButtonId();
                switch (checkedCards) {
                    case R.id.rdAuto: {
                        COLUMN_NUMBERS = CardNumbers.AUTO;
                        break;
                    }
                    case R.id.rdThreeCards: {
                        COLUMN_NUMBERS = CardNumbers.THREE_COLUMN;
                        break;
                    }
                    case R.id.rdTwoCards: {
                        COLUMN_NUMBERS = CardNumbers.TWO_COLUMN;
                        break;
                    }
                    case R.id.rdOneCard: {
                        COLUMN_NUMBERS = CardNumbers.ONE_COLUMN;
                        break;
                    }

                }
                // Card count and orientation are saved before the language check, so they persist
                // even when the app restarts below.
                saveCardNum(COLUMN_NUMBERS);
                save(orientation);

                   int checkedLang = radioGroupLang.getCheckedRadioButtonId();
                if (oldChecked!=checkedLang){
                    switch (checkedLang) {
                        case R.id.rdArabic: {
                            SharedPreferenceHelper.setSharedPreferenceString(MainActivity.this, SharedPreferenceHelper.LANGUAGE_KEY, SharedPreferenceHelper.AR_LANG);
                            break;
                        }
                        case R.id.rdEnglish: {
                            SharedPreferenceHelper.setSharedPreferenceString(MainActivity.this, SharedPreferenceHelper.LANGUAGE_KEY, SharedPreferenceHelper.EN_LANG);
                            break;
                        }
                        case R.id.rdFrench: {
                            SharedPreferenceHelper.setSharedPreferenceString(MainActivity.this, SharedPreferenceHelper.LANGUAGE_KEY, SharedPreferenceHelper.FR_LANG);
                            break;
                        }
                        case R.id.rdTurkish: {
                            SharedPreferenceHelper.setSharedPreferenceString(MainActivity.this, SharedPreferenceHelper.LANGUAGE_KEY, SharedPreferenceHelper.TUK_LANG);
                            break;
                        }
                    }
                    // restart the app so the new language is applied
                    Intent mStartActivity = new Intent(MainActivity.this, MainActivity.class);
                    // NEW_TASK with CLEAR_TASK removes the current task before the activity is
                    // started again. Exiting the process then forces the next onCreate to run
                    // changeLanguage from scratch.
                    mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                    MainActivity.this.startActivity(mStartActivity);
                    MainActivity.this.finish();
                    Runtime.getRuntime().exit(0);

                }else {
                    // Without a language change, the saved orientation is requested again and the
                    // grid is rebuilt with the new column setting.
                    loadScreenOrientation();
                    SetColumnNumber(COLUMN_NUMBERS);

                }

                dialog.cancel();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });

    }

    /**
     * Half the display height in pixels, passed to OrderAdapter; for example, a 1080-pixel-high
     * display gives 540.
     */
    private int getScreenHeight() {
        int height = 0;
        DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);

            height = metrics.heightPixels / 2;

        return height;
    }


    /**
     * Builds fifteen sample orders with fixed ids, item counts and timer values in milliseconds;
     * for example, 90000 is 90 seconds. It replaces the data field. Only the first order is
     * flagged to start its timer.
     */
    public List<OrderParsingClass> getData() {
        int orderId[] = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15};
        int itemsCount[] = {10, 9, 8, 7, 6, 5, 4, 10, 9, 8, 7, 6, 5, 4, 2};
        int timer[] = {90000, 20000, 30000, 40000, 50000, 60000, 70000, 80000, 90000, 100000, 110000, 120000, 130000, 140000, 150000};

        data = new ArrayList<>();
        for (int i = 0; i < orderId.length; i++) {
            OrderParsingClass orderParsingClass = new OrderParsingClass();
            if (i == 0) {
                orderParsingClass.setStartTimer(true);
            }

            orderParsingClass.orderId = orderId[i];
            orderParsingClass.itemsCount = itemsCount[i];
            orderParsingClass.setTimerCurrentValue(timer[i]);
            data.add(orderParsingClass);
        }
        return data;
    }

    /**
     * Builds seven sample items by pairing each name with the quantity at the same index; both
     * arrays must stay the same length.
     */
    public List<OrderItemParsingClass> getItemsData() {
        String itemsName[] = {"daniel kevin morris ryan hale daniel kevin morris ryan hale ", "Peter Lane Colby", "eee", "test", "aaa", "ff", "dd"};
        int itemsQuan[] = {10, 2, 3, 63, 6, 6, 7};

        List<OrderItemParsingClass> data = new ArrayList<>();
        for (int i = 0; i < itemsName.length; i++) {
            OrderItemParsingClass orderItemParsingClass = new OrderItemParsingClass();
            orderItemParsingClass.itemName = itemsName[i];
            orderItemParsingClass.itemQuantity = itemsQuan[i];
            data.add(orderItemParsingClass);
        }
        return data;
    }

    /**
     * Stored in this activity's own private preferences, under a key read back by
     * loadScreenOrientation.
     */
    private void save(int orientation) {
        SharedPreferences sharedPref = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt("screenOrientation", orientation);
        editor.apply();
    }

    /**
     * Stored next to the orientation in the activity's private preferences and read back by
     * loadCardNum.
     */
    private void saveCardNum(int cardNums) {
        SharedPreferences sharedPref = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt("cardNum", cardNums);
        editor.apply();
    }

    /**
     * Stored as a string through SharedPreferenceHelper rather than the activity preferences,
     * because loadEndOrderType reads it from there and parses it.
     */
    private void saveEndOrderType(int type) {
        SharedPreferenceHelper.setSharedPreferenceString(this, SharedPreferenceHelper.END_ORDER_TYPE, String.valueOf(type));

        }

      /**
       * Landscape is the default; any stored value other than PORTRAIT also requests landscape.
       */
      private void loadScreenOrientation() {
        SharedPreferences sharedPref = getPreferences(MODE_PRIVATE);
        screenLayout = sharedPref.getInt("screenOrientation", ScreenOrientation.LANDSCAPE);
        if (screenLayout == ScreenOrientation.PORTRAIT)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        else
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    private int loadCardNum() {
        SharedPreferences sharedPref = getPreferences(MODE_PRIVATE);
        return sharedPref.getInt("cardNum", COLUMN_NUMBERS);
    }

    /**
     * Also updates the static END_ORDER_TYPE as a side effect. A stored value that is not an
     * integer makes Integer.parseInt throw NumberFormatException.
     */
    private int loadEndOrderType() {
               String endOrderType = SharedPreferenceHelper.getSharedPreferenceString(MainActivity.this, SharedPreferenceHelper.END_ORDER_TYPE, "0");
        END_ORDER_TYPE = Integer.parseInt(endOrderType);

             return END_ORDER_TYPE;
    }


    /**
     * Rebuilds the order grid with a new adapter each time. When no orders have been loaded yet it
     * fetches instead; a successful reply calls this method again.
     */
    public void SetColumnNumber(int number) {
        if (data == null) {
            GetDataFromServer();
        } else {
            // 0 means the column count is derived from the card width
            if (number == CardNumbers.AUTO) {
                // AUTO measures the card instead of using a fixed count.
                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics metrics = new DisplayMetrics();
                display.getMetrics(metrics);

                ScreenHeight = metrics.heightPixels;
                ScreenWidth = metrics.widthPixels;
                final CardView cardview = findViewById(R.id.cardview);


                // Posting to the card view delays the measurement until layout has run, so
                // getWidth returns the laid-out width rather than 0.
                cardview.post(new Runnable() {
                    @Override
                    public void run() {

                        // Integer division gives how many cards fit side by side, capped at three.
                        // For example, 1920 / 600 gives 3; 1920 / 400 gives 4, which is capped to
                        // 3.
                        int width = ScreenWidth / cardview.getWidth();
                        if (width > CardNumbers.THREE_COLUMN) {
                            width = CardNumbers.THREE_COLUMN;
                        }
                        recyclerViewOrder = findViewById(R.id.rv_order);
                        recyclerViewOrder.setLayoutManager(new GridLayoutManager(MainActivity.this, width /*Column numbers*/));
                        recyclerViewOrder.setHasFixedSize(false);
                        recyclerViewOrder.setNestedScrollingEnabled(true);
                        orderAdapter = new OrderAdapter(MainActivity.this, data, getScreenHeight());
                        recyclerViewOrder.setAdapter(orderAdapter);
                        orderAdapter.notifyDataSetChanged();
                        // Only the AUTO path starts the countdown, and it does so for the first
                        // order from its current timer value.
                        startDownTimer(data.get(0).getTimerCurrentValue(), 0);

                        Log.e("start timer couunt", "" + start++);
                    }
                });

            } else {
                // In the fixed path the grid takes the static COLUMN_NUMBERS; the number argument
                // only chooses between the AUTO and fixed branches.
                recyclerViewOrder = findViewById(R.id.rv_order);
                recyclerViewOrder.setLayoutManager(new GridLayoutManager(this, COLUMN_NUMBERS /*Column numbers*/));
                recyclerViewOrder.setHasFixedSize(false);
                recyclerViewOrder.setNestedScrollingEnabled(true);
                orderAdapter = new OrderAdapter(this, data, getScreenHeight());
                recyclerViewOrder.setAdapter(orderAdapter);
                orderAdapter.notifyDataSetChanged();

            }
        }
    }

    /**
     * Counts finished countdowns for the log line in onFinish.
     */
    int count = 0;

    /**
     * Ticks once per second for durationMillis. Each tick writes the remaining milliseconds into
     * the order at position and redraws the adapter. When the countdown ends, the order switches
     * to counting up through startUpTimer.
     */
    void startDownTimer(final long durationMillis, final int position) {

        // Ticks once per second. Only the order at position is updated, and the whole adapter is
        // refreshed on each tick. A countdown started before is stopped first.
        if (countDownTimer != null)
            countDownTimer.cancel();
        countDownTimer = new CountDownTimer(durationMillis, 1000) {

            public void onTick(long millisUntilFinished) {
                // The list is looked up at tick time, so after a refresh the tick writes to
                // whatever order now sits at position.
                if (data != null && data.size() > 0) {
                    data.get(position).setTimerCurrentValue(millisUntilFinished);
                    orderAdapter.notifyDataSetChanged();
                }
            }

            public void onFinish() {
                countDownTimer.cancel();

                // Counting up starts from 0 seconds.
                startUpTimer(0, position);

                Log.e("first time", "" + count++);
            }
        }.start();
    }


    // counts the order's time upwards once its countdown has finished
    private void startUpTimer(final long CurrentStartTime, final int position) {
        // The base is reset to now, and the order is marked as no longer descending so it is
        // treated as counting up.
        if (data != null && data.size() > 0) {
            chronometer.setBase(SystemClock.elapsedRealtime());
            Log.e("CurrentStartTime", "" + CurrentStartTime);
            data.get(position).setTimerDescending(false);
        }
        chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chrono) {
                if (data != null && data.size() > 0) {
                    // Whole seconds since the base, plus CurrentStartTime, which is treated as
                    // seconds here.
                    long iTime = ((SystemClock.elapsedRealtime() + (CurrentStartTime * 1000) - chrono.getBase()) / 1000);
                    int seconds = (int) iTime % 60;
                    int minutes = ((int) (iTime / 60)) % 60;
                    // The time is split into hours, minutes and seconds and rebuilt in
                    // milliseconds, with hours wrapped at 24. For example, 3725 s gives 1 h 2 min
                    // 5 s, or 3,725,000 ms. After 90000 s the hours become 25 % 24 = 1, so the
                    // value drops to 3,600,000 ms.
                    int hours = (int) (iTime / 3600 % 24);
                    int secondsToMill = 1000 * seconds;
                    int minutesToMill = (minutes * 1000 * 60);
                    int hoursToMill = (hours * 1000 * 60 * 60);
                    long longTime = hoursToMill + minutesToMill + secondsToMill;
                    Log.e("LongTime", "" + longTime);

                    data.get(position).setTimerCurrentValue(longTime);
                    orderAdapter.notifyDataSetChanged();
                }
            }
        });
        chronometer.start();
        // Redraws once right away so the order's new direction shows before the first tick.
        orderAdapter.notifyDataSetChanged();
    }


    /**
     * Formats milliseconds as HH:MM:SS using FORMAT. Hours are not wrapped, and minutes and
     * seconds are the remainders after whole hours and minutes. For example, 3,725,000 ms gives
     * "01:02:05".
     */
    private String GetTimeStringFormat(long millis) {

        return String.format(FORMAT,

                TimeUnit.MILLISECONDS.toHours(millis),

                TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)),

                TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));
    }

    /**
     * Turns a finished-order event into an END_FULL_ORDER request carrying the event's value. The
     * reply is handled in getMainActivityResponse, which fetches the orders again on success.
     */
    @Subscribe
    public void getAddFoodDoneValueEvent(AddFoodDoneEvent event) {
        AddFoodDonePost addFoodDonePost = new AddFoodDonePost();
        addFoodDonePost.setValue(event.getmValue());
        RequestObject requestObject = new RequestObject();
        requestObject.setRequestCode(ServerRequestManager.END_FULL_ORDER_REQUEST_CODE);
        requestObject.setOrderJsonData(addFoodDonePost);
        SendRequestsToServer(requestObject);

    }

    @Subscribe
    public void getMainActivityResponse(MainActivityEvent event) {
        // Any reply hides the progress bar shown by the manual refresh.
        progressBar.setVisibility(View.GONE);

        switch (event.getRequestCode()) {

            case ServerRequestManager.GET_GROUP_ORDERS_REQUEST_CODE: {
                progressBar.setVisibility(View.GONE);
                if (CheckResponse(event.getResponseObject())) {
                    List<MultipleObjectHeader> multipleObjectHeaderList = event.getResponseObject().getMultipleObjectHeaderList();
                    if (multipleObjectHeaderList != null && multipleObjectHeaderList.size() > 0) {
                        // The first order's id, serial, timer value and direction are copied
                        // before data.clear(), because clearing would otherwise lose them before
                        // the new list can be matched against them.
                        OrderParsingClass oldFirstOrderParsingClass = new OrderParsingClass();
                        if (data != null && data.size() > 0) {
                            oldFirstOrderParsingClass.setOrderId(data.get(0).getOrderId());
                            oldFirstOrderParsingClass.setOrderSerial(data.get(0).getOrderSerial());
                            oldFirstOrderParsingClass.setTimerCurrentValue(data.get(0).getTimerCurrentValue());
                            oldFirstOrderParsingClass.setTimerDescending(data.get(0).getTimerDescending());
                            // Clearing reuses the list instance the adapter and the timers already
                            // hold; a new list is created only on the first load.
                            data.clear();
                            if (orderAdapter != null)
                                orderAdapter.notifyDataSetChanged();
                        } else {
                            data = new ArrayList<>();
                        }


                        Boolean orderSerialHasBeenFound = false;
                        for (int i = 0; i < multipleObjectHeaderList.size(); i++) {
                            OrderParsingClass orderParsingClass = new OrderParsingClass();
                            orderParsingClass.setOrderId(multipleObjectHeaderList.get(i).getOrderNumber());
                            orderParsingClass.setOrderSerial(multipleObjectHeaderList.get(i).getOrderSerial());
                            orderParsingClass.setItemsCount(multipleObjectHeaderList.get(i).getItemCount());
                            orderParsingClass.setOrderType(multipleObjectHeaderList.get(i).getOrderType());
                            // The server's maximum time is a string of minutes converted to
                            // milliseconds; for example, "15" gives 15 × 60,000 = 900,000 ms. A
                            // non-numeric value makes Long.parseLong throw.
                            long orderTimer = Long.parseLong(multipleObjectHeaderList.get(i).getMaxTime()) * 1000 * 60;
                            orderParsingClass.setTimerCurrentValue(orderTimer);
                            orderParsingClass.setOrderType(multipleObjectHeaderList.get(i).getOrderType());
                            orderParsingClass.setOrderTypeName(multipleObjectHeaderList.get(i).getOrderTypeName());
                            orderParsingClass.setmListOfOrderItem(multipleObjectHeaderList.get(i).getmOrderDetails());

                            // Only the first order of the reply is flagged to run its timer, and
                            // its serial is remembered.
                            if (i == 0) {
                                orderParsingClass.setStartTimer(true);
                                CurrentOrderSerial = orderParsingClass.getOrderSerial();
                            } else {
                                orderParsingClass.setStartTimer(false);
                            }

                            // keep the running timer of the order that was shown first before the refresh
                            if (oldFirstOrderParsingClass.getOrderSerial() != null && !oldFirstOrderParsingClass.getOrderSerial().equalsIgnoreCase("") && oldFirstOrderParsingClass.getOrderSerial().equalsIgnoreCase(orderParsingClass.getOrderSerial())) {
                                orderParsingClass.setTimerCurrentValue(oldFirstOrderParsingClass.getTimerCurrentValue());
                                orderParsingClass.setTimerDescending(oldFirstOrderParsingClass.getTimerDescending());
                                orderSerialHasBeenFound = true;
                            }


                            data.add(orderParsingClass);
                        }
                        // When the previous first order is gone and the new first order is not
                        // counting down, the chronometer restarts from zero.
                        if (!orderSerialHasBeenFound) {
                            if (!data.get(0).getTimerDescending()) {
                                chronometer.setBase(SystemClock.elapsedRealtime());
                                chronometer.start();
                            }
                        }
                        cardNums = loadCardNum();
                        // The saved card count is reloaded so the grid is rebuilt with the current
                        // preference.
                        SetColumnNumber(cardNums);
                    } else if (data != null) {
                        data.clear();
                        orderAdapter.notifyDataSetChanged();

                    }
                } else {
                    if (event.getResponseObject() != null) {

                        if (event.getResponseObject().getResult() != null) {


                            // Error number 1 clears any shown orders silently. The error message
                            // appears only when nothing was displayed. A response without a result
                            // shows nothing.
                            if (event.getResponseObject().getResult().getErrorNumber() == 1) {
                                if (data != null && data.size() > 0) {
                                    data.clear();
                                    orderAdapter.notifyDataSetChanged();
                                } else {
                                    Toast.makeText(this, getErrorMessage(event.getResponseObject(), ServerRequestManager.GET_GROUP_ORDERS_REQUEST_CODE, this), Toast.LENGTH_SHORT).show();
                                }

                            } else {

                                Toast.makeText(this, getErrorMessage(event.getResponseObject(), ServerRequestManager.GET_GROUP_ORDERS_REQUEST_CODE, this), Toast.LENGTH_SHORT).show();

                            }
                        }


                    } else {
                        Toast.makeText(this, "Error in server, contact admin ", Toast.LENGTH_SHORT).show();
                    }

                }

            }
            break;
            case ServerRequestManager.END_FULL_ORDER_REQUEST_CODE: {
                // On success the order list is fetched again so the ended order disappears. On
                // failure the server's message is shown, or a generic error text when the result
                // is missing.
                HideProgress();
                if (CheckResponse(event.getResponseObject())) {
                    GetDataFromServer();
                } else {
                    HideProgress();
                    if (event.getResponseObject() != null) {
                        Toast.makeText(this, event.getResponseObject().getResult() == null ? getString(R.string.error_occured)
                                : event.getResponseObject().getResult().getErrorMessage(), Toast.LENGTH_LONG).show();
                    }
                }

            }
            break;
        }
    }

    /**
     * Linear scan of the shown orders by id, stopping at the first match. data must already be
     * non-null.
     */
    private boolean checkDuplicateOrder(int orderId) {
        Boolean isDuplicateOrder = false;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getOrderId() == orderId) {
                isDuplicateOrder = true;
                break;
            }
        }
        return isDuplicateOrder;
    }

    /**
     * Unregistering from EventBus and cancelling the polling timer and the countdown stops
     * callbacks and fetches that would otherwise reach this finished activity.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        timer.cancel();
        if (countDownTimer != null)
            countDownTimer.cancel();

        super.onDestroy();
    }

    /**
     * Receives the event posted by each polling tick and requests the order list.
     */
    @Subscribe
    public void RefreshOrdersEvent(RefeshOrderEvents event) {
        GetDataFromServer();
    }

}
