package org.opensourcephysics.displayejs;

import java.awt.*;
import java.awt.geom.AffineTransform;
import org.opensourcephysics.drawing2d.Drawable;

/**
 * Stand-in for the simulation framework's arrow (no registry serves that framework): drawn in its SEGMENT style, the
 * only one the view asks for, a segment from x, y by sizex, sizey.
 */
public class InteractiveArrow extends Drawable {
  @Override
  protected void draw(Graphics2D graphics, AffineTransform toPixels) {
    graphics.setColor(color("color"));
    line(graphics, toPixels, number("x"), number("y"), number("x") + number("sizex"), number("y") + number("sizey"));
  }
}
