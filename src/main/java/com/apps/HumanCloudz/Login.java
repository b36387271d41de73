package com.apps.HumanCloudz;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.apps.HumanCloudz.database.LoadingDialog;
import com.apps.HumanCloudz.model.CachedSettingRecord;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.model.Item;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.common.SignInButton;
import com.humancloudz.hci.R;

import app.core.ComponentImpl;
import app.core.Dependencies;

import config.ApiConfig;

import io.realm.exceptions.RealmPrimaryKeyConstraintException;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import api.auth.AuthApi;
import api.auth.AuthApiFactory;

import app.model2.ApiResponse;
import app.model2.Company;
import app.model2.Employee;
import app.model2.LocalizedStrings;
import app.model2.LoginResponse;
import app.model2.RecordRow;
import app.model2.UserAccount;
import app.model2.UserProfile;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import session.SessionManager;

public class Login extends AppCompatActivity implements Dependencies {

    /**
     * Request code passed along with the READ_PHONE_STATE permission request.
     */
    int permissionRequestCode = 10;
    TelephonyManager telephonyManager;
    /**
     * Stays empty until READ_PHONE_STATE is granted and requestPhoneStatePermission runs again. It
     * is sent as-is in every login request, so a request made before the grant carries an empty
     * device id.
     */
    String deviceId = "";

    Button loginButton;
    Realm realm;

    CallbackManager userSession;
    Button facebookButton;
    com.facebook.login.y.a_2 facebookLoginManager;

    SessionManager profileUpdater;

    /**
     * This is a shared accumulator. extractMessage and extractErrors only ever append to it, and
     * the recursion relies on appending into the same buffer. Each error handler therefore
     * replaces it with a new StringBuilder before parsing; without that, messages from earlier
     * failures would be shown again.
     */
    StringBuilder errorMessages = new StringBuilder();
    PackageInfo packageInfo;
    String versionName;

    Dialog resetPasswordDialog;
    TextView versionText;
    LoadingDialog userStore;
    TextView forgotPasswordText;
    EditText userNameInput;
    EditText passwordInput;

