/*
 * Shows a consent dialog that back press and outside touches cannot cancel. Its agreement and
 * policy links open HttpPrivacy2Activity with type 1 or 2 and leave the dialog up, while any other
 * click dismisses it and reports agree or reject.
 */
package common.kit.app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.cshwzh.wxqjdt.R;
import com.drataTra.pl.activity.HttpPrivacy2Activity;

/**
 * First-launch consent: a short text, links to the user agreement (1) and the privacy policy
 * (2), and agree / disagree. Either button closes it and tells the listener.
 */
public class PrivacyPolicyDialog extends Dialog implements View.OnClickListener {
    private final Activity activity;
    /**
     * May stay null: the buttons then still close the dialog, but nothing hears the choice.
     */
    private ConsentListener consentListener;

    public interface ConsentListener {
        void onConsent();

        void onReject();
    }

    public PrivacyPolicyDialog(Activity activity) {
        super(activity, R.style.dialogTheme);
        this.activity = activity;
        setContentView(R.layout.dialog_privacy_policy);
        setCancelable(false);
        findViewById(R.id.tvPrivacyAgreement).setOnClickListener(this);
        findViewById(R.id.tvPrivacyPolicy).setOnClickListener(this);
        findViewById(R.id.btPrivacyAgree).setOnClickListener(this);
        findViewById(R.id.btPrivacyDisagree).setOnClickListener(this);
    }

    public void setConsentListener(ConsentListener consentListener) {
        this.consentListener = consentListener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvPrivacyAgreement) {
            HttpPrivacy2Activity.startIntent(activity, 1);
        } else if (id == R.id.tvPrivacyPolicy) {
            HttpPrivacy2Activity.startIntent(activity, 2);
        } else {
            // Every id other than the two links lands here, so a click from any other view wired
            // to this listener counts as a reject; the dialog is dismissed before the listener
            // runs.
            dismiss();
            if (consentListener != null) {
                if (id == R.id.btPrivacyAgree) consentListener.onConsent();
                else consentListener.onReject();
            }
        }
    }
}
