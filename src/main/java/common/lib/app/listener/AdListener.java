package common.lib.app.listener;

/** Callbacks of a splash ad. */
public interface AdListener {
    void onAdClosed();

    void onAdCountdown(long millis);

    void onAdClicked();

    void onAdFailed(String msg);

    void onAdShown();
}
