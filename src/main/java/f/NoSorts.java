package f;

/** No argument sorts. */
public class NoSorts extends MESorts {
}
