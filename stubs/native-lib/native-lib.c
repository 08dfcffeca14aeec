/* Stand-in for the app's native-lib, whose Android build hid the ads-config base URL: here it returns the system property ads.base.url (or NULL when unset), decodes nothing, holds no URL. */
#include <jni.h>

JNIEXPORT jstring JNICALL Java_com_jalnovo_christmasgreetingcardmaker_utils_Constant_baseAdsUrl(JNIEnv *env, jclass cls) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, get, (*env)->NewStringUTF(env, "ads.base.url"));
}
