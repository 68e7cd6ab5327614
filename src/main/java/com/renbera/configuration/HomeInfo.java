/*
 * Holds the home-screen settings from the server's Info response and stores them as one Gson JSON
 * string under the preference key HomeConfigurationInfo. setFromInfo copies the non-null Info
 * values through the setters, and when the running app version is new enough it also parses the
 * layout string into a style and grid values. storedHomeInfo reads the string back into an object;
 * ConfigurationManager merges each new Info into that stored object and saves it again.
 */
package com.renbera.configuration;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.renbera.api.Backgrounds;
import com.renbera.api.Info;
import com.renbera.api.Push;
import com.renbera.general.Main;
import com.renbera.helpers.DotVersion;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeInfo {

    public static final String PREF_LAYOUT = "layout";
    public static final String PREF_BACKGROUND_HOME = "background_home";
    public static final String PREF_FB_SEEN = "facebook_seen";
    public static final String PREF_FB_LOGIN = "facebook_login";
    public static final String PREF_FB_POST_COPY = "facebook_post_copy";
    public static final String PREF_ANALYTICS_KEY = "analytics_key";
    public static final String PREF_ANALYTICS_ID = "analytics_id";
    public static final String PREF_PUSH_OPTIN_SEEN = "push_optin_seen";
    public static final String PREF_SUPPORTED_VERSION = "supported_version";
    public static final String PREF_URBAN_AIRSHIP_KEY = "urban_airship_key";
    public static final String PREF_URBAN_AIRSHIP_SECRET = "urban_airship_secret";
    public static final String PREF_APP_STATUS = "app_status";
    public static final String PREF_ABOUT_US = "about_us";
    public static final String PREF_PERSONAL_ID_CODE = "personal_id_code";
    public static final String PREF_GRID_HEIGHT = "grid_height";
    public static final String PREF_GRID_COLUMNS = "grid_columns";
    public static final String PREF_GRID_COLUMNS_TABLET_PORTRAIT = "grid_columns_tablet_portrait";
    public static final String PREF_GRID_COLUMNS_TABLET_LANDSCAPE = "grid_columns_tablet_landscape";
    public static final String PREF_HIDE_TILES = "hide_tiles";

    /**
     * Used when no saved object exists. Gson rebuilds saved objects without calling this
     * constructor, so setFromInfo is not run on load.
     */
    public HomeInfo(Info info) {
        setFromInfo(info);
    }

    private String prefLayout;
    public void setPrefLayout(String l) {
        prefLayout = l;
    }
    public String getPrefLayout() { return prefLayout; }

    private String prefBackgroundHome;
    public void setPrefBackgroundHome(String bh) {
        prefBackgroundHome = bh;
    }
    public String getPrefBackgroundHome() { return prefBackgroundHome; }

    /**
     * Primitive booleans and numbers default to false or 0 when never set, and Gson writes those
     * defaults into the saved JSON too.
     */
    private boolean prefFbSeen;
    public void setPrefFbSeen(boolean fs) {
        prefFbSeen = fs;
    }
    public Boolean getPrefFbSeen() { return prefFbSeen; }

    private String prefFbLogin;
    public void setPrefFbLogin(String fl) {
        prefFbLogin = fl;
    }
    public String getPrefFbLogin() { return prefFbLogin; }

    private String prefFbPostCopy;
    public void setPrefFbPostCopy(String fpc) {
        prefFbPostCopy = fpc;
    }
    public String getPrefFbPostCopy() { return prefFbPostCopy; }

    private String prefAnalyticsKey;
    public void setPrefAnalyticsKey(String ak) {
        prefAnalyticsKey = ak;
    }
    public String getPrefAnalyticsKey() { return prefAnalyticsKey; }

    private String prefAnalyticsId;
    public void setPrefAnalyticsId(String ai) {
        prefAnalyticsId = ai;
    }
    public String getPrefAnalyticsId() { return prefAnalyticsId; }

    private boolean prefPushOptInSeen;
    public void setPrefPushOptInSeen(boolean s) {
        prefPushOptInSeen = s;
    }
    public Boolean getPrefPushOptInSeen() { return prefPushOptInSeen; }

    private String prefSupportedVersion;
    public void setPrefSupportedVersion(String sv) {
        prefSupportedVersion = sv;
    }
    public String getPrefSupportedVersion() { return prefSupportedVersion; }

    /**
     * Separate from the string prefSupportedVersion; setFromInfo fills it from
     * getSupportedAndroid.
     */
    private int prefSupportedVersionInt;
    public void setPrefSupportedVersionInt(int svi) {
        prefSupportedVersionInt = svi;
    }
    public int getPrefSupportedVersionInt() { return prefSupportedVersionInt; }

    private String prefAppSatus;
    public void setPrefAppStatus(String as) {
        prefAppSatus = as;
    }
    public String getPrefAppStatus() { return prefAppSatus; }

    private String prefAboutUs;
    public void setPrefAboutUs(String pau) {
        prefAboutUs = pau;
    }
    public String getPrefAboutUs() { return prefAboutUs; }

    private String prefPersonalIdCode;
    public void setPrefPersonalIdCode(String pic) {
        prefPersonalIdCode = pic;
    }
    public String getPrefPersonalIdCode() { return prefPersonalIdCode; }

    private float prefGridHeight;
    public void setPrefGridHeight(float gh) {
        prefGridHeight = gh;
    }
    public float getPrefGridHeight() { return prefGridHeight; }

    private int prefGridColumns;
    public void setPrefGridColumns(int gc) {
        prefGridColumns = gc;
    }
    public int getPrefGridColumns() { return prefGridColumns; }

    private int prefGridColumnsTabletPortrait;
    public void setPrefGridColumnsTabletPortrait(int gct) {
        prefGridColumnsTabletPortrait = gct;
    }
    public int getPrefGridColumnsTabletPortrait() { return prefGridColumnsTabletPortrait; }

    private int prefGridColumnsTabletLandscape;
    public void setPrefGridColumnsTabletLandscape(int gct) {
        prefGridColumnsTabletLandscape = gct;
    }
    public int getPrefGridColumnsTabletLandscape() { return prefGridColumnsTabletLandscape; }

    private String prefUrbanAirShipKey;
    public void setPrefUrbanAirShipKey(String ua) {
        prefUrbanAirShipKey = ua;
    }
    public String getPrefUrbanAirShipKey() { return prefUrbanAirShipKey; }

    private String prefUrbanAirshipSecret;
    public void setPrefUrbanAirshipSecret(String us) {
        prefUrbanAirshipSecret = us;
    }
    public String getPrefUrbanAirshipSecret() { return prefUrbanAirshipSecret; }

    private boolean prefHideTiles;

    public void setPrefHideTiles(boolean pht) {
        prefHideTiles = pht;
    }
    public boolean getPrefHideTiles() {
        return prefHideTiles;
    }

    /**
     * Only the "layout" key from inside the layout JSON, while prefLayout holds the whole raw
     * string.
     */
    private String prefLayoutStyle;

    public String getPrefLayoutStyle() {
        return prefLayoutStyle;
    }

    public void setPrefLayoutStyle(String prefLayoutStyle) {
        this.prefLayoutStyle = prefLayoutStyle;
    }

    /**
     * Overwrites only the fields whose Info value is non-null, so on a stored object the missing
     * values keep their earlier contents. Hide tiles is the exception and is set on every call. A
     * null info leaves everything unchanged.
     */
    public void setFromInfo(Info info) {
        if (info != null) {
            if (info.getAboutUs() != null) {
                setPrefAboutUs(info.getAboutUs());
            }

            if (info.getAnalyticsAndroid() != null) {
                setPrefAnalyticsKey(info.getAnalyticsKey());
            }
            if (info.getBackgrounds() != null) {
                Backgrounds backgrounds = info.getBackgrounds();
                if (backgrounds.getHome() != null) {
                    setPrefBackgroundHome(backgrounds.getHome());
                }
            }
            if (info.getFbLoginMessage() != null) {
                setPrefFbLogin(info.getFbLoginMessage());
            }
            if (info.getFbPostMessage() != null) {
                setPrefFbPostCopy(info.getFbPostMessage());
            }
            if (info.getLayout() != null) {
                // The raw "layout" value is always stored; the parsed JSON fields are set in addition to it.
                DotVersion LAYOUT_CONFIG_MINIMUM_VERSION = new DotVersion( "141100" );
                DotVersion v = new DotVersion( Main.VERSION_NAME );

                if (v.compareTo( LAYOUT_CONFIG_MINIMUM_VERSION ) >= 0) {
                    try {
                        // Example:
                        // {"layout":"grid","grid_height":"1.5","grid_columns":3,"grid_columns_tablet":"4-6"}
                        // gives style grid, height 1.5, 3 columns, tablet portrait 4 and tablet
                        // landscape 6. Keys that are absent leave their fields as they were.
                        JSONObject jsonObj = new JSONObject(info.getLayout());
                        if (jsonObj.has("layout")) {
                            setPrefLayoutStyle( jsonObj.getString("layout") );
                        }

                        if (jsonObj.has("grid_height")) {
                            // Read as a string and then parsed, so a non-numeric value throws
                            // NumberFormatException into the catch below.
                            setPrefGridHeight( Float.parseFloat(jsonObj.getString("grid_height")) );
                        }

                        if (jsonObj.has("grid_columns")) {
                            setPrefGridColumns( jsonObj.getInt("grid_columns") );
                        }

                        if (jsonObj.has("grid_columns_tablet")) {
                            // Expects portrait-landscape joined by a dash. A value without a dash,
                            // such as "4", sets portrait to 4 and then fails on tabletValues[1].
                            String [] tabletValues = jsonObj.getString("grid_columns_tablet").split("-");
                            setPrefGridColumnsTabletPortrait( Integer.parseInt(tabletValues[0]) );
                            setPrefGridColumnsTabletLandscape( Integer.parseInt(tabletValues[1]) );
                        }

                        setPrefLayout( info.getLayout() );
                    } catch (JSONException | NumberFormatException | ArrayIndexOutOfBoundsException e) {
                        setPrefLayout(info.getLayout());
                        e.printStackTrace();
                    }
                } else {
                    setPrefLayout(info.getLayout());
                }
            }
            if (info.getPush() != null) {
                Push push = info.getPush();
                if (push.getUaKey() != null) {
                    setPrefUrbanAirShipKey(push.getUaKey());
                }
                if (push.getUaSecret() != null) {
                    setPrefUrbanAirshipSecret(push.getUaSecret());
                }
            }

            if (info.getSupportedAndroid() != null) {
                setPrefSupportedVersionInt(info.getSupportedAndroid());
            }
            if (info.getSupportedVersion() != null) {
                setPrefSupportedVersion(info.getSupportedVersion());
            }
            if (info.getAppStatus() != null) {
                setPrefAppStatus(info.getAppStatus());
            }
            // The presence of any hideTileLabels value, whatever it holds, turns hiding on. Its
            // absence turns hiding off, even when a stored object had it on.
            if (info.getHideTileLabels() != null) {
                setPrefHideTiles(true);
            } else {
                setPrefHideTiles(false);
            }
        }
    }

    /**
     * Writes the whole object as one entry, replacing the earlier one. apply updates the in-memory
     * preferences at once and writes to disk in the background.
     */
    public void saveToPreferences(Context applicationContext) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(applicationContext);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("HomeConfigurationInfo", getJSONString());
        editor.apply();
    }

    /**
     * Gson uses field names as JSON keys and skips static fields such as the PREF_ constants, so
     * renaming an instance field drops its value from data saved earlier.
     */
    private String getJSONString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    /**
     * Returns whatever Gson builds from the stored string; storeInfo in ConfigurationManager
     * checks for null and then builds a new HomeInfo.
     */
    public static HomeInfo storedHomeInfo(Context applicationContext) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(applicationContext);
        Gson gson = new Gson();
        String json = prefs.getString("HomeConfigurationInfo", "");
        HomeInfo homeInfo = gson.fromJson(json, HomeInfo.class);
        return homeInfo;
    }
}
