/*
 * Connects the chargeplate model to a tree of Ejs controls. The constructor links the model and
 * the view, resets the model, builds the Swing and drawing elements on the event thread, and then
 * registers one listener for each exchanged variable. Values move in two directions:
 * propagateValues copies model fields into the control values of the same name, and read(name)
 * copies one control value back into the matching model field. Each variable has a boolean flag
 * that gates the model-to-view direction. blockVariable clears that flag, and read(name) or
 * reset() sets it again. Element properties either name model variables or call model methods, so
 * the display follows the model on each update.
 */
package users.br.ahmed.chargeplate_pkg;

class chargeplateView extends org.colos.ejs.library.control.EjsControl implements org.colos.ejs.library.View {

  /**
   * Supplies the play and pause state that propagateValues pushes, and the translated strings used
   * for the frame title, its size and the button and check box texts.
   */
  private chargeplateSimulation _simulation;
  /**
   * Taken from the simulation in the constructor. Its public fields are written by read and read
   * back by propagateValues, matched only by the variable names written in this class.
   */
  private chargeplate _model;
  /**
   * These element references are filled in by createControl and stay null until it has run. If
   * createControl fails on the event thread, they can still be null after construction.
   */
  public java.awt.Component Frame;
  public javax.swing.JPanel Panel;
  public javax.swing.JButton reset;
  public javax.swing.JCheckBox CheckBoxEfield;
  public javax.swing.JCheckBox CheckBoxshow;
  public javax.swing.JCheckBox CheckBoxV;
  public javax.swing.JCheckBox CheckBoxcolor;
  /**
   * Parent of every drawable below. Its axis limits are bound to xmin, xmax, ymin and ymax, and
   * autoscaling is off, so the model alone sets the visible region.
   */
  public org.opensourcephysics.drawing2d.DrawingPanel2D DrawingPanel;
  public org.colos.ejs.library.control.drawables.Plot2DWrapper ContourPlot;
  public org.colos.ejs.library.control.drawables.Plot2DWrapper ContourPlot2;
  public org.opensourcephysics.displayejs.TraceSet TraceSet;
  public org.opensourcephysics.displayejs.InteractiveArrow Arrowvline;
  public org.opensourcephysics.displayejs.InteractiveArrow Arrowh1;
  public org.opensourcephysics.displayejs.VectorField3D VectorField;
  public org.opensourcephysics.displayejs.VectorField3D VectorField2;
  public org.opensourcephysics.displayejs.InteractiveParticle Particle;
  public org.opensourcephysics.displayejs.InteractiveParticle Particle2;
  public org.opensourcephysics.displayejs.InteractivePoligon Line;
  public org.opensourcephysics.displayejs.InteractiveArrow Arrowh2;
  public org.opensourcephysics.displayejs.InteractiveArrow Arrowh3;

  /**
   * There is one flag per exchanged variable, and every flag starts true. While a flag is false,
   * propagateValues skips that variable, so a value being changed in the view is not overwritten
   * by the model's older value. read(name) and reset() set the flag back to true.
   */
  private boolean __range_canBeChanged__ = true;
  private boolean __xmin_canBeChanged__ = true;
  private boolean __xmax_canBeChanged__ = true;
  private boolean __ymin_canBeChanged__ = true;
  private boolean __ymax_canBeChanged__ = true;
  private boolean __t_canBeChanged__ = true;
  private boolean __dt_canBeChanged__ = true;
  private boolean __size_canBeChanged__ = true;
  private boolean __size1_canBeChanged__ = true;
  private boolean __size12_canBeChanged__ = true;
  private boolean __size2_canBeChanged__ = true;
  private boolean __stroke_canBeChanged__ = true;
  private boolean __show_canBeChanged__ = true;
  private boolean __level_canBeChanged__ = true;
  private boolean __showv_canBeChanged__ = true;
  private boolean __showe_canBeChanged__ = true;
  private boolean __x1_canBeChanged__ = true;
  private boolean __y1_canBeChanged__ = true;
  private boolean __x2_canBeChanged__ = true;
  private boolean __y2_canBeChanged__ = true;
  private boolean __zero_canBeChanged__ = true;
  private boolean __x0_canBeChanged__ = true;
  private boolean __xp_canBeChanged__ = true;
  private boolean __y0_canBeChanged__ = true;
  private boolean __yp_canBeChanged__ = true;
  private boolean __nx_canBeChanged__ = true;
  private boolean __ny_canBeChanged__ = true;
  private boolean __E_canBeChanged__ = true;
  private boolean __E2_canBeChanged__ = true;
  private boolean __V_canBeChanged__ = true;
  private boolean __V2_canBeChanged__ = true;
  private boolean __k_canBeChanged__ = true;
  private boolean __d_canBeChanged__ = true;
  private boolean __np_canBeChanged__ = true;
  private boolean __X_canBeChanged__ = true;
  private boolean __Y_canBeChanged__ = true;
  private boolean __done_canBeChanged__ = true;
  private boolean __SC_canBeChanged__ = true;
  private boolean __KS_canBeChanged__ = true;
  private boolean __l_play_canBeChanged__ = true;
  private boolean __l_pause_canBeChanged__ = true;
  private boolean __l_reset_canBeChanged__ = true;
  private boolean __l_init_canBeChanged__ = true;
  private boolean __label_canBeChanged__ = true;
  private boolean __l_step_canBeChanged__ = true;
  private boolean __l_image_canBeChanged__ = true;
  private boolean __l_contour_canBeChanged__ = true;
  private boolean __l_color_canBeChanged__ = true;
  private boolean __colormode_canBeChanged__ = true;
  private boolean __l_showE_canBeChanged__ = true;

