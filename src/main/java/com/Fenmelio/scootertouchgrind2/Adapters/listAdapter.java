/*
 * Fills a list of guide rows from an ArrayList of ItemsViewer and turns a tap on a row into the
 * next step. getView binds the guide title, loads the guide image through Glide with the same
 * drawable for loading and for errors, and attaches a click handler. When the network check
 * passes, the handler stores the guide's title, image and text in the shared preferences file. It
 * then either opens DetailsActivity directly or calls imethode.display_interstitial, choosing
 * through ActivityMain.clicker and the counters in Constants.
 */
package com.Fenmelio.scootertouchgrind2.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.Fenmelio.scootertouchgrind2.Activities.ActivityMain;
import com.Fenmelio.scootertouchgrind2.Activities.DetailsActivity;
import com.Fenmelio.scootertouchgrind2.Constants;
import com.Fenmelio.scootertouchgrind2.ItemsViewer;
import com.Fenmelio.scootertouchgrind2.R;
import com.Fenmelio.scootertouchgrind2.imethode;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;

public class listAdapter extends BaseAdapter {

    Activity activity;
    ArrayList<ItemsViewer> arrayList;

    public listAdapter(Activity activity,  ArrayList<ItemsViewer> arrayList) {

        this.activity = activity;
        this.arrayList = arrayList;

    }

  public int getCount() {
    return arrayList.size();
    }

  public Object getItem(int position) { return arrayList.get(position);  }

  public long getItemId(int position) { return position;  }

   public View getView(int position, View view, ViewGroup parent) {
        // A recycled row skips inflation, but the title, image and listener are all set again
        // below, so it never keeps the previous item's content.
        if (view == null) {
            view =   LayoutInflater.from(activity).inflate(R.layout.list_item, parent, false);
        }
        ItemsViewer listData = (ItemsViewer) getItem(position);

        TextView titleView = view.findViewById(R.id.guidetitle);
        final ImageView imageView = view.findViewById(R.id.guideicon);

        titleView.setText(listData.getTitleguide());

        RequestOptions ro = new RequestOptions()
                .placeholder(R.drawable.holderimage)
                .error(R.drawable.holderimage)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with( activity)
                .asBitmap()
                .load(listData.getImgguide())
                .apply(ro)
                .addListener(new RequestListener<Bitmap>() {
                    // Returning false from both callbacks lets Glide apply the bitmap or the error
                    // drawable to imageView as usual.
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })

                .into(imageView);


     // Replaced on each bind, so the captured listData always matches the row on screen.
     view.setOnClickListener( v->{
         imethode.vibrat_app(activity);
         imethode.activity_code(activity,Constants.x_todetail);
         if (imethode.NetworkChecker(activity)) {
             // The three keys are read together, so they are written in one edit.
             SharedPreferences prefs = activity.getSharedPreferences(Constants.prefSharedFile, Context.MODE_PRIVATE);
             SharedPreferences.Editor editor = prefs.edit();
             editor.putString("guide_TITLE", listData.getTitleguide() );
             editor.putString("guide_IMAGE", listData.getImgguide() );
             editor.putString("guide_TEXT", listData.getTextguide() );
             editor.apply();
             // A clicker of 1 always goes to display_interstitial. Otherwise a tap opens
             // DetailsActivity while cliks_a is at most clicker, adding one each time. The first
             // tap after cliks_a passes clicker resets it to cliks_b and calls
             // display_interstitial. With clicker 2 and cliks_a 2, one tap opens details and sets
             // cliks_a to 3, and the next tap resets it.
             if (ActivityMain.clicker ==1){  imethode.display_interstitial(activity);}
             else if(Constants.cliks_a <= ActivityMain.clicker){  Constants.cliks_a=Constants.cliks_a+1;
                 activity.startActivity(new Intent(activity,DetailsActivity.class));}
             else {  Constants.cliks_a= Constants.cliks_b; imethode.display_interstitial(activity);}

         } else {
             // Offline taps store nothing and open no screen.
             Toast.makeText(activity, "No Internet", Toast.LENGTH_SHORT).show();
         }
     });






        return view;
    }


}
