// Stand-in for Yandex div-kit's internal gesture handler: an SDK-internal name that merged classes call; no behaviour of its own.
package app.gesture;

public class GestureTouchHandler {
}
