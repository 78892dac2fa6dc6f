package com.obrevik.base.sign;

import static com.obrevik.base.Phone.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;
import com.obrevik.base.Phone;
import com.obrevik.base.R;
import com.obrevik.base.activity.SignStudentList2Activity;
import com.obrevik.base.classes.ClassesTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class SignTest {

    /** Logs in on a stand-in that has a lesson of 美术启蒙一班 (team 1) today (the seeded weekly timetable has one only on some weekdays). */
    static Phone loginWithLessonToday() {
        Phone phone = new Phone();
        if (store().filter("lessons", l -> Store.s(l, "team_id").equals("1") && Store.s(l, "date").equals(Backend.today())).isEmpty()) {
            JsonObject team = store().get("teams", "1");
            store().insert("lessons", Backend.obj("team_id", "1", "course_id", Store.s(team, "course_id"), "teacher_id",
                    Store.s(team, "teacher_id"), "date", Backend.today(), "week", "1", "sta_time", "23:00", "end_time", "23:50"));
        }
        return phone.loginAsStaff();
    }

    /** Home → 签到 → 美术启蒙一班: its students, with a lesson today. */
    static Phone signArtClass() {
        return loginWithLessonToday().click(R.id.tv_sign).clickRow(R.id.rv_list, 0, 0);
    }

    static String residue(String enrolmentId) {
        return Store.s(store().get("enrolments", enrolmentId), "residue_hour");
    }

    /** Fills in the PopSign popup (radio 0 正常 / 1 请假 / 2 旷课) and confirms it. */
    static Phone popSign(Phone phone, int radio, String num, String remark) {
        phone.click(new int[]{R.id.rb_0, R.id.rb_1, R.id.rb_2}[radio]);
        return phone.type(R.id.ev_num, num).type(R.id.ev_content, remark).click(R.id.tv_ok);
    }

    /** The sign button of the bottom bar (the rows have their own tv_ok). */
    static Phone signChecked(Phone phone) {
        Phone.find((View) phone.view(R.id.cb_all).getParent(), R.id.tv_ok).performClick();
        return phone.settle();
    }

    @Test
    public void classesToSignListedPerKindAndSearched() {
        Phone phone = new Phone().loginAsStaff().click(R.id.tv_sign);
        assertEquals(2, phone.rows(R.id.rv_list));
        assertEquals("少儿创意美术(美术启蒙一班)", phone.text(R.id.rv_list, 0, R.id.tv_name));
        assertEquals("4", phone.text(R.id.rv_list, 0, R.id.tv_num));
        phone.search(R.id.et_search, "英语");
        assertEquals(1, phone.rows(R.id.rv_list));
        assertEquals("少儿英语口语(英语口语A班)", phone.text(R.id.rv_list, 0, R.id.tv_name));
        phone.tab(R.id.layout_tab, 2);
        assertEquals("钢琴基础(钢琴小班)", phone.text(R.id.rv_list, 0, R.id.tv_name));
        assertEquals(0, phone.search(R.id.et_search, "英语").rows(R.id.rv_list));
    }

    @Test
    public void studentsSignedOneAndManyAtOnce() {
        Phone phone = signArtClass();
        phone.current(SignStudentList2Activity.class);
        assertEquals("少儿创意美术", phone.text(R.id.tv_title));
        assertEquals(4, phone.rows(R.id.rv_list));
        assertEquals("未签4", phone.text(R.id.tv_no_sign));
        // one student: the count is required
        phone.clickRow(R.id.rv_list, 1, R.id.tv_ok);
        assertEquals("课次", phone.text(R.id.tv_name));
        phone.click(R.id.tv_ok);
        assertEquals("请输入课时数量", Phone.toast());
        popSign(phone, 0, "1", "表现很好");
        assertEquals("签到成功", Phone.toast());
        assertEquals("27", residue("2"));
        assertEquals("已上课1", phone.text(R.id.tv_yishangke));
        assertEquals("已上：1次  剩余：27次", phone.text(R.id.rv_list, 1, R.id.tv_yishang));
        // all at once: refused while it holds the one signed already, then the three others
        phone.click(R.id.cb_all);
        signChecked(phone);
        popSign(phone, 2, "1", "");
        assertEquals("李思琪本节课已签到", Phone.toast());
        assertEquals("2", residue("1"));
        phone.clickRow(R.id.rv_list, 1, R.id.iv_check);
        signChecked(phone);
        popSign(phone, 2, "1", "");
        assertEquals("签到成功", Phone.toast());
        assertEquals("1", residue("1"));
        assertEquals("9", residue("4"));
        // seen again on a fresh open
        phone.back().clickRow(R.id.rv_list, 0, 0);
        assertEquals("已上课1", phone.text(R.id.tv_yishangke));
        assertEquals("扣课时3", phone.text(R.id.tv_koukeshi));
        assertEquals("未签0", phone.text(R.id.tv_no_sign));
        assertEquals("已上：1次  剩余：1次", phone.text(R.id.rv_list, 0, R.id.tv_yishang));
        // the sign is a lesson consumed in 学生消课
        phone.back().back().click(R.id.tv_xueshengxiaoke).type(R.id.et_search, "李思琪").click(R.id.tv_search);
        // (today's seeded sign of the same lesson time may come first)
        assertTrue(phone.texts(R.id.rv_list, R.id.tv_content).contains("表现很好"));
    }

    @Test
    public void signRefusedBeyondRemainingHoursAndWithoutLessonToday() {
        Phone phone = signArtClass();
        phone.search(R.id.et_search, "王子涵").clickRow(R.id.rv_list, 0, R.id.tv_ok);
        popSign(phone, 0, "3", "");
        assertEquals("王子涵剩余课时不足", Phone.toast());
        assertEquals("2", residue("1"));
        // a class with no lesson today: its rows offer no sign button
        store().deleteWhere("lessons", l -> Store.s(l, "team_id").equals("5") && Store.s(l, "date").equals(Backend.today()));
        phone.back().clickRow(R.id.rv_list, 1, 0);
        assertEquals("上课时间：今日未排课", phone.text(R.id.rv_list, 0, R.id.tv_date));
        assertEquals(null, Phone.find(phone.row(R.id.rv_list, 0), R.id.tv_ok));
    }

    @Test
    public void teacherSignsTodaysLessonAndFiltersByDate() {
        Phone phone = loginWithLessonToday().click(R.id.tv_laoshixiaoke);
        String today = Backend.today();
        assertEquals(store().filter("lessons", l -> Store.s(l, "teacher_id").equals("1") && Store.s(l, "date").equals(today)).size(),
                phone.rows(R.id.rv_list));
        assertEquals("签到", phone.text(R.id.rv_list, 0, R.id.tv_ok));
        phone.clickRow(R.id.rv_list, 0, R.id.tv_ok);
        assertEquals("操作成功", Phone.toast());
        assertEquals("已签到", phone.text(R.id.rv_list, 0, R.id.tv_ok));
        // the drawer's dates: an end before the start is refused; from a year back, 30 lessons a page
        phone.click(R.id.tv_right).frame().pickDate(R.id.tv_end, -365).click(R.id.tv_right_select);
        assertEquals("结束时间不能早于开始时间", Phone.toast());
        phone.pickDate(R.id.tv_end, 0).pickDate(R.id.tv_start, -365).click(R.id.tv_right_select);
        assertEquals(30, phone.rows(R.id.rv_list));
        assertEquals(store().filter("lessons", l -> Store.s(l, "teacher_id").equals("1") && Store.s(l, "date").compareTo(today) <= 0).size(),
                ClassesTest.loadAll(phone));
    }
}
