/*
 * Stand-in for the app's settings API (GET settings): answers with the data folder's
 * settings.json, encrypted with the app's own Crypto as the real server does.
 */
package standin.server;

import android.content.Context;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sytenix.magicvdoedit.aes.Crypto;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;

public class SettingsApi implements HttpHandler {
    private final File data;
    private final Context context;

    public SettingsApi(File data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        File settings = new File(data, "settings.json");
        if (!settings.isFile()) {
            StandInServer.send(exchange, 404, "no settings.json", "text/plain");
            return;
        }
        try {
            String json = new String(Files.readAllBytes(settings.toPath()), StandardCharsets.UTF_8);
            StandInServer.send(exchange, 200, Crypto.Encrypt(json, context), "text/plain");
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }
}
