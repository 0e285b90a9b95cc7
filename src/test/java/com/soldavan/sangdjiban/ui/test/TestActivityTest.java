/*
 * Checks that TestActivity, once given a barcode through loadBarcode, shows that exact text in its
 * scan result view.
 */
package com.soldavan.sangdjiban.ui.test;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.soldavan.sangdjiban.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class TestActivityTest extends AppTestCase {

    @Test
    public void scannedCodeShowsInSingleReadMode() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestActivity.class);
        // getActivityInfo throws NameNotFoundException when the activity is not declared in the
        // manifest, so the test stops here rather than building an undeclared activity.
        RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0);
        TestActivity activity = Robolectric.buildActivity(TestActivity.class, intent).setup().get();
        activity.loadBarcode("6901234567892");
        assertEquals("6901234567892", activity.mScanResult.getText().toString());
    }
}
