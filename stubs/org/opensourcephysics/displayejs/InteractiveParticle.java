package org.opensourcephysics.displayejs;

import java.awt.*;
import java.awt.geom.*;
import org.opensourcephysics.drawing2d.Drawable;

/** Stand-in for the simulation framework's particle (no registry serves that framework): an ellipse of sizex by sizey at x, y. */
public class InteractiveParticle extends Drawable {
  private Shape shape() {
    double width = number("sizex"), height = number("sizey");
    return new Ellipse2D.Double(number("x") - width / 2, number("y") - height / 2, width, height);
  }

  @Override
  protected void draw(Graphics2D graphics, AffineTransform toPixels) {
    graphics.setColor(color("color"));
    graphics.fill(toPixels.createTransformedShape(shape()));
  }

  /** True on the ellipse, in this component's pixels. */
  @Override
  public boolean contains(int x, int y) {
    return getParent() != null && toPixels().createTransformedShape(shape()).contains(x, y);
  }
}
