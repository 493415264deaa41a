/*
 * Adapts Android's CountDownTimer to report elapsed whole seconds, ticking every second until the
 * duration ends.
 */
package com.example.moud.chefscreen.Orders;

import android.os.CountDownTimer;

public abstract class CountUpTimer extends CountDownTimer {
    private static final long INTERVAL_MS = 1000;
    private final long duration;

    protected CountUpTimer(long durationMs) {
        super(durationMs, INTERVAL_MS);
        this.duration = durationMs;
    }

    public abstract void onTick(int second);

    @Override
    public void onTick(long msUntilFinished) {
        // Elapsed time truncates: a duration of 5000 with 2300 ms left gives 2; passing an int
        // picks the abstract overload, not this one.
        int second = (int) ((duration- msUntilFinished) / 1000);
        onTick(second);
    }

    @Override
    public void onFinish() {
        onTick((int) (duration / 1000));
    }
}
