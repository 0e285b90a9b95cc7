/*
 * Draws an activity's whole decor view into a bitmap and writes it as a PNG file in the shared
 * Pictures directory.
 */
package com.soldavan.sangdjiban.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ScreenShotUtils {

    // 截取当前窗口，保存到相册
    public static void shotScreen(Activity activity) {
        View view = activity.getWindow().getDecorView();
        // The window must already be laid out, because a width or height of 0 makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // A false result when the directory already exists is ignored; a real failure shows up as
        // the IOException below.
        dir.mkdirs();
        // The millisecond suffix stops repeated shots from overwriting one another, and
        // try-with-resources closes the stream even if compress fails.
        try (FileOutputStream out = new FileOutputStream(new File(dir, "account_" + System.currentTimeMillis() + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.e("ScreenShotUtils", "save failed", e);
        }
    }
}
