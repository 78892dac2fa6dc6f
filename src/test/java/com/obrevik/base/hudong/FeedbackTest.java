/*
 * Tests of the students' feedback screens from the 家校互动 shortcut bar. They cover search by student
 * name, then reply and delete on the matching row. They also cover a nested reply on the feedback
 * detail and deleting the reply it hangs from. Store rows are read back to check the record id and
 * parent id each action used.
 */
package com.obrevik.base.hudong;

import static com.obrevik.base.hudong.Hd.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.obrevik.base.Phone;
import com.obrevik.base.R;
import com.obrevik.base.activity.FeedbackInforActivity;
import com.obrevik.base.activity.FeedbackListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import backend.Store;

/** Students' feedback (反馈): the list with search, reply and delete, and one feedback read. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Test
    public void feedbackListSearchesRepliesAndDeletes() {
        Phone phone = hudong().click(R.id.tv_fankui);
        assertEquals(Arrays.asList("孩子很喜欢美术课", "希望增加练琴指导", "舞蹈课时间调整建议"), phone.texts(R.id.rv_list, R.id.tv_topic));
        // Typing alone does not filter; the search runs when tv_search is clicked.
        phone.type(R.id.et_search, "刘欣怡").click(R.id.tv_search);
        assertEquals(Collections.singletonList("希望增加练琴指导"), phone.texts(R.id.rv_list, R.id.tv_topic));

        phone.clickRow(R.id.rv_list, 0, R.id.iv_reply).input("示范视频已发群里");
        assertEquals("评论成功", Phone.toast());
        // The matching feedback is record 21.
        assertEquals("21", Store.s(last("comments"), "interact_id"));
        phone.clickRow(R.id.rv_list, 0, R.id.iv_remove).confirm();
        assertEquals("删除成功", Phone.toast());
        // Only the search result was listed, so deleting it leaves the list empty.
        assertEquals(0, phone.rows(R.id.rv_list));
        assertNull(Phone.store().get("interacts", "21"));
    }

    @Test
    public void feedbackDetailRepliesToAReplyAndDeletesIt() {
        Phone phone = hudong().click(R.id.tv_fankui).clickRow(R.id.rv_list, 1, 0);
        phone.current(FeedbackInforActivity.class);
        assertEquals("学员：刘欣怡", phone.text(R.id.tv_student));
        assertEquals(Collections.singletonList("好的，这周会发示范视频。"), phone.texts(R.id.rv_reply, R.id.tv_content));
        phone.clickRow(R.id.rv_reply, 0, 0).input("视频已上传");
        // A reply to a reply is stored with pid set to the id of the reply it answers, here 4.
        assertEquals("4", Store.s(last("comments"), "pid"));
        // Going back and reopening loads the nested reply from the backend.
        phone.back().clickRow(R.id.rv_list, 1, 0);
        assertEquals(1, subReplies(phone, 0).getAdapter().getItemCount());
        phone.longPress(R.id.rv_reply, 0).confirm();
        assertEquals(0, phone.rows(R.id.rv_reply));
        // Deleting the top reply also removes the reply nested under it, so record 21 has no
        // comments left.
        assertEquals(0, Phone.store().where("comments", "interact_id", "21").size());
        phone.back().current(FeedbackListActivity.class);
    }
}
