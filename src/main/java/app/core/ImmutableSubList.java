/*
 * View over a window of a parent list that shares the parent's backing array. Indices are checked
 * against size and shifted by offset. Array bounds are the parent's start plus offset.
 */
package app.core;

final class ImmutableSubList extends ImmutableListBase {

    final transient int offset;
    final transient int size;

    final ImmutableListBase parent;

    ImmutableSubList(ImmutableListBase parent, int offset, int size) {
        this.parent = parent;
        this.offset = offset;
        this.size = size;
    }

    @Override
    final int internalArrayEnd() {
        return parent.internalArrayStart() + offset + size;
    }

    @Override
    public final ImmutableListBase subList(int fromIndex, int toIndex) {
        IndexChecks.checkPositionIndexes(fromIndex, toIndex, size);
        // Nested views are cut from the parent directly. For example, subList(1, 3) on a view at
        // offset 4 asks the parent for 5..7.
        return parent.subList(fromIndex + offset, toIndex + offset);
    }

    @Override
    public final Object get(int index) {
        IndexChecks.checkElementIndex(index, size, "index");
        return parent.get(index + offset);
    }

    @Override
    final Object[] internalArray() {
        return parent.internalArray();
    }

    @Override
    final boolean isPartialView() {
        return true;
    }

    @Override
    public final int size() {
        return size;
    }

    @Override
    final int internalArrayStart() {
        return offset + parent.internalArrayStart();
    }
}
