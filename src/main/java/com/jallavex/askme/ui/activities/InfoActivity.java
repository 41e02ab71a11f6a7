/*
 * Hosts three swipeable info pages with a dot indicator, and writes the third page's edited
 * question and default answer to SharedPrefers when the user leaves. The done button goes through
 * onBackPressed, so both ways out save. The same editing fragment instance is shared by the page
 * list and onBackPressed, and onAttachFragment swaps in the instance the fragment manager
 * restores.
 */
package com.jallavex.askme.ui.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.jallavex.askme.R;
import com.jallavex.askme.ui.fragments.BaseFragment;
import com.jallavex.askme.ui.fragments.InfoOneFragment;
import com.jallavex.askme.ui.fragments.InfoThreeFragment;
import com.jallavex.askme.ui.fragments.InfoTwoFragment;
import com.jallavex.askme.utils.ActivityUtils;
import com.jallavex.askme.utils.GlobalVariables;
import com.jallavex.askme.utils.SharedPrefers;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class InfoActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {

    private CirclePageIndicator indicator;
    private ViewPager pager;
    private List<BaseFragment> fragments;
    private InfoThreeFragment infoThreeFragment;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_info);

        mAdView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("E55C817F695A64094CC692F5720CB130")
                .build();
        mAdView.loadAd(adRequest);

        pager = findViewById(R.id.pager);
        indicator = findViewById(R.id.indicator);

        // Created before the list because onBackPressed reads from this same instance. After a
        // rotation the pager reuses the restored page, which onAttachFragment has already kept.
        if (infoThreeFragment == null) {
            infoThreeFragment = new InfoThreeFragment();
        }

        initFragments();

    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof InfoThreeFragment) {
            infoThreeFragment = (InfoThreeFragment) fragment;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {

        // Reads the editing page's live fields. They exist because the offscreen limit keeps that
        // page's view created even if it was never shown.
        String que = infoThreeFragment.getQuestion();
        String ansDefault = infoThreeFragment.getDefaultAnswer();
        // Saved before finishing, so AskMeActivity's onResume reads the new values.
        SharedPrefers.saveString(InfoActivity.this, GlobalVariables.QUESTION_KEY, que);
        SharedPrefers.saveString(InfoActivity.this, GlobalVariables.DEFAULT_ANS_KEY, ansDefault);
        super.onBackPressed();
        // Same transition pair that ActivityUtils uses when opening this screen.
        overridePendingTransition(R.anim.from_middle,R.anim.to_middle);

    }

    public void initFragments() {
        // Built once per activity instance. The editing page comes from the field set in onCreate,
        // so the list and onBackPressed refer to the same object.
        if (fragments == null) {
            fragments = new ArrayList<>();
            fragments.add(new InfoOneFragment());
            fragments.add(new InfoTwoFragment());
            fragments.add(infoThreeFragment);
        }
        pager.setAdapter(new FragmentAdapter(getSupportFragmentManager()));
        pager.setClipToPadding(false);
        // With three pages, a limit of two keeps every page's view alive from any position,
        // including the editing page read on back.
        pager.setOffscreenPageLimit(2);
        pager.addOnPageChangeListener(this);
        pager.setCurrentItem(0);
        indicator.setViewPager(pager);
    }


    private class FragmentAdapter extends FragmentPagerAdapter {

        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    /**
     * Page events are not used; these methods exist only to satisfy the listener interface.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void btnDoneClicked(View viewIn){

        if (viewIn.getId() == R.id.btnDone){

            onBackPressed();

        }
    }

    public void btnVideoClicked(View viewIn){

        // Only the video row's id starts the video screen, which opens without the custom
        // transition.
        if (viewIn.getId() == R.id.video_play_ll){
            ActivityUtils.startVideoActivity(InfoActivity.this);
        }

    }

}
