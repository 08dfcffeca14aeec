// Stand-in for Yandex AppMetrica's ActivationBarrierCallback: an SDK-internal name that merged classes call; no behaviour of its own.
package io.appmetrica.analytics.coreapi.internal.servicecomponents;

public interface ActivationBarrierCallback {
    void onWaitFinished();
}
