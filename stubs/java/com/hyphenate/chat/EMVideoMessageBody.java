// Stand-in for the Easemob IM SDK (io.hyphenate:hyphenate-chat needs a native library and the vendor's cloud).
package com.hyphenate.chat;

public class EMVideoMessageBody extends EMFileMessageBody {
    private static final long serialVersionUID = 1L;

    private String localThumb;
    private String thumbnailUrl;
    private String thumbnailSecret;
    /**
     * The duration is stored but no getter reads it back, unlike the SDK's EMVideoMessageBody,
     * which has getDuration().
     */
    private final int duration;

    /** duration in seconds, videoFileLength in bytes. */
    public EMVideoMessageBody(String videoFilePath, String thumbPath, int duration, long videoFileLength) {
        super(videoFilePath);
        this.localThumb = thumbPath;
        this.duration = duration;
        setFileLength(videoFileLength);
    }

    public String getLocalThumb() {
        return localThumb;
    }

    public void setLocalThumb(String localThumb) {
        this.localThumb = localThumb;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getThumbnailSecret() {
        return thumbnailSecret;
    }

    public void setThumbnailSecret(String thumbnailSecret) {
        this.thumbnailSecret = thumbnailSecret;
    }
}
