package org.colos.ejs.library.control;

import java.awt.*;
import javax.swing.*;

/**
 * Stand-in for the simulation framework's control element (no registry serves that framework): it
 * wraps one Swing object, keeps each property value as a client property of that object, and
 * applies the ones Swing knows.
 */
public class ControlElement {
  EjsControl control;
  final java.util.Map<String, String> bound = new java.util.LinkedHashMap<>();
  private final Object object;

  protected ControlElement(Object object) { this.object = object; }

  public Object getObject() { return object; }

  /**
   * A value that names a variable binds the property to it, as does "%name%"; "%target.m()%" is
   * computed at every update; anything else is a constant, a "quoted" one without its quotes.
   */
  public ControlElement setProperty(String property, String value) {
    boolean percent = value.length() > 1 && value.startsWith("%") && value.endsWith("%");
    String source = percent ? value.substring(1, value.length() - 1) : value;
    if (percent || control.hasVariable(source)) {
      bound.put(property, source);
      put(property, control.valueOf(source));
    } else {
      bound.remove(property);
      put(property, value.length() > 1 && value.startsWith("\"") ? value.substring(1, value.length() - 1) : value);
    }
    return this;
  }

  private JComponent store() { return object instanceof JFrame ? ((JFrame) object).getRootPane() : (JComponent) object; }

  public Object get(String property) { return store().getClientProperty(property); }

  void put(String property, Object value) {
    store().putClientProperty(property, value);
    apply(property, value);
    ((Component) object).repaint();
  }

  /** User input into the property, as EjsControl takes it. */
  protected void input(String property, Object value) { control.input(this, property, value); }

  /** Runs the method string of the property, then the second action. */
  protected void act(String property) { control.act(this, property); }

  protected void apply(String property, Object value) {
    Component component = (Component) object;
    switch (property) {
      case "parent":
        Object position = get("position");
        Container parent = (Container) control.getElement((String) value).getObject();
        parent.add(component, position == null ? null : position.toString().substring(0, 1).toUpperCase() + position.toString().substring(1));
        component.revalidate();
        break;
      case "visible": component.setVisible(toBoolean(value)); break;
      case "enabled": component.setEnabled(toBoolean(value)); break;
      case "background": component.setBackground(toColor(value)); break;
      case "foreground": component.setForeground(toColor(value)); break;
      case "font": component.setFont(Font.decode(value.toString().replace(',', '-'))); break;
      case "text": ((AbstractButton) component).setText(value.toString()); break;
      case "selected": case "variable": ((AbstractButton) component).setSelected(toBoolean(value)); break;
      case "title": ((Frame) component).setTitle(value.toString()); break;
      case "layout":
        ((Container) component).setLayout("HBOX".equals(value) ? new BoxLayout((Container) component, BoxLayout.X_AXIS) : new BorderLayout());
        break;
      case "size": case "location":
        String[] pair = value.toString().split(",");
        int a = Integer.parseInt(pair[0].trim()), b = Integer.parseInt(pair[1].trim());
        if (property.equals("size")) component.setSize(a, b);
        else component.setLocation(a, b);
        break;
      default:
    }
  }

  public static double toDouble(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString());
  }

  public static boolean toBoolean(Object value) {
    return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(String.valueOf(value));
  }

  /** A colour from "r,g,b[,a]", a name such as BLACK, DARKGRAY or black, or "null" for none. */
  public static Color toColor(Object value) {
    String text = value.toString().trim();
    if (text.equals("null")) return null;
    String[] parts = text.split(",");
    if (parts.length >= 3) {
      int[] rgba = { 0, 0, 0, 255 };
      for (int i = 0; i < parts.length; i++) rgba[i] = Integer.parseInt(parts[i].trim());
      return new Color(rgba[0], rgba[1], rgba[2], rgba[3]);
    }
    try {
      return (Color) Color.class.getField(text.toUpperCase().replace("DARKGRAY", "DARK_GRAY")).get(null);
    } catch (ReflectiveOperationException exc) {
      throw new IllegalArgumentException("No colour " + text, exc);
    }
  }
}
