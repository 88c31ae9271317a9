/*
 * Adapts several composable functions to a two-argument lambda. Nine untyped arguments and an
 * update flag are stored at construction, and invoke casts them back to the types its target
 * expects before calling that target with the composer. switchIndex picks the target: 0 calls
 * d_2.h with FormScreenArgs, 1 calls KnowledgeBaseScreen.content, and 2 and every other value call
 * two functions that take identical AccountInfo-to-ContactViewModel argument lists. The order of
 * arg1 to arg9 must match the casts in the branch for the index the adapter was built with, or
 * invoke throws ClassCastException.
 */
package app.form.picker

import D.g0_2
import W.d_2
import W.l_2
import android.content.Context
import app.account.AccountInfo
import app.attachments.AttachmentInfo
import app.collect.KnowledgeBaseScreen
import app.collect.KnowledgeBaseStateHolder
import app.contact.ContactViewModel
import app.formviewmodel.FormSheet
import app.ticket.fields.FieldInput
import com.solvira.knowledge_base.presentation.commons.KnowledgeBaseModifiedType
import com.solvira.knowledge_base.presentation.commons.KnowledgeBaseSortType
import kotlin.jvm.internal.Lambda
import support.ticket.model.TicketFormData
import y.D0_2

class ComposableUpdateAdapter(
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val arg4: Any?,
    val arg5: Any?,
    val arg6: Any?,
    val arg7: Any?,
    val arg8: Any?,
    val arg9: Any?,
    val updateFlags: Int,
    val switchIndex: Int
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    /**
     * Builds the knowledge base variant with switchIndex 1, storing arguments in a different order
     * from their declaration. onItemClick goes to arg3, modifiedType to arg4 and categories to
     * arg6, and branch 1 reads them back from those slots, so reordering here needs the same
     * change there.
     */
    constructor(
        onBackClick: Function0<*>,
        onCategoryClick: Function1<*, *>,
        categories: List<*>,
        onItemClick: Function1<*, *>,
        modifiedType: KnowledgeBaseModifiedType,
        onModifiedTypeClick: Function1<*, *>,
        sortType: KnowledgeBaseSortType,
        onSortTypeClick: Function1<*, *>,
        stateHolder: KnowledgeBaseStateHolder,
        changed: Int
    ) : this(
        onBackClick,
        onCategoryClick,
        onItemClick,
        modifiedType,
        onModifiedTypeClick,
        categories,
        sortType,
        onSortTypeClick,
        stateHolder,
        changed,
        1
    )

    override fun invoke(p1: Any?, i2: Any?): Any? {
        when (switchIndex) {
            0 -> {
                // The first argument must be an l_2. The second is only cast to Number, and its
                // value is unused.
                val composer = p1 as l_2
                (i2 as Number).toInt()
                // The low bit is set before a0, so updateFlags 6 becomes 7 and 7 stays 7. The same
                // step runs in every branch.
                val keyFlags = d_2.a0(updateFlags or 1)
                val formState = arg8 as FormState
                // arg8 and arg9 are cast into locals first, and the other seven are cast inline in
                // the call. Only arg5 is allowed to be null.
                val listState = arg9 as g0_2
                com.google.common.util.concurrent.d_2.h(
                    arg1 as FormScreenArgs,
                    arg2 as Context,
                    arg3 as D0_2,
                    arg4 as FormSheet,
                    arg5 as TicketFormData?,
                    arg6 as List<*>,
                    arg7 as List<*>,
                    formState,
                    listState,
                    composer,
                    keyFlags
                )
            }
            1 -> {
                val composer = p1 as l_2
                (i2 as Number).toInt()
                val changed = d_2.a0(updateFlags or 1)
                val onSortTypeClick = arg8 as Function1<*, *>
                val stateHolder = arg9 as KnowledgeBaseStateHolder
                val onBackClick = arg1 as Function0<*>
                val onCategoryClick = arg2 as Function1<*, *>
                val onItemClick = arg3 as Function1<*, *>
                val onModifiedTypeClick = arg5 as Function1<*, *>
                val sortType = arg7 as KnowledgeBaseSortType

                // Arguments come back in the target's order. arg6 supplies the categories third
                // and arg4 the modifiedType fifth, undoing the slot order set by the secondary
                // constructor.
                KnowledgeBaseScreen.content(
                    onBackClick,
                    onCategoryClick,
                    arg6 as List<*>,
                    onItemClick,
                    arg4 as KnowledgeBaseModifiedType,
                    onModifiedTypeClick,
                    sortType,
                    onSortTypeClick,
                    stateHolder,
                    composer,
                    changed
                )
            }
            2 -> {
                val composer = p1 as l_2
                (i2 as Number).toInt()
                val changed = d_2.a0(updateFlags or 1)
                // Branch 2 and the fallback cast the same nine types from the same slots. They
                // differ only in calling c_2.x here versus d_2.L below.
                com.google.common.util.concurrent.c_2.x(
                    arg1 as AccountInfo,
                    arg2 as FieldInput,
                    arg3 as FieldInput,
                    arg4 as String,
                    arg5 as String,
                    arg6 as AttachmentInfo,
                    arg7 as String,
                    arg8 as String,
                    arg9 as ContactViewModel,
                    composer,
                    changed
                )
            }
            else -> {
                // Every switchIndex other than 0, 1 and 2, such as 3 or -1, ends up here.
                val composer = p1 as l_2
                (i2 as Number).toInt()
                val changed = d_2.a0(updateFlags or 1)
                com.google.common.util.concurrent.d_2.L(
                    arg1 as AccountInfo,
                    arg2 as FieldInput,
                    arg3 as FieldInput,
                    arg4 as String,
                    arg5 as String,
                    arg6 as AttachmentInfo,
                    arg7 as String,
                    arg8 as String,
                    arg9 as ContactViewModel,
                    composer,
                    changed
                )
            }
        }
        return Unit
    }
}
