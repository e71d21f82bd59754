/*
 * Empty WebChromeClient subclass that adds no behaviour to the platform defaults.
 */
package com.fenneLin.views;

import android.webkit.WebChromeClient;

public class BaseWebChromeClient extends WebChromeClient{
}
