// Stand-in for Glide's Transition (minified d.d.a.r.k.b): the animation handed with a resource;
// loads here never animate, so it is always null.
package d.d.a.r.k;

public interface b_2 {
}
