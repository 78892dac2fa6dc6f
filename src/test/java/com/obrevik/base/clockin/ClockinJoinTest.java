/*
 * Robolectric tests cover two screens reached from the clock-in list: the participant list of a
 * clock-in, with its search, filter and one student's records, and the explanation page shown for
 * each clock-in kind.
 */
package com.obrevik.base.clockin;

import static org.junit.Assert.assertEquals;

import com.obrevik.base.Phone;
import com.obrevik.base.R;
import com.obrevik.base.activity.ClockinIntroduceActivity;
import com.obrevik.base.activity.JoinStudentListActivity;
import com.obrevik.base.activity.StudentDakaListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class ClockinJoinTest {

    @Test
    public void participantsFilterAndOneStudentsRecords() {
        Phone phone = Steps.openClockins();
        // Row 3 of the calendar tab is 21天英语晨读打卡, whose tv_student opens the participant list.
        phone.clickRow(R.id.rv_list, 3, 0).click(R.id.tv_student).current(JoinStudentListActivity.class);
        assertEquals("2", phone.text(R.id.tv_join));
        assertEquals(2, phone.rows(R.id.rv_list));
        // Each participant shows done/required check-ins, here 2 of 5.
        assertEquals("打卡次数/要求次数：2/5", phone.text(R.id.rv_list, 0, R.id.tv_count));
        // A search for one character keeps only the names containing it.
        phone.type(R.id.et_search, "周").click(R.id.tv_search);
        assertEquals(1, phone.rows(R.id.rv_list));
        assertEquals("周可欣", phone.text(R.id.rv_list, 0, R.id.tv_name));
        // The search is cleared before the drawer is used, so the drawer choices alone decide the
        // rows. The rb_wei choice leaves none.
        phone.type(R.id.et_search, "").click(R.id.tv_right).click(R.id.rb_wei).click(R.id.tv_ok);
        assertEquals(0, phone.rows(R.id.rv_list));
        // The rb_wei2 choice brings back both participants.
        phone.click(R.id.tv_right).click(R.id.rb_wei2).click(R.id.tv_ok);
        assertEquals(2, phone.rows(R.id.rv_list));

        phone.clickRow(R.id.rv_list, 0, R.id.tv_see).current(StudentDakaListActivity.class);
        assertEquals(2, phone.rows(R.id.rv_list));
        // The newest record comes first, from four days ago.
        assertEquals(Backend.day(-4), phone.text(R.id.rv_list, 0, R.id.tv_title));
        assertEquals("打卡内容：第二单元有两个单词不会读。", phone.text(R.id.rv_list, 0, R.id.tv_content));
    }

    @Test
    public void explainsEachKindOfClockin() {
        Phone phone = Steps.openClockins();
        phone.click(R.id.tv_tip).current(ClockinIntroduceActivity.class);
        assertEquals("日历打卡说明", phone.text(R.id.tv_title));
        // The expected text is read from stored guide "1", so the test follows whatever content
        // the store holds.
        assertEquals(Phone.store().get("clockin_guides", "1").get("content").getAsString(), phone.text(R.id.tv_content));
        // The level tab's tv_tip shows guide "2" instead.
        phone.back().click(R.id.rb_chuangguan).frame().click(R.id.tv_tip);
        assertEquals("闯关打卡说明", phone.text(R.id.tv_title));
        assertEquals(Phone.store().get("clockin_guides", "2").get("content").getAsString(), phone.text(R.id.tv_content));
    }
}
