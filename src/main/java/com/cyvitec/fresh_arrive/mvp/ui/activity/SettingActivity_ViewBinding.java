/*
 * Butter Knife binder for SettingActivity. The constructor finds each view by id, casts and stores
 * it in the activity's fields, and gives the four clickable views a listener that forwards to
 * setttingClick. Those four views are also kept here so that unbind can detach their listeners.
 * The agreement view is only a click target and has no activity field.
 */
package com.cyvitec.fresh_arrive.mvp.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvitec.fresh_arrive.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * References held only so that unbind can remove the click listeners.
   */
  private View pingJiaView;
  private View huanCunView;
  private View tuiLoginView;
  private View agreementView;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent. The description names both the field and the
    // method to make that error clear.
    view = Utils.findRequiredView(source, R.id.rl_pingjia, "field 'rlPingJia' and method 'setttingClick'");
    target.rlPingJia = Utils.castView(view, R.id.rl_pingjia, "field 'rlPingJia'", RelativeLayout.class);
    pingJiaView = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, so a double tap cannot open two
    // dialogs or two store pages.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setttingClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_huancun, "field 'rlHuanCun' and method 'setttingClick'");
    target.rlHuanCun = Utils.castView(view, R.id.rl_huancun, "field 'rlHuanCun'", RelativeLayout.class);
    huanCunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setttingClick(clicked);
      }
    });
    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title_bar, "field 'commonTitleBar'", CommonTitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_tui_login, "field 'tvTuiLogin' and method 'setttingClick'");
    target.tvTuiLogin = Utils.castView(view, R.id.tv_tui_login, "field 'tvTuiLogin'", TextView.class);
    tuiLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setttingClick(clicked);
      }
    });
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    // Only a click handler is bound here, because the activity declares no field for this id.
    view = Utils.findRequiredView(source, R.id.agreement, "method 'setttingClick'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setttingClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // The same once-only rule as other binders: a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlPingJia = null;
    target.rlHuanCun = null;
    target.commonTitleBar = null;
    target.tvTuiLogin = null;
    target.tvCacheSize = null;
    target.tvVersion = null;

    // Each anonymous listener holds target, so removing it stops the views from keeping the
    // activity reachable after unbind.
    pingJiaView.setOnClickListener(null);
    pingJiaView = null;
    huanCunView.setOnClickListener(null);
    huanCunView = null;
    tuiLoginView.setOnClickListener(null);
    tuiLoginView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
  }
}
