package im.ene.toro.exoplayer;

import com.google.android.exoplayer2.upstream.cache.Cache;

/**
 * Stands in for toro's exoplayer Config (im.ene.toro3 is served by no registry here): how players
 * build their media (looping or not) and which cache they read through.
 */
public final class Config {
    final MediaSourceBuilder mediaSourceBuilder;
    final Cache cache;

    Config(MediaSourceBuilder mediaSourceBuilder, Cache cache) {
        this.mediaSourceBuilder = mediaSourceBuilder;
        this.cache = cache;
    }

    public static final class Builder {
        private MediaSourceBuilder mediaSourceBuilder = MediaSourceBuilder.DEFAULT;
        private Cache cache;

        public Builder setMediaSourceBuilder(MediaSourceBuilder builder) {
            mediaSourceBuilder = builder;
            return this;
        }

        public Builder setCache(Cache cache) {
            this.cache = cache;
            return this;
        }

        public Config build() {
            return new Config(mediaSourceBuilder, cache);
        }
    }
}
