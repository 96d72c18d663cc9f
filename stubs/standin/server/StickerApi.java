/*
 * Stand-in for the sticker server: answers the pack list from the data folder's "stickers" folder,
 * one pack per sub-folder of images (its name the pack's identifier and name, its "publisher.txt"
 * the publisher, the image named "tray.*" the tray, the others its stickers, in name order), with
 * the addresses at which StandInServer serves those files. Register it with
 * handle("/stickerpacks", new StickerApi(data)).
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

public class StickerApi implements HttpHandler {
    private final File folder;

    public StickerApi(File data) {
        folder = new File(data, "stickers");
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/stickers/";
        JsonArray packs = new JsonArray();
        File[] folders = folder.listFiles(File::isDirectory);
        if (folders == null) {
            folders = new File[0];
        }
        Arrays.sort(folders);
        for (File pack : folders) {
            File publisher = new File(pack, "publisher.txt");
            JsonObject json = new JsonObject();
            json.addProperty("identifier", pack.getName());
            json.addProperty("name", pack.getName());
            json.addProperty("publisher", publisher.isFile()
                    ? new String(Files.readAllBytes(publisher.toPath()), StandardCharsets.UTF_8).trim() : "");
            File[] images = pack.listFiles((dir, name) -> name.matches("(?i).+\\.(png|webp|jpe?g|gif)"));
            Arrays.sort(images);
            String tray = null;
            JsonArray stickers = new JsonArray();
            for (File image : images) {
                String url = base + pack.getName() + "/" + image.getName();
                if (image.getName().startsWith("tray.")) {
                    tray = url;
                } else {
                    JsonObject sticker = new JsonObject();
                    sticker.addProperty("image_file", url);
                    stickers.add(sticker);
                }
            }
            if (tray == null && !stickers.isEmpty()) {
                tray = stickers.get(0).getAsJsonObject().get("image_file").getAsString();
            }
            json.addProperty("tray_image_file", tray == null ? "" : tray);
            json.add("stickers", stickers);
            packs.add(json);
        }
        StandInServer.send(exchange, 200, packs.toString(), "application/json");
    }
}
