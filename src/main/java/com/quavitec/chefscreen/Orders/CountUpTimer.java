/*
 * Turns CountDownTimer's remaining-time ticks into whole seconds elapsed, once per second. With a
 * 10000 ms duration, a tick at 7000 ms remaining reports (10000 - 7000) / 1000 = 3, and onFinish
 * reports 10.
 */
package com.quavitec.chefscreen.Orders;

import android.os.CountDownTimer;

public abstract class CountUpTimer extends CountDownTimer
{
    private static final long INTERVAL_MS = 1000;
    private final long duration;

    protected CountUpTimer(long durationMs)
    {
        super(durationMs, INTERVAL_MS);
        this.duration = durationMs;
    }

    @Override
    public void onTick(long msUntilFinished)
    {
        onTick((int) ((duration - msUntilFinished) / INTERVAL_MS));
    }

    @Override
    public void onFinish()
    {
        onTick((int) (duration / INTERVAL_MS));
    }

    public abstract void onTick(int secondsElapsed);
}
