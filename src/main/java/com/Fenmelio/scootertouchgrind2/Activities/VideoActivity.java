/*
 * Plays the video whose URL is stored under string_videoLink, with a MediaController for controls
 * and the screen kept on. The progress bar is hidden once the video is prepared or fails. Back
 * runs the same click-counter logic as DetailsActivity, choosing between finishing and showing an
 * interstitial. A static button that is never displayed lets other code finish the latest instance
 * through kill_video.
 */
package com.Fenmelio.scootertouchgrind2.Activities;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.Toast;
import android.widget.VideoView;

import com.Fenmelio.scootertouchgrind2.Constants;
import com.Fenmelio.scootertouchgrind2.R;
import com.Fenmelio.scootertouchgrind2.imethode;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class VideoActivity extends Activity {

    String video_URL;
    ProgressBar progressB;
    VideoView mVideoView;
    /**
     * Static, so it always points at the most recently created instance; its listener finishes
     * that instance.
     */
    static  FloatingActionButton floatingActionButton;

    /**
     * Must only be called after onCreate has set the button.
     */
    public static void kill_video(){
        floatingActionButton.performClick();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videoactivity);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        SharedPreferences shared = getSharedPreferences(Constants.prefSharedFile, MODE_PRIVATE);
        video_URL = shared.getString(Constants.string_videoLink, "http//:xxxx");

        mVideoView = findViewById(R.id.vid_video);
        progressB= findViewById(R.id.vid_prog);
        floatingActionButton= new FloatingActionButton(this);
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
        playDefault();
    }

    private void playDefault(){

        Uri uri = Uri.parse(video_URL);
        mVideoView.setVideoURI(uri);
        MediaController mediaController = new MediaController(VideoActivity.this);
        mediaController.setAnchorView(mVideoView);
        mVideoView.setMediaController(mediaController);
        // May be called before preparation; VideoView remembers the request and starts once the
        // stream is prepared.
        mVideoView.start();

        mVideoView.setOnCompletionListener(mp -> Toast.makeText(VideoActivity.this, "Video Is Finished", Toast.LENGTH_SHORT).show());


        mVideoView.setOnPreparedListener(mp -> {

            Toast.makeText(VideoActivity.this, "Video is Playing....", Toast.LENGTH_LONG).show();
            progressB.setVisibility(View.GONE);

        });

        mVideoView.setOnErrorListener((mp, what, extra) -> {
            Toast.makeText(VideoActivity.this, "Error", Toast.LENGTH_SHORT).show();
            progressB.setVisibility(View.GONE);
            // Returning false leaves the error unhandled, so VideoView carries on with its own
            // default error handling.
            return false;
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded so that a failure while stopping playback is only logged and does not break
        // teardown.
        try{

            mVideoView.stopPlayback();
        }
        catch (Exception ex){
            ex.printStackTrace();
        }

    }

    @Override
    public void onConfigurationChanged( Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Runs only when the activity handles orientation changes itself; landscape goes
        // fullscreen and portrait leaves it.
        if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void onBackPressed() {
        killerapp();
    }

    private void killerapp(){
        imethode.activity_code(this, Constants.x_kill_video);

        // Same counter rule as DetailsActivity. A clicker of 1 always shows an ad. Otherwise the
        // screen finishes and cliks_a increments while cliks_a is at most clicker; after that,
        // cliks_a resets to cliks_b and an ad is shown.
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
