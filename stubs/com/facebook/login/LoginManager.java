/*
 * Sign-in stand-in for Facebook Login (com.facebook.android:facebook-login): no Facebook session
 * exists here, so logging out has nothing to end.
 */
package com.facebook.login;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void logOut() {
    }
}
