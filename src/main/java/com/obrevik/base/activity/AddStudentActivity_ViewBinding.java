/*
 * ButterKnife binding for AddStudentActivity. The constructor looks up every view under the root,
 * stores each in the activity's fields, and wires the six clickable ones to the activity's
 * onClick; unbind reverses all of this. References to the clickable views are kept here only so
 * unbind can clear their listeners. unbind may be called once, after which target is null.
 */
package com.obrevik.base.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrevik.base.R;

public class AddStudentActivity_ViewBinding implements Unbinder {
  private AddStudentActivity target;

  private View ivLeftView;

  private View tvSexView;

  private View tvBirthdayView;

  private View tvRelationView;

  private View tvSourceView;

  private View btOkView;

  public AddStudentActivity_ViewBinding(AddStudentActivity target) {
    // With only the activity given, the window's decor view is the search root, so the layout must
    // already be set; BaseActivity.onCreate does this before the subclass binds.
    this(target, target.getWindow().getDecorView());
  }

  public AddStudentActivity_ViewBinding(final AddStudentActivity target, View source) {
    this.target = target;

    View view;
    // The findRequiredView calls throw an IllegalStateException naming the field when an id is
    // missing from the layout, so a mismatched layout fails at bind time.
    target.ivBar = Utils.findRequiredViewAsType(source, R.id.iv_bar, "field 'ivBar'", ImageView.class);
    // A view that is both a field and a click target is found once and cast for the field, and
    // that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // The debouncing listener drops a click that arrives before the re-enable posted after the
    // previous click has run on the main thread. This way a quick double tap on bt_ok does not
    // start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.evName = Utils.findRequiredViewAsType(source, R.id.ev_name, "field 'evName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onClick'");
    target.tvSex = Utils.castView(view, R.id.tv_sex, "field 'tvSex'", TextView.class);
    tvSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.evMobile = Utils.findRequiredViewAsType(source, R.id.ev_mobile, "field 'evMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onClick'");
    target.tvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    tvBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.evParent = Utils.findRequiredViewAsType(source, R.id.ev_parent, "field 'evParent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_relation, "field 'tvRelation' and method 'onClick'");
    target.tvRelation = Utils.castView(view, R.id.tv_relation, "field 'tvRelation'", TextView.class);
    tvRelationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_source, "field 'tvSource' and method 'onClick'");
    target.tvSource = Utils.castView(view, R.id.tv_source, "field 'tvSource'", TextView.class);
    tvSourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onClick'");
    target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", Button.class);
    btOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddStudentActivity target = this.target;
    // A second unbind fails with an exception instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity holds no references to the views after unbinding.
    target.ivBar = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.evName = null;
    target.tvSex = null;
    target.evMobile = null;
    target.tvBirthday = null;
    target.evParent = null;
    target.tvRelation = null;
    target.tvSource = null;
    target.btOk = null;

    // Listeners are cleared because they capture target, and would otherwise keep the activity
    // reachable from the views.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvSexView.setOnClickListener(null);
    tvSexView = null;
    tvBirthdayView.setOnClickListener(null);
    tvBirthdayView = null;
    tvRelationView.setOnClickListener(null);
    tvRelationView = null;
    tvSourceView.setOnClickListener(null);
    tvSourceView = null;
    btOkView.setOnClickListener(null);
    btOkView = null;
  }
}
