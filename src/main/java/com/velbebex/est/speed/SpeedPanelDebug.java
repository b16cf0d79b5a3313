/*
 * Declares a class in the speed package with no fields or methods.
 */
package com.velbebex.est.speed;

public class SpeedPanelDebug {
}
