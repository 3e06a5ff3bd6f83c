package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;

/** Stand-in for the simulation framework's vector field control (no registry serves that framework): a VectorField3D. */
public class ControlVectorField3D extends ControlElement {
  public ControlVectorField3D() { super(new org.opensourcephysics.displayejs.VectorField3D()); }
}
