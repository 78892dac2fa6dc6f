/*
 * Runs a student enrollment screen. It loads the student's header details, lets the user pick a
 * course or bundle from another screen, and fills in that choice's course entries and optional
 * fees. It then recomputes the total and posts an order after a payment popup. Data flows from
 * initData to getInfor, and from the add row through onActivityResult to getInfor2, which fills
 * the shared lists and calls getPrice. getPrice is rerun after every change and rewrites state1,
 * selectType, incidental_id, tvCount and tvMoney, all of which the confirm button and orderPay
 * read. The confirm path refuses to continue until student is loaded and a course entry is
 * selected for course type 1.
 */
package com.obrevik.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.obrevik.base.BaseActivity;
import com.obrevik.base.BaseApplication;
import com.obrevik.base.BaseConfig;
import com.obrevik.base.BaseRecycleAdapter;
import com.obrevik.base.BaseUtil;
import com.obrevik.base.EventBusModel;
import com.obrevik.base.R;
import com.obrevik.base.RecycleUtils;
import com.obrevik.base.adapter.BaomingKecheng2Adapter;
import com.obrevik.base.adapter.BaomingKecheng3Adapter;
import com.obrevik.base.adapter.BaomingKechengZaAdapter;
import com.obrevik.base.model.Baoming;
import com.obrevik.base.model.BaseModel;
import com.obrevik.base.model.ID;
import com.obrevik.base.model.YJSet;
import com.obrevik.base.okhttp.OKHttpCallBack;
import com.obrevik.base.okhttp.OKHttpUtils;
import com.obrevik.base.view.PopPay;
import com.obrevik.base.view.RoundedImageView;
import com.hjq.toast.ToastUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.Call;

