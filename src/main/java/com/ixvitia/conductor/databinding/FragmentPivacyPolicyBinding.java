/*
 * Holds the single WebView of a layout that has no bindable variables; the constructor only stores
 * the view its implementing subclass passes in.
 */
package com.ixvitia.conductor.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentPivacyPolicyBinding extends ViewDataBinding {
  @NonNull
  public final WebView webview;

  protected FragmentPivacyPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webview = webview;
  }
}
