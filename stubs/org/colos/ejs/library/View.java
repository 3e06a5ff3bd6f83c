package org.colos.ejs.library;

/**
 * Stand-in for the simulation framework's view type (no registry serves that framework): what the
 * simulation calls on its view.
 */
public interface View {
  void update();
  void reset();
}
