package O;

import scala.runtime.NonLocalReturnControl;

/**
 * scala.runtime.NonLocalReturnControl under its obfuscated name: b() is key() and c() is value().
 */
public class t_2 extends NonLocalReturnControl<Object> {
    public t_2(Object key, Object value) {
        super(key, value);
    }

    public Object b() {
        return this.key();
    }

    public Object c() {
        return this.value();
    }
}
