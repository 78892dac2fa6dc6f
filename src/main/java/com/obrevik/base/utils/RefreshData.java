/*
 * While started, posts REFRESH_DATA on the EventBus every 20 seconds from the main thread. Each
 * tick reschedules itself only if start is still true.
 */
package com.obrevik.base.utils;

import android.os.Handler;
import android.os.Looper;

import com.obrevik.base.EventBusConfig;
import com.obrevik.base.EventBusModel;

import org.greenrobot.eventbus.EventBus;

/**
 * 详情页定时刷新：start 之后每 20 秒发一次 REFRESH_DATA，setStart(false) 停止
 */
public class RefreshData {

    private static final long PERIOD = 20 * 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean start;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (start) {
                EventBus.getDefault().post(new EventBusModel(EventBusConfig.REFRESH_DATA));
                handler.postDelayed(this, PERIOD);
            }
        }
    };

    public void start() {
        setStart(true);
    }

    public void setStart(boolean start) {
        // Removing pending ticks first means repeated start calls never stack timers; the first
        // post comes after a full period, not immediately.
        handler.removeCallbacks(tick);
        this.start = start;
        if (start) {
            handler.postDelayed(tick, PERIOD);
        }
    }
}
