/*
 * Binds HDNoticeAddActivity's fifteen view fields under a given root. Taps on four of them go to
 * the activity's single onClick: the back arrow, the confirm button, the class text and the
 * student text. The fields cover the title bar, a title and a content editor, a radio group with
 * two buttons, a LinearLayout named lvBanji and two RecyclerViews. Each clickable view is also
 * kept in its own field here, so unbind can remove its listener after the activity's fields are
 * nulled.
 */
package com.obrevik.base.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrevik.base.R;

public class HDNoticeAddActivity_ViewBinding implements Unbinder {
  private HDNoticeAddActivity target;

  private View ivLeftView;

  private View btOkView;

  private View tvClassView;

  private View tvStudentView;

  public HDNoticeAddActivity_ViewBinding(HDNoticeAddActivity target) {
    // Searching from the decor view means every listed id must be in the window, or construction
    // throws at the first missing one.
    this(target, target.getWindow().getDecorView());
  }

  public HDNoticeAddActivity_ViewBinding(final HDNoticeAddActivity target, View source) {
    this.target = target;

    View view;
    // Here the back arrow is looked up before ivBar; the order only changes which id is reported
    // when several are missing.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // All four listeners pass the tapped view to the same target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onClick'");
    target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", Button.class);
    btOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two radio buttons and their group are bound as separate fields, and none of them gets a
    // listener here, so selection changes are not routed through onClick.
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", RadioButton.class);
    target.rbBanji = Utils.findRequiredViewAsType(source, R.id.rb_banji, "field 'rbBanji'", RadioButton.class);
    target.rgTarget = Utils.findRequiredViewAsType(source, R.id.rg_target, "field 'rgTarget'", RadioGroup.class);
    // tvClass and tvStudent are TextViews that also serve as tap targets.
    view = Utils.findRequiredView(source, R.id.tv_class, "field 'tvClass' and method 'onClick'");
    target.tvClass = Utils.castView(view, R.id.tv_class, "field 'tvClass'", TextView.class);
    tvClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lvBanji = Utils.findRequiredViewAsType(source, R.id.lv_banji, "field 'lvBanji'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_student, "field 'tvStudent' and method 'onClick'");
    target.tvStudent = Utils.castView(view, R.id.tv_student, "field 'tvStudent'", TextView.class);
    tvStudentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.evTitle = Utils.findRequiredViewAsType(source, R.id.ev_title, "field 'evTitle'", EditText.class);
    target.evContent = Utils.findRequiredViewAsType(source, R.id.ev_content, "field 'evContent'", EditText.class);
    target.ivBar = Utils.findRequiredViewAsType(source, R.id.iv_bar, "field 'ivBar'", ImageView.class);
    // rvVideo is bound last; like rvImage, it gets no adapter or layout manager here.
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HDNoticeAddActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rvImage = null;
    target.btOk = null;
    target.rbAll = null;
    target.rbBanji = null;
    target.rgTarget = null;
    target.tvClass = null;
    target.lvBanji = null;
    target.tvStudent = null;
    target.evTitle = null;
    target.evContent = null;
    target.ivBar = null;
    target.rvVideo = null;

    // Listeners are removed only after all fields are cleared; each kept view is nulled as well,
    // so this binding holds no views afterward.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    btOkView.setOnClickListener(null);
    btOkView = null;
    tvClassView.setOnClickListener(null);
    tvClassView = null;
    tvStudentView.setOnClickListener(null);
    tvStudentView = null;
  }
}
