/*
 * Connects EditTaskActivity's annotated fields and click handler to its layout. The constructor
 * looks up each view by id in the given root and stores it in the activity's field. It registers a
 * debouncing listener on iv_left and bt_ok that forwards to the activity's onClick. unbind nulls
 * those fields and removes both listeners, and it can run only once.
 */
package com.obrevik.base.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrevik.base.R;

public class EditTaskActivity_ViewBinding implements Unbinder {
    private EditTaskActivity target;

    private View viewIvLeft;
    private View viewBtOk;

    /**
     * Uses the window's decor view as the root, so the lookups search the whole screen.
     */
    public EditTaskActivity_ViewBinding(EditTaskActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EditTaskActivity_ViewBinding(final EditTaskActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and the text names the field and method in
        // that error.
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
        target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        // The view is kept so that unbind can detach its listener later.
        viewIvLeft = view;
        // Debouncing drops rapid repeat taps before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.ivBar = Utils.findRequiredViewAsType(source, R.id.iv_bar, "field 'ivBar'", ImageView.class);
        target.evContent = Utils.findRequiredViewAsType(source, R.id.ev_content, "field 'evContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onClick'");
        target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", Button.class);
        viewBtOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
        target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        EditTaskActivity target = this.target;
        // A second call throws, because target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.ivBar = null;
        target.evContent = null;
        target.btOk = null;
        target.rvImage = null;
        target.rvVideo = null;

        // Detaching the listeners stops the views from keeping the activity reachable.
        viewIvLeft.setOnClickListener(null);
        viewIvLeft = null;
        viewBtOk.setOnClickListener(null);
        viewBtOk = null;
    }
}
