package com.google.android.libraries.places.widget;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;

import java.util.List;

/**
 * Stands in for the Places SDK's AutocompleteSupportFragment (the Places SDK needs Google servers these machines cannot reach and no registry here serves it). There is no place search here: a
 * search box takes "latitude, longitude" (optionally followed by ", name") and, on Done, hands
 * that place to the listener; any other text is reported through onError.
 */
public class AutocompleteSupportFragment extends Fragment {
    private PlaceSelectionListener listener;
    private List<Place.Field> fields;

    public AutocompleteSupportFragment setPlaceFields(List<Place.Field> placeFields) {
        fields = placeFields;
        return this;
    }

    public void setOnPlaceSelectedListener(PlaceSelectionListener l) {
        listener = l;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EditText search = new EditText(inflater.getContext());
        search.setHint("Search");
        search.setSingleLine(true);
        search.setImeOptions(EditorInfo.IME_ACTION_DONE);
        search.setOnEditorActionListener((v, actionId, event) -> {
            select(v.getText().toString());
            return true;
        });
        return search;
    }

    void select(String text) {
        if (listener == null) return;
        String[] parts = text.split(",", 3);
        try {
            LatLng latLng = new LatLng(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()));
            String name = parts.length > 2 ? parts[2].trim() : text.trim();
            listener.onPlaceSelected(new Place(text.trim(), name, latLng));
        } catch (RuntimeException notAPosition) {
            listener.onError(new Status(9012, null));
        }
    }
}
