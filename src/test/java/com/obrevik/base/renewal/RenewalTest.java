/*
 * Covers the renewal-warning list and the renewal screens reached from home as staff. The tests
 * cover filters, calling a student, batch reminders, threshold settings, paging, the renewal home
 * figures and tabs, the full list with its remaining-count stepper, and the renewal forms by
 * enrolment, by student and one-to-one. Each check pairs what the screen shows with Store rows
 * such as renew_tips, enrolments, renewals and yj_settings. warnings and renewalHome each open a
 * screen on a fresh Phone, and tips counts the stored reminders of one enrolment. Row positions
 * and counts rest on the seeded data; for example, the warning list starts with six rows.
 */
package com.obrevik.base.renewal;

import static com.obrevik.base.Phone.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.obrevik.base.Phone;
import com.obrevik.base.R;
import com.obrevik.base.activity.HDNoticeAddActivity;
import com.obrevik.base.activity.LoginActivity;
import com.obrevik.base.activity.XuFeiActivity;
import com.obrevik.base.activity.XuFei1v1Activity;
import com.obrevik.base.activity.XuFeiInforActivity;
import com.obrevik.base.activity.XuFeiListActivity;
import com.obrevik.base.activity.XuFeiListForHimActivity;
import com.obrevik.base.activity.XuFeiStudentListActivity;
import com.obrevik.base.activity.XuFeiYuJingTipActivity;
import com.obrevik.base.activity.XuFeiYvJingtListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import backend.Backend;
import backend.Store;

/** 续费预警 (Home lv_xufei) and 续费 (Home tv_buy) with the screens they lead to. */
@RunWith(RobolectricTestRunner.class)
public class RenewalTest {

    static Phone warnings() {
        return new Phone().loginAsStaff().click(R.id.lv_xufei);
    }

    static Phone renewalHome() {
        return new Phone().loginAsStaff().click(R.id.tv_buy);
    }

    /** The stored renewal reminders of an enrolment. */
    static int tips(String enrolmentId) {
        // Counts the renew_tips rows whose enrolment_id matches the given id. Tests compare this
        // count before and after a call or a reminder.
        return store().where("renew_tips", "enrolment_id", enrolmentId).size();
    }

    @Test
    public void warningListWithFiltersAndRowActions() {
        Phone phone = new Phone().loginAsStaff();
        // Student 2's phone is blanked before the list loads, so one row has no number to call.
        store().get("students", "2").addProperty("phone", "");
        phone.click(R.id.lv_xufei).current(XuFeiYvJingtListActivity.class);
        // The header lists the three thresholds, and a row qualifies when any one of them is met.
        assertEquals("预警值：剩余课时≤4课时或剩余天数≤15天或剩余课次≤3课次", phone.text(R.id.tv_set));
        assertEquals(6, phone.rows(R.id.rv_list));
        phone.click(R.id.tv_select).frame().click(R.id.tv_course).clickRow(R.id.rv_list, 0, 0);
        phone.click(R.id.tv_ok).frame();
        assertEquals(2, phone.rows(R.id.rv_list));
        // tv_reset clears the course choice, so this result comes from the teacher filter alone.
        phone.click(R.id.tv_select).frame().click(R.id.tv_reset).click(R.id.tv_teacher).clickRow(R.id.rv_list, 1, 0);
        phone.click(R.id.tv_ok).frame();
        assertEquals(2, phone.rows(R.id.rv_list));
        assertEquals("中国舞基础", phone.text(R.id.rv_list, 0, R.id.tv_class));
        phone.clickRow(R.id.rv_list, 0, 0).click(R.id.tv_call);
        // Calling hands a tel: intent to an outside app, recorded in phone.external. It also
        // stores one reminder for enrolment 8.
        assertEquals("tel:13911110006", phone.external.get(0).getData().toString());
        assertEquals(1, tips("8"));
        phone.clickRow(R.id.rv_list, 1, 0).click(R.id.tv_call);
        // A row without a phone shows a toast instead of dialing.
        assertEquals("暂无手机信息", Phone.toast());
        phone.clickRow(R.id.rv_list, 1, 0).click(R.id.tv_fee).current(XuFeiInforActivity.class);
        assertEquals("李思琪", phone.text(R.id.tv_name));
    }

