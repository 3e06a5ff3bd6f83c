package org.colos.ejs.library.control.drawables;

import org.colos.ejs.library.control.ControlElement;

/** Stand-in for the simulation framework's contour plot control (no registry serves that framework): a Plot2DWrapper. */
public class ControlZContourPlot extends ControlElement {
  public ControlZContourPlot() { super(new Plot2DWrapper()); }
}
