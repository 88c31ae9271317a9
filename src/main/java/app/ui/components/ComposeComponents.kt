/*
 * Three composables draw their content in the same sequence. Each one first folds its parameters
 * into an Int of per-parameter flag slots, using the caller's int and composer queries. It then
 * either emits its content or calls composer.N(), and finally attaches a lambda that calls the
 * same function again with the same arguments. Two suspend helpers run a Callable against a
 * database: directly when two state checks on the database pass, otherwise on a dispatcher taken
 * from the coroutine context or cached on the database. executeWithCancellation also links
 * coroutine cancellation to a CancellationSignal.
 */
package app.ui.components

import D.j
import D.l0_2
import D.n0_2
import D.u_2
import D.w_2

import E2.B_2

import N2.f_2

import Q0.J_2

import S.G2_2
import S.V_2
import S.s0_2

import W.d_2
import W.h0_2
import W.l_2
import W.p_2

import ad.o_2

import android.os.CancellationSignal

import app.R
import app.data.network.provideQueryDispatcher

import i0.g_2
import i0.r_2

import java.util.concurrent.Callable

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import app.login.h_2

/**
 * 显示一行：复选框 + 文本
 * 
 * @param text 要显示的文本内容
 * @param color 文本颜色
 * @param checked 复选框是否选中
 * @param onCheckedChange 选中状态变化回调
 * @param modifier 修饰符
 */
