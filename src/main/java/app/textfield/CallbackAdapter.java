/*
 * One adapter class implements many unrelated callback interfaces, and each instance is bound to a
 * target object and a kind that picks the branch inside callbacks with several cases. Most
 * callbacks cast the target and forward to a static method on its class. A few do the work here:
 * committing IME content into an AppCompatEditText, handling a picked image by starting a crop or
 * showing a toast, and creating Gson instances either through a no-arg constructor or without
 * running one. The caller must pair the target type with both the interface it registers for and
 * the kind, or the callback throws ClassCastException.
 */
package app.textfield;

import android.app.usage.UsageStatsManager;
import android.content.ClipData;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import com.applovin.impl.v4;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.UnsafeAllocator;
import com.google.gson.internal.reflect.ReflectionHelper;
import com.jalnovo.christmasgreetingcardmaker.activity.ImageEditorActivity;
import com.jalnovo.christmasgreetingcardmaker.activity.MainActivity;
import com.unity3d.ads.adplayer.AndroidWebViewContainer;
import com.unity3d.services.core.webview.WebView;
import com.yandex.div.core.view2.divs.tabs.DivTabsBinder;
import com.yandex.div.core.view2.divs.widgets.DivPagerView;
import com.yandex.div.internal.widget.indicator.PagerIndicatorView;
import com.yandex.div.internal.widget.tabs.BaseDivTabbedCardUi;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback;
import io.appmetrica.analytics.impl.G2_2;
import io.appmetrica.analytics.impl.e6;
import io.appmetrica.analytics.impl.i2_2;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;


public final class CallbackAdapter implements ObjectConstructor, BaseDivTabbedCardUi.Input, InputConnectionCompat.OnCommitContentListener, com.applovin.impl.sdk.c_2.b_2, OnApplyWindowInsetsListener, DivPagerView.OnItemsUpdatedCallback, FunctionWithThrowable, ActivationBarrierCallback, ActivityResultCallback {
    /**
     * Chooses the branch in callbacks with several cases; callbacks with one case ignore it.
     */
    public final int kind;
    /**
     * Receiver of the callback, cast to whatever type the branch expects.
     */
    public final Object target;

    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // com.applovin.impl.sdk.c_2.b_2
    public void a(com.applovin.impl.sdk.c_2.a_2 a_2Var) {
        com.applovin.impl.sdk.d_2.b((com.applovin.impl.sdk.d_2) this.target, a_2Var);
    }

    @Override // io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
    public Object apply(Object obj) {
        // Kinds 6 and 11 have their own casts. Any other kind takes the default branch, so there
        // obj must be a LocationManager.
        switch (this.kind) {
            case 6:
                return com.applovin.impl.sdk.ad.b_2.z((com.applovin.impl.sdk.ad.e_2) this.target, (v4) obj);
            case 11:
                return G2_2.b((i2_2) this.target, (UsageStatsManager) obj);
            default:
                return io.appmetrica.analytics.location.impl.u_2.a((io.appmetrica.analytics.location.impl.u_2) this.target, (LocationManager) obj);
        }
    }

