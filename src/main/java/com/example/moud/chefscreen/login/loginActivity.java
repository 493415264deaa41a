/*
 * Runs the login screen, which checks a computer name and password against server settings stored
 * in Realm and opens MainActivity when both match. onCreate loads the stored settings once, and
 * the button listener and FieldsValidation compare the typed values against them. If no settings
 * are stored, a settings dialog opens instead. getLoginResponse is an EventBus subscriber that
 * handles the result of a server login request: it saves the user and opens MainActivity.
 */
package com.example.moud.chefscreen.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.example.moud.chefscreen.DataBase.ServerUrl;
import com.example.moud.chefscreen.EventBusObjects.LoginActivityEvent;
import com.example.moud.chefscreen.Orders.MainActivity;
import com.example.moud.chefscreen.R;
import com.example.moud.chefscreen.ServerConnection.ResponseObject;
import com.example.moud.chefscreen.ServerConnection.ServerRequestManager;
import com.example.moud.chefscreen.Utilities.BaseActivity;
import com.example.moud.chefscreen.Utilities.DatabaseHelper;
import com.example.moud.chefscreen.Utilities.DialogHelper;

import org.greenrobot.eventbus.Subscribe;

public class loginActivity extends BaseActivity {

    Button mBtnLogin ;
    EditText mEditComputerName , mEditPassword;
    /**
     * Assigned only in onCreate. While it stays null, validation stops at the computer-name check.
     */
    public ServerUrl mServerUrl ;
    /**
     * Captured by FieldsValidation and reused by getLoginResponse when saving the user.
     */
    String ComputerName,Password;
    boolean isSavedLogin ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);


        DefineViews();
        SetOnClickListener();
        mServerUrl = DatabaseHelper.getServerUrl(realm);
        // No stored settings, so the settings dialog is shown before any login is possible.
        if (mServerUrl==null){
            DialogHelper helper =new DialogHelper(this);
            helper.setServerUrlSettingsDialog(realm);
            helper.show();
        }else {
            // Pre-fills the stored computer name so the user only has to type the password.
            mEditComputerName.setText(mServerUrl.getmComputerName());
            mEditPassword.requestFocus();
        }


    }

    private void SetOnClickListener() {
        mBtnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // A special password opens the server settings dialog instead of logging in
                if (mEditPassword.getText().toString().equalsIgnoreCase("seting123")) {
                    DialogHelper helper = new DialogHelper(loginActivity.this);
                    helper.setServerUrlSettingsDialog(realm);
                    helper.show();
                }
                else if (FieldsValidation()) {
                    // Both comparisons ignore case. For example, typing "KITCHEN1" matches a
                    // stored "kitchen1".
                    if (mServerUrl.getPassword().equalsIgnoreCase(mEditPassword.getText().toString()) && mServerUrl.getmComputerName().equalsIgnoreCase(mEditComputerName.getText().toString())) {
                        final Intent intent = new Intent(loginActivity.this, MainActivity.class);
                        startActivity(intent);
                    } }}
        });
    }

    private void DefineViews(){
        mEditComputerName= findViewById(R.id.edComputerName);
        mEditPassword= findViewById(R.id.edUserPass);
        mBtnLogin= findViewById(R.id.btLogin);

    }
    /**
     * Checks run in a fixed order: empty name, wrong name, empty password, wrong password. The
     * first failure puts an error on its field, moves focus there and returns false, so only one
     * error shows at a time.
     */
    private boolean FieldsValidation(){

        ComputerName = mEditComputerName.getText().toString();
        Password = mEditPassword.getText().toString();



        if (ComputerName.trim().length() == 0) {
            mEditComputerName.setError("Please enter Computer Name");
            mEditComputerName.requestFocus();
            return false;


        } else if (mServerUrl == null || !mServerUrl.getmComputerName().equalsIgnoreCase(mEditComputerName.getText().toString())) {
            mEditComputerName.setError("Incorrect Computer Name");
            mEditComputerName.requestFocus();
            return false;

        } else if (Password.trim().length() == 0) {
            mEditPassword.setError("Please enter password");
            mEditPassword.requestFocus();
            return false;

        } else if (!mEditPassword.getText().toString().equalsIgnoreCase(mServerUrl.getPassword())) {
            mEditPassword.setError("Incorrect Password password");
            mEditPassword.requestFocus();
            return false;

        } else
            return true;

    }
    @Subscribe
    public void getLoginResponse(LoginActivityEvent event){
        // The subscriber receives every LoginActivityEvent, so events with other request codes are
        // ignored.
        if(event.getRequestCode() == ServerRequestManager.LOGIN_REQUEST_CODE) {
            HideProgress();
            if (CheckResponse(event.getResponseObject())) {

                ResponseObject userinfo = event.getResponseObject();
                // Attaches the computer name captured at validation time, because the response
                // object does not carry it.
                userinfo.setComputerName(ComputerName);
                DatabaseHelper.SaveUser(realm, userinfo);
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                // Finishing removes the login screen from the back stack.
                finish();


            } else {
                Toast.makeText(this, getErrorMessage(event.getResponseObject(), ServerRequestManager.LOGIN_REQUEST_CODE, this ), Toast.LENGTH_SHORT).show();
            }

        }
    }

}
