package unnamed;

import com.privivel.engine.utils.ILog;

/** The upload progress handler the log upload uses: logs the progress. */
public final class ProgressHandlers implements UploadOptions.ProgressHandler {

    public static final ProgressHandlers INSTANCE = new ProgressHandlers();

    private ProgressHandlers() {
    }

    @Override
    public void progress(String key, double percent) {
        ILog.d("upload progress key=" + key + ", percent=" + percent);
    }
}
