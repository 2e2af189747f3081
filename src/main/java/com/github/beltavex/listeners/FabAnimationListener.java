/*
 * Callback pair notified when a Fab animation starts and when it ends.
 */
package com.github.beltavex.listeners;

public interface FabAnimationListener {

  void onFabAnimationEnd();

  void onFabAnimationStart();
}
