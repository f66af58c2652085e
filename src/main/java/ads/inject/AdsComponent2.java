/*
 * Holds one shared IndexedConstant, built with index 2, reachable statically.
 */
package ads.inject;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

public final class AdsComponent2 extends BaseAdComponent {
    /**
     * Supplies the shared worker, executor, time, network, policy, impression and store providers,
     * plus configModule.configSource, which buildSdkConfig reads directly.
     */
    public final ParentComponent parentComponent;
    /**
     * Supplies listener, collection and settings providers, and is also read directly in the build
     * methods for adConfiguration, viewModule, contextWrapper and the placement, ad-unit-id and
     * session-tracker providers.
     */
    public final ProviderModule providerModule;
    /**
     * The same instance is passed to bufferedContextProvider, displayListenerProvider and
     * adapterEventProvider, so all three share it.
     */
    public final com.google.android.gms.internal.ads.re_2 bufferPool;
    /**
     * Reached both through providers built on it and directly: buildAdView reads renderInfo, view,
     * delegate and descriptor, and buildSdkConfig calls createSdkConfig.
     */
    public final BridgeModule bridge;
    /**
     * Read through provisionProvider and its sibling providers, and directly by buildAdView and
     * buildSdkConfig, which require response and requestParams to be non-null.
     */
    public final ProvisionModule provisionModule;
    /**
     * Only consumed by holderProvider, which pairs it with the application context and
     * slotProvider.
     */
    public final com.google.android.gms.internal.ads.r8_2 holder;
    /**
     * Only consumed by slotProvider.
     */
    public final SlotFactory slots;
    /**
     * Root of most of the graph: every factory below that needs provision data takes this one
     * instance.
     */
    public final InstanceProvider provisionProvider;
    public final InstanceProvider contextProvider;
    public final InstanceProvider bufferedContextProvider;
    public final InstanceProvider sdkProvider;
    public final InstanceProvider adViewProvider;
    public final InstanceProvider engineProvider;
    public final InstanceProvider handlerProvider;
    public final InstanceProvider appEngineProvider;
    public final InstanceProvider proxyEngineProvider;
    public final InstanceProvider accountProvider;
    public final InstanceProvider teamInfoProvider;
    public final InstanceProvider nameProvider;
    public final InstanceProvider orderProvider;
    /**
     * Mixes two single-value providers with three collection providers; decoratedProvider wraps
     * it.
     */
    public final InstanceProvider engineListenerSet;
    public final InstanceProvider decoratedProvider;
    public final InstanceProvider taskProvider;
    public final InstanceProvider loaderProvider;
    public final InstanceProvider pipelineProvider;
    public final InstanceProvider clockProvider;
    public final InstanceProvider timestampProvider;
    public final InstanceProvider eventQueueProvider;
    public final InstanceProvider dispatchProvider;
    public final InstanceProvider policyProvider;
    public final InstanceProvider hostProvider;
    public final InstanceProvider requestProvider;
    public final InstanceProvider requestListenerProvider;
    public final InstanceProvider trackerProvider;
    public final InstanceProvider trackerListenerProvider;
    public final InstanceProvider adListenerSet;
    public final InstanceProvider adListenersProvider;
    public final InstanceProvider impressionProvider;
    public final InstanceProvider visibilityProvider;
    public final InstanceProvider impressionListenerProvider;
    public final InstanceProvider responseProvider;
    public final InstanceProvider metadataProvider;
    public final InstanceProvider metadataListenerProvider;
    public final InstanceProvider clickRequestProvider;
    public final InstanceProvider clickListenerSet;
    public final InstanceProvider clickListenersProvider;
    public final InstanceProvider bannerAdProvider;
    public final InstanceProvider bannerListenerProvider;
    public final InstanceProvider visibilityListenerProvider;
    public final InstanceProvider responseListenerProvider;
    public final InstanceProvider sourceProvider;
    public final InstanceProvider sourceSet;
    public final InstanceProvider sourceStoreProvider;
    public final InstanceProvider sourceListenerProvider;
    public final InstanceProvider requestEventProvider;
    public final InstanceProvider engineEventProvider;
    public final InstanceProvider eventListenerSet;
    public final InstanceProvider eventListenersProvider;
    public final InstanceProvider videoRequestProvider;
    public final InstanceProvider videoListenerSet;
    public final InstanceProvider videoListenersProvider;
    public final InstanceProvider appEventProvider;
    public final InstanceProvider appEventListenerProvider;
    public final InstanceProvider appEventSet;
    public final InstanceProvider appEventListenersProvider;
    public final InstanceProvider rewardProvider;
    public final InstanceProvider rewardSet;
    public final InstanceProvider rewardListenersProvider;
    public final InstanceProvider completionProvider;
    public final InstanceProvider completionSourceProvider;
    public final InstanceProvider completionSet;
    public final InstanceProvider completionListenersProvider;
    public final InstanceProvider displayProvider;
    public final InstanceProvider displayListenerProvider;
    public final InstanceProvider adapterSourceProvider;
    public final InstanceProvider adapterEventProvider;
    public final InstanceProvider adapterResponseProvider;
    public final InstanceProvider adapterSet;
    public final InstanceProvider adapterListenersProvider;
    public final InstanceProvider loadSet;
    public final InstanceProvider loadListenersProvider;
    public final InstanceProvider failureProvider;
    public final InstanceProvider failureSet;
    public final InstanceProvider failureListenersProvider;
    public final InstanceProvider clickResponseProvider;
    public final InstanceProvider clickEventProvider;
    public final InstanceProvider clickSet;
    public final InstanceProvider clickListenerCollectionProvider;
    public final InstanceProvider overlayProvider;
    public final InstanceProvider overlaySet;
    public final InstanceProvider overlayListenersProvider;
    public final InstanceProvider displayBridgeProvider;
    public final InstanceProvider bannerBridgeProvider;
    public final InstanceProvider contextBridgeProvider;
    public final InstanceProvider lifecycleEventProvider;
    public final InstanceProvider lifecycleSet;
    public final InstanceProvider lifecycleListenersProvider;
    public final InstanceProvider viewConfigProvider;
    public final InstanceProvider viewRendererProvider;
    public final InstanceProvider videoSet;
    public final InstanceProvider videoListenerCollectionProvider;
    public final InstanceProvider viewFactoryProvider;
    public final InstanceProvider viewOptionsProvider;
    public final InstanceProvider viewStateProvider;
    public final InstanceProvider adViewDelegate;
    public final InstanceProvider adViewFactory;
    public final InstanceProvider adViewProviderBridge;
    public final InstanceProvider displayEventProvider;
    public final InstanceProvider bridgeContextProvider;
    public final InstanceProvider bridgeHandlerProvider;
    public final InstanceProvider bridgeHandlerListenerProvider;
    public final InstanceProvider engineStateProvider;
    public final InstanceProvider bridgeSet;
    public final InstanceProvider bridgeListenersProvider;
    public final InstanceProvider slotProvider;
    public final InstanceProvider holderProvider;
    public final InstanceProvider firstPartyProvider;
    public final InstanceProvider firstPartySet;
    public final InstanceProvider firstPartyListenersProvider;
    public final InstanceProvider adLoaderProvider;

