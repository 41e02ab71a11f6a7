/*
 * Static helpers that launch the info and video screens from a given activity; only the info
 * launch applies a custom transition.
 */
package com.jallavex.askme.utils;

import android.app.Activity;
import android.content.Intent;

import com.jallavex.askme.R;
import com.jallavex.askme.ui.activities.InfoActivity;
import com.jallavex.askme.ui.activities.VideoActivity;

public class ActivityUtils {

    public static void startInfoActivity(Activity mContext){

        Intent intent = new Intent(mContext, InfoActivity.class);
        mContext.startActivity(intent);
        // Must follow startActivity to take effect for this launch.
        mContext.overridePendingTransition(R.anim.from_middle,R.anim.to_middle);

    }

    public static void startVideoActivity(Activity mContext){
        Intent intent = new Intent(mContext, VideoActivity.class);
        mContext.startActivity(intent);

    }

}