    /**
     * Wraps IME-committed content as a ContentInfo with source 2, the input-method source, and
     * hands it to the edit text's receiver. Returns true only when nothing was left unconsumed.
     */
    @Override // InputConnectionCompat.OnCommitContentListener
    public boolean onCommitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle bundle) {
        AppCompatEditText editText = (AppCompatEditText) this.target;
        // Flag bit 1 is InputConnectionCompat's read-URI-permission grant. On API 25 and up, the
        // permission is requested before the content is used, and a failed request rejects the
        // whole commit with false.
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                inputContentInfo.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            // The platform content object is stored in the extras under androidx's key, so
            // receivers can reach it.
            Parcelable parcelable = (Parcelable) inputContentInfo.unwrap();
            if (bundle == null) {
                // The caller's bundle is copied rather than changed before the extra is added.
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        InputContentInfoCompat contentInfo = inputContentInfo;
        // One ClipData item carries the content URI, labelled with the IME's description.
        ClipData clipData = new ClipData(contentInfo.getDescription(), new ClipData.Item(contentInfo.getContentUri()));
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(clipData, ContentInfoCompat.SOURCE_INPUT_METHOD);
        builder.setLinkUri(contentInfo.getLinkUri());
        builder.setExtras(bundle);
        return ViewCompat.performReceiveContent(editText, builder.build()) == null;
    }

    @Override // ActivityResultCallback
    public void onActivityResult(Object result) {
        // Kind 13 expects ImageEditorActivity and any other kind expects MainActivity. A null Uri
        // means nothing came back, so a short toast is shown instead of starting a crop.
        switch (this.kind) {
            case 13:
                ImageEditorActivity imageEditorActivity = (ImageEditorActivity) this.target;
                Uri uri = (Uri) result;
                if (uri != null) {
                    imageEditorActivity.startCrop(imageEditorActivity, uri);
                    break;
                } else {
                    Toast.makeText(imageEditorActivity, "Image not found. Please select a valid image.", Toast.LENGTH_SHORT).show();
                    break;
                }
            default:
                MainActivity mainActivity = (MainActivity) this.target;
                Uri photoUri = (Uri) result;
                if (photoUri != null) {
                    mainActivity.startCrop(mainActivity, photoUri);
                    break;
                } else {
                    Toast.makeText(mainActivity, "Image not found. Please select a valid image.", Toast.LENGTH_SHORT).show();
                    break;
                }
        }
    }

    public void d() {
        // Ignores kind and always forwards to the target as a PagerIndicatorView.
        PagerIndicatorView.a((PagerIndicatorView) this.target);
    }

    @Override // OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Kind 8 forwards to the container target; any other kind expects the WebView target.
        switch (this.kind) {
            case 8:
                return AndroidWebViewContainer.b((AndroidWebViewContainer) this.target, view, insets);
            default:
                return WebView.a((WebView) this.target, view, insets);
        }
    }

    @Override // com.yandex.div.internal.widget.tabs.BaseDivTabbedCardUi.Input
    public List getTabs() {
        // Kind 3 expects an ArrayList target and any other kind a List; each goes to its own
        // DivTabsBinder helper.
        switch (this.kind) {
            case 3:
                return DivTabsBinder.a((ArrayList) this.target);
            default:
                return DivTabsBinder.b((List) this.target);
        }
    }

    @Override // io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback
    public void onWaitFinished() {
        e6.a((e6) this.target);
    }

    @Override // ObjectConstructor
    public Object construct() {
        // kind 1 calls a no-argument constructor; any other kind treats target as a Class and uses
        // UnsafeAllocator.
        switch (this.kind) {
            case 1:
                Constructor constructor = (Constructor) this.target;
                try {
                    // A null argument array counts as zero arguments, which matches the no-arg
                    // constructor this branch holds.
                    return constructor.newInstance(null);
                } catch (InstantiationException e) {
                    // InstantiationException arises when the class cannot be instantiated, for
                    // example an abstract class.
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", e);
                } catch (InvocationTargetException e) {
                    // The constructor's own exception is unwrapped, so the reported cause is the
                    // failing constructor code and not the reflection wrapper.
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", e.getCause());
                } catch (IllegalAccessException e) {
                    throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.13.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
                }
            default:
                Class cls = (Class) this.target;
                try {
                    // Allocates without running any constructor, so fields keep their default
                    // values until deserialization fills them.
                    return UnsafeAllocator.INSTANCE.newInstance(cls);
                } catch (Exception e) {
                    // Any allocation failure is rethrown unchecked, with the class named in the
                    // message.
                    throw new RuntimeException("Unable to create instance of " + cls + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
                }
        }
    }
}
