/*
 * Drives the real login, registration, password, mine-page, message-list and update-dialog screens
 * through the Phone helper, with a backend whose Store the tests read and change directly. Each
 * test builds a fresh Phone, acts on views by id, and checks the last toast, the current activity,
 * view texts and the stored rows. A test that edits Store data does so before the launch or
 * request that should see it. Saved login state is checked by launching again on the same Phone,
 * which must land on Main1Activity or LoginActivity depending on the stored token and password.
 */
package com.obrevik.base.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.obrevik.base.BaseApplication;
import com.obrevik.base.BaseConfig;
import com.obrevik.base.Phone;
import com.obrevik.base.R;
import com.obrevik.base.activity.ChangePsdActivity;
import com.obrevik.base.activity.EmX5WebActivity;
import com.obrevik.base.activity.ForgetPasswordActivity;
import com.obrevik.base.activity.LoginActivity;
import com.obrevik.base.activity.Main1Activity;
import com.obrevik.base.activity.MsgListActivity;
import com.obrevik.base.activity.MyInforActivity;
import com.obrevik.base.activity.RegisterActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

import backend.Backend;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /** A start without a saved login shows the login; logging in opens the main screen and is saved for the next start. */
    @Test
    public void startLoginAndSavedLoginUntilThePasswordChanges() {
        // loginAsStaff walks through the logo and login screens, giving the first three history
        // entries. The second launch goes from LogoActivity straight to Main1Activity because the
        // login was saved.
        Phone phone = new Phone().loginAsStaff();
        phone.current(Main1Activity.class);
        phone.launch();
        assertEquals(Arrays.asList("LogoActivity", "LoginActivity", "Main1Activity", "LogoActivity", "Main1Activity"), phone.history);
        // Changing the stored password of staff 1 makes the saved login invalid. The next launch
        // must fall back to LoginActivity with the account number still filled in.
        staff().addProperty("password", "999999");
        phone.launch().current(LoginActivity.class);
        assertEquals("13800000000", phone.text(R.id.ev_name));
    }

    @Test
    public void refusedPermissionsStillLeadToLogin() {
        // The permission request is left open here so that it can be answered below with every
        // permission denied.
        Phone phone = new Phone().launch(false);
        Fragment ask = ((FragmentActivity) phone.current()).getSupportFragmentManager().findFragmentByTag("acp_request");
        // The denied result array is as long as the requested permission list, one
        // PERMISSION_DENIED for each permission asked.
        String[] asked = shadowOf(phone.current()).getLastRequestedPermission().requestedPermissions;
        int[] refused = new int[asked.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        // The denial is delivered straight to the fragment tagged acp_request. settle then lets
        // the app carry on, and it must still reach the login screen.
        ask.onRequestPermissionsResult(1, asked, refused);
        phone.settle().current(LoginActivity.class);
    }

    @Test
    public void loginRefusesEmptyFieldsAndWrongPassword() {
        Phone phone = new Phone().launch();
        // Each empty field is checked separately. The account is checked first, then the password,
        // and only then does a wrong password reach the backend.
        phone.type(R.id.ev_psd, "123456").click(R.id.bt_ok);
        assertEquals("请输入账号", Phone.toast());
        phone.type(R.id.ev_name, "13800000000").type(R.id.ev_psd, "").click(R.id.bt_ok);
        assertEquals("请输入密码", Phone.toast());
        phone.type(R.id.ev_psd, "654321").click(R.id.bt_ok);
        assertEquals("密码错误", Phone.toast());
        phone.current(LoginActivity.class);
        // A failed login saves nothing, so a fresh launch shows the login again.
        phone.launch().current(LoginActivity.class);
    }

    @Test
    public void registerWithSmsCodeThenLogIn() {
        Phone phone = new Phone().launch().click(R.id.tv_register);
        phone.current(RegisterActivity.class);
        fillRegister(phone, "13900001111");
        String code = Phone.backend().smsCode("13900001111");
        // Picks a code that is certainly wrong: if the real code is 123456 it types 654321,
        // otherwise 123456.
        phone.type(R.id.ev_code, code.equals("123456") ? "654321" : "123456").click(R.id.bt_ok);
        assertEquals("验证码错误", Phone.toast());
        // Only the exact code from smsCode passes. The new account can then log in with the
        // password abc123 set by fillRegister.
        phone.type(R.id.ev_code, code).click(R.id.bt_ok);
        assertEquals("注册成功", Phone.toast());
        phone.current(LoginActivity.class);
        phone.type(R.id.ev_name, "13900001111").type(R.id.ev_psd, "abc123").click(R.id.bt_ok);
        phone.current(Main1Activity.class);
    }

    @Test
    public void registerRefusesShortIdCardAndKnownPhone() {
        Phone phone = new Phone().launch().click(R.id.tv_register);
        fillRegister(phone, "13800000000");
        // A 10-digit ID card is refused on the device before any request. After that, 18 digits
        // and a valid code reach the backend, which refuses 13800000000 because that number is
        // already registered.
        phone.type(R.id.ev_idcard, "1101051990").click(R.id.bt_ok);
        assertEquals("请输入18位身份证号", Phone.toast());
        phone.type(R.id.ev_idcard, "110105199001011234").type(R.id.ev_code, Phone.backend().smsCode("13800000000")).click(R.id.bt_ok);
        assertEquals("用户已注册", Phone.toast());
        phone.current(RegisterActivity.class);
    }

    @Test
    public void forgotPasswordSetsANewOne() {
        Phone phone = new Phone().launch().click(R.id.tv_forget);
        phone.current(ForgetPasswordActivity.class);
        phone.type(R.id.ev_mobile, "13800000000").click(R.id.bt_code)
                .type(R.id.ev_code, Phone.backend().smsCode("13800000000"))
                .type(R.id.ev_password0, "654321").type(R.id.ev_password1, "654320").click(R.id.bt_ok);
        assertEquals("两次密码不一致", Phone.toast());
        phone.type(R.id.ev_password1, "654321").click(R.id.bt_ok);
        assertEquals("设置密码成功", Phone.toast());
        phone.current(LoginActivity.class);
        // After the reset, the old password 123456 is refused and only 654321 logs in.
        phone.type(R.id.ev_name, "13800000000").type(R.id.ev_psd, "123456").click(R.id.bt_ok);
        assertEquals("密码错误", Phone.toast());
        phone.type(R.id.ev_psd, "654321").click(R.id.bt_ok).current(Main1Activity.class);
    }

    @Test
    public void changePasswordFromMine() {
        Phone phone = new Phone().loginAsStaff();
        // Tab index 3 is the mine page, where tv_psd opens the password change screen.
        phone.tab(R.id.tab, 3).click(R.id.tv_psd).current(ChangePsdActivity.class);
        phone.click(R.id.bt_ok);
        assertEquals("请输入原密码", Phone.toast());
        // 111111 is the wrong old password, but the mismatch of abc123 and abc124 is reported
        // first. The mismatch check therefore runs before the old password is verified.
        phone.type(R.id.ev_psd, "111111").type(R.id.ev_password0, "abc123").type(R.id.ev_password1, "abc124").click(R.id.bt_ok);
        assertEquals("两次密码不一致", Phone.toast());
        phone.type(R.id.ev_password1, "abc123").click(R.id.bt_ok);
        assertEquals("原密码错误", Phone.toast());
        phone.type(R.id.ev_psd, "123456").click(R.id.bt_ok);
        assertEquals("修改成功", Phone.toast());
        phone.current(Main1Activity.class);
        // The new password is written to the staff row, and the saved login still opens the main
        // screen on the next launch.
        assertEquals("abc123", Store.s(staff(), "password"));
        phone.launch().current(Main1Activity.class);
    }

    @Test
    public void minePageShowsMeAboutUsAndPrivacy() {
        Phone phone = new Phone().loginAsStaff();
        phone.tab(R.id.tab, 3);
        assertEquals("张老师", phone.text(R.id.tv_name));
        assertEquals("4.9", phone.text(R.id.tv_pingfen));
        // The lesson count shown is the number of teacher_signs rows for teacher 1, read from the
        // same Store.
        assertEquals(String.valueOf(Phone.store().where("teacher_signs", "teacher_id", "1").size()), phone.text(R.id.tv_keshi));
        phone.click(R.id.tv_about).current(EmX5WebActivity.class);
        assertEquals("关于我们", phone.text(R.id.tv_title));
        WebView web = phone.view(R.id.web_view);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("启航艺术培训学校成立于2012年"));
        // iv_left returns to the mine page so the privacy entry can be opened from the same
        // screen.
        phone.click(R.id.iv_left).click(R.id.tv_privacy).current(EmX5WebActivity.class);
        assertEquals("隐私协议", phone.text(R.id.tv_title));
        // About us is loaded as HTML data, while the privacy page is loaded by URL from
        // BaseConfig.
        assertEquals(BaseConfig.PRIVACY_WEBLINK, shadowOf((WebView) phone.view(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void logoutClearsTheSavedLogin() {
        Phone phone = new Phone().loginAsStaff();
        // On the mine tab, bt_ok asks for confirmation before logging out. Afterwards no token
        // rows remain, the login form is empty, and the next launch shows the login.
        phone.tab(R.id.tab, 3).click(R.id.bt_ok).confirm().current(LoginActivity.class);
        assertEquals("", phone.text(R.id.ev_name));
        assertTrue(Phone.store().all("tokens").isEmpty());
        phone.launch().current(LoginActivity.class);
    }

    @Test
    public void editMyInfoWithANewAvatar() {
        Phone phone = new Phone().loginAsStaff();
        phone.tab(R.id.tab, 3).click(R.id.iv_avatar).current(MyInforActivity.class);
        assertEquals("13800000000", phone.text(R.id.tv_mobile));
        // An empty name is refused on save before anything is sent.
        input(phone, R.id.tv_name, "").click(R.id.bt_ok);
        assertEquals("请输入姓名", Phone.toast());
        input(phone, R.id.tv_name, "张明");
        input(phone, R.id.tv_nick, "明明");
        phone.click(R.id.iv_avatar).pick("avatar.png").current(MyInforActivity.class);
        phone.click(R.id.bt_ok);
        assertEquals("保存成功", Phone.toast());
        phone.current(Main1Activity.class);
        assertEquals("张明", phone.text(R.id.tv_name));
        JsonObject me = staff();
        assertEquals("明明", Store.s(me, "name2"));
        // The avatar is uploaded, so the stored heade_image points under the backend's /upload/
        // path. The in-memory user of BaseApplication must carry the same URL.
        assertTrue(Store.s(me, "heade_image").startsWith(Phone.backend().baseUrl() + "/upload/"));
        assertEquals(Store.s(me, "heade_image"), BaseApplication.getInstance().getUser_2().getUserinfo().getHeade_image());
        phone.launch();
        phone.tab(R.id.tab, 3);
        assertEquals("张明", phone.text(R.id.tv_name));
    }

    @Test
    public void messagesPageToTheEndAndNeedALiveToken() {
        Phone phone = new Phone();
        // The 33 added notices, plus those already stored, make 37 rows in all. The first page
        // shows 30, and one load-more brings in the rest.
        for (int i = 0; i < 33; i++) {
            Phone.store().insert("news", Backend.obj("school_id", "1", "title", "旧通知" + i, "content", "内容",
                    "create_time", Backend.day(-30) + " 08:00:00"));
        }
        phone.loginAsStaff();
        phone.tab(R.id.tab, 3).click(R.id.tv_msg).current(MsgListActivity.class);
        assertEquals(30, phone.rows(R.id.rv_list));
        SmartRefreshLayout refresh = phone.view(R.id.refreshLayout);
        assertTrue(refresh.autoLoadMore());
        phone.settle();
        assertEquals(37, phone.rows(R.id.rv_list));
        // Once every row is shown, autoLoadMore no longer starts a load.
        assertFalse(refresh.autoLoadMore());
        // Clearing the token rows makes the refresh request fail its login check, which sends the
        // app to the login screen.
        Phone.store().all("tokens").clear();
        refresh.autoRefresh();
        phone.settle().current(LoginActivity.class);
    }

    @Test
    public void updateDialogOnlyForANewerVersion() {
        Phone phone = new Phone().loginAsStaff();
        // The stored versions at the start give no update dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // A row with ver_code 2 makes the next launch show the dialog, and forced_update 1 makes
        // it not cancelable.
        Phone.store().insert("app_versions", Backend.obj("ver_code", "2", "ver_no", "1.1",
                "download_url", "http://127.0.0.1/app.apk", "forced_update", "1", "content", "修复已知问题"));
        phone.launch().current(Main1Activity.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本 1.1", shadowOf(dialog).getTitle().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        phone.confirm();
        // Confirming the dialog opens the download URL as an intent that leaves the app, recorded
        // last in external.
        assertEquals("http://127.0.0.1/app.apk", phone.external.get(phone.external.size() - 1).getDataString());
    }

    /**
     * Staff row 1 is the account that loginAsStaff logs in as, as the checks on its password and
     * its name show.
     */
    private static JsonObject staff() {
        return Phone.store().get("staff", "1");
    }

    /** Taps a field of MyInforActivity and types the text into its input dialog. */
    private static Phone input(Phone phone, int id, String text) {
        phone.click(id);
        ((EditText) ((ViewGroup) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).getChildAt(0)).setText(text);
        return phone.confirm();
    }

    private static void fillRegister(Phone phone, String mobile) {
        // Fills every registration field with valid values and ends with bt_code. The code for the
        // given mobile can then be read with smsCode.
        phone.type(R.id.ev_user_name, "xiaoliu").type(R.id.ev_real_name, "刘老师").type(R.id.ev_idcard, "110105199001011234")
                .type(R.id.ev_password0, "abc123").type(R.id.ev_password1, "abc123").type(R.id.ev_mobile, mobile)
                .click(R.id.bt_code);
    }
}
