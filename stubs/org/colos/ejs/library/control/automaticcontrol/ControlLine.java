package org.colos.ejs.library.control.automaticcontrol;

import org.colos.ejs.library.control.ControlElement;

/** Stand-in for the simulation framework's polygonal line control (no registry serves that framework): an InteractivePoligon. */
public class ControlLine extends ControlElement {
  public ControlLine() { super(new org.opensourcephysics.displayejs.InteractivePoligon()); }
}
