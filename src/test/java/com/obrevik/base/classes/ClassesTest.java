package com.obrevik.base.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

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
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Calendar;

import backend.Backend;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class ClassesTest {

    static int lessonsFromToday(String teamId) {
        return Phone.backend().store().filter("lessons", l -> Store.s(l, "team_id").equals(teamId)
                && Store.s(l, "date").compareTo(Backend.today()) >= 0).size();
    }

    /** Pulls up until the list says there is no more; the rows then shown. */
    public static int loadAll(Phone phone) {
        while (((SmartRefreshLayout) phone.view(R.id.refreshLayout)).autoLoadMore()) phone.settle();
        return phone.rows(R.id.rv_list);
    }

    static Phone tab(Phone phone, int index) {
        ((ViewPager) phone.view(R.id.viewpager)).setCurrentItem(index, false);
        return phone.settle();
    }

    static String rowText(Phone phone, int list, int pos, int id) {
        return ((TextView) Phone.find(phone.row(list, pos), id)).getText().toString();
    }

    @Test
    public void classesListedPerKindAndSearched() {
        Phone phone = new Phone().loginAsStaff().click(R.id.tv_banji);
        phone.current(BanjiListActivity.class);
        // 课次班: 美术启蒙一班 and 英语口语A班
        assertEquals(2, phone.rows(R.id.rv_list));
        assertEquals("美术启蒙一班", rowText(phone, R.id.rv_list, 0, R.id.tv_name));
        assertEquals("4", rowText(phone, R.id.rv_list, 0, R.id.tv_count));
        assertEquals("张老师", rowText(phone, R.id.rv_list, 0, R.id.tv_teacher));
        // 课时班: 钢琴小班 and 素描提高班; the keyboard search keeps the one that matches
        tab(phone, 2);
        assertEquals(2, phone.rows(R.id.rv_list));
        phone.type(R.id.et_search, "钢琴");
        ((EditText) phone.view(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        phone.settle();
        assertEquals(1, phone.rows(R.id.rv_list));
        assertEquals("钢琴小班", rowText(phone, R.id.rv_list, 0, R.id.tv_name));
        // a search with no match empties the list
        phone.type(R.id.et_search, "围棋");
        ((EditText) phone.view(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(0, phone.settle().rows(R.id.rv_list));
    }

    @Test
    public void classDetailShowsHeaderLessonsAndStudents() {
        Phone phone = new Phone().loginAsStaff().click(R.id.tv_banji).clickRow(R.id.rv_list, 0, 0);
        phone.current(BanjiInforActivity.class);
        assertEquals("美术启蒙一班", phone.text(R.id.tv_name));
        assertEquals("上课老师：张老师", phone.text(R.id.tv_teacher));
        assertEquals("学员人数：4", phone.text(R.id.tv_count));
        // 排课: the class's lessons from today, 30 a page, the rest on pulling up
        int lessons = lessonsFromToday("1");
        assertTrue(lessons > 30);
        assertEquals(30, phone.rows(R.id.rv_list));
        assertTrue(Backend.today().compareTo(rowText(phone, R.id.rv_list, 0, R.id.tv_name)) <= 0);
        assertEquals(lessons, loadAll(phone));
        // 学员: students with their remaining hours
        tab(phone, 1);
        assertEquals(4, phone.rows(R.id.rv_list));
        assertEquals("王子涵", rowText(phone, R.id.rv_list, 0, R.id.tv_name));
        assertEquals("剩余课时：2", rowText(phone, R.id.rv_list, 0, R.id.tv_left));
    }

    @Test
    public void searchButtonOpensAClassDetailWithNoId() {
        // BanjiFragment's tv_search reloads the list and also opens BanjiInforActivity with id "" (its own code)
        Phone phone = new Phone().loginAsStaff().click(R.id.tv_banji).click(R.id.tv_search);
        phone.current(BanjiInforActivity.class);
        assertEquals("班级不存在", Phone.toast());
        assertEquals("", phone.text(R.id.tv_name));
    }

    @Test
    public void teachersListedAndOpened() {
        Phone phone = new Phone().loginAsStaff().click(R.id.tv_laoshi);
        assertEquals(3, phone.rows(R.id.rv_list));
        assertEquals("李老师", rowText(phone, R.id.rv_list, 1, R.id.tv_name));
        assertTrue(rowText(phone, R.id.rv_list, 1, R.id.tv_course).matches("本月\\d+课时"));
        phone.clickRow(R.id.rv_list, 1, 0);
        phone.current(TeacherInforActivity.class);
        assertEquals("李老师", phone.text(R.id.tv_name));
        assertEquals("13800000001", phone.text(R.id.tv_mobile));
        assertEquals("女", phone.text(R.id.tv_sex));
        assertEquals("舞蹈、英语", phone.text(R.id.tv_course));
        // 班级: 中国舞基础班 and 英语口语A班; 学员: their four distinct students
        tab(phone, 1);
        assertEquals(2, phone.rows(R.id.rv_list));
        assertEquals("中国舞基础班", rowText(phone, R.id.rv_list, 0, R.id.tv_name));
        assertEquals("中国舞基础", rowText(phone, R.id.rv_list, 0, R.id.tv_course));
        tab(phone, 2);
        assertEquals(4, phone.rows(R.id.rv_list));
        assertEquals("13911110006", rowText(phone, R.id.rv_list, 0, R.id.tv_tel));
    }

    @Test
    public void expiredTokenAsksToLogIn() {
        Phone phone = new Phone().loginAsStaff();
        Phone.backend().store().all("tokens").clear();
        phone.click(R.id.tv_laoshi);
        assertEquals("请登录", Phone.toast());
        phone.current(LoginActivity.class);
    }

    static int lessonsBetween(String from, String to) {
        return Phone.backend().store().filter("lessons", l -> Store.s(l, "date").compareTo(from) >= 0
                && Store.s(l, "date").compareTo(to) <= 0).size();
    }

    /** Sets one column (0 = first: year or hour) of the picker dialog on top and confirms it. */
    public static Phone pick(Phone phone, int column, int value) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ArrayList<NumberPicker> pickers = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), pickers);
        pickers.get(column).setValue(value);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return phone.settle();
    }

    static void collect(View v, ArrayList<NumberPicker> out) {
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** Opens the filter drawer the way tv_right does, without waiting for its slide (Robolectric draws no frames). */
    public static Phone openDrawer(Phone phone) {
        phone.click(R.id.tv_right);
        ((DrawerLayout) phone.view(R.id.drawerlayout)).openDrawer(GravityCompat.END, false);
        return phone.settle();
    }

    @Test
    public void timetableByWeekAndByDateRange() {
        Phone phone = new Phone().loginAsStaff().click(R.id.tv_kebiao);
        String today = Backend.today();
        int todays = lessonsBetween(today, today);
        assertEquals("" + todays, phone.text(R.id.tv_count));
        assertEquals(todays, phone.rows(R.id.rv_list));
        // drawer: an end before the start is refused; a year-long range comes 30 lessons a page
        int year = Integer.parseInt(today.substring(0, 4));
        openDrawer(phone).click(R.id.tv_end);
        pick(phone, 0, year - 1).click(R.id.tv_right_select);
        assertEquals("结束时间不能早于开始时间", Phone.toast());
        phone.click(R.id.tv_end);
        pick(phone, 0, year + 1).click(R.id.tv_right_select);
        assertEquals("30", phone.text(R.id.tv_count));
        assertEquals(lessonsBetween(today, Backend.day(400)), loadAll(phone));
        // next week, Sunday to Saturday
        phone.click(R.id.iv_date_right);
        Calendar c = Calendar.getInstance();
        int sunday = 7 - (c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY);
        String from = Backend.day(sunday), to = Backend.day(sunday + 6);
        assertEquals(from + "~" + to.substring(5), phone.text(R.id.tv_date));
        assertEquals(lessonsBetween(from, to), phone.rows(R.id.rv_list));
        assertTrue(rowText(phone, R.id.rv_list, 0, R.id.tv_date).startsWith("上课时间: " + from));
    }

    @Test
    public void lessonPlanFilledIn() {
        Phone phone = new Phone().loginAsStaff().click(R.id.tv_banji).clickRow(R.id.rv_list, 0, 0).click(R.id.tv_right);
        phone.current(ScheduleAddActivity.class);
        View calendar = phone.view(R.id.calendarView);
        for (String day : new String[]{"10", "12", "15", "12"}) {
            ArrayList<View> cells = new ArrayList<>();
            calendar.findViewsWithText(cells, day, View.FIND_VIEWS_WITH_TEXT);
            cells.get(0).performClick();
        }
        assertEquals("已选2天", phone.text(R.id.tv_date));
        phone.click(R.id.tv_time);
        pick(phone, 0, 8);
        pick(phone, 0, 10);
        assertTrue(phone.text(R.id.tv_time).matches("08:\\d\\d~10:\\d\\d"));
        // the minus button stops at 1
        phone.click(R.id.tv_jian).click(R.id.tv_jia).click(R.id.tv_jia);
        assertEquals("3", phone.text(R.id.tv_min));
        phone.click(R.id.tv_max).type(R.id.ev_content, "20").click(R.id.tv_ok);
        assertEquals("20", phone.text(R.id.tv_max));
    }
}
