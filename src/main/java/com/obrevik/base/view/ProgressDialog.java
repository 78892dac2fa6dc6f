/*
 * Progress dialog built in code, with a horizontal bar over a percentage label. Callers can put
 * the bar into waiting mode with getProgressBar().performAnimation(). updateProgress then switches
 * it to a real value and updates the label. Taps outside the dialog do not close it.
 */
package com.obrevik.base.view;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 上传/下载进度对话框：进度条和百分比
 */
public class ProgressDialog extends Dialog {
    private final DownloadingView progressBar;
    private final TextView tvProgress;

    public ProgressDialog(Context context) {
        super(context);
        setCanceledOnTouchOutside(false);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());
        layout.setPadding(pad, pad, pad, pad);
        progressBar = new DownloadingView(context);
        // MATCH_PARENT width makes the bar span the padded dialog rather than shrink to its
        // default width.
        layout.addView(progressBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        tvProgress = new TextView(context);
        tvProgress.setTextColor(0xFF333333);
        layout.addView(tvProgress);
        setContentView(layout);
    }

    public DownloadingView getProgressBar() {
        return progressBar;
    }

    /**
     * The expected range is 0 to 100 because max is 100. For example, 45 fills 45% of the bar and
     * shows "45%". ProgressBar clamps values outside the range, but the label prints the raw
     * number.
     */
    public void updateProgress(int progress) {
        // Leaves indeterminate mode first, so a bar left spinning by performAnimation shows the
        // new value.
        progressBar.setIndeterminate(false);
        progressBar.setProgress(progress);
        tvProgress.setText(progress + "%");
    }

    /**
     * 进度条：等待时转动，有进度时显示进度
     */
    public static class DownloadingView extends ProgressBar {

        public DownloadingView(Context context) {
            // The horizontal style attribute is needed because a plain ProgressBar draws a spinner
            // with no determinate value.
            super(context, null, android.R.attr.progressBarStyleHorizontal);
            setMax(100);
        }

        public void performAnimation() {
            setIndeterminate(true);
        }

        public void releaseAnimation() {
            setIndeterminate(false);
        }
    }
}
