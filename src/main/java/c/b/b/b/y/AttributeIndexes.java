/*
 * Chooses between two style attribute indexes by which one is set in a TypedArray, so
 * TextAppearance can prefer one font family attribute.
 */
package c.b.b.b.y;

import android.content.res.TypedArray;

/**
 * The index helper that the material library keeps package-private in MaterialResources.
 */
final class AttributeIndexes {

    private AttributeIndexes() {
    }

    /**
     * Returns the first of the two indexes that holds a value in the array, or the second when
     * neither does.
     */
    static int getIndexWithValue(TypedArray attributes, int a, int b) {
        return attributes.hasValue(a) ? a : b;
    }
}
