package app.navigation.setup

import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import device.DeviceType
import app.ui.snackbar.SnackbarManager
import app.navigation.NavigationUseCase
import app.ui.settings.SettingsScreenHost
import app.ui.system.SystemBarsColor
import user.update.ConnectionStateHolder

internal class DashboardScreenLambda(private val argument0: Any, private val argument1: Any, private val argument2: Any, private val argument3: Any, private val argument4: Any, private val argument5: Any, private val kind: Int, ) :
    Function2<W.l_2, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: W.l_2,
        p2: Int,
    ) {
        when (kind) {
            0 -> {
                if ((p2 and 0xb) == 2) {
                    val composer = p1 as W.p_2
                    if (composer.z()) {
                        composer.N()
                        return
                    }
                }
                val composer = p1 as W.p_2
                composer.U(220538760)
                var rememberedHostState = composer.I()
                if (rememberedHostState == W.k_2.a) {
                    rememberedHostState = S.Z1_2()
                    composer.d0(rememberedHostState)
                }
                val snackBarHostState = rememberedHostState as S.Z1_2
                composer.q(false)
                val connectionState = argument0 as ConnectionStateHolder
                val navigationUseCase = argument1 as NavigationUseCase
                val snackbarManager = argument2 as SnackbarManager
                composer.U(526775022)
                val navController = K3.a_2.P(arrayOf<l2.P_2>(), composer)
                composer.k(AndroidCompositionLocals_androidKt.a)
                val resources = (composer.k(AndroidCompositionLocals_androidKt.b) as Context).resources
                var rememberedScope = composer.I()
                if (rememberedScope == W.k_2.a) {
                    val canceller = W.w_2(W.d_2.B(composer))
                    composer.d0(canceller)
                    rememberedScope = canceller
                }
                val scope = (rememberedScope as W.w_2).p
                val colors = db.d_2.a(composer)
                composer.U(1062411005)
                val changed = composer.f(navController) or composer.f(snackbarManager) or composer.f(resources) or composer.f(scope)
                var rememberedHost = composer.I()
                if (changed || rememberedHost == W.k_2.a) {
                    rememberedHost = NavigationHost(snackBarHostState, connectionState, navigationUseCase, navController, snackbarManager, resources, colors, scope)
                    composer.d0(rememberedHost)
                }
                val mainClickListener = rememberedHost as NavigationHost
                composer.q(false)
                composer.q(false)
                SystemBarsColor((argument3 as eb.i_2).a(), composer, 0)
                val insets = D.b_2.e(composer)
                val topCompletedSyncHeroText = e0.b_2.b(122187143, composer, DashboardContentLambda(0, snackBarHostState, mainClickListener))
                val chunkSyncedHeroText = e0.b_2.b(-1157175216, composer, SettingsScreenHost(connectionState, argument4 as DeviceType, argument5 as W.W_2, argument1 as NavigationUseCase, mainClickListener, 1))
                S.G1_2.a(null, null, null, topCompletedSyncHeroText, null, 0, 0L, 0L, insets.k, chunkSyncedHeroText, composer, 805309440)
            }
            else -> {
                if ((p2 and 3) == 2) {
                    val composer = p1 as W.p_2
                    if (composer.z()) {
                        composer.N()
                        return
                    }
                }
                val composer = p1 as W.p_2
                var rememberedTransform = composer.I()
                val transition = argument2 as (Any?) -> Any?
                val contentScope = argument3 as w.j
                if (rememberedTransform == W.k_2.a) {
                    rememberedTransform = transition.invoke(contentScope) as w.q_2
                    composer.d0(rememberedTransform)
                }
                val wrapper = rememberedTransform as w.q_2
                val transitionState = argument0 as x.v0_2
                val currentTarget = transitionState.f().c()
                val targetState = argument1
                val isVisible = currentTarget == targetState
                val visibilityChanged = composer.g(isVisible)
                var rememberedEnter = composer.I()
                if (visibilityChanged || rememberedEnter == W.k_2.a) {
                    rememberedEnter = if (transitionState.f().c() == targetState) animation.B_2.b else (transition.invoke(contentScope) as w.q_2).b
                    composer.d0(rememberedEnter)
                }
                val enterTransition = rememberedEnter as animation.B_2
                var rememberedVisibility = composer.I()
                val exitTransition = transitionState.d
                if (rememberedVisibility == W.k_2.a) {
                    rememberedVisibility = w.g_2(targetState == exitTransition.value)
                    composer.d0(rememberedVisibility)
                }
                val animatedVisibilityState = rememberedVisibility as w.g_2
                val currentState = wrapper.a
                val wrapperChanged = composer.h(wrapper)
                var rememberedMeasure = composer.I()
                if (wrapperChanged || rememberedMeasure == W.k_2.a) {
                    rememberedMeasure = A.H_2(wrapper, 16)
                    composer.d0(rememberedMeasure)
                }
                val layoutModifier = androidx.compose.ui.layout.a_2.b(rememberedMeasure as Function3<Any?, Any?, Any?, Any?>)
                val exitAnimation = targetState == exitTransition.value
                animatedVisibilityState.a.value = exitAnimation
                val modifier = layoutModifier.k(animatedVisibilityState)
                val targetChanged = composer.h(targetState)
                var rememberedLabel = composer.I()
                if (targetChanged || rememberedLabel == W.k_2.a) {
                    rememberedLabel = E.g_2(targetState, 5)
                    composer.d0(rememberedLabel)
                }
                val label = rememberedLabel as (Any?) -> Any?
                val enterChanged = composer.f(enterTransition)
                var rememberedExit = composer.I()
                if (enterChanged || rememberedExit == W.k_2.a) {
                    rememberedExit = A.F0_2(enterTransition, 27)
                    composer.d0(rememberedExit)
                }
                val exitTransitionBuilder = rememberedExit as (Any?, Any?) -> Any?
                val content = e0.b_2.c(-616195562, composer, L.p0_2(argument4 as g0.o_2, targetState, contentScope, argument5 as e0.a_2, 4))
                androidx.compose.animation.a_2.a(argument0 as x.v0_2, label, modifier, currentState, enterTransition, exitTransitionBuilder, content, composer, 12582912)
            }
        }
    }
}
