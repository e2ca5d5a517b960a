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
 * Abstract adapter for banner, interstitial and native mediation. Subclasses implement a(Bundle,
 * Bundle), whose result is attached at the end of request building.
 */
@fq
public abstract class a_2
  implements MediationBannerAdapter, MediationInterstitialAdapter, MediationNativeAdapter
{
  /**
   * a holds the banner view, b the interstitial and c the native loader. Each is set by its own
   * load method and cleared in a().
   */
  protected AdView a;
  protected InterstitialAd b;
  private AdLoader c;
  
  protected abstract Bundle a(Bundle extras, Bundle serverParameters);
  
  /**
   * The native load path creates its loader builder through this method.
   */
  AdLoader.Builder a(Context context, String adUnitId)
  {
    return new AdLoader.Builder(context, adUnitId);
  }
  
  // copies the targeting of the mediation request into a new ad request
  AdRequest a(Context context, MediationAdRequest mediationRequest, Bundle extras, Bundle serverParameters)
  {
    AdRequest.Builder builder = new AdRequest.Builder();
    // Only values that are set get copied. A null birthday, keyword set or location is skipped,
    // and so is gender 0.
    Date birthday = mediationRequest.a();
    if (birthday != null) {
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
    // When e() is -1 nothing is passed; otherwise whether e() equals 1 is passed.
    if (mediationRequest.e() != -1) {
      builder.a(mediationRequest.e() == 1);
    }
    builder.a(com.google.a.a.a.a.class, a(extras, serverParameters));
    return builder.build();
  }
  
  /**
   * The ad unit id is read from the "pubid" server parameter and is null when the key is absent.
   */
  public String a(Bundle serverParameters)
  {
    return serverParameters.getString("pubid");
  }
  
  /**
   * Teardown nulls all three fields. Banner calls in b() and c() then do nothing, because they
   * check a for null.
   */
  @Override
  public void a()
  {
    if (this.a != null)
    {
      this.a.a();
      this.a = null;
    }
    if (this.b != null) {
      this.b = null;
    }
    if (this.c != null) {
      this.c = null;
    }
  }
  
  @Override
  public void a(Context context, MediationBannerListener listener, Bundle serverParameters, AdSize adSize, MediationAdRequest mediationRequest, Bundle extras)
  {
    this.a = new AdView(context);
    this.a.setAdSize(new AdSize(adSize.b(), adSize.a()));
    this.a.setAdUnitId(a(serverParameters));
    this.a.setAdListener(new c(this, listener));
    // The listener is attached before the request is issued, so callbacks that arrive during
    // loading still reach it.
    this.a.loadAd(a(context, mediationRequest, extras, serverParameters));
  }
  
  @Override
  public void a(Context context, MediationInterstitialListener listener, Bundle serverParameters, MediationAdRequest mediationRequest, Bundle extras)
  {
    this.b = new InterstitialAd(context);
    this.b.setAdUnitId(a(serverParameters));
    this.b.setAdListener(new d(this, listener));
    this.b.loadAd(a(context, mediationRequest, extras, serverParameters));
  }
  
  @Override
  public void a(Context context, MediationNativeListener listener, Bundle serverParameters, NativeMediationAdRequest nativeRequest, Bundle extras)
  {
    e nativeListener = new e(this, listener);
    // The native path reads "pubid" directly rather than going through a(Bundle).
    AdLoader.Builder builder = a(context, serverParameters.getString("pubid")).a((AdListener)nativeListener);
    NativeAdOptions options = nativeRequest.g();
    if (options != null) {
      builder.a(options);
    }
    // The same e object is registered as install and content listener only for the ad types
    // requested.
    if (nativeRequest.h()) {
      builder.a((NativeAppInstallAd.OnAppInstallAdLoadedListener)nativeListener);
    }
    if (nativeRequest.i()) {
      builder.a((NativeContentAd.OnContentAdLoadedListener)nativeListener);
    }
    // The loader is kept in c so that teardown can release it.
    this.c = builder.a();
    this.c.a(a(context, nativeRequest, extras, serverParameters));
  }
  
  @Override
  public void b()
  {
    if (this.a != null) {
      this.a.b();
    }
  }
  
  @Override
  public void c()
  {
    if (this.a != null) {
      this.a.c();
    }
  }
  
  @Override
  public View d()
  {
    return this.a;
  }
  
  /**
   * Precondition: the interstitial load must have run and teardown must not, because b is used
   * without a null check.
   */
  @Override
  public void e()
  {
    this.b.show();
  }
  
  /**
   * Copies every field of the content ad when constructed. The toString calls mean those getters
   * must not return null.
   */
  static class b
    extends NativeContentAdMapper
  {
    private final NativeContentAd d;
    
    public b(NativeContentAd contentAd)
    {
      this.d = contentAd;
      a(contentAd.b().toString());
      a(contentAd.c());
      b(contentAd.d().toString());
      a(contentAd.e());
      c(contentAd.f().toString());
      d(contentAd.g().toString());
      a(true);
      b(true);
    }
    
    /**
     * Binds the original ad only when the view is a NativeAdView; for any other view this does
     * nothing.
     */
    @Override
    public void a(View view)
    {
      if ((view instanceof NativeAdView)) {
        ((NativeAdView)view).setNativeAd(this.d);
      }
    }
  }
  
  /**
   * Copies every field of the app-install ad when constructed. The toString and doubleValue calls
   * require non-null values.
   */
  static class a
    extends NativeAppInstallAdMapper
  {
    private final NativeAppInstallAd d;
    
    public a(NativeAppInstallAd appInstallAd)
    {
      this.d = appInstallAd;
      a(appInstallAd.b().toString());
      a(appInstallAd.c());
      b(appInstallAd.d().toString());
      a(appInstallAd.e());
      c(appInstallAd.f().toString());
      a(appInstallAd.g().doubleValue());
      d(appInstallAd.h().toString());
      e(appInstallAd.i().toString());
      a(true);
      b(true);
    }
    
    @Override
    public void a(View view)
    {
      if ((view instanceof NativeAdView)) {
        ((NativeAdView)view).setNativeAd(this.d);
      }
    }
  }
  
  /**
   * Forwards native loader callbacks to the mediation listener with the adapter as source, and
   * wraps each loaded ad in a mapper. b() forwards nothing.
   */
  static final class e
    extends AdListener
    implements NativeAppInstallAd.OnAppInstallAdLoadedListener, NativeContentAd.OnContentAdLoadedListener, com.google.android.gms.ads.internal.client.a
  {
    final a_2 a;
    final MediationNativeListener b;
    
    public e(a_2 adapter, MediationNativeListener listener)
    {
      this.a = adapter;
      this.b = listener;
    }
    
    @Override
    public void a()
    {
      this.b.b(this.a);
    }
    
    @Override
    public void a(int errorCode)
    {
      this.b.a(this.a, errorCode);
    }
    
    @Override
    public void b() {}
    
    @Override
    public void c()
    {
      this.b.a(this.a);
    }
    
    @Override
    public void d()
    {
      this.b.c(this.a);
    }
    
    @Override
    public void e()
    {
      this.b.d(this.a);
    }
    
    @Override
    public void a(NativeAppInstallAd appInstallAd)
    {
      this.b.a(this.a, new a(appInstallAd));
    }
    
    @Override
    public void a(NativeContentAd contentAd)
    {
      this.b.a(this.a, new b(contentAd));
    }
  }
  
  /**
   * Maps each interstitial AdListener callback to a fixed listener method, the same mapping that c
   * uses.
   */
  static final class d
    extends AdListener
    implements com.google.android.gms.ads.internal.client.a
  {
    final a_2 a;
    final MediationInterstitialListener b;
    
    public d(a_2 adapter, MediationInterstitialListener listener)
    {
      this.a = adapter;
      this.b = listener;
    }
    
    @Override
    public void a()
    {
      this.b.c(this.a);
    }
    
    @Override
    public void a(int errorCode)
    {
      this.b.a(this.a, errorCode);
    }
    
    @Override
    public void b()
    {
      this.b.a(this.a);
    }
    
    @Override
    public void c()
    {
      this.b.b(this.a);
    }
    
    @Override
    public void d()
    {
      this.b.d(this.a);
    }
    
    @Override
    public void e()
    {
      this.b.e(this.a);
    }
  }
  
  /**
   * Maps each banner AdListener callback to a fixed listener method, the same mapping that d uses.
   */
  static final class c
    extends AdListener
    implements com.google.android.gms.ads.internal.client.a
  {
    final a_2 a;
    final MediationBannerListener b;
    
    public c(a_2 adapter, MediationBannerListener listener)
    {
      this.a = adapter;
      this.b = listener;
    }
    
    @Override
    public void a()
    {
      this.b.c(this.a);
    }
    
    @Override
    public void a(int errorCode)
    {
      this.b.a(this.a, errorCode);
    }
    
    @Override
    public void b()
    {
      this.b.a(this.a);
    }
    
    @Override
    public void c()
    {
      this.b.b(this.a);
    }
    
    @Override
    public void d()
    {
      this.b.d(this.a);
    }
    
    @Override
    public void e()
    {
      this.b.e(this.a);
    }
  }
}
