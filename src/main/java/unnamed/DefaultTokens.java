/*
 * Static, non-final default token set built once through TokenSets.Tokens.of; any caller can
 * replace it.
 */
package unnamed;

public final class DefaultTokens {
    public static TokenSets.Tokens defaultTokens = TokenSets.Tokens.of("", "", "", "", "");
}
