/*
 * WebViewClient that, each time a page finishes loading, schedules a HtmlLoadRunnable one second
 * later for its WebPageLoader.
 */
package app.download.task;

import android.os.Handler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class PageFinishedClient extends WebViewClient {
    public final WebPageLoader owner;

    @Override
    public void onPageFinished(WebView webView, String str) {
        // new Handler() binds to the current thread's Looper; onPageFinished runs on the UI
        // thread, so the posted runnable runs there as well.
        Handler handler = new Handler();
        WebPageLoader loader = this.owner;
        handler.postDelayed(new HtmlLoadRunnable(loader, webView), 1000L);
    }

    public PageFinishedClient(WebPageLoader owner) {
        super();
        this.owner = owner;
    }
}
