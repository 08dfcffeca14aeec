// Stand-in for Yandex AppMetrica's FunctionWithThrowable: an SDK-internal name that merged classes call; no behaviour of its own.
package io.appmetrica.analytics.coreapi.internal.backport;

public interface FunctionWithThrowable {
    Object apply(Object input) throws Throwable;
}
