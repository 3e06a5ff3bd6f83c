package org.colos.ejs.library;

/**
 * Stand-in for the simulation framework's simulation (no registry serves that framework): it holds
 * the model and its view, and while playing a Swing timer steps the model and updates the view.
 */
public abstract class Simulation {
  private final Model model;
  private final javax.swing.Timer timer;
  private View view;

  protected Simulation(Model model) {
    this.model = model;
    timer = new javax.swing.Timer(20, e -> { model._step(); update(); });
  }

  protected void setView(View view) { this.view = view; }

  public Model getModel() { return model; }

  public boolean isPlaying() { return timer.isRunning(); }

  public boolean isPaused() { return !timer.isRunning(); }

  /** No translations ship, so every key answers its default. */
  public String translateString(String key, String defaultValue) { return defaultValue; }

  public void play() { timer.start(); }

  public void pause() { timer.stop(); }

  /** Pauses, puts the model back to its start values and resets the view. */
  public void reset() {
    pause();
    model._resetModel();
    view.reset();
  }

  public void update() { view.update(); }
}
