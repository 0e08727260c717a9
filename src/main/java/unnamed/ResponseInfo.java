package unnamed;

/** Outcome of an upload through {@link UploadManager}: HTTP status (negative: no answer), error text. */
public final class ResponseInfo {

    public static final int NETWORK_ERROR = -1;
    public static final int CANCELLED = -2;

    public final int statusCode;
    public final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == 200;
    }

    @Override
    public String toString() {
        return "ResponseInfo{statusCode=" + statusCode + ", error=" + error + "}";
    }
}
