/*
 * Runs PageLoadWaitAction on the WebView 1000 ms after each page-finished event.
 */
package app.download.task;

import android.os.Handler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class PageLoadWaitClient extends WebViewClient {
    @Override
    public void onPageFinished(WebView webView, String str) {
        new Handler().postDelayed(new PageLoadWaitAction(webView), 1000);
    }
}