  /**
   * The order of steps matters. The model gets its view link and is reset before any element
   * exists, the elements are built next, and simulation updates and per-variable listeners are
   * switched on only after the elements have received their first values.
   */
  public chargeplateView(final chargeplateSimulation _simulation, final String _name, final java.awt.Frame _frame) {
    super(_simulation,_name,_frame);
    this._simulation = _simulation;
    this._model = (chargeplate) _simulation.getModel();
    // Gives the model a back reference to this view, so model code can reach the view once
    // construction has started.
    _model._view = this;

    // The target names registered here are the same prefixes used in the action and property
    // strings in createControl, such as _model._method_for_reset_action().
    addTarget("_simulation", _simulation);
    addTarget("_model", _model);

    // The model is reset before initialize() and before any element is created, so the first
    // values pushed to the elements are the model's reset values.
    _model._resetModel();
        
    initialize();

    // Updates to the simulation stay off while the view is being built, and are switched on again
    // only once the elements exist.
    setUpdateSimulation(false);
    // System.getProperty returns null when jnlp.codebase is not set, and the URL constructor then
    // throws. The catch swallows that exception, so the codebase is set only when the property
    // holds a parseable URL.
    try { setUserCodebase(new java.net.URL(System.getProperty("jnlp.codebase"))); }
    catch(Exception exc) {}
    // This first update runs before any element exists.
    update();

    // Elements are created on the Swing event dispatch thread. invokeAndWait blocks the
    // constructor until createControl has returned, so the later steps see the element fields
    // already assigned. If the wait is interrupted or createControl throws, the stack trace is
    // printed and construction continues.
    if (javax.swing.SwingUtilities.isEventDispatchThread()) createControl();
    else {
      try {
        javax.swing.SwingUtilities.invokeAndWait(new Runnable() {
            public void run() { createControl(); }
        });
      } catch (java.lang.reflect.InvocationTargetException exc)  { exc.printStackTrace(); }
      catch (InterruptedException exc)  { exc.printStackTrace(); }
    }
    // Runs only after createControl, because menu entries can only be added for elements that
    // already exist.
    addElementsMenuEntries();     
    // This second update runs after the elements exist, so the model values now reach the controls
    // bound to them.
    update();

    // Simulation updates are switched back on before the listeners are added, so changes made from
    // the view from here on reach the simulation.
    setUpdateSimulation(true);
    // Each variable gets a listener whose action string is apply("name"). The same set of names
    // appears in read, propagateValues, blockVariable and reset, so adding a model variable means
    // adding it in all five places and giving it its own flag field.
    addListener("range","apply(\"range\")");
    addListener("xmin","apply(\"xmin\")");
    addListener("xmax","apply(\"xmax\")");
    addListener("ymin","apply(\"ymin\")");
    addListener("ymax","apply(\"ymax\")");
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
    addListener("size","apply(\"size\")");
    addListener("size1","apply(\"size1\")");
    addListener("size12","apply(\"size12\")");
    addListener("size2","apply(\"size2\")");
    addListener("stroke","apply(\"stroke\")");
    addListener("show","apply(\"show\")");
    addListener("level","apply(\"level\")");
    addListener("showv","apply(\"showv\")");
    addListener("showe","apply(\"showe\")");
    addListener("x1","apply(\"x1\")");
    addListener("y1","apply(\"y1\")");
    addListener("x2","apply(\"x2\")");
    addListener("y2","apply(\"y2\")");
    addListener("zero","apply(\"zero\")");
    addListener("x0","apply(\"x0\")");
    addListener("xp","apply(\"xp\")");
    addListener("y0","apply(\"y0\")");
    addListener("yp","apply(\"yp\")");
    addListener("nx","apply(\"nx\")");
    addListener("ny","apply(\"ny\")");
    addListener("E","apply(\"E\")");
    addListener("E2","apply(\"E2\")");
    addListener("V","apply(\"V\")");
    addListener("V2","apply(\"V2\")");
    addListener("k","apply(\"k\")");
    addListener("d","apply(\"d\")");
    addListener("np","apply(\"np\")");
    addListener("X","apply(\"X\")");
    addListener("Y","apply(\"Y\")");
    addListener("done","apply(\"done\")");
    addListener("SC","apply(\"SC\")");
    addListener("KS","apply(\"KS\")");
    addListener("l_play","apply(\"l_play\")");
    addListener("l_pause","apply(\"l_pause\")");
    addListener("l_reset","apply(\"l_reset\")");
    addListener("l_init","apply(\"l_init\")");
    addListener("label","apply(\"label\")");
    addListener("l_step","apply(\"l_step\")");
    addListener("l_image","apply(\"l_image\")");
    addListener("l_contour","apply(\"l_contour\")");
    addListener("l_color","apply(\"l_color\")");
    addListener("colormode","apply(\"colormode\")");
    addListener("l_showE","apply(\"l_showE\")");
  }

  /**
   * Does nothing. All copying from view to model is done one variable at a time through
   * read(String).
   */
  public void read() { }