    /**
     * Reads the device id only when the permission is already held. Otherwise it asks for the
     * permission, and the runtime request exists only from API 23 up. The grant arrives
     * asynchronously, and nothing here reads the id afterwards, so deviceId is filled only by a
     * later call made after the grant, such as the next login tap.
     */
    private void requestPhoneStatePermission() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
            deviceId = telephonyManager.getDeviceId();
        } else {
            String[] permissions = {"android.permission.READ_PHONE_STATE"};
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(permissions, permissionRequestCode);
            }
        }
    }

    /**
     * Walks only the top-level fields of a JSON object, in document order. A "message" value is
     * appended as JSON text, so strings keep their quotes. An "invalid_fields" value is first
     * recursed into, which picks up any nested "message", and is then appended whole. Example:
     * {"message":"Bad","invalid_fields":{"email":"x"}} appends "Bad" (with quotes), finds no
     * nested message, then appends {"email":"x"}. The buffer ends up as "Bad"{"email":"x"}, and
     * the caller's stripping of braces and quotes turns that into Bademail:x. A root that is not
     * an object has no fields, so the current buffer is returned unchanged. Input that is not JSON
     * at all throws IOException from Jackson.
     */
    public String extractMessage(String inputString) throws IOException {
        JsonFactory jsonFactory = new JsonFactory();
        ObjectMapper objectMapper = new ObjectMapper(jsonFactory);
        JsonNode jsonNode = objectMapper.readTree(inputString);
        Iterator<Map.Entry<String, JsonNode>> fields = jsonNode.fields();
        while (fields.hasNext()) {
            Map.Entry<String, JsonNode> entry = fields.next();
            Log.e("Value", "parse: " + "Key: " + entry.getKey() + "\tValue:" + entry.getValue());
            if (entry.getKey().equals("message")) {
                errorMessages.append(entry.getValue().toString());
            }
            if (entry.getKey().equals("invalid_fields")) {
                extractMessage(entry.getValue().toString());
                errorMessages.append(entry.getValue());
            }
        }
        return errorMessages.toString();
    }

    /**
     * Same walk as extractMessage, but the top-level key collected is "errors". The
     * "invalid_fields" branch still recurses through extractMessage, so nested entries are matched
     * on "message", not on "errors". The result is whatever the shared buffer holds, including
     * text left from earlier calls unless the caller clears it first.
     */
    public String extractErrors(String inputString) throws IOException {
        JsonFactory jsonFactory = new JsonFactory();
        ObjectMapper objectMapper = new ObjectMapper(jsonFactory);
        JsonNode jsonNode = objectMapper.readTree(inputString);
        Iterator<Map.Entry<String, JsonNode>> fields = jsonNode.fields();
        while (fields.hasNext()) {
            Map.Entry<String, JsonNode> entry = fields.next();
            Log.e("Value", "parse: " + "Key: " + entry.getKey() + "\tValue:" + entry.getValue());
            if (entry.getKey().equals("errors")) {
                errorMessages.append(entry.getValue().toString());
            }
            if (entry.getKey().equals("invalid_fields")) {
                extractMessage(entry.getValue().toString());
                errorMessages.append(entry.getValue());
            }
        }
        return errorMessages.toString();
    }

    /**
     * Shows a non-cancellable progress dialog while the reset request runs. Both the progress
     * dialog and the reset popup are dismissed on every outcome, so a retry means reopening the
     * popup.
     */
    void requestPasswordReset(String email) {

        final ProgressDialog _progressDialog = new ProgressDialog(this);
        _progressDialog.setMessage("\tLoading...");
        _progressDialog.setCancelable(false);
        _progressDialog.show();

        final AuthApi authApi = AuthApiFactory.create(this);
        authApi.forgotPassword(email).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                resetPasswordDialog.dismiss();
                _progressDialog.dismiss();
                if (response.isSuccessful()) {
                    Toast.makeText(Login.this, "Reset Password Link Already Sent To Your Email", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        errorMessages = new StringBuilder();

                        // The error body can be read only once. A non-object body throws
                        // JSONException, which is only printed, and no message reaches the user.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        // This uses the "errors" rules instead of "message", and then applies the
                        // same stripping of braces and quotes as the login error path.
                        String msg = extractErrors(jObjError.toString()).replace("{","").replace("}","").replace("\"","");
                        Toast.makeText(Login.this, Html.fromHtml(msg).toString(), Toast.LENGTH_SHORT).show();

                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                resetPasswordDialog.dismiss();
                _progressDialog.dismiss();
            }
        });
    }


    void initViews() {

        new ComponentImpl(this);

        SignInButton _googleButton = findViewById(R.id.signin);

        loginButton = findViewById(R.id.btnLogin);
        userNameInput = findViewById(R.id.txtUserName);
        passwordInput = findViewById(R.id.txtPassword);
        forgotPasswordText = findViewById(R.id.tvForgotPassword);

        // One Dialog instance is reused. Each tap on "forgot password" calls setContentView again,
        // which inflates fresh views and attaches a new click listener to them.
        resetPasswordDialog = new Dialog(this);
        forgotPasswordText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                resetPasswordDialog.setContentView(R.layout.popup_reset_password);
                Window window = resetPasswordDialog.getWindow();
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setGravity(Gravity.CENTER);

                final EditText etFullName = resetPasswordDialog.findViewById(R.id.txtUserName);
                Button btnReset = resetPasswordDialog.findViewById(R.id.btnreset);
                btnReset.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String email = etFullName.getText().toString();
                        // Only an exactly empty field is rejected. The email is not trimmed, so
                        // whitespace-only input is sent to the server.
                        if(etFullName.getText().toString().equals(""))
                        {
                            Toast.makeText(Login.this, "Email cant be empty", Toast.LENGTH_SHORT).show();
                        }
                        else {
                            requestPasswordReset(email);
                        }
                    }
                });
                resetPasswordDialog.show();
            }
        });

        CallbackManager.Factory.create();

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The permission dialog is asynchronous, so this request still sends the current,
                // possibly empty, deviceId. Only a later tap can pick up the granted id.
                if (deviceId.equals("")) {
                    requestPhoneStatePermission();
                }

                // The progress dialog cannot be cancelled, and the login button is made
                // unclickable to prevent a second request while one is in flight. Every exit path
                // below either sets the button clickable again or finishes the activity.
                final AlertDialog.Builder builder = new AlertDialog.Builder(Login.this);
                View dialogView = getLayoutInflater().inflate(R.layout.dialog_connecting_progress, null);
                builder.setView(dialogView);
                builder.setCancelable(false);
                final AlertDialog dialog = builder.create();
                dialog.show();
                loginButton.setClickable(false);

                // Both inputs are trimmed, so whitespace-only values fail the isEmpty checks
                // below. The password is trimmed as well, which means leading or trailing spaces
                // are never sent.
                String email = userNameInput.getText().toString().trim();
                String password = passwordInput.getText().toString().trim();

                // A fixed client identifier sent with every login request.
                String id = "android.com.humancloudz";
                final AuthApi authApi = AuthApiFactory.create(Login.this);

                if (TextUtils.isEmpty(email)) {
                    Toast.makeText(Login.this, "please input valid email", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                    loginButton.setClickable(true);
                } else if (TextUtils.isEmpty(password)) {
                    Toast.makeText(Login.this, "please input valid password", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                    loginButton.setClickable(true);
                } else {
                    authApi.login(email, password, deviceId, id).enqueue(new Callback<LoginResponse>() {
                        @Override
                        public void onResponse(Call<LoginResponse> call, final Response<LoginResponse> response) {

                            // isSuccessful only means an HTTP 2xx status. Login success at the
                            // application level is the separate flag response.body().c(), checked
                            // further down. The body and the nested profile objects are
                            // dereferenced without null checks.
                            if (response.isSuccessful()) {

                                Log.i("information", "succes");
                                final UserProfile _userProfile = response.body().d();
                                final UserAccount _userAccount = response.body().e();
                                final Company _company = _userProfile.a();
                                final Employee _employee = _userProfile.e();

                                final ApiResponse _api = _userProfile.b();
                                final LocalizedStrings _language = _api.a();
                                _api.b();
                                _api.c();
                                _api.d();
                                _api.e();

                                //region save to local database
                                realm.beginTransaction();
                                // The settings row always uses primary key 1, so this database
                                // only ever holds one CloudRecord. On the first login the insert
                                // succeeds. On any later login, createObject throws
                                // RealmPrimaryKeyConstraintException and the catch below
                                // overwrites the existing row instead. The write transaction
                                // opened just above stays open in both paths, because every setter
                                // on a managed Realm object must run inside a write transaction.
                                try {
                                    // Each setter copies one value from _language into the managed
                                    // row. The catch block below repeats the same pairs in a
                                    // different order, so a field added here must also be added
                                    // there, or it will only be saved on the very first login.
                                    CloudRecord _setting = realm.createObject(CloudRecord.class, 1);
                                    _setting.X8(_language.a());
                                    _setting.Y8(_language.b());
                                    _setting.b9(_language.f());
                                    _setting.g9(_language.g());
                                    _setting.h9(_language.l());
                                    _setting.i9(_language.m());
                                    _setting.n9(_language.r());
                                    _setting.fa(_language.j0());
                                    _setting.ja(_language.n0());
                                    _setting.ka(_language.o0());
                                    _setting.va(_language.y0());
                                    _setting.Da(_language.H0());
                                    _setting.Ea(_language.I0());
                                    _setting.Ga(_language.J0());
                                    _setting.Ra(_language.V0());
                                    _setting.Ya(_language.c1());
                                    _setting.Za(_language.d1());
                                    _setting.ab(_language.e1());
                                    _setting.db(_language.h1());
                                    _setting.eb(_language.i1());
                                    _setting.hb(_language.k1());
                                    _setting.ib(_language.m1());
                                    _setting.jb(_language.n1());
                                    _setting.kb(_language.o1());
                                    _setting.tb(_language.x1());
                                    _setting.ub(_language.y1());
                                    _setting.vb(_language.z1());
                                    _setting.yb(_language.C1());
                                    _setting.Cb(_language.G1());
                                    _setting.Gb(_language.K1());
                                    _setting.Jb(_language.N1());
                                    _setting.Sb(_language.W1());
                                    _setting.Wb(_language.a2());
                                    _setting.ac(_language.e2());
                                    _setting.dc(_language.h2());
                                    _setting.pc(_language.j2());
                                    _setting.rc(_language.k2());
                                    _setting.sc(_language.w2());
                                    _setting.tc(_language.x2());
                                    _setting.xc(_language.B2());
                                    _setting.Bc(_language.F2());
                                    _setting.Ec(_language.I2());
                                    _setting.Fc(_language.J2());
                                    _setting.Gc(_language.K2());
                                    _setting.Hc(_language.L2());
                                    _setting.Ic(_language.M2());
                                    _setting.bd(_language.f3());
                                    _setting.cd(_language.g3());
                                    _setting.dd(_language.h3());
                                    _setting.fd(_language.j3());
                                    _setting.hd(_language.l3());
                                    _setting.id(_language.m3());
                                    _setting.od(_language.r3());
                                    _setting.td(_language.w3());
                                    _setting.yd(_language.C3());
                                    _setting.Ad(_language.E3());
                                    _setting.Id(_language.M3());
                                    _setting.Rd(_language.V3());
                                    _setting.Sd(_language.W3());
                                    _setting.Vd(_language.a4());
                                    _setting.te(_language.y4());
                                    _setting.Ae(_language.F4());
                                    _setting.Be(_language.G4());
                                    _setting.Ce(_language.H4());
                                    _setting.De(_language.I4());
                                    _setting.Ne(_language.S4());
                                    _setting.Oe(_language.T4());
                                    _setting.Re(_language.U4());
                                    _setting.Se(_language.X4());
                                    _setting.Ue(_language.Y4());
                                    _setting.Ve(_language.Z4());
                                    _setting.Ye(_language.d5());
                                    _setting.Ze(_language.e5());
                                    _setting.af(_language.f5());
                                    _setting.Ze(_language.e5());
                                    _setting.cf(_language.h5());
                                    _setting.df(_language.i5());
                                    _setting.if__3(_language.k5());
                                    _setting.of(_language.t5());
                                    _setting.Of(_language.S5());
                                    _setting.Pf(_language.T5());
                                    _setting.Qf(_language.V5());
                                    _setting.Rf(_language.W5());
                                    _setting.Sf(_language.X5());
                                    _setting.Tf(_language.Y5());
                                    _setting.Uf(_language.Z5());
                                    _setting.Xf(_language.c6());
                                    _setting.Yf(_language.d6());
                                    _setting.bg(_language.g6());
                                    _setting.cg(_language.h6());
                                    _setting.xg(_language.C6());
                                    _setting.yg(_language.D6());
                                    _setting.zg(_language.E6());
                                    _setting.Ag(_language.F6());
                                    _setting.Fg(_language.K6());
                                    _setting.Jg(_language.O6());
                                    _setting.Pg(_language.U6());
                                    _setting.Qg(_language.V6());
                                    _setting.Tg(_language.Y6());
                                    _setting.Ug(_language.Z6());
                                    _setting.Vg(_language.a7());
                                    _setting.Yg(_language.b7());
                                    _setting.qh(_language.v7());
                                    _setting.sh(_language.x7());
                                    _setting.vh(_language.A7());
                                    _setting.xh(_language.C7());
                                    _setting.zh(_language.E7());
                                    _setting.Bh(_language.F7());
                                    _setting.Dh(_language.I7());
                                    _setting.Fh(_language.J7());
                                    _setting.Gh(_language.L7());
                                    _setting.Yh(_language.d8());
                                    _setting.Zh(_language.e8());
                                    _setting.bi(_language.g8());
                                    _setting.ei(_language.j8());
                                    _setting.hi(_language.m8());
                                    _setting.wi(_language.B8());
                                    _setting.yi(_language.D8());
                                    _setting.Ci(_language.G8());
                                    _setting.Di(_language.H8());
                                    _setting.Ii(_language.N8());
                                    _setting.Ni(_language.S8());
                                    _setting.Oi(_language.T8());
                                    _setting.Pi(_language.U8());
                                    _setting.uc(_language.y2());
                                    _setting.Fe(_language.K4());
                                    _setting.ad(_language.e3());
                                    _setting.Rc(_language.V2());
                                    _setting.Sc(_language.W2());
                                    _setting.Z8(_language.d());
                                    _setting.Xa(_language.Y0());
                                    _setting.uh(_language.z7());
                                    _setting.ue(_language.z4());
                                    _setting.wh(_language.B7());
                                    _setting.Me(_language.R4());
                                    _setting.ih(_language.n7());
                                    _setting.Y9(_language.c0());
                                    _setting.ae(_language.f4());
                                    _setting.oe(_language.t4());
                                    _setting.Ha(_language.L0());
                                    _setting.If(_language.N5());
                                    _setting.Fd(_language.J3());
                                    _setting.je(_language.o4());
                                    _setting.fe(_language.k4());
                                    _setting.Z9(_language.d0());
                                    _setting.Qd(_language.U3());
                                    _setting.Bd(_language.F3());
                                    _setting.le(_language.q4());
                                    _setting.Ke(_language.P4());
                                    _setting.gg(_language.l6());
                                    _setting.Gi(_language.L8());
                                    _setting.Yc(_language.c3());
                                    _setting.Ig(_language.N6());
                                    _setting.I9(_language.M());
                                    _setting.nc(_language.t2());
                                    _setting.kc(_language.q2());
                                    _setting.lc(_language.r2());
                                    _setting.ic(_language.o2());
                                    _setting.jc(_language.p2());
                                    _setting.Qb(_language.U1());
                                    _setting.la(_language.p0());
                                    _setting.ff(_language.l5());
                                    _setting.Pd(_language.T3());
                                    _setting.ef(_language.j5());
                                    _setting.bc(_language.f2());
                                    _setting.wb(_language.A1());
                                    _setting.sg(_language.x6());
                                    _setting.Oh(_language.T7());
                                    _setting.hc(_language.n2());
                                    _setting.Kg(_language.P6());
                                    _setting.oc(_language.u2());
                                    _setting.Li(_language.Q8());
                                    _setting.He(_language.M4());
                                    _setting.Ge(_language.L4());
                                    _setting.cb(_language.g1());
                                    _setting.Cc(_language.G2());
                                    _setting.Ji(_language.O8());
                                    _setting.pd(_language.t3());
                                    _setting.gb(_language.l1());
                                    _setting.Eg(_language.J6());
                                    _setting.Nd(_language.R3());
                                    _setting.Bb(_language.F1());
                                    _setting.Cd(_language.G3());
                                    _setting.se(_language.x4());
                                    _setting.Mf(_language.R5());
                                    _setting.Ua(_language.Z0());
                                    _setting.qd(_language.u3());
                                    _setting.rd(_language.v3());
                                    _setting.ua(_language.z0());
                                    _setting.ob(_language.s1());
                                    _setting.lh(_language.q7());
                                    _setting.Qa(_language.U0());
                                    _setting.we(_language.B4());
                                    _setting.kd(_language.o3());
                                    _setting.Wc(_language.a3());
                                    _setting.uf(_language.z5());
                                    _setting.Vc(_language.Z2());
                                    _setting.ie(_language.n4());
                                    _setting.Tc(_language.X2());
                                    _setting.qa(_language.u0());
                                    _setting.x9(_language.B());
                                    _setting.E9(_language.I());
                                    _setting.G9(_language.K());
                                    _setting.z9(_language.D());
                                    _setting.ea(_language.i0());
                                    _setting.wd(_language.A3());
                                    _setting.pf(_language.u5());
                                    _setting.bh(_language.g7());
                                    _setting.xa(_language.B0());
                                    _setting.ya(_language.C0());
                                    _setting.Nb(_language.R1());
                                    _setting.ca(_language.g0());
                                    _setting.C9(_language.G());
                                    _setting.Bf(_language.G5());
                                    _setting.rf(_language.w5());
                                    _setting.Kd(_language.O3());
                                    _setting.Xg(_language.d7());
                                    _setting.tf(_language.y5());
                                    _setting.zf(_language.E5());
                                    _setting.Jd(_language.N3());
                                    _setting.ui(_language.z8());
                                    _setting.zi(_language.E8());
                                    _setting.ce(_language.h4());
                                    _setting.ee(_language.j4());
                                    _setting.mb(_language.q1());
                                    _setting.pa(_language.t0());
                                    _setting.Hb(_language.L1());
                                    _setting.O9(_language.S());
                                    _setting.Q9(_language.U());
                                    _setting.Ta(_language.X0());
                                    _setting.T9(_language.X());
                                    _setting.Cg(_language.H6());
                                    _setting.Fi(_language.K8());
                                    _setting.U9(_language.Y());
                                    _setting.sa(_language.w0());
                                    _setting.Uc(_language.Y2());
                                    _setting.D9(_language.H());
                                    _setting.ge(_language.l4());
                                    _setting.ke(_language.p4());
                                    _setting.v9(_language.z());
                                    _setting.qe(_language.v4());
                                    _setting.Ed(_language.I3());
                                    _setting.Ah(_language.G7());
                                    _setting.ci(_language.h8());
                                    _setting.r9(_language.v());
                                    _setting.We(_language.b5());
                                    _setting.ta(_language.x0());
                                    _setting.Oa(_language.S0());
                                    _setting.Ja(_language.N0());
                                    _setting.Ma(_language.Q0());
                                    _setting.Na(_language.R0());
                                    _setting.Lf(_language.Q5());
                                    _setting.ti(_language.y8());
                                    _setting.pb(_language.t1());
                                    _setting.o9(_language.s());
                                    _setting.Jf(_language.O5());
                                    _setting.t9(_language.x());
                                    _setting.s9(_language.w());
                                    _setting.tg(_language.y6());
                                    _setting.Ld(_language.P3());
                                    _setting.Md(_language.Q3());
                                    _setting.hg(_language.m6());
                                    _setting.ig(_language.n6());
                                    _setting.jg(_language.o6());
                                    _setting.kg(_language.p6());
                                    _setting.Gd(_language.K3());
                                    _setting.Hd(_language.L3());
                                    _setting.ri(_language.w8());
                                    _setting.ed(_language.i3());
                                    _setting.ug(_language.z6());
                                    _setting.eg(_language.j6());
                                    _setting.fg(_language.k6());
                                    _setting.f9(_language.k());
                                    _setting.Kh(_language.P7());
                                    _setting.Ub(_language.Y1());
                                    _setting.Oc(_language.S2());
                                    _setting.Pe(_language.V4());
                                    _setting.Qe(_language.W4());
                                    _setting.Le(_language.Q4());
                                    _setting.hh(_language.m7());
                                    _setting.vg(_language.A6());
                                    _setting.yh(_language.D7());
                                    _setting.yc(_language.C2());
                                    _setting.si(_language.x8());
                                    _setting.fh(_language.k7());
                                    _setting.xd(_language.B3());
                                    _setting.Tb(_language.X1());
                                    _setting.ch(_language.h7());
                                    _setting.eh(_language.j7());
                                    _setting.dh(_language.i7());
                                    _setting.jf(_language.o5());
                                    _setting.hf(_language.n5());
                                    _setting.gf(_language.m5());
                                    _setting.ze(_language.E4());
                                    _setting.Yb(_language.c2());
                                    _setting.e9(_language.j());
                                    _setting.cc(_language.g2());
                                    _setting.Yd(_language.d4());
                                    _setting.Te(_language.a5());
                                    _setting.lb(_language.p1());
                                    _setting.Xe(_language.c5());
                                    _setting.Gg(_language.L6());
                                    _setting.re(_language.w4());
                                    _setting.ii(_language.n8());
                                    _setting.Gf(_language.L5());
                                    _setting.Ff(_language.K5());
                                    _setting.Hf(_language.M5());
                                    _setting.Fb(_language.J1());
                                    _setting.Xc(_language.b3());
                                    _setting.wf(_language.B5());
                                    _setting.vf(_language.A5());

                                    // This commit covers only the first-login path. When the
                                    // insert throws, control jumps to the catch before reaching
                                    // this line, and the catch does its own commit.
                                    realm.commitTransaction();
                                } catch (RealmPrimaryKeyConstraintException e) {
                                    // the settings row already exists: update it instead
                                    RealmQuery<CloudRecord> _cloud = realm.where(CloudRecord.class);
                                    // The lookup uses the same key 1 as the failed insert. The row
                                    // is known to exist because that insert was rejected on this
                                    // key, so findFirst is expected to return it.
                                    _cloud.equalTo("id", 1);
                                    CloudRecord _setting = _cloud.findFirst();
                                    _setting.vf(_language.A5());
                                    _setting.wf(_language.B5());
                                    _setting.Xc(_language.b3());
                                    _setting.Fb(_language.J1());
                                    _setting.Gf(_language.L5());
                                    _setting.Ff(_language.K5());
                                    _setting.Hf(_language.M5());
                                    _setting.ii(_language.n8());
                                    _setting.Gg(_language.L6());
                                    _setting.re(_language.w4());
                                    _setting.Xe(_language.c5());
                                    _setting.lb(_language.p1());
                                    _setting.Te(_language.a5());
                                    _setting.Yd(_language.d4());
                                    _setting.cc(_language.g2());
                                    _setting.Yb(_language.c2());
                                    _setting.e9(_language.j());
                                    _setting.jf(_language.o5());
                                    _setting.hf(_language.n5());
                                    _setting.gf(_language.m5());
                                    _setting.ze(_language.E4());
                                    _setting.dh(_language.i7());
                                    _setting.eh(_language.j7());
                                    _setting.fh(_language.k7());
                                    _setting.Le(_language.Q4());
                                    _setting.hh(_language.m7());
                                    _setting.vg(_language.A6());
                                    _setting.yh(_language.D7());
                                    _setting.si(_language.x8());
                                    _setting.yc(_language.C2());
                                    _setting.Pe(_language.V4());
                                    _setting.Qe(_language.W4());
                                    _setting.Oc(_language.S2());
                                    _setting.f9(_language.k());
                                    _setting.Kh(_language.P7());
                                    _setting.Ub(_language.Y1());
                                    _setting.Gd(_language.K3());
                                    _setting.Hd(_language.L3());
                                    _setting.ri(_language.w8());
                                    _setting.ed(_language.i3());
                                    _setting.ug(_language.z6());
                                    _setting.eg(_language.j6());
                                    _setting.fg(_language.k6());
                                    _setting.Ld(_language.P3());
                                    _setting.Md(_language.Q3());
                                    _setting.hg(_language.m6());
                                    _setting.ig(_language.n6());
                                    _setting.jg(_language.o6());
                                    _setting.kg(_language.p6());
                                    _setting.tg(_language.y6());
                                    _setting.t9(_language.x());
                                    _setting.s9(_language.w());
                                    _setting.Jf(_language.O5());
                                    _setting.Lf(_language.Q5());
                                    _setting.ti(_language.y8());
                                    _setting.pb(_language.t1());
                                    _setting.o9(_language.s());
                                    _setting.Na(_language.R0());
                                    _setting.Ma(_language.Q0());
                                    _setting.Ja(_language.N0());
                                    _setting.Oa(_language.S0());
                                    _setting.We(_language.b5());
                                    _setting.ta(_language.x0());
                                    _setting.r9(_language.v());
                                    _setting.qe(_language.v4());
                                    _setting.Ed(_language.I3());
                                    _setting.Ah(_language.G7());
                                    _setting.ci(_language.h8());
                                    _setting.v9(_language.z());
                                    _setting.ke(_language.p4());
                                    _setting.ge(_language.l4());
                                    _setting.Uc(_language.Y2());
                                    _setting.D9(_language.H());
                                    _setting.Fi(_language.K8());
                                    _setting.U9(_language.Y());
                                    _setting.sa(_language.w0());
                                    _setting.Cg(_language.H6());
                                    _setting.Ta(_language.X0());
                                    _setting.T9(_language.X());
                                    _setting.Q9(_language.U());
                                    _setting.O9(_language.S());
                                    _setting.Hb(_language.L1());
                                    _setting.pa(_language.t0());
                                    _setting.ce(_language.h4());
                                    _setting.ee(_language.j4());
                                    _setting.mb(_language.q1());
                                    _setting.Bf(_language.G5());
                                    _setting.rf(_language.w5());
                                    _setting.Kd(_language.O3());
                                    _setting.Xg(_language.d7());
                                    _setting.tf(_language.y5());
                                    _setting.zf(_language.E5());
                                    _setting.Jd(_language.N3());
                                    _setting.C9(_language.G());
                                    _setting.ca(_language.g0());
                                    _setting.Qa(_language.U0());
                                    _setting.we(_language.B4());
                                    _setting.kd(_language.o3());
                                    _setting.Wc(_language.a3());
                                    _setting.uf(_language.z5());
                                    _setting.Vc(_language.Z2());
                                    _setting.ie(_language.n4());
                                    _setting.Tc(_language.X2());
                                    _setting.qa(_language.u0());
                                    _setting.x9(_language.B());
                                    _setting.E9(_language.I());
                                    _setting.G9(_language.K());
                                    _setting.z9(_language.D());
                                    _setting.lh(_language.q7());
                                    _setting.ua(_language.z0());
                                    _setting.qd(_language.u3());
                                    _setting.rd(_language.v3());
                                    _setting.Bb(_language.F1());
                                    _setting.Cd(_language.G3());
                                    _setting.se(_language.x4());
                                    _setting.Mf(_language.R5());
                                    _setting.Ua(_language.Z0());
                                    _setting.uc(_language.y2());
                                    _setting.Fe(_language.K4());
                                    _setting.ad(_language.e3());
                                    _setting.Rc(_language.V2());
                                    _setting.Sc(_language.W2());
                                    _setting.Z8(_language.d());
                                    _setting.Xa(_language.Y0());
                                    _setting.uh(_language.z7());
                                    _setting.ue(_language.z4());
                                    _setting.wh(_language.B7());
                                    _setting.Me(_language.R4());
                                    _setting.ih(_language.n7());
                                    _setting.Y9(_language.c0());
                                    _setting.ae(_language.f4());
                                    _setting.oe(_language.t4());
                                    _setting.Ha(_language.L0());
                                    _setting.If(_language.N5());
                                    _setting.Fd(_language.J3());
                                    _setting.je(_language.o4());
                                    _setting.fe(_language.k4());
                                    _setting.Z9(_language.d0());
                                    _setting.Qd(_language.U3());
                                    _setting.Bd(_language.F3());
                                    _setting.le(_language.q4());
                                    _setting.Ke(_language.P4());
                                    _setting.gg(_language.l6());
                                    _setting.Gi(_language.L8());
                                    _setting.Yc(_language.c3());
                                    _setting.Ig(_language.N6());
                                    _setting.I9(_language.M());
                                    _setting.nc(_language.t2());
                                    _setting.kc(_language.q2());
                                    _setting.lc(_language.r2());
                                    _setting.ic(_language.o2());
                                    _setting.jc(_language.p2());
                                    _setting.Qb(_language.U1());
                                    _setting.la(_language.p0());
                                    _setting.ff(_language.l5());
                                    _setting.Pd(_language.T3());
                                    _setting.ef(_language.j5());
                                    _setting.bc(_language.f2());
                                    _setting.wb(_language.A1());
                                    _setting.sg(_language.x6());
                                    _setting.Oh(_language.T7());
                                    _setting.hc(_language.n2());
                                    _setting.Kg(_language.P6());
                                    _setting.oc(_language.u2());
                                    _setting.Li(_language.Q8());
                                    _setting.He(_language.M4());
                                    _setting.Ge(_language.L4());
                                    _setting.cb(_language.g1());
                                    _setting.Cc(_language.G2());
                                    _setting.Ji(_language.O8());
                                    _setting.pd(_language.t3());
                                    _setting.gb(_language.l1());
                                    _setting.X8(_language.a());
                                    _setting.Y8(_language.b());
                                    _setting.b9(_language.f());
                                    _setting.g9(_language.g());
                                    _setting.h9(_language.l());
                                    _setting.i9(_language.m());
                                    _setting.n9(_language.r());
                                    _setting.fa(_language.j0());
                                    _setting.ja(_language.n0());
                                    _setting.ka(_language.o0());
                                    _setting.va(_language.y0());
                                    _setting.Da(_language.H0());
                                    _setting.Ea(_language.I0());
                                    _setting.Ga(_language.J0());
                                    _setting.Ra(_language.V0());
                                    _setting.Ya(_language.c1());
                                    _setting.Za(_language.d1());
                                    _setting.ab(_language.e1());
                                    _setting.db(_language.h1());
                                    _setting.eb(_language.i1());
                                    _setting.hb(_language.k1());
                                    _setting.ib(_language.m1());
                                    _setting.jb(_language.n1());
                                    _setting.kb(_language.o1());
                                    _setting.tb(_language.x1());
                                    _setting.ub(_language.y1());
                                    _setting.vb(_language.z1());
                                    _setting.yb(_language.C1());
                                    _setting.Cb(_language.G1());
                                    _setting.Gb(_language.K1());
                                    _setting.Jb(_language.N1());
                                    _setting.Sb(_language.W1());
                                    _setting.Wb(_language.a2());
                                    _setting.ac(_language.e2());
                                    _setting.dc(_language.h2());
                                    _setting.pc(_language.j2());
                                    _setting.rc(_language.k2());
                                    _setting.sc(_language.w2());
                                    _setting.tc(_language.x2());
                                    _setting.xc(_language.B2());
                                    _setting.Bc(_language.F2());
                                    _setting.Ec(_language.I2());
                                    _setting.Fc(_language.J2());
                                    _setting.Gc(_language.K2());
                                    _setting.Hc(_language.L2());
                                    _setting.Ic(_language.M2());
                                    _setting.bd(_language.f3());
                                    _setting.cd(_language.g3());
                                    _setting.dd(_language.h3());
                                    _setting.fd(_language.j3());
                                    _setting.hd(_language.l3());
                                    _setting.id(_language.m3());
                                    _setting.od(_language.r3());
                                    _setting.td(_language.w3());
                                    _setting.yd(_language.C3());
                                    _setting.Ad(_language.E3());
                                    _setting.Id(_language.M3());
                                    _setting.Rd(_language.V3());
                                    _setting.Sd(_language.W3());
                                    _setting.Vd(_language.a4());
                                    _setting.te(_language.y4());
                                    _setting.Ae(_language.F4());
                                    _setting.Be(_language.G4());
                                    _setting.Ce(_language.H4());
                                    _setting.De(_language.I4());
                                    _setting.Ne(_language.S4());
                                    _setting.Oe(_language.T4());
                                    _setting.Re(_language.U4());
                                    _setting.Se(_language.X4());
                                    _setting.Ue(_language.Y4());
                                    _setting.Ve(_language.Z4());
                                    _setting.Ye(_language.d5());
                                    _setting.Ze(_language.e5());
                                    _setting.af(_language.f5());
                                    _setting.Ze(_language.e5());
                                    _setting.cf(_language.h5());
                                    _setting.df(_language.i5());
                                    _setting.if__3(_language.k5());
                                    _setting.of(_language.t5());
                                    _setting.Of(_language.S5());
                                    _setting.Pf(_language.T5());
                                    _setting.Qf(_language.V5());
                                    _setting.Rf(_language.W5());
                                    _setting.Sf(_language.X5());
                                    _setting.Tf(_language.Y5());
                                    _setting.Uf(_language.Z5());
                                    _setting.Xf(_language.c6());
                                    _setting.Yf(_language.d6());
                                    _setting.bg(_language.g6());
                                    _setting.cg(_language.h6());
                                    _setting.xg(_language.C6());
                                    _setting.yg(_language.D6());
                                    _setting.zg(_language.E6());
                                    _setting.Ag(_language.F6());
                                    _setting.Fg(_language.K6());
                                    _setting.Jg(_language.O6());
                                    _setting.Pg(_language.U6());
                                    _setting.Qg(_language.V6());
                                    _setting.Tg(_language.Y6());
                                    _setting.Ug(_language.Z6());
                                    _setting.Vg(_language.a7());
                                    _setting.Yg(_language.b7());
                                    _setting.qh(_language.v7());
                                    _setting.sh(_language.x7());
                                    _setting.vh(_language.A7());
                                    _setting.xh(_language.C7());
                                    _setting.zh(_language.E7());
                                    _setting.Bh(_language.F7());
                                    _setting.Dh(_language.I7());
                                    _setting.Fh(_language.J7());
                                    _setting.Gh(_language.L7());
                                    _setting.Yh(_language.d8());
                                    _setting.Zh(_language.e8());
                                    _setting.bi(_language.g8());
                                    _setting.ei(_language.j8());
                                    _setting.hi(_language.m8());
                                    _setting.wi(_language.B8());
                                    _setting.yi(_language.D8());
                                    _setting.Ci(_language.G8());
                                    _setting.Di(_language.H8());
                                    _setting.Ii(_language.N8());
                                    _setting.Ni(_language.S8());
                                    _setting.Oi(_language.T8());
                                    _setting.Pi(_language.U8());

                                    realm.a(_setting);
                                    // This commits the transaction that was opened before the
                                    // insert attempt. The catch path never opens a second
                                    // transaction, so it must not begin one here.
                                    realm.commitTransaction();
                                }

                                // A placeholder Item with id 0 and name " - " is written before
                                // the real project entries, each in its own transaction. A null
                                // project list throws before the first beginTransaction, and the
                                // NullPointerException catch then skips the whole block.
                                try {
                                    if (!_employee.r().isEmpty()) {
                                        realm.beginTransaction();
                                        Item _headerProject = realm.createObject(Item.class);
                                        _headerProject.setId(0);
                                        _headerProject.setName(" - ");
                                        realm.commitTransaction();

                                        for(int dp = 0; dp <_employee.r().size() ; dp++)
                                        {
                                            realm.beginTransaction();
                                            Item _project = realm.createObject(Item.class);
                                            _project.setId(_employee.r().get(dp).a());
                                            _project.setName(_employee.r().get(dp).b());
                                            realm.commitTransaction();
                                        }
                                    }
                                } catch (NullPointerException _error) {
                                    _error.printStackTrace();
                                }

                                // Each module name is stored with its list index as the id, so ids
                                // run from 0 to size minus 1. A null list throws at the size call
                                // in the log line, and the catch then skips the block.
                                try {
                                    System.out.println("_t user module size : "+ _userProfile.g().size());
                                    if (!_userProfile.g().isEmpty()) {
                                        for(int dp = 0; dp <_userProfile.g().size() ; dp++)
                                        {
                                            realm.beginTransaction();
                                            CachedSettingRecord _project = realm.createObject(CachedSettingRecord.class);
                                            _project.setId(dp);
                                            _project.setName(_userProfile.g().get(dp));
                                            realm.commitTransaction();
                                        }
                                    }
                                } catch (NullPointerException _error) {
                                    _error.printStackTrace();
                                    System.out.println("_t user module error : "+_error);
                                }
                                //endregion

                                String key = "";
                                try { key = _employee.H().a(); } catch (NullPointerException e) { }
                                // passThrough returns its second argument, so token_key is the
                                // value of _employee.H().a() read directly, not the guarded key
                                // from the line above.
                                String token_key = passThrough(key,  _employee.H().a());

                                // Each optional value defaults to an empty string and is replaced
                                // only if every call in the chain returns non-null. A
                                // NullPointerException anywhere in the chain leaves the default in
                                // place.
                                String _logo = "";
                                try { _logo = _employee.p().a(); } catch (NullPointerException e) { }

                                String _fullName = "";
                                try { _fullName = _employee.z().b(); } catch (NullPointerException e) { }

                                String _employeeAddress = "";
                                try { _employeeAddress = _employee.A().a(); } catch (NullPointerException e) { }

                                String _hpNumber = "";
                                try { _hpNumber = _employee.K().b(); } catch (NullPointerException e) { }

                                String _employeeEmail = "";
                                try { _employeeEmail = _employee.g().b(); } catch (NullPointerException e) { }

                                String _departmentName = "";
                                try { _departmentName = _employee.d().a(); } catch (NullPointerException e) { }

                                String _photoID = "";
                                int _bankID = 0;
                                String _bankName = "";
                                // The three values come from the same D() object. If D() is null,
                                // both strings fall back to empty, and _bankID keeps its initial
                                // 0.
                                try {
                                    _photoID = _employee.D().c();
                                    _bankName = _employee.D().a();
                                    _bankID = _employee.D().b();
                                } catch (NullPointerException e) {
                                    _bankName = "";
                                    _photoID = "";
                                }

                                String _jabatan = "";
                                try { _jabatan = _employee.P().a(); } catch (NullPointerException e) { }

                                String _staffGrade = "";
                                try { _staffGrade = _employee.c(); } catch (NullPointerException e) { }

                                String _staffLevel = "";
                                try { _staffLevel = _employee.b(); } catch (NullPointerException e) { }

                                String _staffDivision = "";
                                try { _staffDivision = _employee.d().a(); } catch (NullPointerException e) { }

                                String _staffZone = "";
                                try { _staffZone = _employee.E(); } catch (NullPointerException e) { }

                                String _staffRegion = "";
                                try { _staffRegion = _employee.i(); } catch (NullPointerException e) { }

                                String _staffCategory = "";
                                try { _staffCategory = _employee.u(); } catch (NullPointerException e) { }

                                String _ptkpStatus = "";
                                try { _ptkpStatus = _employee.I(); } catch (NullPointerException e) { }

                                String _zipCode = "";
                                try { _zipCode = _employee.M().g(); } catch (NullPointerException e) { }

                                String _province = "";
                                try { _province = _employee.M().a(); } catch (NullPointerException e) { }

                                String _city = "";
                                try { _city = _employee.M().b(); } catch (NullPointerException e) { }

                                String _district = "";
                                try { _district = _employee.M().h(); } catch (NullPointerException e) { }

                                String _nationality = "";
                                try { _nationality = _employee.N().g(); } catch (NullPointerException e) { }

                                String _state = "";
                                try { _state = _employee.N().a(); } catch (NullPointerException e) { }

                                String _religion = "";
                                try { _religion = _employee.N().b(); } catch (NullPointerException e) { }

                                String _stringRace = "";
                                try { _stringRace = _employee.N().h(); } catch (NullPointerException e) { }

                                String _race = "";
                                try { _race = _employee.J(); } catch (NullPointerException e) { }

                                String _bloodType = "";
                                try { _bloodType = _employee.q(); } catch (NullPointerException e) { }

                                // When the flag is false, the request succeeded at the HTTP level
                                // but the login was refused. The toast shows body().b(), and
                                // nothing from the local writes above is rolled back.
                                if (response.body().c()) {
                                    Log.i("API", response.body().a());

                                    // The RecordRow constructor arguments are positional, so the
                                    // order must match the constructor exactly. Some values, such
                                    // as _fullName and _company.f(), are passed in two positions,
                                    // and two slots receive empty strings.
                                    RecordRow row = new RecordRow(_userAccount.d(), _employee.w(), _company.e(), _company.a(), _company.c(), _company.f(), _company.b(), _company.d(), _company.g(),
                                            _employee.G(), _employee.m(), _employee.k().a(), _employee.s().c(), token_key, _userProfile.f(),

                                            _userAccount.i(), _userAccount.b(), _userAccount.e(), _userAccount.f(), _userAccount.h(), _userAccount.m(), _userAccount.k(), _userAccount.j(),
                                            _userAccount.g(), _userAccount.c(), _userAccount.l(), _userAccount.a(), response.body().a(), "", "", _bankName, _company.f(),

                                            _jabatan, _logo, _fullName, _employeeAddress, _hpNumber, _employeeEmail, _departmentName, _employee.B(),
                                            _employee.L(), _fullName, _employee.f(), _employee.e(), _employee.F(), _employee.t(), _employee.l(), _employee.O(), _photoID,
                                            _bankID, _staffGrade, _staffLevel, _staffDivision, _staffZone, _staffRegion, _staffCategory, _zipCode, _province, _city, _district,
                                            _ptkpStatus, _nationality, _state, _religion, _stringRace, _race, _bloodType);

                                    userStore.a(row);
                                    userStore.c(_userAccount.d(), "0");
                                    // This is a different RecordRow constructor with 24 positional
                                    // arguments. _employee.k(), _employee.H() and the other direct
                                    // calls here are not guarded the way the values read above
                                    // are.
                                    RecordRow landing = new RecordRow(_userAccount.d(), _userAccount.i(), _userAccount.c(), _employee.B(), _employee.L(), _employee.y(),
                                            _employee.x(), _logo, _employee.k().a(), _employee.H().a(), _fullName, _employeeAddress, _employee.l(), _employee.O(), _employee.f(),
                                            _employee.e(), _hpNumber, _employeeEmail, _employee.F(), _employee.t(), _employee.n(), _photoID, _employee.m(), _bankID);

                                    userStore.c(landing);

                                    // userStore.a(_userAccount.d()) is called three times, and
                                    // each result is dereferenced at once. It must therefore
                                    // return a record for this user once the rows above have been
                                    // passed in.
                                    profileUpdater.a(null, null,
                                            userStore.a(_userAccount.d()).P(),
                                            userStore.a(_userAccount.d()).c(),
                                            String.valueOf(userStore.a(_userAccount.d()).H())
                                    );

                                    //save color pref
                                    SharedPreferences color = getSharedPreferences("ColorPref", 0);
                                    // Mode 0 is Context.MODE_PRIVATE. The colour string is stored
                                    // under the key "color" and read from body().d().a().h()
                                    // without a null check.
                                    SharedPreferences.Editor editor_color = color.edit();
                                    editor_color.putString("color", response.body().d().a().h());
                                    editor_color.apply();

                                    // If this lookup fails, packageInfo and versionName keep the
                                    // values set in onCreate. packageInfo.versionCode is read
                                    // further down without a null check.
                                    try {
                                        packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                                        versionName = packageInfo.versionName;
                                    } catch (PackageManager.NameNotFoundException e) {
                                        e.printStackTrace();
                                    }

                                    SharedPreferences apkVersion = getSharedPreferences("VersionPref", 0);
                                    SharedPreferences proverences = getSharedPreferences("RoleProverences", 0);
                                    SharedPreferences.Editor editor_roles = proverences.edit();

                                    // Both role lists are stored as JSON array text. For example,
                                    // roles admin and staff are stored as ["admin","staff"], so
                                    // readers must parse them with JSONArray rather than read a
                                    // single value. A null list throws in the for-each loop.
                                    List<String> userRole = response.body().d().d();
                                    List<String> roleProverences = response.body().d().c();

                                    JSONArray userRoleArray = new JSONArray();
                                    JSONArray roleProverencesArray = new JSONArray();

                                    for (String role : userRole) {
                                        userRoleArray.put(role);
                                    }

                                    for (String role : roleProverences) {
                                        roleProverencesArray.put(role);
                                    }

                                    editor_roles.putString("userAccess", userRoleArray.toString());
                                    editor_roles.putString("roleAccess", roleProverencesArray.toString());
                                    editor_roles.apply();

                                    SharedPreferences.Editor editVersion = apkVersion.edit();
                                    editVersion.putString("version", versionName);
                                    editVersion.putInt("versionCode", packageInfo.versionCode);
                                    editVersion.apply();

                                    //region avatar url
                                    if (userStore.a(_userAccount.d()).V().equals("/hci/public/images/noavatar.png")) {
                                        // The match is an exact string comparison against the
                                        // default avatar path. Any other value, including an empty
                                        // one, takes the timestamped branch.
                                        // userStore.a(_userAccount.d()) must return a record here,
                                        // since V() and H() are called on it directly.
                                        userStore.a(userStore.a(_userAccount.d()).H(), ApiConfig.getBaseUrl() + _employee.G());
                                    } else {
                                        // timestamp query parameter forces the avatar to be reloaded
                                        String timeStamp = new SimpleDateFormat("hhmmss").format(new Date());
                                        // The "hhmmss" pattern is a 12-hour clock with no AM/PM
                                        // marker. At 14:05:09 the URL ends in ?020509, and the
                                        // same suffix comes back every 12 hours. It only changes
                                        // the URL between logins; it is not a unique version tag.
                                        userStore.a(userStore.a(_userAccount.d()).H(), ApiConfig.getBaseUrl() + _employee.G() + "?" + timeStamp);
                                    }
                                    //endregion

                                    RecordRow attendanceSO = new RecordRow(_userAccount.d(), _userAccount.i(), _employee.m(), _userAccount.b());
                                    userStore.b(attendanceSO);
                                    // When D() is null, an empty path is passed instead, so this
                                    // call always receives a non-null string.
                                    try {
                                        String _ttdPath = _employee.D().a();
                                        userStore.b(userStore.a(_userAccount.d()).H(), _ttdPath);
                                    } catch ( NullPointerException e) {
                                        userStore.b(userStore.a(_userAccount.d()).H(), "");
                                    }

                                    // The dialog is closed before navigating. The button is left
                                    // unclickable because openSelectionScreen finishes this
                                    // activity.
                                    dialog.dismiss();
                                    openSelectionScreen();
                                } else {

                                    Toast.makeText(Login.this, response.body().b(), Toast.LENGTH_SHORT).show();
                                    loginButton.setClickable(true);
                                    dialog.dismiss();
                                }
                            } else {

                                // This handles a non-2xx response. The error body is parsed with
                                // the "message" rules, and the buffer is reset first so earlier
                                // messages are not repeated.
                                Log.d("Error Message", String.valueOf(response.code()));
                                loginButton.setClickable(true);
                                try {

                                    errorMessages = new StringBuilder();
                                    // errorBody().string() consumes the body and can be read only
                                    // once. A body that is not a JSON object throws JSONException,
                                    // which is only printed, and no toast is shown.
                                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                                    // The braces and double quotes added by JSON serialisation are
                                    // removed so the toast shows plain text. Html.fromHtml then
                                    // turns any HTML entities or tags in the server text into
                                    // plain characters.
                                    String msg = extractMessage(jObjError.toString()).replace("{","").replace("}","").replace("\"","");
                                    Toast.makeText(Login.this, Html.fromHtml(msg).toString(), Toast.LENGTH_SHORT).show();

                                } catch (JSONException | IOException e) {
                                    e.printStackTrace();
                                }
                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void onFailure(Call<LoginResponse> call, Throwable t) {
                            // The same message is shown for every transport failure, whatever the
                            // Throwable is. The button is made clickable again so the user can
                            // retry.
                            Toast.makeText(Login.this, "no internet access", Toast.LENGTH_SHORT).show();
                            Log.d("Login", "onFailure: " + t.getMessage());
                            loginButton.setClickable(true);
                            dialog.dismiss();
                        }
                    });
                }
            }
        });
    }

    /**
     * finish removes the login screen from the back stack, so Back from SelectionActivity does not
     * return here.
     */
    public void openSelectionScreen() {
        Intent launchNextActivity;
        launchNextActivity = new Intent(this, SelectionActivity.class);
        startActivity(launchNextActivity);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Facebook CallbackManager only learns the login result if every activity result is
        // forwarded to it. userSession is created in onCreate, so it exists before any result can
        // arrive.
        userSession.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A second Back press within 2000 ms exits. The Handler with no arguments posts to the current
     * thread's looper, which is the main thread here, and clears the flag after the delay.
     */
    @Override
    public void onBackPressed() {
        if (backPressedOnce) {
            super.onBackPressed();
            return;
        }
        this.backPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                backPressedOnce = false;
            }
        }, 2000);
    }

    /**
     * Starts false, is set by the first Back press, and is cleared by the delayed runnable.
     */
    boolean backPressedOnce = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Feature 1 is Window.FEATURE_NO_TITLE and flag 1024 is
        // WindowManager.LayoutParams.FLAG_FULLSCREEN. Window features must be requested before
        // setContentView adds content, or the framework throws, so these calls have to stay above
        // it.
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);


        // Must be created before any activity result is delivered, because onActivityResult
        // forwards to it unconditionally.
        userSession = CallbackManager.Factory.create();
        setContentView(R.layout.activity_login);
        userStore = new LoadingDialog(this);
        FacebookSdk.sdkInitialize(this.getApplicationContext());

        // Realm.init must run before the configuration is built and before getDefaultInstance. The
        // instance obtained here is confined to the main thread, and the Retrofit callbacks that
        // write to it are delivered on the main thread on Android.
        Realm.init(this);
        RealmConfiguration.Builder config = new RealmConfiguration.Builder();
        config.b();
        Realm.setDefaultConfiguration(config.build());

        realm = Realm.getDefaultInstance();

        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

        // If the permission is already granted, deviceId is filled here, before the first login
        // tap.
        requestPhoneStatePermission();

        try {
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        versionText = findViewById(R.id.version_text);
        // If the package lookup failed, versionName is still null, and the label reads "Ver null".
        versionText.setText("Ver " + versionName);

        // Logs the Base64 of the SHA-1 digest of each signing certificate of the named package.
        // "SHA" is the JCA alias for SHA-1. If that package is not installed, the exception is
        // printed and startup continues.
        try {
            PackageInfo info = getPackageManager().getPackageInfo("com.user.aplikasi",
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        // The view lookups in initViews depend on setContentView having already run above.
        initViews();

        // This runs after initViews has attached the click listeners. Clicks are only processed
        // once onCreate returns, so profileUpdater is set before any login callback can use it.
        profileUpdater = new SessionManager(getApplicationContext());
    }

    public void onFacebookClick(View v) {
        if (v == facebookButton) facebookLoginManager.performClick();
    }

    /**
     * Returns s unchanged; token_key is not used.
     */
    private String passThrough(String token_key, String s) {
        return s;

    }

}
