/*
 * Provides static helpers used across the app's screens for ads, navigation, store links, dialogs
 * and touch feedback. Each ad path reads the app preferences file for the network chosen for a
 * slot and the string of active networks, checks connectivity with NetworkChecker, then hands off
 * to a network-specific container or loader. Navigation is tied to interstitials: a caller stores
 * an action code with activity_code, and when an interstitial is skipped, gotoNextActivity later
 * runs run_activity_code, which reads that code back to open or close a screen. The rating dialog
 * keeps the user's star choice in its own preferences file, and its send button reads that choice
 * back.
 */
package com.Fenmelio.scootertouchgrind2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.Fenmelio.scootertouchgrind2.Activities.ActivityCategory;
import com.Fenmelio.scootertouchgrind2.Activities.ActivityList;
import com.Fenmelio.scootertouchgrind2.Activities.DetailsActivity;
import com.Fenmelio.scootertouchgrind2.Activities.VideoActivity;
import com.Fenmelio.scootertouchgrind2.AdsContainers.AdmobBanner;
import com.Fenmelio.scootertouchgrind2.AdsContainers.AdmobFullAd;
import com.Fenmelio.scootertouchgrind2.AdsContainers.LovinBanner;
import com.Fenmelio.scootertouchgrind2.AdsContainers.LovinFullAd;
import com.Fenmelio.scootertouchgrind2.AdsContainers.MopubBanner;
import com.Fenmelio.scootertouchgrind2.AdsContainers.MopubFullAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.nativetemplates.NativeTemplateStyle;
import com.google.nativetemplates.TemplateView;
import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.RequestParameters;
import com.mopub.nativeads.ViewBinder;

import java.util.EnumSet;

/**
 * Holds no state of its own; the counters it changes, i_clickcount and xliker, live in Constants
 * and last for the whole process.
 */
public class imethode {


