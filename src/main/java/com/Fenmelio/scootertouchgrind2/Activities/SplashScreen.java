/*
 * Startup screen that fetches remote app settings, stores them in shared preferences and,
 * depending on them, exits, forces an update, or initializes the ad SDKs before opening
 * ActivityMain. Control moves through delayed posts and callbacks on the main looper. onCreate
 * schedules the fetch one second later, and every outcome of the request calls load__app.
 * load__sdk starts each SDK named in the stored network string and schedules start__app seven
 * seconds later, and launch__activity adds two more seconds. Each step rereads the preferences, so
 * when the fetch fails, values stored by an earlier run decide what happens.
 */
package com.Fenmelio.scootertouchgrind2.Activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.Fenmelio.scootertouchgrind2.AdsContainers.AdmobFullAd;
import com.Fenmelio.scootertouchgrind2.AdsContainers.LovinFullAd;
import com.Fenmelio.scootertouchgrind2.AdsContainers.MopubFullAd;
import com.Fenmelio.scootertouchgrind2.Constants;
import com.Fenmelio.scootertouchgrind2.ItemsViewer;
import com.Fenmelio.scootertouchgrind2.R;
import com.Fenmelio.scootertouchgrind2.imethode;
import com.Fenmelio.scootertouchgrind2.myUtil;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.github.ybq.android.spinkit.sprite.Sprite;
import com.github.ybq.android.spinkit.style.ChasingDots;
import com.github.ybq.android.spinkit.style.Circle;
import com.github.ybq.android.spinkit.style.CubeGrid;
import com.github.ybq.android.spinkit.style.DoubleBounce;
import com.github.ybq.android.spinkit.style.FadingCircle;
import com.github.ybq.android.spinkit.style.FoldingCube;
import com.github.ybq.android.spinkit.style.Pulse;
import com.github.ybq.android.spinkit.style.RotatingCircle;
import com.github.ybq.android.spinkit.style.RotatingPlane;
import com.github.ybq.android.spinkit.style.ThreeBounce;
import com.github.ybq.android.spinkit.style.WanderingCubes;
import com.github.ybq.android.spinkit.style.Wave;
import com.google.android.gms.ads.MobileAds;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashScreen extends Activity {

    /**
     * Receives whatever retrieve returns once the delayed fetch runs; the parsed values themselves
     * go into shared preferences rather than this list.
     */
    static ArrayList<ItemsViewer> arrayList = new ArrayList<>();
    Sprite doubleBounce;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashactivity);
        loaddata();

        ProgressBar progressBar = findViewById(R.id.spin_kit);


        // myUtil.animation_1 selects a SpinKit style by its exact class name, and the chosen
        // sprite becomes the progress bar's indeterminate drawable.
        switch(myUtil.animation_1){

            case "RotatingCircle":
                doubleBounce = new RotatingCircle();
                break;
            case "RotatingPlane":
                doubleBounce = new RotatingPlane();
                break;
            case "Wave":
                doubleBounce =new Wave();
                break;
            case "Pulse":
                doubleBounce = new Pulse();
                break;
            case "CubeGrid":
                doubleBounce = new CubeGrid();
                break;
            case "WanderingCubes":
                doubleBounce = new WanderingCubes();
                break;
            case "Circle":
                doubleBounce = new Circle();
                break;
            case "DoubleBounce":
                doubleBounce = new DoubleBounce();
                break;
            case "FadingCircle":
                doubleBounce = new FadingCircle();
                break;
            case "FoldingCube":
                doubleBounce = new FoldingCube();
                break;
            case "ThreeBounce":
                doubleBounce = new ThreeBounce();
                break;
            case "ChasingDots":
                doubleBounce = new ChasingDots();
                break;

                 default:
                break;

        }
        progressBar.setIndeterminateDrawable(doubleBounce);

    }
    private void launch__activity(){
        // The network is checked again because several seconds may have passed since loaddata's
        // check; without a connection only a toast appears and the splash stays open.
        if(imethode.NetworkChecker(getApplicationContext())){
            Toast.makeText(getApplicationContext(), "Loading...", Toast.LENGTH_LONG).show();
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(() -> {
                startActivity(new Intent(getApplicationContext(), ActivityMain.class));
                finish();
                 // Called after finish so the fade animations apply to the transition into
                 // ActivityMain.
                 overridePendingTransition(R.anim.a_fadein, R.anim.a_fadeout);
            }, 2000);
        }
        else {
            Toast.makeText(getApplicationContext(), "No Internet...", Toast.LENGTH_LONG).show();
        }
    }

    private void loaddata(){
        if(imethode.NetworkChecker(getApplicationContext())){
            Handler handler = new Handler(Looper.getMainLooper());
            // The one-second delay lets the layout and spinner appear first; the request is
            // asynchronous, so retrieve returns before any data arrives.
            handler.postDelayed(() -> arrayList = new mr_JsonFile(SplashScreen.this).retrieve(), 1000);

        }
        else {
            Toast.makeText(this, "No Internet", Toast.LENGTH_LONG).show();
        }
    }


    @Override
    public void onBackPressed() {
        // Cancels the in-flight config request by its tag before leaving; System.exit then ends
        // the whole process, not just this activity.
        if (AndroidNetworking.isRequestRunning("splashsplash")){
            AndroidNetworking.cancel("splashsplash");
        }
        finish();
        System.exit(0);
    }

    //+++++++++++++++++++++++load json and app status ++++++++++++++++


    class mr_JsonFile{

        Activity activity;

        mr_JsonFile(Activity activity){

            this.activity=activity;
        }

        /**
         * Sends a GET to myUtil.HostUrl tagged "splashsplash" so onBackPressed can cancel it;
         * results arrive only in the listener, so the value returned here is not the fetched data.
         */
        ArrayList<ItemsViewer> retrieve(){

            AndroidNetworking.get(myUtil.HostUrl)
                    .setPriority(Priority.HIGH)
                    .setTag("splashsplash")
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {

                            try {
                                // Re-parses the response from its string form; the entries sit in
                                // the array under "AppContent".
                                JSONObject jsonObject = new JSONObject(String.valueOf(response));
                                JSONArray jsonArray = jsonObject.getJSONArray("AppContent");

                                // Every entry writes the same preference keys, so when several
                                // entries exist the last one's values win.
                                for(int i = 0; i<jsonArray.length(); i++){

                                    JSONObject myobject = jsonArray.getJSONObject(i);
                                    // getString throws JSONException when a key is absent, which
                                    // jumps to the catch block. Entries already applied stay
                                    // stored, the failing entry writes nothing, and load__app
                                    // still runs.
                                    String admobUnitid_interstitial = myobject.getString("Admob_interstitial");
                                    String admobUnitid_banner= myobject.getString("Admob_banner");
                                    String admobUnitid_native= myobject.getString("Admob_native");
                                    String mopubBannner_id =myobject.getString("Mopub_banner");
                                    String mopubInterstitial=myobject.getString("Mopub_interstitial");
                                    String mopubNative_id=myobject.getString("Mopub_native");
                                    String applovinInter_id = myobject.getString("applovin_inter");
                                    String applovinBanner_id =myobject.getString("applovin_banner");
                                    String the_liveAd= myobject.getString("Live__Ads");
                                    String app_status= myobject.getString("json_reader");
                                    String suspend_app= myobject.getString("app_suspend");
                                    String suspend_package= myobject.getString("app_package");
                                    String suspend_title = myobject.getString("app_title");
                                    String suspend_message= myobject.getString("app_message");

                                    String srt_Ad1= myobject.getString("interstitial_1");
                                    String srt_Ad2= myobject.getString("interstitial_2");
                                    String srt_AdBanner= myobject.getString("banner_ad");
                                    String srt_AdNative= myobject.getString("native_ad");
                                    String new_livepackagename= myobject.getString("packagename_live");
                                    String new_adscoutner=myobject.getString("clicks");
                                    String video_link=myobject.getString("video_link");

                                    SharedPreferences sharedPreferences = activity.getSharedPreferences(Constants.prefSharedFile, MODE_PRIVATE);
                                    SharedPreferences.Editor editor = sharedPreferences.edit();
                                    editor.putString(Constants.string_admob_interstitial_id,admobUnitid_interstitial);
                                    editor.putString(Constants.string_admob_banner_id, admobUnitid_banner);
                                    editor.putString(Constants.string_admob_native, admobUnitid_native);
                                    editor.putString(Constants.string_mopub_banner_id,mopubBannner_id);
                                    editor.putString(Constants.string_mopub_native,mopubNative_id);
                                    editor.putString(Constants.string_mopub_interstitial_id,mopubInterstitial);
                                    editor.putString(Constants.string_applovininter,applovinInter_id);
                                    editor.putString(Constants.string_applovinbanner,applovinBanner_id);
                                    editor.putString(Constants.string_activeAdsNetwork,the_liveAd);
                                    editor.putString(Constants.string_jsonchecker,app_status);
                                    editor.putString(Constants.string_suspendApp,suspend_app);
                                    editor.putString(Constants.string_newAppPackage,suspend_package);
                                    editor.putString(Constants.string_newAppTitle,suspend_title);
                                    editor.putString(Constants.string_newAppMessage,suspend_message);
                                    editor.putString(Constants.string_livePackageName,new_livepackagename);
                                    editor.putString(Constants.string_Ad1,srt_Ad1);
                                    editor.putString(Constants.string_Ad2,srt_Ad2);
                                    editor.putString(Constants.string_AdxBanner,srt_AdBanner);
                                    editor.putString(Constants.string_AdxNative,srt_AdNative);
                                    editor.putString(Constants.string_adsCounter, new_adscoutner);
                                    editor.putString(Constants.string_videoLink, video_link);
                                    // apply writes to disk in the background but updates the
                                    // in-memory preferences at once, so load__app's reads right
                                    // after see these values.
                                    editor.apply();

                                }
                                imethode.mloger("Json Completed");
                                load__app();

                            }
                            catch (JSONException e){
                                imethode.mloger("Json JSONException" + e.getMessage());
                                load__app();
                            }
                        }
                        @Override
                        public void onError(ANError anError) {
                            imethode.mloger("Json ANError" + anError.getMessage());
                            // A network or HTTP error still continues to load__app, which then
                            // works from whatever an earlier run stored.
                            load__app();

                        }
                    });

            return null;
        }
    }

    //+++++++++++++++++++++++load app and sdk controler ++++++++++++++++

    private void load__app(){

        SharedPreferences shared = getSharedPreferences(Constants.prefSharedFile, MODE_PRIVATE);
        // Defaults decide a first run with no stored config. Suspend reads "no", and the live
        // package name reads "no", which will not match the installed package name, so the app
        // exits in the last branch.
        String suspend_application= shared.getString(Constants.string_suspendApp, "no");
        String new_packagename= shared.getString(Constants.string_livePackageName, "no");
        String old_packagename= getPackageName();

        // Suspension is checked first, so a suspended app shows the forced update even when the
        // package name matches.
        if (suspend_application.equals("yes")){
            imethode.forceUpdate(this);
        }
        else  if (new_packagename.equals(old_packagename)){
            load__sdk();
        }
        else {
            // A stored package name that differs from this app's own ends the process outright.
            finish();
            System.exit(0);

        }

    }

    private void load__sdk(){

        SharedPreferences shared = getSharedPreferences(Constants.prefSharedFile, MODE_PRIVATE);
        String active_network= shared.getString(Constants.string_activeAdsNetwork, "default");
        String mopubInterstitialId = shared.getString(Constants.string_mopub_interstitial_id,"00000");

        if(imethode.NetworkChecker(getApplicationContext()) ){

            // The checks use contains and are independent of each other, so a network string
            // naming several networks initializes each one; ads start loading inside each SDK's
            // completion callback.
            if(active_network.contains(Constants.mApplovin)){
                max_sdk();//Load Applovin Sdk
            }

            if(active_network.contains(Constants.mAdmob)) {
                MobileAds.initialize(getApplicationContext(), initializationStatus -> {
                    imethode.mloger("admob sdk Completed");
                    AdmobFullAd.load_AdmobAds(this);
                });
            }

            if(active_network.contains(Constants.mMopub)){
                // The MoPub SDK configuration is built from the stored interstitial ad unit id,
                // falling back to "00000" when none is stored.
                SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder(mopubInterstitialId).build();
                MoPub.initializeSdk(this, sdkConfiguration, initSdkListener());
            }
            Handler handler = new Handler(Looper.getMainLooper());
            // A fixed seven-second wait before start__app, regardless of whether any SDK has
            // finished initializing.
            handler.postDelayed(this::start__app, 7000);
        }
        else {
            // Without a network nothing further is scheduled, so the splash stays on screen with
            // this toast.
            Toast.makeText(this, "No Internet", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Returns a new listener that starts loading the MoPub interstitial with this activity once
     * that SDK finishes initializing.
     */
    private SdkInitializationListener initSdkListener() {
        return new SdkInitializationListener() {
            @Override
            public void onInitializationFinished() {
                imethode.mloger("MoPub Sdk Completed");
                MopubFullAd.mopub_interloader(SplashScreen.this);

            }
        };
    }

    private void max_sdk(){

        // Sets the mediation provider to "max" on the SDK instance before initializing it; the
        // interstitial load begins only in the initialized callback.
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized( AppLovinSdkConfiguration configuration) {

                imethode.mloger("AppLovin Sdk Completed");
                LovinFullAd.load__applovin_interstitial(SplashScreen.this);//Load applovin ads
            }
        });
    }


    private void start__app(){
        SharedPreferences shared = getSharedPreferences(Constants.prefSharedFile, MODE_PRIVATE);
        // Only the exact value "verifier", stored from the config's json_reader field, lets the
        // app continue. A missing value reads "default" and shows the error toast, and nothing is
        // retried.
        String appverifier = shared.getString(Constants.string_jsonchecker, "default");

        if (appverifier.equals("verifier")){
            launch__activity();
        }
        else {
            Toast.makeText(getApplicationContext(), "Error, Please try again with Internet or restart the app", Toast.LENGTH_LONG).show();

        }
    }

}