  /**
   * Compares the given name against every known variable name. A name that matches nothing changes
   * no field and no flag. A matching branch copies the control value into the model and then
   * re-enables propagation for that variable.
   */
  public void read(final String _n) {
    // Each scalar is fetched with the getter that matches the model field's type: getDouble here,
    // getInt for level, nx, ny, np and SC, getBoolean for the show flags and colormode, and
    // getString for the label texts.
    if("range".equals(_n)) {
      _model.range = getDouble("range");
      __range_canBeChanged__ = true;
    }
    if("xmin".equals(_n)) {
      _model.xmin = getDouble("xmin");
      __xmin_canBeChanged__ = true;
    }
    if("xmax".equals(_n)) {
      _model.xmax = getDouble("xmax");
      __xmax_canBeChanged__ = true;
    }
    if("ymin".equals(_n)) {
      _model.ymin = getDouble("ymin");
      __ymin_canBeChanged__ = true;
    }
    if("ymax".equals(_n)) {
      _model.ymax = getDouble("ymax");
      __ymax_canBeChanged__ = true;
    }
    if("t".equals(_n)) {
      _model.t = getDouble("t");
      __t_canBeChanged__ = true;
    }
    if("dt".equals(_n)) {
      _model.dt = getDouble("dt");
      __dt_canBeChanged__ = true;
    }
    if("size".equals(_n)) {
      _model.size = getDouble("size");
      __size_canBeChanged__ = true;
    }
    if("size1".equals(_n)) {
      _model.size1 = getDouble("size1");
      __size1_canBeChanged__ = true;
    }
    if("size12".equals(_n)) {
      _model.size12 = getDouble("size12");
      __size12_canBeChanged__ = true;
    }
    if("size2".equals(_n)) {
      _model.size2 = getDouble("size2");
      __size2_canBeChanged__ = true;
    }
    if("stroke".equals(_n)) {
      _model.stroke = getDouble("stroke");
      __stroke_canBeChanged__ = true;
    }
    if("show".equals(_n)) {
      _model.show = getBoolean("show");
      __show_canBeChanged__ = true;
    }
    if("level".equals(_n)) {
      _model.level = getInt("level");
      __level_canBeChanged__ = true;
    }
    if("showv".equals(_n)) {
      _model.showv = getBoolean("showv");
      __showv_canBeChanged__ = true;
    }
    if("showe".equals(_n)) {
      _model.showe = getBoolean("showe");
      __showe_canBeChanged__ = true;
    }
    if("x1".equals(_n)) {
      _model.x1 = getDouble("x1");
      __x1_canBeChanged__ = true;
    }
    if("y1".equals(_n)) {
      _model.y1 = getDouble("y1");
      __y1_canBeChanged__ = true;
    }
    if("x2".equals(_n)) {
      _model.x2 = getDouble("x2");
      __x2_canBeChanged__ = true;
    }
    if("y2".equals(_n)) {
      _model.y2 = getDouble("y2");
      __y2_canBeChanged__ = true;
    }
    if("zero".equals(_n)) {
      _model.zero = getDouble("zero");
      __zero_canBeChanged__ = true;
    }
    if("x0".equals(_n)) {
      _model.x0 = getDouble("x0");
      __x0_canBeChanged__ = true;
    }
    if("xp".equals(_n)) {
      // The copy writes into the model's existing array and only as far as the shorter of the two
      // lengths, so the model array keeps its identity and length. For example, an incoming array
      // of 6 values into an xp of length 4 gives max = 4: indices 0 to 3 are copied and the rest
      // is ignored. An incoming array of length 2 overwrites only indices 0 and 1, and the other
      // entries keep their old values.
      double[] newVal = (double[]) getValue("xp").getObject();
      int max = newVal.length;
      if(max>_model.xp.length) max = _model.xp.length;
      for(int i=0;i<max;i++) {
        _model.xp[i] = newVal[i];
      }
      __xp_canBeChanged__ = true;
    }
    if("y0".equals(_n)) {
      _model.y0 = getDouble("y0");
      __y0_canBeChanged__ = true;
    }
    if("yp".equals(_n)) {
      // Uses the same bounded copy as xp: the model's yp array is never replaced, and entries
      // beyond the incoming length keep their old values.
      double[] newVal = (double[]) getValue("yp").getObject();
      int max = newVal.length;
      if(max>_model.yp.length) max = _model.yp.length;
      for(int i=0;i<max;i++) {
        _model.yp[i] = newVal[i];
      }
      __yp_canBeChanged__ = true;
    }
    if("nx".equals(_n)) {
      _model.nx = getInt("nx");
      __nx_canBeChanged__ = true;
    }
    if("ny".equals(_n)) {
      _model.ny = getInt("ny");
      __ny_canBeChanged__ = true;
    }
    if("E".equals(_n)) {
      // The three-level copy clamps each dimension on its own. For example, a 10x10x2 incoming
      // field copied into an 8x8x2 model field writes only the 8x8x2 block. The extra rows and
      // columns of the input are dropped.
      double[][][] newVal = (double[][][]) getValue("E").getObject();
      int max = newVal.length;
      if(max>_model.E.length) max = _model.E.length;
      for(int i=0;i<max;i++) {
        // The inner limit is recomputed for each row, so rows of different lengths in either array
        // are handled without going past the shorter one.
        int max1 = newVal[i].length;
        if(max1>_model.E[i].length) max1 = _model.E[i].length;
        for(int j=0;j<max1;j++) {
          int max2 = newVal[i][j].length;
          if(max2>_model.E[i][j].length) max2 = _model.E[i][j].length;
          for(int k=0;k<max2;k++) {
            _model.E[i][j][k] = newVal[i][j][k];
          }
        }
      }
      __E_canBeChanged__ = true;
    }
    if("E2".equals(_n)) {
      double[][][] newVal = (double[][][]) getValue("E2").getObject();
      int max = newVal.length;
      if(max>_model.E2.length) max = _model.E2.length;
      for(int i=0;i<max;i++) {
        int max1 = newVal[i].length;
        if(max1>_model.E2[i].length) max1 = _model.E2[i].length;
        for(int j=0;j<max1;j++) {
          int max2 = newVal[i][j].length;
          if(max2>_model.E2[i][j].length) max2 = _model.E2[i][j].length;
          for(int k=0;k<max2;k++) {
            _model.E2[i][j][k] = newVal[i][j][k];
          }
        }
      }
      __E2_canBeChanged__ = true;
    }
    if("V".equals(_n)) {
      // Uses the same per-row bounded copy as E, with one dimension fewer. The model's V grid
      // keeps its size, whatever size the incoming grid has.
      double[][] newVal = (double[][]) getValue("V").getObject();
      int max = newVal.length;
      if(max>_model.V.length) max = _model.V.length;
      for(int i=0;i<max;i++) {
        int max1 = newVal[i].length;
        if(max1>_model.V[i].length) max1 = _model.V[i].length;
        for(int j=0;j<max1;j++) {
          _model.V[i][j] = newVal[i][j];
        }
      }
      __V_canBeChanged__ = true;
    }
    if("V2".equals(_n)) {
      // Follows the same rule as V: only the overlapping part of the two grids is written into the
      // model's V2.
      double[][] newVal = (double[][]) getValue("V2").getObject();
      int max = newVal.length;
      if(max>_model.V2.length) max = _model.V2.length;
      for(int i=0;i<max;i++) {
        int max1 = newVal[i].length;
        if(max1>_model.V2[i].length) max1 = _model.V2[i].length;
        for(int j=0;j<max1;j++) {
          _model.V2[i][j] = newVal[i][j];
        }
      }
      __V2_canBeChanged__ = true;
    }
    if("k".equals(_n)) {
      _model.k = getDouble("k");
      __k_canBeChanged__ = true;
    }
    if("d".equals(_n)) {
      _model.d = getDouble("d");
      __d_canBeChanged__ = true;
    }
    if("np".equals(_n)) {
      _model.np = getInt("np");
      __np_canBeChanged__ = true;
    }
    if("X".equals(_n)) {
      // X and Y use the same bounded copy as xp, so their model lengths stay fixed even if the
      // view sends more or fewer trace coordinates.
      double[] newVal = (double[]) getValue("X").getObject();
      int max = newVal.length;
      if(max>_model.X.length) max = _model.X.length;
      for(int i=0;i<max;i++) {
        _model.X[i] = newVal[i];
      }
      __X_canBeChanged__ = true;
    }
    if("Y".equals(_n)) {
      double[] newVal = (double[]) getValue("Y").getObject();
      int max = newVal.length;
      if(max>_model.Y.length) max = _model.Y.length;
      for(int i=0;i<max;i++) {
        _model.Y[i] = newVal[i];
      }
      __Y_canBeChanged__ = true;
    }
    if("done".equals(_n)) {
      // Same bounded copy for the boolean array done. Entries beyond the incoming length keep
      // their current value.
      boolean[] newVal = (boolean[]) getValue("done").getObject();
      int max = newVal.length;
      if(max>_model.done.length) max = _model.done.length;
      for(int i=0;i<max;i++) {
        _model.done[i] = newVal[i];
      }
      __done_canBeChanged__ = true;
    }
    if("SC".equals(_n)) {
      _model.SC = getInt("SC");
      __SC_canBeChanged__ = true;
    }
    if("KS".equals(_n)) {
      _model.KS = getDouble("KS");
      __KS_canBeChanged__ = true;
    }
    if("l_play".equals(_n)) {
      _model.l_play = getString("l_play");
      __l_play_canBeChanged__ = true;
    }
    if("l_pause".equals(_n)) {
      _model.l_pause = getString("l_pause");
      __l_pause_canBeChanged__ = true;
    }
    if("l_reset".equals(_n)) {
      _model.l_reset = getString("l_reset");
      __l_reset_canBeChanged__ = true;
    }
    if("l_init".equals(_n)) {
      _model.l_init = getString("l_init");
      __l_init_canBeChanged__ = true;
    }
    if("label".equals(_n)) {
      _model.label = getString("label");
      __label_canBeChanged__ = true;
    }
    if("l_step".equals(_n)) {
      _model.l_step = getString("l_step");
      __l_step_canBeChanged__ = true;
    }
    if("l_image".equals(_n)) {
      _model.l_image = getString("l_image");
      __l_image_canBeChanged__ = true;
    }
    if("l_contour".equals(_n)) {
      _model.l_contour = getString("l_contour");
      __l_contour_canBeChanged__ = true;
    }
    if("l_color".equals(_n)) {
      _model.l_color = getString("l_color");
      __l_color_canBeChanged__ = true;
    }
    if("colormode".equals(_n)) {
      _model.colormode = getBoolean("colormode");
      __colormode_canBeChanged__ = true;
    }
    if("l_showE".equals(_n)) {
      _model.l_showE = getString("l_showE");
      __l_showE_canBeChanged__ = true;
    }
  }

