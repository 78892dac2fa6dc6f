/*
 * Creates calendar and level clock-ins through the real screens and checks what was stored. Each
 * stored row is found by its unique title through stored. The calendar test checks each required
 * field in order, checks the saved fields one by one, and then checks the detail list. The level
 * test publishes the new clock-in and checks its state on both the detail and the list screens.
 */
package com.obrevik.base.clockin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.obrevik.base.Phone;
import com.obrevik.base.R;
import com.obrevik.base.activity.ClocinListActivity;
import com.obrevik.base.activity.ClockinChuangAddActivity;
import com.obrevik.base.activity.ClockinInforChuangActivity;
import com.obrevik.base.activity.ClockinRiliAddActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.Backend;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class ClockinAddTest {

    /**
     * Fails unless exactly one clockin row has the title, then returns it.
     */
    static JsonObject stored(String title) {
        List<JsonObject> rows = Phone.store().where("clockins", "title", title);
        assertEquals(1, rows.size());
        return rows.get(0);
    }

    @Test
    public void createsCalendarClockin() {
        Phone phone = Steps.openClockins();
        phone.click(R.id.bt_add).current(ClockinRiliAddActivity.class);
        phone.click(R.id.bt_ok);
        assertEquals("请输入标题", Phone.toast());
        phone.type(R.id.ev_title, "寒假阅读打卡");
        phone.pickDate(R.id.tv_start_date, 0).pickDate(R.id.tv_end_date, 6).click(R.id.bt_ok);
        assertEquals("请选择课程", Phone.toast());
        // Rows 0 and 4 of the course list are the two classes chosen, and they are stored as
        // course ids 1 and 5.
        phone.click(R.id.tv_course).clickRow(R.id.rv_list, 0, 0).clickRow(R.id.rv_list, 4, 0).click(R.id.tv_right);
        assertEquals("美术启蒙一班,英语口语A班", phone.text(R.id.tv_course));
        phone.click(R.id.tv_relax);
        // Marks today, by its day of month, as a rest day, so 1 day is selected.
        Steps.tapDay(phone, R.id.calendarView, Integer.parseInt(Backend.day(0).substring(8)));
        assertEquals("已选1天", phone.text(R.id.tv_relax));
        // One plus tap makes the stored writing value 2, and the score switch stores an integral
        // of 10.
        phone.click(R.id.tv_jia).click(R.id.swith_score).type(R.id.ev_score, "10");
        phone.click(R.id.swith_tip).type(R.id.ev_tip, "记得打卡").type(R.id.ev_dakafanben, "今天读了……");
        phone.click(R.id.swith_introduce).type(R.id.ev_introduce, "每天阅读20分钟");
        phone.click(R.id.bt_ok);
        // The cover is required, and it is checked only after all the other fields pass.
        assertEquals("请上传封面", Phone.toast());
        phone.click(R.id.iv_image).pick("cover.png").click(R.id.bt_ok);
        assertEquals("发布成功", Phone.toast());
        phone.current(ClocinListActivity.class);
        assertEquals("寒假阅读打卡", phone.text(R.id.rv_list, 0, R.id.tv_name));
        assertEquals("未发布", phone.text(R.id.rv_list, 0, R.id.tv_state));
        JsonObject row = stored("寒假阅读打卡");
        // The stored row carries today to six days later, courses 1 and 5, and the rest day. The
        // remind switch stores 1.
        assertEquals(Backend.day(0) + "|" + Backend.day(6) + "|1,5|2|10", Store.s(row, "statime") + "|" + Store.s(row, "endtime") + "|"
                + Store.s(row, "course_id") + "|" + Store.s(row, "writing") + "|" + Store.s(row, "integral"));
        assertEquals(Backend.day(0) + "|1|记得打卡|今天读了……|1|每天阅读20分钟", Store.s(row, "resttime") + "|" + Store.s(row, "remind") + "|"
                + Store.s(row, "tips") + "|" + Store.s(row, "template") + "|" + Store.s(row, "is_open") + "|" + Store.s(row, "introduce"));
        assertTrue(Store.s(row, "cover").contains("/upload/"));
        phone.clickRow(R.id.rv_list, 0, 0);
        // Days 0 to 6 are seven days, and the rest day leaves 6 rows on the detail screen.
        assertEquals(6, phone.rows(R.id.rv_list));
        assertEquals("参与人数：5", phone.text(R.id.tv_count));
    }

    @Test
    public void createsAndPublishesLevelClockin() {
        Phone phone = Steps.openClockins();
        // rb_chuangguan switches the list to level clock-ins before adding one.
        phone.click(R.id.rb_chuangguan).frame().click(R.id.bt_add).current(ClockinChuangAddActivity.class);
        phone.type(R.id.ev_title, "成语接龙闯关");
        phone.pickDate(R.id.tv_start_date, 0).pickDate(R.id.tv_end_date, 9).click(R.id.rb_all).click(R.id.bt_ok);
        // The level count is required, and it is checked here before the cover.
        assertEquals("请输入关卡数", Phone.toast());
        phone.type(R.id.ev_guanka, "5").type(R.id.ev_guanka_max, "1");
        phone.click(R.id.iv_image).pick("cover.png").click(R.id.bt_ok);
        assertEquals("发布成功", Phone.toast());
        assertEquals("成语接龙闯关", phone.text(R.id.rv_list, 0, R.id.tv_name));
        assertEquals("5", Store.s(stored("成语接龙闯关"), "num"));

        phone.clickRow(R.id.rv_list, 0, 0).current(ClockinInforChuangActivity.class);
        // One detail row for each of the five levels.
        assertEquals(5, phone.rows(R.id.rv_list));
        assertEquals("参与对象：全部学员", phone.text(R.id.tv_people));
        // Confirming the state button publishes the clock-in, so the stored published flag becomes
        // 1. The list shows it as 进行中 on returning.
        phone.click(R.id.tv_state).confirm();
        assertEquals("结束打卡", phone.text(R.id.tv_state));
        assertEquals("1", Store.s(stored("成语接龙闯关"), "published"));
        phone.back();
        assertEquals("进行中", phone.text(R.id.rv_list, 0, R.id.tv_state));
    }
}
