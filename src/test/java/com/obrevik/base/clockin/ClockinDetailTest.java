/*
 * Robolectric tests drive the clock-in detail screens through Phone, opening a clock-in of either
 * kind from the list reached by Steps.openClockins. They check the summary, the day or level rows,
 * the task screens, the marking of records and the ending of a clock-in. `open` stores the Phone
 * in the `phone` field, and `end` and `markOneAndEdit` read that field, so each test calls `open`
 * first. Results are checked both on screen and in the stored rows through Steps.stored.
 */
package com.obrevik.base.clockin;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.obrevik.base.Phone;
import com.obrevik.base.R;
import com.obrevik.base.activity.ClockinInforChuangActivity;
import com.obrevik.base.activity.ClockinInforRiliActivity;
import com.obrevik.base.activity.ClockinRenwuActivity;
import com.obrevik.base.activity.ClockinRenwuChuangActivity;
import com.obrevik.base.activity.DakaJieshaoActivity;
import com.obrevik.base.activity.EditTaskActivity;
import com.obrevik.base.activity.EditTaskChuangActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class ClockinDetailTest {

    /**
     * Set by `open` and read by every helper and test, so it is valid only after `open` has run in
     * the same test.
     */
    Phone phone;

    /** Opens the clock-in with this title from the list of its tab (0 日历, 1 闯关). */
    Phone open(int tab, String title) {
        // Every call starts a new logged-in Phone, so nothing from an earlier test carries over.
        phone = Steps.openClockins();
        if (tab == 1) phone.click(R.id.rb_chuangguan).frame();
        // The row is found by its tv_name text rather than a fixed position, so the title must be
        // present in the chosen tab's list.
        return phone.clickRow(R.id.rv_list, phone.texts(R.id.rv_list, R.id.tv_name).indexOf(title), 0);
    }

    /** On an open clock-in of its creator: 结束打卡, confirmed, shows it ended and stores it. */
    void end(String id) {
        // The creator sees 结束打卡 here; for another teacher's clock-in the same view is hidden, as
        // the first test checks.
        assertEquals("结束打卡", phone.text(R.id.tv_state));
        phone.click(R.id.tv_state).confirm();
        assertEquals("已结束", phone.text(R.id.tv_state));
        // Ending is persisted as the clockins row's `ended` field set to "1", not only shown as
        // 已结束.
        assertEquals("1", Steps.stored("clockins", id, "ended"));
    }

    /**
     * On an open task (2 records): the 未批改 filter leaves the student's one, which is marked (toast) and leaves the filter;
     * then the task is edited in `editor` (empty refused) and shows again on the task screen.
     */
    void markOneAndEdit(String student, String marked, String record, Class<? extends Activity> editor, String task) {
        // Remembers which task screen is open, so that after saving, the editor can be checked to
        // have returned to it.
        Class<? extends Activity> screen = phone.current().getClass();
        assertEquals(2, phone.rows(R.id.rv_list));
        // tv_select opens the choice and tv_1 picks 未批改, which cuts the two records down to the
        // student's unmarked one.
        phone.click(R.id.tv_select).click(R.id.tv_1);
        assertEquals(1, phone.rows(R.id.rv_list));
        assertEquals("打卡学员：" + student, phone.text(R.id.rv_list, 0, R.id.tv_student));
        // Tapping the row's state marks it. The record then no longer matches 未批改, so the list
        // drops to zero rows and its stored state becomes "2".
        phone.clickRow(R.id.rv_list, 0, R.id.tv_state);
        assertEquals(marked, Phone.toast());
        assertEquals(0, phone.rows(R.id.rv_list));
        assertEquals("2", Steps.stored("clockin_records", record, "state"));

        phone.click(R.id.tv_edit).current(editor);
        // Blank content is refused with a toast, and the editor stays open for the next attempt.
        phone.type(R.id.ev_content, "").click(R.id.bt_ok);
        assertEquals("请输入打卡任务", Phone.toast());
        phone.type(R.id.ev_content, task).click(R.id.bt_ok);
        assertEquals("保存成功", Phone.toast());
        // A successful save closes the editor back to the task screen recorded at the start.
        phone.current(screen);
        assertEquals(task, phone.text(R.id.tv_content));
    }

    @Test
    public void calendarClockinShowsSummaryAndDays() {
        // Tab 0 is the calendar kind, so the detail opens in ClockinInforRiliActivity.
        open(0, "21天英语晨读打卡").current(ClockinInforRiliActivity.class);
        assertEquals("21天英语晨读打卡", phone.text(R.id.tv_name));
        assertEquals("参与对象：英语口语A班", phone.text(R.id.tv_people));
        assertEquals("参与人数：2", phone.text(R.id.tv_count));
        assertEquals("累计打卡3次，打卡学员2人", phone.text(R.id.tv_target));
        // Twenty day rows, the first being five days ago as the next line shows.
        assertEquals(20, phone.rows(R.id.rv_list));
        assertEquals(Backend.day(-5) + " 2人打卡", phone.text(R.id.rv_list, 0, R.id.tv_name));
        assertEquals("任务要求：朗读课文第一单元并录音", phone.text(R.id.rv_list, 0, R.id.tv_content));
        // A day with no task shows the 未设置打卡任务 placeholder instead of an empty requirement.
        assertEquals("任务要求：未设置打卡任务", phone.text(R.id.rv_list, 3, R.id.tv_content));
        end("1");
        // Another teacher's clock-in offers no publish / end.
        phone.back().clickRow(R.id.rv_list, 0, 0).current(ClockinInforRiliActivity.class);
        assertEquals("书法每日一字", phone.text(R.id.tv_name));
        assertEquals(View.INVISIBLE, phone.current().findViewById(R.id.tv_state).getVisibility());
    }

    @Test
    public void dayTaskApprovesAndEdits() {
        // Row 0 is the first day, and tapping it opens that day's task screen.
        open(0, "21天英语晨读打卡").clickRow(R.id.rv_list, 0, 0).current(ClockinRenwuActivity.class);
        assertEquals("朗读课文第一单元并录音", phone.text(R.id.tv_content));
        assertEquals("已打卡2人", phone.text(R.id.tv_daka));
        assertEquals(1, phone.rows(R.id.rv_list_img));
        // Record "2" belongs to 周可欣. A calendar task confirms with 审批成功 and is edited in
        // EditTaskActivity.
        markOneAndEdit("周可欣", "审批成功", "2", EditTaskActivity.class, "朗读第一单元两遍");
        phone.back().current(ClockinInforRiliActivity.class);
        // The edited requirement also replaces the text on the calendar's day row.
        assertEquals("任务要求：朗读第一单元两遍", phone.text(R.id.rv_list, 0, R.id.tv_content));
    }

    @Test
    public void levelClockinEndsAndKeepsIntroduction() {
        open(1, "古诗词闯关").current(ClockinInforChuangActivity.class);
        // A level clock-in shows its progress as done/required tasks, here 3 of 12.
        assertEquals("累计打卡任务3/12次", phone.text(R.id.tv_target));
        assertEquals("第1关  2人已打卡", phone.text(R.id.rv_list, 0, R.id.tv_name));
        // tv_content opens the introduction editor, prefilled with the stored introduction.
        phone.click(R.id.tv_content).current(DakaJieshaoActivity.class);
        assertEquals("每关背诵一首古诗并配画。", phone.text(R.id.ev_content));
        // A single space is refused like an empty text, so whitespace-only input counts as empty.
        phone.type(R.id.ev_content, " ").click(R.id.bt_ok);
        assertEquals("请输入打卡介绍", Phone.toast());
        phone.type(R.id.ev_content, "每关背诵一首古诗。").click(R.id.bt_ok);
        assertEquals("保存成功", Phone.toast());
        phone.current(ClockinInforChuangActivity.class);
        // Reopening the editor shows the saved text, which proves the change persisted and was not
        // only displayed.
        phone.click(R.id.tv_content);
        assertEquals("每关背诵一首古诗。", phone.text(R.id.ev_content));
        phone.back();
        // Clock-in "5" is 古诗词闯关, ended the same way as a calendar one.
        end("5");
    }

    @Test
    public void levelTaskMarksAndEdits() {
        open(1, "古诗词闯关").clickRow(R.id.rv_list, 0, 0).current(ClockinRenwuChuangActivity.class);
        assertEquals("第1关", phone.text(R.id.tv_title));
        // Level tasks show done/total participants, 2 of 4.
        assertEquals("已打卡2/4人", phone.text(R.id.tv_daka));
        // The same flow as the calendar task, but marking a level record toasts 批改成功 and edits in
        // EditTaskChuangActivity.
        markOneAndEdit("王子涵", "批改成功", "4", EditTaskChuangActivity.class, "背诵《静夜思》");
        phone.back().current(ClockinInforChuangActivity.class);
        // The new requirement also appears on the level row of the clock-in detail.
        assertEquals("任务要求：背诵《静夜思》", phone.text(R.id.rv_list, 0, R.id.tv_content));
    }
}
