/*
 * Turns an untyped input into a display string or another result, and the integer variant fixed at
 * construction picks the conversion. Each branch casts the input to the type it expects, so
 * pairing a variant with the wrong kind of value throws ClassCastException inside invoke. Variant
 * 0 hands a string to EmailUtils and returns Unit. Variants 1 to 11 look up localized labels
 * through the Context. Any other variant builds a navigation controller from a Bundle.
 */
package app.feedback

import android.content.Context
import android.os.Bundle
import app.executor2.EmailUtils
import support.ticket.model.Priority
import support.ticket.model.ScanPhase
import app.knowledge.KnowledgeBaseExtensionType
import app.labels.IssueLabels
import app.navigation.NavControllerFactory
import com.solvira.knowledge_base.presentation.commons.KnowledgeBaseModifiedType
import com.solvira.knowledge_base.presentation.commons.KnowledgeBaseSortType
import com.solvira.knowledge_base.presentation.commons.getKnowledgeBaseExtensionTypeNameId
import java.time.Year

internal class LocalizedTextMapper(private val context: Context, private val variant: Int) :
    Function1<Any?, Any?> {


    override fun invoke(value: Any?): Any? {
        when (variant) {

            // This branch only has a side effect, so the caller gets Unit back, not text.
            0 -> {
                EmailUtils.handleSupportValue(context, value as String)
                return Unit
            }

            // Variants 1, 2 and 7 share one mapping, so a caller may use any of them for extension
            // labels.
            1, 2, 7 -> {

                val extensionType = value as KnowledgeBaseExtensionType
                return context.getString(getKnowledgeBaseExtensionTypeNameId(extensionType))
            }

            3, 4 -> {

                val modifiedType = value as KnowledgeBaseModifiedType
                // "This year" is formatted with the current year.
                if (modifiedType == KnowledgeBaseModifiedType.THIS_YEAR)
                {return context.getString(modifiedType.nameId, Year.now().value.toString())}
                else
                {return context.getString(modifiedType.nameId)}
            }
            5, 6 -> {
                val sortType = value as KnowledgeBaseSortType
                return context.getString(sortType.nameId)
            }
            // Priority and ScanPhase labels come from IssueLabels rather than from a nameId on the
            // value.
            8, 9 -> {
                val priorityType = value as Priority
                return IssueLabels.priorityName(context, priorityType)
            }
            10, 11 -> {
                val severityType = value as ScanPhase
                return IssueLabels.severityName(context, severityType)
            }
            else -> {
                // Restores a navigation controller from its saved state.
                val bundle = value as Bundle
                // Any variant outside 0 to 11, negative ones included, falls through to this
                // branch, so the value must then be a Bundle.
                val navController = NavControllerFactory.createNavController(context)
                navController.restoreState(bundle)
                return navController
            }
        }

    }


}
