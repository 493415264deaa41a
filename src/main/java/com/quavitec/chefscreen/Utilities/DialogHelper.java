/*
 * Dialog for viewing and changing the stored server settings, locked behind an admin password.
 * setServerUrlSettingsDialog builds the layout, fills the fields from the stored ServerUrl and
 * wires two buttons. One button reveals the settings card when the password matches. The other
 * validates the fields, writes them to Realm and restarts the app so every activity reloads them
 * in onCreate. setServerUrlSettingsDialog must be called before show(), since it sets the content
 * view.
 */
package com.quavitec.chefscreen.Utilities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.CardView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.quavitec.chefscreen.DataBase.ServerUrl;
import com.quavitec.chefscreen.Orders.MainActivity;
import com.quavitec.chefscreen.R;

import io.realm.Realm;

public class DialogHelper extends Dialog {
    /**
     * The activity that owns the dialog; used for strings and finished during the restart.
     */
    Activity context;
    EditText mYearNo, mBranchNo, mActiveNo, mServerUrl, mComputerName, mAdminPassword;
    CardView cvSettings, cvPass;

    /**
     * resource is passed to Dialog as its theme.
     */
    public DialogHelper(Activity context, int resource) {
        super(context, resource);
        this.context = context;
    }

    public DialogHelper(Activity context) {
        super(context);
        this.context = context;
    }

    /**
     * Stretches the window to full width, wraps its height and centres it on screen.
     */
    private void SetFullWidth() {
        setCancelable(false);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(getWindow().getAttributes());
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
    }

    public void setServerUrlSettingsDialog(final Realm realm) {
        // The no-title feature has to be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_settings_layout);
        SetFullWidth();
        mServerUrl = findViewById(R.id.edSettingsServerURL);
        mComputerName = findViewById(R.id.edSettingstxtComputerName);
        mYearNo = findViewById(R.id.edSettingsYearNo);
        mBranchNo = findViewById(R.id.edSettingsBranchNo);
        mActiveNo = findViewById(R.id.edSettingsActivityNum);

        mAdminPassword = findViewById(R.id.edAdminPass);

        cvPass = findViewById(R.id.cvPassword);
        cvSettings = findViewById(R.id.cvSettings);
        // Each field is left empty when no settings are stored.
        mServerUrl.setText(DatabaseHelper.getServerUrl(realm) == null ? "" : DatabaseHelper.getServerUrl(realm).getmServerurl());
        mComputerName.setText(DatabaseHelper.getServerUrl(realm) == null ? "" : DatabaseHelper.getServerUrl(realm).getmComputerName());
        mYearNo.setText(DatabaseHelper.getServerUrl(realm) == null ? "" : DatabaseHelper.getServerUrl(realm).getmYearNo());
        mBranchNo.setText(DatabaseHelper.getServerUrl(realm) == null ? "" : DatabaseHelper.getServerUrl(realm).getmBranchNo());
        mActiveNo.setText(DatabaseHelper.getServerUrl(realm) == null ? "" : DatabaseHelper.getServerUrl(realm).getmActivityNo());
        Button btnSave = findViewById(R.id.btn_dialogSettings_Save);
        final Button btnShow = findViewById(R.id.btn_dialogShowSettings);
        TextView tvVersion = findViewById(R.id.tvVersion);
        tvVersion.setText(tvVersion.getText().toString() + "_25.12.2019");
        btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed entry is compared case-insensitively against a fixed string. A match
                // hides the password card and shows the settings card; any other entry keeps the
                // settings hidden.
                String pass = mAdminPassword.getText().toString().trim();
                if (pass.equalsIgnoreCase("seting123")) {
                    cvPass.setVisibility(View.GONE);
                    cvSettings.setVisibility(View.VISIBLE);
                } else {
                    cvPass.setVisibility(View.VISIBLE);
                    cvSettings.setVisibility(View.GONE);
                }
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatabaseHelper.OpenConnection(context);
                if (ValidateFields()) {
                    ServerUrl serverUrl = new ServerUrl();
                    serverUrl.setmServerurl(mServerUrl.getText().toString().trim());
                    serverUrl.setmComputerName(mComputerName.getText().toString().trim());
                    // The year is stored as a fixed value; the year field is shown but not read
                    // here.
                    serverUrl.setmYearNo("-1_220");
                    serverUrl.setmBranchNo(mBranchNo.getText().toString().trim());
                    serverUrl.setmActivityNo(mActiveNo.getText().toString().trim());
                    // Writes through the Realm passed in, replacing the stored settings row.
                    DatabaseHelper.setServerUrl(realm, serverUrl);
                    dismiss();
                    // After a one-second delay this starts MainActivity in a fresh task that
                    // clears the old one, finishes the owning activity and ends the process. The
                    // next launch then reads the new settings from Realm.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Restart the app so the new server settings take effect
                            Intent mStartActivity = new Intent(getContext(), MainActivity.class);
                            mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            getContext().startActivity(mStartActivity);
                            context.finish();
                            Runtime.getRuntime().exit(0);
                        }
                    }, 1000);
                }
            }
        });
    }

    /**
     * Checks server URL, computer name, branch and activity number in that order, and stops at the
     * first empty one by marking it with an error and focusing it. Example: with both server URL
     * and branch empty, only server URL is flagged. Only the server URL is trimmed before its
     * check.
     */
    private boolean ValidateFields() {
        boolean isValid = true;
        if (mServerUrl.getText().toString().trim().length() == 0) {
            mServerUrl.setError(context.getString(R.string.msg_wrn_enter_server));
            mServerUrl.requestFocus();
            isValid = false;
        } else if (mComputerName.getText().toString().length() == 0) {
            mComputerName.setError(context.getString(R.string.msg_wrn_enter_comp_name));
            mComputerName.requestFocus();
            isValid = false;
        } else if (mBranchNo.getText().toString().length() == 0) {
            mBranchNo.setError(context.getString(R.string.msg_wrn_brnch_no));
            mBranchNo.requestFocus();
            isValid = false;
        } else if (mActiveNo.getText().toString().length() == 0) {
            mActiveNo.setError(context.getString(R.string.msg_wrn_activ_no));
            mActiveNo.requestFocus();
            isValid = false;
        }
        return isValid;
    }
}
