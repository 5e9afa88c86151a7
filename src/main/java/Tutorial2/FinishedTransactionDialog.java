/*
 * A modal dialog that asks the user for one float amount. The constructor stacks a label, the
 * amount field and a command button in one grid-bag panel and packs the dialog. Pressing the
 * button stores the field's float value in amount and disposes the dialog. The caller can relabel
 * the button with setCommand before showing the dialog, then read the stored value with getAmount
 * once it closes.
 */
package Tutorial2;

import datarep.common.GBConstraints;
import datarep.common.ValidatedTextField;

import java.awt.Button;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Types;

public class FinishedTransactionDialog extends Dialog
    implements ActionListener {

  // Constructor
  public FinishedTransactionDialog(Frame _parent_) {
    // The true argument makes the dialog modal, so showing it blocks the caller until dispose runs
    // in actionPerformed.
    super(_parent_, "Transaction Dialog", true);

    // Construct the frame
    setResizable(true);
    setBackground(SystemColor.control);
    setForeground(SystemColor.controlText);
    amountField.setBackground(SystemColor.window);
    amountField.setForeground(SystemColor.windowText);
    commandButton.addActionListener(this);
    gridbag1.add(label2,
        new GBConstraints(0, 0, 1, 1, 0.0, 0.0,
            GridBagConstraints.CENTER,
            GridBagConstraints.HORIZONTAL,
            0, 15, new Insets(15, 0, 0, 0)));
    gridbag1.add(amountField,
        new GBConstraints(0, 1, 1, 1, 0.0, 0.0,
            GridBagConstraints.CENTER,
            GridBagConstraints.NONE,
            0, 0, new Insets(0, 15, 15, 15)));
    gridbag1.add(commandButton,
        new GBConstraints(0, 2, 1, 1, 0.0, 0.0,
            GridBagConstraints.CENTER,
            GridBagConstraints.NONE,
            0, 0, new Insets(0, 0, 15, 0)));
    add("Center", gridbag1);
    // Packing here sizes the dialog to its components' preferred sizes, so callers need not size
    // it.
    pack();
  }

  // Set up listeners
  public void actionPerformed(ActionEvent evt) {
    if (evt.getSource() == commandButton) {
      // get the value of the float field and save it
      amount = amountField.floatValue();
      // amount is saved before dispose, so the caller that was blocked on the modal dialog sees
      // the new value through getAmount.
      dispose();
    }
  }

  // Get the saved amount
  public float getAmount() {
    // Until the command button has been pressed, this returns the initial 0.
    return amount;
  }

  // Set the command button label
  public void setCommand(String s) {
    commandButton.setLabel(s);
    // A new label can change the button's width, so the button is marked invalid and the panel
    // re-laid out.
    commandButton.invalidate();
    gridbag1.validate();
  }

  // Declare variables
  Label label2 = new Label("Enter amount:", Label.LEFT);
  ValidatedTextField amountField =
      new ValidatedTextField(Types.FLOAT, "", 20);
  Button commandButton = new Button("Command");
  Panel gridbag1 = new Panel(new GridBagLayout());

  // Holds the user entered data
  private float amount = 0F;
}
