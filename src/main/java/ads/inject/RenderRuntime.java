/*
 * Wires a large graph of provider objects for an ads rendering runtime, all in one constructor,
 * and exposes a few of them through the overridden s80 methods. Each field receives an object
 * built from the Environment, the constructor's module arguments and providers assigned earlier in
 * the same constructor, so the textual order of assignments is also the dependency order.
 * Providers are grouped three ways: into LinkedHashMaps keyed by enum constants or strings and
 * wrapped in yf1 or ag1, into cg1 objects built from two lists, and, through one eh_2 builder,
 * into executorFactory. Several chains end in decoderProvider2 and adPipelineProvider, which a()
 * and zzb() read through zzb(). zzh() reads adsSignalProvider, zzf() and zzg() go straight to the
 * ContextHolder and the SignalSource, and createSession passes the Environment and this runtime on
 * to a new AdsComponent3.
 */
package ads.inject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

/**
 * The constructor only passes provider objects into one another and never calls zzb on any of
 * them, so the order in which fields are assigned is what has to be preserved. The six overridden
 * methods below read fields and assign none.
 */
public final class RenderRuntime extends s80 {
    /**
     * This field is set by a field initializer, which Java runs before the constructor body, so it
     * is already non-null when the constructor passes it to xf1.a for wrapperProvider2.
     * createSession also passes it to every AdsComponent3 it creates.
     */
    public final RenderRuntime selfRef = this;
    /**
     * The constructor reads many of this object's fields as inputs, and createSession hands the
     * same reference on. Its fields are passed straight through and never copied into fields of
     * this class.
     */
    public final Environment appComponent;
    /**
     * zzg reads this field and hands it to xy.b. The same SignalSource instance also builds
     * selectorProvider, pageCacheProvider, bannerLoaderProvider and several other providers in the
     * constructor.
     */
    public final SignalSource context;
    /**
     * zzf returns this object's field o directly. The same ContextHolder is the first argument of
     * every p20 provider, and of s20, q20 and the es behind decoderProvider2.
     */
    public final ContextHolder settings;

