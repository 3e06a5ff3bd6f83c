package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;

/** Stand-in for the simulation framework's trace set control (no registry serves that framework): a TraceSet. */
public class ControlTraceSet extends ControlElement {
  public ControlTraceSet() { super(new org.opensourcephysics.displayejs.TraceSet()); }
}
