/*
 * Binds MainActivity's web view and welcome image from its layout, searching the window's decor
 * view by default, and clears both fields on unbind.
 */
package com.soldavan.sangdjiban.ui.main;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.soldavan.sangdjiban.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // A required lookup throws, naming the field, if the id is absent or the view has another
    // type.
    target.webview = Utils.findRequiredViewAsType(source, R.id.tbsContent, "field 'webview'", WebView.class);
    target.welcome = Utils.findRequiredViewAsType(source, R.id.image_welcome, "field 'welcome'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.welcome = null;
  }
}
