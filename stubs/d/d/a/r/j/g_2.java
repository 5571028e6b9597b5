// Stand-in for Glide's SimpleTarget (minified d.d.a.r.j.g): receives the loaded resource.
package d.d.a.r.j;

public abstract class g_2 {

    /** onResourceReady(resource, transition). */
    public abstract void b(Object resource, d.d.a.r.k.b_2 transition);
}
