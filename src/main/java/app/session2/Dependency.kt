/*
 * Pairs an hd.d_2 mutex with a reassignable k_2 subscriber that starts null.
 */
package app.session2

import E4.k_2

internal data class Dependency(val mutex: hd.d_2, var subscriber: k_2? = null)
