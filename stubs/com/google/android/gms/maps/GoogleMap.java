/*
 * Draws only markers around the camera target, and turns each tap back into a map position.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for Google Maps' GoogleMap (Google Maps for Android needs the Play services app and no registry here serves it). A plain stand-in for the map renderer: no tiles are
 * drawn, only the markers, placed around the camera target at the camera zoom (256 pixels span the
 * world at zoom 0). A tap is turned back into a position and handed to the map-click listener.
 */
public final class GoogleMap {
    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private LatLng target = new LatLng(0, 0);
    private float zoom = 2f;
    private boolean myLocationEnabled;
    private OnMapClickListener clickListener;
    final View view;

    GoogleMap(Context context) {
        view = new View(context) {
            private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            @Override
            protected void onDraw(Canvas canvas) {
                canvas.drawColor(Color.rgb(229, 227, 223));
                for (Marker m : markers) {
                    float[] p = toScreen(m.getPosition());
                    paint.setColor(Color.RED);
                    canvas.drawCircle(p[0], p[1], 12f, paint);
                    if (m.getTitle() != null) {
                        paint.setColor(Color.BLACK);
                        paint.setTextSize(28f);
                        canvas.drawText(m.getTitle(), p[0] + 16f, p[1], paint);
                    }
                }
            }

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP && clickListener != null) {
                    clickListener.onMapClick(toLatLng(event.getX(), event.getY()));
                }
                return true;
            }
        };
    }

    private double degreesPerPixel() {
        return 360.0 / (256.0 * Math.pow(2, zoom));
    }

    /**
     * Latitude maps linearly to pixels here, unlike the Mercator projection Google Maps uses.
     */
    float[] toScreen(LatLng p) {
        double d = degreesPerPixel();
        return new float[]{(float) (view.getWidth() / 2.0 + (p.longitude - target.longitude) / d),
                (float) (view.getHeight() / 2.0 - (p.latitude - target.latitude) / d)};
    }

    LatLng toLatLng(float x, float y) {
        double d = degreesPerPixel();
        return new LatLng(target.latitude - (y - view.getHeight() / 2.0) * d, target.longitude + (x - view.getWidth() / 2.0) * d);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * Only the flag is stored, whereas Google Maps would show the my-location dot and button.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void moveCamera(CameraUpdate update) {
        target = update.target;
        zoom = update.zoom;
        view.invalidate();
    }

    /**
     * Jumps at once, whereas Google Maps animates the camera over time.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public void clear() {
        markers.clear();
        view.invalidate();
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }
}
