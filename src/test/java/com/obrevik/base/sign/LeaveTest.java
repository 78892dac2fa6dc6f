/*
 * Robolectric tests cover leave requests from the staff home screen: the pending list, the decided
 * records, and the detail screen where a request is approved or refused. Each test checks both the
 * screen and the "leaves" and "lessons" rows in the Store. The tests rely on the lists reloading
 * when the user steps back.
 */
package com.obrevik.base.sign;

import static com.obrevik.base.Phone.store;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.google.gson.JsonObject;
import com.obrevik.base.Phone;
import com.obrevik.base.R;
import com.obrevik.base.activity.QingjiaInforActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class LeaveTest {

    @Test
    public void requestsAndRecordsListed() {
        // Three pending requests are seeded with 陈浩然 first, and the records list holds only the
        // one already approved.
        Phone phone = new Phone().loginAsStaff().click(R.id.lv_qingjia);
        assertEquals("请假申请", phone.text(R.id.tv_title));
        assertEquals(3, phone.rows(R.id.rv_list));
        assertEquals("陈浩然", phone.text(R.id.rv_list, 0, R.id.tv_name));
        assertEquals("王子涵", phone.text(R.id.rv_list, 2, R.id.tv_name));
        assertEquals("待审核", phone.text(R.id.rv_list, 2, R.id.tv_state));
        phone.back().click(R.id.tv_qingjiajilu);
        assertEquals("请假记录", phone.text(R.id.tv_title));
        assertEquals(1, phone.rows(R.id.rv_list));
        assertEquals("刘欣怡", phone.text(R.id.rv_list, 0, R.id.tv_name));
        assertEquals("已同意", phone.text(R.id.rv_list, 0, R.id.tv_state));
    }

    @Test
    public void requestApprovedWithItsLessons() {
        Phone phone = new Phone().loginAsStaff().click(R.id.lv_qingjia).clickRow(R.id.rv_list, 0, 0);
        phone.current(QingjiaInforActivity.class);
        JsonObject leave = store().get("leaves", "5");
        // The expected count is team 1's lessons whose date and start time fall from the leave's
        // statime up to, but not including, its endtime, compared as text.
        int lessons = store().filter("lessons", l -> Store.s(l, "team_id").equals("1")
                && (Store.s(l, "date") + " " + Store.s(l, "sta_time")).compareTo(Store.s(leave, "statime")) >= 0
                && (Store.s(l, "date") + " " + Store.s(l, "sta_time")).compareTo(Store.s(leave, "endtime")) < 0).size();
        assertEquals("陈浩然", phone.text(R.id.tv_name));
        assertEquals("待审核", phone.text(R.id.tv_state));
        assertEquals(lessons, phone.rows(R.id.rv_list));
        assertEquals("少儿创意美术", phone.text(R.id.rv_list, 0, R.id.tv_class));
        phone.click(R.id.tv_agree);
        assertEquals("操作成功", Phone.toast());
        assertEquals("已同意", phone.text(R.id.tv_state));
        assertEquals(View.GONE, phone.current().findViewById(R.id.lv_bottom).getVisibility());
        // leave was fetched before the approval, so this passes only because the store updates
        // that same object; type1 "1" is the approved state.
        assertEquals("1", Store.s(leave, "type1"));
        // the request list reloaded without it; the records now hold it
        phone.back();
        // Pending drops from three to two, and the records grow from one to two with the approved
        // request first.
        assertEquals(2, phone.rows(R.id.rv_list));
        phone.back().click(R.id.tv_qingjiajilu);
        assertEquals(2, phone.rows(R.id.rv_list));
        assertEquals("陈浩然", phone.text(R.id.rv_list, 0, R.id.tv_name));
    }

    @Test
    public void requestRefusedOnceOnly() {
        Phone phone = new Phone().loginAsStaff().click(R.id.lv_qingjia).clickRow(R.id.rv_list, 1, 0);
        assertEquals("黄俊杰", phone.text(R.id.tv_name));
        // decided meanwhile by someone else
        store().get("leaves", "2").addProperty("type", "1");
        store().get("leaves", "2").addProperty("type1", "1");
        phone.click(R.id.tv_refuse);
        assertEquals("该请假已处理", Phone.toast());
        phone.back().clickRow(R.id.rv_list, 2, 0).click(R.id.tv_refuse);
        assertEquals("已拒绝", phone.text(R.id.tv_state));
        // Refusing leave 1 stores type1 "2" and leaves a single pending request.
        assertEquals("2", Store.s(store().get("leaves", "1"), "type1"));
        assertEquals(1, phone.back().rows(R.id.rv_list));
        // the filter shows the refused ones
        phone.click(R.id.tv_right).click(R.id.rb_ju).click(R.id.tv_ok);
        assertEquals(2, phone.rows(R.id.rv_list));
        assertEquals("已拒绝", phone.text(R.id.rv_list, 0, R.id.tv_state));
    }
}
