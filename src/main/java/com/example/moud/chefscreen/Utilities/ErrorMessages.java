/*
 * Turns a server Result into text for the user, chosen by its error number, with one variant each
 * for the login, general and group-order screens.
 */
package com.example.moud.chefscreen.Utilities;

import android.content.Context;

import com.example.moud.chefscreen.R;
import com.example.moud.chefscreen.ServerConnection.Result;

public class ErrorMessages {

    /**
     * Code 1 gives the customer-specific no-data text, and codes 10 and 100 pass the server's own
     * message through. Any other code, e.g. 7, falls back to the generic error string.
     */
    public static String getLoginMessage(Context c, Result result) {
        switch (result.getErrorNumber()) {
            case 1:
                return c.getString(R.string.no_data_for_customer);
            case 10:
                return result.getErrorMessage();
            case 100:
                return result.getErrorMessage();
            default:
                return c.getString(R.string.error_occured);
        }
    }


    /**
     * Maps codes as the login variant does, except that code 1 gives the general no-data text.
     */
    public static String getDefaultMessage(Context c, Result result) {
        switch (result.getErrorNumber()) {
            case 1:
                return c.getString(R.string.no_data_found);
            case 10:
                return result.getErrorMessage();
            case 100:
                return result.getErrorMessage();
            default:
                return c.getString(R.string.error_occured);
        }
    }

    /**
     * Maps codes exactly as getDefaultMessage does.
     */
    public static String getGroupOrderMessage(Context c, Result result) {
        switch (result.getErrorNumber()) {
            case 1:
                return c.getString(R.string.no_data_found);
            case 10:
                return result.getErrorMessage();
            case 100:
                return result.getErrorMessage();
            default:
                return c.getString(R.string.error_occured);
        }
    }

}
