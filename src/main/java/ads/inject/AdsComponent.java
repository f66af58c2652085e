/*
 * Assembles, in its constructor, a fixed graph of provider objects for one ad request from five
 * passed-in modules, and hands out values from that graph through the overridden methods. Request
 * parameters read from contextHolder feed request, loader, web view, video, ad manager and
 * reporter providers. Their listener objects are grouped into cg1 sets, each holding single
 * providers and providers of whole sets, partly taken from configModule. Each set becomes one
 * provider, and some of those feed later sets or the native ad loader and renderer providers, so
 * statements must stay in dependency order. g and h pass ten of these providers' values to li0 and
 * uf_2, i reads contextHolder, configModule, appModule, networkCache and timeSource at call time
 * to build an hd_2, and c, d, j and k each return one provider's value.
 */
package ads.inject;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import ads.inject.*;

/** Wires the listener, emitter and loader providers of an ad request. */
public final class AdsComponent extends uv {

    /**
     * Supplies many inputs to the providers built below, such as h, i, n, p, Y, Z and a0, and i()
     * reads its a0, o and i0 values again at call time.
     */
    public final bt appModule;
    /**
     * Besides L, e and f, which several providers take, it supplies the configured listener
     * providers (x2, D2, z2 and so on) that are added first to fourteen of the seventeen listener
     * groups; i() also reads its b, Z, g and l0 fields.
     */
    public final et configModule;
    /**
     * Created here, not passed in, and shared by responseParserProvider, responseContextListener
     * and responseClickListener.
     */
    public final com.google.android.gms.internal.ads.re_2 responseModule;
    /**
     * Its px, sx, rx and qx wrappers are built in the constructor, and i() reads its a, b, c and
     * d() directly, where a and b must be non-null.
     */
    public final af_2 contextHolder;
    /**
     * Passed to many listener wrappers (h40, i40, ku, l40, k40, j40, rw, ow) and read in i()
     * through both its field b and its method b(...).
     */
    public final g40 networkCache;
    /**
     * Used only in i(), where b() is called once per call.
     */
    public final po timeSource;
    /**
     * Created here and used only by rendererSignalProvider.
     */
    public final com.google.android.gms.internal.ads.r8_2 rendererModule;
    /**
     * Created here and used only by webViewSignalProvider.
     */
    public final yc_2 webViewModule;
    /**
     * Wraps contextHolder and is passed to the request info, web view holder, ad manager,
     * settings, video, metrics, reporter, signal and show providers.
     */
    public final eg1 requestParamsProvider;
    public final eg1 requestContextProvider;
    /**
     * The only single provider in impressionListenerSet.
     */
    public final eg1 responseParserProvider;
    public final eg1 configSourceProvider;
    public final eg1 requestInfoProvider;
    public final eg1 requestTaskProvider;
    public final eg1 requestTaskRunner;
    public final eg1 taskConfigProvider;
    /**
     * Feeds loaderListenerProvider, loaderEventListener, loaderShowListener and
     * nativeAdLoaderProvider, so one loader sits behind the impression, ad event and show groups.
     */
    public final eg1 adLoaderProvider;
    public final eg1 loaderListenerProvider;
    /**
     * Separate from adImpressionListenerSet: its provider impressionEmitterProvider is what d()
     * returns and i() passes to pt, while g() and h() use adImpressionEmitterProvider.
     */
    public final eg1 impressionListenerSet;
    public final eg1 impressionEmitterProvider;
    /**
     * Shared by the tracker listeners of the click, ad event, metrics, ad impression, leave, app
     * event and failure groups, and read again in i().
     */
    public final eg1 eventTrackerProvider;
    public final eg1 trackerClickListener;
    public final eg1 adSizeProvider;
    public final eg1 adFormatProvider;
    public final eg1 contextWrapperProvider;
    public final eg1 viewStateProvider;
    /**
     * Used by webViewHolderProvider and nativeAdLoaderProvider.
     */
    public final eg1 webViewFactoryProvider;
    public final eg1 webViewHolderProvider;
    public final eg1 clickListenerProvider;
    public final eg1 eventSinkProvider;
    /**
     * Its ds and zm wrappers join the click, ad event, ad impression, open, load and failure
     * groups.
     */
    public final eg1 adManagerProvider;
    public final eg1 managerClickListener;
    public final eg1 settingsProvider;
    public final eg1 settingsListener;
    public final eg1 videoControllerProvider;
    public final eg1 videoStateProvider;
    public final eg1 videoEventListener;
    public final eg1 trackerEventListener;
    public final eg1 trackerMetricsListener;
    /**
     * Its provider is wrapped as metricsListener and added to adEventListenerSet, so this group is
     * nested as one entry of the ad event group.
     */
    public final eg1 metricsListenerSet;
    public final eg1 metricsEmitterProvider;
    public final eg1 metricsListener;
    public final eg1 managerEventListener;
    public final eg1 loaderEventListener;
    /**
     * Backs reporterEventListener, reporterLoadListener and reporterAppEventListener.
     */
    public final eg1 eventReporterProvider;
    public final eg1 reporterEventListener;
    public final eg1 adEventListenerSet;
    public final eg1 adEventEmitterProvider;
    public final eg1 adUnitProvider;
    /**
     * Built from adEventEmitterProvider, and itself the source of the handler listeners in the
     * click, reward, failure and show groups and of the set read in i().
     */
    public final eg1 adEventHandlerProvider;
    public final eg1 handlerClickListener;
    public final eg1 clickTrackerProvider;
    public final eg1 clickConfigProvider;
    public final eg1 clickReporterProvider;
    public final eg1 reporterClickListener;
    public final eg1 clickListenerSet;
    public final eg1 clickEmitterProvider;
    public final eg1 videoImpressionListener;
    public final eg1 trackerImpressionListener;
    public final eg1 impressionReporterProvider;
    public final eg1 reporterImpressionListener;
    public final eg1 managerImpressionListener;
    public final eg1 adImpressionListenerSet;
    public final eg1 adImpressionEmitterProvider;
    public final eg1 managerOpenListener;
    public final eg1 openListenerSet;
    public final eg1 openEmitterProvider;
    public final eg1 requestMetricsProvider;
    public final eg1 metricsOpenListener;
    public final eg1 requestMetricsListenerSet;
    public final eg1 requestMetricsEmitterProvider;
    public final eg1 trackerLeaveListener;
    public final eg1 leaveListenerSet;
    public final eg1 leaveEmitterProvider;
    public final eg1 responseContextListener;
    public final eg1 managerLoadListener;
    public final eg1 reporterLoadListener;
    public final eg1 contextLoadListener;
    public final eg1 loadListenerSet;
    public final eg1 loadEmitterProvider;
    /**
     * Turns the finished click group's provider into an input of the app event group through
     * responseClickListener.
     */
    public final eg1 clickEmitterWrapper;
    public final eg1 responseClickListener;
    public final eg1 trackerAppEventListener;
    public final eg1 reporterAppEventListener;
    public final eg1 appEventListenerSet;
    public final eg1 appEventEmitterProvider;
    public final eg1 adMetadataListenerSet;
    public final eg1 adMetadataEmitterProvider;
    public final eg1 videoRewardListener;
    public final eg1 handlerRewardListener;
    public final eg1 rewardListenerSet;
    public final eg1 rewardEmitterProvider;
    public final eg1 trackerFailureListener;
    public final eg1 managerFailureListener;
    public final eg1 handlerFailureListener;
    public final eg1 nativeAdHolderProvider;
    public final eg1 nativeAdFailureListener;
    public final eg1 failureListenerSet;
    /**
     * Used only inside failureEmitterProvider, where it is combined with videoFailureListenerSet.
     */
    public final eg1 failureEmitterFactory;
    public final eg1 videoFailureListener;
    public final eg1 videoFailureListenerSet;
    public final eg1 failureEmitterProvider;
    public final eg1 loaderShowListener;
    public final eg1 handlerShowListener;
    public final eg1 showListenerSet;
    public final eg1 showEmitterProvider;
    public final eg1 webViewSignalProvider;
    public final eg1 rendererSignalProvider;
    public final eg1 clockListener;
    public final eg1 clockListenerSet;
    public final eg1 clockEmitterProvider;
    public final eg1 nativeAdLoaderProvider;
    /**
     * Wraps impressionEmitterProvider so the first impression group also feeds trackerListenerSet.
     */
    public final eg1 impressionEmitterWrapper;
    public final eg1 impressionTrackerListener;
    public final eg1 nativeAdTrackerListener;
    public final eg1 trackerListenerSet;
    public final eg1 trackerEmitterProvider;
    /**
     * Combines the app event and tracker group providers; this is what j() returns.
     */
    public final eg1 nativeAdRendererProvider;

