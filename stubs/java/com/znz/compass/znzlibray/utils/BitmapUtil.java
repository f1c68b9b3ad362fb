package com.znz.compass.znzlibray.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the maker's library (com.znz.compass.znzlibray, served by no registry).
 */
public class BitmapUtil {
    private static final int MAX_SIDE = 1280;

    /**
     * A JPEG copy of the image, its longer side at most 1280 px, in the temporary folder. A file
     * that is no image comes back as it is.
     */
    public static File small(File image) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(image.getPath(), options);
        int side = Math.max(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (side / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(image.getPath(), options);
        if (bitmap == null) {
            return image;
        }
        try {
            File out = File.createTempFile("small_", ".jpg");
            FileOutputStream stream = new FileOutputStream(out);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            stream.close();
            return out;
        } catch (IOException e) {
            return image;
        }
    }
}
