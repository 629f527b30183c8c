// Stand-in for GalleryFinal's cn.finalteam.galleryfinal.model.PhotoInfo (not served by any
// registry): one chosen photo and its file path.
package cn.finalteam.galleryfinal.model;

public class PhotoInfo {

    private final String path;

    public PhotoInfo(String path) {
        this.path = path;
    }

    public String getPhotoPath() {
        return path;
    }
}
