// Stand-in for CircleDialog: a confirm / input dialog (DialogFragment hosting an AlertDialog) built by CircleDialog.Builder.
package com.mylhyl.circledialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.mylhyl.circledialog.view.listener.OnInputClickListener;

/**
 * The platform AlertDialog shows the title, text, input and buttons here, unlike CircleDialog,
 * which lays out its own rounded dialog views.
 */
public class CircleDialog extends DialogFragment {

    private Builder mBuilder;

    public CircleDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mBuilder == null) {
            // Recreated by the system without its listeners: nothing sensible to show.
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Builder b = mBuilder;
        if (b == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        AlertDialog.Builder ab = new AlertDialog.Builder(getActivity());
        if (b.title != null) {
            ab.setTitle(b.title);
        }
        if (b.text != null) {
            ab.setMessage(b.text);
        }
        EditText input = null;
        if (b.inputListener != null) {
            input = new EditText(getActivity());
            input.setHint(b.inputHint);
            if (b.inputHeight > 0) {
                input.setMinHeight(b.inputHeight);
            }
            FrameLayout box = new FrameLayout(getActivity());
            int pad = (int) (20 * getResources().getDisplayMetrics().density);
            box.setPadding(pad, pad / 2, pad, 0);
            box.addView(input);
            ab.setView(box);
        }
        final EditText inputView = input;
        if (b.positiveText != null) {
            ab.setPositiveButton(b.positiveText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    View button = ((AlertDialog) dialog).getButton(which);
                    if (inputView != null) {
                        b.inputListener.onClick(inputView.getText().toString(), button);
                    } else if (b.positiveListener != null) {
                        b.positiveListener.onClick(button);
                    }
                }
            });
        }
        if (b.negativeText != null) {
            ab.setNegativeButton(b.negativeText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (b.negativeListener != null) {
                        b.negativeListener.onClick(((AlertDialog) dialog).getButton(which));
                    }
                }
            });
        }
        return ab.create();
    }

    public static class Builder {
        String title;
        String text;
        String positiveText;
        View.OnClickListener positiveListener;
        String negativeText;
        View.OnClickListener negativeListener;
        int inputHeight;
        String inputHint;
        OnInputClickListener inputListener;

        public Builder() {
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setPositive(String text, View.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegative(String text, View.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public Builder setInputHeight(int height) {
            this.inputHeight = height;
            return this;
        }

        public Builder setInputHint(String hint) {
            this.inputHint = hint;
            return this;
        }

        public Builder setPositiveInput(String text, OnInputClickListener listener) {
            this.positiveText = text;
            this.inputListener = listener;
            return this;
        }

        public void show(FragmentManager manager) {
            CircleDialog dialog = new CircleDialog();
            dialog.mBuilder = this;
            dialog.show(manager, "circleDialog");
        }
    }
}
