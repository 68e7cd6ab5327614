/*
 * Stand-in for the Brightcove media API's library service (see StubServers), answering
 * find_playlists_by_ids and find_videos_by_ids from stubs/data/brightcove.json, in the order of
 * the ids asked. An id that the catalog lacks gets an error answer, as the API gives for a bad
 * request. No part of the app.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

class BrightcoveApi implements HttpHandler {

    private final File catalogFile;

    BrightcoveApi(File catalogFile) {
        this.catalogFile = catalogFile;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<String, String>();
        // Only command and the id lists are read. The token that the Brightcove Media API requires
        // on a read call is never checked here, and field options such as video_fields are
        // ignored, so every stored field of an item comes back.
        for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        try {
            JSONObject catalog = new JSONObject(new String(Files.readAllBytes(catalogFile.toPath()), StandardCharsets.UTF_8));
            JSONArray items = new JSONArray();
            if ("find_playlists_by_ids".equals(query.get("command"))) {
                for (String id : query.get("playlist_ids").split(",")) {
                    JSONObject playlist = catalog.getJSONObject("playlists").getJSONObject(id);
                    JSONArray videos = new JSONArray();
                    JSONArray videoIds = playlist.getJSONArray("videoIds");
                    for (int i = 0; i < videoIds.length(); i++) {
                        videos.put(catalog.getJSONObject("videos").getJSONObject(videoIds.getString(i)));
                    }
                    items.put(new JSONObject(playlist.toString()).put("id", id).put("videos", videos));
                }
            } else if ("find_videos_by_ids".equals(query.get("command"))) {
                for (String id : query.get("video_ids").split(",")) {
                    items.put(catalog.getJSONObject("videos").getJSONObject(id));
                }
            } else {
                StubServers.send(exchange, 400, "application/json", "{\"error\":\"unknown command\"}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            JSONObject answer = new JSONObject().put("items", items).put("page_number", 0).put("page_size", items.length()).put("total_count", items.length());
            StubServers.send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            String error = "{\"error\":" + JSONObject.quote(e.getMessage()) + ",\"code\":211}";
            StubServers.send(exchange, 200, "application/json", error.getBytes(StandardCharsets.UTF_8));
        }
    }
}
