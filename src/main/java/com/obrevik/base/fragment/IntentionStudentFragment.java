/*
 * Shows a paged list of intention students for one group, 30 rows per page, fetched by POST with
 * keytype sent as group_id and an optional title filter. init builds the adapter, including a
 * per-row popup menu and a row click that opens details, then wires pull-to-refresh to page 1 and
 * load-more to the next page, and loads page 1. getList and its callbacks keep the pager field,
 * the shared datas list and the refresh indicators in step. Search and refresh events set the
 * title and reload from page 1, as does a successful addCourse.
 */
package com.obrevik.base.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obrevik.base.BaseApplication;
import com.obrevik.base.BaseConfig;
import com.obrevik.base.BaseFragment;
import com.obrevik.base.BaseRecycleAdapter;
import com.obrevik.base.EventBusConfig;
import com.obrevik.base.EventBusModel;
import com.obrevik.base.R;
import com.obrevik.base.RecycleUtils;
import com.obrevik.base.activity.BaomingActivity;
import com.obrevik.base.activity.IntentionStudentAddActivity;
import com.obrevik.base.activity.IntentionStudentInforActivity;
import com.obrevik.base.activity.TryAddActivity;
import com.obrevik.base.adapter.IntentionStudentAdapter;
import com.obrevik.base.model.BaseModel;
import com.obrevik.base.model.ListMode;
import com.obrevik.base.model.StudentIntention;
import com.obrevik.base.model.User;
import com.obrevik.base.okhttp.OKHttpCallBack;
import com.obrevik.base.okhttp.OKHttpUtils;
import com.obrevik.base.view.PopInput;
import com.obrevik.base.view.PopIntentionMore;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class IntentionStudentFragment extends BaseFragment {

    IntentionStudentAdapter adapter;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * The page last asked for. Load-more raises it before the request, and the error and failure
     * callbacks lower it again, so a retry asks for the same page. For example, a load-more from
     * page 2 sets it to 3, and a failure sets it back to 2.
     */
    int pager=1;

    String keytype;

    User user;

    public static IntentionStudentFragment newInstance(String keytype) {
        IntentionStudentFragment fragment = new IntentionStudentFragment();
        Bundle args = new Bundle();
        args.putString("keytype", keytype);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shared with the adapter, so getList only clears and appends to it.
     */
    ArrayList<StudentIntention.Student>datas=new ArrayList<>();
    /**
     * Sent as the title parameter on every page request; empty until an event sets it, and kept
     * for later load-more pages.
     */
    String title="";

  @Override
    public void onEventMainThread(EventBusModel eventBusModel) {
    // Both event types take the event content as the new title filter and restart from page 1, so
    // the list is replaced rather than appended.
    switch (eventBusModel.getType()){

        case INTENTION_SEARCH:
            title=eventBusModel.getContent();
            pager=1;
            getList(pager);
            break;
        case REFRESH_INTENTION:
            title=eventBusModel.getContent();
            pager=1;
            getList(pager);
            break;
        default:break;
    }

  }


  @Override
  protected void init(Bundle savedInstanceState) {
      keytype = getArguments().getString("keytype");
      user= BaseApplication.getInstance().getUser_2();
      // The popup actions read datas.get(position) when they are chosen, so they act on whatever
      // row sits at that index at that moment.
      adapter = new IntentionStudentAdapter(mContext,datas){
        @Override
        public void more(View v, int position) {
          new PopIntentionMore(getActivity()){
            @Override
            public void edit() {
              Intent intent = new Intent(IntentionStudentFragment.this.mContext,IntentionStudentAddActivity.class);
              intent.putExtra("id",datas.get(position).getId());
              // Edit sends the id with its own type plus the whole row object. tryAdd and baoming
              // below send the id as a String, so each receiving screen must read it with the
              // matching getter.
              intent.putExtra("data", (Serializable) datas.get(position));
              startActivity(intent);
            }

            @Override
            public void tryAdd() {
                Intent intent=new Intent(IntentionStudentFragment.this.mContext,TryAddActivity.class);
                intent.putExtra("id",datas.get(position).getId()+"");
              startActivity(intent);
            }

            @Override
            public void baoming() {
                Intent intent=new Intent(IntentionStudentFragment.this.mContext,BaomingActivity.class);
                intent.putExtra("id",datas.get(position).getId()+"");
                startActivity(intent);
            }

            @Override
            public void add() {
              // The text typed here becomes the content parameter of addCourse for this row.
              PopInput input = new PopInput(getActivity()){
                @Override
                public void ok(String content) {
                  // On success addCourse reloads the list from page 1.
                  addCourse(datas.get(position).getId()+"",content);
                }
              };
              input.setInputType(InputType.TYPE_CLASS_TEXT);
              input.show();
            }

            @Override
            public void tryListen() {
              ToastUtils.show("试听");
            }
          }.show(v);
        }
      };
      RecycleUtils.initVerticalRecyle(rvList);
      rvList.setAdapter(adapter);
      // A row tap opens the detail screen with only the row id.
      adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
          @Override
          public void onClick(int position) {
              Intent intent=new Intent(mContext,IntentionStudentInforActivity.class);
              intent.putExtra("id",datas.get(position).getId());
              startActivity(intent);
          }
      });

      refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
      refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
      // Refresh sets page 1, which replaces datas; load-more increments first and then requests,
      // and getList's callbacks undo that increment on failure.
      refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            pager=1;
            getList(pager);
        }

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            pager++;
            getList(pager);
        }
      });



      // First load, with pager still 1.
      getList(pager);
  }

  /**
   * The pager argument is the page this call asks for. The callbacks compare it with the field to
   * recognise replies that a later refresh or load has overtaken.
   */
  void getList(int pager){
      // The user is read again on every call, so a login made after init is picked up. With no
      // user, nothing is requested and the indicators are closed.
      user= BaseApplication.getInstance().getUser_2();
      if(user==null){
          // Without a user, a load-more's increment is undone; for example, 3 goes back to 2.
          if(pager>1){
              this.pager=pager-1;
          }
          // refreshLayout is null after the binding's unbind, so every indicator call in this
          // method is guarded.
          if(refreshLayout!=null){
              refreshLayout.finishRefresh();
              refreshLayout.finishLoadMore();
          }

          return;
      }
      String token=user.getToken();
      // The page size of 30 sent here is the same number onSuccess compares against to decide
      // whether more pages exist; the two must change together.
      OKHttpUtils.newBuilder().url(BaseConfig.INTENTION_STUDENT_LIST)
              .post()
              .addParam("token",token)
              .addParam("group_id",keytype)
              .addParam("limit","30")
              .addParam("sort","asc")
              .addParam("title",title)
              .addParam("tracking","")
              .addParam("page",pager+"")
              .logParams()
              .build()
              .enqueue(new OKHttpCallBack<BaseModel<ListMode<ArrayList<StudentIntention.Student>>>>() {
                  @Override
                  public void onSuccess(BaseModel<ListMode<ArrayList<StudentIntention.Student>>> responses) {
                      hideLoading();
                      // A reply for a page other than the current one is stale and is dropped. For
                      // example, page 2 arriving after a refresh has reset pager to 1 only closes
                      // the load-more indicator and leaves datas alone.
                      if(pager!=IntentionStudentFragment.this.pager){
                          if(refreshLayout!=null){
                              refreshLayout.finishLoadMore();
                          }
                          return;
                      }
                      if(responses.isSuccess()){
                          if(IntentionStudentFragment.this.pager==1){
                              // Clearing before adding makes page 1 replace the list, so a search
                              // or refresh does not append to old rows.
                              datas.clear();
                              if(responses.getData().getListItems()!=null&&responses.getData().getListItems().size()>0){
                                  // The first row of page 1 is posted as an INTENTION_COUNT event;
                                  // nothing is posted when page 1 comes back empty.
                                  EventBus.getDefault().post(new EventBusModel(EventBusConfig.INTENTION_COUNT,responses.getData().getListItems().get(0)));
                                  datas.addAll(responses.getData().getListItems());
                                  // A short page is the last one. With 12 rows, the refresh closes
                                  // with no more data; with exactly 30, it closes normally, and
                                  // one more load-more is needed to reach an empty page.
                                  if(responses.getData().getListItems().size()<30){
                                      if(refreshLayout!=null){
                                          refreshLayout.finishRefreshWithNoMoreData();
                                      }

                                  }else {
                                      if(refreshLayout!=null){
                                          refreshLayout.finishRefresh();
                                      }

                                  }
                              }
                              else {
                                  if(refreshLayout!=null){
                                      refreshLayout.finishRefreshWithNoMoreData();
                                  }

                              }
                          }
                          else {
                              // Later pages append. An empty page closes load-more with no more
                              // data, and pager keeps that page number.
                              if(responses.getData().getListItems()!=null&&responses.getData().getListItems().size()>0){
                                  datas.addAll(responses.getData().getListItems());
                                  if(responses.getData().getListItems().size()<30){
                                      if(refreshLayout!=null){
                                          refreshLayout.finishLoadMoreWithNoMoreData();
                                      }

                                  }else {
                                      if(refreshLayout!=null){
                                          refreshLayout.finishLoadMore();
                                      }

                                  }
                              }
                              else {
                                  if(refreshLayout!=null){
                                      refreshLayout.finishLoadMoreWithNoMoreData();
                                  }

                              }
                          }
                      }
                      else {
                          // A message containing the token phrase is replaced by a login prompt;
                          // any other server message is shown as is. The indicator is then closed
                          // as finished, and the page number is kept as it is.
                          if (responses.getMsg().contains("登录令牌")) {
                              showToast("请登录");
                          }else {showToast(responses.getMsg());}
                          if(IntentionStudentFragment.this.pager==1){
                              if(refreshLayout!=null) {
                                  refreshLayout.finishRefresh(true);
                              }
                          }
                          else {
                              if(refreshLayout!=null) {
                                  refreshLayout.finishLoadMore(true);
                              }
                          }
                      }

                      // A single redraw covers every branch that reaches this point; a stale reply
                      // has already returned without one.
                      adapter.notifyDataSetChanged();
                  }

                  @Override
                  public void onError(int code) {
                      hideLoading();
                      // On page 1 only the refresh is marked failed. On later pages the field is
                      // lowered so the next load-more repeats the same page.
                      if(IntentionStudentFragment.this.pager==1){
                          if(refreshLayout!=null) {
                              refreshLayout.finishRefresh(false);
                          }
                      }
                      else {
                          IntentionStudentFragment.this.pager--;
                          if(refreshLayout!=null) {
                              refreshLayout.finishLoadMore(false);
                          }
                      }
                      showToast("onError:"+code);
                      log_e("onError:"+code);
                  }

                  @Override
                  public void onFailure(Call call, IOException e) {
                      // Handles a network failure with the same page rollback as onError, but
                      // shows a connection message instead of the code.
                      hideLoading();
                      showError("网络连接失败");
                      if(IntentionStudentFragment.this.pager==1){
                          if(refreshLayout!=null) {
                              refreshLayout.finishRefresh(false);
                          }
                      }
                      else {
                          IntentionStudentFragment.this.pager--;
                          if(refreshLayout!=null) {
                              refreshLayout.finishLoadMore(false);
                          }
                      }
                      log_e("onFailure:"+e.toString());
                  }
              });
  }
  /**
   * Uses the user stored by the last init or getList instead of reading it again, and does nothing
   * when that is null. It sends the row id and the typed text.
   */
  void addCourse(String id,String content){
      if(user==null)return;
      String token=user.getToken();
          OKHttpUtils.newBuilder().url(BaseConfig.ADD_COURSE)
                  .post()
                  .addParam("token",token)
                  .addParam("id",id)
                  .addParam("content",content)
                  .logParams()
                  .build()
                  .enqueue(new OKHttpCallBack<BaseModel>() {
                      @Override
                      public void onSuccess(BaseModel responses) {
                          hideLoading();
                          if(responses.isSuccess()){
                              showToast("添加成功");
                              // Reloading from page 1 replaces datas, so the new course appears
                              // under the current title filter.
                              pager=1;
                              getList(pager);
                          }
                          else {
                              // Same token-phrase check as in getList; the list is not reloaded on
                              // refusal.
                              if (responses.getMsg().contains("登录令牌")) {
                                  showToast("请登录");
                              }else {showToast(responses.getMsg());}
                          }
                      }

                      @Override
                      public void onError(int code) {
                          hideLoading();
                          showToast("onError:"+code);
                          log_e("onError:"+code);
                      }

                      @Override
                      public void onFailure(Call call, IOException e) {
                          hideLoading();
                          showError("网络连接失败");
                          log_e("onFailure:"+e.toString());
                      }
                  });
  }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_student_intention;
    }

  @Override
  protected void initData() {

  }
}
