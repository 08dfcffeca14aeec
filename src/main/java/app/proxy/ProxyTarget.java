package app.proxy;

/**
 * The interface whose default methods ApiCompatHelper.unreflectSpecial calls without virtual dispatch.
 */
public interface ProxyTarget {
}
