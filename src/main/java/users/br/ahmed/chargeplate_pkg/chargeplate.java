package users.br.ahmed.chargeplate_pkg;

/**
 * The model: a unit point charge at (x1, y1) before a grounded plate, the line x = zero, explained
 * by its image, a charge -1 at (x2, y2) mirrored behind the plate. V and E are computed on the
 * contour plots' grids; field lines are traced from the charge while the simulation plays.
 */
class chargeplate implements org.colos.ejs.library.Model {
  chargeplateSimulation _simulation;
  chargeplateView _view;

  double range, xmin, xmax, ymin, ymax, t, dt, size, size1, size12, size2, stroke;
  boolean show, showv, showe, colormode;
  int level, nx, ny, np, SC;
  double x1, y1, x2, y2, zero, x0, y0, k, d, KS;
  double[] xp, yp, X, Y;
  boolean[] done;
  double[][] V, V2;
  double[][][] E, E2;
  String l_play, l_pause, l_reset, l_init, label, l_step, l_image, l_contour, l_color, l_showE;

  public static void main(String[] _args) {
    chargeplate _model = new chargeplate();
    _model._simulation = new chargeplateSimulation(_model, null, null);
    _model._simulation.play();
  }

  /** Every variable back to its start value, then the values derived from them. */
  public void _resetModel() {
    range = 5;
    xmin = -range;
    xmax = range;
    ymin = -range;
    ymax = range;
    t = 0;
    dt = 0.05;
    size = 0.5;
    size1 = 0.1;
    size12 = 0.15;
    size2 = 0.2;
    stroke = 3;
    show = false;
    level = 10;
    showv = true;
    showe = false;
    colormode = false;
    x1 = -2;
    y1 = 0;
    zero = 0;
    x0 = 3;
    y0 = -3.5;
    // The wire runs from the plate to the middle of the ground symbol's widest bar.
    xp = new double[] { zero, x0 + size / 2, x0 + size / 2, x0 + size / 2 };
    yp = new double[] { y0 + 1.5, y0 + 1.5, y0 + 0.75, y0 };
    nx = 21;
    ny = 41;
    V = new double[nx][ny];
    V2 = new double[nx][ny];
    E = new double[nx][ny][4];
    E2 = new double[nx][ny][4];
    k = 8.99e9;
    np = 16;
    X = new double[np];
    Y = new double[np];
    done = new boolean[np];
    KS = 1e-10;
    l_play = "Play";
    l_pause = "Pause";
    l_reset = "Reset";
    l_init = "Initialize";
    label = "";
    l_step = "Step";
    l_image = "Image";
    l_contour = "Equipotentials";
    l_color = "Colour";
    l_showE = "E field";
    _method_for_Particle_dragaction();
    startFieldLines();
  }

  public void _onExit() {
    _simulation.pause();
  }

  /** Moves each unfinished tracer dt along the field; pauses once all reached the plate or left. */
  public void _step() {
    boolean allDone = true;
    for (int i = 0; i < np; i++) {
      if (!done[i]) {
        double[] f = field(X[i], Y[i]);
        double e = Math.hypot(f[0], f[1]);
        X[i] += dt * f[0] / e;
        Y[i] += dt * f[1] / e;
        done[i] = X[i] >= zero || X[i] < xmin || Y[i] < ymin || Y[i] > ymax;
      }
      allDone &= done[i];
    }
    t += dt;
    SC++;
    if (allDone) _simulation.pause();
  }

  /** {Ex, Ey, V} at (x, y) of the charge and its image, each distance kept above the charge's radius. */
  private double[] field(double x, double y) {
    double r1 = Math.max(Math.hypot(x - x1, y - y1), size / 2), r2 = Math.max(Math.hypot(x - x2, y - y2), size / 2);
    double c1 = k / (r1 * r1 * r1), c2 = k / (r2 * r2 * r2);
    return new double[] { c1 * (x - x1) - c2 * (x - x2), c1 * (y - y1) - c2 * (y - y2), k * (1 / r1 - 1 / r2) };
  }

  /** V and E on a grid whose column i = 0 lies at x = side and the last at the plate. */
  private void computeGrid(double[][] v, double[][][] e, double side) {
    double dx = (zero - side) / (nx - 1), cell = Math.abs(dx);
    for (int i = 0; i < nx; i++) {
      for (int j = 0; j < ny; j++) {
        double x = side + i * dx, y = ymin + j * (ymax - ymin) / (ny - 1);
        double[] f = field(x, y);
        double scale = Math.min(KS, cell / Math.hypot(f[0], f[1]));
        v[i][j] = f[2];
        e[i][j][0] = x;
        e[i][j][1] = y;
        e[i][j][2] = f[0] * scale;
        e[i][j][3] = f[1] * scale;
      }
    }
  }

  private void startFieldLines() {
    t = 0;
    SC = 0;
    for (int i = 0; i < np; i++) {
      double angle = 2 * Math.PI * i / np;
      X[i] = x1 + size / 2 * Math.cos(angle);
      Y[i] = y1 + size / 2 * Math.sin(angle);
      done[i] = false;
    }
  }

  public void _method_for_reset_action() {
    _simulation.reset();
    _simulation.play();
  }

  public void _method_for_CheckBoxcolor_action() {
    String mode = colormode ? "COLORMAP" : "WIREFRAME";
    _view.getElement("ContourPlot").setProperty("colormode", mode);
    _view.getElement("ContourPlot2").setProperty("colormode", mode);
  }

  public boolean _method_for_ContourPlot2_visible() {
    return show && showv;
  }

  public boolean _method_for_VectorField2_visible() {
    return show && showe;
  }

  public double _method_for_Arrowvline_sizey() {
    return ymax - ymin;
  }

  public double _method_for_Arrowh1_y() {
    return y0;
  }

  public double _method_for_Arrowh2_x() {
    return x0 + size1;
  }

  public double _method_for_Arrowh2_y() {
    return y0 - size12;
  }

  public double _method_for_Arrowh2_sizex() {
    return size - 2 * size1;
  }

  public double _method_for_Arrowh3_x() {
    return x0 + size2;
  }

  public double _method_for_Arrowh3_y() {
    return y0 - 2 * size12;
  }

  public double _method_for_Arrowh3_sizex() {
    return size - 2 * size2;
  }

  public void _method_for_Particle_pressaction() {
    _simulation.pause();
  }

  /** Keeps the charge left of the plate and in the window; the image and the fields follow. */
  public void _method_for_Particle_dragaction() {
    x1 = Math.max(xmin, Math.min(x1, zero - size / 2));
    y1 = Math.max(ymin, Math.min(y1, ymax));
    d = zero - x1;
    x2 = zero + d;
    y2 = y1;
    computeGrid(V, E, xmin);
    computeGrid(V2, E2, xmax);
  }

  /** Field lines start again from the new place. */
  public void _method_for_Particle_action() {
    startFieldLines();
    _view.initialize();
    _simulation.play();
  }
}
