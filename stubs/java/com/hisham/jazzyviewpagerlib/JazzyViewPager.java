// Stand-in for com.hisham.jazzyviewpagerlib.JazzyViewPager (a JazzyViewPager library that Maven
// Central does not serve): a ViewPager that keeps each page's view by position; Standard = no effect.
package com.hisham.jazzyviewpagerlib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;

public class JazzyViewPager extends ViewPager {
    public enum TransitionEffect { Standard }

    public final HashMap<Integer, Object> pageViews = new HashMap<>();
    public TransitionEffect transitionEffect = TransitionEffect.Standard;

    public JazzyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTransitionEffect(TransitionEffect effect) {
        transitionEffect = effect;
    }

    public View findPageView(int position) {
        return (View) pageViews.get(position);
    }
}
