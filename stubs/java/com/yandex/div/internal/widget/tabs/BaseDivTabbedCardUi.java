// Stand-in for Yandex div-kit's BaseDivTabbedCardUi: an SDK-internal name that merged classes call; no behaviour of its own.
package com.yandex.div.internal.widget.tabs;

import java.util.List;

public class BaseDivTabbedCardUi {
    public interface Input {
        List getTabs();
    }
}
