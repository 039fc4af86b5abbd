/*
 * Casts its context to Activity, so it must be built with an Activity whose onActivityResult
 * handles codes 2 and 3.
 */
package com.fenvolix.subtilerecruitment.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.StrictMode;
import android.provider.MediaStore;

import com.fenvolix.subtilerecruitment.util.FileUtil;

import java.io.File;

/**
 * Camera (request code 2, the picture goes to the path handed to SelectListener.photo) or album
 * (request code 3, the picked image's Uri comes back in the result).
 */
public class SelectPhotoDialog extends SelectDialog {
    private Context context;
    private SelectListener listener;

    public interface SelectListener {
        void photo(String path);
    }

    public SelectPhotoDialog(Context context) {
        super(context, "拍照", "从相册选择");
        this.context = context;
    }

    public void setListener(SelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onChoice(boolean first) {
        Activity activity = (Activity) context;
        if (first) {
            // The path is fixed before the camera opens, because when EXTRA_OUTPUT is given the
            // camera result need not carry the image location.
            File file = new File(FileUtil.getUploadImgPath(), System.currentTimeMillis() + ".jpg");
            file.getParentFile().mkdirs();
            // With no listener set, the photo is still taken, but the caller never learns its
            // path.
            if (listener != null) {
                listener.photo(file.getAbsolutePath());
            }
            // a file:// Uri for the camera needs the VM policy that forbids it lifted
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera app writes the full-size picture to this file.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            activity.startActivityForResult(intent, 2);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK);
            // Limits the picker to images from external media.
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            activity.startActivityForResult(intent, 3);
        }
    }
}
