package app.download.task;

import android.webkit.WebView;

/**
 * Asks the loaded page to log its HTML to the console behind the "MAGIC" marker, where the task's
 * chrome client reads it.
 */
public final class PageLoadWaitAction implements Runnable {
    private final WebView webView;

    public PageLoadWaitAction(WebView webView) {
        this.webView = webView;
    }

    @Override
    public void run() {
        webView.loadUrl("javascript:console.log('MAGIC'+document.getElementsByTagName('html')[0].innerHTML);");
    }
}
