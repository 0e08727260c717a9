// Stand-in for MVVMHabit's view ViewAdapter: binding adapters for clicks, focus changes and visibility of a View.
package me.goldze.mvvmhabit.binding.viewadapter.view;

import android.os.SystemClock;
import android.view.View;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ViewAdapter {
    /** Clicks closer together than this are dropped unless isThrottleFirst is set (as MVVMHabit does). */
    public static final int CLICK_INTERVAL = 1000;

    /**
     * CLICK_INTERVAL counts milliseconds here, while MVVMHabit's is 1 and counts seconds; the
     * window is the same.
     */
    public static void onClickCommand(View view, final BindingCommand clickCommand, final boolean isThrottleFirst) {
        view.setOnClickListener(new ThrottledClickListener(isThrottleFirst) {
            @Override
            protected void onClicked(View v) {
                if (clickCommand != null) {
                    clickCommand.execute();
                }
            }
        });
    }

    public static void onFocusChangeCommand(View view, final BindingCommand<Boolean> onFocusChangeCommand) {
        view.setOnFocusChangeListener((v, hasFocus) -> {
            if (onFocusChangeCommand != null) {
                onFocusChangeCommand.execute(hasFocus);
            }
        });
    }

    public static void isVisible(View view, Boolean visibility) {
        view.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    /** A click listener that drops a click coming within CLICK_INTERVAL of the last one passed on. */
    public abstract static class ThrottledClickListener implements View.OnClickListener {
        private final boolean everyClick;
        private boolean clicked;
        private long lastClick;

        public ThrottledClickListener(boolean everyClick) {
            this.everyClick = everyClick;
        }

        @Override
        public final void onClick(View v) {
            long now = SystemClock.uptimeMillis();
            if (!everyClick && clicked && now - lastClick < CLICK_INTERVAL) {
                return;
            }
            clicked = true;
            lastClick = now;
            onClicked(v);
        }

        protected abstract void onClicked(View v);
    }
}
