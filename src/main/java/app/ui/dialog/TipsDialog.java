/*
 * Centred confirm dialog at 90% of the screen width, with a title, a message, an OK button and a
 * cancel button, set up through chained setters. Views are bound in the constructor, so the
 * setters can be called right after construction and before show. OK and cancel tell the optional
 * TipsListener and then close the dialog; the close icon only closes it.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;

import com.cshwzh.wxqjdt.R;

/**
 *@function:弹提示窗
 */
public class TipsDialog extends Dialog implements View.OnClickListener {

    public TextView okButton;
    public TextView cancelButton;
    public TextView titleText;
    public TextView messageText;
    public TipsListener listener;
    public TipsDialog(@NonNull Context context) {
        super(context, R.style.dialogTheme);
        initView();
    }
    public final void initView() {
        setContentView(R.layout.dialog_tips);
        Window window = this.getWindow();
        setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lp = null;
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            lp = window.getAttributes();
        }
        if (lp != null) {
            // 90% of the screen width, with height wrapping the content.
            lp.width = (int) (ScreenUtils.getScreenWidth() * 0.9);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        titleText = findViewById(R.id.tips);
        okButton = findViewById(R.id.bt_ok);
        cancelButton = findViewById(R.id.tvCancel);
        messageText = findViewById(R.id.text1);
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        findViewById(R.id.ivClose).setOnClickListener((v) -> onCloseClick(v));
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    /**
     * Non-empty text shows the cancel button with that text. Empty or null hides the button, which
     * leaves an OK-only dialog.
     */
    public TipsDialog setCancelText(String cancelText) {
        if (!TextUtils.isEmpty(cancelText)) {
            cancelButton.setText(cancelText);
            cancelButton.setVisibility(View.VISIBLE);
        } else {
            cancelButton.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Empty or null keeps the layout's own message text.
     */
    public TipsDialog setMessageText(String message) {
        if (!TextUtils.isEmpty(message)) {
            messageText.setText(message);
        }
        return this;
    }

    /**
     * Empty or null keeps the layout's own button label.
     */
    public TipsDialog setOkText(String ok) {
        if (!TextUtils.isEmpty(ok)) {
            okButton.setText(ok);
        }
        return this;
    }

    public TipsDialog setListener(TipsListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Only a non-empty title is set and made visible; empty or null leaves the title view as the
     * layout defines it.
     */
    public TipsDialog setTitleText(String title) {
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
            titleText.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public interface TipsListener {
        void onConfirm();
        void onCancel();
    }

    /**
     * The listener is optional; the dialog closes after either button whether or not a listener is
     * set.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                if (listener != null) listener.onCancel();
                dismiss();
                break;
            case R.id.bt_ok:
                if (listener != null) listener.onConfirm();
                dismiss();
                break;
        }
    }
}
