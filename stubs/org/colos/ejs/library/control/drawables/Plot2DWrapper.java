package org.colos.ejs.library.control.drawables;

import java.awt.*;
import java.awt.geom.*;
import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Drawable;

/**
 * Stand-in for the simulation framework's contour plot (no registry serves that framework): z[i][j] lies at
 * i of minimumX..maximumX and j of minimumY..maximumY. Its "levels" levels, spread evenly between
 * the least and the greatest z, are drawn as lines by marching squares in the WIREFRAME colour mode
 * and as filled cells in any other, coloured from blue (low) to red (high); "showgrid" adds the
 * cells' lines in gridcolor.
 */
public class Plot2DWrapper extends Drawable {
  private static final double[] CORNER_I = { 0, 1, 1, 0 }, CORNER_J = { 0, 0, 1, 1 };

  private static Color shade(double level, int levels) {
    return Color.getHSBColor((float) (0.7 * (1 - Math.min(level, levels) / levels)), 1f, 0.9f);
  }

  @Override
  protected void draw(Graphics2D graphics, AffineTransform toPixels) {
    double[][] z = (double[][]) getClientProperty("z");
    int nx = z.length, ny = z[0].length, levels = (int) number("levels");
    double x0 = number("minimumX"), dx = (number("maximumX") - x0) / (nx - 1);
    double y0 = number("minimumY"), dy = (number("maximumY") - y0) / (ny - 1);
    double min = Double.MAX_VALUE, max = -Double.MAX_VALUE;
    for (double[] column : z) {
      for (double value : column) {
        min = Math.min(min, value);
        max = Math.max(max, value);
      }
    }
    double step = (max - min) / (levels + 1);
    boolean wireframe = "WIREFRAME".equals(getClientProperty("colormode"));
    Path2D.Double[] lines = new Path2D.Double[levels + 1];
    for (int level = 1; level <= levels; level++) lines[level] = new Path2D.Double();
    for (int i = 0; i + 1 < nx; i++) {
      for (int j = 0; j + 1 < ny; j++) {
        double[] value = { z[i][j], z[i + 1][j], z[i + 1][j + 1], z[i][j + 1] }, x = new double[4], y = new double[4];
        for (int c = 0; c < 4; c++) {
          x[c] = x0 + (i + CORNER_I[c]) * dx;
          y[c] = y0 + (j + CORNER_J[c]) * dy;
        }
        if (!wireframe) {
          Shape cell = toPixels.createTransformedShape(new Rectangle2D.Double(Math.min(x[0], x[1]), Math.min(y[0], y[3]), Math.abs(dx), Math.abs(dy)));
          graphics.setColor(shade(Math.floor(((value[0] + value[1] + value[2] + value[3]) / 4 - min) / step), levels));
          graphics.fill(cell);
          graphics.draw(cell);
          continue;
        }
        for (int level = 1; level <= levels; level++) {
          double contour = min + level * step;
          boolean start = true;
          for (int c = 0; c < 4; c++) {
            int d = (c + 1) % 4;
            if ((value[c] - contour) * (value[d] - contour) >= 0) continue;
            double f = (contour - value[c]) / (value[d] - value[c]), px = x[c] + f * (x[d] - x[c]), py = y[c] + f * (y[d] - y[c]);
            if (start) lines[level].moveTo(px, py);
            else lines[level].lineTo(px, py);
            start = !start;
          }
        }
      }
    }
    if (wireframe) {
      for (int level = 1; level <= levels; level++) {
        graphics.setColor(shade(level, levels));
        graphics.draw(toPixels.createTransformedShape(lines[level]));
      }
    }
    if (!ControlElement.toBoolean(getClientProperty("showgrid"))) return;
    graphics.setColor(color("gridcolor"));
    for (int i = 0; i < nx; i++) line(graphics, toPixels, x0 + i * dx, y0, x0 + i * dx, y0 + (ny - 1) * dy);
    for (int j = 0; j < ny; j++) line(graphics, toPixels, x0, y0 + j * dy, x0 + (nx - 1) * dx, y0 + j * dy);
  }
}
