package org.opensourcephysics.displayejs;

import java.awt.*;
import java.awt.geom.*;
import org.opensourcephysics.drawing2d.Drawable;

/**
 * Stand-in for the simulation framework's polygon (no registry serves that framework): an open line through at most
 * maxpoints points of the arrays x and y, in its secondaryColor.
 */
public class InteractivePoligon extends Drawable {
  @Override
  protected void draw(Graphics2D graphics, AffineTransform toPixels) {
    double[] x = (double[]) getClientProperty("x"), y = (double[]) getClientProperty("y");
    Path2D.Double path = new Path2D.Double();
    path.moveTo(x[0], y[0]);
    for (int i = 1; i < Math.min(x.length, (int) number("maxpoints")); i++) path.lineTo(x[i], y[i]);
    graphics.setColor(color("secondaryColor"));
    graphics.draw(toPixels.createTransformedShape(path));
  }
}
