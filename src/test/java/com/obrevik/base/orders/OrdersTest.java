/*
 * Covers the order screens: each kind's list for the chosen month with its total line, the
 * class-kind, amount and points filters, paging, and the detail screen of each kind. It also tests
 * deleting an order after a confirm dialog and opening an order's statement. listedThisMonth and
 * dueThisMonth check that the finance screen's receivable for the month equals the sum of the four
 * order tabs, both before and after a new enrolment adds 1500. The helpers chain on one Phone, and
 * the two finance helpers start from and return to the main screen.
 */
package com.obrevik.base.orders;

import static com.obrevik.base.Phone.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.obrevik.base.Phone;
import com.obrevik.base.R;
import com.obrevik.base.activity.LoginActivity;
import com.obrevik.base.activity.OrderActivity;
import com.obrevik.base.activity.OrderCourseBaoInforActivity;
import com.obrevik.base.activity.OrderCourseInforActivity;
import com.obrevik.base.activity.OrderCourseTaoInforActivity;
import com.obrevik.base.activity.OrderGoodsInforActivity;
import com.obrevik.base.activity.OrderStatementActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.Calendar;

import backend.Backend;

/** Orders (Home → 订单): lists per kind for a month with totals and filters, details, delete, statement. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    private static Phone openOrders(Phone phone) {
        // current() asserts that the orders screen is on top. The same phone is returned so calls
        // can chain.
        phone.loginAsStaff().click(R.id.tv_order).current(OrderActivity.class);
        return phone;
    }

    /** A view of the tab on screen (found even when hidden). */
    private static View onPage(Phone phone, int id) {
        // Searching from the refresh layout's parent limits the lookup to the page that holds the
        // visible list.
        return ((View) ((View) phone.view(R.id.refreshLayout)).getParent()).findViewById(id);
    }

    /** Opens the order at this row of the tab of this kind (0 课程, 1 商品, 2 组合包, 3 套餐) on its detail screen. */
    private static void detail(Phone phone, int kind, int row, Class<? extends Activity> screen) {
        // Row target 0 clicks the whole row. current() then asserts that each kind opens its own
        // detail class.
        phone.tab(R.id.layout_tab, kind).clickRow(R.id.rv_list, row, 0).current(screen);
    }

    @Test
    public void courseOrdersOfThisMonthWithTotalAndClassKindFilter() {
        Phone phone = openOrders(new Phone());
        // This month's course tab lists three orders totalling 8020.
        assertEquals(3, phone.rows(R.id.rv_list));
        assertEquals("订单金额8020元", phone.text(R.id.tv_infor));
        assertEquals("课程：中国舞基础", phone.text(R.id.rv_list, 0, R.id.tv_course));
        assertEquals("未付清", phone.text(R.id.rv_list, 0, R.id.tv_state));

        phone.click(R.id.tv_select);
        phone.clickRow(R.id.rv_list, 2, R.id.tv_name).click(R.id.tv_ok); // 课时班
        assertEquals("课时班", phone.text(R.id.tv_select));
        assertEquals(1, phone.rows(R.id.rv_list));
        assertEquals("课程：钢琴基础", phone.text(R.id.rv_list, 0, R.id.tv_course));
        // The total is recomputed over the filtered rows only, leaving the one class-hour order of
        // 5200.
        assertEquals("订单金额5200元", phone.text(R.id.tv_infor));
    }

    @Test
    public void goodsTabShowsTheTotalOfAmountOrPointsOrders() {
        Phone phone = openOrders(new Phone());
        phone.tab(R.id.layout_tab, 1);
        assertEquals(3, phone.rows(R.id.rv_list));
        // Until a money or points filter is chosen, the goods total stays INVISIBLE.
        assertEquals(View.INVISIBLE, onPage(phone, R.id.tv_infor).getVisibility());

        phone.click(R.id.tv_select).click(R.id.tv_score);
        assertEquals(1, phone.rows(R.id.rv_list));
        assertEquals("300积分", phone.text(R.id.rv_list, 0, R.id.tv_price));
        assertEquals("订单积分300积分", phone.text(R.id.tv_infor));

        phone.click(R.id.tv_select).click(R.id.tv_money);
        assertEquals(2, phone.rows(R.id.rv_list));
        // The two amount orders are 96 and 168, which gives 96 + 168 = 264.
        assertEquals("订单金额264元", phone.text(R.id.tv_infor));
    }

    @Test
    public void anEarlierMonthListsItsOwnOrders() {
        Phone phone = openOrders(new Phone());
        Calendar earlier = Calendar.getInstance();
        // Going back 40 days always lands in an earlier month, one or two months back, and
        // possibly in the previous year. That is why both picker columns are set.
        earlier.add(Calendar.DAY_OF_MONTH, -40);
        // the month picker: columns 年, 月
        ViewGroup columns = (ViewGroup) ((ViewGroup) phone.click(R.id.tv_month).view(android.R.id.custom)).getChildAt(0);
        ((NumberPicker) columns.getChildAt(0)).setValue(earlier.get(Calendar.YEAR));
        ((NumberPicker) columns.getChildAt(1)).setValue(earlier.get(Calendar.MONTH) + 1);
        // confirm() accepts the picker dialog. The month label then shows only the month number
        // followed by 月.
        phone.confirm();

        assertEquals((earlier.get(Calendar.MONTH) + 1) + "月", phone.text(R.id.tv_month));
        assertEquals(1, phone.rows(R.id.rv_list));
        assertEquals("课程：素描进阶", phone.text(R.id.rv_list, 0, R.id.tv_course));
        assertEquals("订单金额3600元", phone.text(R.id.tv_infor));
    }

    @Test
    public void pagingLoadsTheRestAndStopsAtTheLastPage() {
        Phone phone = new Phone();
        // These 32 orders of 100 each, dated today, join the three seeded course orders of this
        // month.
        for (int i = 0; i < 32; i++) {
            store().insert("orders", Backend.obj("CourseTitle", "少儿英语口语", "order_num", "KT" + i, "student_id", "5", "course_id", "5",
                    "buy_hour", "16", "price", "100", "paid", "100", "pay_way", "2", "create_time", Backend.today() + " 08:00:00"));
        }
        openOrders(phone);
        assertEquals(30, phone.rows(R.id.rv_list));
        // The total covers all 35 orders, not just the first page: 8020 + 32 × 100 = 11220.
        assertEquals("订单金额11220元", phone.text(R.id.tv_infor));
        SmartRefreshLayout refresh = phone.view(R.id.refreshLayout);
        assertTrue(refresh.autoLoadMore());
        phone.settle();
        // The second page brings the remaining 5 rows, and autoLoadMore then reports that no more
        // pages remain.
        assertEquals(35, phone.rows(R.id.rv_list));
        assertFalse(refresh.autoLoadMore());
    }

    @Test
    public void eachKindOpensItsOwnDetail() {
        Phone phone = openOrders(new Phone());
        detail(phone, 0, 1, OrderCourseInforActivity.class);
        assertEquals("钢琴基础", phone.text(R.id.tv_name));
        assertEquals("订单编号：KC0002", phone.text(R.id.tv_order_id));
        assertEquals("支付方式：微信", phone.text(R.id.tv_order_pay_type));
        phone.back();

        detail(phone, 1, 0, OrderGoodsInforActivity.class);
        assertEquals("水彩颜料24色", phone.text(R.id.tv_name));
        assertEquals("金额：96", phone.text(R.id.tv_jine));
        assertEquals("所属校区：朝阳校区", phone.text(R.id.tv_student_school));
        phone.back();

        detail(phone, 2, 1, OrderCourseBaoInforActivity.class);
        assertEquals("美术全能组合包", phone.text(R.id.tv_name));
        assertEquals("少儿创意美术、素描进阶", phone.text(R.id.tv_teacher));
        phone.back();

        detail(phone, 3, 0, OrderCourseTaoInforActivity.class);
        assertEquals("周末双课套餐", phone.text(R.id.tv_name));
        assertEquals("应收金额：4600", phone.text(R.id.tv_shishou));
    }

    @Test
    public void deletingAnOrderAfterConfirmingRemovesItAndTheTotalFollows() {
        Phone phone = openOrders(new Phone());
        detail(phone, 1, 2, OrderGoodsInforActivity.class); // 素描画板套装, 168
        // Cancelling the delete dialog leaves order 6 in the store.
        phone.click(R.id.tv_right).cancel();
        assertNotNull(store().get("orders", "6"));

        phone.click(R.id.tv_right).confirm();
        assertEquals("删除成功", Phone.toast());
        phone.current(OrderActivity.class);
        assertNull(store().get("orders", "6"));
        // After the delete the list returns with two goods orders, and the amount total drops from
        // 264 to 96.
        assertEquals(2, phone.rows(R.id.rv_list));
        phone.click(R.id.tv_select).click(R.id.tv_money);
        assertEquals("订单金额96元", phone.text(R.id.tv_infor));

        phone.back();
        // Reopening the orders screen from home loads again, and the deleted order is still
        // absent.
        phone.click(R.id.tv_order);
        phone.tab(R.id.layout_tab, 1);
        assertEquals(2, phone.rows(R.id.rv_list));
    }

    @Test
    public void statementOfACourseOrderShowsItsRows() {
        Phone phone = openOrders(new Phone());
        // Clicking the first course order's row and then tv_ok opens its statement, which shows
        // six rows.
        phone.clickRow(R.id.rv_list, 0, 0).click(R.id.tv_ok);
        phone.current(OrderStatementActivity.class);
        assertEquals("订单流水", phone.text(R.id.tv_title));
        assertEquals(6, phone.rows(R.id.rv_list));
    }

    /** Main screen → 订单: the sum of this month's totals of the four kinds (goods: the amount orders). */
    private static String listedThisMonth(Phone phone) {
        // The helper starts from main tab 0 so it can run after dueThisMonth has left the data tab
        // selected.
        phone.tab(R.id.tab, 0).click(R.id.tv_order);
        BigDecimal sum = BigDecimal.ZERO;
        for (int kind = 0; kind < 4; kind++) {
            phone.tab(R.id.layout_tab, kind);
            // The goods total is hidden until a filter is chosen, so the amount filter is applied
            // before its total is read.
            if (kind == 1) phone.click(R.id.tv_select).click(R.id.tv_money);
            // Every character except digits and the point is stripped, so 订单金额8020元 becomes 8020.
            sum = sum.add(new BigDecimal(phone.text(R.id.tv_infor).replaceAll("[^0-9.]", "")));
        }
        phone.back();
        // stripTrailingZeros alone would turn 8020 into 8.02E+3. toPlainString brings it back to
        // 8020, so the result matches the receivable text.
        return sum.stripTrailingZeros().toPlainString();
    }

    /** Main screen → 数据 → 财务 → 本月: 应收. */
    private static String dueThisMonth(Phone phone) {
        // Main tab 2, then inner tab 2, then the time selector set to the month.
        phone.tab(R.id.tab, 2).tab(R.id.layout_tab, 2).click(R.id.tv_time).click(R.id.tv_month);
        return phone.text(R.id.tv_yingshou);
    }

    @Test
    public void financeFiguresAreTheListedOrdersWithAnEnrolmentAmongThem() {
        Phone phone = new Phone().loginAsStaff();
        String due = dueThisMonth(phone);
        assertEquals(listedThisMonth(phone), due);
        // 陈浩然 enrols in 少儿创意美术 (10次课, 1500)
        phone.click(R.id.tv_xueyuan).click(R.id.tv_all).clickRow(R.id.rv_list, 2, 0).click(R.id.tv_baoming);
        // The first course row is added, paid in cash with 1500 typed in. bt_close and three backs
        // then return to the main screen.
        phone.click(R.id.lv_add).clickRow(R.id.rv_list, 0, 0).click(R.id.tv_ok).click(R.id.lv_cash).input("1500");
        phone.click(R.id.bt_close).back().back().back();
        // The receivable must grow by exactly the 1500 just paid. This parse requires due to be a
        // plain number.
        assertEquals(new BigDecimal(due).add(new BigDecimal(1500)).toPlainString(), dueThisMonth(phone));
        assertEquals(listedThisMonth(phone), dueThisMonth(phone));
    }

    @Test
    public void anExpiredLoginIsSentBackToLogin() {
        Phone phone = new Phone().loginAsStaff();
        store().all("tokens").clear();
        // With every token cleared, opening orders shows the 请登录 toast and moves to the login
        // screen.
        phone.click(R.id.tv_order);
        assertEquals("请登录", Phone.toast());
        phone.current(LoginActivity.class);
    }
}
