/*
 * Builds and holds an ad component's object graph: the constructor turns the Environment's
 * bindings and the other arguments into a long chain of Provider objects and stores each in a
 * field. Each provider is built from providers created above it, some wrapped by
 * ScopedProviders.scoped. Groups of them are gathered into ProviderSet, ProviderMap or
 * LazyProviderMap containers, keyed where needed by command, renderer or adapter name. The three
 * overridden methods are the outlets: two call get() on the primary service and renderer service
 * providers, and the third creates a SessionComponent given the Environment and this component. An
 * unassigned field reads as null in Java, so the constructor's statement order is a dependency
 * order and must be kept.
 */
package ads.inject;

import bindings.NonaryFactory;
import bindings.TernarySupplier;
import com.google.android.gms.internal.ads.cp;
import com.google.android.gms.internal.ads.dh_2;
import com.google.android.gms.internal.ads.eh_2;
import com.google.android.gms.internal.ads.vf_2;
import handlers.UnaryBinding;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import support.IndexedBinding;

/**
 * Extends AdComponentBase and fills in its three accessors. All wiring happens once, in the
 * constructor, so each new instance is a separate graph. The only objects it shares with other
 * instances are those passed in as arguments and the INSTANCE singletons it references.
 */
public final class AdComponent extends AdComponentBase {

    /**
     * The Environment passed in as envBinding, kept so that createSession can hand the same
     * environment to every SessionComponent it makes.
     */
    public final Environment rendererBinding;

    /**
     * Stored as given. The constructor also passes this same ContextHolder to every
     * ContextBindingFactory, to ContextListener, to ContextSupplier and to the ComponentBinding
     * behind rendererService.
     */
    public final ContextHolder primaryBinding;
    /**
     * Always this. It is assigned before anything else, so selfInstance (built with Instances.of)
     * and createSession both see a non-null reference.
     */
    public final AdComponent selfReference;

    /**
     * The fields from here to requestEventBinding are not final, so Java lets code reassign them
     * after construction. Any provider that received the old object in the constructor keeps that
     * object, because it got the reference, not the field.
     */
    public Provider contextVersionProvider;
    public Provider firstModuleBinding;
    public Provider appContextProvider;
    public Provider scopedDefaults;
    public Provider defaultsPipeline;
    public Provider appPropertiesInstance;
    public Provider propertiesSource;
    public Provider propertiesListener22;
    public Provider signalConfig;
    public Provider scopedSignalConfig;
    public Provider adConfigPipeline;
    public Provider adConfigEvents;
    public Provider defaultsBinding;
    public Provider eventLoggerBinding;
    public Provider adConfigListener26;
    public Provider adapterBinding;
    public Provider adapterListener1;
    public Provider contextListener5;
    public Provider inspectorBinding;
    public Provider inspectorListener;
    public Provider signalsStage;
    public Provider rendererStage;
    public Provider stageMap;
    public Provider stageRouter;
    public Provider stageListener;
    public Provider stageListenerSet;
    public Provider adConfigStageBinding;
    public Provider eventListenerSet;
    public Provider eventDispatcher;
    public Provider adConfigEventListener;
    public Provider adapterListener8;
    public Provider eventStore;
    public Provider eventFilter;
    public Provider eventFilterChain;
    public Provider eventPreferences;
    public Provider eventPipeline;
    public Provider eventPipelineListener;
    public Provider eventHandlerSet;
    public Provider scionEventHandler;
    public Provider eventHandlerBinding;
    public Provider signalModule;
    public Provider signalReporter;
    public Provider signalReporterBinding;
    public Provider signalEvents;
    public Provider sharedFactory4;
    public Provider firstSignal;
    public Provider settingsBinding;
    public Provider settingsPair;
    public Provider signalConfigBinding;
    public Provider deviceSignal;
    public Provider requestConfigSignal;
    public Provider settingsSignal;
    public Provider defaultsSet;
    public Provider defaultsSignal;
    public Provider storageSignal;
    public Provider moduleSignal;
    public Provider defaultsSetSignal;
    public Provider signalDefaults;
    public Provider signalDefaultsSignal;
    public Provider contextSignal8;
    public Provider reporterSignal;
    public Provider appPropertiesSignal;
    public Provider clockSignal;
    public Provider contextSignal3;
    public Provider packageBinding;
    public Provider packageSignal;
    public Provider connectivitySignal;
    public Provider contextSignal11;
    public Provider sharedSignal7;
    public Provider locationSignal;
    public Provider sharedSignal6;
    public Provider renderInBrowserSignal;
    public Provider requestConfigurationSignal;
    public Provider requestTrackerBinding;
    public Provider appStateSignal;
    public Provider contextSignal10;
    public Provider appInfoInstance;
    public Provider appInfoSignal;
    public Provider configDefaultsSignal;
    public Provider audioSignal;
    public Provider inspectorSignal;
    public Provider executorSignal;
    public Provider signalConfigSignal;
    public Provider requestContextSignal;
    public Provider batterySignal;
    public Provider contextSignal0;
    public Provider timedContextSignal;
    public Provider sharedSignal2;
    public Provider topicsApi;
    public Provider topicsSignal;
    public Provider signalSet;
    public Provider schedulerBinding;
    public Provider signalGenerator;
    public Provider networkStateBinding;
    public Provider networkStateSetting21;
    public Provider networkStateSet;
    public Provider networkStateSetBinding;
    public Provider requestPipeline;
    public Provider requestEventFactory;
    public Provider requestEventBinding;
    /**
     * From here on every field is final, so each keeps the provider it was assigned in the
     * constructor.
     */
    public final Provider requestEventListener;
    public final Provider rendererListenerSet;
    public final Provider rendererService;
    public final Provider adLoader;
    public final Provider setAppMeasurementNpaHandler;
    public final Provider setInspectorServerDataHandler;
    public final Provider primaryHandlerMap;
    public final Provider setCookieHandler;
    public final Provider setRenderInBrowserHandler;
    public final Provider contentUrlOptedOutSettingHandler;
    public final Provider contentVerticalOptedOutSettingHandler;
    public final Provider setAppMeasurementConsentConfigHandler;
    public final Provider setInspectorGestureHandler;
    public final Provider setTestModeHandler;
    public final Provider setPrivacyPreservingApiConsentHandler;
    public final Provider invokeGetTopicsApiHandler;
    public final Provider secondaryHandlerMap;
    public final Provider commandRegistry;
    public final Provider rendererStateFactory;
    public final Provider signalConfigComponent;
    public final Provider mediationConfig;
    public final Provider configBinding;
    public final Provider trackerDefaults;
    public final Provider mediationPipeline;
    public final Provider selfInstance;
    public final Provider rtbRendererContext;
    public final Provider rendererRequest;
    public final Provider rtbInterstitialRenderer;
    public final Provider thirdPartyRendererContext;
    public final Provider thirdPartyRenderer;
    public final Provider messageRouterBinding;
    public final Provider adCacheBinding;
    public final Provider firstPartyRendererPipeline;
    public final Provider firstPartyRenderer;
    public final Provider customRendererSource;
    public final Provider customRendererContext;
    public final Provider customRenderer;
    public final Provider customTabsRenderer;
    public final Provider recursiveRendererConfig;
    public final Provider recursiveRendererSource;
    public final Provider recursiveRendererContext;
    public final Provider recursiveRenderer;
    public final Provider rendererMap;
    public final Provider rendererRegistry;
    public final Provider rendererRouter;
    public final Provider rendererPipeline;
    public final Provider clientBinding2;
    public final Provider propertiesListener23;
    public final Provider clientListenerSet;
    public final Provider clientListenerSetBinding;
    public final Provider emptyInstance;
    public final Provider networkContext;
    public final Provider networkConfigFactory;
    public final Provider networkClient;
    public final Provider networkPipeline;
    public final Provider inspectorReporter;
    public final Provider networkRequest;
    public final Provider networkAdapter;
    public final Provider adapterMap;
    public final Provider clientFactory2;
    public final Provider propertiesListener24;
    public final Provider webViewBinding;
    public final Provider webViewModule;
    public final Provider adConfigListener25;
    public final Provider adapterListener4;
    public final Provider contextListener14;
    public final Provider inspectorDispatcher;
    public final Provider locationContext;
    public final Provider locationListener;
    public final Provider networkListenerSet;
    public final Provider networkListenerBinding;
    public final Provider networkLoader;
    public final Provider contextService;
    public final Provider serviceRequest;
    public final Provider serviceLoader;
    public final Provider contextServiceBinding;
    public final Provider codecAdapter;
    public final Provider serviceCombiner;
    public final Provider servicePipeline;
    public final Provider primaryService;
    public final Provider adapterListener2;
    public final Provider contextListener0;
    public final Provider clientBinding0;
    public final Provider adapterListener0;
    public final Provider contextListener8;
    public final Provider staticDefaults;
    public final Provider staticDefaultsSupplier;
    public final Provider signalSupplier;
    public final Provider clientFactory1;
    public final Provider scopedPropertiesListener18;
    public final Provider adapterListener7;
    public final Provider contextListener7;
    public final Provider contextListener13;
    public final Provider clientFactory0;
    public final Provider scopedPropertiesListener17;
    public final Provider adapterListener6;
    public final Provider contextListener4;
    public final Provider contextListener17;
    public final Provider contextListener19;
    public final Provider contextListener16;
    public final Provider clientBinding1;
    public final Provider networkStateSetting20;
    public final Provider scopedPropertiesListener19;
    public final Provider adConfigListener27;
    public final Provider adapterListener3;
    public final Provider contextListener9;
    public final Provider contextListener1;
    public final Provider scopedRequestEventListener29;
    public final Provider adapterListener5;
    public final Provider contextListener15;
    public final Provider adapterListenerSet;
    public final Provider adapterListenerSetBinding;
    public final Provider contextListener2;
    public final Provider contextListener;
    public final Provider contextListener6;
    public final Provider contextListener11;
    public final Provider contextListenerSet;
    public final Provider contextListenerSetSupplier;
    public final Provider contextListener18;
    public final Provider contextListener3;


