/*
 * Makes an upload-sized JPEG copy of an image in two decode passes, then writes it through save
 * into the upload folder; save is also usable on its own for any bitmap and format.
 */
package com.fenvolix.subtilerecruitment.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImageUtil {

    private static final int MAX_SIDE = 800;

    /**
     * Decodes the image scaled down to about MAX_SIDE pixels on its longer side, writes it as a JPEG
     * into the upload folder and returns that file's path.
     */
    public static String getimage(String srcPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass fills only outWidth and outHeight, without allocating any pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int side = Math.max(options.outWidth, options.outHeight);
        // Uses integer division, and the decoder rounds the result down to a power of two. A
        // 4000×3000 photo gives 5, the decoder uses 4, and the result is 1000×750. Anything under
        // 1600 px gives 1, which means no scaling.
        options.inSampleSize = Math.max(1, side / MAX_SIDE);
        // Must be reset, or the second decode would again return size data only.
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        String path = new File(FileUtil.getUploadImgPath(), System.currentTimeMillis() + ".jpg").getAbsolutePath();
        save(bitmap, path, Bitmap.CompressFormat.JPEG, true);
        return path;
    }

    public static boolean save(Bitmap src, String filePath, Bitmap.CompressFormat format, boolean recycle) {
        File file = new File(filePath);
        file.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(file)) {
            // 80 is the JPEG quality; lossless formats such as PNG ignore it.
            boolean saved = src.compress(format, 80, os);
            // Recycles only after compress has finished reading the pixels. getimage passes true
            // because it keeps no reference to the bitmap.
            if (recycle && !src.isRecycled()) {
                src.recycle();
            }
            return saved;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
