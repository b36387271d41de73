package im.ene.toro.exoplayer;

import android.net.Uri;

import im.ene.toro.ToroPlayer;
import im.ene.toro.media.PlaybackInfo;
import im.ene.toro.widget.Container;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for toro's ExoPlayerViewHelper (im.ene.toro3 and ExoPlayer are served by no registry
 * here). A plain stand-in for the video engine: it keeps the play state and position of one row's
 * media and tells the listeners when playback starts or pauses; no video is decoded.
 */
public class ExoPlayerViewHelper {
    private final ToroPlayer player;
    private final Uri uri;
    private final Config config;
    private final List<ToroPlayer.EventListener> listeners = new ArrayList<>();
    private PlaybackInfo playbackInfo = new PlaybackInfo();
    private boolean playing;
    private long startedAt;

    public ExoPlayerViewHelper(ToroPlayer player, Uri uri, String fileExt, Config config) {
        this.player = player;
        this.uri = uri;
        this.config = config;
    }

    public void addPlayerEventListener(ToroPlayer.EventListener listener) {
        if (listener != null) listeners.add(listener);
    }

    public void removePlayerEventListener(ToroPlayer.EventListener listener) {
        listeners.remove(listener);
    }

    public void initialize(Container container, PlaybackInfo info) {
        if (info != null) playbackInfo = info;
    }

    public void play() {
        if (playing || uri == null) return;
        playing = true;
        startedAt = System.currentTimeMillis();
        for (ToroPlayer.EventListener l : new ArrayList<>(listeners)) l.onPlaying();
    }

    public void pause() {
        if (!playing) return;
        playbackInfo = getLatestPlaybackInfo();
        playing = false;
        for (ToroPlayer.EventListener l : new ArrayList<>(listeners)) l.onPaused();
    }

    public boolean isPlaying() {
        return playing;
    }

    public PlaybackInfo getLatestPlaybackInfo() {
        long position = Math.max(0L, playbackInfo.getResumePosition());
        if (playing) position += System.currentTimeMillis() - startedAt;
        return new PlaybackInfo(Math.max(0, playbackInfo.getResumeWindow()), position);
    }

    public void release() {
        pause();
        listeners.clear();
    }
}
