package datarep.common;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Stacks the components top to bottom at their preferred sizes, lined up along their left edges.
 * margin is the space kept free along the container's edges, gap the space between two components;
 * with fill, each component stretches across the container's whole width.
 */
public class LeftSideLayout implements LayoutManager {

  // Constructor
  public LeftSideLayout(int margin, int gap, boolean fill) {
    this(margin, gap, fill, true);
  }

  // vertical false lays the components out side by side, lined up along their bottom edges
  LeftSideLayout(int margin, int gap, boolean fill, boolean vertical) {
    this.margin = margin;
    this.gap = gap;
    this.fill = fill;
    this.vertical = vertical;
  }

  public void layoutContainer(Container parent) {
    Insets in = parent.getInsets();
    int x = in.left + margin;
    int y = in.top + margin;
    int width = parent.getWidth() - in.left - in.right - 2 * margin;
    int height = parent.getHeight() - in.top - in.bottom - 2 * margin;
    for (Component c : parent.getComponents()) {
      Dimension d = c.getPreferredSize();
      if (vertical) {
        c.setBounds(x, y, fill ? width : d.width, d.height);
        y += d.height + gap;
      } else {
        int h = fill ? height : d.height;
        c.setBounds(x, y + height - h, d.width, h);
        x += d.width + gap;
      }
    }
  }

  public Dimension preferredLayoutSize(Container parent) {
    int along = 0;
    int across = 0;
    for (Component c : parent.getComponents()) {
      Dimension d = c.getPreferredSize();
      along += (vertical ? d.height : d.width) + gap;
      across = Math.max(across, vertical ? d.width : d.height);
    }
    along = Math.max(along - gap, 0) + 2 * margin;
    across += 2 * margin;
    Insets in = parent.getInsets();
    return vertical
        ? new Dimension(across + in.left + in.right, along + in.top + in.bottom)
        : new Dimension(along + in.left + in.right, across + in.top + in.bottom);
  }

  public Dimension minimumLayoutSize(Container parent) {
    return preferredLayoutSize(parent);
  }

  public void addLayoutComponent(String name, Component comp) {
  }

  public void removeLayoutComponent(Component comp) {
  }

  private int margin;
  private int gap;
  private boolean fill;
  private boolean vertical;
}
