/*
 * Shows and edits the signed-in user's profile. On init it registers on the event bus and fills
 * the bound views and circular avatar from api.usermaterial. Each profile row opens a picker, a
 * dialog or another screen, and the chosen value goes to its own api update call. The view then
 * shows the value the server returns, not the value that was chosen. A new avatar goes through a
 * permission request, a photo dialog and onActivityResult, then a compress-and-multipart upload.
 * Logging out wipes stored preferences and restarts at the login screen.
 */
package com.fenvolix.subtilerecruitment.ui.three;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.fenvolix.subtilerecruitment.App;
import com.fenvolix.subtilerecruitment.R;
import com.fenvolix.subtilerecruitment.api.ExceptionHandle;
import com.fenvolix.subtilerecruitment.base.BackActivity;
import com.fenvolix.subtilerecruitment.base.BaseObserver;
import com.fenvolix.subtilerecruitment.base.UpdateAreaBean;
import com.fenvolix.subtilerecruitment.base.UpdateHeaderImgBean;
import com.fenvolix.subtilerecruitment.base.UpdateSexBean;
import com.fenvolix.subtilerecruitment.bean.HttpResult;
import com.fenvolix.subtilerecruitment.bean.PersonInfoBean;
import com.fenvolix.subtilerecruitment.bean.UpdateEducationBean;
import com.fenvolix.subtilerecruitment.bean.UpdateJobAreaBean;
import com.fenvolix.subtilerecruitment.bean.UpdateNameBean;
import com.fenvolix.subtilerecruitment.event.RefeshPersonInfoEvent;
import com.fenvolix.subtilerecruitment.ui.login.LoginActivity;
import com.fenvolix.subtilerecruitment.util.GlideUtil;
import com.fenvolix.subtilerecruitment.util.ImageUtil;
import com.fenvolix.subtilerecruitment.util.LogUtil;
import com.fenvolix.subtilerecruitment.util.RxBusUtil;
import com.fenvolix.subtilerecruitment.util.RxUtil;
import com.fenvolix.subtilerecruitment.util.SpUtil;
import com.fenvolix.subtilerecruitment.util.ToastUtil;
import com.fenvolix.subtilerecruitment.widget.SelectPhotoDialog;
import com.fenvolix.subtilerecruitment.widget.SelectSexDialog;
import com.fenvolix.subtilerecruitment.widget.pick.ActionListener;
import com.fenvolix.subtilerecruitment.widget.pick.BaseDialogFragment;
import com.fenvolix.subtilerecruitment.widget.pick.DivisionPickerDialog;
import com.fenvolix.subtilerecruitment.widget.pick.StudyLevelDialog;
import com.fenvolix.subtilerecruitment.widget.pick.StudyLevelItem;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.defaults.view.Division;

public class PersonInfoActivity extends BackActivity {

