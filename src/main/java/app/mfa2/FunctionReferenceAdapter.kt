/*
 * Turns a bound, zero-argument function reference into a runnable action. The constructor forwards
 * arity, receiver, owner, name, signature and flags to FunctionReferenceImpl, and switcher alone
 * picks which branch invoke runs. Each branch casts receiver to the type it needs, so a switcher
 * paired with a receiver of another type fails with ClassCastException. Most branches set a state
 * value, call a view-model method or launch a coroutine in the receiver's viewModelScope. Branch 7
 * instead runs three ordered passes over sets held by the receiver and then invokes its b.
 */
package app.mfa2

import androidx.lifecycle.viewModelScope
import app.attachments.AttachmentState
import app.compose.helpers.DashboardDestination
import app.flow3.SelectionFieldState
import app.note.add.AddNoteViewModel
import app.note.add.EmitAuthStateCoroutine
import app.note.add.EmitTrueFlagCoroutine
import app.note.add.EmitUnitFlowCoroutine
import app.support2.EmitTrueILambda
import app.support2.EmitTrueLambda
import app.support2.EmitTrueMLambda
import app.support2.EmitTrueNLambda
import app.support2.EmitTrueStateLambda
import app.support2.EmitTrueWLambda
import app.support2.SupportViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

/**
 * switcher is kept only as a plain property and is not handed to FunctionReferenceImpl, so two
 * adapters with the same owner, name and signature but different switcher values run different
 * branches.
 */
class FunctionReferenceAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val switcher: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {

