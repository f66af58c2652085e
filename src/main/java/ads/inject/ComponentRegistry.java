/*
 * Builds a graph of Provider objects for ad signal collection, rendering, network loading and
 * control. The constructor stores the Environment and three holders, then calls initDependencies
 * to build the signal-gathering providers. It then builds the bundle, setter, renderer, network
 * and controller providers on top of those. Each provider is made from providers assigned earlier
 * and from Environment fields, so assignment order is dependency order: a field read before it is
 * assigned hands null to its factory. Providers are grouped into SetProvider lists, string-keyed
 * maps and one eh_2 builder, and aggregate factories consume those groups. The four overridden
 * methods expose the finished graph, either by calling get on a wrapped provider or by handing the
 * Environment and this registry to a new session or loader object.
 */
package ads.inject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

/**
 * Extends BaseRegistry and overrides its four session, loader, controller and renderer methods.
 * All other state is public Provider fields, so any class holding the registry can read any node
 * of the graph directly.
 */
public final class ComponentRegistry extends BaseRegistry {
    /**
     * These fields are non-final because initDependencies assigns them rather than the
     * constructor, and Java only lets a final field be assigned in a constructor or initializer.
     * Most of them are read again by the constructor after initDependencies returns.
     */
    public Provider rendererStage;
    public Provider executorUnary6;
    public Provider stageMap;
    public Provider browserUnary;
    public Provider stageSelector;
    public Provider advertisingIdSignals;
    public Provider stageSelection;
    public Provider wrappedSessionInfo;
    public Provider defaultSignalSet;
    public Provider deviceSignals;
    public Provider defaultSignalTask;
    public Provider executorContextPair10;
    public Provider extraSignalSet;
    public Provider adOptionsInstance;
    public Provider extraSignalTask;
    public Provider adOptionsUnary;
    public Provider combinedSignalTasks;
    public Provider defaultsModuleBinary;
    public Provider moduleRequest8;
    public Provider networkInfoSignals;
    public Provider builderDefaults;
    public Provider inspectorBinary;
    public Provider contextStage;
    public Provider appInfoSignals;
    public Provider queryStage;
    public Provider executorModulePair;
    public Provider paramsStage;
    public Provider advertisingIdQuad;
    public Provider finalStage;
    public Provider consentSignals;
    public Provider builtParams;
    public Provider contextUnary;
    public Provider requestSignalSet;
    public Provider contextClockSignals;
    public Provider requestSignalWrapper;
    public Provider executorUnary2;
    /**
     * Read by signalBundle, the RTB, third-party and custom renderers, renderingPipeline,
     * signalTask, infoTask and the controller, all built in the constructor. initDependencies must
     * therefore assign it before returning. It also feeds contextualRequestSignals inside
     * initDependencies.
     */
    public Provider requestSignals;
    public Provider topicsClient;
    /**
     * Its many readers include timingSource, timedContext, idSignals, deviceSignals and
     * appInfoSignals, as well as the cookie setter, adapterLoader, serviceLoader and several
     * renderer factories. Every one of those is assigned after it.
     */
    public Provider signalContext;
    public Provider topicsSignals;
    public Provider timingSource;
    public Provider allSignals;
    public Provider timedContext;
    /**
     * Assigned after the eh_2 builder finishes. Its first reader, signalAggregator, is the next
     * statement, and its constructor readers such as deviceQuad and renderingPipeline come later
     * still.
     */
    public Provider flagsUnary;
    public Provider contextualRequestSignals;
    public Provider signalAggregator;
    public Provider executorUnary4;
    public Provider cookieSignals;
    public Provider executorBinary5;
    public Provider cookieBinding21;
    public Provider idModuleBinding;
    public Provider cookieSet;
    public Provider adLoaderSignals;
    public Provider cookieSetBinding;
    public Provider secondaryExecutorSet;
    public Provider idSignals;
    public Provider schedulerSignals;
    /**
     * Merges the Environment scheduler with schedulerSignals. It is the shared scheduler input of
     * signalSourceAdapter, webSignals and every AdModuleFactory and AdModuleBinding in the
     * registry.
     */
    public Provider schedulerMerge;
    public Provider contextPairSource;
    public Provider signalSourceAdapter;
    public Provider moduleSignalBinding;
    public Provider webSignals;
    public Provider contextDerived;
    public Provider sharedSignalsBinding;
    public Provider contextDefaults;
    public Provider schedulerBinary;
    public Provider contextBundle;
    public Provider contextExecutorSignals;
    public Provider eventTrackerInstance;
    public Provider sessionSignals;
    /**
     * Shared source for trackedBundle22, trackedBundle23, trackedBundle24 and bundlePair17 through
     * bundlePair19. Those six differ only in their trailing integer and in whether PairMapping or
     * PairBinding wraps them.
     */
    public Provider trackedContextBundle;
    public Provider contextBinary6;
    public Provider trackedBundle22;
    public Provider executorSetUnary;
    /**
     * Passed to many factories. Three of them cast it to SignalSourceModule, so reassigning it to
     * another Provider type would make those casts throw ClassCastException.
     */
    public Provider signalSourceModule;
    public Provider signalSourceHandle;
    public Provider signalModule;
    public Provider handleUnary;
    public Provider preferenceSignals;
    public Provider contextPair8;
    public Provider joinedPreferenceSignals;
    public Provider timingSignals;
    public Provider wrappedContextDefaults;
    public Provider eventTrackerUnary;
    public Provider packageSignals;
    public Provider clockSignals;
    public Provider preferencePackage26;
    public Provider executorContext3;
    public Provider requestAppInfo;
    public Provider loggerSignals;
    public Provider moduleRequest1;
    public Provider loggerPair;
    public Provider contextBinding5;
    public Provider screenSignals;
    public Provider inspectorSignals;
    public Provider executorContextPair11;
    public Provider inspectorCombined29;
    public Provider executorUnary7;
    public Provider signalsStage;
    public Provider localeSignals;
    /**
     * Always this registry, set first. createSession and createLoader pass it on instead of this.
     */
    public final ComponentRegistry selfRef;
    /**
     * Source of the app context, clock, executors, flags, settings and other environment
     * providers. initDependencies dereferences it on its first statement, so the constructor
     * assigns it before that call.
     */
    public final Environment config;
    public final ContextHolder context;
    public final SignalSource signals;
    public final Settings2 settings;
    /**
     * Apart from the five fields above, every final field is assigned after initDependencies
     * returns, so each may read any non-final field without seeing null.
     */
    public final Provider signalBundle;
    public final Provider bundleMapper;
    public final Provider mappedBundle;
    public final Provider mappedBundleSignal;
    public final Provider rendererSignalSet;
    /**
     * The provider getRenderer reads. It combines the context holder with rendererSignalSet.
     */
    public final Provider rendererProvider;
    public final Provider controllerSignals;
    public final Provider measurementNpaSetter;
    public final Provider inspectorServerDataSetter;
    public final Provider primarySetters;
    public final Provider cookieSetter;
    public final Provider renderInBrowserSetter;
    public final Provider contentUrlOptOutSetter;
    public final Provider contentVerticalOptOutSetter;
    public final Provider consentConfigSetter;
    public final Provider inspectorGestureSetter;
    public final Provider testModeSetter;
    public final Provider privacyConsentSetter;
    public final Provider topicsSetter;
    public final Provider secondarySetters;
    /**
     * Combines the two setter maps, 2 entries plus 9, into one registry of 11 distinct setter
     * names.
     */
    public final Provider setterRegistry;
    public final Provider rendererConfig;
    public final Provider signalSourceRenderer;
    public final Provider adapterProvider;
    public final Provider signalSourceBinding;
    public final Provider tracker;
    public final Provider adapterLoader;
    public final Provider selfInstance;
    public final Provider componentLookup;
    public final Provider rendererLookup;
    public final Provider rtbRenderer;
    public final Provider deviceQuad;
    public final Provider extrasBinding;
    public final Provider serviceLoader;
    public final Provider clockSignalTask;
    public final Provider firstPartyRendererSource;
    public final Provider delayedRenderer;
    public final Provider firstPartyRenderer;
    public final Provider rendererSwitchSource;
    public final Provider signalSourceAccessor;
    public final Provider rendererModuleBinding;
    public final Provider contextAccessor;
    public final Provider settingsAccessor;
    public final Provider extrasSource;
    public final Provider recursiveRenderer;
    public final Provider thirdPartySource;
    public final Provider thirdPartyRenderer;
    public final Provider rendererSwitcher;
    public final Provider rendererModuleAccessor;
    public final Provider customRenderer;
    /**
     * Seven renderer providers keyed by name. It feeds rendererSelection, which both
     * rendererSelector and renderingPipeline read.
     */
    public final Provider rendererMap;
    public final Provider rendererSelection;
    public final Provider rendererSelector;
    public final Provider renderingPipeline;
    public final Provider adModuleSignal;
    public final Provider trackedBundle23;
    public final Provider adModuleSignalSet;
    public final Provider adModuleSignals;
    public final Provider emptyInstance;
    public final Provider contextWrapper;
    public final Provider storageSource;
    public final Provider networkRequestFactory;
    public final Provider loaderPipeline;
    public final Provider timing;
    public final Provider networkClient;
    public final Provider networkAdapter;
    public final Provider networkMap;
    public final Provider adModuleBinding2;
    public final Provider trackedBundle24;
    public final Provider userAgentSignals;
    public final Provider moduleUserAgentSignals;
    public final Provider preferencePackage25;
    public final Provider moduleRequest4;
    public final Provider contextBinding14;
    public final Provider inspectorDual24;
    public final Provider contextConfig;
    public final Provider contextConfigPair;
    public final Provider extrasModule0;
    public final Provider networkSignalSet;
    public final Provider networkSignalSource;
    public final Provider networkMapSignals;
    public final Provider contextSignal;
    public final Provider scheduledSignal;
    public final Provider signalTask;
    public final Provider contextInfo;
    public final Provider cacheAdapter;
    public final Provider scheduledInfo;
    public final Provider infoTask;
    /**
     * The provider getController reads. It is built from fourteen inputs that cover signals,
     * setters, rendering, loading and network signals.
     */
    public final Provider controller;
    public final Provider moduleRequest2;
    public final Provider contextBinding0;
    public final Provider adModuleFactory0;
    public final Provider moduleRequest0;
    public final Provider contextBinding8;
    public final Provider signalSourceReader;
    public final Provider adModuleBinding0;
    public final Provider bundlePair17;
    public final Provider moduleRequest6;
    public final Provider contextBinding4;
    public final Provider adModuleBinding1;
    public final Provider bundlePair18;
    public final Provider moduleRequest7;
    public final Provider contextBinding7;
    public final Provider contextBinding13;
    public final Provider contextBinding17;
    public final Provider contextBinding19;
    public final Provider contextBinding16;
    public final Provider cachedAdModule1;
    public final Provider cookieBinding20;
    public final Provider bundlePair19;
    public final Provider preferencePackage27;
    public final Provider mappedBundlePair29;
    public final Provider contextBinding12;
    public final Provider moduleRequest5;
    public final Provider contextBinding15;
    /**
     * Holds no individual providers, only moduleRequest5 and contextBinding15 in its second list.
     */
    public final Provider moduleRequestSet;
    public final Provider moduleRequestSetBinding;
    public final Provider contextBinding2;
    public final Provider contextReader;
    public final Provider contextBinding6;
    public final Provider settingsReader;
    public final Provider moduleRequest3;
    public final Provider contextBinding9;
    public final Provider contextBinding1;
    public final Provider contextHandle;
    public final Provider contextBinding10;
    public final Provider inspectorCombined28;
    public final Provider settingsHandle;
    public final Provider contextBinding11;
    public final Provider contextBindingSet;
    public final Provider contextBindingSetMapping;
    public final Provider contextBinding18;
    public final Provider contextBinding3;