    @Test
    public void batchRemindThenReminderPage() {
        Phone phone = warnings().click(R.id.tv_right);
        // tv_right switches the list into multi-select, and its label becomes 取消.
        assertEquals("取消", phone.text(R.id.tv_right));
        // Clicking row 3 twice selects it and then clears it again, so only two rows stay chosen.
        phone.clickRow(R.id.rv_list, 0, 0).clickRow(R.id.rv_list, 1, 0).clickRow(R.id.rv_list, 3, 0).clickRow(R.id.rv_list, 3, 0);
        assertEquals("已选择：2", phone.text(R.id.tv_count));
        phone.click(R.id.tv_main_ok).current(XuFeiYuJingTipActivity.class);
        // Sending the batch stores one reminder for each chosen enrolment, 1 and 3. Enrolment 8
        // gets none.
        assertEquals(1, tips("1"));
        assertEquals(1, tips("3"));
        assertEquals(0, tips("8"));
        phone.click(R.id.bt_ok).back().click(R.id.lv_xufei);
        assertEquals("已提醒", phone.text(R.id.rv_list, 1, R.id.tv_tip));
        // On the reopened list, row 3 has its tv_tip hidden with GONE, yet its row menu still
        // offers tv_tip, which opens the notice form for that student.
        assertEquals(View.GONE, phone.row(R.id.rv_list, 3).findViewById(R.id.tv_tip).getVisibility());
        phone.clickRow(R.id.rv_list, 3, 0).click(R.id.tv_tip).current(HDNoticeAddActivity.class);
        assertEquals("赵雨桐", phone.text(R.id.tv_student));
    }

    @Test
    public void thresholdsSetAndFollowedByTheList() {
        Phone phone = warnings().click(R.id.tv_set);
        // The lesson-count threshold starts at 3. Two presses of tv_jian3 lower it to 1, which is
        // stored as surplus_nums.
        assertEquals("3", phone.text(R.id.tv_count));
        phone.click(R.id.tv_jian3).click(R.id.tv_jian3).click(R.id.tv_jia4).click(R.id.tv_right);
        assertEquals("设置成功", Phone.toast());
        assertEquals("1", Store.s(store().all("yj_settings").get(0), "surplus_nums"));
        assertEquals("16", Store.s(store().all("yj_settings").get(0), "surplus_time_slot"));
        phone.back();
        // After back() the header shows the new value at once, but the rows stay the same until
        // the list reloads.
        assertEquals("预警值：剩余课时≤4课时或剩余天数≤15天或剩余课次≤1课次", phone.text(R.id.tv_set));
        ((SmartRefreshLayout) phone.view(R.id.refreshLayout)).autoRefresh();
        phone.settle();
        assertEquals(3, phone.rows(R.id.rv_list));
    }

    @Test
    public void renewalHomeFiguresAndChargeTypeTabs() {
        Phone phone = renewalHome();
        phone.current(XuFeiActivity.class);
        // The header shows today's renewal sum and count, and the first tab lists one enrolment.
        assertEquals("¥3720", phone.text(R.id.tv_day_money));
        assertEquals("1笔", phone.text(R.id.tv_day_count));
        assertEquals(1, phone.rows(R.id.rv_list));
        assertEquals("1", phone.text(R.id.tv_jijiang));
        phone.tab(R.id.layout_tab, 1); // 课次
        assertEquals(3, phone.rows(R.id.rv_list));
        assertEquals("3", phone.text(R.id.tv_jijiang));
        assertEquals("0", phone.text(R.id.tv_yidao));
    }

    @Test
    public void fullListFollowsTheRemainingFilter() {
        // tv_more opens the full list. Its tv_jia and tv_jian buttons step the remaining count,
        // and the rows and tv_result follow it.
        Phone phone = renewalHome().click(R.id.tv_more);
        phone.current(XuFeiListActivity.class);
        assertEquals("课时续费", phone.text(R.id.tv_title));
        assertEquals(1, phone.rows(R.id.rv_list));
        phone.click(R.id.tv_jia).click(R.id.tv_jia);
        assertEquals("12", phone.text(R.id.tv_count));
        assertEquals(3, phone.rows(R.id.rv_list));
        assertEquals("3", phone.text(R.id.tv_result));
        // Twelve presses of tv_jian leave the count at 1 and the list empty.
        for (int i = 0; i < 12; i++) phone.click(R.id.tv_jian);
        assertEquals("1", phone.text(R.id.tv_count));
        assertEquals(0, phone.rows(R.id.rv_list));
    }

