package app;

import android.graphics.Bitmap;

import java.io.File;

import okhttp3.MultipartBody;

/**
 * One claim photo in a list: a newly captured receipt (its compressed file, name, upload part and
 * preview bitmap) or a stored one known only by its file name on the server.
 */
public class PhotoItem {
    private File file;
    private String fileName;
    private MultipartBody.Part part;
    private Bitmap bitmap;
    private Integer number;

    public PhotoItem(File file, String fileName, MultipartBody.Part part, Bitmap bitmap) {
        this.file = file;
        this.fileName = fileName;
        this.part = part;
        this.bitmap = bitmap;
    }

    public PhotoItem(String fileName) {
        this(null, fileName, null, null);
    }

    public String getFileName() {
        return fileName;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public Integer getNumber() {
        return number;
    }
}
