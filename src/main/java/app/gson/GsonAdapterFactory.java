/*
 * Answers both l_2 lookups from the gson field: each method wraps the Type in a TypeToken and
 * wraps whatever gson.e returns for that token.
 */
package app.gson;

import D1.d_2;

import Ed.l_2;
import Ed.m_2;

import N2.e_2;

import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class GsonAdapterFactory extends l_2 {
    public final r5.l_2 gson;

    public GsonAdapterFactory(r5.l_2 gson) {
        this.gson = gson;
    }

    @Override
    public final m_2 b(Type type, Annotation[] annotations, d_2 source) {
        TypeToken<?> token = TypeToken.get(type);
        r5.l_2 gson = this.gson;
        // The annotations and source arguments are ignored, so the result depends only on the type
        // and the gson field.
        return new e_2(5, gson, gson.e(token));
    }

    @Override
    public final m_2 a(Type type) {
        TypeToken<?> token = TypeToken.get(type);
        r5.l_2 gson = this.gson;
        return new GsonResponseConverter(gson, gson.e(token));
    }
}
