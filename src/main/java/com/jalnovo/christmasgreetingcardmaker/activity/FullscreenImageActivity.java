/*
 * Shows a swipeable set of saved images, starting at a given position, with share and delete
 * actions and a native ad area. The launching intent supplies the image list as a serializable
 * ArrayList of File objects, plus the start index. The pager adapter receives this activity, and
 * the ViewPager's current item selects which file every action uses. The toolbar menu offers
 * delete, which opens a confirmation dialog, and share through the system chooser. The five share
 * buttons send the same image with a promotional text, either to one named app or to the chooser.
 * Native ads load through the base class only when the network is up and the remote ad settings
 * select admob.
 */
package com.jalnovo.christmasgreetingcardmaker.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.core.content.FileProvider;
import androidx.core.view.ViewCompat;

import com.jalnovo.christmasgreetingcardmaker.R;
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

public class FullscreenImageActivity extends AdActivityBase implements View.OnClickListener {
    public static final int INITIAL_VALUE = 0;

    /**
     * Files in pager order; the pager's current item indexes into this list for both share and
     * delete.
     */
    public ArrayList imageList;
    public JazzyViewPager viewPager;
    public ImagePagerAdapter pagerAdapter;
    /**
     * Start page taken from the intent; 0 if the extra is absent.
     */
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
        setContentView(R.layout.activity_fullscreen_image);
        View mainLayout = findViewById(R.id.main);
        ViewCompat.setOnApplyWindowInsetsListener( mainLayout, new IndexedCallback(11));

        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        adContainer = findViewById(R.id.ad_container);

        Constant.getImageSaveFolder(getApplicationContext());
        Intent intent = getIntent();

        if (intent != null) {
            this.imageList = (ArrayList) intent.getSerializableExtra("imageList");
            this.position = intent.getIntExtra("position", 0);
        }

        this.viewPager = findViewById(R.id.view_pager);
        this.viewPager.setTransitionEffect(JazzyViewPager.TransitionEffect.Standard);

        this.pagerAdapter = new ImagePagerAdapter(this);
        this.viewPager.setAdapter(this.pagerAdapter);
        // A 30 px gap between pages.
        this.viewPager.setPageMargin(30);
        // Opens at the tapped image; ViewPager clamps an out-of-range index to the adapter's
        // bounds.
        this.viewPager.setCurrentItem(this.position);

