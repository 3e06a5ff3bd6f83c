package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;

/** Stand-in for the simulation framework's arrow control (no registry serves that framework): an InteractiveArrow. */
public class ControlArrow extends ControlElement {
  public ControlArrow() { super(new org.opensourcephysics.displayejs.InteractiveArrow()); }
}
