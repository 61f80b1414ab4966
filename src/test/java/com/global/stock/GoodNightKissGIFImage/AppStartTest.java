package com.global.stock.GoodNightKissGIFImage;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.global.stock.GoodNightKissGIFImage.GNKGImage_ADMODULE_Controller.GNKGImage_AppOpenController;

import adsettings.MobileAdsSettingManager;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void theApplicationStartsTheAdsSdkWhoseCompletionCreatesTheAppOpenController() {
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(MobileAdsSettingManager.getInstance().isInitialized);
        List<?> callbacks = ReflectionHelpers.getField(RuntimeEnvironment.getApplication(), "mActivityLifecycleCallbacks");
        assertTrue(callbacks.stream().anyMatch(c -> c instanceof GNKGImage_AppOpenController));
        assertTrue(((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).getObserverCount() > 0);
    }
}
