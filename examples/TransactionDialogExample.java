// Shows the transaction dialog over a frame and prints the amount that the user entered.
import java.awt.Frame;

import Tutorial2.FinishedTransactionDialog;

public class TransactionDialogExample {
  public static void main(String[] args) {
    Frame frame = new Frame("Transaction Dialog Example");
    FinishedTransactionDialog dialog = new FinishedTransactionDialog(frame);
    dialog.setCommand("Deposit");
    dialog.setVisible(true);
    System.out.println("Amount: " + dialog.getAmount());
    frame.dispose();
  }
}
