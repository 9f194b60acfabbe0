package com.google.common.base;

/**
 * Single-method contract whose h() yields a Class; the T_2 and U versions can return null.
 */
public interface V_2 {
    Class h();
}
