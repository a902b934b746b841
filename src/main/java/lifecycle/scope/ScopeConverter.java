package lifecycle.scope;

import e.b.c;

/**
 * Resolves the scope of a {@link ScopeProvider} through {@link ScopeFunctions}.
 */
public final class ScopeConverter {

    /**
     * Throws when the provider's lifecycle has not started or has already ended.
     */
    public static c toCompletable(ScopeProvider scopeProvider) {
        return ScopeFunctions.scopeUntilEvent(scopeProvider);
    }
}
