/*
 * Sets the activity_video layout and immediately starts playing the raw how_to resource in its
 * VideoView, without waiting for any user action.
 */
package com.jallavex.askme.ui.activities;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.VideoView;

import com.jallavex.askme.R;

/**
 * Plays the bundled how-to clip.
 */
public class VideoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_video);

        VideoView videoView = findViewById(R.id.video_view);
        videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.how_to));
        videoView.start();
    }

}
