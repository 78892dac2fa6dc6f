/*
 * Shows one homework correction record: initData reads the record id from the launching intent,
 * and getInfor posts it with the user's token. On success, setData fills the student's header and
 * reply text views. It also splits the comma-separated picture and video URLs into two
 * three-column grids, one for the student's submission and one for the reply. Both grids are
 * backed by the lists datas and replys, which are created once and refilled in place. In each grid
 * the pictures come first and the videos follow. Tapping a picture opens an image viewer, and
 * tapping a video opens either the system video viewer or EmWebActivity.
 */
package com.obrevik.base.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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
import com.obrevik.base.R;
import com.obrevik.base.RecycleUtils;
import com.obrevik.base.adapter.StudentInforImageAdapter;
import com.obrevik.base.model.BaseModel;
import com.obrevik.base.model.HomewokStudentInforJilu;
import com.obrevik.base.okhttp.OKHttpCallBack;
import com.obrevik.base.okhttp.OKHttpUtils;
import com.obrevik.base.view.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

/**
 * 批改记录
 */
public class HomeworkPiGaiJiluActivity extends BaseActivity {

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
    @BindView(R.id.rv_reply)
    RecyclerView rvReply;
    @BindView(R.id.tv_date2)
    TextView tvDate2;
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * Record id taken from the "id" intent extra and sent as the request parameter; it may be null
     * if the extra is absent.
     */
    String id;
    StudentInforImageAdapter imageAdapter;
    StudentInforImageAdapter replyAdapter;
    /**
     * Backing list of imageAdapter; setData clears and refills this same object, so the adapter
     * never needs replacing.
     */
    ArrayList<String> datas = new ArrayList<>();
    /**
     * Split picture URLs; their count is the boundary between picture and video positions in the
     * submission grid.
     */
    String[] pictures;
    String[] videos;
    String[] allMedia;

