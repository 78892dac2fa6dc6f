/*
 * Lets the user pick a course, then a class within that course, then a time for that class, and
 * posts the class, the time and the intent's "id" extra to the trial-add endpoint. Each pick
 * happens in a PopSelectType popup. Its ok callback stores the chosen id or value in a field and
 * shows the label in a TextView. Picking an earlier step clears the later ones, so stale choices
 * are dropped. The confirm button checks the three fields in flow order and then calls clientSave.
 * On success, clientSave posts a refresh event on the default EventBus and closes the screen half
 * a second later.
 */
package com.obrevik.base.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrevik.base.BaseActivity;
import com.obrevik.base.BaseConfig;
import com.obrevik.base.EventBusConfig;
import com.obrevik.base.EventBusModel;
import com.obrevik.base.R;
import com.obrevik.base.model.BaseModel;
import com.obrevik.base.model.ID;
import com.obrevik.base.okhttp.OKHttpCallBack;
import com.obrevik.base.okhttp.OKHttpUtils;
import com.obrevik.base.view.PopSelectType;
import com.hjq.toast.ToastUtils;

import java.io.IOException;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加试听
 */

public class TryAddActivity extends BaseActivity {

    @BindView(R.id.iv_bar)
    ImageView ivBar;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.tv_course)
    TextView tvCourse;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.bt_ok)
    Button btOk;

    /**
     * Comes from the launching intent's "id" extra and is sent as the "id" parameter.
     * getStringExtra gives null when the extra is absent.
     */
    String id;
    /**
     * Filled by the three popups; null means not chosen yet. Each is reset to null when an earlier
     * choice changes, and all three must be set before the confirm button submits.
     */
    String course_id,team_id,time;

    @Override
    protected View getLayoutBar() {
        return ivBar;
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");

        tvTitle.setText("添加试听");
        // The right bar text is blanked. Its click still reaches onClick but falls through to the
        // default branch.
        tvRight.setText("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields and the @OnClick handler stay unset until this binding runs.
        ButterKnife.bind(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_try_add;
    }

    @OnClick({R.id.bt_ok,R.id.iv_left, R.id.tv_right,R.id.tv_course,R.id.tv_class,R.id.tv_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.bt_ok:
                // The checks follow the selection order, so the toast names the earliest missing
                // step.
                if (isNull(course_id)) {
                    ToastUtils.show("请选择课程");
                    return;
                }
                if (isNull(team_id)) {
                    ToastUtils.show("请选择班级");
                    return;
                }
                if (isNull(time)) {
                    ToastUtils.show("请选择时间");
                    return;
                }

                clientSave();
                break;
            case R.id.tv_course://课程
                PopSelectType popCourse = new PopSelectType(mContext) {
                    @Override
                    public void ok(String _team_id, String value) {
                        // The popup's first argument is stored as the course id. A new course
                        // clears the class and the time, because both were chosen under the old
                        // course.
                        course_id = _team_id;
                        tvCourse.setText(value);
                        team_id = null;
                        tvClass.setText("");
                        time = null;
                        tvTime.setText("");
                    }
                };
                popCourse.setAdapter(14);
                popCourse.show();

                break;
            case R.id.tv_class://班级

                // The class popup is given the course id through setId, so it is not opened until
                // a course exists.
                if (isNull(course_id)) {
                    ToastUtils.show("请选择课程");
                    return;
                }

                PopSelectType popClass = new PopSelectType(mContext) {
                    @Override
                    public void ok(String _team_id, String value) {
                        team_id = _team_id;
                        tvClass.setText(value);
                        // A new class invalidates any time picked for the previous class.
                        time = null;
                        tvTime.setText("");
                    }
                };
                popClass.setId(course_id);
                popClass.setAdapter(15);
                popClass.show();

                break;
            case R.id.tv_time://时间
                if (isNull(team_id)) {
                    ToastUtils.show("请选择班级");
                    return;
                }

                PopSelectType popTime = new PopSelectType(mContext) {
                    @Override
                    public void ok(String selectCampusid, String value) {
                        // Only the display value is kept. The popup's id argument is ignored, and
                        // this same string is later sent as "appointment".
                        time = value;
                        tvTime.setText(value);
                    }
                };
                popTime.setId(team_id);
                popTime.setAdapter(16);
                popTime.show();

                break;
            default:
                break;
        }
    }

    /**
     * Sends token, id, team_id and the time as "appointment". course_id is not sent; it only
     * scopes the class popup.
     */
    void clientSave() {
        // Each of the three callbacks calls hideLoading, so the indicator is cleared on success,
        // server error and network failure alike.
        showLoading();
        OKHttpUtils.newBuilder().url(BaseConfig.TRY_ADD).post()
                .addParam("token", user.getToken())
                .addParam("id", id)
                .addParam("team_id", team_id)
                .addParam("appointment", time)
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel<ID>>() {
                    @Override
                    public void onSuccess(BaseModel<ID> model) {
                        hideLoading();
                        if (model.isSuccess()) {
                            showToast("添加成功");
                            // Notifies EventBus subscribers that handle REFRESH_TRY before this
                            // screen closes.
                            EventBus.getDefault().post(new EventBusModel(EventBusConfig.REFRESH_TRY));
                            // The screen closes 500 ms after success rather than at once.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            },500);
                        } else {
                            // On a rejected request the server's message is shown and the screen
                            // stays open with its selections intact, so the user can resubmit.
                            showToast(model.getMsg());
                        }
                    }

                    @Override
                    public void onError(int i) {
                        hideLoading();
                        // The raw integer code from the callback is shown and logged as is.
                        showToast("onError:" + i);
                        log_e("onError:" + i);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        hideLoading();
                        // onFailure carries an IOException from the transport, so a generic
                        // connection message is shown instead.
                        showError("网络连接失败");
                        log_e("onFailure:" + e.toString());
                    }
                });
    }
}
