/*
 * Settings screen that handles three taps: one opens a fixed about page in WebViewActivity, one
 * opens FeedBackActivity, and one clears cached files. Clearing first asks for storage read and
 * write permission through RxPermissions. If permission is granted, it empties the upload-image
 * directory and the app cache directory, clears Glide's disk cache, and completes so a toast
 * reports success. A refusal becomes an error that goes to BaseObserver instead of the completion
 * toast.
 */
package com.fenvolix.subtilerecruitment.ui.three;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.base.BackActivity;
import com.fenvolix.subtilerecruitment.base.BaseObserver;
import com.fenvolix.subtilerecruitment.ui.main.WebViewActivity;
import com.fenvolix.subtilerecruitment.util.FileUtil;
import com.fenvolix.subtilerecruitment.util.RxUtil;
import com.fenvolix.subtilerecruitment.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;

public class SettingActivity extends BackActivity {
    public static void startMe(Context context){
        Intent intent = new Intent(context,SettingActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void init() {

    }

    @OnClick({R.id.tv_about_us,R.id.tv_clear_cache,R.id.tv_feed_back})
    public void clickEvent(View view){
        switch (view.getId()){
            case R.id.tv_about_us:
                WebViewActivity.startMe(context,"关于我们","http://w.jobs-portal.example/weipin/userAppApi/aboutUs");
                break;
            case R.id.tv_clear_cache:clearCache();
                break;
            case R.id.tv_feed_back:
                FeedBackActivity.startMe(context);
                break;
        }
    }

    /**
     * Deletes the direct entries of the directory at filePath without descending into them; a
     * missing path or a plain file makes listFiles return null, and the method then returns
     * without doing anything.
     */
    private void deleateFile(String filePath){
        File file = new File(filePath);
        // 删除目录下的所有文件
        File[] files = file.listFiles();
        // 如果dir对应的文件不存在，或者不是一个目录，则退出
        if (files == null) {
            return;
        }
        for (File f : files) {
            // 删除子文件
            if (f.exists()) {
                f.delete();
            }
        }
    }

    private void clearCache() {
        RxPermissions rxPermissions = new RxPermissions(this); // where this is an Activity or Fragment instance

        rxPermissions
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .flatMap(new Function<Boolean, ObservableSource<Object>>() {
                    @Override
                    public ObservableSource<Object> apply(Boolean aBoolean) throws Exception {
                        // RxPermissions emits a single true only when every requested permission
                        // is granted, so granting read but refusing write takes the error branch.
                        if (aBoolean) {
                            String filePath = FileUtil.getUploadImgPath();
                            deleateFile(filePath);
                            deleateFile(getCacheDir().getAbsolutePath());
                            Glide.get(SettingActivity.this).clearDiskCache();
                            // An empty stream completes without any item, so receiveResult is
                            // never called and onComplete shows the success toast.
                            return Observable.empty();
                        } else {
                            return Observable.error(new Throwable("没有读取SD卡权限"));
                        }
                    }
                }).compose(RxUtil.<Object>io_main_nolife())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void receiveResult(Object value) {

                    }

                    @Override
                    public void onComplete() {
                        ToastUtil.showShortToast("清理完成");
                    }
                });
    }

}
