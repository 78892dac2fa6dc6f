/*
 * Shows one communication follow-up record fetched by the id passed in the intent, and lets the
 * user reply to it or to a comment, delete a comment or the record, open its file and view its
 * pictures and videos. initData reads the user and id, starts the detail request, starts a
 * RefreshData thread and wires up the reply list and the media grid. When getInfor succeeds it
 * stores the record in infor, and setData fills the header, the media grid and the reply list from
 * it. Each write request shows loading and posts the user's token. On success addReply and
 * deleteReply fetch the record again, while deleteBlog broadcasts REFRESH_GOUTONG and closes the
 * screen; a REFRESH_DATA event also re-fetches.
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

/**
 * 沟通回访详情页面
 */
public class HDBlogInforActivity extends BaseActivity {

    //布局####################################################################################################

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_bar)
    ImageView ivBar;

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
    @BindView(R.id.tv_file)
    TextView tvFile;
    @BindView(R.id.tv_team)
    TextView tvTeam;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.iv_remove)
    ImageView ivRemove;
    @BindView(R.id.rv_reply)
    RecyclerView rvReply;
    @BindView(R.id.iv_reply)
    ImageView ivReply;
    @BindView(R.id.iv_good)
    ImageView ivGood;
    @BindView(R.id.tv_good_list)
    TextView tvGoodList;

    //数据####################################################################################################

    GouTong.Student infor;
    /**
     * Record id from the intent extra "id"; sent as "id" for the detail and delete requests and as
     * "interact_id" when replying.
     */
    String id;
    /**
     * Created and started in initData, stopped and released in onDestroy.
     */
    RefreshData refreshData;

    HuDongBlogReplyAdapter replyAdapter;
    /**
     * Same list object the reply adapter shows; setData clears and refills it in place so the
     * adapter keeps seeing it.
     */
    ArrayList<GouTong.Student.Reply> replys = new ArrayList<>();

    StudentInforImageAdapter imageAdapter;
    /**
     * Same list object the image adapter shows; setData fills it with picture URLs first, then
     * video URLs.
     */
    ArrayList<String> datas = new ArrayList<>();
    /**
     * Assigned the datas list itself, not a copy, in setData; it is null until the first
     * successful fetch.
     */
    ArrayList<String> finalDatas;
    /**
     * Filled by setData from the comma-separated picture field; its length is the boundary between
     * pictures and videos in the grid.
     */
    String[] pictureUrls;
    String[] videoUrls;
    String[] mediaUrls;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_hd_blog_infor;
    }

    @Override
    protected View getLayoutBar() {
        return ivBar;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // refreshData exists only after initData has run; setStart(false) is called before the
        // reference is dropped.
        if (refreshData != null) {
            refreshData.setStart(false);
            refreshData = null;
        }
    }

    @Override
    public void onEventMainThread(EventBusModel busModel) {
        // Only REFRESH_DATA is handled; this re-fetch shows no loading indicator, unlike the first
        // fetch.
        switch (busModel.getType()) {
            case REFRESH_DATA://刷新
                getInfor();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this call; ButterKnife binds against the activity's
        // window, so the layout must already be in place.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // The user field is inherited; every request method here returns without sending anything
        // when it is null.
        user = BaseApplication.getInstance().getUser_2();
        id = getIntent().getStringExtra("id");

        //初始化数据
        ivGood.setVisibility(View.GONE);
        tvGoodList.setVisibility(View.INVISIBLE);

        //数据
        tvTitle.setText("沟通回访详情");

        //数据加载数据
        showLoading();
        // The loading indicator shown just above is hidden again in each of getInfor's callbacks.
        getInfor();

        //刷新线程
        refreshData = new RefreshData();
        refreshData.start();


        //初始化列表
        replyAdapter = new HuDongBlogReplyAdapter(mContext, replys) {
            // Asks for confirmation first; only the positive button calls deleteReply, and the
            // negative one just closes the dialog.
            @Override
            public void delete(final String replyId) {
                //删除个人评论
                new CircleDialog.Builder()
                        .setText("确定要删除?")
                        .setPositive("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                deleteReply(replyId);
                            }
                        })
                        .setNegative("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).show(getSupportFragmentManager());
            }
        };
        RecycleUtils.initVerticalRecyleNoScrll(rvReply);
        rvReply.setAdapter(replyAdapter);
        replyAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(final int position) {
                //回复的输入框
                final String pid = replys.get(position).getId();
                PopInput popInput = new PopInput(mContext) {
                    @Override
                    public void ok(String content) {
                        // Empty input shows a toast and sends nothing.
                        if (BaseActivity.isNull(content)) {
                            ToastUtils.show("请输入内容");
                            return;
                        }
                        addReply(pid, content);
                    }
                };
                popInput.setInputType(InputType.TYPE_CLASS_TEXT);
                popInput.show();
            }
        });

        imageAdapter = new StudentInforImageAdapter(mContext, datas);
        // Three-column grid holding the pictures followed by the videos.
        RecycleUtils.initGridRecyleNoScroll(rvList, 3);
        rvList.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new BaseImageRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Positions below pictureUrls.length are pictures, because setData puts pictures
                // first; with 2 pictures and 1 video, positions 0 and 1 open the image viewer at
                // that index and position 2 goes to the video branch.
                if (pictureUrls != null && position < pictureUrls.length) {
                    List<String> images = new ArrayList<>();
                    images = Arrays.asList(pictureUrls);
                    List<String> girlsList = new ArrayList<>(images);
                    ImageViewerHelper.INSTANCE.showImages(mContext, images, position, true);
                } else {
                    // The match is case-sensitive on the URL suffix: URLs ending in "MOV" go to
                    // the system viewer as video, and all other videos open in EmWebActivity with
                    // the URL passed as "path".
                    if (finalDatas.get(position).endsWith("MOV")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(Uri.parse(finalDatas.get(position)), "video/*");
                        mContext.startActivity(intent);
                    } else {
                        //打开
                        Intent intent = new Intent(mContext, EmWebActivity.class);
                        intent.putExtra("path", finalDatas.get(position));
                        intent.putExtra("name", "视频播放");
                        mContext.startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * One handler for six ids; tv_right is bound but has no case, so a click on it matches nothing
     * in the switch.
     */
    @OnClick({R.id.iv_left, R.id.tv_right, R.id.iv_reply, R.id.iv_good, R.id.iv_remove, R.id.tv_file})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left://返回
                finish();
                break;
            case R.id.iv_reply://回复
                //回复的输入框
                PopInput popInput = new PopInput(mContext) {
                    @Override
                    public void ok(String content) {
                        if (BaseActivity.isNull(content)) {
                            ToastUtils.show("请输入内容");
                            return;
                        }
                        // A reply sent from here uses parent id "0", so it attaches to the record
                        // itself.
                        addReply("0", content);
                    }
                };
                popInput.setInputType(InputType.TYPE_CLASS_TEXT);
                popInput.show();
                break;
            case R.id.iv_good://赞
                ToastUtils.show("赞");
                break;
            case R.id.iv_remove://删除
                // Only the positive button deletes, using this screen's record id.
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
                        }).show(getSupportFragmentManager());
                break;
            case R.id.tv_file://文件打开
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // Uses the record's file string as the data URI of an ACTION_VIEW intent, so the
                // system picks the app that opens it.
                intent.setData(Uri.parse(infor.getFile()));//文件路径
                mContext.startActivity(intent);
                break;
        }
    }


    //获取详情
    void getInfor() {
        if (user == null) {
            return;
        }
        String token = user.getToken();
        // Sends the token and record id; the three callbacks cover a result from the server, an
        // error code and a network exception.
        OKHttpUtils.newBuilder()
                .url(BaseConfig.BLOG_INFOR)
                .post()
                .addParam("token", token)
                .addParam("id", id)
                .logParams().build()
                .enqueue(new OKHttpCallBack<BaseModel<GouTong>>() {
                    @Override
                    public void onSuccess(BaseModel<GouTong> model) {
                        hideLoading();
                        // On success, getList supplies the single record object that setData
                        // reads.
                        if (model.isSuccess()) {
                            infor = model.getData().getList();

                            setData();
                        } else {
                            // A message mentioning the login token is replaced by a prompt to log
                            // in; any other server message is shown as is.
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
                        // A network exception shows an error message, while onError above reports
                        // only the numeric code.
                        showError("网络连接失败");
                        log_e("onFailure:" + e.toString());
                    }
                });
    }

    void setData() {
        //个人信息
        ImageLoader.getInstance().displayImage(infor.getTeacher_image(), ivAvatar, BaseApplication.getInstance().getOptions(R.mipmap.avatar_default));
        // A radius of 100 rounds the avatar image.
        ivAvatar.setCornerRadius(100.0F);
        tvName.setText(infor.getTeacher_name());
        tvDate.setText(infor.getCreate_time());
        tvTopic.setText(infor.getTitle());
        tvCourse.setText("课程：" + infor.getCourse_name());
        tvStudent.setText("学员：" + infor.getStudent_name());
        tvContent.setText("内容：" + infor.getContent());
        tvTeam.setText("班级：" + infor.getTeam_name());

        // The file row is shown only when the record has a file value.
        if (isNull(infor.getFile())) {
            tvFile.setVisibility(View.GONE);
        } else {
            tvFile.setVisibility(View.VISIBLE);
            tvFile.setText("文件：" + infor.getFile());
        }


        //图片视频集合
        if (isNull(infor.getPicture())) {
            pictureUrls = new String[]{};
        } else {
            pictureUrls = infor.getPicture().split(",");
        }
        if (isNull(infor.getVideo())) {
            videoUrls = new String[]{};
        } else {
            videoUrls = infor.getVideo().split(",");
        }

        //合并
        mediaUrls = new String[pictureUrls.length + videoUrls.length];
        System.arraycopy(pictureUrls, 0, mediaUrls, 0, pictureUrls.length);
        System.arraycopy(videoUrls, 0, mediaUrls, pictureUrls.length, videoUrls.length);

        // Arrays.asList returns a fixed-size view, so its items are copied into a resizable
        // ArrayList before they go into datas.
        List<String> images = new ArrayList<>();
        images = Arrays.asList(mediaUrls);
        final List<String> girlsList = new ArrayList<>(images);

        //图片视频
        datas.clear();
        datas.addAll(girlsList);
        finalDatas = datas;
        imageAdapter.notifyDataSetChanged();

        //评论集合
        replys.clear();
        // The replies are replaced as a whole on every fetch, so after adding or deleting a reply
        // the list shows the server's current state.
        replys.addAll(infor.getPlcont());
        replyAdapter.notifyDataSetChanged();

    }

    //添加评论
    void addReply(String pid, String content) {
        if (user == null) {
            return;
        }
        String token = user.getToken();
        // Hidden again in each callback; on success getInfor refreshes the record without showing
        // loading again.
        showLoading();
        OKHttpUtils.newBuilder()
                .url(BaseConfig.REPLY_ADD)
                .post()
                .addParam("token", token)
                .addParam("interact_id", id)
                .addParam("type", "1")
                .addParam("content", content)
                .addParam("pid", pid)//若是一级评论就传0
                .logParams().build()
                .enqueue(new OKHttpCallBack<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel model) {
                        hideLoading();
                        if (model.isSuccess()) {
                            showToast("评论成功");
                            //刷新列表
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


    //删除沟通回访
    void deleteBlog(String id) {
        if (user == null) {
            return;
        }
        String token = user.getToken();
        showLoading();
        OKHttpUtils.newBuilder()
                .url(BaseConfig.BLOG_DELETE)
                .post()
                .addParam("token", token)
                .addParam("id", id)
                .logParams().build()
                .enqueue(new OKHttpCallBack<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel model) {
                        hideLoading();
                        if (model.isSuccess()) {
                            showToast("删除成功");
                            // Lets subscribed screens reload their lists before this one closes.
                            EventBus.getDefault().post(new EventBusModel(EventBusConfig.REFRESH_GOUTONG));
                            //退出
                            new Handler().postDelayed(new Runnable() {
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

    //删除评论
    void deleteReply(String id) {
        if (user == null) {
            return;
        }
        String token = user.getToken();
        showLoading();
        OKHttpUtils.newBuilder()
                .url(BaseConfig.REPLY_DELETE)
                .post()
                .addParam("token", token)
                .addParam("id", id)
                .logParams().build()
                .enqueue(new OKHttpCallBack<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel model) {
                        hideLoading();
                        if (model.isSuccess()) {
                            //刷新列表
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
