package com.obrevik.base;

/**
 * Base of the login screen: as BaseActivity, but it stays open on the FINISHI_ALL broadcast,
 * which is sent when a screen sends the user back to log in.
 */
public abstract class BaseLoginActivity extends BaseActivity {

    @Override
    protected void registerFinishAll() {
    }
}
