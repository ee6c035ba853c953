/*
 * A dialog whose only content is a default indeterminate ProgressBar; createDialog builds it, and
 * the caller shows and dismisses it.
 */
package com.qualeria.culturalHk.customView;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * 请求时的加载框
 */
public class CustomProgressDialog extends Dialog {

    public CustomProgressDialog(Context context) {
        super(context);
    }

    public static CustomProgressDialog createDialog(Context context) {
        CustomProgressDialog dialog = new CustomProgressDialog(context);
        dialog.setContentView(new ProgressBar(context));
        return dialog;
    }
}
