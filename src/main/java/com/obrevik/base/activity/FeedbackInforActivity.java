/*
 * Shows one feedback record, picked by the "id" intent extra, and lets the user reply to it or
 * delete it. initData fetches the record through getInfor. setData then fills the header views, a
 * three-column media grid and a reply list from the response. Replies are added and deleted, and
 * the record is deleted, through POST requests that carry the user's token. A successful reply
 * change reloads through getInfor, while deleting the record posts a refresh event and closes the
 * screen. The replys and datas lists are handed to their adapters once, so they are refilled in
 * place and each refill is followed by notifyDataSetChanged.
 */
package com.obrevik.base.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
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
import com.obrevik.base.BaseRecycleAdapter;
import com.obrevik.base.EventBusConfig;
import com.obrevik.base.EventBusModel;
import com.obrevik.base.R;
import com.obrevik.base.RecycleUtils;
import com.obrevik.base.adapter.HuDongBlogReplyAdapter;
import com.obrevik.base.adapter.StudentInforImageAdapter;
import com.obrevik.base.model.BaseModel;
import com.obrevik.base.model.GouTong;
import com.obrevik.base.okhttp.OKHttpCallBack;
import com.obrevik.base.okhttp.OKHttpUtils;
import com.obrevik.base.utils.RefreshData;
import com.obrevik.base.view.PopInput;
import com.obrevik.base.view.RoundedImageView;
import com.hjq.toast.ToastUtils;
import com.mylhyl.circledialog.CircleDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class FeedbackInforActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_bar)
    ImageView ivBar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.iv_avatar)
    RoundedImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_topic)
    TextView tvTopic;
    @BindView(R.id.tv_course)
    TextView tvCourse;
    @BindView(R.id.tv_student)
    TextView tvStudent;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_good_list)
    TextView tvGoodList;
    @BindView(R.id.iv_good)
    ImageView ivGood;
    @BindView(R.id.iv_reply)
    ImageView ivReply;
    @BindView(R.id.rv_reply)
    RecyclerView rvReply;
    @BindView(R.id.iv_remove)
    ImageView ivRemove;
    @BindView(R.id.tv_team)
    TextView tvTeam;
    @BindView(R.id.tv_file)
    TextView tvFile;

    /**
     * Record id read from the intent. It is sent as "id" when fetching, as "interact_id" when
     * adding a reply, and as the id that the remove button deletes.
     */
    String id;
    HuDongBlogReplyAdapter replyAdapter;
    /**
     * Record from the last successful fetch; it stays null until getInfor succeeds and is replaced
     * on each reload.
     */
    GouTong.Student infor;
    /**
     * Backing list shared with replyAdapter; setData clears and refills it rather than replacing
     * it, so the adapter keeps seeing the current replies.
     */
    ArrayList<GouTong.Student.Reply> replys = new ArrayList<>();
    /**
     * Backing list shared with imageAdapter, holding picture paths first and video paths after
     * them.
     */
    ArrayList<String> datas = new ArrayList<>();
    /**
     * After setData this refers to the same list object as datas; the grid click handler reads
     * non-picture positions from it.
     */
    ArrayList<String> finalDatas;

    /**
     * Its length marks where pictures end and videos begin in datas, which is how a grid click
     * decides between the image viewer and video playback.
     */
    String[] picturePaths;
    String[] videoPaths;
    String[] mediaPaths;

    StudentInforImageAdapter imageAdapter;

    /**
     * Started in initData and stopped in onDestroy and after a successful record deletion; the
     * null checks elsewhere rely on onDestroy clearing it.
     */
    RefreshData refreshData;

    /**
     * Stops the refresher and drops the reference, so the null check in deleteBlog's success path
     * skips it once the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (refreshData != null) {
            refreshData.setStart(false);
            refreshData = null;
        }
    }

    /**
     * Only REFRESH_DATA is handled, and it reloads the record without calling showLoading first;
     * other event types are ignored.
     */
    @Override
    public void onEventMainThread(EventBusModel eventBusModel) {
        switch (eventBusModel.getType()) {
            case REFRESH_DATA:
                getInfor();
                break;
        }
    }

    @Override
    protected View getLayoutBar() {
        return ivBar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hd_feedback_infor;
    }

    /**
     * user and id are assigned before getInfor runs because getInfor reads both; if there is no
     * user, getInfor returns at once and no request is sent.
     */
    @Override
    protected void initData() {
        user = BaseApplication.getInstance().getUser_2();
        id = getIntent().getStringExtra("id");
        tvTitle.setText("学员反馈详情");

        showLoading();
        getInfor();

        refreshData = new RefreshData();
        refreshData.start();

        // Deleting a reply goes through a confirmation dialog: only the positive button calls
        // deleteReply, and the negative button's listener does nothing.
        replyAdapter = new HuDongBlogReplyAdapter(mContext, replys) {
            @Override
            public void delete(String replyId) {
                new CircleDialog.Builder()
                        .setText("确定要删除?")
                        .setPositive("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                FeedbackInforActivity.this.deleteReply(replyId);
                            }
                        })
                        .setNegative("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        })
                        .show(FeedbackInforActivity.this.getSupportFragmentManager());
            }
        };
        RecycleUtils.initVerticalRecyleNoScrll(rvReply);
        rvReply.setAdapter(replyAdapter);

        // Tapping a reply opens an input popup whose text is posted with that reply's id as the
        // parent, so the answer is nested under it; top-level replies use "0" instead (see
        // iv_reply).
        replyAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                final String pid = replys.get(position).getId();
                PopInput input = new PopInput(mContext) {
                    @Override
                    public void ok(String txt) {
                        // Blank input shows a prompt and returns without sending any request.
                        if (BaseActivity.isNull(txt)) {
                            ToastUtils.show("请输入内容");
                            return;
                        }
                        addReply(pid, txt);
                    }
                };
                input.setInputType(InputType.TYPE_CLASS_TEXT);
                input.show();
            }
        });

        imageAdapter = new StudentInforImageAdapter(mContext, datas);
        RecycleUtils.initGridRecyleNoScroll(rvList, 3);
        rvList.setAdapter(imageAdapter);
        // Grid positions below picturePaths.length are pictures; the rest are videos. Example:
        // pictures "a,b" and video "v" give datas [a, b, v]. Tapping position 1 opens the viewer
        // on all pictures starting at b, and tapping position 2 plays v.
        imageAdapter.setOnItemClickListener(new BaseImageRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                if (picturePaths != null && position < picturePaths.length) {
                    ArrayList<Long> list = new ArrayList<>();
                    List<String> strings = java.util.Arrays.asList(picturePaths);
                    ArrayList<String> paths = new ArrayList<>(strings);
                    ImageViewerHelper.INSTANCE.showImages(mContext, strings, position, true);
                } else {
                    String path = finalDatas.get(position);
                    // The suffix test is case-sensitive, so only paths ending in upper-case "MOV"
                    // go to an external video app through ACTION_VIEW; all other videos open in
                    // EmWebActivity with the path and a title.
                    if (path.endsWith("MOV")) {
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

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * One handler serves all bound clickable views and dispatches on the view id. The remove
     * button confirms before deleting, the reply button posts a top-level reply, the like button
     * only shows a toast, and the file row opens the record's file.
     */
    @OnClick({R.id.iv_left, R.id.iv_remove, R.id.iv_reply, R.id.iv_good, R.id.tv_right, R.id.tv_file})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_remove:
                new CircleDialog.Builder()
                        .setText("确定要删除?")
                        .setPositive("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                deleteBlog(id);
                            }
                        })
                        .setNegative("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        })
                        .show(getSupportFragmentManager());
                break;
            case R.id.iv_reply:
                PopInput input = new PopInput(mContext) {
                    @Override
                    public void ok(String txt) {
                        if (BaseActivity.isNull(txt)) {
                            ToastUtils.show("请输入内容");
                            return;
                        }
                        // "0" as pid marks a reply to the record itself rather than to another
                        // reply.
                        addReply("0", txt);
                    }
                };
                input.setInputType(InputType.TYPE_CLASS_TEXT);
                input.show();
                break;
            case R.id.iv_good:
                ToastUtils.show("赞");
                break;
            case R.id.tv_file:
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                // The file value is used as a URI and handed to whichever app handles a VIEW
                // intent for it.
                Uri uri = Uri.parse(infor.getFile());
                intent.setData(uri);
                mContext.startActivity(intent);
                break;
        }
    }


    /**
     * Fetches the record and, on success, stores it in infor and calls setData. Each callback
     * hides the loading indicator first. A server message containing the login-token phrase is
     * replaced by a login prompt, and any other failure message is shown as returned.
     */
    void getInfor() {
        if (user == null) {
            return;
        }
        String token = user.getToken();

        OKHttpUtils.newBuilder()
                .url(BaseConfig.FEEDBACK_INFOR)
                .post()
                .addParam("token", token)
                .addParam("id", id)
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel<GouTong>>() {
                    @Override
                    public void onSuccess(BaseModel<GouTong> model) {
                        hideLoading();
                        if (model.isSuccess()) {
                            // The response's getList() holds the single record shown here, not a
                            // list of records.
                            infor = model.getData().getList();
                            setData();
                        } else {
                            if (model.getMsg().contains("登录令牌")) {
                                showToast("请登录");
                            } else {
                                showToast(model.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(int code) {
                        hideLoading();
                        showToast("onError:" + code);
                        log_e("onError:" + code);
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
     * Needs infor to be non-null. The file row is hidden when the record has no file, while the
     * team row always shows its label and adds the name only when one is present.
     */
    void setData() {
        ImageLoader.getInstance().displayImage(infor.getTeacher_image(), ivAvatar, BaseApplication.getInstance().getOptions(R.mipmap.avatar_default));
        ivAvatar.setCornerRadius(100.0F);
        tvName.setText(infor.getTeacher_name());
        tvDate.setText(infor.getCreate_time());
        tvTopic.setText(infor.getTitle());
        tvCourse.setText("课程：" + infor.getCourse_name());
        tvStudent.setText("学员：" + infor.getStudent_name());
        tvContent.setText("内容：" + infor.getContent());
        if (isNull(infor.getFile())) {
            tvFile.setVisibility(View.GONE);
        } else {
            tvFile.setVisibility(View.VISIBLE);
            tvFile.setText("文件：" + infor.getFile());
        }
        if (isNull(infor.getTeam_name())) {
            tvTeam.setText("班级：");
        } else {
            tvTeam.setText("班级：" + infor.getTeam_name());
        }

        // A missing value becomes an empty array, so the concatenation below needs no null checks
        // and adds no entries for it.
        if (isNull(infor.getPicture())) {
            picturePaths = new String[0];
        } else {
            picturePaths = infor.getPicture().split(",");
        }

        if (isNull(infor.getVideo())) {
            videoPaths = new String[0];
        } else {
            videoPaths = infor.getVideo().split(",");
        }
        // Pictures are copied first, then videos at offset picturePaths.length. Example: 2
        // pictures and 3 videos give length 5, with the videos at indexes 2 to 4.
        mediaPaths = new String[picturePaths.length + videoPaths.length];
        System.arraycopy(picturePaths, 0, mediaPaths, 0, picturePaths.length);
        System.arraycopy(videoPaths, 0, mediaPaths, picturePaths.length, videoPaths.length);

        List<String> strings = Arrays.asList(mediaPaths);
        ArrayList<String> objects = new ArrayList<>(strings);
        // Refilled in place because imageAdapter holds this same list object.
        datas.clear();
        datas.addAll(objects);

        finalDatas = datas;

        imageAdapter.notifyDataSetChanged();

        // The reply list is replaced by the server's current replies on each load, so deleted
        // replies disappear and new ones appear after a reload.
        replys.clear();
        replys.addAll(infor.getPlcont());
        replyAdapter.notifyDataSetChanged();

    }

    /**
     * realId is the parent reply id, or "0" for a top-level reply. The record id goes in
     * "interact_id" and the "type" field is always "5". On success the record is reloaded so the
     * new reply shows up.
     */
    void addReply(String realId, String txt) {
        if (user == null) {
            return;
        }
        String token = user.getToken();

        showLoading();
        OKHttpUtils.newBuilder()
                .url(BaseConfig.REPLY_ADD)
                .post()
                .addParam("token", token)
                .addParam("interact_id", id)
                .addParam("type", "5")
                .addParam("content", txt)
                .addParam("pid", realId)
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel model) {
                        hideLoading();
                        if (model.isSuccess()) {
                            showToast("评论成功");
                            // The loading indicator is shown again because the reload hides it in
                            // its own callbacks.
                            showLoading();
                            getInfor();
                        } else {
                            if (model.getMsg().contains("登录令牌")) {
                                showToast("请登录");
                            } else {
                                showToast(model.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(int code) {
                        hideLoading();
                        showToast("onError:" + code);
                        log_e("onError:" + code);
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
     * On success it posts REFRESH_FEEDBACK so any subscriber can reload its data, stops the
     * refresher, and closes the screen 200 ms later. The new Handler binds to the looper of the
     * thread running this callback.
     */
    void deleteBlog(String blogid) {
        if (user == null) {
            return;
        }
        String token = user.getToken();

        showLoading();
        OKHttpUtils.newBuilder()
                .url(BaseConfig.BLOG_DELETE)
                .post()
                .addParam("token", token)
                .addParam("id", blogid)
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel model) {
                        hideLoading();
                        if (model.isSuccess()) {
                            showToast("删除成功");
                            EventBus.getDefault().post(new EventBusModel(EventBusConfig.REFRESH_FEEDBACK));
                            if (refreshData != null) {
                                refreshData.setStart(false);
                            }
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 200);
                        } else {
                            if (model.getMsg().contains("登录令牌")) {
                                showToast("请登录");
                            } else {
                                showToast(model.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(int code) {
                        hideLoading();
                        showToast("onError:" + code);
                        log_e("onError:" + code);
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
     * Unlike addReply, success shows no toast and goes straight to a reload, so the deleted reply
     * simply drops out of the list.
     */
    void deleteReply(String replyId) {
        if (user == null) {
            return;
        }
        String token = user.getToken();

        showLoading();
        OKHttpUtils.newBuilder()
                .url(BaseConfig.REPLY_DELETE)
                .post()
                .addParam("token", token)
                .addParam("id", replyId)
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel model) {
                        hideLoading();
                        if (model.isSuccess()) {
                            showLoading();
                            getInfor();
                        } else {
                            if (model.getMsg().contains("登录令牌")) {
                                showToast("请登录");
                            } else {
                                showToast(model.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(int code) {
                        hideLoading();
                        showToast("onError:" + code);
                        log_e("onError:" + code);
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
