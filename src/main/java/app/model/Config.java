/*
 * Config is a named DegreeOrdering; its constructor passes the constants, highest ranked first,
 * straight to the superclass.
 */
package app.model;

import monomial.Degree;
import monomial.DegreeOrdering;

/**
 * The term ordering under the name the app files give it: a monomial.DegreeOrdering of the named
 * constants, from the highest ranked to the lowest.
 */
public final class Config extends DegreeOrdering {
    public Config(Degree... constants) {
        super(constants);
    }
}