  /**
   * The play and pause state is sent first and without any flag, because element properties depend
   * on them. The reset button's enabled property reads _isPaused, and the trace set's connected
   * property reads _isPlaying.
   */
  public void propagateValues() {
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    // Every other variable is sent only while its flag is true. Once blockVariable has cleared a
    // flag, the view keeps its own value for that variable until read or reset sets the flag
    // again.
    if(__range_canBeChanged__) {
      setValue("range",_model.range);
    }
    if(__xmin_canBeChanged__) {
      setValue("xmin",_model.xmin);
    }
    if(__xmax_canBeChanged__) {
      setValue("xmax",_model.xmax);
    }
    if(__ymin_canBeChanged__) {
      setValue("ymin",_model.ymin);
    }
    if(__ymax_canBeChanged__) {
      setValue("ymax",_model.ymax);
    }
    if(__t_canBeChanged__) {
      setValue("t",_model.t);
    }
    if(__dt_canBeChanged__) {
      setValue("dt",_model.dt);
    }
    if(__size_canBeChanged__) {
      setValue("size",_model.size);
    }
    if(__size1_canBeChanged__) {
      setValue("size1",_model.size1);
    }
    if(__size12_canBeChanged__) {
      setValue("size12",_model.size12);
    }
    if(__size2_canBeChanged__) {
      setValue("size2",_model.size2);
    }
    if(__stroke_canBeChanged__) {
      setValue("stroke",_model.stroke);
    }
    if(__show_canBeChanged__) {
      setValue("show",_model.show);
    }
    if(__level_canBeChanged__) {
      setValue("level",_model.level);
    }
    if(__showv_canBeChanged__) {
      setValue("showv",_model.showv);
    }
    if(__showe_canBeChanged__) {
      setValue("showe",_model.showe);
    }
    if(__x1_canBeChanged__) {
      setValue("x1",_model.x1);
    }
    if(__y1_canBeChanged__) {
      setValue("y1",_model.y1);
    }
    if(__x2_canBeChanged__) {
      setValue("x2",_model.x2);
    }
    if(__y2_canBeChanged__) {
      setValue("y2",_model.y2);
    }
    if(__zero_canBeChanged__) {
      setValue("zero",_model.zero);
    }
    if(__x0_canBeChanged__) {
      setValue("x0",_model.x0);
    }
    if(__xp_canBeChanged__) {
      // The model array itself is handed to setValue. No copy is made at this level.
      setValue("xp",_model.xp);
    }
    if(__y0_canBeChanged__) {
      setValue("y0",_model.y0);
    }
    if(__yp_canBeChanged__) {
      setValue("yp",_model.yp);
    }
    if(__nx_canBeChanged__) {
      setValue("nx",_model.nx);
    }
    if(__ny_canBeChanged__) {
      setValue("ny",_model.ny);
    }
    if(__E_canBeChanged__) {
      // The field arrays E, E2, V and V2 are also handed over as the model's own arrays, just as
      // xp is.
      setValue("E",_model.E);
    }
    if(__E2_canBeChanged__) {
      setValue("E2",_model.E2);
    }
    if(__V_canBeChanged__) {
      setValue("V",_model.V);
    }
    if(__V2_canBeChanged__) {
      setValue("V2",_model.V2);
    }
    if(__k_canBeChanged__) {
      setValue("k",_model.k);
    }
    if(__d_canBeChanged__) {
      setValue("d",_model.d);
    }
    if(__np_canBeChanged__) {
      setValue("np",_model.np);
    }
    if(__X_canBeChanged__) {
      setValue("X",_model.X);
    }
    if(__Y_canBeChanged__) {
      setValue("Y",_model.Y);
    }
    if(__done_canBeChanged__) {
      setValue("done",_model.done);
    }
    if(__SC_canBeChanged__) {
      setValue("SC",_model.SC);
    }
    if(__KS_canBeChanged__) {
      setValue("KS",_model.KS);
    }
    if(__l_play_canBeChanged__) {
      setValue("l_play",_model.l_play);
    }
    if(__l_pause_canBeChanged__) {
      setValue("l_pause",_model.l_pause);
    }
    if(__l_reset_canBeChanged__) {
      setValue("l_reset",_model.l_reset);
    }
    if(__l_init_canBeChanged__) {
      setValue("l_init",_model.l_init);
    }
    if(__label_canBeChanged__) {
      setValue("label",_model.label);
    }
    if(__l_step_canBeChanged__) {
      setValue("l_step",_model.l_step);
    }
    if(__l_image_canBeChanged__) {
      setValue("l_image",_model.l_image);
    }
    if(__l_contour_canBeChanged__) {
      setValue("l_contour",_model.l_contour);
    }
    if(__l_color_canBeChanged__) {
      setValue("l_color",_model.l_color);
    }
    if(__colormode_canBeChanged__) {
      setValue("colormode",_model.colormode);
    }
    if(__l_showE_canBeChanged__) {
      setValue("l_showE",_model.l_showE);
    }
  }

