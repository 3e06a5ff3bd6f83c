package users.br.ahmed.chargeplate_pkg;

import static org.junit.Assert.*;

import java.awt.Dimension;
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
    onEdt(() -> {
      model._simulation.pause();
      ((JFrame) view.Frame).dispose();
    });
  }

  private static void onEdt(Runnable action) throws Exception {
    SwingUtilities.invokeAndWait(action);
  }

  private void waitForPause() throws Exception {
    for (long end = System.currentTimeMillis() + 60000; model._simulation.isPlaying(); Thread.sleep(50)) {
      assertTrue("field lines still growing after a minute", System.currentTimeMillis() < end);
    }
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
      assertEquals(2 * model.zero - model.x1, model.x2, 1e-12);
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
        boolean outside = model.X[i] < model.xmin || Math.abs(model.Y[i]) > model.range;
        assertTrue(model.X[i] >= model.zero || outside);
        if (!outside) onPlate++;
      }
      assertTrue(onPlate > model.np / 2);
      assertTrue(view.reset.isEnabled());
    });
  }

  @Test
  public void resetRestoresTheStartAndClearsTheTraces() throws Exception {
    waitForPause();
    onEdt(() -> {
      view.CheckBoxEfield.doClick();
      view.reset.doClick();
      assertFalse(model.showe);
      assertFalse(view.CheckBoxEfield.isSelected());
      assertFalse(view.VectorField.isVisible());
      assertEquals(0, model.SC);
      assertEquals(model.np, view.TraceSet.traces.size());
      for (Path2D.Double trace : view.TraceSet.traces) assertTrue(trace.getBounds2D().isEmpty());
      assertTrue(model._simulation.isPlaying());
      assertFalse(view.reset.isEnabled());
    });
  }
}
