package com.jalnovo.christmasgreetingcardmaker.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.core.content.FileProvider;
import androidx.core.view.ViewCompat;

import com.jalnovo.christmasgreetingcardmaker.utils.Constant;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.hisham.jazzyviewpagerlib.JazzyViewPager;

import java.io.File;
import java.util.ArrayList;

import callbacks.IndexedCallback;

import app.listeners.AdActivityBase;
import app.listeners.ActionClickListener;
import app.listeners.DismissClickListener;
import app.listeners.ImagePagerAdapter;

/**
 * Swipeable full-screen viewer for saved images, with delete, share and per-app share buttons.
 */
public class FullscreenImageActivity extends AdActivityBase implements View.OnClickListener {
    public static final int INITIAL_VALUE = 0;

    public ArrayList imageList;
    public JazzyViewPager viewPager;
    public ImagePagerAdapter pagerAdapter;
    public int position;
    public LinearLayout adContainer;
    public LinearLayout whatsappButton;
    public LinearLayout facebookButton;
    public LinearLayout twitterButton;
    public LinearLayout instagramButton;
    public LinearLayout moreButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        EdgeToEdge.enable( this);
        setContentView(2131558429);
        View mainLayout = findViewById(2131362194);
        ViewCompat.setOnApplyWindowInsetsListener( mainLayout, new IndexedCallback(11));

        MaterialToolbar toolbar = findViewById(2131362487);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        adContainer = findViewById(2131362175);

        Constant.getImageSaveFolder(getApplicationContext());
        Intent intent = getIntent();

        if (intent != null) {
            // imageList stays null when the intent is missing or has no extra, and then the menu
            // and click handlers throw on isEmpty().
            this.imageList = (ArrayList) intent.getSerializableExtra("imageList");
            this.position = intent.getIntExtra("position", 0);
        }

        this.viewPager = (JazzyViewPager) findViewById(2131362530);
        this.viewPager.setTransitionEffect(JazzyViewPager.TransitionEffect.Standard);

        this.pagerAdapter = new ImagePagerAdapter(this);
        this.viewPager.setAdapter(this.pagerAdapter);
        this.viewPager.setPageMargin(30);
        // The position is not checked against the list size; the pager clamps out-of-range values.
        this.viewPager.setCurrentItem(this.position);

