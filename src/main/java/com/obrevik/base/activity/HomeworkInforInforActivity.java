/*
 * Shows one student's homework submission: avatar, name, date and text, a grid of picture and
 * video entries, and a list of replies that can be added, answered or deleted. initData sets up
 * both adapters and their click handlers. getInfor then fetches the submission with the user's
 * token, and on success setData refills the shared datas and replys lists in place and notifies
 * the adapters. Each successful add or delete calls getInfor again, so the screen is rebuilt from
 * the server's copy rather than edited locally. Event-bus events also trigger reloads, and a
 * RefreshData instance is started here and stopped in onDestroy.
 */
package com.obrevik.base.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.obrevik.base.EventBusModel;
import com.obrevik.base.R;
import com.obrevik.base.RecycleUtils;
import com.obrevik.base.adapter.HomeworkInforReplyAdapter;
import com.obrevik.base.adapter.StudentInforImageAdapter;
import com.obrevik.base.model.BaseModel;
import com.obrevik.base.model.HomeWork;
import com.obrevik.base.model.HomewokStudentInfor;
import com.obrevik.base.okhttp.OKHttpCallBack;
import com.obrevik.base.okhttp.OKHttpUtils;
import com.obrevik.base.utils.RefreshData;
import com.obrevik.base.view.PopInput;
import com.obrevik.base.view.PopTel;
import com.obrevik.base.view.RoundedImageView;
import com.hjq.toast.ToastUtils;
import com.mylhyl.circledialog.CircleDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

public class HomeworkInforInforActivity extends BaseActivity {
    /**
     * Submission id taken from the launching intent's "id" extra. It is sent as id when loading
     * and as task_id when replying.
     */
    String id;

    StudentInforImageAdapter imageAdapter;

    HomeworkInforReplyAdapter replyAdapter;
    HomewokStudentInfor.Infor infor;
    /**
     * replys and datas are the lists the two adapters were built over, so they are refilled with
     * clear and addAll rather than replaced.
     */
    ArrayList<HomeWork.Student.Reply> replys = new ArrayList<>();

    ArrayList<String> datas = new ArrayList<>();

    /**
     * Pictures come before videos in mediaPaths and datas. An index below pictures.length is
     * therefore a picture, and any index at or beyond it is a video.
     */
    String[] pictures;
    String[] videos;
    String[] mediaPaths;
    /**
     * After setData this is the same list object as datas, not a copy.
     */
    ArrayList<String> finalDatas;

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    ImageView tvRight;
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
    @BindView(R.id.lv_pigai)
    LinearLayout lvPigai;
    @BindView(R.id.tv_pigai)
    TextView tvPigai;
    @BindView(R.id.iv_good)
    ImageView ivGood;
    @BindView(R.id.iv_reply)
    ImageView ivReply;
    @BindView(R.id.rv_reply)
    RecyclerView rvReply;

    RefreshData refreshData;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (refreshData != null) {
            refreshData.setStart(false);
            refreshData = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homework_infor_infor;
    }

    @Override
    protected View getLayoutBar() {
        return ivBar;
    }

