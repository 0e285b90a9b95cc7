/*
 * Scan-test screen that gets its presenter from the HTTP component. Of its view callbacks, only
 * loadBarcode acts: while isReadSingle holds, each code replaces the scan result text.
 */
package com.soldavan.sangdjiban.ui.test;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.soldavan.sangdjiban.R;
import com.soldavan.sangdjiban.component.ApplicationComponent;
import com.soldavan.sangdjiban.component.DaggerHttpComponent;
import com.soldavan.sangdjiban.ui.base.BaseActivity;
import com.soldavan.sangdjiban.ui.test.contract.TestContract;
import com.soldavan.sangdjiban.ui.test.presenter.TestPresenter;

import java.util.ArrayList;
import java.util.List;

public class TestActivity extends BaseActivity<TestPresenter> implements TestContract.View {
    /**
     * Filled by TestActivity_ViewBinding, which also sends clicks on both check boxes and both
     * buttons to onViewclick.
     */
    CheckBox mRfid;
    CheckBox mReadMode;
    TextView mScanResult;
    TextView mStart;
    TextView mStop;

    List<String> codeList = new ArrayList<>();
    /**
     * Chooses which branch of loadBarcode runs; starts true.
     */
    private boolean isReadSingle = true;

    @Override
    public int getContentLayout() {
        return R.layout.activity_test;
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
    }

    @Override
    public void initInjector(ApplicationComponent appComponent) {
        // The inject call supplies this activity's injected members, including its presenter.
        DaggerHttpComponent.builder()
                .applicationComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void loadData(String data) {

    }

    @Override
    public void loadBarcode(String code) {
        if (isReadSingle) {
            // A later code overwrites the earlier one, so the view shows only the latest scan.
            mScanResult.setText(code);
        } else {
            ArrayList<String> codeList = new ArrayList<>();

        }
    }

    @Override
    public void onRetry() {

    }

    public void onViewclick(View v) {

    }

}
