package session;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.content.SharedPreferences;

import com.apps.HumanCloudz.Activity.SelectionNewActivity;
import com.apps.HumanCloudz.Login;

/**
 * The signed-in user's session, kept in SharedPreferences "HCIPref": the api_token every request
 * sends, the login_id of the user and how the user logged in ("0" email, "1" Facebook).
 */
public class SessionManager {

    private static final String PREF_NAME = "HCIPref";
    private static final String KEY_NAME = "name";
    private static final String KEY_EMAIL = "email";
    private static final String KEY_API_TOKEN = "api_token";
    private static final String KEY_LOGIN_TYPE = "login_type";
    private static final String KEY_LOGIN_ID = "login_id";

    private final Context context;
    private final SharedPreferences pref;

    public SessionManager(Context context) {
        this.context = context;
        this.pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void createLoginSession(String name, String email, String apiToken, String loginType, String loginId) {
        pref.edit()
                .putString(KEY_NAME, name)
                .putString(KEY_EMAIL, email)
                .putString(KEY_API_TOKEN, apiToken)
                .putString(KEY_LOGIN_TYPE, loginType)
                .putString(KEY_LOGIN_ID, loginId)
                .commit();
    }

    public boolean isLoggedIn() {
        String token = pref.getString(KEY_API_TOKEN, "");
        return token != null && !token.isEmpty();
    }

    /**
     * Opens the home for a stored session and the login screen without one. The caller finishes
     * itself afterwards.
     */
    public void checkLogin() {
        Intent intent = new Intent(context, isLoggedIn() ? SelectionNewActivity.class : Login.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The home reads its notification extras (subject, route_name, ...) unconditionally: none here.
        intent.putExtras(new Bundle());
        context.startActivity(intent);
    }

    public String getLoginType() {
        return pref.getString(KEY_LOGIN_TYPE, "");
    }

    /**
     * Ends the session and opens the login screen in a fresh task; the caller finishes itself.
     */
    public void logoutUser() {
        pref.edit().clear().commit();
        Intent intent = new Intent(context, Login.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
