/*
 * Fetches a set of playlists with their videos from the Brightcove library API on a background
 * thread and turns the JSON into a BrightcoveModuleDataRoot. Each video goes to the local database
 * as it is parsed. On the UI thread, onPostExecute copies title, author and link lists from the
 * module's details into the result and hands it to the application-wide store. A non-200 status, a
 * network error or a JSON error yields null, which onPostExecute drops.
 */
package com.renbera.general;

import android.content.Context;
import android.os.AsyncTask;

import com.renbera.api.Detail;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class BrightcovePlaylistWebServiceCaller extends AsyncTask<String, Void, BrightcoveModuleDataRoot> {
    private int statCode;
    /**
     * Scratch value shared across the parse loop in doInBackground.
     */
    private String playListId;
    String mId;
    MyModule module;
    List<String> playlistIds;
    Context context;

    public BrightcovePlaylistWebServiceCaller(Context c, String moduleId, List<String> plids){
    	playlistIds=plids;
    	mId = moduleId;
    	context=c;
	}
    
    public BrightcovePlaylistWebServiceCaller(Context c, MyModule m){
    	module = m;
    	// Expects the module's second detail to hold the playlist id list; a module with fewer
    	// than two details throws here.
    	playlistIds = m.getModuleDetails().getItem().get(1).getDetailValues().getItem();
    	mId = m.getModuleId();
    	context = c;
	}
    

    @Override
    protected BrightcoveModuleDataRoot doInBackground(String... args) {
        StringBuilder urlSB = new StringBuilder();
        urlSB.append("https://api.brightcove.com/services/library?command=find_playlists_by_ids&playlist_ids=");
        int i=0;
        // Joins the ids with commas in list order, so [a, b, c] becomes a,b,c.
        for(String plid:playlistIds){
            if(i > 0)
                urlSB.append(",");
            urlSB.append(plid);
            i++;
        }
        // Limits the returned video fields to the ones read below.
        urlSB.append("&video_fields=id,name,shortDescription,longDescription,cuePoints,videoStillURL,thumbnailURL,FLVURL&media_delivery=http&token=YOUR_BRIGHTCOVE_TOKEN");

        String url = urlSB.toString();

        try {
            DefaultHttpClient httpClient = new DefaultHttpClient();
            HttpPost httpPost = new HttpPost(url);
            HttpResponse httpResponse = httpClient.execute(httpPost);
            StatusLine statusLine = httpResponse.getStatusLine();
            this.statCode = statusLine.getStatusCode();
            if (statCode != HttpStatus.SC_OK){
                return null;
            }
            HttpEntity httpEntity = httpResponse.getEntity();
            String json = EntityUtils.toString(httpEntity);

            JSONObject jobj = new JSONObject(new JSONTokener(json));
            // The value is discarded. getString throws JSONException when page_number is absent,
            // which ends in a null result.
            jobj.getString("page_number");
            JSONArray jarray = jobj.getJSONArray("items");
            BrightcoveModuleDataRoot brightcoveModuleDataRoot = new BrightcoveModuleDataRoot();

            // Two or more playlists give MULTIPLAYLISTS; one or zero give SINGLEPLAYLIST.
            if(jarray.length() > 1){
                brightcoveModuleDataRoot.type = BrightcoveModuleDataRoot.Type.MULTIPLAYLISTS;
            }
            else{
                brightcoveModuleDataRoot.type = BrightcoveModuleDataRoot.Type.SINGLEPLAYLIST;
            }
            brightcoveModuleDataRoot.moduleId = mId;

            MyDBAdapter mdba = new MyDBAdapter(context);

            for(i = 0 ; i < jarray.length() ; i++){

                JSONObject itemObj = jarray.getJSONObject(i);
                BrightcovePlaylist playlist = new BrightcovePlaylist();
                // The chained assignment also sets playListId, which is used below to store this
                // playlist's videos. A playlist with no id reuses the previous playlist's id.
                if(itemObj.has("id"))playlist.pid = playListId = itemObj.getString("id");
                if(itemObj.has("name"))playlist.name = itemObj.getString("name");
                if(itemObj.has("playlistType"))playlist.playlistType = itemObj.getString("playlistType");
                if(itemObj.has("referenceId"))playlist.referenceId = itemObj.getString("referenceId");
                if(itemObj.has("shortDescription"))playlist.shortDesc = itemObj.getString("shortDescription");
                if(itemObj.has("thumbnailURL"))playlist.thumbUrl = itemObj.getString("thumbnailURL");

                // Unlike the optional fields, a missing videos array throws and voids the whole
                // result.
                JSONArray jvideos =  itemObj.getJSONArray("videos");
                for(int j=0; j < jvideos.length(); j++){
                    JSONObject jvideo = jvideos.getJSONObject(j);
                    BrightcoveVideo video = new BrightcoveVideo();
                    if(jvideo.has("id"))video.vid = jvideo.getString("id");
                    if(jvideo.has("name"))video.name = jvideo.getString("name");
                    if(jvideo.has("shortDescription"))video.shortDesc = jvideo.getString("shortDescription");
                    if(jvideo.has("longDescription"))video.longDesc = jvideo.getString("longDescription");
                    if(jvideo.has("thumbnailURL"))video.thumbUrl = jvideo.getString("thumbnailURL");
                    if(jvideo.has("videoStillURL"))video.previewUrl = jvideo.getString("videoStillURL");
                    if(jvideo.has("FLVURL"))video.videoUrl = jvideo.getString("FLVURL");

                    playlist.videos.add(video);
                    // Writes happen during parsing, so a later JSON error returns null after
                    // earlier videos were already passed to the database.
                    mdba.storeToPlayListTable(video, playListId);
                }
                brightcoveModuleDataRoot.playlists.add(playlist);
            }
            return brightcoveModuleDataRoot;
        } catch (ClientProtocolException e) {
            // writing exception to log
            e.printStackTrace();

        } catch (IOException e) {
            // writing exception to log
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(BrightcoveModuleDataRoot bmdr) {
		// the request failed, nothing to store
		if (bmdr == null)
			return;
		// The application object must be an ApplicationHandler or this cast throws.
		ApplicationHandler app = (ApplicationHandler) context.getApplicationContext();
		// A caller built from ids alone has no module, so no details to copy.
		List<Detail> idets = module != null ? module.getModuleDetails().getItem() : Collections.<Detail>emptyList();
		// Starts at index 2, past the id list in the second detail. Details of the three
		// recognized types fill the matching lists, and a repeated type overwrites the earlier
		// one.
		for(int j = 2 ; j < idets.size() ; j++){
			String detType = idets.get(j).getDetailType();
			if (detType.equalsIgnoreCase("video_titles")) {
					bmdr.video_titles = idets.get(j).getDetailValues().getItem();
			}
			else if (detType.equalsIgnoreCase("video_authors")) {
					bmdr.video_authors = idets.get(j).getDetailValues().getItem();
			}
			else if (detType.equalsIgnoreCase("video_embed_content_link")) {
					bmdr.content_links = idets.get(j).getDetailValues().getItem();
			}
		}
        // BrightcovePlayVideoActivity reads this store back through getModuleRoot.
        app.brightcoveData.addModuleRoot(bmdr);
    }


}
