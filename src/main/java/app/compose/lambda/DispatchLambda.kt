/*
 * Runs one of 29 zero-argument callbacks picked by the integer given at construction, each reading
 * or changing the single captured object it was built with. Most branches are small: they push a
 * value into a holder, forward to another callback, or flag nodes for relayout or recomposition.
 * The longer branches build classpath stores by parsing jar central directories, gather member
 * names and override results from supertypes, or run one child-placement pass that records which
 * children moved or were left unplaced. Each call is independent, so the only state shared between
 * calls lives in the captured object.
 */
package app.compose.lambda

import screens.ActionRenderer
import app.activity.ComponentHost
import app.animation.DecaySpec
import app.device.dashboard.FunctionReferenceAdapter
import app.flows.ClickAction
import app.hosting.HostWrapper
import app.io.SourceBuffers
import app.layout.CompatNode
import app.ui2.ComposeSupport
import app.layout.LayerCoordinator
import app.layout.MeasureDelegate
import app.layout.NodeLayoutState
import app.layout.UiNode
import app.lazy.SaveableHolder
import app.modifier.ModifierNode
import app.modifier.local.LocalKey
import app.modifier.local.ModifierLocalTracker
import app.motion.DensityCurve
import app.navhost.FunctionReference
import app.crashlytics.CrashlyticsHooks
import app.platform.CompositionLocals
import app.platform.PendingHolder
import app.platform.ViewScopeHolder
import app.reflect.classes.ClassDeclaration
import app.reflect.classes.NestedClassLookup
import app.reflect.classes.ScopeNames
import app.reflect.context.BuiltinIds
import app.reflect.context.ResolverComponents
import app.reflect.descriptors.CallableMember
import app.reflect.descriptors.FunctionMember
import app.reflect.descriptors.Member
import app.reflect.descriptors.VariableMember
import app.reflect.impl.PropertyMember
import app.reflect.index.ClassIndex
import app.reflect.lookup.NameLookup
import bridge.CallableHolder
import app.reflect.members.OverrideCollector
import app.reflect.members.ScopeCollector
import app.reflect.names.QualifiedId
import app.reflect.naming.NameTable
import app.reflect.overrides.OverrideResolver
import app.reflect.scopes.ScopeQueries
import app.reflect.types.SubstitutionWrapper
import app.reflect.util.CollectionCompaction
import registration.RegistrationViewModel
import app.registration.status.RegistrationStatus
import app.mdm.session.ObserveCoroutine
import app.render.RenderState
import app.resources.ClassLoaderHolder
import app.resources.ZipEndRecord
import app.resources.ZipEntryInfo
import app.resources.ZipReading
import app.saveable.StateRegistry
import app.common.util.MemberScope
import app.state.StateSnapshot
import app.storage.ZipStore
import app.subcompose.SlotNode
import app.subcompose.SlotStateHolder
import app.toggle.ToggleNode
import app.units.Density
import app.vectors.VectorList
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.Collections
import java.util.HashSet
import java.util.LinkedHashMap

