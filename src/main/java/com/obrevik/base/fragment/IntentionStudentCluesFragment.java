/*
 * Shows a read-only list of clue rows for one student, filled only from outside through setDatas.
 * The owner creates the page with newInstance, which stores keytype, and init reads it back along
 * with the current user. init binds an adapter to the shared datas list and turns off both
 * pull-to-refresh and load-more. Because the adapter holds that same list instance, setDatas
 * refills it in place and redraws whenever the adapter already exists.
 */
package com.obrevik.base.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obrevik.base.BaseApplication;
import com.obrevik.base.BaseFragment;
import com.obrevik.base.EventBusModel;
import com.obrevik.base.R;
import com.obrevik.base.RecycleUtils;
import com.obrevik.base.adapter.IntentionStudentCluesAdapter;
import com.obrevik.base.model.StudentIntention;
import com.obrevik.base.model.User;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class IntentionStudentCluesFragment extends BaseFragment {

    IntentionStudentCluesAdapter adapter;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    int pager=1;

    String keytype;

    User user;

    /**
     * keytype goes into the arguments Bundle so that init can read it back with getArguments; a
     * fragment built another way has no arguments, and getArguments() then returns null.
     */
    public static IntentionStudentCluesFragment newInstance(String keytype) {
        IntentionStudentCluesFragment fragment = new IntentionStudentCluesFragment();
        Bundle args = new Bundle();
        args.putString("keytype", keytype);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The adapter built in init keeps a reference to this exact list, so it is only cleared and
     * refilled and never reassigned.
     */
    ArrayList<StudentIntention.Student.Clues>datas=new ArrayList<>();
  @Override
    public void onEventMainThread(EventBusModel eventBusModel) {
    switch (eventBusModel.getType()){

        default:break;
    }

  }
  @Override
  protected void initData() {

  }
  @Override
  protected void init(Bundle savedInstanceState) {

      // Runs once the views are bound; rvList and refreshLayout are used directly below without a
      // null check.
      keytype = getArguments().getString("keytype");
      user= BaseApplication.getInstance().getUser_2();

      // mContext and datas are handed to the adapter together, so any rows set by an earlier
      // setDatas show at once.
      adapter = new IntentionStudentCluesAdapter(mContext,datas);
      RecycleUtils.initVerticalRecyle(rvList);
      rvList.setAdapter(adapter);
      refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
      refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
      // Both callbacks only close their indicator in the no-more-data state, because this page
      // loads nothing by itself.
      refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
          refreshLayout.finishRefreshWithNoMoreData();
        }

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
          refreshLayout.finishLoadMoreWithNoMoreData();
        }
      });

      // With both gestures switched off, the user cannot start a refresh or a load-more on this
      // page, and the listener above never fires from a swipe.
      refreshLayout.setEnableLoadMore(false);
      refreshLayout.setEnableRefresh(false);
  }

  void getList(int pager){

  }
  /**
   * The list is refilled in place because the adapter keeps this same datas instance. Called before
   * init (the reply came before the page was made), init shows it. A null datas2 throws.
   */
  public void setDatas(ArrayList<StudentIntention.Student.Clues> datas2){
      datas.clear();
      datas.addAll(datas2);
      if (adapter != null) adapter.notifyDataSetChanged();

  }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_student_intention_clues;
    }

}
