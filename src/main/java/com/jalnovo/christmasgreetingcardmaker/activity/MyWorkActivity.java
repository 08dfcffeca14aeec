/*
 * Shows every regular file in the app's save folder as a two-column grid. imageFiles is the list
 * MyWorkAdapter was given, so loadFiles refills it in place and onResume tells the adapter to
 * redraw. A banner ad loads into ad_container once, when the screen is created.
 */
package com.jalnovo.christmasgreetingcardmaker.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxAdView;
import com.jalnovo.christmasgreetingcardmaker.R;
import com.jalnovo.christmasgreetingcardmaker.utils.Constant;

import java.io.File;
import java.util.ArrayList;

import app.helpers.ItemSpacingDecoration;
import app.listeners.AdActivityBase;
import app.listeners.BannerAdLoadListener;
import app.listeners.MyWorkAdapter;

/**
 * Grid of the saved cards; each item can be shared, deleted or opened in the full-screen viewer.
 */
public class MyWorkActivity extends AdActivityBase {
    /**
     * A raw ArrayList of File. Being final and shared with the adapter, it is only cleared and
     * refilled, never swapped for a new list.
     */
    public final ArrayList imageFiles = new ArrayList();
    public MyWorkAdapter adapter;
    public MaxAdView adView;
    public LinearLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_work);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        ItemSpacingDecoration decoration = new ItemSpacingDecoration();
        decoration.spacing = 8;
        recyclerView.addItemDecoration(decoration);
        adapter = new MyWorkAdapter(this, imageFiles);
        recyclerView.setAdapter(adapter);

        adContainer = findViewById(R.id.ad_container);
        adView = new MaxAdView(Constant.admobKey, this);
        adView.setListener(new BannerAdLoadListener(this));
        adContainer.addView(adView);
        adView.loadAd();
    }

    @Override
    public void onResume() {
        // onResume also runs after onCreate, so the first fill of the grid happens here too.
        super.onResume();
        // The viewer may have deleted files, so the grid is reloaded on every return.
        loadFiles();
        adapter.notifyDataSetChanged();
    }

    public void loadFiles() {
        imageFiles.clear();
        // listFiles returns null when the folder is missing or unreadable, which leaves the grid
        // empty. Files come in no set order, and subfolders are skipped.
        File[] files = new File(Constant.getImageSaveFolder(this)).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    imageFiles.add(file);
                }
            }
        }
    }
}