public class BaomingActivity extends BaseActivity {
    @BindView(R.id.iv_bar)
    ImageView ivBar;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_avatar)
    RoundedImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_yeji)
    TextView tvYeji;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.lv_add)
    LinearLayout lvAdd;
    @BindView(R.id.tv_course)
    TextView tvCourse;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ev_content)
    EditText evContent;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_jia)
    TextView tvJia;
    @BindView(R.id.tv_jian)
    TextView tvJian;
    @BindView(R.id.rb_0)
    RadioButton rb0;
    @BindView(R.id.rb_1)
    RadioButton rb1;
    @BindView(R.id.rg_t)
    RadioGroup rgT;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.lv_kecheng)
    LinearLayout lvKecheng;
    @BindView(R.id.lv_za)
    LinearLayout lvZa;
    @BindView(R.id.iv_za)
    ImageView ivZa;
    @BindView(R.id.rv_list2)
    RecyclerView rvList2;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.lv_start_date)
    LinearLayout lvStartDate;
    @BindView(R.id.lv_end_date)
    LinearLayout lvEndDate;
    @BindView(R.id.iv_data_line)
    ImageView ivDataLine;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.lv_time)
    LinearLayout lvTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Student id from the launching intent; it is sent as id when loading the student, as the id
     * extra to the course picker, and as student_id in the order.
     */
    String id;
    /**
     * Detail of the chosen course or bundle, set by getInfor2 on success; getPrice reads its unit
     * price for bundles.
     */
    Baoming.Infor3.Arr infor;
    /**
     * Stays null until getInfor succeeds, and the confirm button refuses to continue while it is
     * null.
     */
    Baoming.Infor student;
    /**
     * Filled only on the confirm path just before orderPay. price is the amount returned by the
     * payment popup, which is separate from the total_prices value taken from tvMoney.
     */
    String pay_way, remarks, price;
    /**
     * Set from the picker result in onActivityResult. While both are empty, getPrice charges only
     * the checked fees, because course_price stays "0".
     */
    String course_type = "", course_id = "";//课程类型(1课程 2组合包) 课程id
    /**
     * Course entries for course type 1. The list adapter's click handler keeps exactly one entry
     * checked after any click.
     */
    ArrayList<Baoming.Infor3.Arr.Type> datas = new ArrayList<>();
    /**
     * Bundle contents for course type 2, shown for display only with no click handling.
     */
    ArrayList<Baoming.Infor3.Arr.Course> datas2 = new ArrayList<>();
    /**
     * The same list instance backs zaAdapter, so it is always refilled in place with clear and
     * addAll, followed by a notify.
     */
    ArrayList<Baoming.Infor3.Arr.Incidentals> incidentals = new ArrayList<>();
    BaomingKechengZaAdapter zaAdapter;
    /**
     * Assigned by getPrice to the last checked entry in datas; it stays null until an entry is
     * checked and priced.
     */
    Baoming.Infor3.Arr.Type selectType;
    /**
     * Comma-joined ids of the checked fees, rebuilt from scratch by every getPrice; for example,
     * checked fees with ids 3 and 7 give "3,7".
     */
    String incidental_id = "";//杂费id字符创
    /**
     * Copied from the date fields at confirm time, and sent only for type 1 entries in dated mode.
     */
    String statime;//开始上课时间
    String endtime;//结束上课时间
    /**
     * "0" means counting by lessons and "1" means a start-to-end date range; getPrice overwrites
     * it whenever a course entry is selected or a bundle is loaded.
     */
    String state1 = "0";//是否期限范围内上课

    @Override
    protected View getLayoutBar() {
        return ivBar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_baoming;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field from this activity's views, so the views can be used from
        // initData onward.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        tvTitle.setText("报名");

        zaAdapter = new BaomingKechengZaAdapter(mContext, incidentals);
        RecycleUtils.initVerticalRecyleNoScrll(rvList2);
        rvList2.setAdapter(zaAdapter);
        zaAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Toggles the tapped fee and reprices, so both the total and incidental_id pick up
                // the change.
                incidentals.get(position).setCheck(!incidentals.get(position).isCheck());
                zaAdapter.notifyDataSetChanged();
                getPrice();
            }
        });

        //有期限没期限
        rgT.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_0:
                        //节课
                        state1 = "0";
                        lvStartDate.setVisibility(View.GONE);
                        lvEndDate.setVisibility(View.GONE);
                        ivDataLine.setVisibility(View.GONE);
                        getPrice();
                        break;
                    case R.id.rb_1:
                        //期限
                        state1 = "1";
                        lvStartDate.setVisibility(View.VISIBLE);
                        lvEndDate.setVisibility(View.VISIBLE);
                        ivDataLine.setVisibility(View.VISIBLE);
                        // Entering dated mode clears old dates and resets the count to 1, so an
                        // earlier range cannot carry its day count into the new mode.
                        tvStartDate.setText("");
                        tvEndDate.setText("");
                        tvCount.setText("1");
                        getPrice();
                        break;
                }
            }
        });

        getInfor();
    }

    @Override
    public void onEventMainThread(EventBusModel model) {
        // Only CLOSE_BAOMING is handled; the screen closes, and every other event type is ignored.
        switch (model.getType()) {
            case CLOSE_BAOMING:
                finish();
                break;
        }
    }

    /*获取学员信息*/
    void getInfor() {
        // user is inherited state; orderPay later reuses it for its token.
        user = BaseApplication.getInstance().getUser_2();
        // With no logged-in user nothing is requested, so student stays null and the confirm
        // button keeps refusing.
        if (user == null) return;
        String token = user.getToken();
        showLoading();
        OKHttpUtils.newBuilder()
                .url(BaseConfig.BAOMING_STUDENT)
                .post()
                .addParam("token", token)
                .addParam("id", id)
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel<YJSet<Baoming.Infor>>>() {
                    @Override
                    public void onSuccess(BaseModel<YJSet<Baoming.Infor>> response) {
                        hideLoading();
                        if (response.isSuccess()) {
                            student = response.getData().getList();
                            tvName.setText(student.getName());
                            ivAvatar.setCornerRadius(100.0F);
                            ImageLoader.getInstance().displayImage(student.getImage(), ivAvatar, BaseApplication.getInstance().getOptions(R.mipmap.avatar_default));
                            tvPhone.setText(student.getPhone() + "(" + student.getOwnership() + ")");
                            tvYeji.setText(student.getStaff_name());
                            // The enrollment date shown is today's date formatted as
                            // year-month-day on the device.
                            tvDate.setText(BaseUtil.getCurrentTime("yyyy-MM-dd"));
                        } else {
                            // A server message that mentions the login token is replaced with a
                            // plain login prompt; any other message is shown as received.
                            if (response.getMsg().contains("登录令牌"))
                                showToast("请登录");
                            else showToast(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(int error) {
                        hideLoading();
                        showToast("onError:" + error);
                        log_e("onError:" + error);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        hideLoading();
                        showError("网络连接失败");
                        log_e("onFailure:" + e.toString());
                    }
                });
    }

    @OnClick({R.id.tv_ok, R.id.iv_left, R.id.iv_edit, R.id.tv_add, R.id.tv_select, R.id.tv_course, R.id.iv_delete, R.id.tv_jia, R.id.tv_jian,
            R.id.lv_add, R.id.tv_start_date, R.id.tv_end_date
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                // Returns the screen to the "add course" state. Because the add row is visible
                // again, the confirm button will refuse until a course is picked again.
                lvAdd.setVisibility(View.VISIBLE);
                lvKecheng.setVisibility(View.GONE);
                tvCount.setText("1");
                datas.clear();
                datas2.clear();
                incidentals.clear();
                // Repricing after the lists are cleared leaves only the course_type-based part of
                // the price.
                getPrice();
                break;
            case R.id.lv_add:
                // Request code 1 is the one onActivityResult matches to read the chosen course.
                Intent intent = new Intent(mContext, BaoMingKechengListActivity.class);
                intent.putExtra("id", id);
                startActivityForResult(intent, 1);
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_start_date:
                BaseUtil.hideInput(mContext, tvStartDate);
                // show(tvStartDate) makes the picked view arrive as v, so the callback writes the
                // chosen date straight into the start field.
                TimePickerBuilder pickerBuilder1 = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The end date is read before the new start is written, so the range is
                        // checked against the new start.
                        String endtime = tvEndDate.getText().toString();//结束时间
                        ((TextView) v).setText(BaseUtil.getTime(date));

                        if (!isNull(endtime)) {
                            int number = -1;
                            try {
                                // The count includes both ends of the range: if daysBetween gives
                                // 9, the count is 10. A parse failure leaves number at -1.
                                number = BaseUtil.daysBetween(BaseUtil.getTime(date), endtime) + 1;
                            } catch (ParseException e) {
                            }
                            // A new start that falls after the current end clears the end date and
                            // leaves the count and price untouched.
                            if (number < 1) {
                                tvEndDate.setText("");
                            } else {
                                tvCount.setText("" + number);
                                getPrice();//计算价格
                            }
                        }
                    }
                });
                // 只选年月日
                pickerBuilder1.setType(new boolean[]{true, true, true, false, false, false}).build().show(tvStartDate);
                break;
            case R.id.tv_end_date:
                // The start text is captured when the end picker opens, and its callback checks
                // the range against that captured value.
                String statr = tvStartDate.getText().toString();
                if (isNull(statr)) {
                    ToastUtils.show("请先选择开始时间");
                    return;
                }
                BaseUtil.hideInput(mContext, tvStartDate);
                TimePickerBuilder pickerBuilder2 = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        int number = -1;
                        try {
                            number = BaseUtil.daysBetween(statr, BaseUtil.getTime(date)) + 1;
                        } catch (ParseException e) {
                        }
                        // An end date before the start is rejected with a toast, and the earlier
                        // end date and count stay as they were.
                        if (number < 1) {
                            ToastUtils.show("结束时间不能早于开始时间");
                        } else {
                            ((TextView) v).setText(BaseUtil.getTime(date));
                            tvCount.setText("" + number);
                            getPrice();//计算价格
                        }

                    }
                });
                // 只选年月日
                pickerBuilder2.setType(new boolean[]{true, true, true, false, false, false}).build().show(tvEndDate);
                break;
            // The checks run in order: student loaded, course chosen, course type known, course
            // entry selected, and then dates for dated entries.
            case R.id.tv_ok:
                if (student == null) {
                    ToastUtils.show("获取学员信息失败，请重试");
                    return;
                }
                if (lvAdd.getVisibility() == View.VISIBLE) {
                    ToastUtils.show("请选择课程");
                    return;
                }
                if (isNull(course_type)) {
                    ToastUtils.show("请选择课程");
                    return;
                }
                // A course-type order needs selectType, because both the date check below and
                // orderPay read its type.
                if (course_type.equals("1") && selectType == null) {
                    ToastUtils.show("请选择课程");
                    return;

                }
                statime = tvStartDate.getText().toString();
                endtime = tvEndDate.getText().toString();
                // Dates are required only when the selected entry has type "1" and the screen is
                // in dated mode.
                if (course_type.equals("1") && selectType.getType().equals("1") && state1.equals("1")) {
                    //只有开启有期限才需要时间
                    if (isNull(statime)) {
                        ToastUtils.show("请选择开始时间");
                        return;
                    }
                    if (isNull(endtime)) {
                        ToastUtils.show("请选择结束时间");
                        return;
                    }

                }
                remarks = evContent.getText().toString();

                // The order is sent only if the popup's ok callback fires; it supplies the payment
                // type and amount that orderPay posts.
                new PopPay(mContext) {
                    @Override
                    public void ok(String pay_type, String amount) {
                        //添加订单
                        pay_way = pay_type;
                        price = amount;
                        orderPay();
                    }
                }.show();
                break;
            case R.id.tv_jia:
                //增加
                String count = tvCount.getText().toString();
                // The count field is parsed as an integer. getPrice hides these buttons for course
                // type 1 and shows them for bundles.
                int countInt = Integer.parseInt(count);
                countInt++;
                tvCount.setText(String.valueOf(countInt));
                getPrice();
                break;
            case R.id.tv_jian:
                //减少
                count = tvCount.getText().toString();
                countInt = Integer.parseInt(count);
                // The count never goes below 1; at 1 the tap only reprices.
                if (countInt >= 2) tvCount.setText(String.valueOf(countInt - 1));
                getPrice();
                break;

        }
    }

    /**
     * 确认报名/订单支付
     */
    void orderPay() {
        showLoading();
        OKHttpUtils.Builder builder = OKHttpUtils.newBuilder().url(BaseConfig.ORDER_PAY).post()
                .addParam("token", user.getToken())
                .addParam("pay_type", course_type)//课程类型(1课程 2组合包)
                .addParam("course_id", course_id)//课程id
                .addParam("student_id", id)//学员id
                .addParam("student_name", student.getName())//学员名称
                .addParam("price", price)
                .addParam("buy_hour", tvCount.getText().toString())//课程数量 或节课 或组合包数量
                .addParam("pay_way", pay_way)//支付方式
                .addParam("remarks", remarks)//备注
                .addParam("total_prices", tvMoney.getText().toString())//订单总价
                .addParam("state1", state1)//0节课 1期限
                .addParam("incidental_id", incidental_id);//杂费ID字符串

        // type, statime and endtime are added only for course type 1. Dated entries send the
        // user's picked range, and other entries send the entry's own start and end times.
        if (course_type.equals("1")) {//只有 pay_type=1课程才有下列参数

            if (selectType.getType().equals("1") && state1.equals("1")) {
                //只有开启有期限才需要时间
                builder = builder.addParam("type", selectType.getType())//课程类型ID
                        .addParam("statime", statime)//开始上课时间
                        .addParam("endtime", endtime);//结束上课时间
            } else {
                builder = builder.addParam("type", selectType.getType())//课程类型ID
                        .addParam("statime", selectType.getSta_time())//开始上课时间
                        .addParam("endtime", selectType.getEnd_time());//结束上课时间
            }
        }
        builder
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel<ID>>() {
                    @Override
                    public void onSuccess(BaseModel<ID> response) {
                        hideLoading();
                        // On success it opens the result screen with the returned order id. This
                        // screen does not finish here; it closes on a CLOSE_BAOMING event.
                        if (response.isSuccess()) {
                            showToast("保存成功");
                            //跳转至成功页面
                            Intent intent1 = new Intent(mContext, BaoMingSuccessActivity.class);
                            intent1.putExtra("id", response.getData().getId());
                            startActivity(intent1);
                        } else {
                            showToast(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(int error) {
                        hideLoading();
                        showToast("onError:" + error);
                        log_e("onError:" + error);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        hideLoading();
                        showError("网络连接失败");
                        log_e("onFailure:" + e.toString());
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, and the current course choice stays as it was.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 1:
                //选择课程类型
                course_id = data.getStringExtra("id");
                course_type = data.getStringExtra("keytype");
                getInfor2(course_id, course_type);
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /*数据*/
    void getInfor2(String id, String type) {
        user = BaseApplication.getInstance().getUser_2();
        if (user == null) return;
        String token = user.getToken();
        showLoading();
        OKHttpUtils.newBuilder()
                .url(BaseConfig.BAOMING_KECHENG_GET)
                .post()
                .addParam("token", token)
                .addParam("id", id)
                .addParam("type", type)
                .logParams()
                .build()
                .enqueue(new OKHttpCallBack<BaseModel<Baoming<Baoming.Infor3>>>() {
                    @Override
                    public void onSuccess(BaseModel<Baoming<Baoming.Infor3>> response) {
                        hideLoading();
                        if (response.isSuccess()) {
                            // The course detail sits three levels down in the response, under
                            // data, list and arr.
                            infor = response.getData().getList().getArr();
                            //课程类型(1课程 2组合包)
                            lvAdd.setVisibility(View.GONE);
                            lvKecheng.setVisibility(View.VISIBLE);

                            // Any type other than "1" falls to the bundle branch.
                            if (course_type.equals("1")) {
                                tvType.setText("课程");
                                datas.clear();
                                datas.addAll(infor.getType());
                                if (datas.size() > 0) {
                                    // Checking the first entry by default lets the getPrice call
                                    // at the end of this method pick it as selectType.
                                    datas.get(0).setCheck(true);
                                    //默认选中第一个
                                }
                                BaomingKecheng2Adapter kechengadapter = new BaomingKecheng2Adapter(mContext, datas);
                                RecycleUtils.initVerticalRecyleNoScrll(rvList);
                                kechengadapter.setName(infor.getName());
                                kechengadapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
                                    @Override
                                    public void onClick(int position) {
                                        // Clearing every check before setting the tapped one keeps
                                        // the selection single, which makes getPrice's sum equal
                                        // to one entry's unit price.
                                        for (Baoming.Infor3.Arr.Type bean : datas) {
                                            bean.setCheck(false);
                                        }
                                        datas.get(position).setCheck(true);
                                        kechengadapter.notifyDataSetChanged();
                                        // Switching to a dated fixed-hours entry resets the count
                                        // to that entry's number and clears the dates, so a range
                                        // picked for another entry is not reused.
                                        if (datas.get(position).getType().equals("1") &&
                                                datas.get(position).getType1().equals("1")) {
                                            //期限内固定课时
                                            //重置 可重复使用
                                            tvCount.setText(datas.get(position).getNumber());
                                            tvStartDate.setText("");
                                            tvEndDate.setText("");
                                        }
                                        getPrice();

                                    }
                                });
                                rvList.setAdapter(kechengadapter);
                            } else {
                                tvType.setText("组合包");
                                datas2.clear();
                                datas2.addAll(infor.getCourse());
                                // A new adapter is built on every load. Bundle items get no click
                                // handler, so datas2 is only displayed.
                                BaomingKecheng3Adapter kechengadapter = new BaomingKecheng3Adapter(mContext, datas2);
                                RecycleUtils.initVerticalRecyleNoScrll(rvList);
                                rvList.setAdapter(kechengadapter);
                            }

                            tvCourse.setText(infor.getName());


                            // Fee check states come from the server objects, and getPrice rebuilds
                            // incidental_id from them.
                            incidentals.clear();
                            incidentals.addAll(infor.getIncidentals());
                            zaAdapter.notifyDataSetChanged();

                            // The fee section and its divider are hidden when the course has no
                            // fees.
                            if (incidentals.size() == 0) {
                                lvZa.setVisibility(View.GONE);
                                ivZa.setVisibility(View.GONE);
                            } else {
                                lvZa.setVisibility(View.VISIBLE);
                                ivZa.setVisibility(View.VISIBLE);
                            }

                            getPrice();

                        } else {
                            if (response.getMsg().contains("登录令牌"))
                                showToast("请登录");
                            else showToast(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(int error) {
                        hideLoading();
                        showToast("onError:" + error);
                        log_e("onError:" + error);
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
     * 计算价格
     */
    void getPrice() {
        String course_price = "0";
        // a stays "1" in lesson mode, so a course entry there is charged its unit price once,
        // whatever the count shows.
        String a = "1";//默认是1次，节课一次一节
        if (course_type.equals("1")) {
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i).isCheck()) {
                    course_price = BaseUtil.add(course_price, datas.get(i).getUnitprice());
                    selectType = datas.get(i);
                }
            }

            //选中了课程类型
            if (selectType == null) {
                //未选中课程类型
            } else if (selectType.getType().equals("1")) {
                //期限内固定课时
                if (selectType.getType1().equals("0")) {
                    state1 = "0";//默认节课
                    lvStartDate.setVisibility(View.GONE);
                    lvEndDate.setVisibility(View.GONE);
                    ivDataLine.setVisibility(View.GONE);

                    tvCount.setText(selectType.getNumber());
                } else {
                    //有期限
                    state1 = "1";
                    lvStartDate.setVisibility(View.VISIBLE);
                    lvEndDate.setVisibility(View.VISIBLE);
                    ivDataLine.setVisibility(View.VISIBLE);
                    // The count is reset to the entry's number only while a date is missing, so
                    // the day count from a picked range survives later repricing.
                    if (isNull(tvStartDate.getText().toString()) || isNull(tvEndDate.getText().toString())) {
                        tvCount.setText(selectType.getNumber());
                    }
                }
                // Branches "2" and "0" hide the time window; only type "3" shows it, and it is
                // built from the entry's start and end times.
                lvTime.setVisibility(View.GONE);
            } else if (selectType.getType().equals("2") || selectType.getType().equals("0")) {
//不固定上课时间，每次出入上课时间
                state1 = "0";//
                //默认节课
                lvStartDate.setVisibility(View.GONE);
                lvEndDate.setVisibility(View.GONE);
                ivDataLine.setVisibility(View.GONE);
                lvTime.setVisibility(View.GONE);

                tvCount.setText(selectType.getNumber());
            } else if (selectType.getType().equals("3")) {
                //显示上课时间段
                state1 = "0";//
                //默认节课
                lvStartDate.setVisibility(View.GONE);
                lvEndDate.setVisibility(View.GONE);
                ivDataLine.setVisibility(View.GONE);
                lvTime.setVisibility(View.VISIBLE);
                tvTime.setText(selectType.getSta_time() + " ~ " + selectType.getEnd_time());
                tvCount.setText(selectType.getNumber());
            } else {
                state1 = "0";//
                //默认节课
                lvStartDate.setVisibility(View.GONE);
                lvEndDate.setVisibility(View.GONE);
                ivDataLine.setVisibility(View.GONE);
                lvTime.setVisibility(View.GONE);
                tvCount.setText(selectType.getNumber());
            }

            //type课程类型(1固定课时 2每周上课 0节课)
            tvJia.setVisibility(View.INVISIBLE);
            tvJian.setVisibility(View.INVISIBLE);
        } else if (course_type.equals("2")) {
            // Bundles always use lesson mode, with no date rows or time window, and a count the
            // user adjusts with plus and minus.
            state1 = "0";//
            //默认节课
            lvStartDate.setVisibility(View.GONE);
            lvEndDate.setVisibility(View.GONE);
            ivDataLine.setVisibility(View.GONE);
            lvTime.setVisibility(View.GONE);
            tvJia.setVisibility(View.VISIBLE);
            tvJian.setVisibility(View.VISIBLE);

            course_price = infor.getUnitprice();
        }

        // The count becomes the multiplier only for bundles or dated mode; for example, a dated
        // entry priced 20 per day over a 10-day range gives 200.
        if (course_type.equals("2") || state1.equals("1")) {
            //组合包，有期限一定是指定时间的
            a = tvCount.getText().toString().trim();
        }
        String total_price = BaseUtil.multiply(a, course_price);//课程总价

        // Starting from an empty string drops fees that were unchecked since the last pass, and
        // the first id is added without a leading comma.
        incidental_id = "";
        for (int i = 0; i < incidentals.size(); i++) {
            if (incidentals.get(i).isCheck()) {
                total_price = BaseUtil.add(total_price, incidentals.get(i).getPrice());
                if (isNull(incidental_id)) {
                    incidental_id = incidentals.get(i).getId();
                } else {
                    incidental_id += "," + incidentals.get(i).getId();
                }
            }
        }

        // The shown total is also the total_prices value that orderPay sends.
        tvMoney.setText(total_price);

    }
}
