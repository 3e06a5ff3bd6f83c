package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;

/** Stand-in for the simulation framework's panel control (no registry serves that framework): a JPanel. */
public class ControlPanel extends ControlElement {
  public ControlPanel() { super(new javax.swing.JPanel()); }
}