    /**
     * Any switcher outside 0 to 28, negative values included, falls to the else branch, which
     * casts receiver to AddNoteViewModel and launches EmitUnitFlowCoroutine.
     */
    override fun invoke() {
        when (switcher) {
            0 -> (receiver as SwitchMfaViewModel).appRequested.value = false

            1 -> {
                (receiver as SwitchMfaViewModel).run {
                    // launch returns at once, so invoke finishes before EmitStatusCoroutine runs,
                    // and the coroutine lives in viewModelScope, which is cancelled along with the
                    // view model.
                    viewModelScope.launch(block = EmitStatusCoroutine(this, null))
                }
            }

            2 -> (receiver as SwitchMfaViewModel).run {
                // The mode is stored before requestMfaCode is called, so a later branch 6 call
                // sees DO_REQUEST_WITH_MFA_CODE and repeats requestMfaCode rather than
                // submitMfaSwitch.
                mfaTypeState = SwitchMfaAction.DO_REQUEST_WITH_MFA_CODE
                requestMfaCode()
            }

            3 -> (receiver as SwitchMfaViewModel).run {
                // Starts the switch, records SWITCH_MFA and clears selectedMfaItem before
                // submitting, so submitMfaSwitch runs with no item selected and a later branch 6
                // call resubmits.
                startMfaSwitch()
                mfaTypeState = SwitchMfaAction.SWITCH_MFA
                selectedMfaItem.value = null
                submitMfaSwitch()
            }

            4 -> (receiver as SwitchMfaViewModel).run {
                // Like branch 3 but without startMfaSwitch and without clearing selectedMfaItem,
                // so the current selection stays in place for the submit.
                mfaTypeState = SwitchMfaAction.SWITCH_MFA
                submitMfaSwitch()
            }

            5 -> (receiver as SwitchMfaViewModel).startMfaSwitch()

            6 -> (receiver as SwitchMfaViewModel).run {
                // Repeats whichever action branches 2, 3 or 4 last recorded in mfaTypeState, and
                // any value other than SWITCH_MFA takes the requestMfaCode path.
                if (mfaTypeState == SwitchMfaAction.SWITCH_MFA) {
                    submitMfaSwitch()
                } else {
                    requestMfaCode()
                }
            }

            7 -> {
                // Applies the queued focus property, focus event and focus target invalidations.
                val manager = receiver as n0.e_2
                // targetNodes is filled by the properties pass through a and read by the event
                // pass through c, and invalidatedTargets is filled by the event pass and read by
                // the target pass, so the three passes must keep this order.
                val propertiesNodes = manager.e
                val propertiesElements = propertiesNodes.b
                val propertiesMetadata = propertiesNodes.a
                // Each metadata Long packs eight one-byte slot entries, and the element for a slot
                // sits at index group * 8 + slot. The last group index is size - 2, so a metadata
                // array of size 0 or 1 gives a negative value and the whole pass is skipped.
                val propertiesLastGroup = propertiesMetadata.size - 2
                val targetNodes = manager.c
                if (propertiesLastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var slots = propertiesMetadata[group]
                        // Skips metadata groups that hold no occupied slot.
                        if ((slots.inv() shl 7 and slots and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                            // Gives 8 for every group before the last and 7 for the last. With
                            // propertiesLastGroup = 2, group 0 gives (0 - 2).inv() = 1, which ushr
                            // 31 turns into 0, so 8. Group 2 gives 0.inv() = -1, which ushr 31
                            // turns into 1, so 7.
                            val slotCount = 8 - ((group - propertiesLastGroup).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                // Only slots whose low byte is below 128 are processed, and after
                                // each slot the Long is shifted right by 8 so the next slot's byte
                                // becomes the low byte.
                                if ((slots and 0xffL) < 128L) {
                                    val propertiesNode = propertiesElements[(group shl 3) + slot] as n0.l_2 as i0.q_2
                                    val self = propertiesNode.p
                                    // The walk starts at p and runs only when p.B is true, so
                                    // nodes for which B is false are left untouched in this pass.
                                    if (self.B) {
                                        // Created only when some node has two or more delegates
                                        // with bit 0x400, and always passed, possibly null, to
                                        // H0.f_2.f to get the next node.
                                        var delegates: Y.d_2<i0.q_2>? = null
                                        var node: i0.q_2? = self
                                        while (node != null) {
                                            // A node of type n0.r_2 is handed to targetNodes.a,
                                            // while any other node is expanded only when its r_3
                                            // has bit 0x400 and it is an H0.n_2.
                                            if (node is n0.r_2) {
                                                targetNodes.a(node)
                                            } else if ((node.r_3 and 0x400) != 0 && node is H0.n_2) {
                                                // Scans the delegate chain from D through u and
                                                // counts delegates whose r_3 has bit 0x400. With
                                                // exactly one match the walk moves to that delegate
                                                // and loops again. With two or more, the pending
                                                // node and each further match are pushed with b.
                                                // Example: chain A (bit set), B (clear), C (bit set)
                                                // sets node to A, then at C pushes A and C and
                                                // leaves node null.
                                                var delegate: i0.q_2? = node.D
                                                var matches = 0
                                                while (delegate != null) {
                                                    if ((delegate.r_3 and 0x400) != 0) {
                                                        matches++
                                                        if (matches == 1) {
                                                            node = delegate
                                                        } else {
                                                            if (delegates == null) {
                                                                delegates = Y.d_2(arrayOfNulls<i0.q_2>(16))
                                                            }
                                                            if (node != null) {
                                                                delegates.b(node)
                                                                node = null
                                                            }
                                                            delegates.b(delegate)
                                                        }
                                                    }
                                                    delegate = delegate.u
                                                }
                                                // With one match the loop restarts on that delegate
                                                // without touching delegates. With zero matches node
                                                // is unchanged, and the next node comes from
                                                // H0.f_2.f.
                                                if (matches == 1) {
                                                    continue
                                                }
                                            }
                                            // Reached for target nodes, unflagged nodes, zero
                                            // matches and multiple matches alike, and delegates
                                            // may still be null here.
                                            node = H0.f_2.f(delegates)
                                        }
                                        val root = propertiesNode.p
                                        if (!root.B) {
                                            throw IllegalStateException("visitChildren called on an unattached node")
                                        }
                                        // A second stack, backed by a 16-element array and always
                                        // allocated, drives the walk below p. It is seeded with
                                        // p.u, or with whatever H0.f_2.b adds for root when p.u is
                                        // null.
                                        val branches = Y.d_2(arrayOfNulls<i0.q_2>(16))
                                        val firstChild = root.u
                                        if (firstChild == null) {
                                            H0.f_2.b(branches, root)
                                        } else {
                                            branches.b(firstChild)
                                        }
                                        while (branches.m()) {
                                            // Each round takes the entry that o returns for index
                                            // r - 1, and entries whose s lacks bit 0x400 go to
                                            // H0.f_2.b instead of being walked.
                                            val branch = branches.o(branches.r - 1) as i0.q_2
                                            if ((branch.s and 0x400) == 0) {
                                                H0.f_2.b(branches, branch)
                                                continue
                                            }
                                            // Follows u across siblings until the first one whose
                                            // r_3 has bit 0x400, runs the same delegate walk from
                                            // it and then breaks, so this loop never reaches later
                                            // siblings.
                                            var child: i0.q_2? = branch
                                            while (child != null) {
                                                if ((child.r_3 and 0x400) != 0) {
                                                    // Declared per popped branch, so delegates gathered
                                                    // for one branch never carry into the next.
                                                    var nested: Y.d_2<i0.q_2>? = null
                                                    while (child != null) {
                                                        if (child is n0.r_2) {
                                                            targetNodes.a(child)
                                                        } else if ((child.r_3 and 0x400) != 0 && child is H0.n_2) {
                                                            var delegate: i0.q_2? = child.D
                                                            var matches = 0
                                                            while (delegate != null) {
                                                                if ((delegate.r_3 and 0x400) != 0) {
                                                                    matches++
                                                                    if (matches == 1) {
                                                                        child = delegate
                                                                    } else {
                                                                        if (nested == null) {
                                                                            nested = Y.d_2(arrayOfNulls<i0.q_2>(16))
                                                                        }
                                                                        if (child != null) {
                                                                            nested.b(child)
                                                                            child = null
                                                                        }
                                                                        nested.b(delegate)
                                                                    }
                                                                }
                                                                delegate = delegate.u
                                                            }
                                                            if (matches == 1) {
                                                                continue
                                                            }
                                                        }
                                                        child = H0.f_2.f(nested)
                                                    }
                                                    break
                                                }
                                                child = child.u
                                            }
                                        }
                                    }
                                }
                                slots = slots shr 8
                            }
                            // Only the last group yields fewer than 8 slots, so this break ends
                            // the scan after it. The check below ends the scan when the occupancy
                            // test skipped the last group.
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == propertiesLastGroup) {
                            break
                        }
                        group++
                    }
                }
                propertiesNodes.b()

                val eventNodes = manager.d
                val eventElements = eventNodes.b
                val eventMetadata = eventNodes.a
                val eventLastGroup = eventMetadata.size - 2
                // Collects every target that targetNodes.c accepts during this pass, and the
                // target pass reads it back through c.
                val invalidatedTargets = manager.f
                if (eventLastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var slots = eventMetadata[group]
                        if ((slots.inv() shl 7 and slots and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                            val slotCount = 8 - ((group - eventLastGroup).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                if ((slots and 0xffL) < 128L) {
                                    val eventNode = eventElements[(group shl 3) + slot] as n0.c_2
                                    val eventModifier = eventNode as i0.q_2
                                    val self = eventModifier.p
                                    // An event node whose p.B is false gets F(inactive) straight
                                    // away, with no walk.
                                    val attached = self.B
                                    val inactive = n0.q_2.Inactive
                                    if (!attached) {
                                        eventNode.F(inactive)
                                    } else {
                                        // For each event node, multipleTargets becomes true on the
                                        // second target met. requiresUpdate becomes false once any
                                        // target passes targetNodes.c, and lastTarget keeps the
                                        // most recent target.
                                        var multipleTargets = false
                                        var requiresUpdate = true
                                        var lastTarget: n0.r_2? = null
                                        var delegates: Y.d_2<i0.q_2>? = null
                                        var node: i0.q_2? = self
                                        while (node != null) {
                                            if (node is n0.r_2) {
                                                val target = node
                                                if (lastTarget != null) {
                                                    multipleTargets = true
                                                }
                                                // A target accepted here is recorded in
                                                // invalidatedTargets and suppresses the F call for
                                                // this event node, even if other targets follow.
                                                if (targetNodes.c(target)) {
                                                    invalidatedTargets.a(target)
                                                    requiresUpdate = false
                                                }
                                                lastTarget = target
                                            } else if ((node.r_3 and 0x400) != 0 && node is H0.n_2) {
                                                var delegate: i0.q_2? = node.D
                                                var matches = 0
                                                while (delegate != null) {
                                                    if ((delegate.r_3 and 0x400) != 0) {
                                                        matches++
                                                        if (matches == 1) {
                                                            node = delegate
                                                        } else {
                                                            if (delegates == null) {
                                                                delegates = Y.d_2(arrayOfNulls<i0.q_2>(16))
                                                            }
                                                            if (node != null) {
                                                                delegates.b(node)
                                                                node = null
                                                            }
                                                            delegates.b(delegate)
                                                        }
                                                    }
                                                    delegate = delegate.u
                                                }
                                                if (matches == 1) {
                                                    continue
                                                }
                                            }
                                            node = H0.f_2.f(delegates)
                                        }
                                        val root = eventModifier.p
                                        if (!root.B) {
                                            throw IllegalStateException("visitChildren called on an unattached node")
                                        }
                                        val branches = Y.d_2(arrayOfNulls<i0.q_2>(16))
                                        val firstChild = root.u
                                        if (firstChild == null) {
                                            H0.f_2.b(branches, root)
                                        } else {
                                            branches.b(firstChild)
                                        }
                                        // The same traversal as the properties pass, written with
                                        // else instead of continue. Here, targets met update the
                                        // three per-node flags instead of going to targetNodes.a.
                                        while (branches.m()) {
                                            val branch = branches.o(branches.r - 1) as i0.q_2
                                            if ((branch.s and 0x400) == 0) {
                                                H0.f_2.b(branches, branch)
                                            } else {
                                                var child: i0.q_2? = branch
                                                while (child != null) {
                                                    if ((child.r_3 and 0x400) != 0) {
                                                        var nested: Y.d_2<i0.q_2>? = null
                                                        while (child != null) {
                                                            if (child is n0.r_2) {
                                                                val target = child
                                                                if (lastTarget != null) {
                                                                    multipleTargets = true
                                                                }
                                                                if (targetNodes.c(target)) {
                                                                    invalidatedTargets.a(target)
                                                                    requiresUpdate = false
                                                                }
                                                                lastTarget = target
                                                            } else if ((child.r_3 and 0x400) != 0
                                                                && child is H0.n_2
                                                            ) {
                                                                var delegate: i0.q_2? = child.D
                                                                var matches = 0
                                                                while (delegate != null) {
                                                                    if ((delegate.r_3 and 0x400) != 0) {
                                                                        matches++
                                                                        if (matches == 1) {
                                                                            child = delegate
                                                                        } else {
                                                                            if (nested == null) {
                                                                                nested = Y.d_2(arrayOfNulls<i0.q_2>(16))
                                                                            }
                                                                            if (child != null) {
                                                                                nested.b(child)
                                                                                child = null
                                                                            }
                                                                            nested.b(delegate)
                                                                        }
                                                                    }
                                                                    delegate = delegate.u
                                                                }
                                                                if (matches == 1) {
                                                                    continue
                                                                }
                                                            }
                                                            child = H0.f_2.f(nested)
                                                        }
                                                        break
                                                    }
                                                    child = child.u
                                                }
                                            }
                                        }
                                        // Chooses the value for F: two or more targets give
                                        // n0.d_2.o(eventNode), exactly one gives that target's
                                        // J0(), and none gives Inactive. Example: an attached node
                                        // with a single target that targetNodes.c rejects passes
                                        // that target's J0() to F.
                                        if (requiresUpdate) {
                                            eventNode.F(
                                                if (multipleTargets) {
                                                    n0.d_2.o(eventNode)
                                                } else if (lastTarget != null) {
                                                    lastTarget.J0()
                                                } else {
                                                    inactive
                                                }
                                            )
                                        }
                                    }
                                }
                                slots = slots shr 8
                            }
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == eventLastGroup) {
                            break
                        }
                        group++
                    }
                }
                eventNodes.b()

                val targetElements = targetNodes.b
                val targetMetadata = targetNodes.a
                val targetLastGroup = targetMetadata.size - 2
                if (targetLastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var slots = targetMetadata[group]
                        if ((slots.inv() shl 7 and slots and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                            val slotCount = 8 - ((group - targetLastGroup).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                if ((slots and 0xffL) < 128L) {
                                    // Every entry is cast to n0.r_2, and targets whose B is false
                                    // are skipped without any call.
                                    val target = targetElements[(group shl 3) + slot] as n0.r_2
                                    if (target.B) {
                                        // J0() is read before and after M0(), and n0.d_2.A runs
                                        // when the two results differ or when the event pass put
                                        // this target in invalidatedTargets. Example: a target
                                        // whose J0() stays the same is still passed to A if
                                        // invalidatedTargets.c reports it.
                                        val previousState = target.J0()
                                        target.M0()
                                        if (previousState != target.J0() || invalidatedTargets.c(target)) {
                                            n0.d_2.A(target)
                                        }
                                    }
                                }
                                slots = slots shr 8
                            }
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == targetLastGroup) {
                            break
                        }
                        group++
                    }
                }
                // Both target sets are reset only after the target pass, because that pass still
                // reads invalidatedTargets.
                targetNodes.b()
                invalidatedTargets.b()

                // Runs only after all three passes and their resets are done.
                manager.b.invoke()

                // Each of the three sets is checked with g() after manager.b has run, and a false
                // result is reported through r.a_2.Z with a message naming the set.
                if (!propertiesNodes.g()) {
                    r.a_2.Z("Unprocessed FocusProperties nodes")
                }
                if (!eventNodes.g()) {
                    r.a_2.Z("Unprocessed FocusEvent nodes")
                }
                if (!targetNodes.g()) {
                    r.a_2.Z("Unprocessed FocusTarget nodes")
                }
            }

            8 -> (receiver as androidx.compose.ui.focus.b_2).run {
                // c runs only when f.J0() equals Inactive, and any other value leaves the receiver
                // untouched.
                if (f.J0() == n0.q_2.Inactive) {
                    c.invoke()
                }
            }

            9 -> (receiver as l2.o_2).o("login_graph", DashboardDestination.cyvoNiaGraphNav)

            10 -> (receiver as SupportViewModel).refreshAll()

            11 -> {
                val r = receiver as SupportViewModel
                // Branches 11, 13, 14, 16 and 17 differ only in the block they launch on the
                // SupportViewModel's viewModelScope, each built from the view model and null.
                r.viewModelScope.launch(block = EmitTrueMLambda(r, null))
            }

            12 -> {
                (receiver as SupportViewModel).run {
                    // isRunning is set synchronously before the launch, so it is already true when
                    // invoke returns, before EmitTrueLambda starts.
                    isRunning = true
                    viewModelScope.launch(
                        block = EmitTrueLambda(
                            this,
                            null
                        )
                    )
                }
            }

            13 -> {
                (receiver as SupportViewModel).run {
                    viewModelScope.launch(block = EmitTrueWLambda(this, null))
                }
            }

            14 -> {
                val r = receiver as SupportViewModel
                r.viewModelScope.launch(block = EmitTrueNLambda(r, null))
            }

            15 -> (receiver as SelectionFieldState).dismiss()

            16 -> {
                val r = receiver as SupportViewModel
                r.viewModelScope.launch(block = EmitTrueStateLambda(r, null))
            }

            17 -> {
                val r = receiver as SupportViewModel
                r.viewModelScope.launch(block = EmitTrueILambda(r, null))
            }

            18 -> (receiver as AddNoteViewModel).updateCanSave()

            // Branches 19, 25 and 27 all call save, and only the owner, name and signature given
            // to the constructor tell them apart.
            19 -> (receiver as AddNoteViewModel).save()

            20 -> (receiver as AttachmentState).run {
                // Branches 20 and 24 set mutableCanAdd to true and to false, so a pair of adapters
                // can toggle the same AttachmentState.
                mutableCanAdd.value = true
            }

            // Branches 21 and 22 each clear one dialog error flag, errorInDialog and
            // nicErrorInDialog respectively.
            21 -> (receiver as AddNoteViewModel).errorInDialog.value = false

            22 -> (receiver as AddNoteViewModel).nicErrorInDialog.value = false

            23 -> {
                val r = receiver as AddNoteViewModel
                // Branches 23 and 28 launch the same EmitTrueFlagCoroutine block.
                r.viewModelScope.launch(block = EmitTrueFlagCoroutine(r, null))
            }

            24 -> (receiver as AttachmentState).run {
                mutableCanAdd.value = false
            }

            25 -> (receiver as AddNoteViewModel).save()

            26 -> {
                val r = receiver as AddNoteViewModel
                r.viewModelScope.launch(block = EmitAuthStateCoroutine(r, null))
            }

            27 -> (receiver as AddNoteViewModel).save()

            28 -> {
                val r = receiver as AddNoteViewModel
                r.viewModelScope.launch(block = EmitTrueFlagCoroutine(r, null))
            }

            else -> {
                val r = receiver as AddNoteViewModel
                r.viewModelScope.launch(block = EmitUnitFlowCoroutine(r, null))
            }
        }
    }
}
