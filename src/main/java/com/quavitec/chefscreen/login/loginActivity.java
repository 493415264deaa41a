/*
 * Login screen that compares the typed computer name and password, ignoring case, with the
 * ServerUrl record read from realm in onCreate, and opens MainActivity when both match. When no
 * record is stored, or one fixed password value is typed, the server settings dialog opens
 * instead. FieldsValidation fills the ComputerName and Password fields and marks the first failing
 * input. getLoginResponse is an EventBus subscriber. It reuses ComputerName when it saves a
 * successful login response as the user, then closes this screen.
 */
package com.quavitec.chefscreen.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.quavitec.chefscreen.DataBase.ServerUrl;
import com.quavitec.chefscreen.EventBusObjects.LoginActivityEvent;
import com.quavitec.chefscreen.Orders.MainActivity;
import com.quavitec.chefscreen.R;
import com.quavitec.chefscreen.ServerConnection.ResponseObject;
import com.quavitec.chefscreen.ServerConnection.ServerRequestManager;
import com.quavitec.chefscreen.Utilities.BaseActivity;
import com.quavitec.chefscreen.Utilities.DatabaseHelper;
import com.quavitec.chefscreen.Utilities.DialogHelper;

import org.greenrobot.eventbus.Subscribe;

public class loginActivity extends BaseActivity {

    EditText mEditComputerName, mEditPassword;
    Button mBtnLogin;
    boolean isSavedLogin;
    public ServerUrl mServerUrl;
    String ComputerName, Password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        DefineViews();
        SetOnClickListener();
        // A null result means no server settings are saved, so the settings dialog opens.
        // Otherwise the saved computer name is prefilled and focus moves to the password field.
        mServerUrl = DatabaseHelper.getServerUrl(realm);
        if (mServerUrl == null) {
            DialogHelper dialogHelper = new DialogHelper(loginActivity.this);
            dialogHelper.setServerUrlSettingsDialog(realm);
            dialogHelper.show();
        } else {
            mEditComputerName.setText(mServerUrl.getmComputerName());
            mEditPassword.requestFocus();
        }

    }

    /*Process to set on click Listener */

    private void SetOnClickListener() {
        mBtnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mEditPassword.getText().toString().equalsIgnoreCase("seting123")) {
                    DialogHelper dialogHelper = new DialogHelper(loginActivity.this);
                    dialogHelper.setServerUrlSettingsDialog(realm);
                    dialogHelper.show();
                } else {
                    // FieldsValidation runs first so that its null check on mServerUrl ends the &&
                    // chain before getPassword or getmComputerName is called. Comparisons ignore
                    // case, so "Kitchen" and "KITCHEN" both pass.
                    if ((FieldsValidation() && (mServerUrl.getPassword()
                            .equalsIgnoreCase(mEditPassword.getText().toString()))) && (mServerUrl.getmComputerName().
                            equalsIgnoreCase(mEditComputerName.getText().toString()))) {
                        Intent MainIntent = new Intent(loginActivity.this, MainActivity.class);
                        // Unlike the response path below, this path does not call finish, so the
                        // login screen stays on the back stack.
                        startActivity(MainIntent);
                    }
                }
            }
        });

    }

    /*Process to define View and Event*/

    private void DefineViews() {
        mEditComputerName = findViewById(R.id.edComputerName);
        mEditPassword = findViewById(R.id.edUserPass);
        mBtnLogin = findViewById(R.id.btLogin);
    }

    /*Process to Check Validation For Edittext*/

    private boolean FieldsValidation() {


        ComputerName = mEditComputerName.getText().toString();
        Password = mEditPassword.getText().toString();

        // Checks run in this order and return at the first failure, so only one field shows an
        // error at a time. A name made only of spaces counts as empty.
        if (ComputerName.trim().length() == 0) {
            mEditComputerName.setError("Please enter Computer Name");
            mEditComputerName.requestFocus();
            return false;
        }
        // The null test comes before mServerUrl is dereferenced, so missing settings are reported
        // as an incorrect name rather than throwing.
        if (mServerUrl == null || !(mServerUrl.getmComputerName().equalsIgnoreCase(mEditComputerName.getText().toString()))) {
            mEditComputerName.setError("Incorrect Computer Name");
            mEditComputerName.requestFocus();
            return false;
        }
        if (Password.trim().length() == 0) {
            mEditPassword.setError("Please enter password");
            mEditPassword.requestFocus();
            return false;
        }

        if (!(mEditPassword.getText().toString().equalsIgnoreCase(mServerUrl.getPassword()))) {
            mEditPassword.setError("Incorrect Password password");
            mEditPassword.requestFocus();
            return false;
        }
        return true;
    }

    /*Process to get Login Response from api*/
    @Subscribe
    public void getLoginResponse(LoginActivityEvent loginActivityEvent) {

        // Only events with LOGIN_REQUEST_CODE are handled. The progress indicator is hidden before
        // the response is checked, so it clears on both success and failure.
        if (loginActivityEvent.getRequestCode() == ServerRequestManager.LOGIN_REQUEST_CODE) {
            HideProgress();
            if (CheckResponse(loginActivityEvent.getResponseObject())) {
                ResponseObject mResponse = loginActivityEvent.getResponseObject();
                // ComputerName holds the text captured by the last FieldsValidation call, not the
                // current contents of the field.
                mResponse.setComputerName(ComputerName);
                DatabaseHelper.SaveUser(realm, mResponse);
                startActivity(new Intent(this, MainActivity.class));
                finish();
            } else {
                Toast.makeText(this, getErrorMessage(loginActivityEvent.getResponseObject(),
                        ServerRequestManager.LOGIN_REQUEST_CODE, this), Toast.LENGTH_SHORT).show();
            }

        }
    }
}
