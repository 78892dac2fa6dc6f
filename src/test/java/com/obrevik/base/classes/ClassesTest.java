/*
 * Exercises the class list, class detail, teacher list and detail, timetable and lesson-plan
 * screens against the Store data. Expected counts are computed from the stored lessons rather than
 * fixed, because the lessons depend on the current date. Paged lists are drained by loadAll, which
 * keeps pulling up until the refresh layout refuses to load more.
 */
package com.obrevik.base.classes;

import static com.obrevik.base.Phone.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;


import com.obrevik.base.Phone;
import com.obrevik.base.R;
import com.obrevik.base.activity.BanjiInforActivity;
import com.obrevik.base.activity.BanjiListActivity;
import com.obrevik.base.activity.LoginActivity;
import com.obrevik.base.activity.ScheduleAddActivity;
import com.obrevik.base.activity.TeacherInforActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;

import backend.Backend;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class ClassesTest {

    /**
     * Counts the stored lessons of one team dated today or later. It compares the dates as
     * strings, which keeps calendar order for the fixed-width dates Backend produces.
     */
    static int lessonsFromToday(String teamId) {
        return store().filter("lessons", l -> Store.s(l, "team_id").equals(teamId)
                && Store.s(l, "date").compareTo(Backend.today()) >= 0).size();
    }

    /** Pulls up until the list says there is no more; the rows then shown. */
    public static int loadAll(Phone phone) {
        while (((SmartRefreshLayout) phone.view(R.id.refreshLayout)).autoLoadMore()) phone.settle();
        // Every page has been loaded by now, so the row count is the full list.
        return phone.rows(R.id.rv_list);
    }

    /** Home → 班级. */
    private static Phone classes() {
        return new Phone().loginAsStaff().click(R.id.tv_banji);
    }

    @Test
    public void classesListedPerKindAndSearched() {
        Phone phone = classes();
        phone.current(BanjiListActivity.class);
        // 课次班: 美术启蒙一班 and 英语口语A班
        assertEquals(2, phone.rows(R.id.rv_list));
        assertEquals("美术启蒙一班", phone.text(R.id.rv_list, 0, R.id.tv_name));
        // The first class has four students, and the same four appear on its student tab.
        assertEquals("4", phone.text(R.id.rv_list, 0, R.id.tv_count));
        assertEquals("张老师", phone.text(R.id.rv_list, 0, R.id.tv_teacher));
        // 课时班: 钢琴小班 and 素描提高班; the keyboard search keeps the one that matches
        phone.tab(R.id.layout_tab, 2);
        assertEquals(2, phone.rows(R.id.rv_list));
        phone.search(R.id.et_search, "钢琴");
        // Searching for 钢琴 keeps only 钢琴小班 out of the two 课时班 classes.
        assertEquals(1, phone.rows(R.id.rv_list));
        assertEquals("钢琴小班", phone.text(R.id.rv_list, 0, R.id.tv_name));
        // a search with no match empties the list
        assertEquals(0, phone.search(R.id.et_search, "围棋").rows(R.id.rv_list));
    }

    @Test
    public void classDetailShowsHeaderLessonsAndStudents() {
        Phone phone = classes().clickRow(R.id.rv_list, 0, 0);
        phone.current(BanjiInforActivity.class);
        assertEquals("美术启蒙一班", phone.text(R.id.tv_name));
        assertEquals("上课老师：张老师", phone.text(R.id.tv_teacher));
        assertEquals("学员人数：4", phone.text(R.id.tv_count));
        // 排课: the class's lessons from today, 30 a page, the rest on pulling up
        int lessons = lessonsFromToday("1");
        // Requires more than 30 lessons so that the paging below is really exercised.
        assertTrue(lessons > 30);
        assertEquals(30, phone.rows(R.id.rv_list));
        // The first row's name is a lesson date, and it must not be earlier than today.
        assertTrue(Backend.today().compareTo(phone.text(R.id.rv_list, 0, R.id.tv_name)) <= 0);
        assertEquals(lessons, loadAll(phone));
        // 学员: students with their remaining hours
        phone.tab(R.id.layout_tab, 1);
        assertEquals(4, phone.rows(R.id.rv_list));
        assertEquals("王子涵", phone.text(R.id.rv_list, 0, R.id.tv_name));
        assertEquals("剩余课时：2", phone.text(R.id.rv_list, 0, R.id.tv_left));
    }

    @Test
    public void searchButtonReloadsTheListWithTheKeyword() {
        Phone phone = classes().type(R.id.et_search, "英语").click(R.id.tv_search);
        phone.current(BanjiListActivity.class);
        assertEquals(1, phone.rows(R.id.rv_list));
        assertEquals("英语口语A班", phone.text(R.id.rv_list, 0, R.id.tv_name));
    }

    @Test
    public void teachersListedAndOpened() {
        Phone phone = new Phone().loginAsStaff().click(R.id.tv_laoshi);
        assertEquals(3, phone.rows(R.id.rv_list));
        assertEquals("李老师", phone.text(R.id.rv_list, 1, R.id.tv_name));
        // The monthly lesson count depends on the date, so only its format is checked.
        assertTrue(phone.text(R.id.rv_list, 1, R.id.tv_course).matches("本月\\d+课时"));
        phone.clickRow(R.id.rv_list, 1, 0);
        phone.current(TeacherInforActivity.class);
        assertEquals("李老师", phone.text(R.id.tv_name));
        assertEquals("13800000001", phone.text(R.id.tv_mobile));
        assertEquals("女", phone.text(R.id.tv_sex));
        assertEquals("舞蹈、英语", phone.text(R.id.tv_course));
        // 班级: 中国舞基础班 and 英语口语A班; 学员: their four distinct students
        phone.tab(R.id.layout_tab, 1);
        assertEquals(2, phone.rows(R.id.rv_list));
        assertEquals("中国舞基础班", phone.text(R.id.rv_list, 0, R.id.tv_name));
        assertEquals("中国舞基础", phone.text(R.id.rv_list, 0, R.id.tv_course));
        phone.tab(R.id.layout_tab, 2);
        assertEquals(4, phone.rows(R.id.rv_list));
        assertEquals("13911110006", phone.text(R.id.rv_list, 0, R.id.tv_tel));
    }

    @Test
    public void expiredTokenAsksToLogIn() {
        Phone phone = new Phone().loginAsStaff();
        // With the token rows gone, the next request is refused with 请登录 and the app goes back to
        // the login screen.
        store().all("tokens").clear();
        phone.click(R.id.tv_laoshi);
        assertEquals("请登录", Phone.toast());
        phone.current(LoginActivity.class);
    }

    static int lessonsBetween(String from, String to) {
        return store().filter("lessons", l -> Store.s(l, "date").compareTo(from) >= 0
                && Store.s(l, "date").compareTo(to) <= 0).size();
    }

    /** Sets the hour (first column: 时, 分) of the time picker on top and confirms it. */
    private static Phone pickHour(Phone phone, int hour) {
        // The custom view of the dialog holds a row of pickers. Its first child is the hour
        // column.
        ViewGroup columns = (ViewGroup) ((ViewGroup) phone.view(android.R.id.custom)).getChildAt(0);
        ((NumberPicker) columns.getChildAt(0)).setValue(hour);
        return phone.confirm();
    }

    @Test
    public void timetableByWeekAndByDateRange() {
        Phone phone = new Phone().loginAsStaff().click(R.id.tv_kebiao);
        String today = Backend.today();
        int todays = lessonsBetween(today, today);
        assertEquals("" + todays, phone.text(R.id.tv_count));
        assertEquals(todays, phone.rows(R.id.rv_list));
        // drawer: an end before the start is refused; a year-long range comes 30 lessons a page
        phone.click(R.id.tv_right).frame().pickDate(R.id.tv_end, -365).click(R.id.tv_right_select);
        assertEquals("结束时间不能早于开始时间", Phone.toast());
        phone.pickDate(R.id.tv_end, 365).click(R.id.tv_right_select);
        assertEquals("30", phone.text(R.id.tv_count));
        assertEquals(lessonsBetween(today, Backend.day(400)), loadAll(phone));
        // next week, Sunday to Saturday
        phone.click(R.id.iv_date_right);
        Calendar c = Calendar.getInstance();
        // Days until next Sunday. For example, on a Wednesday DAY_OF_WEEK is 4, so 7 - (4 - 1) =
        // 4. On a Sunday it gives 7, the following week.
        int sunday = 7 - (c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY);
        String from = Backend.day(sunday), to = Backend.day(sunday + 6);
        // The range label shows the start in full and the end without its year, as to.substring(5)
        // drops the first five characters.
        assertEquals(from + "~" + to.substring(5), phone.text(R.id.tv_date));
        assertEquals(lessonsBetween(from, to), phone.rows(R.id.rv_list));
        assertTrue(phone.text(R.id.rv_list, 0, R.id.tv_date).startsWith("上课时间: " + from));
    }

    @Test
    public void lessonPlanFilledIn() {
        Phone phone = classes().clickRow(R.id.rv_list, 0, 0).click(R.id.tv_right);
        phone.current(ScheduleAddActivity.class);
        View calendar = phone.view(R.id.calendarView);
        // Taps the first cell showing each day number. The second tap on 12 deselects it, so two
        // days stay selected: 10 and 15.
        for (String day : new String[]{"10", "12", "15", "12"}) {
            ArrayList<View> cells = new ArrayList<>();
            calendar.findViewsWithText(cells, day, View.FIND_VIEWS_WITH_TEXT);
            cells.get(0).performClick();
        }
        assertEquals("已选2天", phone.text(R.id.tv_date));
        // The time dialog is answered twice, first with start hour 8 and then with end hour 10.
        pickHour(pickHour(phone.click(R.id.tv_time), 8), 10);
        assertTrue(phone.text(R.id.tv_time).matches("08:\\d\\d~10:\\d\\d"));
        // the minus button stops at 1
        phone.click(R.id.tv_jian).click(R.id.tv_jia).click(R.id.tv_jia);
        assertEquals("3", phone.text(R.id.tv_min));
        phone.click(R.id.tv_max).input("20");
        assertEquals("20", phone.text(R.id.tv_max));
    }
}
