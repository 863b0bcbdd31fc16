/*
 * Stateless marker: MODULE$ is the only instance the private constructor allows.
 */
package util;

/**
 * The assertion context of the inequality code (market.match.MatchUtils.checkLevel()).
 */
public final class CheckLevel {
    public static final CheckLevel MODULE$ = new CheckLevel();

    private CheckLevel() {
    }
}
