package org.colos.ejs.library.control.swing;

import javax.swing.JButton;
import org.colos.ejs.library.control.ControlElement;

/** Stand-in for the simulation framework's button control (no registry serves that framework): a JButton that runs its action. */
public class ControlButton extends ControlElement {
  public ControlButton() {
    super(new JButton());
    ((JButton) getObject()).addActionListener(event -> act("action"));
  }
}
