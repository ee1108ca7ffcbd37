/*
 * Fills a list of category rows from an ArrayList of ItemsViewer and turns a tap on a row into the
 * next step of the app. getView binds the name and description, loads the row image through Glide
 * with a placeholder, and attaches a click handler. When the network check passes, the handler
 * stores the chosen list name and image in the shared preferences file. It then either opens
 * ActivityList directly or calls imethode.display_interstitial, choosing between them through
 * ActivityMain.clicker and the static counters in Constants.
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

import com.Fenmelio.scootertouchgrind2.Activities.ActivityList;
import com.Fenmelio.scootertouchgrind2.Activities.ActivityMain;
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

public class categoryAdapter extends BaseAdapter {
    Activity activity;
    ArrayList<ItemsViewer> arrayList;


    public categoryAdapter( Activity activity,ArrayList<ItemsViewer> arrayList) {

        this.activity = activity;
        this.arrayList = arrayList;

    }

  public int getCount() {
    return arrayList.size();
    }

  public Object getItem(int position) { return arrayList.get(position);  }

  public long getItemId(int position) { return position;  }

   public View getView(int position, View view, ViewGroup parent) {
        // Only a null view is inflated; a recycled row keeps its layout, but the text, image and
        // listener below are all set again, so it never shows the previous item's data.
        if (view == null) {
            view =   LayoutInflater.from(activity).inflate(R.layout.category_item, parent, false);
        }
        ItemsViewer listData = (ItemsViewer) getItem(position);

        TextView titleView = view.findViewById(R.id.categorytitle);
       TextView descriptionView = view.findViewById(R.id.categorydiscription);
        final ImageView imageView = view.findViewById(R.id.categoryimage);

        titleView.setText(listData.getName());
        descriptionView.setText(listData.getDiscription());

     // The listener is replaced on every bind, so the captured listData always matches the row
     // currently shown, even after the view is recycled.
     view.setOnClickListener( v->{

         imethode.vibrat_app(activity);
         // Both calls run before the network check, so they happen on every tap, online or not.
         imethode.activity_code(activity,Constants.x_tolist);
         if (imethode.NetworkChecker(activity)) {
             // apply() writes to disk later but updates the in-memory values at once, so the next
             // screen can read them.
             SharedPreferences prefs = activity.getSharedPreferences(Constants.prefSharedFile, Context.MODE_PRIVATE);
             SharedPreferences.Editor editor = prefs.edit();
             editor.putString("x_ListName", listData.getListname() );
             editor.putString("x_ListImage", listData.getImage());
             editor.apply();
             // A clicker of 1 sends every tap to display_interstitial. Otherwise each tap opens
             // ActivityList and adds one to cliks_a while cliks_a is at most clicker; once cliks_a
             // passes clicker, it is reset to cliks_b and display_interstitial is called. With
             // clicker 3, cliks_a 1 and cliks_b 1, three taps open the list as cliks_a goes 2, 3,
             // 4, and the fourth tap resets it to 1.
             if (ActivityMain.clicker ==1){  imethode.display_interstitial(activity);}
             else if(Constants.cliks_a <= ActivityMain.clicker){  Constants.cliks_a=Constants.cliks_a+1;
                 activity.startActivity(new Intent(activity,ActivityList.class));}
             else {  Constants.cliks_a= Constants.cliks_b; imethode.display_interstitial(activity);}


         } else {
             Toast.makeText(activity, "No Internet", Toast.LENGTH_SHORT).show();
         }
     });

        // DiskCacheStrategy.ALL keeps both the downloaded source and the decoded bitmap on disk,
        // so a row scrolled back into view is drawn without a new download.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.holderimage)
                .diskCacheStrategy(DiskCacheStrategy.ALL);


        Glide.with( activity)
                .asBitmap()
                .load(listData.getImage())
                .apply(requestOptions)
                .addListener(new RequestListener<Bitmap>() {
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

        return view;
    }





}
