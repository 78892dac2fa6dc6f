/*
 * Drives the prospective-student and trial-lesson screens the way a user would, through the Phone
 * helper: log in as staff, open a screen from home, click, type and switch tabs. Each test then
 * checks toasts, row texts and tab titles, and also reads the backend Store through store(), so
 * one test pairs a UI action with its stored effect. Every test builds its own Phone, mostly
 * through openList or artGroup. The counts and row positions asserted rest on the seeded data; for
 * example, the first group lists two rows and row 0 of that list is intention 103.
 */
package com.obrevik.base.intention;

import static com.obrevik.base.Phone.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import backend.Store;

/** Prospective students (意向) and trial lessons (试听), from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class IntentionTest {

    private static Phone openList() {
        // Clicking lv_sale on the home screen lands on the grouped list, as the first test
        // confirms with current(IntentionStudentListActivity.class).
        return new Phone().loginAsStaff().click(R.id.lv_sale);
    }

    private static String tabTitle(Phone phone, int i) {
        // getTabAt returns null for an index past the last tab, so a wrong index fails with a
        // NullPointerException. String.valueOf turns a null tab text into "null" instead of
        // throwing.
        return String.valueOf(((TabLayout) phone.view(R.id.layout_tab)).getTabAt(i).getText());
    }

    /** The list on its second group, 美术意向, whose first row is 孙一诺 (101). */
    private static Phone artGroup() {
        return openList().tab(R.id.layout_tab, 1);
    }

    @Test
    public void groupTabsShowCountsAndSearchNarrowsThem() {
        Phone phone = openList();
        phone.current(IntentionStudentListActivity.class);
        // A tab title carries its group's row count in brackets.
        assertEquals("暑期意向(2)", tabTitle(phone, 0));
        assertEquals("美术意向(2)", tabTitle(phone, 1));
        assertEquals(2, phone.rows(R.id.rv_list));

        // The search narrows every group at once. A group left with no match loses its bracketed
        // count entirely, so the title reads 美术意向 and not 美术意向(0).
        phone.type(R.id.et_search, "林").click(R.id.tv_search);
        assertEquals("暑期意向(1)", tabTitle(phone, 0));
        assertEquals("美术意向", tabTitle(phone, 1));
        assertEquals(1, phone.rows(R.id.rv_list));
        assertEquals("林可可", phone.text(R.id.rv_list, 0, R.id.tv_name));
        // Switching to the second tab keeps the search term, so that tab lists nothing.
        assertEquals(0, phone.tab(R.id.layout_tab, 1).rows(R.id.rv_list));
    }

    @Test
    public void browseByFollowUpState() {
        // tv_genzong opens the list of one follow-up state. It holds three rows before the search
        // and one after it.
        Phone phone = openList().click(R.id.tv_genzong);
        phone.current(IntentionListActivity.class);
        assertEquals("跟踪中", phone.text(R.id.tv_title));
        assertEquals(3, phone.rows(R.id.rv_list));
        phone.type(R.id.et_search, "何").click(R.id.tv_search);
        assertEquals(1, phone.rows(R.id.rv_list));
        assertEquals("跟踪中", phone.text(R.id.rv_list, 0, R.id.tv_state));

        // back() returns to the grouped list. tv_buzai opens the same list screen for the
        // no-longer-followed state.
        phone.back().click(R.id.tv_buzai);
        assertEquals("不再跟踪", phone.text(R.id.tv_title));
        assertEquals("郭子墨", phone.text(R.id.rv_list, 0, R.id.tv_name));
    }

    @Test
    public void followUpNoteIsStoredAndShownInClues() {
        Phone phone = openList();
        // iv_more on row 0 opens a menu, and tv_add opens the note input. Confirming an empty note
        // shows a toast and stores no clue for intention 103.
        phone.clickRow(R.id.rv_list, 0, R.id.iv_more).click(R.id.tv_add).click(R.id.tv_ok);
        assertEquals("请输入跟进内容", Phone.toast());
        assertTrue(store().where("intention_clues", "intention_id", "103").isEmpty());

        // Here the note goes in through input(), and the toast confirms that it was saved.
        phone.clickRow(R.id.rv_list, 0, R.id.iv_more).click(R.id.tv_add).input("约了周六上午试听");
        assertEquals("添加成功", Phone.toast());
        assertEquals("约了周六上午试听", Store.s(store().find("intention_clues", "intention_id", "103"), "content"));

        // A target of 0 clicks the row itself rather than a child view. This opens the detail
        // screen, whose first clue row shows the note just added.
        phone.clickRow(R.id.rv_list, 0, 0).current(IntentionStudentInforActivity.class);
        assertEquals("约了周六上午试听", phone.text(R.id.rv_list, 0, R.id.tv_name));
    }

    @Test
    public void addThenEditProspectiveStudent() {
        Phone phone = openList().click(R.id.tv_right);
        // Saving the empty form shows that the name is checked first.
        phone.click(R.id.bt_ok);
        assertEquals("请输入姓名", Phone.toast());
        phone.type(R.id.ev_name, "宋小雨").click(R.id.tv_sex).click(R.id.tv_2).type(R.id.ev_mobile, "13700001111")
                .click(R.id.tv_source).clickRow(R.id.rv_list, 1, 0)
                .click(R.id.tv_group).clickRow(R.id.rv_list, 0, 0)
                .click(R.id.tv_follow).click(R.id.tv_2).click(R.id.tv_intent_state).click(R.id.tv_3)
                .type(R.id.ev_parent, "宋江").click(R.id.tv_relation).click(R.id.tv_2).type(R.id.ev_clues, "路过咨询");
        // With every other field filled, saving stops at the missing subject.
        phone.click(R.id.bt_ok);
        assertEquals("请选择科目", Phone.toast());
        // The course picker takes several rows before tv_right confirms it. Rows 0 and 1 are
        // stored later as course_id "1,6".
        phone.click(R.id.tv_kemu).clickRow(R.id.rv_list, 0, 0).click(R.id.tv_kecheng)
                .clickRow(R.id.rv_list, 0, 0).clickRow(R.id.rv_list, 1, 0).click(R.id.tv_right);
        phone.click(R.id.bt_ok);
        assertEquals("添加成功", Phone.toast());

        phone.current(IntentionStudentListActivity.class);
        assertEquals("暑期意向(3)", tabTitle(phone, 0));
        // The new student is added to the first group as its third row, index 2.
        assertEquals("宋小雨", phone.text(R.id.rv_list, 2, R.id.tv_name));
        JsonObject row = store().find("intentions", "name", "宋小雨");
        // Six fields are joined with spaces so that one assertion covers them, in this order:
        // gender, tracking, intention, ownership, course_id, source_id.
        assertEquals("1 2 3 1 1,6 2", Store.s(row, "gender") + " " + Store.s(row, "tracking") + " " + Store.s(row, "intention")
                + " " + Store.s(row, "ownership") + " " + Store.s(row, "course_id") + " " + Store.s(row, "source_id"));

        // Edit reopens the form filled with the stored values. The two chosen courses show by
        // name, joined with a comma.
        phone.clickRow(R.id.rv_list, 2, R.id.iv_more).click(R.id.tv_edit);
        assertEquals("即将成单", phone.text(R.id.tv_follow));
        assertEquals("少儿创意美术,素描进阶", phone.text(R.id.tv_kecheng));
        phone.type(R.id.ev_name, "宋雨桐").click(R.id.tv_follow).click(R.id.tv_3).click(R.id.bt_ok);
        assertEquals("保存成功", Phone.toast());
        assertEquals("宋雨桐", phone.text(R.id.rv_list, 2, R.id.tv_name));
        assertEquals("不再跟踪", phone.text(R.id.rv_list, 2, R.id.tv_state));
        // The record is read back by the id captured before the edit, so this proves the edit
        // changed the same row instead of adding a new one.
        assertEquals("4", Store.s(store().get("intentions", Store.s(row, "id")), "tracking"));
    }

    @Test
    public void detailShowsCluesAndTrialRecords() {
        // On the detail screen the first tab lists follow-up clues (two rows) and the second tab
        // lists trial records (one row).
        Phone phone = artGroup().clickRow(R.id.rv_list, 0, 0);
        phone.current(IntentionStudentInforActivity.class);
        assertEquals("孙一诺", phone.text(R.id.tv_name));
        assertEquals("联系电话：13722220001", phone.text(R.id.tv_mobile));
        assertEquals("招生来源：朋友介绍", phone.text(R.id.tv_source));
        assertEquals(2, phone.rows(R.id.rv_list));
        phone.tab(R.id.layout_tab, 1);
        assertEquals(1, phone.rows(R.id.rv_list));
        assertEquals("待体验", phone.text(R.id.rv_list, 0, R.id.tv_state));
    }

    @Test
    public void bookTrialLessonFromDetail() {
        // The trial-booking form opens from the detail screen's own menu: iv_more, then tv_tryadd.
        Phone phone = artGroup().clickRow(R.id.rv_list, 0, 0).click(R.id.iv_more).click(R.id.tv_tryadd);
        phone.current(TryAddActivity.class);
        phone.click(R.id.bt_ok);
        // The form checks its fields in this order: course, then class, then time.
        assertEquals("请选择课程", Phone.toast());
        // another course drops the class picked for the first
        phone.click(R.id.tv_course).clickRow(R.id.rv_list, 0, 0).click(R.id.tv_class).clickRow(R.id.rv_list, 0, 0);
        phone.click(R.id.tv_course).clickRow(R.id.rv_list, 1, 0).click(R.id.bt_ok);
        assertEquals("请选择班级", Phone.toast());
        phone.click(R.id.tv_course).clickRow(R.id.rv_list, 0, 0).click(R.id.tv_class).clickRow(R.id.rv_list, 0, 0);
        phone.click(R.id.bt_ok);
        assertEquals("请选择时间", Phone.toast());
        phone.click(R.id.tv_time).clickRow(R.id.rv_list, 0, 0);
        // The chosen slot is read back from the field, so the checks below do not depend on which
        // time row 0 offers.
        String time = phone.text(R.id.tv_time);
        phone.click(R.id.bt_ok);
        assertEquals("添加成功", Phone.toast());

        phone.current(IntentionStudentInforActivity.class);
        // The new booking is the second trial stored for person 101, at index 1. Its team_id is 1,
        // from class row 0.
        JsonObject trial = store().where("trials", "person_id", "101").get(1);
        assertEquals("1 " + time, Store.s(trial, "team_id") + " " + Store.s(trial, "appointment"));
        phone.tab(R.id.layout_tab, 1);
        assertEquals(2, phone.rows(R.id.rv_list));
        // The booking shows as the second row of the trial tab, with its time after the 预约时间：
        // prefix.
        assertEquals("预约时间：" + time, phone.text(R.id.rv_list, 1, R.id.tv_appointment_date));
    }

    @Test
    public void trialListCancelsAndMarksExperienced() {
        // tv_shiting on the home screen opens the full trial list, which starts with five rows.
        Phone phone = new Phone().loginAsStaff().click(R.id.tv_shiting);
        phone.current(IntentionTryListActivity.class);
        assertEquals(5, phone.rows(R.id.rv_list));
        phone.clickRow(R.id.rv_list, 1, R.id.tv_cancel);
        assertEquals("取消成功", Phone.toast());
        phone.clickRow(R.id.rv_list, 2, R.id.tv_ok);
        assertEquals("已体验", Phone.toast());
        // After cancelling row 1 and marking row 2 as experienced, trial 2 stores state 3 and
        // trial 3 stores state 2.
        assertEquals("3 2", trialStates());

        phone.back().click(R.id.tv_shiting);
        assertEquals("已取消", phone.text(R.id.rv_list, 1, R.id.tv_state));
        assertEquals("已体验", phone.text(R.id.rv_list, 2, R.id.tv_state));
        // a cancelled or experienced trial takes no more actions
        phone.clickRow(R.id.rv_list, 1, R.id.tv_cancel).clickRow(R.id.rv_list, 2, R.id.tv_ok);
        assertEquals("3 2", trialStates());
    }

    /** The states of trials 2 and 3 (2 experienced, 3 cancelled). */
    private static String trialStates() {
        return Store.s(store().get("trials", "2"), "state") + " " + Store.s(store().get("trials", "3"), "state");
    }

    @Test
    public void menusLeadToEnrolmentAndOwnTrialList() {
        Phone phone = artGroup();
        // The list row's menu hands the student id to the enrolment screen as the "id" extra.
        phone.clickRow(R.id.rv_list, 0, R.id.iv_more).click(R.id.tv_baoming);
        assertEquals("101", phone.current(BaomingActivity.class).getIntent().getStringExtra("id"));
        // The detail screen's tv_right menu offers the same enrolment action with the same id.
        phone.back().clickRow(R.id.rv_list, 0, 0).click(R.id.tv_right).click(R.id.tv_baoming);
        assertEquals("101", phone.current(BaomingActivity.class).getIntent().getStringExtra("id"));
        // The same menu's tv_try opens the trial list filtered to this one student, so it shows a
        // single row.
        phone.back().click(R.id.tv_right).click(R.id.tv_try);
        phone.current(IntentionTryListActivity.class);
        assertEquals(1, phone.rows(R.id.rv_list));
        assertEquals("孙一诺", phone.text(R.id.rv_list, 0, R.id.tv_student_name));
    }

    @Test
    public void groupListPagesByThirtyAndCountsAll() {
        Phone phone = new Phone();
        // Thirty-five rows are added to group 4, the fourth tab, before login so that the first
        // load already sees them. One seeded row brings the count in the title to 36.
        for (int i = 0; i < 35; i++) {
            store().insert("intentions", Backend.obj("name", "学员" + i, "phone", "1370000" + (1000 + i), "group_id", "4",
                    "tracking", "1", "intention", "2", "ownership", "0", "create_time", Backend.unixNow()));
        }
        phone.loginAsStaff().click(R.id.lv_sale).tab(R.id.layout_tab, 3);
        assertEquals("待回访(36)", tabTitle(phone, 3));
        // Only the first page of 30 rows is shown, even though the title counts all 36.
        assertEquals(30, phone.rows(R.id.rv_list));
        SmartRefreshLayout refresh = phone.view(R.id.refreshLayout);
        // autoLoadMore returns true while it starts another page. settle() lets the remaining 6
        // rows arrive, and after the last page it returns false.
        assertTrue(refresh.autoLoadMore());
        phone.settle();
        assertEquals(36, phone.rows(R.id.rv_list));
        assertFalse(refresh.autoLoadMore());
    }

    @Test
    public void expiredTokenSendsToLogin() {
        Phone phone = openList();
        // Clearing every stored token makes the next request fail authorisation. The search then
        // ends on LoginActivity, the last entry in phone.history.
        store().all("tokens").clear();
        phone.type(R.id.et_search, "孙").click(R.id.tv_search);
        assertEquals("LoginActivity", phone.history.get(phone.history.size() - 1));
    }
}
