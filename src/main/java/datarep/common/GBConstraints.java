/*
 * Builds a GridBagConstraints with all eleven fields set in one constructor call.
 */
package datarep.common;

import java.awt.GridBagConstraints;
import java.awt.Insets;

/**
 * GridBagConstraints made in one call.
 */
public class GBConstraints extends GridBagConstraints {

  // Constructor
  public GBConstraints(int gridx, int gridy, int gridwidth, int gridheight,
      double weightx, double weighty, int anchor, int fill,
      int ipadx, int ipady, Insets insets) {
    // The library's own full constructor takes insets before ipadx and ipady, so the arguments are
    // reordered here.
    super(gridx, gridy, gridwidth, gridheight, weightx, weighty, anchor, fill,
        insets, ipadx, ipady);
  }
}
