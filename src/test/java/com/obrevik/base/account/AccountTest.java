package com.obrevik.base.account;

import static org.junit.Assert.assertEquals;

import com.obrevik.base.Phone;
import com.obrevik.base.activity.LoginActivity;
import com.obrevik.base.activity.Main1Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Test
    public void startWithoutSavedLoginShowsLogin() {
        Phone phone = new Phone().launch();
        assertEquals(Arrays.asList("LogoActivity", "LoginActivity"), phone.history);
        phone.current(LoginActivity.class);
    }

    @Test
    public void loginWithSeededStaffOpensMain() {
        Phone phone = new Phone().loginAsStaff();
        phone.current(Main1Activity.class);
    }
}
