/*
 * Shows a full-screen popup list from which the user picks one or several items, and hands the
 * choice back through the ok overloads. A caller builds it with a Context, optionally calls
 * setSingle and setId, then calls setAdapter with a numeric type that picks the data source, and
 * finally calls show. setAdapter either fills the shared datas list itself or starts a POST
 * request whose success callback refills datas and calls setDatas, which attaches a PopTypeAdapter
 * and a tap handler. In single mode a tap reports one item and closes the window. In multi mode
 * taps toggle check marks and tv_right submits every checked item. The three ok methods are empty
 * here, so results only reach code that overrides them.
 */
package com.obrevik.base.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrevik.base.BaseApplication;
import com.obrevik.base.BaseConfig;
import com.obrevik.base.BaseRecycleAdapter;
import com.obrevik.base.BaseUtil;
import com.obrevik.base.R;
import com.obrevik.base.RecycleUtils;
import com.obrevik.base.adapter.PopTypeAdapter;
import com.obrevik.base.model.BaseModel;
import com.obrevik.base.model.TypeMode;
import com.obrevik.base.model.User;
import com.obrevik.base.model.XFInfor;
import com.obrevik.base.okhttp.OKHttpCallBack;
import com.obrevik.base.okhttp.OKHttpUtils;
import com.obrevik.base.utils.XtomLogger;
import com.hjq.toast.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;

/**
 * Not a View itself: it owns a PopupWindow and its inflated content. The type field decides both
 * where the items come from and which item fields are passed to ok.
 */
public class PopSelectType {

    /**
     * Full-screen, focusable window created in the constructor. Every close path, whether cancel,
     * single pick or multi confirm, goes through its dismiss.
     */
    private PopupWindow mWindow;
    private Context mContext;
    /**
     * Root inflated from pop_select_type. It serves as the window content and as the anchor view
     * handed to showAtLocation.
     */
    private ViewGroup mViewGroup;
    /**
     * tv_right is the confirm control for multi-select, and setSingle hides it in single mode.
     */
    TextView tv_title, tv_right;
    LinearLayout view_lay;
    ImageView iv_bg, iv_left;
    RecyclerView rv_list;
    /**
     * When true, a tap reports one item and closes the window; when false, taps toggle check
     * marks. It is read at tap time, so a change made after setDatas still applies to later taps.
     */
    boolean single = true;    //单选多选
    /**
     * Data-source selector set by setAdapter. setDatas and the tap handler reuse it to choose
     * which getter supplies the display value given to ok. It stays 0 until setAdapter is called.
     */
    int type;
    /**
     * Extra request parameter for several sources, read when setAdapter runs, so it must be set
     * before that call. Types 4, 12, 15, 16 and 18 send it unchanged, while type 5 splits it into
     * two parts.
     */
    String id;

    /**
     * Single list shared by the loaders, setFee, the adapter and the confirm handler. The loaders
     * clear it before refilling, but type 3 only appends to it.
     */
    ArrayList<TypeMode.Type> datas = new ArrayList<>();
    /**
     * Session user whose token every request sends; each loader returns without a request when it
     * is null.
     */
    User user;

    public PopSelectType(Context mContext) {
        // The user is captured once, before the views are inflated. A null user here makes every
        // loader except getCourseTry do nothing for the life of this popup.
        user=BaseApplication.getInstance().getUser_2();
        this.mContext = mContext;
        mWindow = new PopupWindow(mContext);
        // MATCH_PARENT in both directions makes the content cover the whole screen, so the
        // inflated layout itself provides any visible backdrop and margins.
        mWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // On older Android releases a PopupWindow needs a non-null background for outside touches
        // and the back key to dismiss it, so an empty BitmapDrawable is set.
        mWindow.setBackgroundDrawable(new BitmapDrawable());
        // Focusable so the popup takes input focus and the back key reaches it instead of the
        // activity underneath.
        mWindow.setFocusable(true);
        mWindow.setAnimationStyle(R.style.dialog_style_right);

        // Inflating with a null parent means the root's XML layout params are not applied, so the
        // window's own MATCH_PARENT size governs instead.
        mViewGroup = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.pop_select_type, null);
        // Lookups are not null-checked, so the layout must contain all six ids, including father
        // for view_lay.
        tv_title = mViewGroup.findViewById(R.id.tv_title);
        tv_right = mViewGroup.findViewById(R.id.tv_right);
        view_lay = mViewGroup.findViewById(R.id.father);
        iv_bg = mViewGroup.findViewById(R.id.iv_bg);
        iv_left = mViewGroup.findViewById(R.id.iv_left);
        rv_list = mViewGroup.findViewById(R.id.rv_list);

