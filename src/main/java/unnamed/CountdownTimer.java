package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A countdown on the main thread that can be paused and resumed (android.os.CountDownTimer cannot).
 * It ticks every 100 ms. Setting pauseRequested (under the timer's lock) stops it at the next tick;
 * resume() goes on with the time that was left.
 */
public abstract class CountdownTimer {
    private static final long TICK_MILLIS = 100L;

    public final long millisInFuture;
    public boolean running;
    public boolean pauseRequested;
    private long remainingMillis;
    /** True once a tick has seen pauseRequested and stopped the tick loop. */
    private boolean stopped;
    private long endTime;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            synchronized (CountdownTimer.this) {
                if (!running) {
                    return;
                }
                if (pauseRequested) {
                    // Keeps the time left; running stays true so onPause/onResume see a live timer.
                    remainingMillis = Math.max(0L, endTime - SystemClock.elapsedRealtime());
                    stopped = true;
                    return;
                }
            }
            long left = endTime - SystemClock.elapsedRealtime();
            if (left <= 0L) {
                running = false;
                onFinish();
                return;
            }
            onTick(left);
            handler.postDelayed(this, Math.min(TICK_MILLIS, left));
        }
    };

    public CountdownTimer(long millisInFuture) {
        this.millisInFuture = millisInFuture;
        this.remainingMillis = millisInFuture;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    public final synchronized void start() {
        handler.removeCallbacks(tick);
        pauseRequested = false;
        stopped = false;
        running = true;
        remainingMillis = millisInFuture;
        endTime = SystemClock.elapsedRealtime() + millisInFuture;
        handler.post(tick);
    }

    public final synchronized void cancel() {
        running = false;
        pauseRequested = false;
        stopped = false;
        handler.removeCallbacks(tick);
    }

    /** Goes on after a pause with the time that was left. */
    public final synchronized void resume() {
        if (!pauseRequested) {
            return;
        }
        pauseRequested = false;
        // If no tick has seen the pause yet, the tick loop is still going and simply goes on.
        if (!running || !stopped) {
            return;
        }
        stopped = false;
        handler.removeCallbacks(tick);
        endTime = SystemClock.elapsedRealtime() + remainingMillis;
        handler.post(tick);
    }
}