    /**
     * Assigns every field in dependency order. Each factory receives the provider objects already
     * stored in fields. A factory built before one of its inputs would therefore capture null
     * through this.field, because a final field reads as null until it is assigned. Most listener
     * groups follow one shape: fill a value list and a collection list, wrap both in SetProvider,
     * then wrap that set in an aggregate factory. The view wiring contains a cycle that a delegate
     * closes. adLoaderProvider comes last because it consumes providers from nearly every group.
     */
    public AdsComponent2(ParentComponent parentComponent, ProviderModule providerModule, ProvisionModule provisionModule, BridgeModule bridge) {
        this.parentComponent = parentComponent;
        this.providerModule = providerModule;
        // Created before any of the three factories that share it.
        this.bufferPool = new com.google.android.gms.internal.ads.re_2(7);
        // Kept local; its only use is orderProvider.
        com.google.android.gms.internal.ads.m8_2 orderSource = new com.google.android.gms.internal.ads.m8_2(7);
        this.bridge = bridge;
        this.provisionModule = provisionModule;
        this.holder = new com.google.android.gms.internal.ads.r8_2(13);
        this.slots = new SlotFactory(9);
        // Every provider below that needs provision data must be created after this line.
        this.provisionProvider = new ProvisionValueProvider(provisionModule);
        // Combines the application context, provision data and the parent config store into a
        // cached provider; the next line feeds that provider through bufferPool.
        this.contextProvider = ProviderCache.cached(new adwiring.TripleDependencyFactory(providerModule.applicationContextProvider, this.provisionProvider, parentComponent.configStoreProvider, 18));
        this.bufferedContextProvider = ProviderCache.cached(new BufferedFactory(this.bufferPool, this.contextProvider, 1));
        this.sdkProvider = SingleFactories.create(parentComponent.sdkSettingsProvider, 15);
        // Derived only from provision data. engineProvider, accountProvider, engineEventProvider
        // and engineStateProvider all take it, so it precedes the engine chain.
        this.adViewProvider = ProviderCache.cached(new admodules.SingleDependencyFactory(this.provisionProvider, 16));
        FixedProvider primary = PrimaryProviders.INSTANCE;
        // Start of the engine chain. engineProvider feeds handlerProvider and appEngineProvider,
        // and both feed proxyEngineProvider, so these four must keep this order.
        this.engineProvider = ProviderCache.cached(new adwiring.TripleDependencyFactory(parentComponent.timeProvider, this.adViewProvider, primary, 5));
        this.handlerProvider = PairFactories.create(parentComponent.workerProvider, this.engineProvider, 2);
        ClockSourceProvider clockSource = ClockProviders.INSTANCE;
        this.appEngineProvider = ProviderCache.cached(new adwiring.TripleDependencyFactory(this.engineProvider, this.sdkProvider, clockSource, 3));
        // Combines sdk settings, the worker-bound handler, the executor, the app engine and the
        // parent retry provider. Paired with worker and adViewProvider, it yields accountProvider,
        // engineEventProvider and engineStateProvider, and adLoaderProvider takes it directly.
        this.proxyEngineProvider = ProviderCache.cached(new FiveDependencyFactory(this.sdkProvider, this.handlerProvider, parentComponent.executorProvider, this.appEngineProvider, parentComponent.retryProvider, 0));
        // This one WorkerProviders instance is reused as the worker argument for every listener
        // wrapper built below.
        FixedProvider worker = WorkerProviders.INSTANCE;
        this.accountProvider = TripleFactories.create(this.proxyEngineProvider, worker, this.adViewProvider, 6);
        // teamInfoProvider, nameProvider and orderProvider form a chain over the bridge;
        // teamInfoProvider is also passed to requestProvider, bannerAdProvider and adViewFactory.
        this.teamInfoProvider = new BridgeInfoProvider(bridge);
        this.nameProvider = new NamedValueProvider(this.teamInfoProvider);
        this.orderProvider = new OrderFactory(orderSource, this.nameProvider);
        int setMarker = SetProvider.MARKER;
        // Each listener group uses two lists: values holds single providers and collections holds
        // providers of several listeners. The capacities match the adds that follow, here 2 values
        // and 3 collections. Interleaving the adds only affects order within each list, not which
        // list a provider joins.
        ArrayList engineValues = new ArrayList<>(2);
        ArrayList engineCollections = new ArrayList<>(3);
        engineCollections.add(providerModule.engineListenerProvider);
        engineCollections.add(providerModule.engineCollectionProvider);
        engineValues.add(this.bufferedContextProvider);
        engineCollections.add(this.accountProvider);
        engineValues.add(this.orderProvider);
        // Values: bufferedContextProvider and orderProvider. Collections: the module's two engine
        // providers and accountProvider. Order within each list is the add order.
        this.engineListenerSet = new SetProvider(engineValues, engineCollections);
        // Returned by provideSignalSource, cast to EngineListenerAggregate in buildAdView, and
        // passed to viewFactoryProvider.
        this.decoratedProvider = SetFactories.create((SetProvider) this.engineListenerSet, 25);
        // Paired with the parent executor, it is the source for eight listener providers below:
        // loader, response, responseListener, source, reward, completion, adapterResponse and
        // clickResponse. It is also passed to viewFactoryProvider and read in buildAdView.
        this.taskProvider = ProviderCache.cached(TaskProviders.INSTANCE);
        this.loaderProvider = ExecutorFactories.create(this.taskProvider, parentComponent.executorProvider, 9);
        // pipelineProvider and clockProvider read settings and the clock from provisionModule; the
        // request, impression and policy factories depend on them.
        this.pipelineProvider = new ProvisionSettingsProvider(provisionModule);
        this.clockProvider = new ProvisionClockProvider(provisionModule);
        this.timestampProvider = adfactories.IndexedFactories.create(parentComponent.workerProvider, 26);
        this.eventQueueProvider = ProviderCache.cached(EventQueueProviders.INSTANCE);
        // Built from seven inputs, including the timestamp and event-queue providers created just
        // above. policyProvider and adLoaderProvider both take it.
        this.dispatchProvider = ProviderCache.cached(new SevenDependencyFactory(parentComponent.workerProvider, parentComponent.timestampSettingsProvider, this.timestampProvider, this.eventQueueProvider, worker, parentComponent.timestampStoreProvider, parentComponent.networkProvider, 0));
        // Must follow clockProvider and dispatchProvider, which it takes as inputs.
        this.policyProvider = ProviderCache.cached(new SixDependencyFactory(parentComponent.policySettingsProvider, parentComponent.policyStoreProvider, this.provisionProvider, this.clockProvider, this.dispatchProvider, providerModule.viewSettingsProvider, 10));
        this.hostProvider = new BridgeHostProvider(bridge);
        // The widest factory in this component, with fifteen inputs; it must follow
        // policyProvider, hostProvider and teamInfoProvider. Six wrappers built later pair it with
        // worker: requestListener, clickRequest, requestEvent, videoRequest, clickEvent and
        // lifecycleEvent. buildSdkConfig also binds it to the primary executor.
        this.requestProvider = ProviderCache.cached(new RequestFactory(parentComponent.workerProvider, worker, parentComponent.executorProvider, parentComponent.networkProvider, this.pipelineProvider, this.provisionProvider, providerModule.requestSettingsProvider, this.policyProvider, this.hostProvider, this.teamInfoProvider, parentComponent.requestPolicyProvider, providerModule.requestConfigProvider, parentComponent.requestStoreProvider, providerModule.viewSettingsProvider, providerModule.requestCollectionProvider));
        this.requestListenerProvider = new PairedFactory(this.requestProvider, worker, 5);
        this.trackerProvider = ProviderCache.cached(new PairedFactory(this.provisionProvider, parentComponent.trackerSettingsProvider, 1));
        this.trackerListenerProvider = new CoupledFactory(this.trackerProvider, worker, 14);
        // Ad group: 4 single-value providers and 2 collections.
        ArrayList adValues = new ArrayList<>(4);
        ArrayList adCollections = new ArrayList<>(2);
        adValues.add(providerModule.adListenerProvider);
        adCollections.add(providerModule.adCollectionProvider);
        adCollections.add(providerModule.extraAdCollectionProvider);
        adValues.add(this.loaderProvider);
        adValues.add(this.requestListenerProvider);
        adValues.add(this.trackerListenerProvider);
        this.adListenerSet = new SetProvider(adValues, adCollections);
        // Also the input to adapterSourceProvider, so the adapter group has to come after this
        // line.
        this.adListenersProvider = SetFactories.create((SetProvider) this.adListenerSet, 26);
        // impressionProvider and visibilityProvider are both cached. With worker between them,
        // they feed four TripleFactories listeners that differ only in the trailing integer:
        // impressionListener 15, visibilityListener 16, failure 14 and overlay 13.
        this.impressionProvider = ProviderCache.cached(new SixDependencyFactory(parentComponent.workerProvider, parentComponent.impressionSettingsProvider, parentComponent.impressionStoreProvider, this.pipelineProvider, this.provisionProvider, parentComponent.policySettingsProvider, 3));
        this.visibilityProvider = ProviderCache.cached(new SevenDependencyFactory(parentComponent.workerProvider, parentComponent.impressionSettingsProvider, this.pipelineProvider, this.provisionProvider, parentComponent.policySettingsProvider, parentComponent.visibilitySettingsProvider, providerModule.impressionConfigProvider, 4));
        this.impressionListenerProvider = TripleFactories.create(this.impressionProvider, worker, this.visibilityProvider, 15);
        this.responseProvider = PairFactories.create(this.taskProvider, parentComponent.executorProvider, 8);
        this.metadataProvider = ExecutorFactories.create(parentComponent.metadataSettingsProvider, providerModule.settingsProvider, 8);
        // This provider joins the click group's collections list, not its values list.
        this.metadataListenerProvider = ListenerFactories.create(this.metadataProvider, worker, 11);
        this.clickRequestProvider = new CoupledFactory(this.requestProvider, worker, 5);
        // Click group: 5 single-value providers and 3 collections.
        ArrayList clickValues = new ArrayList<>(5);
        ArrayList clickCollections = new ArrayList<>(3);
        clickValues.add(providerModule.clickListenerProvider);
        clickValues.add(providerModule.extraClickListenerProvider);
        clickCollections.add(providerModule.clickCollectionProvider);
        clickCollections.add(providerModule.extraClickCollectionProvider);
        clickValues.add(this.impressionListenerProvider);
        clickValues.add(this.responseProvider);
        clickCollections.add(this.metadataListenerProvider);
        clickValues.add(this.clickRequestProvider);
        this.clickListenerSet = new SetProvider(clickValues, clickCollections);
        // Read by buildLoader, buildEngine and adLoaderProvider.
        this.clickListenersProvider = SetFactories.create((SetProvider) this.clickListenerSet, 23);
        // Reached three ways: through bannerListenerProvider in the event group, through
        // bannerBridgeProvider in the lifecycle group, and directly in buildSdkConfig, which binds
        // it to the secondary executor.
        this.bannerAdProvider = ProviderCache.cached(new QuadFactory(parentComponent.workerProvider, this.teamInfoProvider, this.provisionProvider, parentComponent.timeProvider, 4));
        this.bannerListenerProvider = new BridgeSetProvider(bridge, this.bannerAdProvider, 1);
        this.visibilityListenerProvider = TripleFactories.create(this.impressionProvider, worker, this.visibilityProvider, 16);
        this.responseListenerProvider = ExecutorFactories.create(this.taskProvider, parentComponent.executorProvider, 10);
        this.sourceProvider = ExecutorFactories.create(this.taskProvider, parentComponent.executorProvider, 12);
        // Source group: 1 value and 1 collection. sourceStoreProvider feeds both
        // sourceListenerProvider (event group) and completionSourceProvider (completion group), so
        // this set must precede both.
        ArrayList sourceValues = new ArrayList<>(1);
        ArrayList sourceCollections = new ArrayList<>(1);
        sourceCollections.add(providerModule.sourceCollectionProvider);
        sourceValues.add(this.sourceProvider);
        this.sourceSet = new SetProvider(sourceValues, sourceCollections);
        this.sourceStoreProvider = ProviderCache.cached(new CoupledFactory(this.sourceSet, this.provisionProvider, 15));
        this.sourceListenerProvider = new PairedFactory(this.sourceStoreProvider, worker, 3);
        this.requestEventProvider = new PairedFactory(this.requestProvider, worker, 6);
        this.engineEventProvider = TripleFactories.create(this.proxyEngineProvider, worker, this.adViewProvider, 4);
        // Event group: 7 single-value providers and 3 collections, where engineEventProvider
        // counts as a collection.
        ArrayList eventValues = new ArrayList<>(7);
        ArrayList eventCollections = new ArrayList<>(3);
        eventValues.add(providerModule.eventListenerProvider);
        eventValues.add(providerModule.extraEventListenerProvider);
        eventCollections.add(providerModule.eventCollectionProvider);
        eventCollections.add(providerModule.extraEventCollectionProvider);
        eventValues.add(this.bannerListenerProvider);
        eventValues.add(this.visibilityListenerProvider);
        eventValues.add(this.responseListenerProvider);
        eventValues.add(this.sourceListenerProvider);
        eventValues.add(this.requestEventProvider);
        eventCollections.add(this.engineEventProvider);
        this.eventListenerSet = new SetProvider(eventValues, eventCollections);
        // displayProvider consumes this aggregate, so the event group must be complete before
        // display is wired. provideRequestHandler returns the same provider.
        this.eventListenersProvider = SetFactories.create((SetProvider) this.eventListenerSet, 24);
        this.videoRequestProvider = new PairedFactory(this.requestProvider, worker, 7);
        ArrayList videoValues = new ArrayList<>(1);
        ArrayList videoCollections = new ArrayList<>(1);
        videoCollections.add(providerModule.videoCollectionProvider);
        videoValues.add(this.videoRequestProvider);
        this.videoListenerSet = new SetProvider(videoValues, videoCollections);
        // Built with MergedSetFactories rather than SetFactories. The appEvent, reward, adapter,
        // failure and firstParty aggregates take the same route, while the decorated, ad, click,
        // event and completion aggregates use SetFactories.
        this.videoListenersProvider = MergedSetFactories.create((SetProvider) this.videoListenerSet, 7);
        // Cached from provision data and the parent policy store; worker wraps it into the
        // appEvent listener below.
        this.appEventProvider = ProviderCache.cached(new CoupledFactory(this.provisionProvider, parentComponent.policyStoreProvider, 16));
        this.appEventListenerProvider = new PairedFactory(this.appEventProvider, worker, 4);
        ArrayList appEventValues = new ArrayList<>(1);
        ArrayList appEventCollections = new ArrayList<>(1);
        appEventCollections.add(providerModule.appEventCollectionProvider);
        appEventValues.add(this.appEventListenerProvider);
        this.appEventSet = new SetProvider(appEventValues, appEventCollections);
        this.appEventListenersProvider = MergedSetFactories.create((SetProvider) this.appEventSet, 9);
        this.rewardProvider = ExecutorFactories.create(this.taskProvider, parentComponent.executorProvider, 13);
        ArrayList rewardValues = new ArrayList<>(1);
        ArrayList rewardCollections = new ArrayList<>(1);
        rewardCollections.add(providerModule.rewardCollectionProvider);
        rewardValues.add(this.rewardProvider);
        this.rewardSet = new SetProvider(rewardValues, rewardCollections);
        this.rewardListenersProvider = MergedSetFactories.create((SetProvider) this.rewardSet, 8);
        // Completion group: 2 values, the task-based provider and the source-store wrapper, and 1
        // module collection.
        this.completionProvider = PairFactories.create(this.taskProvider, parentComponent.executorProvider, 10);
        this.completionSourceProvider = new CoupledFactory(this.sourceStoreProvider, worker, 3);
        ArrayList completionValues = new ArrayList<>(2);
        ArrayList completionCollections = new ArrayList<>(1);
        completionCollections.add(providerModule.completionCollectionProvider);
        completionValues.add(this.completionProvider);
        completionValues.add(this.completionSourceProvider);
        this.completionSet = new SetProvider(completionValues, completionCollections);
        this.completionListenersProvider = SetFactories.create((SetProvider) this.completionSet, 29);
        // Needs both the event and completion aggregates, which is why it waits until here. It
        // then feeds displayBridgeProvider, displayEventProvider and buildSdkConfig.
        this.displayProvider = ProviderCache.cached(new adwiring.TripleDependencyFactory(this.provisionProvider, this.eventListenersProvider, this.completionListenersProvider, 11));
        // Uses the same bufferPool and contextProvider as bufferedContextProvider, but through its
        // own factory type.
        this.displayListenerProvider = ProviderCache.cached(new DisplayListenerFactory(this.bufferPool, this.contextProvider));
        // The adapter chain starts from the ad aggregate and passes through bufferPool before
        // joining the adapter set alongside the task-based response provider.
        this.adapterSourceProvider = SingleFactories.create(this.adListenersProvider, 19);
        this.adapterEventProvider = new BufferedFactory(this.bufferPool, this.adapterSourceProvider, 0);
        this.adapterResponseProvider = ExecutorFactories.create(this.taskProvider, parentComponent.executorProvider, 11);
        ArrayList adapterValues = new ArrayList<>(2);
        ArrayList adapterCollections = new ArrayList<>(1);
        adapterCollections.add(providerModule.adapterCollectionProvider);
        adapterValues.add(this.adapterEventProvider);
        adapterValues.add(this.adapterResponseProvider);
        this.adapterSet = new SetProvider(adapterValues, adapterCollections);
        this.adapterListenersProvider = MergedSetFactories.create((SetProvider) this.adapterSet, 0);
        // Load group has no single providers, only the module's load collection; an empty list is
        // passed instead of null.
        List loadValues = Collections.emptyList();
        ArrayList loadCollections = new ArrayList<>(1);
        loadCollections.add(providerModule.loadCollectionProvider);
        this.loadSet = new SetProvider(loadValues, loadCollections);
        this.loadListenersProvider = ProviderCache.cached(new LoadListenerFactory(this.loadSet));
        this.failureProvider = TripleFactories.create(this.impressionProvider, worker, this.visibilityProvider, 14);
        ArrayList failureValues = new ArrayList<>(1);
        // Failure and overlay groups are the reverse shape: one value and an empty collections
        // list.
        List failureCollections = Collections.emptyList();
        failureValues.add(this.failureProvider);
        this.failureSet = new SetProvider(failureValues, failureCollections);
        this.failureListenersProvider = MergedSetFactories.create((SetProvider) this.failureSet, 2);
        this.clickResponseProvider = PairFactories.create(this.taskProvider, parentComponent.executorProvider, 9);
        this.clickEventProvider = new CoupledFactory(this.requestProvider, worker, 6);
        ArrayList clickGroupValues = new ArrayList<>(2);
        ArrayList clickGroupCollections = new ArrayList<>(1);
        clickGroupCollections.add(providerModule.clickGroupCollectionProvider);
        clickGroupValues.add(this.clickResponseProvider);
        clickGroupValues.add(this.clickEventProvider);
        this.clickSet = new SetProvider(clickGroupValues, clickGroupCollections);
        // Wraps clickSet for overlayListenersProvider only; clickListenersProvider is built from
        // the separate clickListenerSet.
        this.clickListenerCollectionProvider = new ClickListenerCollection(this.clickSet);
        this.overlayProvider = TripleFactories.create(this.impressionProvider, worker, this.visibilityProvider, 13);
        ArrayList overlayValues = new ArrayList<>(1);
        List overlayCollections = Collections.emptyList();
        overlayValues.add(this.overlayProvider);
        this.overlaySet = new SetProvider(overlayValues, overlayCollections);
        // Combines the click collection, the overlay set, worker and the parent network provider
        // into a cached provider read by buildLoader and buildEngine.
        this.overlayListenersProvider = ProviderCache.cached(new QuadFactory(this.clickListenerCollectionProvider, this.overlaySet, worker, parentComponent.networkProvider, 6));
        // The same BridgeValueProvider class is used three times, with trailing integers 0
        // (display), 1 (banner) and 2 (firstPartyProvider).
        this.displayBridgeProvider = new BridgeValueProvider(bridge, this.displayProvider, 0);
        this.bannerBridgeProvider = new BridgeValueProvider(bridge, this.bannerAdProvider, 1);
        // Same factory type as slotProvider, but bound to the bridge and to module settings, and
        // not cached.
        this.contextBridgeProvider = new ContextBoundFactory(bridge, providerModule.applicationContextProvider, parentComponent.timeProvider, this.provisionProvider, providerModule.settingsProvider);
        this.lifecycleEventProvider = new CoupledFactory(this.requestProvider, worker, 7);
        // Lifecycle group: 8 single-value providers and 5 collections. The module's lifecycle
        // providers here are also read one by one in buildSdkConfig.
        ArrayList lifecycleValues = new ArrayList<>(8);
        ArrayList lifecycleCollections = new ArrayList<>(5);
        lifecycleValues.add(providerModule.primaryLifecycleListenerProvider);
        lifecycleCollections.add(providerModule.lifecycleCollectionProvider);
        lifecycleValues.add(providerModule.secondaryLifecycleListenerProvider);
        lifecycleValues.add(providerModule.tertiaryLifecycleListenerProvider);
        lifecycleCollections.add(providerModule.primaryLifecycleCollectionProvider);
        lifecycleCollections.add(providerModule.secondaryLifecycleCollectionProvider);
        lifecycleCollections.add(providerModule.tertiaryLifecycleCollectionProvider);
        lifecycleValues.add(providerModule.finalLifecycleListenerProvider);
        lifecycleCollections.add(this.displayBridgeProvider);
        lifecycleValues.add(this.bannerBridgeProvider);
        lifecycleValues.add(this.contextBridgeProvider);
        lifecycleValues.add(this.displayListenerProvider);
        lifecycleValues.add(this.lifecycleEventProvider);
        this.lifecycleSet = new SetProvider(lifecycleValues, lifecycleCollections);
        // Bound to the bridge and passed to viewFactoryProvider; BridgeSetProvider is used again
        // with 1 for banner listeners and 2 for display events.
        this.lifecycleListenersProvider = new BridgeSetProvider(bridge, this.lifecycleSet, 0);
        this.viewConfigProvider = new ProvisionViewConfigProvider(provisionModule);
        // Combines provision data and view config with the module's placement and ad-unit-id
        // providers and the provision clock.
        this.viewRendererProvider = new ViewRendererFactory(this.provisionProvider, this.viewConfigProvider, providerModule.placementProvider, this.clockProvider, providerModule.adUnitIdProvider);
        ArrayList videoGroupValues = new ArrayList<>(1);
        ArrayList videoGroupCollections = new ArrayList<>(1);
        videoGroupCollections.add(providerModule.videoExtraCollectionProvider);
        videoGroupValues.add(providerModule.videoListenerProvider);
        // A second video set built only from module providers; viewFactoryProvider takes its
        // collection together with the earlier videoListenersProvider aggregate.
        this.videoSet = new SetProvider(videoGroupValues, videoGroupCollections);
        this.videoListenerCollectionProvider = new VideoListenerCollection(this.videoSet);
        // Nine inputs, including the engine aggregate, the lifecycle listeners, the renderer and
        // both video providers; all must already be assigned.
        this.viewFactoryProvider = new ViewFactoryProvider(this.pipelineProvider, this.provisionProvider, this.decoratedProvider, this.lifecycleListenersProvider, providerModule.viewFactorySettingsProvider, this.viewRendererProvider, this.taskProvider, this.videoListenerCollectionProvider, this.videoListenersProvider);
        this.viewOptionsProvider = new BridgeOptionsProvider(bridge);
        this.viewStateProvider = new BridgeStateProvider(bridge);
        // Starts without a target. adViewFactory takes it on the next line, and setDelegate later
        // points it at a factory built on adViewProviderBridge, which wraps adViewFactory, closing
        // the cycle.
        this.adViewDelegate = new DelegatingProvider();
        // Receives adViewDelegate before its target is set; buildAdView later wraps the same
        // delegate lazily.
        this.adViewFactory = new AdViewFactory(this.viewFactoryProvider, providerModule.applicationContextProvider, this.viewOptionsProvider, this.hostProvider, this.teamInfoProvider, this.viewStateProvider, providerModule.adViewSettingsProvider, this.appEventListenersProvider, this.adViewDelegate, parentComponent.executorProvider);
        this.adViewProviderBridge = new BridgeViewProvider(bridge, this.adViewFactory);
        // The view factory depends on the delegate, so the delegate's target is set once the view provider exists.
        DelegatingProvider.setDelegate(this.adViewDelegate, new FiveDependencyFactory(providerModule.applicationContextProvider, providerModule.adViewDelegateSettingsProvider, providerModule.settingsProvider, this.adViewProviderBridge, parentComponent.impressionStoreProvider, 13));
        // Joins the bridge group's collections, alongside the module collection and
        // engineStateProvider.
        this.displayEventProvider = new BridgeSetProvider(bridge, this.displayProvider, 2);
        // Chain: bridge context, then a cached handler, then a bridge-bound listener with worker,
        // which is the bridge group's only value.
        this.bridgeContextProvider = new BridgeContextProvider(bridge, parentComponent.workerProvider, providerModule.settingsProvider);
        this.bridgeHandlerProvider = ProviderCache.cached(new admodules.SingleDependencyFactory(this.bridgeContextProvider, 17));
        this.bridgeHandlerListenerProvider = new BoundHandlerFactory(bridge, this.bridgeHandlerProvider, worker);
        this.engineStateProvider = TripleFactories.create(this.proxyEngineProvider, worker, this.adViewProvider, 7);
        ArrayList bridgeValues = new ArrayList<>(1);
        ArrayList bridgeCollections = new ArrayList<>(3);
        bridgeCollections.add(providerModule.bridgeCollectionProvider);
        bridgeCollections.add(this.displayEventProvider);
        bridgeValues.add(this.bridgeHandlerListenerProvider);
        bridgeCollections.add(this.engineStateProvider);
        this.bridgeSet = new SetProvider(bridgeValues, bridgeCollections);
        // Cached and combines the application context, the bridge set and provision data;
        // adLoaderProvider takes it.
        this.bridgeListenersProvider = ProviderCache.cached(new adwiring.TripleDependencyFactory(providerModule.applicationContextProvider, this.bridgeSet, this.provisionProvider, 19));
        // Must precede holderProvider, which takes it as an input; both are cached.
        this.slotProvider = ProviderCache.cached(new ContextBoundFactory(this.slots, providerModule.applicationContextProvider, parentComponent.timeProvider, this.provisionProvider, parentComponent.slotSettingsProvider));
        this.holderProvider = ProviderCache.cached(new BoundHandlerFactory(this.holder, providerModule.applicationContextProvider, this.slotProvider));
        // FirstParty group: one bridge-bound value from module settings plus the module's
        // collection.
        this.firstPartyProvider = new BridgeValueProvider(bridge, providerModule.firstPartySettingsProvider, 2);
        ArrayList firstPartyValues = new ArrayList<>(1);
        ArrayList firstPartyCollections = new ArrayList<>(1);
        firstPartyCollections.add(providerModule.firstPartyCollectionProvider);
        firstPartyValues.add(this.firstPartyProvider);
        this.firstPartySet = new SetProvider(firstPartyValues, firstPartyCollections);
        this.firstPartyListenersProvider = MergedSetFactories.create((SetProvider) this.firstPartySet, 1);
        // Last assignment because it consumes nineteen providers drawn from the click, ad,
        // adapter, bridge, engine, slot, firstParty, reward and dispatch wiring and from the
        // parent component.
        this.adLoaderProvider = ProviderCache.cached(new AdLoaderFactory(this.clickListenersProvider, this.adListenersProvider, providerModule.loaderSettingsProvider, this.adapterListenersProvider, providerModule.sessionTrackerProvider, parentComponent.executorProvider, this.bridgeListenersProvider, this.proxyEngineProvider, this.holderProvider, this.slotProvider, parentComponent.requestPolicyProvider, this.firstPartyListenersProvider, parentComponent.policySettingsProvider, parentComponent.policyStoreProvider, parentComponent.impressionStoreProvider, parentComponent.visibilitySettingsProvider,
                this.rewardListenersProvider, this.dispatchProvider, this.eventQueueProvider, 1));
    }

