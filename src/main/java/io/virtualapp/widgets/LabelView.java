/*
 * Bare View with only the inflation constructor, so layout XML can declare it.
 */
package io.virtualapp.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class LabelView extends View {
    public LabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
