/*
 * ViewPager adapter that shows the activity's image files full screen, one page per File in
 * imageList. Each page is inflated, loaded asynchronously by Glide into a TouchImageView while a
 * ProgressBar shows, and stored in viewPager.pageViews by position. destroyItem later uses that
 * map to find the view to remove. getItemPosition forces every page to rebuild after the list
 * changes.
 */
package app.listeners;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.jalnovo.christmasgreetingcardmaker.R;
import com.jalnovo.christmasgreetingcardmaker.activity.FullscreenImageActivity;
import com.jalnovo.christmasgreetingcardmaker.widget.TouchImageView;

import layouts.WrapperLayout;

import java.io.File;

public final class ImagePagerAdapter extends PagerAdapter {
    public final FullscreenImageActivity activity;

    public ImagePagerAdapter(FullscreenImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int position, Object object) {
        // Finds the view through the pager's page map by position, rather than using the object
        // passed in.
        viewGroup.removeView(activity.viewPager.findPageView(position));
    }

    @Override
    public final int getCount() {
        // Read live from the activity's list, so removals there change the count after a notify.
        return activity.imageList.size();
    }

    // Always report the item as gone so pages are rebuilt after the data set changes
    @Override
    public final int getItemPosition(Object object) {
        return -2;
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int position) {
        FullscreenImageActivity fullscreenImageActivity = activity;
        View inflate = LayoutInflater.from(fullscreenImageActivity).inflate(R.layout.page_image, null);
        TouchImageView touchImageView = inflate.findViewById(R.id.page_image);
        ProgressBar progressBar = inflate.findViewById(R.id.page_progress);
        // The spinner stays visible until ProgressHolder hears that Glide has finished, whether it
        // succeeded or failed.
        progressBar.setVisibility(View.VISIBLE);
        RequestManager requestManager = Glide.with(fullscreenImageActivity);
        String absolutePath = ((File) fullscreenImageActivity.imageList.get(position)).getAbsolutePath();
        // fitCenter scales the whole image to fit inside the view while keeping its aspect ratio.
        requestManager.as(Drawable.class).load(absolutePath).apply(new RequestOptions().fitCenter()).listener(new ProgressHolder(progressBar)).into(touchImageView);
        viewGroup.addView(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Stored by position; a deletion shifts positions, which is why every page is rebuilt
        // after the list changes.
        fullscreenImageActivity.viewPager.pageViews.put(position, inflate);
        return inflate;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // For a WrapperLayout, its first child is compared with the page object instead, so a
        // wrapped page still matches.
        if (view instanceof WrapperLayout) {
            return ((WrapperLayout) view).getChildAt(0) == object;
        }
        return view == object;
    }
}
