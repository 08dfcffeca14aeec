// Stand-in for the JazzyViewPager library's page wrapper (its outline container): a plain FrameLayout.
package layouts;

import android.content.Context;
import android.widget.FrameLayout;

public class WrapperLayout extends FrameLayout {
    public WrapperLayout(Context context) {
        super(context);
    }
}
