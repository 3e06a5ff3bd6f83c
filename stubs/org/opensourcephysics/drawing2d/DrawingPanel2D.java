package org.opensourcephysics.drawing2d;

import java.awt.*;
import java.awt.geom.*;
import javax.swing.JPanel;
import org.colos.ejs.library.control.ControlElement;

/**
 * Stand-in for the simulation framework's drawing panel (no registry serves that framework): shows the world from
 * minimumX..maximumX and minimumY..maximumY, with equal units on both axes when "square". Its
 * drawables cover it whole; the last one added is drawn on top.
 */
public class DrawingPanel2D extends JPanel {
  public DrawingPanel2D() { super(null); }

  private double limit(String property) { return ControlElement.toDouble(getClientProperty(property)); }

  /** From world units to this panel's pixels. */
  public AffineTransform toPixels() {
    double width = getWidth(), height = getHeight();
    double xmin = limit("minimumX"), xmax = limit("maximumX"), ymin = limit("minimumY"), ymax = limit("maximumY");
    double scaleX = width / (xmax - xmin), scaleY = height / (ymax - ymin);
    if (ControlElement.toBoolean(getClientProperty("square"))) scaleX = scaleY = Math.min(scaleX, scaleY);
    AffineTransform transform = AffineTransform.getTranslateInstance(width / 2, height / 2);
    transform.scale(scaleX, -scaleY);
    transform.translate(-(xmin + xmax) / 2, -(ymin + ymax) / 2);
    return transform;
  }

  public Point2D toWorld(Point pixel) {
    try {
      return toPixels().inverseTransform(pixel, null);
    } catch (NoninvertibleTransformException exc) {
      throw new IllegalStateException(exc);
    }
  }

  @Override
  public void doLayout() {
    for (Component drawable : getComponents()) drawable.setBounds(0, 0, getWidth(), getHeight());
  }

  @Override
  protected void addImpl(Component drawable, Object constraints, int index) {
    super.addImpl(drawable, constraints, 0);
  }
}