    /**
     * Builds the whole graph in one pass. It stores four holders, runs initDependencies, then
     * assigns the final providers in the order their inputs become available.
     */
    public ComponentRegistry(Environment environment, com.google.android.gms.internal.ads.id_2 idModule, Settings2 settings, AdModule adModule, com.google.android.gms.internal.ads.cp baseModule, com.google.android.gms.internal.ads.cp secondaryModule, com.google.android.gms.internal.ads.cp requestModule, ContextHolder contextHolder, SignalSource signalSource, com.google.android.gms.internal.ads.vf_2 adapterModule, com.google.android.gms.internal.ads.vf_2 rendererModule, com.google.android.gms.internal.ads.ld_2 extrasModule, RequestContext requestContext, EventTracker eventTracker, AdOptions adOptions) {
        // The five assignments here must come before initDependencies. That method reads
        // this.config immediately and would throw NullPointerException otherwise.
        this.selfRef = this;
        this.config = environment;
        this.context = contextHolder;
        this.signals = signalSource;
        this.settings = settings;
        // Builds every non-final provider. Each statement below depends on fields it assigns, for
        // example signalBundle needs requestSignals, timingSource and cookieSetBinding.
        initDependencies(idModule, settings, adModule, baseModule, secondaryModule, requestModule, contextHolder, signalSource, adapterModule, rendererModule, extrasModule, eventTracker, adOptions);
        // Combines request signals, clock, timing, context defaults, the aggregated device signals
        // and the cookie set into one bundle. SignalDefaults.INSTANCE is passed as a shared
        // constant rather than a provider built here.
        this.signalBundle = new SignalBundleFactory(this.requestSignals, this.config.clock, this.timingSource, this.contextDerived, SignalDefaults.INSTANCE, this.timedContext, this.contextualRequestSignals, this.config.contentSettings, this.contextDefaults, this.signalAggregator, this.signalSourceModule, this.cookieSetBinding);
        // Maps the signal bundle using builderDefaults and queryStage. Both come from the stage
        // chain built in initDependencies.
        this.bundleMapper = new BundleMapperFactory(this.config.appContext, this.signalBundle, this.builderDefaults, this.queryStage, this.config.contentSettings);
        // The same mappedBundle instance feeds mappedBundleSignal here and mappedBundlePair29
        // later, so both read through one wrapper.
        this.mappedBundle = Cached.of(new BinaryFactory(this.bundleMapper, this.config.contentSettings, 0));
        this.mappedBundleSignal = Cached.of(new PairFactory(this.mappedBundle, DefaultExecutor.INSTANCE, 3));
        // The capacities match the adds exactly. The first list receives 5 providers
        // (moduleSignalBinding, trackedBundle22, preferencePackage26, inspectorCombined29,
        // mappedBundleSignal) and the second receives 2 (moduleRequest1, contextBinding5).
        ArrayList arrayList5 = new ArrayList(5);
        ArrayList arrayList6 = new ArrayList(2);
        arrayList5.add(this.moduleSignalBinding);
        arrayList5.add(this.trackedBundle22);
        arrayList5.add(this.preferencePackage26);
        // The adds to the two lists are interleaved, but each list keeps its own insertion order,
        // so the interleaving does not change either list.
        arrayList6.add(this.moduleRequest1);
        arrayList6.add(this.contextBinding5);
        arrayList5.add(this.inspectorCombined29);
        arrayList5.add(this.mappedBundleSignal);
        // As in initDependencies, where the lists are named individualProviders and
        // collectionProviders, the first argument is the individual list and the second the
        // collection list.
        this.rendererSignalSet = new SetProvider(arrayList5, arrayList6);
        this.rendererProvider = Cached.of(new ModuleFactory(contextHolder, this.rendererSignalSet));
        // Unlike most factories here, it receives both DefaultExecutor and SecondaryExecutor. It
        // joins app info, clock, signal source, flags and preference signals as the controller's
        // first input.
        this.controllerSignals = new RequestSignalsFactory(
                this.config.appInfo,
                this.config.appContext,
                this.config.clock,
                this.signalSourceModule,
                DefaultExecutor.INSTANCE,
                SecondaryExecutor.INSTANCE,
                this.flagsUnary,
                this.preferenceSignals);
        // Each setter binding wraps one Environment source. Instances of the same binding class
        // differ only by their trailing integer, here 12 for measurement settings and 9 for
        // inspector settings.
        this.measurementNpaSetter = new bindings.SingleArgBinding(this.config.measurementSettings, 12);
        this.inspectorServerDataSetter = new bindings.SingleArgBinding(this.config.inspectorSettings, 9);
        // Capacity is computed for the two puts that follow. LinkedHashMap keeps the setter names
        // in insertion order.
        LinkedHashMap map = new LinkedHashMap<>(Maps.capacity(2));
        map.put("setAppMeasurementNPA", this.measurementNpaSetter);
        map.put("setInspectorServerData", this.inspectorServerDataSetter);
        this.primarySetters = new MapProvider(map);

        this.cookieSetter = new bindings.SingleArgBinding(this.signalContext, 13);
        this.renderInBrowserSetter = new bindings.SingleArgBinding(this.config.browserSettings, 11);
        // Built with SingleBinding.create rather than a constructor. It is the first of the two
        // map values checked for null before insertion.
        this.contentUrlOptOutSetter = SingleBinding.create(this.config.contentSettings, 5);
        this.contentVerticalOptOutSetter = new bindings.SingleArgBinding(this.config.contentSettings, 6);
        this.consentConfigSetter = new bindings.SingleArgBinding(this.config.appContext, 10);
        this.inspectorGestureSetter = new bindings.SingleArgBinding(this.config.inspectorSettings, 7);
        this.testModeSetter = new bindings.SingleArgBinding(this.config.inspectorSettings, 14);
        // Wraps a shared ConsentDefaults constant in Lazily.of instead of binding an Environment
        // source like the other setters.
        this.privacyConsentSetter = Lazily.of(ConsentDefaults.INSTANCE);
        this.topicsSetter = new bindings.SingleArgBinding(this.topicsClient, 8);
        // Sized for exactly nine entries, from setCookie to
        // invokeGetTopicsApiWithRecordObservation.
        LinkedHashMap map1 = new LinkedHashMap<>(Maps.capacity(9));
        map1.put("setCookie", this.cookieSetter);
        map1.put("setRenderInBrowser", this.renderInBrowserSetter);
        // LinkedHashMap accepts null values, so without this check a null provider would be stored
        // silently. Objects.requireNonNull throws NullPointerException with the message "provider"
        // instead.
        Objects.requireNonNull(this.contentUrlOptOutSetter, "provider");
        map1.put("contentUrlOptedOutSetting", this.contentUrlOptOutSetter);
        map1.put("contentVerticalOptedOutSetting", this.contentVerticalOptOutSetter);
        map1.put("setAppMeasurementConsentConfig", this.consentConfigSetter);
        map1.put("setInspectorGesture", this.inspectorGestureSetter);
        map1.put("setTestMode", this.testModeSetter);
        Objects.requireNonNull(this.privacyConsentSetter, "provider");
        map1.put("setPrivacyPreservingApiConsent", this.privacyConsentSetter);
        // The topics setter binds topicsClient, which initDependencies builds from the app
        // context.
        map1.put("invokeGetTopicsApiWithRecordObservation", this.topicsSetter);
        this.secondarySetters = new MapProvider(map1);
        // The two maps share no keys, so all 11 setter names stay distinct inside the registry.
        this.setterRegistry = new SetterRegistryFactory(this.primarySetters, this.secondarySetters);
        this.rendererConfig = new RendererConfigFactory(this.config.adapterRegistry, this.config.threadPool, this.config.sdkVersion, this.config.packageInfo);
        // Uses the same ModuleFactory class as rendererProvider, but pairs the SignalSource with
        // signalModule instead of the context holder with a signal set.
        this.signalSourceRenderer = Cached.of(new ModuleFactory(signalSource, this.signalModule));
        // Shared by adapterLoader, recursiveRenderer, rendererSelector and renderingPipeline, so
        // all four see the same adapter provider.
        this.adapterProvider = Cached.of(new AdapterFactory(adapterModule, this.config.scheduler, this.rendererConfig, this.signalSourceRenderer, this.config.mediationConfig));
        this.signalSourceBinding = new SignalSourceBinding(signalSource);
        this.tracker = Cached.of(TrackerDefaults.INSTANCE);
        // Takes nine inputs in a fixed positional order, ending with the integer 5. Reordering the
        // arguments would change which dependency each slot receives.
        this.adapterLoader = Cached.of(new composite.NineArgFactory(this.adapterProvider, this.config.clock, this.signalSourceAdapter, this.config.webViewFactory,
                this.signalContext, this.signalSourceBinding, this.tracker, this.config.scheduler,
                this.config.eventLogger, 5));
        // Exposes this registry as a provider. componentLookup, firstPartyRendererSource,
        // delayedRenderer, thirdPartySource and customRenderer receive it, giving those factories
        // a path back to the registry's public fields.
        this.selfInstance = Instances.of(this);
        this.componentLookup = new ComponentLookup(this.signalContext, this.selfInstance);
        // Receives the session info twice: once through the SingleWrap built in initDependencies
        // and once as the raw Environment provider.
        this.rendererLookup = new RendererLookup(this.wrappedSessionInfo, this.config.sessionInfo);
        // Registered in the renderer map under RtbRendererBanner. Its inputs are request signals,
        // the ad loader and the two lookups built just above.
        this.rtbRenderer = new QuadFactory(this.requestSignals, this.config.adLoader, this.componentLookup, this.rendererLookup, 2);
        // Built from the app context, executor service, device info and flags. serviceLoader then
        // consumes it.
        this.deviceQuad = Cached.of(new QuadFactory(this.config.appContext, this.config.executorService, this.config.deviceInfo, this.flagsUnary, 0));
        this.extrasBinding = new ExtrasModuleBinding(extrasModule);
        // Nine positional inputs, beginning with the shared ServiceDefaults constant and ending
        // with the UI thread provider and integer 2.
        this.serviceLoader = Cached.of(new composite.NineArgFactory(ServiceDefaults.INSTANCE, this.signalContext, this.config.eventLogger, this.deviceQuad, this.config.clock,
                this.config.timeoutConfig, this.contextBundle, this.extrasBinding, this.config.uiThread, 2));
        this.clockSignalTask = Cached.of(new composite.TriFactory(this.signalContext, this.config.clock, this.signalSourceModule, 17));
        // Shared by delayedRenderer and firstPartyRenderer, so both renderers build from the same
        // first-party source.
        this.firstPartyRendererSource = new FirstPartyRendererFactory(this.selfInstance, this.signalContext, this.config.adFactory, this.serviceLoader,
                this.signalSourceModule, this.clockSignalTask);
        // Registered twice: alone under FirstPartyDelayBannerRenderer and inside
        // firstPartyRenderer through the TriFactory on the next statement.
        this.delayedRenderer = new DelayedRendererFactory(this.selfInstance, this.firstPartyRendererSource, this.rendererProvider, this.config.executorService, DefaultExecutor.INSTANCE);
        this.firstPartyRenderer = new composite.TriFactory(this.signalSourceModule, this.delayedRenderer, this.firstPartyRendererSource, 9);
        this.rendererSwitchSource = new RendererSwitchBinding(this.signalSourceModule);
        this.signalSourceAccessor = new SignalSourceAccessor(signalSource);
        this.rendererModuleBinding = new RendererModuleBinding(rendererModule);
        this.contextAccessor = new ContextAccessor(contextHolder);
        this.settingsAccessor = new SettingsAccessor(settings);
        this.extrasSource = Cached.of(new ExtrasModuleFactory(extrasModule, 1));
        // Takes ten inputs. Four are thin accessors over the constructor's signalSource,
        // rendererModule, contextHolder and settings arguments, and the rest are providers built
        // earlier.
        this.recursiveRenderer = new RecursiveRendererFactory(this.config.appInfo, this.signalSourceAccessor, this.rendererModuleBinding, this.contextAccessor, this.settingsAccessor, this.extrasBinding, this.idModuleBinding, this.extrasSource, this.adapterProvider, this.signalSourceRenderer);
        // Combines the signal context, this registry and the Environment ad factory. It becomes
        // the source input of thirdPartyRenderer.
        this.thirdPartySource = new TernaryFactory(this.signalContext, this.selfInstance, this.config.adFactory, 4);
        this.thirdPartyRenderer = new ThirdPartyRendererFactory(this.requestSignals, this.config.adLoader, this.config.adapterFactory, this.thirdPartySource);
        // Combines the switch source with recursiveRenderer and thirdPartyRenderer. Both of those
        // are also registered on their own under separate renderer names.
        this.rendererSwitcher = new composite.TriFactory(this.rendererSwitchSource, this.recursiveRenderer, this.thirdPartyRenderer, 10);
        this.rendererModuleAccessor = new RendererModuleAccessor(rendererModule);
        this.customRenderer = new QuintFactory(this.signalContext, this.selfInstance, this.requestSignals, this.config.adLoader, this.rendererModuleAccessor, 12);
        // Sized for the seven renderer names. Only rtbRenderer goes through a null check before
        // insertion.
        LinkedHashMap map2 = new LinkedHashMap<>(Maps.capacity(7));
        Objects.requireNonNull(this.rtbRenderer, "provider");
        map2.put("RtbRendererBanner", this.rtbRenderer);
        map2.put("FirstPartyRendererBanner", this.firstPartyRenderer);
        map2.put("RecursiveRendererSwitcher", this.rendererSwitcher);
        map2.put("ThirdPartyRendererBanner", this.thirdPartyRenderer);
        map2.put("FirstPartyDelayBannerRenderer", this.delayedRenderer);
        map2.put("CustomRenderer", this.customRenderer);
        map2.put("RecursiveRendererBanner", this.recursiveRenderer);
        this.rendererMap = new MapProvider(map2);
        // Cached.of wraps the renderer-map binding here. The same rendererSelection object is then
        // passed to both rendererSelector and renderingPipeline.
        this.rendererSelection = Cached.of(new bindings.SingleArgBinding(this.rendererMap, 18));
        this.rendererSelector = new RendererSelectorFactory(DefaultExecutor.INSTANCE, this.config.executorService, this.rendererSelection, this.adapterProvider, this.adapterLoader);
        // Gathers request signals, adapters, renderers, the loader, mediation config, renderer
        // selection and flags into the pipeline that the controller consumes.
        this.renderingPipeline = new RenderingPipelineFactory(this.config.appContext, this.requestSignals, this.adapterProvider, this.rendererProvider, this.adapterLoader, this.config.mediationConfig, this.rendererSelection, DefaultExecutor.INSTANCE, this.config.executorService, this.signalSourceRenderer, this.flagsUnary, this.rendererSelector);
        // Reads the ad module through schedulerMerge, like every other AdModuleFactory and
        // AdModuleBinding in this registry.
        this.adModuleSignal = new AdModuleFactory(adModule, this.schedulerMerge, 2);
        this.trackedBundle23 = PairMapping.create(this.trackedContextBundle, DefaultExecutor.INSTANCE, 23);
        ArrayList arrayList = new ArrayList(2);
        List emptyList = Collections.emptyList();
        arrayList.add(this.adModuleSignal);
        arrayList.add(this.trackedBundle23);
        // Two individual providers and an empty collection list. Collections.emptyList returns an
        // immutable list, so nothing can be added to that side later.
        this.adModuleSignalSet = new SetProvider(arrayList, emptyList);
        // The cast to SetProvider is needed because the field is typed Provider. It would throw
        // ClassCastException if the field ever held another type.
        this.adModuleSignals = SetBinding.create((SetProvider) this.adModuleSignalSet, 4);
        // A provider around null, passed to ControllerFactory alongside the real inputs.
        this.emptyInstance = Instances.ofNullable(null);
        this.contextWrapper = new ContextWrapperFactory(this.config.appContext);
        // Shared by networkRequestFactory and cacheAdapter, so both read storage through one
        // source.
        this.storageSource = new SingleSourceFactory(this.config.storage);
        // Eight inputs ending with integer 1. Both loaderPipeline and networkClient consume it.
        this.networkRequestFactory = new OctFactory(this.config.appContext, DefaultExecutor.INSTANCE, NetworkDefaults.INSTANCE,
                this.config.networkClient, this.storageSource, this.config.networkConfig,
                ClientDefaults.INSTANCE, this.config.flags, 1);
        this.loaderPipeline = new LoaderPipelineFactory(DefaultExecutor.INSTANCE, this.contextWrapper, this.networkRequestFactory, this.config.flags, this.config.appContext, this.config.clock);
        this.timing = new TimingFactory(this.signalContext);
        this.networkClient = new NetworkClientFactory(SchedulerDefaults.INSTANCE, DefaultExecutor.INSTANCE, this.timing, this.networkRequestFactory);
        // The only network adapter. It depends on networkClient, which in turn depends on timing
        // and the request factory above.
        this.networkAdapter = new SeptFactory(this.config.appContext, this.signalSourceModule, this.networkClient, DefaultExecutor.INSTANCE, this.config.executorService, this.builderDefaults, this.flagsUnary, 2);
        // A one-entry map. Its single key, Network, routes to networkAdapter.
        LinkedHashMap map3 = new LinkedHashMap<>(Maps.capacity(1));
        map3.put("Network", this.networkAdapter);
        // Uses ValueMapProvider, not the MapProvider used for the setter and renderer maps.
        this.networkMap = new ValueMapProvider(map3);
        this.adModuleBinding2 = new AdModuleBinding(adModule, this.schedulerMerge, 2);
        this.trackedBundle24 = PairMapping.create(this.trackedContextBundle, DefaultExecutor.INSTANCE, 24);
        // User-agent signals built from app context, signal source, clock, content settings, user
        // agent and flags. moduleUserAgentSignals then binds them to secondaryModule.
        this.userAgentSignals = Cached.of(new SextFactory(this.config.appContext, this.signalSourceModule, this.config.clock, this.config.contentSettings, this.config.userAgent, this.config.flags, 1));
        this.moduleUserAgentSignals = Cached.of(new ModuleBinding(secondaryModule, this.userAgentSignals));
        // Built from the same preference and package sources as preferencePackage26 in
        // initDependencies, but with 25 as the trailing integer.
        this.preferencePackage25 = TripleJoin.create(this.joinedPreferenceSignals, DefaultExecutor.INSTANCE, this.packageSignals, 25);
        this.moduleRequest4 = new ModuleTripleFactory(requestModule, this.requestAppInfo, DefaultExecutor.INSTANCE, 4);
        this.contextBinding14 = new ContextBinding(contextHolder, 14);
        this.inspectorDual24 = new DualSourceFactory(this.inspectorSignals, DefaultExecutor.INSTANCE, 24);
        this.contextConfig = new ContextConfigFactory(this.config.appContext, this.config.locale);
        this.contextConfigPair = Cached.of(new PairFactory(this.contextConfig, DefaultExecutor.INSTANCE, 1));
        this.extrasModule0 = Cached.of(new ExtrasModuleFactory(extrasModule, 0));
        // Capacities match the adds: 7 individual providers (from adModuleBinding2 through
        // extrasModule0) and 2 collection providers (moduleRequest4, contextBinding14).
        ArrayList arrayList3 = new ArrayList(7);
        ArrayList arrayList4 = new ArrayList(2);
        arrayList3.add(this.adModuleBinding2);
        arrayList3.add(this.trackedBundle24);
        arrayList3.add(this.moduleUserAgentSignals);
        arrayList3.add(this.preferencePackage25);
        arrayList4.add(this.moduleRequest4);
        arrayList4.add(this.contextBinding14);
        arrayList3.add(this.inspectorDual24);
        arrayList3.add(this.contextConfigPair);
        arrayList3.add(this.extrasModule0);
        this.networkSignalSet = new SetProvider(arrayList3, arrayList4);
        this.networkSignalSource = new SignalSetFactory(this.networkSignalSet);
        // Joins the Network map with the signal set above. The controller receives this as its
        // network-signals input.
        this.networkMapSignals = new NetworkSignalsFactory(this.networkMap, DefaultExecutor.INSTANCE, this.networkSignalSource);
        // Starts a three-step chain: contextSignal feeds scheduledSignal, which feeds signalTask
        // together with request signals.
        this.contextSignal = new ContextSignalFactory(this.config.appContext, this.config.executorService);
        this.scheduledSignal = new ScheduledSignalFactory(SchedulerDefaults.INSTANCE, DefaultExecutor.INSTANCE, this.contextSignal);
        this.signalTask = new SignalTaskFactory(DefaultExecutor.INSTANCE, this.scheduledSignal, this.requestSignals);
        // Starts a second chain: contextInfo and cacheAdapter feed scheduledInfo, and infoTask
        // combines that with network signals, request signals, clock and flags.
        this.contextInfo = new ContextInfoFactory(this.config.appContext, this.config.executorService);
        this.cacheAdapter = new SeptFactory(this.config.appContext, this.config.cache, this.config.httpClient, ClientDefaults.INSTANCE, this.storageSource, DefaultExecutor.INSTANCE, NetworkDefaults.INSTANCE, 3);
        this.scheduledInfo = new ScheduledInfoFactory(SchedulerDefaults.INSTANCE, DefaultExecutor.INSTANCE, this.contextInfo, this.cacheAdapter);
        this.infoTask = new InfoTaskFactory(this.networkSignalSource, this.scheduledInfo, this.requestSignals, this.signalSourceModule, this.config.clock, this.config.flags, this.flagsUnary, this.config.appContext, DefaultExecutor.INSTANCE);
        // Assigned only after all fourteen of its inputs exist, because an unassigned final field
        // read here would pass null to ControllerFactory.
        this.controller = Cached.of(new ControllerFactory(this.controllerSignals, this.signalSourceModule, this.requestSignals, this.setterRegistry, this.renderingPipeline, this.adModuleSignals, this.emptyInstance, this.loaderPipeline, this.signalBundle, DefaultExecutor.INSTANCE, this.networkMapSignals, this.signalSourceRenderer, this.signalTask, this.infoTask));
        // The ModuleTripleFactory instances over requestModule and requestAppInfo use each integer
        // from 0 to 8 exactly once, split between this method and initDependencies.
        this.moduleRequest2 = new ModuleTripleFactory(requestModule, this.requestAppInfo, DefaultExecutor.INSTANCE, 2);
        // The ContextBinding instances over contextHolder use each integer from 0 to 19 exactly
        // once, twenty in all, counting contextBinding5 from initDependencies.
        this.contextBinding0 = new ContextBinding(contextHolder, 0);
        this.adModuleFactory0 = new AdModuleFactory(adModule, this.schedulerMerge, 0);
        this.moduleRequest0 = new ModuleTripleFactory(requestModule, this.requestAppInfo, DefaultExecutor.INSTANCE, 0);
        this.contextBinding8 = new ContextBinding(contextHolder, 8);
        this.signalSourceReader = new SignalSourceReader(signalSource);
        this.adModuleBinding0 = new AdModuleBinding(adModule, this.schedulerMerge, 0);
        // PairBinding over the shared tracked bundle, whereas trackedBundle23 and trackedBundle24
        // wrap the same source with PairMapping.
        this.bundlePair17 = PairBinding.create(this.trackedContextBundle, DefaultExecutor.INSTANCE, 17);
        this.moduleRequest6 = new ModuleTripleFactory(requestModule, this.requestAppInfo, DefaultExecutor.INSTANCE, 6);
        this.contextBinding4 = new ContextBinding(contextHolder, 4);
        this.adModuleBinding1 = new AdModuleBinding(adModule, this.schedulerMerge, 1);
        this.bundlePair18 = PairBinding.create(this.trackedContextBundle, DefaultExecutor.INSTANCE, 18);
        this.moduleRequest7 = new ModuleTripleFactory(requestModule, this.requestAppInfo, DefaultExecutor.INSTANCE, 7);
        this.contextBinding7 = new ContextBinding(contextHolder, 7);
        this.contextBinding13 = new ContextBinding(contextHolder, 13);
        this.contextBinding17 = new ContextBinding(contextHolder, 17);
        this.contextBinding19 = new ContextBinding(contextHolder, 19);
        this.contextBinding16 = new ContextBinding(contextHolder, 16);
        this.cachedAdModule1 = Cached.of(new AdModuleFactory(adModule, this.schedulerMerge, 1));
        this.cookieBinding20 = SingleBinding.create(this.cookieSignals, 20);
        this.bundlePair19 = PairBinding.create(this.trackedContextBundle, DefaultExecutor.INSTANCE, 19);
        this.preferencePackage27 = TripleJoin.create(this.joinedPreferenceSignals, DefaultExecutor.INSTANCE, this.packageSignals, 27);
        // The second consumer of mappedBundle, after mappedBundleSignal.
        this.mappedBundlePair29 = PairBinding.create(this.mappedBundle, DefaultExecutor.INSTANCE, 29);
        this.contextBinding12 = new ContextBinding(contextHolder, 12);
        this.moduleRequest5 = new ModuleTripleFactory(requestModule, this.requestAppInfo, DefaultExecutor.INSTANCE, 5);
        this.contextBinding15 = new ContextBinding(contextHolder, 15);
        List emptyList1 = Collections.emptyList();
        ArrayList arrayList1 = new ArrayList(2);
        arrayList1.add(this.moduleRequest5);
        arrayList1.add(this.contextBinding15);
        // The reverse of adModuleSignalSet: the first list is empty and the second holds the two
        // providers.
        this.moduleRequestSet = new SetProvider(emptyList1, arrayList1);
        this.moduleRequestSetBinding = SetBinding.create((SetProvider) this.moduleRequestSet, 3);
        this.contextBinding2 = new ContextBinding(contextHolder, 2);
        this.contextReader = new ContextReader(contextHolder);
        this.contextBinding6 = new ContextBinding(contextHolder, 6);
        this.settingsReader = new SettingsReader(settings);
        this.moduleRequest3 = new ModuleTripleFactory(requestModule, this.requestAppInfo, DefaultExecutor.INSTANCE, 3);
        this.contextBinding9 = new ContextBinding(contextHolder, 9);
        this.contextBinding1 = new ContextBinding(contextHolder, 1);
        this.contextHandle = new ContextHandle(contextHolder);
        this.contextBinding10 = new ContextBinding(contextHolder, 10);
        // The third wrapper over inspectorSignals, next to inspectorCombined29 and
        // inspectorDual24, each with a different trailing integer.
        this.inspectorCombined28 = new CombinedFactory(this.inspectorSignals, DefaultExecutor.INSTANCE, 28);
        this.settingsHandle = new SettingsHandle(settings);
        this.contextBinding11 = new ContextBinding(contextHolder, 11);
        List emptyList2 = Collections.emptyList();
        ArrayList arrayList2 = new ArrayList(1);
        arrayList2.add(this.contextBinding11);
        // A set whose only member is contextBinding11, in the second list. SetMapping then wraps
        // it with 28.
        this.contextBindingSet = new SetProvider(emptyList2, arrayList2);
        this.contextBindingSetMapping = SetMapping.create((SetProvider) this.contextBindingSet, 28);
        this.contextBinding18 = new ContextBinding(contextHolder, 18);
        this.contextBinding3 = new ContextBinding(contextHolder, 3);

    }