        this.whatsappButton = (LinearLayout) findViewById(2131361944);
        this.facebookButton = (LinearLayout) findViewById(2131361941);
        this.twitterButton = (LinearLayout) findViewById(2131361945);
        this.instagramButton = (LinearLayout) findViewById(2131361942);
        this.moreButton = (LinearLayout) findViewById(2131361943);
        this.whatsappButton.setOnClickListener(this);
        this.facebookButton.setOnClickListener(this);
        this.twitterButton.setOnClickListener(this);
        this.instagramButton.setOnClickListener(this);
        this.moreButton.setOnClickListener(this);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(2131689475, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // 16908332 is android.R.id.home, the toolbar's up arrow.
        if (item.getItemId() == 16908332) {
            finish();
            return true;
        } else if (item.getItemId() == 2131361853) {
            if (!this.imageList.isEmpty()) {
                final Dialog dialog = new Dialog(this, 2132017932);
                dialog.requestWindowFeature(1);
                dialog.setContentView(2131558442);
                dialog.setCancelable(true);
                dialog.show();
                TextView titleText = dialog.findViewById(2131362460);
                TextView messageText = dialog.findViewById(2131362454);
                MaterialButton noButton = dialog.findViewById(2131361939);
                MaterialButton yesButton = dialog.findViewById(2131361940);
                LinearLayout linearLayout = dialog.findViewById(2131362176);
                // The native ad shows only when the network is up, the ad config is loaded and
                // enabled, and the provider is "admob". Otherwise its container is hidden (8 means
                // GONE).
                if (!Constant.isNetworkAvailable(this) || Constant.adsModel == null || !Constant.adsModel.isStatus() || !Constant.adsModel.getDataModel().getAdd_status().equals("admob")) {
                    linearLayout.setVisibility(8);
                } else {
                    linearLayout.setVisibility(0);
                    loadNativeAd( linearLayout);
                }
                titleText.setText("Delete image");
                messageText.setText("Are you sure you want to delete this image?");
                yesButton.setText("Yes");
                noButton.setText("No");
                DismissClickListener MyButtonClickListener = new DismissClickListener( dialog,  0);
                noButton.setOnClickListener(MyButtonClickListener);

                // The delete is carried out by ActionClickListener; this method only builds the
                // dialog.
                ActionClickListener MyButtonClickLis = new ActionClickListener( 0,  this,  dialog);
                yesButton.setOnClickListener(MyButtonClickLis);
                return true;
            }
            Toast.makeText(this, "Image not found!", 0).show();
            return true;
        } else {
            String str = "Share image using";
            if (item.getItemId() == 2131361862) {
                if (!this.imageList.isEmpty()) {
                    File file = (File) this.imageList.get(this.viewPager.getCurrentItem());
                    String path = file.getAbsolutePath();
                    // The FileProvider authority is the package name, so the manifest provider
                    // must declare that same authority.
                    Uri photoURI = FileProvider.getUriForFile( this, getPackageName(), new File( path));

                    Intent shareIntent = new Intent();
                    shareIntent.setAction("android.intent.action.SEND");
                    shareIntent.setDataAndType(photoURI, "image/*");
                    shareIntent.putExtra("android.intent.extra.STREAM", photoURI);
                    // Flags 1 and 2 give the receiving app read and write access to the content
                    // URI.
                    shareIntent.addFlags(1);
                    shareIntent.addFlags(2);
                    startActivity(Intent.createChooser(shareIntent, str));
                    return true;
                }
                Toast.makeText(this, "Image not found!", 0).show();
                return true;
            } else {
                return super.onOptionsItemSelected(item);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (!this.imageList.isEmpty()) {
            String extraText = "Created With #Family Dual Photo Frames App.\nCheck it now: http://apps.samsung.com/appquery/appDetail.as?appId=" + getPackageName();
            // Clearing adsEnabled stops MyApplication from showing an app-open ad when the user
            // returns from the share target.
            Constant.adsEnabled = false;
            Intent intent = new Intent("android.intent.action.SEND");
            ArrayList arrayList = this.imageList;
            Uri uriForFile = FileProvider.getUriForFile(this, getPackageName(), (File) arrayList.get(this.viewPager.getCurrentItem()));
            intent.setDataAndType(uriForFile, "image/*");
            intent.putExtra("android.intent.extra.TEXT", extraText);
            intent.putExtra("android.intent.extra.STREAM", uriForFile);
            if (v.getId() == 2131361944) {
                // A missing target app makes startActivity throw ActivityNotFoundException, which
                // is caught to show the toast.
                try {
                    intent.setPackage("com.whatsapp");
                    // Only read access is granted to the named apps, while the chooser below also
                    // grants write access.
                    intent.addFlags(1);
                    startActivity(intent);
                    return;
                } catch (Exception e) {
                    Toast.makeText(this, "WhatsApp doesn't installed", 1).show();
                    return;
                }
            } else if (v.getId() == 2131361941) {
                try {
                    intent.setPackage("com.facebook.katana");
                    intent.addFlags(1);
                    startActivity(intent);
                    return;
                } catch (Exception e) {
                    Toast.makeText(this, "Facebook doesn't installed", 1).show();
                    return;
                }
            } else if (v.getId() == 2131361945) {
                try {
                    intent.setPackage("com.twitter.android");
                    intent.addFlags(1);
                    startActivity(intent);
                    return;
                } catch (Exception e) {
                    Toast.makeText(this, "Twitter doesn't installed", 1).show();
                    return;
                }
            } else if (v.getId() == 2131361942) {
                try {
                    intent.setPackage("com.instagram.android");
                    intent.addFlags(1);
                    startActivity(intent);
                    return;
                } catch (Exception e) {
                    Toast.makeText(this, "Instagram doesn't installed", 1).show();
                    return;
                }
            } else if (v.getId() == 2131361943) {
                // A fresh intent with no package set, so every app that can share images is
                // offered.
                Intent intent2 = new Intent("android.intent.action.SEND");
                intent2.setDataAndType(uriForFile, "image/*");
                intent2.putExtra("android.intent.extra.TEXT", extraText);
                intent2.putExtra("android.intent.extra.STREAM", uriForFile);
                intent2.addFlags(1);
                intent2.addFlags(2);
                startActivity(Intent.createChooser(intent2, "Share Image using"));
                return;
            } else {
                return;
            }
        }
        Toast.makeText(this, "Image not found!", 0).show();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The ad container is cleared on every resume, so ads loaded earlier do not stack up.
        this.adContainer.removeAllViews();
        if (Constant.isNetworkAvailable(this) && Constant.adsModel != null && Constant.adsModel.isStatus() && Constant.adsModel.getDataModel().getAdd_status().equals("admob")) {
            loadNativeAd( this.adContainer);
        }
    }
}
