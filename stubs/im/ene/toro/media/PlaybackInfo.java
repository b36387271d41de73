package im.ene.toro.media;

/**
 * Stands in for toro's PlaybackInfo (im.ene.toro3 is served by no registry here): where playback of
 * one item stands.
 */
public class PlaybackInfo {
    private int resumeWindow;
    private long resumePosition;

    public PlaybackInfo() {
        this(-1, -1L);
    }

    public PlaybackInfo(int resumeWindow, long resumePosition) {
        this.resumeWindow = resumeWindow;
        this.resumePosition = resumePosition;
    }

    public int getResumeWindow() { return resumeWindow; }

    public long getResumePosition() { return resumePosition; }
}
