/*
 * Builds the settings dialog where the server address, computer name, year, branch and activity
 * numbers are entered and saved to Realm. The dialog fills its fields from the stored ServerUrl
 * row and keeps the form hidden until the admin password is entered. On save it validates every
 * field and writes the row, then restarts the app after one second so every screen and request
 * reads the new values. setServerUrlSettingsDialog must be called before show(), because it sets
 * the window feature and the content view.
 */
package com.example.moud.chefscreen.Utilities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.CardView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.example.moud.chefscreen.DataBase.ServerUrl;
import com.example.moud.chefscreen.Orders.MainActivity;
import com.example.moud.chefscreen.R;

import io.realm.Realm;

public class DialogHelper extends Dialog {


    /**
     * These references are set in setServerUrlSettingsDialog, so ValidateFields works only after
     * that method has run.
     */
    EditText mServerUrl, mComputerName, mYearNo, mBranchNo, mActiveNo,mAdminPassword;
    /**
     * Kept as an Activity so the restart can finish it and so string resources can be read from
     * it.
     */
    Activity context;
    CardView cvSettings,cvPass;

    public DialogHelper(Activity context) {

        super(context);
        this.context = context;
    }

    public DialogHelper(Activity context, int themeResId) {

        super(context, themeResId);
        this.context = context;
    }


    private void SetFullWidth() {
        setCancelable(false);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Starts from the window's current attributes so that only width, height and gravity
        // change; width matches the parent and height follows the content.
        layoutParams.copyFrom(this.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        this.getWindow().setAttributes(layoutParams);
    }

    //****************************** Setings Dialog**************************************************
    public void setServerUrlSettingsDialog(final Realm realm) {

        // Must come before setContentView; Android rejects window features requested after content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_settings_layout);

        // Runs after setContentView so the window already holds the dialog's layout.
        SetFullWidth();

        //getting reference
        mServerUrl = findViewById(R.id.edSettingsServerURL);
        mComputerName = findViewById(R.id.edSettingstxtComputerName);
        mYearNo = findViewById(R.id.edSettingsYearNo);
        mBranchNo = findViewById(R.id.edSettingsBranchNo);
        mActiveNo = findViewById(R.id.edSettingsActivityNum);
        mAdminPassword = findViewById(R.id.edAdminPass);
        cvPass = findViewById(R.id.cvPassword);
        cvSettings = findViewById(R.id.cvSettings);


        //set Data to it
        mServerUrl.setText(DatabaseHelper.getServerUrl(realm) == null ? "" : DatabaseHelper.getServerUrl(realm).getmServerurl());
        // Each field reads the stored row again; with nothing saved yet, every field starts empty.
        mComputerName.setText(DatabaseHelper.getServerUrl(realm) == null ? "" : DatabaseHelper.getServerUrl(realm).getmComputerName());
        mYearNo.setText(DatabaseHelper.getServerUrl(realm) == null ? "" : DatabaseHelper.getServerUrl(realm).getmYearNo());
        mBranchNo.setText(DatabaseHelper.getServerUrl(realm) == null ? "" : DatabaseHelper.getServerUrl(realm).getmBranchNo());
        mActiveNo.setText(DatabaseHelper.getServerUrl(realm) == null ? "" : DatabaseHelper.getServerUrl(realm).getmActivityNo());

        //getting refrences
        Button save = findViewById(R.id.btn_dialogSettings_Save);
        Button Settings = findViewById(R.id.btn_dialogShowSettings);
        TextView Version = findViewById(R.id.tvVersion);
        // Appends a fixed build suffix after whatever version text the layout defines.
        Version.setText(Version.getText().toString() + "_" + "08.04.2014");

        Settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The trimmed entry is compared ignoring case. A match swaps the password card for
                // the settings card; anything else keeps or returns to the password card.
                if(mAdminPassword.getText().toString().trim().equalsIgnoreCase("<ADMIN_PASSWORD>"))
                {
                    cvPass.setVisibility(View.GONE);
                    cvSettings.setVisibility(View.VISIBLE);
                }
                else{
                    cvPass.setVisibility(View.VISIBLE);
                    cvSettings.setVisibility(View.GONE);
                }
            }
        });

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //***************************Save Your data and Restart The app to refresh data**********************

                DatabaseHelper.OpenConnection(context);
                // Nothing is saved unless every field passes; the first empty field shows an error
                // and takes focus.
                if (ValidateFields()) // test if feilds contain data or not
                {
                    ServerUrl serverUrl = new ServerUrl();
                    serverUrl.setmServerurl(mServerUrl.getText().toString().trim());
                    serverUrl.setmComputerName(mComputerName.getText().toString().trim());
                    serverUrl.setmYearNo(mYearNo.getText().toString().trim());
                    serverUrl.setmBranchNo(mBranchNo.getText().toString().trim());
                    serverUrl.setmActivityNo(mActiveNo.getText().toString().trim());

                    // Writes through the Realm passed in by the caller, which must still be open
                    // or the write is skipped silently.
                    DatabaseHelper.setServerUrl(realm, serverUrl);

                    //Restart the app so the new settings are loaded
                    DialogHelper.this.dismiss();
                    // Bound to the main thread's looper because the click runs there; the
                    // one-second delay lets the dialog close before the restart.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent mStartActivity = new Intent(getContext(), MainActivity.class);
                            // NEW_TASK with CLEAR_TASK drops the old back stack so MainActivity
                            // starts alone; CLEAR_TASK has no effect without NEW_TASK.
                            mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            getContext().startActivity(mStartActivity);
                            context.finish();
                            // Ends the whole process, so nothing held in memory carries over and
                            // the settings are read afresh on the next launch.
                            Runtime.getRuntime().exit(0);
                        }
                    }, 1000);


                }


            }
        });
    }


    //***************************************Validate Form Feilds****************************************
    private boolean ValidateFields() {

        // Only the server field is trimmed before this check. A value of spaces fails here but
        // passes in the other fields, which are then saved trimmed to empty.
        if (mServerUrl.getText().toString().trim().length() == 0)//lenght is zoro
        {   // set error and focus it
            mServerUrl.setError(context.getString(R.string.msg_wrn_enter_server));
            mServerUrl.requestFocus();
            return false;
        }
        if (mComputerName.getText().toString().length() == 0) {
            mComputerName.setError(context.getString(R.string.msg_wrn_enter_comp_name));
            mComputerName.requestFocus();
            return false;
        }
        if (mYearNo.getText().toString().length() == 0) {
            mYearNo.setError(context.getString(R.string.msg_err_entr_year));
            mYearNo.requestFocus();
            return false;
        }
        if (mBranchNo.getText().toString().length() == 0) {
            mBranchNo.setError(context.getString(R.string.msg_wrn_brnch_no));
            mBranchNo.requestFocus();
            return false;
        }
        if (mActiveNo.getText().toString().length() == 0) {
            mActiveNo.setError(context.getString(R.string.msg_wrn_activ_no));
            mActiveNo.requestFocus();
            return false;
        }

        return true;
    }
}
