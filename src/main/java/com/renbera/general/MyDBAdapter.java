/*
 * Caches downloaded app content in a local SQLite database and reads it back as objects for
 * display. A private SQLiteOpenHelper subclass creates the tables. On a version change it drops
 * and rebuilds every table, so cached rows do not survive a schema bump. Most methods open a
 * handle through that helper, store it in the shared db field, do one read or write and close it
 * again; private helpers reassign the same field. Pictures and media items are refreshed in three
 * steps: reset the download flag to "0", store each received item (which sets it to "1"), then
 * delete the rows still at "0".
 */
package com.renbera.general;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.renbera.api.Detail;
import com.renbera.api.DetailValues;
import com.renbera.api.ImageThumb;
import com.renbera.api.MediaStreaming;
import com.renbera.api.Url;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Keeps one helper for its whole life and one db field that each call overwrites with a freshly
 * opened handle.
 */
public class MyDBAdapter
{
	private static final String DATABASE_NAME = "cache.db";
	/**
	 * Any change to this number makes onUpgrade drop and recreate every table, discarding all
	 * cached rows.
	 */
	private static final int DATABASE_VERSION = 18;
	private static final String INFO_TABLE_NAME = "infotable";
	private static final String PICTURE_TABLE_NAME = "picstable";
	private static final String MOD_TABLE_NAME = "modtable";
	private static final String CALL_TABLE_NAME = "calltable";
	private static final String MEDIA_STREAMING_TABLE_NAME = "mediastreamingtable";
	private static final String VIDEO_STREAMING_TABLE_NAME = "videostreamingtable";
	private static final String PLAYLIST_TABLE_NAME = "playlisttable";
	private static final String URL_LIST_TABLE_NAME = "urlListTable";
	
	/**
	 * Text flag holding "1" or "0" in the picture, media, video, playlist and call tables; the
	 * clearOld methods delete rows still at "0".
	 */
	private static final String WAS_IN_LAST_DOWNLOAD = "inlastdownload";
	private static final String MOD_ID_COL = "modid";
	private static final String MOD_NAME_COL = "modname";
	private static final String MOD_URL_LINK_COL = "modurllink";
	private static final String MOD_URL_TITLE_COL = "modurltitle";
	private static final String MOD_BANNER_ID_COL = "modbanner";
	private static final String MOD_ORDER_COL = "modorder";
	private static final String MOD_TITLE_COL = "modtitle";
	private static final String MOD_TYPE_COL = "modtype";
	private static final String MOD_TILE_COL = "modtile";
	private static final String MOD_DETAIL_COL = "moddetail";
	private static final String INFO_DATA_COL = "infodata";
	private static final String INFO_DATA_ID_COL = "infodataid";
	private static final String URL_TITLE_COL = "urltitle";
	private static final String URL_LINK_COL = "urllink";
	private static final String URL_OWNER_COL = "urlowner";
	private static final String PICTURE_THUMB_DATA = "picthumb";
	private static final String PICTURE_THUMB_ID = "picthumbid";
	private static final String PICTURE_THUMB_CAPTION = "picthumcap";
	private static final String PICTURE_THUMB_PARENT_ID = "picthumbpar";
	private static final String PICTURE_THUMB_PARENT_DATA = "picthumbpardata";
	private static final String MEDIA_STREAMING_TITLE_COL = "title";
	private static final String MEDIA_STREAMING_DATE_COL = "date";
	private static final String MEDIA_STREAMING_SUMMARY_COL = "summary";
	private static final String MEDIA_STREAMING_URL_COL = "url";
	private static final String MEDIA_STREAMING_LENGTH_COL = "length";	
	private static final String VIDEO_STREAMING_ID_COL = "videoid";
	private static final String VIDEO_STREAMING_MODULEID_COL = "moduleid";
	private static final String VIDEO_STREAMING_NAME_COL = "videoname";
	private static final String VIDEO_STREAMING_SHORTSUMMARY_COL = "shortsummary";
	private static final String VIDEO_STREAMING_LONGSUMMARY_COL = "longsummary";
	private static final String VIDEO_STREAMING_THUMBNAILURL_COL = "thumbnailurl";	
	private static final String VIDEO_STREAMING_STILLURL_COL = "stillurl";	
	private static final String VIDEO_STREAMING_FLVURL_COL = "flvurl";	
	
	private static final String PLAYLIST_ID_COL = "playlistid";	
	private static final String PLAYLIST_VIDEO_ID_COL = "video_id";
	private static final String PLAYLIST_NAME_COL = "video_name";
	private static final String PLAYLIST_SHORTSUMMARY_COL = "video_shortsummary";
	private static final String PLAYLIST_LONGSUMMARY_COL = "video_longsummary";
	private static final String PLAYLIST_THUMBNAILURL_COL = "video_thumbnailurl";	
	private static final String PLAYLIST_STILLURL_COL = "video_stillurl";	
	private static final String PLAYLIST_FLVURL_COL = "video_flvurl";	
	
	private static final String MOD_HAS_MAP_VIEW_FLAG_COL = "hasmapview";
	private static final String MOD_HAS_TILE_VIEW_FLAG_COL = "hastileview";
	private static final String MOD_DEFAULT_TO_MAP_VIEW_COL = "defaultMapView";
	private static final String MOD_MAP_DEFAULT_RANGE_COL = "defaultRange";
	private static final String MOD_EMPTY_QUERY_MESSAGE = "emptyQuery";
	
	private static final String MOD_RANGE_VARIABLE_COL = "rangeVariable";
	private static final String MOD_QUERY_LIMIT_COL = "queryLimit";
	private static final String MOD_APP_ID = "appID";
	private static final String MOD_APP_KEY = "appKey";
	private static final String MOD_HUNT_RAW_ITEMS_COL = "modHuntRawItems";
	private static final String MOD_HUNT_RAW_CONFIG_COL = "modHuntRawConfig";	
	private static final String MOD_WEBVIEW_EXTERNAL_LINK = "modWebviewExternalLink";
	private static final String MOD_WEBVIEW_EXTERNAL_NAV = "modWebviewExternalNav";
	private static final String MOD_EVENT_CALENDAR_VIEW = "eventcalendarview";
	private static final String MOD_CCB_ENDPOINT_COL = "ccbEndpoint";
	private static final String MOD_CCB_USERNAME_COL = "ccbUsername";
	private static final String MOD_CCB_PASSWORD_COL = "ccbPassword";	
	
	private static final String CALL_TYPE = "calltype";
	private static final String CALL_TITLE = "calltitle";
	private static final String CALL_VALUE = "callval";
	
	/**
	 * Each key row holds one detail type and its order for a module; value rows point back to
	 * their key row through KEYID.
	 */
	private static final String BCKEYS_TABLE_NAME = "BCModuleDetailKeys";
	private static final String BCVALS_TABLE_NAME = "BCModuleDetailVals";
	private static final String OFFLINE_ACCESS_TABLE_NAME = "OfflineAccess";
	
