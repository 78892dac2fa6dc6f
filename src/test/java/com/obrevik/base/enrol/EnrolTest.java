/*
 * Robolectric tests walk through enrolment forms opened from a student or a prospective student,
 * pay through the payment choice, and check the new order and enrolment rows in the Store and the
 * screens that follow. `enrolStudent` opens the form, `pay` submits it with a payment way and
 * amount, and `lastOrder` reads the newest stored order. One more test checks the course and
 * package catalogue with its search.
 */
package com.obrevik.base.enrol;

import static com.obrevik.base.Phone.store;
import static org.junit.Assert.assertEquals;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.obrevik.base.Phone;
import com.obrevik.base.R;
import com.obrevik.base.activity.BaoMingKechengListActivity;
import com.obrevik.base.activity.BaoMingOrderActivity;
import com.obrevik.base.activity.BaoMingSuccessActivity;
import com.obrevik.base.activity.BaomingActivity;
import com.obrevik.base.activity.StudentInforActivity;
import com.obrevik.base.activity.TaoCanListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.Backend;
import backend.Store;

/** Enrolment (报名) from a student's or a prospective student's menu, and the course / package catalogue. */
@RunWith(RobolectricTestRunner.class)
public class EnrolTest {

    /** Home 学员 → 全部学员 → the student of this row → 报名. */
    private static Phone enrolStudent(int row) {
        // Rows of 全部学员 are picked by position, and the tests name the student each index holds.
        Phone phone = new Phone().loginAsStaff().click(R.id.tv_xueyuan).click(R.id.tv_all).clickRow(R.id.rv_list, row, 0);
        phone.click(R.id.tv_baoming).current(BaomingActivity.class);
        return phone;
    }

    private static void pay(Phone phone, int way, String amount) {
        // tv_ok submits the form, `way` picks the payment method and `input` enters the amount. An
        // empty amount is refused.
        phone.click(R.id.tv_ok).click(way).input(amount);
    }

    private static JsonObject lastOrder() {
        // The newest order is taken as the last stored one, which assumes inserts append.
        List<JsonObject> orders = store().all("orders");
        return orders.get(orders.size() - 1);
    }

    @Test
    public void enrolAStudentInACourseCreatesTheOrderAndClosesTheForm() {
        Phone phone = enrolStudent(2); // 陈浩然
        assertEquals("陈浩然", phone.text(R.id.tv_name));
        assertEquals("13911110003(父亲)", phone.text(R.id.tv_phone));
        // Submitting before a course is chosen is refused.
        phone.click(R.id.tv_ok);
        assertEquals("请选择课程", Phone.toast());

        phone.click(R.id.lv_add).current(BaoMingKechengListActivity.class);
        // Searching 英语 leaves one course, whose price fills the form.
        phone.type(R.id.et_search, "英语").click(R.id.tv_search);
        assertEquals(1, phone.rows(R.id.rv_list));
        phone.clickRow(R.id.rv_list, 0, 0).current(BaomingActivity.class);
        assertEquals("少儿英语口语", phone.text(R.id.tv_course));
        assertEquals("1920", phone.text(R.id.tv_money));
        // Picking the first incidental item raises the total from 1920 to 2040.
        phone.clickRow(R.id.rv_list2, 0, 0).type(R.id.ev_content, "周六上午班");
        assertEquals("2040", phone.text(R.id.tv_money));

        pay(phone, R.id.lv_cash, "");
        assertEquals("请输入支付金额", Phone.toast());
        // After the refusal the amount can be entered again, and the order then goes through.
        phone.input("2040");
        phone.current(BaoMingSuccessActivity.class);
        JsonObject order = lastOrder();
        // Student 3 takes course 5 for 16 hours at 2040. Cash is stored as pay_way "2", with
        // incidental "1" and the remark.
        assertEquals("3 5 16 2040 2 1 周六上午班", String.join(" ", Store.s(order, "student_id"), Store.s(order, "course_id"),
                Store.s(order, "buy_hour"), Store.s(order, "price"), Store.s(order, "pay_way"), Store.s(order, "incidental_id"), Store.s(order, "remarks")));

        phone.click(R.id.bt_order).current(BaoMingOrderActivity.class);
        assertEquals("订单号：" + Store.s(order, "order_num"), phone.text(R.id.tv_order_num));
        assertEquals("支付金额：2040元", phone.text(R.id.tv_pay_money));
        assertEquals("课程", phone.text(R.id.tv_course_type));
        // Copying the order number confirms with a toast.
        phone.click(R.id.tv_order_num_copy);
        assertEquals("已复制至剪切板", Phone.toast());
        // Closing the success page returns to the student's details.
        phone.back().click(R.id.bt_close).current(StudentInforActivity.class);

        // Three backs reach the home screen, whose order list now shows four orders totalling
        // 10060.
        phone.back().back().back().click(R.id.tv_order);
        assertEquals(4, phone.rows(R.id.rv_list));
        assertEquals("订单金额10060元", phone.text(R.id.tv_infor));
    }

