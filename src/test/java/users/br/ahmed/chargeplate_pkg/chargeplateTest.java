/*
 * Drives the charge-and-plate program through its own window: each test builds the model and
 * simulation as main does, then clicks check boxes and buttons or sends mouse events to the
 * drawing panel, and compares the model's fields with the widgets. Actions and assertions run
 * inside invokeAndWait on the Swing event thread, where the simulation's Swing timer also steps
 * the model, so no step falls between an action and its checks. Tests that need finished field
 * lines first poll until the model's step pauses the simulation.
 */
package users.br.ahmed.chargeplate_pkg;

import static org.junit.Assert.*;

import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.awt.geom.*;
import javax.swing.*;
import org.junit.*;

/** Each test starts the program as main does, on a display, and uses its window as a user would. */
public class chargeplateTest {
  private chargeplate model;
  private chargeplateView view;

  @Before
  public void start() {
    model = new chargeplate();
    model._simulation = new chargeplateSimulation(model, null, null);
    model._simulation.play();
    view = model._view;
  }

  @After
  public void close() throws Exception {
    // Pausing before disposing stops the timer from stepping and updating a view whose window is
    // gone.
    onEdt(() -> {
      model._simulation.pause();
      ((JFrame) view.Frame).dispose();
    });
  }

  private static void onEdt(Runnable action) throws Exception {
    SwingUtilities.invokeAndWait(action);
  }

  private void waitForPause() throws Exception {
    // Polls every 50 ms; the model pauses itself once every tracer is done, and a minute without
    // that fails the test.
    for (long end = System.currentTimeMillis() + 60000; model._simulation.isPlaying(); Thread.sleep(50)) {
      assertTrue("field lines still growing after a minute", System.currentTimeMillis() < end);
    }
  }

  private void mouse(int id, double x, double y) {
    // World coordinates go to pixels through the panel's transform and are rounded, so a drag
    // lands only near the asked place, hence the 0.05 tolerances below.
    Point2D at = view.DrawingPanel.toPixels().transform(new Point2D.Double(x, y), null);
    view.DrawingPanel.dispatchEvent(new MouseEvent(view.DrawingPanel, id, 0, MouseEvent.BUTTON1_DOWN_MASK,
        (int) Math.round(at.getX()), (int) Math.round(at.getY()), 1, false, MouseEvent.BUTTON1));
  }

  @Test
  public void startOpensTheWindowFromTheComputedModel() throws Exception {
    onEdt(() -> {
      JFrame frame = (JFrame) view.Frame;
      assertTrue(frame.isShowing());
      assertEquals("Frame", frame.getTitle());
      assertEquals(new Dimension(476, 503), frame.getSize());
      assertEquals("E field", view.CheckBoxEfield.getText());
      assertFalse(view.CheckBoxEfield.isSelected());
      assertTrue(view.CheckBoxV.isSelected());
      assertTrue(view.CheckBoxcolor.isEnabled());
      assertTrue(view.ContourPlot.isVisible());
      assertFalse(view.Particle2.isVisible());
      // The image mirrors the charge: with zero 0 and x1 -2, d is 2 and x2 is 2.
      assertEquals(2 * model.zero - model.x1, model.x2, 1e-12);
      // The last column of V lies on the plate, where the charge and its image are equally far, so
      // 1/r1 - 1/r2 vanishes; at y 0 both distances are 2.
      for (double v : model.V[model.nx - 1]) assertEquals(0, v, 1e-6);
    });
  }

  @Test
  public void fieldLinesEndAtThePlateOrOutsideThenResetIsEnabled() throws Exception {
    waitForPause();
    onEdt(() -> {
      int onPlate = 0;
      for (int i = 0; i < model.np; i++) {
        assertTrue(model.done[i]);
        // These are the bounds of the model's stop rule, since ymin and ymax are minus and plus
        // range.
        boolean outside = model.X[i] < model.xmin || Math.abs(model.Y[i]) > model.range;
        assertTrue(model.X[i] >= model.zero || outside);
        if (!outside) onPlate++;
      }
      // np / 2 is 8 of the 16 tracers.
      assertTrue(onPlate > model.np / 2);
      assertTrue(view.reset.isEnabled());
    });
  }

