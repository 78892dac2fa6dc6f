/*
 * Robolectric tests that drive the main screen, Main1Activity, through Phone. Phone logs in,
 * clicks, reads views and exposes the backend Store, so a test can add rows behind the app's back.
 * Those rows reach the screen either after `later` advances the main looper past the screen's
 * refresh timer, or after a relaunch. Most checks compare a figure or line on the home page with
 * the list it opens or with rows counted in the store. Week paging is checked by catching the
 * EventBus posts in `Weeks` and comparing them with `week`.
 */
package com.obrevik.base.home;

import static com.obrevik.base.Phone.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.obrevik.base.EventBusConfig;
import com.obrevik.base.EventBusModel;
import com.obrevik.base.Phone;
import com.obrevik.base.R;
import com.obrevik.base.activity.AddStudentActivity;
import com.obrevik.base.activity.BanjiListActivity;
import com.obrevik.base.activity.IntentionStudentListActivity;
import com.obrevik.base.activity.IntentionTryListActivity;
import com.obrevik.base.activity.LaoshiXiaokeListActivity;
import com.obrevik.base.activity.LoginActivity;
import com.obrevik.base.activity.Main1Activity;
import com.obrevik.base.activity.MsgListActivity;
import com.obrevik.base.activity.OrderActivity;
import com.obrevik.base.activity.QingjiaListActivity;
import com.obrevik.base.activity.ScheduleListActivity;
import com.obrevik.base.activity.SignList2Activity;
import com.obrevik.base.activity.StudentManageListActivity;
import com.obrevik.base.activity.StudentXiaokeListActivity;
import com.obrevik.base.activity.TaoCanListActivity;
import com.obrevik.base.activity.TeacherListActivity;
import com.obrevik.base.activity.XuFeiActivity;
import com.obrevik.base.activity.XuFeiYvJingtListActivity;
import com.obrevik.base.activity.ZhiBoListActivity;
import com.obrevik.base.model.Rili;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import backend.Backend;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void tabsSwitchAndBackTwiceQuits() {
        Phone phone = new Phone().loginAsStaff();
        ViewPager pager = phone.view(R.id.viewPager);
        // The indices are visited out of order, so each click moves the pager to a page other than
        // the current one.
        for (int index : new int[]{3, 1, 2, 0}) {
            phone.tab(R.id.tab, index);
            assertEquals(index, pager.getCurrentItem());
        }
        phone.tab(R.id.tab, 3);
        assertEquals("张老师", phone.text(R.id.tv_name));
        Main1Activity main = phone.current(Main1Activity.class);
        // The first back press must only toast and keep the activity alive; the second press
        // finishes it. Swapping the two asserts would break the check.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次返回键退出程序", Phone.toast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    /** Takes the week ranges Main1Activity posts for the 数据 tab. */
    public static class Weeks {
        /**
         * Entries arrive in posting order as "start|end|show", the same shape `week` builds, so
         * they compare as plain strings.
         */
        public final List<String> ranges = new ArrayList<>();

        @Subscribe
        public void onEvent(EventBusModel event) {
            // Other event types on the bus are ignored, so only the week posts are collected.
            if (event.getType() == EventBusConfig.RILI_DATA) {
                Rili rili = (Rili) event.getObject();
                ranges.add(rili.getStart_date() + "|" + rili.getEnd_date() + "|" + rili.getShow_date());
            }
        }
    }

    @Test
    public void weekPagingPostsItsDateRange() {
        Phone phone = new Phone().loginAsStaff();
        Main1Activity main = phone.current(Main1Activity.class);
        Weeks weeks = new Weeks();
        // Registration happens after login, so a post made while the screen opens is not
        // collected. Unregistering before the asserts keeps this subscriber off the process-wide
        // default bus for later tests.
        EventBus.getDefault().register(weeks);
        // Next, then back twice, walks +7, 0 and -7 days from this week, which are the three
        // expected ranges in order.
        main.scrollToNext();
        main.scrollToPre();
        main.scrollToPre();
        EventBus.getDefault().unregister(weeks);
        assertEquals(week(7), weeks.ranges.get(0));
        assertEquals(week(0), weeks.ranges.get(1));
        assertEquals(week(-7), weeks.ranges.get(2));
    }

    @Test
    public void figuresRefreshThemselvesAndEqualTheListsTheyOpen() {
        Phone phone = new Phone().loginAsStaff();
        // The figures are read first and later asserted relative to these values, so the check
        // holds whatever the store starts with.
        int leaves = number(phone, R.id.tv_qingjia), renewals = number(phone, R.id.tv_xufei), intentions = number(phone, R.id.tv_sale);
        // Two new intentions for staff 1 should raise the 意向 figure by exactly 2.
        store().insert("intentions", Backend.obj("name", "周小雨", "tracking", "1", "group_id", "1", "staff_id", "1"));
        store().insert("intentions", Backend.obj("name", "吴一帆", "tracking", "2", "group_id", "2", "staff_id", "1"));
        // The enrolment has 1 hour left and ends in 100 days; the app counts it as one renewal
        // due, and the leave figure stays as it was.
        store().insert("enrolments", Backend.obj("student_id", "2", "course_id", "1", "team_id", "1", "buy_hour", "20",
                "residue_hour", "1", "end_time", Backend.day(100), "is_stop", "0"));
        // No reopen happens here; the figures must change through the screen's own timer alone.
        later(phone);
        assertEquals(leaves, number(phone, R.id.tv_qingjia));
        assertEquals(renewals + 1, number(phone, R.id.tv_xufei));
        assertEquals(intentions + 2, number(phone, R.id.tv_sale));
        phone.click(R.id.lv_qingjia);
        // The leave list opened from the figure carries type "0"; the menu entry passes "1" (see
        // the menu test).
        assertEquals("0", phone.current(QingjiaListActivity.class).getIntent().getStringExtra("type"));
        assertEquals(leaves, phone.rows(R.id.rv_list));
        phone.back().click(R.id.lv_xufei).current(XuFeiYvJingtListActivity.class);
        assertEquals(renewals + 1, phone.rows(R.id.rv_list));
        phone.back().click(R.id.lv_sale).current(IntentionStudentListActivity.class);
        int listed = 0;
        TabLayout groups = phone.view(R.id.layout_tab);
        // Each group tab title ends in "(n)". For "暑期意向(3)", the text between the last '(' and the
        // final character is "3". Titles without ")" are skipped.
        for (int i = 0; i < groups.getTabCount(); i++) {
            String title = String.valueOf(groups.getTabAt(i).getText()); // 暑期意向(3)
            if (title.endsWith(")")) listed += Integer.parseInt(title.substring(title.lastIndexOf('(') + 1, title.length() - 1));
        }
        assertEquals(intentions + 2, listed);
    }

    @Test
    public void aTeachersLeaveFigureCountsTheLeavesOfTheirClasses() {
        Phone phone = new Phone().launch();
        // Logging in through the form as a teacher account gives a leave figure that covers only
        // that teacher's classes: one leave, and one row in its list.
        phone.type(R.id.ev_name, "13800000001").type(R.id.ev_psd, "123456").click(R.id.bt_ok); // 李老师
        assertEquals("1", phone.text(R.id.tv_qingjia));
        assertEquals(1, phone.click(R.id.lv_qingjia).rows(R.id.rv_list));
    }

    @Test
    public void newsLinesAndUnreadMarkFollowTheMessages() {
        Phone phone = new Phone().loginAsStaff();
        assertEquals("六一汇报演出彩排安排", phone.text(R.id.tv_msg1));
        assertEquals("多名学员课时即将用完", phone.text(R.id.tv_msg2));
        // The banner holds four items, the same four the message list shows below.
        assertEquals(4, ((Banner) phone.current().findViewById(R.id.banner_news)).getRealCount());
        // The dot is fetched once; the same view is checked after returning, because the main
        // activity is kept while the message list is open.
        View dot = phone.current().findViewById(R.id.iv_red_point);
        assertEquals(View.VISIBLE, dot.getVisibility());
        phone.click(R.id.lv_msg).current(MsgListActivity.class);
        assertEquals(4, phone.rows(R.id.rv_list));
        phone.back();
        // Opening the message list marks the messages read, so the dot is hidden on return.
        assertEquals(View.GONE, dot.getVisibility());
        // A create_time of 23:59:59 today makes this the newest item, so after the timer it takes
        // the first line and the dot shows again.
        store().insert("news", Backend.obj("school_id", "1", "title", "周末教研会通知", "content", "周六上午教研",
                "create_time", Backend.today() + " 23:59:59"));
        later(phone);
        assertEquals("周末教研会通知", phone.text(R.id.tv_msg1));
        assertEquals(View.VISIBLE, dot.getVisibility());
        phone.click(R.id.lv_news);
        // The news line itself only answers with a toast.
        assertEquals("暂未开放", Phone.toast());
    }

    @Test
    public void menuEntriesOpenTheirScreens() {
        Phone phone = new Phone().loginAsStaff();
        // Each pair maps a menu view id to the activity it must open.
        Object[][] entries = {{R.id.tv_zhibo, ZhiBoListActivity.class}, {R.id.tv_sign, SignList2Activity.class},
                {R.id.tv_laoshixiaoke, LaoshiXiaokeListActivity.class}, {R.id.tv_shiting, IntentionTryListActivity.class},
                {R.id.tv_baoming, AddStudentActivity.class}, {R.id.tv_xueshengxiaoke, StudentXiaokeListActivity.class},
                {R.id.tv_banji, BanjiListActivity.class}, {R.id.tv_qingjiajilu, QingjiaListActivity.class},
                {R.id.tv_laoshi, TeacherListActivity.class}, {R.id.tv_xueyuan, StudentManageListActivity.class},
                {R.id.tv_kebiao, ScheduleListActivity.class}, {R.id.tv_order, OrderActivity.class},
                {R.id.tv_kecheng, TaoCanListActivity.class}, {R.id.tv_buy, XuFeiActivity.class}};
        for (Object[] entry : entries) {
            // `current` fails unless the top activity is of the given class, so each click is
            // checked by this call.
            phone.click((Integer) entry[0]).current((Class<? extends android.app.Activity>) entry[1]);
            if (entry[1] == QingjiaListActivity.class) {
                assertEquals("1", phone.current().getIntent().getStringExtra("type"));
            }
            // Going back before the next click puts the main screen, which holds the menu, on top
            // again.
            phone.back().current(Main1Activity.class);
        }
    }

    @Test
    public void todaysLessonsAndBannersShowOnOpenAndALessonIsSigned() {
        Phone phone = new Phone();
        // This lesson is inserted before login so that it is already in today's list when the
        // screen first loads. Its course_id is copied from team 3.
        store().insert("lessons", Backend.obj("team_id", "3", "course_id", Store.s(store().get("teams", "3"), "course_id"), "teacher_id", "1",
                "date", Backend.today(), "sta_time", "21:00", "end_time", "21:45", "classroom", "B201"));
        phone.loginAsStaff();
        String today = Backend.today();
        // The expected row count comes from the store with the same rule the screen is assumed to
        // use: teacher 1 and today's date.
        List<JsonObject> lessons = store().filter("lessons", l -> Store.s(l, "teacher_id").equals("1") && Store.s(l, "date").equals(today));
        assertEquals(lessons.size(), phone.rows(R.id.rv_list));
        assertEquals(3, ((Banner) phone.view(R.id.banner1)).getRealCount());
        phone.clickRow(R.id.rv_list, 0, R.id.tv_ok);
        assertEquals("操作成功", Phone.toast());
        assertEquals("已签到", phone.text(R.id.rv_list, 0, R.id.tv_ok));
        // Exactly one sign row is dated today, so the first click wrote a single record.
        assertEquals(1, store().filter("teacher_signs", t -> Store.s(t, "classstatime").startsWith(today)).size());
        // Every other lesson of today is marked signed directly in the store. The null check skips
        // the lesson just signed, so none gets a second row.
        for (JsonObject l : lessons) {
            if (store().find("teacher_signs", "lesson_id", Store.s(l, "id")) == null) {
                store().insert("teacher_signs", Backend.obj("lesson_id", Store.s(l, "id"), "teacher_id", "1"));
            }
        }
        // Row 1 still shows unsigned, because the list was not reloaded; the click is rejected by
        // the backend, which already holds the sign.
        phone.clickRow(R.id.rv_list, 1, R.id.tv_ok);
        assertEquals("该课程已签到", Phone.toast());
        // Relaunching reloads the list from the store, so both rows now read as signed.
        phone.launch().current(Main1Activity.class);
        assertEquals("已签到", phone.text(R.id.rv_list, 0, R.id.tv_ok));
        assertEquals("已签到", phone.text(R.id.rv_list, 1, R.id.tv_ok));
    }

    @Test
    public void liveLessonsPageToTheEndAndNeedALiveToken() {
        Phone phone = new Phone();
        // Of the 31 lives, index 0 belongs to school 2 and is not listed, which leaves 30 new
        // ones. They are dated 10 to 40 days back, which puts them after the preset first row.
        for (int i = 0; i < 31; i++) {
            store().insert("lives", Backend.obj("school_id", i == 0 ? "2" : "1", "title", "往期直播" + i, "sta_time", Backend.day(-10 - i) + " 19:00"));
        }
        phone.loginAsStaff().click(R.id.tv_zhibo).current(ZhiBoListActivity.class);
        // A full first page is 30 rows, and loading more adds 3. That makes 33, with the last page
        // short.
        assertEquals(30, phone.rows(R.id.rv_list));
        assertEquals("中国舞基本功直播课", phone.text(R.id.rv_list, 0, R.id.tv_title));
        SmartRefreshLayout refresh = phone.view(R.id.refreshLayout);
        assertTrue(refresh.autoLoadMore());
        phone.settle();
        assertEquals(33, phone.rows(R.id.rv_list));
        // Once the short page has arrived, a further load-more is expected to return false.
        assertFalse(refresh.autoLoadMore());
        // Emptying the token table drops the login, so the next refresh is answered as logged out
        // and the app opens LoginActivity.
        store().all("tokens").clear();
        refresh.autoRefresh();
        phone.settle().current(LoginActivity.class);
    }

    private static int number(Phone phone, int id) {
        // The text must be a plain integer; any other text throws NumberFormatException and fails
        // the test.
        return Integer.parseInt(phone.text(id));
    }

    /** Lets 30 s pass: the home screen refreshes its figures and news on a timer. */
    private static void later(Phone phone) {
        // idleFor moves the paused main looper's clock forward and runs the delayed posts that
        // fall due. settle then lets the requests they start complete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        phone.settle();
    }

    /** "start|end|show" of the week (Sunday to Saturday) that holds today + offset days. */
    private static String week(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        // This steps back to the Sunday of that week. For a Wednesday (DAY_OF_WEEK 4), the step is
        // SUNDAY (1) minus 4, which is -3 days. A Sunday steps 0.
        c.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - c.get(Calendar.DAY_OF_WEEK));
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        String start = day.format(c.getTime());
        c.add(Calendar.DAY_OF_MONTH, 6);
        String end = day.format(c.getTime());
        // The shown form is the full start date, "~", and the end date without its "yyyy-" prefix,
        // which substring(5) removes.
        return start + "|" + end + "|" + start + "~" + end.substring(5);
    }
}
