package app.navigation.setup

import app.compose.lambda.LambdaAdapter
import app.login.ui.PasswordActionAdapter
import app.navigation3.AppStateContent
import app.notes.ContactRow
import app.support.SupportContactInfo
import app.support2.Button
import app.support2.MenuItemState
import app.support2.MenuModel
import dimens.AppDimensions

internal class DashboardContentLambda (private val kind: Int, private val first: Any, private val second: Any) : Function2<Any?, Any?, Any> {
    override fun invoke(a: Any?, b: Any?): Any {
        return when (kind) {
            0 -> {
                val composer = a as W.l_2
                if (((b as Number).toInt() and 0xb) == 2 && (composer as W.p_2).z()) {
                    (composer as W.p_2).N()
                } else {
                    AppStateContent(first as S.Z1_2, second as NavigationHost, composer, 6)
                }
                Unit
            }
            1 -> {
                val composer = a as W.l_2
                if (((b as Number).toInt() and 0xb) == 2 && (composer as W.p_2).z()) {
                    (composer as W.p_2).N()
                } else {
                    val title = E2.B_2.a0(composer, 2131820714)
                    val info = first as SupportContactInfo
                    val email = info.email
                    ContactRow(androidx.compose.foundation.layout.b_2.l(i0.o_2.a, AppDimensions.current(composer).padding, AppDimensions.current(composer).padding, 0.0f, AppDimensions.current(composer).padding, 4),
                        title, email, 0L, null, 2131230846, null, LambdaAdapter(8, second as PasswordActionAdapter, info), composer, 0, 88)
                }
                Unit
            }
            2 -> {
                val composer = a as W.l_2
                if (((b as Number).toInt() and 0xb) == 2 && (composer as W.p_2).z()) {
                    (composer as W.p_2).N()
                } else {
                    val title = E2.B_2.a0(composer, 2131820968)
                    val info = first as SupportContactInfo
                    val phone = info.phone
                    ContactRow(androidx.compose.foundation.layout.b_2.l(i0.o_2.a, AppDimensions.current(composer).padding, AppDimensions.current(composer).padding, 0.0f, AppDimensions.current(composer).padding, 4),
                        title, phone, 0L, null, 2131230846, null, LambdaAdapter(9, second as PasswordActionAdapter, info), composer, 0, 88)
                }
                Unit
            }
            3 -> {
                val composer = a as W.l_2
                if (((b as Number).toInt() and 0xb) == 2 && (composer as W.p_2).z()) {
                    (composer as W.p_2).N()
                } else {
                    val state = MenuItemState(second as MenuModel, 0)
                    Button.render(first as String, state, null, composer, 0)
                }
                Unit
            }
            else -> {
                val model = a as Vb.k_2
                val setter = b as Vb.k_2
                model == first as Vb.b_2 && setter == second as Vb.b_2
            }
        }
    }
}
