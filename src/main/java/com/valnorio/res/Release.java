/*
 * Defines one no-argument, no-result callback that implementing classes supply.
 */
package com.valnorio.res;

/**
 * 实现类在此释放所持有的资源。
 */
public interface Release {
    public void release();
}
