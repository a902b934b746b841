// Stand-in for the share SDK's helper (com.share.core.ShareHelper), which no registry here
// serves: it sends nothing anywhere; the poster it is handed is saved as a PNG in the app's cache,
// where a real share would pick it up.
package com.share.core;

import android.app.Activity;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShareHelper {

    public final Activity activity;

    public ShareHelper(Activity activity) {
        this.activity = activity;
    }

    public void shareImage(Bitmap bitmap) throws IOException {
        File dir = new File(activity.getCacheDir(), "share");
        dir.mkdirs();
        File file = new File(dir, "share_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