    /**
     * Fetches ten aggregates, a freshly built SdkConfig and the module's session tracker. The
     * argument order must match the LoaderBundle constructor, and each get() result is cast, so a
     * provider returning another type fails here with ClassCastException.
     */
    @Override
    public final LoaderBundle buildLoader() {
        return new LoaderBundle((ClickListenerAggregate)
                this.clickListenersProvider.get(), (RewardListenerAggregate)
                this.rewardListenersProvider.get(), (EventListenerAggregate)
                this.eventListenersProvider.get(), (AdListenerAggregate)
                this.adListenersProvider.get(), buildSdkConfig(), (SessionTracker)
                this.providerModule.sessionTrackerProvider.get(), (AdapterListenerAggregate)
                this.adapterListenersProvider.get(), (LoadListenerAggregate)
                this.loadListenersProvider.get(), (FailureListenerAggregate)
                this.failureListenersProvider.get(), (OverlayListenerAggregate)
                this.overlayListenersProvider.get());
    }

    /**
     * Passes the same eleven values, in the same order as buildLoader, to uf_2; each call rebuilds
     * the SdkConfig.
     */
    @Override
    public final com.google.android.gms.internal.ads.uf_2 buildEngine() {
        return new com.google.android.gms.internal.ads.uf_2((ClickListenerAggregate)
                this.clickListenersProvider.get(), (RewardListenerAggregate)
                this.rewardListenersProvider.get(), (EventListenerAggregate)
                this.eventListenersProvider.get(), (AdListenerAggregate)
                this.adListenersProvider.get(), buildSdkConfig(), (SessionTracker)
                this.providerModule.sessionTrackerProvider.get(), (AdapterListenerAggregate)
                this.adapterListenersProvider.get(), (LoadListenerAggregate)
                this.loadListenersProvider.get(), (FailureListenerAggregate)
                this.failureListenersProvider.get(), (OverlayListenerAggregate)
                this.overlayListenersProvider.get());
    }

