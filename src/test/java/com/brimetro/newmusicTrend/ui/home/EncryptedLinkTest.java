/*
 * Checks that PurchasedDetailActivity loads its 3D page and hands out its share link with the
 * plain query replaced by a token the server issued. WebApi.linkToken returns the token the
 * backend issued for a given query. Each check therefore waits until that token exists and then
 * compares the full URL built from it. The page is checked first for album 101. The share button
 * then opens a dialog whose QR code and copied link depend on the token for a second query that
 * adds the account.
 */
package com.brimetro.newmusicTrend.ui.home;

import static com.brimetro.newmusicTrend.JobTestSupport.await;
import static com.brimetro.newmusicTrend.JobTestSupport.awaitFrames;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimetro.newmusicTrend.JobTestSupport;
import com.brimetro.newmusicTrend.R;
import com.brimetro.newmusicTrend.app.AppApplication;
import com.brimetro.newmusicTrend.bean.user.Session;
import com.brimetro.newmusicTrend.ui.home.activity.PurchasedDetailActivity;
import com.hjq.toast.ToastUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.backend.BackendStub;
import stubs.backend.WebApi;

/**
 * Encrypted links: the album's 3D page is loaded with its query swapped for the token the server gives,
 * and the album's share card hands out its link the same way.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class EncryptedLinkTest {

    @Before
    public void setUp() {
        // Application setup and the toast library are initialised before signing in and before any
        // activity is built.
        AppApplication.initAll();
        ToastUtils.init(RuntimeEnvironment.getApplication());
        JobTestSupport.startSignedInAsMia();
    }

    @After
    public void tearDown() {
        Session.removeSessionAndCleanCache();
        BackendStub.stop();
    }

    @Test
    public void theAlbumPageAndItsShareLinkCarryTheServedToken() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PurchasedDetailActivity.class)
                .putExtra("objectId", "101").putExtra("isAirDrop", 0).putExtra("numbers", "1");
        Activity detail = Robolectric.buildActivity(PurchasedDetailActivity.class, intent).setup().get();
        WebView web = detail.findViewById(R.id.web);
        // The token is requested after the activity starts, so the poll first waits for it to be
        // issued. The web view's last loaded URL must then carry the token as its whole query, not
        // cdNftId=101.
        await(() -> WebApi.linkToken("cdNftId=101") != null
                && ("https://album.example/3DAlbum?" + WebApi.linkToken("cdNftId=101")).equals(shadowOf(web).getLastLoadedUrl()));

        detail.findViewById(R.id.share).performClick();
        // JobTestSupport.dialog returns the shown dialog that holds the QR code view.
        Dialog share = JobTestSupport.dialog(detail, R.id.iv_qrcode);
        // Adding the account to the album id makes a second query, which gets its own token,
        // separate from the page's.
        String query = "cdNftId=101&account=u1001";
        // The token's answer reaches the dialog: the QR code of the final link is drawn.
        ImageView qrCode = share.findViewById(R.id.iv_qrcode);
        awaitFrames(() -> WebApi.linkToken(query) != null && qrCode.getDrawable() != null);
        RecyclerView targets = share.findViewById(R.id.recycler_view);
        // The share targets are laid out so their first row exists as a child to click.
        targets.measure(0, 0);
        targets.layout(0, 0, 720, 1000);
        // No share app is installed: copying the link comes first.
        targets.getChildAt(0).findViewById(R.id.text_share).performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertNotNull(clipboard.getPrimaryClip());
        // The clipboard must hold the share base followed by the second query's token, which ties
        // the copied link to the same token the QR code waited on.
        assertEquals("https://album.example/digital_album?" + WebApi.linkToken(query),
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
