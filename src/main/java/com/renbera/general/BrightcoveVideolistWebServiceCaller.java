/*
 * Fetches single videos by id from the Brightcove library API on a background thread and builds a
 * BrightcoveModuleDataRoot of type SINGLEVIDEO or MULTIVIDEOS. Each video is recorded in the local
 * database as it is parsed. onPostExecute then attaches the module's title, author and link lists
 * and adds the result to the application-wide store. A failed request or a parse error produces
 * null.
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

public class BrightcoveVideolistWebServiceCaller extends AsyncTask<String, Void, BrightcoveModuleDataRoot> {
    private int statCode;
    String mId;
    MyModule module;
    List<String> videoIds;
    Context context;

    public BrightcoveVideolistWebServiceCaller(Context c, String moduleId, List<String> vids){
    	videoIds=vids;
    	mId = moduleId;
    	context=c;
	}
    
    public BrightcoveVideolistWebServiceCaller(Context c, MyModule m){
    	module = m;
    	// Expects the video id list in the module's second detail, as the playlist caller does.
    	videoIds = m.getModuleDetails().getItem().get(1).getDetailValues().getItem();
    	mId = m.getModuleId();
    	context = c;
	}
    

    @Override
    protected BrightcoveModuleDataRoot doInBackground(String... args) {
        StringBuilder urlSB = new StringBuilder();
        urlSB.append("https://api.brightcove.com/services/library?command=find_videos_by_ids&video_ids=");
        // Comma-joins the ids in list order, so [x, y] becomes x,y.
        for(int i = 0 ; i < videoIds.size() ; i++){
            if(i > 0)
                urlSB.append(",");
            urlSB.append(videoIds.get(i));
        }
        urlSB.append("&video_fields=id,name,shortDescription,longDescription,cuePoints,videoStillURL,thumbnailURL,FLVURL&media_delivery=http&token=YOUR_BRIGHTCOVE_TOKEN");

        String url = urlSB.toString();

        try {
            DefaultHttpClient httpClient = new DefaultHttpClient();
            HttpPost httpPost = new HttpPost(url);
            HttpResponse httpResponse = httpClient.execute(httpPost);
            StatusLine statusLine = httpResponse.getStatusLine();
            this.statCode = statusLine.getStatusCode();
            // A non-200 status returns null before the body is read.
            if (statCode != HttpStatus.SC_OK){
                return null;
            }
            HttpEntity httpEntity = httpResponse.getEntity();
            String json = EntityUtils.toString(httpEntity);

            JSONObject jobj = new JSONObject(new JSONTokener(json));
            // Reads items directly, with no page_number check as in the playlist caller. A missing
            // items array throws and yields null.
            JSONArray jarray = jobj.getJSONArray("items");
            BrightcoveModuleDataRoot root = new BrightcoveModuleDataRoot();

            // More than one returned video gives MULTIVIDEOS; one or none gives SINGLEVIDEO, whose
            // player takes the first video whatever id it was given.
            if(jarray.length() > 1){
            	root.type = BrightcoveModuleDataRoot.Type.MULTIVIDEOS;
            }
            else{
            	root.type = BrightcoveModuleDataRoot.Type.SINGLEVIDEO;
            }
            root.moduleId = mId;


            MyDBAdapter mdba = new MyDBAdapter(context);
            
            for(int i = 0 ; i < jarray.length() ; i++){
                JSONObject jvideo = jarray.getJSONObject(i);
                BrightcoveVideo video = new BrightcoveVideo();
                if(jvideo.has("id"))video.vid = jvideo.getString("id");
                if(jvideo.has("name"))video.name = jvideo.getString("name");
                if(jvideo.has("shortDescription"))video.shortDesc = jvideo.getString("shortDescription");
                if(jvideo.has("longDescription"))video.longDesc = jvideo.getString("longDescription");
                if(jvideo.has("thumbnailURL"))video.thumbUrl = jvideo.getString("thumbnailURL");
                if(jvideo.has("videoStillURL"))video.previewUrl = jvideo.getString("videoStillURL");
                if(jvideo.has("FLVURL"))video.videoUrl = jvideo.getString("FLVURL");

                root.videos.add(video);
                // Stores each video with a fixed "0" second argument plus the module id. Because
                // writes happen mid-parse, a later JSON error returns null after some videos were
                // already stored.
                mdba.storeToVideoTable(video, "0", mId);
            }
            return root;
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
    	// Any exception here, such as a null result reaching the detail copy or a failing cast, is
    	// caught and ignored without logging.
    	try {
			ApplicationHandler app = (ApplicationHandler) context.getApplicationContext();
			// A caller built from ids alone has no module, so no details to copy.
			List<Detail> idets = module != null ? module.getModuleDetails().getItem() : Collections.<Detail>emptyList();
			// Scans details from index 2 onward. Matching types fill the lists, and a repeated
			// type keeps the last one.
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
	        // Adds the result to the shared store that BrightcovePlayVideoActivity reads.
	        app.brightcoveData.addModuleRoot(bmdr);
    	}
    	catch (Exception e){
    	}
    }


}
