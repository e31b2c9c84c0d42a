/*
 * Registration dialog that collects a phone number, a password typed twice and, when the server
 * config asks for it, an SMS code, then submits them and tells a RegisterListener on success.
 * Building the view subscribes the dialog to the default EventBus and sends a config request.
 * Every network reply comes back as an event handled on the main thread, and those handlers hide
 * the loading view, show or hide the code row and manage the code button. The config reply sets
 * verificationRequired, which decides whether the code row shows and which register call is made.
 * Detaching from the window cancels the resend countdown and unsubscribes.
 */
package app.ui.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import com.cshwzh.wxqjdt.R;
import com.drataTra.pl.activity.HttpPrivacy2Activity;
import com.drataTra.pl.net.InterfaceManager.LoginInterface;
import com.drataTra.pl.net.InterfaceManager.RegisterInterface;
import com.drataTra.pl.net.common.dto.SendSmsCodeDto;
import com.drataTra.pl.net.event.ConfigEvent;
import com.drataTra.pl.net.event.RegisterLoginEvent;
import com.drataTra.pl.net.event.SendSMSEvent;

import app.util.NetworkUtils;
import app.util.PermissionChecker;
import app.util.PhoneUtils;
import com.blankj.utilcode.util.ScreenUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 *@function:注册弹窗
 */
