// Stand-in for GalleryFinal's cn.finalteam.galleryfinal.ImageLoader, under the obfuscated member
// names the app implements: a(...) shows a photo file, a() clears the loader's memory cache.
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import cn.finalteam.galleryfinal.widget.GFImageView;

public interface ImageLoader {

    void a(Activity activity, String path, GFImageView imageView, Drawable defaultDrawable, int width, int height);

    void a();
}
