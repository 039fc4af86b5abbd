/*
 * Generates a QR code for an invite link that carries the user id and overlays the user's avatar
 * on it. The avatar is loaded synchronously through Glide, 100 by 100 and center-cropped, on an io
 * thread. The finished bitmap is shown on the main thread and kept in a field for saving. Saving
 * writes a JPEG into the DCIM directory, named by the current milliseconds, and asks the media
 * scanner to index it.
 */
package com.fenvolix.subtilerecruitment.ui.three;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.base.BackActivity;
import com.fenvolix.subtilerecruitment.base.GlideApp;
import com.fenvolix.subtilerecruitment.util.FileUtil;
import com.fenvolix.subtilerecruitment.util.ImageUtil;
import com.fenvolix.subtilerecruitment.util.QrCodeUtil;
import com.fenvolix.subtilerecruitment.util.SpUtil;
import com.fenvolix.subtilerecruitment.util.ToastUtil;

import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class QRCodeActivity extends BackActivity {

    @BindView(R.id.iv_qr_code)
    ImageView qr;
    /**
     * Stays null until generation succeeds, and save does nothing while it is null.
     */
    private Bitmap bitmap;

    public static void startMe(Context context) {
        Intent intent = new Intent(context, QRCodeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qrcode;
    }

    @Override
    protected void init() {
        // The Glide get() call blocks until the image loads, which is why the work is subscribed
        // on Schedulers.io(). Any exception, such as a failed avatar download, reaches the error
        // consumer and shows a toast.
        Maybe.create(new MaybeOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(final MaybeEmitter<Bitmap> emitter) throws Exception {

                String content = String.format("http://w.recruit.example/weipin/userAppApi/friendsRegister?userid=%s", SpUtil.getUserId());
                Bitmap bmp = QrCodeUtil.syncEncodeQRCode(content);
                Bitmap logo = GlideApp.with(context)
                        .asBitmap()
                        .transform(new CenterCrop())
                        .load("http://w.recruit.example/weipin/" + SpUtil.getUserHeader())
                        .submit(100, 100).get();
                Bitmap res = QrCodeUtil.addLogoToQRCode(bmp, logo);
                emitter.onSuccess(res);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) throws Exception {
                QRCodeActivity.this.bitmap = bitmap;
                QRCodeActivity.this.qr.setImageBitmap(bitmap);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastUtil.showShortToast("二维码生成失败");
            }
        });
    }

    @OnClick(R.id.tv_action_bar_right_text)
    public void save() {
        if (bitmap != null) {
            // The file name is the SD card path, then DCIM, then a separator, then the current
            // milliseconds plus ".jpg".
            String file = FileUtil.getSDCardPath() + Environment.DIRECTORY_DCIM + File.separator + System.currentTimeMillis() + ".jpg";
            boolean saved = ImageUtil.save(bitmap, file, Bitmap.CompressFormat.JPEG, false);
            if (saved) {
                ToastUtil.showShortToast("保存成功");
                // The scan is requested only after a successful write, so the gallery can list the
                // new file.
                MediaScannerConnection.scanFile(context, new String[]{file}, null, null);
            } else {
                ToastUtil.showShortToast("保存失败");
            }
        }
    }
}
