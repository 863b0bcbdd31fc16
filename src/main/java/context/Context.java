/*
 * An immutable chain of holders: a Context wraps a State, the State wraps a Solution, and the
 * Solution wraps a Scala Map of bindings; each level only keeps the reference it was given and
 * returns it from its accessor.
 */
package context;

import scala.collection.Map;

/**
 * A solving context: its state holds the current solution, which binds terms to their values.
 */
public final class Context {
    private final State state;

    public Context(State state) {
        this.state = state;
    }

    public State state() {
        return this.state;
    }

    public static final class State {
        private final Solution solution;

        public State(Solution solution) {
            this.solution = solution;
        }

        public Solution solution() {
            return this.solution;
        }
    }

    public static final class Solution {
        /**
         * A raw Scala Map, stored exactly as passed; this class neither copies it nor checks its
         * keys.
         */
        private final Map bindings;

        public Solution(Map bindings) {
            this.bindings = bindings;
        }

        public Map bindings() {
            return this.bindings;
        }
    }
}
