package app.layout2

/**
 * Scope of the app bar layout content; [EmptyLayoutHolder] is its stateless instance.
 */
interface TopAppBarScope
