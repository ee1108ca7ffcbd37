/*
 * Displays a guide entry whose title, text and image URL are read from the shared preferences file
 * under guide_TITLE, guide_TEXT and guide_IMAGE, so those keys must be stored before this screen
 * opens. Glide loads the image, and native and banner ads are requested on creation. The footer
 * image runs a click counter that either finishes the screen or shows an interstitial. A static
 * button that is never displayed lets other code finish the latest instance.
 */
package com.Fenmelio.scootertouchgrind2.Activities;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.Fenmelio.scootertouchgrind2.AdsContainers.LovinBanner;
import com.Fenmelio.scootertouchgrind2.Constants;
import com.Fenmelio.scootertouchgrind2.R;
import com.Fenmelio.scootertouchgrind2.imethode;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class DetailsActivity extends AppCompatActivity {


    TextView textView1, textView2;
    ImageView imageView,imgexit;
    String strtitle, strtext, strimage;
    /**
     * Static, so it always refers to the most recently created instance, and its listener finishes
     * that instance.
     */
    static FloatingActionButton floatingActionButton;

    /**
     * Must only be called after onCreate has assigned the button; performClick fires the listener
     * that calls finish.
     */
    public static void kill_detail(){
        floatingActionButton.performClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detailactivity);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        floatingActionButton= new FloatingActionButton(this);
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        SharedPreferences shared = getSharedPreferences(Constants.prefSharedFile, MODE_PRIVATE);
        // A missing key yields "non", which is shown as text or, for the image, handed to Glide as
        // a URL, where it fails and the error drawable is shown.
        strtitle = shared.getString("guide_TITLE", "non");
        strtext= shared.getString("guide_TEXT", "non");
        strimage= shared.getString("guide_IMAGE", "non");
        id_list();


        //+++++++++++++++++++++ Native ads ++++++++++++++++++++
        imethode.display_native(this,"yes");

        //++++++++++++++++++++++ Banner ads +++++++++++++++++++++++++++++++++
        imethode.display_banner(this);

        textView1.setText(strtitle);
        textView2.setText(strtext);

        load__img();
        imgexit.setOnClickListener(v -> {
            imethode.vibrat_app(this);
            killerapp();

        });
    }

    /**
     * Left empty so the system back button does nothing; the toolbar up arrow, the reload item and
     * the footer image are the ways out.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (ActivityMain.XBANNER.equals(Constants.mApplovin)){
            if (ActivityMain.liveads.contains(Constants.mApplovin)){
                // Discards the shared banner view before requesting a fresh one, and only when
                // both the banner setting and the live network list name AppLovin.
                LovinBanner.maxAdView.destroy();
                LovinBanner.maxAdView.stopAutoRefresh();
                imethode.display_banner_applovin(this);//Load Applovin Banner Ads....
            }
        }
    }

    private void id_list(){
        textView1= findViewById(R.id.mytitle);
        textView2=findViewById(R.id.mytext);
        imageView=findViewById(R.id.myimage);
        imgexit=findViewById(R.id.footerimage);


    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menufile, menu);
        return true;

    }
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId()==R.id.reloadapp){
            imethode.vibrat_app(this);
            finish();
            startActivity(getIntent());
            return true;
        }
        if (item.getItemId() == android.R.id.home)
        {
            imethode.vibrat_app(this);
            finish();
        }

        // The home branch falls through to here, so the result comes from the superclass after
        // finish has already been called.
        return super.onOptionsItemSelected(item);

    }

    private void load__img(){

        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.holderimage)
                .error(R.drawable.holderimage)
                .diskCacheStrategy(DiskCacheStrategy.ALL);


        Glide.with(this)
                .asBitmap()
                .load(strimage)
                .apply(requestOptions)
                .addListener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed( GlideException e,  Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Returning false in both callbacks lets Glide itself put the bitmap or
                        // the error drawable into the target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model,  Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {

                        return false;
                    }
                })
                .into(imageView);
    }


    private void killerapp(){
        imethode.activity_code(this, Constants.x_kill_detail);

        // A clicker of 1 means every exit shows an interstitial. Otherwise cliks_a counts exits.
        // With clicker 3 and cliks_a 3, the screen finishes and cliks_a becomes 4. The next exit
        // sees 4 > 3, resets cliks_a to cliks_b and shows an ad. Neither ad branch calls finish
        // here.
        if (ActivityMain.clicker == 1){
            imethode.display_interstitial(this);
        }else if (Constants.cliks_a <= ActivityMain.clicker){
            Constants.cliks_a=Constants.cliks_a + 1;
            finish();
        }else {
            Constants.cliks_a=Constants.cliks_b;
            imethode.display_interstitial(this);
        }

    }

}
