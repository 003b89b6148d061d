package com.brimetro.newmusicTrend.ui.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brimetro.newmusicTrend.bean.result.DataResult;
import com.brimetro.newmusicTrend.ui.home.bean.BannerListBean;
import com.brimetro.newmusicTrend.ui.home.bean.HomeBannerBean;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicReference;

import stubs.backend.BackendStub;

/**
 * The home banners come from the backend stand-in, which the app reaches through the base URL
 * setting, and arrive through NFTServiceRepository as a DataResult.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeBannerTest {

    public static class Host extends RxAppCompatActivity {
    }

    @After
    public void stopBackend() {
        BackendStub.stop();
    }

    @Test
    public void homeBannerListLoadsFromTheBackend() throws InterruptedException {
        String url = BackendStub.startForApp();
        ActivityController<Host> host = Robolectric.buildActivity(Host.class);
        host.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        host.setup();

        AtomicReference<DataResult<HomeBannerBean>> answer = new AtomicReference<>();
        NFTServiceRepository.getHomeBanner(host.get(), answer::set);
        for (int i = 0; i < 1000 && answer.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertNotNull("no answer", answer.get());
        assertTrue(answer.get().getResponseStatus().isSuccess());
        HomeBannerBean banners = answer.get().getResult();
        assertEquals(2, banners.getBannerList().size());
        BannerListBean featured = banners.getFeaturedRecommendationList().get(0);
        assertEquals("Ferry at Dawn", featured.getTitle());
        assertEquals(11, featured.getJumpType());
        assertEquals("102", featured.getJumpUrl());
        assertEquals(url + "img/bn3.png", featured.imageUrl);
        assertEquals(1, banners.getPopularActivityList().size());
    }
}
