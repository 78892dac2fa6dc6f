/*
 * Robolectric tests walk the staff app's score screens through the Phone helper: each test logs
 * in, reaches the score list with openResults, taps views and rows, then checks both the screen
 * text and the rows in the Store behind the app. Phone.toast() reads the last toast and
 * Phone.store() the shared data, so most actions are asserted once in the UI and once in the data.
 */
package com.obrevik.base.results;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.obrevik.base.Phone;
import com.obrevik.base.R;
import com.obrevik.base.activity.HDResultAddActivity;
import com.obrevik.base.activity.HDResultInforActivity;
import com.obrevik.base.activity.HDResultListActivity;
import com.obrevik.base.activity.ResultSetListActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import backend.Store;

/** 成绩: 家校互动 → 成绩 (HDResultListActivity) and the screens it leads to. */
@RunWith(RobolectricTestRunner.class)
public class ResultsTest {

    /** Logs in, opens 家校互动 → 成绩 and shows tab i (0-3 exams, 4-7 students' results, per class kind). */
    static Phone openResults(int tab) {
        // current(...) confirms the score list is up before its inner tab is switched.
        Phone phone = new Phone().loginAsStaff().tab(R.id.tab, 1).click(R.id.tv_chengji);
        phone.current(HDResultListActivity.class);
        return phone.tab(R.id.layout_tab, tab);
    }

    @Test
    public void examsPerClassKindSearchAndDelete() {
        Phone phone = openResults(0);
        // Row 1 of tab 0 is exam 301, whose four results the later tests delete and comment on.
        assertEquals(2, phone.rows(R.id.rv_list));
        assertEquals("英语口语单元测", phone.text(R.id.rv_list, 0, R.id.tv_topic));
        assertEquals("学员人数：4", phone.text(R.id.rv_list, 1, R.id.tv_count));
        phone.tab(R.id.layout_tab, 2);
        assertEquals(1, phone.rows(R.id.rv_list));
        phone.tab(R.id.layout_tab, 0);
        phone.type(R.id.et_search, "美术").click(R.id.tv_search);
        assertEquals(1, phone.rows(R.id.rv_list));
        // Deleting the exam found by 美术 removes exam 301 and every result with exam_id 301, so the
        // delete cascades to the results.
        phone.clickRow(R.id.rv_list, 0, R.id.iv_remove).confirm();
        assertEquals("删除成功", Phone.toast());
        assertEquals(0, phone.rows(R.id.rv_list));
        assertNull(Phone.store().get("exams", "301"));
        assertTrue(Phone.store().where("results", "exam_id", "301").isEmpty());
    }

    @Test
    public void replyToAStudentsResultFromTheList() {
        Phone phone = openResults(4);
        assertEquals(6, phone.rows(R.id.rv_list));
        assertEquals("学员：赵雨桐", phone.text(R.id.rv_list, 2, R.id.tv_student));
        phone.clickRow(R.id.rv_list, 2, R.id.iv_reply).input("继续保持");
        assertEquals("评论成功", Phone.toast());
        // View id 0 taps the row itself, opening the detail, where the reply written from the list
        // is the only one.
        phone.clickRow(R.id.rv_list, 2, 0).current(HDResultInforActivity.class);
        assertEquals(1, phone.rows(R.id.rv_reply));
        assertEquals("继续保持", phone.text(R.id.rv_reply, 0, R.id.tv_content));
    }

    @Test
    public void deleteAStudentsResultFromTheList() {
        Phone phone = openResults(4);
        assertEquals("学员：赵雨桐", phone.text(R.id.rv_list, 2, R.id.tv_student));
        // Cancel keeps all six rows. Confirm removes result 314, and exam 301 drops from four
        // results to three, so this row is one of that exam's.
        phone.clickRow(R.id.rv_list, 2, R.id.iv_remove).cancel();
        assertEquals(6, phone.rows(R.id.rv_list));
        phone.clickRow(R.id.rv_list, 2, R.id.iv_remove).confirm();
        assertEquals("删除成功", Phone.toast());
        assertEquals(5, phone.rows(R.id.rv_list));
        assertEquals(3, Phone.store().where("results", "exam_id", "301").size());
        assertNull(Phone.store().get("results", "314"));
        // Reopening from home still shows five, so the delete reached the data and not only the
        // adapter.
        phone.back().click(R.id.tv_chengji).tab(R.id.layout_tab, 4);
        assertEquals(5, phone.rows(R.id.rv_list));
    }

