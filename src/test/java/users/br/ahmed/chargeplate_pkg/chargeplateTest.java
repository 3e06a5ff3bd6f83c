package users.br.ahmed.chargeplate_pkg;

import static org.junit.Assert.*;

import java.awt.Dimension;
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
}
