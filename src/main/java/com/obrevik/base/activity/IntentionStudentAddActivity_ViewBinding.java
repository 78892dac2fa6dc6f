/*
 * Binds the views of IntentionStudentAddActivity from a root view into the activity's fields and
 * sends clicks on thirteen of them to the activity's single onClick method. The constructor does
 * all the lookups in one pass and keeps its own reference to each clickable view. unbind later
 * nulls the activity's fields and detaches those listeners. The target field holds the shared
 * state between the two: it is set once in the constructor and cleared by the first unbind, so
 * unbind can only succeed once.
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

public class IntentionStudentAddActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind, so it also marks whether the
   * bindings are still live.
   */
  private IntentionStudentAddActivity target;

  /**
   * This and the other xxxView fields keep the clickable views as plain View references, so unbind
   * can still remove their listeners after it has nulled the activity's typed fields.
   */
  private View ivLeftView;

  private View tvRightView;

  private View tvSexView;

  private View tvSchoolView;

  private View tvSourceView;

  private View tvFollowView;

  private View tvIntentStateView;

  private View tvBirthdayView;

  private View tvRelationView;

  private View tvGroupView;

  private View btOkView;

  private View tvKemuView;

  private View tvKechengView;

  /**
   * Uses the window's decor view as the root, so every id is looked up across the whole activity
   * window.
   */
  public IntentionStudentAddActivity_ViewBinding(IntentionStudentAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing from the layout or the view has the wrong type, so
   * binding stops at the first bad view. Fields assigned before that point stay assigned.
   */
  public IntentionStudentAddActivity_ViewBinding(final IntentionStudentAddActivity target,
      View source) {
    this.target = target;

    View view;
    // Clickable views take two steps, findRequiredView and then castView, because the same view is
    // needed both as a typed field on the activity and as a plain View to attach the listener to.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // DebouncingOnClickListener drops repeated taps in quick succession. Every listener passes the
    // clicked view to the same target.onClick, so the view it receives is the only thing that
    // identifies which control was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one call. No View reference is kept for them because unbind has no listener to remove.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivBar = Utils.findRequiredViewAsType(source, R.id.iv_bar, "field 'ivBar'", ImageView.class);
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
    view = Utils.findRequiredView(source, R.id.tv_school, "field 'tvSchool' and method 'onClick'");
    target.tvSchool = Utils.castView(view, R.id.tv_school, "field 'tvSchool'", TextView.class);
    tvSchoolView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onClick'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    tvFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_intent_state, "field 'tvIntentState' and method 'onClick'");
    target.tvIntentState = Utils.castView(view, R.id.tv_intent_state, "field 'tvIntentState'", TextView.class);
    tvIntentStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onClick'");
    target.tvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    tvBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_relation, "field 'tvRelation' and method 'onClick'");
    target.tvRelation = Utils.castView(view, R.id.tv_relation, "field 'tvRelation'", TextView.class);
    tvRelationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.evClues = Utils.findRequiredViewAsType(source, R.id.ev_clues, "field 'evClues'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_group, "field 'tvGroup' and method 'onClick'");
    target.tvGroup = Utils.castView(view, R.id.tv_group, "field 'tvGroup'", TextView.class);
    tvGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The confirm control is bound as a Button, while the other clickable views are bound as
    // TextViews or an ImageView.
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onClick'");
    target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", Button.class);
    btOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.evParent = Utils.findRequiredViewAsType(source, R.id.ev_parent, "field 'evParent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_kemu, "field 'tvKemu' and method 'onClick'");
    target.tvKemu = Utils.castView(view, R.id.tv_kemu, "field 'tvKemu'", TextView.class);
    tvKemuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kecheng, "field 'tvKecheng' and method 'onClick'");
    target.tvKecheng = Utils.castView(view, R.id.tv_kecheng, "field 'tvKecheng'", TextView.class);
    tvKechengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local before clearing the field. A second call finds null here and
    // throws, which means it never reaches the listener removal below, where the xxxView fields
    // would already be null.
    IntentionStudentAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all nineteen view fields on the activity, so the activity no longer refers to its
    // views once unbinding is done.
    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivBar = null;
    target.evName = null;
    target.tvSex = null;
    target.evMobile = null;
    target.tvSchool = null;
    target.tvSource = null;
    target.tvFollow = null;
    target.tvIntentState = null;
    target.tvBirthday = null;
    target.tvRelation = null;
    target.evClues = null;
    target.tvGroup = null;
    target.btOk = null;
    target.evParent = null;
    target.tvKemu = null;
    target.tvKecheng = null;

    // Each listener is detached before its reference is dropped. This stops the anonymous
    // listeners, which capture the activity, from keeping it reachable through the views.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvSexView.setOnClickListener(null);
    tvSexView = null;
    tvSchoolView.setOnClickListener(null);
    tvSchoolView = null;
    tvSourceView.setOnClickListener(null);
    tvSourceView = null;
    tvFollowView.setOnClickListener(null);
    tvFollowView = null;
    tvIntentStateView.setOnClickListener(null);
    tvIntentStateView = null;
    tvBirthdayView.setOnClickListener(null);
    tvBirthdayView = null;
    tvRelationView.setOnClickListener(null);
    tvRelationView = null;
    tvGroupView.setOnClickListener(null);
    tvGroupView = null;
    btOkView.setOnClickListener(null);
    btOkView = null;
    tvKemuView.setOnClickListener(null);
    tvKemuView = null;
    tvKechengView.setOnClickListener(null);
    tvKechengView = null;
  }
}
