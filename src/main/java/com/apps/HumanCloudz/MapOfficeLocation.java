/*
 * Lets the user pick an office position on a Google map and return it to the caller as a "lat,
 * lng" string. A point can be chosen by tapping the map, from the embedded Places autocomplete
 * fragment, or from a separate search activity; each choice replaces the single marker and updates
 * latLong. When the map is ready and location permission is granted, the camera starts at the
 * device's last known location and latLong is preset from it, and a location from a mock provider
 * blocks the screen with a dialog that closes it. The set-location button returns latLong with
 * RESULT_OK.
 */
package com.apps.HumanCloudz;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.apps.HumanCloudz.Activity.GoogleMapSearch.AutocompleteFromFragmentActivity;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.AutocompleteSupportFragment;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;
import com.humancloudz.hci.R;

import java.util.Arrays;

public class MapOfficeLocation extends AppCompatActivity implements OnMapReadyCallback {
    SupportMapFragment mapFragment;
    GoogleMap googleMap;
    Button setLocationButton;
    private EditText searchInput;
    /**
     * Selected position as "latitude, longitude"; it stays null until a device location is found
     * or a point is picked, and it is returned as is.
     */
    String latLong;
    /**
     * True while this screen's marker is on the map, so the next selection clears it first and
     * only one marker is ever shown.
     */
    boolean markerPlaced;

    /**
     * Returns true only when Play services report SUCCESS; otherwise it shows the library's fix-it
     * dialog when the user can resolve the problem, or a toast when not.
     */
    public boolean checkPlayServices() {
        GoogleApiAvailability gmsAPIAvailability = GoogleApiAvailability.getInstance();
        int result = gmsAPIAvailability.isGooglePlayServicesAvailable(this);
        if (result == ConnectionResult.SUCCESS) {
            return true;
        } else if (gmsAPIAvailability.isUserResolvableError(result)) {
            // The 0 is the request code for the resolution dialog; no result for it is handled
            // here.
            Dialog errorDialog = gmsAPIAvailability.getErrorDialog(this, result, 0);
            errorDialog.show();
        } else {
            Toast.makeText(this, "cant connect to play sevices", Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    public void initMapFragment(){
        // The null check keeps getMapAsync from being registered more than once; onMapReady then
        // delivers the map.
        if(mapFragment == null){
            mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapLocationFragment);

            if(mapFragment != null) {
                mapFragment.getMapAsync(this);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_office_location);

        getSupportActionBar().hide();

        if(checkPlayServices()){
            initMapFragment();
        }else{
            // Calling the check again shows its dialog or toast a second time; the map is not set
            // up in this case.
            checkPlayServices();
        }

        setLocationButton = findViewById(R.id.btn_set_location);

        setLocationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller reads the position from the "latLong" extra.
                setResult(RESULT_OK, new Intent().putExtra("latLong", latLong));
                finish();
            }
        });

        searchInput = findViewById(R.id.input_search);

        searchInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MapOfficeLocation.this, AutocompleteFromFragmentActivity.class);
                // 340 ties the search activity's result to the check in onActivityResult.
                startActivityForResult(intent, 340);
            }
        });

        //Implement Google Find place

        String apiKey = getString(R.string.API_KEY_GOOGLE);

        // Places may be initialized only once per process, hence the guard.
        if(!Places.isInitialized()){
            Places.initialize(getApplicationContext(), apiKey);
        }

        AutocompleteSupportFragment autocompleteFragment = (AutocompleteSupportFragment)
                getSupportFragmentManager().findFragmentById(R.id.autocomplete_fragment);
        // Specify the types of place data to return.
        autocompleteFragment.setPlaceFields(Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG));

        // Set up a PlaceSelectionListener to handle the response.
        autocompleteFragment.setOnPlaceSelectedListener(new PlaceSelectionListener() {
            @Override
            public void onPlaceSelected(Place place) {
                System.out.println("TR___ place : "+place.getName()+", "+place.getId());
                System.out.println("TR___ place  : "+place.getLatLng());
                // The map arrives asynchronously, so a place picked before onMapReady moves
                // nothing.
                if (googleMap != null) {
                    showLocation(place.getLatLng(), 15.0F);
                }
            }

            @Override
            public void onError(Status status) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 340: the place search returns the picked position, which is shown like a map tap.
        if (requestCode == 340 && resultCode == RESULT_OK && data != null && googleMap != null) {
            // Missing latitude or longitude extras default to 0.
            showLocation(new LatLng(data.getDoubleExtra("latitude", 0), data.getDoubleExtra("longitude", 0)), 15.0F);
        }
    }

    /**
     * Moves the camera to the point and replaces the marker, e.g. a point at 1.5 and 2.25 sets
     * latLong to "1.5, 2.25".
     */
    private void showLocation(LatLng latLng, float zoomLevel) {
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel));
        if (markerPlaced) {
            // clear removes every marker and shape on the map, not only the one placed here.
            googleMap.clear();
            markerPlaced = false;
        }
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(new LatLng(latLng.latitude, latLng.longitude));
        markerOptions.title("My Office");
        // Hue 240 degrees is the library's blue marker.
        markerOptions.icon(BitmapDescriptorFactory.defaultMarker(240.0F));
        googleMap.addMarker(markerOptions);
        latLong = latLng.latitude + ", " + latLng.longitude;
        markerPlaced = true;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(final GoogleMap googleMap) {
        this.googleMap = googleMap;

        this.googleMap.getUiSettings().setZoomControlsEnabled(true);
        // Without either fine or coarse permission this returns early, so the device location, the
        // mock check and the tap listener below are all skipped.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        googleMap.setMyLocationEnabled(true);
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

        Criteria criteria = new Criteria();
        locationManager.getBestProvider(criteria, true);
        // The network provider's last fix is tried first and GPS only if that returns null; both
        // can be null on a device with no recent fix.
        Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

        if (location == null) {
            location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        }

        // isFromMockProvider exists only from API 18, hence the version check.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if (location != null && location.isFromMockProvider()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialogTheme);
                builder.setMessage("Please stop your fake GPS app first");
                // The dialog cannot be dismissed by back or outside taps; its only button closes
                // the activity.
                builder.setCancelable(false);
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        }

        if (location != null) {
            // The device position is preset as the result, but no marker is drawn for it.
            latLong = location.getLatitude() + ", " + location.getLongitude();
            Double latitude = location.getLatitude();
            Double longitude = location.getLongitude();

            LatLng latLng = new LatLng(latitude, longitude);
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f));
        }

        googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener(){

            @Override
            public void onMapClick(LatLng latLng) {
                // A tap replaces the marker and latLong in the same way as showLocation, without
                // moving the camera.
                if(markerPlaced){
                    googleMap.clear();
                    markerPlaced = false;
                }

                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(new LatLng(latLng.latitude, latLng.longitude));
                markerOptions.title("My Office");
                markerOptions.icon(BitmapDescriptorFactory.defaultMarker(240.0F));
                googleMap.addMarker(markerOptions);
                latLong = latLng.latitude +", "+latLng.longitude;
                markerPlaced = true;
            }
        });
    }
}
