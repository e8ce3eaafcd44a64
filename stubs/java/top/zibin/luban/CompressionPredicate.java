/*
 * Stand-in for Luban 1.x (top.zibin.luban), which no registry serves: decides whether the image at
 * a path is compressed; images it refuses are passed on unchanged.
 */
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
