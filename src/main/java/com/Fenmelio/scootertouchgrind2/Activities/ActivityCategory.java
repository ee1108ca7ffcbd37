/*
 * Shows a list of categories fetched as JSON from myUtil.HostUrl, turning each entry of the
 * "content" array into an ItemsViewer and handing the list to categoryAdapter. onCreate sets up
 * the toolbar and ads, then makes a FloatingActionButton in code, never added to the layout, whose
 * click finishes the activity; the static kill_category() clicks it to close the screen from
 * elsewhere. JsonContent.retrieve returns its list at once and fills it later from the network
 * callback, after the adapter already holds it. Leaving goes through killerapp(), which cancels
 * the request tagged "categor" and then either finishes or shows an interstitial, based on the
 * shared click counters.
 */
package com.Fenmelio.scootertouchgrind2.Activities;

import android.app.Activity;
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

import com.Fenmelio.scootertouchgrind2.Adapters.categoryAdapter;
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
import com.applovin.sdk.AppLovinAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityCategory extends AppCompatActivity {
    /**
     * Static, so it holds the button of the most recently created instance. kill_category() can
     * only reach that instance.
     */
    static FloatingActionButton floatingActionButton;
    /**
     * Set in id_list(); retrieve() and load_footer_image() both use it.
     */
    ListView listView;
    categoryAdapter adapter;
    /**
     * Replaced in load_data() by the list that retrieve() returns, so this first empty list is
     * dropped once data loads.
     */
    ArrayList<ItemsViewer> arrayList = new ArrayList<>();
    ProgressBar progressBar;
    private AppLovinAd loadedAd;

    /**
     * Requires that onCreate has run at least once, because it dereferences the static button.
     */
    public static void kill_category() {
        floatingActionButton.performClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.category_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        imethode.display_native(ActivityCategory.this,"yes");
        id_list();
        // Made after id_list(), so the views exist before any later step needs them.
        floatingActionButton = new FloatingActionButton(this);
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }

        });
        // With no network only a toast is shown: load_data() is skipped, so the ListView gets no
        // adapter and no banner is requested.
        if (imethode.NetworkChecker(getApplicationContext())) {
            load_data();
            imethode.display_banner(ActivityCategory.this);
        } else {
            Toast.makeText(getApplicationContext(), "No Internet", Toast.LENGTH_SHORT).show();
        }
    }

    private void load_data() {
        // retrieve() returns an empty list right away, and the response callback fills that same
        // object later; the adapter on the next line holds it.
        arrayList = new JsonContent(this).retrieve(listView, progressBar);
        adapter = new categoryAdapter(this, arrayList);
        listView.setAdapter(adapter);
    }

    private void id_list() {
        listView = findViewById(R.id.listvie);
        progressBar = findViewById(R.id.progres);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menufile, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Reload finishes this screen and starts it again with the same intent, so onCreate runs
        // again and fetches the data again.
        if (item.getItemId() == R.id.reloadapp) {
            imethode.vibrat_app(ActivityCategory.this);
            finish();
            startActivity(getIntent());
            return true;
        }
        // The home arrow runs killerapp(), and because there is no return,
        // super.onOptionsItemSelected still runs afterwards.
        if (item.getItemId() == android.R.id.home) {
            imethode.vibrat_app(ActivityCategory.this);
            killerapp();
        }
        return super.onOptionsItemSelected(item);
    }

    class JsonContent {

        final Activity activity;

        JsonContent(Activity activity) {
            this.activity = activity;
        }

        ArrayList<ItemsViewer> retrieve(ListView listView, final ProgressBar progressBar) {
            final ArrayList<ItemsViewer> items = new ArrayList<>();
            // The bar stays visible until onResponse or onError hides it.
            progressBar.setVisibility(View.VISIBLE);
            AndroidNetworking.get(myUtil.HostUrl)
                    .setPriority(Priority.HIGH)
                    .setTag("categor")
                    .build().getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        // Parses the response again from its string form, which gives a separate
                        // JSONObject.
                        JSONObject jsonObject = new JSONObject(String.valueOf(response));
                        JSONArray jsonArray = jsonObject.getJSONArray("content");
                        // Each entry needs all four keys; getString throws JSONException on a
                        // missing key, which ends the loop in the catch block and keeps the items
                        // already added.
                        for (int n = 0; n < jsonArray.length(); ++n) {
                            JSONObject jobject = jsonArray.getJSONObject(n);
                            String imgpath = jobject.getString("Category_image");
                            String title = jobject.getString("Category_title");
                            String description = jobject.getString("Category_discription");
                            String list_name = jobject.getString("List_name");
                            ItemsViewer item = new ItemsViewer();
                            item.setImage(imgpath);
                            item.setName(title);
                            item.setDiscription(description);
                            item.setListname(list_name);
                            items.add(item);
                        }
                        progressBar.setVisibility(View.GONE);
                        imethode.mloger("Guide Content Is Ready");
                        // The footer is added only after a full parse, not on the error paths.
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

    private void load_footer_image() {
        // The inflater gets listView as parent only for layout params and does not attach the view
        // (false); it is then added as a footer that cannot be selected.
        ViewGroup footer = (ViewGroup) getLayoutInflater().inflate(R.layout.footerlayout, listView, false);
        listView.addFooterView(footer, null, false);
        ImageView imageView = footer.findViewById(R.id.footerimage);
        imageView.setOnClickListener(view -> {
            imethode.vibrat_app(ActivityCategory.this);
            killerapp();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs only when the banner setting equals mApplovin and the active-network string
        // contains it; on each resume it destroys the static banner view and asks for a fresh one
        // for this screen.
        if (ActivityMain.XBANNER.equals(Constants.mApplovin) && ActivityMain.liveads.contains(Constants.mApplovin)) {
            LovinBanner.maxAdView.destroy();
            LovinBanner.maxAdView.stopAutoRefresh();
            imethode.display_banner_applovin(ActivityCategory.this);
        }
    }

    private void killerapp() {
        // Passes x_kill_category to imethode before the request is cancelled or any ad is shown.
        imethode.activity_code(ActivityCategory.this, Constants.x_kill_category);
        if (AndroidNetworking.isRequestRunning("categor")) {
            AndroidNetworking.cancel("categor");
        }
        // If clicker is 1, every exit shows an interstitial. Otherwise, for example with clicker 2
        // and cliks_a 1: the first exit raises cliks_a to 2 and finishes, the second raises it to
        // 3 and finishes, and the third finds 3 > 2, resets cliks_a to cliks_b and shows an
        // interstitial.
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
     * The system back key is swallowed, so this screen can only close through killerapp() or
     * kill_category().
     */
    @Override
    public void onBackPressed() {
    }

}