    @Test
    public void renewOneEnrolmentAndItsRemainderGrows() {
        Phone phone = renewalHome().tab(R.id.layout_tab, 1).clickRow(R.id.rv_list, 0, R.id.tv_buy);
        phone.current(XuFeiInforActivity.class);
        assertEquals("王子涵", phone.text(R.id.tv_name));
        // Row 0 of the lesson-count tab is enrolment 1, which has 2 lessons left.
        assertEquals("2", phone.text(R.id.tv_left));
        phone.click(R.id.tv_ok);
        // The form checks its fields in this order: count, then payment method.
        assertEquals("请输入课次", Phone.toast());
        phone.type(R.id.ev_count, "10").click(R.id.ev_price).input("1500").click(R.id.ev_coupon).input("100").click(R.id.tv_xueza).clickRow(R.id.rv_list, 0, 0).click(R.id.tv_right);
        // A price of 1500, a coupon of 100 and the first extra item give 1520.00 payable.
        assertEquals(" ¥1520.00", phone.text(R.id.tv_ac_price));
        phone.click(R.id.tv_ok);
        assertEquals("请选择支付方式", Phone.toast());
        phone.click(R.id.tv_pay_type).click(R.id.tv_2).type(R.id.ev_content, "续报一学期").click(R.id.tv_ok);
        assertEquals("续费成功", Phone.toast());
        phone.current(XuFeiActivity.class);
        // Today's figures grow by this renewal: the count goes from 1 to 2 and the sum from 3720 +
        // 1520 to 5240.
        assertEquals("2笔", phone.text(R.id.tv_day_count));
        assertEquals("¥5240", phone.text(R.id.tv_day_money));
        assertEquals(2, phone.rows(R.id.rv_list));
        // The remaining lessons grow by the 10 bought: 2 + 10 = 12.
        assertEquals("12", Store.s(store().get("enrolments", "1"), "residue_hour"));
        // The same enrolment is reopened through the student search. It shows 12 left and one
        // history row of 1520.00.
        phone.click(R.id.tv_right).type(R.id.et_search, "王子涵").click(R.id.tv_search).clickRow(R.id.rv_list, 0, 0);
        phone.clickRow(R.id.rv_list, 0, R.id.tv_buy);
        assertEquals("12", phone.text(R.id.tv_left));
        assertEquals(1, phone.rows(R.id.rv_list));
        assertEquals("金额：1520.00", phone.text(R.id.rv_list, 0, R.id.tv_order_price));
    }

    @Test
    public void renewByStudentThenTheOneToOneForm() {
        Phone phone = renewalHome().click(R.id.tv_right);
        phone.current(XuFeiStudentListActivity.class);
        // The student list starts with ten rows.
        assertEquals(10, phone.rows(R.id.rv_list));
        phone.type(R.id.et_search, "王").click(R.id.tv_search);
        assertEquals(1, phone.rows(R.id.rv_list));
        // The student's own list shows both of their enrolments. Its second row opens the
        // one-to-one form.
        phone.clickRow(R.id.rv_list, 0, 0).current(XuFeiListForHimActivity.class);
        assertEquals("王子涵续费", phone.text(R.id.tv_title));
        assertEquals(2, phone.rows(R.id.rv_list));
        assertEquals("素描进阶", phone.text(R.id.rv_list, 1, R.id.tv_class));
        phone.clickRow(R.id.rv_list, 1, 0).current(XuFei1v1Activity.class);
        assertEquals("王子涵", phone.text(R.id.tv_title));
        phone.click(R.id.tv_ok);
        assertEquals("请输入课次", Phone.toast());
        phone.type(R.id.ev_count, "8").click(R.id.ev_price).input("1440").click(R.id.tv_ok);
        assertEquals("请选择支付方式", Phone.toast());
        phone.click(R.id.tv_pay_type).click(R.id.tv_1).click(R.id.tv_ok);
        assertEquals("续费...", Phone.toast());
        // After payment method tv_1 is chosen, the store holds three renewals.
        assertEquals(3, store().all("renewals").size());
    }

