/*
 * Forwards every click to imethode.setStarsToFirst, along with an activity, five image views and a
 * SharedPreferences editor captured once in the constructor.
 */
package com.Fenmelio.scootertouchgrind2;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

// Click handler for the rate dialog; forwards to imethode.
public final class RateDialogClickListener implements View.OnClickListener {
    /**
     * These fields are fixed at construction, so every click passes the same five views and the
     * same editor.
     */
    public final Activity activity;
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final ImageView imageView4;
    public final ImageView imageView5;
    public final SharedPreferences.Editor editor;
    public RateDialogClickListener(Activity activity, ImageView imageView1, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, SharedPreferences.Editor editor)
    {
        this.activity = activity;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.editor = editor;
    }
    @Override
    public final void onClick(View view){
        imethode.setStarsToFirst(this.activity, this.imageView1, this.imageView2, this.imageView3, this.imageView4, this.imageView5, this.editor, view);
    }
}