	/**
	 * Column that ties picture and call rows to the module id that owns them.
	 */
	private static final String OWNER_ID = "ownerID";
	
	/**
	 * Created once in the constructor and used to open every handle.
	 */
	private BaseDBHelper openHelper;
	/**
	 * Overwritten by nearly every method and helper, so it holds whichever handle was opened last.
	 */
	private SQLiteDatabase db;
		
	/**
	 * Only builds the helper; the database file is opened, and onCreate or onUpgrade run, on the
	 * first call that asks for a handle.
	 */
	public MyDBAdapter (Context ctx)
	{
		openHelper = new  BaseDBHelper(ctx);
	}
	
	/**
	 * Returns every cached picture of one owner in cursor order, or an empty list when there are
	 * none.
	 */
	public ArrayList<ImageThumb> getPictures (String modID)
	{
		db = openHelper.getWritableDatabase();
		ArrayList<ImageThumb> toReturn = new ArrayList<ImageThumb>();
		
		// A null column list selects all columns, so each getColumnIndex below finds its column.
		Cursor cursor = generalReadFromTable(PICTURE_TABLE_NAME, null, generateWhereClause(OWNER_ID, modID));
		int numOfPhotos = cursor.getCount();
		Log.d(getClass().getSimpleName(), "Num of rows: " + numOfPhotos);
		ImageThumb mit;
		
		while (cursor.moveToNext())
		{
			mit = new ImageThumb();
			
			// A picture stored without a parent (id 0) has no parent column.
			mit.setImgParentId(cursor.isNull(cursor.getColumnIndex(PICTURE_THUMB_PARENT_ID)) ? 0 : Integer.parseInt(cursor.getString(cursor.getColumnIndex(PICTURE_THUMB_PARENT_ID))));
			mit.setCaption(cursor.getString(cursor.getColumnIndex(PICTURE_THUMB_CAPTION)));
			mit.setImgThumbData(cursor.getString(cursor.getColumnIndex(PICTURE_THUMB_DATA)));
			// The thumb id sits in a TEXT column, so it is read as a string and parsed; a
			// non-numeric value throws NumberFormatException.
			mit.setImgThumbId(Integer.parseInt(cursor.getString(cursor.getColumnIndex(PICTURE_THUMB_ID))));
			
			toReturn.add(mit);
		}
		
		cursor.close();
		db.close();
		
		return toReturn;
	}
	
	/**
	 * Deletes every picture row of the owner whatever its download flag; the log line then reports
	 * how many were removed and how many remain.
	 */
	public void clearPicTable (String modID)
	{
		db = openHelper.getWritableDatabase();
		
		int deleted = db.delete(PICTURE_TABLE_NAME, generateWhereClause(OWNER_ID, modID), null);
		
		Log.d(getClass().getSimpleName(), "Deleted: " +deleted+"" + "Remaining: "+queryPicThumbTableSize(modID));
		db.close();
	}
	
	/**
	 * First step of a picture refresh: marks every picture of this owner as not in the last
	 * download ("0"). storeIntoPictureTable sets the flag back to "1" for each picture received,
	 * and clearOldPics then deletes the rows still at "0". Keep this order: reset, store each
	 * picture, clear.
	 */
	public void resetDownloadRecord (String modID)
	{
		// The flag is stored as the text "0" so it matches the text comparison used in
		// clearOldPics.
		ContentValues cv = new ContentValues();
		cv.put(WAS_IN_LAST_DOWNLOAD, "0");
		generalWriteToATable(cv, PICTURE_TABLE_NAME, generateWhereClause(OWNER_ID, modID));
	}
	
	/**
	 * Media rows carry no owner, so the null where clause resets the whole table; follow with
	 * storeToMediaTable for each item and then clearOldMediaStreamingItems.
	 */
	public void resetMediaStreamingDownloadRecord ()
	{
		ContentValues cv = new ContentValues();
		cv.put(WAS_IN_LAST_DOWNLOAD, "0");
		generalWriteToATable(cv, MEDIA_STREAMING_TABLE_NAME, null);
	}
	
	/**
	 * Upsert keyed on the thumb id alone, not on the owner. Storing thumb 42 for module "a" when a
	 * row with thumb id 42 already exists updates that row and sets its owner to "a". The flag "1"
	 * keeps the row through the next clearOldPics.
	 */
	public void storeIntoPictureTable (ImageThumb it, String modID)
	{
		ContentValues cv = new ContentValues();
		cv.put(WAS_IN_LAST_DOWNLOAD, "1");
		
		// Zero means no parent, so the column is left out. An update then keeps the parent id
		// already on the row, and an insert leaves it null, which getPictures reads back as 0.
		if (it.getImgParentId() != 0)
		{
			//Only set the parent when it is known
			cv.put(PICTURE_THUMB_PARENT_ID, it.getImgParentId());
		}
		
		// A null caption becomes "Empty", and so does any caption whose thumb data is the empty
		// string; the caption is changed on the caller's object, not only in the row.
		if(it.getCaption()!=null)
		{
			if(it.getImgThumbData().contentEquals(""))
				it.setCaption("Empty");
		}
		else
			{it.setCaption("Empty");}

		cv.put(OWNER_ID, modID);
		cv.put(PICTURE_THUMB_CAPTION, it.getCaption());
		cv.put(PICTURE_THUMB_DATA, it.getImgThumbData());
		cv.put(PICTURE_THUMB_ID, it.getImgThumbId());
		
		// The id goes through Integer.toString so the match is a text comparison against the TEXT
		// column.
		generalWriteToATable(cv, PICTURE_TABLE_NAME, generateWhereClause(PICTURE_THUMB_ID, Integer.toString(it.getImgThumbId())));
	}
	
	/**
	 * Only edits the given ContentValues in memory; nothing is written to the database.
	 */
	public void resetDownloadState (ContentValues cv)
	{
		cv.remove(WAS_IN_LAST_DOWNLOAD);
		cv.put(WAS_IN_LAST_DOWNLOAD, "0");
	}
	
	/**
	 * Last step of a picture refresh: removes this owner's rows still flagged "0", that is, those
	 * not stored again since resetDownloadRecord.
	 */
	public void clearOldPics (String modID)
	{
		db = openHelper.getWritableDatabase();
		// Both conditions go through generateWhereClause, so both values are quoted and escaped
		// before being joined with "and".
		db.delete(PICTURE_TABLE_NAME, generateWhereClause(WAS_IN_LAST_DOWNLOAD, "0") + " and " + generateWhereClause(OWNER_ID, modID), null);
		db.close();
	}
	
	/**
	 * Removes media rows from the whole table that were not stored again since
	 * resetMediaStreamingDownloadRecord.
	 */
	public void clearOldMediaStreamingItems ()
	{
		db = openHelper.getWritableDatabase();
		db.delete(MEDIA_STREAMING_TABLE_NAME, generateWhereClause(WAS_IN_LAST_DOWNLOAD, "0"), null);
		db.close();
	}
	
