/*
 * Shows the detail screen for one homework item whose id arrives as the "id" intent extra, and
 * lets the user reply, delete replies, delete the homework and browse who has or has not
 * submitted. initData wires the adapters and calls getInfor, whose success stores the result in
 * infor and runs setData; setData refills the lists shared with the adapters (datas, replys,
 * students) in place and notifies them. Adding or deleting a reply re-runs getInfor, and switching
 * the radio tabs calls getList with state "1" or "2". A REFRESH_DATA bus event reloads the
 * details, and deleting the homework posts REFRESH_HOMEWORK and closes the screen after a short
 * delay.
 */
package com.obrevik.base.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.obrevik.base.adapter.HomeworkInforStudentAdapter;
import com.obrevik.base.adapter.HomeworkReplyAdapter;
import com.obrevik.base.adapter.StudentInforImageAdapter;
import com.obrevik.base.model.BaseModel;
import com.obrevik.base.model.HomeWork;
import com.obrevik.base.model.HomewokStudent;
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

public class HomeworkInforActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_good)
    ImageView ivGood;
    @BindView(R.id.iv_remove)
    ImageView ivRemove;
    @BindView(R.id.tv_good_list)
    TextView tvGoodList;
    @BindView(R.id.iv_bar)
    ImageView ivBar;
    @BindView(R.id.iv_avatar)
    RoundedImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.iv_reply)
    ImageView ivReply;
    @BindView(R.id.tv_course)
    TextView tvCourse;
    @BindView(R.id.tv_student)
    TextView tvStudent;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_team)
    TextView tvTeam;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_file)
    TextView tvFile;
    @BindView(R.id.rv_reply)
    RecyclerView rvReply;
    @BindView(R.id.rb_yitijiao)
    RadioButton rbYitijiao;
    @BindView(R.id.rb_weitijiao)
    RadioButton rbWeitijiao;
    @BindView(R.id.rg_tijiao)
    RadioGroup rgTijiao;
    @BindView(R.id.rv_student)
    RecyclerView rvStudent;
    @BindView(R.id.tv_topic)
    TextView tvTopic;

    /**
     * Last homework loaded by getInfor; it is null until the first successful response and is read
     * by setData and by the file click.
     */
    HomeWork.Student infor;
    /**
     * Homework id from the intent. It is sent as "id" to the detail, student-list and
     * homework-delete requests, and as "interact_id" when adding a reply.
     */
    String id;

    StudentInforImageAdapter imageAdapter;
    HomeworkReplyAdapter replyAdapter;
    /**
     * Backing list handed to replyAdapter; it is only cleared and refilled, so the adapter keeps
     * seeing the same instance.
     */
    ArrayList<HomeWork.Student.Reply> replys = new ArrayList<>();

    HomeworkInforStudentAdapter studentAdapter;
    /**
     * Backing list handed to studentAdapter. setData fills it from infor.getTaskarr() on the
     * submitted tab, and getList fills it from the student-list request.
     */
    ArrayList<HomewokStudent.Infor> students = new ArrayList<>();

    /**
     * Concatenation of picturePaths followed by videoPaths, built in setData, so each index below
     * picturePaths.length is a picture.
     */
    String[] mediaPaths;
    String[] picturePaths;
    String[] videoPaths;
    /**
     * Backing list handed to imageAdapter; finalDatas is set to this same instance in setData, so
     * both names always see the same entries.
     */
    ArrayList<String> datas = new ArrayList<>();
    ArrayList<String> finalDatas;

    @Override
    protected View getLayoutBar() {
        return ivBar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homework_infor;
    }

    RefreshData refreshData;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the refresher and drops the reference, so the null check in deleteBlog skips it
        // afterwards.
        if (refreshData != null) {
            refreshData.setStart(false);
            refreshData = null;
        }
    }

    @Override
    public void onEventMainThread(EventBusModel model) {
        // Only REFRESH_DATA is handled; every other event type is ignored here.
        switch (model.getType()) {
            case REFRESH_DATA:
                getInfor();
                // On the submitted tab setData already refills students from the homework detail,
                // so only the unsubmitted tab needs its own list request.
                if (rbWeitijiao.isChecked())
                    getList("2");
                break;
        }
    }

    @Override
    protected void initData() {
        user = BaseApplication.getInstance().getUser_2();
        id = getIntent().getStringExtra("id");
        ivGood.setVisibility(View.GONE);
        tvGoodList.setVisibility(View.INVISIBLE);
        tvTitle.setText("作业详情");
        // Hidden again by whichever getInfor callback runs.
        showLoading();
        getInfor();
        // Started after the first detail request; it is stopped in onDestroy and after a
        // successful homework deletion.
        refreshData = new RefreshData();
        refreshData.start();

        // The adapter calls delete with a reply id; a confirmation dialog runs deleteReply only on
        // the positive button, and the negative button just dismisses.
        replyAdapter = new HomeworkReplyAdapter(mContext, replys) {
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
            public void onClick(int position) {
                // The tapped reply's id becomes the parent id of the new reply; top-level replies
                // use "0" instead (see the reply icon click).
                final String pid = replys.get(position).getId();
                PopInput input = new PopInput(mContext) {
                    @Override
                    public void ok(String str) {
                        // Blank input only shows a toast and sends no request.
                        if (BaseActivity.isNull(str)) {
                            ToastUtils.show("请输入内容");
                            return;
                        }
                        addReply(pid, str);
                    }
                };
                input.setInputType(InputType.TYPE_CLASS_TEXT);
                input.show();
            }
        });


        studentAdapter = new HomeworkInforStudentAdapter(mContext, students);
        RecycleUtils.initVerticalRecyleNoScrll(rvStudent);
        rvStudent.setAdapter(studentAdapter);
        studentAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Only rows on the submitted tab open a detail screen, and they pass the entry's
                // task_id rather than the homework id; taps on the unsubmitted tab do nothing.
                if (rbYitijiao.isChecked()) {
                    Intent intent = new Intent(mContext, HomeworkInforInforActivity.class);
                    intent.putExtra("id", students.get(position).getTask_id());
                    mContext.startActivity(intent);
                }
            }
        });


        imageAdapter = new StudentInforImageAdapter(mContext, datas);
        RecycleUtils.initGridRecyleNoScroll(rvList, 3);
        rvList.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new BaseImageRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {

                // Because datas lists pictures before videos, a position below picturePaths.length
                // is a picture. For example, with 2 pictures and 1 video, positions 0 and 1 open
                // the image viewer at that index over picturePaths only, and position 2 takes the
                // video branch.
                if (picturePaths != null && position < picturePaths.length) {
                    ArrayList<String> list = new ArrayList<>();
                    List<String> brr = Arrays.asList(picturePaths);
                    list = new ArrayList<>(brr);
                    ImageViewerHelper.INSTANCE.showImages(mContext, brr, position, true);
                } else {

                    if (finalDatas.get(position).endsWith("MOV")) {
                        Intent it = new Intent(Intent.ACTION_VIEW);
                        Uri uri = Uri.parse(finalDatas.get(position));
                        it.setDataAndType(uri, "video/*");
                        mContext.startActivity(it);
                    } else {

                        Intent intent1 = new Intent(mContext, EmWebActivity.class);
                        intent1.putExtra("path", finalDatas.get(position));
                        intent1.putExtra("name", "视频播放");
                        mContext.startActivity(intent1);
                    }
                }


            }
        });


        // Each tab change shows loading and fetches that tab's list: state "1" for submitted, "2"
        // for unsubmitted. The getList callbacks hide the loading indicator.
        rgTijiao.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {
                    case R.id.rb_yitijiao:
                        showLoading();
                        getList("1");
                        break;
                    case R.id.rb_weitijiao:
                        showLoading();
                        getList("2");
                        break;

                }
            }
        });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding here fills the @BindView fields and attaches the @OnClick handler below.
        ButterKnife.bind(this);
    }

    @OnClick({2131296571, 2131297157, 2131296568, 2131296579, 2131296578, 2131297026})
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the homework's file string as a URI with ACTION_VIEW; setData hides this view
            // when the file string is empty.
            case R.id.tv_file:
                Intent intent= new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(infor.getFile());
                intent.setData(content_url);
                mContext.startActivity(intent);
                break;

            // "0" as pid marks a reply to the homework itself rather than to another reply.
            case R.id.iv_reply:
                PopInput input = new PopInput(mContext) {
                    @Override
                    public void ok(String str) {
                        if (BaseActivity.isNull(str)) {
                            ToastUtils.show("请输入内容");
                            return;
                        }
                        addReply("0", str);
                    }
                };
                input.setInputType(InputType.TYPE_CLASS_TEXT);
                input.show();
                break;

            // ivGood is hidden in initData, and this branch only shows a toast.
            case R.id.iv_good:
                ToastUtils.show("赞");
                break;
            case R.id.iv_left:
                finish();
                break;
            // After confirmation, deletes the whole homework using the field id.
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

        }
    }

    /**
     * Loads the homework detail with the user's token and the homework id. On success it stores
     * the data and rebuilds the screen through setData. A message containing the login-token
     * phrase shows a login prompt; any other failure message is shown as is. Every callback calls
     * hideLoading to pair with the caller's showLoading, and nothing happens when no user is
     * stored.
     */
    void getInfor() {
        if (user == null)
            return;
        String token = user.getToken();

        OKHttpUtils.newBuilder()
                .url(BaseConfig.HOMEWORK_INFOR)
                .post()
                .addParam("token", token)
                .addParam("id", id)
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel<HomeWork>>() {
                    @Override
                    public void onSuccess(BaseModel<HomeWork> model) {
                        hideLoading();
                        if (model.isSuccess()) {
                            infor = model.getData().getList();
                            setData();
                        } else if (model.getMsg().contains("登录令牌")) {
                            showToast("请登录");
                        } else {
                            showToast(model.getMsg());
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
     * Copies infor into the header views and rebuilds the media, reply and student lists; it must
     * run only after infor is set.
     */
    void setData() {
        ImageLoader.getInstance().displayImage(infor.getTeacher_image(), ivAvatar, BaseApplication.getInstance().getOptions(R.mipmap.avatar_default));
        ivAvatar.setCornerRadius(100);
        tvName.setText(infor.getTeacher_name());
        tvDate.setText(infor.getCreate_time());
        tvTopic.setText(infor.getTitle());
        tvCourse.setText("课程：" + infor.getCourse_name());
        tvStudent.setText("学员：" + infor.getStudent_name());
        tvContent.setText("内容：" + infor.getContent());
        tvTeam.setText("班级：" + infor.getTeam_name());
        // Tab labels carry the submitted and unsubmitted counts from the detail response.
        rbYitijiao.setText("已提交(" + infor.getTaskarr_count() + ")");
        rbWeitijiao.setText("未提交(" + infor.getUnpaidtask_count() + ")");
        if (isNull(infor.getFile())) {
            tvFile.setVisibility(View.GONE);
        } else {
            tvFile.setVisibility(View.VISIBLE);
            tvFile.setText("文件："+infor.getFile());
        }

        // Pictures and videos arrive as comma-separated strings; for example "a.jpg,b.jpg" splits
        // into two paths, and an empty value becomes an empty array.
        if (BaseActivity.isNull(infor.getPicture())) {
            picturePaths = new String[]{};
        } else {
            picturePaths = infor.getPicture().split(",");
        }

        if (isNull(infor.getVideo())) {
            videoPaths = new String[]{};
        } else {
            videoPaths = infor.getVideo().split(",");
        }

        // Concatenates the two arrays: 2 pictures and 1 video give 3 entries, with the video at
        // index 2, which is the ordering the grid click handler relies on.
        mediaPaths = new String[picturePaths.length + videoPaths.length];
        System.arraycopy(picturePaths, 0, mediaPaths, 0, picturePaths.length);
        System.arraycopy(videoPaths, 0, mediaPaths, picturePaths.length, videoPaths.length);
        List<String> list = Arrays.asList(mediaPaths);
        ArrayList<String> dataList = new ArrayList<>(list);


        // Cleared and refilled rather than replaced, so imageAdapter keeps its reference;
        // finalDatas is set to that same list.
        datas.clear();
        datas.addAll(dataList);
        finalDatas = datas;
        imageAdapter.notifyDataSetChanged();


        // Replies come from infor.getPlcont() and replace the previous set entirely.
        replys.clear();
        replys.addAll(infor.getPlcont());
        replyAdapter.notifyDataSetChanged();


        // Only the submitted tab is filled from the detail; on the unsubmitted tab the list from
        // getList is left as it is.
        if (rbYitijiao.isChecked()) {
            students.clear();
            students.addAll(infor.getTaskarr());
            studentAdapter.notifyDataSetChanged();
        }


    }

    /**
     * Posts a reply of type "2" tied to this homework, with pid naming the parent reply or "0". On
     * success it shows loading again and re-runs getInfor, so the reply list is rebuilt from the
     * server response rather than updated locally.
     */
    void addReply(String pid, String content) {
        if (user == null)
            return;
        String token = user.getToken();
        showLoading();

        OKHttpUtils.newBuilder()
                .url(BaseConfig.REPLY_ADD)
                .post()
                .addParam("token", token)
                .addParam("interact_id", id)
                .addParam("type", "2")
                .addParam("content", content)
                .addParam("pid", pid)
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel model) {
                        hideLoading();
                        if (model.isSuccess()) {
                            showToast("评论成功");
                            showLoading();
                            getInfor();
                        } else if (model.getMsg().contains("登录令牌")) {
                            showToast("请登录");
                        } else {
                            showToast(model.getMsg());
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
     * Deletes the homework given by the parameter (callers pass the field id). On success it posts
     * REFRESH_HOMEWORK on the default bus, stops the refresher and closes the screen.
     */
    void deleteBlog(String id) {
        if (user == null)
            return;
        String token = user.getToken();
        showLoading();

        OKHttpUtils.newBuilder()
                .url(BaseConfig.BLOG_DELETE)
                .post()
                .addParam("token", token)
                .addParam("id", id)
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel model) {
                        hideLoading();
                        if (model.isSuccess()) {
                            showToast("删除成功");
                            EventBus.getDefault().post(new EventBusModel(EventBusConfig.REFRESH_HOMEWORK));


                            if (refreshData != null)
                                refreshData.setStart(false);
                            // finish runs 200 ms later through a Handler rather than immediately.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 200);
                        } else if (model.getMsg().contains("登录令牌")) {
                            showToast("请登录");
                        } else {
                            showToast(model.getMsg());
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
     * Fetches the student list for one tab state and replaces students with the result. Unlike the
     * other requests, it re-reads the user from the application on each call instead of relying
     * only on the value set in initData.
     */
    void getList(String state) {

        this.user = BaseApplication.getInstance().getUser_2();
        if (user == null)
            return;
        String token = user.getToken();

        OKHttpUtils.newBuilder()
                .url(BaseConfig.HOMEWORK_INFOR_STUTENT)
                .post()
                .addParam("token", token)
                .addParam("id", id)
                .addParam("state", state)
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel<HomewokStudent>>() {
                    @Override
                    public void onSuccess(BaseModel<HomewokStudent> model) {
                        hideLoading();
                        if (model.isSuccess()) {
                            students.clear();
                            students.addAll(model.getData().getList());
                            studentAdapter.notifyDataSetChanged();
                        } else if (model.getMsg().contains("登录令牌")) {
                            showToast("请登录");
                        } else {
                            showToast(model.getMsg());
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
     * Deletes one reply by its id. On success no toast is shown; it shows loading and re-runs
     * getInfor so the reply list reloads.
     */
    void deleteReply(String id) {
        if (user == null)
            return;
        String token = user.getToken();
        showLoading();

        OKHttpUtils.newBuilder()
                .url(BaseConfig.REPLY_DELETE)
                .post()
                .addParam("token", token)
                .addParam("id", id)
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel model) {
                        hideLoading();
                        if (model.isSuccess()) {
                            showLoading();
                            getInfor();
                        } else if (model.getMsg().contains("登录令牌")) {
                            showToast("请登录");
                        } else {
                            showToast(model.getMsg());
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