  @Test
  public void resetRestoresTheStartAndClearsTheTraces() throws Exception {
    waitForPause();
    onEdt(() -> {
      // Ticking E field first shows that reset brings showe back to false.
      view.CheckBoxEfield.doClick();
      view.reset.doClick();
      assertFalse(model.showe);
      assertFalse(view.CheckBoxEfield.isSelected());
      assertFalse(view.VectorField.isVisible());
      // Reset reruns _resetModel, whose startFieldLines zeroes SC, and the reset action then plays
      // again at once.
      assertEquals(0, model.SC);
      assertEquals(model.np, view.TraceSet.traces.size());
      for (Path2D.Double trace : view.TraceSet.traces) assertTrue(trace.getBounds2D().isEmpty());
      assertTrue(model._simulation.isPlaying());
      assertFalse(view.reset.isEnabled());
    });
  }

  @Test
  public void draggingMovesTheChargeAndItsImageButNotPastThePlate() throws Exception {
    onEdt(() -> {
      // The press must land on the particle to grab it; otherwise the drags that follow are
      // ignored.
      mouse(MouseEvent.MOUSE_PRESSED, model.x1, model.y1);
      mouse(MouseEvent.MOUSE_DRAGGED, -3, 1);
      assertEquals(-3, model.x1, 0.05);
      assertEquals(1, model.y1, 0.05);
      assertEquals(2 * model.zero - model.x1, model.x2, 1e-12);
      assertEquals(model.y1, model.y2, 0);
      // x 2 is past the plate, so x1 is clamped to zero - size / 2, that is -0.25.
      mouse(MouseEvent.MOUSE_DRAGGED, 2, 1);
      assertEquals(model.zero - model.size / 2, model.x1, 1e-12);
      // The release starts the field lines again from the new place and plays.
      mouse(MouseEvent.MOUSE_RELEASED, 2, 1);
      assertTrue(model._simulation.isPlaying());
    });
  }

  @Test
  public void imageBoxShowsTheImageAndItsEquipotentials() throws Exception {
    onEdt(() -> {
      view.CheckBoxshow.doClick();
      assertTrue(model.show);
      assertTrue(view.Particle2.isVisible());
      assertTrue(view.ContourPlot2.isVisible());
      // The image's arrows stay hidden while showe is false.
      assertFalse(view.VectorField2.isVisible());
    });
  }

  @Test
  public void eFieldBoxShowsTheArrows() throws Exception {
    onEdt(() -> {
      view.CheckBoxEfield.doClick();
      assertTrue(model.showe);
      assertTrue(view.VectorField.isVisible());
    });
  }

  @Test
  public void equipotentialBoxesSwitchTheColourModeAndHideTheLines() throws Exception {
    onEdt(() -> {
      view.CheckBoxcolor.doClick();
      assertTrue(model.colormode);
      // The mode is kept as a client property on each plot, so it can be read back here.
      assertNotEquals("WIREFRAME", view.ContourPlot.getClientProperty("colormode"));
      assertNotEquals("WIREFRAME", view.ContourPlot2.getClientProperty("colormode"));
      view.CheckBoxcolor.doClick();
      assertEquals("WIREFRAME", view.ContourPlot.getClientProperty("colormode"));
      view.CheckBoxV.doClick();
      assertFalse(model.showv);
      assertFalse(view.ContourPlot.isVisible());
      assertFalse(view.CheckBoxcolor.isEnabled());
    });
  }

  @Test
  public void aBlockedVariableIsNotOverwrittenUntilItIsRead() throws Exception {
    onEdt(() -> {
      // The test expects a blocked table value to survive an update, reach the model only through
      // read, and after that let model changes show again.
      view.setValue("y1", 1.5);
      view.blockVariable("y1");
      view.update();
      assertEquals(1.5, view.getDouble("y1"), 0);
      view.read("y1");
      assertEquals(1.5, model.y1, 0);
      model.y1 = 0.5;
      view.update();
      assertEquals(0.5, view.getDouble("y1"), 0);
    });
  }
}
