// Stand-in for MVVMHabit's BaseViewModel: an AndroidViewModel that follows its screen's lifecycle, keeps the
// screen's Rx subscriptions and asks the screen (through UIChangeLiveData events) to show/dismiss a dialog,
// start an activity or finish.
package me.goldze.mvvmhabit.base;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Passes its screen's ON_CREATE, ON_RESUME and ON_PAUSE to overridable hooks and turns showDialog,
 * dismissDialog, startActivity and finish into one-shot events for the screen. Unlike MVVMHabit's
 * BaseViewModel, it keeps no model, has no onStart, onStop or onDestroy hooks, and offers no
 * back-pressed or container-activity events.
 */
public class BaseViewModel<M extends BaseModel> extends AndroidViewModel implements LifecycleEventObserver {

    private final UIChangeLiveData uc = new UIChangeLiveData();
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public BaseViewModel(Application application) {
        super(application);
    }

    /** Keeps the subscription until the ViewModel is cleared. */
    public void addSubscribe(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    public UIChangeLiveData getUC() {
        return uc;
    }

    public void showDialog(String title) {
        send(uc.showDialogEvent, title);
    }

    public void dismissDialog() {
        send(uc.dismissDialogEvent, null);
    }

    public void startActivity(Class<?> clz) {
        send(uc.startActivityEvent, clz);
    }

    public void finish() {
        send(uc.finishEvent, null);
    }

    private static <T> void send(SingleLiveEvent<T> event, T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            event.setValue(value);
        } else {
            event.postValue(value);
        }
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (event) {
            case ON_CREATE:
                onCreate();
                break;
            case ON_RESUME:
                onResume();
                break;
            case ON_PAUSE:
                onPause();
                break;
            default:
                break;
        }
    }

    public void onCreate() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void registerRxBus() {
    }

    public void removeRxBus() {
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        mCompositeDisposable.clear();
    }

    /** The events a BaseActivity/BaseFragment observes on its ViewModel. */
    public static final class UIChangeLiveData {
        private final SingleLiveEvent<String> showDialogEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Void> dismissDialogEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Class<?>> startActivityEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();

        public SingleLiveEvent<String> getShowDialogEvent() {
            return showDialogEvent;
        }

        public SingleLiveEvent<Void> getDismissDialogEvent() {
            return dismissDialogEvent;
        }

        public SingleLiveEvent<Class<?>> getStartActivityEvent() {
            return startActivityEvent;
        }

        public SingleLiveEvent<Void> getFinishEvent() {
            return finishEvent;
        }
    }
}
