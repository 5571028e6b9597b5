package d.e.b.c.z;

import android.view.View;

/**
 * Single callback receiving a view and four edge coordinates, in left, top, right, bottom order.
 */
public interface c_2 {

    void a(View v, int left, int top, int right, int bottom);

}
