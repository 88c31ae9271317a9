/*
 * Keeps the arguments of one composable call so the Compose runtime can run that call again when
 * its scope restarts. Each constructor fixes variant and spreads its arguments over the same
 * generic slots, in a different order per variant. invoke casts the slots back and passes them on
 * with the composer and recomputed change flags. A constructor and its invoke case must agree on
 * which slot holds what, because a mismatch only shows up as a cast error at recomposition.
 */
package app.compose.lambda2;

import C.k_2;
import S.A1_2;
import S.z1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.dashboard.VectorRenderer;
import app.environment.Environment;
import app.feedback.NavigateToPageLambda;
import app.navigation3.NavigationAction;
import app.navigation3.ToggleSettingRowKt;
import app.note.add.NoteActionReference;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// Restarts one of three composables with its captured arguments; variant selects which one.
public final class DispatchingComposable extends Lambda implements Function2 {

    /**
     * Set only by the constructors: 0 for the toggle row, 1 for A1_2.a and 2 for the login status
     * banner.
     */
    public final int variant;

    /**
     * The slot fields have no fixed meaning; for example, firstValue holds the title in variant 0,
     * onClick in variant 1 and the page lambda in variant 2.
     */
    public final Object firstValue;

    public final boolean firstFlag;

    public final Object secondValue;

    public final boolean secondFlag;

    public final Object thirdValue;

    public final Object fourthValue;

    /**
     * These are the change bits the caller passed with its own call, and they are replayed on
     * every restart.
     */
    public final int changedFlags;

    public DispatchingComposable(NavigateToPageLambda navigateToPageLambda, boolean firstFlag, NoteActionReference noteActionReference, boolean secondFlag, Environment environment, NavigationAction navigationAction, int changedFlags) {
        super(2);
        this.variant = 2;
        this.firstValue = navigateToPageLambda;
        this.firstFlag = firstFlag;
        this.secondValue = noteActionReference;
        this.secondFlag = secondFlag;
        this.thirdValue = environment;
        this.fourthValue = navigationAction;
        this.changedFlags = changedFlags;
    }

    public DispatchingComposable(String title, String subtitle, boolean firstFlag, Function1 onChange, boolean secondFlag, Modifier modifier, int changedFlags) {
        super(2);
        this.variant = 0;
        this.firstValue = title;
        this.secondValue = subtitle;
        this.firstFlag = firstFlag;
        this.thirdValue = onChange;
        this.secondFlag = secondFlag;
        this.fourthValue = modifier;
        this.changedFlags = changedFlags;
    }

    public DispatchingComposable(boolean firstFlag, Function0 onClick, Modifier modifier, boolean secondFlag, z1_2 colors, k_2 interactionSource, int changedFlags) {
        super(2);
        this.variant = 1;
        this.firstFlag = firstFlag;
        this.firstValue = onClick;
        this.fourthValue = modifier;
        this.secondFlag = secondFlag;
        this.secondValue = colors;
        this.thirdValue = interactionSource;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The lowest bit is forced on before updateChangedFlags runs, so a stored value of 6 goes
        // in as 7.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        switch (this.variant) {
            case 0:
                ToggleSettingRowKt.ToggleSettingRow((String) this.firstValue, (String) this.secondValue, this.firstFlag, (Function1) this.thirdValue, this.secondFlag, (Modifier) this.fourthValue, composer, flags);
                return Unit.INSTANCE;
            case 1:
                A1_2.a(this.firstFlag, (Function0) this.firstValue, (Modifier) this.fourthValue, this.secondFlag, (z1_2) this.secondValue, (k_2) this.thirdValue, composer, flags);
                return Unit.INSTANCE;
            // This branch covers variant 2 and any other value.
            default:
                VectorRenderer.LoginStatusBanner((NavigateToPageLambda) this.firstValue, this.firstFlag, (NoteActionReference) this.secondValue, this.secondFlag, (Environment) this.thirdValue, (NavigationAction) this.fourthValue, composer, flags);
                return Unit.INSTANCE;
        }
    }
}
