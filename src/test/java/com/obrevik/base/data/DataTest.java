/*
 * Robolectric tests compare the figures on the 数据 pages (enrolment, academic, finance) and the
 * DataFragment page with values computed from the Store. `dateOf` reduces stored times to
 * yyyy-MM-dd so that plain string comparison can pick rows in a period, and `orderSum` adds order
 * prices over such a range. Each test first records or clears stored rows, then re-picks the
 * period so that the page reloads and shows the change.
 */
package com.obrevik.base.data;

import static backend.Backend.day;
import static com.obrevik.base.Phone.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;
import com.obrevik.base.Phone;
import com.obrevik.base.R;

import androidx.appcompat.app.AppCompatActivity;

import com.obrevik.base.activity.OrderActivity;
import com.obrevik.base.fragment.DataFragment;
import com.obrevik.base.utils.YearWeeksUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

import backend.Backend;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class DataTest {
    Phone phone;

    /** The date of a stored time (yyyy-MM-dd… or unix seconds). */
    static String dateOf(String time) {
        // Nine to eleven digits are read as unix seconds and formatted in the default time zone.
        // Any other value must start with yyyy-MM-dd, because only its first 10 characters are
        // kept.
        return time.matches("\\d{9,11}") ? new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(time) * 1000)) : time.substring(0, 10);
    }

    /** Refunded orders. */
    static final Predicate<JsonObject> REFUND = o -> Store.s(o, "OrderStatus").equals("已退款");
    /** Orders of courses, packages and set meals (not of goods). */
    static final Predicate<JsonObject> COURSE = o -> Store.s(o, "WaresTitle").isEmpty();

    /** Σ price of the stored orders (not deleted) from one date to another that `which` takes. */
    static String orderSum(String from, String to, Predicate<JsonObject> which) {
        // BigDecimal keeps prices exact, so the sum matches the displayed figure digit for digit.
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject o : store().all("orders")) {
            String d = dateOf(Store.s(o, "create_time"));
            // yyyy-MM-dd strings order like dates, so both bounds are inclusive. Rows whose is_del
            // is "1" never count.
            if (!Store.s(o, "is_del").equals("1") && d.compareTo(from) >= 0 && d.compareTo(to) <= 0 && which.test(o)) {
                sum = sum.add(new BigDecimal(Store.s(o, "price")));
            }
        }
        // Trailing zeros are stripped and plain notation is used, so a sum of "500.00" reads "500"
        // and an empty sum reads "0".
        return sum.stripTrailingZeros().toPlainString();
    }

    /** Logs in and opens the 数据 tab on page 0 招生, 1 教务 or 2 财务. */
    void open(int page) {
        // Main tab 2 is 数据, and the layout_tab index picks the page.
        phone = new Phone().loginAsStaff().tab(R.id.tab, 2).tab(R.id.layout_tab, page);
    }

    /** The page (fragment view) of the tab pager holding this view. */
    static View pageOf(View v) {
        while (!(v.getParent() instanceof androidx.viewpager.widget.ViewPager)) v = (View) v.getParent();
        // The pager's pages reuse view ids, so searches must start from this page to reach its own
        // chart views.
        return v;
    }

    /** Picks a period (tv_today … tv_last_month) in the period popup. */
    void period(int id) {
        // Picking a period in the popup also reloads the page, and tests rely on that to see
        // stored changes.
        phone.click(R.id.tv_time).click(id);
    }

    @Test
    public void enrolmentCountsProspectsOfThePeriod() {
        open(0);
        period(R.id.tv_today);
        assertEquals("今日 " + day(0), phone.text(R.id.tv_time));
        // The count is taken from the Store before inserting, so whatever rows the Store already
        // holds, the expected value stays right.
        int clues = 0;
        for (JsonObject x : store().all("intentions")) if (dateOf(Store.s(x, "create_time")).equals(day(0))) clues++;
        assertEquals(String.valueOf(clues), phone.text(R.id.tv_xiansuo2));
        // The new rows use unix-second times, which exercises the numeric branch of `dateOf`.
        for (int i = 0; i < 2; i++) store().insert("intentions", Backend.obj("name", "新线索" + i, "create_time", Backend.unixNow()));
        period(R.id.tv_today);
        assertEquals(String.valueOf(clues + 2), phone.text(R.id.tv_xiansuo2));
        phone.click(R.id.tv_chart_type).click(R.id.tv_bar);
        assertEquals("柱状图", phone.text(R.id.tv_chart_type));
        // The chart-type choice toggles visibility, leaving the bar chart VISIBLE and the line
        // chart INVISIBLE on this page.
        View page = pageOf(phone.view(R.id.tv_chart_type));
        assertEquals(View.VISIBLE, page.findViewById(R.id.chart_bar).getVisibility());
        assertEquals(View.INVISIBLE, page.findViewById(R.id.chart_line).getVisibility());
    }

    @Test
    public void figuresCompareWithTheYearAndPeriodBefore() {
        open(0);
        // Clearing both tables makes every figure below depend only on the rows inserted here.
        store().all("intentions").clear();
        store().all("trials").clear();
        Calendar yearAgo = Calendar.getInstance();
        yearAgo.add(Calendar.YEAR, -1);
        // Three prospects today, two yesterday and one a year ago. 同比 is (3−1)/1 = +200% and 环比 is
        // (3−2)/2 = +50%.
        String[] days = {day(0), day(0), day(0), day(-1), day(-1), new SimpleDateFormat("yyyy-MM-dd").format(yearAgo.getTime())};
        for (String d : days) store().insert("intentions", Backend.obj("name", "线索", "create_time", d + " 10:00:00"));
        // Three trials today with states 2, 1 and 3 show 2 appointments and 1 completed, so one
        // state is not counted and the rate is 1/2 = 50%.
        store().insert("trials", Backend.obj("student_id", "1", "appointment", day(0) + " 16:00", "state", "2"));
        store().insert("trials", Backend.obj("student_id", "2", "appointment", day(0) + " 17:00", "state", "1"));
        store().insert("trials", Backend.obj("student_id", "3", "appointment", day(0) + " 18:00", "state", "3"));
        period(R.id.tv_today);
        assertEquals("3", phone.text(R.id.tv_xiansuo2));
        assertEquals("同比  +200%", phone.text(R.id.tv_zhoutongbi_xiansuo));
        assertEquals("环比  +50%", phone.text(R.id.tv_zhouhuanbi_xiansuo));
        assertEquals("2|1|50%", phone.text(R.id.tv_yuyue2) + "|" + phone.text(R.id.tv_wanchengshu2) + "|" + phone.text(R.id.tv_wanchenglu2));
        period(R.id.tv_yesterday);
        assertEquals("2", phone.text(R.id.tv_xiansuo2));
        // Nothing is stored for the day before yesterday, so the ratio has no base and shows "-".
        assertEquals("环比  -", phone.text(R.id.tv_zhouhuanbi_xiansuo));
    }

    @Test
    public void academicCountsTheLessonsSignedInThePeriod() {
        open(1);
        // Baselines are read from the screen, so only the lesson signed below should change them.
        int lessons = Integer.parseInt(phone.text(R.id.tv_shouke));
        int present = Integer.parseInt(phone.text(R.id.tv_chuqin));
        BigDecimal consumed = new BigDecimal(phone.text(R.id.tv_xiaoke));
        JsonObject found = null;
        // The loop keeps the last lesson of this week that has no teacher sign yet. The Store must
        // contain such a lesson.
        for (JsonObject l : store().all("lessons")) {
            boolean thisWeek = Store.s(l, "date").compareTo(YearWeeksUtil.getWeekStart()) >= 0
                    && Store.s(l, "date").compareTo(YearWeeksUtil.getWeekEnd()) <= 0;
            if (thisWeek && store().find("teacher_signs", "lesson_id", Store.s(l, "id")) == null) found = l;
        }
        // An effectively final copy, because the filter lambda below needs one.
        JsonObject lesson = found;
        store().insert("teacher_signs", Backend.obj("lesson_id", Store.s(lesson, "id"), "teacher_id", Store.s(lesson, "teacher_id")));
        // Students attending the lesson are those of its team who are not stopped and started on
        // or before the lesson date.
        List<JsonObject> enrolled = store().filter("enrolments", e -> Store.s(e, "team_id").equals(Store.s(lesson, "team_id"))
                && !Store.s(e, "is_stop").equals("1") && Store.s(e, "sta_time").compareTo(Store.s(lesson, "date")) <= 0);
        // 课次/课时 courses consume each student's unit price per lesson.
        if (Store.s(store().get("courses", Store.s(lesson, "course_id")), "course_type").matches("[12]")) {
            for (JsonObject e : enrolled) consumed = consumed.add(new BigDecimal(Store.s(e, "unit_price")));
        }
        // Re-picking 本周 reloads the page with the new sign.
        period(R.id.tv_week);
        assertEquals(String.valueOf(lessons + 1), phone.text(R.id.tv_shouke));
        assertEquals(String.valueOf(present + enrolled.size()), phone.text(R.id.tv_chuqin));
        assertEquals(consumed.stripTrailingZeros().toPlainString(), phone.text(R.id.tv_xiaoke));
    }

    @Test
    public void financeMatchesTheStoredOrders() {
        open(2);
        period(R.id.tv_today);
        // 实收 excludes refunds, 退款 counts only refunds, and 应收 counts every order of the day.
        assertEquals(orderSum(day(0), day(0), REFUND.negate()), phone.text(R.id.tv_shishou));
        assertEquals(orderSum(day(0), day(0), REFUND), phone.text(R.id.tv_tuikuan));
        assertEquals(orderSum(day(0), day(0), o -> true), phone.text(R.id.tv_yingshou));
        // A paid 500 order today must raise 实收 and 总收入 alike.
        store().insert("orders", Backend.obj("student_id", "5", "price", "500", "OrderStatus", "已支付", "CourseTitle", "钢琴基础",
                "create_time", Backend.now(), "is_del", "0"));
        period(R.id.tv_today);
        assertEquals(orderSum(day(0), day(0), REFUND.negate()), phone.text(R.id.tv_shishou));
        assertEquals(orderSum(day(0), day(0), REFUND.negate()), phone.text(R.id.tv_zongshouru));
    }

    @Test
    public void orderAmountsByDayWeekAndMonthInTheLegacyDataPage() {
        phone = new Phone().loginAsStaff();
        // Only the legacy MainActivity hosts DataFragment and nothing starts it: the page is shown alone.
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup because AppCompat views need an AppCompat theme when the
        // activity is created.
        host.get().setTheme(R.style.AppTheme);
        // commitNow attaches the fragment at once, so its views exist before the page settles.
        host.setup().get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, DataFragment.newInstance()).commitNow();
        // Pushing the host onto the Phone's stack makes later lookups and clicks go to this page.
        phone.stack.add(host);
        phone.settle();
        // The page starts in day mode on today.
        assertEquals(day(0), phone.text(R.id.tv_time));
        assertEquals(orderSum(day(0), day(0), COURSE), phone.text(R.id.tv_money));
        // The package amount counts only course orders with a package title.
        assertEquals("组合包金额：" + orderSum(day(0), day(0), COURSE.and(o -> !Store.s(o, "PackageTitle").isEmpty())), phone.text(R.id.tv_xudan));
        // iv_left steps one day back.
        phone.click(R.id.iv_left);
        assertEquals(orderSum(day(-1), day(-1), COURSE), phone.text(R.id.tv_money));
        String monthStart = day(0).substring(0, 8) + "01";
        phone.click(R.id.rb_month);
        // Ending the month at "31" works for every month length, because every day of the month
        // compares at or below it as a string.
        assertEquals(orderSum(monthStart, day(0).substring(0, 8) + "31", COURSE), phone.text(R.id.tv_money));
        // Week mode followed by one step back.
        phone.click(R.id.rb_week).click(R.id.iv_left);
        // The week now follows Main1Activity's calendar, one week back: the label is that week's range.
        String[] week = phone.text(R.id.tv_time).split("~");
        // Counts the days back to the week's start. One week back, that start lies 7 to 13 days
        // ago.
        int back = 0;
        while (!day(-back).equals(week[0])) back++;
        // The week ends six days after its start, at day(6 − back). endsWith lets the label write
        // that end in a shorter form.
        assertTrue(back >= 7 && back <= 13 && day(6 - back).endsWith(week[1]));
        // The amount covers that whole week, start to end inclusive.
        assertEquals(orderSum(week[0], day(6 - back), COURSE), phone.text(R.id.tv_money));
        // tv_infor leads on to the order list.
        phone.click(R.id.tv_infor).current(OrderActivity.class);
    }
}