    @Test
    public void aPackageIsPricedByTheCountAndEnrolsEachOfItsCourses() {
        Phone phone = enrolStudent(4); // 杨梓轩
        // Tab 1 of the picker lists packages.
        phone.click(R.id.lv_add).tab(R.id.layout_tab, 1);
        // A package row's tv_price shows the names of its courses.
        assertEquals("[少儿创意美术, 中国舞基础, 钢琴基础]", phone.text(R.id.rv_list, 1, R.id.tv_price));
        phone.clickRow(R.id.rv_list, 1, 0);
        assertEquals("艺术启蒙组合包", phone.text(R.id.tv_course));
        assertEquals(3, phone.rows(R.id.rv_list));
        // tv_jia raises the package count, giving 7200 for two.
        phone.click(R.id.tv_jia);
        assertEquals("7200", phone.text(R.id.tv_money));

        pay(phone, R.id.lv_wechat, "7200");
        JsonObject order = lastOrder();
        assertEquals("艺术启蒙组合包 2 7200", Store.s(order, "PackageTitle") + " " + Store.s(order, "buy_hour") + " " + Store.s(order, "price"));
        StringBuilder hours = new StringBuilder();
        for (JsonObject e : store().where("enrolments", "order_id", Store.s(order, "id"))) {
            hours.append(Store.s(e, "course_id")).append(":").append(Store.s(e, "buy_hour")).append(" ");
        }
        // One enrolment per course of the package, each with its own hours, listed as course
        // id:hours.
        assertEquals("1:20 3:60 2:8", hours.toString().trim());

        phone.click(R.id.bt_order);
        assertEquals("组合包", phone.text(R.id.tv_course_type));
        assertEquals(3, phone.rows(R.id.rv_list));
    }

    @Test
    public void aCourseByTheDayNeedsBothDatesAndCountsTheDays() {
        Phone phone = enrolStudent(5); // 赵雨桐
        // Charged by the day at 40 with a default of 30 days, so 40 × 30 = 1200.
        phone.click(R.id.lv_add).clickRow(R.id.rv_list, 2, 0); // 中国舞基础, 40元/天
        assertEquals("30", phone.text(R.id.tv_count));
        assertEquals("1200", phone.text(R.id.tv_money));
        phone.click(R.id.tv_ok);
        assertEquals("请选择开始时间", Phone.toast());

        // Dates are offsets from today. The start is 30 days ahead, and the end is still missing.
        phone.pickDate(R.id.tv_start_date, 30).click(R.id.tv_ok);
        assertEquals("请选择结束时间", Phone.toast());
        // An end before the start is refused.
        phone.pickDate(R.id.tv_end_date, 25);
        assertEquals("结束时间不能早于开始时间", Phone.toast());
        // Days 30 to 39 inclusive are 10 days, and 10 × 40 = 400.
        phone.pickDate(R.id.tv_end_date, 39);
        assertEquals("10", phone.text(R.id.tv_count));
        assertEquals("400", phone.text(R.id.tv_money));
        // 期限 then 节课 does not turn a course by the day into lessons
        phone.click(R.id.rb_1).pickDate(R.id.tv_start_date, 30).pickDate(R.id.tv_end_date, 39).click(R.id.rb_0);
        assertEquals("400", phone.text(R.id.tv_money));

        pay(phone, R.id.lv_ali, "400");
        JsonObject order = lastOrder();
        // Alipay is stored as pay_way "0", with 10 days bought for 400.
        assertEquals("1 10 400 0", String.join(" ", Store.s(order, "state1"), Store.s(order, "buy_hour"), Store.s(order, "price"), Store.s(order, "pay_way")));
        assertEquals(Backend.day(39), Store.s(order, "endtime"));
        phone.click(R.id.bt_order);
        assertEquals(Store.s(order, "statime"), phone.text(R.id.tv_start_date));
        assertEquals(Store.s(order, "endtime"), phone.text(R.id.tv_end_date));
    }