    public AdsComponent(
            bt appModule,
            et configModule,
            af_2 contextHolder,
            g40 networkCache,
            po timeSource) {
        // The five arguments are stored first because later statements read them through these
        // fields or as parameters.
        this.appModule = appModule;
        this.configModule = configModule;
        // The three modules created here take fixed int arguments and must be assigned before the
        // providers that take them further down.
        this.responseModule = new com.google.android.gms.internal.ads.re_2(7);
        this.contextHolder = contextHolder;
        this.networkCache = networkCache;
        this.timeSource = timeSource;
        this.rendererModule = new com.google.android.gms.internal.ads.r8_2(13);
        this.webViewModule = new yc_2(9);
        // From here statements run in dependency order: each reads only fields assigned above it,
        // and since these are blank finals, moving a read above its assignment does not compile.
        this.requestParamsProvider = new px(contextHolder);
        // Combines configModule.L, the request parameters and appModule.D0; the response parser
        // and response context listener both read it.
        this.requestContextProvider = vf1.b(new t6.g_2(configModule.L, this.requestParamsProvider, appModule.D0, 18));
        this.responseParserProvider = vf1.b(new iy(this.responseModule, this.requestContextProvider, 1));
        // Read by both taskConfigProvider and adLoaderProvider.
        this.configSourceProvider = ss.a(appModule.E0, 15);
        this.requestInfoProvider = vf1.b(new n6.h0_2(this.requestParamsProvider, 16));
        this.requestTaskProvider = vf1.b(new t6.g_2(appModule.i, this.requestInfoProvider, xv.a, 5));
        // requestTaskRunner and taskConfigProvider both take requestTaskProvider, so it is built
        // first, and adLoaderProvider then takes both.
        this.requestTaskRunner = ws.a(appModule.h, this.requestTaskProvider, 2);
        this.taskConfigProvider = vf1.b(new t6.g_2(this.requestTaskProvider, this.configSourceProvider, ss0.a, 3));
        this.adLoaderProvider = vf1.b(new pv(this.configSourceProvider, this.requestTaskRunner, appModule.p,
                this.taskConfigProvider, appModule.r, 0));
        // Read once and passed to the listener wrappers, the web view factory, the ad event
        // handler and the failure provider below.
        eu listenerExecutor = ts0.a;
        this.loaderListenerProvider = vs.a(this.adLoaderProvider, listenerExecutor, this.requestInfoProvider, 6);

        // Each listener set takes single providers first and providers of whole sets second.
        int setSizeHint = cg1.c;
        // Capacities match what is added: 1 single provider (responseParserProvider) and 3 set
        // providers (x2, y2, loaderListenerProvider); ArrayList grows past them, so they only size
        // the lists.
        List impressionProviders = new ArrayList<>(1);
        List impressionSetProviders = new ArrayList<>(3);
        impressionSetProviders.add(configModule.x2);
        impressionSetProviders.add(configModule.y2);
        impressionProviders.add(this.responseParserProvider);
        impressionSetProviders.add(this.loaderListenerProvider);
        this.impressionListenerSet = new cg1(impressionProviders, impressionSetProviders);
        // The cast is needed because the field is typed eg1; it holds the cg1 just built, so it
        // cannot fail.
        this.impressionEmitterProvider = qs.a((cg1) this.impressionListenerSet, 25);
        this.eventTrackerProvider = vf1.b(s10.a);
        this.trackerClickListener = om.a(this.eventTrackerProvider, appModule.p, 9);
        this.adSizeProvider = new sx(contextHolder);
        this.adFormatProvider = new rx(contextHolder);
        this.contextWrapperProvider = o5.f_2.a(appModule.h, 26);
        this.viewStateProvider = vf1.b(c90.a);
        // Must follow contextWrapperProvider and viewStateProvider, which it takes along with
        // listenerExecutor.
        this.webViewFactoryProvider = vf1.b(new bv(appModule.h, appModule.l0, this.contextWrapperProvider,
                this.viewStateProvider, listenerExecutor, appModule.m0, appModule.n, 0));
        // Takes the web view factory and ad format provider, and is itself an input of
        // adManagerProvider.
        this.webViewHolderProvider = vf1.b(new e50(appModule.Y, appModule.Z, this.requestParamsProvider,
                this.adFormatProvider, this.webViewFactoryProvider, configModule.f, 10));
        this.clickListenerProvider = new ku(networkCache);
        this.eventSinkProvider = new l40(networkCache);
        // Takes fifteen inputs, so it must follow webViewHolderProvider, clickListenerProvider and
        // eventSinkProvider.
        this.adManagerProvider = vf1.b(new jv(appModule.h, listenerExecutor, appModule.p, appModule.n,
                this.adSizeProvider, this.requestParamsProvider, configModule.x1, this.webViewHolderProvider,
                this.clickListenerProvider, this.eventSinkProvider, appModule.W, configModule.C1, appModule.w0,
                configModule.f, configModule.C2));
        this.managerClickListener = new ds(this.adManagerProvider, listenerExecutor, 5);
        this.settingsProvider = vf1.b(new ds(this.requestParamsProvider, appModule.j0, 1));
        this.settingsListener = new zm(this.settingsProvider, listenerExecutor, 14);
        // videoControllerProvider and videoStateProvider are paired in all four video listeners:
        // event, impression, reward and failure.
        this.videoControllerProvider = vf1.b(new e50(appModule.h, appModule.v0, appModule.a0, this.adSizeProvider,
                this.requestParamsProvider, appModule.Y, 3));
        this.videoStateProvider = vf1.b(new bv(appModule.h, appModule.v0, this.adSizeProvider,
                this.requestParamsProvider, appModule.Y, appModule.o, configModule.k, 4));
        this.videoEventListener = vs.a(this.videoControllerProvider, listenerExecutor, this.videoStateProvider, 16);
        this.trackerEventListener = om.a(this.eventTrackerProvider, appModule.p, 10);
        this.trackerMetricsListener = om.a(this.eventTrackerProvider, appModule.p, 12);
        // 1 single provider (trackerMetricsListener) and 1 configModule set provider (H2).
        List metricsProviders = new ArrayList<>(1);
        List metricsSetProviders = new ArrayList<>(1);
        metricsSetProviders.add(this.configModule.H2);
        metricsProviders.add(this.trackerMetricsListener);
        this.metricsListenerSet = new cg1(metricsProviders, metricsSetProviders);
        // Unlike the groups built with qs.a or rs.a, this set goes through zm together with the
        // request parameters.
        this.metricsEmitterProvider = vf1.b(new zm(this.metricsListenerSet, this.requestParamsProvider, 15));
        this.metricsListener = new ds(this.metricsEmitterProvider, listenerExecutor, 3);
        this.managerEventListener = new ds(this.adManagerProvider, listenerExecutor, 6);
        this.loaderEventListener = vs.a(this.adLoaderProvider, listenerExecutor, this.requestInfoProvider, 4);
        // Shared by eventReporterProvider and clickReporterProvider.
        ks reportScheduler = wv.a;
        this.eventReporterProvider = vf1.b(new pv(this.appModule.h, this.eventSinkProvider,
                this.requestParamsProvider, this.appModule.i, reportScheduler, 2));
        this.reporterEventListener = new h40(networkCache, this.eventReporterProvider, 2);
        // 7 single providers (D2, E2 and five local listeners) and 3 set providers (F2, G2,
        // loaderEventListener).
        List adEventProviders = new ArrayList<>(7);
        List adEventSetProviders = new ArrayList<>(3);
        adEventProviders.add(this.configModule.D2);
        adEventProviders.add(this.configModule.E2);
        adEventSetProviders.add(this.configModule.F2);
        adEventSetProviders.add(this.configModule.G2);
        adEventProviders.add(this.videoEventListener);
        adEventProviders.add(this.trackerEventListener);
        adEventProviders.add(this.metricsListener);
        adEventProviders.add(this.managerEventListener);
        adEventSetProviders.add(this.loaderEventListener);
        adEventProviders.add(this.reporterEventListener);
        // Must be complete before adEventHandlerProvider, since the click, reward, failure and
        // show groups take listeners built from that handler.
        this.adEventListenerSet = new cg1(adEventProviders, adEventSetProviders);
        this.adEventEmitterProvider = qs.a((cg1) this.adEventListenerSet, 24);
        this.adUnitProvider = new qx(contextHolder);
        this.adEventHandlerProvider = vf1.b(new pv(this.adEventEmitterProvider, this.requestParamsProvider,
                this.appModule.n, listenerExecutor, this.adUnitProvider, 1));
        this.handlerClickListener = new h40(networkCache, this.adEventHandlerProvider, 4);
        // clickTrackerProvider and clickConfigProvider feed clickReporterProvider, whose rw
        // wrapper joins the click group.
        this.clickTrackerProvider = new k40(networkCache, this.appModule.h, this.configModule.e);
        this.clickConfigProvider = new j40(networkCache);
        this.clickReporterProvider = vf1.b(new pv(this.clickTrackerProvider, this.appModule.h, this.appModule.J,
                this.clickConfigProvider, reportScheduler, 3));
        this.reporterClickListener = new rw(networkCache, this.clickReporterProvider, listenerExecutor);
        // 5 single providers (z2 and four local listeners) and 3 set providers (A2, B2,
        // handlerClickListener).
        List clickProviders = new ArrayList<>(5);
        List clickSetProviders = new ArrayList<>(3);
        clickProviders.add(this.configModule.z2);
        clickSetProviders.add(this.configModule.A2);
        clickSetProviders.add(this.configModule.B2);
        clickProviders.add(this.trackerClickListener);
        clickProviders.add(this.managerClickListener);
        clickProviders.add(this.settingsListener);
        clickSetProviders.add(this.handlerClickListener);
        clickProviders.add(this.reporterClickListener);
        this.clickListenerSet = new cg1(clickProviders, clickSetProviders);
        this.clickEmitterProvider = qs.a((cg1) this.clickListenerSet, 26);
        this.videoImpressionListener = vs.a(this.videoControllerProvider, listenerExecutor, this.videoStateProvider, 15);
        this.trackerImpressionListener = ws.a(this.eventTrackerProvider, this.appModule.p, 8);
        // Built from appModule.n0 and configModule.e, then wrapped with us.a into a set provider
        // of the ad impression group.
        this.impressionReporterProvider = om.a(this.appModule.n0, this.configModule.e, 8);
        this.reporterImpressionListener = us.a(this.impressionReporterProvider, listenerExecutor, 11);
        this.managerImpressionListener = new zm(this.adManagerProvider, listenerExecutor, 5);
        // 5 single providers (I2, J2 and three local listeners) and 3 set providers (K2, L2,
        // reporterImpressionListener).
        List adImpressionProviders = new ArrayList<>(5);
        List adImpressionSetProviders = new ArrayList<>(3);
        adImpressionProviders.add(this.configModule.I2);
        adImpressionProviders.add(this.configModule.J2);
        adImpressionSetProviders.add(this.configModule.K2);
        adImpressionSetProviders.add(this.configModule.L2);
        adImpressionProviders.add(this.videoImpressionListener);
        adImpressionProviders.add(this.trackerImpressionListener);
        adImpressionSetProviders.add(this.reporterImpressionListener);
        adImpressionProviders.add(this.managerImpressionListener);
        this.adImpressionListenerSet = new cg1(adImpressionProviders, adImpressionSetProviders);
        this.adImpressionEmitterProvider = qs.a((cg1) this.adImpressionListenerSet, 23);
        this.managerOpenListener = new ds(this.adManagerProvider, listenerExecutor, 7);
        List openProviders = new ArrayList<>(1);
        List openSetProviders = new ArrayList<>(1);
        openSetProviders.add(this.configModule.M2);
        openProviders.add(this.managerOpenListener);
        this.openListenerSet = new cg1(openProviders, openSetProviders);
        // The open, request metrics and leave groups each pair one local listener with one
        // configModule set and go through rs.a, while the larger impression, ad event, click, ad
        // impression and load groups go through qs.a.
        this.openEmitterProvider = rs.a((cg1) this.openListenerSet, 7);
        this.requestMetricsProvider = om.a(this.requestParamsProvider, this.appModule.Z, 16);
        this.metricsOpenListener = new ds(this.requestMetricsProvider, listenerExecutor, 4);
        List requestMetricsProviders = new ArrayList<>(1);
        List requestMetricsSetProviders = new ArrayList<>(1);
        requestMetricsSetProviders.add(this.configModule.N2);
        requestMetricsProviders.add(this.metricsOpenListener);
        this.requestMetricsListenerSet = new cg1(requestMetricsProviders, requestMetricsSetProviders);
        this.requestMetricsEmitterProvider = rs.a((cg1) this.requestMetricsListenerSet, 9);
        this.trackerLeaveListener = om.a(this.eventTrackerProvider, this.appModule.p, 13);
        List leaveProviders = new ArrayList<>(1);
        List leaveSetProviders = new ArrayList<>(1);
        leaveSetProviders.add(this.configModule.O2);
        leaveProviders.add(this.trackerLeaveListener);
        this.leaveListenerSet = new cg1(leaveProviders, leaveSetProviders);
        this.leaveEmitterProvider = rs.a((cg1) this.leaveListenerSet, 8);
        // Shares responseModule and requestContextProvider with responseParserProvider and joins
        // the load group.
        this.responseContextListener = vf1.b(new es(this.responseModule, this.requestContextProvider));
        this.managerLoadListener = new zm(this.adManagerProvider, listenerExecutor, 7);
        this.reporterLoadListener = new i40(networkCache, this.eventReporterProvider, 2);
        // Reads configModule.L, appModule.i, the request parameters and configModule.e; it is one
        // of four local entries in the load group.
        this.contextLoadListener = new ow(networkCache, this.configModule.L, this.appModule.i,
                this.requestParamsProvider, this.configModule.e);
        // 8 single providers (P2, R2, S2, W2 and four local listeners) and 4 set providers (Q2,
        // T2, U2, V2), twelve entries in all, the largest group here.
        List loadProviders = new ArrayList<>(8);
        List loadSetProviders = new ArrayList<>(4);
        loadProviders.add(this.configModule.P2);
        loadSetProviders.add(this.configModule.Q2);
        loadProviders.add(this.configModule.R2);
        loadProviders.add(this.configModule.S2);
        loadSetProviders.add(this.configModule.T2);
        loadSetProviders.add(this.configModule.U2);
        loadSetProviders.add(this.configModule.V2);
        loadProviders.add(this.configModule.W2);
        loadProviders.add(this.responseContextListener);
        loadProviders.add(this.managerLoadListener);
        loadProviders.add(this.reporterLoadListener);
        loadProviders.add(this.contextLoadListener);
        this.loadListenerSet = new cg1(loadProviders, loadSetProviders);
        this.loadEmitterProvider = qs.a((cg1) this.loadListenerSet, 27);
        // The click group must be finished here, because its provider now becomes part of the app
        // event group.
        this.clickEmitterWrapper = ss.a(this.clickEmitterProvider, 19);
        this.responseClickListener = new iy(this.responseModule, this.clickEmitterWrapper, 0);
        this.trackerAppEventListener = om.a(this.eventTrackerProvider, this.appModule.p, 11);
        this.reporterAppEventListener = new h40(networkCache, this.eventReporterProvider, 3);
        // 3 local single providers and 1 set provider (configModule.b3).
        List appEventProviders = new ArrayList<>(3);
        List appEventSetProviders = new ArrayList<>(1);
        appEventSetProviders.add(this.configModule.b3);
        appEventProviders.add(this.responseClickListener);
        appEventProviders.add(this.trackerAppEventListener);
        appEventProviders.add(this.reporterAppEventListener);
        this.appEventListenerSet = new cg1(appEventProviders, appEventSetProviders);
        this.appEventEmitterProvider = rs.a((cg1) this.appEventListenerSet, 0);
        // Collections.emptyList() is immutable, so adding a single provider to it would throw
        // UnsupportedOperationException; this group holds only configModule.c3.
        List adMetadataProviders = Collections.emptyList();
        List adMetadataSetProviders = new ArrayList<>(1);
        adMetadataSetProviders.add(this.configModule.c3);
        this.adMetadataListenerSet = new cg1(adMetadataProviders, adMetadataSetProviders);
        // Goes through d40 instead of qs.a or rs.a.
        this.adMetadataEmitterProvider = vf1.b(new d40(this.adMetadataListenerSet));
        this.videoRewardListener = vs.a(this.videoControllerProvider, listenerExecutor, this.videoStateProvider, 14);
        this.handlerRewardListener = new i40(networkCache, this.adEventHandlerProvider, 1);
        // Has no configModule entry: one video listener as a single provider and the handler's
        // reward listener as a set provider.
        List rewardProviders = new ArrayList<>(1);
        List rewardSetProviders = new ArrayList<>(1);
        rewardProviders.add(this.videoRewardListener);
        rewardSetProviders.add(this.handlerRewardListener);
        this.rewardListenerSet = new cg1(rewardProviders, rewardSetProviders);
        this.rewardEmitterProvider = rs.a((cg1) this.rewardListenerSet, 2);
        this.trackerFailureListener = ws.a(this.eventTrackerProvider, this.appModule.p, 9);
        this.managerFailureListener = new zm(this.adManagerProvider, listenerExecutor, 6);
        this.handlerFailureListener = new h40(networkCache, this.adEventHandlerProvider, 0);
        // Source of nativeAdFailureListener, nativeAdTrackerListener and the g40.c entry added in
        // i().
        this.nativeAdHolderProvider = vf1.b(new jb0(this.appModule.h, this.configModule.f, 13));
        this.nativeAdFailureListener = new i40(networkCache, this.nativeAdHolderProvider, 0);
        // 3 single providers and 2 set providers (configModule.d3, handlerFailureListener).
        List failureProviders = new ArrayList<>(3);
        List failureSetProviders = new ArrayList<>(2);
        failureSetProviders.add(this.configModule.d3);
        failureProviders.add(this.trackerFailureListener);
        failureProviders.add(this.managerFailureListener);
        failureSetProviders.add(this.handlerFailureListener);
        failureProviders.add(this.nativeAdFailureListener);
        this.failureListenerSet = new cg1(failureProviders, failureSetProviders);
        this.failureEmitterFactory = new nz(this.failureListenerSet);
        this.videoFailureListener = vs.a(this.videoControllerProvider, listenerExecutor, this.videoStateProvider, 13);
        List videoFailureProviders = new ArrayList<>(1);
        // Immutable empty list, since the video failure group has one single provider and no set
        // providers.
        List videoFailureSetProviders = Collections.emptyList();
        videoFailureProviders.add(this.videoFailureListener);
        this.videoFailureListenerSet = new cg1(videoFailureProviders, videoFailureSetProviders);
        // Combines the nz result, the video failure set, listenerExecutor and appModule.n; g(),
        // h() and i() read its value.
        this.failureEmitterProvider = vf1.b(new ld_2(this.failureEmitterFactory, this.videoFailureListenerSet,
                listenerExecutor, this.appModule.n, 6));
        this.loaderShowListener = vs.a(this.adLoaderProvider, listenerExecutor, this.requestInfoProvider, 7);
        this.handlerShowListener = new i40(networkCache, this.adEventHandlerProvider, 4);
        // This group has only set providers, so the single-provider list is the immutable empty
        // list.
        List showProviders = Collections.emptyList();
        List showSetProviders = new ArrayList<>(3);
        showSetProviders.add(this.configModule.h3);
        showSetProviders.add(this.loaderShowListener);
        showSetProviders.add(this.handlerShowListener);
        this.showListenerSet = new cg1(showProviders, showSetProviders);
        // Built through t6.g_2 with configModule.L and the request parameters instead of qs.a or
        // rs.a.
        this.showEmitterProvider = vf1.b(new t6.g_2(this.configModule.L, this.showListenerSet,
                this.requestParamsProvider, 19));
        // Must precede rendererSignalProvider, which takes it; both go into
        // nativeAdLoaderProvider.
        this.webViewSignalProvider = vf1.b(new ow(this.webViewModule, this.configModule.L, this.appModule.i,
                this.requestParamsProvider, this.appModule.F0));
        this.rendererSignalProvider = vf1.b(new rw(this.rendererModule, this.configModule.L,
                this.webViewSignalProvider));
        // Takes appModule.p rather than a provider built here; the clock group pairs it with
        // configModule.i3.
        this.clockListener = new h40(networkCache, this.appModule.p, 5);
        List clockProviders = new ArrayList<>(1);
        List clockSetProviders = new ArrayList<>(1);
        clockSetProviders.add(this.configModule.i3);
        clockProviders.add(this.clockListener);
        this.clockListenerSet = new cg1(clockProviders, clockSetProviders);
        this.clockEmitterProvider = rs.a((cg1) this.clockListenerSet, 1);
        // Takes nineteen inputs plus a final int, six of them group providers, so it comes after
        // all of those; k() returns its value.
        this.nativeAdLoaderProvider = vf1.b(new r50(this.adImpressionEmitterProvider, this.clickEmitterProvider,
                this.configModule.g3, this.appEventEmitterProvider, this.configModule.a3, this.appModule.p,
                this.showEmitterProvider, this.adLoaderProvider, this.rendererSignalProvider,
                this.webViewSignalProvider, this.appModule.W, this.clockEmitterProvider, this.appModule.Y,
                this.appModule.Z, this.appModule.a0, this.appModule.o, this.leaveEmitterProvider,
                this.webViewFactoryProvider, this.viewStateProvider, 1));
        // The w00 built around this wrapper is added as a set provider of the tracker group,
        // linking that group back to the first impression group.
        this.impressionEmitterWrapper = o5.f_2.a(this.impressionEmitterProvider, 13);
        this.impressionTrackerListener = new w00(this.impressionEmitterWrapper, 11);
        this.nativeAdTrackerListener = new h40(networkCache, this.nativeAdHolderProvider, 1);
        List trackerProviders = new ArrayList<>(1);
        List trackerSetProviders = new ArrayList<>(1);
        trackerSetProviders.add(this.impressionTrackerListener);
        trackerProviders.add(this.nativeAdTrackerListener);
        this.trackerListenerSet = new cg1(trackerProviders, trackerSetProviders);
        this.trackerEmitterProvider = rs.a((cg1) this.trackerListenerSet, 6);
        // Last statement, because it needs both appEventEmitterProvider and
        // trackerEmitterProvider.
        this.nativeAdRendererProvider = om.a(this.appEventEmitterProvider, this.trackerEmitterProvider, 17);
    }

