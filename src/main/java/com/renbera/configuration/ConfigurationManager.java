/*
 * Fetches the app's remote setup through a SOAP call and caches it on the device.
 * configureLoginInfo builds a ConfigurationInfo from resources and device data (app ID, key,
 * device JSON, endpoint URLs) and saves it; getConfigurationInfo later loads that saved copy on
 * first use, and getHome reads its URLs. fetchConfiguration checks connectivity and then starts
 * ConfigurationAsyncTask, which calls getHome off the main thread and hands the reply to
 * processResponse. processResponse saves the home settings and module list to preferences and
 * refills the in-memory modules list. The outcome goes back on the main thread through the
 * ConfigurationFetchCompletion callback, as a dialog request or a success call.
 */
package com.renbera.configuration;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.provider.Settings;

import com.renbera.api.Home;
import com.renbera.api.Info;
import com.renbera.api.Modules;
import com.renbera.general.AppStorage;
import com.renbera.general.AppSupport;
import com.renbera.general.Main;
import com.renbera.general.MyModule;
import com.renbera.general.MyModulesContainer;
import com.renbera.general.R;
import com.renbera.helpers.ActivityMonitor;
import com.renbera.helpers.Timing;
import com.google.gson.JsonObject;

import hu.javaforum.android.androidsoap.HttpTransport;
import hu.javaforum.android.androidsoap.Transport;
import hu.javaforum.android.androidsoap.soap.Envelope;
import hu.javaforum.android.androidsoap.soap.impl.SimpleBody;
import hu.javaforum.android.androidsoap.soap.impl.SimpleEnvelope;
import hu.javaforum.android.androidsoap.soap.impl.SimpleHeader;

import java.util.ArrayList;
import java.util.HashMap;

public class ConfigurationManager {

    /**
     * Set by a setup task when a NoClassDefFoundError occurs, and read in onPostExecute to show
     * the reinstall dialog instead of the normal result; it lives on the manager, so every task it
     * starts shares it.
     */
    private Boolean systemError = false;
    /**
     * In-memory module list; getModules clears and refills it from preferences, and
     * getSingleModule searches it.
     */
    public ArrayList<MyModule> modules;
    /**
     * volatile so the double-checked test in getInstance sees a fully built object when another
     * thread created it.
     */
    private static volatile ConfigurationManager instance;
    /**
     * The application context rather than the passed one, so the long-lived instance holds no
     * screen; used for resources, preferences and system services.
     */
    private Context applicationContext;
    /**
     * Context from the first getInstance call that created the instance; the setup task falls back
     * to it as the dialog owner.
     */
    private Context callingContext;
    private HomeInfo homeInfo;
    private String packageName;
    private ConfigurationInfo configurationInfo;
    /**
     * Receives the dialog requests and the success call from fetchSetupData and the setup task.
     */
    private ConfigurationFetchCompletion fetchCompletion;

    public ConfigurationManager(Context con) {
        modules = new ArrayList<>();
        applicationContext = con.getApplicationContext();
    }

    /**
     * Returns null while no instance exists and con is null. Once created, later calls ignore con,
     * so callingContext stays the first caller's context. The lock is taken on AppStorage.class.
     */
    public static ConfigurationManager getInstance(Context con) {
        if (instance == null && con != null) {
            synchronized (AppStorage.class) {
                if (instance == null) {
                    instance = new ConfigurationManager(con);
                    instance.callingContext = con;
                }
            }
        }
        return instance;
    }

    public void setPackageName(String n) {
        packageName = n;
    }

    public String getPackageName() {
        return packageName;
    }


    //  ____  _____ _____ _   _ ____
    // / ___|| ____|_   _| | | |  _ \
    // \___ \|  _|   | | | | | | |_) |
    //  ___) | |___  | | | |_| |  __/
    // |____/|_____| |_|  \___/|_|
    //

    public void fetchConfiguration(ConfigurationFetchCompletion completion) {
        // A null completion keeps the earlier callback instead of clearing it.
        if (completion != null) {
            fetchCompletion = completion;
        }
        fetchSetupData();
    }

