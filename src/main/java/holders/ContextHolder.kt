package holders

import com.solvira.MainActivity

/**
 * The activity component's members injector of MainActivity: sets its handlers from the graph.
 */
interface ContextHolder {
    fun injectMainActivity(activity: MainActivity)
}
