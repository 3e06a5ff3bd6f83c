package org.colos.ejs.library;

/**
 * Stand-in for the simulation framework's model type (no registry serves that framework): what the
 * simulation calls to reset the model and to step it while playing.
 */
public interface Model {
  void _resetModel();
  void _step();
}
