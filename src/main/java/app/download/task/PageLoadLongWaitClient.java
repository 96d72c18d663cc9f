package app.download.task;

import android.os.Handler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Runs PageLoadWaitAction on the WebView 10000 ms (10 s) after each page-finished event.
 */
public final class PageLoadLongWaitClient extends WebViewClient {
    @Override
    public void onPageFinished(WebView webView, String str) {
        new Handler().postDelayed(new PageLoadWaitAction(webView), 10000L);
    }
}
