// Stand-in for the CircleDialog library: the builder calls the app makes, shown as an AlertDialog.
package com.mylhyl.circledialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public final class CircleDialog {
    public static class TitleParams {
        public boolean j; // set by the app; not modelled by the stand-in
    }

    public interface ConfigTitle {
        void onConfig(TitleParams params);
    }

    public interface OnButtonClickListener {
        /** Returns true to close the dialog. */
        boolean onClick(View v);
    }

    public static class Builder {
        private final TitleParams titleParams = new TitleParams();
        private String title;
        private String text;
        private float width = 0.9f;
        private String negative;
        private View.OnClickListener negativeListener;
        private String positive;
        private OnButtonClickListener positiveListener;

        /** Title. */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /** Dialog width as a share of the screen width. */
        public Builder setWidth(float widthRatio) {
            this.width = widthRatio;
            return this;
        }

        public Builder configTitle(ConfigTitle config) {
            config.onConfig(titleParams);
            return this;
        }

        /** Not modelled by the stand-in. */
        public Builder l(float value) {
            return this;
        }

        /** Body text. */
        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        /** Negative button: closes the dialog, then calls the listener (may be null). */
        public Builder setNegative(String text, View.OnClickListener listener) {
            negative = text;
            negativeListener = listener;
            return this;
        }

        /** Positive button: the dialog closes when the listener returns true. */
        public Builder setPositive(String text, OnButtonClickListener listener) {
            positive = text;
            positiveListener = listener;
            return this;
        }

        public DialogFragment show(FragmentManager manager) {
            CircleDialogFragment fragment = new CircleDialogFragment();
            fragment.builder = this;
            fragment.show(manager, "CircleDialog");
            return fragment;
        }
    }

    /** The dialog's fragment; after a re-creation (no builder) it just closes. */
    public static class CircleDialogFragment extends DialogFragment {
        private Builder builder;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            if (builder == null) {
                dismissAllowingStateLoss();
                return super.onCreateDialog(savedInstanceState);
            }
            Builder b = builder;
            AlertDialog dialog = new AlertDialog.Builder(requireContext()).setTitle(b.title).setMessage(b.text)
                    .setNegativeButton(b.negative, null).setPositiveButton(b.positive, null).create();
            dialog.setOnShowListener(d -> {
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(v -> {
                    dismiss();
                    if (b.negativeListener != null) {
                        b.negativeListener.onClick(v);
                    }
                });
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
                    if (b.positiveListener == null || b.positiveListener.onClick(v)) {
                        dismiss();
                    }
                });
            });
            return dialog;
        }

        @Override
        public void onStart() {
            super.onStart();
            Window window = getDialog() == null ? null : getDialog().getWindow();
            if (builder != null && window != null) {
                window.setLayout((int) (getResources().getDisplayMetrics().widthPixels * builder.width),
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }
}
