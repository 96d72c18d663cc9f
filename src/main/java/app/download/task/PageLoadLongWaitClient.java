package app.download.task;

import android.os.Handler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Runs PageLoadLongWaitAction on the WebView 10000 ms (10 s) after each page-finished event.
 */
public final class PageLoadLongWaitClient extends WebViewClient {
    @Override
    public void onPageFinished(WebView webView, String str) {
        r.n.b.g_2.e(webView, "webView");
        r.n.b.g_2.e(str, "str");
        new Handler().postDelayed(new PageLoadLongWaitAction(webView), 10000L);
    }
}
