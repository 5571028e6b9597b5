/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package d.e.b.c.y;

public class a {
}