    @Override
    protected void initData() {
        // The user is read once here; getInfor, addReply and deleteReply each return early when it
        // is null.
        user = BaseApplication.getInstance().getUser_2();
        id = getIntent().getStringExtra("id");
        ivGood.setVisibility(View.GONE);

        tvRight.setImageResource(R.mipmap.title_tel_w);
        tvTitle.setText("提交作业详情");

        // Deletion goes through a confirmation dialog. Only the positive button calls deleteReply;
        // the negative button's handler does nothing further.
        replyAdapter = new HomeworkInforReplyAdapter(mContext, replys) {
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
        // Tapping a reply opens an input whose text is posted with that reply's id as pid, making
        // it an answer to that reply. Input that isNull reports empty is rejected with a toast
        // before any request is made.
        replyAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                final String pid = replys.get(position).getId();
                PopInput input = new PopInput(mContext) {
                    @Override
                    public void ok(String content) {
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
        RecycleUtils.initGridRecyleNoScroll(rvList, 3);
        rvList.setAdapter(imageAdapter);

        imageAdapter.setOnItemClickListener(new BaseImageRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Example: with two pictures and one video, positions 0 and 1 open the image
                // viewer on the picture list at that index, and position 2 takes the video branch.
                if (pictures != null && position < pictures.length) {
                    ArrayList<String> strings = new ArrayList<>();
                    List<String> list = Arrays.asList(pictures);
                    ArrayList<String> elements = new ArrayList<String>(list);
                    ImageViewerHelper.INSTANCE.showImages(mContext, list, position, true);
                } else {
                    // endsWith is case-sensitive, so only paths ending exactly in MOV go to the
                    // system player through an ACTION_VIEW intent with a video MIME type. Any
                    // other entry, such as c.mp4, opens in EmWebActivity with its path.
                    if (finalDatas.get(position).endsWith( "MOV")){
                        //调用系统自带的播放器
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(Uri.parse(finalDatas.get(position)), "video/*");
                        mContext.startActivity(intent);
                    }else{
                        Intent intent = new Intent(mContext, EmWebActivity.class);
                        intent.putExtra("path", finalDatas.get(position));
                        intent.putExtra("name", "视频播放");
                        mContext.startActivity(intent);
                    }
                }
            }
        });
        // The loading indicator shown here is hidden by every outcome of getInfor, including the
        // early return when there is no user.
        showLoading();
        getInfor();


        refreshData = new RefreshData();
        refreshData.start();
    }

    /**
     * One handler serves all bound clicks and picks the action by view id.
     */
    @OnClick({R.id.iv_left, R.id.tv_right, R.id.iv_good, R.id.iv_reply, R.id.lv_pigai})

    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.lv_pigai:
                // Type "0" opens the marking screen and any other type opens the marking history,
                // using the same test setData applies when choosing the tvPigai label.
                if (infor.getType().equals("0")) {
                    Intent intent = new Intent(mContext, HomeworkPiGaiActivity.class);
                    intent.putExtra("id", infor.getId());
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, HomeworkPiGaiJiluActivity.class);
                    intent.putExtra("id", infor.getId());
                    mContext.startActivity(intent);
                }

