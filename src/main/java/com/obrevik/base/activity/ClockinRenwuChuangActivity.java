/*
 * Shows one check-in task to a grader: a header with the task text, a done/total count and a grid
 * of the task's pictures and videos, plus a list of student submissions that can be approved one
 * at a time. initData reads the ids from the launching intent. It wires both lists to adapters
 * that keep references to datas and dakas, then calls getInfor and getList, whose callbacks refill
 * those lists in place. Approving a row calls save. On success save posts REFRESH_DAKA_DATA, and
 * onEventMainThread answers it by reloading both the header and the list. The status filter in
 * task is sent as state with both load requests.
 */
package com.obrevik.base.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draggable.library.extension.ImageViewerHelper;
import com.obrevik.base.BaseActivity;
import com.obrevik.base.BaseApplication;
import com.obrevik.base.BaseConfig;
import com.obrevik.base.BaseImageRecycleAdapter;
import com.obrevik.base.EventBusConfig;
import com.obrevik.base.EventBusModel;
import com.obrevik.base.R;
import com.obrevik.base.RecycleUtils;
import com.obrevik.base.adapter.DakaDataChuangAdapter;
import com.obrevik.base.adapter.StudentInforImageAdapter;
import com.obrevik.base.model.BaseModel;
import com.obrevik.base.model.DaKaTask;
import com.obrevik.base.model.DaKaTaskStudent;
import com.obrevik.base.okhttp.OKHttpCallBack;
import com.obrevik.base.okhttp.OKHttpUtils;
import com.obrevik.base.view.Pop2Type;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class ClockinRenwuChuangActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_bar)
    ImageView ivBar;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_daka)
    TextView tvDaka;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rv_list_img)
    RecyclerView rvListImg;

    DakaDataChuangAdapter dakaDataAdapter;
    /**
     * task holds the grading filter sent as state: empty at first, then "1" or "2" once an option
     * is picked in the filter popup.
     */
    String clockin_id, task_id, task = "", title;

    @Override
    protected View getLayoutBar() {
        return ivBar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clockin_renwu;
    }

    /**
     * Filled by getInfor: pictures and videos are the comma-split server strings, or empty arrays
     * when blank, and mediaPaths is pictures followed by videos.
     */
    String[] pictures, videos, mediaPaths;
    /**
     * datas is the list imageAdapter was built with, so it is never reassigned, only cleared and
     * refilled; finalDatas is pointed at that same list after each load.
     */
    ArrayList<String> datas = new ArrayList<>(), finalDatas;
    /**
     * dakaDataAdapter holds this list, so getList refills it in place instead of replacing it.
     */
    ArrayList<DaKaTaskStudent.Infor> dakas = new ArrayList<>();
    StudentInforImageAdapter imageAdapter;

    /**
     * Posted by save() after an approval. The header (text, count, media) and the submission list
     * are reloaded.
     */
    @Override
    public void onEventMainThread(EventBusModel event) {
        switch (event.getType()) {
            case REFRESH_DAKA_DATA:
                getInfor();
                getList();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches onClick to the @OnClick ids through
        // ClockinRenwuChuangActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        clockin_id = getIntent().getStringExtra("clockin_id");
        task_id = getIntent().getStringExtra("task_id");
        title = getIntent().getStringExtra("title");
        // getInfor and save use this field as set here, while getList fetches the user again
        // before each request.
        user = BaseApplication.getInstance().getUser_2();
        tvTitle.setText(title);
        // ok(position) is the adapter's approve action; the id of the submission at that position
        // is passed to save.
        dakaDataAdapter = new DakaDataChuangAdapter(mContext, dakas, title) {
            @Override
            public void ok(int position) {
                save(dakas.get(position).getId());
            }
        };
        RecycleUtils.initVerticalRecyleNoScrll(rvList);
        rvList.setAdapter(dakaDataAdapter);
        imageAdapter = new StudentInforImageAdapter(mContext, datas);
        // Three columns, with its own scrolling turned off like rvList.
        RecycleUtils.initGridRecyleNoScroll(rvListImg, 3);
        rvListImg.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new BaseImageRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Grid indexes follow mediaPaths order, so an index below pictures.length is a
                // picture and the viewer opens all pictures starting there; higher indexes are
                // videos. Example: pictures [a.jpg, b.jpg] and videos [c.mp4] give datas [a.jpg,
                // b.jpg, c.mp4], so tapping index 2 takes the else branch with c.mp4.
                if (pictures != null && position < pictures.length) {
                    List<String> list1 = new ArrayList<>();
                    list1 = Arrays.asList(pictures);
                    ArrayList<String> mImg = new ArrayList<>(list1);
                    ImageViewerHelper.INSTANCE.showImages(mContext, list1, position, true);
                } else {
                    if (finalDatas.get(position).endsWith("MOV")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        Uri uri = Uri.parse(finalDatas.get(position));
                        intent.setDataAndType(uri, "video/*");
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, EmWebActivity.class);
                        intent.putExtra("path", finalDatas.get(position));
                        intent.putExtra("name", "视频播放");
                        mContext.startActivity(intent);
                    }
                }
            }
        });
        // Both requests are enqueued together and finish independently; neither waits for the
        // other.
        getInfor();
        getList();
    }

    @OnClick({R.id.iv_left, R.id.tv_right, R.id.tv_edit, R.id.tv_daka, R.id.tv_search, R.id.tv_select})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_edit:
                // The editor receives the text currently shown in tvContent, which is only as
                // fresh as the last successful getInfor.
                Intent intent = new Intent(mContext, EditTaskChuangActivity.class);
                intent.putExtra("clockin_id", clockin_id);
                intent.putExtra("task_id", task_id);
                intent.putExtra("content", tvContent.getText().toString());
                startActivity(intent);
                break;
            case R.id.tv_select:
                // Either option stores its code in task, shows its label and reloads only the
                // submission list; the header keeps the values from its last load.
                Pop2Type pop2 = new Pop2Type(mContext) {
                    @Override
                    public void ok1(String androidVersion) {
                        task = "1";
                        tvSelect.setText(androidVersion);
                        getList();
                    }

                    @Override
                    public void ok2(String iosVersion) {
                        task = "2";
                        tvSelect.setText(iosVersion);
                        getList();
                    }
                };
                pop2.setData("未批改", "已批改 ");
                pop2.show();
                break;
        }
    }

    void getInfor() {
        // Without a user, no request is sent and no loading indicator is shown.
        if (user == null) return;
        String token = user.getToken();
        showLoading();
        OKHttpUtils.newBuilder().url(BaseConfig.DAKA_GUAN_GET).post().
                addParam("token", token).
                addParam("clockin_id", clockin_id).
                addParam("task_id", task_id).
                addParam("state", task).
                logParams().build().enqueue(new OKHttpCallBack<BaseModel<DaKaTask>>() {
            @Override
            public void onSuccess(BaseModel<DaKaTask> model) {
                hideLoading();
                if (model.isSuccess()) {
                    tvContent.setText(model.getData().getList().getContent());
                    // Reads as task_count/partcount, both taken from the same response item.
                    tvDaka.setText("已打卡" + model.getData().getList().getTask_count() + "/" + model.getData().getList().getPartcount() + "人");
                    // When isNull holds, an empty array is used, because splitting an empty string
                    // would otherwise give one empty entry.
                    if (isNull(model.getData().getList().getPicture())) {
                        pictures = new String[]{};
                    } else {
                        pictures = model.getData().getList().getPicture().split(",");
                    }
                    if (isNull(model.getData().getList().getVideo())) {
                        videos = new String[]{};
                    } else {
                        videos = model.getData().getList().getVideo().split(",");
                    }
                    // Pictures are copied first and videos after them, which is the index rule the
                    // grid click handler depends on.
                    mediaPaths = new String[pictures.length + videos.length];
                    // 使用System.arraycopy()方法将两个数组合并
                    System.arraycopy(pictures, 0, mediaPaths, 0, pictures.length);
                    System.arraycopy(videos, 0, mediaPaths, pictures.length, videos.length);
                    List<String> list = Arrays.asList(mediaPaths);
                    ArrayList<String> strList = new ArrayList<>(list);
                    // Refilled in place so imageAdapter, which holds this list, shows the new
                    // items on notifyDataSetChanged.
                    datas.clear();
                    datas.addAll(strList);
                    finalDatas = datas;
                    imageAdapter.notifyDataSetChanged();
                } else if (model.getMsg().contains("登录令牌")) {
                    showToast("请登录");
                } else {
                    showToast(model.getMsg());
                }
            }


            @Override
            public void onError(int statusCode) {
                hideLoading();
                // A non-success HTTP status is only shown and logged; the header keeps its
                // previous values.
                showToast("onError:" + statusCode);
                log_e("onError:" + statusCode);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideLoading();
                // A network failure hides the loading indicator and leaves the current data
                // unchanged.
                showError("网络连接失败");
                log_e("onFailure:" + e.toString());
            }
        });
    }

    void getList() {
        // Re-read on every call, unlike getInfor and save, which rely on the field set in
        // initData.
        user = BaseApplication.getInstance().getUser_2();
        if (user == null) return;
        String token = user.getToken();
        showLoading();
        // The name parameter is always sent empty, and state carries the current filter.
        OKHttpUtils.newBuilder().url(BaseConfig.DAKA_GUAN_GET_LIST).post().
                addParam("token", token).
                addParam("clockin_id", clockin_id).
                addParam("task_id", task_id).
                addParam("name", "").
                addParam("state", task).
                logParams().build().enqueue(new OKHttpCallBack<BaseModel<DaKaTaskStudent>>() {
            @Override
            public void onSuccess(BaseModel<DaKaTaskStudent> model) {
                hideLoading();
                if (model.isSuccess()) {
                    // Replaces the whole submission list with the response; an empty response
                    // empties the list.
                    dakas.clear();
                    dakas.addAll(model.getData().getList());
                    dakaDataAdapter.notifyDataSetChanged();
                } else if (model.getMsg().contains("登录令牌")) {
                    showToast("请登录");
                } else {
                    showToast(model.getMsg());
                }
            }


            @Override
            public void onError(int statusCode) {
                hideLoading();
                showToast("onError:" + statusCode);
                log_e("onError:" + statusCode);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                hideLoading();
                showError("网络连接失败");
                log_e("onFailure:" + e.toString());
            }
        });
    }

    /**
     * Approves one submission by its id within the current clockin_id and task_id.
     */
    void save(String id) {
        if (user == null) return;
        String token = user.getToken();
        showLoading();
        OKHttpUtils.newBuilder().url(BaseConfig.DAKA_CHUANG_SHENPI).post().
                addParam("token", token).
                addParam("id", id).
                addParam("task_id", task_id).
                addParam("clockin_id", clockin_id).
                logParams().build().enqueue(new OKHttpCallBack<BaseModel>() {
            @Override
            public void onSuccess(BaseModel model) {
                hideLoading();
                if (model.isSuccess()) {
                    showToast("批改成功");
                    // REFRESH_DAKA is not handled in this class; REFRESH_DAKA_DATA comes back to
                    // onEventMainThread here and reloads both the header and the list.
                    EventBus.getDefault().post(new EventBusModel(EventBusConfig.REFRESH_DAKA));
                    EventBus.getDefault().post(new EventBusModel(EventBusConfig.REFRESH_DAKA_DATA));
                } else if (model.getMsg().contains("登录令牌")) {
                    showToast("请登录");
                } else {
                    showToast(model.getMsg());
                }
            }


            @Override
            public void onError(int statusCode) {
                hideLoading();
                showToast("onError:" + statusCode);
                log_e("onError:" + statusCode);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Same handling as the loaders: the indicator is hidden and the list is not
                // reloaded.
                hideLoading();
                showError("网络连接失败");
                log_e("onFailure:" + e.toString());
            }
        });
    }
}