	/**
	 * Counts rows with a cursor over the id column alone, so no picture data is loaded.
	 */
	public int queryPicThumbTableSize (String ownerID)
	{
		db = openHelper.getWritableDatabase();
		Cursor c = db.query(PICTURE_TABLE_NAME, new String[] {"id"}, generateWhereClause(OWNER_ID, ownerID), null, null, null, null);
		int toReturn = c.getCount();
		c.close();
		db.close();
		
		return toReturn;
	}
	
	/**
	 * Maps a thumb id within one owner to the table's autoincrement row id. A matching row must
	 * exist: with no match the cursor is empty and getInt throws.
	 */
	public int queryPicIDFindRow (int ID, String modID)
	{
		db = openHelper.getWritableDatabase();
		Cursor c = generalReadFromTable(PICTURE_TABLE_NAME, new String[] { "id", PICTURE_THUMB_ID},
										generateWhereClause(PICTURE_THUMB_ID, Integer.toString(ID)) + 
													" and " + generateWhereClause(OWNER_ID, modID));
		
		c.moveToFirst();
		int toReturn = c.getInt(c.getColumnIndex("id"));
		c.close();
		db.close();
		
		
		return toReturn;
	}
	
	/**
	 * Returns the PICTURE_THUMB_PARENT_ID text of the row whose autoincrement id is ID, the value
	 * queryPicIDFindRow returns. The row must exist; a null column comes back as null.
	 */
	public String queryPicParentDataFromRow (int ID)
	{
		db = openHelper.getWritableDatabase();
		Cursor c = generalReadFromTable(PICTURE_TABLE_NAME, new String[] { "id", PICTURE_THUMB_PARENT_ID},
										generateWhereClause("id", Integer.toString(ID)));
		
		
		c.moveToFirst();
		String toReturn = c.getString(c.getColumnIndex(PICTURE_THUMB_PARENT_ID));
		c.close();
		db.close();
		
		return toReturn;
	}
	
	/**
	 * Maps null to "Empty", the text used throughout as "no value", which isFieldEmpty later
	 * checks for.
	 */
	private String testNullness (String str)
	{
		String s = str;
		if (str == null)
		{
			s = "Empty";
		}
		return s;
	}
	
	/**
	 * Builds column='value' with the value quoted by sqlEscapeString, which doubles embedded
	 * single quotes: column modid and value it's give modid='it''s'. The column name is not
	 * escaped, so only the constant names belong there.
	 */
	private String generateWhereClause (String columnName, String criteria)
	{
		return columnName + "=" + DatabaseUtils.sqlEscapeString(criteria);
	}
	
	/**
	 * Returns an open cursor and leaves the db field on a new handle; the caller must close both.
	 */
	private Cursor generalReadFromTable (String tableName, String[] columnsToSearch, String whereClause)
	{
		db = openHelper.getWritableDatabase();
		return db.query(tableName, columnsToSearch, whereClause, null, null, null, null);
	}
	