                break;
            case R.id.tv_right:
                PopTel tel = new PopTel(mContext);
                tel.setTel1(infor.getStudent_phone());
                tel.setTel2(infor.getUrgent_phone());
                tel.show();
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
                        // pid "0" is sent for a reply made from this button, unlike the per-item
                        // reply, which sends the tapped reply's id.
                        addReply("0", content);
                    }
                };
                input.setInputType(InputType.TYPE_CLASS_TEXT);
                input.show();
                break;
        }
    }


    /**
     * Loads the submission by id. Callers that show the loading indicator rely on each path here
     * hiding it: no user, success, server error or network failure.
     */
    void getInfor() {
        if (user == null) {
            hideLoading();
            return;
        }
        String token = user.getToken();
        OKHttpUtils.newBuilder()
                .url(BaseConfig.HOMEWORK_INFOR_STUTENTINFOR)
                .post()
                .addParam("token", token)
                .addParam("id", id)
                .logParams()
                .build().enqueue(new OKHttpCallBack<BaseModel<HomewokStudentInfor>>() {
            @Override
            public void onSuccess(BaseModel<HomewokStudentInfor> result) {
                hideLoading();
                // Only a success response replaces infor and redraws. A message containing the
                // fixed marker text gets a fixed toast, and any other failure shows the server's
                // message.
                if (result.isSuccess()) {
                    infor = result.getData().getList();
                    setData();
                } else if (result.getMsg().contains("登录令牌")) {
                    showToast("请登录");
                } else {
                    showToast(result.getMsg());
                }
            }

            @Override
            public void onError(int code) {
                hideLoading();
                showToast("onError:" + code);
                log_e("onError:" + code);
            }

            @Override
            public void onFailure(Call call, IOException exception) {
                hideLoading();
                showError("网络连接失败");
                log_e("onFailure:" + exception.toString());

            }
        });
    }

    /**
     * Runs on each successful load and rebuilds every list from infor, so repeated loads replace
     * entries rather than append them.
     */
    void setData() {

        ImageLoader.getInstance().displayImage(infor.getStudent_image(), ivAvatar, BaseApplication.getInstance().getOptions(R.mipmap.avatar_default));//显示图片
        ivAvatar.setCornerRadius(100);
        tvName.setText(infor.getStudent_name());
        tvDate.setText(infor.getCreate_time());
        tvTopic.setText(infor.getContent());
        if (infor.getType().equals("0")) {
            tvPigai.setText("批改");
        } else {
            tvPigai.setText("查看批改记录");
        }

        // When isNull reports the field empty, it becomes a zero-length array so the length
        // arithmetic below still works. Otherwise the comma-separated value is split; for example,
        // "a.jpg,b.jpg" gives two entries.
        if (isNull(infor.getPicture())) {
            pictures = new String[0];
        } else {
            pictures = infor.getPicture().split(",");
        }

        if (isNull(infor.getVideo())) {
            videos = new String[0];
        } else {
            videos = infor.getVideo().split(",");
        }
        // mediaPaths is the pictures followed by the videos. Pictures a.jpg and b.jpg with video
        // c.mp4 give [a.jpg, b.jpg, c.mp4].
        mediaPaths = new String[pictures.length + videos.length];
        System.arraycopy(pictures, 0, mediaPaths, 0, pictures.length);
        System.arraycopy(videos, 0, mediaPaths, pictures.length, videos.length);

        List<String> list = Arrays.asList(mediaPaths);
        ArrayList<String> elements = new ArrayList<String>(list);
        // datas is refilled in place because imageAdapter holds this list, and
        // notifyDataSetChanged makes the grid redraw from it.
        datas.clear();
        datas.addAll(elements);
        finalDatas = datas;
        imageAdapter.notifyDataSetChanged();

        // replys is refilled the same way for replyAdapter.
        replys.clear();
        replys.addAll(infor.getPlcont());
        replyAdapter.notifyDataSetChanged();
    }

    /**
     * Posts a reply to this submission. On success it shows a toast, shows the loading indicator
     * again and reloads through getInfor so the new reply appears in the list.
     */
    void addReply(String pid, String content) {
        if (user == null) {
            return;
        }
        String token = user.getToken();
        showLoading();
        OKHttpUtils.newBuilder()
                .url(BaseConfig.REPLY_HOMEWORKINFOR_ADD)
                .post()
                .addParam("token", token)
                .addParam("task_id", id)
                .addParam("content", content)
                .addParam("pid", pid)
                .logParams()
                .build().enqueue(new OKHttpCallBack<BaseModel>() {
            @Override
            public void onSuccess(BaseModel result) {
                hideLoading();
                if (result.isSuccess()) {
                    showToast("评论成功");
                    showLoading();
                    getInfor();
                } else if (result.getMsg().contains("登录令牌")) {
                    showToast("请登录");
                } else {
                    showToast(result.getMsg());
                }
            }

            @Override
            public void onError(int code) {
                hideLoading();
                showToast("onError:" + code);
                log_e("onError:" + code);
            }

            @Override
            public void onFailure(Call call, IOException exception) {
                hideLoading();
                showError("网络连接失败");
                log_e("onFailure:" + exception.toString());

            }
        });
    }

    /**
     * Deletes a reply by its own id and, on success, reloads the same way addReply does, without a
     * toast.
     */
    void deleteReply(String replyId) {
        if (user == null) {
            return;
        }
        String token = user.getToken();
        showLoading();
        OKHttpUtils.newBuilder()
                .url(BaseConfig.REPLY_DELETE_work)
                .post()
                .addParam("token", token)
                .addParam("id", replyId)
                .logParams()
                .build().enqueue(new OKHttpCallBack<BaseModel>() {
            @Override
            public void onSuccess(BaseModel result) {
                hideLoading();
                if (result.isSuccess()) {
                    showLoading();
                    getInfor();
                } else if (result.getMsg().contains("登录令牌")) {
                    showToast("请登录");
                } else {
                    showToast(result.getMsg());
                }
            }

            @Override
            public void onError(int code) {
                hideLoading();
                showToast("onError:" + code);
                log_e("onError:" + code);
            }

            @Override
            public void onFailure(Call call, IOException exception) {
                hideLoading();
                showError("网络连接失败");
                log_e("onFailure:" + exception.toString());

            }
        });

    }

    /**
     * REFRESH_PIGAI reloads with the loading indicator shown. REFRESH_DATA reloads without showing
     * it, though getInfor still calls hideLoading when it finishes.
     */
    @Override
    public void onEventMainThread(EventBusModel event) {
        switch (event.getType()) {
            default:
                break;
            case REFRESH_PIGAI:
                showLoading();
                getInfor();
                break;
            case REFRESH_DATA:
                getInfor();
                break;
        }
    }


}