    @Test
    public void studentsOfAnExamAndACommentOnOne() {
        Phone phone = openResults(0).clickRow(R.id.rv_list, 1, 0);
        assertEquals(4, phone.rows(R.id.rv_list));
        assertEquals("缺考", phone.text(R.id.rv_list, 2, R.id.tv_score_right));
        // An empty comment is refused and nothing is stored. The next comment is saved in
        // result_replies under result 312, the result in row 1.
        phone.clickRow(R.id.rv_list, 1, R.id.iv_reply).input("");
        assertEquals("请输入评论内容", Phone.toast());
        phone.clickRow(R.id.rv_list, 1, R.id.iv_reply).input("细节再丰富些会更好");
        assertEquals("评论成功", Phone.toast());
        assertEquals("细节再丰富些会更好", Store.s(Phone.store().find("result_replies", "result_id", "312"), "content"));
    }

    @Test
    public void deleteAResultFromAnExamsStudents() {
        Phone phone = openResults(0).clickRow(R.id.rv_list, 1, 0);
        phone.clickRow(R.id.rv_list, 1, R.id.iv_remove).cancel();
        assertEquals(4, phone.rows(R.id.rv_list));
        phone.clickRow(R.id.rv_list, 1, R.id.iv_remove).confirm();
        assertEquals("删除成功", Phone.toast());
        assertEquals(3, phone.rows(R.id.rv_list));
        // Going back to tab 4 shows five of the six results, the same state the list-delete test
        // reaches.
        assertNull(Phone.store().get("results", "312"));
        assertEquals(3, Phone.store().where("results", "exam_id", "301").size());
        phone.back().tab(R.id.layout_tab, 4);
        assertEquals(5, phone.rows(R.id.rv_list));
    }

    @Test
    public void resultDetailWithRepliesAddAndDelete() {
        Phone phone = openResults(4).clickRow(R.id.rv_list, 5, 0);
        phone.current(HDResultInforActivity.class);
        assertEquals("分数：92", phone.text(R.id.tv_score));
        assertEquals(2, phone.rows(R.id.rv_reply));
        // The detail screen refuses an empty reply with its own message, unlike the list's
        // 请输入评论内容.
        phone.click(R.id.iv_reply).input("");
        assertEquals("请输入内容", Phone.toast());
        phone.click(R.id.iv_reply).input("期待下次作品");
        assertEquals(3, phone.rows(R.id.rv_reply));
        // Trace: after the add the replies are [first, 503, new]. Long-pressing row 1 deletes 503
        // and leaves [first, new], so on reopening the new reply sits at row 1.
        phone.longPress(R.id.rv_reply, 1).confirm();
        assertEquals(2, phone.rows(R.id.rv_reply));
        assertNull(Phone.store().get("result_replies", "503"));
        phone.back().clickRow(R.id.rv_list, 5, 0);
        assertEquals("期待下次作品", phone.text(R.id.rv_reply, 1, R.id.tv_content));
    }

    /** On the publish form: class 美术启蒙一班 and its first three students, then the score screen. */
    static Phone classAndStudents(Phone phone) {
        // Class row 0 is 美术启蒙一班. Rows 0 to 2 toggle three students, tv_right confirms, and
        // tv_result opens the score screen with one row each.
        phone.click(R.id.tv_class).clickRow(R.id.rv_list, 0, 0);
        phone.click(R.id.tv_student).clickRow(R.id.rv_list, 0, 0).clickRow(R.id.rv_list, 1, 0).clickRow(R.id.rv_list, 2, 0);
        return phone.click(R.id.tv_right).click(R.id.tv_result);
    }

