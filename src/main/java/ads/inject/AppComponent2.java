/*
 * Builds a graph of providers and hands out the emitters, the request component and the controller
 * that come from it. The constructor wires every provider from the Environment, the AdComponent
 * and the two modules passed in. Each later provider takes earlier fields as constructor
 * arguments. Listener providers are gathered into ProviderSet groups for click, event, load,
 * overlay, metadata, failure and others, and SetFactories or CheckFactories turns each group into
 * one emitter provider. The build and getter methods only call get() on finished fields, so they
 * rely on the constructor having run in full.
 */
package ads.inject;

import android.content.Context;

import binding.FlagFactory;
import inject.EventFactory;
import wiring.ManagerFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class AppComponent2 extends AdSubcomponent {
    /**
     * Kept for buildRequestComponent, which reads eventLoggerProvider and settingsProvider from it
     * at call time rather than during construction.
     */
    public final Environment environment;
    /**
     * Also read at call time: appEventEmitterProvider in both build methods, and adConfig,
     * paramsProvider, requestIdProvider, adClientProvider and contextProvider in
     * buildRequestComponent.
     */
    public final AdComponent adComponent;
    /**
     * Created in the constructor rather than injected, and shared by dispatchProvider,
     * serviceFactory and monitorProvider.
     */
    public final com.google.android.gms.internal.ads.re_2 requestModule;
    /**
     * Source of sessionProvider, fileProvider, readerProvider and probeProvider.
     * buildRequestComponent reads it again for requestInfo, adInfo, adUnit and createFormat().
     */
    public final AdConfigModule configModule;
    /**
     * Passed to the client, rule, retry, state, hook, component, binding and wrapper-source
     * factories. buildRequestComponent reads host, settings and listenersFor from it.
     */
    public final AdEventModule eventModule;
    /**
     * Used only by scopeProvider, just as factoryModule is used only by scopeFactory.
     */
    public final ScopeModule scopeModule;
    public final com.google.android.gms.internal.ads.r8_2 factoryModule;
    /**
     * Built straight from configModule and passed to fourteen factories, more than any other
     * field, so a change in what it supplies reaches most of the graph.
     */
    public final Provider sessionProvider;
    public final Provider eventProvider;
    public final Provider dispatchProvider;
    public final Provider configProvider;
    public final Provider managerProvider;
    public final Provider hostProvider;
    public final Provider schedulerProvider;
    public final Provider loaderProvider;
    public final Provider pollProvider;
    public final Provider cacheProvider;
    public final Provider clientProvider;
    public final Provider wrapperProvider;
    public final Provider pairProvider;
    public final Provider listProvider;
    public final Provider filterProvider;
    public final Provider serviceProvider;
    public final Provider mergeProvider;
    public final Provider fileProvider;
    public final Provider readerProvider;
    public final Provider flagProvider;
    public final Provider defaultProvider;
    public final Provider bundleProvider;
    public final Provider combinerProvider;
    public final Provider ruleProvider;
    public final Provider handlerProvider;
    public final Provider graphProvider;
    public final Provider tickerProvider;
    public final Provider pipeProvider;
    public final Provider lookupProvider;
    public final Provider resolverProvider;
    public final Provider mergedProvider;
    public final Provider gateProvider;
    public final Provider limiterProvider;
    public final Provider selectorListProvider;
    public final Provider selectorProvider;
    public final Provider queueProvider;
    public final Provider resultProvider;
    public final Provider stateProvider;
    public final Provider sourceProvider;
    public final Provider retryProvider;
    public final Provider chainListProvider;
    public final Provider chainProvider;
    public final Provider probeProvider;
    public final Provider bridgeProvider;
    public final Provider supplierProvider;
    public final Provider hookProvider;
    public final Provider factoryProvider;
    public final Provider builderProvider;
    public final Provider wrapperSource;
    public final Provider chainList;
    public final Provider sessionChain;
    public final Provider mapperProvider;
    public final Provider timerProvider;
    public final Provider innerProvider;
    public final Provider outerProvider;
    public final Provider relayProvider;
    public final Provider relayList;
    public final Provider mapProvider;
    public final Provider itemProvider;
    public final Provider itemList;
    public final Provider checkProvider;
    public final Provider scannerProvider;
    public final Provider scannerItem;
    public final Provider scannerList;
    public final Provider scannerChecker;
    public final Provider linkProvider;
    public final Provider linkList;
    public final Provider linkChecker;
    public final Provider serviceFactory;
    public final Provider fanProvider;
    public final Provider fanState;
    public final Provider bindingProvider;
    public final Provider bindingList;
    public final Provider bindingChecker;
    public final Provider bindingGate;
    public final Provider monitorProvider;
    public final Provider monitorFactory;
    public final Provider gateSource;
    public final Provider gateAdapter;
    public final Provider gateList;
    public final Provider gateChecker;
    public final Provider emptyChain;
    public final Provider emptyFactory;
    public final Provider rankProvider;
    public final Provider rankAdapter;
    public final Provider rankList;
    public final Provider rankChecker;
    public final Provider trackerProvider;
    public final Provider trackerSource;
    public final Provider trackerAdapter;
    public final Provider tokenProvider;
    public final Provider tokenAdapter;
    public final Provider tokenList;
    public final Provider tokenSource;
    public final Provider tokenChecker;
    public final Provider tokenAltList;
    public final Provider tokenResolver;
    public final Provider countProvider;
    public final Provider countAdapter;
    public final Provider countSource;
    public final Provider countList;
    public final Provider countChecker;
    public final Provider measureProvider;
    public final Provider rosterSource;
    public final Provider rosterAdapter;
    public final Provider rosterList;
    public final Provider rosterProvider;
    public final Provider scopeProvider;
    public final Provider scopeFactory;
    public final Provider scopeSource;
    public final Provider scopeList;
    public final Provider scopeChecker;
    public final Provider finalProvider;

    /**
     * Assigns every final field once, in dependency order. Each factory receives only fields
     * already assigned. The compiler rejects reading a blank final field before it is assigned, so
     * moving a line above the fields it reads will not compile.
     */
    public AppComponent2(Environment environment, AdComponent adComponent, AdConfigModule configModule, AdEventModule eventModule) {
        this.environment = environment;
        this.adComponent = adComponent;
        this.requestModule = new com.google.android.gms.internal.ads.re_2(7);
        // Kept local; its only consumer is pairProvider in the listener group.
        final com.google.android.gms.internal.ads.m8_2 gate = new com.google.android.gms.internal.ads.m8_2(7);
        this.configModule = configModule;
        this.eventModule = eventModule;
        this.factoryModule = new com.google.android.gms.internal.ads.r8_2(13);
        this.scopeModule = new ScopeModule(9);
        this.sessionProvider = new SessionFactory(configModule);
        // eventProvider feeds dispatchProvider, which is the first single provider of the listener
        // group, and serviceFactory in the overlay group.
        this.eventProvider = CachedProvider.of(new EventFactory(adComponent.contextProvider, this.sessionProvider, environment.signalProvider, 18));
        this.dispatchProvider = CachedProvider.of(new MonitorFactory(this.requestModule, this.eventProvider, 1));
        // configProvider feeds both loaderProvider and pollProvider.
        this.configProvider = ConfigFactories.create(environment.configFlagsProvider, 15);
        this.managerProvider = CachedProvider.of(new ManagerFactory(this.sessionProvider, 16));
        final HostDefault hostDefault = HostDefaults.INSTANCE;
        // hostProvider starts a chain: schedulerProvider and loaderProvider both take it, and
        // pollProvider takes both of those, so pollProvider can only be built after this point.
        this.hostProvider = CachedProvider.of(new EventFactory(environment.backgroundExecutorProvider, this.managerProvider, hostDefault, 5));

        this.schedulerProvider = SchedulerFactories.create(environment.appContextProvider, this.hostProvider, 2);
        final LoaderDefault loaderDefault = LoaderDefaults.INSTANCE;

        this.loaderProvider = CachedProvider.of(new EventFactory(this.hostProvider, this.configProvider, loaderDefault, 3));
        // pollProvider is shared. CacheFactories wraps it with executorDefault and managerProvider
        // four times (cacheProvider, stateProvider, gateSource, rosterSource), and each wrapper
        // goes into a different group's second list. finalProvider takes pollProvider directly.
        this.pollProvider = CachedProvider.of(new PollFactory(this.configProvider, this.schedulerProvider, environment.executorProvider, this.loaderProvider, environment.networkProvider, 0));
        final ExecutorDefault executorDefault = ExecutorDefaults.INSTANCE;
        this.cacheProvider = CacheFactories.create(this.pollProvider, executorDefault, this.managerProvider, 6);
        this.clientProvider = new ClientFactory(eventModule);
        this.wrapperProvider = new WrapperFactory(this.clientProvider);
        this.pairProvider = new PairFactory(gate, this.wrapperProvider);
        int sizeHint = ProviderSet.SIZE_HINT;
        // Listener group. The capacities 2 and 3 match the adds that follow: dispatchProvider and
        // pairProvider in the first list, and two adComponent sets plus cacheProvider in the
        // second, so neither list grows.
        ArrayList listenerProviders = new ArrayList<>(2);
        ArrayList listenerSets = new ArrayList<>(3);
        listenerSets.add(adComponent.adListeners);
        listenerSets.add(adComponent.adListenersSecondary);
        listenerProviders.add(this.dispatchProvider);
        listenerSets.add(this.cacheProvider);
        listenerProviders.add(this.pairProvider);
        this.listProvider = new ProviderSet(listenerProviders, listenerSets);

        // filterProvider is the listener emitter: getListenerEmitter returns it,
        // buildRequestComponent reads it, and countProvider derives from it.
        this.filterProvider = SetFactories.create((ProviderSet) this.listProvider, 25);
        // Seven later fields build on serviceProvider through MergeFactories or SchedulerFactories
        // (merge, gate, limiter, timer, link, monitorFactory, tracker). buildRequestComponent
        // casts its value to RequestTracker.
        this.serviceProvider = CachedProvider.of(TrackerDefaults.INSTANCE);
        this.mergeProvider = MergeFactories.create(this.serviceProvider, environment.executorProvider, 9);
        this.fileProvider = new FileFactory(configModule);
        this.readerProvider = new ReaderFactory(configModule);
        this.flagProvider = FlagFactory.create(environment.appContextProvider, 26);
        this.defaultProvider = CachedProvider.of(StateDefaults.INSTANCE);
        // bundleProvider needs flagProvider and defaultProvider, built just above, and is passed
        // on to combinerProvider and finalProvider.
        this.bundleProvider = CachedProvider.of(new BundleFactory(environment.appContextProvider, environment.storageProvider, this.flagProvider, this.defaultProvider, executorDefault, environment.cacheStorageProvider, environment.clockProvider, 0));
        this.combinerProvider = CachedProvider.of(new CombinerFactory(environment.versionInfoProvider, environment.deviceInfoProvider, this.sessionProvider, this.readerProvider, this.bundleProvider, adComponent.sharedStateProvider, 10));
        this.ruleProvider = new RuleFactory(eventModule);
        // handlerProvider takes fifteen arguments, including combinerProvider, ruleProvider and
        // clientProvider from above. Six later fields wrap it with executorDefault: graph, result,
        // relay, item, fan and trackerSource. They go to the load, event, click, expand, overlay
        // and failure groups in that order.
        this.handlerProvider = CachedProvider.of(new HandlerFactory(environment.appContextProvider, executorDefault, environment.executorProvider, environment.clockProvider, this.fileProvider, this.sessionProvider, adComponent.viewProvider, this.combinerProvider, this.ruleProvider, this.clientProvider, environment.analyticsProvider, adComponent.renderProvider, environment.sdkEnvironmentProvider, adComponent.sharedStateProvider, adComponent.adTrackerProvider));
        this.graphProvider = new GraphFactory(this.handlerProvider, executorDefault, 5);
        this.tickerProvider = CachedProvider.of(new GraphFactory(this.sessionProvider, environment.pingProvider, 1));
        this.pipeProvider = new PipeFactory(this.tickerProvider, executorDefault, 14);
        this.lookupProvider = CachedProvider.of(new CombinerFactory(environment.appContextProvider, environment.httpClientProvider, environment.userAgentProvider, this.fileProvider, this.sessionProvider, environment.versionInfoProvider, 3));
        this.resolverProvider = CachedProvider.of(new BundleFactory(environment.appContextProvider, environment.httpClientProvider, this.fileProvider, this.sessionProvider, environment.versionInfoProvider, environment.idGeneratorProvider, adComponent.appInfoProvider, 4));
        // Pairs lookupProvider with resolverProvider through CacheFactories. The same pairing
        // recurs for mapperProvider, rankProvider and tokenChecker, each with its own trailing
        // integer and group.
        this.mergedProvider = CacheFactories.create(this.lookupProvider, executorDefault, this.resolverProvider, 16);
        this.gateProvider = MergeFactories.create(this.serviceProvider, environment.executorProvider, 10);
        this.limiterProvider = MergeFactories.create(this.serviceProvider, environment.executorProvider, 12);
        ArrayList selectorProviders = new ArrayList<>(1);
        ArrayList selectorSets = new ArrayList<>(1);
        selectorSets.add(adComponent.selectionListeners);
        selectorProviders.add(this.limiterProvider);
        // Selector group: selectionListeners plus limiterProvider. It feeds selectorProvider, and
        // through queueProvider it reaches the event group.
        this.selectorListProvider = new ProviderSet(selectorProviders, selectorSets);
        this.selectorProvider = CachedProvider.of(new PipeFactory(this.selectorListProvider, this.sessionProvider, 15));
        this.queueProvider = new GraphFactory(this.selectorProvider, executorDefault, 3);
        this.resultProvider = new GraphFactory(this.handlerProvider, executorDefault, 6);
        this.stateProvider = CacheFactories.create(this.pollProvider, executorDefault, this.managerProvider, 4);
        final SourceDefault sourceDefault = SourceDefaults.INSTANCE;
        // sourceProvider is shared by retryProvider in the event group, fanState in the overlay
        // group and gateAdapter in the metadata group.
        this.sourceProvider = CachedProvider.of(new PollFactory(environment.appContextProvider, this.clientProvider, this.sessionProvider, environment.backgroundExecutorProvider, sourceDefault, 2));
        this.retryProvider = new RetryFactory(eventModule, this.sourceProvider, 2);
        // Event group: seven single providers and three in the second list, matching the
        // capacities given. It must be complete before bridgeProvider, which reads the
        // chainProvider built from it.
        ArrayList eventProviders = new ArrayList<>(7);
        ArrayList eventSets = new ArrayList<>(3);
        eventProviders.add(adComponent.adEventListener);
        eventProviders.add(adComponent.adEventListenerSecondary);
        eventSets.add(adComponent.adEventListeners);
        eventSets.add(adComponent.adEventListenersSecondary);
        eventProviders.add(this.mergedProvider);
        eventProviders.add(this.gateProvider);
        eventProviders.add(this.queueProvider);
        eventProviders.add(this.resultProvider);
        eventSets.add(this.stateProvider);
        eventProviders.add(this.retryProvider);
        this.chainListProvider = new ProviderSet(eventProviders, eventSets);

        this.chainProvider = SetFactories.create((ProviderSet) this.chainListProvider, 24);
        this.probeProvider = new ProbeFactory(configModule);
        // bridgeProvider ties the event group to later groups. supplierProvider puts it into the
        // load group, and rankAdapter, trackerAdapter and rosterAdapter put it into the reward,
        // failure and roster groups. buildRequestComponent also calls listenersFor on its value.
        this.bridgeProvider = CachedProvider.of(new PollFactory(this.chainProvider, this.sessionProvider, environment.clockProvider, executorDefault, this.probeProvider, 1));
        this.supplierProvider = new RetryFactory(eventModule, this.bridgeProvider, 4);
        this.hookProvider = new HookFactory(eventModule, environment.appContextProvider, adComponent.adSizeProvider);
        this.factoryProvider = new ComponentFactory(eventModule);
        this.builderProvider = CachedProvider.of(new PollFactory(this.hookProvider, environment.appContextProvider, environment.scriptEngineProvider, this.factoryProvider, sourceDefault, 3));
        this.wrapperSource = new WrapperSourceFactory(eventModule, this.builderProvider, executorDefault);

        // Load group. The capacity of 6 covers two adComponent providers, mergeProvider,
        // graphProvider, pipeProvider and wrapperSource. The capacity of 3 covers two adComponent
        // sets and supplierProvider.
        ArrayList loadProviders = new ArrayList<>(6);
        ArrayList loadSets = new ArrayList<>(3);
        loadProviders.add(adComponent.adLoadListener);
        loadSets.add(adComponent.adLoadListeners);
        loadSets.add(adComponent.adLoadListenersSecondary);
        loadProviders.add(adComponent.adLoadListenerSecondary);
        loadProviders.add(this.mergeProvider);
        loadProviders.add(this.graphProvider);
        loadProviders.add(this.pipeProvider);
        loadSets.add(this.supplierProvider);
        loadProviders.add(this.wrapperSource);
        this.chainList = new ProviderSet(loadProviders, loadSets);

        // sessionChain is the load emitter, used by both build methods and finalProvider.
        // bindingGate derives from it and feeds monitorProvider in the metadata group, so that
        // group depends on the whole load group.
        this.sessionChain = SetFactories.create((ProviderSet) this.chainList, 26);
        this.mapperProvider = CacheFactories.create(this.lookupProvider, executorDefault, this.resolverProvider, 15);
        this.timerProvider = SchedulerFactories.create(this.serviceProvider, environment.executorProvider, 8);
        this.innerProvider = MergeFactories.create(environment.preferencesProvider, adComponent.adSizeProvider, 8);
        this.outerProvider = OuterFactories.create(this.innerProvider, executorDefault, 11);
        this.relayProvider = new PipeFactory(this.handlerProvider, executorDefault, 5);
        // Click group. The capacity of 5 covers two adComponent providers, mapperProvider,
        // timerProvider and relayProvider. The capacity of 3 covers two adComponent sets and
        // outerProvider.
        ArrayList clickProviders = new ArrayList<>(5);
        ArrayList clickSets = new ArrayList<>(3);
        clickProviders.add(adComponent.adClickListener);
        clickProviders.add(adComponent.adClickListenerSecondary);
        clickSets.add(adComponent.adClickListeners);
        clickSets.add(adComponent.adClickListenersSecondary);
        clickProviders.add(this.mapperProvider);
        clickProviders.add(this.timerProvider);
        clickSets.add(this.outerProvider);
        clickProviders.add(this.relayProvider);
        this.relayList = new ProviderSet(clickProviders, clickSets);
        // mapProvider is the click emitter, returned by getClickEmitter and passed to both build
        // methods and to finalProvider.
        this.mapProvider = SetFactories.create((ProviderSet) this.relayList, 23);
        this.itemProvider = new GraphFactory(this.handlerProvider, executorDefault, 7);
        // Expand group: adExpandListeners plus itemProvider. buildRequestComponent reads
        // checkProvider as the AdExpandEmitter.
        ArrayList expandProviders = new ArrayList<>(1);
        ArrayList expandSets = new ArrayList<>(1);
        expandSets.add(adComponent.adExpandListeners);
        expandProviders.add(this.itemProvider);
        this.itemList = new ProviderSet(expandProviders, expandSets);
        this.checkProvider = CheckFactories.create((ProviderSet) this.itemList, 7);
        this.scannerProvider = CachedProvider.of(new PipeFactory(this.sessionProvider, environment.deviceInfoProvider, 16));
        this.scannerItem = new GraphFactory(this.scannerProvider, executorDefault, 4);
        // Open group: adOpenListeners plus scannerItem. scannerChecker is reached only through
        // getOpenEmitter.
        ArrayList openProviders = new ArrayList<>(1);
        ArrayList openSets = new ArrayList<>(1);
        openSets.add(adComponent.adOpenListeners);
        openProviders.add(this.scannerItem);
        this.scannerList = new ProviderSet(openProviders, openSets);
        this.scannerChecker = CheckFactories.create((ProviderSet) this.scannerList, 9);
        this.linkProvider = MergeFactories.create(this.serviceProvider, environment.executorProvider, 13);
        // Impression group: adImpressionListeners plus linkProvider. linkChecker goes to both
        // build methods and finalProvider.
        ArrayList impressionProviders = new ArrayList<>(1);
        ArrayList impressionSets = new ArrayList<>(1);
        impressionSets.add(adComponent.adImpressionListeners);
        impressionProviders.add(this.linkProvider);
        this.linkList = new ProviderSet(impressionProviders, impressionSets);
        this.linkChecker = CheckFactories.create((ProviderSet) this.linkList, 8);
        this.serviceFactory = CachedProvider.of(new ServiceFactory(this.requestModule, this.eventProvider));
        this.fanProvider = new PipeFactory(this.handlerProvider, executorDefault, 7);
        this.fanState = new StateFactory(eventModule, this.sourceProvider, 2);
        this.bindingProvider = new BindingFactory(eventModule, adComponent.contextProvider, environment.backgroundExecutorProvider, this.sessionProvider, adComponent.adSizeProvider);

        // Overlay group. The capacity of 8 covers four adComponent providers plus serviceFactory,
        // fanProvider, fanState and bindingProvider. The capacity of 4 covers four adComponent
        // sets.
        ArrayList overlayProviders = new ArrayList<>(8);
        ArrayList overlaySets = new ArrayList<>(4);
        overlayProviders.add(adComponent.adOverlayListener);
        overlaySets.add(adComponent.adOverlayListeners);
        overlayProviders.add(adComponent.adOverlayListenerSecondary);
        overlayProviders.add(adComponent.adOverlayListenerTertiary);
        overlaySets.add(adComponent.adOverlayListenersSecondary);
        overlaySets.add(adComponent.adOverlayListenersTertiary);
        overlaySets.add(adComponent.adOverlayListenersQuaternary);
        overlayProviders.add(adComponent.adOverlayListenerQuaternary);
        overlayProviders.add(this.serviceFactory);
        overlayProviders.add(this.fanProvider);
        overlayProviders.add(this.fanState);
        overlayProviders.add(this.bindingProvider);
        this.bindingList = new ProviderSet(overlayProviders, overlaySets);

        this.bindingChecker = SetFactories.create((ProviderSet) this.bindingList, 27);
        this.bindingGate = ConfigFactories.create(this.sessionChain, 19);
        this.monitorProvider = new MonitorFactory(this.requestModule, this.bindingGate, 0);
        this.monitorFactory = MergeFactories.create(this.serviceProvider, environment.executorProvider, 11);
        this.gateSource = CacheFactories.create(this.pollProvider, executorDefault, this.managerProvider, 8);
        this.gateAdapter = new RetryFactory(eventModule, this.sourceProvider, 3);
        // Metadata group: monitorProvider, monitorFactory and gateAdapter in the first list, and
        // adMetadataListeners and gateSource in the second. gateChecker serves getMetadataEmitter,
        // both build methods, measureProvider and finalProvider.
        ArrayList metadataProviders = new ArrayList<>(3);
        ArrayList metadataSets = new ArrayList<>(2);
        metadataSets.add(adComponent.adMetadataListeners);
        metadataProviders.add(this.monitorProvider);
        metadataProviders.add(this.monitorFactory);
        metadataSets.add(this.gateSource);
        metadataProviders.add(this.gateAdapter);
        this.gateList = new ProviderSet(metadataProviders, metadataSets);
        this.gateChecker = CheckFactories.create((ProviderSet) this.gateList, 0);
        // The video group has no single providers, only videoEventListeners. emptyFactory wraps it
        // and is the video emitter in both build methods.
        List videoProviders = Collections.emptyList();
        ArrayList videoSets = new ArrayList<>(1);
        videoSets.add(adComponent.videoEventListeners);
        this.emptyChain = new ProviderSet(videoProviders, videoSets);
        this.emptyFactory = CachedProvider.of(new EmptyChainFactory(this.emptyChain));
        this.rankProvider = CacheFactories.create(this.lookupProvider, executorDefault, this.resolverProvider, 14);
        this.rankAdapter = new StateFactory(eventModule, this.bridgeProvider, 1);
        // Reward group: rankProvider in the first list and rankAdapter in the second. rankChecker
        // is the reward emitter in both build methods.
        ArrayList rewardProviders = new ArrayList<>(1);
        ArrayList rewardSets = new ArrayList<>(1);
        rewardProviders.add(this.rankProvider);
        rewardSets.add(this.rankAdapter);
        this.rankList = new ProviderSet(rewardProviders, rewardSets);
        this.rankChecker = CheckFactories.create((ProviderSet) this.rankList, 2);
        this.trackerProvider = SchedulerFactories.create(this.serviceProvider, environment.executorProvider, 9);
        this.trackerSource = new PipeFactory(this.handlerProvider, executorDefault, 6);
        this.trackerAdapter = new RetryFactory(eventModule, this.bridgeProvider, 0);
        this.tokenProvider = CachedProvider.of(new TokenFactory(environment.appContextProvider, adComponent.sharedStateProvider, 13));
        this.tokenAdapter = new StateFactory(eventModule, this.tokenProvider, 0);
        // Failure group: trackerProvider, trackerSource and tokenAdapter, then adFailureListeners
        // and trackerAdapter, matching capacities 3 and 2.
        ArrayList failureProviders = new ArrayList<>(3);
        ArrayList failureSets = new ArrayList<>(2);
        failureSets.add(adComponent.adFailureListeners);
        failureProviders.add(this.trackerProvider);
        failureProviders.add(this.trackerSource);
        failureSets.add(this.trackerAdapter);
        failureProviders.add(this.tokenAdapter);
        this.tokenList = new ProviderSet(failureProviders, failureSets);
        // The failure emitter is built from two parts: tokenSource over the failure group, and
        // tokenAltList, which holds only tokenChecker and has an empty second list.
        // ResolverFactory joins them with executorDefault and the clock.
        this.tokenSource = new TokenSourceFactory(this.tokenList);
        this.tokenChecker = CacheFactories.create(this.lookupProvider, executorDefault, this.resolverProvider, 13);
        ArrayList failureExtraProviders = new ArrayList<>(1);
        List failureExtraSets = Collections.emptyList();
        failureExtraProviders.add(this.tokenChecker);
        this.tokenAltList = new ProviderSet(failureExtraProviders, failureExtraSets);
        this.tokenResolver = CachedProvider.of(new ResolverFactory(this.tokenSource, this.tokenAltList, executorDefault, environment.clockProvider, 6));
        // countProvider derives from the listener emitter. countAdapter and countSource form a
        // one-plus-one group, and its checker joins gateChecker in measureProvider.
        this.countProvider = FlagFactory.create(this.filterProvider, 13);
        this.countAdapter = new CountFactory(this.countProvider, 11);
        this.countSource = new RetryFactory(eventModule, this.tokenProvider, 1);
        ArrayList countProviders = new ArrayList<>(1);
        ArrayList countSets = new ArrayList<>(1);
        countSets.add(this.countAdapter);
        countProviders.add(this.countSource);
        this.countList = new ProviderSet(countProviders, countSets);
        this.countChecker = CheckFactories.create((ProviderSet) this.countList, 6);
        this.measureProvider = MergeFactories.create(this.gateChecker, this.countChecker, 17);
        this.rosterSource = CacheFactories.create(this.pollProvider, executorDefault, this.managerProvider, 7);
        this.rosterAdapter = new StateFactory(eventModule, this.bridgeProvider, 4);
        // The roster group has no single providers. Its three set entries feed rosterProvider,
        // which finalProvider takes.
        List rosterProviders = Collections.emptyList();
        ArrayList rosterSets = new ArrayList<>(3);
        rosterSets.add(adComponent.rosterListeners);
        rosterSets.add(this.rosterSource);
        rosterSets.add(this.rosterAdapter);
        this.rosterList = new ProviderSet(rosterProviders, rosterSets);
        this.rosterProvider = CachedProvider.of(new EventFactory(adComponent.contextProvider, this.rosterList, this.sessionProvider, 19));
        // scopeProvider and scopeFactory, built from the two locally created modules, both go into
        // finalProvider. scopeSource forms the scope group behind scopeChecker.
        this.scopeProvider = CachedProvider.of(new BindingFactory(this.scopeModule, adComponent.contextProvider, environment.backgroundExecutorProvider, this.sessionProvider, environment.featureProvider));
        this.scopeFactory = CachedProvider.of(new WrapperSourceFactory(this.factoryModule, adComponent.contextProvider, this.scopeProvider));
        this.scopeSource = new RetryFactory(eventModule, environment.executorProvider, 5);
        ArrayList scopeProviders = new ArrayList<>(1);
        ArrayList scopeSets = new ArrayList<>(1);
        scopeSets.add(adComponent.scopeListeners);
        scopeProviders.add(this.scopeSource);
        this.scopeList = new ProviderSet(scopeProviders, scopeSets);
        this.scopeChecker = CheckFactories.create((ProviderSet) this.scopeList, 1);
        // Built last because it takes nineteen providers spanning the click, load, metadata,
        // roster, scope and impression groups. getController returns its value.
        this.finalProvider = CachedProvider.of(new ControllerFactory(this.mapProvider, this.sessionChain, adComponent.controllerConfigProvider, this.gateChecker, adComponent.appEventEmitterProvider, environment.executorProvider, this.rosterProvider, this.pollProvider, this.scopeFactory, this.scopeProvider, environment.analyticsProvider, this.scopeChecker, environment.versionInfoProvider, environment.deviceInfoProvider, environment.userAgentProvider, environment.idGeneratorProvider, this.linkChecker, this.bundleProvider, this.defaultProvider, 1));
    }

    @Override
    public final EmitterGroup buildEmitterGroup() {
        // Each call reads ten emitters from their providers. appEventEmitterProvider is the only
        // one taken directly from adComponent rather than from a field built here.
        return new EmitterGroup((AdClickEmitter) this.mapProvider.get(), (AdImpressionEmitter) this.linkChecker.get(), (AdEventEmitter) this.chainProvider.get(), (AdLoadEmitter) this.sessionChain.get(), (AdOverlayEmitter) this.bindingChecker.get(), (AppEventEmitter) this.adComponent.appEventEmitterProvider.get(), (AdMetadataEmitter) this.gateChecker.get(), (VideoEventEmitter) this.emptyFactory.get(), (RewardEmitter) this.rankChecker.get(), (AdFailureEmitter) this.tokenResolver.get());
    }

    @Override
    public final com.google.android.gms.internal.ads.uf_2 buildEmitterBundle() {
        // Reads the same ten providers in the same order as buildEmitterGroup; only the
        // constructed type differs, so the two argument lists must be changed together to stay
        // equal.
        return new com.google.android.gms.internal.ads.uf_2((AdClickEmitter) this.mapProvider.get(), (AdImpressionEmitter) this.linkChecker.get(), (AdEventEmitter) this.chainProvider.get(), (AdLoadEmitter) this.sessionChain.get(), (AdOverlayEmitter) this.bindingChecker.get(), (AppEventEmitter) this.adComponent.appEventEmitterProvider.get(), (AdMetadataEmitter) this.gateChecker.get(), (VideoEventEmitter) this.emptyFactory.get(), (RewardEmitter) this.rankChecker.get(), (AdFailureEmitter) this.tokenResolver.get());
    }

    @Override
    public final com.google.android.gms.internal.ads.od_2 buildRequestComponent() {
        // adInfo is read twice, once as component and once for detailsBundle. Each read is checked
        // by requireNonNull, which throws NullPointerException with the given message when
        // configModule holds null. adUnit is not checked.
        final AdRequestInfo through = (AdRequestInfo) this.configModule.requestInfo;
        Objects.requireNonNull(through, "Cannot return null from a non-@Nullable @Provides method");
        final com.google.android.gms.internal.ads.qg_2 component = (com.google.android.gms.internal.ads.qg_2) this.configModule.adInfo;
        Objects.requireNonNull(component, "Cannot return null from a non-@Nullable @Provides method");
        final AdListenerEmitter listenerEmitter = (AdListenerEmitter) this.filterProvider.get();
        final AdOverlayEmitter overlayEmitter = (AdOverlayEmitter) this.bindingChecker.get();
        final AdSlot slot = this.adComponent.adConfig.slot;
        final com.google.android.gms.internal.ads.qg_2 adInfo = (com.google.android.gms.internal.ads.qg_2) this.configModule.adInfo;
        Objects.requireNonNull(adInfo, "Cannot return null from a non-@Nullable @Provides method");
        final String adUnit = (String) this.configModule.adUnit;
        final AdParams params = (AdParams) this.adComponent.paramsProvider.get();
        final com.google.android.gms.internal.ads.sg_2 format = this.configModule.createFormat();
        final String requestId = (String) this.adComponent.requestIdProvider.get();
        // The details bundle combines adInfo, adUnit, params, the format from createFormat() and
        // the request id.
        final AdDetailsBundle detailsBundle = new AdDetailsBundle(adInfo, adUnit, params, format, requestId);
        final RequestTracker tracker = (RequestTracker) this.serviceProvider.get();
        int sizeHint = FrozenSet.SIZE_HINT;
        // Listener set: every entry of adConfig.eventListeners, then one ClientListener that wraps
        // the ad client with DirectExecutors.INSTANCE.
        final FrozenSetBuilder listenerBuilder = new FrozenSetBuilder(2);
        listenerBuilder.addAll(this.adComponent.adConfig.eventListeners);
        final com.google.android.gms.internal.ads.ie_2 client = (com.google.android.gms.internal.ads.ie_2) this.adComponent.adClientProvider.get();
        final TaskExecutor directExecutor = DirectExecutors.INSTANCE;
        Objects.requireNonNull(directExecutor, "Cannot return null from a non-@Nullable @Provides method");
        listenerBuilder.add(new ClientListener(client, directExecutor));
        final AdListenerGroup listenerGroup = new AdListenerGroup(listenerBuilder.build());
        final AdExpandEmitter expandEmitter = (AdExpandEmitter) this.checkProvider.get();
        // Nine parts gathered above, with expandEmitter taken last from checkProvider.
        final AdRequestComponents requestComponents = new AdRequestComponents(through, component, listenerEmitter, overlayEmitter, slot, detailsBundle, tracker, listenerGroup, expandEmitter);
        final Context context = (Context) this.adComponent.contextProvider.get();
        final AdHost host = this.eventModule.host;
        final FrozenSetBuilder eventBuilder = new FrozenSetBuilder(3);
        // The bridge value is fetched first because listenersFor needs it. Its result must be
        // non-null before addAll, and the builder and token values are then converted by
        // AdEventModule's static helpers.
        final AdBridge bridge = (AdBridge) this.bridgeProvider.get();
        final Set set = this.eventModule.listenersFor(bridge);
        Objects.requireNonNull(set, "Cannot return null from a non-@Nullable @Provides method");
        eventBuilder.addAll(set);
        eventBuilder.add(AdEventModule.fromBuilder((AdBuilder) this.builderProvider.get()));
        eventBuilder.add(AdEventModule.fromToken((AdToken) this.tokenProvider.get()));
        final EventListenerGroup eventGroup = new EventListenerGroup(eventBuilder.build());
        final com.google.android.gms.internal.ads.pd_2 settings = this.eventModule.settings;
        // bindingGate derives from the load emitter and is passed in as the AdLoadState.
        final AdLoadState loadState = (AdLoadState) this.bindingGate.get();
        final EventLogger logger = (EventLogger) this.environment.eventLoggerProvider.get();
        final AdFailureEmitter failureEmitter = (AdFailureEmitter) this.tokenResolver.get();
        final RenderConfig renderConfig = ((AdSettings) this.environment.settingsProvider.get()).renderConfig;
        return new com.google.android.gms.internal.ads.od_2(requestComponents, context, host, eventGroup, settings, loadState, logger, failureEmitter, renderConfig);
    }

    @Override
    public final AdClickEmitter getClickEmitter() {
        return (AdClickEmitter) this.mapProvider.get();
    }

    @Override
    public final AdEventEmitter getEventEmitter() {
        return (AdEventEmitter) this.chainProvider.get();
    }

    @Override
    public final AdListenerEmitter getListenerEmitter() {
        return (AdListenerEmitter) this.filterProvider.get();
    }

    @Override
    public final AdOpenEmitter getOpenEmitter() {
        return (AdOpenEmitter) this.scannerChecker.get();
    }

    @Override
    public final AdMetadataEmitter getMetadataEmitter() {
        return (AdMetadataEmitter) this.gateChecker.get();
    }

    @Override
    public final AdStateEmitter getStateEmitter() {
        // Unlike the other getters, this one does not come from a single group: measureProvider
        // merges the metadata checker with the count checker.
        return (AdStateEmitter) this.measureProvider.get();
    }

    @Override
    public final AdController getController() {
        return (AdController) this.finalProvider.get();
    }
}
