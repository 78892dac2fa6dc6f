package com.obrevik.base.intention;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.obrevik.base.Phone;
import com.obrevik.base.R;
import com.obrevik.base.activity.BaomingActivity;
import com.obrevik.base.activity.IntentionListActivity;
import com.obrevik.base.activity.IntentionStudentInforActivity;
import com.obrevik.base.activity.IntentionStudentListActivity;
import com.obrevik.base.activity.IntentionTryListActivity;
import com.obrevik.base.activity.TryAddActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import backend.Store;

/** Issue 9: prospective students (意向) and trial lessons (试听), from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class IntentionTest {

    private static Phone openList() {
        return new Phone().loginAsStaff().click(R.id.lv_sale);
    }

    private static String tab(Phone phone, int i) {
        return String.valueOf(((TabLayout) phone.view(R.id.layout_tab)).getTabAt(i).getText());
    }

    private static Phone selectTab(Phone phone, int i) {
        // a swipe to the page (a tab click starts a slide that Robolectric, drawing no frames, never ends)
        android.view.View pager = phone.view(R.id.viewpager);
        if (pager instanceof ViewPager) {
            ((ViewPager) pager).setCurrentItem(i, false);
        } else {
            ((androidx.viewpager2.widget.ViewPager2) pager).setCurrentItem(i, false);
        }
        return phone.settle();
    }

    private static String rowText(Phone phone, int pos, int id) {
        return ((android.widget.TextView) Phone.find(phone.row(R.id.rv_list, pos), id)).getText().toString();
    }

    private static Store db() {
        return Phone.backend().store();
    }

    @Test
    public void groupTabsShowCountsAndSearchNarrowsThem() {
        Phone phone = openList();
        phone.current(IntentionStudentListActivity.class);
        assertEquals("暑期意向(2)", tab(phone, 0));
        assertEquals("美术意向(2)", tab(phone, 1));
        assertEquals(2, phone.rows(R.id.rv_list));

        phone.type(R.id.et_search, "林").click(R.id.tv_search);
        assertEquals("暑期意向(1)", tab(phone, 0));
        assertEquals("美术意向", tab(phone, 1));
        assertEquals(1, phone.rows(R.id.rv_list));
        assertEquals("林可可", rowText(phone, 0, R.id.tv_name));
        assertEquals(0, selectTab(phone, 1).rows(R.id.rv_list));
    }

    @Test
    public void browseByFollowUpState() {
        Phone phone = openList().click(R.id.tv_genzong);
        phone.current(IntentionListActivity.class);
        assertEquals("跟踪中", phone.text(R.id.tv_title));
        assertEquals(3, phone.rows(R.id.rv_list));
        phone.type(R.id.et_search, "何").click(R.id.tv_search);
        assertEquals(1, phone.rows(R.id.rv_list));
        assertEquals("跟踪中", rowText(phone, 0, R.id.tv_state));

        phone.back().click(R.id.tv_buzai);
        assertEquals("不再跟踪", phone.text(R.id.tv_title));
        assertEquals("郭子墨", rowText(phone, 0, R.id.tv_name));
    }

    @Test
    public void followUpNoteIsStoredAndShownInClues() {
        Phone phone = openList();
        phone.clickRow(R.id.rv_list, 0, R.id.iv_more).click(R.id.tv_add).click(R.id.tv_ok);
        assertEquals("请输入跟进内容", Phone.toast());
        assertTrue(db().where("intention_clues", "intention_id", "103").isEmpty());

        phone.clickRow(R.id.rv_list, 0, R.id.iv_more).click(R.id.tv_add)
                .type(R.id.ev_content, "约了周六上午试听").click(R.id.tv_ok);
        assertEquals("添加成功", Phone.toast());
        assertEquals("约了周六上午试听", Store.s(db().find("intention_clues", "intention_id", "103"), "content"));

        phone.clickRow(R.id.rv_list, 0, 0).current(IntentionStudentInforActivity.class);
        assertEquals("约了周六上午试听", rowText(phone, 0, R.id.tv_name));
    }

    @Test
    public void addThenEditProspectiveStudent() {
        Phone phone = openList().click(R.id.tv_right);
        phone.click(R.id.bt_ok);
        assertEquals("请输入姓名", Phone.toast());
        phone.type(R.id.ev_name, "宋小雨").click(R.id.tv_sex).click(R.id.tv_2).type(R.id.ev_mobile, "13700001111")
                .click(R.id.tv_source).clickRow(R.id.rv_list, 1, 0)
                .click(R.id.tv_group).clickRow(R.id.rv_list, 0, 0)
                .click(R.id.tv_follow).click(R.id.tv_2).click(R.id.tv_intent_state).click(R.id.tv_3)
                .type(R.id.ev_parent, "宋江").click(R.id.tv_relation).click(R.id.tv_2).type(R.id.ev_clues, "路过咨询");
        phone.click(R.id.bt_ok);
        assertEquals("请选择科目", Phone.toast());
        phone.click(R.id.tv_kemu).clickRow(R.id.rv_list, 0, 0).click(R.id.tv_kecheng)
                .clickRow(R.id.rv_list, 0, 0).clickRow(R.id.rv_list, 1, 0).click(R.id.tv_right);
        phone.click(R.id.bt_ok);
        assertEquals("添加成功", Phone.toast());

        phone.current(IntentionStudentListActivity.class);
        assertEquals("暑期意向(3)", tab(phone, 0));
        assertEquals("宋小雨", rowText(phone, 2, R.id.tv_name));
        JsonObject row = db().find("intentions", "name", "宋小雨");
        assertEquals("1 2 3 1 1,6 2", Store.s(row, "gender") + " " + Store.s(row, "tracking") + " " + Store.s(row, "intention")
                + " " + Store.s(row, "ownership") + " " + Store.s(row, "course_id") + " " + Store.s(row, "source_id"));

        phone.clickRow(R.id.rv_list, 2, R.id.iv_more).click(R.id.tv_edit);
        assertEquals("即将成单", phone.text(R.id.tv_follow));
        assertEquals("少儿创意美术,素描进阶", phone.text(R.id.tv_kecheng));
        phone.type(R.id.ev_name, "宋雨桐").click(R.id.tv_follow).click(R.id.tv_3).click(R.id.bt_ok);
        assertEquals("保存成功", Phone.toast());
        assertEquals("宋雨桐", rowText(phone, 2, R.id.tv_name));
        assertEquals("不再跟踪", rowText(phone, 2, R.id.tv_state));
        assertEquals("4", Store.s(db().get("intentions", Store.s(row, "id")), "tracking"));
    }

    @Test
    public void detailShowsCluesAndTrialRecords() {
        Phone phone = selectTab(openList(), 1).clickRow(R.id.rv_list, 0, 0);
        phone.current(IntentionStudentInforActivity.class);
        assertEquals("孙一诺", phone.text(R.id.tv_name));
        assertEquals("联系电话：13722220001", phone.text(R.id.tv_mobile));
        assertEquals("招生来源：朋友介绍", phone.text(R.id.tv_source));
        assertEquals(2, phone.rows(R.id.rv_list));
        selectTab(phone, 1);
        assertEquals(1, phone.rows(R.id.rv_list));
        assertEquals("待体验", rowText(phone, 0, R.id.tv_state));
    }

    @Test
    public void bookTrialLessonFromDetail() {
        Phone phone = selectTab(openList(), 1).clickRow(R.id.rv_list, 0, 0).click(R.id.iv_more).click(R.id.tv_tryadd);
        phone.current(TryAddActivity.class);
        phone.click(R.id.bt_ok);
        assertEquals("请选择课程", Phone.toast());
        phone.click(R.id.tv_course).clickRow(R.id.rv_list, 0, 0).click(R.id.tv_class).clickRow(R.id.rv_list, 0, 0);
        phone.click(R.id.bt_ok);
        assertEquals("请选择时间", Phone.toast());
        phone.click(R.id.tv_time).clickRow(R.id.rv_list, 0, 0);
        String time = phone.text(R.id.tv_time);
        phone.click(R.id.bt_ok);
        assertEquals("添加成功", Phone.toast());

        phone.current(IntentionStudentInforActivity.class);
        JsonObject trial = db().where("trials", "person_id", "101").get(1);
        assertEquals("1 " + time, Store.s(trial, "team_id") + " " + Store.s(trial, "appointment"));
        selectTab(phone, 1);
        assertEquals(2, phone.rows(R.id.rv_list));
        assertEquals("预约时间：" + time, rowText(phone, 1, R.id.tv_appointment_date));
    }

    @Test
    public void trialListCancelsAndMarksExperienced() {
        Phone phone = new Phone().loginAsStaff().click(R.id.tv_shiting);
        phone.current(IntentionTryListActivity.class);
        assertEquals(5, phone.rows(R.id.rv_list));
        phone.clickRow(R.id.rv_list, 1, R.id.tv_cancel);
        assertEquals("取消成功", Phone.toast());
        phone.clickRow(R.id.rv_list, 2, R.id.tv_ok);
        assertEquals("已体验", Phone.toast());
        assertEquals("3", Store.s(db().get("trials", "2"), "state"));
        assertEquals("2", Store.s(db().get("trials", "3"), "state"));

        phone.back().click(R.id.tv_shiting);
        assertEquals("已取消", rowText(phone, 1, R.id.tv_state));
        assertEquals("已体验", rowText(phone, 2, R.id.tv_state));
        // a cancelled or experienced trial takes no more actions
        phone.clickRow(R.id.rv_list, 1, R.id.tv_cancel).clickRow(R.id.rv_list, 2, R.id.tv_ok);
        assertEquals("3 2", Store.s(db().get("trials", "2"), "state") + " " + Store.s(db().get("trials", "3"), "state"));
    }

    @Test
    public void menusLeadToEnrolmentAndOwnTrialList() {
        Phone phone = selectTab(openList(), 1);
        phone.clickRow(R.id.rv_list, 0, R.id.iv_more).click(R.id.tv_baoming);
        assertEquals("101", phone.current(BaomingActivity.class).getIntent().getStringExtra("id"));
        phone.back().clickRow(R.id.rv_list, 0, 0).click(R.id.tv_right).click(R.id.tv_baoming);
        assertEquals("101", phone.current(BaomingActivity.class).getIntent().getStringExtra("id"));
        phone.back().click(R.id.tv_right).click(R.id.tv_try);
        phone.current(IntentionTryListActivity.class);
        assertEquals(1, phone.rows(R.id.rv_list));
        assertEquals("孙一诺", rowText(phone, 0, R.id.tv_student_name));
    }

    @Test
    public void groupListPagesByThirtyAndCountsAll() {
        Phone phone = new Phone();
        for (int i = 0; i < 35; i++) {
            db().insert("intentions", Backend.obj("name", "学员" + i, "phone", "1370000" + (1000 + i), "group_id", "4",
                    "tracking", "1", "intention", "2", "ownership", "0", "create_time", Backend.unixNow()));
        }
        selectTab(phone.loginAsStaff().click(R.id.lv_sale), 3);
        assertEquals("待回访(36)", tab(phone, 3));
        assertEquals(30, phone.rows(R.id.rv_list));
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = phone.view(R.id.refreshLayout);
        assertTrue(refresh.autoLoadMore());
        phone.settle();
        assertEquals(36, phone.rows(R.id.rv_list));
        assertTrue(!refresh.autoLoadMore());
    }

    @Test
    public void expiredTokenSendsToLogin() {
        Phone phone = openList();
        db().all("tokens").clear();
        phone.type(R.id.et_search, "孙").click(R.id.tv_search);
        assertEquals("LoginActivity", phone.history.get(phone.history.size() - 1));
    }
}
