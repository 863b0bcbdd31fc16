package market.match;

/**
 * A set of inequalities: the scope a product solve is given and hands on to the solves it
 * starts. The product solver reads none of its members.
 */
public class OrderList {
}
