/*
 * Runs a set of per-frame actions on the main thread, and stops while the app is in the
 * background. The single shared instance keeps the action set, the main-thread handler and a
 * scheduled flag, and every method that touches them takes the instance lock. start registers a
 * foreground/background listener that calls pause and resume. add and remove change the set
 * through the handler. resume posts a runnable that performs every action and then schedules
 * itself again for the next display frame, until pause clears the flag.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import com.dralatec.traceback.SafeRunnable;

import java.util.HashSet;
import java.util.Set;

public final class FrameTicker {
    Handler handler;
    /**
     * Actions performed on each tick; as a HashSet it keeps one entry per equal action, and the
     * order in which they run is not fixed.
     */
    Set<Action2> actions;
    private AppStateListener listener;
    Choreographer.FrameCallback frameCallback;
    /**
     * True while the tick loop should continue; pause only clears it, so the loop ends at its next
     * run rather than at once.
     */
    boolean scheduled;
    private static FrameTicker instance;

    private FrameTicker() {
        this.actions = new HashSet<>();
        // Bound to the main looper, so changes to the set and every tick run on the main thread
        // whatever thread calls add or remove.
        handler = new Handler(Looper.getMainLooper());
    }

    public static synchronized FrameTicker getInstance() {
        if(instance == null) {
            instance = new FrameTicker();
        }
        return instance;
    }

    public final synchronized void start() {
        // Registers the listener only once; later calls to start do nothing.
        if(listener == null) {
            final FrameTicker ticker = this;
            listener = new AppStateListener() {
                @Override
                public final void onAppSentToBackground(Activity activity) {
                    ticker.pause();
                }

                @Override
                public final void onAppReturnedToForeground(Activity activity) {
                    ticker.resume();
                }
            };
            ActivityTracker.getInstance().addListener(listener);
            // Starts ticking only if actions were added before start; otherwise the first add
            // starts it.
            resume();
        }
    }

    public final void add(final Action2 action) {
        final FrameTicker ticker = this;
        handler.post(new SafeRunnable() {
            @Override
            public final void safeRun() {
                // The set is changed on the main thread under the same lock a tick holds, so it
                // never changes while a tick is looping over the actions.
                synchronized(ticker) {
                    actions.add(action);
                    // Restarts a loop that stayed idle because the set was empty; if the loop is
                    // already scheduled this does nothing.
                    resume();
                }
            }
        });
    }

    public final void remove(final Action2 action) {
        final FrameTicker ticker = this;
        handler.post(new SafeRunnable() {
            @Override
            public final void safeRun() {
                synchronized(ticker) {
                    actions.remove(action);
                }
            }
        });
    }

    private synchronized void resume() {
        if(!scheduled && !actions.isEmpty()) {
            scheduled = true;
            final FrameTicker ticker = this;
            handler.post(new SafeRunnable() {
                @Override
                public final void safeRun() {
                    synchronized(ticker) {
                        if(scheduled) {
                            for(Action2 action: actions) {
                                action.perform();
                            }

                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                // One callback is built per loop and reused on every frame until
                                // the loop stops.
                                if(frameCallback == null) {
                                    frameCallback = new Choreographer.FrameCallback() {
                                        @Override
                                        public final void doFrame(long l) {
                                            // Calls this runnable's run again, so each frame
                                            // performs the actions and then books the following
                                            // frame.
                                            run();
                                        }
                                    };
                                }
                                // one pending frame at a time, though the app left and came back before it fired
                                Choreographer.getInstance().removeFrameCallback(frameCallback);
                                Choreographer.getInstance().postFrameCallback(frameCallback);
                            } else {
                                // Without Choreographer the runnable posts itself every 50 ms
                                // instead, about 20 ticks a second.
                                handler.postDelayed(this, 50);
                            }
                        } else {
                            // Drops the callback tied to this stopped runnable, so the next resume
                            // builds one for its new runnable.
                            frameCallback = null;
                        }
                    }
                }
            });
        }
    }

    private synchronized void pause() {
        scheduled = false;
    }
}