    ArrayList<String> replys = new ArrayList<>();
    String[] replyPictures;
    String[] replyVideos;
    String[] allReplyMedia;
    HomewokStudentInforJilu.Infor infor;
    /**
     * Set to the same list object as datas (not a copy), so it reads the current grid contents by
     * position.
     */
    ArrayList<String> finalDatas;
    /**
     * Same list object as replys, used by the reply grid's video branch.
     */
    ArrayList<String> finalDatas2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homework_pigaijilu;
    }

    @Override
    protected View getLayoutBar() {
        return ivBar;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_left, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    @Override
    protected void initData() {
        user = BaseApplication.getInstance().getUser_2();
        id = getIntent().getStringExtra("id");
        tvTitle.setText("批改记录");
        getInfor();
        replyAdapter = new StudentInforImageAdapter(mContext, replys);
        RecycleUtils.initGridRecyleNoScroll(rvReply, 3);
        rvReply.setAdapter(replyAdapter);
        replyAdapter.setOnItemClickListener(new BaseImageRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int itemChildID) {
                // Positions below the picture count are pictures; the rest are videos. For
                // example, pictures "a.jpg,b.jpg" and video "c.mp4" give the grid [a.jpg, b.jpg,
                // c.mp4], and tapping position 2 fails 2 < 2 and opens c.mp4. Before setData runs,
                // replyPictures is null and the else branch is taken.
                if (replyPictures != null && itemChildID < replyPictures.length) {
                    ArrayList<String> urlList = new ArrayList<>();
                    List<String> imgs = Arrays.asList(replyPictures);
                    urlList = new ArrayList<>(imgs);
                    // The viewer gets the picture array only, not the combined list, so the tapped
                    // position indexes the same picture in both.
                    ImageViewerHelper.INSTANCE.showImages(mContext, imgs, itemChildID, true);
                } else {
                    Intent intent = new Intent(mContext, EmWebActivity.class);
                    intent.putExtra("path", finalDatas2.get(itemChildID));
                    intent.putExtra("name", "视频播放");
                    mContext.startActivity(intent);
                }
            }
        });
        imageAdapter = new StudentInforImageAdapter(mContext, datas);
        RecycleUtils.initGridRecyleNoScroll(rvList, 3);
        rvList.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new BaseImageRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int itemChildID) {
                if (pictures != null && itemChildID < pictures.length) {
                    ArrayList<String> urlList = new ArrayList<>();
                    List<String> imgs = Arrays.asList(pictures);
                    urlList = new ArrayList<>(imgs);
                    ImageViewerHelper.INSTANCE.showImages(mContext, imgs, itemChildID, true);
                } else {
                    // The suffix check is case-sensitive: only URLs ending in upper-case "MOV" go
                    // to the system viewer with a video MIME type, and every other video opens in
                    // EmWebActivity.
                    if (finalDatas.get(itemChildID).endsWith("MOV")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        Uri uri = Uri.parse(finalDatas.get(itemChildID));
                        intent.setDataAndType(uri, "video/*");
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, EmWebActivity.class);
                        intent.putExtra("path", finalDatas.get(itemChildID));
                        intent.putExtra("name", "视频播放");
                        mContext.startActivity(intent);
                    }
                }
            }
        });
    }

    void getInfor() {
        // Without a logged-in user no request is made and no loading indicator is shown, so both
        // grids stay empty.
        if (user == null) {
            return;
        }
        String token = user.getToken();
        showLoading();
        OKHttpUtils.newBuilder().url(BaseConfig.PIGAI_JILU)
                .post()
                .addParam("token", token)
                .addParam("id", id)
                .logParams()
                .build().enqueue(new OKHttpCallBack<BaseModel<HomewokStudentInforJilu>>() {
            @Override
            public void onSuccess(BaseModel<HomewokStudentInforJilu> model) {
                hideLoading();
                // Only a successful response reaches setData; it reads getData().getList() as a
                // single record, not a list.
                if (model.isSuccess()) {
                    infor = model.getData().getList();
                    setData();
                } else {
                    // A server message mentioning the login token is replaced with a prompt to log
                    // in; any other message is shown as is.
                    if (model.getMsg().contains("登录令牌")) {
                        showToast("请登录");
                    } else {
                        showToast(model.getMsg());
                    }
                }
            }

            @Override
            public void onError(int code) {
                // Every callback hides the loading indicator first, so it never stays visible
                // after a response or failure.
                hideLoading();
                showToast("onError:" + code);
                log_e("onError:" + code);
            }

            @Override
            public void onFailure(Call call, IOException ex) {
                hideLoading();
                showError("网络连接失败");
                log_e("onFailure:" + ex.toString());
            }
        });
    }

    void setData() {
        ImageLoader.getInstance().displayImage(infor.getStudent_image(), ivAvatar, BaseApplication.getInstance().getOptions(R.mipmap.avatar_default));
        ivAvatar.setCornerRadius(100.0F);
        tvName.setText(infor.getStudent_name());
        tvDate.setText(infor.getCreate_time());
        tvTopic.setText(infor.getContent());
        tvDate2.setText(infor.getReply_time());
        tvContent.setText(infor.getReply_cent());
        // An empty field gives a zero-length array, so the copy below adds nothing for it.
        // String.split also drops trailing empty pieces, so "a.jpg," yields one URL.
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
        // Pictures are copied first and videos after them, which is the order the click handlers
        // rely on when they compare a position with pictures.length.
        allMedia = new String[pictures.length + videos.length];
        System.arraycopy(pictures, 0, allMedia, 0, pictures.length);
        System.arraycopy(videos, 0, allMedia, pictures.length, videos.length);
        List<String> imgs = Arrays.asList(allMedia);
        ArrayList<String> newList = new ArrayList<>(imgs);
        // Clears and refills the list the adapter already holds, then notifies it, so a second
        // call replaces the old items instead of appending to them.
        datas.clear();
        datas.addAll(newList);
        finalDatas = datas;
        imageAdapter.notifyDataSetChanged();
        //reply component
        if (isNull(infor.getReply_picture())) {
            replyPictures = new String[0];
        } else {
            replyPictures = infor.getReply_picture().split(",");
        }
        if (isNull(infor.getReply_video())) {
            replyVideos = new String[0];
        } else {
            replyVideos = infor.getReply_video().split(",");
        }
        allReplyMedia = new String[replyPictures.length + replyVideos.length];
        System.arraycopy(replyPictures, 0, allReplyMedia, 0, replyPictures.length);
        System.arraycopy(replyVideos, 0, allReplyMedia, replyPictures.length, replyVideos.length);
        List<String> replyImgs = Arrays.asList(allReplyMedia);
        ArrayList<String> newList2 = new ArrayList<>(replyImgs);
        replys.clear();
        replys.addAll(newList2);
        finalDatas2 = replys;
        replyAdapter.notifyDataSetChanged();
    }
}
