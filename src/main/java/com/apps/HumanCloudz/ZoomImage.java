/*
 * Shows the image at the "photo_path" URL in a zoomable view, loaded by a Picasso instance that
 * this screen builds and shuts down itself.
 */
package com.apps.HumanCloudz;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jsibbold.zoomage.ZoomageView;
import com.humancloudz.hci.R;
import com.squareup.picasso.Picasso;

/**
 * Full-screen, pinch-to-zoom view of the image whose URL comes in the "photo_path" extra (a post
 * picture or a profile photo).
 */
public class ZoomImage extends AppCompatActivity {

    private Picasso picasso;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoom_image);
        ZoomageView imageView = findViewById(R.id.iv_zoom_image);
        String photoPath = getIntent().getStringExtra("photo_path");
        // A null or empty path loads nothing and leaves picasso null, so onDestroy has nothing to
        // shut down.
        if (photoPath != null && !photoPath.isEmpty()) {
            picasso = new Picasso.Builder(this).build();
            picasso.load(photoPath).placeholder(R.drawable.noavatar).into(imageView);
        }
    }

    @Override
    protected void onDestroy() {
        if (picasso != null) {
            // Shutdown stops this instance's work; setting the field to null keeps a repeated call
            // from shutting it down twice.
            picasso.shutdown();
            picasso = null;
        }
        super.onDestroy();
    }
}
