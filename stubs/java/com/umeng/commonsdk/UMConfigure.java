// Stand-in for the Umeng SDK's UMConfigure: analytics set-up, a no-op here (no analytics service).
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static void preInit(Context context, String appKey, String channel) {
    }
}