    /**
     * Builds an AdPresenter and wraps it, together with bridge view data, in a BoundAdViewHolder.
     * Each requireNonNull throws NullPointerException with its message when the module value is
     * null, so missing provision or bridge data fails before any object is constructed.
     */
    @Override
    public final AdViewHolder buildAdView() {
        AdResponseInfo response = (AdResponseInfo) this.provisionModule.response;
        Objects.requireNonNull(response, "Cannot return null from a non-@Nullable @Provides method");
        com.google.android.gms.internal.ads.qg_2 requestParams = (com.google.android.gms.internal.ads.qg_2) this.provisionModule.requestParams;
        Objects.requireNonNull(requestParams, "Cannot return null from a non-@Nullable @Provides method");
        EngineListenerAggregate engineListeners = (EngineListenerAggregate) this.decoratedProvider.get();
        SdkConfig sdkConfig = buildSdkConfig();
        // requestInfo is passed as read, without a null check.
        RequestInfo requestInfo = this.providerModule.adConfiguration.requestInfo;
        // Reads the same provisionModule.requestParams field as requestParams above and checks it
        // again on its own.
        com.google.android.gms.internal.ads.qg_2 contextParams = (com.google.android.gms.internal.ads.qg_2) this.provisionModule.requestParams;
        Objects.requireNonNull(contextParams, "Cannot return null from a non-@Nullable @Provides method");
        String adUnit = (String) this.provisionModule.adUnit;
        PlacementInfo placement = (PlacementInfo) this.providerModule.placementProvider.get();
        com.google.android.gms.internal.ads.sg_2 placementDetails = this.provisionModule.placementDetails();
        String adUnitId = (String) this.providerModule.adUnitIdProvider.get();
        // Combines the request parameters, the ad unit, the placement, the placement details and
        // the ad-unit id.
        AdRequestContext requestContext = new AdRequestContext(contextParams, adUnit, placement, placementDetails, adUnitId);
        TaskRunner taskRunner = (TaskRunner) this.taskProvider.get();
        // The binding set holds the configuration's listener bindings plus one binding of
        // bindingTarget on the primary executor, and is frozen before it goes into
        // ListenerCollection.
        FrozenSetBuilder bindings = new FrozenSetBuilder(2);
        bindings.addAll(this.providerModule.adConfiguration.listenerBindings);
        com.google.android.gms.internal.ads.ie_2 bindingTarget = (com.google.android.gms.internal.ads.ie_2) this.providerModule.bindingTargetProvider.get();
        ListeningExecutor executor = AdExecutors.PRIMARY;
        Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
        bindings.add(new ListenerBinding(bindingTarget, executor));
        FrozenSet bindingSet = bindings.build();
        ListenerCollection listeners = new ListenerCollection(bindingSet);
        VideoListenerAggregate videoListeners = (VideoListenerAggregate) this.videoListenersProvider.get();
        AdPresenter presenter = new AdPresenter(response, requestParams, engineListeners, sdkConfig, requestInfo, requestContext, taskRunner, listeners, videoListeners);
        Context context = (Context) this.providerModule.applicationContextProvider.get();
        // renderInfo, view and viewOptions must be non-null; delegate and descriptor are passed as
        // read, with no check.
        com.google.android.gms.internal.ads.rg_2 renderInfo = this.bridge.renderInfo;
        Objects.requireNonNull(renderInfo, "Cannot return null from a non-@Nullable @Provides method");
        View view = this.bridge.view;
        Objects.requireNonNull(view, "Cannot return null from a non-@Nullable @Provides method");
        BridgeDelegate delegate = this.bridge.delegate;
        com.google.android.gms.internal.ads.md_2 descriptor = this.bridge.descriptor;
        ViewOptions viewOptions = (ViewOptions) this.providerModule.viewModule.viewOptions;
        Objects.requireNonNull(viewOptions, "Cannot return null from a non-@Nullable @Provides method");
        AppEventListenerAggregate appEventListeners = (AppEventListenerAggregate) this.appEventListenersProvider.get();
        // Wraps adViewDelegate instead of calling get() on it here; the constructor has already
        // set the delegate's target.
        LazyInstance lazyAdView = ProviderCache.lazy(this.adViewDelegate);
        Executor backgroundExecutor = (Executor) this.parentComponent.executorProvider.get();
        return new BoundAdViewHolder(presenter, context, renderInfo, view, delegate, descriptor, viewOptions, appEventListeners, lazyAdView, backgroundExecutor);
    }

