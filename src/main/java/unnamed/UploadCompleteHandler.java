package unnamed;

import org.json.JSONObject;

/** Called on the main thread when an upload through {@link UploadManager} ends; response is the server's JSON (empty when none). */
public interface UploadCompleteHandler {
    void complete(String key, ResponseInfo info, JSONObject response);
}
