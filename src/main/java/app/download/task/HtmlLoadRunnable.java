/*
 * Runnable that PageFinishedClient posts once a page has loaded. It injects a javascript: URL into
 * the WebView so that the page's html innerHTML is written to the console. The owning
 * WebPageLoader's htmlRequested flag limits this to one injection.
 */
package app.download.task;

import android.webkit.WebView;

public final class HtmlLoadRunnable implements Runnable {
    public final WebPageLoader owner;
    public final WebView webView;

    @Override
    public final void run() {
        WebPageLoader loader = this.owner;
        WebView view = this.webView;
        // Logs the page HTML to the console once, prefixed with a marker.
        if (!loader.htmlRequested) {
            // The flag is set before loadUrl, so later page-finished callbacks on the same loader
            // skip the injection.
            loader.htmlRequested = true;
            view.loadUrl("javascript:console.log('MAGIC'+document.getElementsByTagName('html')[0].innerHTML);");
        }

    }

    public HtmlLoadRunnable(
            WebPageLoader owner,
            WebView webView) {

        this.owner = owner;
        this.webView = webView;
    }
}
