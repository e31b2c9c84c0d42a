/*
 * Prompts the user to log in, with the text chosen by type: 1 shows the VIP prompt and any other
 * value shows the general prompt. Cancel only closes the dialog. Confirm closes it first and then
 * calls the listener, which may be null.
 */
package app.ui.dialog;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;
import com.cshwzh.wxqjdt.R;

/**
 * Asks the user to log in; type 1 is before subscribing to VIP.
 */
public class LoginPromptDialog extends BaseDialog {
    public PromptListener listener;

    public LoginPromptDialog(@NonNull Activity activity, int type) {
        super(activity, R.style.dialogTheme);
        setContentView(R.layout.dialog_login_prompt);
        getWindow().setLayout((int) (ScreenUtils.getScreenWidth() * 0.9), WindowManager.LayoutParams.WRAP_CONTENT);
        ((TextView) findViewById(R.id.tvPromptText)).setText(type == 1 ? R.string.net_login_prompt_vip : R.string.net_login_prompt);
        findViewById(R.id.tvPromptCancel).setOnClickListener(v -> dismiss());
        // Dismissing before the callback means any dialog the listener opens does not have this
        // one left on top of it.
        findViewById(R.id.tvPromptConfirm).setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onConfirm();
        });
    }

    public void setListener(PromptListener listener) {
        this.listener = listener;
    }

    public interface PromptListener {
        void onConfirm();
    }
}
