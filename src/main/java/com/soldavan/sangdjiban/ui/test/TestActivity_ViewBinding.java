/*
 * Binds TestActivity's two check boxes, scan result text and two buttons from its layout, and
 * sends clicks on all but the text view to onViewclick. The clickable views are kept in their own
 * fields so unbind can remove their listeners after clearing the activity's references; the
 * one-argument constructor searches the window's decor view.
 */
package com.soldavan.sangdjiban.ui.test;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldavan.sangdjiban.R;

public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  private View rfidView;

  private View readModeView;

  private View startView;

  private View stopView;

  public TestActivity_ViewBinding(TestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestActivity_ViewBinding(final TestActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view: found, cast to the field's type, saved for
    // unbind, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.cb_rfid, "field 'mRfid' and method 'onViewclick'");
    target.mRfid = Utils.castView(view, R.id.cb_rfid, "field 'mRfid'", CheckBox.class);
    rfidView = view;
    // The debouncing listener ignores further clicks until the re-enable it posts after the
    // current click has run, so rapid taps reach onViewclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_read_mode, "field 'mReadMode' and method 'onViewclick'");
    target.mReadMode = Utils.castView(view, R.id.cb_read_mode, "field 'mReadMode'", CheckBox.class);
    readModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewclick(v);
      }
    });
    // The scan text has no listener, so it needs no saved view and uses the single typed lookup.
    target.mScanResult = Utils.findRequiredViewAsType(source, R.id.tv_scan, "field 'mScanResult'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_start, "field 'mStart' and method 'onViewclick'");
    target.mStart = Utils.castView(view, R.id.bt_start, "field 'mStart'", TextView.class);
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_stop, "field 'mStop' and method 'onViewclick'");
    target.mStop = Utils.castView(view, R.id.bt_stop, "field 'mStop'", TextView.class);
    stopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TestActivity target = this.target;
    // Throws on a second unbind because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRfid = null;
    target.mReadMode = null;
    target.mScanResult = null;
    target.mStart = null;
    target.mStop = null;

    // Removing the listeners stops the views holding the anonymous listeners, which capture the
    // activity.
    rfidView.setOnClickListener(null);
    rfidView = null;
    readModeView.setOnClickListener(null);
    readModeView = null;
    startView.setOnClickListener(null);
    startView = null;
    stopView.setOnClickListener(null);
    stopView = null;
  }
}
