package org.opensourcephysics.drawing2d;

import java.awt.*;
import java.awt.geom.*;
import javax.swing.JComponent;
import org.colos.ejs.library.control.ControlElement;

/**
 * Stand-in for the simulation framework's drawables (no registry serves that framework): each is a transparent layer of
 * a DrawingPanel2D that draws itself in world units from its client properties, with the pixel
 * width of its "stroke".
 */
public abstract class Drawable extends JComponent {
  protected abstract void draw(Graphics2D graphics, AffineTransform toPixels);

  /** Called after every update of the view. */
  public void updated() { }

  /** Clears what the drawable gathered. */
  public void initialize() { }

  protected double number(String property) { return ControlElement.toDouble(getClientProperty(property)); }

  protected Color color(String property) { return ControlElement.toColor(getClientProperty(property)); }

  protected AffineTransform toPixels() { return ((DrawingPanel2D) getParent()).toPixels(); }

  protected static void line(Graphics2D graphics, AffineTransform toPixels, double x1, double y1, double x2, double y2) {
    graphics.draw(toPixels.createTransformedShape(new Line2D.Double(x1, y1, x2, y2)));
  }

  @Override
  protected void paintComponent(Graphics g) {
    Graphics2D graphics = (Graphics2D) g;
    graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    Object stroke = getClientProperty("stroke");
    graphics.setStroke(new BasicStroke(stroke == null ? 1f : (float) ControlElement.toDouble(stroke)));
    draw(graphics, toPixels());
  }
}
