/*
 * Builds a fixed graph of ValueSource objects in its constructor, from a RootComponent, a
 * SharedComponent, a ComponentModule and two passed-in modules. Each source receives earlier
 * sources as constructor arguments, so values flow from module and parent sources through pairs,
 * triples, SourceSets and composites up to one ComponentGraphSource. One cycle is broken with a
 * LateBoundSource: graphSource is handed to several consumers first and bound to the final graph
 * source last. graph() reads that bound source, and every field is final and set once.
 */
package ads.inject;

import bindings.SingleSourceBuilder;
import factories.TripleSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AppComponent extends ComponentBase {
    public final RootComponent root;
    public final SharedComponent shared;
    /**
     * Created in the constructor rather than passed in, so heldModuleTriple, moduleTripleHeld and
     * heldCompositeSet all wrap this one instance.
     */
    public final com.google.android.gms.internal.ads.re_2 localModule;
    public final com.google.android.gms.internal.ads.id_2 paramsModule;
    public final com.google.android.gms.internal.ads.ld_2 configModule;
    /**
     * Each field below is assigned once in the constructor, and Java rejects reading a blank final
     * field by simple name before it is assigned, so the compiler checks the construction order.
     */
    public final ValueSource seedDerived;
    public final ValueSource moduleSource;
    public final ValueSource configSource;
    public final ValueSource moduleConfigPair;
    public final ValueSource configBound;
    public final ValueSource configLinked;
    public final ValueSource primaryTriple;
    public final ValueSource basePair;
    public final ValueSource seedTriple;
    public final ValueSource quintet;
    public final ValueSource quintetTriple;
    public final ValueSource moduleTriple;
    public final ValueSource heldModuleTriple;
    public final ValueSource entrySet;
    public final ValueSource entrySetSource;
    public final ValueSource sharedSlot;
    public final ValueSource sharedSlotPair;
    public final ValueSource moduleSetting;
    public final ValueSource moduleOption;
    public final ValueSource baseBuilt;
    public final ValueSource auxiliarySlot;
    public final ValueSource baseSeptet;
    public final ValueSource optionSextet;
    public final ValueSource paramsSecondary;
    public final ValueSource paramsPrimary;
    public final ValueSource composite;
    public final ValueSource compositePair;
    public final ValueSource modulePair;
    public final ValueSource modulePairLink;
    public final ValueSource compositeSet;
    public final ValueSource compositeSetSource;
    public final ValueSource settingSextet;
    public final ValueSource settingSeptet;
    public final ValueSource settingTriple;
    public final ValueSource sharedSlotCommon;
    public final ValueSource profilePair;
    public final ValueSource profileLink;
    public final ValueSource compositeLink;
    public final ValueSource settingSet;
    public final ValueSource settingSetSource;
    public final ValueSource quintetConfigTriple;
    public final ValueSource settingTripleVariant;
    public final ValueSource sharedSlotVariant;
    public final ValueSource sharedSlotExtra;
    public final ValueSource trackingSlot;
    public final ValueSource trackingLink;
    public final ValueSource trackingSet;
    public final ValueSource trackingSetModule;
    public final ValueSource trackingSetPair;
    public final ValueSource compositePairVariant;
    public final ValueSource paramsValue;
    public final ValueSource paramsQuartet;
    public final ValueSource paramsHeld;
    public final ValueSource paramsSet;
    public final ValueSource paramsSetSource;
    public final ValueSource compositePairExtra;
    public final ValueSource compositeExtraSet;
    public final ValueSource compositeExtraSetSource;
    public final ValueSource moduleOutputLink;
    public final ValueSource moduleOutputPair;
    public final ValueSource moduleOutputSet;
    public final ValueSource moduleOutputSetSource;
    public final ValueSource sharedSlotDetail;
    public final ValueSource detailSet;
    public final ValueSource detailSetSource;
    public final ValueSource moduleTripleHeld;
    public final ValueSource compositeLinkVariant;
    public final ValueSource heldSet;
    public final ValueSource heldSetSource;
    public final ValueSource compositeSetDerived;
    public final ValueSource heldCompositeSet;
    public final ValueSource sharedSlotOption;
    public final ValueSource optionSet;
    public final ValueSource optionSetSource;
    public final ValueSource standaloneSet;
    public final ValueSource standaloneSetBacked;
    public final ValueSource settingTripleExtra;
    public final ValueSource settingExtraSet;
    public final ValueSource settingExtraSetSource;
    public final ValueSource sharedSlotShared;
    public final ValueSource compositeLinkExtra;
    public final ValueSource sharedSlotSet;
    public final ValueSource sharedSlotSetWrapper;
    public final ValueSource settingTripleDetail;
    public final ValueSource settingDetailSet;
    public final ValueSource setQuartet;
    public final ValueSource moduleExtra;
    public final ValueSource moduleCombined;
    public final ValueSource sharedEntrySet;
    public final ValueSource sharedEntrySetView;
    public final ValueSource aggregate;
    public final ValueSource configValue;
    public final ValueSource configValuePair;
    public final ValueSource quintetConfigVariant;
    public final ValueSource quintetSet;
    public final ValueSource quintetSetTriple;
    public final ValueSource graphComposite;
    public final ValueSource configChained;
    public final ValueSource primaryFactoryPair;
    public final ValueSource primaryQuartet;
    public final ValueSource configQuartet;
    public final ValueSource configValueLink;
    public final ValueSource paramsForwarding;
    public final ValueSource paramsIndexed;
    public final ValueSource assembly;
    /**
     * Declared as a plain ValueSource but holds a LateBoundSource, the only source here whose
     * delegate is supplied after other sources already hold it.
     */
    public final ValueSource graphSource;
    public final ValueSource graphTriple;
    public final ValueSource graphTripleVariant;
    public final ValueSource graphQuartet;
    public final ValueSource graphPair;
    public final ValueSource assemblyQuartet;
    public final ValueSource paramsLinked;
    public final ValueSource setSeptet;
    public final ValueSource moduleLink;
    public final ValueSource moduleLinkTriple;
    public final ValueSource setSextet;

    /**
     * Statements run in dependency order: a source is built only after every source it takes as an
     * argument. The exception is graphSource, which is created empty and bound once its consumers
     * exist.
     */
    public AppComponent(RootComponent root, SharedComponent shared, ComponentModule module,
            com.google.android.gms.internal.ads.id_2 paramsModule,
            com.google.android.gms.internal.ads.ld_2 configModule) {
        this.root = root;
        this.shared = shared;
        this.localModule = new com.google.android.gms.internal.ads.re_2(7);
        this.paramsModule = paramsModule;
        this.configModule = configModule;
        // Depends only on root.seedSource, so it can be built first; seedTriple and quintet reuse
        // it later.
        this.seedDerived = SingleSourceFactory.create(root.seedSource, 15);
        // The concrete-typed local is what later goes to GraphCompositeSource, while the field
        // stores the same object as a ValueSource. configSource, paramsValue, configChained,
        // assembly and aggregate follow the same pattern.
        ModuleSource typedModuleSource = new ModuleSource(module);
        this.moduleSource = typedModuleSource;
        ConfigSource typedConfigSource = new ConfigSource(configModule);
        this.configSource = typedConfigSource;
        // moduleConfigPair needs both moduleSource and configSource and in turn feeds configBound,
        // so these assignments must keep this order.
        this.moduleConfigPair = CachingSource.wrap(new PairedSource(moduleSource, configSource, 13));
        ConfigBoundSource typedConfigBound = new ConfigBoundSource(configModule, moduleConfigPair);
        this.configBound = typedConfigBound;
        // configLinked is read by primaryTriple and by the three triples built from quintet
        // (quintetTriple, quintetConfigTriple, quintetConfigVariant).
        this.configLinked = CachingSource.wrap(new ConfigLinkedSource(configModule, configBound));
        // The same primaryFactory instance is reused later in primaryFactoryPair.
        StaticFactory primaryFactory = PrimaryStaticFactory.instance;
        // primaryTriple is read by both basePair and seedTriple, and quintet then combines those
        // two with seedDerived and two root sources.
        this.primaryTriple = CachingSource.wrap(new TripleSource(root.primarySource, configLinked, primaryFactory, 5));
        this.basePair = PairSourceFactory.create(root.baseSource, primaryTriple, 2);
        StaticFactory secondaryFactory = SecondaryStaticFactory.instance;
        this.seedTriple = CachingSource.wrap(new TripleSource(primaryTriple, seedDerived, secondaryFactory, 3));
        this.quintet = CachingSource.wrap(new QuintetSource(seedDerived, basePair, root.commonSource, seedTriple,
                root.sharedSource, 0));
        // One shared instance, passed to many pair, triple, quartet and composite sources below;
        // every use refers to the same object.
        StaticSource sharedStatic = SharedStaticSource.instance;
        // quintetTriple, quintetConfigTriple and quintetConfigVariant take identical inputs and
        // differ only in the trailing integer (6, 4, 7). They are therefore three separate
        // objects, feeding entrySet, paramsSet and quintetSet respectively.
        this.quintetTriple = TripleSourceFactory.create(quintet, sharedStatic, configLinked, 6);
        // moduleTriple is consumed twice: through HolderLinkedSource here, and through
        // HolderSource in moduleTripleHeld.
        this.moduleTriple = CachingSource.wrap(new TripleSource(shared.keySource, moduleSource, root.linkSource, 18));
        this.heldModuleTriple = CachingSource.wrap(new HolderLinkedSource(localModule, moduleTriple, 1));
        int sizeHint = SourceSet.sizeHint;
        // SourceSet receives two lists, here one entry source and three collection sources. Each
        // initial capacity equals the number of adds that follow, so adding another element only
        // grows the list.
        ArrayList entrySources = new ArrayList<>(1);
        ArrayList entryCollections = new ArrayList<>(3);
        entryCollections.add(shared.entryCollection);
        entryCollections.add(shared.entryExtraCollection);
        // quintetTriple is the only collection in this set that this component builds; the other
        // two come from the shared component.
        entryCollections.add(quintetTriple);
        entrySources.add(heldModuleTriple);
        this.entrySet = new SourceSet(entrySources, entryCollections);
        // The field is typed ValueSource, so it is cast back to SourceSet for the factory. The
        // cast succeeds because the field was just assigned a SourceSet, and the same pattern
        // recurs for every set below.
        this.entrySetSource = SetSourceFactory.create((SourceSet) entrySet, 25);
        // sharedSlot is paired with root.commonSource seven times below (Pair, Common, Variant,
        // Extra, Detail, Option, Shared). Each pairing is a separate object told apart by its
        // builder or factory and its trailing integer, and aggregate also takes sharedSlot
        // directly.
        this.sharedSlot = CachingSource.wrap(SharedSlotSource.instance);
        this.sharedSlotPair = PairSourceBuilder.create(sharedSlot, root.commonSource, 9);
        // moduleSetting, moduleOption, moduleSource and moduleExtra are four separate wrappers
        // built around the same ComponentModule.
        this.moduleSetting = new ModuleSettingSource(module);
        this.moduleOption = new ModuleOptionSource(module);
        this.baseBuilt = SingleSourceBuilder.create(root.baseSource, 26);
        this.auxiliarySlot = CachingSource.wrap(AuxiliarySlotSource.instance);
        // baseSeptet must exist before optionSextet, which must exist before composite; baseBuilt
        // and auxiliarySlot are built just above for that reason.
        this.baseSeptet = CachingSource.wrap(new SeptetSource(root.baseSource, root.stateSource, baseBuilt,
                auxiliarySlot, sharedStatic, root.statusSource, root.defaultSource, 0));
        this.optionSextet = CachingSource.wrap(new SextetSource(root.inputSource, root.outputSource, moduleSource,
                moduleOption, baseSeptet, shared.coreSource, 10));
        // Two ParamsSource objects read the same paramsModule and differ only by the trailing 1
        // and 0. composite receives them in that order, the 1 before the 0.
        this.paramsSecondary = new ParamsSource(paramsModule, 1);
        this.paramsPrimary = new ParamsSource(paramsModule, 0);
        // composite takes fifteen inputs and is then fanned out. compositePair, compositeLink,
        // compositePairVariant, compositePairExtra, compositeLinkVariant and compositeLinkExtra
        // each combine it with sharedStatic and a distinct trailing integer.
        this.composite = CachingSource.wrap(new CompositeSource(root.baseSource, sharedStatic, root.commonSource,
                root.defaultSource, moduleSetting, moduleSource, shared.compositeInput, optionSextet, paramsSecondary,
                paramsPrimary, root.metricSource, shared.compositeOption, root.limitSource, shared.coreSource,
                shared.compositeExtra));
        this.compositePair = new PairedSource(composite, sharedStatic, 5);
        this.modulePair = CachingSource.wrap(new PairedSource(moduleSource, root.clientSource, 1));
        this.modulePairLink = new LinkedPairSource(modulePair, sharedStatic, 14);
        // Capacities are four entries and two collections. The adds interleave the two lists, but
        // only each list's own order reaches SourceSet: compositeEntry, sharedSlotPair,
        // compositePair, modulePairLink.
        ArrayList compositeSources = new ArrayList<>(4);
        ArrayList compositeCollections = new ArrayList<>(2);
        compositeSources.add(shared.compositeEntry);
        compositeCollections.add(shared.compositeCollection);
        compositeCollections.add(shared.compositeExtraCollection);
        compositeSources.add(sharedSlotPair);
        compositeSources.add(compositePair);
        compositeSources.add(modulePairLink);
        this.compositeSet = new SourceSet(compositeSources, compositeCollections);
        this.compositeSetSource = SetSourceFactory.create((SourceSet) compositeSet, 26);
        // settingSextet and settingSeptet share five inputs. settingTriple combines both, and
        // settingTripleVariant, settingTripleExtra and settingTripleDetail reuse the same three
        // inputs with trailing integers 16, 14 and 13.
        this.settingSextet = CachingSource.wrap(new SextetSource(root.baseSource, root.settingSource,
                root.sessionSource, moduleSetting, moduleSource, root.inputSource, 3));
        this.settingSeptet = CachingSource.wrap(new SeptetSource(root.baseSource, root.settingSource, moduleSetting,
                moduleSource, root.inputSource, root.optionSource, shared.settingInput, 4));
        this.settingTriple = TripleSourceFactory.create(settingSextet, sharedStatic, settingSeptet, 15);
        this.sharedSlotCommon = PairSourceFactory.create(sharedSlot, root.commonSource, 8);
        this.profilePair = PairSourceBuilder.create(root.profileSource, shared.detailSource, 8);
        this.profileLink = LinkedSourceFactory.create(profilePair, sharedStatic, 11);
        this.compositeLink = new LinkedPairSource(composite, sharedStatic, 5);
        // Five entries and three collections, matching the capacities; profileLink is the only
        // collection built locally.
        ArrayList settingSources = new ArrayList<>(5);
        ArrayList settingCollections = new ArrayList<>(3);
        settingSources.add(shared.settingEntry);
        settingSources.add(shared.settingExtraEntry);
        settingCollections.add(shared.settingCollection);
        settingCollections.add(shared.settingExtraCollection);
        settingSources.add(settingTriple);
        settingSources.add(sharedSlotCommon);
        settingCollections.add(profileLink);
        settingSources.add(compositeLink);
        this.settingSet = new SourceSet(settingSources, settingCollections);
        this.settingSetSource = SetSourceFactory.create((SourceSet) settingSet, 23);
        this.quintetConfigTriple = TripleSourceFactory.create(quintet, sharedStatic, configLinked, 4);
        this.settingTripleVariant = TripleSourceFactory.create(settingSextet, sharedStatic, settingSeptet, 16);
        this.sharedSlotVariant = PairSourceBuilder.create(sharedSlot, root.commonSource, 10);
        this.sharedSlotExtra = PairSourceBuilder.create(sharedSlot, root.commonSource, 12);
        // trackingSlot is read by trackingLink and is also passed directly to the
        // ComponentGraphSource bound at the end.
        this.trackingSlot = CachingSource.wrap(TrackingSlotSource.instance);
        this.trackingLink = new LinkedPairSource(trackingSlot, sharedStatic, 19);
        ArrayList trackingSources = new ArrayList<>(2);
        ArrayList trackingCollections = new ArrayList<>(1);
        trackingCollections.add(shared.trackingCollection);
        trackingSources.add(sharedSlotExtra);
        trackingSources.add(trackingLink);
        this.trackingSet = new SourceSet(trackingSources, trackingCollections);
        // trackingSet is wrapped twice before it joins paramsSources: first linked with
        // moduleSource, then paired with sharedStatic.
        this.trackingSetModule = CachingSource.wrap(new LinkedPairSource(trackingSet, moduleSource, 15));
        this.trackingSetPair = new PairedSource(trackingSetModule, sharedStatic, 3);
        this.compositePairVariant = new PairedSource(composite, sharedStatic, 6);
        ParamsValueSource typedParamsValue = new ParamsValueSource(paramsModule);
        this.paramsValue = typedParamsValue;
        // paramsQuartet needs configBound and paramsValue, both built earlier, and is then held
        // together with configModule by paramsHeld.
        this.paramsQuartet = CachingSource.wrap(new QuartetSource(paramsValue, configBound, root.commonSource,
                sharedStatic, 10));
        this.paramsHeld = new HolderSource(configModule, paramsQuartet);
        // paramsSet has the most entries of any set here: seven entries and three collections,
        // matching the list capacities. paramsHeld is added last.
        ArrayList paramsSources = new ArrayList<>(7);
        ArrayList paramsCollections = new ArrayList<>(3);
        paramsSources.add(shared.paramsEntry);
        paramsSources.add(shared.paramsExtraEntry);
        paramsCollections.add(shared.paramsCollection);
        paramsCollections.add(shared.paramsExtraCollection);
        paramsCollections.add(quintetConfigTriple);
        paramsSources.add(settingTripleVariant);
        paramsSources.add(sharedSlotVariant);
        paramsSources.add(trackingSetPair);
        paramsSources.add(compositePairVariant);
        paramsSources.add(paramsHeld);
        this.paramsSet = new SourceSet(paramsSources, paramsCollections);
        this.paramsSetSource = SetSourceFactory.create((SourceSet) paramsSet, 24);
        this.compositePairExtra = new PairedSource(composite, sharedStatic, 7);
        // compositeExtraSet holds one entry and one collection and goes through SetSourceBuilder
        // rather than SetSourceFactory; aggregate reads the result.
        ArrayList compositeExtraSources = new ArrayList<>(1);
        ArrayList compositeExtraCollections = new ArrayList<>(1);
        compositeExtraCollections.add(shared.compositeDetailCollection);
        compositeExtraSources.add(compositePairExtra);
        this.compositeExtraSet = new SourceSet(compositeExtraSources, compositeExtraCollections);
        this.compositeExtraSetSource = SetSourceBuilder.create((SourceSet) compositeExtraSet, 7);
        // moduleOutputLink joins moduleSource with root.outputSource and is then paired with
        // sharedStatic as the only entry of moduleOutputSet.
        this.moduleOutputLink = CachingSource.wrap(new LinkedPairSource(moduleSource, root.outputSource, 16));
        this.moduleOutputPair = new PairedSource(moduleOutputLink, sharedStatic, 4);
        ArrayList outputSources = new ArrayList<>(1);
        ArrayList outputCollections = new ArrayList<>(1);
        outputCollections.add(shared.outputCollection);
        outputSources.add(moduleOutputPair);
        this.moduleOutputSet = new SourceSet(outputSources, outputCollections);
        this.moduleOutputSetSource = SetSourceBuilder.create((SourceSet) moduleOutputSet, 9);
        this.sharedSlotDetail = PairSourceBuilder.create(sharedSlot, root.commonSource, 13);
        ArrayList detailSources = new ArrayList<>(1);
        ArrayList detailCollections = new ArrayList<>(1);
        detailCollections.add(shared.detailCollection);
        detailSources.add(sharedSlotDetail);
        this.detailSet = new SourceSet(detailSources, detailCollections);
        this.detailSetSource = SetSourceBuilder.create((SourceSet) detailSet, 8);
        // Reuses the same moduleTriple and localModule that heldModuleTriple combines through
        // HolderLinkedSource.
        this.moduleTripleHeld = CachingSource.wrap(new HolderSource(localModule, moduleTriple));
        this.compositeLinkVariant = new LinkedPairSource(composite, sharedStatic, 7);
        // Six entries and four collections; four of the entries and all four collections come from
        // the shared component, and the adds interleave the two lists.
        ArrayList heldSources = new ArrayList<>(6);
        ArrayList heldCollections = new ArrayList<>(4);
        heldSources.add(shared.heldEntry);
        heldCollections.add(shared.heldCollection);
        heldSources.add(shared.heldExtraEntry);
        heldSources.add(shared.heldDetailEntry);
        heldCollections.add(shared.heldExtraCollection);
        heldCollections.add(shared.heldDetailCollection);
        heldCollections.add(shared.heldOptionCollection);
        heldSources.add(shared.heldOptionEntry);
        heldSources.add(moduleTripleHeld);
        heldSources.add(compositeLinkVariant);
        this.heldSet = new SourceSet(heldSources, heldCollections);
        this.heldSetSource = SetSourceFactory.create((SourceSet) heldSet, 27);
        // Derives from compositeSetSource, so compositeSet must already be built. heldCompositeSet
        // then ties it to localModule with trailing integer 0, where heldModuleTriple used 1.
        this.compositeSetDerived = SingleSourceFactory.create(compositeSetSource, 19);
        this.heldCompositeSet = new HolderLinkedSource(localModule, compositeSetDerived, 0);
        this.sharedSlotOption = PairSourceBuilder.create(sharedSlot, root.commonSource, 11);
        ArrayList optionSources = new ArrayList<>(2);
        ArrayList optionCollections = new ArrayList<>(1);
        optionCollections.add(shared.optionCollection);
        optionSources.add(heldCompositeSet);
        optionSources.add(sharedSlotOption);
        this.optionSet = new SourceSet(optionSources, optionCollections);
        this.optionSetSource = SetSourceBuilder.create((SourceSet) optionSet, 0);
        // Collections.emptyList() is immutable, so standaloneSet has no entry sources and one
        // collection; adding to this list would throw UnsupportedOperationException.
        List standaloneSources = Collections.emptyList();
        ArrayList standaloneCollections = new ArrayList<>(1);
        standaloneCollections.add(shared.standaloneCollection);
        this.standaloneSet = new SourceSet(standaloneSources, standaloneCollections);
        this.standaloneSetBacked = CachingSource.wrap(new SetBackedSource(standaloneSet));
        this.settingTripleExtra = TripleSourceFactory.create(settingSextet, sharedStatic, settingSeptet, 14);
        ArrayList settingExtraSources = new ArrayList<>(1);
        // Here the collection side is the empty immutable list, so settingExtraSet holds
        // settingTripleExtra alone.
        List settingExtraCollections = Collections.emptyList();
        settingExtraSources.add(settingTripleExtra);
        this.settingExtraSet = new SourceSet(settingExtraSources, settingExtraCollections);
        this.settingExtraSetSource = SetSourceBuilder.create((SourceSet) settingExtraSet, 2);
        this.sharedSlotShared = PairSourceFactory.create(sharedSlot, root.commonSource, 9);
        this.compositeLinkExtra = new LinkedPairSource(composite, sharedStatic, 6);
        ArrayList slotSources = new ArrayList<>(2);
        ArrayList slotCollections = new ArrayList<>(1);
        slotCollections.add(shared.slotCollection);
        slotSources.add(sharedSlotShared);
        slotSources.add(compositeLinkExtra);
        this.sharedSlotSet = new SourceSet(slotSources, slotCollections);
        this.sharedSlotSetWrapper = new SetWrapperSource(sharedSlotSet);
        this.settingTripleDetail = TripleSourceFactory.create(settingSextet, sharedStatic, settingSeptet, 13);
        ArrayList settingDetailSources = new ArrayList<>(1);
        List settingDetailCollections = Collections.emptyList();
        settingDetailSources.add(settingTripleDetail);
        this.settingDetailSet = new SourceSet(settingDetailSources, settingDetailCollections);
        // setQuartet takes sharedSlotSetWrapper and the unwrapped settingDetailSet, so both sets
        // must exist before it.
        this.setQuartet = CachingSource.wrap(new QuartetSource(sharedSlotSetWrapper, settingDetailSet, sharedStatic,
                root.defaultSource, 6));
        this.moduleExtra = new ModuleExtraSource(module);
        // moduleCombined joins moduleSource, moduleExtra and moduleOption with two shared inputs,
        // and aggregate reads it next.
        this.moduleCombined = new ModuleCombinedSource(moduleSource, moduleExtra, shared.combinedInput, moduleOption,
                shared.combinedExtra);
        ArrayList sharedSources = new ArrayList<>(1);
        ArrayList sharedCollections = new ArrayList<>(1);
        sharedCollections.add(shared.sharedCollection);
        sharedSources.add(shared.sharedEntry);
        this.sharedEntrySet = new SourceSet(sharedSources, sharedCollections);
        this.sharedEntrySetView = new SetViewSource(sharedEntrySet);
        // AggregateSource takes nine inputs, including entrySetSource, heldSetSource,
        // compositeExtraSetSource and sharedEntrySetView. The typed local is passed to the
        // ComponentGraphSource bound at the end.
        AggregateSource typedAggregate = new AggregateSource(moduleSetting, moduleSource, entrySetSource,
                heldSetSource, shared.aggregateInput, moduleCombined, sharedSlot, sharedEntrySetView,
                compositeExtraSetSource);
        this.aggregate = typedAggregate;
        ConfigValueSource typedConfigValue = new ConfigValueSource(configModule);
        this.configValue = typedConfigValue;
        this.configValuePair = CachingSource.wrap(new PairedSource(configValue, root.sharedSource, 14));
        this.quintetConfigVariant = TripleSourceFactory.create(quintet, sharedStatic, configLinked, 7);
        // quintetSet has no entry sources and two collections, one of which, quintetConfigVariant,
        // is built here.
        List quintetSources = Collections.emptyList();
        ArrayList quintetCollections = new ArrayList<>(2);
        quintetCollections.add(shared.quintetCollection);
        quintetCollections.add(quintetConfigVariant);
        this.quintetSet = new SourceSet(quintetSources, quintetCollections);
        this.quintetSetTriple = CachingSource.wrap(new TripleSource(shared.keySource, quintetSet, moduleSource, 19));
        // Collects eighteen inputs, including paramsSetSource, settingSetSource and
        // detailSetSource, which is why those sets are built before this point; configChained
        // wraps the result next.
        this.graphComposite = CachingSource.wrap(new GraphCompositeSource(shared.keySource, shared.graphInput,
                typedConfigSource, typedConfigValue, typedParamsValue, root.metricSource, paramsSetSource,
                settingSetSource, detailSetSource, typedModuleSource, root.primarySource, shared.detailSource,
                quintet, configValuePair, root.sharedSource, quintetSetTriple, root.outputSource,
                shared.coreSource));
        ConfigChainedSource typedConfigChained = new ConfigChainedSource(configModule, graphComposite);
        this.configChained = typedConfigChained;
        this.primaryFactoryPair = CachingSource.wrap(new PairedSource(root.primarySource, primaryFactory, 12));
        this.primaryQuartet = CachingSource.wrap(new QuartetSource(primaryFactoryPair, root.commonSource,
                shared.keySource, root.sharedSource, 8));
        // configQuartet stays unwrapped and, together with configValueLink, becomes an input to
        // assembly.
        this.configQuartet = new QuartetSource(shared.configInput, configValue, primaryQuartet, configChained, 9);
        this.configValueLink = new LinkedPairSource(shared.configInput, configValue, 20);
        this.paramsForwarding = new ForwardingSource(paramsValue);
        // paramsValue is forwarded and then indexed; the result goes to both assembly and the
        // ComponentGraphSource.
        this.paramsIndexed = CachingSource.wrap(new IndexedSource(paramsForwarding, 15));
        AssemblySource typedAssembly = new AssemblySource(root.stateSource, shared.detailSource, configBound,
                paramsValue, configQuartet, configValueLink, root.commonSource, sharedStatic, paramsIndexed);
        this.assembly = typedAssembly;
        // Bound further down: the sources below read it before its delegate exists.
        this.graphSource = new LateBoundSource();
        // graphTriple, graphTripleVariant, graphQuartet, graphPair and assemblyQuartet each hold
        // graphSource before it is bound. All five are arguments to the source bound into it
        // below, which is the cycle the late binding closes.
        this.graphTriple = CachingSource.wrap(new TripleSource(moduleExtra, graphSource, paramsValue, 23));
        this.graphTripleVariant = CachingSource.wrap(new TripleSource(moduleExtra, graphSource, paramsValue, 22));
        this.graphQuartet = CachingSource.wrap(new QuartetSource(moduleExtra, graphSource, paramsValue,
                root.sessionSource, 12));
        this.graphPair = CachingSource.wrap(new PairedSource(graphSource, paramsValue, 15));
        this.assemblyQuartet = CachingSource.wrap(new QuartetSource(root.baseSource, paramsValue, assembly,
                graphSource, 11));
        ParamsLinkedSource typedParamsLinked = new ParamsLinkedSource(paramsModule, root.baseSource,
                shared.detailSource);
        this.paramsLinked = typedParamsLinked;
        // This bind must follow every consumer above and precede any graph() call; the constructor
        // meets both by binding before it returns.
        LateBoundSource.bind(graphSource,
                CachingSource.wrap(new ComponentGraphSource(typedAggregate, root.commonSource, typedParamsValue,
                typedConfigChained, typedAssembly, typedConfigBound, shared.graphInput, graphTriple,
                graphTripleVariant, graphQuartet, graphPair, assemblyQuartet, typedParamsLinked, root.metricSource,
                root.primarySource, root.baseSource, paramsIndexed, trackingSlot, root.extraSource, 0)));
        // setSeptet and setSextet share their first five inputs. The septet adds moduleSource and
        // moduleOption, the sextet adds detailSetSource, and neither is passed to the graph
        // source.
        this.setSeptet = CachingSource.wrap(new SeptetSource(settingSetSource, compositeSetSource, shared.setInput,
                optionSetSource, shared.setExtra, moduleSource, moduleOption, 1));
        this.moduleLink = CachingSource.wrap(new LinkedPairSource(shared.keySource, moduleSource, 18));
        // moduleLinkTriple combines root.commonSource, primaryQuartet and moduleLink, so both of
        // the latter are built first.
        this.moduleLinkTriple = CachingSource.wrap(new TripleSource(root.commonSource, primaryQuartet, moduleLink, 21));
        this.setSextet = CachingSource.wrap(new SextetSource(settingSetSource, compositeSetSource, shared.setInput,
                optionSetSource, shared.setExtra, detailSetSource, 2));
    }

    @Override
    public final ComponentHandle handle() {
        throw null;
    }

    @Override
    public final ComponentSession session() {
        throw null;
    }

    @Override
    public final com.google.android.gms.internal.ads.uf_2 internalComponent() {
        throw null;
    }

    @Override
    public final ComponentGraph graph() {
        // Returns what the bound ComponentGraphSource wrapper yields, cast to ComponentGraph; a
        // value of another type would fail here with ClassCastException.
        return (ComponentGraph) this.graphSource.get();
    }
}
