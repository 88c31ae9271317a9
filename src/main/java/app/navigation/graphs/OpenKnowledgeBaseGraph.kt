/*
 * Navigates into the knowledge base graph's route, wrapped as a no-argument callback that holds
 * its NavHostController.
 */
package app.navigation.graphs

import androidx.navigation.NavHostController
import com.solvira.knowledge_base.navigation.KnowledgeBaseRoute

class OpenKnowledgeBaseGraph(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigate(route = KnowledgeBaseRoute.Graph.route)
    }
    
}
