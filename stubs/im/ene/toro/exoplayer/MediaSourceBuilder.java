package im.ene.toro.exoplayer;

/**
 * Stands in for toro's MediaSourceBuilder (im.ene.toro3 is served by no registry here): whether a
 * media item plays once or loops.
 */
public final class MediaSourceBuilder {
    public static final MediaSourceBuilder DEFAULT = new MediaSourceBuilder(false);
    public static final MediaSourceBuilder LOOPING = new MediaSourceBuilder(true);

    final boolean looping;

    private MediaSourceBuilder(boolean looping) {
        this.looping = looping;
    }
}
