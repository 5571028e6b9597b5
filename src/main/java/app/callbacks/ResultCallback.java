package app.callbacks;

/**
 * Error listener of a queued request.
 */
public interface ResultCallback extends d.b.c.j.a {
}
