package f;

import java.util.LinkedList;

/** A list of Annotation, in source order. */
public class ListAnnotation extends LinkedList<Annotation> {
}