    /**
     * Gives a 40 ms buzz at default amplitude as touch feedback; API 26 and later need the
     * VibrationEffect form, while older devices take the duration alone. A device without a
     * vibrator gets nothing.
     */
    public static void vibrat_app(Activity activity) {
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator.hasVibrator()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(40, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(40);
            }
        }

    }

    /**
     * Returns true when any network whose type name is WIFI or MOBILE (case ignored) reports
     * connected; other network types are not counted, so a device online only through them reads
     * as offline.
     */
    public static boolean NetworkChecker(Context context) {
        boolean have_wifi = false;
        boolean have_mobile_data = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] allNetworkInfo = connectivityManager.getAllNetworkInfo();
        for (NetworkInfo info : allNetworkInfo) {
            if (info.getTypeName().equalsIgnoreCase("WIFI")) {
                if (info.isConnected()) {
                    have_wifi = true;
                }
            }
            if (info.getTypeName().equalsIgnoreCase("MOBILE")) {
                if (info.isConnected()) {
                    have_mobile_data = true;
                }
            }
        }


        if (have_wifi == true | have_mobile_data == true) {
            return true;
        } else {
            return false;
        }

    }


    // Alternates between the two configured interstitial networks on successive calls.
    public static void display_interstitial(Activity activity) {
        // An unset slot reads as "nono"; any value that matches none of the three network
        // constants makes play_interstitial skip the ad and go straight to gotoNextActivity.
        SharedPreferences sharedPreferences = activity.getSharedPreferences(Constants.prefSharedFile, Context.MODE_PRIVATE);
        final String xAd1 = sharedPreferences.getString(Constants.string_Ad1, "nono");
        final String xAd2 = sharedPreferences.getString(Constants.string_Ad2, "nono");
        // The counter is process-wide: the first call uses slot Ad1, the second uses Ad2 and
        // resets it to 0, so calls run Ad1, Ad2, Ad1, Ad2 across all screens.
        Constants.i_clickcount = Constants.i_clickcount + 1;
        if (Constants.i_clickcount == 1) {
            play_interstitial(activity,xAd1);
        } else if (Constants.i_clickcount == 2) {
            play_interstitial(activity,xAd2);
            Constants.i_clickcount = 0;
        }
    }


    /**
     * Shows the interstitial of network xad only if that network's name occurs in the stored
     * active-networks string, a substring test; an inactive or unknown xad skips the ad and moves
     * on through gotoNextActivity.
     */
    public static void play_interstitial(Activity activity,String xad) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences(Constants.prefSharedFile, Context.MODE_PRIVATE);
        String xActiveNetworks = sharedPreferences.getString(Constants.string_activeAdsNetwork, "default");

        // The connectivity check comes first, so no ad network is contacted while offline.
        if (NetworkChecker(activity)) {
            if (xad.equals(Constants.mApplovin)) {
                if (xActiveNetworks.contains((Constants.mApplovin))) {
                    LovinFullAd.show__applovin_interstitial(activity);
                } else {
                    gotoNextActivity(activity);
                }
            } else if (xad.equals(Constants.mAdmob)) {
                if (xActiveNetworks.contains((Constants.mAdmob))) {
                    AdmobFullAd.show_AdmobAds(activity);
                } else {
                    gotoNextActivity(activity);
                }
            } else if (xad.equals(Constants.mMopub)) {
                if (xActiveNetworks.contains((Constants.mMopub))) {
                    MopubFullAd.show_MopAds(activity);
                } else {
                    gotoNextActivity(activity);
                }
            } else {
                gotoNextActivity(activity);
            }
        } else {
            // Offline, only this toast appears: no ad is shown and gotoNextActivity is not called,
            // so the stored action code does not run.
            Toast.makeText(activity, "No Internet", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Fills R.id.AdFramebanner with an AdMob or MoPub banner, picked by the stored banner network
     * and only if that network is also active. An AppLovin setting, an unset value or being
     * offline shows nothing here.
     */
    public static void display_banner(Activity activity) {

        SharedPreferences sharedPreferences = activity.getSharedPreferences(Constants.prefSharedFile, Context.MODE_PRIVATE);
        String xActiveNetworks = sharedPreferences.getString(Constants.string_activeAdsNetwork, "default");
        String xAdxBanner = sharedPreferences.getString(Constants.string_AdxBanner, "default");

        if (NetworkChecker(activity)) {

            if (xAdxBanner.equals(Constants.mAdmob)) {
                if (xActiveNetworks.contains((Constants.mAdmob))) {
                    AdmobBanner.admance(activity).framelayout(activity.findViewById(R.id.AdFramebanner));
                }
            }else if (xAdxBanner.equals(Constants.mMopub)) {
                    if (xActiveNetworks.contains((Constants.mMopub))) {
                        MopubBanner.mopban(activity).framelayout(activity.findViewById(R.id.AdFramebanner));
                    }
                }

            }

    }

    /**
     * Shows a banner only when the stored banner network is AppLovin, so a screen that calls both
     * this and display_banner covers all three networks.
     */
    public static void display_banner_applovin(Activity activity) {

        SharedPreferences sharedPreferences = activity.getSharedPreferences(Constants.prefSharedFile, Context.MODE_PRIVATE);
        String xActiveNetworks = sharedPreferences.getString(Constants.string_activeAdsNetwork, "default");
        String xAdxBanner = sharedPreferences.getString(Constants.string_AdxBanner, "default");

        if (NetworkChecker(activity)) {

            if (xAdxBanner.equals(Constants.mApplovin)) {
                if (xActiveNetworks.contains((Constants.mApplovin))) {
                    // The AppLovin banner goes into R.id.AdFramebannerMax, not into the frame used
                    // by the other banners.
                    LovinBanner.admax(activity).framelayout(activity.findViewById(R.id.AdFramebannerMax));
                }
            }

        }

    }

    public static void mloger(String s) {
        // Logs at error level under the fixed tag "xdxd"; concatenating with "" turns a null s
        // into the text "null".
        Log.e("xdxd", "" + s);
    }

    /**
     * The 200 ms delay on the main looper lets the toast appear first. run_activity_code reads the
     * stored action code when it runs, not when this is called.
     */
    public static void gotoNextActivity(Activity activity) {
        Toast.makeText(activity, "Loading ...",Toast.LENGTH_SHORT ).show();
        new Handler(Looper.getMainLooper()).postDelayed(() -> run_activity_code(activity), 200);
    }

    // Opens or closes a screen according to the action code stored by activity_code().
    public static void run_activity_code(Activity activity){
        SharedPreferences sharedPreferences = activity.getSharedPreferences(Constants.prefSharedFile, Context.MODE_PRIVATE);
        // An unset code reads as "default"; a code that matches no branch leaves the current
        // screen as it is.
        final  String  code=sharedPreferences.getString(Constants.string_activityCode,"default");
        // x_to codes start a new screen on top of this activity; x_kill codes call a static method
        // on the target screen's class rather than finishing the activity passed in.
        if(code.equals(Constants.x_tocategory)){
            Intent intent = new Intent(activity, ActivityCategory.class);
            activity.startActivity(intent);
        }else if (code.equals(Constants.x_tolist)) {
            Intent intent = new Intent(activity, ActivityList.class);
            activity.startActivity(intent);
        }
        else if (code.equals(Constants.x_todetail)) {
            Intent intent = new Intent(activity, DetailsActivity.class);
            activity.startActivity(intent);
        }
        else if (code.equals(Constants.x_tovideo)) {
            Intent intent = new Intent(activity, VideoActivity.class);
            activity.startActivity(intent);
        }
        else if (code.equals(Constants.x_kill_category)) {
            ActivityCategory.kill_category();
        }
        else if (code.equals(Constants.x_kill_list)) {
            ActivityList.kill_list();
        }
        else if (code.equals(Constants.x_kill_detail)) {
            DetailsActivity.kill_detail();
        }
        else if (code.equals(Constants.x_kill_video)) {
            VideoActivity.kill_video();
        }



    }


    /**
     * Loads a native ad from the network stored for the native slot, if that network is active.
     * The placeholder R.id.noimagenative stays visible until a loader hides it on success; when
     * the stored network is neither AdMob nor MoPub, ford "yes" hides it at once. Offline, nothing
     * changes.
     */
    public static void display_native(Activity activity, String ford) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences(Constants.prefSharedFile, Context.MODE_PRIVATE);
        final String xActiveNetworks = sharedPreferences.getString(Constants.string_activeAdsNetwork, "default");
        final String xNativeAdx = sharedPreferences.getString(Constants.string_AdxNative, "no");


        ImageView mimagenativex = activity.findViewById(R.id.noimagenative);

        if (NetworkChecker(activity)) {

            if (xNativeAdx.equals(Constants.mAdmob)) {
                if (xActiveNetworks.contains((Constants.mAdmob))) {
                    load_native_admob(activity, mimagenativex);
                }
            } else if (xNativeAdx.equals(Constants.mMopub)) {
                if (xActiveNetworks.contains((Constants.mMopub))) {
                    load_native_mopub(activity, mimagenativex);
                }
            } else {

                if (ford.equals("yes")) {
                    mimagenativex.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * apply() updates the in-memory preferences immediately, so run_activity_code, run shortly
     * after, already sees this code.
     */
    public static void activity_code(Activity activity, String code) {
        SharedPreferences.Editor editor = activity.getSharedPreferences(Constants.prefSharedFile, Context.MODE_PRIVATE).edit();
        editor.putString(Constants.string_activityCode, code);
        editor.apply();
    }


    /**
     * Requests one AdMob native ad with the placement ID from preferences, "xxxx" if unset; the
     * result arrives later on the loaded or failed callback, so this method returns before any ad
     * is shown.
     */
    public static void load_native_admob(Activity activity, ImageView mImageV) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences(Constants.prefSharedFile, Context.MODE_PRIVATE);
        final String xPlacmentID = sharedPreferences.getString(Constants.string_admob_native, "xxxx");

        AdLoader adLoader = new AdLoader.Builder(activity, xPlacmentID)
                .forNativeAd(new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {


                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        NativeTemplateStyle styles = new
                                NativeTemplateStyle.Builder().build();

                        // On load, the ad goes into R.id.mytemplate with default styles and takes
                        // the place of the placeholder image.
                        TemplateView template = activity.findViewById(R.id.mytemplate);
                        template.setStyles(styles);
                        template.setNativeAd(nativeAd);
                        mImageV.setVisibility(View.GONE);
                        template.setVisibility(View.VISIBLE);

                        // If the activity was destroyed while the request was pending, the ad is
                        // released right after being set, since its screen is gone.
                        if (activity.isDestroyed()) {
                            nativeAd.destroy();
                        }
                        mloger("NativeAd loaded");

                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // A failure is only logged; the placeholder image stays visible.
                        mloger("Admob Native failed "+"\n"+adError.getMessage());
                    }
                })
                .build();

        adLoader.loadAd(new AdRequest.Builder().build());

    }


    /**
     * Requests one MoPub native ad with the placement ID from preferences, "xxxx" if unset; the
     * renderer is registered before makeRequest so that the loaded ad can be drawn with the
     * R.layout.nativemopub binding.
     */
    public static void load_native_mopub(Activity activity, ImageView mImageV) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences(Constants.prefSharedFile, Context.MODE_PRIVATE);
        final String xPlacmentID = sharedPreferences.getString(Constants.string_mopub_native, "xxxx");

        final AdapterHelper adapterHelper = new AdapterHelper(activity, 0, 3);
        final MoPubNative moPubNative = new MoPubNative(activity, xPlacmentID, new MoPubNative.MoPubNativeNetworkListener() {
            @Override
            public void onNativeLoad(com.mopub.nativeads.NativeAd nativeAd) {
                // The view built for the ad is appended to the LinearLayout R.id.nativeLayout, and
                // only then is the placeholder hidden.
                View view = adapterHelper.getAdView(null, activity.findViewById(R.id.nativeLayout), nativeAd, new ViewBinder.Builder(0).build());
                ((LinearLayout) activity.findViewById(R.id.nativeLayout)).addView(view);
                mImageV.setVisibility(View.GONE);
                mloger("MoPubNative loaded");
            }

            @Override
            public void onNativeFail(NativeErrorCode nativeErrorCode) {
                // A failure is only logged with its error code; the placeholder stays visible.
                mloger("MoPubNative fail " + nativeErrorCode);
            }
        });
        // Maps the ad's title, text, main image, icon, call-to-action and privacy icon onto the
        // matching views of R.layout.nativemopub.
        ViewBinder viewBinder = new ViewBinder.Builder(R.layout.nativemopub)
                .titleId(R.id.native_title)
                .textId(R.id.native_text)
                .mainImageId(R.id.native_main_image)
                .iconImageId(R.id.native_icon_image)
                .callToActionId(R.id.native_cta)
                .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
                .build();
        final MoPubStaticNativeAdRenderer moPubStaticNativeAdRenderer = new MoPubStaticNativeAdRenderer(viewBinder);
        moPubNative.registerAdRenderer(moPubStaticNativeAdRenderer);


        EnumSet<RequestParameters.NativeAdAsset> desiredAssets = EnumSet.of(
                RequestParameters.NativeAdAsset.TITLE,
                RequestParameters.NativeAdAsset.TEXT,
                RequestParameters.NativeAdAsset.CALL_TO_ACTION_TEXT,
                RequestParameters.NativeAdAsset.MAIN_IMAGE,
                RequestParameters.NativeAdAsset.ICON_IMAGE,
                RequestParameters.NativeAdAsset.STAR_RATING);
        moPubNative.makeRequest(new RequestParameters.Builder()
                .desiredAssets(desiredAssets)
                .build());


    }

    /**
     * Shows a dialog that back and outside taps cannot dismiss, with title and message from
     * preferences, pointing at the stored package. Update opens that package's store page; Cancel
     * finishes the activity and ends the process with System.exit(0).
     */
    public static void forceUpdate(Activity activity) {
        SharedPreferences shared = activity.getSharedPreferences(Constants.prefSharedFile, Context.MODE_PRIVATE);
        final String xPackage = shared.getString(Constants.string_newAppPackage, "default");
        final String xTitle = shared.getString(Constants.string_newAppTitle, "default");
        final String xMessage = shared.getString(Constants.string_newAppMessage, "default");
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle(xTitle);
        builder.setCancelable(false);
        builder.setMessage(xMessage);
        builder.setPositiveButton("Update", (dialog, which) -> {


            vibrat_app(activity);


            if (NetworkChecker(activity)) {
                try {
                    // The market: URI needs an installed store app; without one,
                    // ActivityNotFoundException is caught and the same page opens as a web link
                    // instead.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + xPackage)));
                } catch (ActivityNotFoundException xx) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + xPackage)));
                }
            } else {
                Toast.makeText(activity, "No Internet", Toast.LENGTH_SHORT).show();
            }


        });
        builder.setNeutralButton("Cancel", (dialog, which) -> {
            vibrat_app(activity);
            activity.finish();
            System.exit(0);
        });
        AlertDialog alert = builder.create();
        alert.show();

    }


    /**
     * Decides whether this call shows the rating dialog. A myUtil.rateDialog__timer of 1 shows it
     * every time. Otherwise Constants.xliker counts calls: with the timer at 3 and xliker starting
     * at 1, three calls skip while xliker goes 1, 2, 3 up to 4, and the fourth call resets it to
     * Constants.xliker2 and shows the dialog.
     */
    public static void rater__counter(Activity activity) {

        if (myUtil.rateDialog__timer == 1) {
            rateDialog(activity);
        } else if (Constants.xliker <= myUtil.rateDialog__timer) {
            Constants.xliker = Constants.xliker + 1;
            mloger("no rate show");
        } else {
            Constants.xliker = Constants.xliker2;
            rateDialog(activity);
        }

    }

    /**
     * Builds a custom rating dialog of five star images that back and outside taps cannot close.
     * It opens with four red stars and stores MyReview "yes" in "shared_pref_file_rate"; tapping
     * star two to five turns it and all stars before it red, storing "no" for two or three stars
     * and "yes" for four or five.
     */
    public static void rateDialog(Activity activity) {

        View mView = LayoutInflater.from(activity).inflate(R.layout.rateusdialog, null);
        activity.setTheme(R.style.AppTheme);
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(activity);
        mBuilder.setView(mView);
        mBuilder.setCancelable(false);

        final AlertDialog dialog = mBuilder.create();
        dialog.show();
        // The window is centered by copying its current attributes and replacing only the gravity.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.gravity = Gravity.CENTER;
        // A transparent window background lets only the inflated layout's own background show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setAttributes(layoutParams);

        SharedPreferences sharedPreferencesRate = activity.getSharedPreferences("shared_pref_file_rate", Context.MODE_PRIVATE);
        // One editor is shared by every star listener; apply() updates the in-memory preferences
        // at once, so the send button reads the last tapped choice.
        SharedPreferences.Editor editor = sharedPreferencesRate.edit();
        Button cancelButton = mView.findViewById(R.id.rate_bcancel);
        Button sendButton = mView.findViewById(R.id.rate_send);
        ImageView s1 = mView.findViewById(R.id.star1);
        ImageView s2 = mView.findViewById(R.id.star2);
        ImageView s3 = mView.findViewById(R.id.star3);
        ImageView s4 = mView.findViewById(R.id.star4);
        ImageView s5 = mView.findViewById(R.id.star5);
        s1.setImageResource(R.drawable.star_red);
        s2.setImageResource(R.drawable.star_red);
        s3.setImageResource(R.drawable.star_red);
        s4.setImageResource(R.drawable.star_red);
        s5.setImageResource(R.drawable.star_white);
        editor.putString("MyReview", "yes");
        editor.apply();


        // Star one is handled by RateDialogClickListener, which receives the same activity, star
        // views and editor as the lambdas below.
        s1.setOnClickListener(new RateDialogClickListener(activity, s1, s2, s3, s4, s5, editor));

        s2.setOnClickListener(v -> {
            vibrat_app(activity);
            s1.setImageResource(R.drawable.star_red);
            s2.setImageResource(R.drawable.star_red);
            s3.setImageResource(R.drawable.star_white);
            s4.setImageResource(R.drawable.star_white);
            s5.setImageResource(R.drawable.star_white);
            editor.putString("MyReview", "no");
            editor.apply();
        });
        s3.setOnClickListener(v -> {
            vibrat_app(activity);
            s1.setImageResource(R.drawable.star_red);
            s2.setImageResource(R.drawable.star_red);
            s3.setImageResource(R.drawable.star_red);
            s4.setImageResource(R.drawable.star_white);
            s5.setImageResource(R.drawable.star_white);
            editor.putString("MyReview", "no");
            editor.apply();
        });

        s4.setOnClickListener(v -> {
            vibrat_app(activity);
            s1.setImageResource(R.drawable.star_red);
            s2.setImageResource(R.drawable.star_red);
            s3.setImageResource(R.drawable.star_red);
            s4.setImageResource(R.drawable.star_red);
            s5.setImageResource(R.drawable.star_white);
            editor.putString("MyReview", "yes");
            editor.apply();
        });

        s5.setOnClickListener(v -> {
            vibrat_app(activity);
            s1.setImageResource(R.drawable.star_red);
            s2.setImageResource(R.drawable.star_red);
            s3.setImageResource(R.drawable.star_red);
            s4.setImageResource(R.drawable.star_red);
            s5.setImageResource(R.drawable.star_red);
            editor.putString("MyReview", "yes");
            editor.apply();
        });

        cancelButton.setOnClickListener(v -> {
            vibrat_app(activity);
            // Cancel closes the dialog without opening the store; the stored choice is left as it
            // was.
            dialog.cancel();

        });

        sendButton.setOnClickListener(v -> {
            vibrat_app(activity);
            // Reads "no" if nothing is stored, though the dialog itself writes "yes" on opening.
            String savedText = sharedPreferencesRate.getString("MyReview", "no");
            if (savedText.equals("yes")) {
                rateLinkapp(activity);
                dialog.cancel();
            } else {
                dialog.cancel();
                Toast.makeText(activity, "Thank You", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Puts the dialog in its one-star state: only the first star red and MyReview "no", so a
     * following Send thanks the user instead of opening the store.
     */
    static void setStarsToFirst(Activity activity, ImageView s1, ImageView s2, ImageView s3, ImageView s4, ImageView s5, SharedPreferences.Editor editor, View v) {
        vibrat_app(activity);
        s1.setImageResource(R.drawable.star_red);
        s2.setImageResource(R.drawable.star_white);
        s3.setImageResource(R.drawable.star_white);
        s4.setImageResource(R.drawable.star_white);
        s5.setImageResource(R.drawable.star_white);
        editor.putString("MyReview", "no");
        editor.apply();
    }

    /**
     * Opens this app's own store page with the same market-then-web fallback as forceUpdate, or
     * shows a toast when offline.
     */
    public static void rateLinkapp(Activity activity) {

        final String xPackage = activity.getPackageName();
        if (NetworkChecker(activity)) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + xPackage)));
            } catch (ActivityNotFoundException xx) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + xPackage)));
            }
        } else {
            Toast.makeText(activity, "No Internet", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Offers a plain-text share of this app's web store link through the system chooser; no
     * connectivity check is made, since sharing does not need one.
     */
    public static void share_Link(Activity activity) {
        final String xPackage = activity.getPackageName();
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String shareBody = "Hey my friend check out this app\n" + " https://play.google.com/store/apps/details?id=" + xPackage + " \n";
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        activity.startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }

    /**
     * Opens the developer page named by myUtil.MoreApps_DevName, first through the market URI and
     * then as a web link if no store app handles it.
     */
    public static void moreLink(Activity activity) {
        final String xmorerLink = myUtil.MoreApps_DevName;
        if (NetworkChecker(activity)) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://developer?id=" + xmorerLink)));
            } catch (ActivityNotFoundException xx) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + xmorerLink)));
            }
        } else {
            Toast.makeText(activity, "No Internet", Toast.LENGTH_SHORT).show();
        }
    }


}
