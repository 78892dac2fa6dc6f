/*
 * Renews a student's course enrollment. The launching Intent supplies a record id and a
 * billing-kind key. The screen fetches that enrollment's detail and renewal history and shows
 * them, then collects an amount, a coupon, extra fees, a payment method and sometimes an end date,
 * and posts the renewal. The fetched record kept in infor decides which input rows are shown and
 * which parameters are sent, so submitting does nothing until the fetch has succeeded. On success
 * a refresh event goes out on EventBus and the screen closes.
 */
package com.obrevik.base.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.obrevik.base.BaseUtil;
import com.obrevik.base.EventBusConfig;
import com.obrevik.base.EventBusModel;
import com.obrevik.base.R;
import com.obrevik.base.RecycleUtils;
import com.obrevik.base.adapter.XuFeeHistoryAdapter;
import com.obrevik.base.model.BaseModel;
import com.obrevik.base.model.TypeMode;
import com.obrevik.base.model.XFInfor;
import com.obrevik.base.okhttp.OKHttpCallBack;
import com.obrevik.base.okhttp.OKHttpUtils;
import com.obrevik.base.view.PopInput;
import com.obrevik.base.view.PopPayType;
import com.obrevik.base.view.PopSelectType;
import com.obrevik.base.view.RoundedImageView;
import com.hjq.toast.ToastUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class XuFeiInforActivity extends BaseActivity{
    @Override protected View getLayoutBar(){return ivBar;}
    /**
     * The "keytype" extra picks the label pair for the count row: "0" gives 课次/次, "2" gives 课时/时,
     * "1" gives 课天/天 and "3" gives 时段/天次. Any other value leaves the layout's own text. The extra
     * must be present, because equals is called on it directly. After labelling, the detail
     * request starts.
     */
    @Override protected void initData(){
        keytype=getIntent().getStringExtra("keytype");
        id=getIntent().getStringExtra("id");
        tvTitle.setText("续费");
        if(keytype.equals("0")){
            tvCount.setText("课次");
            tvCountUnit.setText("次");
        }else if(keytype.equals("2")){
            tvCount.setText("课时");
            tvCountUnit.setText("时");
        }else if(keytype.equals("1")){
            tvCount.setText("课天");
            tvCountUnit.setText("天");
        }else if(keytype.equals("3")){
            tvCount.setText("时段");
            tvCountUnit.setText("天次");
        }
        getInfor();
    }
    @Override protected int getLayoutId(){return R.layout.activity_xufei_infor;}
    @Override protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Binding fills every @BindView field below; the click handler, the network callbacks and
        // initData all write to these views.
        ButterKnife.bind(this);
    }

    @BindView(R.id.iv_bar)    ImageView ivBar;
    @BindView(R.id.iv_left)   ImageView ivLeft;
    @BindView(R.id.tv_title)  TextView tvTitle;
    @BindView(R.id.tv_right)  TextView tvRight;
    @BindView(R.id.tv_name)   TextView tvName;
    @BindView(R.id.tv_class)  TextView tvClass;
    @BindView(R.id.tv_left)   TextView tvLeft;
    @BindView(R.id.tv_state)  TextView tvState;
    @BindView(R.id.tv_danjia) TextView tvDanjia;
    @BindView(R.id.tv_left_unit)  TextView tvLeftUnit;
    @BindView(R.id.ev_count)  EditText evCount;
    @BindView(R.id.ev_price)  EditText evPrice;
    @BindView(R.id.ev_coupon)  EditText evCoupon;
    @BindView(R.id.ev_ding)   EditText evDing;
    @BindView(R.id.tv_date)   TextView tvDate;
    @BindView(R.id.tv_pay_type)TextView tvPayType;
    @BindView(R.id.ev_content)EditText evContent;
    @BindView(R.id.rv_list)   RecyclerView rvList;

    @BindView(R.id.iv_avatar)RoundedImageView ivAvatar;
    @BindView(R.id.tv_count)  TextView tvCount;        //课次/课时
    @BindView(R.id.tv_count_unit)TextView tvCountUnit; //次/时
    @BindView(R.id.tv_total_price)   TextView tvTotalPrice;

    @BindView(R.id.tv_ac_price)      TextView tvAcPrice;
    @BindView(R.id.tv_xueza)         TextView tvXueza;
    @BindView(R.id.lv_history)       LinearLayout lvHistory;    //历史续费lv
    @BindView(R.id.tv_history)       TextView tvHistory;        //历史续费记录
    @BindView(R.id.lv_count)         LinearLayout lvCount;
    @BindView(R.id.lv_date)          LinearLayout lvDate;
    @BindView(R.id.tv_date_start)    TextView tvDateStart;

    @BindView(R.id.tv_order_name)    TextView tvOrderName;
    @BindView(R.id.tv_order_count)   TextView tvOrderCount;
    @BindView(R.id.tv_order_date)    TextView tvOrderDate;
    @BindView(R.id.tv_order_price)   TextView tvOrderPrice;
    @BindView(R.id.tv_order_id)      TextView tvOrderId;
    @BindView(R.id.tv_1)             TextView tv1;
    @BindView(R.id.tv_order_left)    TextView tvOrderLeft;
    @BindView(R.id.tv_order_coupon)  TextView tvOrderCoupon;
    @BindView(R.id.tv_order_shishou) TextView tvOrderShishou;

    /**
     * price is set only through the amount popup, never read back from evPrice at submit.
     * incidental_id is a comma-joined id list and incidental_price is the sum of those items'
     * amounts; both start empty and zero, so the total is right when no extras are chosen.
     * total_prices holds the last result of getAcPrice.
     */
    String keytype,id;String price,buy_hour,content,pay_way,incidental_id="",incidental_price="0",total_prices;
    String end_time;
    XFInfor.Student infor;

    @OnClick({R.id.iv_left,R.id.tv_pay_type,R.id.tv_date,R.id.tv_ok,R.id.ev_price,R.id.ev_coupon,R.id.ev_ding,R.id.tv_xueza,2131297157})
    public void onClick(View view){
        switch(view.getId()){
        case R.id.iv_left:      finish(); break;
        // pay_way keeps the code returned by the popup while the view shows its label; the submit
        // check looks only at the label text.
        case R.id.tv_pay_type:  new PopPayType(mContext){ @Override public void ok(String str,String type){ pay_way=str;tvPayType.setText(type); } }.show(); break;
        case R.id.tv_date:      new TimePickerBuilder(mContext, new OnTimeSelectListener(){
                // The boolean mask limits the picker to year, month and day. The chosen date is
                // written, as yyyy-MM-dd, into the view passed to show, which is tvDate.
                @Override public void onTimeSelect(Date date,View v){ ((TextView)v).setText(getTime(date)); } }).setType(new boolean[]{true,true,true,false,false,false}).build().show(tvDate);
            break;
        case R.id.ev_price:     new PopInput(mContext){@Override public void ok(String inputObj){
                // tvTotalPrice shows the raw amount entered, while tvAcPrice shows the net after
                // coupon and extras.
                evPrice.setText(inputObj);price=inputObj;
                tvTotalPrice.setText("合计 "+getResources().getString(R.string.rmb)+inputObj);
                tvAcPrice.setText(" "+getResources().getString(R.string.rmb)+getAcPrice());
                } }.setInputMoney().show();break;
        case R.id.ev_coupon:    new PopInput(mContext){@Override public void ok(String inputObj){ evCoupon.setText(inputObj);
                // Changing the coupon recomputes only the net total; the raw total stays as it
                // was.
                tvAcPrice.setText(" "+getResources().getString(R.string.rmb)+getAcPrice());
                } }.setInputMoney().show();break;
        case R.id.ev_ding:      new PopInput(mContext){@Override public void ok(String inputObj){ evDing.setText(inputObj);
                }}.setInputMoney().show();break;
        case R.id.tv_ok:
            // Nothing happens until getInfor has stored a record.
            if(infor==null)return;
            buy_hour=evCount.getText().toString();
            // An empty count is an error only while the count row is visible. In date-range mode
            // the row is hidden and one unit is sent.
            if(isNull(buy_hour)){ if(lvCount.getVisibility()==View.VISIBLE){ToastUtils.show("请输入"+tvCount.getText().toString());return; }
                else{buy_hour="1";} }
            if(isNull(evPrice.getText().toString())){ToastUtils.show("请输入金额");return;}
            String coupon=evCoupon.getText().toString();
            String ding=evDing.getText().toString();
            // An end date is required only when state and state1 are both "1". That is the same
            // case in which the date row is shown and xufee sends the start and end dates.
            if(infor.getState().equals("1")&&infor.getState1().equals("1")){if(isNull(tvDate.getText().toString())){ToastUtils.show("请选择截止日期");return;}}
            if(isNull(tvPayType.getText().toString())){ToastUtils.show("请选择支付方式");return;}
            content=evContent.getText().toString();
            xufee();
            break;
        case R.id.tv_xueza:    if(infor==null)return;
            // Multi-select popup over the record's incidental fees. Picking items with ids 4 and
            // 9, names A and B and amounts 20 and 15 gives incidental_id "4,9", the label "A,B"
            // and incidental_price 0+20+15 = 35. Each confirmation rebuilds these values from
            // scratch rather than appending to the previous choice.
            PopSelectType popSelectType=new PopSelectType(mContext){public void ok(ArrayList<TypeMode.Type> dataList){
                incidental_id="";incidental_price="0";String name="";
                for(int i=0;i<dataList.size();i++){
                    if(isNull(incidental_id)){ incidental_id=dataList.get(i).getId(); name=dataList.get(i).getName(); }
                    else{ incidental_id=incidental_id+","+dataList.get(i).getId(); name=name+","+dataList.get(i).getName(); }
                    incidental_price=BaseUtil.add(incidental_price,dataList.get(i).getContent());}
                tvXueza.setText(name);
                tvAcPrice.setText(" "+getResources().getString(R.string.rmb)+getAcPrice());
            } };popSelectType.setSingle(false);popSelectType.setAdapter(7);popSelectType.setFee(infor.getIncidentals());popSelectType.show();break;
        default:break;
        }
    }

    private String getTime(Date date){return new SimpleDateFormat("yyyy-MM-dd").format(date); }
    /**
     * Empty price or coupon counts as 0. For price 500, coupon 50 and extras 35: 500−50 = 450,
     * then 450+35 = 485, each step rounded to 2 places. total_prices changes only here, so xufee
     * sends the value from the last popup confirmation.
     */
    String  getAcPrice(){ String price=evPrice.getText().toString().trim(),coupon=evCoupon.getText().toString().trim();
        total_prices=BaseUtil.round(BaseUtil.subtract(isNull(price)? "0":price ,isNull(coupon)? "0":coupon),2);
        total_prices=BaseUtil.round(BaseUtil.add(total_prices,incidental_price),2);return total_prices; }   //合计

    /**
     * With no logged-in user, no request is made and the screen stays unfilled.
     */
    void getInfor(){
        if(user==null)return;String token=user.getToken();
        OKHttpUtils.newBuilder().url(BaseConfig.XUFEE_GET).post()
            .addParam("token",token).addParam("id",id).logParams().build().enqueue(new OKHttpCallBack<BaseModel<XFInfor>>(){
                @Override public void onSuccess(BaseModel<XFInfor> o){hideLoading();
                    if(o.isSuccess()){
                        // A successful reply without a record leaves infor null, so submit and the
                        // extras popup stay inactive.
                        if(o.getData().getList()!=null){
                            infor=o.getData().getList();
                            // An empty history hides its header, label and list. The adapter is
                            // still attached with that empty list.
                            if(infor.getHistory_order().size()==0){lvHistory.setVisibility(View.GONE);tvHistory.setVisibility(View.GONE);rvList.setVisibility(View.GONE);}
                            XuFeeHistoryAdapter adapter=new XuFeeHistoryAdapter(mContext,infor.getHistory_order(),keytype);
                            RecycleUtils.initVerticalRecyleNoScrll(rvList);
                            rvList.setAdapter(adapter);
                            ImageLoader.getInstance().displayImage(infor.getImage(),ivAvatar,BaseApplication.getInstance().getOptions(R.mipmap.avatar_default));
                            tvName.setText(infor.getStuden_name());
                            tvClass. setText(infor.getCourse_name());
                            tvLeft.setText(infor.getResidue_hour());
                            tvState.setText(infor.getStates());
                            // Shows the unit price as "(price/unit)". The same unit string labels
                            // the remaining count.
                            tvDanjia.setText("("+infor.getUnit_price()+"/"+infor.getUnit()+")");
                            tvLeftUnit.setText(infor.getUnit());
                            // Status text picks the colour: 正常 is green, 已超时 or 已到期 is red, 即将到期
                            // is yellow, and anything else is black.
                            if(infor.getStates().equals("正常")){tvState.setTextColor(mContext.getResources().getColor(R.color.green));
                            }else if(infor.getStates().equals("已超时")||infor.getStates().equals("已到期")){tvState.setTextColor(mContext.getResources().getColor(R.color.red));
                            }else if(infor.getStates().equals("即将到期")){tvState.setTextColor(mContext.getResources().getColor(R.color.yellowd));
                            }else{tvState.setTextColor(mContext.getResources().getColor(R.color.word_black));}

                            // State "1" with state1 "1" switches to date-range mode: the count row
                            // is hidden, and the start date comes from xf_sta_time. State "1" with
                            // any other state1 shows the count row. Other states keep the layout's
                            // visibility.
                            if(infor.getState().equals("1")){
                                if(infor.getState1().equals("1")){lvCount.setVisibility(View.GONE);lvDate.setVisibility(View.VISIBLE);
                                tvDateStart.setText(infor.getXf_sta_time());
                                }else{lvCount.setVisibility(View.VISIBLE);lvDate.setVisibility(View.GONE);} }
                        }
                    }else if(o.getMsg().contains("登录令牌")){ showToast("请登录"); }else{ showToast(o.getMsg());} }
                // Both failure paths hide the loading indicator and leave the form as it is, so
                // the user can retry.
                @Override public void onError   (int code){hideLoading();showToast("onError:"+code);log_e("onError:"+code);}
                @Override public void onFailure (Call call, IOException e){hideLoading();showError("网络连接失败");log_e("onFailure:"+e.toString()); }
            });
    }

    /**
     * Every value comes from fields filled earlier: infor from getInfor, price and pay_way from
     * the popups, buy_hour and content from the submit handler, and the extras and total from the
     * selection and getAcPrice.
     */
    void xufee(){
        if(user==null)return;String token=user.getToken();
        String charge_way="";
        // State maps to charge_way: "0" sends "0", "1" sends "2" and "2" sends "1". Any other
        // state sends an empty string.
        if(!infor.getState().equals("0")){
            if(infor.getState().equals("1")){charge_way="2";
            }else if(infor.getState().equals("2")){charge_way="1";
            }
        }else{charge_way="0";}
        OKHttpUtils.Builder builder=OKHttpUtils.newBuilder().url(BaseConfig.XUFEE_ADD).post()
                .addParam("token",token)
                .addParam("detail_id",infor.getId())
                .addParam("course_id",infor.getCourse_id())
                .addParam("student_id",infor.getStudent_id())
                .addParam("studen_name",infor.getStuden_name())
                .addParam("charge_way",charge_way)
                .addParam("price",price)
                .addParam("buy_hour",buy_hour)
                .addParam("pay_way",pay_way)
                .addParam("remarks",content)
                .addParam("incidental_id",incidental_id)
                .addParam("state",infor.getState())
                .addParam("total_prices",total_prices)
                .addParam("state1",infor.getState1());
        // Only in date-range mode are the shown start date and the picked end date added. They go
        // as the raw text of the two views.
        if(infor.getState().equals("1")&&infor.getState1().equals("1")){
            builder.addParam("statime",tvDateStart.getText().toString())
                  .addParam("endtime",tvDate.getText().toString());
        }
        builder.logParams().build().enqueue(new OKHttpCallBack<BaseModel>(){
                @Override public void onSuccess(BaseModel o){hideLoading();
                    if(o.isSuccess()){log_e(o.toString());
                        // Other screens subscribed to REFRESH_XUFEE can reload their data after a
                        // renewal.
                        EventBus.getDefault().post(new EventBusModel(EventBusConfig.REFRESH_XUFEE));
                        showToast("续费成功");
                        // The screen closes 200 ms after the success toast rather than at once.
                        new Handler().postDelayed(new Runnable(){public void run(){finish();} }, 200);
                    }else if(o.getMsg().contains("登录令牌")){ showToast("请登录"); }else{ showToast(o.getMsg());}
                }
                @Override public void onError   (int code){hideLoading();showToast("onError:"+code);log_e("onError:"+code);}
                @Override public void onFailure (Call call, IOException e){hideLoading();showError("网络连接失败");log_e("onFailure:"+e.toString()); }
            });
    }
}
