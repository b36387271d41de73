package app;

import com.google.android.gms.maps.model.LatLng;

/**
 * A point to show on a map: its position, title, snippet and marker hue (0 red, 240 blue).
 */
public class MapMarker {
    private final LatLng position;
    private final String title;
    private final String snippet;
    private final float hue;

    public MapMarker(LatLng position, String title, String snippet, float hue) {
        this.position = position;
        this.title = title;
        this.snippet = snippet;
        this.hue = hue;
    }

    public LatLng getPosition() {
        return position;
    }
}
