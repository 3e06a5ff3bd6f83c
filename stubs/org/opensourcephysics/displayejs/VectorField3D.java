package org.opensourcephysics.displayejs;

import java.awt.*;
import java.awt.geom.AffineTransform;
import org.opensourcephysics.drawing2d.Drawable;

/**
 * Stand-in for the simulation framework's vector field (no registry serves that framework): an arrow for each
 * {x, y, vx, vy} of "data", coloured in "levels" steps from mincolor for the shortest to maxcolor
 * for the longest.
 */
public class VectorField3D extends Drawable {
  @Override
  protected void draw(Graphics2D graphics, AffineTransform toPixels) {
    double[][][] data = (double[][][]) getClientProperty("data");
    int levels = (int) number("levels");
    Color weak = color("mincolor"), strong = color("maxcolor");
    double longest = 0;
    for (double[][] row : data) for (double[] arrow : row) longest = Math.max(longest, Math.hypot(arrow[2], arrow[3]));
    for (double[][] row : data) {
      for (double[] arrow : row) {
        double f = Math.min(levels - 1, Math.floor(Math.hypot(arrow[2], arrow[3]) / longest * levels)) / (levels - 1);
        graphics.setColor(new Color((int) (weak.getRed() + f * (strong.getRed() - weak.getRed())),
            (int) (weak.getGreen() + f * (strong.getGreen() - weak.getGreen())), (int) (weak.getBlue() + f * (strong.getBlue() - weak.getBlue()))));
        double tipX = arrow[0] + arrow[2], tipY = arrow[1] + arrow[3], backX = -0.3 * arrow[2], backY = -0.3 * arrow[3];
        line(graphics, toPixels, arrow[0], arrow[1], tipX, tipY);
        for (double turn : new double[] { -0.4, 0.4 }) {
          double cos = Math.cos(turn), sin = Math.sin(turn);
          line(graphics, toPixels, tipX, tipY, tipX + backX * cos - backY * sin, tipY + backX * sin + backY * cos);
        }
      }
    }
  }
}
