/*
 * Maps a server Result error number to the text shown to the user for each request type. Error 1
 * gives a fixed no-data string, errors 10 and 100 pass through the server's own message, and any
 * other number gives the generic error string. The three methods differ only in the string used
 * for error 1.
 */
package com.quavitec.chefscreen.Utilities;

import android.content.Context;

import com.quavitec.chefscreen.R;
import com.quavitec.chefscreen.ServerConnection.Result;

public class ErrorMessages {
    /**
     * Error 1 here uses the no_data_for_customer string rather than no_data_found.
     */
    public static String getLoginMessage(Context context, Result result) {
        int errorNum = result.getErrorNumber();
        switch (errorNum) {
            case 1:
                return context.getString(R.string.no_data_for_customer);
            case 10:
                return result.getErrorMessage();
            case 100:
                return result.getErrorMessage();
            default:
                return context.getString(R.string.error_occured);
        }
    }

    public static String getGroupOrderMessage(Context context, Result result) {
        int errorNum = result.getErrorNumber();
        switch (errorNum) {
            case 1:
                return context.getString(R.string.no_data_found);
            case 10:
                return result.getErrorMessage();
            case 100:
                return result.getErrorMessage();
            default:
                return context.getString(R.string.error_occured);
        }
    }

    public static String getDefaultMessage(Context context, Result result) {
        int errorNum = result.getErrorNumber();
        switch (errorNum) {
            case 1:
                return context.getString(R.string.no_data_found);
            case 10:
                return result.getErrorMessage();
            case 100:
                return result.getErrorMessage();
            default:
                return context.getString(R.string.error_occured);
        }
    }

}