    /**
     * Builds a fresh ConfigurationInfo from app resources and the device, then saves it to
     * preferences. It only fills a local object, so a configurationInfo already cached by
     * getConfigurationInfo keeps its earlier values.
     */
    public void configureLoginInfo(ContentResolver contentResolver, String loginIdentifier) {
        long start = System.nanoTime();

        String deviceJSONString = deviceJSONString(contentResolver, loginIdentifier);

        ConfigurationInfo configurationInfo = new ConfigurationInfo();

        // The app ID, key and device values are stored already wrapped in tags, because
        // generateSetupEnvelope concatenates them straight into the request; the Only variants
        // keep the bare ID and key.
        configurationInfo.setUser("<user></user>");
        configurationInfo.setRestApp( applicationContext.getResources().getBoolean(R.bool.isRestApp) );
        configurationInfo.setInDev( applicationContext.getResources().getBoolean(R.bool.inDev) );
        configurationInfo.setAppID("<app>" + applicationContext.getResources().getString(R.string.appID) + "</app>");
        configurationInfo.setOnlyAppID(applicationContext.getResources().getString(R.string.appID));
        configurationInfo.setAppKey("<key>" + applicationContext.getResources().getString(R.string.appKey) + "</key>");
        configurationInfo.setOnlyAppKey(applicationContext.getResources().getString(R.string.appKey));
        configurationInfo.setDevNum("<dev>" + deviceJSONString + "</dev>");
        configurationInfo.setFbAppId( applicationContext.getString(R.string.FBAppId) );

        configurationInfo.setEnvURL( "https://" + (configurationInfo.getInDev() ? "dev." : "") + "configuration-host.example/api");
        configurationInfo.setHttpTransURL("https://" + (configurationInfo.getInDev() ? "dev." : "") + "configuration-host.example/api/?v=" + applicationContext.getResources().getString(R.string.WSDLNumber));
        configurationInfo.saveToPreferences(applicationContext);

        Timing.Duration(start, "configureLoginInfo() complete");
    }

    public void setConfigurationInfo(ConfigurationInfo configurationInfo) {
        this.configurationInfo = configurationInfo;
    }

    /**
     * Loads the saved configuration on the first call only; after that the cached object is
     * returned, even when a newer one has been saved since.
     */
    public ConfigurationInfo getConfigurationInfo() {
        if (configurationInfo == null) {
            setConfigurationInfo(ConfigurationInfo.storedConfigurationInfo(applicationContext));
        }
        return configurationInfo;
    }

    /**
     * Merges the response's Info into any saved HomeInfo, so fields the response leaves null keep
     * their stored values, then saves the result. When the response has no Info, nothing is
     * written.
     */
    private void storeInfo(Home home) {
        long start = System.nanoTime();

        Info info = home.getInfo();
        if (info != null) {
            HomeInfo homeInfo = HomeInfo.storedHomeInfo(applicationContext);

            if (homeInfo == null) {
                homeInfo = new HomeInfo(info);
            } else {
                homeInfo.setFromInfo(info);
            }

            homeInfo.saveToPreferences(applicationContext);
        }
        Timing.Duration(start, "storeInfo() complete");
    }

    //  _   _                        ___        __
    // | | | | ___  _ __ ___   ___  |_ _|_ __  / _| ___
    // | |_| |/ _ \| '_ ` _ \ / _ \  | || '_ \| |_ / _ \
    // |  _  | (_) | | | | | |  __/  | || | | |  _| (_) |
    // |_| |_|\___/|_| |_| |_|\___| |___|_| |_|_|  \___/
    //

    public void setHomeInfo(HomeInfo homeInfo) {
        this.homeInfo = homeInfo;
    }

    /**
     * Reads preferences on every call, so each call returns a new object built from the last saved
     * state.
     */
    public HomeInfo getHomeInfo() {
        return HomeInfo.storedHomeInfo(applicationContext);
    }

    public void resetHomeInfo() {
        homeInfo = null;
        getHomeInfo();
    }

    /**
     * Wraps each API module in MyModule, runs its three inflate steps and saves the list,
     * replacing any saved one. A response without modules saves an empty list.
     */
    private void storeModules(Home home) {
        long start = System.nanoTime();

        ArrayList<MyModule> moduleArrayList = new ArrayList<>();
        Modules modules = home.getModules();
        if (modules != null) {
            for (com.renbera.api.Module module : modules.getItem()) {
                MyModule myModule = new MyModule(module);
                myModule.inflateModuleURLs();
                myModule.inflateModuleNumbers();
                myModule.inflateModuleDetails();
                moduleArrayList.add(myModule);
            }
        }

        MyModulesContainer modulesContainer = new MyModulesContainer();
        modulesContainer.setModules(moduleArrayList);
        modulesContainer.saveToPreferences(applicationContext);
        Timing.Duration(start, "storeModules() complete");
    }

