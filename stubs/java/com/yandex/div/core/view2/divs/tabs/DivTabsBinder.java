// Stand-in for Yandex div-kit's DivTabsBinder: an SDK-internal name that merged classes call; no behaviour of its own.
package com.yandex.div.core.view2.divs.tabs;

import java.util.ArrayList;
import java.util.List;

public class DivTabsBinder {
    public static List a(ArrayList list) {
        return null;
    }

    public static List b(List list) {
        return null;
    }
}
