/*
 * Binds PDFHtmlActivity's title bar, progress bar and WebView by id, throwing if any is missing or
 * has another type, and nulls all three on unbind. unbind may run only once: a second call finds
 * target already null and throws. No click listeners are bound, so nothing else needs detaching.
 */
package com.cyvitec.fresh_arrive.mvp.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvitec.fresh_arrive.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class PDFHtmlActivity_ViewBinding implements Unbinder {
  private PDFHtmlActivity target;

  @UiThread
  public PDFHtmlActivity_ViewBinding(PDFHtmlActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.tvToolBar, "field 'titleView'", CommonTitleBar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pdf_progress_bar, "field 'progressBar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.pdf_web_view, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PDFHtmlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.progressBar = null;
    target.webView = null;
  }
}
