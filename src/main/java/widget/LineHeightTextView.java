/*
 * Text view that, after applying a text appearance, also applies a line height read from that
 * appearance when the theme allows it. A static helper picks the pixel size from the appearance's
 * attributes, checking the given style indices in order and looking through theme references.
 */
package widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.R;

import com.google.android.material.resources.MaterialAttributes;

public final class LineHeightTextView extends AppCompatTextView {
    /**
     * Returns the first non-negative dimension found at the given indices, following theme attribute
     * references; -1 if none is set.
     */
    public static int resolveDimension(@NonNull Context context, @NonNull TypedArray attributes, @NonNull int... indices) {
        int dimension = -1;
        // The loop stops at the first index that gives 0 or more; with indices 1 and 2, index 2 is
        // read only when index 1 yields -1.
        for (int i = 0; i < indices.length && dimension < 0; i++) {
            int index = indices[i];
            TypedValue value = new TypedValue();
            if (attributes.getValue(index, value) && value.type == TypedValue.TYPE_ATTRIBUTE) {
                // An attribute reference holds the id of the referenced attribute in data, so it
                // is resolved against the current theme.
                TypedArray themeAttributes = context.getTheme().obtainStyledAttributes(new int[] { value.data });
                dimension = themeAttributes.getDimensionPixelSize(0, -1);
                themeAttributes.recycle();
            } else {
                dimension = attributes.getDimensionPixelSize(index, -1);
            }
        }
        return dimension;
    }

    @Override
    public final void setTextAppearance(@NonNull Context context, int resId) {
        super.setTextAppearance(context, resId);

        // The flag defaults to true when the theme does not define it; a negative result leaves
        // the current line height unchanged.
        if (MaterialAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            TypedArray attributes = context.getTheme().obtainStyledAttributes(resId, R.styleable.MaterialTextAppearance);
            int customLineHeight = resolveDimension(getContext(), attributes, 1, 2);
            attributes.recycle();
            if (customLineHeight >= 0)
                setLineHeight(customLineHeight);
        }
    }

    public LineHeightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