    @BindView(R.id.iv_header_view)
    ImageView ivHeader;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_phone_num)
    TextView tvPhone;

    @BindView(R.id.tv_study_level)
    TextView tvEducation;

    @BindView(R.id.tv_work_location)
    TextView tvJobSearchArea;

    @BindView(R.id.tv_position)
    TextView tvPosition;

    @BindView(R.id.tv_sex)
    TextView tvSex;
    /**
     * Path set by the photo dialog callback and read in onActivityResult for request code 2. It is
     * saved and restored with the instance state, so a result that arrives after the activity is
     * recreated still finds the path.
     */
    private String takePhotoPath;

    public static void startMe(Context context) {
        Intent intent = new Intent(context, PersonInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_info;
    }

    @Override
    protected void init() {
        // Registers for bus events such as UpdateNameBean before loading data. onDestroy makes the
        // matching unRegister call.
        RxBusUtil.register(this);
        getData();
    }

    @OnClick(R.id.button_bottom_one)
    public void exit() {
        // Removes the push alias with sequence number 1 before local state is wiped.
        JPushInterface.deleteAlias(context, 1);
        // clearSP wipes every stored value, so is_first must be written after it or it would be
        // lost too.
        SpUtil.clearSP();
        SpUtil.putValue("is_first", "1");
        App.getAppInstance().finishAllActivity();
        LoginActivity.startme(context);
    }


    /**
     * Bus subscriber: shows the new name from the event and posts RefeshPersonInfoEvent so other
     * subscribers can reload their copy of the profile.
     */
    @Subscribe
    public void updateName(UpdateNameBean updateNameBean) {
        tvName.setText(updateNameBean.getName());
        RxBusUtil.postEvent(new RefeshPersonInfoEvent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBusUtil.unRegister(this);
    }

    private void getData() {
        // Each request is composed with io_main and lifeSubject, and every view is filled only in
        // receiveResult. tvPosition gets getAreas and tvJobSearchArea gets getJob_search_area,
        // matching the types "1" and "2" used by selectPosition.
        api.usermaterial()
                .compose(RxUtil.<PersonInfoBean>io_main(lifeSubject))
                .subscribe(new BaseObserver<PersonInfoBean>() {
                    @Override
                    public void receiveResult(PersonInfoBean personInfoBean) {
                        GlideUtil.showCircleImg(personInfoBean.getHeadImg(), ivHeader);
                        tvName.setText(personInfoBean.getName());
                        tvEducation.setText(personInfoBean.getEducation());
                        tvSex.setText(personInfoBean.getSex());
                        tvPhone.setText(personInfoBean.getPhone());
                        tvJobSearchArea.setText(personInfoBean.getJob_search_area());
                        tvPosition.setText(personInfoBean.getAreas());
                    }
                });
    }

    @OnClick({R.id.iv_header_view, R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.tv_study_level, R.id.ll_6, R.id.tv_work_location, R.id.ll_7, R.id.ll_qr_code,
            R.id.iv_work,R.id.ll_5,R.id.tv_work
    ,R.id.tv_name,R.id.tv_position,R.id.tv_sex})
    public void clickEvent(View view) {
        // Each row container and its inner text view share a case through fall-through, so tapping
        // either one has the same effect.
        switch (view.getId()) {
            case R.id.iv_header_view:
                changeHeaderImg();
                break;
            case R.id.ll_1:
                case R.id.tv_name:
                UpdateNameActivity.startMe(context);
                break;
            case R.id.ll_2:
                case R.id.tv_position:
                // Type "1" routes the picked region to the areas update, shown in tvPosition.
                selectPosition(tvPosition, "1");
                break;
            case R.id.ll_3:
                case R.id.tv_sex :
                // The sex picked in the dialog is sent to the server, and tvSex changes only when
                // updateSex gets its reply.
                SelectSexDialog dialog = new SelectSexDialog(context);
                dialog.setListener(new SelectSexDialog.SelectSexListener() {
                    @Override
                    public void sex(String sex) {
                        updateSex(sex);
                    }
                });
                dialog.show();
                break;
            case R.id.ll_6:
                case R.id.tv_study_level:
                selectLevel();
                break;
            case R.id.ll_7:
                case R.id.tv_work_location:
                // Type "2" routes the picked region to the job-search-area update, shown in
                // tvJobSearchArea.
                selectPosition(tvJobSearchArea, "2");
                break;
            case R.id.ll_qr_code:
                QRCodeActivity.startMe(context);
                break;
            case R.id.iv_work:
                case R.id.ll_5:
                case R.id.tv_work:
                WorkExperienceActivity.startMe(context);
                break;
        }
    }

    private void updateSex(String sex) {
        api.updateSex(sex)
                .compose(RxUtil.<UpdateSexBean>io_main(lifeSubject))
                .subscribe(new BaseObserver<UpdateSexBean>() {
                    @Override
                    public void receiveResult(UpdateSexBean updateSexBean) {
                        tvSex.setText(updateSexBean.getSex());
                    }
                });
    }

    public void changeHeaderImg() {
        // Asks for camera and both storage permissions in one request. RxPermissions emits a
        // single true only when all of them are granted. A denial or an error shows the same
        // permission toast.
        RxPermissions rxPermissions = new RxPermissions(PersonInfoActivity.this);
        rxPermissions.request(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission
                        .READ_EXTERNAL_STORAGE).subscribe(new BaseObserver<Boolean>() {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                ToastUtil.showShortToast("请打开相机权限");
            }

            @Override
            public void receiveResult(Boolean aBoolean) {
                if (aBoolean) {
                    SelectPhotoDialog dialog = new SelectPhotoDialog(context);
                    dialog.setListener(new SelectPhotoDialog.SelectListener() {
                        @Override
                        public void photo(String path) {
                            // The dialog callback only records the path. The upload itself starts
                            // later in onActivityResult.
                            takePhotoPath = path;
                        }
                    });
                    dialog.show();
                } else {
                    ToastUtil.showShortToast("请打开相机权限");
                }
            }
        });
    }


    private void updateHeadrImg(final String path) {
        Observable
                .create(new ObservableOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                        uploadImgPath = ImageUtil.getimage(path);
                        if (!TextUtils.isEmpty(uploadImgPath)) {
                            e.onNext(true);
                        } else {
                            e.onNext(false);
                        }
                        e.onComplete();
                    }
                })
                .flatMap(new Function<Boolean, ObservableSource<HttpResult<UpdateHeaderImgBean>>>() {
                    @Override
                    public ObservableSource<HttpResult<UpdateHeaderImgBean>> apply(Boolean
                                                                                            aBoolean) throws
                            Exception {
                        RequestBody requestBody = RequestBody
                                .create(MediaType.parse("image/*"), new File(uploadImgPath));
                        MultipartBody.Part part = MultipartBody
                                .Part
                                .createFormData("header", "android" + System.currentTimeMillis() + ".jpg",
                                        requestBody);
                        return api.updateImg(part);
                    }
                })
                .compose(RxUtil.<UpdateHeaderImgBean>io_main(lifeSubject))
                .subscribe(new BaseObserver<UpdateHeaderImgBean>() {
                    @Override
                    public void receiveResult(UpdateHeaderImgBean updateHeaderImgBean) {
                        GlideUtil.showCircleImg(updateHeaderImgBean.getHeadImg(), ivHeader);
                        SpUtil.putValue("headerimg", updateHeaderImgBean.getHeadImg());
                        RxBusUtil.postEvent(updateHeaderImgBean);
                    }
                });

    }

    private void selectLevel() {
        // Opens the education picker at index 0. Cancel dismisses it, and done sends the selected
        // item's text to updateEducation.
        StudyLevelDialog studyLevelDialog = StudyLevelDialog.newInstance(0, new ActionListener() {
            @Override
            public void onCancelClick(BaseDialogFragment dialog) {
                dialog.dismiss();
            }

            @Override
            public void onDoneClick(BaseDialogFragment dialog) {
                StudyLevelDialog studyLevelDialog = (StudyLevelDialog) dialog;
                StudyLevelItem item = studyLevelDialog.getSelectedItem();
                updateEducation(item.getText());
            }
        });
        studyLevelDialog.show(getFragmentManager(), "study");
    }

    private void updateEducation(String text) {
        api.updateDducation(text)
                .compose(RxUtil.<UpdateEducationBean>io_main(lifeSubject))
                .subscribe(new BaseObserver<UpdateEducationBean>() {
                    @Override
                    public void receiveResult(UpdateEducationBean updateEducationBean) {
                        tvEducation.setText(updateEducationBean.getEducation());
                    }
                });
    }

    private void selectPosition(final TextView tv, final String type) {
        // Opens the region picker at index 0 and keeps the target view and type for the callback.
        DivisionPickerDialog divisionPickerDialog = DivisionPickerDialog.newInstance(0, new ActionListener() {
            @Override
            public void onCancelClick(BaseDialogFragment dialog) {
                dialog.dismiss();
            }

            @Override
            public void onDoneClick(BaseDialogFragment dialog) {
                DivisionPickerDialog divisionPickerDialog = (DivisionPickerDialog) dialog;
                Division division = divisionPickerDialog.getSelectedDivision();
                // Joins the parent name and the region name with a space: parent "Guangdong" and
                // region "Shenzhen" give "Guangdong Shenzhen".
                String position = division.getParent().getName() + " " + division.getName();
                updatePosition(tv, type, position);
            }
        });
        divisionPickerDialog.show(getFragmentManager(), "provice");
    }

    /**
     * Type "1" calls updateAreas and shows getAreas, and type "2" calls updateJobArea and shows
     * getJobarea. Any other type sends nothing and leaves the view unchanged.
     */
    private void updatePosition(final TextView tv, String type, String position) {
        if ("1".equals(type)) {
            api.updateAreas(position)
                    .compose(RxUtil.<UpdateAreaBean>io_main(lifeSubject))
                    .subscribe(new BaseObserver<UpdateAreaBean>() {
                        @Override
                        public void receiveResult(UpdateAreaBean updateAreaBean) {
                            tv.setText(updateAreaBean.getAreas());
                        }
                    });
        } else if ("2".equals(type)) {
            api.updateJobArea(position)
                    .compose(RxUtil.<UpdateJobAreaBean>io_main(lifeSubject))
                    .subscribe(new BaseObserver<UpdateJobAreaBean>() {
                        @Override
                        public void receiveResult(UpdateJobAreaBean updateJobAreaBean) {
                            tv.setText(updateJobAreaBean.getJobarea());
                        }
                    });
        }


    }


    /**
     * Shared between the two steps of one upload chain: written by the compress step and read when
     * the multipart body is built.
     */
    private String uploadImgPath;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Kept under "takePhotoPath" so onRestoreInstanceState can read the same key back.
        outState.putString("takePhotoPath", takePhotoPath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        takePhotoPath = savedInstanceState.getString("takePhotoPath");
    }

    /**
     * Ignores any result other than RESULT_OK. Code 2 uploads the file at takePhotoPath. Code 3
     * needs both a result intent and a Uri inside it.
     */
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 2) {
                updateHeadrImg(takePhotoPath);
            } else if (requestCode == 3 && data != null) {
                Uri selectedImage = data.getData();
                if (selectedImage != null) {
                    sendPicByUri(selectedImage);
                }
            }
        }
    }

    /**
     * Resolves the Uri to a file path through the MediaStore DATA column. The path stays null if
     * there is no row or no such column, and the literal text "null" is also treated as missing.
     * The cursor is closed before uploading. If the resolver returns no cursor, the Uri's own path
     * is used as a file path and must exist.
     */
    protected void sendPicByUri(Uri selectedImage) {
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(selectedImage,
                filePathColumn, null, null, null);
        if (cursor != null) {
            boolean found = cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            String picturePath = found && columnIndex >= 0 ? cursor.getString(columnIndex) : null;
            cursor.close();
            if (picturePath != null && !picturePath.equals("null")) {
                LogUtil.d(picturePath);
                updateHeadrImg(picturePath);
            } else {
                ToastUtil.showShortToast("找不到图片");
            }
        } else {
            File file = new File(selectedImage.getPath());
            if (!file.exists()) {
                ToastUtil.showShortToast("找不到图片");
            } else {
                LogUtil.d(file.getAbsolutePath());
                updateHeadrImg(file.getAbsolutePath());
            }
        }
    }
}
