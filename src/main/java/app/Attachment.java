package app;

import java.io.File;

/**
 * One attachment of a leave of absence: a file picked on the device (file set) or one already
 * stored on the server (file null, known by its name only), with its MIME type.
 */
public class Attachment {
    private final File file;
    private final String fileName;
    private final String mimeType;

    public Attachment(File file, String fileName, String mimeType) {
        this.file = file;
        this.fileName = fileName;
        this.mimeType = mimeType;
    }

    public File getFile() {
        return file;
    }

    public String getFileName() {
        return fileName;
    }

    public String getMimeType() {
        return mimeType;
    }
}
