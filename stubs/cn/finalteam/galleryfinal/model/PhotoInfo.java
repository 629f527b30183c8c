// Stand-in for GalleryFinal's cn.finalteam.galleryfinal.model.PhotoInfo (not served by any
// registry): one chosen photo; a() is its file path, the obfuscated name the app calls.
package cn.finalteam.galleryfinal.model;

public class PhotoInfo {

    private final String path;

    public PhotoInfo(String path) {
        this.path = path;
    }

    /** getPhotoPath */
    public String a() {
        return path;
    }
}
