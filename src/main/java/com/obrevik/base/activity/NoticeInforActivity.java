/*
 * Shows one notice's details and its reply thread, and lets the user reply, delete a reply, or
 * delete the notice. initData reads the "id" extra, starts a RefreshData and calls getInfor, which
 * posts the token and id to NOTICE_INFOR. On success, setData copies the returned record into the
 * header views, merges picture and video URLs into the media grid and refills the reply list.
 * addReply and deleteReply reload through getInfor after the server accepts them, and so does a
 * REFRESH_DATA event. The fields infor, pictures, videos and finalDatas are written only by
 * setData and are read later by the click handlers.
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

//通知详情
public class NoticeInforActivity extends BaseActivity {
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
    @BindView(R.id.iv_remove)
    ImageView ivRemove;
    @BindView(R.id.tv_topic)
    TextView tvTopic;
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
    @BindView(R.id.tv_team)
    TextView tvTeam;
    @BindView(R.id.tv_file)
    TextView tvFile;
    /**
     * Notice id from the launching intent. It is sent as "id" to NOTICE_INFOR and BLOG_DELETE, and
     * as "interact_id" when adding a reply.
     */
    String id;
    StudentInforImageAdapter imageAdapter;
    /**
     * Last record loaded from the server; null until the first successful getInfor. The file click
     * reads it.
     */
    GouTong.Student infor;
    HuDongBlogReplyAdapter replyAdapter;
    /**
     * Backing list handed to replyAdapter. setData clears and refills this same instance, so the
     * adapter keeps seeing the current replies.
     */
    ArrayList<GouTong.Student.Reply> replys = new ArrayList<>();
    /**
     * Backing list handed to imageAdapter. It holds all picture URLs first, then all video URLs.
     */
    ArrayList<String> datas = new ArrayList<>();
    RefreshData refreshData;
    /**
     * pictures and videos are split from comma-separated strings, and media is the two joined in
     * that order. A grid position below pictures.length is therefore a picture.
     */
    String[] pictures, videos,media;
    /**
     * Set in setData to the same list object as datas, so grid positions index it directly.
     */
    ArrayList<String> finalDatas;


    @Override
    protected View getLayoutBar() {
        return ivBar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hd_notice_infor;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (refreshData != null) {
            refreshData.setStart(false);
            refreshData = null;
        }
    }
    @Override
    public void onEventMainThread(EventBusModel msg) {
        switch (msg.getType()) {
            case REFRESH_DATA:
                getInfor();
                break;
        }
    }
    @Override
    protected void initData() {
        // The user must be set before getInfor runs, because every request method returns silently
        // when user is null.
        user=BaseApplication.getInstance().getUser_2();
        id = getIntent().getStringExtra("id");
        tvTitle.setText("通知详情");
        // getInfor does not show a loading indicator itself, so the caller shows one and the
        // callbacks hide it.
        showLoading();
        getInfor();
        refreshData = new RefreshData();
        refreshData.start();
        // Deleting a reply asks for confirmation first; only the positive button calls
        // deleteReply, and the negative button just closes the dialog.
        replyAdapter = new HuDongBlogReplyAdapter(mContext, replys) {
            @Override
            public void delete(String id) {
                new CircleDialog.Builder()
                        .setText("确定要删除?")
                        .setPositive("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                deleteReply(id);
                            }
                        })
                        .setNegative("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        })
                        .show(getSupportFragmentManager());
            }
        };
        RecycleUtils.initVerticalRecyleNoScrll(rvReply);
        rvReply.setAdapter(replyAdapter);
        replyAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(final int position) {
                // The tapped reply's id is captured at click time and sent as "pid", so the new
                // text is posted as a child of that reply. Top-level replies use "0" instead.
                final String pid = replys.get(position).getId();
                PopInput input = new PopInput(mContext) {
                    @Override
                    public void ok(String content) {
                        // Content that isNull flags is rejected with a toast, and no request is
                        // sent.
                        if (isNull(content)) {
                            ToastUtils.show("请输入内容");
                            return;
                        }
                        addReply(pid, content);
                    }
                };
                input.setInputType(InputType.TYPE_CLASS_TEXT);
                input.show();
            }
        });
        imageAdapter = new StudentInforImageAdapter(mContext, datas);
        // The grid has three columns and does not scroll on its own.
        RecycleUtils.initGridRecyleNoScroll(rvList, 3);
        rvList.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new BaseImageRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Example: pictures [a,b] and videos [v] give media [a,b,v]. Tapping position 1
                // opens the image viewer at index 1 over a fresh mutable copy of [a,b]. Tapping
                // position 2 falls to the else branch and reads finalDatas.get(2), which is v.
                if (pictures != null && position < pictures.length) {
                    //查看大图对应index
                    ArrayList<String> imageUrls = new ArrayList<>();
                    List<String> temp = Arrays.asList(pictures);
                    List<String> list = new ArrayList<>(temp);
                    ImageViewerHelper.INSTANCE.showImages(mContext, list, position, true);

                } else {
                    if (finalDatas.get(position).endsWith("MOV")) {
                        Intent it = new Intent(Intent.ACTION_VIEW);
                        Uri uri = Uri.parse(finalDatas.get(position));
                        it.setDataAndType(uri, "video/*");
                        mContext.startActivity(it);
                    } else {
                        //进入H5页面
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

    @OnClick({R.id.iv_left,R.id.tv_right, R.id.iv_remove, R.id.iv_good, R.id.iv_reply, R.id.tv_file})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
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
            case R.id.iv_good:
                ToastUtils.show("赞");
                break;
            case R.id.iv_reply:
                PopInput input = new PopInput(mContext) {

                    @Override
                    public void ok(String content) {
                        if (isNull(content)) {
                            ToastUtils.show("请输入内容");
                            return;
                        }
                        // "0" as the pid posts the reply at top level rather than under another
                        // reply.
                        addReply("0", content);
                    }
                };
                input.setInputType(InputType.TYPE_CLASS_TEXT);
                input.show();
                break;
            case R.id.tv_file:
                // Opens the notice's file URL with ACTION_VIEW. setData makes this view visible
                // only when the record has a non-empty file.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(infor.getFile()));
                mContext.startActivity(intent);
                break;
        }
    }

    void getInfor() {
        // Without a user nothing is requested, and a loading indicator shown by the caller stays
        // up.
        if (user == null) return;
        String token = user.getToken();
        OKHttpUtils.newBuilder()
                .url(BaseConfig.NOTICE_INFOR)
                .post()
                .addParam("token", token)
                .addParam("id", id)
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel<GouTong>>() {
                    @Override
                    public void onSuccess(BaseModel<GouTong> model) {
                        // Every callback path calls hideLoading, closing the indicator the caller
                        // opened.
                        hideLoading();
                        // When the failure message contains the login-token phrase, a login prompt
                        // is shown instead of the server text.
                        if (model.isSuccess()) {
                            // The single record comes from getData().getList() and must be stored
                            // before setData reads it.
                            infor=model.getData().getList();
                            setData();
                        } else if (model.getMsg().contains("登录令牌"))
                            showToast("请登录");
                        else showToast(model.getMsg());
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

    void setData() {
        ImageLoader.getInstance().displayImage(infor.getTeacher_image(),
        ivAvatar, BaseApplication.getInstance().getOptions(R.mipmap.avatar_default));
        // A radius of 100 rounds the avatar corners.
        ivAvatar.setCornerRadius(100);
        tvName.setText(infor.getTeacher_name());
        tvDate.setText(infor.getCreate_time());
        tvTopic.setText(infor.getTitle());
        // An empty student name shows the all-recipients text; the team line below follows the
        // same rule.
        if (isNull(infor.getStudent_name()))
            tvStudent.setText("接收对象：所有人");
        else tvStudent.setText("接收对象：" + infor.getStudent_name());
        if (isNull(infor.getTeam_name()))
            tvTeam.setText("班级：所有");
        else tvTeam.setText("班级：" + infor.getTeam_name());
        tvContent.setText("内容：" + infor.getContent());
        // The file line is hidden when the record has no file, so the tv_file click is reachable
        // only when there is a URL.
        if (isNull(infor.getFile())){
            tvFile.setVisibility(View.GONE);
        }else {
            tvFile.setVisibility(View.VISIBLE);
            tvFile.setText("文件："+infor.getFile());
        }
        //图片
        if (BaseActivity.isNull(infor.getPicture())) {
            pictures = new String[0];
        } else {
            pictures = infor.getPicture().split(",");
        }
        //视频
        if (BaseActivity.isNull(infor.getVideo())) {
            videos = new String[0];
        } else {
            videos = infor.getVideo().split(",");
        }
        // The array length is pictures plus videos. Pictures are copied first, so picture indices
        // match grid positions and the image-viewer index.
        media = new String[pictures.length + videos.length];
        System.arraycopy(pictures, 0, media, 0, pictures.length);
        System.arraycopy(videos, 0, media, pictures.length, videos.length);


        List<String> temp = Arrays.asList(media);
        List<String> list = new ArrayList<>(temp);
        // datas is cleared and refilled in place rather than replaced, because imageAdapter holds
        // this exact list.
        datas.clear();
        datas.addAll(list);
        finalDatas = datas;
        imageAdapter.notifyDataSetChanged();
        replys.clear();
        // Replies are swapped in place for the same reason, then the adapter is told to redraw.
        replys.addAll(infor.getPlcont());
        replyAdapter.notifyDataSetChanged();
    }

    /**
     * Posts to REPLY_ADD with type "4", the notice id as interact_id, and replyId as pid. On
     * success it shows a toast and reloads the notice.
     */
    void addReply(String replyId, String content) {
        if (user == null) return;
        String token = user.getToken();
        showLoading();
        OKHttpUtils.newBuilder()
                .url(BaseConfig.REPLY_ADD)
                .post()
                .addParam("token", token)
                .addParam("interact_id", id)
                .addParam("type", "4")
                .addParam("content", content)
                .addParam("pid", replyId)
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel model) {
                        hideLoading();
                        if (model.isSuccess()) {
                            showToast("评论成功");
                            // Loading is shown again because getInfor does not open its own
                            // indicator but its callbacks close one.
                            showLoading();
                            getInfor();
                        } else if (model.getMsg().contains("登录令牌"))
                            showToast("请登录");
                        else showToast(model.getMsg());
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
     * Posts the notice id to BLOG_DELETE. On success it broadcasts REFRESH_NOTICE, stops the
     * RefreshData and closes the screen after 200 ms.
     */
    void deleteBlog(String blogId) {
        if (user == null) return;
        String token = user.getToken();
        showLoading();
        OKHttpUtils.newBuilder()
                .url(BaseConfig.BLOG_DELETE)
                .post()
                .addParam("token", token)
                .addParam("id", blogId)
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel model) {
                        hideLoading();
                        if (model.isSuccess()) {
                            showToast("删除成功");
                            // REFRESH_NOTICE goes on the default EventBus so that subscribers
                            // elsewhere can update after the deletion.
                            EventBus.getDefault().post(new EventBusModel(EventBusConfig.REFRESH_NOTICE));
                            if (refreshData != null) refreshData.setStart(false);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 200);
                        } else if (model.getMsg().contains("登录令牌"))
                            showToast("请登录");
                        else showToast(model.getMsg());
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
     * Posts the reply id to REPLY_DELETE. On success it reloads the notice without a toast;
     * failures are reported the same way as the other requests.
     */
    void deleteReply(String replyId) {
        if (user == null) return;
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
                        } else if (model.getMsg().contains("登录令牌"))
                            showToast("请登录");
                        else showToast(model.getMsg());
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
