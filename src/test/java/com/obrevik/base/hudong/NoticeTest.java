/*
 * Tests of the notice screens from the 家校互动 shortcut bar: paging the list, replying to and
 * deleting a row, publishing to picked students or to everyone, reading one notice, and an expired
 * login. Notices are inserted into the store and the screens are then checked against it. Uploaded
 * pictures are fetched back with `download`.
 */
package com.obrevik.base.hudong;

import static com.obrevik.base.hudong.Hd.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.obrevik.base.Phone;
import com.obrevik.base.R;
import com.obrevik.base.activity.LoginActivity;
import com.obrevik.base.activity.NoticeInforActivity;
import com.obrevik.base.activity.NoticeListActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import backend.Backend;
import backend.Store;

/** Notices (通知): the list, publishing one, reading one. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {

    @Test
    public void noticeListPagesToTheEnd() {
        Phone phone = hudong();
        Store db = Phone.store();
        // The 30 added notices are dated 31 to 60 days back, older than the preset ones. The first
        // page of 30 therefore ends inside them, and loading more brings 33, with "旧通知30" (the
        // oldest) last at index 32.
        for (int i = 1; i <= 30; i++) {
            db.insert("interacts", Backend.obj("type", "4", "type1", "2", "staff_id", "4", "title", "旧通知" + i,
                    "content", "内容", "create_time", Backend.day(-30 - i) + " 09:00:00"));
        }
        phone.click(R.id.tv_tongzhi);
        assertEquals(30, phone.rows(R.id.rv_list));
        assertEquals("美术课材料准备", phone.text(R.id.rv_list, 0, R.id.tv_topic));
        SmartRefreshLayout refresh = phone.view(R.id.refreshLayout);
        refresh.autoLoadMore();
        phone.settle();
        assertEquals(33, phone.rows(R.id.rv_list));
        assertEquals("旧通知30", phone.text(R.id.rv_list, 32, R.id.tv_topic));
        // With the short last page loaded, a further load-more is expected to return false.
        assertFalse(refresh.autoLoadMore());
    }

    @Test
    public void noticeRowRepliesAndDeletes() {
        Phone phone = hudong().click(R.id.tv_tongzhi);
        phone.clickRow(R.id.rv_list, 1, R.id.iv_reply).input("已转告家长");
        assertEquals("评论成功", Phone.toast());
        assertEquals("已转告家长", Store.s(last("comments"), "content"));
        // Row 1 of the list is notice record 10.
        assertEquals("10", Store.s(last("comments"), "interact_id"));
        phone.clickRow(R.id.rv_list, 1, R.id.iv_remove).confirm();
        assertEquals(Arrays.asList("美术课材料准备", "钢琴汇报演出"), phone.texts(R.id.rv_list, R.id.tv_topic));
        assertNull(Phone.store().get("interacts", "10"));
    }

    @Test
    public void publishNoticeToStudentsOfAClassAndToEveryone() throws Exception {
        Phone phone = hudong().click(R.id.tv_tongzhi).click(R.id.tv_right);
        phone.click(R.id.tv_class).clickRow(R.id.rv_list, 1, 0);
        phone.click(R.id.tv_student);
        // Class row 1 is picked, and its student rows 0 and 1 are ticked: 刘欣怡 and 杨梓轩.
        tick(phone, 0, 1);
        phone.type(R.id.ev_content, "周六下午彩排");
        phone.click(R.id.bt_ok);
        // Content is already filled, so the missing title is the check that refuses the save.
        assertEquals("请输入标题", Phone.toast());
        phone.type(R.id.ev_title, "彩排通知");
        phone.clickRow(R.id.rv_image, 0, 0).pick("stage.png");
        phone.click(R.id.bt_ok);
        assertEquals("发布成功", Phone.toast());
        phone.current(NoticeListActivity.class);
        assertEquals("彩排通知", phone.text(R.id.rv_list, 0, R.id.tv_topic));
        assertEquals("接收对象：刘欣怡、杨梓轩", phone.text(R.id.rv_list, 0, R.id.tv_student));
        assertEquals("stage.png", download(Store.s(last("interacts"), "picture")));

        // Choosing everyone needs no class or student pick, and the row shows "所有人" and "所有".
        phone.click(R.id.tv_right).click(R.id.rb_all);
        phone.type(R.id.ev_title, "停电通知").type(R.id.ev_content, "明天上午停电停课");
        phone.click(R.id.bt_ok);
        assertEquals("停电通知", phone.text(R.id.rv_list, 0, R.id.tv_topic));
        assertEquals("接收对象：所有人", phone.text(R.id.rv_list, 0, R.id.tv_student));
        assertEquals("班级：所有", phone.text(R.id.rv_list, 0, R.id.tv_team));
    }

    @Test
    public void noticeDetailShowsRepliesTakesNewOnesAndDeletes() {
        Phone phone = hudong().click(R.id.tv_tongzhi).clickRow(R.id.rv_list, 0, 0);
        phone.current(NoticeInforActivity.class);
        assertEquals("美术课材料准备", phone.text(R.id.tv_topic));
        assertEquals(Arrays.asList("收到，已经准备好了。"), phone.texts(R.id.rv_reply, R.id.tv_content));
        phone.click(R.id.iv_reply).input("请按时带齐");
        assertEquals(Arrays.asList("收到，已经准备好了。", "请按时带齐"), phone.texts(R.id.rv_reply, R.id.tv_content));
        assertEquals("张老师", phone.text(R.id.rv_reply, 1, R.id.tv_name));
        // Deleting from the detail returns to the list without the opened notice.
        phone.click(R.id.iv_remove).confirm();
        phone.current(NoticeListActivity.class);
        assertEquals(Arrays.asList("国庆放假通知", "钢琴汇报演出"), phone.texts(R.id.rv_list, R.id.tv_topic));
    }

    @Test
    public void expiredLoginIsSentToLogin() {
        Phone phone = hudong();
        // Emptying the token table drops the login, so the next screen's request answers with a
        // toast and opens LoginActivity.
        Phone.store().all("tokens").clear();
        phone.click(R.id.tv_tongzhi);
        assertEquals("请登录", Phone.toast());
        phone.current(LoginActivity.class);
    }
}
