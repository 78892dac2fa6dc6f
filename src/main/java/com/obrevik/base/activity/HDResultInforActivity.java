/*
 * Shows one student result, chosen by the "id" intent extra, and lists its replies with options to
 * add or delete them. initData reads the user and id, starts the detail request, starts
 * RefreshData and builds the reply adapter over the shared replys list. A successful getInfor
 * stores the result in infor and calls setData, which fills the text views and swaps the list
 * contents in place. Each successful add or delete, and each REFRESH_DATA event, runs getInfor
 * again, so every change is shown as the server returns it. setData calls replyAdapter, which
 * initData assigns in the same call just after the first request is enqueued. RefreshData is
 * started in initData and stopped in onDestroy.
 */
package com.obrevik.base.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrevik.base.BaseActivity;
import com.obrevik.base.BaseApplication;
import com.obrevik.base.BaseConfig;
import com.obrevik.base.BaseRecycleAdapter;
import com.obrevik.base.EventBusModel;
import com.obrevik.base.R;
import com.obrevik.base.RecycleUtils;
import com.obrevik.base.adapter.ResultReplyAdapter;
import com.obrevik.base.model.BaseModel;
import com.obrevik.base.model.StudentResult;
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

import okhttp3.Call;

public class HDResultInforActivity extends  BaseActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_bar)
    ImageView ivBar;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.iv_good)
    ImageView ivGood;
    @BindView(R.id.tv_good_list)
    TextView tvGoodList;
    @BindView(R.id.iv_reply)
    ImageView ivReply;
    @BindView(R.id.iv_avatar)
    RoundedImageView ivAvatar;

    @BindView(R.id.tv_file)
    TextView tvFile;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_score_right)
    TextView tvScoreRight;
    @BindView(R.id.tv_course)
    TextView tvCourse;
    @BindView(R.id.tv_student)
    TextView tvStudent;
    @BindView(R.id.tv_total_score)
    TextView tvTotalScore;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_score_time)
    TextView tvScoreTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rv_reply)
    RecyclerView rvReply;

    /**
     * Null until the first successful fetch; setData and the tv_file click both read it.
     */
    StudentResult.Student infor;
    /**
     * This same list instance is handed to the adapter, so setData must refill it rather than
     * replace it.
     */
    ArrayList<StudentResult.Student.Reply>replys=new ArrayList<>();
    ResultReplyAdapter replyAdapter;
    /**
     * The result's id from the intent; it is sent both when fetching details and as the target
     * when adding a reply.
     */
    String id;
    @Override
    protected View getLayoutBar() {
        return ivBar;
    }
    RefreshData refreshData;
    @Override
    protected int getLayoutId(){
        return R.layout.activity_hd_result_infor;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the RefreshData started in initData and drops the reference so it is not stopped
        // twice.
        if(refreshData!=null){
            refreshData.setStart(false);
            refreshData =null;
        }
    }
    @Override
    public void onEventMainThread(EventBusModel event){
        // Only REFRESH_DATA re-fetches; every other event type is ignored.
        switch (event.getType()) {
            case REFRESH_DATA:
                getInfor();
                break;
            default:break;
        }
    }
    @Override
    protected void initData() {
        // All three network methods return at once when user is null, so no request is sent
        // without a token.
        user= BaseApplication.getInstance().getUser_2();
        id=getIntent().getStringExtra("id");
        tvTitle.setText("成绩详情");
        showLoading();
        getInfor();
        refreshData =new RefreshData();
        refreshData.start();
        // delete is overridden so a reply is removed only after the dialog's positive button; the
        // negative button's handler does nothing.
        replyAdapter=new ResultReplyAdapter(mContext,replys){
            @Override
            public void delete(String id) {
                new CircleDialog.Builder()
                        .setText("确定要删除?")
                        .setPositive("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // This id is the tapped reply's id from the adapter, not the
                                // result id held in the field.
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
                final String pid=replys.get(position).getId();
                PopInput input=new PopInput(mContext) {
                    @Override
                    public void ok(String content) {
                        // Input that isNull rejects only shows a toast, and no request is sent.
                        if(isNull(content)){
                            ToastUtils.show("请输入内容");
                            return;
                        }
                        // The tapped reply's id is taken when the input opens and becomes the
                        // parent id, so the new text is posted as a reply to it.
                        addReply(pid,content);
                    }
                };
                input.setInputType(InputType.TYPE_CLASS_TEXT);
                input.show();
            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    @OnClick({R.id.iv_left, R.id.tv_right, R.id.iv_good, R.id.iv_reply, R.id.tv_file})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            // The like icon only shows a toast; it sends no request.
            case R.id.iv_good:
                ToastUtils.show("赞");
                break;
            case R.id.iv_reply:
                PopInput input=new PopInput(mContext) {
                    @Override
                    public void ok(String content) {
                        if(isNull(content)){
                            ToastUtils.show("请输入内容");
                            return;
                        }
                        // Passes "0" as the parent id instead of a reply id, unlike the item-click
                        // path that uses the tapped reply's id.
                        addReply("0",content);
                    }
                };
                input.setInputType(InputType.TYPE_CLASS_TEXT);
                input.show();
                break;
            case R.id.tv_file:
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // Depends on infor being loaded; setData shows tvFile only when the file string is
                // not empty, and the system picks which app opens the parsed URI.
                intent.setData(Uri.parse(infor.getFile()));
                mContext.startActivity(intent);
                break;
            default:
                break;
        }
    }
    /**
     * Posts the token and result id to RESULT_INFOR2. On success, data.list becomes infor and the
     * views are refilled. On an error or failure, the reason is shown and logged instead.
     */
    void getInfor(){
        if(user==null)
            return;
        String token=user.getToken();
        OKHttpUtils.newBuilder().url(BaseConfig.RESULT_INFOR2).post()
                .addParam("token",token)
                .addParam("id",id)
                .logParams().build().enqueue(new OKHttpCallBack<BaseModel<StudentResult>>() {
            @Override
            public void onSuccess(BaseModel<StudentResult> result) {
                // The loading view is hidden on every outcome, matching the showLoading that each
                // caller makes first.
                hideLoading();
                if(result.isSuccess()){
                    infor= result.getData().getList();
                    setData();
                }else{
                    // A server message mentioning the login token asks the user to log in; any
                    // other message is shown as it is.
                    if(result.getMsg().contains("登录令牌"))
                        showToast("请登录");
                    else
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
            public void onFailure(Call call, IOException e) {
                hideLoading();
                showError("网络连接失败");
                log_e("onFailure:" + e.toString());
            }
        });
    }
    void setData(){
        ImageLoader.getInstance().displayImage(infor.getStudent_image(),
                ivAvatar,
                BaseApplication.getInstance().getOptions(R.mipmap.avatar_default));
        // Applied again on each refresh along with the image load.
        ivAvatar.setCornerRadius(100);
        tvName.setText(infor.getStudent_name());
        tvDate.setText(infor.getCreate_time());
        tvScoreRight.setText(infor.getNum());
        tvTitle1.setText(infor.getTitle());
        tvCourse.setText("课程："+infor.getCourse_name());
        tvStudent.setText("学员："+infor.getStudent_name());
        tvTotalScore.setText("总分："+infor.getTotal());
        tvScore.setText("分数："+infor.getNum());
        tvScoreTime.setText("考试时间："+infor.getKs_time());
        tvContent.setText("老师评语："+infor.getContent());
        // With no file the link row is hidden, so the tv_file click handler never sees an empty
        // file value from the layout.
        if(isNull(infor.getFile())){
            tvFile.setVisibility(View.GONE);
        }else{
            tvFile.setVisibility(View.VISIBLE);
            tvFile.setText("文件："+infor.getFile());
        }
        // Clearing and refilling the shared list, then notifying, redraws every row from the
        // fetched reply list.
        replys.clear();
        replys.addAll(infor.getPlcont());
        replyAdapter.notifyDataSetChanged();
    }

    /**
     * Sends the token, the result id, the text and pid. On success it shows a toast and fetches
     * the details again so the new reply appears.
     */
    void addReply(String pid,String content){
        if(user==null)
            return;
        String token=user.getToken();
        showLoading();
        OKHttpUtils.newBuilder().url(BaseConfig.REPLY_ADD_result).post()
                .addParam("token",token)
                .addParam("id",id)
                .addParam("content",content)
                .addParam("pid",pid)
                .logParams().build().enqueue(new OKHttpCallBack<BaseModel>() {
            @Override
            public void onSuccess(BaseModel result) {
                hideLoading();
                if(result.isSuccess()){
                    showToast("评论成功");
                    // The loading view is shown again at once because getInfor hides it only when
                    // its own request ends.
                    showLoading();
                    getInfor();
                }else{
                    if(result.getMsg().contains("登录令牌"))
                        showToast("请登录");
                    else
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
            public void onFailure(Call call, IOException e) {
                hideLoading();
                showError("网络连接失败");
                log_e("onFailure:" + e.toString());
            }
        });
    }
    /**
     * The parameter id is a reply's id and shadows the result id field. On success the details are
     * fetched again with no toast.
     */
    void deleteReply(String id){
        if(user==null)
            return;
        String token=user.getToken();
        showLoading();
        OKHttpUtils.newBuilder().url(BaseConfig.REPLY_DELETE).post()
                .addParam("token",token)
                .addParam("id",id)
                .logParams().build().enqueue(new OKHttpCallBack<BaseModel>() {
            @Override
            public void onSuccess(BaseModel result) {
                hideLoading();
                if(result.isSuccess()){
                    // Loading is reopened before getInfor for the same reason as in addReply.
                    showLoading();
                    getInfor();
                }else{
                    if(result.getMsg().contains("登录令牌"))
                        showToast("请登录");
                    else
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
            public void onFailure(Call call, IOException e) {
                hideLoading();
                showError("网络连接失败");
                log_e("onFailure:" + e.toString());
            }
        });
    }
}
