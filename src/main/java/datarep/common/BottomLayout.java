package datarep.common;

/**
 * Lays the components out side by side at their preferred sizes, lined up along their bottom
 * edges: LeftSideLayout turned on its side. margin is the space kept free along the container's
 * edges, gap the space between two components; with fill, each component stretches over the
 * container's whole height.
 */
public class BottomLayout extends LeftSideLayout {

  // Constructor
  public BottomLayout(int margin, int gap, boolean fill) {
    super(margin, gap, fill, false);
  }
}
