// Stand-in for MVVMHabit's BaseApplication: on create it hands the context to MVVMHabit's Utils (ToastUtils
// shows its toasts with it) and installs CustomActivityOnCrash.
package me.goldze.mvvmhabit.base;

import android.app.Application;

import me.goldze.mvvmhabit.crash.CustomActivityOnCrash;
import me.goldze.mvvmhabit.utils.Utils;

public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        CustomActivityOnCrash.install(this);
    }
}