    @Test
    public void warningPagesEndAndStateFilters() {
        Phone phone = new Phone().loginAsStaff();
        for (int i = 0; i < 30; i++) {
            // Thirty extra enrolments with 1 lesson left and an end 100 days away all meet the
            // lesson threshold. Together with the seeded rows they fill 35 warnings.
            store().insert("enrolments", Backend.obj("student_id", "9", "course_id", "1", "team_id", "1", "residue_hour", 1,
                    "end_time", Backend.day(100), "is_stop", "0"));
        }
        // Enrolment 1 is set to 0 lessons left and enrolment 3 is stopped, so each state filter
        // has exactly one match.
        store().get("enrolments", "1").addProperty("residue_hour", "0");
        store().get("enrolments", "3").addProperty("is_stop", "1");
        phone.click(R.id.lv_xufei);
        assertEquals(30, phone.rows(R.id.rv_list));
        SmartRefreshLayout refresh = phone.view(R.id.refreshLayout);
        refresh.autoLoadMore();
        // The second page adds 5 rows. autoLoadMore then returns false because no pages remain.
        assertEquals(35, phone.settle().rows(R.id.rv_list));
        assertFalse(refresh.autoLoadMore());
        phone.click(R.id.tv_select).frame().click(R.id.cb_out_time);
        phone.click(R.id.tv_ok).frame();
        assertEquals(1, phone.rows(R.id.rv_list));
        assertEquals("已到期", phone.text(R.id.rv_list, 0, R.id.tv_state));
        // cb_out_time is clicked again to clear it before cb_stop is checked, so the two filters
        // do not combine.
        phone.click(R.id.tv_select).frame().click(R.id.cb_out_time).click(R.id.cb_stop);
        phone.click(R.id.tv_ok).frame();
        assertEquals(1, phone.rows(R.id.rv_list));
        assertEquals("陈浩然", phone.text(R.id.rv_list, 0, R.id.tv_name));
    }

    @Test
    public void renewalHomeRefusedTokenAsksToLogIn() {
        Phone phone = new Phone().loginAsStaff();
        store().all("tokens").clear();
        phone.click(R.id.tv_buy).current(LoginActivity.class);
        // XuFeiActivity is in the history, which shows it opened first and was then sent to login
        // once its request was refused.
        assertTrue(phone.history.contains("XuFeiActivity"));
    }

    @Test
    public void renewADayCourseToALaterEndDate() {
        // Warning row 3 is enrolment 8, a course counted in days.
        Phone phone = warnings().clickRow(R.id.rv_list, 3, 0).click(R.id.tv_fee);
        phone.current(XuFeiInforActivity.class);
        assertEquals("赵雨桐", phone.text(R.id.tv_name));
        // The lesson-count line is hidden, and the start date comes pre-filled with the current
        // end_time.
        assertEquals(View.GONE, phone.current().findViewById(R.id.lv_count).getVisibility());
        String end = Store.s(store().get("enrolments", "8"), "end_time");
        assertEquals(end, phone.text(R.id.tv_date_start));
        phone.click(R.id.ev_price).input("1200").click(R.id.tv_pay_type).click(R.id.tv_0).click(R.id.tv_ok);
        assertEquals("请选择截止日期", Phone.toast());
        // Confirming the date picker without changing its default is rejected, because the new end
        // must be later than the current one.
        phone.click(R.id.tv_date).confirm().click(R.id.tv_ok);
        assertEquals("截止日期须晚于当前到期日", Phone.toast());
        // The date chosen through pickDate is read back so that the stored end_time can be
        // compared with it.
        String picked = phone.pickDate(R.id.tv_date, 365).text(R.id.tv_date);
        phone.click(R.id.tv_ok);
        assertEquals("续费成功", Phone.toast());
        assertEquals(picked, Store.s(store().get("enrolments", "8"), "end_time"));
        phone.back().click(R.id.lv_xufei);
        // Once its end moves later, the enrolment leaves the warnings, which drop from six to
        // five.
        assertEquals(5, phone.rows(R.id.rv_list));
    }
}