    @Test
    public void scoresEnteredMarkedAndCarriedBack() {
        Phone phone = openResults(0).click(R.id.tv_right);
        classAndStudents(phone).current(ResultSetListActivity.class);
        assertEquals(3, phone.rows(R.id.rv_list));
        // Only row 0 is scored, so confirming is refused with a toast naming 李思琪, a student still
        // without a score.
        phone.clickRow(R.id.rv_list, 0, R.id.tv_result).input("88");
        phone.click(R.id.tv_right);
        assertEquals("李思琪未设置成绩！", Phone.toast());
        // Row 1 is marked absent (tv_2) and given 0, and row 2 is removed after a confirm, which
        // leaves two rows.
        phone.clickRow(R.id.rv_list, 1, R.id.tv_test).click(R.id.tv_2);
        assertEquals("缺考", phone.text(R.id.rv_list, 1, R.id.tv_test));
        phone.clickRow(R.id.rv_list, 1, R.id.tv_result).input("0");
        phone.clickRow(R.id.rv_list, 2, R.id.tv_delete);
        phone.confirm().click(R.id.tv_right).current(HDResultAddActivity.class);
        // The form reads 已设置, and reopening the score screen shows both rows with 88 kept, so the
        // entries are carried back to it.
        assertEquals("已设置", phone.text(R.id.tv_result));
        phone.click(R.id.tv_result);
        assertEquals(2, phone.rows(R.id.rv_list));
        assertEquals("88", phone.text(R.id.rv_list, 0, R.id.tv_result));
    }

    @Test
    public void publishAnExamWithScoresAndAPicture() {
        Phone phone = openResults(0).click(R.id.tv_right);
        phone.click(R.id.tv_type).clickRow(R.id.rv_list, 1, 0).click(R.id.tv_course).clickRow(R.id.rv_list, 0, 0);
        classAndStudents(phone);
        for (int i = 0; i < 3; i++) {
            // Rows 0 to 2 get 90, 91 and 92.
            phone.clickRow(R.id.rv_list, i, R.id.tv_result).input("9" + i);
        }
        phone.click(R.id.tv_right).type(R.id.ev_total_result, "100");
        phone.click(R.id.bt_ok);
        assertEquals("请输入标题", Phone.toast());
        phone.type(R.id.ev_title, "美术期末测评").click(R.id.tv_date).confirm();
        // The new exam is listed first among three. It is stored with a picture path containing
        // /upload/ and one result per scored student.
        phone.clickRow(R.id.rv_image, 0, 0).pick("exam.png").click(R.id.bt_ok);
        assertEquals("发布成功", Phone.toast());
        phone.current(HDResultListActivity.class);
        assertEquals(3, phone.rows(R.id.rv_list));
        assertEquals("美术期末测评", phone.text(R.id.rv_list, 0, R.id.tv_topic));
        JsonObject exam = Phone.store().find("exams", "title", "美术期末测评");
        assertTrue(Store.s(exam, "picture").contains("/upload/"));
        assertEquals(3, Phone.store().where("results", "exam_id", Store.s(exam, "id")).size());
    }

    @Test
    public void examPagesEndAfterAShortPage() {
        Phone phone = new Phone().loginAsStaff();
        for (int i = 0; i < 30; i++) {
            Phone.store().insert("exams", Backend.obj("team_id", "1", "team_name", "美术启蒙一班", "team_state", "0", "course_id", "1",
                    "title", "随堂测" + i, "total", 10, "exam_time", Backend.today(), "teacher_id", "1"));
        }
        phone.tab(R.id.tab, 1).click(R.id.tv_chengji);
        // Thirty inserted exams plus two seeded ones make 32, and the first page holds 30.
        assertEquals(30, phone.rows(R.id.rv_list));
        SmartRefreshLayout refresh = phone.view(R.id.refreshLayout);
        refresh.autoLoadMore();
        // Loading more appends the last two. That short page ends paging, so autoLoadMore then
        // returns false until a refresh reloads the first 30 and enables it again.
        assertEquals(32, phone.settle().rows(R.id.rv_list));
        assertTrue(!refresh.autoLoadMore());
        refresh.autoRefresh();
        assertEquals(30, phone.settle().rows(R.id.rv_list));
        assertTrue(refresh.autoLoadMore());
    }
}