    /**
     * Collects the lifecycle-style listener bindings into one frozen set in a fixed order and
     * hands it to bridge.createSdkConfig. buildLoader, buildEngine and buildAdView each call this,
     * so every call builds a new set and calls get() again on the display, banner,
     * display-listener and request providers.
     */
    public final SdkConfig buildSdkConfig() {
        int setMarker = FrozenSet.MARKER;
        FrozenSetBuilder listeners = new FrozenSetBuilder(13);
        // Order of additions: primary, the lifecycle collection, secondary, tertiary, the
        // lifecycle-source set, the configuration's bindings, final, display, banner, context,
        // display listener, request.
        listeners.add((ListenerBinding) this.providerModule.primaryLifecycleListenerProvider.get());
        listeners.addAll((Iterable) this.providerModule.lifecycleCollectionProvider.get());
        listeners.add((ListenerBinding) this.providerModule.secondaryLifecycleListenerProvider.get());
        listeners.add((ListenerBinding) this.providerModule.tertiaryLifecycleListenerProvider.get());
        LifecycleSource lifecycleSource = (LifecycleSource) this.providerModule.lifecycleSourceProvider.get();
        ListeningExecutor executor = AdExecutors.PRIMARY;
        Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
        // Builds a set from lifecycleSource and the primary executor; a null result stops here
        // with NullPointerException.
        Set lifecycleBindings = com.google.android.gms.internal.ads.cp.c(lifecycleSource, executor);
        Objects.requireNonNull(lifecycleBindings, "Cannot return null from a non-@Nullable @Provides method");
        listeners.addAll(lifecycleBindings);
        listeners.addAll(this.providerModule.adConfiguration.lifecycleBindings);
        // The empty set adds nothing and always passes its check.
        Set emptyBindings = Collections.emptySet();
        Objects.requireNonNull(emptyBindings, "Cannot return null from a non-@Nullable @Provides method");
        listeners.addAll(emptyBindings);
        listeners.add((ListenerBinding) this.providerModule.finalLifecycleListenerProvider.get());
        // Executor assignment: the display listener runs on TERTIARY, the banner listener on
        // SECONDARY, and the request listener on the local PRIMARY executor.
        DisplayListener displayListener = (DisplayListener) this.displayProvider.get();
        Set displayBindings = Collections.singleton(new ListenerBinding(displayListener, AdExecutors.TERTIARY));
        Objects.requireNonNull(displayBindings, "Cannot return null from a non-@Nullable @Provides method");
        listeners.addAll(displayBindings);
        BannerListener bannerListener = (BannerListener) this.bannerAdProvider.get();
        listeners.add(new ListenerBinding(bannerListener, AdExecutors.SECONDARY));
        Context context = (Context) this.providerModule.applicationContextProvider.get();
        // configSource and requestParams must both be non-null before createContextBinding is
        // called.
        ConfigSource configSource = this.parentComponent.configModule.configSource;
        Objects.requireNonNull(configSource, "Cannot return null from a non-@Nullable @Provides method");
        com.google.android.gms.internal.ads.qg_2 requestParams = (com.google.android.gms.internal.ads.qg_2) this.provisionModule.requestParams;
        Objects.requireNonNull(requestParams, "Cannot return null from a non-@Nullable @Provides method");
        listeners.add(BridgeModule.createContextBinding(context, configSource, requestParams, ContextHelpers.resolve(this.providerModule.contextWrapper)));
        // This provider already yields a ListenerBinding, so it is added as is, without a wrapper.
        listeners.add((ListenerBinding) this.displayListenerProvider.get());
        RequestListener requestListener = (RequestListener) this.requestProvider.get();
        listeners.add(new ListenerBinding(requestListener, executor));
        FrozenSet listenerSet = listeners.build();
        // The frozen set is the only argument; everything the SdkConfig learns from this component
        // comes through it.
        return this.bridge.createSdkConfig(listenerSet);
    }

    /**
     * Returns the event aggregate, the same provider that buildLoader and buildEngine read.
     */
    @Override
    public final EventListenerAggregate provideRequestHandler() {
        return (EventListenerAggregate) this.eventListenersProvider.get();
    }

    /**
     * Returns the engine aggregate that buildAdView also reads and that viewFactoryProvider
     * received in the constructor.
     */
    @Override
    public final EngineListenerAggregate provideSignalSource() {
        return (EngineListenerAggregate) this.decoratedProvider.get();
    }
}
