package unnamed;

/** The upload cancellation signal the log upload uses: never cancels. */
public final class CancellationSignals implements UploadOptions.CancellationSignal {

    public static final CancellationSignals INSTANCE = new CancellationSignals();

    private CancellationSignals() {
    }

    @Override
    public boolean isCancelled() {
        return false;
    }
}
