/*
 * Tests of the homework screens reached from the 家校互动 tab through Hd's helpers: the list with its
 * tabs, date range, search, row reply and delete; publishing with media; the detail that splits
 * students by handed in; and one student's work with its marking. Uploaded files are fetched back
 * with `download`, and the backend returns the file's name as its content. Store rows are read to
 * check which record a reply or delete touched.
 */
package com.obrevik.base.homework;

import static com.obrevik.base.hudong.Hd.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obrevik.base.Phone;
import com.obrevik.base.R;
import com.obrevik.base.activity.HomeWorkeListActivity;
import com.obrevik.base.activity.HomeworkInforInforActivity;
import com.obrevik.base.activity.HomeworkPiGaiJiluActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import backend.Store;

/** Homework (作业) and marking (批改), from the 家校互动 tab's 作业 entry. */
@RunWith(RobolectricTestRunner.class)
public class HomeworkTest {

    /** 作业 list → homework "画一幅秋天的树" → the work 王子涵 handed in. */
    private static Phone work() {
        // Row 0 of the list is "画一幅秋天的树", and row 0 of its handed-in students is 王子涵.
        Phone phone = hudong().click(R.id.tv_zuoye).clickRow(R.id.rv_list, 0, 0);
        return phone.clickRow(R.id.rv_student, 0, 0);
    }

    @Test
    public void homeworkTabsDateRangeAndSearch() {
        Phone phone = hudong().click(R.id.tv_zuoye);
        assertEquals(Arrays.asList("画一幅秋天的树", "英语朗读打卡"), phone.texts(R.id.rv_list, R.id.tv_topic));
        phone.tab(R.id.layout_tab, 2);
        assertEquals(Collections.singletonList("练习《小星星》变奏"), phone.texts(R.id.rv_list, R.id.tv_topic));
        phone.tab(R.id.layout_tab, 0);
        // An end date of -4 days against a start of -3 is rejected with a toast, and the list is
        // not filtered.
        phone.click(R.id.tv_search).frame().pickDate(R.id.tv_start, -3).pickDate(R.id.tv_end, -4).click(R.id.tv_right_select);
        assertEquals("结束时间不能早于开始时间", Phone.toast());
        phone.pickDate(R.id.tv_end, 0).click(R.id.tv_right_select);
        assertEquals(Collections.singletonList("画一幅秋天的树"), phone.texts(R.id.rv_list, R.id.tv_topic));
        // The keyword is applied on top of the date range still set. "英语朗读打卡" falls outside that
        // range, so no row is left.
        phone.search(R.id.et_search, "朗读");
        assertEquals(0, phone.rows(R.id.rv_list));
    }

    @Test
    public void homeworkRowRepliesAndDeletes() {
        Phone phone = hudong().click(R.id.tv_zuoye);
        // Row 1 is homework record 31, which is checked against the stored comment.
        phone.clickRow(R.id.rv_list, 1, R.id.iv_reply).input("记得录音");
        assertEquals("评论成功", Phone.toast());
        assertEquals("31", Store.s(last("comments"), "interact_id"));
        phone.clickRow(R.id.rv_list, 0, R.id.tv_cancel).confirm();
        assertEquals(Collections.singletonList("英语朗读打卡"), phone.texts(R.id.rv_list, R.id.tv_topic));
        // Deleting record 30 also removes its per-student homework tasks.
        assertEquals(0, Phone.store().where("homework_tasks", "interact_id", "30").size());
    }

    @Test
    public void publishHomeworkWithMediaAppearsInItsTab() throws Exception {
        Phone phone = hudong().click(R.id.tv_zuoye).click(R.id.tv_right);
        phone.click(R.id.tv_student);
        // The student picker needs a class first, so clicking it early only toasts.
        assertEquals("请选择班级", Phone.toast());
        phone.click(R.id.tv_type).clickRow(R.id.rv_list, 1, 0);
        phone.click(R.id.tv_course).clickRow(R.id.rv_list, 0, 0);
        assertEquals("少儿创意美术", phone.text(R.id.tv_course));
        phone.click(R.id.tv_class).clickRow(R.id.rv_list, 0, 0);
        phone.click(R.id.tv_student);
        // Ticking rows 1 and 3 selects 李思琪 and 赵雨桐, in that order on the published row.
        tick(phone, 1, 3);
        phone.type(R.id.ev_title, "观察一片落叶").type(R.id.ev_content, "画出叶脉");
        phone.clickRow(R.id.rv_image, 0, 0).pick("leaf.jpg");
        phone.clickRow(R.id.rv_video, 0, 0).pick("leaf.mp4");
        phone.click(R.id.bt_ok);
        assertEquals("发布成功", Phone.toast());
        phone.current(HomeWorkeListActivity.class);
        assertEquals("观察一片落叶", phone.text(R.id.rv_list, 0, R.id.tv_topic));
        assertEquals("学员：李思琪、赵雨桐", phone.text(R.id.rv_list, 0, R.id.tv_student));
        JsonObject row = last("interacts");
        // The stored URL, fetched back, returns the picked file's name, which shows the upload
        // went through.
        assertEquals("leaf.jpg", download(Store.s(row, "picture")));
        assertEquals("leaf.mp4", download(Store.s(row, "video")));
    }

