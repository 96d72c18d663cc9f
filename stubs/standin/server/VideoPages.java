/*
 * Stand-in for the video services the downloader reads. Every answer is built from the video files
 * in the server's data folder; a link names its video by its last path segment.
 *   GET  /page/<service>/<file>  a page of that service's shape pointing at <file> (served by the
 *                                server), or the same page without a video if there is no such file
 *   POST /twitter  (form url=)   the tweet helper's result page with a download link
 *   POST /mx       (form url=)   the MX Takatak extractor's JSON {"videourl": ...}
 * Register with VideoPages.register(server); point the settings "twitterDownloaderUrl",
 * "mxTakatakApiUrl" and "imgurVideoUrl" at url()+"twitter", url()+"mx" and url().
 */
package standin.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;

public class VideoPages {
    private final StandInServer server;

    private VideoPages(StandInServer server) {
        this.server = server;
    }

    public static void register(StandInServer server) {
        VideoPages pages = new VideoPages(server);
        server.handle("/page/", pages::page);
        server.handle("/twitter", pages::twitter);
        server.handle("/mx", pages::mx);
    }

    /** The server's address of the named video, or null when the data folder has no such file. */
    private String video(String link) {
        String name = link.substring(link.lastIndexOf('/') + 1);
        return new File(server.data, name).isFile() ? server.url() + name : null;
    }

    private static String formUrl(HttpExchange exchange) throws IOException {
        for (String pair : StandInServer.body(exchange).split("&")) {
            if (pair.startsWith("url=")) {
                return URLDecoder.decode(pair.substring(4), "UTF-8");
            }
        }
        return "";
    }

    private void page(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        String service = parts.length > 2 ? parts[2] : "";
        String url = video(exchange.getRequestURI().getPath());
        String body = url == null ? "<p>This post has no video.</p>" : markup(service, url);
        if (body == null) {
            StandInServer.send(exchange, 404, "unknown service " + service, "text/plain");
            return;
        }
        StandInServer.send(exchange, 200, "<html><head><title>" + service + "</title></head><body>"
                + body + "</body></html>", "text/html; charset=utf-8");
    }

    private static String markup(String service, String url) {
        switch (service) {
            case "tiktok":
                return nextData("{\"videoData\":{\"itemInfos\":{\"video\":{\"urls\":[\"" + url + "\"]}}}}");
            case "josh": // the service gives a template with the quality left open
                return nextData("{\"detail\":{\"data\":{\"mp4_url\":\"" + url.substring(0, url.lastIndexOf('/') + 1)
                        + url.substring(url.lastIndexOf('/') + 1).replace("720", "{quality}") + "\"}}}");
            case "roposo":
            case "chingari":
            case "byte":
            case "facebook":
                return "<meta property=\"og:video\" content=\"" + url + "\">";
            case "funimate":
                return "<meta property=\"twitter:player:stream\" content=\"" + url + "\">";
            case "raask":
                return "<video controls><source src=\"" + url + "\" type=\"video/mp4\"></video>";
            case "dubsmash":
            case "zili":
                return "<video src=\"" + url + "\"></video>";
            case "flickr":
                return "<video id=\"video_1_html5_api\" src=\"" + url + "\"></video>";
            case "imdb":
                return "<video class=\"jw-video\" src=\"" + url + "\"></video>";
            default:
                return null;
        }
    }

    private static String nextData(String pageProps) {
        return "<script id=\"__NEXT_DATA__\" type=\"application/json\">{\"props\":{\"pageProps\":"
                + pageProps + "}}</script>";
    }

    private void twitter(HttpExchange exchange) throws IOException {
        String url = video(formUrl(exchange));
        StandInServer.send(exchange, 200, "<html><body>" + (url == null ? "<p>No video found.</p>"
                : "<a download href=\"" + url + "\">Download MP4</a>") + "</body></html>", "text/html");
    }

    private void mx(HttpExchange exchange) throws IOException {
        String url = video(formUrl(exchange));
        StandInServer.send(exchange, 200, url == null ? "{\"error\":\"no video\"}"
                : "{\"videourl\":\"" + url + "\"}", "application/json");
    }
}
