/*
 * Callback notified once a Fab fill animation has finished.
 */
package com.github.beltavex.listeners;

public interface FabFillListener {

  void onFillAnimationEnd();
}
