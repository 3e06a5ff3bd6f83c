package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;
import org.colos.ejs.library.control.ControlElement;

/**
 * Stand-in for the simulation framework's check box control (no registry serves that framework): a click puts the new state
 * into the "variable" property as user input, then runs the action.
 */
public class ControlCheckBox extends ControlElement {
  public ControlCheckBox() {
    super(new JCheckBox());
    JCheckBox box = (JCheckBox) getObject();
    box.addActionListener(event -> {
      input("variable", box.isSelected());
      act("action");
    });
  }
}