        this.whatsappButton = findViewById(R.id.share_whatsapp);
        this.facebookButton = findViewById(R.id.share_facebook);
        this.twitterButton = findViewById(R.id.share_twitter);
        this.instagramButton = findViewById(R.id.share_instagram);
        this.moreButton = findViewById(R.id.share_more);
        this.whatsappButton.setOnClickListener(this);
        this.facebookButton.setOnClickListener(this);
        this.twitterButton.setOnClickListener(this);
        this.instagramButton.setOnClickListener(this);
        this.moreButton.setOnClickListener(this);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_fullscreen, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else if (item.getItemId() == R.id.action_delete) {
            // The dialog is built only when there is an image; an empty list shows a toast
            // instead.
            if (!this.imageList.isEmpty()) {
                final Dialog dialog = new Dialog(this, R.style.DeleteDialogTheme);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_delete);
                dialog.setCancelable(true);
                dialog.show();
                TextView titleText = dialog.findViewById(R.id.dialog_title);
                TextView messageText = dialog.findViewById(R.id.dialog_message);
                MaterialButton noButton = dialog.findViewById(R.id.btn_no);
                MaterialButton yesButton = dialog.findViewById(R.id.btn_yes);
                LinearLayout adLayout = dialog.findViewById(R.id.dialog_ad_container);
                // Any failed condition hides the ad slot: no network, no ad settings, status off,
                // or a provider other than admob. The null check on adsModel runs before the calls
                // that dereference it.
                if (!Constant.isNetworkAvailable(this) || Constant.adsModel == null || !Constant.adsModel.isStatus() || !Constant.adsModel.getDataModel().getAdd_status().equals("admob")) {
                    // 8 is GONE, so the slot takes no space; the 0 below is VISIBLE.
                    adLayout.setVisibility(8);
                } else {
                    adLayout.setVisibility(0);
                    loadNativeAd( adLayout);
                }
                titleText.setText("Delete image");
                messageText.setText("Are you sure you want to delete this image?");
                yesButton.setText("Yes");
                noButton.setText("No");
                DismissClickListener noListener = new DismissClickListener( dialog,  0);
                noButton.setOnClickListener(noListener);

                // The delete is carried out by ActionClickListener; this method only builds the
                // dialog.
                ActionClickListener yesListener = new ActionClickListener( 0,  this,  dialog);
                yesButton.setOnClickListener(yesListener);
                return true;
            }
            Toast.makeText(this, "Image not found!", Toast.LENGTH_SHORT).show();
            return true;
        } else {
            String shareTitle = "Share image using";
            if (item.getItemId() == R.id.action_share) {
                if (!this.imageList.isEmpty()) {
                    // Shares the file on the current page, not necessarily the one the activity
                    // opened with.
                    File file = (File) this.imageList.get(this.viewPager.getCurrentItem());
                    String path = file.getAbsolutePath();
                    // The package name serves as the FileProvider authority, so the manifest's
                    // provider must declare that authority or this call throws.
                    Uri photoURI = FileProvider.getUriForFile( this, getPackageName(), new File( path));

                    Intent shareIntent = new Intent();
                    shareIntent.setAction("android.intent.action.SEND");
                    shareIntent.setDataAndType(photoURI, "image/*");
                    shareIntent.putExtra("android.intent.extra.STREAM", photoURI);
                    // Flags 1 and 2 grant the receiving app read and write access to the content
                    // URI.
                    shareIntent.addFlags(1);
                    shareIntent.addFlags(2);
                    // Unlike the share buttons, this path leaves Constant.adsEnabled unchanged, so
                    // the next foreground start may show an app-open ad.
                    startActivity(Intent.createChooser(shareIntent, shareTitle));
                    return true;
                }
                Toast.makeText(this, "Image not found!", Toast.LENGTH_SHORT).show();
                return true;
            } else {
                return super.onOptionsItemSelected(item);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Every button needs a current image; an empty list ends in the toast at the bottom.
        if (!this.imageList.isEmpty()) {
            String extraText = "Created With #Family Dual Photo Frames App.\nCheck it now: http://apps.samsung.com/appquery/appDetail.as?appId=" + getPackageName();
            // Cleared before any share so that MyApplication.onStart skips one app-open ad on
            // return; it is cleared even when the target app turns out to be missing.
            Constant.adsEnabled = false;
            Intent intent = new Intent("android.intent.action.SEND");
            ArrayList arrayList = this.imageList;
            // The URI is built once and reused by every branch below.
            Uri uriForFile = FileProvider.getUriForFile(this, getPackageName(), (File) arrayList.get(this.viewPager.getCurrentItem()));
            intent.setDataAndType(uriForFile, "image/*");
            intent.putExtra("android.intent.extra.TEXT", extraText);
            intent.putExtra("android.intent.extra.STREAM", uriForFile);
            if (v.getId() == R.id.share_whatsapp) {
                // setPackage pins the intent to a single app; if that app is absent, startActivity
                // throws and the catch shows a toast instead. Flag 1 grants read access to the
                // image URI.
                try {
                    intent.setPackage("com.whatsapp");
                    intent.addFlags(1);
                    startActivity(intent);
                    return;
                } catch (Exception e) {
                    Toast.makeText(this, "WhatsApp doesn't installed", Toast.LENGTH_LONG).show();
                    return;
                }
            } else if (v.getId() == R.id.share_facebook) {
                try {
                    intent.setPackage("com.facebook.katana");
                    intent.addFlags(1);
                    startActivity(intent);
                    return;
                } catch (Exception e) {
                    Toast.makeText(this, "Facebook doesn't installed", Toast.LENGTH_LONG).show();
                    return;
                }
            } else if (v.getId() == R.id.share_twitter) {
                try {
                    intent.setPackage("com.twitter.android");
                    intent.addFlags(1);
                    startActivity(intent);
                    return;
                } catch (Exception e) {
                    Toast.makeText(this, "Twitter doesn't installed", Toast.LENGTH_LONG).show();
                    return;
                }
            } else if (v.getId() == R.id.share_instagram) {
                try {
                    intent.setPackage("com.instagram.android");
                    intent.addFlags(1);
                    startActivity(intent);
                    return;
                } catch (Exception e) {
                    Toast.makeText(this, "Instagram doesn't installed", Toast.LENGTH_LONG).show();
                    return;
                }
            } else if (v.getId() == R.id.share_more) {
                // A fresh intent without a package, wrapped in a chooser, so any app that accepts
                // images can be picked; flags 1 and 2 grant read and write access.
                Intent moreIntent = new Intent("android.intent.action.SEND");
                moreIntent.setDataAndType(uriForFile, "image/*");
                moreIntent.putExtra("android.intent.extra.TEXT", extraText);
                moreIntent.putExtra("android.intent.extra.STREAM", uriForFile);
                moreIntent.addFlags(1);
                moreIntent.addFlags(2);
                startActivity(Intent.createChooser(moreIntent, "Share Image using"));
                return;
            } else {
                return;
            }
        }
        Toast.makeText(this, "Image not found!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Cleared on every resume so that ads do not pile up across returns, and so an old ad
        // disappears when the conditions below fail.
        this.adContainer.removeAllViews();
        // The same conditions that control the delete dialog's ad slot.
        if (Constant.isNetworkAvailable(this) && Constant.adsModel != null && Constant.adsModel.isStatus() && Constant.adsModel.getDataModel().getAdd_status().equals("admob")) {
            loadNativeAd( this.adContainer);
        }
    }
}