    /**
     * Calls zzb on ten providers each time, in the positional order li0's constructor takes;
     * configModule.a3 is the only one not built in this class.
     */
    @Override
    public final li0 g() {
        return new li0(
                (cz) this.adImpressionEmitterProvider.zzb(),
                (p30) this.leaveEmitterProvider.zzb(),
                (qz) this.adEventEmitterProvider.zzb(),
                (b00) this.clickEmitterProvider.zzb(),
                (e00) this.loadEmitterProvider.zzb(),
                (a20) this.configModule.a3.zzb(),
                (v00) this.appEventEmitterProvider.zzb(),
                (c40) this.adMetadataEmitterProvider.zzb(),
                (y10) this.rewardEmitterProvider.zzb(),
                (mz) this.failureEmitterProvider.zzb());
    }

    /**
     * Passes the same ten values in the same order as g(), to uf_2 instead of li0.
     */
    @Override
    public final com.google.android.gms.internal.ads.uf_2 h() {
        return new com.google.android.gms.internal.ads.uf_2(
                (cz) this.adImpressionEmitterProvider.zzb(),
                (p30) this.leaveEmitterProvider.zzb(),
                (qz) this.adEventEmitterProvider.zzb(),
                (b00) this.clickEmitterProvider.zzb(),
                (e00) this.loadEmitterProvider.zzb(),
                (a20) this.configModule.a3.zzb(),
                (v00) this.appEventEmitterProvider.zzb(),
                (c40) this.adMetadataEmitterProvider.zzb(),
                (y10) this.rewardEmitterProvider.zzb(),
                (mz) this.failureEmitterProvider.zzb());
    }

