/*
 * Downloads a map entry's URL with a shared OkHttp client once the dialog is shown, and streams
 * the body into the entry's local storage file. The copy runs on OkHttp's background thread and
 * posts percentage updates through a main-looper handler. finish posts the dismissal and the
 * callback, so the caller's onResult always runs on the main thread, once per download. The dialog
 * ignores back presses and outside taps, so it stays up until the transfer ends.
 */
package app.kit.base.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cshwzh.wxqjdt.R;
import com.drataTra.pl.bean.MapGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a map's url into its local storage file while showing the progress, then closes and
 * reports the outcome on the main thread. On failure a partial file may stay; the caller deletes it.
 */
public class DownloadDialog extends Dialog {
    /**
     * One client is shared by every dialog instance, so connection pools and threads are reused
     * across downloads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final MapGroup.MapSubGroup.MapListBean bean;
    private final DownloadCallback callback;
    private final ProgressBar progressBar;
    private final TextView progressText;

    public interface DownloadCallback {
        void onResult(boolean isSuccess);
    }

    public static DownloadDialog create(Activity activity, MapGroup.MapSubGroup.MapListBean bean, DownloadCallback callback, int type) {
        return new DownloadDialog(activity, bean, callback);
    }

    private DownloadDialog(Activity activity, MapGroup.MapSubGroup.MapListBean bean, DownloadCallback callback) {
        super(activity, R.style.dialogTheme);
        this.bean = bean;
        this.callback = callback;
        setContentView(R.layout.dialog_download);
        setCancelable(false);
        ((TextView) findViewById(R.id.tvDownloadTitle)).setText(activity.getString(R.string.core_downloading, bean.getTitle()));
        progressBar = findViewById(R.id.pbDownload);
        progressText = findViewById(R.id.tvDownloadProgress);
    }

    @Override
    public void show() {
        super.show();
        // enqueue runs the request asynchronously and both callbacks arrive on an OkHttp worker
        // thread. That is why save may do blocking file I/O here, and why finish switches back to
        // the main thread.
        CLIENT.newCall(new Request.Builder().url(bean.getUrl()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(false);
            }

            @Override
            public void onResponse(Call call, Response response) {
                finish(save(response));
            }
        });
    }

    private boolean save(Response response) {
        // try-with-resources closes the body on every path, which releases the connection even
        // when the status is not successful.
        try (ResponseBody body = response.body()) {
            if (!response.isSuccessful() || body == null) return false;
            File file = bean.getLocalStorageFile();
            file.getParentFile().mkdirs();
            // contentLength is -1 when the server sends no length. In that case percent stays 0
            // and no progress is posted.
            long total = body.contentLength();
            long done = 0;
            int shown = -1;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    // Example: total 2,000,000 and done 500,000 gives 500,000*100/2,000,000 = 25.
                    // The multiplication is done in long, so large files do not overflow.
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    // Progress is posted only when the whole percentage changes. This caps UI
                    // updates at about 101 per download instead of one per 8 KB chunk.
                    if (total > 0 && percent != shown) {
                        shown = percent;
                        // percent is a new local on each pass, so the lambda captures the value
                        // for this chunk.
                        handler.post(() -> setPercent(percent));
                    }
                }
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    private void setPercent(int percent) {
        progressBar.setProgress(percent);
        progressText.setText(percent + "%");
    }

    private void finish(boolean success) {
        // Dismisses only if the dialog is still showing, then reports the result. Both steps run
        // on the main thread.
        handler.post(() -> {
            if (isShowing()) dismiss();
            callback.onResult(success);
        });
    }
}
