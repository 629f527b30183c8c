package com.melvavio.app.site.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.google.gson.Gson;
import com.melvavio.app.site.model.Consumer;
import com.melvavio.app.site.util.Preferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class HeadInfoActivityTest {

    @Rule
    public final Server server = new Server();

    @Test
    public void pickedPhotoIsUploadedStoredAndShown() throws Exception {
        server.logIn("13800000002");
        Preferences.putString("consumer_info", "{\"name\":\"王五\",\"tel\":\"13800000002\"}");
        final HeadInfoActivity activity = Robolectric.buildActivity(HeadInfoActivity.class).setup().get();
        assertEquals("王五", activity.nameText.getText().toString());

        File photo = new File(activity.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        new GalleryCallback(activity).onSuccess(1, Collections.singletonList(new PhotoInfo(photo.getAbsolutePath())));
        Server.await(() -> consumer().getHeadUrl() != null);

        assertTrue(consumer().getHeadUrl().startsWith(server.stub().getBaseUrl()));
        assertEquals(photo.getAbsolutePath(), consumer().getLocalHeadUrl());
        assertEquals("王五", consumer().getName());
    }

    private static Consumer consumer() {
        return new Gson().fromJson(Preferences.getString("consumer_info"), Consumer.class);
    }
}
