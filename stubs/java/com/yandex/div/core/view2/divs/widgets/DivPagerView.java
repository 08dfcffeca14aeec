// Stand-in for Yandex div-kit's DivPagerView: an SDK-internal name that merged classes call; no behaviour of its own.
package com.yandex.div.core.view2.divs.widgets;

public class DivPagerView {
    public interface OnItemsUpdatedCallback {
        void d();
    }
}
