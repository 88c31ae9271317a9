package app.di

import app.helpers.ComposeChangeHelpers
import app.retry.Logger
import net.landevex.LoggingInterceptor
import app.data.network.d_2
import app.data.network.e_2
import registration.ScreenCallbacks

class AppDependencies(val navHost: NavigationHost) :
    AppComponent,
    ScreenCallbacks,
    nb.c_2,
    nb.g_2,
    pb.a_2 {

    val selfRef = this


    val dependency3: d_2 = ComposeChangeHelpers.createWorkerFactory(this, 3)
    val dependency5: d_2 = ComposeChangeHelpers.createWorkerFactory(this, 5)
    val dependency8: d_2 = ComposeChangeHelpers.createWorkerFactory(this, 8)
    val dependency7: d_2 = ComposeChangeHelpers.createWorkerFactory(this, 7)
    val dependency6: d_2 = ComposeChangeHelpers.createWorkerFactory(this, 6)
    val dependency11: d_2 = ComposeChangeHelpers.createWorkerFactory(this, 11)
    val dependency10: d_2 = ComposeChangeHelpers.createWorkerFactory(this, 10)
    val dependency9: d_2 = ComposeChangeHelpers.createWorkerFactory(this, 9)
    val dependency4: d_2 = ComposeChangeHelpers.createWorkerFactory(this, 4)
    val dependency2: d_2 = ComposeChangeHelpers.createWorkerFactory(this, 2)
    val dependency15: d_2 = ComposeChangeHelpers.createWorkerFactory(this, 15)
    val dependency14: d_2 = ComposeChangeHelpers.createWorkerFactory(this, 14)
    val dependency13: d_2 = ComposeChangeHelpers.createWorkerFactory(this, 13)
    val dependency17: d_2 = ComposeChangeHelpers.createWorkerFactory(this, 17)
    val dependency16: d_2 = ComposeChangeHelpers.createWorkerFactory(this, 16)
    val dependency12: d_2 = ComposeChangeHelpers.createWorkerFactory(this, 12)
    val dependency21: d_2 = ComposeChangeHelpers.createWorkerFactory(this, 21)
    val dependency20: d_2 = ComposeChangeHelpers.createWorkerFactory(this, 20)
    val dependency22: d_2 = ComposeChangeHelpers.createWorkerFactory(this, 22)
    val dependency23: d_2 = ComposeChangeHelpers.createWorkerFactory(this, 23)
    val dependency19: d_2 = ComposeChangeHelpers.createWorkerFactory(this, 19)
    val dependency25: d_2 = ComposeChangeHelpers.createWorkerFactory(this, 25)
    val dependency24: d_2 = ComposeChangeHelpers.createWorkerFactory(this, 24)
    val dependency18: d_2 = ComposeChangeHelpers.createWorkerFactory(this, 18)
    val dependency26: d_2 = ComposeChangeHelpers.createWorkerFactory(this, 26)
    val lazyDependency27: d_2 = qb.a_2.a(ServiceFactory(selfRef, 27))
    val lazyDependency28: d_2 = qb.a_2.a(ServiceFactory(selfRef, 28))
    val lazyDependency29: d_2 = qb.a_2.a(ServiceFactory(selfRef, 29))
    val lazyDependency31: d_2 = qb.a_2.a(ServiceFactory(selfRef, 31))
    val lazyDependency32: d_2 = qb.a_2.a(ServiceFactory(selfRef, 32))
    val lazyDependency30: d_2 = qb.a_2.a(ServiceFactory(selfRef, 30))
    val lazyDependency1: d_2 = qb.a_2.a(ServiceFactory(selfRef, 1))
    // Holders start out with the shared uninitialized marker and their factory
    val lazyDependency0: d_2 = e_2().apply {
        b = e_2.c
        a = ServiceFactory(selfRef, 0)
    }
    val lazyDependency33: d_2 = e_2().apply {
        b = e_2.c
        a = ServiceFactory(selfRef, 33)
    }
    val dependency34: d_2 = ComposeChangeHelpers.createWorkerFactory(this, 34)
    val dependency37: d_2 = ComposeChangeHelpers.createWorkerFactory(this, 37)
    val dependency36: d_2 = ComposeChangeHelpers.createWorkerFactory(this, 36)
    val dependency35: d_2 = ComposeChangeHelpers.createWorkerFactory(this, 35)
    val dependency39: d_2 = ComposeChangeHelpers.createWorkerFactory(this, 39)
    val dependency38: d_2 = ComposeChangeHelpers.createWorkerFactory(this, 38)
    val dependency41: d_2 = ComposeChangeHelpers.createWorkerFactory(this, 41)
    val dependency40: d_2 = ComposeChangeHelpers.createWorkerFactory(this, 40)
    val dependency43: d_2 = ComposeChangeHelpers.createWorkerFactory(this, 43)
    val dependency42: d_2 = ComposeChangeHelpers.createWorkerFactory(this, 42)
    val dependency45: d_2 = ComposeChangeHelpers.createWorkerFactory(this, 45)
    val dependency44: d_2 = ComposeChangeHelpers.createWorkerFactory(this, 44)
    val dependency47: d_2 = ComposeChangeHelpers.createWorkerFactory(this, 47)
    val dependency46: d_2 = ComposeChangeHelpers.createWorkerFactory(this, 46)
    val dependency48: d_2 = ComposeChangeHelpers.createWorkerFactory(this, 48)
    val dependency50: d_2 = ComposeChangeHelpers.createWorkerFactory(this, 50)
    val dependency49: d_2 = ComposeChangeHelpers.createWorkerFactory(this, 49)
    val dependency52: d_2 = ComposeChangeHelpers.createWorkerFactory(this, 52)
    val dependency51: d_2 = ComposeChangeHelpers.createWorkerFactory(this, 51)
    val dependency53: d_2 = ComposeChangeHelpers.createWorkerFactory(this, 53)
    val dependency54: d_2 = ComposeChangeHelpers.createWorkerFactory(this, 54)
    val dependency56: d_2 = ComposeChangeHelpers.createWorkerFactory(this, 56)
    val dependency55: d_2 = ComposeChangeHelpers.createWorkerFactory(this, 55)
    val dependency57: d_2 = ComposeChangeHelpers.createWorkerFactory(this, 57)
    val dependency58: d_2 = ComposeChangeHelpers.createWorkerFactory(this, 58)
    val dependency59: d_2 = ComposeChangeHelpers.createWorkerFactory(this, 59)
    val dependency60: d_2 = ComposeChangeHelpers.createWorkerFactory(this, 60)
    val dependency62: d_2 = ComposeChangeHelpers.createWorkerFactory(this, 62)
    val dependency61: d_2 = ComposeChangeHelpers.createWorkerFactory(this, 61)
    val dependency63: d_2 = ComposeChangeHelpers.createWorkerFactory(this, 63)
    val dependency64: d_2 = ComposeChangeHelpers.createWorkerFactory(this, 64)
    val dependency66: d_2 = ComposeChangeHelpers.createWorkerFactory(this, 66)
    val dependency65: d_2 = ComposeChangeHelpers.createWorkerFactory(this, 65)
    val dependency67: d_2 = ComposeChangeHelpers.createWorkerFactory(this, 67)
    val dependency68: d_2 = ComposeChangeHelpers.createWorkerFactory(this, 68)
    val dependency69: d_2 = ComposeChangeHelpers.createWorkerFactory(this, 69)
    val dependency71: d_2 = ComposeChangeHelpers.createWorkerFactory(this, 71)
    val dependency70: d_2 = ComposeChangeHelpers.createWorkerFactory(this, 70)
    val dependency73: d_2 = ComposeChangeHelpers.createWorkerFactory(this, 73)
    val dependency72: d_2 = ComposeChangeHelpers.createWorkerFactory(this, 72)
    val dependency75: d_2 = ComposeChangeHelpers.createWorkerFactory(this, 75)
    val lazyDependency74: d_2 = qb.a_2.a(ServiceFactory(selfRef, 74))
    val lazyDependency76: d_2 = qb.a_2.a(ServiceFactory(selfRef, 76))
    val lazyDependency78: d_2 = qb.a_2.a(ServiceFactory(selfRef, 78))
    val lazyDependency77: d_2 = qb.a_2.a(ServiceFactory(selfRef, 77))
    val lazyDependency80: d_2 = qb.a_2.a(ServiceFactory(selfRef, 80))
    val lazyDependency79: d_2 = qb.a_2.a(ServiceFactory(selfRef, 79))
    val lazyDependency81: d_2 = qb.a_2.a(ServiceFactory(selfRef, 81))
    val lazyDependency82: d_2 = qb.a_2.a(ServiceFactory(selfRef, 82))
    companion object {
        fun createLoggingHelper(it: AppDependencies): LoggingInterceptor {
            val logger = it.dependency4.get() as Logger
            return LoggingInterceptor(logger)
        }
    }
}
