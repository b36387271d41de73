/*
 * Shows a Places autocomplete search and returns the chosen location to the activity that started
 * it. onCreate initializes the Places SDK if needed and finds the fragment declared in the layout.
 * It then attaches a selection listener: a picked place sends its latitude and longitude back as
 * extras with RESULT_OK and closes the screen. A search error is only logged and leaves the screen
 * open.
 */
package com.apps.HumanCloudz.Activity.GoogleMapSearch;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.AutocompleteSupportFragment;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;
import com.humancloudz.hci.R;

import java.util.Arrays;

public class AutocompleteFromFragmentActivity extends AppCompatActivity {
    private static final String TAG = AutocompleteFromFragmentActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_autocomplete_from_fragment);

        String apiKey = getString(R.string.API_KEY_GOOGLE);
        // The isInitialized check means reopening this screen does not initialize the SDK a second
        // time; the key comes from a string resource.
        if (!Places.isInitialized()) {
            Places.initialize(getApplicationContext(), apiKey);
        }

        // looks up the autocomplete fragment declared in the layout
        AutocompleteSupportFragment autocompleteFragment = (AutocompleteSupportFragment) getSupportFragmentManager()
                .findFragmentById(R.id.autocomplete_fragment);
        // Only ID, NAME and LAT_LNG are requested, so the selected Place carries just these; reading
        // any other field in onPlaceSelected needs it added here first.
        autocompleteFragment.setPlaceFields(Arrays.asList(new Place.Field[]{Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG}));
        autocompleteFragment.setOnPlaceSelectedListener(new PlaceSelectionListener() {
            @Override
            public void onError(Status status) {
                // Only logged, so the user stays on the search screen and can try again.
                Log.i(TAG, "An error occurred: " + status);
            }

            @Override
            public void onPlaceSelected(Place place) {
                Log.i(TAG, "Place: " + place.getName() + ", " + place.getId());
                // The caller (MapOfficeLocation, request code 340) gets the picked position back.
                if (place.getLatLng() != null) {
                    // When the place has no coordinates no result is set, so after finish() the
                    // caller receives the default RESULT_CANCELED with no extras.
                    setResult(RESULT_OK, new Intent().putExtra("latitude", place.getLatLng().latitude)
                            .putExtra("longitude", place.getLatLng().longitude));
                }
                finish();
            }
        });
    }
}
