/*
 * Non-cancellable dialog that builds its own vertical layout in code: a title, a horizontal
 * progress bar scaled 0 to 100, and a percentage label. Callers push byte counts through
 * setProgress, which turns them into one percentage for both the bar and the label.
 */
package com.jalbero.library_res.wight;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Download progress with a percentage; it cannot be cancelled by the user.
 */
public class DownLoadProgressDialog extends Dialog {
    private final ProgressBar progressBar;
    private final TextView percent;

    public DownLoadProgressDialog(Context context) {
        super(context);
        setCancelable(false);
        // 20dp of padding converted to pixels for the current screen density.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(context);
        title.setText("正在下载…");
        title.setTextColor(Color.BLACK);
        layout.addView(title);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        layout.addView(progressBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        percent = new TextView(context);
        percent.setTextColor(Color.DKGRAY);
        percent.setText("0%");
        layout.addView(percent);
        setContentView(layout);
    }

    public void setProgress(long total, long progress) {
        // Computes progress*100/total in long arithmetic before narrowing, so 512 of 2048 gives
        // 25. A zero or negative total shows 0% instead of dividing by zero.
        int value = total > 0 ? (int) (progress * 100 / total) : 0;
        progressBar.setProgress(value);
        percent.setText(value + "%");
    }
}
