/*
 * Basic-profile screen that shows the consumer's nickname and avatar from JSON in Preferences and
 * reloads them on every onResume. Tapping the avatar row opens a bottom dialog whose buttons lead
 * to takePhoto, a camera capture into a new file, or choosePhoto, a single pick from the gallery.
 * A successful camera result goes to GalleryFinal's crop screen, and uploadPhoto sends the first
 * path of a result list through ApiService.uploadHeadImage. The capture path is saved in
 * onSaveInstanceState so the camera result can still be found if the activity is recreated while
 * the camera is open.
 */
package com.melvavio.app.site.app.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.ContextThemeWrapper;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.melvavio.app.lib.utils.ImageFileUtils;
import com.melvavio.app.lib.utils.StringUtils;
import com.melvavio.app.site.R;
import com.melvavio.app.site.api.ApiService;
import com.melvavio.app.site.util.ActivityStyler;
import com.melvavio.app.site.util.Navigator;
import com.melvavio.app.site.util.Preferences;
import com.melvavio.app.site.model.Consumer;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;


import java.io.File;
import java.util.List;

/**
 * 基本资料
 */
public class HeadInfoActivity extends BaseHeaderActivity {

    /**
     * Target file of the camera capture; it is lost if the activity is recreated, and
     * onActivityResult then rebuilds it from imageFilePath.
     */
    private File imageFile;

    @Bind(R.id.headImage)
    RoundedImageView headImage;
    @Bind(R.id.nameText)
    TextView nameText;
    Dialog dialog;

    private View dialogView;

    /**
     * Path of imageFile, saved and restored through the instance state under image_file.
     */
    private String imageFilePath;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_head_info;
    }

    @Override
    protected String getPageName() {
        return HeadInfoActivity.class.getSimpleName();
    }

    public void showPhotoDialog() {

        // The dialog is created once and reused on later taps, so the outside-touch setting is
        // applied only once.
        if (dialog == null) {
            dialog = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.custom_progress)).create();
            dialog.setCanceledOnTouchOutside(true);
        }

        Window window = dialog.getWindow();//获得Window
        window.setGravity(Gravity.BOTTOM);
        dialog.show();

        //缓存对话框布局，重复利用
        if (dialogView == null) {
            dialogView = View.inflate(getApplicationContext(), R.layout.dialog_take_photo, null);
        }

        // The content view is set after show because an AlertDialog installs its own layout when
        // it is first shown, which would replace a view set earlier.
        window.setContentView(dialogView);

        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes();

        // Makes the dialog as wide as the screen; together with the bottom gravity it sits along
        // the bottom edge.
        params.width = display.getWidth();

        // A dim of 0.2 darkens the screen behind the dialog only slightly, where 0 would not dim
        // it and 1 would make it fully dark.
        params.dimAmount = 0.2f; //设置独暗

        window.setAttributes(params);

        // Runs on every show; since dialogView is reused, each call replaces the listeners set on
        // the previous show.
        bindDialogButtons();
    }

    final void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);// Action for launching thecamera
        // The file is created and its path stored before the camera starts, so the path is in
        // place if the activity is recreated meanwhile.
        imageFile = ImageFileUtils.createImageFile(this);
        imageFilePath = imageFile.getAbsolutePath();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile));//图片保存路径
        // Request code 0 matches the case handled in onActivityResult.
        startActivityForResult(intent, 0);
    }

    final void choosePhoto() {
        GalleryFinal.openGallerySingle(1, new GalleryCallback(this));
    }

    @OnClick({R.id.head, R.id.name})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.head: /* 头像点击 */
                showPhotoDialog();
                break;
            case R.id.name: /* 昵称点击 */
                Navigator.startActivity(this, SetNameActivity.class);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setHeaderTitle(R.string.basic_info);

        // Restores the capture path after recreation so onActivityResult can rebuild imageFile.
        if (savedInstanceState != null) {
            imageFilePath = savedInstanceState.getString("image_file");
        }

        ActivityStyler.apply(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume shows a name changed in SetNameActivity once the user comes
        // back.
        showConsumerInfo(); /* 刷新数据 */
    }

    private void showConsumerInfo() {
        // If nothing is stored under consumer_info, Gson returns null for the null string and the
        // fields keep their current content.
        Consumer consumer = new Gson().fromJson(Preferences.getString("consumer_info")
                , Consumer.class);
        if (consumer != null) {
            nameText.setText(consumer.getName());/* 昵称 */
            ApiService.loadImage(this, consumer.getHeadUrl(), headImage);/* 头像 */
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0: /* 拍照得到照片 */
                if (resultCode == RESULT_OK) {
                    // After recreation imageFile is null but the path was restored, so the file is
                    // rebuilt from it.
                    if (imageFile == null && imageFilePath != null) {
                        imageFile = new File(imageFilePath);
                    }
                    // A cancelled capture (any resultCode other than RESULT_OK) or a missing file
                    // skips the crop step.
                    if (imageFile != null) {
                        GalleryFinal.openCrop(2, imageFile.getAbsolutePath(), new PhotoCropCallback(this));
                    }
                }
                break;
        }
    }

    /**
     * 上传照片
     * @param resultList
     */
    void uploadPhoto(List<PhotoInfo> resultList) {
        // Only the first result is used, since the gallery pick is for a single photo.
        String imagePath = resultList.get(0).getPhotoPath();
        // The commons-lang3 class is written out in full because the import StringUtils refers to
        // the app's own utility class.
        if (org.apache.commons.lang3.StringUtils.isNotBlank(imagePath)) {
            ApiService.uploadHeadImage(this, imagePath).enqueue(new HeadUploadCallback(this, imagePath));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The path is stored only when it is not empty, so onCreate reads null when no capture has
        // started.
        if (StringUtils.isNotEmpty(imageFilePath)) {
            outState.putString("image_file", imageFilePath);
        }
    }

    private void bindDialogButtons() {
        // The buttons are looked up in the reused dialogView, so the same button objects get new
        // listeners on each show.
        Button takePhotoButton = (Button) dialogView.findViewById(R.id.take_photo);
        Button chosePhotoButton = (Button) dialogView.findViewById(R.id.chose_photo);
        Button cancelButton = (Button) dialogView.findViewById(R.id.cancel);

        takePhotoButton.setOnClickListener(new TakePhotoClickListener(this));
        chosePhotoButton.setOnClickListener(new ChosePhotoClickListener(this));
        cancelButton.setOnClickListener(new CancelClickListener(this));
    }
}
