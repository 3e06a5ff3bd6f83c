package org.opensourcephysics.displayejs;

import java.awt.*;
import java.awt.geom.*;
import java.util.*;
import java.util.List;
import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Drawable;

/**
 * Stand-in for the simulation framework's trace set (no registry serves that framework): after each update, trace i
 * takes the point x[i], y[i] of the first elementnumber ones, joined to the one before while
 * "connected" holds.
 */
public class TraceSet extends Drawable {
  /** One path per element, in world units. */
  public final List<Path2D.Double> traces = new ArrayList<>();

  @Override
  public void updated() {
    double[] x = (double[]) getClientProperty("x"), y = (double[]) getClientProperty("y");
    boolean connected = ControlElement.toBoolean(getClientProperty("connected"));
    for (int i = 0; i < (int) number("elementnumber"); i++) {
      if (traces.size() <= i) traces.add(new Path2D.Double());
      Path2D.Double trace = traces.get(i);
      Point2D last = trace.getCurrentPoint();
      if (new Point2D.Double(x[i], y[i]).equals(last)) continue;
      if (connected && last != null) trace.lineTo(x[i], y[i]);
      else trace.moveTo(x[i], y[i]);
    }
  }

  @Override
  public void initialize() { traces.clear(); }

  @Override
  protected void draw(Graphics2D graphics, AffineTransform toPixels) {
    graphics.setColor(color("color"));
    for (Path2D.Double trace : traces) graphics.draw(toPixels.createTransformedShape(trace));
  }
}
