package app.data.network

import D.j
import D.l0_2
import D.n0_2

import E2.B_2

import Q0.J_2

import S.G2_2
import S.s0_2

import W.h0_2
import W.l_2
import W.p_2

import app.R

import i0.h_2
import i0.o_2
import i0.r_2

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

import nd.t_2
import nd.u_2

/**
 * 显示身份提供者信息
 * 
 * @param idpName 身份提供者名称
 * @param modifier 修饰符
 */
public fun showIdpName(
    idpName: String,
    modifier: r_2,
    composer: l_2?,
    int: Int
) {
    (composer as p_2).V(-1039180296)
    val `$dirty`: Int = when {
        (int and 14) == 0 -> int or if ((composer.f(idpName))) 4 else 2
        else -> int
    }
    val `$dirty1`: Int = when {
        (int and 112) == 0 -> `$dirty` or if ((composer.f(modifier))) 32 else 16
        else -> `$dirty`
    }
    if ((`$dirty1` and 91) != 18 || !composer.z()) {
        // 行布局节点
        val verticalAlignment: h_2 = i0.b_2.z
        val measurePolicy: n0_2 = l0_2.b(j.e, verticalAlignment, composer, 54)
        val compositeKeyHash: Int = composer.P
        val localMap: h0_2 = composer.m()
        val materializedModifier: r_2 = i0.a_2.d(composer, modifier)
        val nodeFactory = H0.j.b
        composer.X()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.g0()
        }
        W.d_2.V(H0.j.g, composer, measurePolicy)
        W.d_2.V(H0.j.f, composer, localMap)
        val setCompositeKeyHash = H0.j.j
        if (composer.O || composer.I() != compositeKeyHash) {
            o2.a_2.p(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        W.d_2.V(H0.j.d, composer, materializedModifier)
        val icon: u0.c_2 = vd.l_2.I(R.drawable.ic_idp_logo, composer, 0)
        val iconTint: Long = db.d_2.a(composer).w
        s0_2.a(icon, null, androidx.compose.foundation.layout.c_2.j(o_2.a, 14f), iconTint, composer, 440, 0)
        M3.e_2.i(cb.b_2.a(composer).c, composer, 0)
        val label: String = B_2.Z(R.string.login_screen_idp_format, arrayOf<Any?>(idpName), composer)
        val labelColor: Long = db.d_2.a(composer).w
        val style: J_2 = gb.b_2.a(composer).i
        G2_2.a(label, null, labelColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530)
        composer.q(true)
    } else {
        composer.N()
    }
    composer.s()?.d = { nextComposer: l_2?, _: Int ->
        showIdpName(idpName, modifier, nextComposer, int or 1)
    }
}

/**
 * 显示 Logo 图标
 */
public fun showPlaceholder(
    composer: l_2?,
    int: Int
) {
    val composer0: l_2? = composer
    (composer0 as p_2).V(693734151)
    if (int != 0 || !composer0.z()) {
        val iconModifier: r_2 = androidx.compose.foundation.layout.c_2.j(o_2.a, 14f)
        s0_2.a(vd.l_2.I(R.drawable.logo, composer0, 0), B_2.a0(composer0, R.string.desc_logo), iconModifier, db.d_2.a(composer0).E, composer0, 392, 0)
    } else {
        composer0.N()
    }
    composer0.s()?.d = { nextComposer: l_2?, _: Int ->
        showPlaceholder(nextComposer, int or 1)
    }
}

/**
 * 获取数据库查询使用的调度器，首次使用时由查询执行器创建并缓存
 */
public fun provideQueryDispatcher(
    database: s2.r_2,
): CoroutineDispatcher =
    database.k
        .getOrPut("QueryDispatcher") { database.b.asCoroutineDispatcher() } as CoroutineDispatcher

public fun checkProvidesNotNull(any: Any?) {
    if (any == null) {
        throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }
}

public fun buildApiService(
    baseUrl: String,
    applicationTokenInterceptor: Gb.a_2<*>,
    commonBuildConfig: N5.a_2,
    idpTokenInterceptor: Gb.a_2<*>,
    providerTokenInterceptor: Gb.a_2<*>,
    loggingInterceptor: v8.b_2,
): D1.d_2 {
    val builder = N2.i_2(2)
    builder.c(baseUrl)
    val scalarFactory = Ed.b_2(2)
    val factories = builder.s as ArrayList<Any?>
    factories.add(scalarFactory)
    val serializer = r5.l_2()
    factories.add(Fd.a_2(serializer))
    val clientBuilder = t_2()
    val unit = TimeUnit.SECONDS
    clientBuilder.s = od.b_2.b(unit)
    clientBuilder.r = od.b_2.b(unit)
    clientBuilder.a(sd.a_2(commonBuildConfig))
    clientBuilder.a(v8.a_2(0, applicationTokenInterceptor))
    clientBuilder.a(v8.a_2(1, idpTokenInterceptor))
    clientBuilder.a(v8.a_2(2, providerTokenInterceptor))
    clientBuilder.a(sd.b_2(1))
    clientBuilder.a(loggingInterceptor)
    builder.q = u_2(clientBuilder)
    return builder.e()
}

public fun fillNulls(int: Int, int2: Int, objectArray: Array<Any?>) {
    for (index in int until int2) {
        objectArray[index] = null
    }
}
