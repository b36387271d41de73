package com.facebook.login;

/**
 * Stands in for the Facebook SDK's LoginManager (the Facebook SDK logs in through Facebook servers these machines cannot reach): nobody can be logged in through Facebook here,
 * so logging out leaves nothing behind.
 */
public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void logOut() {
    }
}
