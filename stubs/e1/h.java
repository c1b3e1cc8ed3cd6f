// Stand-in for Material's TextDrawableHelper.TextDrawableDelegate (shrunk name e1.h): v() is told that the text size
// changed.
package e1;

public interface h {
    void v();
}
