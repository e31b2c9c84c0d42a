/*
 * Lets dialogs show a shared, non-cancellable spinner dialog over themselves while a request runs,
 * and hide it when the request ends.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

/**
 * Base of the app's dialogs: a loading spinner over the dialog while a request runs.
 */
public class BaseDialog extends Dialog {
    private Dialog loading;

    public BaseDialog(@NonNull Context context) {
        super(context);
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public void showLoading() {
        // The spinner is created on first use and reused afterwards, so repeated showLoading calls
        // do not stack dialogs.
        if (loading == null) {
            loading = new Dialog(getContext());
            loading.setContentView(new ProgressBar(getContext()));
            loading.setCancelable(false);
        }
        loading.show();
    }

    public void dismissLoading() {
        // Does nothing if showLoading was never called.
        if (loading != null) loading.dismiss();
    }
}