    /**
     * Assigns every non-final field. It requires this.config to be set already, and the
     * constructor guarantees that. Within the method, each statement may only read fields assigned
     * by earlier statements.
     */
    public final void initDependencies(com.google.android.gms.internal.ads.id_2 idModule, Settings2 settings,
            AdModule adModule,
            com.google.android.gms.internal.ads.cp baseModule,
            com.google.android.gms.internal.ads.cp secondaryModule,
            com.google.android.gms.internal.ads.cp requestModule,
            ContextHolder contextHolder,
            SignalSource signalSource,
            com.google.android.gms.internal.ads.vf_2 adapterModule,
            com.google.android.gms.internal.ads.vf_2 rendererModule,
            com.google.android.gms.internal.ads.ld_2 extrasModule,
            EventTracker eventTracker,
            AdOptions adOptions) {

        // Pairs app context with runtime info. Both moduleSignalBinding and webSignals read it.
        this.contextPairSource = Cached.of(new PairFactory(this.config.appContext, this.config.runtimeInfo, 12));
        this.moduleSignalBinding = new ModuleBinding(baseModule, this.contextPairSource, null);
        this.contextDerived = new ContextDerivedFactory(this.config.appContext);
        this.contextDefaults = Cached.of(ContextDefaults.INSTANCE);
        // Five inputs including contextDerived and contextDefaults, which the two preceding
        // statements must assign first.
        this.contextBundle = Cached.of(new QuintFactory(this.config.appContext, this.contextDerived, this.config.clock, ControllerDefaults.INSTANCE, this.contextDefaults, 5));
        // eventTracker may be null, which is why ofNullable is used. The cast on the next
        // statement relies on it returning an InstanceProvider.
        this.eventTrackerInstance = Instances.ofNullable(eventTracker);
        this.trackedContextBundle = Cached.of(new CombinedFactory(this.contextBundle, (InstanceProvider) this.eventTrackerInstance, 25));
        this.trackedBundle22 = PairMapping.create(this.trackedContextBundle, DefaultExecutor.INSTANCE, 22);
        // Must come before signalModule, preferenceSignals and inspectorSignals, which all cast or
        // read it.
        this.signalSourceModule = new SignalSourceModule(signalSource);
        this.signalModule = Cached.of(new SignalModuleFactory((SignalSourceModule) this.signalSourceModule, 24));
        this.preferenceSignals = Cached.of(new QuintFactory(this.config.preferences, this.config.runtimeInfo, (SignalSourceModule) this.signalSourceModule, this.signalModule, SecondaryExecutor.INSTANCE, 6));
        // Joins preference signals with raw preferences. The three TripleJoin preference-package
        // providers (25, 26, 27) all read it.
        this.joinedPreferenceSignals = PairJoin.create(this.preferenceSignals, this.config.preferences, 21);
        this.wrappedContextDefaults = wrapping.SingleWrap.create(this.contextDefaults, 25);
        this.packageSignals = Cached.of(new TernaryFactory(this.wrappedContextDefaults, this.config.packageInfo, this.config.runtimeInfo, 2));
        this.preferencePackage26 = TripleJoin.create(this.joinedPreferenceSignals, DefaultExecutor.INSTANCE, this.packageSignals, 26);
        // Merges request info with app info. All nine ModuleTripleFactory instances read it.
        this.requestAppInfo = PairMerge.create(this.config.requestInfo, this.config.appInfo, 27);
        this.moduleRequest1 = new ModuleTripleFactory(requestModule, this.requestAppInfo, DefaultExecutor.INSTANCE, 1);
        this.contextBinding5 = new ContextBinding(contextHolder, 5);
        // Inspector settings plus the signal source and signalModule. Three wrappers later read
        // it.
        this.inspectorSignals = Cached.of(new TernaryFactory(this.config.inspectorSettings, (SignalSourceModule) this.signalSourceModule, this.signalModule, 0));
        this.inspectorCombined29 = new CombinedFactory(this.inspectorSignals, DefaultExecutor.INSTANCE, 29);
        this.signalsStage = Cached.of(SignalsStage.INSTANCE);
        this.rendererStage = Cached.of(RendererStage.INSTANCE);
        int mapMarker = MapProvider.MARKER;
        // Two entries keyed by the dh_2 constants SIGNALS and RENDERER, each checked for null
        // before insertion.
        LinkedHashMap map = new LinkedHashMap<>(Maps.capacity(2));
        Objects.requireNonNull(this.signalsStage, "provider");
        map.put(com.google.android.gms.internal.ads.dh_2.SIGNALS, this.signalsStage);
        Objects.requireNonNull(this.rendererStage, "provider");
        map.put(com.google.android.gms.internal.ads.dh_2.RENDERER, this.rendererStage);
        this.stageMap = new MapProvider(map);
        // Picks between the two stages using contextBundle. The cast is needed because stageMap is
        // typed Provider.
        this.stageSelector = new SignalRendererSelector(this.contextBundle, (MapProvider) this.stageMap);
        this.stageSelection = Cached.of(new DualSourceFactory(DefaultExecutor.INSTANCE, (SignalRendererSelector) this.stageSelector, 20));
        int setMarker = SetProvider.MARKER;
        // Two shared signal constants as individual members and an immutable empty collection
        // list.
        ArrayList arrayList1 = new ArrayList(2);
        List emptyList = Collections.emptyList();
        arrayList1.add(PrimarySignal.INSTANCE);
        arrayList1.add(SecondarySignal.INSTANCE);
        this.defaultSignalSet = new SetProvider(arrayList1, emptyList);
        this.defaultSignalTask = Cached.of(new composite.TriFactory(this.preferenceSignals, (SetProvider) this.defaultSignalSet, this.config.scheduler, 29));
        ArrayList arrayList1_2 = new ArrayList(1);
        List emptyList1 = Collections.emptyList();
        arrayList1_2.add(ExtraSignal.INSTANCE);
        this.extraSignalSet = new SetProvider(arrayList1_2, emptyList1);
        this.extraSignalTask = Cached.of(new DualSourceFactory((SetProvider) this.extraSignalSet, this.wrappedContextDefaults, 28));
        // Joins the default and extra signal tasks. The result becomes one of the two individual
        // members of requestSignalSet.
        this.combinedSignalTasks = TripleJoin.create(this.defaultSignalTask, DefaultExecutor.INSTANCE, this.extraSignalTask, 28);
        this.moduleRequest8 = new ModuleTripleFactory(requestModule, this.requestAppInfo, DefaultExecutor.INSTANCE, 8);
        this.builderDefaults = Cached.of(BuilderDefaults.INSTANCE);
        // Each stage wraps the one before it: context, then query with query info, then params
        // with content settings, then final with builderDefaults. builtParams wraps the last.
        this.contextStage = new ContextStage(this.config.appContext);
        this.queryStage = new QueryStage((ContextStage) this.contextStage, this.config.queryInfo);
        this.paramsStage = new ParamsStage((QueryStage) this.queryStage, this.config.contentSettings);
        this.finalStage = new FinalStage(this.builderDefaults, (ParamsStage) this.paramsStage);
        this.builtParams = Cached.of(new PairFactory((FinalStage) this.finalStage, DefaultExecutor.INSTANCE, 4));
        // Each list holds two providers: the individual list gets combinedSignalTasks and
        // builtParams, and the collection list gets stageSelection and moduleRequest8.
        ArrayList individualProviders = new ArrayList(2);
        ArrayList collectionProviders = new ArrayList(2);
        collectionProviders.add(this.stageSelection);
        individualProviders.add(this.combinedSignalTasks);
        collectionProviders.add(this.moduleRequest8);
        individualProviders.add(this.builtParams);
        this.requestSignalSet = new SetProvider(individualProviders, collectionProviders);
        this.requestSignalWrapper = new SetWrapper((SetProvider) this.requestSignalSet);
        // Runs the wrapped request signal set with the default executor and the Environment
        // executor service.
        this.requestSignals = Cached.of(new TernaryFactory(DefaultExecutor.INSTANCE, this.config.executorService, (SetWrapper) this.requestSignalWrapper, 17));
        // Assigned here, so any use of signalContext above this statement would receive null. None
        // occurs.
        this.signalContext = Cached.of(new ModuleBinding(signalSource, this.config.appContext));
        this.timingSource = new TimingSource(this.signalContext);
        this.timedContext = Cached.of(new DualSourceFactory(this.signalContext, (TimingSource) this.timingSource, 27));
        this.contextualRequestSignals = PairJoin.create(this.requestSignals, this.signalContext, 26);
        this.executorUnary4 = new UnaryFactory(DefaultExecutor.INSTANCE, 4);
        this.executorBinary5 = new BinaryFactory((UnaryFactory) this.executorUnary4, this.config.executorService, 5);
        this.idModuleBinding = new IdModuleBinding(idModule);
        this.adLoaderSignals = new QuintFactory(this.config.adLoader, DefaultExecutor.INSTANCE, this.config.appContext, this.signalSourceModule, (IdModuleBinding) this.idModuleBinding, 14);
        // A one-member set of SecondaryExecutor. idSignals, contextExecutorSignals and
        // executorSetUnary all read it.
        ArrayList executorList = new ArrayList(1);
        List emptyList2 = Collections.emptyList();
        executorList.add(SecondaryExecutor.INSTANCE);
        this.secondaryExecutorSet = new SetProvider(executorList, emptyList2);
        this.idSignals = new QuadFactory(DefaultExecutor.INSTANCE, this.idModuleBinding, this.signalContext, (SetProvider) this.secondaryExecutorSet, 23);
        this.schedulerSignals = Cached.of(new composite.TriFactory(this.config.scheduler, this.config.runtimeInfo, this.signalSourceModule, 12));
        // Must precede signalSourceAdapter and webSignals, which read it immediately below.
        this.schedulerMerge = PairMerge.create(this.config.scheduler, this.schedulerSignals, 4);
        this.signalSourceAdapter = new SignalSourceAdapter(signalSource, this.schedulerMerge);
        this.webSignals = new OctFactory(this.config.appContext, (SignalSourceAdapter) this.signalSourceAdapter, this.config.webViewFactory, this.schedulerMerge, this.contextPairSource, this.signalSourceModule, this.preferenceSignals, this.config.cookieManager, 5);
        this.sharedSignalsBinding = new QuadFactory(this.config.sharedSignals, this.signalSourceModule, this.config.appContext, this.config.advertisingId, 18);
        this.schedulerBinary = new BinaryFactory(this.config.scheduler, this.signalSourceModule, 1);
        this.contextExecutorSignals = new TernaryFactory(DefaultExecutor.INSTANCE, this.config.appContext, (SetProvider) this.secondaryExecutorSet, 10);
        this.sessionSignals = new QuadFactory(DefaultExecutor.INSTANCE, this.config.sessionInfo, this.config.userAgent, this.config.locationInfo, 19);
        this.contextBinary6 = new BinaryFactory(this.signalContext, DefaultExecutor.INSTANCE, 6);
        this.executorSetUnary = new UnaryFactory((SetProvider) this.secondaryExecutorSet, 1);
        this.signalSourceHandle = new SignalSourceHandle(signalSource);
        this.handleUnary = new UnaryFactory((SignalSourceHandle) this.signalSourceHandle, 9);
        this.contextPair8 = new PairFactory(this.config.appContext, DefaultExecutor.INSTANCE, 8);
        this.timingSignals = new TernaryFactory(this.timingSource, this.timedContext, this.config.appContext, 11);
        this.eventTrackerUnary = new UnaryFactory(this.eventTrackerInstance, 10);
        this.clockSignals = new QuadFactory(DefaultExecutor.INSTANCE, this.signalSourceModule, this.config.clock, this.config.runtimeInfo, 20);
        this.executorContext3 = new BinaryFactory(DefaultExecutor.INSTANCE, this.config.appContext, 3);
        this.loggerSignals = Cached.of(new TernaryFactory(this.config.eventLogger, this.config.appContext, DefaultExecutor.INSTANCE, 1));
        this.loggerPair = new PairFactory(this.loggerSignals, DefaultExecutor.INSTANCE, 6);
        this.screenSignals = new QuadFactory(DefaultExecutor.INSTANCE, this.config.appContext, this.config.clock, this.config.screenInfo, 26);
        this.executorContextPair11 = new PairFactory(DefaultExecutor.INSTANCE, this.config.appContext, 11);
        this.executorUnary7 = new UnaryFactory(DefaultExecutor.INSTANCE, 7);
        this.localeSignals = new TernaryFactory(this.config.locale, DefaultExecutor.INSTANCE, this.config.appContext, 12);
        this.executorUnary6 = new UnaryFactory(DefaultExecutor.INSTANCE, 6);
        this.browserUnary = new UnaryFactory(this.config.browserSettings, 8);
        this.advertisingIdSignals = new BinaryFactory(DefaultExecutor.INSTANCE, this.config.advertisingId, 2);
        // deviceSignals receives both this wrapped session info and the raw one.
        this.wrappedSessionInfo = wrapping.SingleWrap.create(this.config.sessionInfo, 27);
        this.deviceSignals = new composite.NineArgFactory(DefaultExecutor.INSTANCE, this.config.executorService, SecondaryExecutor.INSTANCE, this.config.batteryInfo, this.signalContext, this.signalSourceModule, this.wrappedSessionInfo, this.config.sessionInfo, this.config.audioInfo, 4);
        this.executorContextPair10 = new PairFactory(DefaultExecutor.INSTANCE, this.config.appContext, 10);
        // adOptions may be null, handled the same way as eventTracker.
        this.adOptionsInstance = Instances.ofNullable(adOptions);
        this.adOptionsUnary = new UnaryFactory((InstanceProvider) this.adOptionsInstance, 3);
        this.defaultsModuleBinary = new BinaryFactory(this.contextDefaults, this.signalModule, 8);
        this.networkInfoSignals = new QuadFactory(DefaultExecutor.INSTANCE, this.config.networkInfo, this.signalSourceModule, SecondaryExecutor.INSTANCE, 22);
        this.inspectorBinary = new BinaryFactory(DefaultExecutor.INSTANCE, this.config.inspectorSettings, 7);
        this.appInfoSignals = new SextFactory(DefaultExecutor.INSTANCE, this.config.executorService, SecondaryExecutor.INSTANCE, this.signalContext, this.signalSourceModule, this.config.appInfo, 7);
        this.executorModulePair = new PairFactory(DefaultExecutor.INSTANCE, this.signalSourceModule, 9);
        this.advertisingIdQuad = new QuadFactory(this.config.appContext, this.config.advertisingId, this.config.executorService, DefaultExecutor.INSTANCE, 21);
        this.consentSignals = new TernaryFactory(DefaultExecutor.INSTANCE, this.signalSourceModule, this.config.consentInfo, 9);
        this.contextUnary = new UnaryFactory(this.config.appContext, 0);
        this.contextClockSignals = new QuadFactory(this.config.appContext, DefaultExecutor.INSTANCE, this.signalSourceModule, this.config.clock, 25);
        this.executorUnary2 = new UnaryFactory(DefaultExecutor.INSTANCE, 2);
        this.topicsClient = new TopicsClientFactory(this.config.appContext);
        this.topicsSignals = new SextFactory(this.config.contentSettings, this.config.appContext, DefaultExecutor.INSTANCE, this.config.executorService, (TopicsClientFactory) this.topicsClient, this.signalSourceModule, 8);
        // The two constructor arguments equal the calls that follow: 39 calls to c and 1 call to
        // b.
        com.google.android.gms.internal.ads.eh_2 builder = new com.google.android.gms.internal.ads.eh_2(39, 1);
        builder.b(this.executorBinary5);
        builder.c(this.adLoaderSignals);
        builder.c(this.idSignals);
        builder.c(this.webSignals);
        builder.c(this.sharedSignalsBinding);
        builder.c(this.schedulerBinary);
        builder.c(this.contextExecutorSignals);
        builder.c(this.sessionSignals);
        builder.c(this.contextBinary6);
        builder.c(this.executorSetUnary);
        builder.c(this.handleUnary);
        builder.c(this.contextPair8);
        builder.c(this.timingSignals);
        builder.c(this.eventTrackerUnary);
        builder.c(this.clockSignals);
        builder.c(this.executorContext3);
        builder.c(this.loggerPair);
        builder.c(this.screenSignals);
        // Unlike the surrounding arguments, this and config.globalSignals are Environment
        // providers passed in directly rather than built here.
        builder.c(this.config.sharedSignals);
        builder.c(this.executorContextPair11);
        builder.c(this.config.globalSignals);
        builder.c(this.executorUnary7);
        builder.c(this.localeSignals);
        builder.c(this.executorUnary6);
        builder.c(this.browserUnary);
        builder.c(this.advertisingIdSignals);
        builder.c(this.deviceSignals);
        builder.c(this.executorContextPair10);
        builder.c(this.adOptionsUnary);
        builder.c(this.defaultsModuleBinary);
        builder.c(this.networkInfoSignals);
        builder.c(this.inspectorBinary);
        builder.c(this.appInfoSignals);
        builder.c(this.executorModulePair);
        builder.c(this.advertisingIdQuad);
        builder.c(this.consentSignals);
        builder.c(this.contextUnary);
        builder.c(this.contextClockSignals);
        builder.c(this.executorUnary2);
        builder.c(this.topicsSignals);
        // The built result is the aggregated set that signalAggregator and then signalBundle
        // consume.
        this.allSignals = builder.d();
        this.flagsUnary = Cached.of(new UnaryFactory(this.config.flags, 17));
        this.signalAggregator = new SignalAggregatorFactory(this.config.appContext, DefaultExecutor.INSTANCE, this.allSignals, this.flagsUnary, this.config.sdkVersion);
        // Cookie signals from scheduler, cookie manager, signal source and signalModule.
        // cookieBinding21 here and cookieBinding20 in the constructor both wrap it.
        this.cookieSignals = Cached.of(new QuadFactory(this.config.scheduler, this.config.cookieManager, this.signalSourceModule, this.signalModule, 5));
        this.cookieBinding21 = SingleBinding.create(this.cookieSignals, 21);
        List emptyList3 = Collections.emptyList();
        ArrayList cookieList = new ArrayList(1);
        cookieList.add(this.cookieBinding21);
        // A one-member collection set. cookieSetBinding then wraps it, and signalBundle consumes
        // that.
        this.cookieSet = new SetProvider(emptyList3, cookieList);
        this.cookieSetBinding = SetBinding.create((SetProvider) this.cookieSet, 5);

    }

    /**
     * Every session shares this registry's Environment and providers. Only the request and
     * callback differ between sessions.
     */
    @Override
    public final Session createSession(SessionRequest request, SessionCallback
    callback) {
        return new SessionImpl(this.config, this.selfRef, request, callback);
    }

    /**
     * Like createSession, but the settings argument given here goes to the loader instead of the
     * registry's own settings field.
     */
    @Override
    public final LoaderComponent createLoader(SessionRequest request, Settings2 settings) {
        return new LoaderComponent(this.config, this.selfRef, request, settings);
    }

    /**
     * Each call invokes get on the Cached-wrapped controller provider. The cast fails with
     * ClassCastException if that provider yields a non-Controller.
     */
    @Override
    public final Controller getController() {
        return (Controller) this.controller.get();
    }

    /**
     * Reads rendererProvider, which was built from the context holder and rendererSignalSet.
     */
    @Override
    public final Renderer getRenderer() {
        return (Renderer) this.rendererProvider.get();
    }
}