    /**
     * Refills the shared modules field from preferences instead of returning a value. The field is
     * cleared first, so with nothing saved, or an empty saved list, it ends up empty.
     */
    public void getModules() {
        long start = System.nanoTime();

        modules.clear();

        MyModulesContainer modulesContainer = MyModulesContainer.storedMyModulesContainer(applicationContext);
        if ((modulesContainer != null) && (modulesContainer.getModules() != null) && (modulesContainer.getModules().size() > 0)) {
            modules.addAll(modulesContainer.getModules());
        }

        Timing.Duration(start, "getModules() complete");
    }

    /**
     * Throws NumberFormatException when moduleId is not a decimal integer: "12" looks up module
     * 12, while "m12" throws.
     */
    public MyModule getSingleModule(String moduleId) {
        Integer moduleIdNumerical = Integer.parseInt(moduleId);
        return getSingleModule(moduleIdNumerical);
    }

    /**
     * Reloads from preferences only when the list is empty, then searches it in order, comparing
     * parsed IDs. A stored "007" therefore matches 7. Returns the first match, or null when there
     * is none.
     */
    public MyModule getSingleModule(Integer moduleId) {
        if (modules == null || modules.size() == 0) {
            getModules();
        }

        MyModule mod = null;
        for (MyModule md : modules) {
            Integer storedModuleId = Integer.parseInt(md.getModuleId());

            if (storedModuleId.equals(moduleId)) {
                mod = md;
                break;
            }
        }
        return mod;
    }

    /**
     * Without a connected network it asks the callback for LOADING_DIALOG and then
     * NO_NETWORK_DIALOG, and the server is not contacted. Otherwise it logs a setup action and
     * starts the download task, returning before that task finishes.
     */
    private void fetchSetupData() {
        long start = System.nanoTime();

        if (!activeInternet()) {
            // Wrapped so that an exception from the first callback does not stop the no-network
            // request below it.
            try {
                if (fetchCompletion != null) {
                    fetchCompletion.configurationFetchPresentDialog(Main.LOADING_DIALOG);
                }
            } catch(Exception e) {
                e.printStackTrace();
            }

            if (fetchCompletion != null) {
                fetchCompletion.configurationFetchPresentDialog(Main.NO_NETWORK_DIALOG);
            }
        } else {
            // The environment label comes from the inDev resource, not from the saved
            // ConfigurationInfo.
            new ActivityMonitor(applicationContext, applicationContext.getString(R.string.appID), applicationContext.getString(R.string.appKey),
                    applicationContext.getResources().getBoolean(R.bool.inDev) ? "development" : "production", null, "setup", "LogAction", null).execute();
            // Uses the requesting screen when it is a context (else the one from the first
            // getInstance call), because the task may need to show a dialog.
            ConfigurationAsyncTask setupDownloader = new ConfigurationAsyncTask(fetchCompletion instanceof Context ? (Context) fetchCompletion : instance.callingContext);
            // The task only gets the package name set on the manager before this fetch.
            setupDownloader.setPackageName( packageName );
            setupDownloader.execute();
        }

        Timing.Duration(start, "fetchSetupData() complete");
    }

    /**
     * Inner, non-static task: it reads and writes the manager's systemError and fetchCompletion
     * and uses its storage methods. doInBackground does the network call and storage off the main
     * thread, and onPostExecute reports on the main thread.
     */
    private class ConfigurationAsyncTask extends AsyncTask<Void, Void, Void> {

        private Context callingContext;
        private String packageName;
        /**
         * Set in the constructor, so the final timing covers the task from creation to
         * onPostExecute.
         */
        private long start;
        /**
         * Set when getHome or storage throws an Exception; onPostExecute checks it only after
         * systemError.
         */
        private boolean fetchFailed;

        public ConfigurationAsyncTask(Context con) {
            callingContext = con;
            start = System.nanoTime();
        }

