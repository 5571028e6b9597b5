// Stand-in for ExoPlayer's BasePlayer (com.google.android.exoplayer2.BasePlayer): its nested
// ListenerHolder and ListenerInvocation.
package com.google.android.exoplayer2;

public abstract class BasePlayer {

    /** One registered listener; equal holders hold the same listener. */
    public static final class ListenerHolder {
        public final Player.EventListener listener;

        public ListenerHolder(Player.EventListener listener) {
            this.listener = listener;
        }

        /** Hands the event to the listener. */
        public void invoke(ListenerInvocation listenerInvocation) {
            // There is no released check, unlike ExoPlayer, which skips a released holder.
            listenerInvocation.invokeListener(listener);
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof ListenerHolder && ((ListenerHolder) other).listener.equals(listener);
        }

        @Override
        public int hashCode() {
            return listener.hashCode();
        }
    }

    /** One event, delivered to a listener. */
    public interface ListenerInvocation {
        void invokeListener(Player.EventListener listener);
    }
}
