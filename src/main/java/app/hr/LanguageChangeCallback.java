/*
 * Handles the server's answer to a language change: the progress bar is hidden whatever the
 * outcome, a success offers a logout dialog, and a failure shows a toast, except for HTTP 405,
 * which shows nothing. The owning listener supplies the fragment whose activity hosts the toasts,
 * the dialog and the logout.
 */
package app.hr;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.apps.HumanCloudz.Services.NotifServices;
import com.facebook.login.LoginManager;

import java.net.HttpURLConnection;

import okhttp3.ResponseBody;

import session.SessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LanguageChangeCallback implements Callback<ResponseBody> {

    final ChangeLanguageListener owner;

    final ProgressBar progressBar;

    LanguageChangeCallback( ChangeLanguageListener owner, ProgressBar progressBar ) {
        this.owner = owner;
        this.progressBar = progressBar;
    }

    @Override
    public void onResponse (Call < ResponseBody > call, Response < ResponseBody > response)
    {
        // Hidden first so the bar disappears on success and on every error code alike.
        progressBar.setVisibility(View.GONE);
        if (response.isSuccessful())
        {
            Toast.makeText(owner.fragment.getActivity(), "Success! language has been change", Toast.LENGTH_SHORT).show();
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(owner.fragment.getActivity());
            alertDialog.setTitle("Language Information Change");
            alertDialog.setMessage("logout to take effect ?");

            alertDialog.setPositiveButton(Html.fromHtml("<font color='#29b6f6'>Logout</font>"), new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    SessionManager sessionManager = new SessionManager(owner.fragment.getActivity().getApplicationContext());
                    String jenislogin = sessionManager.getLoginType();
                    Log.d("jenis login", jenislogin);

                    SharedPreferences todoPrefs = owner.fragment.getActivity().getSharedPreferences("todoPref", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = todoPrefs.edit();
                    editor.clear();
                    editor.commit();

                    Intent intent = new Intent(owner.fragment.getActivity(), NotifServices.class);
                    if(jenislogin.equals("0")) {

                        sessionManager.logoutUser();

                        owner.fragment.getActivity().finish();
                    } else if(jenislogin.equals("1")) {
                        // For login type "1", LoginManager.getInstance().logOut() runs before the session is cleared.
                        LoginManager.getInstance().logOut();
                        sessionManager.logoutUser();

                        owner.fragment.getActivity().finish();
                    }
                }
            });

            // Cancel only closes the dialog; the session stays as it is.
            alertDialog.setNegativeButton(Html.fromHtml("<font color='#29b6f6'>Cancel</font>"), ( dialog, which ) -> {});

            alertDialog.create().show();
        }
        else if( response.code() != HttpURLConnection.HTTP_BAD_METHOD )
        {
            Toast.makeText(owner.fragment.getActivity(), "Something wrong", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure (Call < ResponseBody > call, Throwable t)
    {
        // A network failure also hides the bar before its toast, so the bar never stays visible
        // after the call ends.
        progressBar.setVisibility(View.GONE);
        Toast.makeText(owner.fragment.getActivity(), "no internet access", Toast.LENGTH_SHORT).show();
    }
}
