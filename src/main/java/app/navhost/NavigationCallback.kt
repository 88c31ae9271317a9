package app.navhost

/** A navigation step a screen hands on to run when it leaves (e.g. where to go when nothing is left to pop). */
fun interface NavigationCallback {
    fun navigate()
}
