// Stands in for a Play services measurement internal class (not served); only the members the app calls.
package com.google.android.gms.internal.measurement

class m2_2(@JvmField val payload: Any?)
