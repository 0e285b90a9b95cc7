/*
 * Contract for a screen's setup steps: supplying a layout id, creating and binding its view,
 * receiving the application component for injection, and loading data.
 */
package com.soldavan.sangdjiban.ui.inter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldavan.sangdjiban.component.ApplicationComponent;

public interface IBase {
    View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    View getView();

    int getContentLayout();

    void bindView(View view, Bundle savedInstanceState);

    void initInjector(ApplicationComponent appComponent);

    void initData();
}
