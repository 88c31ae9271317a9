/*
 * Implements a zero-argument function whose work is chosen by kind. Kinds 0 to 22 each have their
 * own branch, and any other value falls to the last branch. The untyped slots first, second and
 * third hold values captured for that kind, and each branch casts them to the types it needs, so
 * the values given to the constructor must match the kind or invoke fails on a cast. Most branches
 * update the captured objects and return Unit, while some return a computed value or true. Kind 18
 * hands off to buildConstraints, which reads a parsed constraint-set description key by key into a
 * fresh state object and helper references on the decoration.
 */
package app.compose.lambda

import S.N2_2
import S.P1_2
import S.Q1_2
import adapters.FunctionReferenceAdapter
import android.content.Context
import android.net.Uri
import android.view.View
import androidx.constraintlayout.core.parser.CLParsingException
import attachment.AttachmentData
import device.DeviceType
import app.compose.utils.UiHelpers
import java.io.ByteArrayInputStream
import java.io.File
import java.lang.reflect.Type
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.util.ArrayList
import java.util.HashMap
import java.util.NoSuchElementException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import app.ui.settings.DelayedInvoke
import app.ticket.model.TicketNote
import app.ticket.notes.TicketNotesViewModel
import ticketscreen.TicketScreenState

/**
 * Lambda<Any?>(0) declares arity zero to match Function0. The three slots have no fixed meaning
 * across kinds: the same slot holds a list in one branch and a callback or scope in another, so
 * only the branch for the chosen kind tells what each slot holds.
 */