public class RegisterDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Used for toasts, for the network check and to start the agreement and privacy pages.
     */
    public final Context context;
    public RegisterListener listener;
    public TextView codeButton;
    /**
     * False until a ConfigEvent says otherwise, so the code row starts hidden and register starts
     * on the path without a code.
     */
    public boolean verificationRequired;
    /**
     * Kept current, trimmed, by the watcher on the code field; null until that field is first
     * edited, which validateAndRegister treats as empty.
     */
    public String verificationCode;
    public CheckBox agreementCheckBox;
    public AppCompatEditText phoneInput;
    public AppCompatEditText passwordInput;
    public AppCompatEditText confirmPasswordInput;

    public RegisterDialog(@NonNull Context context) {
        super(context, R.style.dialogTheme);
        this.context = context;
        // initView runs inside the constructor, so the views and the event subscription exist as
        // soon as the dialog is built. The countDownTimer field is already set by then, because
        // field initializers run before the constructor body.
        initView();
    }

    /**
     * Checks the phone field for empty, then for format through PhoneUtils, and stops with a toast
     * at the first failure. On success the button is disabled before the request so it cannot be
     * tapped twice. sendSMSEvent later either starts the countdown or enables the button again.
     */
    private void onGetCodeClick(View view) {
        if (TextUtils.isEmpty(phoneInput.getText().toString().trim())) {
            PermissionChecker.showToast(context, R.string.please_input_phone_number, Toast.LENGTH_SHORT);
            return;
        }
        if (!PhoneUtils.isPhoneNumber(phoneInput.getText().toString().trim())) {
            PermissionChecker.showToast(context, R.string.name_only_input_phone, Toast.LENGTH_SHORT);
            return;
        }
        codeButton.setEnabled(false);
        RegisterInterface.getVerificationCode(new SendSmsCodeDto(phoneInput.getText().toString().trim()));
    }

    /**
     * Without a network it only shows a toast, so no loading view appears and no ConfigEvent is
     * awaited. Otherwise the loading view stays up until loadConfigsEvent hides it.
     */
    public final void requestConfigs() {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            PermissionChecker.showToast(context, R.string.not_net_hint, Toast.LENGTH_SHORT);
            return;
        }
        showLoading();
        LoginInterface.loadConfigs2();
    }

    public final void initView() {
        // The isRegistered check keeps a second initView call from subscribing twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_register);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = null;
        if (window != null) {
            window.setGravity(Gravity.TOP);//可以设置dialog显示的位置
            lp = window.getAttributes(); //获取对话框当前的参数值
        }
        // lp is set only inside the window check, so window is non-null whenever this block runs;
        // the dialog is sized to the full screen.
        if (lp != null) {
            lp.width = ScreenUtils.getScreenWidth();    //宽度
            lp.height = ScreenUtils.getScreenHeight();
            window.setAttributes(lp);     //设置生效
        }
        findViewById(R.id.tvLogin).setOnClickListener(this);
        findViewById(R.id.tvAgreement).setOnClickListener(this);
        findViewById(R.id.tvPrivacy).setOnClickListener(this);
        findViewById(R.id.tvGoRegister).setOnClickListener(this);
        // The close area dismisses without calling the listener.
        findViewById(R.id.clickFinish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // On first build verificationRequired is still false, so the code row begins hidden until
        // the config reply arrives.
        findViewById(R.id.llCode).setVisibility(verificationRequired ?View.VISIBLE:View.GONE);
        codeButton = findViewById(R.id.tvGetCode);
        EditText codeEditText = findViewById(R.id.etVerification);
        agreementCheckBox = findViewById(R.id.checkbox);
        confirmPasswordInput = findViewById(R.id.etName2);
        passwordInput = findViewById(R.id.etName);
        phoneInput = findViewById(R.id.etPhone);
        codeButton.setOnClickListener((v) -> onGetCodeClick(v));
        // Only onTextChanged does work: it mirrors the code field into verificationCode, which
        // validateAndRegister and register read instead of the field.
        codeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                verificationCode = charSequence.toString().trim();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // Must run after the views are bound, since loadConfigsEvent uses codeButton and llCode.
        requestConfigs();
    }

    /**
     * Checks run in a fixed order and stop at the first failure with one toast: phone empty, then,
     * only when a code is required, code empty or not exactly 4 characters, then password empty,
     * confirmation empty, a mismatch and an unchecked agreement. For example, with a code required
     * and verificationCode "123", the length check shows a toast and nothing is sent. The phone is
     * only checked for empty here, not for format.
     */
    public final void validateAndRegister(String phone, String password, String confirmPassword) {
        if (TextUtils.isEmpty(phone)) {
            PermissionChecker.showToast(context, R.string.not_empty, Toast.LENGTH_SHORT);
            return;
        }
        if (verificationRequired) {
            if (TextUtils.isEmpty(verificationCode)) {
                PermissionChecker.showToast(context, R.string.please_input_number, Toast.LENGTH_SHORT);
                return;
            } else {
                if (verificationCode.length() != 4) {
                    PermissionChecker.showToast(context, R.string.number_error, Toast.LENGTH_SHORT);
                    return;
                }
            }
        }
        if (TextUtils.isEmpty(password)) {
            PermissionChecker.showToast(context, R.string.pass_not_empty, Toast.LENGTH_SHORT);
            return;
        }
        if (TextUtils.isEmpty(confirmPassword)) {
            PermissionChecker.showToast(context, R.string.ok_pass_not_empty, Toast.LENGTH_SHORT);
            return;
        }
        if (!password.equals(confirmPassword)) {
            PermissionChecker.showToast(context, R.string.two_input_inconformity, Toast.LENGTH_SHORT);
            return;
        }
        if (!agreementCheckBox.isChecked()) {
            PermissionChecker.showToast(context, R.string.read_https_text, Toast.LENGTH_SHORT);
            return;
        }
        register(phone, password);
    }

    /**
     * Shows the loading view and picks the request by verificationRequired; the reply arrives in
     * loginEvent as a RegisterLoginEvent, which hides the loading view.
     */
    public final void register(String phone, String pass) {
        showLoading();
        if (verificationRequired) RegisterInterface.registerBySmsCode(phone, pass, verificationCode);
        else LoginInterface.registerLogin2(phone, pass);
    }

    public RegisterDialog setListener(RegisterListener listener) {
        this.listener = listener;
        return this;
    }

    public interface RegisterListener {
        void onSuccess();
    }

    /**
     * Runs 90 seconds with a tick each second, and onTick shows the remaining whole seconds; for
     * example, 45300 ms left becomes 45. It is started only by a successful SendSMSEvent, and
     * onFinish enables the button again.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(1000 * 90, 1000) {
        @Override
        public void onTick(long l) {
            codeButton.setEnabled(false);
            codeButton.setText((l / 1000) + "秒后重发");
        }

        @Override
        public void onFinish() {
            codeButton.setEnabled(true);
            codeButton.setText(R.string.get_number);
        }
    };

    /**
     * Reply to requestConfigs. A null event leaves verificationRequired as it was, but the button
     * is enabled and the code row is shown or hidden in every case.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadConfigsEvent(ConfigEvent event) {
        dismissLoading();
        if (event != null) verificationRequired = event.isNeedVerificationCode();
        codeButton.setEnabled(true);
        findViewById(R.id.llCode).setVisibility(verificationRequired ?View.VISIBLE:View.GONE);
    }

    /**
     * Reply to a code request. Success starts the countdown, which keeps the button disabled. A
     * failure or a null event enables the button again, with a toast only when the failure carries
     * a message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendSMSEvent(SendSMSEvent event) {
        if (event != null) {
            if (event.isSuccess()) {
                countDownTimer.start();
            } else {
                codeButton.setEnabled(true);
                if (!TextUtils.isEmpty(event.getMsg())) {
                    PermissionChecker.showToast(context, event.getMsg() + "", Toast.LENGTH_SHORT);
                }
            }
        } else {
            codeButton.setEnabled(true);
        }
    }
    /**
     * Reply to register. On success the listener, if one is set, is told before the dialog closes.
     * On failure the message is shown in a toast and the dialog stays open. A null event only
     * hides the loading view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(RegisterLoginEvent event) {
        dismissLoading();
        if (event != null) {
            if (event.isSuccess()) {
                if (listener != null) listener.onSuccess();
                dismiss();
            } else
                PermissionChecker.showToast(context, event.getMsg() + "", Toast.LENGTH_SHORT);
        }
    }

    /**
     * tvLogin sends the trimmed fields to validateAndRegister, and tvGoRegister only closes the
     * dialog. The agreement and privacy links open the same activity, with 1 and 2.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvAgreement:
                HttpPrivacy2Activity.startIntent(context, 1);
                break;
            case R.id.tvGoRegister:
                dismiss();
                break;
            case R.id.tvLogin:
                validateAndRegister(phoneInput.getText().toString().trim(), passwordInput.getText().toString().trim(), confirmPasswordInput.getText().toString().trim());
                break;
            case R.id.tvPrivacy:
                HttpPrivacy2Activity.startIntent(context, 2);
                break;
        }
    }

    /**
     * Stops the countdown so its ticks no longer update codeButton, and unsubscribes so later
     * events do not reach this dialog. The isRegistered check avoids unregistering twice.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        countDownTimer.cancel();
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }
}