// Zero-argument callback whose behaviour is selected by [switch].
class DispatchLambda(
    @JvmField val captured: Any?,
    @JvmField val switch: Int
) : Lambda<Any?>(0), ClickAction {

    /**
     * Any captured value that is not the type the switch expects throws ClassCastException.
     * Side-effect-only branches return Unit. The others return the value they built, or null in
     * branch 26.
     */
    override fun invoke(): Any? {
        return when (switch) {
            0 -> {
                val node = captured as Dispatcher
                // The density comes from the composition local on the captured node. The decay
                // spec stored just below depends on that node's density, not a global one.
                val density = ComposeSupport.readLocal(node, CompositionLocals.localDensity) as Density
                node.decayHolder.value = DecaySpec(DensityCurve(density))
                Unit
            }

            1 -> (captured as RenderState).content
            2 -> (captured as ObserveCoroutine).evaluate()
            // Wraps the primary object of the scope, which must be a ComponentHost, in a new
            // HostWrapper on every call.
            3 -> HostWrapper((captured as MemberScope).primary as ComponentHost)

            4 -> {
                val host = captured as ClassLoaderHolder
                val cfg = host.classLoader

                // Keeps only "file" URLs and pairs each with the host's file store. Jar-backed or
                // other URLs returned for the empty name are dropped here and handled by the
                // manifest scan below.
                val dirEntries = Collections.list(cfg.getResources("")).let { urls ->
                    urls.mapNotNull { url ->
                        if (url.protocol != "file") null
                        else Pair(host.fileStore, CrashlyticsHooks.toStorePath(File(url.toURI())))
                    }
                }

                // Each jar on the class loader has its own manifest, so listing every manifest URL
                // gives one entry per jar. Each of these is opened and indexed as a zip store.
                val manifestEntries =
                    Collections.list(cfg.getResources("META-INF/MANIFEST.MF"))
                        .mapNotNull { url ->
                            val raw = url.toString()
                            // Manifest URLs that are not jar-over-file, for example nested or
                            // remote jars, give no entry.
                            if (!raw.startsWith("jar:file:")) return@mapNotNull null
                            val sep = raw.indexOf("!")
                            if (sep == -1) return@mapNotNull null
                            // Drops the leading "jar:" and everything from the "!" on. For example
                            // "jar:file:/a/b.jar!/META-INF/MANIFEST.MF" becomes "file:/a/b.jar",
                            // which URI.create then turns into a file path.
                            val jarPath = raw.substring(4, sep)
                            val jarDir = CrashlyticsHooks.toStorePath(File(URI.create(jarPath)))
                            val fileStore = host.fileStore
                            // The read handle is closed by use once the store is built, so the
                            // ZipStore only keeps the path, the file store and the index, not the
                            // open handle.
                            val zipStore = fileStore.openForRead(jarDir).use { handle ->
                                // Scan backwards from the end of the file for the end of central directory record.
                                var scanOffset = handle.size() - 22
                                // The end record is 22 bytes without its comment, so a file
                                // shorter than that cannot hold one.
                                if (scanOffset < 0L) {
                                    throw IOException("not a zip: size=" + handle.size())
                                }
                                // A zip comment is at most 65535 bytes, so the signature must lie
                                // within about 64 KiB before the last possible record start. The
                                // scan gives up below that point, or at file start for small
                                // files.
                                val stopOffset = Math.max(scanOffset - 65536L, 0L)
                                lateinit var record: ZipEndRecord
                                var commentLength = 0
                                while (true) {
                                    // A new buffered source is opened at every candidate offset
                                    // and closed in the finally block, whether or not the
                                    // signature matched.
                                    val source = SourceBuffers.buffered(handle.sourceAt(scanOffset))
                                    try {
                                        if (source.readInt() == 101010256) {
                                            // Zip header fields are unsigned 16-bit. Masking with
                                            // 0xffff keeps values such as 65535 from turning
                                            // negative.
                                            val diskNumber = source.readShort().toInt() and 0xffff
                                            val centralDirectoryDisk = source.readShort().toInt() and 0xffff
                                            val entryCount = (source.readShort().toInt() and 0xffff).toLong()
                                            val totalEntryCount = (source.readShort().toInt() and 0xffff).toLong()
                                            // Only single-disk archives are accepted. The entry
                                            // count on this disk must equal the total, and both
                                            // disk numbers must be zero.
                                            if (entryCount != totalEntryCount || diskNumber != 0 || centralDirectoryDisk != 0) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            // Skips the 4-byte central directory size, which is
                                            // not needed because entries are read by count.
                                            source.skip(4L)
                                            // Masks to an unsigned 32-bit offset so that
                                            // directories past 2 GiB do not read as negative.
                                            val centralDirectoryOffset = source.readInt().toLong() and 0xffffffffL
                                            commentLength = source.readShort().toInt() and 0xffff
                                            record = ZipEndRecord(commentLength, entryCount, centralDirectoryOffset)
                                            // Reads past the comment without keeping it. Its
                                            // length is already stored in the record.
                                            source.readString(commentLength.toLong())
                                            break
                                        }
                                    } finally {
                                        source.close()
                                    }
                                    // Moves back one byte per attempt, because the comment length
                                    // is unknown until the signature is found.
                                    scanOffset -= 1L
                                    if (scanOffset < stopOffset) {
                                        throw IOException("not a zip: end of central directory signature not found")
                                    }
                                }

                                // A zip64 locator right before the record points at the zip64 record.
                                val locatorOffset = scanOffset - 20
                                // The locator is 20 bytes and sits directly before the end record.
                                // A record at offset 20 or less has no room for one, so the zip64
                                // check is skipped.
                                if (locatorOffset > 0L) {
                                    SourceBuffers.buffered(handle.sourceAt(locatorOffset)).use { locator ->
                                        if (locator.readInt() == 117853008) {
                                            val recordDisk = locator.readInt()
                                            val zip64RecordOffset = locator.readLong()
                                            // The locator's total-disk field must be 1 and the
                                            // record must be on disk 0. Otherwise the archive
                                            // spans disks and is rejected.
                                            if (locator.readInt() != 1 || recordDisk != 0) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            SourceBuffers.buffered(handle.sourceAt(zip64RecordOffset)).use { zip64 ->
                                                val signature = zip64.readInt()
                                                if (signature != 101075792) {
                                                    throw IOException(
                                                        "bad zip: expected " + ZipReading.hex(101075792) +
                                                            " but was " + ZipReading.hex(signature)
                                                    )
                                                }
                                                // Skips the 8-byte record size and the two 2-byte
                                                // version fields to reach the disk numbers.
                                                zip64.skip(12L)
                                                val diskNumber = zip64.readInt()
                                                val centralDirectoryDisk = zip64.readInt()
                                                val entryCount = zip64.readLong()
                                                if (entryCount != zip64.readLong() || diskNumber != 0 || centralDirectoryDisk != 0) {
                                                    throw IOException("unsupported zip: spanned")
                                                }
                                                // Skips the 8-byte central directory size, the same
                                                // as the 4-byte skip in the classic record.
                                                zip64.skip(8L)
                                                val centralDirectoryOffset = zip64.readLong()
                                                // Replaces the classic record with 64-bit counts and
                                                // offset but keeps the comment length found earlier.
                                                record = ZipEndRecord(commentLength, entryCount, centralDirectoryOffset)
                                            }
                                        }
                                    }
                                }

                                val centralDirectoryOffset = record.centralDirectoryOffset
                                val entries = ArrayList<ZipEntryInfo>()
                                SourceBuffers.buffered(handle.sourceAt(centralDirectoryOffset)).use { directory ->
                                    var index = 0L
                                    val entryCount = record.entryCount
                                    while (index < entryCount) {
                                        val entry = ZipReading.readEntry(directory)
                                        // A local header at or after the central directory cannot
                                        // be valid, so one such entry fails the whole jar.
                                        if (entry.localHeaderOffset >= centralDirectoryOffset) {
                                            throw IOException("bad zip: local file header offset >= central directory offset")
                                        }
                                        // Entries rejected by the hook are still read, so the
                                        // source advances, but they are left out of the index.
                                        if (CrashlyticsHooks.keepEntry(entry.path)) {
                                            entries.add(entry)
                                        }
                                        index += 1L
                                    }
                                }
                                ZipStore(jarDir, fileStore, ZipReading.buildIndex(entries))
                            }
                            // Every jar store is paired with the same ROOT value. Directory
                            // entries above are instead paired with their own converted path.
                            Pair(zipStore, ClassLoaderHolder.ROOT)
                        }

                // Directory roots come first in the result, followed by jar stores in manifest
                // order.
                dirEntries + manifestEntries
            }

            5 -> {
                (captured as FunctionReference).invoke()
                Unit
            }

            6 -> {
                (captured as ActionRenderer).invoke()
                Unit
            }

            7 -> {
                val vm = captured as RegistrationViewModel
                val formatter = vm.tokenFormatter
                val provider = vm.tokenProvider

                // runBlocking blocks the calling thread until the token is fetched. If fetching
                // throws, the status is never set and onRegistered is not called.
                val token = runBlocking(EmptyCoroutineContext) { provider.fetchToken() }

                vm.log("Current device token: " + formatter.describe(token))

                // The status is published before onRegistered runs, so that callback already sees
                // REGISTERED.
                val status = RegistrationStatus.REGISTERED
                vm.status.value = status
                vm.onRegistered()
                Unit
            }

            8 -> {
                val deps = captured as CallableHolder
                // Declared functions are fetched first. Override resolution below reports into
                // `generated`, and `result` is also used to choose the declared functions of each
                // name.
                val result = deps.declaredFunctions()
                val generated = ArrayList<Any?>(3)
                val owner = deps.owner

                val inherited = ArrayList<Any?>()
                // Collects every contributed member of each direct supertype. Non-callables are
                // filtered out just below.
                for (supertype in owner.typeInfo().supertypes) {
                    inherited.addAll(ScopeQueries.contributed(supertype.memberScope(), null, 3))
                }

                val composeCtx = inherited
                    .filterIsInstance<CallableMember>()
                    .groupBy { it.name }

                // Members are grouped by name, then split by whether they are FunctionMember. Only
                // the function group is resolved against same-named declared functions, and the
                // other group gets an empty list.
                composeCtx.forEach { (moduleName, types) ->
                    types.groupBy { it is FunctionMember }
                        .forEach { (isJavaType, entries) ->
                            OverrideResolver.DEFAULT.resolveOverrides(
                                moduleName,
                                entries,
                                if (isJavaType) {
                                    result.filter { it.name == moduleName }
                                } else emptyList(),
                                owner,
                                OverrideCollector(generated, deps)
                            )
                        }
                }

                // Declared functions come first and the compacted generated members are appended
                // after them.
                result + CollectionCompaction.compact(generated)
            }

            // Hands every contributed member of the collector's own scope to its collect method.
            9 -> (captured as ScopeCollector).collect(ScopeQueries.contributed((captured as ScopeCollector).scope, null, 3))
            // Builds a fresh wrapper around the substitution taken from the captured wrapper.
            10 -> SubstitutionWrapper((captured as SubstitutionWrapper).substitution())

            11 -> {
                (captured as FunctionReferenceAdapter).invoke(false)
                Unit
            }

            12 -> {
                (captured as ActionRenderer).invoke()
                Unit
            }

            13 -> {
                val owner = (captured as SlotStateHolder).state()
                val root = owner.root

                // The size of the root's child vector is compared with the child count the state
                // last recorded.
                val version = (root.childList() as VectorList).vector.size

                // When they differ, every slot node is forced to recompose. A mismatch of even one
                // child, for example 4 recorded against 5 present, flags all of them.
                if (owner.knownChildCount != version) {
                    val iterator = owner.slotNodes.entries.iterator()

                    while (iterator.hasNext()) {
                        (iterator.next().value as SlotNode).forceRecompose = true
                    }

                    // Remeasure is only requested when none is already pending on the root.
                    if (!root.layoutState.pendingMeasure) {
                        UiNode.requestRemeasure(root, false, 7)
                    }
                }

                Unit
            }

            // Creates a holder over the captured registry with no restored values.
            14 -> SaveableHolder(captured as StateRegistry, emptyMap())

            15 -> {
                val ctx = captured as ModifierLocalTracker
                // The flag is cleared before processing, so invalidations raised by the refreshes
                // at the end can set it again.
                ctx.invalidated = false
                val seen = HashSet<CompatNode>()

                ctx.layoutNodes.let { tree ->
                    val keys = ctx.layoutNodeKeys
                    // layoutNodes and layoutNodeKeys are parallel lists, so index i of one pairs
                    // with index i of the other. Their sizes must match.
                    for (i in 0 until tree.size) {
                        val node = tree.content[i] as UiNode
                        val h = keys.content[i] as LocalKey
                        val p = node.chain.head as ModifierNode
                        if (p.attached) ModifierLocalTracker.collectConsumers(p, h, seen)
                    }
                    // Both queues are emptied after being read, so each queued pair is processed
                    // once.
                    tree.clear()
                    keys.clear()
                }

                ctx.compatNodes.let { tree ->
                    val keys = ctx.compatKeys
                    for (i in 0 until tree.size) {
                        val a = tree.content[i] as CompatNode
                        val h = keys.content[i] as LocalKey
                        if (a.attached) ModifierLocalTracker.collectConsumers(a, h, seen)
                    }

                    tree.clear()
                    keys.clear()
                }

                // The set removes duplicates, so a consumer reached through several queued keys is
                // refreshed only once.
                for (elem in seen) elem.refreshLocals()
                Unit
            }

            16 -> {
                val resolver = captured as ClassIndex

                // Keeps ids whose owner sits directly under the root name and that are not in the
                // builtin exclusion set. The LinkedHashMap keeps insertion order.
                val kept = (resolver.storage.byId as LinkedHashMap<QualifiedId, *>).keys
                    .filter { it.ownerName.parent().isRoot() && !BuiltinIds.EXCLUDED.contains(it) }

                // Two kept ids with the same short name both appear in the returned list.
                kept.map { it.shortName() }
            }

            17 -> {
                (captured as FunctionReferenceAdapter).invoke(true)
                Unit
            }

            18 -> {
                // Marks the measure delegate, and the lookahead delegate when there is one, as
                // needing relayout. No layout runs here.
                val layoutState = (captured as UiNode).layoutState
                layoutState.measureDelegate.needsRelayout = true
                layoutState.lookaheadDelegate?.needsRelayout = true
                Unit
            }

            19 -> {
                val root = captured as MeasureDelegate

                // The placed count is reset before placement so that children placed in this pass
                // can count up from zero.
                root.layoutState.placedChildCount = 0
                root.layoutState.node.children().let { tree ->
                    for (i in 0 until tree.size) {
                        val child = (tree.content[i] as UiNode).layoutState.measureDelegate
                        // Each child's order is saved and then set to Int.MAX_VALUE as "not placed
                        // yet". Placing a child during placeChildren gives it a real order.
                        child.previousPlaceOrder = child.placeOrder
                        child.placeOrder = Int.MAX_VALUE
                        child.isPlaced = false
                        // Children with usage 2 are moved to usage 3 before placement. Other
                        // values are left alone.
                        if (child.usage == 2) {
                            child.usage = 3
                        }
                    }
                }

                val state = root.layoutState
                state.node.children().let { tree ->
                    for (i in 0 until tree.size) {
                        (tree.content[i] as UiNode).layoutState.measureDelegate.alignments.used = false
                    }
                }

                // Runs the layout's placement, which is where children receive their new place
                // order.
                root.coordinator().layoutResult().placeChildren()

                val parent = state.node
                parent.children().let { tree ->
                    for (i in 0 until tree.size) {
                        val item = tree.content[i] as UiNode
                        // Any child whose order changed, whether moved, newly placed or no longer
                        // placed, invalidates the parent's z-order and layer.
                        if (item.layoutState.measureDelegate.previousPlaceOrder != item.placeOrder()) {
                            parent.invalidateZOrder()
                            parent.invalidateLayer()

                            // A child still at Int.MAX_VALUE was not placed in this pass, so it is
                            // marked as not placed.
                            if (item.placeOrder() == Int.MAX_VALUE) {
                                item.layoutState.measureDelegate.markNotPlaced()
                            }
                        }
                    }
                }

                parent.children().let { tree ->
                    for (i in 0 until tree.size) {
                        (tree.content[i] as UiNode).layoutState.measureDelegate.alignments.let { it.previouslyUsed = it.used }
                    }
                }

                Unit
            }

            20 -> {
                val pager = captured as NodeLayoutState
                // Runs the layout block under the observer, so that state reads inside it are
                // tracked.
                pager.observer().observe(pager.layoutBlock)
                Unit
            }

            // Does nothing when there is no wrapped coordinator.
            21 -> {
                (captured as LayerCoordinator).wrapped?.refreshLayer()
                Unit
            }

            // Cancels the view scope with no cause.
            22 -> {
                (captured as ViewScopeHolder).scope.cancel(null)
                Unit
            }

            // Drops the pending value. Nothing else on the holder is changed.
            23 -> {
                (captured as PendingHolder).pending = null
                Unit
            }

            24 -> {
                (captured as ActionRenderer).invoke()
                Unit
            }

            25 -> {
                val memberScope = captured as MemberScope
                val scopeNames = HashSet<Any?>()

                // Names are gathered from supertype functions and properties, then from the
                // class's own proto functions and properties. The set removes names that repeat.
                val classifier = memberScope.declaration as ClassDeclaration
                classifier.typeShape.supertypes.forEach { supertype ->
                    (ScopeQueries.contributed(supertype.memberScope(), null, 3) as Collection<Member>).forEach {
                        if (it is FunctionMember || it is PropertyMember || it is VariableMember)
                            scopeNames.add(it.name)
                    }
                }

                // Proto entries store indices, not names, and each index is turned into a name
                // through the class context's name table.
                val proto = classifier.proto
                proto.functionList.forEach {
                    scopeNames.add(
                        NameLookup.nameOf(
                            (classifier.context.nameTable as NameTable),
                            it.nameIndex
                        )
                    )
                }

                proto.propertyList.forEach {
                    scopeNames.add(
                        NameLookup.nameOf(
                            (classifier.context.nameTable as NameTable),
                            it.nameIndex
                        )
                    )
                }

                scopeNames + scopeNames
            }

            26 -> {
                val names = captured as ScopeNames
                val existing = names.extraNames()
                // The branch returns null whenever there are no extra names, even if own names or
                // lookup keys exist.
                if (existing != null) {
                    names.ownNames() + names.lookup.table.keys + existing
                } else {
                    null
                }
            }

            // Resolves all nested classes of the owner proto through the resolver components and
            // copies them into a list.
            27 -> (captured as NestedClassLookup).let { h ->
                val context = h.context
                (context.components as ResolverComponents)
                    .classResolver.lookupAll(h.ownerProto, context.nameTable as NameTable)
                    .toList()
            }

            28 -> {
                val toggle = captured as ToggleNode
                // The callback receives the negated current value. The toggle's enabled field is
                // not changed here, so it changes only if the callback updates it.
                toggle.onChanged.invoke(!toggle.enabled)
                Unit
            }

            else -> arrayOfNulls<StateSnapshot>((captured as Array<out Flow<*>>).size)
        }
    }
}
