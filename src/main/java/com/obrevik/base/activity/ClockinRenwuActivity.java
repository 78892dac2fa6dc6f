/*
 * Shows one clock-in task for a given id and date: the task text, a clocked-in head count, a grid
 * of picture and video links, and a list of submitted entries that can be approved. initData reads
 * the id and time extras, wires both adapters and calls getInfor. getInfor posts the token, id,
 * time and state filter, then refills the shared datas and dakas lists in place before notifying
 * their adapters. Approving an entry calls save, whose success posts REFRESH_DAKA_DATA, and
 * onEventMainThread reloads through getInfor when that event arrives. The filter popup sets task
 * to "1" or "2" and reloads the same way.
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
import com.obrevik.base.adapter.DakaDataAdapter;
import com.obrevik.base.adapter.StudentInforImageAdapter;
import com.obrevik.base.model.BaseModel;
import com.obrevik.base.model.DaKaRenwu;
import com.obrevik.base.okhttp.OKHttpCallBack;
import com.obrevik.base.okhttp.OKHttpUtils;
import com.obrevik.base.view.Pop2Type;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class ClockinRenwuActivity extends BaseActivity {
    /**
     * Backed by datas, which getInfor refills in place so the adapter keeps seeing the same list
     * instance.
     */
    StudentInforImageAdapter imageAdapter;

    /**
     * Backed by dakas; its ok callback gives a row index that is mapped back to that entry's id
     * for approval.
     */
    DakaDataAdapter dakaDataAdapter;

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_bar)
    ImageView ivBar;

    @Override
    protected View getLayoutBar() {
        return ivBar;
    }

    /**
     * Only REFRESH_DAKA_DATA is acted on; it reloads the whole page, which is how an approval made
     * by save shows up in the list.
     */
    @Override
    public void onEventMainThread(EventBusModel userAction) {
        switch (userAction.getType()) {
            case REFRESH_DAKA_DATA:
                getInfor();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clockin_renwu;
    }

    @OnClick({R.id.iv_left, R.id.tv_right, R.id.tv_edit, R.id.tv_daka, R.id.tv_search, R.id.tv_select})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_edit:
                // Hands the editor the current task text plus the picture and video arrays stored
                // by the last successful getInfor.
                Intent intent = new Intent(mContext, EditTaskActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("time", time);
                intent.putExtra("content", tvContent.getText().toString());
                intent.putExtra("img", picturePaths);
                intent.putExtra("video", videoPaths);
                startActivity(intent);
                break;
            case R.id.tv_select:
                // ok1 sets task to "1" and ok2 sets it to "2"; each shows the chosen text in
                // tvSelect and reloads so the request carries the new state.
                Pop2Type pop2Type = new Pop2Type(mContext) {
                    @Override
                    public void ok1(String text) {
                        ClockinRenwuActivity.this.task = "1";
                        ClockinRenwuActivity.this.tvSelect.setText(text);
                        ClockinRenwuActivity.this.getInfor();
                    }

                    @Override
                    public void ok2(String text) {
                        ClockinRenwuActivity.this.task = "2";
                        ClockinRenwuActivity.this.tvSelect.setText(text);
                        ClockinRenwuActivity.this.getInfor();
                    }
                };
                // The two labels offered are "not approved" and "approved".
                pop2Type.setData("未审批", "已审批");
                pop2Type.show();
                break;
        }
    }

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

    /**
     * State filter sent by getInfor; empty on the first load, then "1" or "2" once a popup choice
     * is made.
     */
    String task = "";

    @BindView(R.id.rv_list_img)
    RecyclerView rvListImg;

    /**
     * Picture URLs followed by video URLs for the image grid; cleared and refilled on each
     * successful load rather than replaced.
     */
    ArrayList<String> datas = new ArrayList<>();
    /**
     * Set to the same list as datas after a load; the grid click handler reads URLs from it by
     * position.
     */
    ArrayList<String> finalDatas;

    /**
     * Comma-split URL arrays from the last response, with an absent value stored as an empty
     * array; the picture count marks where videos begin in mediaPaths.
     */
    String[] picturePaths;
    String[] videoPaths;
    String[] mediaPaths;

    /**
     * Entries shown by dakaDataAdapter, refilled in place on each load.
     */
    ArrayList<DaKaRenwu.Infor> dakas = new ArrayList<>();

    String id;
    String time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and routes the @OnClick ids to onClick.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // time is used as the screen title, passed to the entry adapter and sent with every load
        // request.
        id = getIntent().getStringExtra("id");
        time = getIntent().getStringExtra("time");
        // getInfor and save return without sending anything while this is null.
        user = BaseApplication.getInstance().getUser_2();
        tvTitle.setText(time);
        dakaDataAdapter = new DakaDataAdapter(mContext, dakas, time) {
            @Override
            public void ok(int i) {
                // The adapter reports a row index; save is given the id of the entry at that index
                // in dakas.
                ClockinRenwuActivity.this.save(ClockinRenwuActivity.this.dakas.get(i).getId());
            }
        };
        RecycleUtils.initVerticalRecyleNoScrll(rvList);
        rvList.setAdapter(dakaDataAdapter);
        imageAdapter = new StudentInforImageAdapter(mContext, datas);
        RecycleUtils.initGridRecyleNoScroll(rvListImg, 3);
        rvListImg.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new BaseImageRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Positions below picturePaths.length are pictures, because mediaPaths puts all
                // pictures first. With 2 pictures and 1 video, positions 0 and 1 open the image
                // viewer and position 2 takes the video branch.
                if (picturePaths == null || position >= picturePaths.length) {
                    if (finalDatas.get(position).endsWith("MOV")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        Uri data = Uri.parse(finalDatas.get(position));
                        intent.setDataAndType(data, "video/*");
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, EmWebActivity.class);
                        intent.putExtra("path", finalDatas.get(position));
                        intent.putExtra("name", "视频播放");
                        mContext.startActivity(intent);
                    }
                } else {
                    ArrayList<String> list = new ArrayList<>();
                    // Only the pictures go to the viewer, and the check above keeps position a
                    // valid index into them.
                    List<String> picList = Arrays.asList(picturePaths);
                    list = new ArrayList<>(picList);
                    ImageViewerHelper.INSTANCE.showImages(mContext, picList, position, true);
                }
            }
        });
        // Initial load; later loads come from the filter popup and from refresh events.
        getInfor();
    }

    void getInfor() {
        if (user == null) {
            return;
        }
        String token = user.getToken();
        // Every callback path below hides the loading state first, so it cannot stay on screen
        // after a response or failure.
        showLoading();
        OKHttpUtils.newBuilder().
                url(BaseConfig.DAKA_DAY_GET).
                post().
                addParam("token", token).
                addParam("id", id).
                addParam("time", time).
                addParam("state", task).
                logParams().
                build().
                enqueue(new OKHttpCallBack<BaseModel<DaKaRenwu<DaKaRenwu.Infor>>>() {
                    @Override
                    public void onSuccess(BaseModel<DaKaRenwu<DaKaRenwu.Infor>> response) {
                        hideLoading();
                        if (response.isSuccess()) {
                            tvContent.setText(response.getData().getTask());
                            String s = response.getData().getPart();
                            // part is inserted as returned into the "N people clocked in" text.
                            tvDaka.setText("已打卡" + s + "人");
                            // An absent picture value becomes an empty array so the length
                            // arithmetic below still works; otherwise each comma-separated piece
                            // becomes one URL.
                            if (isNull(response.getData().getPicture())) {
                                picturePaths = new String[0];
                            } else {
                                picturePaths = response.getData().getPicture().split(",");
                            }
                            if (isNull(response.getData().getVideo())) {
                                videoPaths = new String[0];
                            } else {
                                videoPaths = response.getData().getVideo().split(",");
                            }
                            // Pictures first, then videos: 2 pictures and 3 videos give 5 slots,
                            // pictures at 0-1 and videos at 2-4, which matches the index rule in
                            // the grid click handler.
                            mediaPaths = new String[picturePaths.length + videoPaths.length];
                            System.arraycopy(picturePaths, 0, mediaPaths, 0, picturePaths.length);
                            System.arraycopy(videoPaths, 0, mediaPaths, picturePaths.length, videoPaths.length);
                            List<String> imgList = Arrays.asList(mediaPaths);
                            ArrayList<String> datas_n = new ArrayList<>(imgList);
                            // Refilled in place because imageAdapter holds this list instance;
                            // assigning a new list would leave the adapter showing the old items.
                            datas.clear();
                            datas.addAll(datas_n);
                            finalDatas = datas;
                            imageAdapter.notifyDataSetChanged();
                            dakas.clear();
                            dakas.addAll(response.getData().getList());
                            dakaDataAdapter.notifyDataSetChanged();
                        } else {
                            // A server message mentioning the login token becomes a "please log
                            // in" toast; any other message is shown as returned.
                            if (response.getMsg().contains("登录令牌")) {
                                showToast("请登录");
                            } else {
                                showToast(response.getMsg());
                            }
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
     * Approves one entry by its own id, pid, not by this screen's task id.
     */
    void save(String pid) {
        if (user == null) {
            return;
        }
        String token = user.getToken();
        showLoading();
        OKHttpUtils.newBuilder().
                url(BaseConfig.DAKA_RILI_SHENPI).
                post().
                addParam("token", token).
                addParam("id", pid).
                logParams().
                build().
                enqueue(new OKHttpCallBack<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel response) {
                        hideLoading();
                        if (response.isSuccess()) {
                            showToast("审批成功");
                            // Posts REFRESH_DAKA for other listeners and REFRESH_DAKA_DATA, which
                            // this class's onEventMainThread handles by reloading; the list is not
                            // refreshed by a direct call here.
                            EventBus.getDefault().post(new EventBusModel(EventBusConfig.REFRESH_DAKA));
                            EventBus.getDefault().post(new EventBusModel(EventBusConfig.REFRESH_DAKA_DATA));
                        } else {
                            if (response.getMsg().contains("登录令牌")) {
                                showToast("请登录");
                            } else {
                                showToast(response.getMsg());
                            }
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
}
