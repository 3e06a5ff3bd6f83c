package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;

/** Stand-in for the simulation framework's drawing panel control (no registry serves that framework): a DrawingPanel2D. */
public class ControlDrawingPanel extends ControlElement {
  public ControlDrawingPanel() { super(new org.opensourcephysics.drawing2d.DrawingPanel2D()); }
}