    @Test
    public void aProspectiveStudentWhoEnrolsBecomesAStudent() {
        // Tab 1 of lv_sale lists 美术意向 prospects, and row 0 is intention 101.
        Phone phone = new Phone().loginAsStaff().click(R.id.lv_sale).tab(R.id.layout_tab, 1); // 美术意向: 孙一诺 (101)
        phone.clickRow(R.id.rv_list, 0, R.id.iv_more).click(R.id.tv_baoming);
        assertEquals("孙一诺", phone.text(R.id.tv_name));
        assertEquals("13722220001(父亲)", phone.text(R.id.tv_phone));
        phone.click(R.id.lv_add).clickRow(R.id.rv_list, 0, 0);
        pay(phone, R.id.lv_wechat, "1500");
        phone.current(BaoMingSuccessActivity.class);
        JsonObject student = store().find("students", "name", "孙一诺");
        // Enrolling creates a student row with the prospect's phone, and the order points at that
        // new student.
        assertEquals("13722220001 " + Store.s(student, "id"), Store.s(student, "phone") + " " + Store.s(lastOrder(), "student_id"));
        // The intention is linked to the new student through student_id.
        assertEquals(Store.s(student, "id"), Store.s(store().get("intentions", "101"), "student_id"));

        // a student now, no longer a prospective one
        phone.click(R.id.bt_close).back().click(R.id.tv_xueyuan).click(R.id.tv_zaidu);
        phone.type(R.id.et_search, "孙一诺").click(R.id.tv_search);
        assertEquals(1, phone.rows(R.id.rv_list));
        phone.back().back().click(R.id.lv_sale);
        // The prospect count on the tab drops to 1.
        assertEquals("美术意向(1)", String.valueOf(((TabLayout) phone.view(R.id.layout_tab)).getTabAt(1).getText()));
    }

    @Test
    public void catalogueListsCoursesAndPackagesWithSearch() {
        Phone phone = new Phone().loginAsStaff().click(R.id.tv_kecheng);
        phone.current(TaoCanListActivity.class);
        // Six courses are listed, each priced per unit.
        assertEquals(6, phone.rows(R.id.rv_list));
        assertEquals("少儿创意美术", phone.text(R.id.rv_list, 0, R.id.tv_name));
        assertEquals("150元/次", phone.text(R.id.rv_list, 0, R.id.tv_price));
        phone.type(R.id.et_search, "书法").click(R.id.tv_search);
        assertEquals(1, phone.rows(R.id.rv_list));
        assertEquals("软笔书法暑期班", phone.text(R.id.rv_list, 0, R.id.tv_name));

        phone.tab(R.id.layout_tab, 1);
        // Tab 1 lists the three packages, and the search works there too.
        assertEquals(3, phone.rows(R.id.rv_list));
        phone.type(R.id.et_search, "英语").click(R.id.tv_search);
        assertEquals(1, phone.rows(R.id.rv_list));
        assertEquals("英语书法组合包", phone.text(R.id.rv_list, 0, R.id.tv_name));
        assertEquals("3800元", phone.text(R.id.rv_list, 0, R.id.tv_price));
    }
}
