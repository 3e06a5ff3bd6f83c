package org.colos.ejs.library.control.swing;

import java.awt.event.*;
import javax.swing.JFrame;
import org.colos.ejs.library.control.ControlElement;

/**
 * Stand-in for the simulation framework's frame control (no registry serves that framework): a JFrame. With "exit" true,
 * closing it runs its "onExit" method string, then ends the program.
 */
public class ControlFrame extends ControlElement {
  public ControlFrame() {
    super(new JFrame());
    ((JFrame) getObject()).addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent event) {
        if (!toBoolean(get("exit"))) return;
        act("onExit");
        System.exit(0);
      }
    });
  }
}
