/*
 * Loads one teacher's details by the id given to newInstance and shows the avatar, name, gender,
 * phone and subject. init reads the user and the id, then clientGet posts the token and id to
 * TEACHER_INFOR. A successful reply is stored in infor, and setData copies it into the bound
 * views. A refused reply or a failure only shows a message, so the views keep what the layout put
 * in them.
 */
package com.obrevik.base.fragment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.obrevik.base.BaseApplication;
import com.obrevik.base.BaseConfig;
import com.obrevik.base.BaseFragment;
import com.obrevik.base.EventBusModel;
import com.obrevik.base.R;
import com.obrevik.base.model.BaseModel;
import com.obrevik.base.model.Teacher;
import com.obrevik.base.model.User;
import com.obrevik.base.okhttp.OKHttpCallBack;
import com.obrevik.base.okhttp.OKHttpUtils;
import com.obrevik.base.view.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;

import okhttp3.Call;

public class TeacherInforFragment extends BaseFragment {

    @BindView(R.id.iv_avatar)
    RoundedImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_course)
    TextView tvCourse;
    User user;
    /**
     * Teacher id from the arguments, sent as the id parameter.
     */
    String id;
    /**
     * Last successful reply; setData reads only the nested record returned by its getList().
     */
    Teacher infor;

    public static TeacherInforFragment newInstance(String id) {
        TeacherInforFragment fragment = new TeacherInforFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teacher_infor;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onEventMainThread(EventBusModel event) {
        switch (event.getType()) {
            default:
                break;
        }
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        user = BaseApplication.getInstance().getUser_2();

        id = getArguments().getString("id");

        clientGet();
    }

    void clientGet(){
        // Without a logged-in user nothing is requested and no loading indicator is shown.
        if (user == null) {
            return;
        }
        showLoading();
        OKHttpUtils.newBuilder().url(BaseConfig.TEACHER_INFOR).post().addParam("token", user.getToken()).addParam("id", id).logParams().build().enqueue(new OKHttpCallBack<BaseModel<Teacher>>() {
            @Override
            public void onSuccess(BaseModel<Teacher> list) {
                hideLoading();
                if (list.isSuccess()) {
                    infor= list.getData();
                    setData();
                }else{
                    showToast(list.getMsg());
                }
            }
            @Override
            public void onError(int errorCode) {
                hideLoading();
                showToast("onError:" + errorCode);
                log_e("onError:" + errorCode);
            }
            @Override
            public void onFailure(Call call, IOException ex) {
                hideLoading();
                showError("网络连接失败");
                log_e("onFailure:" + ex.toString());
            }
        });
    }

    void setData(){
        // A radius of 100 rounds the avatar. The image is then loaded by ImageLoader from the
        // record's URL, with display options built around center_deafaulr_ava.
        ivAvatar.setCornerRadius(100f);
        ImageLoader.getInstance().displayImage(infor.getList().getHeade_image(), ivAvatar, BaseApplication.getInstance().getOptions(R.mipmap.center_deafaulr_ava));
        tvName.setText(infor.getList().getName());
        tvMobile.setText(infor.getList().getPhone());
        tvSex.setText(infor.getList().getGender());
        tvCourse.setText(infor.getList().getSunject());

    }

}
