/*
 * Stand-in for the creator/post API (POST profile, filterInfo, AddFollow, followPushNotification):
 * requests and answers are JSON encrypted with the app's Crypto, as the real API's are. The
 * creators are the folders data/creators/<id>/: profile.json gives the name, the picture and cover
 * (file names in the folder) and the social links; every other file is a post (.mp4 video, .gif,
 * .jpg/.png image, .txt text) whose caption is its name (a text post's is its text). Follows and
 * notification choices are kept in memory. Register with CreatorApi.register(server, context) and
 * point the setting "apiUrl" at url().
 */
package standin.server;

import android.content.Context;

import com.sun.net.httpserver.HttpExchange;
import com.sytenix.magicvdoedit.aes.Crypto;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Decrypts each request, takes the user from regId (else userId) and the creator from uploadedBy
 * (else followerId), and routes by path; any path other than /profile, /filterInfo and /AddFollow
 * toggles notifications. Following and notifications are toggles, so repeating a call undoes it. A
 * profile counts followers from the in-memory map and followings by scanning every creator's set,
 * naming each person from their profile.json or "User <id>". Posts are filtered by type, skip
 * (pageStart-1)*pageSize matches and stop at pageSize (default 40). Any failure, such as a creator
 * without profile.json, answers 400 with the exception text, unencrypted.
 */
public class CreatorApi {
    private final StandInServer server;
    private final Context context;
    /** creator id -> the users following the creator */
    private final Map<Integer, Set<Integer>> followers = new HashMap<>();
    /** "user/creator" pairs that asked for notifications */
    private final Set<String> notified = new HashSet<>();

    private CreatorApi(StandInServer server, Context context) {
        this.server = server;
        this.context = context;
    }

    public static void register(StandInServer server, Context context) {
        CreatorApi api = new CreatorApi(server, context);
        for (String path : new String[]{"/profile", "/filterInfo", "/AddFollow", "/followPushNotification"}) {
            server.handle(path, api::answer);
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        try {
            JSONObject request = new JSONObject(Crypto.decrypt(StandInServer.body(exchange), context));
            JSONObject answer = new JSONObject().put("status", true);
            int user = request.optInt(request.has("regId") ? "regId" : "userId");
            int creator = request.optInt(request.has("uploadedBy") ? "uploadedBy" : "followerId");
            Set<Integer> fans = followers.computeIfAbsent(creator, k -> new TreeSet<>());
            switch (exchange.getRequestURI().getPath()) {
                case "/profile":
                    answer.put("data", profile(creator, user));
                    break;
                case "/filterInfo":
                    answer.put("data", posts(creator, request));
                    break;
                case "/AddFollow":
                    if (!fans.remove(user)) {
                        fans.add(user);
                    }
                    answer.put("isFollow", fans.contains(user)).put("followers", fans.size());
                    break;
                default:
                    String pair = user + "/" + creator;
                    if (!notified.remove(pair)) {
                        notified.add(pair);
                    }
                    answer.put("isNotify", notified.contains(pair));
            }
            StandInServer.send(exchange, 200, Crypto.Encrypt(answer.toString(), context), "text/plain");
        } catch (Exception e) {
            StandInServer.send(exchange, 400, String.valueOf(e), "text/plain");
        }
    }

    private File folder(int creator) {
        return new File(server.data, "creators/" + creator);
    }

    private String url(int creator, String file) {
        return file.isEmpty() ? "" : server.url() + "creators/" + creator + "/" + file;
    }

    private JSONObject profileJson(int id) throws Exception {
        File profile = new File(folder(id), "profile.json");
        return profile.isFile() ? new JSONObject(new String(Files.readAllBytes(profile.toPath()), "UTF-8")) : null;
    }

    private String name(int id) throws Exception {
        return profileJson(id) != null ? profileJson(id).optString("name") : "User " + id;
    }

    private JSONObject profile(int creator, int user) throws Exception {
        JSONObject p = profileJson(creator);
        JSONArray fans = new JSONArray();
        for (int fan : followers.get(creator)) {
            fans.put(name(fan));
        }
        JSONArray follows = new JSONArray();
        for (Map.Entry<Integer, Set<Integer>> e : followers.entrySet()) {
            if (e.getValue().contains(creator)) {
                follows.put(name(e.getKey()));
            }
        }
        return new JSONObject().put("userId", creator).put("userName", p.optString("name"))
                .put("userImage", url(creator, p.optString("image"))).put("coverImage", url(creator, p.optString("cover")))
                .put("instagram", p.optString("instagram")).put("facebook", p.optString("facebook"))
                .put("youtube", p.optString("youtube")).put("followers", fans.length()).put("followings", follows.length())
                .put("followersList", fans).put("followingsList", follows)
                .put("isFollow", followers.get(creator).contains(user)).put("isNotify", notified.contains(user + "/" + creator));
    }

    /** actionType: 0 all, 1 image, 2 gif, 3 text, 4 video; sortingType: 1 newest, 2 largest first, else by name. */
    private JSONArray posts(int creator, JSONObject request) throws Exception {
        JSONObject p = profileJson(creator);
        List<String> notPosts = Arrays.asList("profile.json", p.optString("image"), p.optString("cover"));
        List<File> files = new ArrayList<>(Arrays.asList(folder(creator).listFiles((d, n) -> !notPosts.contains(n))));
        int sorting = request.optInt("sortingType");
        files.sort(sorting == 1 ? Comparator.comparingLong(File::lastModified).reversed()
                : sorting == 2 ? Comparator.comparingLong(File::length).reversed() : Comparator.comparing(File::getName));
        JSONArray page = new JSONArray();
        int size = request.optInt("pageSize", 40);
        int skip = (request.optInt("pageStart", 1) - 1) * size;
        for (File file : files) {
            String name = file.getName();
            String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
            int type = ext.equals("mp4") ? 4 : ext.equals("gif") ? 2 : ext.equals("txt") ? 3 : 1;
            if (request.optInt("actionType") != 0 && request.optInt("actionType") != type || skip-- > 0) {
                continue;
            }
            if (page.length() == size) {
                break;
            }
            String caption = type == 3 ? new String(Files.readAllBytes(file.toPath()), "UTF-8").trim()
                    : name.substring(0, name.lastIndexOf('.')).replace('_', ' ');
            page.put(new JSONObject().put("postId", name).put("actionType", type).put("caption", caption)
                    .put("mediaUrl", type == 3 ? "" : url(creator, name)).put("uploadedBy", creator));
        }
        return page;
    }
}
