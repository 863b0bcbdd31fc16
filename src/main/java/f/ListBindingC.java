package f;

import java.util.LinkedList;

/** A list of BindingC, in source order. */
public class ListBindingC extends LinkedList<BindingC> {
}
