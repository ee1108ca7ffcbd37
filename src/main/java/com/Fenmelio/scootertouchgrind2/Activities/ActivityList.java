/*
 * Shows the entries of one guide list fetched as JSON from myUtil.HostUrl. onCreate reads two
 * values from shared preferences: x_ListName picks which top-level JSON array to read, and
 * x_ListImage is the URL that Glide loads into a header image. Each entry becomes an ItemsViewer
 * in the list that listAdapter already holds, because retrieve returns at once and fills the list
 * on the network callback. After a successful parse a header and a clickable footer are added.
 * Leaving works as in ActivityCategory: killerapp() cancels the request tagged "listgolistgo",
 * then finishes or shows an interstitial based on the shared click counters, and the static
 * kill_list() clicks a button made in code that finishes the screen.
 */
package com.Fenmelio.scootertouchgrind2.Activities;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.Fenmelio.scootertouchgrind2.Adapters.listAdapter;
import com.Fenmelio.scootertouchgrind2.AdsContainers.LovinBanner;
import com.Fenmelio.scootertouchgrind2.Constants;
import com.Fenmelio.scootertouchgrind2.ItemsViewer;
import com.Fenmelio.scootertouchgrind2.R;
import com.Fenmelio.scootertouchgrind2.imethode;
import com.Fenmelio.scootertouchgrind2.myUtil;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityList extends AppCompatActivity {
    /**
     * Static, so it holds the button of the most recently created instance, and kill_list() can
     * only reach that one.
     */
    static FloatingActionButton floatingActionButton;
    /**
     * Both values are set in onCreate before retrieve() starts; load__img() reads stringImage and
     * the response callback reads stringName.
     */
    static String stringImage;
    static String stringName;
    ListView listView;
    listAdapter adapter;
    ProgressBar progressBar;
    ArrayList<ItemsViewer> arrayList = new ArrayList<>();
    /**
     * Requires that onCreate has run at least once, because it dereferences the static button.
     */
    public static void kill_list() {
        floatingActionButton.performClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // Called once each time this screen is created.
        imethode.rater__counter(ActivityList.this);
        floatingActionButton = new FloatingActionButton(this);
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }

        });
        SharedPreferences prefs = getSharedPreferences(Constants.prefSharedFile, MODE_PRIVATE);
        // Both keys fall back to "non" when absent; with that name, getJSONArray throws unless the
        // response has a "non" key, which sends parsing to the catch path.
        stringImage = prefs.getString("x_ListImage", "non");
        stringName = prefs.getString("x_ListName", "non");
        listView = findViewById(R.id.listvie);
        progressBar = findViewById(R.id.progres);
        // The returned list is empty at first and is filled by the response callback; the adapter
        // on the next lines holds this same object.
        arrayList = new JsonContent(this).retrieve(listView,progressBar);
        adapter = new listAdapter(this, arrayList);
        listView.setAdapter(adapter);
        // Unlike ActivityCategory, there is no network check here, so the request and the banner
        // are always attempted.
        imethode.display_banner(ActivityList.this);
    }

    private void load__img(ImageView imageView) {
        // The same drawable serves as placeholder and error image; DiskCacheStrategy.ALL caches
        // both the source data and the decoded result.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.holderimage)
                .error(R.drawable.holderimage)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(this)
                .asBitmap()
                .load(stringImage)
                .apply(requestOptions)
                .addListener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // A failed load hides the header image; returning false lets Glide still
                        // apply the error drawable to the now hidden view.
                        imageView.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide put the bitmap into the ImageView as usual.
                        return false;
                    }
                })
                .into(imageView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Same banner refresh as in ActivityCategory: only when both ad settings name mApplovin,
        // the static banner view is destroyed and shown again for this screen.
        if (ActivityMain.XBANNER.equals(Constants.mApplovin) && ActivityMain.liveads.contains(Constants.mApplovin)) {
            LovinBanner.maxAdView.destroy();
            LovinBanner.maxAdView.stopAutoRefresh();
            imethode.display_banner_applovin(ActivityList.this);
        }
    }

    private void load_header_image() {
        // Inflated with listView as parent only for layout params and not attached; addHeaderView
        // then adds it as a header that cannot be selected.
        ViewGroup header = (ViewGroup) getLayoutInflater().inflate(R.layout.headerlayout, listView, false);
        listView.addHeaderView(header, null, false);
        ImageView im = header.findViewById(R.id.headerimage);
        load__img(im);
    }

    private void load_footer_image() {
        ViewGroup footer = (ViewGroup) getLayoutInflater().inflate(R.layout.footerlayout, listView, false);
        listView.addFooterView(footer, null, false);
        ImageView imageView = footer.findViewById(R.id.footerimage);
        // Tapping the footer image leaves through the same path as the home arrow.
        imageView.setOnClickListener(view -> {
            imethode.vibrat_app(ActivityList.this);
            killerapp();
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menufile, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Reload finishes and restarts this screen with the same intent, so the preferences are
        // read again and the list is fetched again.
        if (item.getItemId() == R.id.reloadapp) {
            imethode.vibrat_app(ActivityList.this);
            finish();
            startActivity(getIntent());
            return true;
        }
        // With no return here, super.onOptionsItemSelected still runs after killerapp().
        if (item.getItemId() == android.R.id.home) {
            imethode.vibrat_app(ActivityList.this);
            killerapp();
        }
        return super.onOptionsItemSelected(item);
    }


    private void killerapp() {
        // Passes x_kill_list to imethode before the request is cancelled or any ad is shown.
        imethode.activity_code(ActivityList.this, Constants.x_kill_list);
        if (AndroidNetworking.isRequestRunning("listgolistgo")) {
            AndroidNetworking.cancel("listgolistgo");
        }

        // Same counter gate as the other screens: clicker 1 always shows an interstitial;
        // otherwise exits finish while cliks_a <= clicker, incrementing it each time, and once
        // cliks_a passes clicker it is reset to cliks_b and an interstitial is shown.
        if (ActivityMain.clicker == 1) {
            imethode.display_interstitial(this);
        } else {
            if (Constants.cliks_a <= ActivityMain.clicker) {
                Constants.cliks_a++;
                finish();
            } else {
                Constants.cliks_a = Constants.cliks_b;
                imethode.display_interstitial(this);
            }
        }


    }


    /**
     * The back key does nothing here; this screen closes only through the home arrow, the footer
     * image or kill_list().
     */
    @Override
    public void onBackPressed() {
    }

    class JsonContent {

        final Activity activity;

        JsonContent(Activity activity) {
            this.activity = activity;
        }

        ArrayList<ItemsViewer> retrieve(ListView listView, final ProgressBar progressBar) {
            final ArrayList<ItemsViewer> items = new ArrayList<>();
            progressBar.setVisibility(View.VISIBLE);
            AndroidNetworking.get(myUtil.HostUrl)
                    .setPriority(Priority.HIGH)
                    .setTag("listgolistgo")
                    .build().getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        JSONObject jsonObject = new JSONObject(String.valueOf(response));
                        // The array key is the list name read from preferences, so each stored
                        // list name selects a different array from the same response.
                        JSONArray jsonArray = jsonObject.getJSONArray(stringName);
                        for (int n = 0; n < jsonArray.length(); ++n) {
                            JSONObject jobject = jsonArray.getJSONObject(n);
                            // Each entry needs guide_title, guide_image and guide_text; a missing
                            // key throws and ends the loop early, keeping the items already added.
                            String title = jobject.getString("guide_title");
                            String imgpath = jobject.getString("guide_image");
                            String text = jobject.getString("guide_text");
                            ItemsViewer item = new ItemsViewer();
                            item.setTitleguide(title);
                            item.setImgguide(imgpath);
                            item.setTextguide(text);
                            items.add(item);
                        }
                        progressBar.setVisibility(View.GONE);
                        imethode.mloger("Guide Content Is Ready");
                        // The header is added before the footer, and both only after a full parse.
                        load_header_image();
                        load_footer_image();
                    } catch (JSONException mj) {
                        // Entries parsed before the failure are already in the shown list.
                        adapter.notifyDataSetChanged();
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(activity, "jError", Toast.LENGTH_LONG).show();
                        imethode.mloger("Guide jError" + mj.getMessage());
                    }
                }

                @Override
                public void onError(ANError anError) {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(activity, "Error", Toast.LENGTH_LONG).show();
                    imethode.mloger("Guide ANError" + anError.getMessage());
                }
            });
            return items;
        }
    }
}