  /**
   * Clears the propagation flag for the named variable, so propagateValues stops pushing its model
   * value. The names are all different, so at most one flag changes. An unknown name changes
   * nothing.
   */
  public void blockVariable(final String _n) {
    if("range".equals(_n)) __range_canBeChanged__ = false;
    if("xmin".equals(_n)) __xmin_canBeChanged__ = false;
    if("xmax".equals(_n)) __xmax_canBeChanged__ = false;
    if("ymin".equals(_n)) __ymin_canBeChanged__ = false;
    if("ymax".equals(_n)) __ymax_canBeChanged__ = false;
    if("t".equals(_n)) __t_canBeChanged__ = false;
    if("dt".equals(_n)) __dt_canBeChanged__ = false;
    if("size".equals(_n)) __size_canBeChanged__ = false;
    if("size1".equals(_n)) __size1_canBeChanged__ = false;
    if("size12".equals(_n)) __size12_canBeChanged__ = false;
    if("size2".equals(_n)) __size2_canBeChanged__ = false;
    if("stroke".equals(_n)) __stroke_canBeChanged__ = false;
    if("show".equals(_n)) __show_canBeChanged__ = false;
    if("level".equals(_n)) __level_canBeChanged__ = false;
    if("showv".equals(_n)) __showv_canBeChanged__ = false;
    if("showe".equals(_n)) __showe_canBeChanged__ = false;
    if("x1".equals(_n)) __x1_canBeChanged__ = false;
    if("y1".equals(_n)) __y1_canBeChanged__ = false;
    if("x2".equals(_n)) __x2_canBeChanged__ = false;
    if("y2".equals(_n)) __y2_canBeChanged__ = false;
    if("zero".equals(_n)) __zero_canBeChanged__ = false;
    if("x0".equals(_n)) __x0_canBeChanged__ = false;
    if("xp".equals(_n)) __xp_canBeChanged__ = false;
    if("y0".equals(_n)) __y0_canBeChanged__ = false;
    if("yp".equals(_n)) __yp_canBeChanged__ = false;
    if("nx".equals(_n)) __nx_canBeChanged__ = false;
    if("ny".equals(_n)) __ny_canBeChanged__ = false;
    if("E".equals(_n)) __E_canBeChanged__ = false;
    if("E2".equals(_n)) __E2_canBeChanged__ = false;
    if("V".equals(_n)) __V_canBeChanged__ = false;
    if("V2".equals(_n)) __V2_canBeChanged__ = false;
    if("k".equals(_n)) __k_canBeChanged__ = false;
    if("d".equals(_n)) __d_canBeChanged__ = false;
    if("np".equals(_n)) __np_canBeChanged__ = false;
    if("X".equals(_n)) __X_canBeChanged__ = false;
    if("Y".equals(_n)) __Y_canBeChanged__ = false;
    if("done".equals(_n)) __done_canBeChanged__ = false;
    if("SC".equals(_n)) __SC_canBeChanged__ = false;
    if("KS".equals(_n)) __KS_canBeChanged__ = false;
    if("l_play".equals(_n)) __l_play_canBeChanged__ = false;
    if("l_pause".equals(_n)) __l_pause_canBeChanged__ = false;
    if("l_reset".equals(_n)) __l_reset_canBeChanged__ = false;
    if("l_init".equals(_n)) __l_init_canBeChanged__ = false;
    if("label".equals(_n)) __label_canBeChanged__ = false;
    if("l_step".equals(_n)) __l_step_canBeChanged__ = false;
    if("l_image".equals(_n)) __l_image_canBeChanged__ = false;
    if("l_contour".equals(_n)) __l_contour_canBeChanged__ = false;
    if("l_color".equals(_n)) __l_color_canBeChanged__ = false;
    if("colormode".equals(_n)) __colormode_canBeChanged__ = false;
    if("l_showE".equals(_n)) __l_showE_canBeChanged__ = false;
  }

