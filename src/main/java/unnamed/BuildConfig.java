package unnamed;

/** The app's build constants (as Gradle would generate them for a debug build). */
public final class BuildConfig {
    /** true in debug builds: logs also go to logcat, Bugly stays off. */
    public static final boolean NOT_RELEASE = true;
}
