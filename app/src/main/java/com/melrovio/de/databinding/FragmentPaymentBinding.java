/*
 * Binds the payment layout's progress bar, toolbar and WebView under a LinearLayout root. inflate
 * builds R.layout.fragment_payment, and bind resolves the three children, throwing on the first
 * one that is absent.
 */
package com.melrovio.de.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melrovio.de.R;

public final class FragmentPaymentBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final ProgressBar progressBar;
  public final Toolbar toolbar;
  public final WebView webView;

  private FragmentPaymentBinding(LinearLayout rootView, ProgressBar progressBar, Toolbar toolbar, WebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentPaymentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_payment, parent, false);
    // The root is inflated unattached so that bind receives it rather than parent. parent must be
    // non-null if attachToParent is true.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static FragmentPaymentBinding bind(View rootView) {
    // Each failure message uses a fixed view name instead of a resource lookup, so a missing
    // progressBar throws "Missing required view with ID: progressBar" without touching Resources.
    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
    if (progressBar == null) throw new NullPointerException("Missing required view with ID: progressBar");
    Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
    if (toolbar == null) throw new NullPointerException("Missing required view with ID: toolbar");
    WebView webView = ViewBindings.findChildViewById(rootView, R.id.webView);
    if (webView == null) throw new NullPointerException("Missing required view with ID: webView");
    // The order of the checks only decides which view the exception names when several are
    // missing.
    return new FragmentPaymentBinding((LinearLayout) rootView, progressBar, toolbar, webView);
  }
}
