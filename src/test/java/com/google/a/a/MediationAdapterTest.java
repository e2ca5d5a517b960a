/*
 * Robolectric tests that play the ads SDK's side against the mediation adapter: each one fills a
 * Request, passes it with a "pubid" server Bundle and the shared Recorder as listener, then
 * inspects the AdView, interstitial or AdLoader left behind and the AdRequest it was given.
 * Recorder logs each listener call as a letter, so fire() can replay every AdListener callback and
 * show which listener method each one reaches. The native test pushes hand-made ads into the
 * loader's listeners and reads back the mapper that Recorder caught. JUnit builds a new instance
 * for each test, so these fields never carry state from one test to the next.
 */
package com.google.a.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import com.google.ads.mediation.NativeAdMapper;
import com.google.ads.mediation.NativeAppInstallAdMapper;
import com.google.ads.mediation.NativeContentAdMapper;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAdView;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.internal.client.o;
import com.google.android.gms.ads.mediation.MediationBannerAdapter;
import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.ads.mediation.MediationNativeAdapter;
import com.google.android.gms.ads.mediation.MediationNativeListener;
import com.google.android.gms.ads.mediation.NativeMediationAdRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

/** Plays the ads SDK's part: it creates the adapter and hands in requests and listeners. */
@RunWith(RobolectricTestRunner.class)
public class MediationAdapterTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final com.google.a.a.a.a adapter = new com.google.a.a.a.a();
    /**
     * One recorder serves as banner, interstitial and native listener, since it implements all
     * three; its log grows until fire() clears it.
     */
    private final Recorder recorder = new Recorder();

    /** A mediation request; unset values by default. */
    static class Request implements NativeMediationAdRequest {
        Date birthday;
        int gender;
        Set<String> keywords;
        Location location;
        /**
         * -1 is the unspecified child-directed value, so a fresh Request leaves the flag unset;
         * Java's default of 0 would mean not child-directed instead (see the second test).
         */
        int childDirected = -1;
        boolean testing;
        NativeAdOptions options;
        boolean appInstall;
        boolean content;

        /**
         * a() to f() answer MediationAdRequest's targeting from the fields above, g() gives the
         * native options, and h() and i() return the appInstall and content flags.
         */
        public Date a() { return birthday; }
        public int b() { return gender; }
        public Set<String> c() { return keywords; }
        public Location d() { return location; }
        public int e() { return childDirected; }
        public boolean f() { return testing; }
        public NativeAdOptions g() { return options; }
        public boolean h() { return appInstall; }
        public boolean i() { return content; }
    }

    /** Records each call that reaches a mediation listener by its method name. */
    static class Recorder implements MediationBannerListener, MediationInterstitialListener, MediationNativeListener {
        /**
         * One entry per call: the method's letter, plus the error code for the two-argument a, so
         * a(adapter, 3) logs "a3". Banner, interstitial and native methods with the same letter
         * log the same text, so one expected list fits every ad type.
         */
        final List<String> calls = new ArrayList<String>();
        NativeAdMapper mapper;

        public void a(MediationBannerAdapter adapter) { calls.add("a"); }
        public void a(MediationBannerAdapter adapter, int errorCode) { calls.add("a" + errorCode); }
        public void b(MediationBannerAdapter adapter) { calls.add("b"); }
        public void c(MediationBannerAdapter adapter) { calls.add("c"); }
        public void d(MediationBannerAdapter adapter) { calls.add("d"); }
        public void e(MediationBannerAdapter adapter) { calls.add("e"); }
        public void a(MediationInterstitialAdapter adapter) { calls.add("a"); }
        public void a(MediationInterstitialAdapter adapter, int errorCode) { calls.add("a" + errorCode); }
        public void b(MediationInterstitialAdapter adapter) { calls.add("b"); }
        public void c(MediationInterstitialAdapter adapter) { calls.add("c"); }
        public void d(MediationInterstitialAdapter adapter) { calls.add("d"); }
        public void e(MediationInterstitialAdapter adapter) { calls.add("e"); }
        public void a(MediationNativeAdapter adapter) { calls.add("a"); }
        public void a(MediationNativeAdapter adapter, int errorCode) { calls.add("a" + errorCode); }
        /**
         * Keeps the mapper instead of logging, so a delivered native ad adds nothing to calls and
         * each new mapper replaces the previous one.
         */
        public void a(MediationNativeAdapter adapter, NativeAdMapper mapper) { this.mapper = mapper; }
        public void b(MediationNativeAdapter adapter) { calls.add("b"); }
        public void c(MediationNativeAdapter adapter) { calls.add("c"); }
        public void d(MediationNativeAdapter adapter) { calls.add("d"); }
    }

    /**
     * The ad unit id goes under "pubid"; the assertions expect that string back as the unit id of
     * the view, interstitial or loader.
     */
    private static Bundle server(String pubid) {
        Bundle parameters = new Bundle();
        parameters.putString("pubid", pubid);
        return parameters;
    }

    /**
     * Clears the log, then fires each AdListener callback once, in the order a(), a(3), b(), c(),
     * d(), e(). It returns the recorder's live list, not a copy, so the next fire() empties it.
     * Entries appear in firing order, and a callback that reaches no logged method leaves no
     * entry.
     */
    private List<String> fire(AdListener listener) {
        recorder.calls.clear();
        listener.a();
        listener.a(3);
        listener.b();
        listener.c();
        listener.d();
        listener.e();
        return recorder.calls;
    }

    /**
     * Reads the adapter's field named adLoader through Robolectric's ReflectionHelpers, which
     * throws if there is no such field; read it again after each native request to get the newest
     * loader.
     */
    private AdLoader loader() {
        return ReflectionHelpers.getField(adapter, "adLoader");
    }

    @Test
    public void bannerLoadsTheRequestsTargetingAndPausesResumesAndTearsDown() {
        Request request = new Request();
        // Each value differs from Request's default, so every assertion below shows it was carried
        // over; the Date and the Location are checked by identity.
        request.birthday = new Date(0);
        request.gender = 2;
        request.keywords = Collections.singleton("faith");
        request.location = new Location("gps");
        request.childDirected = 1;
        request.testing = true;
        Bundle extras = new Bundle();
        // The banner overload, chosen by its AdSize argument; extras must come back as the network
        // extras keyed by the adapter's own class.
        adapter.a(context, recorder, server("banner-unit"), new AdSize(300, 250), request, extras);

        AdView view = (AdView) adapter.d();
        assertEquals("banner-unit", view.getAdUnitId());
        // In AdSize, b() is the width and a() is the height, so these two values mirror new
        // AdSize(300, 250).
        assertEquals(300, view.getAdSize().b());
        assertEquals(250, view.getAdSize().a());
        AdRequest loaded = view.getAdRequest();
        assertSame(request.birthday, loaded.getBirthday());
        assertEquals(2, loaded.getGender());
        assertEquals(request.keywords, loaded.getKeywords());
        assertSame(request.location, loaded.getLocation());
        // testing = true must add exactly one test device: this device's id as o.a().a(context)
        // gives it.
        assertEquals(Collections.singleton(o.a().a(context)), loaded.getTestDevices());
        assertEquals(Boolean.TRUE, loaded.getChildDirected());
        assertSame(extras, loaded.getNetworkExtras(com.google.a.a.a.a.class));

        // b(), c() and a() are expected to pause, resume and destroy the view, as AdView's flags
        // show; after a() the adapter must hold neither the view nor an interstitial.
        adapter.b();
        assertTrue(view.isPaused());
        adapter.c();
        assertFalse(view.isPaused());
        adapter.a();
        assertTrue(view.isDestroyed());
        assertNull(adapter.d());
        assertNull(adapter.interstitialAd);
    }

    @Test
    public void unsetValuesAreNotCopiedAndChildDirectedZeroIsFalse() {
        Request request = new Request();
        // buildAdRequest is reached through the a_2 cast, with null extras. A default Request must
        // copy nothing: null birthday and location, gender 0, empty keyword and test-device sets,
        // and a null child-directed flag for -1.
        AdRequest loaded = ((a_2) adapter).buildAdRequest(context, request, null, server("unit"));
        assertNull(loaded.getBirthday());
        assertEquals(0, loaded.getGender());
        assertTrue(loaded.getKeywords().isEmpty());
        assertNull(loaded.getLocation());
        assertTrue(loaded.getTestDevices().isEmpty());
        assertNull(loaded.getChildDirected());

        // 0 must give FALSE, not null, so only -1 counts as unset.
        request.childDirected = 0;
        assertEquals(Boolean.FALSE, ((a_2) adapter).buildAdRequest(context, request, null, server("unit")).getChildDirected());
    }

    @Test
    public void interstitialLoadsAndShowsAndEachCallbackReachesItsListenerMethod() {
        // The cast is needed because Recorder implements the listener types of both five-argument
        // overloads, so the call would otherwise be ambiguous.
        adapter.a(context, (MediationInterstitialListener) recorder, server("interstitial-unit"), new Request(), new Bundle());
        assertEquals("interstitial-unit", adapter.interstitialAd.getAdUnitId());
        // InterstitialAd.loadAd marks the ad loaded at once, so it is ready right after the
        // request.
        assertTrue(adapter.interstitialAd.isLoaded());
        List<String> interstitialCalls = fire(adapter.interstitialAd.getAdListener());
        // Read in firing order: AdListener.a() reaches c, a(3) reaches a with code 3, b() reaches
        // a, and so on.
        assertEquals(Arrays.asList("c", "a3", "a", "b", "d", "e"), interstitialCalls);
        // e() is expected to show the ad, and InterstitialAd.show() clears the loaded flag.
        adapter.e();
        assertFalse(adapter.interstitialAd.isLoaded());

        // The same adapter then takes a banner request, and the banner's listener must map the
        // callbacks exactly as the interstitial's does.
        adapter.a(context, recorder, server("banner-unit"), AdSize.BANNER, new Request(), new Bundle());
        assertEquals(Arrays.asList("c", "a3", "a", "b", "d", "e"), fire(((AdView) adapter.d()).getAdListener()));
    }

    @Test
    public void nativeAsksOnlyForTheRequestedTypesAndHandsOnLoadedAdsInTheirMappers() {
        Request request = new Request();
        request.options = new NativeAdOptions();
        // Only app-install ads are asked for, so the loader must end up with no content listener.
        request.appInstall = true;
        // Cast for the same overload reason as in the interstitial test.
        adapter.a(context, (MediationNativeListener) recorder, server("native-unit"), request, new Bundle());
        AdLoader loader = loader();
        assertEquals("native-unit", loader.getAdUnitId());
        assertSame(request.options, loader.getOptions());
        assertNull(loader.getContentListener());
        assertTrue(loader.getAdRequest() != null);
        // Six callbacks give five entries here, so one of the last four reaches no logged native
        // method.
        assertEquals(Arrays.asList("b", "a3", "a", "c", "d"), fire(loader.getAdListener()));

        // An Image with no body is enough, because Image declares nothing; the mapper's icon and
        // images are compared with it by identity.
        NativeAd.Image image = new NativeAd.Image() { };
        NativeAppInstallAd installAd = new NativeAppInstallAd() {
            public CharSequence b() { return "Headline"; }
            public List<NativeAd.Image> c() { return Collections.singletonList(image); }
            public CharSequence d() { return "Body"; }
            public NativeAd.Image e() { return image; }
            public CharSequence f() { return "Install"; }
            public Double g() { return 4.5; }
            public CharSequence h() { return "Store"; }
            public CharSequence i() { return "Free"; }
        };
        // Delivers the ad as the SDK would after loading; the adapter must answer through
        // Recorder's mapper overload with an app-install mapper.
        loader.getAppInstallListener().a(installAd);
        NativeAppInstallAdMapper installMapper = (NativeAppInstallAdMapper) recorder.mapper;
        // The ad's CharSequence values must come back from the mapper as equal Strings.
        assertEquals(Arrays.asList("Headline", "Body", "Install", "Store", "Free"), Arrays.asList(installMapper.getHeadline(),
                installMapper.getBody(), installMapper.getCallToAction(), installMapper.getStore(), installMapper.getPrice()));
        // A delta of 0 requires the rating to be copied exactly.
        assertEquals(4.5, installMapper.getStarRating(), 0);
        assertSame(image, installMapper.getIcon());
        assertEquals(Collections.singletonList(image), installMapper.getImages());
        assertTrue(installMapper.getOverrideImpressionRecording() && installMapper.getOverrideClickHandling());
        NativeAdView adView = new NativeAdView(context);
        // Passing a NativeAdView to the mapper's view method must bind the original ad to it.
        installMapper.a(adView);
        assertSame(installAd, adView.getNativeAd());

        request.appInstall = false;
        request.content = true;
        // A second request, for content ads only, must produce a new loader, so loader() is read
        // again and its app-install listener must be null.
        adapter.a(context, (MediationNativeListener) recorder, server("native-unit"), request, new Bundle());
        assertNull(loader().getAppInstallListener());
        NativeContentAd contentAd = new NativeContentAd() {
            public CharSequence b() { return "Headline"; }
            public List<NativeAd.Image> c() { return Collections.emptyList(); }
            public CharSequence d() { return "Body"; }
            public NativeAd.Image e() { return image; }
            public CharSequence f() { return "Open"; }
            public CharSequence g() { return "Advertiser"; }
        };
        loader().getContentListener().a(contentAd);
        NativeContentAdMapper contentMapper = (NativeContentAdMapper) recorder.mapper;
        assertEquals("Advertiser", contentMapper.getAdvertiser());
        assertSame(image, contentMapper.getLogo());
        // A plain View is passed first and must not throw; after that, the NativeAdView must
        // receive the content ad.
        contentMapper.a(new View(context));
        contentMapper.a(adView);
        assertSame(contentAd, adView.getNativeAd());
    }
}
