/*
 * Posts a REFRESH_HOME event on the EventBus every 30 seconds, on the main thread, for as long as
 * both the start flag and the connect flag are true. setStart and setConnect each cancel any
 * pending tick and queue a new one only when both flags hold. Because of this, pausing and
 * resuming never leave two ticks queued.
 */
package com.obrevik.base.utils;

import android.os.Handler;
import android.os.Looper;

import com.obrevik.base.EventBusConfig;
import com.obrevik.base.EventBusModel;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页定时刷新：start 之后每 30 秒发一次 REFRESH_HOME；setConnect(false) 暂停（页面不在前台），
 * setConnect(true) 继续，setStart(false) 停止
 */
public class RefreshHome {

    private static final long PERIOD = 30 * 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean start;
    private boolean connect = true;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Each run queues itself again, so one post from schedule starts a chain that repeats
            // every PERIOD; the chain ends on the first run after either flag turns false.
            if (start && connect) {
                EventBus.getDefault().post(new EventBusModel(EventBusConfig.REFRESH_HOME));
                handler.postDelayed(this, PERIOD);
            }
        }
    };

    public void start() {
        setStart(true);
    }

    public void setStart(boolean start) {
        this.start = start;
        schedule();
    }

    public void setConnect(boolean connect) {
        this.connect = connect;
        schedule();
    }

    private void schedule() {
        // Removing first keeps at most one tick pending. After start or resume, the first event
        // comes a full 30 seconds later, not at once.
        handler.removeCallbacks(tick);
        if (start && connect) {
            handler.postDelayed(tick, PERIOD);
        }
    }
}
