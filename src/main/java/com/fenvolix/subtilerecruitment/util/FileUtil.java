/*
 * Builds paths on external storage: getSDCardPath ends with a separator so names can be appended
 * to it, and getUploadImgPath creates the upload folder when needed.
 */
package com.fenvolix.subtilerecruitment.util;

import android.os.Environment;

import java.io.File;

public class FileUtil {

    public static String getSDCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
    }

    public static String getUploadImgPath() {
        File dir = new File(getSDCardPath() + "subtilerecruitment" + File.separator + "upload");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
