/*
 * Returns a click handler that opens the knowledge-base navigation graph on the given controller.
 */
package app.support2

import androidx.navigation.NavHostController
import com.solvira.knowledge_base.navigation.KnowledgeBaseRoute

internal fun KnowledgeBaseClickLambda(navController: NavHostController): () -> Unit = {
    navController.navigate(KnowledgeBaseRoute.Graph.route)
}
