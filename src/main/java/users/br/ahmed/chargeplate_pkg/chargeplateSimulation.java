package users.br.ahmed.chargeplate_pkg;

/** The simulation of the chargeplate model: it sets the model, then builds the view on it. */
class chargeplateSimulation extends org.colos.ejs.library.Simulation {

  public chargeplateSimulation(final chargeplate _model, final String _name, final java.awt.Frame _frame) {
    super(_model);
    setView(new chargeplateView(this, _name, _frame));
  }
}
