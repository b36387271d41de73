/*
 * Shows a cancelable dialog with a spinner of two language labels and, on Yes, sends the matching
 * numeric preference to the server through the owning fragment's service and token. The dialog's
 * progress bar starts hidden. It is shown when the request is enqueued and is then handed to
 * LanguageChangeCallback together with this listener.
 */
package app.hr;

import android.app.AlertDialog;
import android.text.Html;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.Spinner;

import com.humancloudz.hci.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

class ChangeLanguageListener implements View.OnClickListener {
    /**
     * Supplies the activity, inflater, API service and token, so service and token must be set
     * before a click; onActivityCreated sets both before it attaches this listener.
     */
    final ProfileInfoFragment fragment;

    ChangeLanguageListener(ProfileInfoFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(fragment.getActivity());
        alertDialog.setCancelable(true);

        final View dialogLayout = fragment.getLayoutInflater().inflate(R.layout.dialog_change_lang, null);
        final ProgressBar progressBar = (ProgressBar) dialogLayout.findViewById(R.id.pb_change_lang);
        progressBar.setVisibility(View.GONE);
        final Spinner langs = (Spinner) dialogLayout.findViewById(R.id.spin_lang);
        List<String> categories = new ArrayList<String>();
        categories.add("Indonesia");
        categories.add("English");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(fragment.getActivity(), android.R.layout.simple_spinner_dropdown_item, categories);
        langs.setAdapter(dataAdapter);
        alertDialog.setPositiveButton(Html.fromHtml("<font color='#29b6f6'>Yes</font>"),
                (dialog, which) -> {

                    String selectedLanguage = langs.getSelectedItem().toString();
                    // Indonesia maps to 2 and English to 3; any other label keeps the default 2.
                    int preference = 2;

                    if (selectedLanguage.equals("Indonesia")) {
                        preference = 2;
                    } else if (selectedLanguage.equals("English")) {
                        preference = 3;
                    }

                    progressBar.setVisibility(View.VISIBLE);
                    Call<ResponseBody> call = fragment.service.editPreference(fragment.token, String.valueOf(preference), "PUT");
                    // Inside the lambda, this is the listener rather than the dialog; the call
                    // runs asynchronously and the callback receives the progress bar that was just
                    // shown.
                    call.enqueue(new LanguageChangeCallback(this, progressBar));

                });
        alertDialog.setNegativeButton(Html.fromHtml("<font color='#29b6f6'>Cancel</font>"),
                null);

        alertDialog.setView(dialogLayout);
        AlertDialog dialog = alertDialog.create();
        dialog.show();


    }

}