	/**
	 * Upsert: updates every row matching the clause and inserts cv as a new row only when the
	 * update changed none. The first write for title News inserts; a later one updates that row.
	 * With a null clause every row is updated, and an insert happens only when the table is empty.
	 * Exceptions are printed and swallowed, and the finally block closes the handle.
	 */
	private void generalWriteToATable (ContentValues cv, String tableName, String whereClause)
	{
		db = openHelper.getWritableDatabase();
		
		try
		{
		
			int num = db.update(tableName, cv, whereClause, null);
			if (num == 0)
			{
				db.insert(tableName, null, cv);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			db.close();
		}
	}
	
	/**
	 * Position is matched against the autoincrement id, not a cursor offset. Ids start at 1 and
	 * are not reused after deletes, so a position can match nothing, and the method then returns
	 * null.
	 */
	public MediaStreaming getMediaStreamingAtPosition (int position)
	{
		MediaStreaming toReturn = null;
		db = openHelper.getWritableDatabase();
		
		Cursor c = generalReadFromTable(MEDIA_STREAMING_TABLE_NAME, null, generateWhereClause("id", "" + position));
		
		if ( c.moveToFirst() )
		{
			toReturn = new MediaStreaming();
			
			toReturn.setStreamingDate(c.getString(c.getColumnIndex(MEDIA_STREAMING_DATE_COL)));
			toReturn.setStreamingSummary(c.getString(c.getColumnIndex(MEDIA_STREAMING_SUMMARY_COL)));
			toReturn.setStreamingTitle(c.getString(c.getColumnIndex(MEDIA_STREAMING_TITLE_COL)));			
			toReturn.setStreamingUrl(c.getString(c.getColumnIndex(MEDIA_STREAMING_URL_COL)));

			c.close();
			db.close();
		}
		else
		{
			c.close();
			db.close();
		}
		return toReturn;	
	}	
	
	/**
	 * Same id lookup as the media version; only the name and thumbnail URL of the returned video
	 * are filled in.
	 */
	public BrightcoveVideo getVideoStreamingAtPosition (int position)
	{
		BrightcoveVideo toReturn = null;
		db = openHelper.getWritableDatabase();
		
		Cursor c = generalReadFromTable(VIDEO_STREAMING_TABLE_NAME, null, generateWhereClause("id", "" + position));
		
		if ( c.moveToFirst() )
		{
			toReturn = new BrightcoveVideo();
			
			toReturn.name = c.getString(c.getColumnIndex(VIDEO_STREAMING_NAME_COL));
			toReturn.thumbUrl = c.getString(c.getColumnIndex(VIDEO_STREAMING_THUMBNAILURL_COL));

			c.close();
			db.close();
		}
		else
		{
			c.close();
			db.close();
		}
		return toReturn;	
	}
	
	/**
	 * Returns the playlist id of the first row the unordered query yields, or "0" when the table
	 * is empty.
	 */
	public String getFirstPlayListId ()
	{
		String id;
		db = openHelper.getWritableDatabase();
		
		Cursor c = generalReadFromTable(PLAYLIST_TABLE_NAME, null, null);
		
		if ( c.moveToFirst() )
		{			
			id = c.getString(c.getColumnIndex(PLAYLIST_ID_COL));
			c.close();
			db.close();
		}
		else
		{
			c.close();
			db.close();
			id = "0";
		}
		return id;	
	}
	
	/**
	 * Same as getFirstPlayListId but takes the last row of the cursor; "0" when the table is
	 * empty.
	 */
	public String getLastPlayListId ()
	{
		String id;
		db = openHelper.getWritableDatabase();
		
		Cursor c = generalReadFromTable(PLAYLIST_TABLE_NAME, null, null);
		
		if ( c.moveToLast() )
		{			
			id = c.getString(c.getColumnIndex(PLAYLIST_ID_COL));
			c.close();
			db.close();
		}
		else
		{
			c.close();
			db.close();
			id = "0";
		}
		return id;	
	}	
	
	/**
	 * Returns null, not an empty list, when no row has this playlist id; callers must check for
	 * null.
	 */
	public ArrayList<BrightcoveVideo> getPlayListData (String playListId)
	{
		ArrayList<BrightcoveVideo> returnList = null;
		db = openHelper.getWritableDatabase();
		
		Cursor c = generalReadFromTable(PLAYLIST_TABLE_NAME, null, generateWhereClause(PLAYLIST_ID_COL, "" + playListId));
		
		// The cursor starts before the first row, so the moveToNext loop visits every matching row
		// exactly once.
		if ( c.getCount() > 0 )
		{
			returnList = new ArrayList<BrightcoveVideo>();
			
			while (c.moveToNext())
			{
				BrightcoveVideo toReturn = new BrightcoveVideo();
				
				toReturn.vid = c.getString(c.getColumnIndex(PLAYLIST_VIDEO_ID_COL));
				toReturn.name = c.getString(c.getColumnIndex(PLAYLIST_NAME_COL));
				toReturn.shortDesc = c.getString(c.getColumnIndex(PLAYLIST_SHORTSUMMARY_COL));
				toReturn.longDesc = c.getString(c.getColumnIndex(PLAYLIST_LONGSUMMARY_COL));
				toReturn.thumbUrl = c.getString(c.getColumnIndex(PLAYLIST_THUMBNAILURL_COL));
				toReturn.previewUrl = c.getString(c.getColumnIndex(PLAYLIST_STILLURL_COL));
				toReturn.videoUrl = c.getString(c.getColumnIndex(PLAYLIST_FLVURL_COL));
				
				returnList.add(toReturn);
			}
			
			c.close();
			db.close();
		}
		else
		{
			c.close();
			db.close();
		}	
		
		return returnList;
	}	
	
	/**
	 * Builds one video per row of the given module, with all seven fields filled; returns null
	 * when the module has no rows.
	 */
	public ArrayList<BrightcoveVideo> getVideoStreamingData (String moduleId)
	{
		ArrayList<BrightcoveVideo> returnList = null;
		db = openHelper.getWritableDatabase();
		
		Cursor c = generalReadFromTable(VIDEO_STREAMING_TABLE_NAME, null, generateWhereClause(VIDEO_STREAMING_MODULEID_COL, "" + moduleId));
		
		if ( c.getCount() > 0 )
		{
			returnList = new ArrayList<BrightcoveVideo>();
			while (c.moveToNext())
			{				
				BrightcoveVideo toReturn = new BrightcoveVideo();
				
				toReturn.vid = c.getString(c.getColumnIndex(VIDEO_STREAMING_ID_COL));
				toReturn.name = c.getString(c.getColumnIndex(VIDEO_STREAMING_NAME_COL));
				toReturn.shortDesc = c.getString(c.getColumnIndex(VIDEO_STREAMING_SHORTSUMMARY_COL));
				toReturn.longDesc = c.getString(c.getColumnIndex(VIDEO_STREAMING_LONGSUMMARY_COL));
				toReturn.thumbUrl = c.getString(c.getColumnIndex(VIDEO_STREAMING_THUMBNAILURL_COL));
				toReturn.previewUrl = c.getString(c.getColumnIndex(VIDEO_STREAMING_STILLURL_COL));
				toReturn.videoUrl = c.getString(c.getColumnIndex(VIDEO_STREAMING_FLVURL_COL));
				
				returnList.add(toReturn);
			}
			
			c.close();
			db.close();
		}
		else
		{
			c.close();
			db.close();
		}	
		
		return returnList;
	}
	
	/**
	 * Same mapping as getVideoStreamingData but over every row regardless of module; null when the
	 * table is empty.
	 */
	public ArrayList<BrightcoveVideo> getVideoStreamingAllData ()
	{
		ArrayList<BrightcoveVideo> returnList = null;
		db = openHelper.getWritableDatabase();
		
		Cursor c = generalReadFromTable(VIDEO_STREAMING_TABLE_NAME, null, null);
		
		if ( c.getCount() > 0 )
		{
			returnList = new ArrayList<BrightcoveVideo>();
			while (c.moveToNext())
			{				
				BrightcoveVideo toReturn = new BrightcoveVideo();
				
				toReturn.vid = c.getString(c.getColumnIndex(VIDEO_STREAMING_ID_COL));
				toReturn.name = c.getString(c.getColumnIndex(VIDEO_STREAMING_NAME_COL));
				toReturn.shortDesc = c.getString(c.getColumnIndex(VIDEO_STREAMING_SHORTSUMMARY_COL));
				toReturn.longDesc = c.getString(c.getColumnIndex(VIDEO_STREAMING_LONGSUMMARY_COL));
				toReturn.thumbUrl = c.getString(c.getColumnIndex(VIDEO_STREAMING_THUMBNAILURL_COL));
				toReturn.previewUrl = c.getString(c.getColumnIndex(VIDEO_STREAMING_STILLURL_COL));
				toReturn.videoUrl = c.getString(c.getColumnIndex(VIDEO_STREAMING_FLVURL_COL));
				
				returnList.add(toReturn);
			}
			
			c.close();
			db.close();
		}
		else
		{
			c.close();
			db.close();
		}	
		
		return returnList;
	}
	
	/**
	 * Reads the first row with this parent id. It returns that row's parent data, or "Empty" when
	 * there is no row or the column is null.
	 */
	public String getPictureParentData (int parentID)
	{
		db = openHelper.getWritableDatabase();
		
		Cursor c = generalReadFromTable(PICTURE_TABLE_NAME, new String[] { PICTURE_THUMB_PARENT_ID, PICTURE_THUMB_PARENT_DATA},
				generateWhereClause(PICTURE_THUMB_PARENT_ID, Integer.toString(parentID)));
		
		String str = "Empty";
		if (c.moveToFirst())
		{
			if (c.isNull(c.getColumnIndex(PICTURE_THUMB_PARENT_DATA)))
			{
				c.close();
				db.close();
				return str;
			}
			else
			{
				str = c.getString(c.getColumnIndex(PICTURE_THUMB_PARENT_DATA));
			}
		}
		
		c.close();
		db.close();
		
		return str;
	}
	
	/**
	 * Fills data with a module's columns and returns the same object. It also writes to other
	 * tables as it goes: a url_listview module's URL rows are rebuilt, and so are the key and
	 * value detail tables for the module name tested below. The module type and name must not be
	 * null where contentEquals is called on them.
	 */
	private ContentValues mutualModContentValueCacheData (ContentValues data, com.renbera.api.Module m)
	{
		// The banner id is boxed and may be null, so it is only written when present;
		// Integer.toString unboxes it.
		if (m.getModuleBannerId() != null)
		{
			data.put(MOD_BANNER_ID_COL, testNullness(Integer.toString(m.getModuleBannerId())));
		}
		data.put(MOD_TILE_COL, testNullness(m.getModuleTile()));
		data.put(MOD_ID_COL, testNullness(m.getModuleId()));
		data.put(MOD_NAME_COL, testNullness(m.getModuleName()));
		data.put(MOD_ORDER_COL, testNullness(Integer.toString(m.getModuleOrder())));
		data.put(MOD_TITLE_COL, testNullness(m.getModuleTitle()));
		data.put(MOD_TYPE_COL, testNullness(m.getModuleType()));
		// Marks the module as part of the current download, like the flag on picture and media
		// rows.
		data.put(WAS_IN_LAST_DOWNLOAD, "1");

		// For a url_listview module each URL becomes its own row in the URL table. For a webview
		// module the first URL's link and title go into module columns. Other types with URLs set
		// neither column; a module without URLs gets "Empty" in both.
		if (m.getModuleUrls() != null)
		{
			if (m.getModuleType().contentEquals("url_listview"))
			{
				// Clearing the owner's rows first means URLs missing from this download disappear;
				// writeToURLTable then upserts each URL by its title.
				clearURLTableOfModuleIdItems(m.getModuleId());
				for (Url u : m.getModuleUrls().getItem())
				{
					writeToURLTable(m.getModuleId(), u);
				}
			}
			else if (m.getModuleType().contentEquals("webview"))
			{
				// get(0) requires the URL list to hold at least one item.
				data.put(MOD_URL_LINK_COL, testNullness(m.getModuleUrls().getItem().get(0).getUrlLink()));
				data.put(MOD_URL_TITLE_COL, testNullness(m.getModuleUrls().getItem().get(0).getUrlTitle()));			}
			
		}
		else
		{
			data.put(MOD_URL_LINK_COL, "Empty");
			data.put(MOD_URL_TITLE_COL, "Empty");
		}
		if(m.getModuleName().contentEquals("brightcove")){
				List<Detail> bcDetailTypes = m.getModuleDetails().getItem();
				// Worked example: types a with values x and y, b with none, c with z. Key rows are
				// written for a with SEQ 0 and c with SEQ 1. Value rows: x and y under a's row id
				// with SEQ 0 and 1, then z under c's with SEQ 0. A type with no values gets no key
				// row and uses up no sequence number.
				emptyBCItemsTableForModuleId(m.getModuleId());
				long keyid;
				long keySequence = 0;
				long valSequence;
				for(Detail d : bcDetailTypes) {
					DetailValues dets = d.getDetailValues();
					List<String> vals = dets.getItem();
					if(vals.size() > 0){
						// insert returns the new row id, which every value row of this type stores
						// as KEYID.
						keyid = saveBCModDetailsKeyString(m.getModuleId(),d.getDetailType(),keySequence);
						valSequence = 0;
						for(String val : vals){
							saveBCModDetailsValString(m.getModuleId(),val,keyid,valSequence);
							valSequence++;
						}
						keySequence++;
					}
				}
		}
		// For hunt modules the last value of the configuration and items details is stored; other
		// detail types are ignored, and a detail with no values stores null.
		if(m.getModuleType() != null){
			if(m.getModuleType().equals("hunt")){			
				if(m.getModuleDetails() != null){
					List<Detail> details = m.getModuleDetails().getItem();
					String value;
					for(Detail d: details){
						value = null;
						List<String> values = d.getDetailValues().getItem();
						for(String dv:values){
							value = dv;		//Only works when there is one value expected
						}
						if(d.getDetailType().equals("configuration")){	//The raw configuration
							data.put(MOD_HUNT_RAW_CONFIG_COL, value);
						}else if(d.getDetailType().equals("items")){	//The hunt items
							data.put(MOD_HUNT_RAW_ITEMS_COL, value);
						}
					}				
				}
			}else if(m.getModuleType().equals("webview")){
				// Only the presence of these detail types matters: either one sets its flag to
				// true whatever its values; without it the column is left out of data.
				if(m.getModuleDetails() != null){
					List<Detail> details = m.getModuleDetails().getItem();
					for(Detail d: details){
						String type = d.getDetailType();
						if(type.equals("external_link")){
							data.put(MOD_WEBVIEW_EXTERNAL_LINK, true);
						}else if(type.equals("links_new_window")){
							data.put(MOD_WEBVIEW_EXTERNAL_NAV, true);
						}						
					}
				}				
			}else if(m.getModuleType().equals("ccb-checkin") || m.getModuleType().equals("ccb-groupfinder") || m.getModuleType().equals("ccb-calendar")){
				// The first value of the endpoint, username and password details is copied. Null
				// details and null types are skipped, but a matching detail must carry at least
				// one value or get(0) throws.
				if(m.getModuleDetails() != null){
					for(Detail d: m.getModuleDetails().getItem()){
						if(d!=null){
							if(d.getDetailType()!=null){
								if(d.getDetailType().equals("endpoint")){
									data.put(MOD_CCB_ENDPOINT_COL, d.getDetailValues().getItem().get(0));									
								}else if(d.getDetailType().equals("username")){
									data.put(MOD_CCB_USERNAME_COL, d.getDetailValues().getItem().get(0));
								}else if(d.getDetailType().equals("password")){
									data.put(MOD_CCB_PASSWORD_COL, d.getDetailValues().getItem().get(0));
								}
							}
						}
					}
				}					
			}
		}
		// With no details, or an empty list, the filter column defaults to "enabled".
		if (m.getModuleDetails() == null)
		{
			data.put(MOD_DETAIL_COL, "enabled");
		}
		else
		{
			if (m.getModuleDetails().getItem().size() == 0)
			{
				data.put(MOD_DETAIL_COL, "enabled");
			}
			else
			{
				List<Detail> detailTypes = m.getModuleDetails().getItem();
				 String filterSetting = AppSupport.getDetailTypeValue(detailTypes, "filter");
				 
				 // Only the three known filter settings are written; any other value leaves
				 // MOD_DETAIL_COL out of data.
				 if (filterSetting.contentEquals("enabled"))
				 {
					 data.put(MOD_DETAIL_COL, "enabled");
				 }
				 else if (filterSetting.contentEquals("disabled"))
				 {
					 data.put(MOD_DETAIL_COL, "disabled");
				 }
				 else if (filterSetting.contentEquals("forced"))
				 {
					 data.put(MOD_DETAIL_COL, "forced");
				 }				
				 
				 // The limit defaults to -1 when the value is "Empty"; otherwise it is parsed, so
				 // "25" gives 25 and a non-numeric value throws NumberFormatException.
				 String limit = AppSupport.getDetailTypeValue(detailTypes, "query_limit");
				 int limitNumber = -1;
				 if(!isFieldEmpty(limit))
				 {
					 limitNumber = Integer.parseInt(limit);
				 }
				 
				 data.put(MOD_QUERY_LIMIT_COL, limitNumber);
				 
				 String hasMap = AppSupport.getDetailTypeValue(detailTypes, "has_map_view");
				 boolean hasMapBoolean = false;
				 if(!isFieldEmpty(hasMap))
				 {
					 // Boolean.parseBoolean returns true only for "true" in any letter case; every
					 // other text gives false.
					 hasMapBoolean = Boolean.parseBoolean(hasMap);
				 }
				 
				 data.put(MOD_HAS_MAP_VIEW_FLAG_COL, hasMapBoolean);
				 
				 String hasTileView = AppSupport.getDetailTypeValue(detailTypes, "tile_view");
				 boolean hasTileBoolean = false;
					 
					 if(!isFieldEmpty(hasTileView))
					 {
						 hasTileBoolean = Boolean.parseBoolean(hasTileView);
					 }
				
				 data.put(MOD_HAS_TILE_VIEW_FLAG_COL, hasTileBoolean);
				 
				 String mapviewDefault = AppSupport.getDetailTypeValue(detailTypes, "default_to_map_view");
				 boolean defaultToMapview = false;
				
				 if(!isFieldEmpty(mapviewDefault))
				 {
					 defaultToMapview = Boolean.parseBoolean(mapviewDefault);
				 }
				 
				 data.put(MOD_DEFAULT_TO_MAP_VIEW_COL, defaultToMapview);
				 
				 String defaultRange = AppSupport.getDetailTypeValue(detailTypes, "map_default_range");
				 int defaultRangeNum = -1;
				
				 // The range is stored as the raw text when present, else as the integer -1, so
				 // this column may hold either a string or a number.
				 if(!isFieldEmpty(defaultRange))
				 {
					 data.put(MOD_MAP_DEFAULT_RANGE_COL, defaultRange);
				 }
				 else
				 {
					 data.put(MOD_MAP_DEFAULT_RANGE_COL, defaultRangeNum);
				 }
				 
				 // The range variable name and the no-results message are stored as returned,
				 // without the "Empty" check used above.
				 data.put(MOD_RANGE_VARIABLE_COL, AppSupport.getDetailTypeValue(detailTypes, "map_range_variable_name"));
				 
				 data.put(MOD_EMPTY_QUERY_MESSAGE, AppSupport.getDetailTypeValue(detailTypes, "no_results_copy"));
				 
				 String calendarView = AppSupport.getDetailTypeValue(detailTypes, "event_calendar_view");
				 boolean showCalendarView = false;
				
				 if(!isFieldEmpty(calendarView))
				 {
					 showCalendarView = Boolean.parseBoolean(calendarView);
				 }
				 data.put(MOD_EVENT_CALENDAR_VIEW, showCalendarView);

				 data.put(MOD_APP_KEY, AppSupport.getDetailTypeValue(detailTypes, "api_key"));
				 data.put(MOD_APP_ID, AppSupport.getDetailTypeValue(detailTypes, "app_id"));
				 
			}
		}
		
		return data;
	}
	
	/**
	 * Deletes both the key and the value rows of the module, so the rebuild starts empty and no
	 * old value row points at a removed key.
	 */
	private void emptyBCItemsTableForModuleId(String modID){
		db = openHelper.getWritableDatabase();
		db.delete(BCKEYS_TABLE_NAME, generateWhereClause("MODULEID", modID), null);
		db.delete(BCVALS_TABLE_NAME, generateWhereClause("MODULEID", modID), null);
		db.close();
	}
	
	/**
	 * Inserts one key row and returns its row id, or -1 if the insert failed; value rows link to
	 * it through that id.
	 */
	private long saveBCModDetailsKeyString (String modId,String keystr,long sequence){
		db = openHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("MODULEID",modId);
		values.put("KEYSTR",keystr);
		values.put("SEQ",sequence);
		long kid = db.insert(BCKEYS_TABLE_NAME,null,values);
		db.close();
		return kid;	
	}
	
	/**
	 * Inserts one value row linked to its key row and ordered within it by sequence; returns the
	 * new row id.
	 */
	private long saveBCModDetailsValString (String modId,String valstr,long kid, long sequence){
		db = openHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("MODULEID",modId);
		values.put("VALSTR",valstr);
		values.put("KEYID",kid);
		values.put("SEQ",sequence);
		long rval=db.insert(BCVALS_TABLE_NAME, null, values);
		db.close();
		return rval;
	}
	
	
	/**
	 * True only for the exact text "Empty"; a real empty string counts as filled, and null throws
	 * NullPointerException.
	 */
	private boolean isFieldEmpty(String field)
	{
		return field.contentEquals("Empty");
	}
	
	
	/**
	 * Deletes every URL row owned by this module id.
	 */
	private void clearURLTableOfModuleIdItems (String modID)
	{
		db = openHelper.getWritableDatabase();
		db.delete(URL_LIST_TABLE_NAME, generateWhereClause(URL_OWNER_COL, modID), null);
		db.close();
	}
	
	/**
	 * Upsert keyed on the title alone across all owners: a URL whose title matches another
	 * module's row updates that row and moves it to this owner.
	 */
	private void writeToURLTable (String id, Url u)
	{
		ContentValues cv = new ContentValues();
		cv.put(URL_TITLE_COL, u.getUrlTitle());
		cv.put(URL_LINK_COL, u.getUrlLink());
		cv.put(URL_OWNER_COL, id);
		
		generalWriteToATable(cv, URL_LIST_TABLE_NAME, generateWhereClause(URL_TITLE_COL, u.getUrlTitle()));
	}
	
	/**
	 * Upsert keyed on the stream URL, with the flag set to "1" so clearOldMediaStreamingItems
	 * keeps the row.
	 */
	public void storeToMediaTable (MediaStreaming ms)
	{
		ContentValues cv = new ContentValues();
		cv.put(WAS_IN_LAST_DOWNLOAD, "1");
		cv.put(MEDIA_STREAMING_TITLE_COL, ms.getStreamingTitle());
		cv.put(MEDIA_STREAMING_DATE_COL, ms.getStreamingDate());
		cv.put(MEDIA_STREAMING_SUMMARY_COL, ms.getStreamingSummary());
		cv.put(MEDIA_STREAMING_URL_COL, ms.getStreamingUrl());
		cv.put(MEDIA_STREAMING_LENGTH_COL, ms.getStreamingLength());
		
		generalWriteToATable(cv, MEDIA_STREAMING_TABLE_NAME, generateWhereClause(MEDIA_STREAMING_URL_COL, ms.getStreamingUrl()));
	}
	
	/**
	 * Upsert keyed on the thumbnail URL, so two videos sharing a thumbnail URL end up in one row
	 * with the later values.
	 */
	public void storeToVideoTable (BrightcoveVideo vs, String playListId, String moduleId)
	{
		ContentValues cv = new ContentValues();
		cv.put(WAS_IN_LAST_DOWNLOAD, "1");
		cv.put(VIDEO_STREAMING_MODULEID_COL, moduleId);		
		cv.put(VIDEO_STREAMING_ID_COL, vs.vid);
		cv.put(VIDEO_STREAMING_NAME_COL, vs.name);
		cv.put(VIDEO_STREAMING_SHORTSUMMARY_COL, vs.shortDesc);
		cv.put(VIDEO_STREAMING_LONGSUMMARY_COL, vs.longDesc);
		cv.put(VIDEO_STREAMING_THUMBNAILURL_COL, vs.thumbUrl);
		cv.put(VIDEO_STREAMING_STILLURL_COL, vs.previewUrl);
		cv.put(VIDEO_STREAMING_FLVURL_COL, vs.videoUrl);
		generalWriteToATable(cv, VIDEO_STREAMING_TABLE_NAME, generateWhereClause(VIDEO_STREAMING_THUMBNAILURL_COL, vs.thumbUrl));
	}
	
	/**
	 * Keyed on the thumbnail URL alone: storing a video already cached under another playlist
	 * updates that row and moves it to the new playlist id.
	 */
	public void storeToPlayListTable (BrightcoveVideo vs, String playListId)
	{
		ContentValues cv = new ContentValues();
		cv.put(WAS_IN_LAST_DOWNLOAD, "1");		
		cv.put(PLAYLIST_ID_COL, playListId);
		cv.put(PLAYLIST_VIDEO_ID_COL, vs.vid);
		cv.put(PLAYLIST_NAME_COL, vs.name);
		cv.put(PLAYLIST_SHORTSUMMARY_COL, vs.shortDesc);
		cv.put(PLAYLIST_LONGSUMMARY_COL, vs.longDesc);
		cv.put(PLAYLIST_THUMBNAILURL_COL, vs.thumbUrl);
		cv.put(PLAYLIST_STILLURL_COL, vs.previewUrl);
		cv.put(PLAYLIST_FLVURL_COL, vs.videoUrl);
		generalWriteToATable(cv, PLAYLIST_TABLE_NAME, generateWhereClause(PLAYLIST_THUMBNAILURL_COL, vs.thumbUrl));
	}	
	
	/**
	 * Returns the info data of the last matching row in cursor order, or null with an error log
	 * when no row has this id.
	 */
	public String getFromInfoTable (String id)
	{
		String toReturn = null;
		db = openHelper.getWritableDatabase();
		Cursor data = generalReadFromTable(INFO_TABLE_NAME, null, generateWhereClause(INFO_DATA_ID_COL, id));
		
		if (data.moveToLast())
		{
			Log.d(getClass().getSimpleName(), "Found info data");
			toReturn = data.getString(data.getColumnIndex(INFO_DATA_COL));
			data.close();
			db.close();
		}
		else
		{
			data.close();
			db.close();
			Log.e(getClass().getSimpleName(), "Info Not Found: " + id);
		}
		
		return toReturn;
	}
	
	/**
	 * Owns the schema: creates every table on first open and rebuilds them all on a version
	 * change.
	 */
	private class BaseDBHelper extends SQLiteOpenHelper
	{

		public BaseDBHelper(Context context) 
		{
			// A null cursor factory makes queries use the default cursor.
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		/**
		 * Every statement uses IF NOT EXISTS, so a second run from onUpgrade creates the dropped
		 * tables without failing. Each table has an autoincrement id column.
		 */
		@Override
		public void onCreate(SQLiteDatabase db) 
		{
			String str = "CREATE TABLE IF NOT EXISTS" +
					" " + INFO_TABLE_NAME + " " + "(id INTEGER PRIMARY KEY AUTOINCREMENT, " +
							INFO_DATA_ID_COL + " TEXT, " +
							INFO_DATA_COL + " TEXT);";
			//General Info Table
			db.execSQL(str);
			
			// The thumb id and the parent id are TEXT columns, which is why the read methods parse
			// them from strings.
			str = "CREATE TABLE IF NOT EXISTS" + " " +
					PICTURE_TABLE_NAME + " " + 
					"(id INTEGER PRIMARY KEY AUTOINCREMENT, " +
					PICTURE_THUMB_DATA + " TEXT, " + 
					PICTURE_THUMB_ID + " TEXT, " +
					PICTURE_THUMB_CAPTION + " TEXT, " +
					PICTURE_THUMB_PARENT_ID + " TEXT, " +
					WAS_IN_LAST_DOWNLOAD + " TEXT, " +
					OWNER_ID + " TEXT, " +
					PICTURE_THUMB_PARENT_DATA + " TEXT);";
			//Pictures Table
			db.execSQL(str);
			
			//Table for URL listview items
			str = "CREATE TABLE IF NOT EXISTS" + " " + URL_LIST_TABLE_NAME + " " +
					"(id INTEGER PRIMARY KEY AUTOINCREMENT, " + URL_TITLE_COL + " TEXT, " +
							URL_LINK_COL + " TEXT, " +
							URL_OWNER_COL + " TEXT);";
			db.execSQL(str);
			
			//Table for media streamings
			str = "CREATE TABLE IF NOT EXISTS" + " " + MEDIA_STREAMING_TABLE_NAME + " " +
					"(id INTEGER PRIMARY KEY AUTOINCREMENT, " + WAS_IN_LAST_DOWNLOAD + " TEXT, " +
							MEDIA_STREAMING_TITLE_COL + " TEXT, " +
							MEDIA_STREAMING_DATE_COL + " TEXT, " +
							MEDIA_STREAMING_SUMMARY_COL + " TEXT, " +							
							MEDIA_STREAMING_URL_COL + " TEXT, " +
							MEDIA_STREAMING_LENGTH_COL + " TEXT);";
			db.execSQL(str);
			
			//BrightCove videos table
			str = "CREATE TABLE IF NOT EXISTS" + " " + VIDEO_STREAMING_TABLE_NAME + " " +
					"(id INTEGER PRIMARY KEY AUTOINCREMENT, " + WAS_IN_LAST_DOWNLOAD + " TEXT, " +
							VIDEO_STREAMING_MODULEID_COL + " TEXT, " +
							VIDEO_STREAMING_ID_COL + " TEXT, " +
							VIDEO_STREAMING_NAME_COL + " TEXT, " +
							VIDEO_STREAMING_SHORTSUMMARY_COL + " TEXT, " +
							VIDEO_STREAMING_LONGSUMMARY_COL + " TEXT, " +
							VIDEO_STREAMING_THUMBNAILURL_COL + " TEXT, " +
							VIDEO_STREAMING_STILLURL_COL + " TEXT, " +
							VIDEO_STREAMING_FLVURL_COL + " TEXT);";
			db.execSQL(str);		
			
			str = "CREATE TABLE IF NOT EXISTS" + " " + PLAYLIST_TABLE_NAME + " " +
					"(id INTEGER PRIMARY KEY AUTOINCREMENT, " + WAS_IN_LAST_DOWNLOAD + " TEXT, " +
							PLAYLIST_ID_COL + " TEXT, " +
							PLAYLIST_VIDEO_ID_COL + " TEXT, " +
							PLAYLIST_NAME_COL + " TEXT, " +
							PLAYLIST_SHORTSUMMARY_COL + " TEXT, " +
							PLAYLIST_LONGSUMMARY_COL + " TEXT, " +
							PLAYLIST_THUMBNAILURL_COL + " TEXT, " +
							PLAYLIST_STILLURL_COL + " TEXT, " +
							PLAYLIST_FLVURL_COL + " TEXT);";
			db.execSQL(str);	
			
			str = "CREATE TABLE IF NOT EXISTS" + " " + CALL_TABLE_NAME + " " +
					"(id INTEGER PRIMARY KEY AUTOINCREMENT, " + WAS_IN_LAST_DOWNLOAD + " TEXT, " +
							CALL_TYPE + " TEXT, " +
							OWNER_ID + " TEXT, " +
							CALL_TITLE + " TEXT, " +
							CALL_VALUE + " TEXT);";
			db.execSQL(str);
			
			// The detail tables use the literal column names MODULEID, KEYSTR, VALSTR, KEYID and
			// SEQ that the save and empty methods repeat; a rename must change both.
			str = "CREATE TABLE IF NOT EXISTS " + BCKEYS_TABLE_NAME + " " +
			"(id INTEGER PRIMARY KEY AUTOINCREMENT, MODULEID TEXT, KEYSTR TEXT, SEQ INT);";
			db.execSQL(str);
			
			str = "CREATE TABLE IF NOT EXISTS " + BCVALS_TABLE_NAME + " " +
			"(id INTEGER PRIMARY KEY AUTOINCREMENT, MODULEID TEXT, VALSTR TEXT, KEYID INT, SEQ INT);";
			db.execSQL(str);
			
			// getAllModules reads this table by column position, so the order id, MODID, MODNAME
			// must stay as it is.
			str = "CREATE TABLE IF NOT EXISTS " + OFFLINE_ACCESS_TABLE_NAME + " " +		//Creating the Table
			"(id INTEGER PRIMARY KEY AUTOINCREMENT, MODID TEXT, MODNAME TEXT);";
			db.execSQL(str);
			
			// getAllfbData reads columns by position in the order id, fname, lname, date, image,
			// body.
			str = "CREATE TABLE IF NOT EXISTS " + "fbData" + " " +		//Creating the Table
			"(id INTEGER PRIMARY KEY AUTOINCREMENT, fname TEXT, lname TEXT, date TEXT, image Text, body Text);";
			db.execSQL(str);
		}

		/**
		 * Drops all eleven tables that onCreate makes and then calls it, so every cached row is
		 * lost on upgrade.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
		{
			if (oldVersion != newVersion)
			{
				String clearSQL = "DROP TABLE IF EXISTS";
				db.execSQL(clearSQL + " " +INFO_TABLE_NAME);
				db.execSQL(clearSQL + " " +PICTURE_TABLE_NAME);
				db.execSQL(clearSQL + " " +URL_LIST_TABLE_NAME);
				db.execSQL(clearSQL + " " +MEDIA_STREAMING_TABLE_NAME);
				db.execSQL(clearSQL + " " +VIDEO_STREAMING_TABLE_NAME);
				db.execSQL(clearSQL + " " +PLAYLIST_TABLE_NAME);
				db.execSQL(clearSQL + " " +CALL_TABLE_NAME);
				db.execSQL(clearSQL + " " +BCKEYS_TABLE_NAME);
				db.execSQL(clearSQL + " " +BCVALS_TABLE_NAME);
				db.execSQL(clearSQL + " " +OFFLINE_ACCESS_TABLE_NAME);
				db.execSQL(clearSQL + " " +"fbData");
				onCreate(db);
			}
		}
		
		
		
	}
/**
 * Always inserts, so adding the same module twice leaves two rows and getModuleCount counts both.
 */
public void addModule(SMod m){
		
		Log.d("addModule", m.toString());
 
		db = openHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
	        values.put("MODID", m.getModId());
	        values.put("MODNAME", m.getModName());
	        
		db.insert(OFFLINE_ACCESS_TABLE_NAME, null, values);

		db.close(); // Closing database connection
		
	}
/**
 * Builds one entry per row in cursor order from columns 0 to 2 of the table, or an empty list when
 * the table is empty; the id text is parsed into an int.
 */
public List<SMod> getAllModules() {
		List<SMod> modules = new LinkedList<SMod>();
 
		String query = "SELECT  * FROM "+OFFLINE_ACCESS_TABLE_NAME;
		db = openHelper.getWritableDatabase();
		Cursor cursor = db.rawQuery(query, null);
 
		SMod module = null;
		if (cursor.moveToFirst()) {
			do {
				module = new SMod();
				module.setId(Integer.parseInt(cursor.getString(0))); //id
				module.setModId(cursor.getString(1)); //MODID
				module.setModName(cursor.getString(2)); //modname 
				
				modules.add(module);
			} while (cursor.moveToNext());
		}
		Log.d("getAllModules()", modules.toString());
		
		cursor.close();
		db.close();
		return modules;
	}
/**
 * Counts by loading every row through SELECT * and reading the cursor's size.
 */
public int getModuleCount(){
	String countQuery = "SELECT  * FROM " + OFFLINE_ACCESS_TABLE_NAME;
    db = openHelper.getReadableDatabase();
    Cursor cursor = db.rawQuery(countQuery, null);
    int count = cursor.getCount();
    cursor.close();
  
    db.close();
    return count;
}
/**
 * Appends one row per call with no duplicate check.
 */
public void addFbData(fbData m){
	
	Log.d("addFbData", m.toString());

	db = openHelper.getWritableDatabase();
	ContentValues values = new ContentValues();
        values.put("fname", m.getFname());
        values.put("lname", m.getLname());
        values.put("date", m.getDate());
        values.put("image", m.getImage());
        values.put("body", m.getBody());
	db.insert("fbData", null, values);

	db.close(); // Closing database connection
	
}
/**
 * Reads columns 0 to 5 by position, matching the order fixed in onCreate; an empty table gives an
 * empty list.
 */
public List<fbData> getAllfbData() {
	List<fbData> posts = new LinkedList<fbData>();

	String query = "SELECT  * FROM fbData";
	db = openHelper.getWritableDatabase();
	Cursor cursor = db.rawQuery(query, null);

	fbData post = null;
	if (cursor.moveToFirst()) {
		do {
			post = new fbData();
			post.setId(Integer.parseInt(cursor.getString(0))); //id
			post.setFname(cursor.getString(1)); //fname
			post.setLname(cursor.getString(2)); //lname
			post.setDate(cursor.getString(3)); //date
			post.setImage(cursor.getString(4)); //image
			post.setBody(cursor.getString(5)); //body
			
			posts.add(post);
		} while (cursor.moveToNext());
	}
	Log.d("getAllfbData()", posts.toString());
	
	cursor.close();
	db.close();
	return posts;
}
/**
 * Same counting approach as getModuleCount, applied to the fbData table.
 */
public int getFbDataCount(){
	String countQuery = "SELECT  * FROM " + "fbData";
    db = openHelper.getReadableDatabase();
    Cursor cursor = db.rawQuery(countQuery, null);
    int count = cursor.getCount();
    cursor.close();
  
    db.close();
    return count;
}
public  void deleteAllFbData()
{
	// This local variable hides the db field, so the field keeps whatever handle it last held.
	SQLiteDatabase db = openHelper.getWritableDatabase();
	db.execSQL("delete from "+"fbData");
	db.close();
}
	
}