        BaseUtil.fitPopupWindowOverStatusBar(mWindow, true);
        mWindow.setContentView(mViewGroup);

        // Tapping the background image closes the window without calling any ok method, so a
        // cancel is not reported to the caller.
        iv_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWindow.dismiss();
            }
        });
        // The left icon acts as a second cancel control that behaves the same as the background.
        iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWindow.dismiss();
            }
        });
        // An empty listener still makes the layout clickable. Taps on the content area are
        // therefore consumed here rather than passed to views beneath it.
        view_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Multi-select confirm. It gathers the checked items in list order, refuses an empty
        // selection with a toast while keeping the window open, and otherwise passes the list to
        // ok(ArrayList) before dismissing.
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh list is built on each tap, so the caller gets its own list rather than
                // datas itself; the items inside are the same objects.
                ArrayList<TypeMode.Type> xzs = new ArrayList<>();
                for (TypeMode.Type t : datas) {
                    if (t.isCheck()) {
                        xzs.add(t);
                    }
                }
                // For example, with three rows of which the first and third are checked, xzs holds
                // those two and ok receives them. With none checked, nothing is delivered and the
                // window stays open.
                if (xzs.size() == 0) {
                    ToastUtils.show("请选择");
                    return;
                }
                // ok runs before dismiss, so an exception thrown by an override leaves the window
                // showing.
                ok(xzs);
                mWindow.dismiss();
            }
        });
    }

    /**
     * Centered over the whole screen with zero offset. It may be called before any data arrives,
     * because the loaders fill the list asynchronously and attach the adapter later.
     */
    public void show() {
        mWindow.showAtLocation(mViewGroup, Gravity.CENTER, 0, 0);
    }

    /**
     * Only changes tv_right's visibility. INVISIBLE keeps its space in the layout, unlike GONE.
     * Tap behaviour follows the flag whether this is called before or after setDatas.
     */
    public void setSingle(boolean single) {
        this.single = single;
        if (single) {
            tv_right.setVisibility(View.INVISIBLE);
        } else {
            tv_right.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Plain setter. Loaders read the value when setAdapter runs, so a later call does not affect a
     * request already sent.
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Dispatches on type. Type 3 builds a fixed list locally, and each other handled value starts
     * exactly one network request. Any other value, 7 included, loads nothing and leaves the list
     * unattached. Type 3 never clears datas, so calling it twice shows the three fixed entries
     * twice.
     */
    public void setAdapter(int type) {
        this.type = type;
        if (type == 1) {
            getSouce();
        } else if (type == 2) {
            getGroup();
        } else if (type == 3) {
            // Ids 1 to 3 are fixed here, and in single mode type 3 reports id and title. Two of
            // the titles carry a trailing space that is passed through to ok unchanged.
            datas.add(new TypeMode.Type("1", "课时班 "));
            datas.add(new TypeMode.Type("2", "课次班"));
            datas.add(new TypeMode.Type("3", "时长班 "));
            setDatas();
        } else if (type == 4) {
            getCourse();
        } else if (type == 5) {
            getStudent();
        } else if (type == 6) {
            getStudent2();
        } else if (type == 8) {
            getTeacherYJ();
        } else if (type == 9) {
            getCourseYJ();
        } else if (type == 10) {
            getCourseDaka();
        } else if (type == 11) {
            getClasss();
        } else if (type == 12) {
            getClasss_Student();
        } else if (type == 13) {
            getSouce_add();
        } else if (type == 14) {
            getCourseTry();
        } else if (type == 15) {
            getClasssTry();
        } else if (type == 16) {
            getClasssTryTime();
        } else if (type == 17) {
            getKemu();
        } else if (type == 18) {
            getKemuCourse();
        }
    }

    /**
     * Builds a new adapter on every call over the same datas list and the current type, and sets
     * the list up vertically. It is called by every loader only after a non-empty result, and by
     * setFee.
     */
    void setDatas() {
        PopTypeAdapter adapter = new PopTypeAdapter(mContext, datas, type);
        RecycleUtils.initVerticalRecyle(rv_list);
        rv_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Single mode: each type reads its id and display value from different getters.
                // Types 5 and 12 use the student id and student name, and type 16 uses time. A
                // type with no branch, such as 0 after setFee without setAdapter, calls no ok but
                // still dismisses.
                if (single) {
                    if (type == 1||type == 2||type == 3||type == 13) {
                        // Types 1, 2, 3 and 13 report id and title. For example, picking the
                        // second fixed type-3 row calls ok("2", ...) with that row's title.
                        ok(datas.get(position).getId(), datas.get(position).getTitle());
                    } else if (type == 4) {
                        ok(datas.get(position).getId(), datas.get(position).getCourse_name());
                    } else if (type == 5) {
                        ok(datas.get(position).getStudent_id(), datas.get(position).getStuden_name());
                    } else if (type == 6||type == 8) {
                        ok(datas.get(position).getId(), datas.get(position).getName());
                    } else if (type == 11) {
                        // Type 11 alone passes the whole item through ok(Type), so the override
                        // can read any of its fields.
                        ok(datas.get(position));
                    } else if (type == 12) {
                        ok(datas.get(position).getStudent_id(), datas.get(position).getStuden_name());
                    } else if (type == 9 || type == 10 || type == 14|| type == 18) {
                        ok(datas.get(position).getId(), datas.get(position).getCourse_name());
                    } else if (type == 15) {
                        ok(datas.get(position).getId(), datas.get(position).getName());
                    } else if (type == 16) {
                        ok(datas.get(position).getId(), datas.get(position).getTime());
                    } else if (type == 17) {
                        ok(datas.get(position).getId(), datas.get(position).getSubjectname());
                    }
                    // Dismiss runs after ok, so the callback sees the window still showing.
                    mWindow.dismiss();
                } else {
                    // Multi mode flips the item's check flag in place. The selection is read back
                    // only when tv_right is tapped, so tapping the same row twice leaves it
                    // unchecked.
                    datas.get(position).setCheck(!datas.get(position).isCheck());
                    // Rebinds every row even though only one changed, which keeps each row's check
                    // display in step with datas.
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Single-pick hook for every type except 11. It does nothing here, so a caller must override
     * it to receive the id and display value.
     */
    public void ok(String id, String name) {

    }

    /**
     * Multi-select hook. The tv_right handler always calls it with at least one checked item.
     */
    public void ok(ArrayList<TypeMode.Type> ln) {

    }

    /**
     * Single-pick hook used only for type 11; it receives the whole item instead of an id and
     * display value pair.
     */
    public void ok(TypeMode.Type cc) {

    }

    //渠道
    void getSouce() {
        // Type 1 loader, posting only the token. Its success branch is the pattern every loader
        // repeats: clear datas, log the model, and attach the adapter only for a non-empty list.
        if(user==null) return;
        String token = user.getToken();
        OKHttpUtils.newBuilder()
                .url(BaseConfig.INTENTION_SOURCE)
                .post()
                .addParam("token", token)
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel<TypeMode>>() {
                    @Override
                    public void onSuccess(BaseModel<TypeMode> model) {
                        if (model.isSuccess()) {
                            // Cleared before the list is checked, so a null or empty result leaves
                            // datas empty and no new adapter is attached.
                            datas.clear();
                            log_e(model.toString());
                            // Only the inner list is null-checked, so getData() must be non-null
                            // whenever isSuccess is true.
                            if (model.getData().getList() != null && model.getData().getList().size() > 0) {
                                datas.addAll(model.getData().getList());
                                setDatas();
                            }
                        } else {
                            // Server messages containing the login-token phrase are not shown as a
                            // toast; every other failure message is. getMsg must be non-null on
                            // this branch.
                            if(!model.getMsg().contains("登录令牌")) {
                                ToastUtils.show(model.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(int statusCode) {
                        // A non-success HTTP status is shown raw in a toast and also logged.
                        ToastUtils.show("onError:" + statusCode);
                        log_e("onError:" + statusCode);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // An IOException, for example when there is no connection, produces a
                        // fixed network-failure toast, and the exception text is logged.
                        ToastUtils.show("网络连接失败");
                        log_e("onFailure:" + e.toString());
                    }
                });
    }

    //渠道 (新增)
    void getSouce_add() {
        // Type 13 loader; like type 1 it posts only the token, and in single mode it also reports
        // id and title.
        if(user==null) return;
        String token = user.getToken();
        OKHttpUtils.newBuilder()
                .url(BaseConfig.SOURCE_LIST)
                .post()
                .addParam("token", token)
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel<TypeMode>>() {
                    @Override
                    public void onSuccess(BaseModel<TypeMode> model) {
                        if (model.isSuccess()) {
                            datas.clear();
                            log_e(model.toString());
                            if (model.getData().getList() != null && model.getData().getList().size() > 0) {
                                datas.addAll(model.getData().getList());
                                setDatas();
                            }
                        } else {
                            if(!model.getMsg().contains("登录令牌")) {
                                ToastUtils.show(model.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(int statusCode) {
                        ToastUtils.show("onError:" + statusCode);
                        log_e("onError:" + statusCode);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.show("网络连接失败");
                        log_e("onFailure:" + e.toString());
                    }
                });
    }
    //分组
    void getGroup() {
        // Type 2 loader. It requests page 1 with at most 50 entries in ascending order, the same
        // paging sent by types 4, 5, 8, 9 and 10. Entries beyond the first 50 never appear,
        // because no further page is requested.
        if(user==null) return;
        String token = user.getToken();
        OKHttpUtils.newBuilder()
                .url(BaseConfig.INTENTION_GROUP)
                .post()
                .addParam("token", token)
                .addParam("page", "1")
                .addParam("limit", "50")
                .addParam("sort", "asc")
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel<TypeMode>>() {
                    @Override
                    public void onSuccess(BaseModel<TypeMode> model) {
                        if (model.isSuccess()) {
                            datas.clear();
                            log_e(model.toString());
                            if (model.getData().getList() != null && model.getData().getList().size() > 0) {
                                datas.addAll(model.getData().getList());
                                setDatas();
                            }
                        } else {
                            if(!model.getMsg().contains("登录令牌")) {
                                ToastUtils.show(model.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(int statusCode) {
                        ToastUtils.show("onError:" + statusCode);
                        log_e("onError:" + statusCode);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.show("网络连接失败");
                        log_e("onFailure:" + e.toString());
                    }
                });
    }

    //课程
    void getCourse() {
        // Type 4 loader. It uses the same paging as type 2 and sends id as the type parameter; in
        // single mode it reports id and course name.
        if(user==null) return;
        String token = user.getToken();
        OKHttpUtils.newBuilder()
                .url(BaseConfig.COURSE_LIST)
                .post()
                .addParam("token", token)
                .addParam("page", "1")
                .addParam("limit", "50")
                .addParam("sort", "asc")
                .addParam("type", id)
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel<TypeMode>>() {
                    @Override
                    public void onSuccess(BaseModel<TypeMode> model) {
                        if (model.isSuccess()) {
                            datas.clear();
                            log_e(model.toString());
                            if (model.getData().getList() != null && model.getData().getList().size() > 0) {
                                datas.addAll(model.getData().getList());
                                setDatas();
                            }
                        } else {
                            if(!model.getMsg().contains("登录令牌")) {
                                ToastUtils.show(model.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(int statusCode) {
                        ToastUtils.show("onError:" + statusCode);
                        log_e("onError:" + statusCode);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.show("网络连接失败");
                        log_e("onFailure:" + e.toString());
                    }
                });
    }

    //学生
    void getStudent() {
        // Type 5 loader. It splits id on ';' before building the request, so id must be non-null
        // and contain at least one ';'; otherwise the split or the ids[1] read throws before any
        // request is sent.
        if(user==null) return;
        String token = user.getToken();
        // For example, "1;42" gives ids[0] = "1", sent as type, and ids[1] = "42", sent as
        // course_id. Any parts after a second ';' are ignored.
        String[] ids = id.split(";");
        OKHttpUtils.newBuilder()
                .url(BaseConfig.COURSE_STUDENT_LIST)
                .post()
                .addParam("token", token)
                .addParam("page", "1")
                .addParam("limit", "50")
                .addParam("sort", "asc")
                .addParam("type", ids[0])
                .addParam("course_id", ids[1])
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel<TypeMode>>() {
                    @Override
                    public void onSuccess(BaseModel<TypeMode> model) {
                        if (model.isSuccess()) {
                            datas.clear();
                            log_e(model.toString());
                            if (model.getData().getList() != null && model.getData().getList().size() > 0) {
                                datas.addAll(model.getData().getList());
                                setDatas();
                            }
                        } else {
                            if(!model.getMsg().contains("登录令牌")) {
                                ToastUtils.show(model.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(int statusCode) {
                        ToastUtils.show("onError:" + statusCode);
                        log_e("onError:" + statusCode);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.show("网络连接失败");
                        log_e("onFailure:" + e.toString());
                    }
                });
    }

    //学生
    void getStudent2() {
        // Type 6 loader. It posts only the token to a different student endpoint than type 5, and
        // in single mode it reports id and name rather than student id and student name.
        if(user  ==null) return;
        String token = user.getToken();
        OKHttpUtils.newBuilder()
                .url(BaseConfig.NOTICE_STUDENT_LIST)
                .post()
                .addParam("token", token)
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel<TypeMode>>() {
                    @Override
                    public void onSuccess(BaseModel<TypeMode> model) {
                        if (model.isSuccess()) {
                            datas.clear();
                            log_e(model.toString());
                            if (model.getData().getList() != null && model.getData().getList().size() > 0) {
                                datas.addAll(model.getData().getList());
                                setDatas();
                            }
                        } else {
                            if(!model.getMsg().contains("登录令牌")) {
                                ToastUtils.show(model.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(int statusCode) {
                        ToastUtils.show("onError:" + statusCode);
                        log_e("onError:" + statusCode);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.show("网络连接失败");
                        log_e("onFailure:" + e.toString());
                    }
                });
    }

    //课程一级
    void getCourseYJ() {
        // Type 9 loader. It uses page 1 of 50 in ascending order, and in single mode it reports id
        // and course name, like types 10, 14 and 18.
        if(user ==null) return;
        String token = user.getToken();
        OKHttpUtils.newBuilder()
                .url(BaseConfig.COURSE_YJ_LIST)
                .post()
                .addParam("token", token)
                .addParam("page", "1")
                .addParam("limit", "50")
                .addParam("sort", "asc")
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel<TypeMode>>() {
                    @Override
                    public void onSuccess(BaseModel<TypeMode> model) {
                        if (model.isSuccess()) {
                            datas.clear();
                            log_e(model.toString());
                            if (model.getData().getList() != null && model.getData().getList().size() > 0) {
                                datas.addAll(model.getData().getList());
                                setDatas();
                            }
                        } else {
                            if(!model.getMsg().contains("登录令牌")) {
                                ToastUtils.show(model.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(int statusCode) {
                        ToastUtils.show("onError:" + statusCode);
                        log_e("onError:" + statusCode);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.show("网络连接失败");
                        log_e("onFailure:" + e.toString());
                    }
                });
    }

    /// 教师一级
    void getTeacherYJ(){
        // Type 8 loader with the same paging as type 9. In single mode it reports id and name,
        // like type 6.
        if(user ==null) return;
        String token = user.getToken();
        OKHttpUtils.newBuilder()
                .url(BaseConfig.TEACHER_YJ_LIST)
                .post()
                .addParam("token", token)
                .addParam("page", "1")
                .addParam("limit", "50")
                .addParam("sort", "asc")
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel<TypeMode>>() {
                    @Override
                    public void onSuccess(BaseModel<TypeMode> model) {
                        if (model.isSuccess()) {
                            datas.clear();
                            log_e(model.toString());
                            if (model.getData().getList() != null && model.getData().getList().size() > 0) {
                                datas.addAll(model.getData().getList());
                                setDatas();
                            }
                        } else {
                            if(!model.getMsg().contains("登录令牌")) {
                                ToastUtils.show(model.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(int statusCode) {
                        ToastUtils.show("onError:" + statusCode);
                        log_e("onError:" + statusCode);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.show("网络连接失败");
                        log_e("onFailure:" + e.toString());
                    }
                });
    }
    //打卡课程
    void getCourseDaka() {
        // Type 10 loader with the same paging, reporting id and course name.
        if(user ==null) return;
        String token = user.getToken();
        OKHttpUtils.newBuilder()
                .url(BaseConfig.COURSE_DAKA_LIST)
                .post()
                .addParam("token", token)
                .addParam("page", "1")
                .addParam("limit", "50")
                .addParam("sort", "asc")
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel<TypeMode>>() {
                    @Override
                    public void onSuccess(BaseModel<TypeMode> model) {
                        if (model.isSuccess()) {
                            datas.clear();
                            log_e(model.toString());
                            if (model.getData().getList() != null && model.getData().getList().size() > 0) {
                                datas.addAll(model.getData().getList());
                                setDatas();
                            }
                        } else {
                            if(!model.getMsg().contains("登录令牌")) {
                                ToastUtils.show(model.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(int statusCode) {
                        ToastUtils.show("onError:" + statusCode);
                        log_e("onError:" + statusCode);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.show("网络连接失败");
                        log_e("onFailure:" + e.toString());
                    }
                });
    }

    //班级列表
    void getClasss() {
        // Type 11 loader. It posts only the token, and in single mode the chosen item goes whole
        // to ok(Type).
        if(user ==null) return;
        String token = user.getToken();
        OKHttpUtils.newBuilder()
                .url(BaseConfig.CLASS_LIST)
                .post()
                .addParam("token", token)
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel<TypeMode>>() {
                    @Override
                    public void onSuccess(BaseModel<TypeMode> model) {
                        if (model.isSuccess()) {
                            datas.clear();
                            log_e(model.toString());
                            if (model.getData().getList() != null && model.getData().getList().size() > 0) {
                                datas.addAll(model.getData().getList());
                                setDatas();
                            }
                        } else {
                            if(!model.getMsg().contains("登录令牌")) {
                                ToastUtils.show(model.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(int statusCode) {
                        ToastUtils.show("onError:" + statusCode);
                        log_e("onError:" + statusCode);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.show("网络连接失败");
                        log_e("onFailure:" + e.toString());
                    }
                });
    }

    //班级学生列表
    void getClasss_Student() {
        // Type 12 loader. It sends id unchanged as the id parameter, and in single mode it reports
        // student id and student name, like type 5.
        if(user ==null) return;
        String token = user.getToken();
        OKHttpUtils.newBuilder()
                .url(BaseConfig.CLASS_STUDENT_LIST)
                .post()
                .addParam("token", token)
                .addParam("id", id)
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel<TypeMode>>() {
                    @Override
                    public void onSuccess(BaseModel<TypeMode> model) {
                        if (model.isSuccess()) {
                            datas.clear();
                            log_e(model.toString());
                            if (model.getData().getList() != null && model.getData().getList().size() > 0) {
                                datas.addAll(model.getData().getList());
                                setDatas();
                            }
                        } else {
                            if(!model.getMsg().contains("登录令牌")) {
                                ToastUtils.show(model.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(int statusCode) {
                        ToastUtils.show("onError:" + statusCode);
                        log_e("onError:" + statusCode);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.show("网络连接失败");
                        log_e("onFailure:" + e.toString());
                    }
                });
    }

    /**
     * Alternative to setAdapter. It rebuilds datas from the given entries with id, name and price,
     * then attaches the adapter at once without any request. arrayList must be non-null, and an
     * empty one attaches an adapter with no rows. type is left as it was, so the adapter and the
     * single-mode dispatch use whatever was set before, or 0.
     */
    public void setFee(ArrayList<XFInfor.Student.XueZa> arrayList) {
        datas.clear();
        for (XFInfor.Student.XueZa xz : arrayList) {
            datas.add(new TypeMode.Type(xz.getId(), xz.getName(), xz.getPrice()));
        }
        setDatas();
    }

    //体验课 课程列表
    void getCourseTry() {
        // Type 14 loader. It is the only loader that reads the session user again, so a login
        // after construction is picked up here, and the refreshed value stays in the field for any
        // later loader.
        user = BaseApplication.getInstance().getUser_2();
        if (user == null) return;
        String token =  user.getToken();
        OKHttpUtils.newBuilder()
                .url(BaseConfig.COURSE_TRY_LIST)
                .post()
                .addParam("token", token)
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel<TypeMode>>() {
                    @Override
                    public void onSuccess(BaseModel<TypeMode> model) {
                        if (model.isSuccess()) {
                            datas.clear();
                            log_e(model.toString());
                            if (model.getData().getList() != null && model.getData().getList().size() > 0) {
                                datas.addAll(model.getData().getList());
                                setDatas();
                            }
                        } else {
                            if(!model.getMsg().contains("登录令牌")) {
                                ToastUtils.show(model.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(int statusCode) {
                        ToastUtils.show("onError:" + statusCode);
                        log_e("onError:" + statusCode);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.show("网络连接失败");
                        log_e("onFailure:" + e.toString());
                    }
                });
    }

    //体验课 班级列表
    void getClasssTry() {
        // Type 15 loader. It sends id as the id parameter, and in single mode it reports id and
        // name.
        if(user ==null) return;
        String token = user.getToken();
        OKHttpUtils.newBuilder()
                .url(BaseConfig.CLASS_TRY_LIST)
                .post()
                .addParam("token", token)
                .addParam("id", id)
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel<TypeMode>>() {
                    @Override
                    public void onSuccess(BaseModel<TypeMode> model) {
                        if (model.isSuccess()) {
                            datas.clear();
                            log_e(model.toString());
                            if (model.getData().getList() != null && model.getData().getList().size() > 0) {
                                datas.addAll(model.getData().getList());
                                setDatas();
                            }
                        } else {
                            if(!model.getMsg().contains("登录令牌")) {
                                ToastUtils.show(model.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(int statusCode) {
                        ToastUtils.show("onError:" + statusCode);
                        log_e("onError:" + statusCode);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.show("网络连接失败");
                        log_e("onFailure:" + e.toString());
                    }
                });
    }

    //体验课 班级上课时间列表
    void getClasssTryTime() {
        // Type 16 loader. It sends id, and in single mode it reports id and time instead of a
        // name.
        if(user ==null) return;
        String token = user.getToken();
        OKHttpUtils.newBuilder()
                .url(BaseConfig.TIME_TRY_LIST)
                .post()
                .addParam("token", token)
                .addParam("id", id)
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel<TypeMode>>() {
                    @Override
                    public void onSuccess(BaseModel<TypeMode> model) {
                        if (model.isSuccess()) {
                            datas.clear();
                            log_e(model.toString());
                            if (model.getData().getList() != null && model.getData().getList().size() > 0) {
                                datas.addAll(model.getData().getList());
                                setDatas();
                            }
                        } else {
                            if(!model.getMsg().contains("登录令牌")) {
                                ToastUtils.show(model.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(int statusCode) {
                        ToastUtils.show("onError:" + statusCode);
                        log_e("onError:" + statusCode);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.show("网络连接失败");
                        log_e("onFailure:" + e.toString());
                    }
                });
    }
    //科目列表
    void getKemu() {
        // Type 17 loader. It posts only the token, and in single mode it reports id and subject
        // name.
        if(user ==null) return;
        String token = user.getToken();
        OKHttpUtils.newBuilder()
                .url(BaseConfig.KEMU_LIST)
                .post()
                .addParam("token", token)
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel<TypeMode>>() {
                    @Override
                    public void onSuccess(BaseModel<TypeMode> model) {
                        if (model.isSuccess()) {
                            datas.clear();
                            log_e(model.toString());
                            if (model.getData().getList() != null && model.getData().getList().size() > 0) {
                                datas.addAll(model.getData().getList());
                                setDatas();
                            }
                        } else {
                            if(!model.getMsg().contains("登录令牌")) {
                                ToastUtils.show(model.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(int statusCode) {
                        ToastUtils.show("onError:" + statusCode);
                        log_e("onError:" + statusCode);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.show("网络连接失败");
                        log_e("onFailure:" + e.toString());
                    }
                });
    }
    //分科目的课程列表
    void getKemuCourse() {
        // Type 18 loader. It sends id, and in single mode it reports id and course name.
        if(user ==null) return;
        String token = user.getToken();
        OKHttpUtils.newBuilder()
                .url(BaseConfig.KEMU_COURSE_LIST)
                .post()
                .addParam("token", token)
                .addParam("id", id)
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel<TypeMode>>() {
                    @Override
                    public void onSuccess(BaseModel<TypeMode> model) {
                        if (model.isSuccess()) {
                            datas.clear();
                            log_e(model.toString());
                            if (model.getData().getList() != null && model.getData().getList().size() > 0) {
                                datas.addAll(model.getData().getList());
                                setDatas();
                            }
                        } else {
                            if(!model.getMsg().contains("登录令牌")) {
                                ToastUtils.show(model.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(int statusCode) {
                        ToastUtils.show("onError:" + statusCode);
                        log_e("onError:" + statusCode);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.show("网络连接失败");
                        log_e("onFailure:" + e.toString());
                    }
                });
    }

    /**
     * Every loader logs the model and each error through this method with the fixed tag
     * PopSelectType. It is protected, so a subclass can override it to send the output elsewhere.
     */
    protected void log_e(String msg) {
        XtomLogger.e("PopSelectType", msg);
    }

}