public class ConstraintTask(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Builds a kind 5 task with responder in first, coordinates in second and boundsProvider in
     * third. That is the order in which the kind 5 branch of invoke casts them back.
     */
    constructor(responder: I.i_2, coordinates: H0.c0_2, boundsProvider: Function0<*>) :
        this(responder, coordinates, boundsProvider, 5)

    /**
     * Called from kind 18 of invoke. first must be a List of measurables, second the flow store
     * whose p holds the parsed description and whose u collects one entry per measurable, and
     * third the decoration that helpers and ids are registered on. It works in two passes: each
     * measurable's data is run through its own callback, then every top-level key of the
     * description is dispatched by name. It returns Unit so that invoke can return the value
     * directly.
     */
    private fun buildConstraints(): Any {
        // The cast is unchecked for element types; each element is cast to F0.J_2 one at a time in
        // the loop.
        val list = first as List<*>
        val size = list.size
        val flowStore = second as j1.j
        // Every index adds exactly one entry to flowStore.u, including null when the data is not a
        // j1.f_2. This keeps u the same length as list and in the same order.
        for (index in 0 until size) {
            val measurable = list[index] as F0.J_2
            var constrainedItem: j1.f_2? = null
            // h() supplies the measurable's attached data. Any value other than a j1.f_2,
            // including null, leaves constrainedItem null and skips the builder step.
            val data = measurable.h()
            if (data is j1.f_2) {
                constrainedItem = data
            }
            if (constrainedItem != null) {
                val flowStyle = flowStore.p
                val ref = constrainedItem.p
                // The key is derived by flowStyle.a from the item's reference p. Together with
                // ref.b it seeds a new j1.b_2, which is passed to the item's stored callback q.
                val key = flowStyle.a(ref)
                val builder = j1.b_2(ref.b, key)
                constrainedItem.q.invoke(builder)
            }
            // The add happens outside the null check, so skipped measurables still take a slot in
            // u.
            flowStore.u.add(constrainedItem)
        }
        // The second pass reads the description from the same flowStore.p that supplied keys in
        // the first loop, so both passes see one parsed document.
        val flowStyle: j1.h_2 = flowStore.p
        val decoration = third as j1.o_2
        // A new state object is made on every call, and its three maps are replaced with empty
        // HashMaps before any key is read. Nothing from an earlier call's state is visible here.
        val constraintState = i.I_2(9)
        // b ends up holding numeric variables by name, c holds the range or step generators
        // written under Variables, and d holds id lists by name. Every branch below reads or
        // writes only these three maps of the state.
        constraintState.b = HashMap<Any?, Any?>()
        constraintState.c = HashMap<Any?, Any?>()
        constraintState.d = HashMap<Any?, Any?>()
        // Keys are visited in the order H() returns them, and later keys read maps filled by
        // earlier ones. For example, Generate sees an id list only if a Variables entry put it
        // into d before Generate is reached.
        val constrainCount: n1.b_2 = flowStyle.a
        for (s in constrainCount.H() as ArrayList<String>) {
            // widgetName holds the element stored under key s, not a name. Each branch checks its
            // runtime type before use, and a mismatch simply skips that key.
            val widgetName = constrainCount.w(s)
            when (s) {
                "Helpers" -> {
                    // Helpers must be an array; any other element type under this key is skipped
                    // without an error.
                    if (widgetName is n1.a_2) {
                        val helpers: n1.b_2 = widgetName
                        for (helperIndex in 0 until helpers.t.size) {
                            val helperEntry = helpers.v(helperIndex)
                            if (helperEntry is n1.a_2) {
                                val helperArray: n1.a_2 = helperEntry
                                // Each helper entry is an array whose first string selects the
                                // helper and whose second item carries its data. Entries with
                                // fewer than two items, non-array entries and unrecognised first
                                // strings are ignored.
                                if (helperArray.t.size > 1) {
                                    when (helperArray.D(0)) {
                                        "vGuideline" -> {
                                            val guideline = helperArray.v(1)
                                            // A guideline whose data is not an object, or that has
                                            // no id string, is dropped. Otherwise M3.e_2.m0
                                            // receives 1 here and 0 for hGuideline below, together
                                            // with the decoration, the id and the element.
                                            if (guideline is n1.f_2) {
                                                val id = guideline.F("id")
                                                if (id != null) {
                                                    M3.e_2.m0(1, decoration, id, guideline)
                                                }
                                            }
                                        }
                                        "hChain" -> M3.e_2.i0(0, decoration, constraintState, helperArray)
                                        "vChain" -> M3.e_2.i0(1, decoration, constraintState, helperArray)
                                        "hGuideline" -> {
                                            val guideline = helperArray.v(1)
                                            if (guideline is n1.f_2) {
                                                val id = guideline.F("id")
                                                if (id != null) {
                                                    M3.e_2.m0(0, decoration, id, guideline)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                "Generate" -> {
                    // Generate must be an object. Each of its keys names an id list in
                    // constraintState.d, and the value under that key is the template applied to
                    // every id in that list.
                    if (widgetName is n1.f_2) {
                        val generators: n1.b_2 = widgetName
                        for (key in generators.H() as ArrayList<String>) {
                            val template = generators.w(key)
                            val generated = constraintState.d as HashMap<String, Any?>
                            // A key with no list in d yields null, and so does a value that is not
                            // an object; either way nothing is generated, and no error is raised
                            // for names that were never put into d.
                            val ids: ArrayList<String>? = if (generated.containsKey(key)) {
                                generated[key] as ArrayList<String>?
                            } else {
                                null
                            }
                            if (ids != null && template is n1.f_2) {
                                for (id in ids) {
                                    // The same template element is passed once per id. For ids
                                    // ["b1","b2"], M3.e_2.o0 is called twice, and the two calls
                                    // differ only in the id.
                                    M3.e_2.o0(decoration, constraintState, id, template)
                                }
                            }
                        }
                    }
                }
                "Variables" -> {
                    // Variables must be an object. Each value's element type decides which map of
                    // constraintState receives it, and the checks run in the order number,
                    // from/to, from/step, ids, tag.
                    if (widgetName is n1.f_2) {
                        val variables: n1.b_2 = widgetName
                        for (key in variables.H() as ArrayList<String>) {
                            val value = variables.w(key)
                            // A plain number is stored in b under the variable name through p(),
                            // and continue skips the object checks below.
                            if (value is n1.e_2) {
                                (constraintState.b as HashMap<String, Any?>)[key] = value.p()
                                continue
                            }
                            if (value is n1.f_2) {
                                val definition: n1.b_2 = value
                                // The from/to form wins when from, to and step are all present,
                                // because it is tested first and ends with continue.
                                if (definition.G("from") && definition.G("to")) {
                                    val from = constraintState.e(definition.w("from"))
                                    val to = constraintState.e(definition.w("to"))
                                    // A missing prefix or postfix becomes an empty string a few
                                    // lines below, so ids generated without them are the bare
                                    // numbers.
                                    var prefix = definition.F("prefix")
                                    var postfix = definition.F("postfix")
                                    val map = constraintState.c as HashMap<String, Any?>
                                    if (map.containsKey(key)) {
                                        map[key]
                                    }
                                    // The generator records the prefix in c, the postfix in d, 0f
                                    // in e, a step of 1f in a and the upper bound in f, and is
                                    // stored in c under the variable name. The loop below reads c,
                                    // d and a back from it to build the id list.
                                    val guidelineParams = o1.c_2()
                                    guidelineParams.b = false
                                    guidelineParams.e = 0f
                                    guidelineParams.a = 1f
                                    if (prefix == null) {
                                        prefix = ""
                                    }
                                    guidelineParams.c = prefix
                                    if (postfix == null) {
                                        postfix = ""
                                    }
                                    guidelineParams.d = postfix
                                    guidelineParams.f = to
                                    map[key] = guidelineParams
                                    val idsMap = constraintState.d as HashMap<String, Any?>
                                    val generatedIds = ArrayList<String>()
                                    // From 1 to 3 with prefix "g" and no postfix, the loop yields
                                    // g1, g2 and g3. current counts iterations from from to last
                                    // inclusive, so the list has to minus from plus one entries,
                                    // and it is empty when to is below from.
                                    var current = from.toInt()
                                    val last = to.toInt()
                                    var idNumber = current
                                    while (current <= last) {
                                        generatedIds.add("${guidelineParams.c}$idNumber${guidelineParams.d}")
                                        // idNumber advances by the stored step a, which is 1 here,
                                        // so ids and iteration count move together.
                                        idNumber += guidelineParams.a.toInt()
                                        current++
                                    }
                                    // The new list replaces any earlier list under the same name.
                                    // Generate reads it from d when its key is visited later.
                                    idsMap[key] = generatedIds
                                    continue
                                }
                                // The from/step form only stores a generator holding step in a and
                                // from in b under c. It writes no id list into d, so a Generate
                                // entry with this name finds nothing.
                                if (definition.G("from") && definition.G("step")) {
                                    val from = constraintState.e(definition.w("from"))
                                    val step = constraintState.e(definition.w("step"))
                                    val map = constraintState.c as HashMap<String, Any?>
                                    if (map.containsKey(key)) {
                                        map[key]
                                    }
                                    val guidelineStep = o1.e_2()
                                    guidelineStep.a = step
                                    guidelineStep.b = from
                                    map[key] = guidelineStep
                                    continue
                                }
                                // The ids form copies each string of the array into a new list in
                                // d. A value that is not an array aborts the whole call with
                                // CLParsingException, which names the element's r() value, the
                                // element and the definition.
                                if (definition.G("ids")) {
                                    val idsElement = definition.w("ids")
                                    if (idsElement !is n1.a_2) {
                                        throw CLParsingException(
                                            "no array found for key <ids>, found [" + idsElement.r() + "] : " + idsElement,
                                            definition,
                                        )
                                    }
                                    val idsArray: n1.b_2 = idsElement
                                    val idList = ArrayList<String>()
                                    for (idIndex in 0 until idsArray.t.size) {
                                        idList.add(idsArray.D(idIndex))
                                    }
                                    (constraintState.d as HashMap<String, Any?>)[key] = idList
                                    continue
                                }
                                // The tag form looks the tag up in decoration.e and stores the
                                // matching list in d, or null when the tag is unknown. Generate
                                // then skips a null entry through its ids != null check.
                                if (definition.G("tag")) {
                                    val tag = definition.E("tag")
                                    val tags = decoration.e
                                    val constrainedWidgets = if (tags.containsKey(tag)) tags[tag] as ArrayList<*>? else null
                                    (constraintState.d as HashMap<String, Any?>)[key] = constrainedWidgets
                                }
                            }
                        }
                    }
                }
                else -> {
                    // Every other top-level key names an element. An object is dispatched on its
                    // type, a plain number becomes a variable in b under the key, and any other
                    // element type is ignored.
                    if (widgetName is n1.f_2) {
                        val element: n1.f_2 = widgetName
                        var type: String? = null
                        // The loop stops at the first key equal to "type". Without such a key,
                        // type stays null and the element is treated as a regular widget.
                        for (name in element.H()) {
                            if ("type" == (name as String)) {
                                type = element.E("type")
                                break
                            }
                        }
                        // Type strings not listed in the when below fall through and do nothing;
                        // only an element with no type at all goes to M3.e_2.o0.
                        if (type != null) {
                            when (type) {
                                "vGuideline" -> M3.e_2.m0(1, decoration, s, element)
                                "column", "row", "grid" -> {
                                    // The reference returned by decoration.b(s) is reused. Its
                                    // helper slot c is kept if it already holds a p1.f_2, so
                                    // several definitions of one name update the same grid, while
                                    // any other helper in the slot is replaced.
                                    val gridReference = decoration.b(s)
                                    val helper = gridReference.c
                                    if (helper == null || helper !is p1.f_2) {
                                        // The first letter of the type picks the code passed to
                                        // the new helper: row gives 10, column 11 and grid 9. The
                                        // rows and columns keys below are skipped when l0 is 11
                                        // and 10 respectively, which are the codes chosen here for
                                        // column and row.
                                        val gridType = if (type[0] == 'r') 10 else if (type[0] == 'c') 11 else 9
                                        val gridHelper: o1.g_2 = p1.f_2(decoration, gridType)
                                        // The helper is stored in the slot before c(...) receives
                                        // gridHelper.b(). Both steps run only when a new helper is
                                        // made, not when an existing grid is reused.
                                        gridReference.c = gridHelper
                                        gridReference.c(gridHelper.b())
                                    }
                                    val grid = gridReference.c as p1.f_2
                                    // Each key of the element is applied in turn. Keys not listed
                                    // in the when are forwarded to M3.e_2.I with the state, the
                                    // decoration and the reference for s.
                                    for (str in element.H() as ArrayList<String>) {
                                        when (str) {
                                            "orientation" -> grid.o0 = element.w(str).p()
                                            "padding" -> {
                                                // padding values are read but not applied to the grid
                                                val padding = element.w(str)
                                                if (padding is n1.a_2 && padding.t.size > 1) {
                                                    padding.A(0)
                                                    padding.A(1)
                                                    if (padding.t.size > 2) {
                                                        padding.A(2)
                                                        try {
                                                            padding.A(3)
                                                        } catch (ignored: ArrayIndexOutOfBoundsException) {
                                                        }
                                                    }
                                                } else {
                                                    padding.p()
                                                }
                                            }
                                            "contains" -> {
                                                // Each string in contains is resolved through
                                                // decoration.b and passed to grid.r, in array order.
                                                // A missing or non-array value is skipped.
                                                val array = element.x(str)
                                                if (array != null) {
                                                    for (arrayIndex in 0 until array.t.size) {
                                                        grid.r(decoration.b(array.v(arrayIndex).m()))
                                                    }
                                                }
                                            }
                                            "hGap" -> {
                                                // hGap and vGap pass the raw float through
                                                // decoration.a.j before storing it, the same
                                                // conversion that chain and barrier margins use
                                                // below.
                                                val gap = element.w(str).o()
                                                grid.r0 = decoration.a.j(gap)
                                            }
                                            "rows" -> {
                                                val rows = element.w(str).p()
                                                // A zero or negative count is ignored, and so is
                                                // rows on a grid whose l0 is 11, so grid.p0 keeps
                                                // its earlier value.
                                                if (rows > 0 && grid.l0 != 11) {
                                                    grid.p0 = rows
                                                }
                                            }
                                            "vGap" -> {
                                                val gap = element.w(str).o()
                                                grid.s0 = decoration.a.j(gap)
                                            }
                                            "flags" -> {
                                                // flags accepts a single non-empty string or an
                                                // array of strings. For an array such as ["a","b"],
                                                // the items and a "|" between each pair are combined
                                                // through f.d_2.g, with no separator after the last
                                                // item, and the result is passed to grid.u once.
                                                val flags = element.w(str).m()
                                                if (flags != null && flags.length > 0) {
                                                    grid.u(flags)
                                                } else {
                                                    val flagArray = element.x(str)
                                                    if (flagArray != null) {
                                                        var joined = ""
                                                        for (flagIndex in 0 until flagArray.t.size) {
                                                            joined = f.d_2.g(joined, flagArray.v(flagIndex).m())
                                                            if (flagIndex != flagArray.t.size - 1) {
                                                                joined = f.d_2.g(joined, "|")
                                                            }
                                                        }
                                                        grid.u(joined)
                                                    }
                                                }
                                            }
                                            "skips" -> {
                                                // skips and spans are stored only when the string
                                                // contains a colon, and the weights below only when
                                                // it contains a comma. Any other value, including a
                                                // single weight with no comma, leaves the grid
                                                // unchanged.
                                                val value = element.w(str).m()
                                                if (value != null && value.contains(":")) {
                                                    grid.w0 = value
                                                }
                                            }
                                            "spans" -> {
                                                val value = element.w(str).m()
                                                if (value != null && value.contains(":")) {
                                                    grid.v0 = value
                                                }
                                            }
                                            "rowWeights" -> {
                                                val value = element.w(str).m()
                                                if (value != null && value.contains(",")) {
                                                    grid.t0 = value
                                                }
                                            }
                                            "columns" -> {
                                                // As with rows, a count that is not positive is
                                                // ignored, and so is columns on a grid whose l0 is
                                                // 10.
                                                val columns = element.w(str).p()
                                                if (columns > 0 && grid.l0 != 10) {
                                                    grid.q0 = columns
                                                }
                                            }
                                            "columnWeights" -> {
                                                val value = element.w(str).m()
                                                if (value != null && value.contains(",")) {
                                                    grid.u0 = value
                                                }
                                            }
                                            else -> M3.e_2.I(constraintState, decoration, str, element, decoration.b(s))
                                        }
                                    }
                                }
                                "hChain", "vChain" -> {
                                    // hChain asks decoration.e for code 1 and casts the result to
                                    // p1.h_2, and vChain asks for code 2 and casts to p1.i_2. Both
                                    // are then handled through their common type p1.c_2.
                                    val chain: p1.c_2 = if (type[0] == 'h') {
                                        decoration.e(1) as p1.h_2
                                    } else {
                                        decoration.e(2) as p1.i_2
                                    }
                                    // The chain is labelled with the element's key before any of
                                    // its keys are applied.
                                    chain.a = s
                                    // The label lets a malformed contains stop the processing of
                                    // every remaining key of this chain element.
                                    keys@ for (str in element.H() as ArrayList<String>) {
                                        when (str) {
                                            "bottom", "end", "top", "left", "right", "start" ->
                                                M3.e_2.j0(constraintState, decoration, str, element, chain)
                                            "contains" -> {
                                                val containsElement = element.w(str)
                                                // contains must be an array with at least one item.
                                                // Each item is either a bare id or an array that
                                                // starts with an id followed by numbers.
                                                if (containsElement is n1.a_2 && containsElement.t.size >= 1) {
                                                    for (entryIndex in 0 until containsElement.t.size) {
                                                        val entry = containsElement.v(entryIndex)
                                                        if (entry is n1.a_2) {
                                                            if (entry.t.size > 0) {
                                                                val id = entry.v(0).m()
                                                                val entrySize = entry.t.size
                                                                val weight: Float
                                                                val preMargin: Float
                                                                val postMargin: Float
                                                                val preGoneMargin: Float
                                                                val postGoneMargin: Float
                                                                // The length of an id array decides which numbers
                                                                // are read: 2 gives a weight, 3 adds one margin used
                                                                // on both sides, 4 gives separate pre and post
                                                                // margins, and 6 also adds the two gone margins.
                                                                // Lengths 1 and 5, and lengths above 6, set no
                                                                // numbers but still add the id. For ["a", 1, 8], the
                                                                // weight is 1 and both margins are
                                                                // decoration.a.j(8).
                                                                if (entrySize == 2) {
                                                                    weight = entry.y(1)
                                                                    preMargin = Float.NaN
                                                                    postMargin = Float.NaN
                                                                    preGoneMargin = Float.NaN
                                                                    postGoneMargin = Float.NaN
                                                                } else if (entrySize == 3) {
                                                                    weight = entry.y(1)
                                                                    // The three-item margin is converted once and copied
                                                                    // to the pre side, so both sides always match in
                                                                    // that case.
                                                                    postMargin = decoration.a.j(entry.y(2))
                                                                    preMargin = postMargin
                                                                    preGoneMargin = Float.NaN
                                                                    postGoneMargin = Float.NaN
                                                                } else if (entrySize == 4) {
                                                                    weight = entry.y(1)
                                                                    preMargin = decoration.a.j(entry.y(2))
                                                                    postMargin = decoration.a.j(entry.y(3))
                                                                    preGoneMargin = Float.NaN
                                                                    postGoneMargin = Float.NaN
                                                                } else if (entrySize == 6) {
                                                                    weight = entry.y(1)
                                                                    preMargin = decoration.a.j(entry.y(2))
                                                                    postMargin = decoration.a.j(entry.y(3))
                                                                    preGoneMargin = decoration.a.j(entry.y(4))
                                                                    postGoneMargin = decoration.a.j(entry.y(5))
                                                                } else {
                                                                    weight = Float.NaN
                                                                    preMargin = Float.NaN
                                                                    postMargin = Float.NaN
                                                                    preGoneMargin = Float.NaN
                                                                    postGoneMargin = Float.NaN
                                                                }
                                                                // The id is added to the chain before any numbers
                                                                // are stored. NaN marks each number that was not
                                                                // given, and that number is left out of the maps.
                                                                chain.r(id)
                                                                // All chain maps are keyed by the id's string form,
                                                                // which is the key the five maps below share.
                                                                val chainKey = id.toString()
                                                                if (!weight.isNaN()) {
                                                                    chain.o0[chainKey] = weight
                                                                }
                                                                if (!preMargin.isNaN()) {
                                                                    chain.p0[chainKey] = preMargin
                                                                }
                                                                if (!postMargin.isNaN()) {
                                                                    chain.q0[chainKey] = postMargin
                                                                }
                                                                // The gone-margin maps are created on first use,
                                                                // while o0, p0 and q0 are written directly without a
                                                                // null check.
                                                                if (!preGoneMargin.isNaN()) {
                                                                    if (chain.r0 == null) {
                                                                        chain.r0 = HashMap()
                                                                    }
                                                                    chain.r0[chainKey] = preGoneMargin
                                                                }
                                                                if (!postGoneMargin.isNaN()) {
                                                                    if (chain.s0 == null) {
                                                                        chain.s0 = HashMap()
                                                                    }
                                                                    chain.s0[chainKey] = postGoneMargin
                                                                }
                                                            }
                                                        } else {
                                                            // A non-array item is taken as a bare id with no
                                                            // weight or margins.
                                                            chain.r(entry.m())
                                                        }
                                                    }
                                                } else {
                                                    // When contains is not an array, or is empty, a
                                                    // message goes to System.err and the loop over this
                                                    // element's keys ends. Keys after contains are then
                                                    // left unapplied, while keys already visited stay
                                                    // applied.
                                                    System.err.println(
                                                        s + " contains should be an array \"" + containsElement.m() + "\"",
                                                    )
                                                    break@keys
                                                }
                                            }
                                            "style" -> {
                                                val styleElement = element.w(str)
                                                val style: String
                                                // style is either a style name or an array of a name
                                                // and a number. The number is stored in n0 only in
                                                // the array form.
                                                if (styleElement is n1.a_2 && styleElement.t.size > 1) {
                                                    style = styleElement.D(0)
                                                    chain.n0 = styleElement.y(1)
                                                } else {
                                                    style = styleElement.m()
                                                }
                                                // Only packed and spread_inside are recognised. Any
                                                // other string, including a misspelled one, gives
                                                // SPREAD.
                                                chain.t0 = when (style) {
                                                    "packed" -> o1.i_2.PACKED
                                                    "spread_inside" -> o1.i_2.SPREAD_INSIDE
                                                    else -> o1.i_2.SPREAD
                                                }
                                            }
                                        }
                                    }
                                }
                                "barrier" -> {
                                    // lTR is read once from decoration.b and used below to resolve
                                    // start and end into left or right.
                                    val lTR = decoration.b
                                    val barrierReference = decoration.b(s)
                                    val helper = barrierReference.c
                                    // A new barrier is created with code 5 and given n0 = 4 before
                                    // any key is read. A direction key overwrites that value, and
                                    // an existing p1.b_2 under the same name is reused as it is.
                                    if (helper == null || helper !is p1.b_2) {
                                        val newBarrier = p1.b_2(decoration, 5)
                                        newBarrier.n0 = 4
                                        barrierReference.c = newBarrier
                                        barrierReference.c(newBarrier.b())
                                    }
                                    val barrier = barrierReference.c as p1.b_2
                                    for (str in element.H() as ArrayList<String>) {
                                        when (str) {
                                            "margin" -> {
                                                // margin is applied only when its element is a
                                                // number. Any other element type becomes NaN and is
                                                // skipped, so the barrier keeps its earlier margin.
                                                val marginElement = element.C(str)
                                                val margin = if (marginElement is n1.e_2) {
                                                    marginElement.o()
                                                } else {
                                                    Float.NaN
                                                }
                                                if (!margin.isNaN()) {
                                                    barrier.m(decoration.a.j(margin))
                                                }
                                            }
                                            "direction" -> {
                                                // With lTR true, start maps to 1 and end to 2; with
                                                // lTR false they swap. left is 1, right 2, top 5 and
                                                // bottom 6. An unknown direction leaves n0
                                                // unchanged.
                                                when (element.E(str)) {
                                                    "bottom" -> barrier.n0 = 6
                                                    "end" -> barrier.n0 = if (lTR) 2 else 1
                                                    "top" -> barrier.n0 = 5
                                                    "left" -> barrier.n0 = 1
                                                    "right" -> barrier.n0 = 2
                                                    "start" -> barrier.n0 = if (lTR) 1 else 2
                                                }
                                            }
                                            "contains" -> {
                                                val array = element.x(str)
                                                if (array != null) {
                                                    for (arrayIndex in 0 until array.t.size) {
                                                        // Each id in contains is resolved through
                                                        // decoration.b and added to the barrier in array
                                                        // order.
                                                        barrier.r(decoration.b(array.v(arrayIndex).m()))
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                "hFlow", "vFlow" -> {
                                    // vFlow creates p1.e_2 with code 8 and hFlow with code 7. As
                                    // with grids and barriers, an existing p1.e_2 already stored
                                    // under the same name is reused.
                                    val vertical = type[0] == 'v'
                                    val flowHelperReference = decoration.b(s)
                                    val helper = flowHelperReference.c
                                    if (helper == null || helper !is p1.e_2) {
                                        val flowHelper: o1.g_2 = if (vertical) {
                                            p1.e_2(decoration, 8)
                                        } else {
                                            p1.e_2(decoration, 7)
                                        }
                                        flowHelperReference.c = flowHelper
                                        flowHelperReference.c(flowHelper.b())
                                    }
                                    val flow = flowHelperReference.c as p1.e_2
                                    keys@ for (str in element.H() as ArrayList<String>) {
                                        when (str) {
                                            "hAlign" -> {
                                                // hAlign maps end to 1, start to 0 and any other
                                                // string to 2. vAlign below maps baseline to 3,
                                                // bottom to 1, top to 0 and anything else to 2.
                                                flow.z0 = when (element.w(str).m()) {
                                                    "end" -> 1
                                                    "start" -> 0
                                                    else -> 2
                                                }
                                            }
                                            "hStyle" -> {
                                                val styleElement = element.w(str)
                                                val firstStyle: String
                                                val style: String
                                                val lastStyle: String
                                                // An array of at least two strings gives the first,
                                                // middle and optional last style in that order,
                                                // while a single string sets only the middle style.
                                                // Empty strings mean leave unchanged, so
                                                // ["packed","spread"] sets w0 and v0 but not x0.
                                                if (styleElement is n1.a_2 && styleElement.t.size > 1) {
                                                    firstStyle = styleElement.D(0)
                                                    style = styleElement.D(1)
                                                    lastStyle = if (styleElement.t.size > 2) styleElement.D(2) else ""
                                                } else {
                                                    style = styleElement.m()
                                                    firstStyle = ""
                                                    lastStyle = ""
                                                }
                                                if (style != "") {
                                                    flow.v0 = o1.i_2.a(style)
                                                }
                                                if (firstStyle != "") {
                                                    flow.w0 = o1.i_2.a(firstStyle)
                                                }
                                                if (lastStyle != "") {
                                                    flow.x0 = o1.i_2.a(lastStyle)
                                                }
                                            }
                                            "hFlowBias" -> {
                                                val biasElement = element.w(str)
                                                // Both end biases default to 0.5 and are stored only
                                                // when they differ from it, so an explicit 0.5 is
                                                // never written to K0 or L0. The middle bias is
                                                // always written to h.
                                                var firstBias = 0.5f
                                                var lastBias = 0.5f
                                                val bias: Float
                                                if (biasElement is n1.a_2 && biasElement.t.size > 1) {
                                                    firstBias = biasElement.y(0)
                                                    bias = biasElement.y(1)
                                                    if (biasElement.t.size > 2) {
                                                        lastBias = biasElement.y(2)
                                                    }
                                                } else {
                                                    // A single number sets only the middle bias, and the
                                                    // end biases stay at their defaults.
                                                    bias = biasElement.o()
                                                }
                                                try {
                                                    flow.h = bias
                                                    if (firstBias != 0.5f) {
                                                        flow.K0 = firstBias
                                                    }
                                                    if (lastBias != 0.5f) {
                                                        flow.L0 = lastBias
                                                    }
                                                } catch (ignored: NumberFormatException) {
                                                }
                                            }
                                            "vAlign" -> {
                                                flow.y0 = when (element.w(str).m()) {
                                                    "baseline" -> 3
                                                    "bottom" -> 1
                                                    "top" -> 0
                                                    else -> 2
                                                }
                                            }
                                            "vStyle" -> {
                                                val styleElement = element.w(str)
                                                val firstStyle: String
                                                val style: String
                                                val lastStyle: String
                                                if (styleElement is n1.a_2 && styleElement.t.size > 1) {
                                                    firstStyle = styleElement.D(0)
                                                    style = styleElement.D(1)
                                                    lastStyle = if (styleElement.t.size > 2) styleElement.D(2) else ""
                                                } else {
                                                    style = styleElement.m()
                                                    firstStyle = ""
                                                    lastStyle = ""
                                                }
                                                if (style != "") {
                                                    flow.s0 = o1.i_2.a(style)
                                                }
                                                if (firstStyle != "") {
                                                    flow.t0 = o1.i_2.a(firstStyle)
                                                }
                                                if (lastStyle != "") {
                                                    flow.u0 = o1.i_2.a(lastStyle)
                                                }
                                            }
                                            "padding" -> {
                                                val padding = element.w(str)
                                                val paddingStart: Int
                                                val paddingTop: Int
                                                val paddingEnd: Int
                                                val paddingBottom: Int
                                                // Padding accepts two numbers [start, top], which
                                                // are mirrored to end and bottom, or three or four
                                                // numbers. With three, bottom becomes 0 when A(3)
                                                // throws ArrayIndexOutOfBoundsException. For
                                                // example, [4, 8] gives start 4, top 8, end 4 and
                                                // bottom 8.
                                                if (padding is n1.a_2 && padding.t.size > 1) {
                                                    paddingStart = padding.A(0)
                                                    paddingTop = padding.A(1)
                                                    if (padding.t.size > 2) {
                                                        paddingEnd = padding.A(2)
                                                        paddingBottom = try {
                                                            padding.A(3)
                                                        } catch (ignored: ArrayIndexOutOfBoundsException) {
                                                            0
                                                        }
                                                    } else {
                                                        paddingBottom = paddingTop
                                                        paddingEnd = paddingStart
                                                    }
                                                } else {
                                                    // A single number, read with p(), is copied to all
                                                    // four sides, so 6 sets start, top, end and bottom
                                                    // to 6.
                                                    paddingBottom = padding.p()
                                                    paddingEnd = paddingBottom
                                                    paddingTop = paddingEnd
                                                    paddingStart = paddingTop
                                                }
                                                // The four values are stored in the order start C0,
                                                // top E0, end D0 and bottom F0.
                                                flow.C0 = paddingStart
                                                flow.E0 = paddingTop
                                                flow.D0 = paddingEnd
                                                flow.F0 = paddingBottom
                                            }
                                            "vFlowBias" -> {
                                                // This works like hFlowBias, but the middle bias
                                                // goes to i and the end biases to I0 and J0.
                                                val biasElement = element.w(str)
                                                var firstBias = 0.5f
                                                var lastBias = 0.5f
                                                val bias: Float
                                                if (biasElement is n1.a_2 && biasElement.t.size > 1) {
                                                    firstBias = biasElement.y(0)
                                                    bias = biasElement.y(1)
                                                    if (biasElement.t.size > 2) {
                                                        lastBias = biasElement.y(2)
                                                    }
                                                } else {
                                                    bias = biasElement.o()
                                                }
                                                try {
                                                    flow.i = bias
                                                    if (firstBias != 0.5f) {
                                                        flow.I0 = firstBias
                                                    }
                                                    if (lastBias != 0.5f) {
                                                        flow.J0 = lastBias
                                                    }
                                                } catch (ignored: NumberFormatException) {
                                                }
                                            }
                                            "contains" -> {
                                                // This uses the same item format as chain contains,
                                                // but only lengths 2, 3 and 4 set numbers. The maps
                                                // are keyed by the raw id, and all three are created
                                                // on first use.
                                                val containsElement = element.w(str)
                                                if (containsElement is n1.a_2 && containsElement.t.size >= 1) {
                                                    for (entryIndex in 0 until containsElement.t.size) {
                                                        val entry = containsElement.v(entryIndex)
                                                        if (entry is n1.a_2) {
                                                            if (entry.t.size > 0) {
                                                                val id = entry.v(0).m()
                                                                val entrySize = entry.t.size
                                                                val weight: Float
                                                                val preMargin: Float
                                                                val postMargin: Float
                                                                if (entrySize == 2) {
                                                                    weight = entry.y(1)
                                                                    preMargin = Float.NaN
                                                                    postMargin = Float.NaN
                                                                } else if (entrySize == 3) {
                                                                    weight = entry.y(1)
                                                                    preMargin = decoration.a.j(entry.y(2))
                                                                    // With three items, one converted margin is used for
                                                                    // both sides.
                                                                    postMargin = preMargin
                                                                } else if (entrySize == 4) {
                                                                    weight = entry.y(1)
                                                                    preMargin = decoration.a.j(entry.y(2))
                                                                    postMargin = decoration.a.j(entry.y(3))
                                                                } else {
                                                                    weight = Float.NaN
                                                                    preMargin = Float.NaN
                                                                    postMargin = Float.NaN
                                                                }
                                                                flow.r(id)
                                                                if (!weight.isNaN()) {
                                                                    if (flow.o0 == null) {
                                                                        flow.o0 = HashMap()
                                                                    }
                                                                    flow.o0[id] = weight
                                                                }
                                                                if (!preMargin.isNaN()) {
                                                                    if (flow.p0 == null) {
                                                                        flow.p0 = HashMap()
                                                                    }
                                                                    flow.p0[id] = preMargin
                                                                }
                                                                if (!postMargin.isNaN()) {
                                                                    if (flow.q0 == null) {
                                                                        flow.q0 = HashMap()
                                                                    }
                                                                    flow.q0[id] = postMargin
                                                                }
                                                            }
                                                        } else {
                                                            flow.r(entry.m())
                                                        }
                                                    }
                                                } else {
                                                    System.err.println(
                                                        s + " contains should be an array \"" + containsElement.m() + "\"",
                                                    )
                                                    // As with chains, a malformed contains ends the
                                                    // processing of this element's remaining keys.
                                                    break@keys
                                                }
                                            }
                                            "maxElement" -> flow.G0 = element.w(str).p()
                                            "hGap" -> flow.B0 = element.w(str).p()
                                            "type" -> flow.H0 = if (element.w(str).m() == "hFlow") 0 else 1
                                            "vGap" -> flow.A0 = element.w(str).p()
                                            "wrap" -> {
                                                // The wrap name is looked up in o1.j.p, and an
                                                // unknown or missing name stores -1 in r0.
                                                val wrap = element.w(str).m()
                                                val wrapModes = o1.j.p
                                                flow.r0 = if (wrapModes.containsKey(wrap)) {
                                                    (wrapModes[wrap] as Int).toInt()
                                                } else {
                                                    -1
                                                }
                                            }
                                            else -> M3.e_2.I(constraintState, decoration, str, element, decoration.b(s))
                                        }
                                    }
                                }
                                "hGuideline" -> M3.e_2.m0(0, decoration, s, element)
                            }
                        } else {
                            // elements without a "type" are regular widgets
                            M3.e_2.o0(decoration, constraintState, s, element)
                        }
                    } else if (widgetName is n1.e_2) {
                        (constraintState.b as HashMap<String, Any?>)[s] = widgetName.p()
                    }
                }
            }
        }
        return Unit
    }

    /**
     * Dispatches on kind, and each branch casts first, second and third for its own use. A value
     * in a slot of the wrong type throws at the cast, before the branch does any of its work.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // first is the node whose request vector G.a is processed from its last entry
                // backwards. third is passed to o_2.I0, and second receives the resulting delta.
                val node = first as o_2
                val requests = node.G
                while (requests.a.m()) {
                    val vector = requests.a
                    // The emptiness check repeats before the last slot is indexed, and it throws
                    // NoSuchElementException instead of reading an index of -1.
                    if (vector.l()) {
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    // r is the entry count, so r - 1 is the last index, and each pass looks only
                    // at the newest remaining entry.
                    val lastIndex = vector.r - 1
                    // The entry's a callback supplies its bounds. A null result does not stop the
                    // loop, so such a request is resumed like a visible one.
                    val bounds = (vector.p[lastIndex] as j).a.invoke() as o0.d_2?
                    // stop at the first pending request that is not visible yet
                    if (if (bounds == null) false else !node.K0(bounds, node.K)) {
                        break
                    }
                    (vector.o(vector.r - 1) as j).b.resumeWith(Result.success(Unit))
                }
                // While J is set, J is cleared only when J0 returns bounds that K0 accepts against
                // K. A null from J0 keeps J set for the next run.
                if (node.J) {
                    val bounds = node.J0()
                    if (bounds != null && node.K0(bounds, node.K)) {
                        node.J = false
                    }
                }
                // The delta is computed only after the queue has been processed, and it is written
                // into the e field of the t1_2 held in second.
                val delta = o_2.I0(node, third as f_2)
                (second as t1_2).e = delta
                return Unit
            }
            1 -> {
                // This reads the current values of two state holders and combines them into a
                // B0.w_2. The result of E.k_2, built from the provider, the value, third and that
                // wrapper, is returned.
                val value = (first as W.C_2).value as E.i_2
                val provider = second as E.C_2
                val value1 = provider.d.f.value as Mb.d_2
                val wrapper = B0.w_2(value1, value)
                return E.k_2(provider, value, third as E.c_2, wrapper)
            }
            2 -> {
                val value = (first as W.W_2).value as Gb.p_2
                val value1 = (second as W.W_2).value as Function1<Any?, Any?>
                // third is called on every invoke, and its Number result is converted with toInt()
                // before it is passed as the count.
                val count = ((third as Function0<*>).invoke() as Number).toInt()
                return H.t_2(value, value1, count)
            }
            3 -> {
                val layoutDelegate = first as H0.K_2
                val delegate = layoutDelegate.M
                // j on the delegate is reset to 0 before the children are visited.
                delegate.j = 0
                val children = delegate.a.v()
                val childCount = children.r
                if (childCount > 0) {
                    val content = children.p
                    var index = 0
                    do {
                        val child = (content[index] as H0.F_2).M.s!!
                        // Each child's previous w moves to v, and w is set to Int.MAX_VALUE. After
                        // the layout call, a child still at MAX_VALUE did not receive a new w. A
                        // child whose x_3 is 2 is also moved to 3.
                        child.v = child.w
                        child.w = Int.MAX_VALUE
                        if (child.x_3 == 2) {
                            child.x_3 = 3
                        }
                    } while (++index < childCount)
                }
                val ownDelegate = layoutDelegate.M
                val ownChildren = ownDelegate.a.v()
                val ownChildCount = ownChildren.r
                if (ownChildCount > 0) {
                    val content = ownChildren.p
                    var index = 0
                    do {
                        val child = (content[index] as H0.F_2).M.s!!
                        // F.d is cleared on every child before the layout call. The last loop
                        // copies d into F.e, so e reflects this pass only.
                        child.F.d = false
                    } while (++index < ownChildCount)
                }
                val lookahead = layoutDelegate.n().Z
                val parentDelegate = third as H0.N_2
                if (lookahead != null) {
                    // When a lookahead exists, its w flag is copied onto every child's lookahead
                    // before the z0().h() call on second and reset to false afterwards. Children
                    // whose O0() is null are skipped both times.
                    val placingFlag = lookahead.w
                    val childList = parentDelegate.a.n() as Y.a_2
                    val listSize = childList.p.r
                    for (index in 0 until listSize) {
                        val childLookahead = ((childList.get(index) as H0.F_2).L.d as H0.c0_2).O0()
                        if (childLookahead != null) {
                            childLookahead.w = placingFlag
                        }
                    }
                }
                (second as H0.t_2).z0().h()
                // Z is read again after the call instead of reusing lookahead, so the reset
                // follows whatever Z holds at that moment.
                if (layoutDelegate.n().Z != null) {
                    val childList = parentDelegate.a.n() as Y.a_2
                    val listSize = childList.p.r
                    for (index in 0 until listSize) {
                        val childLookahead = ((childList.get(index) as H0.F_2).L.d as H0.c0_2).O0()
                        if (childLookahead != null) {
                            childLookahead.w = false
                        }
                    }
                }
                val layoutNode = ownDelegate.a
                val placedChildren = layoutNode.v()
                val placedCount = placedChildren.r
                if (placedCount > 0) {
                    val content = placedChildren.p
                    var index = 0
                    do {
                        val child = (content[index] as H0.F_2).M.s!!
                        // p0() is called only for a child whose w changed and is still
                        // Int.MAX_VALUE. A child whose w was already MAX_VALUE before the pass has
                        // previous equal to current and is left alone.
                        val previous = child.v
                        val current = child.w
                        // children that were not placed again in this pass
                        if (previous != current && current == Int.MAX_VALUE) {
                            child.p0()
                        }
                    } while (++index < placedCount)
                }
                val finalChildren = layoutNode.v()
                val finalCount = finalChildren.r
                if (finalCount > 0) {
                    val content = finalChildren.p
                    var index = 0
                    do {
                        val child = (content[index] as H0.F_2).M.s!!
                        val alignment = child.F
                        // d is copied into e for every child only after the p0 calls above have
                        // run.
                        alignment.e = alignment.d
                    } while (++index < finalCount)
                }
                return Unit
            }
            4 -> {
                val defaults = H0.c0_2.T
                // The canvas from second and the layer from third are forwarded to K0 on the
                // H0.c0_2 held in first.
                val canvas = second as p0.r_2
                val layer = third as s0.b_2
                (first as H0.c0_2).K0(canvas, layer)
                return Unit
            }
            5 -> {
                val coordinates = second as H0.c0_2
                val boundsProvider = third as Function0<o0.d_2?>
                val responder = first as I.i_2
                // When I.i_2.I0 returns null for the responder, coordinates and bounds provider,
                // invoke returns null without touching the node.
                val rect = I.i_2.I0(responder, coordinates, boundsProvider)
                var result: Any? = null
                if (rect != null) {
                    val node = responder.C
                    // The node's K is compared with 0L through d1.j.a. When they match, the call
                    // throws before any rect is computed, as the message describes.
                    if (d1.j.a(node.K, 0L)) {
                        throw IllegalStateException("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    // the xor flips the sign bits of both packed float halves
                    result = rect.j(node.M0(rect, node.K) xor -0x7FFFFFFF80000000L)
                }
                return result
            }
            6 -> {
                val view: View = first as I0.a_2
                // The listener in second is detached from the view, then the q.a_2 in third is
                // removed from the a collection of the state returned by UiHelpers.getViewState.
                // Both steps run in that order on every call.
                view.removeOnAttachStateChangeListener(second as I0.A_2)
                val listener = third as q.a_2
                UiHelpers.getViewState(view).a.remove(listener)
                return Unit
            }
            7 -> {
                // The registry is taken from third through b.a cast to Gc.i_2. The stream in
                // second is handed with it to b on the uc.b_2 in first, and that result is
                // returned as it is.
                val registry = ((third as Ic.r_2).b.a as Gc.i_2).p
                val stream = second as ByteArrayInputStream
                return (first as uc.b_2).b(stream, registry)
            }
            8 -> {
                // Only a Q0.k_2 result is forwarded: its a value goes to the callback, and an
                // IllegalArgumentException from the callback is dropped. Q0.j and any other result
                // do nothing.
                val result = (second as Q0.d_2).a as Q0.l_2
                val callback = third as I0.g0_2
                // first is only cast, never used, so a value of the wrong type in first still
                // fails here.
                first as L.K0_2
                if (result is Q0.k_2) {
                    try {
                        callback.a(result.a)
                    } catch (exception: IllegalArgumentException) {
                        // ignore the exception
                    }
                } else if (result is Q0.j) {
                }
                return Unit
            }
            9 -> {
                val uriList = first as List<Uri>
                val context = second as Context
                val block = third as (List<File?>) -> Unit
                // The URIs in first are copied through UiHelpers.copyUrisToCache with the context
                // in second. The resulting list, whose element type allows null, is passed to the
                // callback in third.
                block(UiHelpers.copyUrisToCache(uriList, context))
                return Unit
            }
            10 -> {
                val uriList = first as List<Uri>
                val context = second as Context
                val block = third as (List<File?>) -> Unit
                // Does exactly what kind 9 does, with the same slot types.
                block(UiHelpers.copyUrisToCache(uriList, context))
                return Unit
            }
            11 -> {
                // w0().l() must be a Vb.e_2, and Pb.y0_2.k must map it to a Java class. Otherwise
                // Pb.r0_2 is thrown with the message for that case, and the owner in second
                // appears only in those messages.
                val supertype = (first as Kc.x_2).w0().l()
                if (supertype !is Vb.e_2) {
                    throw Pb.r0_2("Supertype not a class: $supertype")
                }
                val superclass = Pb.y0_2.k(supertype)
                val owner = second as Pb.v_2
                if (superclass == null) {
                    throw Pb.r0_2("Unsupported superclass of $owner: $supertype")
                }
                val container = third as Pb.z_2
                val supertypeJavaClass: Type
                // If the class is container.q's direct superclass, its genericSuperclass is
                // returned. Otherwise its index in interfaces selects the matching entry of
                // genericInterfaces, because Java returns both arrays in the same order. A class
                // in neither place throws.
                if (container.q.superclass == superclass) {
                    supertypeJavaClass = container.q.genericSuperclass!!
                } else {
                    val interfaces = container.q.interfaces
                    val interfaceIndex = interfaces.indexOf(superclass)
                    if (interfaceIndex < 0) {
                        throw Pb.r0_2("No superclass of $owner in Java reflection for $supertype")
                    }
                    supertypeJavaClass = container.q.genericInterfaces[interfaceIndex]!!
                }
                return supertypeJavaClass
            }
            12 -> {
                val screenState = first as TicketScreenState
                val deviceType = second as DeviceType
                // The same device type is written to both the screen state and the view model, so
                // each holds the value passed in second.
                screenState.deviceType = deviceType
                val viewModel = third as TicketNotesViewModel
                viewModel.deviceType = deviceType
                return Unit
            }
            13 -> {
                val holder = first as D1.d_2?
                val sheetState = if (holder != null) holder.r as N2_2? else null
                // current is null when there is no holder or no sheet state. The comparison then
                // counts as unequal, but nothing is written because target is null too.
                val current: Float? = if (sheetState != null) sheetState.a.e() else null
                val max = second as Ref.FloatRef
                val oldMax = third as Ref.FloatRef
                // The target is max minus oldMax: max 300 and oldMax 120 give 180, and f(180) is
                // called only when e() reports something other than 180.
                if (current != max.element - oldMax.element) {
                    val target = if (holder != null) holder.r as N2_2? else null
                    if (target != null) {
                        target.a.f(max.element - oldMax.element)
                    }
                }
                return Unit
            }
            14 -> {
                val confirm = (first as P1_2).c.d as Function1<Any?, Any?>
                // The confirm callback found at first.c.d is asked about Q1_2.Expanded. Only a
                // true answer builds S.X0_2 for the sheet state in third and hands it to Yc.A_2.v
                // on the scope in second. true is returned either way.
                if (confirm.invoke(Q1_2.Expanded) as Boolean) {
                    val sheetState = third as P1_2
                    val expand = S.X0_2(sheetState, null)
                    Yc.A_2.v(second as ed.e_2, null, 0, expand, 3)
                }
                return true
            }
            15 -> {
                // The two-argument callback in first is called with the note from second and this
                // attachment, and Unit is returned.
                val attachment = third as AttachmentData
                (first as Function2<TicketNote, AttachmentData, Unit>).invoke(second as TicketNote, attachment)
                return Unit
            }
            16 -> {
                val adapter = third as FunctionReferenceAdapter
                val sheetState = second as P1_2
                // The sheet state and adapter are wrapped in a DelayedInvoke with null as its
                // third argument. It is handed to Yc.A_2.v on the scope from first, with the same
                // argument shape that kind 14 uses.
                val task = DelayedInvoke(sheetState, adapter, null)
                Yc.A_2.v(first as ed.e_2, null, 0, task, 3)
                return Unit
            }
            17 -> {
                val holder = first as ic.z_2
                // storage comes from holder.b.r cast to hc.a_2. ic.u_2 is built from the holder,
                // the type and the ObjectRef, and the Jc.h_2 built from storage and that value is
                // returned.
                val storage = (holder.b.r as hc.a_2).a
                val type = second as bc.t_2
                val reference = third as Ref.ObjectRef<Any?>
                val compute = ic.u_2(holder, type, reference)
                return Jc.h_2(storage, compute)
            }
            18 -> {
                return buildConstraints()
            }
            19 -> {
                val cleaner = (first as nd.f_2).b
                val chain = second as List<Certificate>
                // When first.b is null, the chain in second is used as it is. Otherwise d is
                // called with the string in third and the chain. Each element of the result is
                // then cast to X509Certificate, so an entry of any other certificate type throws.
                val cleaned = (if (cleaner != null) cleaner.d(third as String, chain) else chain) as Iterable<*>
                return cleaned.map { it as X509Certificate }
            }
            20 -> {
                // The name is taken from the first element of the list in first, so an empty list
                // throws IndexOutOfBoundsException before any callback runs.
                val name = ((first as List<*>)[0] as Q0.d_2).a as String
                // When options is given it receives the name; otherwise the I0.g0_2 in third does.
                // true is returned in both cases.
                val options = second as ((String) -> Unit)?
                if (options != null) {
                    options(name)
                } else {
                    (third as I0.g0_2).a(name)
                }
                return true
            }
            21 -> {
                // Works like kind 20, but first holds the Q0.d_2 itself rather than a list of
                // them.
                val name = (first as Q0.d_2).a as String
                val options = second as ((String) -> Unit)?
                if (options != null) {
                    options(name)
                } else {
                    (third as I0.g0_2).a(name)
                }
                return true
            }
            22 -> {
                // Unlike kind 19, b is required here, and a null fails the !! check. The chain
                // comes from second.a() and the string from third.h.d.
                val cleaner = (first as nd.f_2).b!!
                val chain = (second as nd.l_2).a()
                return cleaner.d((third as nd.a_2).h.d, chain)
            }
            else -> {
                // Every kind not listed above, including negative values and values over 22, ends
                // here. The result of shape.a, given the size from p.d(), the layout direction and
                // the scope from third, is stored in the ObjectRef in first.
                val shape = (second as y.p_2).F
                val scope = third as H0.H_2
                val outline = shape.a(scope.p.d(), scope.layoutDirection, scope)
                (first as Ref.ObjectRef<Any?>).element = outline
                return Unit
            }
        }
    }
}
