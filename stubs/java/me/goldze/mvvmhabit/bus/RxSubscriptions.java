// Stand-in for MVVMHabit's RxSubscriptions: an app-wide holder of RxBus subscriptions; remove() disposes one.
package me.goldze.mvvmhabit.bus;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public final class RxSubscriptions {
    private static final CompositeDisposable subscriptions = new CompositeDisposable();

    private RxSubscriptions() {
    }

    public static void add(Disposable disposable) {
        if (disposable != null) {
            subscriptions.add(disposable);
        }
    }

    public static void remove(Disposable disposable) {
        if (disposable != null) {
            subscriptions.remove(disposable);
        }
    }
}