    @Test
    public void homeworkDetailShowsWhoHandedInAndWhoDidNot() {
        Phone phone = hudong().click(R.id.tv_zuoye).clickRow(R.id.rv_list, 0, 0);
        // The two radio labels carry the counts of students who handed in and who did not.
        assertEquals("已提交(2)", phone.text(R.id.rb_yitijiao));
        assertEquals("未提交(2)", phone.text(R.id.rb_weitijiao));
        assertEquals(Arrays.asList("王子涵", "李思琪"), phone.texts(R.id.rv_student, R.id.tv_name));
        phone.click(R.id.rb_weitijiao);
        assertEquals(Arrays.asList("陈浩然", "赵雨桐"), phone.texts(R.id.rv_student, R.id.tv_name));
        phone.click(R.id.iv_reply).input("周五前交");
        assertEquals(Collections.singletonList("周五前交"), phone.texts(R.id.rv_reply, R.id.tv_content));
        // Replying on the detail leaves the not-handed-in filter as it was.
        assertEquals(Arrays.asList("陈浩然", "赵雨桐"), phone.texts(R.id.rv_student, R.id.tv_name));
        phone.longPress(R.id.rv_reply, 0);
        // The long-press dialog has no tv_ok, so `confirm` here can only be the delete.
        assertFalse("a long press only offers the delete", phone.shows(R.id.tv_ok));
        phone.confirm();
        assertEquals(0, phone.rows(R.id.rv_reply));
        // Row 1 of the handed-in list opens 李思琪's work.
        phone.click(R.id.rb_yitijiao).clickRow(R.id.rv_student, 1, 0);
        phone.current(HomeworkInforInforActivity.class);
        assertEquals("银杏树，用了渐变的黄色。", phone.text(R.id.tv_topic));
    }

    @Test
    public void studentWorkRepliesDeletesAndCallsParent() {
        Phone phone = work();
        assertEquals("王子涵", phone.text(R.id.tv_name));
        assertEquals("批改", phone.text(R.id.tv_pigai));
        // The first reply already holds a nested reply from the teacher, labelled with the name
        // and "回复：".
        assertEquals("张老师回复：", ((TextView) Phone.find(subReplies(phone, 0).getChildAt(0), R.id.tv_name)).getText().toString());
        phone.click(R.id.iv_reply).input("构图很好");
        assertEquals(Arrays.asList("老师，这次我用了三种红色。", "构图很好"), phone.texts(R.id.rv_reply, R.id.tv_content));
        phone.longPress(R.id.rv_reply, 1).confirm();
        assertEquals(1, phone.rows(R.id.rv_reply));
        assertEquals(2, Phone.store().all("task_comments").size());

        phone.click(R.id.tv_right).click(R.id.tv_tel2);
        // `phone.external` collects intents sent outside the app; the last one is the dial started
        // by tv_tel2.
        Intent dial = phone.external.get(phone.external.size() - 1);
        assertEquals("tel:13911119001", dial.getDataString());
    }

    @Test
    public void markingWorkShowsItMarkedThenItsRecord() throws Exception {
        Phone phone = work().click(R.id.lv_pigai);
        // Saving with no content is refused with a toast.
        phone.click(R.id.bt_ok);
        assertEquals("请输入批改内容", Phone.toast());
        phone.type(R.id.ev_content, "颜色很丰富，继续加油");
        phone.clickRow(R.id.rv_image, 0, 0).pick("mark.png");
        phone.click(R.id.bt_ok);
        assertEquals("保存成功", Phone.toast());
        phone.current(HomeworkInforInforActivity.class);
        // Once marked, the label changes, and the same row opens the marking record instead of the
        // form.
        assertEquals("查看批改记录", phone.text(R.id.tv_pigai));
        // Task 1 is the task behind 王子涵's work, so it is the row that now carries the marking
        // picture.
        JsonObject task = Phone.store().get("homework_tasks", "1");
        assertEquals("mark.png", download(Store.s(task, "reply_picture")));

        phone.click(R.id.lv_pigai);
        phone.current(HomeworkPiGaiJiluActivity.class);
        assertEquals("颜色很丰富，继续加油", phone.text(R.id.tv_content));
        assertEquals("我画了一棵红黄相间的枫树。", phone.text(R.id.tv_topic));
        assertEquals(1, phone.rows(R.id.rv_reply));
    }
}
