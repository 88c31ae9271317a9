package app.descriptors

import Sb.e_2

public object DefaultInstanceProvider : () -> e_2 {
    override fun invoke(): e_2 {
        // Returns the lazily created shared instance.
        return e_2.f.value
    }
}
