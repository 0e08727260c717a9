// Stand-in for the Umeng SDK's MobclickAgent: page analytics, a no-op here (no analytics service).
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
