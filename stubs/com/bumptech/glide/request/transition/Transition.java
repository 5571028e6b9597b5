// Stand-in for Glide's Transition (com.bumptech.glide.request.transition.Transition): the animation
// handed with a resource; loads here never animate, so it is always null.
package com.bumptech.glide.request.transition;

public interface Transition {
}
