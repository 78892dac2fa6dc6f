/*
 * Butter Knife binding that finds the list view and refresh layout by id and writes them into the
 * trial-record fragment's fields. unbind sets both fields back to null and is allowed only once.
 */
package com.obrevik.base.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrevik.base.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IntentionStudentTryRecordFragment_ViewBinding implements Unbinder {
    private IntentionStudentTryRecordFragment target;

    public IntentionStudentTryRecordFragment_ViewBinding(IntentionStudentTryRecordFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field when the layout lacks
        // the id or the view has a different type.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        IntentionStudentTryRecordFragment target = this.target;
        // Nulling target before the fields makes any second unbind call throw instead of repeating
        // the clear.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.refreshLayout = null;
    }
}
