package org.colos.ejs.library.control.displayejs;

import java.awt.event.*;
import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * Stand-in for the simulation framework's particle control (no registry serves that framework): an InteractiveParticle. While
 * it is enabled and shown, a press on it runs its "pressaction"; each drag puts the pointer's place
 * into "x" and "y" as user input and runs its "dragaction"; the release runs its "action".
 */
public class ControlParticle extends ControlElement {
  private boolean grabbed;

  public ControlParticle() { super(new InteractiveParticle()); }

  @Override
  protected void apply(String property, Object value) {
    super.apply(property, value);
    if (!property.equals("parent")) return;
    InteractiveParticle particle = (InteractiveParticle) getObject();
    DrawingPanel2D panel = (DrawingPanel2D) particle.getParent();
    MouseAdapter mouse = new MouseAdapter() {
      @Override
      public void mousePressed(MouseEvent event) {
        grabbed = particle.isEnabled() && particle.isVisible() && particle.contains(event.getPoint());
        if (grabbed) act("pressaction");
      }

      @Override
      public void mouseDragged(MouseEvent event) {
        if (!grabbed) return;
        java.awt.geom.Point2D place = panel.toWorld(event.getPoint());
        input("x", place.getX());
        input("y", place.getY());
        act("dragaction");
      }

      @Override
      public void mouseReleased(MouseEvent event) {
        if (grabbed) act("action");
        grabbed = false;
      }
    };
    panel.addMouseListener(mouse);
    panel.addMouseMotionListener(mouse);
  }
}
