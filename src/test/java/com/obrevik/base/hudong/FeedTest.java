/*
 * Tests of the 沟通 feed on the main screen's 家校互动 tab. They cover filtering by class kind tab and
 * by search, replying to and deleting feed rows, the shortcut bar, publishing a record with media,
 * and the record's detail screen with nested replies and polling. Each test starts from `hudong`,
 * which logs in and opens the tab. Store rows are read back to tie what the screen shows to what
 * the backend saved.
 */
package com.obrevik.base.hudong;

import static com.obrevik.base.hudong.Hd.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.obrevik.base.Phone;
import com.obrevik.base.R;
import com.obrevik.base.activity.EmWebActivity;
import com.obrevik.base.activity.HDBlogInforActivity;
import com.obrevik.base.activity.Main1Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

import backend.Backend;
import backend.Store;

import static org.robolectric.Shadows.shadowOf;

/** The 家校互动 tab: the 沟通 feed, its shortcut bar, publishing and reading a record. */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {

    @Test
    public void feedShowsEachClassKindInItsTabAndSearches() {
        Phone phone = hudong();
        assertEquals(Arrays.asList("本周课堂表现反馈", "口语练习回访"), phone.texts(R.id.rv_list, R.id.tv_topic));
        phone.tab(R.id.layout_tab, 2);
        assertEquals(Arrays.asList("钢琴练琴情况沟通"), phone.texts(R.id.rv_list, R.id.tv_topic));
        phone.tab(R.id.layout_tab, 0);
        phone.search(R.id.et_search, "口语");
        assertEquals(Arrays.asList("口语练习回访"), phone.texts(R.id.rv_list, R.id.tv_topic));
        // Search also matches a student's name, not only the topic.
        phone.search(R.id.et_search, "周可欣");
        assertEquals("学员：周可欣", phone.text(R.id.rv_list, 0, R.id.tv_student));
    }

    @Test
    public void feedRowRepliesAndDeletes() {
        Phone phone = hudong();
        Store db = Phone.store();
        // A blank reply (one space) is refused, and no comment is written.
        phone.clickRow(R.id.rv_list, 1, R.id.iv_reply).input(" ");
        assertEquals("请输入内容", Phone.toast());
        assertEquals(0, db.where("comments", "interact_id", "2").size());
        phone.clickRow(R.id.rv_list, 1, R.id.iv_reply).input("谢谢家长配合");
        assertEquals("评论成功", Phone.toast());
        assertEquals("谢谢家长配合", Store.s(db.where("comments", "interact_id", "2").get(0), "content"));

        // Deleting record 1 also removes its comments.
        phone.clickRow(R.id.rv_list, 0, R.id.tv_cancel).confirm();
        assertEquals("删除成功", Phone.toast());
        assertEquals(Arrays.asList("口语练习回访"), phone.texts(R.id.rv_list, R.id.tv_topic));
        assertNull(db.get("interacts", "1"));
        assertTrue(db.where("comments", "interact_id", "1").isEmpty());
    }

    @Test
    public void shortcutBarOpensEachList() {
        Phone phone = hudong();
        int[] shortcuts = {R.id.tv_zuoye, R.id.tv_chengji, R.id.tv_tongzhi, R.id.tv_fankui, R.id.tv_daka};
        for (int id : shortcuts) {
            phone.click(id).back();
        }
        // `history` lists each activity opened, by simple name. Entries 3 to 7 are the five
        // shortcut screens, in click order.
        assertEquals(Arrays.asList("HomeWorkeListActivity", "HDResultListActivity", "NoticeListActivity",
                "FeedbackListActivity", "ClocinListActivity"), phone.history.subList(3, 8));
        phone.current(Main1Activity.class);
    }

    @Test
    public void publishRecordWithPicturesAndVideoAppearsInFeed() throws Exception {
        Phone phone = hudong();
        phone.click(R.id.iv_rili);
        phone.click(R.id.tv_class).clickRow(R.id.rv_list, 0, 0);
        phone.type(R.id.ev_title, "课后沟通").type(R.id.ev_content, "今天表现很好");
        phone.click(R.id.bt_ok);
        assertEquals("请选择学员", Phone.toast());
        phone.click(R.id.tv_student);
        // Rows 0 and 2 are students 1 and 3, stored comma-joined as "1,3".
        tick(phone, 0, 2);
        phone.clickRow(R.id.rv_image, 0, 0).pick("a.png", "b.png");
        phone.clickRow(R.id.rv_video, 0, 0).pick("c.mp4");
        phone.click(R.id.bt_ok);
        assertEquals("发布成功", Phone.toast());

        JsonObject row = last("interacts");
        assertEquals("1,3", Store.s(row, "student_id"));
        // Pictures are stored as one comma-joined string of URLs, in the order they were picked.
        String[] pictures = Store.s(row, "picture").split(",");
        assertEquals("a.png", download(pictures[0]));
        assertEquals("b.png", download(pictures[1]));
        assertEquals("c.mp4", download(Store.s(row, "video")));
        phone.current(Main1Activity.class);
        assertEquals("课后沟通", phone.text(R.id.rv_list, 0, R.id.tv_topic));
        assertEquals("学员：王子涵、陈浩然", phone.text(R.id.rv_list, 0, R.id.tv_student));
    }

    @Test
    public void detailShowsMediaAndRepliesAndDeletes() {
        Phone phone = hudong();
        phone.clickRow(R.id.rv_list, 0, 0);
        phone.current(HDBlogInforActivity.class);
        // The record has three media rows. Row 1 is a picture, which opens a dialog; row 2 is a
        // video, which opens EmWebActivity with its path.
        assertEquals(3, phone.rows(R.id.rv_list));
        phone.clickRow(R.id.rv_list, 1, 0);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        phone.clickRow(R.id.rv_list, 2, 0);
        assertTrue(phone.current(EmWebActivity.class).getIntent().getStringExtra("path").endsWith("class_show.mp4"));
        phone.back();

        phone.click(R.id.iv_reply).input("欢迎带作品来");
        // Replying to reply 0 nests under it, so the top list keeps two items and that reply's own
        // list grows to 2.
        phone.clickRow(R.id.rv_reply, 0, 0).input("好的");
        assertEquals(Arrays.asList("谢谢老师，孩子回家画了一幅新的。", "欢迎带作品来"), phone.texts(R.id.rv_reply, R.id.tv_content));
        assertEquals(2, subReplies(phone, 0).getAdapter().getItemCount());

        phone.longPress(R.id.rv_reply, 1);
        assertFalse("a long press only offers the delete", phone.shows(R.id.tv_ok));
        phone.confirm();
        assertEquals(Arrays.asList("谢谢老师，孩子回家画了一幅新的。"), phone.texts(R.id.rv_reply, R.id.tv_content));

        // Deleting the whole record from its detail returns to the feed, which then lacks that
        // row.
        phone.click(R.id.iv_remove).confirm();
        phone.current(Main1Activity.class);
        assertEquals(Arrays.asList("口语练习回访"), phone.texts(R.id.rv_list, R.id.tv_topic));
    }

    @Test
    public void detailFollowsNewRepliesWhileOpen() {
        Phone phone = hudong();
        phone.clickRow(R.id.rv_list, 1, 0);
        assertEquals(0, phone.rows(R.id.rv_reply));
        Phone.store().insert("comments", Backend.obj("interact_id", "2", "pid", "0", "branch", "2",
                "student_id", "8", "content", "收到，会每天跟读", "create_time", Backend.now()));
        // Twenty idle seconds let the detail's poll fetch the reply inserted behind its back.
        // Student 8 is shown by name.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        phone.settle();
        assertEquals("周可欣", phone.text(R.id.rv_reply, 0, R.id.tv_name));
    }
}
