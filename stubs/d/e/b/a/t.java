// Stand-in for ExoPlayer's BasePlayer (com.google.android.exoplayer2.BasePlayer), minified d.e.b.a.t:
// its nested ListenerHolder (a) and ListenerInvocation (b).
package d.e.b.a;

public abstract class t {

    /** BasePlayer.ListenerHolder: one registered listener; equal holders hold the same listener. */
    public static final class a {
        public final q0.a a;

        public a(q0.a listener) {
            this.a = listener;
        }

        /** Hands the event to the listener. */
        public void a(b invocation) {
            invocation.a(a);
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof a && ((a) other).a.equals(a);
        }

        @Override
        public int hashCode() {
            return a.hashCode();
        }
    }

    /** BasePlayer.ListenerInvocation: one event, delivered to a listener. */
    public interface b {
        void a(q0.a listener);
    }
}