    /**
     * Wires every provider in one pass. A statement may read only fields and locals assigned above
     * it; reading a later field would pass null into a factory. Many factories take a trailing int
     * that is passed on unchanged. Instances of one class that share all other arguments, such as
     * the ModuleListenerFactory or ContextBindingFactory fields, differ only in that number.
     */
    public AdComponent(Environment envBinding, ClientProxy clientProxy, cp contextModule, cp secondaryModule, cp listenerModule, ContextHolder primaryBinding, SignalSource signalSource, vf_2 envProvider, vf_2 vmProvider, AdProperties apProps, AppProperties appProps, AppInfo appInfo) {
        this.selfReference = this;
        this.primaryBinding = primaryBinding;
        this.rendererBinding = envBinding;
        // Built from the Environment's context and versionInfo. The same scoped provider is reused
        // by firstModuleBinding (with contextModule) and by deviceSignal.
        this.contextVersionProvider = ScopedProviders.scoped(new BinaryFactory(envBinding.context, envBinding.versionInfo, 12));
        this.firstModuleBinding = new ModuleBinding(contextModule, this.contextVersionProvider, null);
        // Not scoped. This same ContextFactory object feeds defaultsPipeline here and
        // requestPipeline much later.
        this.appContextProvider = new ContextFactory(envBinding.context);
        this.scopedDefaults = ScopedProviders.scoped(DefaultsFactory.INSTANCE);
        DefaultsProvider primaryDefaults = PrimaryDefaults.INSTANCE;
        // Combines the raw context, appContextProvider, the clock, the PrimaryDefaults singleton
        // and scopedDefaults. Its output feeds propertiesSource, stageRouter and
        // firstPartyRendererPipeline.
        this.defaultsPipeline = ScopedProviders.scoped(new QuinaryFactory(envBinding.context, this.appContextProvider, envBinding.clock, primaryDefaults, this.scopedDefaults, 5));
        // appProps is wrapped with Instances.ofNullable, the same call used with a literal null
        // for emptyInstance. selfInstance uses Instances.of instead.
        InstanceProvider appPropertiesHolder = Instances.ofNullable(appProps);
        this.appPropertiesInstance = appPropertiesHolder;
        // The listener bindings numbered 22, 23 and 24 and the scoped ones numbered 17, 18 and 19
        // are all built on this one provider object.
        this.propertiesSource = ScopedProviders.scoped(new BinarySource(this.defaultsPipeline, appPropertiesHolder, 25));
        // This single SharedProviders.INSTANCE, held in the local variable shared, is passed to
        // most of the factories below.
        SharedProvider shared = SharedProviders.INSTANCE;
        this.propertiesListener22 = ListenerBinding.create(this.propertiesSource, shared, 22);
        // signalConfigHolder is the config built directly from signalSource, and
        // scopedSignalConfig wraps a UnarySupplier over it. Several factories receive both, among
        // them adConfigPipeline, inspectorBinding and networkStateBinding.
        SignalConfigFactory signalConfigHolder = new SignalConfigFactory(signalSource);
        this.signalConfig = signalConfigHolder;
        this.scopedSignalConfig = ScopedProviders.scoped(new UnarySupplier(signalConfigHolder, 24));
        DefaultsSource secondaryDefaults = SecondaryDefaults.INSTANCE;
        // Takes the Environment's adConfiguration and versionInfo, both forms of the signal config
        // and the SecondaryDefaults singleton. It feeds adConfigEvents, adConfigStageBinding,
        // deviceSignal and adLoader.
        this.adConfigPipeline = ScopedProviders.scoped(new QuinaryFactory(envBinding.adConfiguration, envBinding.versionInfo, signalConfigHolder, this.scopedSignalConfig, secondaryDefaults, 6));
        this.adConfigEvents = EventBinding.create(this.adConfigPipeline, envBinding.adConfiguration, 21);
        this.defaultsBinding = IndexedBinding.create(this.scopedDefaults, 25);
        // Computed once and used as the initial capacity of both two-entry maps: the stage map
        // below and the primary command map.
        int capacity2 = MapCapacity.forSize(2);
        this.eventLoggerBinding = ScopedProviders.scoped(new TernaryFactory(this.defaultsBinding, envBinding.eventLogger, envBinding.versionInfo, 2));
        this.adConfigListener26 = TernaryBinding.create(this.adConfigEvents, shared, this.eventLoggerBinding, 26);
        this.adapterBinding = PairBinding.create(envBinding.adapterRegistry, envBinding.backgroundExecutor, 27);
        // First of nine ModuleListenerFactory fields. Each takes listenerModule, adapterBinding
        // and shared, and their trailing ints cover 0 to 8 with no repeats.
        this.adapterListener1 = new ModuleListenerFactory(listenerModule, this.adapterBinding, shared, 1);
        // First of eighteen ContextBindingFactory fields over primaryBinding. Across the
        // constructor their trailing ints are 0 to 9, 11 and 13 to 19.
        this.contextListener5 = new ContextBindingFactory(primaryBinding, 5);
        // Built from the Environment's inspector and both signal config forms. It is read by
        // inspectorListener here and by inspectorDispatcher in the network group.
        this.inspectorBinding = ScopedProviders.scoped(new TernaryFactory(envBinding.inspector, signalConfigHolder, this.scopedSignalConfig, 0));
        this.inspectorListener = new BinarySource(this.inspectorBinding, shared, 29);
        this.signalsStage = ScopedProviders.scoped(SignalsStage.INSTANCE);
        this.rendererStage = ScopedProviders.scoped(RendererStage.INSTANCE);
        int mapCapacityHint = ProviderMap.CAPACITY_HINT;
        // LinkedHashMap keeps insertion order, so the map's entries stay in the order they are
        // put: SIGNALS first, then RENDERER.
        LinkedHashMap map = new LinkedHashMap<>(capacity2);
        dh_2 signalsKey = dh_2.SIGNALS;
        Provider signalsProvider = this.signalsStage;
        // Throws NullPointerException with message "provider" if the value is null. Here and in
        // the command map, these checks appear only before values that came from a static call
        // (scoped, create or wrap), never before results of new, which cannot be null.
        Objects.requireNonNull(signalsProvider, "provider");
        map.put(signalsKey, signalsProvider);
        dh_2 rendererKey = dh_2.RENDERER;
        Provider rendererProvider = this.rendererStage;
        Objects.requireNonNull(rendererProvider, "provider");
        map.put(rendererKey, rendererProvider);
        ProviderMap stageProviders = new ProviderMap(map);
        this.stageMap = stageProviders;
        // Pairs defaultsPipeline with the stage map. stageListener wraps it with shared and later
        // goes into the second list of eventHandlerSet.
        StageRouter router = new StageRouter(this.defaultsPipeline, stageProviders);
        this.stageRouter = router;
        this.stageListener = ScopedProviders.scoped(new BinarySupplier(shared, router, 20));
        int setCapacityHint = ProviderSet.CAPACITY_HINT;
        // Two INSTANCE listeners go into the first list and the second list is empty. Within this
        // constructor the set is read only by adConfigStageBinding.
        ArrayList listOne = new ArrayList<>(2);
        List listTwo = Collections.emptyList();
        listOne.add(FirstListener.INSTANCE);
        listOne.add(SecondListener.INSTANCE);
        ProviderSet stageListeners = new ProviderSet(listOne, listTwo);
        this.stageListenerSet = stageListeners;
        this.adConfigStageBinding = ScopedProviders.scoped(new TernarySupplier(this.adConfigPipeline, stageListeners, envBinding.settings, 29));
        // One-entry set holding DefaultEventListener, combined with defaultsBinding to form
        // eventDispatcher.
        ArrayList listThree = new ArrayList<>(1);
        List listFour = Collections.emptyList();
        listThree.add(DefaultEventListener.INSTANCE);
        ProviderSet eventListeners = new ProviderSet(listThree, listFour);
        this.eventListenerSet = eventListeners;
        this.eventDispatcher = ScopedProviders.scoped(new BinarySupplier(eventListeners, this.defaultsBinding, 28));
        this.adConfigEventListener = TernaryBinding.create(this.adConfigStageBinding, shared, this.eventDispatcher, 28);
        this.adapterListener8 = new ModuleListenerFactory(listenerModule, this.adapterBinding, shared, 8);
        this.eventStore = ScopedProviders.scoped(EventStore.INSTANCE);
        // The event chain is built bottom-up: EventFilter over the context, EventFilterChain
        // adding preferences, EventPreferences adding content settings, and EventPipeline joining
        // the scoped EventStore to that result. requestEventFactory reuses eventStore and
        // eventFilterChain, and networkAdapter also takes eventStore.
        EventFilter filter = new EventFilter(envBinding.context);
        this.eventFilter = filter;
        EventFilterChain filterChain = new EventFilterChain(filter, envBinding.preferences);
        this.eventFilterChain = filterChain;
        EventPreferences preferences = new EventPreferences(filterChain, envBinding.contentSettings);
        this.eventPreferences = preferences;
        EventPipeline pipeline = new EventPipeline(this.eventStore, preferences);
        this.eventPipeline = pipeline;
        this.eventPipelineListener = ScopedProviders.scoped(new BinaryFactory(pipeline, shared, 4));
        // adConfigEventListener and eventPipelineListener go into the first list; stageListener
        // and adapterListener8 go into the second. The adds are interleaved, but each list keeps
        // the order of its own adds, so swapping the two listSix adds would reorder the second
        // list.
        ArrayList listFive = new ArrayList<>(2);
        ArrayList listSix = new ArrayList<>(2);
        listSix.add(this.stageListener);
        listFive.add(this.adConfigEventListener);
        listSix.add(this.adapterListener8);
        listFive.add(this.eventPipelineListener);
        ProviderSet eventHandlers = new ProviderSet(listFive, listSix);
        this.eventHandlerSet = eventHandlers;
        ScionEventHandler scionHandler = new ScionEventHandler(eventHandlers);
        this.scionEventHandler = scionHandler;
        // eventHandlerBinding joins shared, the scheduler and the ScionEventHandler. It is passed
        // on to signalEvents, requestPipeline, three renderers, rendererPipeline, serviceLoader,
        // servicePipeline and primaryService.
        this.eventHandlerBinding = ScopedProviders.scoped(new TernaryFactory(shared, envBinding.scheduler, scionHandler, 17));
        // Scoped and built from signalSource and the context. Stored as signalModule, it reaches
        // many signals, the setCookie handler, several renderers and inspectorReporter.
        Provider module = ScopedProviders.scoped(new ModuleBinding(signalSource, envBinding.context));
        this.signalModule = module;
        SignalReporter reporter = new SignalReporter(module);
        this.signalReporter = reporter;
        // Both signalReporterBinding and reporterSignal take the same module and reporter objects,
        // so they stay tied to one SignalReporter.
        this.signalReporterBinding = ScopedProviders.scoped(new BinarySupplier(module, reporter, 27));
        this.signalEvents = EventBinding.create(this.eventHandlerBinding, module, 26);
        UnaryFactory sharedFactory = new UnaryFactory(shared, 4);
        this.sharedFactory4 = sharedFactory;
        // firstSignal is the one signal added to the builder through b; every other signal goes
        // through c.
        this.firstSignal = new BinaryBinding(sharedFactory, envBinding.scheduler, 5);
        this.settingsBinding = ScopedProviders.scoped(new TernarySupplier(envBinding.settings, envBinding.versionInfo, signalConfigHolder, 12));
        // settingsPair joins the raw settings with settingsBinding. It is passed to
        // signalConfigBinding, deviceSignal, and every ClientBinding and ClientFactory.
        this.settingsPair = PairBinding.create(envBinding.settings, this.settingsBinding, 4);
        SignalConfigBinding configBindingHolder = new SignalConfigBinding(signalSource, this.settingsPair);
        this.signalConfigBinding = configBindingHolder;
        // Takes eight inputs, among them the context, device info, network state, adConfigPipeline
        // and two signal config forms.
        this.deviceSignal = new OctonaryFactory(envBinding.context, configBindingHolder, envBinding.deviceInfo, this.settingsPair, this.contextVersionProvider, signalConfigHolder, this.adConfigPipeline, envBinding.networkState, 5);
        this.requestConfigSignal = new QuaternaryFactory(envBinding.environmentSignal, signalConfigHolder, envBinding.context, envBinding.requestConfiguration, 18);
        this.settingsSignal = new BinaryBinding(envBinding.settings, signalConfigHolder, 1);
        ArrayList list6 = new ArrayList<>(1);
        List list7 = Collections.emptyList();
        list6.add(secondaryDefaults);
        // This set holds only the SecondaryDefaults singleton in its first list. defaultsSignal
        // and defaultsSetSignal are both built on the same set object.
        ProviderSet defaults = new ProviderSet(list6, list7);
        this.defaultsSet = defaults;
        this.defaultsSignal = new TernaryFactory(shared, envBinding.context, defaults, 10);
        this.storageSignal = new QuaternaryFactory(shared, envBinding.adRequestTracker, envBinding.webViewFactory, envBinding.storageSignal, 19);
        this.moduleSignal = new BinaryBinding(this.signalModule, shared, 6);
        this.defaultsSetSignal = new UnaryFactory(defaults, 1);
        SignalDefaults signalDefaultsHolder = new SignalDefaults(signalSource);
        this.signalDefaults = signalDefaultsHolder;
        this.signalDefaultsSignal = new UnaryFactory(signalDefaultsHolder, 9);
        this.contextSignal8 = new BinaryFactory(envBinding.context, shared, 8);
        this.reporterSignal = new TernaryFactory(this.signalReporter, this.signalReporterBinding, envBinding.context, 11);
        this.appPropertiesSignal = new UnaryFactory(this.appPropertiesInstance, 10);
        this.clockSignal = new QuaternaryFactory(shared, signalConfigHolder, envBinding.clock, envBinding.versionInfo, 20);
        this.contextSignal3 = new BinaryBinding(shared, envBinding.context, 3);
        this.packageBinding = ScopedProviders.scoped(new TernaryFactory(envBinding.packageInfo, envBinding.context, shared, 1));
        this.packageSignal = new BinaryFactory(this.packageBinding, shared, 6);
        this.connectivitySignal = new QuaternaryFactory(shared, envBinding.context, envBinding.clock, envBinding.connectivity, 26);
        this.contextSignal11 = new BinaryFactory(shared, envBinding.context, 11);
        this.sharedSignal7 = new UnaryFactory(shared, 7);
        this.locationSignal = new TernaryFactory(envBinding.location, shared, envBinding.context, 12);
        this.sharedSignal6 = new UnaryFactory(shared, 6);
        this.renderInBrowserSignal = new UnaryFactory(envBinding.renderInBrowser, 8);
        this.requestConfigurationSignal = new BinaryBinding(shared, envBinding.requestConfiguration, 2);
        // appStateSignal and rendererRequest each receive both this wrapped tracker and the raw
        // envBinding.adRequestTracker.
        this.requestTrackerBinding = IndexedBinding.create(envBinding.adRequestTracker, 27);
        this.appStateSignal = new NonaryFactory(shared, envBinding.scheduler, secondaryDefaults, envBinding.appState, this.signalModule, signalConfigHolder, this.requestTrackerBinding, envBinding.adRequestTracker, envBinding.memoryInfo, 4);
        this.contextSignal10 = new BinaryFactory(shared, envBinding.context, 10);
        // appInfo, like appProps, goes through Instances.ofNullable before being wrapped as
        // appInfoSignal.
        InstanceProvider appInfoHolder = Instances.ofNullable(appInfo);
        this.appInfoInstance = appInfoHolder;
        this.appInfoSignal = new UnaryFactory(appInfoHolder, 3);
        this.configDefaultsSignal = new BinaryBinding(this.scopedDefaults, this.scopedSignalConfig, 8);
        this.audioSignal = new QuaternaryFactory(shared, envBinding.audioState, signalConfigHolder, secondaryDefaults, 22);
        this.inspectorSignal = new BinaryBinding(shared, envBinding.inspector, 7);
        this.executorSignal = new SenaryFactory(shared, envBinding.scheduler, secondaryDefaults, this.signalModule, signalConfigHolder, envBinding.backgroundExecutor, 7);
        this.signalConfigSignal = new BinaryFactory(shared, signalConfigHolder, 9);
        this.requestContextSignal = new QuaternaryFactory(envBinding.context, envBinding.requestConfiguration, envBinding.scheduler, shared, 21);
        this.batterySignal = new TernaryFactory(shared, signalConfigHolder, envBinding.batteryState, 9);
        this.contextSignal0 = new UnaryFactory(envBinding.context, 0);
        this.timedContextSignal = new QuaternaryFactory(envBinding.context, shared, signalConfigHolder, envBinding.clock, 25);
        this.sharedSignal2 = new UnaryFactory(shared, 2);
        TopicsApiFactory topicsApiHolder = new TopicsApiFactory(envBinding.context);
        this.topicsApi = topicsApiHolder;
        this.topicsSignal = new SenaryFactory(envBinding.contentSettings, envBinding.context, shared, envBinding.scheduler, topicsApiHolder, signalConfigHolder, 8);
        // Collects every signal provider into one set.
        eh_2 signalSetBuilder = new eh_2(37, 1);
        // The eh_2 constructor arguments 37 and 1 equal the calls that follow: 37 calls to c and
        // one call to b, for firstSignal. Any change to this list needs a check of those two
        // numbers.
        signalSetBuilder.b(this.firstSignal);
        signalSetBuilder.c(this.deviceSignal);
        signalSetBuilder.c(this.requestConfigSignal);
        signalSetBuilder.c(this.settingsSignal);
        signalSetBuilder.c(this.defaultsSignal);
        signalSetBuilder.c(this.storageSignal);
        signalSetBuilder.c(this.moduleSignal);
        signalSetBuilder.c(this.defaultsSetSignal);
        signalSetBuilder.c(this.signalDefaultsSignal);
        signalSetBuilder.c(this.contextSignal8);
        signalSetBuilder.c(this.reporterSignal);
        signalSetBuilder.c(this.appPropertiesSignal);
        signalSetBuilder.c(this.clockSignal);
        signalSetBuilder.c(this.contextSignal3);
        signalSetBuilder.c(this.packageSignal);
        signalSetBuilder.c(this.connectivitySignal);
        // environmentSignal and deviceSignal (on the next entries) are taken straight from the
        // Environment, not built by a factory in this class.
        signalSetBuilder.c(envBinding.environmentSignal);
        signalSetBuilder.c(this.contextSignal11);
        signalSetBuilder.c(envBinding.deviceSignal);
        signalSetBuilder.c(this.sharedSignal7);
        signalSetBuilder.c(this.locationSignal);
        signalSetBuilder.c(this.sharedSignal6);
        signalSetBuilder.c(this.renderInBrowserSignal);
        signalSetBuilder.c(this.requestConfigurationSignal);
        signalSetBuilder.c(this.appStateSignal);
        signalSetBuilder.c(this.contextSignal10);
        signalSetBuilder.c(this.appInfoSignal);
        signalSetBuilder.c(this.configDefaultsSignal);
        signalSetBuilder.c(this.audioSignal);
        signalSetBuilder.c(this.inspectorSignal);
        signalSetBuilder.c(this.executorSignal);
        signalSetBuilder.c(this.signalConfigSignal);
        signalSetBuilder.c(this.requestContextSignal);
        signalSetBuilder.c(this.batterySignal);
        signalSetBuilder.c(this.contextSignal0);
        signalSetBuilder.c(this.timedContextSignal);
        signalSetBuilder.c(this.sharedSignal2);
        signalSetBuilder.c(this.topicsSignal);
        // The result of d is stored as signalSet and passed only to signalGenerator, together with
        // schedulerBinding and the session counter.
        this.signalSet = signalSetBuilder.d();
        // schedulerBinding is reused by signalGenerator, adLoader, messageRouterBinding,
        // rendererPipeline, networkAdapter and servicePipeline.
        this.schedulerBinding = ScopedProviders.scoped(new UnaryFactory(envBinding.taskScheduler, 17));
        this.signalGenerator = new SignalGenerator(envBinding.context, shared, this.signalSet, this.schedulerBinding, envBinding.sessionCounter);
        this.networkStateBinding = ScopedProviders.scoped(new QuaternaryFactory(envBinding.settings, envBinding.networkState, this.signalConfig, this.scopedSignalConfig, 5));
        // This binding goes into networkStateSet below. networkStateSetting20, built later from
        // the same networkStateBinding, is kept only in its field.
        this.networkStateSetting21 = SettingBinding.create(this.networkStateBinding, 21);
        List listSeven = Collections.emptyList();
        ArrayList listEight = new ArrayList<>(1);
        listEight.add(this.networkStateSetting21);
        // Here the first list is empty and the single entry sits in the second list, the opposite
        // of defaultsSet.
        ProviderSet networkStates = new ProviderSet(listSeven, listEight);
        this.networkStateSet = networkStates;
        this.networkStateSetBinding = SetBinding.create(networkStates, 5);
        // Gathers twelve inputs, among them the event handler, the signal reporter,
        // signalGenerator and networkStateSetBinding. Its result reaches requestEventFactory and
        // primaryService.
        this.requestPipeline = new RequestPipeline(this.eventHandlerBinding, envBinding.clock, this.signalReporter, this.appContextProvider, RequestDefaults.INSTANCE, this.signalReporterBinding, this.signalEvents, envBinding.contentSettings, this.scopedDefaults, this.signalGenerator, this.signalConfig, this.networkStateSetBinding);
        RequestEventFactory eventFactory = new RequestEventFactory(envBinding.context, this.requestPipeline, this.eventStore, this.eventFilterChain, envBinding.contentSettings);
        this.requestEventFactory = eventFactory;
        // requestEventBinding feeds requestEventListener here and scopedRequestEventListener29
        // near the end.
        this.requestEventBinding = ScopedProviders.scoped(new BinaryBinding(eventFactory, envBinding.contentSettings, 0));
        this.requestEventListener = ScopedProviders.scoped(new BinaryFactory(this.requestEventBinding, shared, 3));
        // The first list receives five providers (firstModuleBinding, propertiesListener22,
        // adConfigListener26, inspectorListener, requestEventListener) and the second receives
        // two. These match the initial capacities 5 and 2.
        ArrayList listEleven = new ArrayList<>(5);
        ArrayList listTwelve = new ArrayList<>(2);
        listEleven.add(this.firstModuleBinding);
        listEleven.add(this.propertiesListener22);
        listEleven.add(this.adConfigListener26);
        listTwelve.add(this.adapterListener1);
        listTwelve.add(this.contextListener5);
        listEleven.add(this.inspectorListener);
        listEleven.add(this.requestEventListener);
        this.rendererListenerSet = new ProviderSet(listEleven, listTwelve);
        // Scoped ComponentBinding over primaryBinding and the renderer listener set.
        // getRendererService reads it, and rendererPipeline receives it as an input.
        this.rendererService = ScopedProviders.scoped(new ComponentBinding(primaryBinding, this.rendererListenerSet));
        this.adLoader = new AdLoaderFactory(envBinding.backgroundExecutor, envBinding.context, envBinding.clock, this.signalConfig, shared, secondaryDefaults, this.schedulerBinding, this.adConfigPipeline);
        this.setAppMeasurementNpaHandler = new UnaryBinding(envBinding.appMeasurementNpa, 12);
        this.setInspectorServerDataHandler = new UnaryBinding(envBinding.inspector, 9);
        // A two-entry command map, reusing capacity2. Its keys are the exact strings under which
        // the handlers are registered.
        LinkedHashMap map2 = new LinkedHashMap<>(capacity2);
        map2.put("setAppMeasurementNPA", this.setAppMeasurementNpaHandler);
        map2.put("setInspectorServerData", this.setInspectorServerDataHandler);
        this.primaryHandlerMap = new ProviderMap(map2);
        this.setCookieHandler = new UnaryBinding(this.signalModule, 13);
        this.setRenderInBrowserHandler = new UnaryBinding(envBinding.renderInBrowser, 11);
        this.contentUrlOptedOutSettingHandler = SettingBinding.create(envBinding.contentSettings, 5);
        this.contentVerticalOptedOutSettingHandler = new UnaryBinding(envBinding.contentSettings, 6);
        this.setAppMeasurementConsentConfigHandler = new UnaryBinding(envBinding.context, 10);
        this.setInspectorGestureHandler = new UnaryBinding(envBinding.inspector, 7);
        this.setTestModeHandler = new UnaryBinding(envBinding.inspector, 14);
        this.setPrivacyPreservingApiConsentHandler = ProviderWrapper.wrap(PrivacyApiConsent.INSTANCE);
        this.invokeGetTopicsApiHandler = new UnaryBinding(this.topicsApi, 8);
        int capacity9 = MapCapacity.forSize(9);
        // Nine handlers follow, matching capacity9. As with the stage map, insertion order is
        // kept.
        LinkedHashMap handlers = new LinkedHashMap<>(capacity9);
        handlers.put("setCookie", this.setCookieHandler);
        handlers.put("setRenderInBrowser", this.setRenderInBrowserHandler);
        Objects.requireNonNull(this.contentUrlOptedOutSettingHandler, "provider");
        handlers.put("contentUrlOptedOutSetting", this.contentUrlOptedOutSettingHandler);
        handlers.put("contentVerticalOptedOutSetting", this.contentVerticalOptedOutSettingHandler);
        handlers.put("setAppMeasurementConsentConfig", this.setAppMeasurementConsentConfigHandler);
        handlers.put("setInspectorGesture", this.setInspectorGestureHandler);
        handlers.put("setTestMode", this.setTestModeHandler);
        Objects.requireNonNull(this.setPrivacyPreservingApiConsentHandler, "provider");
        handlers.put("setPrivacyPreservingApiConsent", this.setPrivacyPreservingApiConsentHandler);
        handlers.put("invokeGetTopicsApiWithRecordObservation", this.invokeGetTopicsApiHandler);
        this.secondaryHandlerMap = new ProviderMap(handlers);
        // Combines the primary and secondary command maps. The registry is passed only to
        // primaryService.
        this.commandRegistry = new CommandRegistry(this.primaryHandlerMap, this.secondaryHandlerMap);
        this.rendererStateFactory = new RendererStateFactory(envBinding.offlineStore, envBinding.userAgent, envBinding.sessionCounter, envBinding.eventLogger);
        this.signalConfigComponent = ScopedProviders.scoped(new ComponentBinding(signalSource, this.scopedSignalConfig));
        // Scoped loader built from envProvider, settings, rendererStateFactory,
        // signalConfigComponent and the ad load tracker. It feeds mediationPipeline,
        // recursiveRenderer, rendererRouter and rendererPipeline.
        this.mediationConfig = ScopedProviders.scoped(new MediationConfigLoader(envProvider, envBinding.settings, this.rendererStateFactory, this.signalConfigComponent, envBinding.adLoadTracker));
        this.configBinding = new ConfigBinding(signalSource);
        this.trackerDefaults = ScopedProviders.scoped(TrackerDefaults.INSTANCE);
        this.mediationPipeline = ScopedProviders.scoped(new NonaryFactory(this.mediationConfig, envBinding.clock, this.signalConfigBinding, envBinding.deviceInfo, this.signalModule, this.configBinding, this.trackerDefaults, envBinding.settings, envBinding.packageInfo, 5));
        // Wraps this component. rtbRendererContext, thirdPartyRendererContext, firstPartyRenderer,
        // customRendererContext and customTabsRenderer each receive it.
        this.selfInstance = Instances.of(this.selfReference);
        this.rtbRendererContext = new SelfBoundFactory(this.signalModule, this.selfInstance);
        this.rendererRequest = new RendererRequestFactory(this.requestTrackerBinding, envBinding.adRequestTracker);
        this.rtbInterstitialRenderer = new QuaternaryFactory(this.eventHandlerBinding, envBinding.rendererExecutor, this.rtbRendererContext, this.rendererRequest, 7);
        this.thirdPartyRendererContext = new QuaternaryFactory(this.signalModule, envBinding.clock, this.selfInstance, shared, 16);
        this.thirdPartyRenderer = new ThirdPartyRendererFactory(this.eventHandlerBinding, envBinding.rendererExecutor, envBinding.mediationAdapters, this.thirdPartyRendererContext);
        this.messageRouterBinding = ScopedProviders.scoped(new QuaternaryFactory(envBinding.context, envBinding.scheduler, envBinding.messageRouter, this.schedulerBinding, 0));
        this.adCacheBinding = new UnaryBinding(envBinding.adCache, 22);
        DefaultsHandle rendererDefaults = RendererDefaults.INSTANCE;
        // Scoped; its nine inputs include RendererDefaults, messageRouterBinding, the web view
        // loader, defaultsPipeline and adCacheBinding. Only firstPartyRenderer takes it.
        this.firstPartyRendererPipeline = ScopedProviders.scoped(new NonaryFactory(rendererDefaults, this.signalModule, envBinding.packageInfo, this.messageRouterBinding, envBinding.clock, envBinding.webViewLoader, this.defaultsPipeline, this.adCacheBinding, envBinding.errorReporter, 2));
        DefaultsSource firstPartyDefaults = FirstPartyDefaults.INSTANCE;
        this.firstPartyRenderer = new OctonaryFactory(this.signalModule, envBinding.clock, this.signalConfig, envBinding.browserHelper, this.selfInstance, this.firstPartyRendererPipeline, firstPartyDefaults, envBinding.errorReporter, 3);
        // vmProvider is passed to both CustomRendererSource and RecursiveRendererSource.
        this.customRendererSource = new CustomRendererSource(vmProvider);
        this.customRendererContext = new CustomRendererContext(this.selfInstance);
        this.customRenderer = new QuaternaryFactory(this.eventHandlerBinding, envBinding.rendererExecutor, this.customRendererSource, this.customRendererContext, 17);
        this.customTabsRenderer = new QuaternaryFactory(this.signalModule, envBinding.browserHelper, this.selfInstance, envBinding.renderInBrowser, 15);
        this.recursiveRendererConfig = new ConfigSupplier(signalSource);
        this.recursiveRendererSource = new RecursiveRendererSource(vmProvider);
        this.recursiveRendererContext = new ContextSupplier(primaryBinding);
        this.recursiveRenderer = new SenaryFactory(envBinding.backgroundExecutor, this.recursiveRendererConfig, this.recursiveRendererSource, this.recursiveRendererContext, this.mediationConfig, this.signalConfigComponent, 5);
        int capacity6 = MapCapacity.forSize(6);
        // Six renderers keyed by name, matching capacity6. None of the entries is null-checked
        // because each came from new.
        LinkedHashMap renderers = new LinkedHashMap<>(capacity6);
        renderers.put("RtbRendererInterstitial", this.rtbInterstitialRenderer);
        renderers.put("ThirdPartyRenderer", this.thirdPartyRenderer);
        renderers.put("FirstPartyRenderer", this.firstPartyRenderer);
        renderers.put("CustomRenderer", this.customRenderer);
        renderers.put("CustomTabsRenderer", this.customTabsRenderer);
        renderers.put("RecursiveRenderer", this.recursiveRenderer);
        this.rendererMap = new ProviderMap(renderers);
        // Scoped over rendererMap. Both rendererRouter and rendererPipeline take this same
        // registry, so they share it.
        this.rendererRegistry = ScopedProviders.scoped(new UnaryBinding(this.rendererMap, 18));
        this.rendererRouter = new RendererRouter(shared, envBinding.scheduler, this.rendererRegistry, this.mediationConfig, this.mediationPipeline);
        this.rendererPipeline = new RendererPipeline(envBinding.context, this.eventHandlerBinding, this.mediationConfig, this.rendererService, this.mediationPipeline, envBinding.adLoadTracker, this.rendererRegistry, shared, envBinding.scheduler, this.signalConfigComponent, this.schedulerBinding, this.rendererRouter);
        this.clientBinding2 = new ClientBinding(clientProxy, this.settingsPair, 2);
        this.propertiesListener23 = ListenerBinding.create(this.propertiesSource, shared, 23);
        ArrayList l12 = new ArrayList<>(2);
        List l22 = Collections.emptyList();
        l12.add(this.clientBinding2);
        l12.add(this.propertiesListener23);
        this.clientListenerSet = new ProviderSet(l12, l22);
        // Two-entry client listener set with an empty second list, wrapped by SetBinding with int
        // 4 and passed to primaryService.
        this.clientListenerSetBinding = SetBinding.create((ProviderSet) this.clientListenerSet, 4);
        // Built from a literal null and passed to PrimaryServiceFactory.
        this.emptyInstance = Instances.ofNullable(null);
        this.networkContext = new NetworkContextFactory(envBinding.context);
        this.networkConfigFactory = new NetworkConfigFactory(envBinding.networkConfig);
        DefaultsHandle networkDefaults = NetworkDefaults.INSTANCE;
        DefaultsSource networkFallbacks = NetworkFallbacks.INSTANCE;
        // networkDefaults and networkFallbacks are reused by codecAdapter, and
        // networkConfigFactory is reused there too.
        this.networkClient = new OctonaryFactory(envBinding.context, shared, networkDefaults, envBinding.httpClient, this.networkConfigFactory, envBinding.responseParser, networkFallbacks, envBinding.taskScheduler, 1);
        this.networkPipeline = new NetworkPipeline(shared, this.networkContext, this.networkClient, envBinding.taskScheduler, envBinding.context, envBinding.clock);
        this.inspectorReporter = new InspectorReporter(this.signalModule);
        DefaultsProvider networkValues = NetworkValues.INSTANCE;
        this.networkRequest = new NetworkRequestFactory(networkValues, shared, this.inspectorReporter, this.networkClient);
        this.networkAdapter = new SeptenaryFactory(envBinding.context, this.signalConfig, this.networkRequest, shared, envBinding.scheduler, this.eventStore, this.schedulerBinding, 2);
        int capacity1 = MapCapacity.forSize(1);
        // The only adapter map entry is keyed "Network". It is wrapped in LazyProviderMap, unlike
        // the other maps, which use ProviderMap.
        LinkedHashMap mapa = new LinkedHashMap<>(capacity1);
        mapa.put("Network", this.networkAdapter);
        this.adapterMap = new LazyProviderMap(mapa);
        this.clientFactory2 = new ClientFactory(clientProxy, this.settingsPair, 2);
        this.propertiesListener24 = ListenerBinding.create(this.propertiesSource, shared, 24);
        this.webViewBinding = ScopedProviders.scoped(new SenaryFactory(envBinding.context, this.signalConfig, envBinding.clock, envBinding.contentSettings, envBinding.webViewFactory, envBinding.taskScheduler, 1));
        this.webViewModule = ScopedProviders.scoped(new ModuleBinding(secondaryModule, this.webViewBinding));
        this.adConfigListener25 = TernaryBinding.create(this.adConfigEvents, shared, this.eventLoggerBinding, 25);
        this.adapterListener4 = new ModuleListenerFactory(listenerModule, this.adapterBinding, shared, 4);
        this.contextListener14 = new ContextBindingFactory(primaryBinding, 14);
        this.inspectorDispatcher = new BinarySupplier(this.inspectorBinding, shared, 24);
        this.locationContext = new LocationContextFactory(envBinding.context, envBinding.location);
        this.locationListener = ScopedProviders.scoped(new BinaryFactory(this.locationContext, shared, 1));
        // Six providers go into the first list and adapterListener4 and contextListener14 into the
        // second. The resulting set reaches networkLoader and servicePipeline through
        // networkListenerBinding.
        List networkIndividuals = new ArrayList<>(6);
        List networkCollections = new ArrayList<>(2);
        networkIndividuals.add(this.clientFactory2);
        networkIndividuals.add(this.propertiesListener24);
        networkIndividuals.add(this.webViewModule);
        networkIndividuals.add(this.adConfigListener25);
        networkCollections.add(this.adapterListener4);
        networkCollections.add(this.contextListener14);
        networkIndividuals.add(this.inspectorDispatcher);
        networkIndividuals.add(this.locationListener);
        this.networkListenerSet = new ProviderSet(networkIndividuals, networkCollections);
        this.networkListenerBinding = new ListenerSetBinding(this.networkListenerSet);
        this.networkLoader = new NetworkLoader(this.adapterMap, shared, this.networkListenerBinding);
        this.contextService = new ContextServiceFactory(envBinding.context, envBinding.scheduler);
        this.serviceRequest = new ServiceRequestFactory(networkValues, shared, this.contextService);
        this.serviceLoader = new ServiceLoader(shared, this.serviceRequest, this.eventHandlerBinding);
        this.contextServiceBinding = new ContextServiceBinding(envBinding.context, envBinding.scheduler);
        this.codecAdapter = new SeptenaryFactory(envBinding.context, envBinding.requestEncoder, envBinding.responseDecoder, networkFallbacks, this.networkConfigFactory, shared, networkDefaults, 3);
        // ServiceCombiner shares networkValues with networkRequest and serviceRequest, and joins
        // contextServiceBinding with codecAdapter.
        this.serviceCombiner = new ServiceCombiner(networkValues, shared, this.contextServiceBinding, this.codecAdapter);
        this.servicePipeline = new ServicePipeline(this.networkListenerBinding, this.serviceCombiner, this.eventHandlerBinding, this.signalConfig, envBinding.clock, envBinding.taskScheduler, this.schedulerBinding, envBinding.context, shared);
        // Scoped; it gathers fourteen inputs, from adLoader and commandRegistry to networkLoader
        // and servicePipeline. getPrimaryService reads it.
        this.primaryService = ScopedProviders.scoped(new PrimaryServiceFactory(this.adLoader, this.signalConfig, this.eventHandlerBinding, this.commandRegistry, this.rendererPipeline, this.clientListenerSetBinding, this.emptyInstance, this.networkPipeline, this.requestPipeline, shared, this.networkLoader, this.signalConfigComponent, this.serviceLoader, this.servicePipeline));
        // From here each provider is stored in its own field. Within this constructor only
        // adapterListener5, contextListener15 and contextListener11 go into further sets; the rest
        // are reached through their public fields.
        this.adapterListener2 = new ModuleListenerFactory(listenerModule, this.adapterBinding, shared, 2);
        this.contextListener0 = new ContextBindingFactory(primaryBinding, 0);
        this.clientBinding0 = new ClientBinding(clientProxy, this.settingsPair, 0);
        this.adapterListener0 = new ModuleListenerFactory(listenerModule, this.adapterBinding, shared, 0);
        this.contextListener8 = new ContextBindingFactory(primaryBinding, 8);
        this.staticDefaults = ScopedProviders.scoped(StaticDefaults.INSTANCE);
        this.staticDefaultsSupplier = new UnarySupplier(this.staticDefaults, 12);
        this.signalSupplier = new SignalSupplier(signalSource);
        this.clientFactory1 = new ClientFactory(clientProxy, this.settingsPair, 1);
        this.scopedPropertiesListener18 = ScopedListenerBinding.create(this.propertiesSource, shared, 18);
        this.adapterListener7 = new ModuleListenerFactory(listenerModule, this.adapterBinding, shared, 7);
        this.contextListener7 = new ContextBindingFactory(primaryBinding, 7);
        this.contextListener13 = new ContextBindingFactory(primaryBinding, 13);
        this.clientFactory0 = new ClientFactory(clientProxy, this.settingsPair, 0);
        this.scopedPropertiesListener17 = ScopedListenerBinding.create(this.propertiesSource, shared, 17);
        this.adapterListener6 = new ModuleListenerFactory(listenerModule, this.adapterBinding, shared, 6);
        this.contextListener4 = new ContextBindingFactory(primaryBinding, 4);
        this.contextListener17 = new ContextBindingFactory(primaryBinding, 17);
        this.contextListener19 = new ContextBindingFactory(primaryBinding, 19);
        this.contextListener16 = new ContextBindingFactory(primaryBinding, 16);
        // clientBinding1 is the only ClientBinding wrapped in scoped; clientBinding0 and
        // clientBinding2 are not.
        this.clientBinding1 = ScopedProviders.scoped(new ClientBinding(clientProxy, this.settingsPair, 1));
        this.networkStateSetting20 = SettingBinding.create(this.networkStateBinding, 20);
        this.scopedPropertiesListener19 = ScopedListenerBinding.create(this.propertiesSource, shared, 19);
        this.adConfigListener27 = TernaryBinding.create(this.adConfigEvents, shared, this.eventLoggerBinding, 27);
        this.adapterListener3 = new ModuleListenerFactory(listenerModule, this.adapterBinding, shared, 3);
        this.contextListener9 = new ContextBindingFactory(primaryBinding, 9);
        this.contextListener1 = new ContextBindingFactory(primaryBinding, 1);
        this.scopedRequestEventListener29 = ScopedListenerBinding.create(this.requestEventBinding, shared, 29);
        this.adapterListener5 = new ModuleListenerFactory(listenerModule, this.adapterBinding, shared, 5);
        this.contextListener15 = new ContextBindingFactory(primaryBinding, 15);
        // The adapter set has an empty first list and two entries in its second, and is wrapped by
        // SetBinding with int 3.
        List adapterIndividuals = Collections.emptyList();
        List adapterCollections = new ArrayList<>(2);
        adapterCollections.add(this.adapterListener5);
        adapterCollections.add(this.contextListener15);
        this.adapterListenerSet = new ProviderSet(adapterIndividuals, adapterCollections);
        this.adapterListenerSetBinding = SetBinding.create((ProviderSet) this.adapterListenerSet, 3);
        this.contextListener2 = new ContextBindingFactory(primaryBinding, 2);
        // Unlike the ContextBindingFactory fields, ContextListener takes primaryBinding alone,
        // with no trailing int.
        this.contextListener = new ContextListener(primaryBinding);
        this.contextListener6 = new ContextBindingFactory(primaryBinding, 6);
        this.contextListener11 = new ContextBindingFactory(primaryBinding, 11);
        List contextIndividuals = Collections.emptyList();
        List contextCollections = new ArrayList<>(1);
        contextCollections.add(this.contextListener11);
        this.contextListenerSet = new ProviderSet(contextIndividuals, contextCollections);
        // This set is wrapped by SetSupplier with int 28, not by SetBinding as the client and
        // adapter sets are.
        this.contextListenerSetSupplier = SetSupplier.create((ProviderSet) this.contextListenerSet, 28);
        this.contextListener18 = new ContextBindingFactory(primaryBinding, 18);
        this.contextListener3 = new ContextBindingFactory(primaryBinding, 3);
    }

    @Override
    public final PrimaryService getPrimaryService() {
        // Each call asks the provider again; whether the same object comes back depends on the
        // scoped wrapper around PrimaryServiceFactory. The cast throws ClassCastException if the
        // provider yields another type.
        return (PrimaryService) primaryService.get();
    }

    @Override
    public final RendererService getRendererService() {
        // Reads the scoped ComponentBinding built over primaryBinding and rendererListenerSet. The
        // cast fails the same way as in getPrimaryService if the type differs.
        return (RendererService) rendererService.get();
    }

    @Override
    public final AdSession createSession(SessionRequest request, SessionConfig config) {
        // Creates a new SessionComponent on every call. It receives the stored Environment and
        // this component, and the request and config are passed through; this class keeps no
        // reference to the result.
        return new SessionComponent(rendererBinding, selfReference, request, config);
    }
}
