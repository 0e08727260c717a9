package unnamed;

import java.util.Map;

/** Options of an upload through {@link UploadManager} (Qiniu's shape): extra params, MIME type, crc check, progress, cancellation. */
public final class UploadOptions {

    /** Told the share of the bytes sent, from 0 to 1. */
    public interface ProgressHandler {
        void progress(String key, double percent);
    }

    /** Asked before the upload starts whether to give it up. */
    public interface CancellationSignal {
        boolean isCancelled();
    }

    public final Map<String, String> params;
    public final String mimeType;
    public final boolean checkCrc;
    public final ProgressHandler progressHandler;
    public final CancellationSignal cancellationSignal;

    public UploadOptions(Map<String, String> params, String mimeType, boolean checkCrc,
                         ProgressHandler progressHandler, CancellationSignal cancellationSignal) {
        this.params = params;
        this.mimeType = mimeType;
        this.checkCrc = checkCrc;
        this.progressHandler = progressHandler;
        this.cancellationSignal = cancellationSignal;
    }
}