    /**
     * Fields from here to clockViewProvider are not final. Later steps read many of them back
     * through this, so a field must be assigned before the first step that reads it; otherwise the
     * reader gets Java's default null, and a requireNonNull guard on it throws.
     */
    public Provider selectorProvider;
    public Provider signalCacheProvider;
    public Provider adsSignalProvider;
    public Provider signalSourceProvider;
    public Provider bidderProvider;
    public Provider clientProvider;
    public Provider contextFactoryProvider;
    public Provider configProvider;
    public Provider adapterProvider;
    public Provider loaderFactoryProvider;
    public Provider viewProvider;
    public Provider analyticsProvider;
    public Provider reporterProvider;
    public Provider eventProvider;
    public Provider eventListenerProvider;
    public Provider signalProvider;
    public Provider signalListProvider;
    public Provider mergedProvider;
    public Provider signerProvider;
    public Provider verifierProvider;
    public Provider listProvider;
    public Provider listMappedProvider;
    public Provider adaptedProvider;
    public Provider auctionProvider;
    public Provider taskProvider;
    public Provider taskAdapterProvider;
    public Provider taskListProvider;
    public Provider taskSetProvider;
    public Provider taskScopeProvider;
    public Provider eventSourceProvider;
    public Provider eventHandlerProvider;
    public Provider bannerProvider;
    public Provider tokenAdapterProvider;
    public Provider bannerFactoryProvider;
    public Provider tokenBinderProvider;
    public Provider bannerLoaderProvider;
    public Provider tokenViewAdapterProvider;
    public Provider bannerViewProvider;
    public Provider tokenViewListProvider;
    public Provider bannerListProvider;
    public Provider tokenViewMapProvider;
    public Provider rendererProvider;
    public Provider sessionStoreProvider;
    public Provider consentProvider;
    public Provider consentStoreProvider;
    public Provider sessionProvider2;
    public Provider sessionAdapterProvider;
    public Provider sessionListProvider;
    public Provider privacyProvider;
    public Provider pageCacheProvider;
    public Provider privacyAdapterProvider;
    public Provider sessionPolicyProvider;
    public Provider scopeProvider;
    public Provider privacyViewProvider;
    public Provider privacyListProvider;
    public Provider sessionSignalProvider;
    public Provider loaderProvider;
    public Provider settingsProvider;
    public Provider sessionViewProvider;
    public Provider storeProvider;
    public Provider sessionMultiProvider;
    public Provider filterProvider;
    public Provider sessionBundleProvider;
    public Provider decoderProvider;
    public Provider pipelineProvider;
    public Provider sessionFactoryProvider;
    public Provider storeAdapterProvider;
    public Provider storeListProvider;
    public Provider storeWrapperProvider;
    public Provider sessionRendererProvider;
    public Provider networkProvider;
    public Provider ticketProvider;
    public Provider networkAdapterProvider;
    public Provider networkListProvider;
    public Provider networkWrapperProvider;
    public Provider sessionSettingsProvider;
    public Provider sessionMergedProvider;
    public Provider sessionRendererMergedProvider;
    public Provider metricsProvider;
    public Provider metricsListProvider;
    public Provider reporterListProvider;
    public Provider adsLoaderProvider;
    public Provider adsViewProvider;
    public Provider adsFactoryProvider;
    public Provider adsMergedProvider;
    public Provider tokenStoreProvider;
    public Provider tokenListProvider;
    public Provider tokenMetricsProvider;
    public Provider tokenSignalProvider;
    public Provider tokenViewProvider;
    public Provider tokenEventListProvider;
    public Provider policyProvider;
    public Provider emptyListProvider;
    public Provider formatterProvider;
    public Provider formatterSignalProvider;
    public Provider formatterViewProvider;
    public Provider formatterListProvider;
    public Provider formatterMergedProvider;
    public Provider clockProvider;
    public Provider clockViewProvider;
    /**
     * Java requires each final field from here down to be assigned exactly once before the
     * constructor returns. The constructor has no branches, so each one is set once, in textual
     * order.
     */
    public final Provider clockAdapterProvider;
    public final Provider threadProvider;
    public final Provider threadAdapterProvider;
    public final Provider threadListProvider;
    public final Provider threadWrapperProvider;
    public final Provider threadSignalProvider;
    public final Provider threadEmptyListProvider;
    public final Provider threadMergedProvider;
    public final Provider requestFactory;
    public final Provider moduleInfo;
    public final Provider timerFactory;
    /**
     * This field holds the result of setBuilder.d(), built from the providers handed to the eh_2
     * builder near the end of the constructor. In this class only dataComponent consumes it.
     */
    public final Provider executorFactory;
    public final Provider dataComponent;
    public final Provider networkComponent;
    public final Provider baseProvider;
    public final Provider configProvider2;
    public final Provider pageProvider;
    public final Provider scopeProvider2;
    public final Provider loaderProvider2;
    public final Provider settingsProvider2;
    public final Provider filterProvider2;
    public final Provider signalSetProvider;
    public final Provider decoderProvider2;
    public final Provider pipelineProvider2;
    public final Provider contextProvider2;
    public final Provider ticketProvider2;
    public final Provider wrapperProvider2;
    public final Provider multiProvider2;
    public final Provider cacheProvider2;
    public final Provider schedulerProvider2;
    public final Provider statusProvider2;
    public final Provider tokenProvider2;
    public final Provider sessionProvider3;
    public final Provider sessionFactory2;
    public final Provider sessionRendererProvider2;
    public final Provider rendererTaskProvider;
    public final Provider sessionWrapperProvider2;
    public final Provider rendererLoaderProvider;
    public final Provider storeWrapperProvider2;
    public final Provider sessionWrapperListProvider2;
    public final Provider sessionSettingsProvider2;
    public final Provider sessionMergedProvider2;
    public final Provider rendererMapProvider;
    public final Provider rendererSelectorProvider;
    public final Provider rendererDispatcherProvider;
    /**
     * renderProvider is one of the thirteen providers passed to adPipelineProvider. It takes
     * rendererSelectorProvider and rendererDispatcherProvider, so it can only be built after the
     * four-entry renderer map.
     */
    public final Provider renderProvider;
    public final Provider preloadSignalProvider;
    public final Provider cachedSignalProvider;
    public final Provider preloadSignalSetProvider;
    public final Provider preloadSignalsProvider;
    /**
     * This provider is built from xf1.b(null), and in this class only adPipelineProvider uses it,
     * as its seventh argument.
     */
    public final Provider nullableInstanceProvider;
    public final Provider adapterContextProvider;
    public final Provider adapterConfigProvider;
    public final Provider adapterSettingsProvider;
    public final Provider adapterLoaderProvider;
    public final Provider adapterBannerProvider;
    public final Provider adapterBinderProvider;
    public final Provider networkRendererProvider;
    public final Provider networkRendererMapProvider;
    public final Provider bidSignalProvider;
    public final Provider bidCacheProvider;
    public final Provider bidContextProvider;
    public final Provider bidModuleProvider;
    public final Provider bidLoaderProvider;
    public final Provider bidAdaptedProvider;
    public final Provider bidSettingsProvider;
    public final Provider bidFilterProvider;
    public final Provider bidConfigProvider;
    public final Provider bidConfigTaskProvider;
    public final Provider bidSignalSetProvider;
    public final Provider bidSignalsProvider;
    public final Provider networkSignalsProvider;
    public final Provider mediationContextProvider;
    public final Provider mediationRequestProvider;
    public final Provider mediationTaskProvider;
    public final Provider mediationConfigProvider;
    public final Provider mediationAdapterProvider;
    public final Provider mediationLoaderProvider;
    public final Provider mediationRendererProvider;
    /**
     * zzb() reads this field. Its constructor takes fourteen arguments, thirteen earlier fields
     * plus the shared executor, so it has to be built after clientProvider, renderProvider,
     * preloadSignalsProvider, networkSignalsProvider and the mediation chain.
     */
    public final Provider adPipelineProvider;
    public final Provider adaptedRequestProvider;
    public final Provider holderRequestProvider;
    public final Provider moduleRequestProvider;
    public final Provider adaptedResponseProvider;
    public final Provider holderResponseProvider;
    public final Provider timeSourceProvider;
    public final Provider timeSourceAdapterProvider;
    public final Provider contextInfoProvider;
    public final Provider moduleResponseProvider;
    public final Provider cachedResponseProvider;
    public final Provider adaptedEventProvider;
    public final Provider holderEventProvider;
    public final Provider holderStateProvider;
    public final Provider moduleEventProvider;
    public final Provider cachedEventProvider;
    public final Provider adaptedStateProvider;
    public final Provider holderConfigProvider;
    public final Provider holderPolicyProvider;
    public final Provider holderTokenProvider;
    public final Provider holderTimingProvider;
    public final Provider moduleTaskProvider;
    public final Provider networkTaskProvider;
    public final Provider cachedTaskProvider;
    public final Provider loaderTaskProvider;
    public final Provider adaptedTaskProvider;
    public final Provider holderTaskProvider;
    public final Provider holderSignalProvider;
    public final Provider settingsTaskProvider;
    public final Provider adaptedSignalProvider;
    public final Provider holderCacheProvider;
    public final Provider adaptedSignalSetProvider;
    public final Provider adaptedSignalsProvider;
    public final Provider holderViewProvider;
    public final Provider holderStatusProvider;
    public final Provider holderLoaderProvider;
    public final Provider holderListProvider;
    public final Provider holderListSetProvider;
    public final Provider holderListsProvider;
    public final Provider holderFilterProvider;
    public final Provider holderMetricsProvider;

