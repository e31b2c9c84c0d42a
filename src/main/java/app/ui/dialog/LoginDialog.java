/*
 * Validates the phone and password fields, starts the login request, and waits for the result on
 * the default EventBus. The dialog registers with the bus while started and unregisters when
 * stopped, so only a started dialog reacts to AutoLoginEvent. Success from either path, a login
 * event or the register dialog, goes through onLoggedIn, which notifies the listener and closes
 * the dialog.
 */
package app.ui.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;
import com.cshwzh.wxqjdt.R;
import com.drataTra.pl.net.InterfaceManager.LoginInterface;
import com.drataTra.pl.net.event.AutoLoginEvent;

import app.util.PermissionChecker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * User name (phone) and password against the backend; success stores the user, calls the listener
 * and closes. "Register" opens RegisterDialog, whose success counts as a login.
 */
public class LoginDialog extends BaseDialog {
    public final Activity activity;
    public LoginListener listener;
    public EditText userInput;
    public EditText passwordInput;

    public LoginDialog(@NonNull Activity activity) {
        super(activity, R.style.dialogTheme);
        this.activity = activity;
        setContentView(R.layout.dialog_login);
        // Width is 90% of the screen width; height follows the content.
        getWindow().setLayout((int) (ScreenUtils.getScreenWidth() * 0.9), WindowManager.LayoutParams.WRAP_CONTENT);
        userInput = findViewById(R.id.etLoginUser);
        passwordInput = findViewById(R.id.etLoginPass);
        findViewById(R.id.ivLoginClose).setOnClickListener(v -> dismiss());
        findViewById(R.id.tvLoginSubmit).setOnClickListener(v -> login());
        // Each tap creates a new RegisterDialog. Its success reuses onLoggedIn, so this dialog
        // closes as well.
        findViewById(R.id.tvLoginRegister).setOnClickListener(v -> new RegisterDialog(activity).setListener(this::onLoggedIn).show());
    }

    public void login() {
        String name = userInput.getText().toString().trim();
        String pass = passwordInput.getText().toString().trim();
        // Both values are trimmed, so whitespace-only input counts as empty. The name is checked
        // first, so when both fields are empty only the name toast appears.
        if (TextUtils.isEmpty(name)) {
            PermissionChecker.showToast(activity, R.string.not_empty, Toast.LENGTH_SHORT);
        } else if (TextUtils.isEmpty(pass)) {
            PermissionChecker.showToast(activity, R.string.pass_not_empty, Toast.LENGTH_SHORT);
        } else {
            // The spinner stays up until loginEvent dismisses it.
            showLoading();
            LoginInterface.Login(name, pass);
        }
    }

    private void onLoggedIn() {
        if (listener != null) listener.onSuccess();
        dismiss();
    }

    /**
     * MAIN thread mode delivers the result on the UI thread, so views and toasts can be used
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(AutoLoginEvent event) {
        dismissLoading();
        // On failure the message is joined with an empty string, so a null message shows as the
        // text null instead of throwing.
        if (event.isSuccess()) onLoggedIn();
        else PermissionChecker.showToast(activity, event.getMsg() + "", Toast.LENGTH_SHORT);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The isRegistered check stops EventBus from rejecting a second registration of the same
        // subscriber when onStart runs again.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public void setListener(LoginListener listener) {
        this.listener = listener;
    }

    public interface LoginListener {
        void onSuccess();
    }
}