        public void setPackageName(String p) {
            long start = System.nanoTime();

            packageName = p;

            Timing.Duration(start, "setPackageName() complete");
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                processResponse(getHome(applicationContext));
            } catch(Exception ex) {
                fetchFailed = true;
                ex.printStackTrace();
            } catch(NoClassDefFoundError z) {
                systemError = true;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            // Sent before the result on every path, matching the offline branch of fetchSetupData.
            try {
                if (fetchCompletion != null) {
                    fetchCompletion.configurationFetchPresentDialog(Main.LOADING_DIALOG);
                }
            } catch(Exception e) {
                e.printStackTrace();
            }

            // Without a callback nothing is shown, not even the reinstall dialog.
            if (fetchCompletion != null) {
                if (systemError) {
                    // Uses the task's screen context because a dialog needs one; the manager's
                    // application context is not used here.
                    AlertDialog.Builder builder = new AlertDialog.Builder( callingContext );

                    builder.setTitle( "Update needed" );
                    builder.setMessage("We've released an update that requires a reinstall. Please uninstall and reinstall the app for the full experience.");
                    builder.setCancelable(false);
                    builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Ends the process once the user confirms; the dialog is not
                            // cancelable, so this button is the only way out.
                            System.exit(0);
                        }
                    });
                    final AlertDialog alert = builder.create();
                    alert.show();
                } else if (fetchFailed) {
                    // A failed fetch gets the no-network dialog, not success.
                    fetchCompletion.configurationFetchPresentDialog(Main.NO_NETWORK_DIALOG);
                } else {
                    fetchCompletion.configurationFetchSuccessful();
                }
            }

            Timing.Duration(start, "ConfigurationAsyncTask complete (in onPostExecute())");
        }
    }

    /**
     * Order matters: storeModules must save before getModules reloads, or the in-memory list would
     * still hold the previous modules.
     */
    public void processResponse(com.renbera.api.Home home) {
        storeInfo(home);
        storeModules(home);
        getModules();
    }

    /**
     * Produces compact JSON with version, platform "Android", the device's Android ID and the
     * login identifier. The version falls back to "1" if reading Main.VERSION_NAME throws.
     */
    private String deviceJSONString(ContentResolver contentResolver, String loginIdentifier) {
        String v = "1";
        try {
            v = Main.VERSION_NAME;
        } catch(Exception e) {
            e.printStackTrace();
        }

        JsonObject dev = new JsonObject();
        dev.addProperty("version", v);
        dev.addProperty("platform", "Android");
        dev.addProperty("device", Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID));
        dev.addProperty("identifier", loginIdentifier);
        return dev.toString();
    }

    private boolean inDev() {
        return getConfigurationInfo().getInDev();
    }

    /**
     * True only when an active network exists and reports itself connected.
     */
    private boolean activeInternet() {
        ConnectivityManager con = (ConnectivityManager) applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = con.getActiveNetworkInfo();

        if (activeNetwork!= null && activeNetwork.isConnected()) {
            return true;
        }
        return false;
    }

    /**
     * Runs synchronously and is called from the task's doInBackground. Sends operation urn:home
     * with SOAPAction urn:amp#home to the transport URL saved by configureLoginInfo, and maps the
     * reply into Home. Failures reach the caller as exceptions.
     */
    public Home getHome(Context con) throws Exception {
        long start = System.nanoTime();

        String operation = "urn:home";
        Envelope env = generateSetupEnvelope(operation, "", con);

        HashMap<String, String> headers = new HashMap<>();
        headers.put("Soapaction", "urn:amp#home");

        Transport trans = new HttpTransport(getConfigurationInfo().getHttpTransURL());
        Home response = trans.call(env, Home.class, headers);
        Timing.Duration(start, "getHome() complete");
        return response;
    }

    /**
     * The request is one concatenated string, for example
     * <app>ID</app><user></user><key>K</key><dev>{...}</dev>, placed in a body named after the
     * operation.
     */
    public Envelope generateSetupEnvelope(String operationName, String user, Context con) {
        String envString = getConfigurationInfo().getEnvURL();
        Envelope env = new SimpleEnvelope(envString);
        env.setHeader(new SimpleHeader());

        HashMap<String, Object> request = new HashMap<>();
        request.put("request", getConfigurationInfo().getAppID() + "<user></user>" + getConfigurationInfo().getAppKey() + getConfigurationInfo().getDevNum());

        HashMap<String, Object> parameters = AppSupport.generateHashMap();

        env.setBody(new SimpleBody(operationName, request));
        parameters.put("request", defaultString(con));

        return env;
    }

    /**
     * The same tagged app, key and device parts, without the user element, followed by empty start
     * and limit tags.
     */
    private String defaultString(Context con) {
        return getConfigurationInfo().getAppID() + getConfigurationInfo().getAppKey() + getConfigurationInfo().getDevNum() + "<start></start><limit></limit>";
    }

}
