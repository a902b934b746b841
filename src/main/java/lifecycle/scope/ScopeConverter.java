package lifecycle.scope;

import io.reactivex.CompletableSource;

/**
 * Resolves the scope of a {@link ScopeProvider} through {@link ScopeFunctions}.
 */
public final class ScopeConverter {

    /**
     * Throws when the provider's lifecycle has not started or has already ended.
     */
    public static CompletableSource toCompletable(ScopeProvider scopeProvider) {
        return ScopeFunctions.scopeUntilEvent(scopeProvider);
    }
}
