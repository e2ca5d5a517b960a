/*
 * Acts as one mediation adapter that serves banner, interstitial and native ads. It creates an
 * AdView, an InterstitialAd or an AdLoader for the "pubid" server parameter and loads it with an
 * AdRequest rebuilt from the mediation request. Inner listener classes hold the adapter and the
 * mediation listener and forward each ad callback, passing the adapter along; native ads are first
 * wrapped in mapper objects that copy their fields. The three ad objects are the shared state: a
 * load method must run before the banner, view and show methods, and a() releases them.
 */
package com.google.a.a;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAdView;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.internal.client.o;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.MediationBannerAdapter;
import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.ads.mediation.MediationNativeAdapter;
import com.google.android.gms.ads.mediation.MediationNativeListener;
import com.google.ads.mediation.NativeAppInstallAdMapper;
import com.google.ads.mediation.NativeContentAdMapper;
import com.google.android.gms.ads.mediation.NativeMediationAdRequest;
import com.google.android.gms.c.fq;

import java.util.Date;
import java.util.Iterator;
import java.util.Set;

/**
 * Abstract adapter for banner, interstitial and native mediation. Subclasses implement
 * buildNetworkExtras, whose result is attached at the end of request building.
 */
@fq
public abstract class a_2
  implements MediationBannerAdapter, MediationInterstitialAdapter, MediationNativeAdapter
{
  /**
   * Each is set by its own load method and cleared in a().
   */
  protected AdView adView;
  protected InterstitialAd interstitialAd;
  /**
   * Set only by the native load; apart from that, only teardown touches it.
   */
  private AdLoader adLoader;
  
  protected abstract Bundle buildNetworkExtras(Bundle extras, Bundle serverParameters);
  
  /**
   * The native load gets its builder from here instead of constructing it inline.
   */
  AdLoader.Builder newAdLoaderBuilder(Context context, String adUnitId)
  {
    return new AdLoader.Builder(context, adUnitId);
  }
  
  // copies the targeting of the mediation request into a new ad request
  AdRequest buildAdRequest(Context context, MediationAdRequest mediationRequest, Bundle extras, Bundle serverParameters)
  {
    AdRequest.Builder builder = new AdRequest.Builder();
    Date birthday = mediationRequest.a();
    if (birthday != null) {
      // Each targeting value is copied only when present: a null date, keyword set or location, or
      // a gender of 0, leaves that field unset.
      builder.a(birthday);
    }
    int gender = mediationRequest.b();
    if (gender != 0) {
      builder.a(gender);
    }
    Set keywords = mediationRequest.c();
    if (keywords != null)
    {
      Iterator keywordIterator = keywords.iterator();
      while (keywordIterator.hasNext())
      {
        // Each element of the set is cast to String, so a non-String element throws
        // ClassCastException here.
        String keyword = (String)keywordIterator.next();
        builder.a(keyword);
      }
    }
    Location location = mediationRequest.d();
    if (location != null) {
      builder.a(location);
    }
    if (mediationRequest.f()) {
      builder.addTestDevice(o.a().a(context));
    }
    // e() works as a tri-state: -1 leaves the flag unset, 1 passes true, and any other value, such
    // as 0, passes false.
    if (mediationRequest.e() != -1) {
      builder.a(mediationRequest.e() == 1);
    }
    // buildNetworkExtras receives both bundles unchanged, and its returned bundle is attached with
    // com.google.a.a.a.a.class as the key.
    builder.a(com.google.a.a.a.a.class, buildNetworkExtras(extras, serverParameters));
    return builder.build();
  }
  
  public String getAdUnitId(Bundle serverParameters)
  {
    // Bundle.getString gives null when "pubid" is absent, and that null goes on to the ad unit
    // setters.
    return serverParameters.getString("pubid");
  }
  
  /**
   * Teardown nulls all three fields. Banner calls in b() and c() then do nothing, because they
   * check adView for null.
   */
  @Override
  public void a()
  {
    if (this.adView != null)
    {
      // adView.a() runs before the reference is dropped; the interstitial and the loader are only
      // released by nulling.
      this.adView.a();
      this.adView = null;
    }
    if (this.interstitialAd != null) {
      this.interstitialAd = null;
    }
    if (this.adLoader != null) {
      this.adLoader = null;
    }
  }
  
  @Override
  public void a(Context context, MediationBannerListener listener, Bundle serverParameters, AdSize adSize, MediationAdRequest mediationRequest, Bundle extras)
  {
    this.adView = new AdView(context);
    this.adView.setAdSize(new AdSize(adSize.b(), adSize.a()));
    this.adView.setAdUnitId(getAdUnitId(serverParameters));
    this.adView.setAdListener(new BannerListener(this, listener));
    // The listener is attached before loadAd, so callbacks from this load reach the mediation
    // listener.
    this.adView.loadAd(buildAdRequest(context, mediationRequest, extras, serverParameters));
  }
  
  @Override
  public void a(Context context, MediationInterstitialListener listener, Bundle serverParameters, MediationAdRequest mediationRequest, Bundle extras)
  {
    this.interstitialAd = new InterstitialAd(context);
    this.interstitialAd.setAdUnitId(getAdUnitId(serverParameters));
    this.interstitialAd.setAdListener(new InterstitialListener(this, listener));
    this.interstitialAd.loadAd(buildAdRequest(context, mediationRequest, extras, serverParameters));
  }
  
  @Override
  public void a(Context context, MediationNativeListener listener, Bundle serverParameters, NativeMediationAdRequest nativeRequest, Bundle extras)
  {
    NativeListener nativeListener = new NativeListener(this, listener);
    // The native path reads "pubid" directly rather than going through getAdUnitId.
    AdLoader.Builder builder = newAdLoaderBuilder(context, serverParameters.getString("pubid")).a((AdListener)nativeListener);
    NativeAdOptions options = nativeRequest.g();
    if (options != null) {
      // Options are applied only when the request supplies them.
      builder.a(options);
    }
    // The same NativeListener is registered as install and content listener only for the ad
    // types requested.
    if (nativeRequest.h()) {
      builder.a((NativeAppInstallAd.OnAppInstallAdLoadedListener)nativeListener);
    }
    if (nativeRequest.i()) {
      builder.a((NativeContentAd.OnContentAdLoadedListener)nativeListener);
    }
    // The loader is kept in adLoader so that teardown can release it.
    this.adLoader = builder.a();
    // nativeRequest is passed as the MediationAdRequest that buildAdRequest reads targeting from.
    this.adLoader.a(buildAdRequest(context, nativeRequest, extras, serverParameters));
  }
  
  @Override
  public void b()
  {
    if (this.adView != null) {
      this.adView.b();
    }
  }
  
  @Override
  public void c()
  {
    if (this.adView != null) {
      this.adView.c();
    }
  }
  
  @Override
  public View d()
  {
    // Null before a banner load and after teardown.
    return this.adView;
  }
  
  /**
   * Precondition: the interstitial load must have run and teardown must not, because
   * interstitialAd is used without a null check.
   */
  @Override
  public void e()
  {
    this.interstitialAd.show();
  }
  
  static class ContentAdMapper
    extends NativeContentAdMapper
  {
    private final NativeContentAd contentAd;
    
    /**
     * Each getter's result goes through toString, so a null from b(), d(), f() or g() makes the
     * constructor throw NullPointerException, and no mapper is delivered.
     */
    public ContentAdMapper(NativeContentAd contentAd)
    {
      this.contentAd = contentAd;
      a(contentAd.b().toString());
      a(contentAd.c());
      b(contentAd.d().toString());
      a(contentAd.e());
      c(contentAd.f().toString());
      d(contentAd.g().toString());
      // Both flags are set to true for every mapped content ad.
      a(true);
      b(true);
    }
    
    @Override
    public void a(View view)
    {
      // Only a NativeAdView gets the ad bound; any other view is left untouched.
      if (view instanceof NativeAdView) {
        ((NativeAdView)view).setNativeAd(this.contentAd);
      }
    }
  }
  
  static class AppInstallAdMapper
    extends NativeAppInstallAdMapper
  {
    private final NativeAppInstallAd appInstallAd;
    
    public AppInstallAdMapper(NativeAppInstallAd appInstallAd)
    {
      this.appInstallAd = appInstallAd;
      a(appInstallAd.b().toString());
      a(appInstallAd.c());
      b(appInstallAd.d().toString());
      a(appInstallAd.e());
      c(appInstallAd.f().toString());
      // g() is unboxed with doubleValue, so a null there also throws.
      a(appInstallAd.g().doubleValue());
      d(appInstallAd.h().toString());
      e(appInstallAd.i().toString());
      a(true);
      b(true);
    }
    
    @Override
    public void a(View view)
    {
      if (view instanceof NativeAdView) {
        ((NativeAdView)view).setNativeAd(this.appInstallAd);
      }
    }
  }
  
  /**
   * One instance serves as the loader's AdListener and, when requested, as both loaded-ad
   * listeners, so every native callback reaches the same mediation listener.
   */
  static final class NativeListener
    extends AdListener
    implements NativeAppInstallAd.OnAppInstallAdLoadedListener, NativeContentAd.OnContentAdLoadedListener, com.google.android.gms.ads.internal.client.a
  {
    final a_2 adapter;
    final MediationNativeListener listener;
    
    public NativeListener(a_2 adapter, MediationNativeListener listener)
    {
      this.adapter = adapter;
      this.listener = listener;
    }
    
    @Override
    public void a()
    {
      // Unlike the banner and interstitial listeners, a() forwards to listener.b here, and c()
      // forwards to listener.a.
      this.listener.b(this.adapter);
    }
    
    @Override
    public void a(int errorCode)
    {
      this.listener.a(this.adapter, errorCode);
    }
    
    /**
     * Left empty, so this callback is never forwarded to the mediation listener.
     */
    @Override
    public void b() {}
    
    @Override
    public void c()
    {
      this.listener.a(this.adapter);
    }
    
    @Override
    public void d()
    {
      this.listener.c(this.adapter);
    }
    
    @Override
    public void e()
    {
      this.listener.d(this.adapter);
    }
    
    @Override
    public void a(NativeAppInstallAd appInstallAd)
    {
      // Each loaded ad is wrapped in a fresh mapper before it is handed on.
      this.listener.a(this.adapter, new AppInstallAdMapper(appInstallAd));
    }
    
    @Override
    public void a(NativeContentAd contentAd)
    {
      this.listener.a(this.adapter, new ContentAdMapper(contentAd));
    }
  }
  
  /**
   * Maps each interstitial AdListener callback to a fixed listener method, the same mapping that
   * BannerListener uses.
   */
  static final class InterstitialListener
    extends AdListener
    implements com.google.android.gms.ads.internal.client.a
  {
    final a_2 adapter;
    final MediationInterstitialListener listener;
    
    public InterstitialListener(a_2 adapter, MediationInterstitialListener listener)
    {
      this.adapter = adapter;
      this.listener = listener;
    }
    
    @Override
    public void a()
    {
      // a() forwards to listener.c, b() to listener.a and c() to listener.b; error codes pass
      // through unchanged.
      this.listener.c(this.adapter);
    }
    
    @Override
    public void a(int errorCode)
    {
      this.listener.a(this.adapter, errorCode);
    }
    
    @Override
    public void b()
    {
      this.listener.a(this.adapter);
    }
    
    @Override
    public void c()
    {
      this.listener.b(this.adapter);
    }
    
    @Override
    public void d()
    {
      this.listener.d(this.adapter);
    }
    
    @Override
    public void e()
    {
      this.listener.e(this.adapter);
    }
  }
  
  /**
   * Maps each banner AdListener callback to a fixed listener method, the same mapping that InterstitialListener
   * uses.
   */
  static final class BannerListener
    extends AdListener
    implements com.google.android.gms.ads.internal.client.a
  {
    final a_2 adapter;
    final MediationBannerListener listener;
    
    /**
     * Holds the adapter so that each forwarded call names the adapter that produced it.
     */
    public BannerListener(a_2 adapter, MediationBannerListener listener)
    {
      this.adapter = adapter;
      this.listener = listener;
    }
    
    @Override
    public void a()
    {
      this.listener.c(this.adapter);
    }
    
    @Override
    public void a(int errorCode)
    {
      this.listener.a(this.adapter, errorCode);
    }
    
    @Override
    public void b()
    {
      this.listener.a(this.adapter);
    }
    
    @Override
    public void c()
    {
      this.listener.b(this.adapter);
    }
    
    @Override
    public void d()
    {
      this.listener.d(this.adapter);
    }
    
    @Override
    public void e()
    {
      this.listener.e(this.adapter);
    }
  }
}
