/*
 * Binds the web view layout's toolbar and WebView under a LinearLayout root. inflate builds
 * R.layout.fragment_web_view, and bind resolves both children, throwing with the first missing
 * view's resource name.
 */
package com.melrovio.de.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.melrovio.de.R;

public final class FragmentWebViewBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final Toolbar toolbar;
  public final WebView webView;

  private FragmentWebViewBinding(LinearLayout rootView, Toolbar toolbar, WebView webView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentWebViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so that inflate returns the root. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static FragmentWebViewBinding bind(View rootView) {
    int id;
    // Lookups run toolbar first, then webView, and id tracks the current one, so the error after
    // the block names whichever view was absent.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) break missingId;
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) break missingId;
      return new FragmentWebViewBinding((LinearLayout) rootView, toolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
