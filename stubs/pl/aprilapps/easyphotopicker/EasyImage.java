package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for EasyImage (pl.aprilapps.easyphotopicker, not served): opens the system chooser for
 * an image and copies the picked one to a file of the app. The caller's type travels in the
 * request code.
 */
public final class EasyImage {
    private static final String TAG = "EasyImage";
    private static final int REQUEST_BASE = 0x7A00;

    public enum ImageSource { GALLERY }

    private EasyImage() {
    }

    /** type is the caller's own number (0-255), handed back with the picked image. */
    public static void openChooserWithGallery(Activity activity, String chooserTitle, int type) {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(Intent.createChooser(pick, chooserTitle), REQUEST_BASE + (type & 0xFF));
    }

    /** Ignores results that are not a picked image of openChooserWithGallery. */
    public static void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity,
                                            DefaultCallback callbacks) {
        int type = requestCode - REQUEST_BASE;
        if (type < 0 || type > 0xFF || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        File dir = new File(activity.getFilesDir(), "EasyImage");
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(data.getData())) {
            if (in == null || !(dir.isDirectory() || dir.mkdirs())) {
                throw new IOException("cannot copy " + data.getData());
            }
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
        } catch (IOException e) {
            Log.e(TAG, "picked image not copied", e);
            return;
        }
        callbacks.onImagePicked(file, ImageSource.GALLERY, type);
    }
}
