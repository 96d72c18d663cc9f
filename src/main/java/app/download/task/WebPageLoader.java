package app.download.task;

/**
 * A page load whose HTML is requested once (see PageFinishedClient and HtmlLoadRunnable).
 */
public class WebPageLoader {
    public boolean htmlRequested;
}
