package d.f.a.b;

/**
 * Two-method callback contract with no arguments or return values.
 */
public interface a {

    void a();

    void b();

}
