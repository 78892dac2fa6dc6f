// Stand-in for SmartRefreshLayout 1.x: pull-down refresh / load-more at the end of the wrapped list, with a text header and footer.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {

    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;

    private View mContent;
    private RecyclerView mList;
    private ClassicsHeader mHeader;
    private ClassicsFooter mFooter;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mNoMoreData;
    private int mState = IDLE;

    // Touch drag: 1 = pulling down at the top, -1 = pulling up at the end, 0 = none.
    private int mDrag;
    private boolean mPastTrigger;
    private float mDownY;
    private final int mTouchSlop;
    private final int mTriggerDistance;

    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Scrolling down onto the last item loads the next page.
            if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                autoLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (mContent == null && child != mHeader && child != mFooter) {
            // The wrapped content fills the space between header and footer.
            mContent = child;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = 0;
            lp.weight = 1;
            mList = findList(child);
            if (mList != null) {
                mList.addOnScrollListener(mScrollListener);
            }
        }
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * This stub takes only a ClassicsHeader, where the library's setRefreshHeader accepts any
     * RefreshHeader, and updateViews only shows or hides the header with a fixed text; the library
     * instead pulls the header into view together with the content as the user drags.
     */
    @Override
    public SmartRefreshLayout setRefreshHeader(ClassicsHeader header) {
        if (mHeader != null) {
            removeView(mHeader);
        }
        mHeader = header;
        if (header != null) {
            addView(header, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        updateViews();
        return this;
    }

    @Override
    public SmartRefreshLayout setRefreshFooter(ClassicsFooter footer) {
        if (mFooter != null) {
            removeView(mFooter);
        }
        mFooter = footer;
        if (footer != null) {
            addView(footer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        updateViews();
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        return this;
    }

    /** Ends the refresh; a plain finish means the first page was full, so paging is possible again. */
    @Override
    public SmartRefreshLayout finishRefresh() {
        finish(REFRESHING, Boolean.FALSE);
        return this;
    }

    /**
     * The success flag is ignored in this stub, unlike the library, where false makes the classic
     * header show a refresh-failed text before it closes; here the header simply hides and the
     * no-more-data state is left as it was.
     */
    @Override
    public SmartRefreshLayout finishRefresh(boolean success) {
        finish(REFRESHING, null);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        finish(LOADING, null);
        return this;
    }

    /**
     * The success flag is ignored in this stub, unlike the library, where false makes the classic
     * footer show a load-failed text; here the footer simply returns to its idle or no-more-data
     * display.
     */
    @Override
    public SmartRefreshLayout finishLoadMore(boolean success) {
        finish(LOADING, null);
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefreshWithNoMoreData() {
        finish(REFRESHING, Boolean.TRUE);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        finish(LOADING, Boolean.TRUE);
        return this;
    }

    @Override
    public SmartRefreshLayout setNoMoreData(final boolean noMoreData) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                mNoMoreData = noMoreData;
                updateViews();
            }
        });
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        updateViews();
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (!mEnableRefresh || mState == REFRESHING || mRefreshListener == null) {
            return false;
        }
        // A new refresh starts paging over, so "no more data" is cleared.
        mState = REFRESHING;
        mNoMoreData = false;
        updateViews();
        mRefreshListener.onRefresh(this);
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (!mEnableLoadMore || mNoMoreData || mState != IDLE || mLoadMoreListener == null) {
            return false;
        }
        mState = LOADING;
        updateViews();
        mLoadMoreListener.onLoadMore(this);
        return true;
    }

    /** Ends the given gesture if it runs (otherwise harmless); noMoreData null leaves that state as it is. */
    private void finish(final int gesture, final Boolean noMoreData) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (mState == gesture) {
                    mState = IDLE;
                }
                if (noMoreData != null) {
                    mNoMoreData = noMoreData;
                }
                updateViews();
            }
        });
    }

    private void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }

    private void updateViews() {
        if (mHeader != null) {
            if (mState == REFRESHING) {
                mHeader.setText("正在刷新...");
                mHeader.setVisibility(VISIBLE);
            } else if (mDrag == 1) {
                mHeader.setText(mPastTrigger ? "释放立即刷新" : "下拉可以刷新");
                mHeader.setVisibility(VISIBLE);
            } else {
                mHeader.setVisibility(GONE);
            }
        }
        if (mFooter != null) {
            if (mState == LOADING) {
                mFooter.setText("正在加载...");
                mFooter.setVisibility(VISIBLE);
            } else if (mDrag == -1) {
                mFooter.setText(mPastTrigger ? "释放立即加载" : "上拉加载更多");
                mFooter.setVisibility(VISIBLE);
            } else if (mNoMoreData && mEnableLoadMore) {
                mFooter.setText("没有更多数据了");
                mFooter.setVisibility(VISIBLE);
            } else {
                mFooter.setVisibility(GONE);
            }
        }
    }

    private boolean canScroll(int direction) {
        View target = mList != null ? mList : mContent;
        return target != null && target.canScrollVertically(direction);
    }

    private void startDrag(float dy) {
        if (mState != IDLE) {
            return;
        }
        if (dy > mTouchSlop && mEnableRefresh && mRefreshListener != null && !canScroll(-1)) {
            mDrag = 1;
        } else if (dy < -mTouchSlop && mEnableLoadMore && !mNoMoreData && mLoadMoreListener != null && !canScroll(1)) {
            mDrag = -1;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDrag = 0;
        } else if (action == MotionEvent.ACTION_MOVE && mDrag == 0) {
            startDrag(ev.getY() - mDownY);
        }
        return mDrag != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDrag = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDrag == 0) {
                    startDrag(dy);
                }
                mPastTrigger = mDrag * dy > mTriggerDistance;
                updateViews();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int drag = mDrag;
                boolean release = ev.getActionMasked() == MotionEvent.ACTION_UP && drag * dy > mTriggerDistance;
                mDrag = 0;
                mPastTrigger = false;
                updateViews();
                if (release && drag == 1) {
                    autoRefresh();
                } else if (release && drag == -1) {
                    autoLoadMore();
                }
                return true;
            default:
                return true;
        }
    }
}
