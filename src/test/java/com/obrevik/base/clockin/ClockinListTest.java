/*
 * Robolectric tests check the clock-in list: the titles in both tabs, search, the filter drawer,
 * paging by pull-up load, and the return to login when the session's token is gone. Helpers read
 * titles from the shared `phone`, and `filter` runs one drawer choice and then reads both tabs.
 */
package com.obrevik.base.clockin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.obrevik.base.Phone;
import com.obrevik.base.R;
import com.obrevik.base.activity.LoginActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class ClockinListTest {
    /**
     * Set by each test before `titles` or `filter` read it.
     */
    Phone phone;

    String titles() {
        // List.toString gives the bracketed, comma-separated form compared below, and "[]" when
        // the tab is empty.
        return phone.texts(R.id.rv_list, R.id.tv_name).toString();
    }

    /** Opens the filter drawer, clears it, lets `choose` pick, confirms; returns the titles of both tabs. */
    String filter(Runnable choose) {
        // Each call starts from the calendar tab and presses tv_reset, so earlier choices never
        // carry into the next filter.
        phone.click(R.id.rb_rili).frame().click(R.id.tv_right).frame().click(R.id.tv_reset);
        choose.run();
        phone.click(R.id.tv_ok);
        String rili = titles();
        phone.click(R.id.rb_chuangguan).frame();
        // The result joins both tabs, for example "[书法每日一字][英语单词闯关]". This shows that one drawer
        // choice applies to both kinds.
        return rili + titles();
    }

    @Test
    public void listsBothKindsAndSearchesByTitle() {
        phone = Steps.openClockins();
        assertEquals("[书法每日一字, 钢琴每日练琴打卡, 暑期美术创作打卡, 21天英语晨读打卡]", titles());
        assertEquals("未发布", phone.text(R.id.rv_list, 0, R.id.tv_state));
        assertEquals("参与对象：美术启蒙一班、素描提高班", phone.text(R.id.rv_list, 2, R.id.tv_canyu));
        // The search narrows the calendar tab only. The level tab below still lists 古诗词闯关, which
        // does not contain 英语.
        phone.search(R.id.et_search, "英语");
        assertEquals("[21天英语晨读打卡]", titles());
        phone.click(R.id.rb_chuangguan).frame();
        assertEquals("[英语单词闯关, 古诗词闯关]", titles());
    }

    @Test
    public void drawerFiltersByStateClassCreatorAndDates() {
        phone = Steps.openClockins();
        assertEquals("[书法每日一字][英语单词闯关]", filter(() -> phone.click(R.id.rb_weifabu)));
        assertEquals("[21天英语晨读打卡][古诗词闯关]", filter(() -> phone.click(R.id.rb_jinxingzhong)));
        assertEquals("[暑期美术创作打卡][古诗词闯关]", filter(() -> phone.click(R.id.tv_class).clickRow(R.id.rv_list, 0, 0)));
        // Creator row 2 matches one calendar clock-in and no level one, so the second bracket is
        // empty.
        assertEquals("[书法每日一字][]", filter(() -> phone.click(R.id.tv_maker).clickRow(R.id.rv_list, 2, 0)));
        // Dates are given as offsets from today, so the range covers the coming 20 days.
        assertEquals("[书法每日一字][英语单词闯关]", filter(() -> phone.pickDate(R.id.tv_start_date, 0).pickDate(R.id.tv_end_date, 20)));
    }

    @Test
    public void loadsMorePagesUntilTheLast() {
        phone = new Phone();
        for (int n = 1; n <= 33; n++) {
            Phone.store().insert("clockins", Backend.obj("type", "1", "title", "练字打卡" + n, "statime", Backend.day(1),
                    "endtime", Backend.day(9), "part", "2", "teacher_id", "1", "published", "1"));
        }
        // The 33 rows are stored before the list opens, so the first load already sees all of
        // them.
        Steps.openClockins(phone);
        // The first page holds 30 rows. 33 new ones plus the 4 stored calendar clock-ins make 37.
        assertEquals(30, phone.rows(R.id.rv_list));
        SmartRefreshLayout refresh = phone.view(R.id.refreshLayout);
        refresh.autoLoadMore();
        phone.settle();
        assertEquals(37, phone.rows(R.id.rv_list));
        // After the last page, autoLoadMore no longer starts a load.
        assertFalse(refresh.autoLoadMore());
    }

    @Test
    public void expiredLoginAsksToLogInAgain() {
        phone = Steps.openClockins();
        // Removing every token makes the next request fail authentication.
        Phone.store().all("tokens").clear();
        ((SmartRefreshLayout) phone.view(R.id.refreshLayout)).autoRefresh();
        phone.settle();
        assertEquals("请登录", Phone.toast());
        phone.current(LoginActivity.class);
    }
}
