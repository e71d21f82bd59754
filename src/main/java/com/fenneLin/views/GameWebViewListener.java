/*
 * Interface with no methods, used as the type of a GameWebView's webViewListener.
 */
package com.fenneLin.views;

public interface GameWebViewListener {
}
