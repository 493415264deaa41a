/*
 * Android service that cannot be bound, because onBind returns null, so it can only be started. It
 * owns a Timer that is created with the instance and cancelled in onDestroy, which ends that
 * timer's thread.
 */
package com.quavitec.chefscreen.Orders;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import java.util.Timer;

public class GetOrdersService extends Service
{
    static final String MY_ACTION = "MY_ACTION";
    private Timer timer = new Timer();

    @Nullable
    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }
}