    /**
     * The module arguments go to separate consumers. firstModule goes only into scopeProvider and
     * secondModule only into bidModuleProvider. thirdModule goes into every ja0 provider,
     * signalModule into the ay and by providers, rendererModule into privacyAdapterProvider,
     * eventModule into privacyViewProvider and timingModule into clockProvider.
     */
    public RenderRuntime(Environment environment, yc_2 signalModule, com.google.android.gms.internal.ads.cp firstModule, com.google.android.gms.internal.ads.cp secondModule, com.google.android.gms.internal.ads.cp thirdModule, ContextHolder contextHolder, SignalSource signalSource, com.google.android.gms.internal.ads.vf_2 rendererModule, xq0 optionsModule, eq0 eventModule, op0 timingModule) {
        this.appComponent = environment;
        this.context = signalSource;
        this.settings = contextHolder;
        // This one xy object is stored as selectorProvider and also passed directly to
        // signalCacheProvider, signalSourceProvider and bidderProvider, so all of them share a
        // single instance.
        xy selector = new xy(signalSource);
        this.selectorProvider = selector;
        // signalCacheProvider, signalSourceProvider and configProvider are all w00 built on the
        // same selector. They differ only in the trailing int (19, 24 and 18), so that number is
        // the only thing that tells these lines apart.
        this.signalCacheProvider = new w00(selector, 19);
        this.adsSignalProvider = vf1.b(new wj0(environment.H, 17));
        this.signalSourceProvider = vf1.b(new w00(selector, 24));
        this.bidderProvider = vf1.b(new pv(environment.z, environment.j0, selector, this.signalSourceProvider, this.signalCacheProvider, 6));
        // The value of ts0.a is read once into a local, so every provider below that takes
        // executor receives the same reference.
        eu executor = ts0.a;
        // clientProvider is built with eight inputs. They include signalCacheProvider,
        // adsSignalProvider and bidderProvider, which must therefore be assigned above this line,
        // and the result later becomes adPipelineProvider's first argument.
        this.clientProvider = new oc0(environment.V, environment.h, environment.i, selector, executor, this.signalCacheProvider, this.adsSignalProvider, this.bidderProvider);
        this.contextFactoryProvider = new gc0(environment.h);
        Provider configFactory = new w00(selector, 18);
        this.configProvider = configFactory;
        Provider adapterFactory = vf1.b(ic0.a);
        this.adapterProvider = adapterFactory;
        // The local variables configFactory and adapterFactory hold the same objects as
        // configProvider and adapterProvider. This call uses the locals, while later steps such as
        // signerProvider and clockAdapterProvider read the field adapterProvider.
        this.loaderFactoryProvider = vf1.b(new pv(environment.h, this.contextFactoryProvider, environment.i, configFactory, adapterFactory, 5));
        this.viewProvider = vf1.b(j90.a);
        this.analyticsProvider = vf1.b(k90.a);
        // Static reads kept for their class-initialization side effect.
        int ignoredMapState = yf1.b;
        // This capacity is computed once and used for this map and again for linkedHashMap2, and
        // each of those two maps receives exactly two entries. Every other j11.b call below is
        // given the number of entries put into its map: 9, 4 and 1.
        int mapCapacity = j11.b(2);
        // LinkedHashMap keeps insertion order, so this map holds SIGNALS before RENDERER.
        LinkedHashMap linkedHashMap = new LinkedHashMap(mapCapacity);
        Provider provider = this.viewProvider;
        // If viewProvider were still null because this block moved above its assignment,
        // requireNonNull would throw NullPointerException with the message "provider" before any
        // map entry is stored.
        Objects.requireNonNull(provider, "provider");
        linkedHashMap.put(com.google.android.gms.internal.ads.dh_2.SIGNALS, provider);
        Provider analytics = this.analyticsProvider;
        Objects.requireNonNull(analytics, "provider");
        linkedHashMap.put(com.google.android.gms.internal.ads.dh_2.RENDERER, analytics);
        // The enum-keyed map is wrapped in yf1 and becomes the second input of s90, alongside
        // loaderFactoryProvider. That s90 is then passed through ds, together with the executor,
        // into eventListenerProvider.
        yf1 reporterMap = new yf1(linkedHashMap);
        this.reporterProvider = reporterMap;
        s90 events = new s90(this.loaderFactoryProvider, reporterMap);
        this.eventProvider = events;
        this.eventListenerProvider = vf1.b(new ds(executor, events, 20));
        // This is the same kind of static read as the one above, taken just before the first cg1
        // in the constructor is built.
        int ignoredSetState = cg1.c;
        ArrayList arrayList = new ArrayList(2);
        List emptyList = Collections.emptyList();
        arrayList.add(v90.a);
        arrayList.add(w90.a);
        // This cg1 receives a two-entry first list (v90.a, then w90.a) and an empty second list.
        // Collections.emptyList() returns an immutable list that has no entries.
        cg1 signalSet = new cg1(arrayList, emptyList);
        this.signalProvider = signalSet;
        // signalListProvider combines bidderProvider with the set built just above, and it then
        // feeds listProvider together with verifierProvider.
        this.signalListProvider = vf1.b(new t6.g_2(this.bidderProvider, signalSet, environment.r, 29));
        ArrayList arrayList2 = new ArrayList(1);
        List emptyList2 = Collections.emptyList();
        arrayList2.add(we0.a);
        this.mergedProvider = new cg1(arrayList2, emptyList2);
        this.signerProvider = o5.f_2.a(this.adapterProvider, 25);
        // verifierProvider depends on mergedProvider, the one-entry cg1 holding we0.a, and on
        // signerProvider, which wraps adapterProvider. Both therefore have to be built before it.
        this.verifierProvider = ws.a(this.mergedProvider, this.signerProvider, 28);
        this.listProvider = vs.a(this.signalListProvider, executor, this.verifierProvider, 28);
        this.listMappedProvider = om.a(environment.k0, environment.V, 27);
        // adaptedProvider is the first of nine ja0 providers. All of them take thirdModule,
        // listMappedProvider and executor and differ only in the trailing int, which here is 8.
        this.adaptedProvider = new ja0(thirdModule, this.listMappedProvider, executor, 8);
        this.auctionProvider = vf1.b(hf0.a);
        // The task chain builds in a fixed order: af0, then df0, jf0 and of0, and finally
        // taskScopeProvider. Each step takes the previous one, so each must be built before the
        // next. taskAdapterProvider and auctionProvider are reused later by loaderProvider2.
        af0 taskFactory = new af0(environment.h);
        this.taskProvider = taskFactory;
        df0 taskAdapter = new df0(taskFactory, environment.q);
        this.taskAdapterProvider = taskAdapter;
        jf0 taskList = new jf0(taskAdapter, environment.l0);
        this.taskListProvider = taskList;
        of0 taskSet = new of0(this.auctionProvider, taskList);
        this.taskSetProvider = taskSet;
        this.taskScopeProvider = vf1.b(new jb0(taskSet, executor, 4));
        // Adds to the two lists alternate between them, but only the order within each list
        // matters. arrayList3 ends as listProvider, taskScopeProvider, and arrayList4 ends as
        // eventListenerProvider, adaptedProvider.
        ArrayList arrayList3 = new ArrayList(2);
        ArrayList arrayList4 = new ArrayList(2);
        arrayList4.add(this.eventListenerProvider);
        arrayList3.add(this.listProvider);
        arrayList4.add(this.adaptedProvider);
        arrayList3.add(this.taskScopeProvider);
        cg1 eventSource = new cg1(arrayList3, arrayList4);
        this.eventSourceProvider = eventSource;
        // The it0 wraps the combined event source and flows into bannerProvider. bannerProvider is
        // then reused widely, by sessionFactoryProvider, scopeProvider2, cacheProvider2,
        // statusProvider2, renderProvider, the mediation providers and adPipelineProvider.
        it0 eventHandler = new it0(eventSource);
        this.eventHandlerProvider = eventHandler;
        this.bannerProvider = vf1.b(new eb0(executor, environment.n, eventHandler, 17));
        this.tokenAdapterProvider = new n6.h0_2(environment.u0, 12);
        this.bannerFactoryProvider = new n6.h0_2(environment.R, 9);
        // This string-keyed map reuses the two-entry capacity computed for the first map, and it
        // receives exactly two entries.
        LinkedHashMap linkedHashMap2 = new LinkedHashMap(mapCapacity);
        Provider provider2 = this.tokenAdapterProvider;
        Objects.requireNonNull(provider2, "provider");
        linkedHashMap2.put("setAppMeasurementNPA", provider2);
        Provider provider3 = this.bannerFactoryProvider;
        Objects.requireNonNull(provider3, "provider");
        linkedHashMap2.put("setInspectorServerData", provider3);
        this.tokenBinderProvider = new yf1(linkedHashMap2);
        // bannerLoaderProvider combines the SignalSource with environment.h and is built here,
        // before its first reader, tokenViewAdapterProvider. After that it becomes one of the most
        // widely shared inputs, used by decoder, pipeline, formatter, storeWrapper and renderer
        // providers.
        this.bannerLoaderProvider = vf1.b(new fs(signalSource, environment.h));
        this.tokenViewAdapterProvider = new n6.h0_2(this.bannerLoaderProvider, 13);
        this.bannerViewProvider = new n6.h0_2(environment.t0, 11);
        this.tokenViewListProvider = ss.a(environment.l0, 5);
        this.bannerListProvider = new n6.h0_2(environment.l0, 6);
        this.tokenViewMapProvider = new n6.h0_2(environment.h, 10);
        this.rendererProvider = new n6.h0_2(environment.R, 7);
        this.sessionStoreProvider = new n6.h0_2(environment.R, 14);
        this.consentProvider = dg1.a(vu.a);
        jg0 consentStore = new jg0(environment.h);
        this.consentStoreProvider = consentStore;
        // consentStore is stored in consentStoreProvider and is also wrapped here. timerFactory
        // later reads the field again, so the field assignment above must stay.
        this.sessionProvider2 = new n6.h0_2(consentStore, 8);
        // This map receives nine string-keyed providers, in insertion order, and each one passes
        // the same requireNonNull guard before it is stored.
        LinkedHashMap linkedHashMap3 = new LinkedHashMap(j11.b(9));
        Provider provider4 = this.tokenViewAdapterProvider;
        Objects.requireNonNull(provider4, "provider");
        linkedHashMap3.put("setCookie", provider4);
        Provider provider5 = this.bannerViewProvider;
        Objects.requireNonNull(provider5, "provider");
        linkedHashMap3.put("setRenderInBrowser", provider5);
        Provider provider6 = this.tokenViewListProvider;
        Objects.requireNonNull(provider6, "provider");
        linkedHashMap3.put("contentUrlOptedOutSetting", provider6);
        Provider provider7 = this.bannerListProvider;
        Objects.requireNonNull(provider7, "provider");
        linkedHashMap3.put("contentVerticalOptedOutSetting", provider7);
        Provider provider8 = this.tokenViewMapProvider;
        Objects.requireNonNull(provider8, "provider");
        linkedHashMap3.put("setAppMeasurementConsentConfig", provider8);
        Provider provider9 = this.rendererProvider;
        Objects.requireNonNull(provider9, "provider");
        linkedHashMap3.put("setInspectorGesture", provider9);
        Provider provider10 = this.sessionStoreProvider;
        Objects.requireNonNull(provider10, "provider");
        linkedHashMap3.put("setTestMode", provider10);
        Provider provider11 = this.consentProvider;
        Objects.requireNonNull(provider11, "provider");
        linkedHashMap3.put("setPrivacyPreservingApiConsent", provider11);
        Provider provider12 = this.sessionProvider2;
        Objects.requireNonNull(provider12, "provider");
        linkedHashMap3.put("invokeGetTopicsApiWithRecordObservation", provider12);
        // The nine-entry map is combined with tokenBinderProvider, the two-entry map, in mu. That
        // result, sessionListProvider, is the fourth argument to adPipelineProvider.
        yf1 sessionAdapters = new yf1(linkedHashMap3);
        this.sessionAdapterProvider = sessionAdapters;
        this.sessionListProvider = new mu(this.tokenBinderProvider, sessionAdapters);
        this.privacyProvider = new ai0(environment.v0, environment.t, environment.a0, environment.o);
        // The same pageCacheProvider instance is passed to privacyAdapterProvider, renderProvider,
        // sessionMergedProvider2 and adPipelineProvider.
        this.pageCacheProvider = vf1.b(new es(signalSource, this.signalSourceProvider));
        this.privacyAdapterProvider = vf1.b(new ow(rendererModule, environment.r, this.privacyProvider, this.pageCacheProvider, environment.Z));
        this.sessionPolicyProvider = vf1.b(new jb0(environment.h, environment.j0, 12));
        this.scopeProvider = new fs(firstModule, this.sessionPolicyProvider, null);
        // The assignment expression stores the result of xf1.b in privacyViewProvider and also
        // yields it, cast to wf1, for zm. The cast succeeds only if xf1.b returned a wf1.
        wf1 eventInstance = (wf1) (this.privacyViewProvider = xf1.b(eventModule));
        this.privacyListProvider = vf1.b(new zm(this.loaderFactoryProvider, eventInstance, 25));
        // sessionSignalProvider, cachedSignalProvider and bidCacheProvider are ts.a calls over
        // privacyListProvider and executor that differ only in the int (22, 23, 24). The us.a
        // providers below follow the same pattern, with 18, 17, 19 and 29.
        this.sessionSignalProvider = ts.a(this.privacyListProvider, executor, 22);
        this.loaderProvider = ws.a(this.bidderProvider, environment.z, 21);
        this.settingsProvider = vf1.b(new eb0(this.signerProvider, environment.o, environment.j0, 2));
        // sessionViewProvider, bidLoaderProvider and loaderTaskProvider are vs.a calls over the
        // same loaderProvider, executor and settingsProvider, with ints 26, 25 and 27.
        this.sessionViewProvider = vs.a(this.loaderProvider, executor, this.settingsProvider, 26);
        this.storeProvider = new ja0(thirdModule, this.listMappedProvider, executor, 1);
        this.sessionMultiProvider = new p20(contextHolder, 5);
        this.filterProvider = vf1.b(new eb0(environment.R, this.selectorProvider, this.signalSourceProvider, 0));
        this.sessionBundleProvider = new zm(this.filterProvider, executor, 29);
        // decoder is reused by pipelineProvider, by adsViewProvider and, through decoderProvider,
        // by scopeProvider2.
        ec0 decoder = new ec0(this.bannerLoaderProvider);
        this.decoderProvider = decoder;
        this.pipelineProvider = vf1.b(new ds(this.bannerLoaderProvider, decoder, 27));
        this.sessionFactoryProvider = ws.a(this.bannerProvider, this.bannerLoaderProvider, 26);
        wj0 storeAdapter = new wj0(executor, 4);
        this.storeAdapterProvider = storeAdapter;
        this.storeListProvider = new ff0(storeAdapter, environment.n, 5);
        this.storeWrapperProvider = vf1.b(new t6.g_2(environment.r, environment.j0, this.selectorProvider, 12));
        this.sessionRendererProvider = om.a(environment.r, this.storeWrapperProvider, 4);
        // network combines the SignalSource with sessionRendererProvider, so
        // sessionRendererProvider has to come first. network is then passed to both ticketProvider
        // and ticketProvider2.
        vy network = new vy(signalSource, this.sessionRendererProvider);
        this.networkProvider = network;
        this.ticketProvider = new ib0(environment.h, network, environment.y, this.sessionRendererProvider, this.sessionPolicyProvider, this.selectorProvider, this.bidderProvider, environment.n0, 5);
        this.networkAdapterProvider = new ld_2(environment.p0, this.selectorProvider, environment.h, environment.i0, 18);
        this.networkListProvider = new ff0(environment.r, this.selectorProvider, 1);
        ArrayList arrayList5 = new ArrayList(1);
        List emptyList3 = Collections.emptyList();
        arrayList5.add(this.signalCacheProvider);
        // This one-entry cg1 holds signalCacheProvider and feeds both sessionSettingsProvider and
        // metricsProvider.
        cg1 networkWrapper = new cg1(arrayList5, emptyList3);
        this.networkWrapperProvider = networkWrapper;
        this.sessionSettingsProvider = new eb0(executor, environment.h, networkWrapper, 10);
        this.sessionMergedProvider = new ld_2(executor, environment.u, environment.I, environment.q0, 19);
        this.sessionRendererMergedProvider = new ff0(this.bannerLoaderProvider, executor, 6);
        this.metricsProvider = new wj0(networkWrapper, 1);
        ty metricsList = new ty(signalSource);
        this.metricsListProvider = metricsList;
        this.reporterListProvider = new wj0(metricsList, 9);
        this.adsLoaderProvider = new jb0(environment.h, executor, 8);
        this.adsViewProvider = new eb0(this.decoderProvider, this.pipelineProvider, environment.h, 11);
        this.adsFactoryProvider = new wj0(this.privacyViewProvider, 10);
        this.adsMergedProvider = new ld_2(executor, this.selectorProvider, environment.i, environment.j0, 20);
        this.tokenStoreProvider = new ff0(executor, environment.h, 3);
        this.tokenListProvider = vf1.b(new eb0(environment.W, environment.h, executor, 1));
        this.tokenMetricsProvider = new jb0(this.tokenListProvider, executor, 6);
        this.tokenSignalProvider = new ld_2(executor, environment.h, environment.i, environment.Q, 26);
        this.tokenViewProvider = new jb0(executor, environment.h, 11);
        this.tokenEventListProvider = new wj0(executor, 7);
        this.policyProvider = new eb0(environment.J, executor, environment.h, 12);
        this.emptyListProvider = new wj0(executor, 6);
        this.formatterProvider = new wj0(environment.t0, 8);
        this.formatterSignalProvider = new ff0(executor, environment.i0, 2);
        this.formatterViewProvider = o5.f_2.a(environment.u, 27);
        // formatterListProvider takes nine providers plus the trailing 4. Among them is
        // formatterViewProvider, built on the line just above.
        this.formatterListProvider = new t6.c_2(executor, environment.n, this.signalCacheProvider, environment.w, this.bannerLoaderProvider, this.selectorProvider, this.formatterViewProvider, environment.u, environment.D, 4);
        this.formatterMergedProvider = new jb0(executor, environment.h, 10);
        // The same pattern as privacyViewProvider: clockProvider stores the result of xf1.b, and
        // the value cast to wf1 feeds clockViewProvider.
        wf1 timingInstance = (wf1) (this.clockProvider = xf1.b(timingModule));
        this.clockViewProvider = new wj0(timingInstance, 3);
        this.clockAdapterProvider = new ff0(this.adapterProvider, this.signalSourceProvider, 8);
        this.threadProvider = new ld_2(executor, environment.K, this.selectorProvider, this.signalCacheProvider, 22);
        this.threadAdapterProvider = new ff0(executor, environment.R, 7);
        this.threadListProvider = new e50(executor, environment.n, this.signalCacheProvider, this.bannerLoaderProvider, this.selectorProvider, environment.V, 7);
        this.threadWrapperProvider = new jb0(executor, this.selectorProvider, 9);
        this.threadSignalProvider = new ld_2(environment.h, environment.i0, environment.n, executor, 21);
        this.threadEmptyListProvider = new eb0(executor, this.selectorProvider, environment.g0, 9);
        this.threadMergedProvider = new wj0(environment.h, 0);
        this.requestFactory = new ld_2(environment.h, executor, this.selectorProvider, environment.i, 25);
        this.moduleInfo = new wj0(executor, 2);
        this.timerFactory = new e50(environment.l0, environment.h, executor, environment.n, this.consentStoreProvider, this.selectorProvider, 8);
        // Collects the individual providers into one set provider.
        com.google.android.gms.internal.ads.eh_2 setBuilder = new com.google.android.gms.internal.ads.eh_2(37, 1);
        // setBuilder takes storeListProvider through its method b and the next 26 providers
        // through c. The 11 providers after clockViewProvider are appended directly to the list
        // held in the builder's field b, which shares the method's name.
        setBuilder.b(this.storeListProvider);
        setBuilder.c(this.ticketProvider);
        setBuilder.c(this.networkAdapterProvider);
        setBuilder.c(this.networkListProvider);
        setBuilder.c(this.sessionSettingsProvider);
        setBuilder.c(this.sessionMergedProvider);
        setBuilder.c(this.sessionRendererMergedProvider);
        setBuilder.c(this.metricsProvider);
        setBuilder.c(this.reporterListProvider);
        setBuilder.c(this.adsLoaderProvider);
        setBuilder.c(this.adsViewProvider);
        setBuilder.c(this.adsFactoryProvider);
        setBuilder.c(this.adsMergedProvider);
        setBuilder.c(this.tokenStoreProvider);
        setBuilder.c(this.tokenMetricsProvider);
        setBuilder.c(this.tokenSignalProvider);
        // Two entries of this collection come straight from the Environment, p0 here and s0 two
        // calls below, rather than from this runtime's fields.
        setBuilder.c(this.appComponent.p0);
        setBuilder.c(this.tokenViewProvider);
        setBuilder.c(this.appComponent.s0);
        setBuilder.c(this.tokenEventListProvider);
        setBuilder.c(this.policyProvider);
        setBuilder.c(this.emptyListProvider);
        setBuilder.c(this.formatterProvider);
        setBuilder.c(this.formatterSignalProvider);
        setBuilder.c(this.formatterListProvider);
        setBuilder.c(this.formatterMergedProvider);
        setBuilder.c(this.clockViewProvider);
        ((List) setBuilder.b).add(this.clockAdapterProvider);
        ((List) setBuilder.b).add(this.threadProvider);
        ((List) setBuilder.b).add(this.threadAdapterProvider);
        ((List) setBuilder.b).add(this.threadListProvider);
        ((List) setBuilder.b).add(this.threadWrapperProvider);
        ((List) setBuilder.b).add(this.threadSignalProvider);
        ((List) setBuilder.b).add(this.threadEmptyListProvider);
        ((List) setBuilder.b).add(this.threadMergedProvider);
        ((List) setBuilder.b).add(this.requestFactory);
        ((List) setBuilder.b).add(this.moduleInfo);
        ((List) setBuilder.b).add(this.timerFactory);
        // d() is called only after all 38 providers have been handed over, and its result becomes
        // executorFactory. Any provider added to setBuilder after this call would not be part of
        // this d() call.
        this.executorFactory = setBuilder.d();
        // dataComponent is the only consumer of executorFactory, and it passes that on as the
        // tenth argument of scopeProvider2.
        this.dataComponent = new fn0(this.appComponent.h, executor, this.executorFactory, this.adsSignalProvider, this.appComponent.a0);
        // networkComponent is shared by baseProvider and networkTaskProvider, which are ss.a calls
        // differing only in the int (21 and 20).
        this.networkComponent = vf1.b(new ld_2(this.appComponent.r, this.appComponent.n0, this.selectorProvider, this.signalSourceProvider, 5));
        this.baseProvider = ss.a(this.networkComponent, 21);
        List emptyList4 = Collections.emptyList();
        ArrayList arrayList6 = new ArrayList(1);
        arrayList6.add(this.baseProvider);
        // Unlike most sets above, this cg1 has an empty first list and a one-entry second list
        // holding baseProvider.
        this.configProvider2 = new cg1(emptyList4, arrayList6);
        // The cast to cg1 succeeds because configProvider2 was assigned a cg1 on the line just
        // above. The later rs.a and qs.a calls rely on the same kind of fresh assignment.
        this.pageProvider = rs.a((cg1) this.configProvider2, 5);
        // scopeProvider2 starts the chain that a() ends up reading. Its order is py, then mf0,
        // ff0, jb0, the five-plus-two cg1 and the es of decoderProvider2, so no step in this chain
        // can move above the one it reads.
        this.scopeProvider2 = new py(this.bannerProvider, this.appComponent.i, this.decoderProvider, this.contextFactoryProvider, fc0.a, this.pipelineProvider, this.sessionFactoryProvider, this.appComponent.l0, this.adapterProvider, this.dataComponent, this.selectorProvider, this.pageProvider);
        this.loaderProvider2 = new mf0(this.appComponent.h, this.scopeProvider2, this.auctionProvider, this.taskAdapterProvider, this.appComponent.l0);
        this.settingsProvider2 = vf1.b(new ff0(this.loaderProvider2, this.appComponent.l0, 0));
        this.filterProvider2 = vf1.b(new jb0(this.settingsProvider2, executor, 3));
        // After the alternating adds, arrayList7 holds scopeProvider, sessionSignalProvider,
        // sessionViewProvider, sessionBundleProvider and filterProvider2, and arrayList8 holds
        // storeProvider and sessionMultiProvider.
        ArrayList arrayList7 = new ArrayList(5);
        ArrayList arrayList8 = new ArrayList(2);
        arrayList7.add(this.scopeProvider);
        arrayList7.add(this.sessionSignalProvider);
        arrayList7.add(this.sessionViewProvider);
        arrayList8.add(this.storeProvider);
        arrayList8.add(this.sessionMultiProvider);
        arrayList7.add(this.sessionBundleProvider);
        arrayList7.add(this.filterProvider2);
        this.signalSetProvider = new cg1(arrayList7, arrayList8);
        // This is the provider that a() calls zzb on. It pairs the ContextHolder with
        // signalSetProvider.
        this.decoderProvider2 = vf1.b(new es(contextHolder, this.signalSetProvider));
        this.pipelineProvider2 = new wy(signalSource);
        this.contextProvider2 = vf1.b(ar0.a);
        // ticketProvider2 takes nine inputs, including networkProvider and pipelineProvider2. Both
        // rendererDispatcherProvider and renderProvider receive this same object.
        this.ticketProvider2 = vf1.b(new t6.c_2(this.privacyAdapterProvider, this.appComponent.i, this.networkProvider, this.appComponent.y, this.bannerLoaderProvider, this.pipelineProvider2, this.contextProvider2, this.appComponent.r, this.appComponent.W, 5));
        // wrapperProvider2 wraps this runtime itself, through selfRef. It lets multiProvider2,
        // schedulerProvider2, sessionProvider3 and storeWrapperProvider2 reach back to this
        // runtime, which is not fully built at this point.
        this.wrapperProvider2 = xf1.a(this.selfRef);
        // multiProvider2 and schedulerProvider2 take the same three inputs and differ only in the
        // int (8 and 7). They feed two oi0 providers, which in turn differ in one Environment
        // field, v or x0.
        this.multiProvider2 = new eb0(this.bannerLoaderProvider, this.appComponent.p, this.wrapperProvider2, 8);
        this.cacheProvider2 = new oi0(this.bannerProvider, this.appComponent.m0, this.appComponent.v, this.multiProvider2);
        this.schedulerProvider2 = new eb0(this.bannerLoaderProvider, this.appComponent.p, this.wrapperProvider2, 7);
        this.statusProvider2 = new oi0(this.bannerProvider, this.appComponent.m0, this.appComponent.x0, this.schedulerProvider2);
        // tokenProvider2 joins cacheProvider2 and statusProvider2 with the selector and becomes
        // the "ThirdPartyRenderer" entry of the renderer map.
        this.tokenProvider2 = new t6.g_2(this.cacheProvider2, this.statusProvider2, this.selectorProvider, 24);
        this.sessionProvider3 = new di0(this.bannerLoaderProvider, this.wrapperProvider2);
        this.sessionFactory2 = new ji0(this.formatterViewProvider, this.appComponent.u);
        this.sessionRendererProvider2 = new ld_2(this.bannerProvider, this.appComponent.m0, this.sessionProvider3, this.sessionFactory2, 13);
        this.rendererTaskProvider = vf1.b(new ld_2(this.appComponent.h, this.appComponent.n, this.appComponent.w0, this.adsSignalProvider, 0));
        this.sessionWrapperProvider2 = new n6.h0_2(this.appComponent.G0, 22);
        // rendererLoaderProvider needs rendererTaskProvider and sessionWrapperProvider2, which are
        // both built just above it. In turn it feeds storeWrapperProvider2, the
        // "FirstPartyRenderer" entry.
        this.rendererLoaderProvider = vf1.b(new t6.c_2(zt.a, this.bannerLoaderProvider, this.appComponent.W, this.rendererTaskProvider, this.appComponent.i, this.appComponent.X, this.loaderFactoryProvider, this.sessionWrapperProvider2, this.appComponent.b0, 2));
        this.storeWrapperProvider2 = new ib0(this.bannerLoaderProvider, this.appComponent.i, this.selectorProvider, this.appComponent.p, this.wrapperProvider2, this.rendererLoaderProvider, qg_2.a, this.appComponent.b0, 4);
        this.sessionWrapperListProvider2 = new yy(signalSource);
        this.sessionSettingsProvider2 = new q20(contextHolder);
        this.sessionMergedProvider2 = new e50(this.appComponent.V, this.sessionWrapperListProvider2, this.sessionSettingsProvider2, this.pipelineProvider2, this.privacyAdapterProvider, this.pageCacheProvider, 6);
        // The renderer map keeps its four string keys in insertion order: ThirdPartyRenderer,
        // RtbRendererRewarded, FirstPartyRenderer, RecursiveRenderer. Its capacity argument, 4,
        // matches that entry count.
        LinkedHashMap linkedHashMap4 = new LinkedHashMap(j11.b(4));
        linkedHashMap4.put("ThirdPartyRenderer", this.tokenProvider2);
        linkedHashMap4.put("RtbRendererRewarded", this.sessionRendererProvider2);
        linkedHashMap4.put("FirstPartyRenderer", this.storeWrapperProvider2);
        linkedHashMap4.put("RecursiveRenderer", this.sessionMergedProvider2);
        this.rendererMapProvider = new yf1(linkedHashMap4);
        // rendererSelectorProvider wraps the renderer map once. The dispatcher and renderProvider
        // both receive this one instance instead of building separate selectors.
        this.rendererSelectorProvider = vf1.b(new n6.h0_2(this.rendererMapProvider, 18));
        this.rendererDispatcherProvider = new qh0(executor, this.appComponent.n, this.rendererSelectorProvider, this.privacyAdapterProvider, this.ticketProvider2);
        this.renderProvider = new ci0(this.appComponent.h, this.bannerProvider, this.privacyAdapterProvider, this.decoderProvider2, this.ticketProvider2, this.appComponent.Z, this.rendererSelectorProvider, executor, this.appComponent.n, this.pageCacheProvider, this.adsSignalProvider, this.rendererDispatcherProvider);
        this.preloadSignalProvider = new by(signalModule, this.sessionRendererProvider, 2);
        this.cachedSignalProvider = ts.a(this.privacyListProvider, executor, 23);
        List preloadList = new ArrayList(2);
        List emptyList5 = Collections.emptyList();
        preloadList.add(this.preloadSignalProvider);
        preloadList.add(this.cachedSignalProvider);
        this.preloadSignalSetProvider = new cg1(preloadList, emptyList5);
        // The cast to cg1 succeeds because preloadSignalSetProvider was assigned the two-entry cg1
        // on the line just above. That cg1 lists preloadSignalProvider, then cachedSignalProvider.
        this.preloadSignalsProvider = rs.a((cg1) this.preloadSignalSetProvider, 4);
        this.nullableInstanceProvider = xf1.b(null);
        this.adapterContextProvider = new wc0(this.appComponent.h);
        this.adapterConfigProvider = new se0(this.appComponent.z0);
        this.adapterSettingsProvider = new ib0(this.appComponent.h, executor, os.a, this.appComponent.y0, this.adapterConfigProvider, this.appComponent.A0, ms.a, this.appComponent.H, 1);
        // adapterLoaderProvider depends on adapterContextProvider and on adapterSettingsProvider.
        // adapterSettingsProvider is built over adapterConfigProvider, which
        // mediationAdapterProvider later reuses.
        this.adapterLoaderProvider = new jd0(executor, this.adapterContextProvider, this.adapterSettingsProvider, this.appComponent.H, this.appComponent.h, this.appComponent.i);
        this.adapterBannerProvider = new hc0(this.bannerLoaderProvider);
        this.adapterBinderProvider = new cc0(vs0.a, executor, this.adapterBannerProvider, this.adapterSettingsProvider);
        this.networkRendererProvider = new bv(this.appComponent.h, this.selectorProvider, this.adapterBinderProvider, executor, this.appComponent.n, this.auctionProvider, this.adsSignalProvider, 2);
        LinkedHashMap linkedHashMap5 = new LinkedHashMap(j11.b(1));
        linkedHashMap5.put("Network", this.networkRendererProvider);
        // The single "Network" entry is wrapped in ag1 rather than yf1, unlike the other maps
        // built in this constructor.
        this.networkRendererMapProvider = new ag1(linkedHashMap5);
        this.bidSignalProvider = new ay(signalModule, this.sessionRendererProvider, 2);
        this.bidCacheProvider = ts.a(this.privacyListProvider, executor, 24);
        this.bidContextProvider = vf1.b(new e50(this.appComponent.h, this.selectorProvider, this.appComponent.i, this.appComponent.l0, this.appComponent.I, this.appComponent.H, 1));
        this.bidModuleProvider = vf1.b(new fs(secondModule, this.bidContextProvider));
        this.bidLoaderProvider = vs.a(this.loaderProvider, executor, this.settingsProvider, 25);
        this.bidAdaptedProvider = new ja0(thirdModule, this.listMappedProvider, executor, 4);
        this.bidSettingsProvider = new p20(contextHolder, 14);
        this.bidFilterProvider = new ds(this.filterProvider, executor, 24);
        this.bidConfigProvider = new yc0(this.appComponent.h, this.appComponent.J);
        this.bidConfigTaskProvider = vf1.b(new jb0(this.bidConfigProvider, executor, 1));
        List bidList = new ArrayList(6);
        List bidExtraList = new ArrayList(2);
        bidList.add(this.bidSignalProvider);
        bidList.add(this.bidCacheProvider);
        bidList.add(this.bidModuleProvider);
        bidList.add(this.bidLoaderProvider);
        bidExtraList.add(this.bidAdaptedProvider);
        bidExtraList.add(this.bidSettingsProvider);
        bidList.add(this.bidFilterProvider);
        bidList.add(this.bidConfigTaskProvider);
        // The bid set's first list holds six providers and its second list holds two. It is
        // wrapped in e10 as bidSignalsProvider, which both networkSignalsProvider and
        // mediationRendererProvider read.
        this.bidSignalSetProvider = new cg1(bidList, bidExtraList);
        this.bidSignalsProvider = new e10(this.bidSignalSetProvider);
        this.networkSignalsProvider = new ad0(this.networkRendererMapProvider, executor, this.bidSignalsProvider);
        this.mediationContextProvider = new zd0(this.appComponent.h, this.appComponent.n);
        this.mediationRequestProvider = new rd0(vs0.a, executor, this.mediationContextProvider);
        // The mediation chain builds mediationContextProvider, then mediationRequestProvider and
        // mediationTaskProvider. The config chain ends in mediationLoaderProvider, which
        // mediationRendererProvider consumes together with bidSignalsProvider.
        this.mediationTaskProvider = new td0(executor, this.mediationRequestProvider, this.bannerProvider);
        this.mediationConfigProvider = new xd0(this.appComponent.h, this.appComponent.n);
        this.mediationAdapterProvider = new bv(this.appComponent.h, this.appComponent.B0, this.appComponent.C0, ms.a, this.adapterConfigProvider, executor, os.a, 3);
        this.mediationLoaderProvider = new md0(vs0.a, executor, this.mediationConfigProvider, this.mediationAdapterProvider);
        this.mediationRendererProvider = new vd0(this.bidSignalsProvider, this.mediationLoaderProvider, this.bannerProvider, this.selectorProvider, this.appComponent.i, this.appComponent.H, this.adsSignalProvider, this.appComponent.h, executor);
        this.adPipelineProvider = vf1.b(new zx(this.clientProvider, this.selectorProvider, this.bannerProvider, this.sessionListProvider, this.renderProvider, this.preloadSignalsProvider, this.nullableInstanceProvider, this.adapterLoaderProvider, this.scopeProvider2, executor, this.networkSignalsProvider, this.pageCacheProvider, this.mediationTaskProvider, this.mediationRendererProvider));
        // From here on the fields are built from repeated patterns. The ja0 providers take
        // thirdModule, listMappedProvider and executor, the p20 providers take contextHolder, and
        // the ay and by providers take signalModule and sessionRendererProvider. In each group the
        // lines differ only in the trailing int.
        this.adaptedRequestProvider = new ja0(thirdModule, this.listMappedProvider, executor, 2);
        this.holderRequestProvider = new p20(contextHolder, 0);
        this.moduleRequestProvider = new by(signalModule, this.sessionRendererProvider, 0);
        this.adaptedResponseProvider = new ja0(thirdModule, this.listMappedProvider, executor, 0);
        this.holderResponseProvider = new p20(contextHolder, 8);
        this.timeSourceProvider = vf1.b(d30.a);
        // timeSourceAdapterProvider wraps timeSourceProvider, which is built on the line just
        // above, so the two must stay in this order.
        this.timeSourceAdapterProvider = new w00(this.timeSourceProvider, 17);
        this.contextInfoProvider = new uy(signalSource);
        this.moduleResponseProvider = new ay(signalModule, this.sessionRendererProvider, 1);
        this.cachedResponseProvider = us.a(this.privacyListProvider, executor, 18);
        this.adaptedEventProvider = new ja0(thirdModule, this.listMappedProvider, executor, 7);
        this.holderEventProvider = new p20(contextHolder, 7);
        this.holderStateProvider = new p20(contextHolder, 13);
        this.moduleEventProvider = new ay(signalModule, this.sessionRendererProvider, 0);
        this.cachedEventProvider = us.a(this.privacyListProvider, executor, 17);
        this.adaptedStateProvider = new ja0(thirdModule, this.listMappedProvider, executor, 6);
        this.holderConfigProvider = new p20(contextHolder, 4);
        this.holderPolicyProvider = new p20(contextHolder, 17);
        this.holderTokenProvider = new p20(contextHolder, 19);
        this.holderTimingProvider = new p20(contextHolder, 16);
        // moduleTaskProvider uses the same by arguments as moduleRequestProvider, except for the
        // int 1, and it is additionally wrapped by vf1.b.
        this.moduleTaskProvider = vf1.b(new by(signalModule, this.sessionRendererProvider, 1));
        this.networkTaskProvider = ss.a(this.networkComponent, 20);
        this.cachedTaskProvider = us.a(this.privacyListProvider, executor, 19);
        this.loaderTaskProvider = vs.a(this.loaderProvider, executor, this.settingsProvider, 27);
        this.adaptedTaskProvider = new ja0(thirdModule, this.listMappedProvider, executor, 3);
        this.holderTaskProvider = new p20(contextHolder, 9);
        this.holderSignalProvider = new p20(contextHolder, 1);
        // settingsTaskProvider reuses settingsProvider2, the same object in the chain that ends in
        // decoderProvider2.
        this.settingsTaskProvider = us.a(this.settingsProvider2, executor, 29);
        this.adaptedSignalProvider = new ja0(thirdModule, this.listMappedProvider, executor, 5);
        this.holderCacheProvider = new p20(contextHolder, 15);
        List emptyList6 = Collections.emptyList();
        List adaptedSignalList = new ArrayList(2);
        adaptedSignalList.add(this.adaptedSignalProvider);
        adaptedSignalList.add(this.holderCacheProvider);
        // This set mirrors configProvider2: an empty first list and a second list holding
        // adaptedSignalProvider, then holderCacheProvider. The cast in the next step relies on
        // this assignment.
        this.adaptedSignalSetProvider = new cg1(emptyList6, adaptedSignalList);
        this.adaptedSignalsProvider = rs.a((cg1) this.adaptedSignalSetProvider, 3);
        this.holderViewProvider = new p20(contextHolder, 2);
        this.holderStatusProvider = new s20(contextHolder);
        this.holderLoaderProvider = new p20(contextHolder, 6);
        this.holderListProvider = new p20(contextHolder, 11);
        List emptyList7 = Collections.emptyList();
        List holderList = new ArrayList(1);
        holderList.add(this.holderListProvider);
        this.holderListSetProvider = new cg1(emptyList7, holderList);
        // holderListSetProvider is assigned a cg1 on the line just above, so the cast to cg1
        // succeeds before qs.a is called with the int 28.
        this.holderListsProvider = qs.a((cg1) this.holderListSetProvider, 28);
        this.holderFilterProvider = new p20(contextHolder, 18);
        this.holderMetricsProvider = new p20(contextHolder, 3);
    }

