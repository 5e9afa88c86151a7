/*
 * Builds a resizable window for browsing a products table and connects its widgets to database
 * queries. The constructor first nests the panels: a top strip of buttons and a label-over-field
 * grid, a search row at the bottom, a description list on the left and a scrolling table in the
 * centre. It then creates a DatabaseManager and registers three named queries. Each addMapping
 * call pairs one query name with a column or a bracketed action label and a widget. main only
 * constructs, packs and shows the frame.
 */
import datarep.common.LeftSideLayout;
import datarep.common.database.DatabaseManager;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.List;
import java.awt.TextField;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

public class FinishedProducts
  extends JFrame

{
   
  //Variables declaration
  
  Button connect = new Button("connect");
  Button showAvailable = new Button("show available items");
  Button previous = new Button("previous");
  Button next = new Button("next");
  JPanel flow3 = new JPanel(new FlowLayout(FlowLayout.LEFT,5,5) );
  Label label9 = new Label("Product Number", Label.LEFT);
  Label label10 = new Label("Description", Label.LEFT);
  Label label11 = new Label("Quantity on Hand", Label.LEFT);
  Label label12 = new Label("Purchase Cost", Label.LEFT);
  TextField productNumber = new TextField ("textField13", 20);
  /**
   * A column count of 0 leaves the width to the initial text, but the grid gives every cell the
   * largest preferred size, so these fields line up with productNumber's 20 columns.
   */
  TextField description = new TextField ("textField14", 0);
  TextField quantityOnHand = new TextField ("textField15", 0);
  TextField purchaseCost = new TextField ("textField16", 0);
  /**
   * Two rows of four cells fill row by row in add order, so the four labels added first sit
   * directly above their four fields.
   */
  JPanel grid8 = new JPanel(new GridLayout(2,4,5,0) );
  JPanel leftSide2 = new JPanel(new LeftSideLayout(0,5,false) );
  Button searchFor = new Button("search for");
  TextField nameToSearchFor = new TextField ("textField22", 20);
  JPanel flow20 = new JPanel(new FlowLayout(FlowLayout.LEFT,5,5) );
  /**
   * Shows four rows and allows only a single selection.
   */
  List listOfDescriptions = new List( 4,false);
  JTable jTable = new JTable();
  JScrollPane jScrollPane18 = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
      JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
  JPanel border1 = new JPanel(new BorderLayout(5,5) );
  
  /**
   * Constructor
   */
  public FinishedProducts()
  {
    super( "Query the Products Table");
    this.setResizable(true);
    // Closing the window disposes this frame instead of calling System.exit.
    this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    this.setBackground(java.awt.SystemColor.control);
    this.setForeground(java.awt.SystemColor.controlText);
    //Construction of user interface objects
    flow3.add( connect);
    flow3.add( showAvailable);
    flow3.add( previous);
    flow3.add( next);
    productNumber.setBackground(java.awt.SystemColor.window);
    productNumber.setForeground(java.awt.SystemColor.windowText);
    description.setBackground(java.awt.SystemColor.window);
    description.setForeground(java.awt.SystemColor.windowText);
    quantityOnHand.setBackground(java.awt.SystemColor.window);
    quantityOnHand.setForeground(java.awt.SystemColor.windowText);
    purchaseCost.setBackground(java.awt.SystemColor.window);
    purchaseCost.setForeground(java.awt.SystemColor.windowText);
    grid8.add( label9);
    grid8.add( label10);
    grid8.add( label11);
    grid8.add( label12);
    grid8.add( productNumber);
    grid8.add( description);
    grid8.add( quantityOnHand);
    grid8.add( purchaseCost);
    leftSide2.add( flow3);
    leftSide2.add( grid8);
    nameToSearchFor.setBackground(java.awt.SystemColor.window);
    nameToSearchFor.setForeground(java.awt.SystemColor.windowText);
    flow20.add( searchFor);
    flow20.add( nameToSearchFor);
    listOfDescriptions.setBackground(java.awt.SystemColor.window);
    listOfDescriptions.setForeground(java.awt.SystemColor.windowText);
    jScrollPane18.setViewportView( jTable);
    // The string form of add passes "Center" as the BorderLayout region; border1 uses the same
    // form below for its four regions.
    this.getContentPane().add( "Center", border1);  //a default content pane is already created by JFrame
    border1.add( "North", leftSide2);
    border1.add( "South", flow20);
    border1.add( "West", listOfDescriptions);
    border1.add( "Center", jScrollPane18);
    //Creation of the database manager
    DatabaseManager databaseManager1 = new DatabaseManager("com.pointbase.net.netJDBCDriver", "jdbc:pointbase://127.0.0.1/sample");

    databaseManager1.setReadOnly(false);
    databaseManager1.setAutoCommit(true);
    //Definition of the data query
    databaseManager1.addQuery("Database Connection" , "" );
    databaseManager1.addMapping("Database Connection" , "< Open Connection >" , connect);
    databaseManager1.addProperty("user" , "PUBLIC" );
    databaseManager1.addProperty("password" , "PUBLIC" );
    // The QTY_ON_HAND > 0 filter keeps out-of-stock products from every widget bound to this
    // query.
    databaseManager1.addQuery("inStock" , 
       "SELECT DESCRIPTION, PRODUCT_NUM, PURCHASE_COST, " + 
       "    QTY_ON_HAND   FROM PUBLIC.PRODUCT_TBL   WHERE QTY_ON_HAND > 0  " );
    // Each column is bound both to its single-record field and to jTable, and DESCRIPTION is also
    // bound to the list, so one query feeds three kinds of view.
    databaseManager1.addMapping("inStock" , "DESCRIPTION" , description);
    databaseManager1.addMapping("inStock" , "DESCRIPTION" , listOfDescriptions);
    databaseManager1.addMapping("inStock" , "DESCRIPTION" , jTable);
    databaseManager1.addMapping("inStock" , "PRODUCT_NUM" , productNumber);
    databaseManager1.addMapping("inStock" , "PRODUCT_NUM" , jTable);
    databaseManager1.addMapping("inStock" , "PURCHASE_COST" , purchaseCost);
    databaseManager1.addMapping("inStock" , "PURCHASE_COST" , jTable);
    databaseManager1.addMapping("inStock" , "QTY_ON_HAND" , quantityOnHand);
    databaseManager1.addMapping("inStock" , "QTY_ON_HAND" , jTable);
    databaseManager1.addMapping("inStock" , "< Execute Statement >" , showAvailable);
    // The list is bound a second time, as the record chooser, on top of its DESCRIPTION binding
    // above.
    databaseManager1.addMapping("inStock" , "< Goto Specific Record >" , listOfDescriptions);
    databaseManager1.addMapping("inStock" , "< Goto Next Record >" , next);
    databaseManager1.addMapping("inStock" , "< Goto Previous Record >" , previous);
    // UPPER on both sides makes the match case-insensitive, and the '%' on each side matches the
    // text anywhere. For example, 'Java Beans' and 'learn JAVA' both match. The quoted 'java'
    // reappears, bracketed, as the mapping key for nameToSearchFor below, so the two spellings
    // match.
    databaseManager1.addQuery("descriptionQuery" , 
       "SELECT DESCRIPTION, QTY_ON_HAND, PURCHASE_COST, " + 
       "    PRODUCT_NUM   FROM PUBLIC.PRODUCT_TBL   WHERE UPPER(DESCRIPTION) LIKE '%' || " + 
       "UPPER('java') || '%'  " );
    // Search results are bound only to jTable, so the single-record fields and the list keep
    // showing the in-stock query.
    databaseManager1.addMapping("descriptionQuery" , "DESCRIPTION" , jTable);
    databaseManager1.addMapping("descriptionQuery" , "QTY_ON_HAND" , jTable);
    databaseManager1.addMapping("descriptionQuery" , "PURCHASE_COST" , jTable);
    databaseManager1.addMapping("descriptionQuery" , "PRODUCT_NUM" , jTable);
    databaseManager1.addMapping("descriptionQuery" , "[ 'java' ]" , nameToSearchFor);
    databaseManager1.addMapping("descriptionQuery" , "< Execute Statement >" , searchFor);
    }
	
  /**
  *  Main method
  */
  public static void main( String [] args )
  {
    FinishedProducts finishedProducts = new FinishedProducts();
    // pack is called before show so the frame opens at the combined preferred size of its nested
    // panels.
    finishedProducts.pack();
    finishedProducts.show();
  }
}
