// Stand-in for MVVMHabit's CustomActivityOnCrash: installed as the default uncaught-exception handler; a crash is
// handed to the handler the app sets in f, then to the handler that was installed before.
package me.goldze.mvvmhabit.crash;

import android.content.Context;

public final class CustomActivityOnCrash {

    /** The app's crash handler (AppContext sets it). */
    public static Thread.UncaughtExceptionHandler f;

    private CustomActivityOnCrash() {
    }

    public static void install(Context context) {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        if (previous instanceof CrashHandler) {
            return;
        }
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(previous));
    }

    private static final class CrashHandler implements Thread.UncaughtExceptionHandler {
        private final Thread.UncaughtExceptionHandler previous;

        CrashHandler(Thread.UncaughtExceptionHandler previous) {
            this.previous = previous;
        }

        /**
         * Unlike the library, this starts no error activity; f and previous get the crash.
         */
        @Override
        public void uncaughtException(Thread thread, Throwable throwable) {
            Thread.UncaughtExceptionHandler handler = f;
            if (handler != null) {
                handler.uncaughtException(thread, throwable);
            }
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        }
    }
}