    @Override // ads.inject.s80
    public final yp0 zzf() {
        // The value comes straight from the ContextHolder's field o, with no provider involved.
        return this.settings.o;
    }

    @Override // ads.inject.s80
    public final p80 createSession(af_2 sessionConfig, r80 sessionModule) {
        // Each call creates a new AdsComponent3 from the shared Environment, this runtime through
        // selfRef, and the caller's configuration and module.
        return new AdsComponent3(this.appComponent, this.selfRef, sessionConfig, sessionModule);
    }

    @Override // ads.inject.s80
    public final fz a() {
        // This method calls zzb on decoderProvider2 and casts the result to fz. The value comes
        // from the chain that runs from scopeProvider2 through signalSetProvider.
        return (fz) this.decoderProvider2.zzb();
    }

    @Override // ads.inject.s80
    public final xx zzb() {
        // This method calls zzb on adPipelineProvider and casts the result to xx. That provider is
        // built from thirteen earlier fields and the executor.
        return (xx) this.adPipelineProvider.zzb();
    }

    @Override // ads.inject.s80
    public final dr0 zzg() {
        // This method calls the static xy.b on the SignalSource. It does not go through the xy
        // instance stored in selectorProvider.
        return xy.b(this.context);
    }

    @Override // ads.inject.s80
    public final du0 zzh() {
        // This method reads the same adsSignalProvider instance that the constructor passed to
        // clientProvider, renderProvider, mediationRendererProvider and other providers.
        return (du0) this.adsSignalProvider.zzb();
    }
}