public fun showText(
    text: String,
    color: Long,
    checked: Boolean,
    onCheckedChange: h_2,
    modifier: r_2,
    composer: l_2?,
    int: Int
) {
    (composer as p_2).V(2097200001)
    // Each $dirty step fills one slot: if the caller's int has no bits under that slot's mask (14,
    // 112, 896, 7168, 57344), the slot gets the larger value when the composer call returns true
    // and the smaller one otherwise; with int = 0, $dirty is 4 if composer.f(text) is true and 2
    // if not.
    val `$dirty`: Int = when {
        (int and 14) == 0 -> int or if ((composer.f(text))) 4 else 2
        else -> int
    }
    val `$dirty1`: Int = when {
        (int and 112) == 0 -> `$dirty` or if ((composer.e(color))) 32 else 16
        else -> `$dirty`
    }
    val `$dirty2`: Int = when {
        (int and 896) == 0 -> `$dirty1` or if ((composer.g(checked))) 256 else 128
        else -> `$dirty1`
    }
    val `$dirty3`: Int = when {
        (int and 7168) == 0 -> `$dirty2` or if ((composer.h(onCheckedChange))) 2048 else 1024
        else -> `$dirty2`
    }
    val `$dirty4`: Int = when {
        (int and 57344) == 0 -> `$dirty3` or if ((composer.f(modifier))) 16384 else 8192
        else -> `$dirty3`
    }
    // The body is skipped only when composer.z() is true and masking with 46811 leaves exactly
    // 9362, meaning the lowest bit is clear and all five slots hold their smaller values 2, 16,
    // 128, 1024 and 8192; a single larger value, such as 32 for color, makes the body run.
    if ((`$dirty4` and 46811) != 9362 || !composer.z()) {
        // 行布局节点
        val verticalAlignment: i0.h_2 = i0.b_2.z
        val measurePolicy: n0_2 = l0_2.b(j.a, verticalAlignment, composer, 48)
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
        d_2.V(H0.j.g, composer, measurePolicy)
        d_2.V(H0.j.f, composer, localMap)
        val setCompositeKeyHash = H0.j.j
        if (composer.O || composer.I() != compositeKeyHash) {
            o2.a_2.p(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        d_2.V(H0.j.d, composer, materializedModifier)
        // 以回调为键缓存选中状态变化处理
        composer.U(39559935)
        // True when the onCheckedChange slot holds 2048, the value set when composer.h returned
        // true for that callback.
        val callbackChanged = (`$dirty4` and 7168) == 2048
        var onChange: Any? = composer.I()
        // A new handler is built from onCheckedChange only when that slot changed or composer.I()
        // returned W.k_2.a; otherwise the object read from composer.I() is passed on unchanged.
        if (callbackChanged || onChange === W.k_2.a) {
            onChange = o_2(onCheckedChange, 22)
            composer.d0(onChange)
        }
        composer.q(false)
        // ($dirty4 shr 6) and 14 moves the checked slot (mask 896) down to mask 14, because
        // checked is the first argument here; a checked value of 256 becomes 4.
        V_2.a(checked, onChange as Gb.k_2<Boolean, Unit>, null, false, qa.a_2.b(composer), null, composer, (`$dirty4` shr 6) and 14, 44)
        val style: J_2 = gb.b_2.a(composer).g
        // The text slot stays under mask 14 and the color slot shifts from mask 112 to 896, which
        // matches its third-argument position; a color value of 32 becomes 256.
        G2_2.a(text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer,
            (`$dirty4` and 14) or ((`$dirty4` shl 3) and 896), 0, 65530
        )
        composer.q(true)
    } else {
        composer.N()
    }
    // The stored lambda calls showText again with int or 1; because 46811 includes bit 1 and 9362
    // is even, that set bit always sends the re-call into the body branch.
    composer.s()?.d = { nextComposer: l_2?, _: Int ->
        showText(text, color, checked, onCheckedChange, modifier, nextComposer, int or 1)
    }
}

/**
 * 显示图标（仅在选中时显示）
 * 
 * @param isSelected 是否选中
 */
public fun showIcon(
    isSelected: Boolean,
    composer: l_2?,
    int: Int
) {
    val composer0: l_2? = composer
    (composer0 as p_2).V(1091470149)
    val `$dirty`: Int = when {
        (int and 14) == 0 -> int or if ((composer0.g(isSelected))) 4 else 2
        else -> int
    }
    // This is the one-slot form of the test in showText: the body is skipped only when
    // composer.z() is true, the lowest bit is clear and the isSelected slot holds 2.
    if ((`$dirty` and 11) != 2 || !composer0.z()) {
        // When isSelected is false nothing is drawn, but the re-call lambda below is still
        // registered.
        if (isSelected) {
            val iconModifier: r_2 = androidx.compose.foundation.layout.c_2.j(i0.o_2.a, 20f)
            s0_2.a(vd.l_2.I(R.drawable.ic_check, composer0, 0), B_2.a0(composer0, R.string.already_selected_cd_selected), iconModifier, db.d_2.a(composer0).C, composer0, 392, 0)
        }
    } else {
        composer0.N()
    }
    composer0.s()?.d = { nextComposer: l_2?, _: Int ->
        showIcon(isSelected, nextComposer, int or 1)
    }
}

/**
 * 显示状态视图：图标、提示文本和刷新按钮
 * 
 * @param onRefreshClick 刷新回调
 * @param modifier 修饰符
 */
public fun showRefreshButton(
    int: Int,
    onRefreshClick: Gb.a_2<Unit>,
    composer: l_2?,
    modifier: r_2
) {
    (composer as p_2).V(-1398550537)
    val `$dirty`: Int = when {
        (int and 14) == 0 -> int or if ((composer.h(onRefreshClick))) 4 else 2
        else -> int
    }
    val `$dirty1`: Int = when {
        (int and 112) == 0 -> `$dirty` or if ((composer.f(modifier))) 32 else 16
        else -> `$dirty`
    }
    // With two slots the mask is 91 and the expected value is 18 (2 + 16), so a changed
    // onRefreshClick (4) or modifier (32) makes the body run.
    if ((`$dirty1` and 91) != 18 || !composer.z()) {
        // 列布局节点
        val horizontalAlignment: g_2 = i0.b_2.C
        val measurePolicy: w_2 = u_2.a(j.e, horizontalAlignment, composer, 54)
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
        d_2.V(H0.j.g, composer, measurePolicy)
        d_2.V(H0.j.f, composer, localMap)
        val setCompositeKeyHash = H0.j.j
        if (composer.O || composer.I() != compositeKeyHash) {
            o2.a_2.p(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        d_2.V(H0.j.d, composer, materializedModifier)
        val icon: u0.c_2 = vd.l_2.I(R.drawable.ic_status, composer, 0)
        val iconTint: Long = db.d_2.a(composer).w
        s0_2.a(icon, null, androidx.compose.foundation.layout.c_2.j(i0.o_2.a, 24f), iconTint, composer, 440, 0)
        f_2.m(cb.b_2.a(composer).c, composer, 0)
        G2_2.a(B_2.a0(composer, R.string.already_selected_message), null, db.d_2.a(composer).w, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
            0, null, gb.b_2.a(composer).d, composer, 0, 0, 65530
        )
        f_2.m(cb.b_2.a(composer).e, composer, 0)
        // ($dirty1 shl 3) and 112 moves the onRefreshClick slot from mask 14 to mask 112, which
        // matches its second-argument position; 4 becomes 32.
        vd.l_2.k(B_2.a0(composer, R.string.already_selected_action_refresh), onRefreshClick, null, false, vd.l_2.I(R.drawable.ic_refresh, composer, 0), null, 0L, composer,
            ((`$dirty1` shl 3) and 112) or 32768, 108
        )
        composer.q(true)
    } else {
        composer.N()
    }
    // Unlike the other two composables, int comes first in this function's parameter list, so the
    // re-call keeps that order.
    composer.s()?.d = { nextComposer: l_2?, _: Int ->
        showRefreshButton(int or 1, onRefreshClick, nextComposer, modifier)
    }
}

/**
 * Throws with the caller's own message when the value is null and does nothing otherwise.
 */
public inline fun notNull(any: Any?, message: String) {
    if (any == null) {
        throw NullPointerException(message.toString())
    }
}

/**
 * 在查询调度器（或当前事务的调度器）上执行 callable，协程取消时同时取消 [cancellationSignal]；
 * 若数据库已打开且处于事务中则直接执行
 */
public suspend fun <R> executeWithCancellation(
    database: s2.r_2,
    cancellationSignal: CancellationSignal,
    callable: Callable<R>
): R {
    // When both database.l() and database.g().G().l() are true, callable runs directly on the
    // caller's thread and cancellationSignal is never used.
    val shared = database.l() && database.g().G().l()
    return if (shared) {
        callable.call()
    } else {
        // A dispatcher carried by an s2.w_2 element in the current coroutine context takes
        // priority; otherwise the database's cached query dispatcher from provideQueryDispatcher
        // is used.
        val transactionElement = coroutineContext[s2.w_2.r] as s2.w_2?
        val dispatcher: CoroutineContext = transactionElement
            ?.p ?: provideQueryDispatcher(database)
        suspendCancellableCoroutine { continuation ->
            val job = GlobalScope.launch(dispatcher) {
                try {
                    // Both the result and any Throwable go back through the continuation, so the
                    // caller sees the callable's exception as if the callable had thrown in place.
                    val result = callable.call()
                    continuation.resume(result)
                } catch (exception: Throwable) {
                    continuation.resumeWithException(exception)
                }
            }
            continuation.invokeOnCancellation {
                // When cancelled, both the signal and the launched job are cancelled, so the two
                // stop together.
                cancellationSignal.cancel()
                job.cancel()
            }
        }
    }
}

/*在事务调度器（或当前事务的调度器）上执行 callable；若数据库已打开且处于事务中则直接执行*/
public suspend fun <R> executeInTransaction(
    database: s2.r_2,
    callable: Callable<R>
): R {
    val shared = database.l() && database.g().G().l()
    return if (shared) {
        callable.call()
    } else {
        // The choice follows executeWithCancellation, but the fallback is a separate dispatcher
        // cached in database.k under "TransactionDispatcher"; it is created from database.c on
        // first use and reused afterwards.
        val transactionElement = coroutineContext[s2.w_2.r] as s2.w_2?
        val dispatcher: CoroutineContext = transactionElement?.p ?: database.k
            .getOrPut("TransactionDispatcher") { database.c.asCoroutineDispatcher() } as CoroutineDispatcher
        // withContext suspends until callable returns; unlike executeWithCancellation, no
        // CancellationSignal is involved.
        withContext(dispatcher) { callable.call() }
    }
}
