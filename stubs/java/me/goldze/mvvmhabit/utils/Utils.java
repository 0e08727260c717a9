// Stand-in for MVVMHabit's Utils: holds the application context for the other utils (set by BaseApplication).
package me.goldze.mvvmhabit.utils;

import android.content.Context;

public final class Utils {
    private static Context context;

    private Utils() {
    }

    public static void init(Context context) {
        Utils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("Utils.init(context) was not called (BaseApplication does it)");
        }
        return context;
    }
}
