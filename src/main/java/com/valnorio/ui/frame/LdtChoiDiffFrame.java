/*
 * Declares a Frame subclass that adds no members of its own.
 */
package com.valnorio.ui.frame;

import com.valnorio.ui.Frame;

public class LdtChoiDiffFrame extends Frame {
}
