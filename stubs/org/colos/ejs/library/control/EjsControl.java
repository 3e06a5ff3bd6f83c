package org.colos.ejs.library.control;

import java.lang.reflect.Method;
import java.util.*;
import org.opensourcephysics.drawing2d.Drawable;

/**
 * Stand-in for the simulation framework's control (no registry serves that framework): the table of
 * variables, the elements whose properties are bound to them, and the method strings (such as
 * "_model.m()" or "apply(\"x\")") that actions and listeners name, called by reflection.
 */
public abstract class EjsControl {
  private final Map<String, Object> table = new HashMap<>();
  private final Map<String, Object> targets = new HashMap<>();
  private final Map<String, List<String>> listeners = new HashMap<>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();
  private boolean updateSimulation = true;

  /** A variable's value, as getValue answers it. */
  public static class Value {
    private final Object object;
    Value(Object object) { this.object = object; }
    public Object getObject() { return object; }
  }

  public EjsControl(Object simulation, String name, java.awt.Frame frame) { }

  public abstract void read(String variable);

  public abstract void propagateValues();

  public abstract void blockVariable(String variable);

  public void setValue(String variable, Object value) { table.put(variable, value); }

  public Value getValue(String variable) { return new Value(table.get(variable)); }

  public double getDouble(String variable) { return ((Number) table.get(variable)).doubleValue(); }

  public int getInt(String variable) { return ((Number) table.get(variable)).intValue(); }

  public boolean getBoolean(String variable) { return (Boolean) table.get(variable); }

  public String getString(String variable) { return (String) table.get(variable); }

  boolean hasVariable(String variable) { return table.containsKey(variable); }

  public void addTarget(String name, Object target) { targets.put(name, target); }

  public void addListener(String variable, String method) {
    listeners.computeIfAbsent(variable, v -> new ArrayList<>()).add(method);
  }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  /** The stand-in loads no resources from a codebase. */
  public void setUserCodebase(java.net.URL codebase) { }

  /** The stand-in has no elements menu. */
  public void addElementsMenuEntries() { }

  public void apply(String variable) { read(variable); }

  public void updateAfterModelAction() {
    if (updateSimulation) update();
  }

  /** Clears what the drawables gathered, such as traces. */
  public void initialize() {
    for (ControlElement element : elements.values()) {
      if (element.getObject() instanceof Drawable) ((Drawable) element.getObject()).initialize();
    }
  }

  public void reset() {
    initialize();
    update();
  }

  /** Pushes the model into the table, then each bound or computed property into its element. */
  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) {
      element.bound.forEach((property, source) -> element.put(property, valueOf(source)));
      if (element.getObject() instanceof Drawable) ((Drawable) element.getObject()).updated();
    }
  }

  Object valueOf(String source) { return source.contains("(") ? call(source) : table.get(source); }

  /** User input: the bound variable takes the value and is blocked, then its listeners run. */
  void input(ControlElement element, String property, Object value) {
    element.put(property, value);
    String variable = element.bound.get(property);
    if (variable == null) return;
    setValue(variable, value);
    blockVariable(variable);
    for (String listener : listeners.getOrDefault(variable, List.of())) call(listener);
  }

  /** Runs the element's action named by the property, then its second action. */
  void act(ControlElement element, String property) {
    call((String) element.get(property));
    call((String) element.get("_ejs_SecondAction_"));
  }

  /** Calls "target.method()", "method()" or "method(\"literal\")"; the last two on this control. */
  Object call(String method) {
    if (method == null) return null;
    int open = method.indexOf('('), dot = method.lastIndexOf('.', open);
    Object target = dot < 0 ? this : targets.get(method.substring(0, dot));
    String name = method.substring(dot + 1, open).trim();
    String argument = method.substring(open + 1, method.lastIndexOf(')')).trim();
    Object[] arguments = argument.isEmpty() ? new Object[0] : new Object[] { argument.substring(1, argument.length() - 1) };
    for (Method candidate : target.getClass().getMethods()) {
      if (candidate.getName().equals(name) && candidate.getParameterCount() == arguments.length) {
        try {
          candidate.setAccessible(true);
          return candidate.invoke(target, arguments);
        } catch (ReflectiveOperationException exc) {
          throw new IllegalStateException(method, exc);
        }
      }
    }
    throw new IllegalArgumentException("No method for " + method);
  }
}
