package com.dralatec.traceback.ads;

import android.view.View;

/**
 * This interface represents a predicate function for {@link View} object.
 */
public interface ViewPredicate {

    boolean test(View view);
}