    /**
     * Reads contextHolder fields fresh on each call, so it throws NullPointerException whenever a
     * or b is null at that moment, even though construction succeeded.
     */
    @Override
    public final com.google.android.gms.internal.ads.hd_2 i() {
        // contextHolder.a and contextHolder.b are each read and null-checked twice below, once for
        // the load task and once for the click handler or view binder.
        xq0 requestParams = (xq0) this.contextHolder.a;
        Objects.requireNonNull(requestParams, "Cannot return null from a non-@Nullable @Provides method");
        com.google.android.gms.internal.ads.qg_2 adConfig = (com.google.android.gms.internal.ads.qg_2) this.contextHolder.b;
        Objects.requireNonNull(adConfig, "Cannot return null from a non-@Nullable @Provides method");
        uz impressionEmitter = (uz) this.impressionEmitterProvider.zzb();
        e00 loadEmitter = (e00) this.loadEmitterProvider.zzb();
        yp0 requestState = this.configModule.b.o;
        com.google.android.gms.internal.ads.qg_2 clickConfig = (com.google.android.gms.internal.ads.qg_2) this.contextHolder.b;
        Objects.requireNonNull(clickConfig, "Cannot return null from a non-@Nullable @Provides method");
        // contextHolder.c gets no null check here, so its value reaches zy as it is.
        String slotName = (String) this.contextHolder.c;
        pg0 clickState = (pg0) this.configModule.Z.zzb();
        com.google.android.gms.internal.ads.sg_2 slotInfo = this.contextHolder.d();
        String requestId = (String) this.configModule.g.zzb();
        // zy takes the second read of contextHolder.b, contextHolder.c, configModule.Z's value,
        // contextHolder.d() and configModule.g's value.
        zy clickHandler = new zy(clickConfig, slotName, clickState, slotInfo, requestId);
        r10 eventTracker = (r10) this.eventTrackerProvider.zzb();
        int listenerSetSizeHint = t11.c;
        // This builder receives configModule.b.g through g and one l30 through f, and h() then
        // yields the t11 that g00 wraps.
        s11 listenerBuilder = new s11(2);
        listenerBuilder.g(this.configModule.b.g);
        com.google.android.gms.internal.ads.ie_2 signalSource = (com.google.android.gms.internal.ads.ie_2) this.configModule.l0.zzb();
        v31 signalExecutor = fo.a;
        // The static fo.a is checked too, so a null there throws before l30 is built.
        Objects.requireNonNull(signalExecutor, "Cannot return null from a non-@Nullable @Provides method");
        listenerBuilder.f(new l30(signalSource, signalExecutor));
        t11 listeners = listenerBuilder.h();
        g00 listenerEmitter = new g00(listeners);
        j30 openEmitter = (j30) this.openEmitterProvider.zzb();
        // pt takes nine values in this fixed order; its eventTracker comes from the same provider
        // the tracker listeners share.
        pt loadTask = new pt(requestParams, adConfig, impressionEmitter, loadEmitter, requestState, clickHandler,
                eventTracker, listenerEmitter, openEmitter);
        Context context = (Context) this.configModule.L.zzb();
        // networkCache.b is read as a field here and called as a method further down; Java keeps
        // the two members apart.
        uq eventDispatcher = this.networkCache.b;
        int timeValue = this.timeSource.b();
        aa0 viewState = (aa0) this.appModule.a0.zzb();
        xq0 viewRequestParams = (xq0) this.contextHolder.a;
        Objects.requireNonNull(viewRequestParams, "Cannot return null from a non-@Nullable @Provides method");
        nt0 viewTracker = (nt0) this.appModule.o.zzb();
        com.google.android.gms.internal.ads.ug_2 viewBinder = new com.google.android.gms.internal.ads.ug_2(viewState,
                viewRequestParams, viewTracker);
        eg1 handlerProvider = this.adEventHandlerProvider;
        com.google.android.gms.internal.ads.pd_2 eventConfig = this.networkCache.a;
        // This builder gets the set from networkCache.b(eventHandler) through g, then entries from
        // g40.d and g40.c, static methods of networkCache's own class, through f.
        s11 handlerBuilder = new s11(3);
        my eventHandler = (my) handlerProvider.zzb();
        Set handlerListeners = this.networkCache.b(eventHandler);
        Objects.requireNonNull(handlerListeners, "Cannot return null from a non-@Nullable @Provides method");
        handlerBuilder.g(handlerListeners);
        handlerBuilder.f(g40.d((u40) this.clickReporterProvider.zzb()));
        handlerBuilder.f(g40.c((xt0) this.nativeAdHolderProvider.zzb()));
        t11 handlerSet = handlerBuilder.h();
        a30 handlerEmitter = new a30(handlerSet);
        mz failureEmitter = (mz) this.failureEmitterProvider.zzb();
        // appModule.i0's value is cast to nn and only its c field is kept.
        rn settings = ((nn) this.appModule.i0.zzb()).c;
        // hd_2 gets nine values: the load task, the context and the remaining call-time reads, in
        // this order.
        return new com.google.android.gms.internal.ads.hd_2(loadTask, context, eventDispatcher, timeValue, viewBinder,
                eventConfig, handlerEmitter, failureEmitter, settings);
    }

    /**
     * Returns the ad event group's value, the same provider g() and h() pass third.
     */
    @Override
    public final qz c() {
        return (qz) this.adEventEmitterProvider.zzb();
    }

    /**
     * Returns the first impression group's value (uz), not the ad impression value that g() and
     * h() use.
     */
    @Override
    public final uz d() {
        return (uz) this.impressionEmitterProvider.zzb();
    }

    /**
     * Returns the value of nativeAdRendererProvider, the last provider the constructor builds.
     */
    @Override
    public final m40 j() {
        return (m40) this.nativeAdRendererProvider.zzb();
    }

    /**
     * Returns the value of nativeAdLoaderProvider, which depends on six group providers.
     */
    @Override
    public final x80 k() {
        return (x80) this.nativeAdLoaderProvider.zzb();
    }
}
