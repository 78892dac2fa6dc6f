package com.obrevik.base.results;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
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
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import backend.Backend;
import backend.Store;

/** 成绩: 家校互动 → 成绩 (HDResultListActivity) and the screens it leads to. */
@RunWith(RobolectricTestRunner.class)
public class ResultsTest {

    /** Logs in, opens 家校互动 → 成绩 and shows tab i (0-3 exams, 4-7 students' results, per class kind). */
    static Phone openResults(int tab) {
        Phone phone = new Phone().loginAsStaff();
        ((ViewGroup) phone.view(R.id.tab)).getChildAt(1).performClick();
        phone.settle().click(R.id.tv_chengji).current(HDResultListActivity.class);
        return tab(phone, tab);
    }

    /** Selects tab i; the pager's scroll is finished by hand, as nothing draws under Robolectric. */
    static Phone tab(Phone phone, int i) {
        ((TabLayout) phone.view(R.id.layout_tab)).getTabAt(i).select();
        phone.settle();
        ((ViewPager) phone.view(R.id.viewpager)).computeScroll();
        return phone.settle();
    }

    static Phone confirm(Phone phone) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return phone.settle();
    }

    /** Types into the open PopInput and confirms. */
    static Phone input(Phone phone, String text) {
        return phone.type(R.id.ev_content, text).click(R.id.tv_ok);
    }

    static String text(View row, int id) {
        return ((TextView) Phone.find(row, id)).getText().toString();
    }

    static Store db() {
        return Phone.backend().store();
    }

    @Test
    public void examsPerClassKindSearchAndDelete() {
        Phone phone = openResults(0);
        assertEquals(2, phone.rows(R.id.rv_list));
        assertEquals("英语口语单元测", text(phone.row(R.id.rv_list, 0), R.id.tv_topic));
        assertEquals("学员人数：4", text(phone.row(R.id.rv_list, 1), R.id.tv_count));
        tab(phone, 2);
        assertEquals(1, phone.rows(R.id.rv_list));
        tab(phone, 0);
        phone.type(R.id.et_search, "美术").click(R.id.tv_search);
        assertEquals(1, phone.rows(R.id.rv_list));
        phone.clickRow(R.id.rv_list, 0, R.id.iv_remove);
        confirm(phone);
        assertEquals("删除成功", Phone.toast());
        assertEquals(0, phone.rows(R.id.rv_list));
        assertNull(db().get("exams", "301"));
        assertTrue(db().where("results", "exam_id", "301").isEmpty());
    }

    @Test
    public void replyToAStudentsResultFromTheList() {
        Phone phone = openResults(4);
        assertEquals(6, phone.rows(R.id.rv_list));
        assertEquals("学员：赵雨桐", text(phone.row(R.id.rv_list, 2), R.id.tv_student));
        phone.clickRow(R.id.rv_list, 2, R.id.iv_reply);
        input(phone, "继续保持");
        assertEquals("评论成功", Phone.toast());
        phone.clickRow(R.id.rv_list, 2, 0).current(HDResultInforActivity.class);
        assertEquals(1, phone.rows(R.id.rv_reply));
        assertEquals("继续保持", text(phone.row(R.id.rv_reply, 0), R.id.tv_content));
    }

    @Test
    public void studentsOfAnExamAndACommentOnOne() {
        Phone phone = openResults(0).clickRow(R.id.rv_list, 1, 0);
        assertEquals(4, phone.rows(R.id.rv_list));
        assertEquals("缺考", text(phone.row(R.id.rv_list, 2), R.id.tv_score_right));
        phone.clickRow(R.id.rv_list, 1, R.id.iv_reply);
        input(phone, "");
        assertEquals("请输入评论内容", Phone.toast());
        phone.clickRow(R.id.rv_list, 1, R.id.iv_reply);
        input(phone, "细节再丰富些会更好");
        assertEquals("评论成功", Phone.toast());
        assertEquals("细节再丰富些会更好", Store.s(db().find("result_replies", "result_id", "2"), "content"));
    }

    @Test
    public void resultDetailWithRepliesAddAndDelete() {
        Phone phone = openResults(4).clickRow(R.id.rv_list, 5, 0);
        phone.current(HDResultInforActivity.class);
        assertEquals("分数：92", phone.text(R.id.tv_score));
        assertEquals(2, phone.rows(R.id.rv_reply));
        phone.click(R.id.iv_reply);
        input(phone, "");
        assertEquals("请输入内容", Phone.toast());
        phone.click(R.id.iv_reply);
        input(phone, "期待下次作品");
        assertEquals(3, phone.rows(R.id.rv_reply));
        phone.row(R.id.rv_reply, 1).performLongClick();
        confirm(phone.settle());
        assertEquals(2, phone.rows(R.id.rv_reply));
        assertNull(db().get("result_replies", "503"));
        phone.back().clickRow(R.id.rv_list, 5, 0);
        assertEquals("期待下次作品", text(phone.row(R.id.rv_reply, 1), R.id.tv_content));
    }

    /** On the publish form: class 美术启蒙一班 and its first three students, then the score screen. */
    static Phone classAndStudents(Phone phone) {
        phone.click(R.id.tv_class).clickRow(R.id.rv_list, 0, 0);
        phone.click(R.id.tv_student).clickRow(R.id.rv_list, 0, 0).clickRow(R.id.rv_list, 1, 0).clickRow(R.id.rv_list, 2, 0);
        return phone.click(R.id.tv_right).click(R.id.tv_result);
    }

    @Test
    public void scoresEnteredMarkedAndCarriedBack() {
        Phone phone = openResults(0).click(R.id.tv_right);
        classAndStudents(phone).current(ResultSetListActivity.class);
        assertEquals(3, phone.rows(R.id.rv_list));
        phone.clickRow(R.id.rv_list, 0, R.id.tv_result);
        input(phone, "88");
        phone.click(R.id.tv_right);
        assertEquals("李思琪未设置成绩！", Phone.toast());
        phone.clickRow(R.id.rv_list, 1, R.id.tv_test).click(R.id.tv_2);
        assertEquals("缺考", text(phone.row(R.id.rv_list, 1), R.id.tv_test));
        phone.clickRow(R.id.rv_list, 1, R.id.tv_result);
        input(phone, "0");
        phone.clickRow(R.id.rv_list, 2, R.id.tv_delete);
        confirm(phone).click(R.id.tv_right).current(HDResultAddActivity.class);
        assertEquals("已设置", phone.text(R.id.tv_result));
        phone.click(R.id.tv_result);
        assertEquals(2, phone.rows(R.id.rv_list));
        assertEquals("88", text(phone.row(R.id.rv_list, 0), R.id.tv_result));
    }

    @Test
    public void publishAnExamWithScoresAndAPicture() throws Exception {
        Phone phone = openResults(0).click(R.id.tv_right);
        phone.click(R.id.tv_type).clickRow(R.id.rv_list, 1, 0).click(R.id.tv_course).clickRow(R.id.rv_list, 0, 0);
        classAndStudents(phone);
        for (int i = 0; i < 3; i++) {
            phone.clickRow(R.id.rv_list, i, R.id.tv_result);
            input(phone, "9" + i);
        }
        phone.click(R.id.tv_right).type(R.id.ev_total_result, "100");
        phone.click(R.id.bt_ok);
        assertEquals("请输入标题", Phone.toast());
        phone.type(R.id.ev_title, "美术期末测评").click(R.id.tv_date);
        confirm(phone);
        File picture = File.createTempFile("exam", ".png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setAndroidQToPath(picture.getPath());
        media.setMimeType("image/png");
        Activity picker = phone.clickRow(R.id.rv_image, 0, 0).current();
        picker.setResult(Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        picker.finish();
        phone.settle().click(R.id.bt_ok);
        assertEquals("发布成功", Phone.toast());
        phone.current(HDResultListActivity.class);
        assertEquals(3, phone.rows(R.id.rv_list));
        assertEquals("美术期末测评", text(phone.row(R.id.rv_list, 0), R.id.tv_topic));
        JsonObject exam = db().find("exams", "title", "美术期末测评");
        assertTrue(Store.s(exam, "picture").contains("/upload/"));
        assertEquals(3, db().where("results", "exam_id", Store.s(exam, "id")).size());
    }

    @Test
    public void examPagesEndAfterAShortPage() {
        Phone phone = new Phone().loginAsStaff();
        for (int i = 0; i < 30; i++) {
            db().insert("exams", Backend.obj("team_id", "1", "team_name", "美术启蒙一班", "team_state", "0", "course_id", "1",
                    "title", "随堂测" + i, "total", 10, "exam_time", Backend.today(), "teacher_id", "1"));
        }
        ((ViewGroup) phone.view(R.id.tab)).getChildAt(1).performClick();
        phone.settle().click(R.id.tv_chengji);
        assertEquals(30, phone.rows(R.id.rv_list));
        SmartRefreshLayout refresh = phone.view(R.id.refreshLayout);
        refresh.autoLoadMore();
        assertEquals(32, phone.settle().rows(R.id.rv_list));
        assertTrue(!refresh.autoLoadMore());
        refresh.autoRefresh();
        assertEquals(30, phone.settle().rows(R.id.rv_list));
        assertTrue(refresh.autoLoadMore());
    }
}
