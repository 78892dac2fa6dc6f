/*
 * Robolectric tests of the staff app's student module and its 学生消课 list, driven through the Phone
 * helper from the home screen. category opens one student list by its home entry, and profile
 * opens a student from 全部学员, so every profile test starts from a fresh login. Lists are checked
 * against the Store: the category a student falls in follows enrolment fields, pages hold 30 rows,
 * and the profile's tabs read signs, posts, results, points and trials from the seeded data.
 */
package com.obrevik.base.student;

import static com.obrevik.base.Phone.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.RadioButton;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.obrevik.base.Phone;
import com.obrevik.base.R;
import com.obrevik.base.activity.BaomingActivity;
import com.obrevik.base.activity.IntentionTryListActivity;
import com.obrevik.base.activity.StudentInforActivity;
import com.obrevik.base.activity.StudentManage2ListActivity;
import com.obrevik.base.activity.StudentXiaokeListActivity;
import com.obrevik.base.activity.TryAddActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import backend.Backend;
import backend.Store;

/** Student management (学员) and students' lesson consumption (学生消课), from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class StudentTest {

    private static Phone category(Phone phone, int id) {
        // tv_xueyuan opens the student page, then id picks the category list.
        return phone.click(R.id.tv_xueyuan).click(id);
    }

    /** The profile of the student at this row of 全部学员. */
    private static Phone profile(int row) {
        Phone phone = category(new Phone().loginAsStaff(), R.id.tv_all).clickRow(R.id.rv_list, row, 0);
        phone.current(StudentInforActivity.class);
        return phone;
    }

    @Test
    public void categoriesFollowTheEnrolmentState() {
        Phone phone = category(new Phone().loginAsStaff(), R.id.tv_zaidu);
        phone.current(StudentManage2ListActivity.class);
        assertEquals("在读学员", phone.text(R.id.tv_title));
        // At the start, ten students are 在读 and none are 结课.
        assertEquals(10, phone.rows(R.id.rv_list));
        assertEquals(0, phone.back().click(R.id.tv_jieke).rows(R.id.rv_list));

        // Zero remaining hours on enrolment 11 moves 吴宇航 from 在读 to 结课. The open list needs a
        // refresh, while reopened categories reload on their own.
        store().get("enrolments", "11").addProperty("residue_hour", "0");
        ((SmartRefreshLayout) phone.view(R.id.refreshLayout)).autoRefresh();
        assertEquals("吴宇航", phone.settle().text(R.id.rv_list, 0, R.id.tv_name));
        assertEquals(9, phone.back().click(R.id.tv_zaidu).rows(R.id.rv_list));

        // is_stop "1" on the same enrolment moves the student from 结课 to 停课, so the stop flag wins
        // over zero hours.
        store().get("enrolments", "11").addProperty("is_stop", "1");
        assertEquals(0, phone.back().click(R.id.tv_jieke).rows(R.id.rv_list));
        assertEquals(1, phone.back().click(R.id.tv_tingke).rows(R.id.rv_list));
    }

    @Test
    public void studentListPagesByThirtyAndSearchesByName() {
        Phone phone = new Phone();
        for (int i = 0; i < 35; i++) {
            // Phones run 13900001000 to 13900001034, one per inserted student.
            store().insert("students", Backend.obj("name", "测试学员" + i, "phone", "1390000" + (1000 + i), "integral", "0"));
        }
        category(phone.loginAsStaff(), R.id.tv_all);
        assertEquals(30, phone.rows(R.id.rv_list));
        SmartRefreshLayout refresh = phone.view(R.id.refreshLayout);
        assertTrue(refresh.autoLoadMore());
        // Ten seeded plus 35 inserted students make 45: a first page of 30, then 15, and that
        // short page ends paging.
        assertEquals(45, phone.settle().rows(R.id.rv_list));
        assertFalse(refresh.autoLoadMore());

        phone.type(R.id.et_search, "王").click(R.id.tv_search);
        // 王 matches only 王子涵, since none of the inserted 测试学员 names contains it.
        assertEquals(1, phone.rows(R.id.rv_list));
        assertEquals("王子涵", phone.text(R.id.rv_list, 0, R.id.tv_name));
        assertEquals(0, phone.type(R.id.et_search, "无此人").click(R.id.tv_search).rows(R.id.rv_list));
    }

    @Test
    public void profileHeader() {
        Phone phone = profile(0);
        assertEquals("王子涵", phone.text(R.id.tv_name));
        assertEquals("朝阳校区", phone.text(R.id.tv_school));
        assertEquals("学员生日：2016-03-12", phone.text(R.id.tv_birthday));
        assertEquals("学员积分：120", phone.text(R.id.tv_score));
        assertEquals("联系电话：13911110001", phone.text(R.id.tv_mobile));
    }

    @Test
    public void profileCourseHours() {
        Phone phone = profile(0);
        assertEquals(2, phone.rows(R.id.rv_list));
        assertEquals("少儿创意美术", phone.text(R.id.rv_list, 0, R.id.tv_name));
        // The hours add up: 44 before enrolment, 2 after and 2 left make the 48 total.
        assertEquals("总课时：48次", phone.text(R.id.rv_list, 0, R.id.tv_zongkeshi));
        assertEquals("报名前已上：44次", phone.text(R.id.rv_list, 0, R.id.tv_before_use));
        assertEquals("报名后已上：2次", phone.text(R.id.rv_list, 0, R.id.tv_after_use));
        assertEquals("剩余：2次", phone.text(R.id.rv_list, 0, R.id.tv_left));
    }

    @Test
    public void profileSignRecordsNewestFirst() {
        Phone phone = profile(0).tab(R.id.layout_tab, 1);
        assertEquals(3, phone.rows(R.id.rv_list));
        // Row 0 was signed today at 16:25, and row 2 is the lesson five days back. LocalDate
        // prints as yyyy-MM-dd, matching the shown dates.
        assertEquals("签到时间：" + LocalDate.now() + " 16:25", phone.text(R.id.rv_list, 0, R.id.tv_sign_time));
        assertEquals("上课时间：" + LocalDate.now().minusDays(5) + " 16:30-18:00", phone.text(R.id.rv_list, 2, R.id.tv_date));
        assertEquals("签到类型：正常", phone.text(R.id.rv_list, 2, R.id.tv_sign_mode));
        assertEquals("上课老师：张老师", phone.text(R.id.rv_list, 2, R.id.tv_teacher));
    }

    @Test
    public void profileHomeSchoolRecordsAreTheHudongPostsAndResults() {
        Phone phone = new Phone().loginAsStaff();
        // a 沟通 record published in 家校互动 to 王子涵 of 美术启蒙一班
        phone.tab(R.id.tab, 1).click(R.id.iv_rili).click(R.id.tv_class).clickRow(R.id.rv_list, 0, 0);
        phone.type(R.id.ev_title, "课堂小结").type(R.id.ev_content, "色彩运用进步明显").click(R.id.tv_student)
                .clickRow(R.id.rv_list, 0, 0).click(R.id.tv_right).click(R.id.bt_ok);
        assertEquals("发布成功", Phone.toast());
        category(phone.tab(R.id.tab, 0), R.id.tv_all).clickRow(R.id.rv_list, 0, 0).tab(R.id.layout_tab, 2);
        // Profile tab 2 lists the new post above the seeded one.
        assertEquals(2, phone.rows(R.id.rv_list));
        assertEquals("课堂小结", phone.text(R.id.rv_list, 0, R.id.tv_name));
        assertEquals("本周课堂表现反馈", phone.text(R.id.rv_list, 1, R.id.tv_name));
        // The inner ViewPager sits beside the rg_type group. setCurrentItem without animation plus
        // settle lets page 1 (work, rb_work checked) and page 2 (results, one scored 92) load.
        ViewPager inner = ((View) phone.view(R.id.rg_type).getParent()).findViewById(R.id.viewpager);
        inner.setCurrentItem(1, false);
        phone.settle();
        assertTrue(((RadioButton) phone.view(R.id.rb_work)).isChecked());
        assertEquals("画一幅秋天的树", phone.text(R.id.rv_list, 0, R.id.tv_name));
        inner.setCurrentItem(2, false);
        phone.settle();
        assertEquals(1, phone.rows(R.id.rv_list));
        assertEquals("分数：92", phone.text(R.id.rv_list, 0, R.id.tv_score));
    }

    @Test
    public void profilePointRecords() {
        Phone phone = profile(0).tab(R.id.layout_tab, 3);
        // Row 0 is a deduction of 30 made by 赵敏.
        assertEquals(3, phone.rows(R.id.rv_list));
        assertEquals("积分：-30", phone.text(R.id.rv_list, 0, R.id.tv_score));
        assertEquals("操作人：赵敏", phone.text(R.id.rv_list, 0, R.id.tv_teacher));
    }

    @Test
    public void profileTrialListCancels() {
        Phone phone = profile(2).tab(R.id.layout_tab, 4);
        assertEquals(1, phone.rows(R.id.rv_list));
        // Cancelling the one trial stores state "3" on trial 4 and relabels the row 已取消 without
        // leaving the tab.
        phone.clickRow(R.id.rv_list, 0, R.id.tv_cancel);
        assertEquals("取消成功", Phone.toast());
        assertEquals("3", Store.s(store().get("trials", "4"), "state"));
        assertEquals("已取消", phone.text(R.id.rv_list, 0, R.id.tv_state));
    }

    @Test
    public void actionMenus() {
        Phone phone = profile(0).click(R.id.tv_baoming);
        // The enrol screen is opened with the student's id "1" as the intent extra "id".
        assertEquals("1", phone.current(BaomingActivity.class).getIntent().getStringExtra("id"));
        phone.back().click(R.id.tv_tryadd).current(TryAddActivity.class);
        // The first course, class and time are picked to add a trial, which then appears on
        // profile tab 4 and in the trial list reached from tv_right.
        phone.click(R.id.tv_course).clickRow(R.id.rv_list, 0, 0).click(R.id.tv_class).clickRow(R.id.rv_list, 0, 0)
                .click(R.id.tv_time).clickRow(R.id.rv_list, 0, 0).click(R.id.bt_ok);
        assertEquals("添加成功", Phone.toast());
        assertEquals(1, phone.tab(R.id.layout_tab, 4).rows(R.id.rv_list));
        phone.click(R.id.tv_right).click(R.id.tv_try).current(IntentionTryListActivity.class);
        assertEquals("王子涵", phone.text(R.id.rv_list, 0, R.id.tv_student_name));
        assertEquals(1, phone.rows(R.id.rv_list));

        // The more menu's charge needs an amount: empty is refused, and 500 is accepted with a
        // 手动充值 toast. Setting points to 10 toasts 修改积分.
        phone.back().click(R.id.iv_more).click(R.id.tv_charge).click(R.id.tv_ok);
        assertEquals("请输入充值金额", Phone.toast());
        phone.type(R.id.ev_charge, "500").click(R.id.tv_ok);
        assertEquals("手动充值", Phone.toast());
        phone.click(R.id.iv_more).click(R.id.tv_score).type(R.id.ev_score, "10").click(R.id.tv_ok);
        assertEquals("修改积分", Phone.toast());
    }

    @Test
    public void addStudentThenFindInList() {
        Phone phone = new Phone().loginAsStaff().click(R.id.tv_baoming);
        phone.click(R.id.bt_ok);
        assertEquals("请输入姓名", Phone.toast());
        // Name is checked before phone, so each missing field gets its own toast in turn.
        phone.type(R.id.ev_name, "林小满").click(R.id.tv_sex).click(R.id.tv_2).click(R.id.bt_ok);
        assertEquals("请输入电话", Phone.toast());
        phone.type(R.id.ev_mobile, "13911112222").click(R.id.tv_source).clickRow(R.id.rv_list, 2, 0)
                .click(R.id.tv_relation).click(R.id.tv_2).click(R.id.bt_ok);
        assertEquals("添加成功", Phone.toast());
        JsonObject row = store().find("students", "name", "林小满");
        // Sex option tv_2, source row 2 and relation option tv_2 are stored as gender "1",
        // source_id "3" and ownership "1".
        assertEquals("1 3 1", Store.s(row, "gender") + " " + Store.s(row, "source_id") + " " + Store.s(row, "ownership"));

        // A partial name finds the new student, whose profile shows the typed phone.
        category(phone, R.id.tv_all).type(R.id.et_search, "小满").click(R.id.tv_search).clickRow(R.id.rv_list, 0, 0);
        assertEquals("联系电话：13911112222", phone.text(R.id.tv_mobile));
    }

    @Test
    public void lessonConsumptionByRangeMonthAndSearch() {
        Phone phone = new Phone();
        // A sign on 2024-03-15 for student 5 is the one row the month filter set to 2024/3 later
        // finds, listed as 杨梓轩.
        store().insert("student_signs", Backend.obj("student_id", "5", "team_id", "2", "course_id", "2", "type", "0", "class_hour", "1",
                "schooltime_action", "2024-03-15 18:30", "schooltime_die", "2024-03-15 19:30", "sign_in_time", "2024-03-15 18:29", "msg", ""));
        phone.loginAsStaff().click(R.id.tv_xueshengxiaoke).current(StudentXiaokeListActivity.class);
        assertEquals(2, phone.rows(R.id.rv_list));
        phone.type(R.id.et_search, "王").click(R.id.tv_search);
        assertEquals("王子涵", phone.text(R.id.rv_list, 0, R.id.tv_name));
        assertEquals(1, phone.rows(R.id.rv_list));

        phone.type(R.id.et_search, "").click(R.id.tv_search).click(R.id.tv_right).frame();
        // A start one day after the end is refused, and a start nine days back lists eight signs.
        phone.pickDate(R.id.tv_start, 1).click(R.id.tv_right_select);
        assertEquals("结束时间不能早于开始时间", Phone.toast());
        phone.pickDate(R.id.tv_start, -9).click(R.id.tv_right_select);
        assertEquals(8, phone.rows(R.id.rv_list));

        // the month picker: columns 年, 月
        ViewGroup month = (ViewGroup) ((ViewGroup) phone.click(R.id.tv_month).view(android.R.id.custom)).getChildAt(0);
        ((NumberPicker) month.getChildAt(0)).setValue(2024);
        ((NumberPicker) month.getChildAt(1)).setValue(3);
        // Confirming the 2024 and 3 picker values shows 3月 and narrows the list to that month.
        phone.confirm();
        assertEquals("3月", phone.text(R.id.tv_month));
        assertEquals(1, phone.rows(R.id.rv_list));
        assertEquals("杨梓轩", phone.text(R.id.rv_list, 0, R.id.tv_name));
    }
}
