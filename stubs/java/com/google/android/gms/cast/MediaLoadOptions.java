// Stand-in for the Google Cast SDK (play-services-cast-framework), which no registry here serves: it finds no device.
package com.google.android.gms.cast;

public class MediaLoadOptions {
    public static class Builder {
        public Builder setAutoplay(boolean autoplay) {
            return this;
        }

        public MediaLoadOptions build() {
            return new MediaLoadOptions();
        }
    }
}
