package com.apps.HumanCloudz.database;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import app.model2.RecordRow;

/**
 * Login's store of the signed-in user's rows (its userStore), kept by user id: the account row,
 * the landing row and the attendance row, with the login type, avatar URL and signature path set
 * after them. The account row's level is the user id; the other rows keep it as their level too.
 */
public class LoadingDialog {

    private final Map<Integer, RecordRow> accounts = new HashMap<>();
    private final Map<Integer, RecordRow> landings = new HashMap<>();
    private final Map<Integer, RecordRow> attendances = new HashMap<>();
    private final Map<Integer, String> loginTypes = new HashMap<>();
    private final Map<Integer, String> avatarUrls = new HashMap<>();
    private final Map<Integer, String> signaturePaths = new HashMap<>();

    public LoadingDialog(Context context) {
    }

    /** Stores the account row. */
    public void saveAccount(RecordRow account) {
        accounts.put(account.getLevel(), account);
    }

    /** The account row of this user, or null before one is stored. */
    public RecordRow getAccount(int userId) {
        return accounts.get(userId);
    }

    public void saveAvatarUrl(int userId, String avatarUrl) {
        avatarUrls.put(userId, avatarUrl);
    }

    /** Stores the landing row. */
    public void saveLanding(RecordRow landing) {
        landings.put(landing.getLevel(), landing);
    }

    /** Records how the user logged in: "0" email, "1" Facebook. */
    public void saveLoginType(int userId, String loginType) {
        loginTypes.put(userId, loginType);
    }

    public String getLoginType(int userId) {
        return loginTypes.get(userId);
    }

    /** Stores the attendance row. */
    public void saveAttendance(RecordRow attendance) {
        attendances.put(attendance.getLevel(), attendance);
    }

    public void saveSignaturePath(int userId, String signaturePath) {
        signaturePaths.put(userId, signaturePath);
    }
}
