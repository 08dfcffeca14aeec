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

import com.applovin.impl.v4;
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

import app.access.ReflectionAccessor;
import app.content.InputContentInfoImpl;
import app.input.ContentCommitListener;
import app.inputmethod.InputContentInfo;
import app.inputmethod.PlatformContentInfoBuilder;
import app.reflect.Allocator;
import app.reflect.InstanceFactory;
import app.reflection.ReflectionUtil;
import app.result.ResultCallback;
import app.view.ContentInfoBuilder;
import app.view.InsetsListener;
import app.view.LegacyContentInfoBuilder;
import app.view.ViewHelper;
import app.view.WindowInsetsWrapper;
import app.widget.ContentReceiverEditText;

/**
 * One adapter for many callback interfaces. Methods that switch on kind cast target by it, so
 * target and kind must be created together; the other methods ignore kind.
 */
public final class CallbackAdapter implements InstanceFactory, BaseDivTabbedCardUi.Input, ContentCommitListener, com.applovin.impl.sdk.c_2.b_2, InsetsListener, DivPagerView.OnItemsUpdatedCallback, FunctionWithThrowable, ActivationBarrierCallback, ResultCallback {
    public final int kind;
    public final Object target;

    public CallbackAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.applovin.impl.sdk.c_2.b_2
    public void a(com.applovin.impl.sdk.c_2.a_2 a_2Var) {
        com.applovin.impl.sdk.d_2.b((com.applovin.impl.sdk.d_2) this.target, a_2Var);
    }

    @Override // io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
    public Object apply(Object obj) {
        // Kinds 6 and 11 are named; every other kind takes the default branch.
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
     * hands it to receiveContent. Returns true only when nothing was left unconsumed.
     */
    public boolean commitContent(InputContentInfo inputContentInfo, int i, Bundle bundle) {
        ContentReceiverEditText editText = (ContentReceiverEditText) this.target;
        // Bit 1 asks for read permission on the content URI. From API 25 the permission is
        // requested before use, and a failure returns false with nothing inserted.
        if (Build.VERSION.SDK_INT >= 25 && (i & 1) != 0) {
            try {
                ((InputContentInfoImpl) inputContentInfo.impl).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) ((InputContentInfoImpl) inputContentInfo.impl).unwrap();
            // The caller's bundle is copied, never changed; a null one becomes an empty bundle.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        InputContentInfoImpl contentInfo = (InputContentInfoImpl) inputContentInfo.impl;
        ClipData clipData = new ClipData(contentInfo.getDescription(), new ClipData.Item(contentInfo.getContentUri()));
        ContentInfoBuilder builder;
        // From API 31 the platform builder is used; older levels fill the legacy builder's fields
        // directly with the same clip and source.
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new PlatformContentInfoBuilder(clipData, 2);
        } else {
            LegacyContentInfoBuilder legacyBuilder = new LegacyContentInfoBuilder();
            builder = legacyBuilder;
            legacyBuilder.clip = clipData;
            legacyBuilder.source = 2;
        }
        builder.setLinkUri(contentInfo.getLinkUri());
        builder.setExtras(bundle);
        // A null remainder means the receiver took all of the content.
        return ViewHelper.receiveContent(editText, builder.build()) == null;
    }

    @Override // ResultCallback
    public void onResult(Object obj) {
        // kind 13 targets ImageEditorActivity, every other kind MainActivity. A null URI shows a
        // short toast instead of starting the crop.
        switch (this.kind) {
            case 13:
                ImageEditorActivity imageEditorActivity = (ImageEditorActivity) this.target;
                Uri uri = (Uri) obj;
                int i = ImageEditorActivity.defaultIndex;
                if (uri != null) {
                    imageEditorActivity.startCrop(imageEditorActivity, uri);
                    break;
                } else {
                    imageEditorActivity.getClass();
                    Toast.makeText(imageEditorActivity, "Image not found. Please select a valid image.", 0).show();
                    break;
                }
            default:
                MainActivity mainActivity = (MainActivity) this.target;
                Uri uri2 = (Uri) obj;
                int i2 = MainActivity.NONE;
                if (uri2 != null) {
                    mainActivity.startCrop(mainActivity, uri2);
                    break;
                } else {
                    mainActivity.getClass();
                    Toast.makeText(mainActivity, "Image not found. Please select a valid image.", 0).show();
                    break;
                }
        }
    }

    public void d() {
        PagerIndicatorView.a((PagerIndicatorView) this.target);
    }

    @Override // InsetsListener
    public WindowInsetsWrapper onApplyInsets(View view, WindowInsetsWrapper insets) {
        // kind 8 targets AndroidWebViewContainer; every other kind a WebView.
        switch (this.kind) {
            case 8:
                return AndroidWebViewContainer.b((AndroidWebViewContainer) this.target, view, insets);
            default:
                return WebView.a((WebView) this.target, view, insets);
        }
    }

    @Override // com.yandex.div.internal.widget.tabs.BaseDivTabbedCardUi.Input
    public List getTabs() {
        // kind 3 passes target as an ArrayList; every other kind as a List.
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

    @Override // InstanceFactory
    public Object create() {
        // kind 1 calls a no-argument constructor; any other kind treats target as a Class and uses
        // Allocator.
        switch (this.kind) {
            case 1:
                Constructor constructor = (Constructor) this.target;
                try {
                    // A null argument array is accepted for a constructor with no parameters.
                    return constructor.newInstance(null);
                } catch (InstantiationException e) {
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionUtil.describe(constructor) + "' with no args", e);
                } catch (InvocationTargetException e) {
                    // The cause is unwrapped so the exception thrown by the constructor itself is
                    // reported.
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionUtil.describe(constructor) + "' with no args", e.getCause());
                } catch (IllegalAccessException e) {
                    ReflectionAccessor accessor = ReflectionUtil.ACCESSOR;
                    throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.13.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
                }
            default:
                Class cls = (Class) this.target;
                try {
                    return Allocator.INSTANCE.newInstance(cls);
                } catch (Exception e) {
                    throw new RuntimeException("Unable to create instance of " + cls + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
                }
        }
    }
}