  /**
   * Builds every element. Each element names its parent, so a parent must be added before its
   * children: Frame before Panel and DrawingPanel, and Panel and DrawingPanel before what they
   * contain. A property value that is a variable name binds to that model field. A value written
   * as %...% is evaluated through the model method named inside it.
   */
  private void createControl() {
    // An extra frame is added first. It is never made visible, and no element below names it as a
    // parent.
    addElement(new org.colos.ejs.library.control.swing.ControlFrame(),"_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");
    // The main window. Closing it runs _model._onExit() and exits. Its title and size come from
    // translateString, with the given defaults used when no translation exists.
    Frame = (java.awt.Component) addElement(new org.colos.ejs.library.control.swing.ControlFrame(),"Frame").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title",_simulation.translateString("View.Frame.title","Frame")).setProperty("layout","border").setProperty("visible","true").setProperty("location","27,3").setProperty("size",_simulation.translateString("View.Frame.size","\"476,503\"")).getObject();
    // A horizontal strip on the south side of the frame that holds the reset button and the four
    // check boxes.
    Panel = (javax.swing.JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"Panel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","Frame").setProperty("layout","HBOX").setProperty("background","DARKGRAY").setProperty("foreground","192,255,64").getObject();
    // The button can be clicked only while _isPaused is true. Its click runs the model's reset
    // action method.
    reset = (javax.swing.JButton) addElement(new org.colos.ejs.library.control.swing.ControlButton(),"reset").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("text",_simulation.translateString("View.reset.text","\"reset\"")).setProperty("enabled","_isPaused").setProperty("action","_model._method_for_reset_action()").setProperty("background","BLACK").setProperty("foreground","255,128,0").setProperty("font","Dialog,BOLD,14").getObject();
    // Each check box is bound to a boolean model variable, here showe. Its label text is taken
    // from the string variable named between percent signs, so changing l_showE in the model
    // relabels the box.
    CheckBoxEfield = (javax.swing.JCheckBox) addElement(new org.colos.ejs.library.control.swing.ControlCheckBox(),"CheckBoxEfield").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("variable","showe").setProperty("selected","false").setProperty("text",_simulation.translateString("View.CheckBoxEfield.text","%l_showE%")).getObject();
    CheckBoxshow = (javax.swing.JCheckBox) addElement(new org.colos.ejs.library.control.swing.ControlCheckBox(),"CheckBoxshow").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("variable","show").setProperty("selected","false").setProperty("text",_simulation.translateString("View.CheckBoxshow.text","%l_image%")).getObject();
    CheckBoxV = (javax.swing.JCheckBox) addElement(new org.colos.ejs.library.control.swing.ControlCheckBox(),"CheckBoxV").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("variable","showv").setProperty("selected","true").setProperty("text",_simulation.translateString("View.CheckBoxV.text","%l_contour%")).getObject();
    // This box is enabled only while showv is true, which is also when the first contour plot is
    // visible. Besides toggling colormode, it runs a model action method.
    CheckBoxcolor = (javax.swing.JCheckBox) addElement(new org.colos.ejs.library.control.swing.ControlCheckBox(),"CheckBoxcolor").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("variable","colormode").setProperty("text",_simulation.translateString("View.CheckBoxcolor.text","%l_color%")).setProperty("enabled","showv").setProperty("action","_model._method_for_CheckBoxcolor_action()").getObject();
    DrawingPanel = (org.opensourcephysics.drawing2d.DrawingPanel2D) addElement(new org.colos.ejs.library.control.swing.ControlDrawingPanel(),"DrawingPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Frame").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","xmin").setProperty("maximumX","xmax").setProperty("minimumY","ymin").setProperty("maximumY","ymax").setProperty("square","true").setProperty("background","GRAY").getObject();
    // Draws the V grid between xmin and 0 on the x axis. It is shown only while showv is true, and
    // the number of contour levels comes from level. Its z range is autoscaled from the data.
    ContourPlot = (org.colos.ejs.library.control.drawables.Plot2DWrapper) addElement(new org.colos.ejs.library.control.drawables.ControlZContourPlot(),"ContourPlot").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("z","V").setProperty("autoscaleZ","true").setProperty("minimumX","xmin").setProperty("maximumX","0").setProperty("minimumY","ymin").setProperty("maximumY","ymax").setProperty("visible","showv").setProperty("levels","level").setProperty("colormode","WIREFRAME").setProperty("showgrid","true").setProperty("gridcolor","0,0,255,128").getObject();
    // Draws the V2 grid between 0 and xmax, using the same level count. Unlike the first plot, its
    // z range is not set to autoscale here, and its visibility comes from a model method rather
    // than a variable.
    ContourPlot2 = (org.colos.ejs.library.control.drawables.Plot2DWrapper) addElement(new org.colos.ejs.library.control.drawables.ControlZContourPlot(),"ContourPlot2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("z","V2").setProperty("minimumX","xmax").setProperty("maximumX","0").setProperty("minimumY","ymin").setProperty("maximumY","ymax").setProperty("visible","%_model._method_for_ContourPlot2_visible()%").setProperty("levels","level").setProperty("colormode","WIREFRAME").setProperty("showgrid","true").setProperty("gridcolor","0,0,255,128").getObject();
    // Draws np traces from the X and Y arrays. The points are joined only while the simulation is
    // playing, because connected is bound to _isPlaying.
    TraceSet = (org.opensourcephysics.displayejs.TraceSet) addElement(new org.colos.ejs.library.control.displayejs.ControlTraceSet(),"TraceSet").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("elementnumber","np").setProperty("x","X").setProperty("y","Y").setProperty("connected","_isPlaying").setProperty("color","128,0,255").setProperty("stroke","0.5").getObject();
    // A segment anchored at x = zero and y = ymin, with its vertical extent computed by a model
    // method. It cannot be dragged, because enabled is false.
    Arrowvline = (org.opensourcephysics.displayejs.InteractiveArrow) addElement(new org.colos.ejs.library.control.displayejs.ControlArrow(),"Arrowvline").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","zero").setProperty("y","ymin").setProperty("sizex","zero").setProperty("sizey","%_model._method_for_Arrowvline_sizey()%").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","255,192,0").setProperty("secondaryColor","255,192,0").setProperty("stroke","stroke").getObject();
    // A horizontal segment, since sizey is fixed at 0. It starts at x0, its width comes from size
    // and its height position from a model method.
    Arrowh1 = (org.opensourcephysics.displayejs.InteractiveArrow) addElement(new org.colos.ejs.library.control.displayejs.ControlArrow(),"Arrowh1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","x0").setProperty("y","%_model._method_for_Arrowh1_y()%").setProperty("sizex","size").setProperty("sizey","0").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","128,0,0").setProperty("secondaryColor","128,0,0").setProperty("stroke","stroke").getObject();
    // Arrow field drawn from the three-level array E, visible only while showe is true. Arrow
    // colors run from CYAN to black across level steps.
    VectorField = (org.opensourcephysics.displayejs.VectorField3D) addElement(new org.colos.ejs.library.control.displayejs.ControlVectorField3D(),"VectorField").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("data","E").setProperty("visible","showe").setProperty("levels","level").setProperty("mincolor","CYAN").setProperty("maxcolor","black").getObject();
    // Draws E2 the same way, but its visibility is decided by a model method instead of showe.
    VectorField2 = (org.opensourcephysics.displayejs.VectorField3D) addElement(new org.colos.ejs.library.control.displayejs.ControlVectorField3D(),"VectorField2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("data","E2").setProperty("visible","%_model._method_for_VectorField2_visible()%").setProperty("levels","level").setProperty("mincolor","CYAN").setProperty("maxcolor","black").getObject();
    // This is the only particle the user can drag. Pressing it, dragging it and releasing it each
    // run their own model method, and its position is bound to x1 and y1.
    Particle = (org.opensourcephysics.displayejs.InteractiveParticle) addElement(new org.colos.ejs.library.control.displayejs.ControlParticle(),"Particle").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","x1").setProperty("y","y1").setProperty("sizex","size").setProperty("sizey","size").setProperty("enabled","true").setProperty("pressaction","_model._method_for_Particle_pressaction()").setProperty("dragaction","_model._method_for_Particle_dragaction()").setProperty("action","_model._method_for_Particle_action()").setProperty("color","255,0,0").getObject();
    // Not interactive. It is drawn at x2 and y2 and shown only while show is true.
    Particle2 = (org.opensourcephysics.displayejs.InteractiveParticle) addElement(new org.colos.ejs.library.control.displayejs.ControlParticle(),"Particle2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","x2").setProperty("y","y2").setProperty("sizex","size").setProperty("sizey","size").setProperty("visible","show").setProperty("enabled","false").setProperty("color","black").getObject();
    // A polyline of at most 4 points, taken from the xp and yp arrays.
    Line = (org.opensourcephysics.displayejs.InteractivePoligon) addElement(new org.colos.ejs.library.control.automaticcontrol.ControlLine(),"Line").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("maxpoints","4").setProperty("x","xp").setProperty("y","yp").setProperty("enabledSecondary","false").setProperty("secondaryColor","128,0,0").setProperty("color","null").setProperty("stroke","stroke").getObject();
    // Both its position and its width come from model methods. sizey is bound to the zero
    // variable, not to the constant 0 that Arrowh1 uses.
    Arrowh2 = (org.opensourcephysics.displayejs.InteractiveArrow) addElement(new org.colos.ejs.library.control.displayejs.ControlArrow(),"Arrowh2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","%_model._method_for_Arrowh2_x()%").setProperty("y","%_model._method_for_Arrowh2_y()%").setProperty("sizex","%_model._method_for_Arrowh2_sizex()%").setProperty("sizey","zero").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","128,0,0").setProperty("secondaryColor","128,0,0").setProperty("stroke","stroke").getObject();
    Arrowh3 = (org.opensourcephysics.displayejs.InteractiveArrow) addElement(new org.colos.ejs.library.control.displayejs.ControlArrow(),"Arrowh3").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","%_model._method_for_Arrowh3_x()%").setProperty("y","%_model._method_for_Arrowh3_y()%").setProperty("sizex","%_model._method_for_Arrowh3_sizex()%").setProperty("sizey","zero").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","128,0,0").setProperty("stroke","stroke").getObject();
  }

  /**
   * Restores only properties given as constants. Properties bound to variables or model methods
   * get their values back from the model on the next update. The CheckBoxcolor line only looks the
   * element up and sets nothing, because that box has no constant appearance property to restore.
   */
  public void reset(){
    getElement("Frame").setProperty("title",_simulation.translateString("View.Frame.title","Frame")).setProperty("visible","true");
    getElement("Panel").setProperty("background","DARKGRAY").setProperty("foreground","192,255,64");
    getElement("reset").setProperty("text",_simulation.translateString("View.reset.text","\"reset\"")).setProperty("background","BLACK").setProperty("foreground","255,128,0").setProperty("font","Dialog,BOLD,14");
    getElement("CheckBoxEfield").setProperty("selected","false");
    getElement("CheckBoxshow").setProperty("selected","false");
    getElement("CheckBoxV").setProperty("selected","true");
    getElement("CheckBoxcolor");
    getElement("DrawingPanel").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("square","true").setProperty("background","GRAY");
    getElement("ContourPlot").setProperty("autoscaleZ","true").setProperty("maximumX","0").setProperty("colormode","WIREFRAME").setProperty("showgrid","true").setProperty("gridcolor","0,0,255,128");
    getElement("ContourPlot2").setProperty("maximumX","0").setProperty("colormode","WIREFRAME").setProperty("showgrid","true").setProperty("gridcolor","0,0,255,128");
    getElement("TraceSet").setProperty("color","128,0,255").setProperty("stroke","0.5");
    getElement("Arrowvline").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","255,192,0").setProperty("secondaryColor","255,192,0");
    getElement("Arrowh1").setProperty("sizey","0").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","128,0,0").setProperty("secondaryColor","128,0,0");
    getElement("VectorField").setProperty("mincolor","CYAN").setProperty("maxcolor","black");
    getElement("VectorField2").setProperty("mincolor","CYAN").setProperty("maxcolor","black");
    getElement("Particle").setProperty("enabled","true").setProperty("color","255,0,0");
    getElement("Particle2").setProperty("enabled","false").setProperty("color","black");
    getElement("Line").setProperty("maxpoints","4").setProperty("enabledSecondary","false").setProperty("secondaryColor","128,0,0").setProperty("color","null");
    getElement("Arrowh2").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","128,0,0").setProperty("secondaryColor","128,0,0");
    getElement("Arrowh3").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","128,0,0");

    // Every propagation flag is re-enabled before super.reset(), so no variable blocked before the
    // reset stays frozen after it.
    __range_canBeChanged__ = true;
    __xmin_canBeChanged__ = true;
    __xmax_canBeChanged__ = true;
    __ymin_canBeChanged__ = true;
    __ymax_canBeChanged__ = true;
    __t_canBeChanged__ = true;
    __dt_canBeChanged__ = true;
    __size_canBeChanged__ = true;
    __size1_canBeChanged__ = true;
    __size12_canBeChanged__ = true;
    __size2_canBeChanged__ = true;
    __stroke_canBeChanged__ = true;
    __show_canBeChanged__ = true;
    __level_canBeChanged__ = true;
    __showv_canBeChanged__ = true;
    __showe_canBeChanged__ = true;
    __x1_canBeChanged__ = true;
    __y1_canBeChanged__ = true;
    __x2_canBeChanged__ = true;
    __y2_canBeChanged__ = true;
    __zero_canBeChanged__ = true;
    __x0_canBeChanged__ = true;
    __xp_canBeChanged__ = true;
    __y0_canBeChanged__ = true;
    __yp_canBeChanged__ = true;
    __nx_canBeChanged__ = true;
    __ny_canBeChanged__ = true;
    __E_canBeChanged__ = true;
    __E2_canBeChanged__ = true;
    __V_canBeChanged__ = true;
    __V2_canBeChanged__ = true;
    __k_canBeChanged__ = true;
    __d_canBeChanged__ = true;
    __np_canBeChanged__ = true;
    __X_canBeChanged__ = true;
    __Y_canBeChanged__ = true;
    __done_canBeChanged__ = true;
    __SC_canBeChanged__ = true;
    __KS_canBeChanged__ = true;
    __l_play_canBeChanged__ = true;
    __l_pause_canBeChanged__ = true;
    __l_reset_canBeChanged__ = true;
    __l_init_canBeChanged__ = true;
    __label_canBeChanged__ = true;
    __l_step_canBeChanged__ = true;
    __l_image_canBeChanged__ = true;
    __l_contour_canBeChanged__ = true;
    __l_color_canBeChanged__ = true;
    __colormode_canBeChanged__ = true;
    __l_showE_canBeChanged__ = true;
    // The superclass reset runs last, after this view's own constant properties and flags have
    // been restored.
    super.reset();
  }
}
