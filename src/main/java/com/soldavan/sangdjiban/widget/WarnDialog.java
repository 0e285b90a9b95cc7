/*
 * Untitled, non-cancelable dialog built from dialog_warn; the caller's listener on tv_switch is
 * what must dismiss it.
 */
package com.soldavan.sangdjiban.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.soldavan.sangdjiban.R;

public class WarnDialog extends Dialog {

    public WarnDialog(Context context, View.OnClickListener listener) {
        super(context);
        // This call must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_warn);
        setCancelable(false);
        findViewById(R.id.tv_switch).setOnClickListener(listener);
    }
}
