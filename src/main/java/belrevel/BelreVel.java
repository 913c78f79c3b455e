/*
 * Builds a JavaFX window of trading calculators on a TabPane: a trade planner that works out
 * profit, risk and a reward ratio from entry, target and stop prices and prints the plan through a
 * compiled JasperReports template, a position-size calculator, a simulator that draws random
 * equity curves on a canvas, and a tab of links and images. Most controls and results sit in
 * instance fields of the one class, so the button handlers wired up in the design_tab methods read
 * and write that shared state directly. start builds the stage, then calls design_tab1,
 * design_tab_2, design_tab_3 and design_tab_5 in that order, then set_vars and draw_graph. The
 * simulator depends on that order: get_size_x and get_size_y read the canvas made in design_tab_3,
 * set_vars derives the plot geometry from them and fills the curve table through newRnd, and
 * draw_graph reads that table. design_tab_4 lays out a compound-interest projection that is
 * plotted by draw_graph_2.
 */
package belrevel;

import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import javafx.application.Application;
import javafx.collections.FXCollections;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Insets;
import javafx.scene.Scene;
import javafx.scene.canvas.Canvas;
import javafx.scene.canvas.GraphicsContext;
import javafx.scene.control.Alert;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Hyperlink;
import javafx.scene.control.Label;
import javafx.scene.control.ScrollPane;
import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.Background;
import javafx.scene.layout.Border;
import javafx.scene.layout.BorderStroke;
import javafx.scene.layout.BorderStrokeStyle;
import javafx.scene.layout.BorderWidths;
import javafx.scene.layout.CornerRadii;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.Pane;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.scene.text.Font;
import javafx.scene.text.FontWeight;
import javafx.stage.Stage;

import javax.swing.ImageIcon;
import javax.swing.JDialog;

import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.view.JasperViewer;

/**
 * JavaFX creates one instance through launch and calls start on the application thread. Every
 * handler below runs on that same thread and shares the instance fields, so a result written by
 * one handler stays in its field until the next calculation overwrites it.
 */
public class BelreVel extends Application {

    //common variables
    Stage Form;
    //main tab
    TabPane main_view;
    //tab1
    Button btn_tcalc, btn_tprint, btn_treset;
    /**
     * Account equity and ticker inputs of the trade planner; the Calculate handler parses tac, and
     * the Print handler copies the raw text of both into the report.
     */
    TextField tac, tt;
    /**
     * Holds the literal strings "Long" and "Short"; default_behavior selects "Long", and Calculate
     * tests the value by reference against that same literal.
     */
    ComboBox cp;
    /**
     * Entry, target, stop and share-count inputs, followed by the five result fields that
     * Calculate fills with formatted text and that the user cannot edit.
     */
    TextField tep, ttp, tstp, tns, trsk, tpp, tppperc, teqty, teqtyperc;
    /**
     * Compiled report template, set once by default_behavior and read by every Print click; it
     * stays null when compiling fails.
     */
    JasperReport jr;
    JasperViewer jv;
    JDialog dialog;
    //calculated values for left col
    TextField tin, tqty, tpr, tstop, tlev, tfund, trisk, tflt, tti;
    /**
     * Result area and combo boxes.
     */
    TextArea results; //to display final result
    ComboBox mmmodel, instrum;
    Button btn_close, btn_reset, btn_calculate; //buttons
    //tab3 display panes
    Button pcalc;
    Pane outer_pane;
    Pane graph_con;
    GridPane table, table2;
    Pane table_con, table_con2;
    //pane2_content
    Canvas canvas;
//    input values for simulator
    TextField tfStepX, tfStepY, tfNumber, tfPause, tfProb, tf4, tf5, tf6;
    /**
     * prob is the threshold that newRnd compares each random draw against; prob1 keeps its
     * starting value of 0.5.
     */
    double prob, prob1;
    /**
     * num is the curve index shared as a field by newRnd and draw_graph; pause sets how many extra
     * strokes each segment gets, and pause1 keeps the value GENERATE restores; rp and ot are the
     * legend's top offset and row spacing.
     */
    int num, rp, ot, pause, pause1;
    /**
     * color1 to color0 are assigned to the first ten curves; MaxColor and MinColor are set by
     * newRnd only when some curve rises above or falls below the starting level of 100.
     */
    Color my_color, color1, color2, color3, color4, color5, color6, color7, color8, color9, color0, MaxColor, MinColor;
    Button btext;
    /**
     * x, y, x1, y1 are the current and previous drawing points; xm and ym are plot width in
     * samples and height in pixels; yMax and yMin bound every stored curve value; r is the small
     * margin; StepX is pixels per sample.
     */
    int color_rnd, x, y, x1, y1, x0, y0, xm, ym, yMax, yMin, y100, border, borderRight, r, StepX;
    /**
     * StepY is the amount a curve loses at each losing step in newRnd, read from the Win/Loss
     * field; tmp holds the last random draw.
     */
    double StepY, tmp;
    /**
     * Number is how many curves newRnd builds and draw_graph draws, at least 1 after GENERATE
     * validates it.
     */
    int Number, Number1;
    /**
     * Legend captions written by set_vars and drawn by draw_graph in the right-hand strip of the
     * simulator canvas.
     */
    String str, str1, str11, str111, str2, str21, str211, str3, str31, str311, str4, str41, str5, str51;
    int[] Coord;
    int mass;
    /**
     * One row per curve and one column per horizontal sample; newRnd replaces the whole array on
     * each run.
     */
    double[][] M;
    /**
     * Running level of the curve being built, starting at 100 for each curve.
     */
    double yTemp;
//    text params
    private final String textParam = "text";
    private final String backgroundParam = "background";
    private final String textColorParam = "textcolor";
    private final String textSizeParam = "textsize";
    private final String textStyleParam = "textstyle";
    String Text = new String();

    int Speed, Style, Size, PosY;
    Font systemFont, textFont;
    ImageIcon image;

    //fields and other for tab 4
    TextField tsa, tadc;
    /**
     * Deposit frequency choices; the GENERATE handler of the projection tab maps the selected
     * literal to a number of periods per year.
     */
    ComboBox tdf;
    TextField ty, tmrr, trt, tci;
    TextArea note;
    /**
     * Deposit timing choices, compared by reference to the two literals in the list.
     */
    ComboBox tdp;
    Canvas can;
    Pane can_con;
    Button btext2;
    int i = 0;

    //hyperlinks for tab5.
    Hyperlink hyp1, hyp2;
    Pane con_5;
    Image img1, img2;
    ImageView img_view1, img_view2;
    /**
     * Projection results and inputs kept as fields because draw_graph_2 reads total, pmt, n and t
     * after the GENERATE handler sets them.
     */
    int months;
    double total, totalint, pmt, cmpoundcntrb, interest;
    /**
     * n is compounding periods per year (12, 4, 2 or 1) and t is the number of years.
     */
    int n, t;

    //new variables for position size
    TextField tstbp, tslp, teqtyrsk, taceq;
    
    //reset buttons pos size
    Button breset, preset;
    
    /**
     * Grouping with two decimals, so 1234.5 is shown as "1,234.50".
     */
    DecimalFormat format = new DecimalFormat("#,##0.00");
    /**
     * Grouping with one decimal, used for reward ratios above 1, so 3 is shown as "3.0".
     */
    DecimalFormat format2 = new DecimalFormat("#,##0.0");
    
    /**
     * Calculation results of the two calculator tabs, kept as fields and overwritten on every
     * click.
     */
    double pprofit, eqrisk, eqriskperc, perctprofit;
    String riskreward;
    double rskrew, percentagerisk, stopplossrsk, stpls, scost, shcost, shshrstobuy;

    /**
     * Builds the Trade Planner tab, wires its Calculate, Print and Reset buttons, adds the tab to
     * main_view, and finally calls default_behavior; main_view must exist before this runs.
     */
    public void design_tab1() {

        //input vertical box
        VBox vbox1 = new VBox();
        //pane to hold intro
        Pane intro = new Pane();
        //pane to hold lef side
        Pane column1 = new Pane();
        //pane to hold right side
        Pane Notes = new Pane();

        vbox1.setStyle("-fx-border-color: black");
        intro.setStyle("-fx-border-color: blue");

        // setStyle replaces the whole inline style, so the blue background set here is the style
        // that stays on intro.
        intro.setStyle("-fx-background-color: blue");
        Label introd = new Label("Use this trade planner to document each of your trades.\n You may print each planned trade to paper or PDF file for future reference.\nKeeping a record of your trades helps to ensure consistency and also prevents emotions from affecting your trading plans.");
        introd.setTextFill(Color.WHITE);
        intro.setPrefSize(700, 120);
        intro.getChildren().add(introd);
        introd.setPadding(new Insets(20, 10, 10, 20));
        vbox1.getChildren().add(intro);
        vbox1.setPadding(new Insets(30, 30, 30, 30));
        Label ac = new Label("Account Equity $ :	");
        // The share count field starts empty, so Calculate warns until a number is typed there.
        tac = new TextField("0");
        Label t = new Label("Ticker :	");
        tt = new TextField("");
        Label pos = new Label("Position");
        cp = new ComboBox(FXCollections.observableArrayList("Long", "Short"));
        Label ep = new Label("Entry Price $:	");
        tep = new TextField("0.0");
        Label tp = new Label("Target Price $ :	");
        ttp = new TextField("0.0");
        Label stp = new Label("Stop Loss $ :	");
        tstp = new TextField("0.0");
        Label ns = new Label("Number of Shares :	");
        tns = new TextField();
        Label rsk = new Label("Risk/Reward Ratio :	");
        trsk = new TextField();
        Label pp = new Label("Potential Profit $ :	");
        tpp = new TextField("");
        Label ppperc = new Label("Potential Profit % :	");
        tppperc = new TextField();
        Label eqty = new Label("Potetial Risk $ :	");
        teqty = new TextField("0.0");
        Label eqtyperc = new Label("Potential Risk % :	");
        teqtyperc = new TextField();

        //set font and font styles
        ac.setFont(Font.font("Arial", FontWeight.LIGHT, 11));
        t.setFont(Font.font("Arial", FontWeight.LIGHT, 11));
        pos.setFont(Font.font("Arial", FontWeight.LIGHT, 11));
        ep.setFont(Font.font("Arial", FontWeight.LIGHT, 11));
        tp.setFont(Font.font("Arial", FontWeight.LIGHT, 11));
        stp.setFont(Font.font("Arial", FontWeight.LIGHT, 11));
        ns.setFont(Font.font("Arial", FontWeight.LIGHT, 11));
        rsk.setFont(Font.font("Arial", FontWeight.LIGHT, 11));
        pp.setFont(Font.font("Arial", FontWeight.LIGHT, 11));
        ppperc.setFont(Font.font("Arial", FontWeight.LIGHT, 11));
        eqty.setFont(Font.font("Arial", FontWeight.LIGHT, 11));
        eqtyperc.setFont(Font.font("Arial", FontWeight.LIGHT, 11));

        //size textfield
        tac.setPrefWidth(120);
        tt.setPrefWidth(120);
        cp.setPrefWidth(120);
        tep.setPrefWidth(120);
        ttp.setPrefWidth(120);
        tstp.setPrefWidth(120);
        tns.setPrefWidth(120);
        trsk.setPrefWidth(120);
        tpp.setPrefWidth(120);
        tppperc.setPrefWidth(120);
        teqty.setPrefWidth(120);
        teqtyperc.setPrefWidth(120);

        //add to grid
        GridPane grid = new GridPane();
        // addRow appends to the given row, so each label lands in column 0 and its field in column
        // 1.
        grid.addRow(0, ac);
        grid.addRow(0, tac);

        grid.addRow(1, t);
        grid.addRow(1, tt);

        grid.addRow(2, pos);
        grid.addRow(2, cp);

        grid.addRow(3, ep);
        grid.addRow(3, tep);

        grid.addRow(4, tp);
        grid.addRow(4, ttp);

        grid.addRow(5, stp);
        grid.addRow(5, tstp);

        grid.addRow(6, ns);
        grid.addRow(6, tns);

        //grid to hold the calculated results
        GridPane grid1 = new GridPane();

        btn_tcalc = new Button("Calculate");
        btn_tprint = new Button("Print");
        btn_treset = new Button("Reset");
        Label lbutt = new Label("");

        grid1.addRow(0, rsk);
        grid1.addRow(0, trsk);

        grid1.addRow(1, pp);
        grid1.addRow(1, tpp);

        grid1.addRow(2, ppperc);
        grid1.addRow(2, tppperc);

        grid1.addRow(3, eqty);
        grid1.addRow(3, teqty);

        grid1.addRow(4, eqtyperc);
        grid1.addRow(4, teqtyperc);

        GridPane butonsgrid = new GridPane();

        butonsgrid.addColumn(0, btn_tcalc);
        butonsgrid.addColumn(1, btn_tprint);
        butonsgrid.addColumn(2, btn_treset);

        //disable all su which mst not be editable
        trsk.setDisable(true);
        tpp.setDisable(true);
        tppperc.setDisable(true);
        teqty.setDisable(true);
        teqtyperc.setDisable(true);
        //add padding
        grid.setPadding(new Insets(30, 45, 45, 45));
        grid1.setPadding(new Insets(30, 45, 45, 45));

        //to separate grid 1 and grid 2
        grid.setLayoutX(0);
        grid.setLayoutY(0);

        // Shifts the results grid right so it sits beside the inputs inside the same pane.
        grid1.setLayoutX(300);

        // Puts the three buttons under the results grid.
        butonsgrid.setLayoutY(170);
        butonsgrid.setLayoutX(340);

        //put input valies on left side of the screen
        column1.getChildren().add(grid);
        vbox1.getChildren().add(column1);

        //put entry details on right side of the screen
        column1.getChildren().add(grid1);

        column1.getChildren().add(butonsgrid);
        //textarea for notes 
        note = new TextArea();
        note.setEditable(true);
        note.setPrefSize(700, 220);
        Notes.getChildren().add(note);
        vbox1.getChildren().add(Notes);

        //add buttons on the bottom of the screen
        //add button to pane
        Pane butt = new Pane();
        GridPane buttons = new GridPane();
        preset = new Button("Reset");
        butt.getChildren().add(buttons);

        vbox1.getChildren().add(butt);
        
          // Clears the same inputs and results as the Reset button next to Calculate, leaving the
          // combo selection and notes as they are.
          preset.setOnAction((e) ->
          {
            tep.clear();
            ttp.clear();
            tns.clear();
            tac.clear();
            tstp.clear();
            tt.clear();

            trsk.clear();
            tpp.clear();
            tppperc.clear();
            teqty.clear();
            teqtyperc.clear();
        });
        
      
        // For a long trade profit is (target - entry) * shares and risk is (entry - stop) *
        // shares: entry 50, target 60, stop 45 and 100 shares give profit 1000 and risk 500. Any
        // other selection takes the short branch with the signs swapped.
        btn_tcalc.setOnAction(e
                -> {

            // All five fields must hold numbers. parseDouble throws NumberFormatException on empty
            // text, such as the initially empty share count or any field after Reset, and the
            // catch below shows it as a warning. The Long check that follows compares by
            // reference and matches because the selected item is the literal placed in the combo
            // list.
            try {
            double eprice = Double.parseDouble(tep.getText());
            double tprice = Double.parseDouble(ttp.getText());
            double shares = Double.parseDouble(tns.getText());
            double accbal = Double.parseDouble(tac.getText());
            double stoploss = Double.parseDouble(tstp.getText());
            // retrieving the value of a combo box
            if (cp.getValue() == "Long") {
                //profit to be made if all target prices are reached
                pprofit = (tprice - eprice) * shares;
                // loss to be made
                eqrisk = (eprice - stoploss) * shares;
            } else {
                // Short example: entry 50, target 40, stop 55 and 100 shares give profit 1000 and
                // risk 500.
                pprofit = (eprice - tprice) * shares;
                // loss to be made
                eqrisk = (stoploss - eprice) * shares;
            }
                {
                    // check if number of shares is allowed by the account
                    if (shares > accbal / eprice) {
                        // This runs only when shares exceed what the balance buys, truncated to whole
                        // shares: balance 10000 at 25 gives 400, 1000 at 0.5 gives 2000. A zero
                        // entry price makes accbal / eprice Infinity in double, so the check above
                        // never fires.
                        int maxshares = (int) (accbal / eprice);
                        // Caught below, so its message appears in a warning and no result fields
                        // change.
                        throw new MaxSharesException(" Maximum number of shares you ae allowed is" + maxshares); //maximum number of shares

                    }
                    //calculate potential profit
                    String potprofit = format.format(pprofit);
                    tpp.setText("$" + potprofit);
                    //potenial profit percent
                    perctprofit = (pprofit / accbal) * 100;
                    // With the long example and an account of 10000, 1000 / 10000 * 100 gives 10,
                    // shown as "10.00%".
                    String percntprofit = format.format(perctprofit);
                    tppperc.setText(percntprofit + "%");
                    //potential equity loss dollar
                    String eqtyatrisk = format.format(eqrisk);
                    teqty.setText("$" + eqtyatrisk);
                    //potential equity loss percent
                    eqriskperc = (eqrisk / accbal) * 100;
                    // Risk 500 on 10000 gives 5, shown as "5.00%".
                    String eqriskpercnt = format.format(eqriskperc);
                    teqtyperc.setText(eqriskpercnt + "%");
                    //risk/reward ratio
                    rskrew = perctprofit / eqriskperc;
                    // The ratio is profit percent over risk percent: 10 / 5 = 2 takes the
                    // one-decimal branch and shows "2.0:1", while 5 / 10 = 0.5 shows "0.50:1". A
                    // stop equal to the entry makes the risk percent zero, so the double division
                    // gives Infinity or NaN rather than throwing.
                    if (rskrew > 1) {
                        riskreward = format2.format(rskrew);
                    } else {
                        riskreward = format.format(rskrew);
                    }
                    trsk.setText(riskreward + ":1");
                }
            } catch (MaxSharesException | NumberFormatException ex) {
                Alert alr = new Alert(Alert.AlertType.WARNING);
                alr.setContentText(ex.getMessage());
                alr.show();
            }
        });
        
// report printing        
        btn_tprint.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                try {
                    // Parameter names val1 to val12, notes and date are matched by name against
                    // the parameters declared in the report template.
                    Map<String, Object> params = new HashMap<>();
                    params.put("val1", tac.getText());
                    params.put("val2", tt.getText());
                    // default_behavior selects the first item and neither reset handler clears cp,
                    // so a selection is present for toString.
                    params.put("val3", cp.getSelectionModel().getSelectedItem().toString());
                    params.put("val4", tep.getText());
                    params.put("val5", ttp.getText());
                    params.put("val6", tstp.getText());
                    params.put("val7", tns.getText());
                    params.put("val8", trsk.getText());
                    params.put("val9", tpp.getText());
                    params.put("val10", tppperc.getText());
                    params.put("val11", teqty.getText());
                    params.put("val12", teqtyperc.getText());
                    params.put("notes", note.getText());
                    // Date and time of the click, built by Formatted_Date.
                    params.put("date", Formatted_Date());

                    // jr comes from default_behavior. If compiling failed it is null and filling
                    // throws, which the catch prints and shows as a warning. JREmptyDataSource
                    // supplies one record, so the report is filled from the parameters alone.
                    JasperPrint jp = JasperFillManager.fillReport(jr, params, new JREmptyDataSource());
                    // The true flag makes JasperReports show the print dialog before printing.
                    JasperPrintManager.printReport(jp, true);
                } catch (Exception ex) {
                    System.out.println(ex.toString());
                    Alert alr = new Alert(Alert.AlertType.WARNING);
                    alr.setContentText(ex.toString());
                    alr.show();
                }
            }
        });
        
        
//clear all text in text fields
        btn_treset.setOnAction(e -> {
            tep.clear();
            ttp.clear();
            tns.clear();
            tac.clear();
            tstp.clear();
            tt.clear();

            trsk.clear();
            tpp.clear();
            tppperc.clear();
            teqty.clear();
            teqtyperc.clear();
        });
        //add tab one as leading tab
        Tab tab1 = new Tab("Trade Planner");
        tab1.setClosable(false);
        tab1.setContent(vbox1);
        main_view.getTabs().add(tab1);

        //calling defaul behavior
        default_behavior();

    }

// Tab two:  Position Size
    public void design_tab_2() {

        //vertical box to hold other panes
        VBox proj = new VBox();
        Pane pproj = new Pane();
        Canvas graph = new Canvas();

        //labels and corresponding text fields
        Label aceq = new Label("Account equity $");
        taceq = new TextField("0.0");

        Label dis1 = new Label("How much is you entire trading portfolio worth");

        Label stbp = new Label("Stock entry price $");
        tstbp = new TextField("0.0");

        Label dis2 = new Label("What is the anticipated entry price of this stock");

        Label slp = new Label("Stop loss price $");
        tslp = new TextField("0.0");

        Label dis3 = new Label("What is the stop loss price $");

        Label eqtyrsk = new Label("Percentage equity to Risk %");
        teqtyrsk = new TextField("0.0");

        Label dis4 = new Label("On percentage basis, how much of your account equity are you willing to lose");

        Label stprsk = new Label("Stop loss  %");
        TextField tstprsk = new TextField("0.0");

        Label dis5 = new Label("Percentage loss that you risk on this trade %");

        Label psrsk = new Label("Position size risk $");
        TextField tpsrsk = new TextField("0.0");

        Label dis6 = new Label("This is the dollar ammount you could lose for this stop loss price");

        Label cost = new Label("Cost $");
        TextField tcost = new TextField("0.0");

        Label dis7 = new Label("This is the cost for the stock $");

//percentage portfolio
        Label percp = new Label("Percentage portfolio %");
        TextField tpercp = new TextField("0.0");

        Label dis8 = new Label("This is the percentage that this position represents in a portfolio of similar holdings");

//shares to buy
        Label stb = new Label("Shares to trade ");
        TextField tstb = new TextField("0.0");


        Label dis9 = new Label("Number of shares to buy(to the nearest 100 shares) ");

// add labels and text fields to grid        
        //formatting grid and its controls
        GridPane gform = new GridPane();
        GridPane gformbt = new GridPane();
        GridPane gformm = new GridPane();
        //desc grid
        GridPane gf = new GridPane();

        pcalc = new Button("Calculate");
        breset = new Button("Reset");
        Label lbutt1 = new Label("");

        //column one for first code
        gform.addRow(0, aceq);
        gform.addRow(0, taceq);

        gform.addRow(1, stbp);
        gform.addRow(1, tstbp);

        gform.addRow(2, slp);
        gform.addRow(2, tslp);

        gform.addRow(3, eqtyrsk);
        gform.addRow(3, teqtyrsk);

        gform.addRow(4, lbutt1);

        gformbt.addColumn(0, pcalc);
        gformbt.addColumn(1, breset);
        //column two for entry details

        gformm.addRow(0, stprsk);
        gformm.addRow(0, tstprsk);

        gformm.addRow(1, psrsk);
        gformm.addRow(1, tpsrsk);

        gformm.addRow(2, cost);
        gformm.addRow(2, tcost);

        gformm.addRow(3, stb);
        gformm.addRow(3, tstb);

        Label lbutt = new Label("");

        gf.addRow(0, dis1);
        gf.addRow(1, dis2);
        gf.addRow(2, dis3);
        gf.addRow(3, dis4);

        // Appended after the label and field pairs, so each description lands in a third column
        // beside its field.
        gformm.addRow(0, dis5);
        gformm.addRow(1, dis6);
        gformm.addRow(2, dis7);
        gformm.addRow(3, dis9);

        //formatting padding
        gformm.setPadding(new Insets(30, 5, 5, 60));
        gformbt.setPadding(new Insets(2, 2, 2, 200));
        dis1.setFont(Font.font("Arial", FontWeight.LIGHT, 11));
        dis1.setPadding(new Insets(6, 6, 5, 5));

        dis2.setFont(Font.font("Arial", FontWeight.LIGHT, 11));
        dis2.setPadding(new Insets(6, 6, 5, 5));

        dis3.setFont(Font.font("Arial", FontWeight.LIGHT, 11));
        dis3.setPadding(new Insets(6, 6, 5, 5));

        dis4.setFont(Font.font("Arial", FontWeight.LIGHT, 11));
        dis4.setPadding(new Insets(6, 6, 5, 5));
        dis3.setFont(Font.font("Arial", FontWeight.LIGHT, 11));
        lbutt.setPadding(new Insets(15, 15, 5, 5));
        dis5.setFont(Font.font("Arial", FontWeight.LIGHT, 11));
        dis5.setPadding(new Insets(6, 6, 5, 5));
        dis6.setFont(Font.font("Arial", FontWeight.LIGHT, 11));
        dis6.setPadding(new Insets(6, 6, 5, 5));
        dis7.setFont(Font.font("Arial", FontWeight.LIGHT, 11));
        dis7.setPadding(new Insets(6, 6, 5, 5));
        dis8.setFont(Font.font("Arial", FontWeight.LIGHT, 11));
        dis8.setPadding(new Insets(6, 6, 5, 5));
        dis9.setFont(Font.font("Arial", FontWeight.LIGHT, 11));
        dis9.setPadding(new Insets(6, 6, 5, 5));
        
        //reset button handler
        breset.setOnAction(e -> {
            tstbp.clear();
            tslp.clear();
            teqtyrsk.clear();

            taceq.clear();
            tstprsk.clear();

            tpsrsk.clear();
            tcost.clear();

            tpercp.clear();
            tstb.clear();

        });
        
        pcalc.setOnAction(e->
        {
            
            // All inputs must hold numbers. parseDouble throws NumberFormatException on empty
            // text, as after Reset, and the catch below shows it as a warning.
            try
            {
            double buyprice=Double.parseDouble(tstbp.getText());
            double stopprice=Double.parseDouble(tslp.getText());
            double acceqty=Double.parseDouble(taceq.getText());
            double perceqtyrks=Double.parseDouble(teqtyrsk.getText());
            
            
                // The negated test also rejects NaN, which parseDouble accepts as text: NaN >=
                // 1000 is false. 999.99 is rejected, 1000 is accepted.
                if(!(acceqty>=1000))
                {
                    throw new MinimumCapitalException(" Manimum capital is $1,000.00");
                    
                }
                else
                {
                    // Reduces to perceqtyrks / 100, so an entry of 2 gives 0.02.
                    percentagerisk=(perceqtyrks/100)*100/100;
                    // Stop distance as a percent of entry: entry 50 and stop 45 give 10; a stop
                    // above entry gives a negative value, made positive for display below.
                    stopplossrsk=((buyprice-stopprice)/buyprice)*100*100/100;
                    //remove the negative sign from stopplossrisk
                    if(stopplossrsk<0)
                    {
                          stpls=stopplossrsk*-1;
                    }
                    else
                    {
                        stpls=stopplossrsk;
                    }

                    String stplosrsk=format.format(stpls);
                    tstprsk.setText(stplosrsk+"%");
                    // Equity times the risk fraction: 10000 at 0.02 gives 200.
                    double positionsizerisk=((acceqty*percentagerisk)*100)/100;
                    //format and display position size risk
                    String possizersk=format.format(positionsizerisk);
                    tpsrsk.setText("$"+possizersk);
                    // number of shares to buy
                    int sharestobuy=(int)(positionsizerisk/(buyprice-stopprice));
                   // Rounds down to a whole hundred: 250 shares give floor(2.5) * 100 = 200, while
                   // 40 shares give 0. For a negative count floor moves away from zero, so entry
                   // 50, stop 55 gives -40, then -100, and 100 is shown.
                   double shrstobuy=Math.floor((sharestobuy*.01))*100;
                   if(shrstobuy<0)
                   {
                       shshrstobuy=shrstobuy*-1;
                       
                   }
                   else
                   {
                       shshrstobuy=shrstobuy;
                   }
                   //convert double to integer
                   int s=(int)shshrstobuy;
                   tstb.setText(""+s);
                   //cost of shares to buy
                   double scost=((shrstobuy*buyprice)*100)/100;
                    if(scost<0)
                   {
                       shcost=scost*-1;
                       
                   }
                   else
                   {
                       shcost=scost;
                   }
                   String sshcost=format.format(shcost);
                   tcost.setText("$"+sshcost);
                   //percentage portfolio
                   double percport=((scost/(acceqty*100))*100)/100;
                   String perctport=format.format(percport);
                    tpercp.setText(perctport+"%");

                }
                
               
            }
             catch (MinimumCapitalException | NumberFormatException ex) 
                {
                  Alert alr = new Alert(Alert.AlertType.WARNING);
                  alr.setContentText(ex.getMessage());
                  alr.show();
                }
            
        });
        
        //panes to hold grids
        Pane panebt = new Pane();
        Pane panefm = new Pane();
        
        //set padding for the grid
        gform.setPadding(new Insets(30, 5, 5, 30));
        gf.setPadding(new Insets(30, 5, 5, 30));
        //separate the two grids

        gform.setLayoutX(0);
        gform.setLayoutY(0);

        // Places the descriptions to the right of the input grid.
        gf.setLayoutX(300);

        //add grid to pane
        pproj.getChildren().add(gform);
        panebt.getChildren().add(gformbt);
        panefm.getChildren().add(gformm);
        pproj.getChildren().add(gf);
        //add two  first pane to container pane
        proj.getChildren().add(pproj); //main pane
        proj.getChildren().add(panebt); //buttons
        proj.getChildren().add(panefm);
        //add position size tab to control tab board
        Tab tab2 = new Tab("Position Size");
        tab2.setClosable(false);
        tab2.setContent(proj);
        main_view.getTabs().add(tab2);

    }

    //report template setup
    public void default_behavior() {
        //set the first item of the combo box selected by default
        cp.getSelectionModel().select(0);

        try {
            //path to the template report
            String reportpath = "report_template/jasper_preview.jrxml";
            //compile a template into a view 
            // The relative name resolves against this class's package, so the template must sit in
            // report_template under belrevel. A missing resource makes compileReport
            // fail; the catch prints it and leaves jr unset.
            InputStream jd = this.getClass().getResourceAsStream(reportpath);
            jr = JasperCompileManager.compileReport(jd);
            // Compiling has read the stream by now, so it is closed here; an exception before this
            // line skips the close.
            jd.close();
        } catch (Exception ex) {

            System.out.println(ex.toString());
        }

    }

//disable all left textboxes with calculated fields  
    public void disable_all_leftc_textfields() {
        tlev.setDisable(true);
        tfund.setDisable(true);
        trisk.setDisable(true);
        tflt.setDisable(true);
    }

    /**
     * Same precondition as the method above: each field must be assigned first.
     */
    public void enable_all_left_textfields() {
        tin.setDisable(false);
        tqty.setDisable(false);
        tpr.setDisable(false);
        tstop.setDisable(false);
    }

    //third tab with information
    public void design_tab_3() {
        btext = new Button();
        btext.setText("GENERATE");
        btext.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                // The StepY, Number and Prob fields must hold numbers. Double.parseDouble and
                // Integer.parseInt throw NumberFormatException on anything else, and nothing here
                // catches it.
                StepY = Double.parseDouble(tfStepY.getText());
                // Only a negative value is replaced; zero passes and makes every losing step flat.
                if (StepY < 0) {
                    StepY = 1.0;
                    tfStepY.setText("1.0");
                }
            
                Number = Integer.parseInt(tfNumber.getText());
                // Counts below 1 become 1, so the curve table always has a row to draw.
                if (Number < 1) {
                    Number = 1;
                    tfNumber.setText("1");
                }
                prob = Double.parseDouble(tfProb.getText());
                // Values outside 0 to 1 fall back to 0.5, and the field is rewritten to show the
                // value actually used.
                if (prob > 1. || prob < 0) {
                    prob = 0.5;
                    tfProb.setText("0.5");
                }
                
                // draw_graph leaves pause at 1, so it is restored from pause1 (100) before every
                // redraw; the drawing loop then makes 100 / Number extra passes per segment.
                pause = pause1;
                
                // Must come before draw_graph, which indexes M by curve number up to Number - 1;
                // drawing a larger Number against an older table would run past its rows.
                newRnd();
                canvas.getGraphicsContext2D().clearRect(0, 0, canvas.getWidth(), canvas.getHeight());
                draw_graph(canvas.getGraphicsContext2D());
            }
        });

        //table consist of another grid    
        Label lab1 = new Label("Win/Loss :	");
        tfStepY = new TextField("1.0");
        Label lab2 = new Label("Win Prob :	");
        tfProb = new TextField("0.5");
        Label lab3 = new Label("Lines Qty :	");
        tfNumber = new TextField("1");
        Label lab4 = new Label("Kelly Val :	");
        // Kelly and expectation fields are outputs that draw_graph overwrites on every draw.
        tf4 = new TextField("0.0");
        Label lab5 = new Label("Math Expect :	");
        tf5 = new TextField("0.0");

        //set the font
        lab1.setFont(Font.font("Arial", FontWeight.LIGHT, 15));
        lab2.setFont(Font.font("Arial", FontWeight.LIGHT, 15));
        lab3.setFont(Font.font("Arial", FontWeight.LIGHT, 15));
        lab4.setFont(Font.font("Arial", FontWeight.LIGHT, 15));
        lab5.setFont(Font.font("Arial", FontWeight.LIGHT, 15));

        //textfield size
        tfStepY.setPrefWidth(68);
        tfProb.setPrefWidth(68);
        tfNumber.setPrefWidth(68);
        tf4.setPrefWidth(68);
        tf5.setPrefWidth(68);
        table = new GridPane();
        table_con = new Pane();

        table.addRow(0, lab1);
        table.addRow(0, tfStepY);
        table.addRow(1, lab2);
        table.addRow(1, tfProb);
        table.addRow(2, lab3);
        table.addRow(2, tfNumber);

        table.addRow(3, lab4);
        table.addRow(3, tf4);
        table.addRow(4, lab5);
        table.addRow(4, tf5);
        //add grids to panes
        outer_pane = new VBox();
        graph_con = new Pane();
        //add graph canvas
        canvas = new Canvas(760, 458); //an area to draw simulated equity curve

        //styling pane
        outer_pane.setStyle("-fx-border-color: black");
        graph_con.setStyle("-fx-border-color: black");

        //set preferred size
        graph_con.setPrefSize(760, 458);
        outer_pane.getChildren().add(graph_con);
        outer_pane.getChildren().add(btext);
        //position table grid
        table.setLayoutX(get_size_x() - 168);
        table.setLayoutY(0);
        table.setPrefWidth(200);
        //add canvas and input table to the graph pane
        graph_con.getChildren().add(canvas); //graph canvas - fixed
        graph_con.getChildren().add(table); //inputs - floating

        Label dh1 = new Label("How to use this tool.");
        Label discr2 = new Label("1. Enter the values for Win/Loss ratio and Win Probability (3.0 would be a 3 to 1 win/loss ratio and .50 would be a 50% win \n"
                + "   probability)\n"
                + "2. Enter desired “Lines Qty” to draw multiple equity curves\n"
                + "3. Click the “Generate” button to generate simulated equity curves");
        Label dh2 = new Label("What does this tool show?");
        Label discr3 = new Label("This tool simulates an equity curve of your account over the long term after systematically"
                + "applying  known parameters of Win\n"
                + "Probability\n"
                + "and Win/Loss ratio of trading results. Each equity curve consists of about 385 trades which is a statistically significant sample.\n"
                + "The random generator decides (as the market does) with a given probability whether you win or"
                + "lose in a given trade.\n"
                + "The equity curve trajectory is then generated.  100 is the starting point so any lines above that are profitable.");
        Label dh3 = new Label("What is a “Win/Loss ratio” parameter?");
        Label discr4 = new Label("Divide your average winner by your average loser and you get Win/Loss ratio");
        Label dh4 = new Label("What is a “Win Prob” parameter?");
        Label discr5 = new Label("This is the number representing probability of a winning trade of your trading system. For example, if you traded 100 times\n"
                + "and won in 61 trades, then the probability to win is about 61% or 0.61. ");
        Label dh5 = new Label("What is a “Lines Qty” parameter?");
        Label discr6 = new Label("This is abbreviation for “Lines quantity”. This is the number of equity curves to be generated and plotted simultaneously.\n"
                + "This feature gives you an opportunity to see “what if” scenarios for any ‘level of luck’."
                + "In other words, even your system\n"
                + "wins in 99.9% of times, there’s non-zero chance that all your trades can lose for example"
                + "10 times in a raw.\n");
        Label discr1 = new Label("What are the “Kelly Val” and “Math Expect”"
                + "parameters?");
        Label discr7 = new Label("Kelly Value and Mathematical Expectation of the trading system respectively. The first"
                + "one determines the percentage \n"
                + "of your capital you should put in a single trade in order to maximize the over-all account"
                + "performance in a long run and \n"
                + "minimize the risks of ruin. The second one is interpreted this way : if it is positive than"
                + "historically your system wins on average,\n"
                + "if it is negative then you better look for another strategy.");

        dh1.setFont(Font.font("Helvetica", FontWeight.LIGHT, 15));
        dh1.setPadding(new Insets(10, 10, 10, 10));
        dh2.setFont(Font.font("Helvetica", FontWeight.LIGHT, 15));
        dh2.setPadding(new Insets(10, 10, 10, 10));
        dh3.setFont(Font.font("Helvetica", FontWeight.LIGHT, 15));
        dh3.setPadding(new Insets(10, 10, 10, 10));
        dh4.setFont(Font.font("Helvetica", FontWeight.LIGHT, 15));
        dh4.setPadding(new Insets(10, 10, 10, 10));
        dh5.setFont(Font.font("Helvetica", FontWeight.LIGHT, 15));
        dh5.setPadding(new Insets(10, 10, 10, 10));
////////////////////////discussions font and styles
        discr2.setFont(Font.font("Arial", FontWeight.LIGHT, 13));
        discr2.setPadding(new Insets(10, 10, 10, 10));

        discr3.setFont(Font.font("Arial", FontWeight.LIGHT, 13));
        discr3.setPadding(new Insets(10, 10, 10, 10));

        discr4.setFont(Font.font("Arial", FontWeight.LIGHT, 13));
        discr4.setPadding(new Insets(10, 10, 10, 10));

        discr5.setFont(Font.font("Arial", FontWeight.LIGHT, 13));
        discr5.setPadding(new Insets(10, 10, 10, 10));

        discr6.setFont(Font.font("Arial", FontWeight.LIGHT, 13));
        discr6.setPadding(new Insets(10, 10, 10, 10));

        discr1.setFont(Font.font("Arial", FontWeight.LIGHT, 15));
        discr1.setPadding(new Insets(10, 10, 10, 10));

        discr7.setFont(Font.font("Arial", FontWeight.LIGHT, 13));
        discr7.setPadding(new Insets(10, 10, 10, 10));
        //add labels to tab
        outer_pane.getChildren().add(dh1);
        outer_pane.getChildren().add(discr2);
        outer_pane.getChildren().add(dh2);
        outer_pane.getChildren().add(discr3);
        outer_pane.getChildren().add(dh3);
        outer_pane.getChildren().add(discr4);
        outer_pane.getChildren().add(dh4);
        outer_pane.getChildren().add(discr5);
        outer_pane.getChildren().add(dh5);
        outer_pane.getChildren().add(discr6);
        outer_pane.getChildren().add(discr1);
        outer_pane.getChildren().add(discr7);

        // Scrolls the canvas and the long help text together.
        ScrollPane scroll = new ScrollPane();
        scroll.setContent(outer_pane);

        Tab tab3 = new Tab("Trading Simulator");
        tab3.setClosable(false);
        tab3.setContent(scroll);
        main_view.getTabs().add(tab3);

    }

//tab 4
    public void design_tab_4() {
        VBox projections = new VBox();
        btext2 = new Button();
        btext2.setText("GENERATE");

        Pane ttle = new Pane();
        ttle.setPrefSize(400, 20);
        can_con = new Pane();
        can = new Canvas(760, 458);
        btext2.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {

                // Matches by reference against the list literals; with nothing selected, n keeps
                // its previous value, which is 0 before any selection.
                if (tdf.getValue() == "Monthly") {
                    n = 12;
                } else if (tdf.getValue() == "Quarterly") {
                    n = 4;
                } else if (tdf.getValue() == "Half Yearly") {
                    n = 2;
                } else if (tdf.getValue() == "Yearly") {
                    n = 1;
                }

                // pmt, t and interest are read before the contribution below uses them.
                pmt = Double.parseDouble(tadc.getText());
                t = Integer.parseInt(ty.getText());
                //calculate ammount of interests
                interest = ((Double.parseDouble(trt.getText()) / 100) * 100.) / 100.;

//calculate total compound contribution
                if (tdp.getValue() == "At begning of period") {
                    // For pmt 100, rate 0.12, n 12, t 1, deposits at the start of each period give
                    // 100 * (1.01^12 - 1) / 0.01 * 1.01, about 1280.93.
                    cmpoundcntrb = (pmt) * ((Math.pow((1 + interest / n), (n * t)) - 1) / (interest / n)) * (1 + (interest / n));

                } else if (tdp.getValue() == "At end of period") {
                    // Deposits at period end give pmt * ((1 + i/n)^(n*t) - 1) / (i/n): 100 at 0.12
                    // monthly for 1 year gives about 1268.25. With no timing selected cmpoundcntrb
                    // keeps its previous value.
                    cmpoundcntrb = pmt * ((Math.pow((1 + interest / n), (n * t)) - 1) / (interest / n));
                }

                //calculate total return
                total = pmt * n * t + Double.parseDouble(tsa.getText());

                totalint = interest * total;
                //calculate compound interest
                double compoundint = Double.parseDouble(tsa.getText()) * (Math.pow((1 + interest / n), (n * t)));
                //total value with compound interest
                double totalcompoundinterest = compoundint + cmpoundcntrb;

//display, rounded to two decimals
                tmrr.setText("$" + ((Math.round(total * 100)) / 100.0));
                // Rounds to cents through Math.round, and double-to-string drops trailing zeros,
                // so 1280.5 appears as "$1280.5".
                tti.setText("$" + ((Math.round(cmpoundcntrb * 100)) / 100.0));
                // Adds the compounded starting amount to the compounded contributions: 1000 at
                // 0.02 monthly for 10 years compounds to about 1221.19 before contributions.
                tci.setText("$" + (Math.round(totalcompoundinterest * 100)) / 100.0);
                //clear canvas
                can.getGraphicsContext2D().clearRect(0, 0, can.getWidth(), can.getHeight());
                // Clearing first keeps axes and labels from the previous run from piling up.
                draw_graph_2(can.getGraphicsContext2D());
            }
        });

        Label title = new Label("Trading Account Profit Projections");
        Label sa = new Label("STARTING AMOUNT :	");
        // Starting amount; draw_graph_2 parses it with Integer.parseInt, so a value with decimals
        // makes it stop at that point.
        tsa = new TextField("1000");
        Label adc = new Label("REGULAR CONTRIBUTIONS :	");
        tadc = new TextField("0.0");
        Label df = new Label("DEPOSIT FREQUENCY :	");
        tdf = new ComboBox(FXCollections.observableArrayList("Monthly", "Quarterly", "Half Yearly", "Yearly"));
        Label dp = new Label("WHEN TO DEPOSIT :	");
        tdp = new ComboBox(FXCollections.observableArrayList("At begning of period", "At end of period"));

        Label y = new Label("YEARS for the investment :	");
        ty = new TextField("10");
        Label mrr = new Label("TOTAL SAVINGS :	");
        tmrr = new TextField("");
        Label ti = new Label("Principle Comp. Intrst :	");
        tti = new TextField("");

        Label gt = new Label();
        Label rt = new Label("RATE OF RETURN");
        trt = new TextField("2.0");
        Label ci = new Label("TOTAL COMPOUND INTEREST");
        tci = new TextField("12");
        //make textfields that will contain results read-only
        tci.setDisable(false);
        tci.setEditable(false);
        tti.setEditable(false);
        tmrr.setEditable(false);
//styling
        title.setFont(Font.font("Arial", FontWeight.LIGHT, 15));
        title.setStyle("-fx-font-color: blue");
        title.setPadding(new Insets(15, 15, 45, 45));
        sa.setFont(Font.font("Arial", FontWeight.LIGHT, 11));
        adc.setFont(Font.font("Arial", FontWeight.LIGHT, 11));
        df.setFont(Font.font("Arial", FontWeight.LIGHT, 11));
        y.setFont(Font.font("Arial", FontWeight.LIGHT, 11));
        mrr.setFont(Font.font("Arial", FontWeight.LIGHT, 11));
        gt.setFont(Font.font("Arial", FontWeight.LIGHT, 11));
        rt.setFont(Font.font("Arial", FontWeight.LIGHT, 11));
        ci.setFont(Font.font("Arial", FontWeight.LIGHT, 11));
        ti.setFont(Font.font("Arial", FontWeight.LIGHT, 11));

        tsa.setPrefSize(120, 20);
        tadc.setPrefSize(120, 20);
        tdf.setPrefSize(120, 20);
        ty.setPrefSize(120, 20);
        tmrr.setPrefSize(120, 20);
        trt.setPrefSize(120, 20);
        tci.setPrefSize(120, 20);
        tti.setPrefSize(120, 20);
        tdp.setPrefSize(120, 20);

//add content to canvas
        draw_graph_2(can.getGraphicsContext2D());

        //add content to panes
        ttle.getChildren().add(title);
        can_con.getChildren().add(can);
        can_con.setBorder(new Border(new BorderStroke(Color.BLACK, BorderStrokeStyle.SOLID, CornerRadii.EMPTY, BorderWidths.DEFAULT)));

        //add panes to input vertical box
        projections.getChildren().add(ttle);
        // The order of addAll is the top-to-bottom order of the controls in the VBox.
        projections.getChildren().addAll(sa, tsa, adc, tadc, df, tdf, dp, tdp, y, ty, rt, trt, btext2, mrr, tmrr, ti, tti, ci, tci, can_con);
        ScrollPane sprojections = new ScrollPane();
        sprojections.setContent(projections);

        Tab tab4 = new Tab("Profit Projections");
        tab4.setClosable(false);
        tab4.setContent(sprojections);
        main_view.getTabs().add(tab4);

    }

    //tab 5 with links
    public void design_tab_5() {
        con_5 = new Pane();
        hyp1 = new Hyperlink("http://www.calcsite.example/");
        hyp2 = new Hyperlink("http://www.calcsite.example/");
        hyp1.setTextFill(Color.BLUE);
        hyp2.setTextFill(Color.BLUE);
        img_view1 = new ImageView(img1);
        img_view1.setLayoutX(0);
        img_view1.setLayoutY(0);
        Label l1 = new Label("This ultimate Trading Calculator is\n"
                + "provided by ");
        l1.setTextFill(Color.BLUE);
        Label l2 = new Label("Interested in making real money trading the markets?\n"
        + "Read about The Definitive Guide to Swing Trading at");
        l2.setTextFill(Color.BLUE);
        l2.setLayoutY(50);
        // A new label sits at layout 0,0, so hyp1 lands at 77,17 next to the text of l1.
        hyp1.setLayoutX((int) l1.getLayoutX() + 77);
        hyp1.setLayoutY((int) l1.getLayoutY() + 17);

        hyp2.setLayoutX((int) l2.getLayoutX());
        // l2 sits at y 50, so hyp2 lands at 0,90 below its two lines.
        hyp2.setLayoutY((int) l2.getLayoutY() + 40);
        hyp1.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent t) {
                // HostServices hands the link text to the system's default browser.
                getHostServices().showDocument(hyp1.getText());
            }
        });

        hyp2.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent t) {
                getHostServices().showDocument(hyp1.getText());
            }
        });

        ImageView selectedImage = new ImageView();
        // The resource name is resolved relative to the belrevel package, so the image must sit
        // next to this class.
        Image image1 = new Image(BelreVel.class.getResourceAsStream("Calculator ad .png"));
        selectedImage.setImage(image1);
        selectedImage.setLayoutY(115);

        con_5.getChildren().add(img_view1);
        con_5.getChildren().addAll(selectedImage);
        con_5.getChildren().addAll(l1, hyp1, l2, hyp2);

        Tab tab5 = new Tab("www.CalcSite.example");
        tab5.setClosable(false);
        tab5.setContent(con_5);
        main_view.getTabs().add(tab5);
    }

    /**
     * Builds a text like "Weekday, Month day, year, hour:minute" from the deprecated Date getters:
     * getDay and getMonth are zero-based indexes into the arrays, and getYear counts from 1900.
     * Minutes are not zero-padded, so five past nine gives "9:5".
     */
    public String Formatted_Date() {                                                    //Format Date
        Date date = new Date();
        String[] day = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
        String[] month = {"January", "Feburary", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
        String text = day[date.getDay()] + ", "
                + month[date.getMonth()] + " "
                + String.valueOf(date.getDate()) + ", "
                + String.valueOf(date.getYear() + 1900) + ", "
                + String.valueOf(date.getHours()) + ":"
                + String.valueOf(date.getMinutes());
        return text;
    }

    /**
     * Sets the icon and a fixed 800 by 700 stage, builds the tabs, initialises the simulator and
     * draws its first set of curves before showing the window.
     */
    @Override
    public void start(Stage Form) {
        //the application icon
        Image applicationIcon = new Image(getClass().getResourceAsStream("graph.png"));
        Form.getIcons().add(applicationIcon);

        this.Form = Form; //get stage object
        Form.setTitle("Ultimte Trading Calculator");

        Form.setWidth(800);
        Form.setHeight(700);
        // Min and max equal the current size, so the window keeps 800 by 700 even though resizing
        // is enabled.
        Form.setMinWidth(Form.getWidth());
        Form.setMinHeight(Form.getHeight());
        Form.setMaxWidth(Form.getWidth());
        Form.setMaxHeight(Form.getHeight());
        Form.setResizable(true);

        //general tab view
        main_view = new TabPane();

        //tab for main calculator
        design_tab1();
        //position size tab
        design_tab_2();

        //tab3 
        design_tab_3();

        //links tab
        design_tab_5();
        // Must follow design_tab_3, because set_vars reads the canvas size through get_size_x and
        // get_size_y.
        set_vars();

        // Uses the curves newRnd built inside set_vars.
        draw_graph(canvas.getGraphicsContext2D());

        Scene scene = new Scene(main_view, 760, 558);
        Form.setScene(scene);
        Form.show();
    }

//tab 3
//initialise simulator variables
    public void set_vars() {
        str1 = "Win/Loss";
        str11 = " - Historical Average ";
        str111 = "Win/Loss ratio";
        str2 = "Win Prob";
        str21 = " -Historical winning";
        str211 = "percentage of a trading system";
        str3 = "Lines Qty";
        str31 = " - Number of";
        str311 = "lines to draw";
        str4 = "Kelly Val";
        str41 = " = Prob - ( 1-Prob)/ WL";
        str5 = "Math Expect";
        str51 = "=Prob*WL-(1-Prob)";

        prob1 = .5;
        prob = .5;
        // pause1 is the value GENERATE restores after draw_graph sets pause to 1.
        pause = 100;
        pause1 = 100;
        r = 5;
        ot = 20;
        color1 = Color.rgb(0, 0, 0);
        color2 = Color.rgb(255, 0, 0);
        color3 = Color.rgb(0, 255, 0);
        color4 = Color.rgb(0, 0, 255);
        color5 = Color.rgb(220, 0, 220);
        color6 = Color.rgb(0, 255, 255);
        color7 = Color.rgb(200, 150, 0);
        color8 = Color.rgb(150, 0, 255);
        color9 = Color.rgb(255, 10, 255);
        color0 = Color.rgb(65, 125, 0);

        Number1 = 1;
        Number = 1;

        // One pixel per sample; left margin of 30 and a 170-pixel legend strip on the right.
        StepX = 1;
        StepY = 1;
        border = 30;
        borderRight = 170;

        // 760 - 170 - 30 gives 560 samples across; the plot height is 458 - 60 - 5 = 393 pixels.
        xm = get_size_x() - borderRight - border;
        ym = get_size_y() - 60 - r;
        // Half of the 398-pixel plot area gives 199; rp = 194 is the legend's top.
        y0 = (get_size_y() - 60) / 2;
        y100 = y0;
        rp = y0 - r;
        // Replaced at once by newRnd, which allocates one extra row and column.
        M = new double[Number][xm];
        newRnd();
    }

    //draw the simulated equity curves
    void draw_graph(GraphicsContext gc) {
        gc.setStroke(Color.rgb(0, 0, 0));
        gc.setFont(new Font("Arial", 12));

        // Legend column starts at 760 - 170 + 10 = 600 and the first row at 194 + 20 + 5 = 219;
        // each later row moves down by ot = 20.
        gc.strokeText(str1, get_size_x() - borderRight + (2 * r), rp + ot + r);
        gc.setFont(new Font("Arial", 10));
        gc.fillText(str11, get_size_x() - borderRight + (2 * r) + 55, rp + ot + r);
        gc.fillText(str111, get_size_x() - borderRight + (2 * r), rp + (2 * ot) + r);

        gc.setFont(new Font("Arial", 12));
        gc.strokeText(str2, get_size_x() - borderRight + (2 * r), rp + (ot * 3) + r);
        gc.setFont(new Font("Arial", 10));
        gc.fillText(str21, get_size_x() - borderRight + (2 * r) + 55, rp + (ot * 3) + r);
        gc.fillText(str211, get_size_x() - borderRight + (2 * r), rp + (ot * 4) + r);

        gc.setFont(new Font("Arial", 12));
        gc.strokeText(str3, get_size_x() - borderRight + (2 * r), rp + (ot * 5) + r);
        gc.setFont(new Font("Arial", 10));
        gc.fillText(str31, get_size_x() - borderRight + (2 * r) + 55, rp + (ot * 5) + r);
        gc.fillText(str311, get_size_x() - borderRight + (2 * r), rp + (ot * 6) + r);

        gc.setFont(new Font("Arial", 12));
        gc.strokeText(str4, get_size_x() - borderRight + (2 * r), rp + (ot * 7) + r);
        gc.setFont(new Font("Arial", 10));
        gc.fillText(str41, get_size_x() - borderRight + (2 * r) + 50, rp + (ot * 7) + r);

        gc.setFont(new Font("Arial", 12));
        gc.strokeText(str5, get_size_x() - borderRight + (2 * r) - 3, rp + (ot * 8) + r);
        gc.setFont(new Font("Arial", 10));
        gc.fillText(str51, get_size_x() - borderRight + (2 * r) + 67, rp + (ot * 8) + r);

        //lines indicating value
        gc.setFont(new Font("Arial", 10));
        // Vertical and horizontal lines framing the lower half of the legend strip, from y 200 to
        // 397 at x 593.
        gc.strokeLine(get_size_x() - borderRight + 3, y0 + 1, get_size_x() - borderRight + 3, (y0 * 2) - 1); //start vertically
        gc.strokeLine(get_size_x() - borderRight + 3, y0 + 1, get_size_x() - r, y0 + 1); //start horizontally
        gc.setStroke(Color.rgb(200, 200, 200));
        // Grey box 164 wide and 199 high starting at the vertical middle of the canvas.
        gc.strokeRect(get_size_x() - borderRight + 2, y0, borderRight - 6, y0);

        //paint buttom and top
        gc.setStroke(Color.rgb(0, 0, 255));
        // Blue outline of the full canvas.
        gc.strokeLine(0, 0, get_size_x(), 0);
        gc.strokeLine(get_size_x() - 1, 0, get_size_x() - 1, get_size_y());
        gc.strokeLine(get_size_x() - 1, get_size_y() - 1, 0, get_size_y() - 1);
        gc.strokeLine(0, 0, 0, get_size_y());
        gc.setStroke(Color.rgb(200, 200, 200));
        // Grey frame of the plot area from (30,5) to (590,398).
        gc.strokeLine(border, r, get_size_x() - borderRight, r);
        gc.strokeLine(get_size_x() - borderRight, r, get_size_x() - borderRight, get_size_y() - 60);
        gc.strokeLine(get_size_x() - borderRight, get_size_y() - 60, border, get_size_y() - 60);
        gc.strokeLine(border, get_size_y() - 60, border, r);

        int level = -20;
        do {
            // The scale ym / (yMax - yMin) is divided in double, so it keeps its fraction, e.g.
            // 393 / 40 = 9.825 rather than 9. When every curve stays flat and yMax equals yMin,
            // for example StepY 0 with all draws below prob, it gives Infinity rather than
            // throwing ArithmeticException.
            y = (int) ((level * 100 - (double) yMin) * (ym / ((double) yMax - yMin))) + r + 1;

            // Keeps only lines inside the frame: with yMin 80 and yMax 120, level 1 maps to (100 -
            // 80) * 9.825 + 6 = 202 and is labelled 100, while levels 0 and 2 fall outside.
            if (y < get_size_y() - 60 && y > r * 2) {
                gc.setStroke(Color.rgb(0, 0, 0));
                gc.strokeText(Integer.toString(200 - level * 100), r, y);
                gc.setStroke(Color.rgb(200, 200, 200));
                gc.strokeLine(border, y, get_size_x() - borderRight, y);
            }
        } while (++level < 20);

        // num is a field also used by newRnd, reused here as the curve index.
        num = 0;
        while (num < Number) {
            // The first ten curves get fixed colors in order.
            if (num == 0) {
                gc.setStroke(color1);
            }
            if (num == 1) {
                gc.setStroke(color2);
            }
            if (num == 2) {
                gc.setStroke(color3);
            }
            if (num == 3) {
                gc.setStroke(color4);
            }
            if (num == 4) {
                gc.setStroke(color5);
            }
            if (num == 5) {
                gc.setStroke(color6);
            }
            if (num == 6) {
                gc.setStroke(color7);
            }
            if (num == 7) {
                gc.setStroke(color8);
            }
            if (num == 8) {
                gc.setStroke(color9);
            }
            if (num == 9) {
                gc.setStroke(color0);
            }

            // With more than ten curves every curve, including the first ten, gets a random grey
            // between 100 and 200 per channel, since Rnd returns 0 to 10.
            if (Number > 10) {
                gc.setStroke(Color.rgb(10 * Rnd() + 100, 10 * Rnd() + 100, 10 * Rnd() + 100));
            }

            // Each curve starts from the common level of 100 at the left edge of the frame.
            y = y1 = (int) ((100.0 - yMin) * (ym / ((double) yMax - yMin)));
            x1 = border;
            x = border;
            // With StepX 1, x runs 31 to 589, reading columns 1 to 559 of the curve's row.
            while (x < xm + border - 1) {
                x = x + StepX;

                // A higher level maps to a larger y, so it appears lower on the canvas.
                y = (int) ((M[num][x - border] - yMin) * (ym / ((double) yMax - yMin))) + r + 1;

                gc.strokeLine(x1, y1, x, y);
                int repeat = 0;

                //draw the segment again one pixel higher
                do {
                    // The do-while draws at least once; pause 100 with 4 curves gives 25 strokes
                    // per segment, and pause 1 gives one.
                    gc.strokeLine(x1, y1 - 1, x, y - 1);
                    repeat++;
                } while (repeat < pause / Number);
                x1 = x;
                y1 = y;

            }
            num++;
        }

        //Min and Max values
        gc.setStroke(MaxColor);
        // The bottom label prints 200 - yMax, so yMax 120 shows 80.
        gc.strokeText("MIN Value", border + r, get_size_y() - 60 - r);
        gc.strokeText(Integer.toString(200 - yMax), border + r, get_size_y() - 60 - (r * 4));
        gc.setStroke(MinColor);
        gc.strokeText("MAX Value", border + r, r * 4);
        gc.strokeText(Integer.toString(200 - yMin), border + r, r * 7);

        // Kelly is prob - (1 - prob) / StepY: 0.6 with 2.0 gives 0.4, and 0.5 with 1.0 gives 0. A
        // StepY of 0 gives -Infinity for any prob below 1.
        tf4.setText(Double.toString(prob - (1 - prob) / StepY));
        // Expectation is prob * StepY - (1 - prob): 0.6 with 2.0 gives 0.8.
        tf5.setText(Double.toString(prob * StepY - (1 - prob)));
        gc.setStroke(Color.rgb(0, 0, 0));

        // Shows the sample count, 560 with the fixed canvas.
        gc.strokeText(Integer.toString(xm) + " bars", get_size_x() - borderRight - 45, get_size_y() - 60 - r);
        pause = 1;
    }

//tab 4:
    //plot the graph for tab4
    public void draw_graph_2(GraphicsContext gc) {
        try {
            int offset_x = 80;
            int offset_y = 20;

            //style axis text
            gc.setFont(new Font("Arial", 16));

            //offsets and different gaps in x and in y
            int gap_x = 600 - offset_x;
            int gap_y = 420 - offset_y;

            int x_max = offset_x + gap_x;
            int y_max = offset_y + gap_y;

            //draw axis
            gc.setStroke(Color.BLUE);
            // Vertical axis from (80,20) down to (80,440); the horizontal axis runs from there to
            // x 680.
            gc.strokeLine(offset_x, offset_y, offset_x, offset_y + y_max);
            gc.strokeLine(offset_x, offset_y + y_max, offset_x + x_max, offset_y + y_max);
            gc.setStroke(Color.RED);

            //labels x and y
            gc.strokeText("Months", x_max + 80, y_max + 35);
            gc.strokeText("Rate of Return", x_max + 80, offset_y);

            //label gap
            gc.setFont(new Font("Arial", 12));
            gc.setStroke(Color.BLACK);
            // Integer slice per year: 520 / 10 gives 52, so labels 1 to 10 are spaced 52 pixels
            // apart.
            int x_slices = gap_x / t;

            //draw x label
            for (int i = 1, place_x = 0 + x_slices; i <= t; place_x += x_slices, i++) {
                gc.strokeText(String.valueOf(i), offset_x + place_x, y_max + 35);
            }

            //label y axis
            gc.setStroke(Color.BLACK);
            // A starting amount like "1000.50" makes parseInt throw, caught below.
            int start_y = Integer.parseInt(tsa.getText());
            int y_axis_text_alig_offset = 20;
            int ymax_to_starty_gap = 50;
            gc.strokeText("0", offset_x - 10, y_max + y_axis_text_alig_offset);
            gc.strokeText(tsa.getText(), offset_x - 30, (y_max - ymax_to_starty_gap) + y_axis_text_alig_offset);

            // Integer arithmetic throughout: start 1000 and 100 monthly for 10 years give total
            // 13000, (12000 / 100) / 12 = 10 steps, and 400 / 10 = 40 pixels each. A contribution
            // below 1 truncates to 0 and throws ArithmeticException.
            int y_slices = gap_y / (((int) total - start_y) / (int) pmt / 12);

            // With the example numbers, 13000 / 40 gives 325, and count_y = 12000 / 325 gives 36
            // per label.
            int num_y = (int) total / y_slices;
            int count_y = ((int) total - start_y) / num_y;

            //draw other y labels and the projection line
            for (int i = y_slices, j = count_y; i <= (int) total; i += y_slices, j += count_y) {
                int x4 = t;
                int y4 = (int) total / (n * t);

                int x3 = offset_x - 10;
                int y3 = start_y;

                gc.strokeText(String.valueOf(start_y + j), offset_x - 30, (y_max - ymax_to_starty_gap) - i + y_axis_text_alig_offset);
                gc.setStroke(Color.RED);
                gc.strokeLine(x1, y1, x4, y4);
            }

            int i1 = gap_x / n;
        } catch (Exception ex) {
            System.out.println(ex.toString());
        }
    }

    //Gen random numbers
    public int gen_random_nums(int lower, int upper) {
        return ThreadLocalRandom.current().nextInt(lower, upper + 1);
    }

    /**
     * The checks overlap and the last matching one wins, so a draw strictly between k/10 and
     * (k+1)/10 returns k + 1: 0.35 returns 4, and 0.95 returns 10. Only a draw of exactly 0.0
     * returns 0.
     */
    public int Rnd() {
        byte result = 0;
        double random = Math.random();
        if (random < .1) {
            result = 0;
        }
        if (random > 0 && random < .2) {
            result = 1;
        }
        if (random > 0.1 && random < .3) {
            result = 2;
        }
        if (random > .2 && random < .4) {
            result = 3;
        }
        if (random > .3 && random < .5) {
            result = 4;
        }
        if (random > .4 && random < .6) {
            result = 5;
        }
        if (random > .5 && random < .7) {
            result = 6;
        }
        if (random > .6 && random < .8) {
            result = 7;
        }
        if (random > .7 && random < .9) {
            result = 8;
        }
        if (random > .8 && random < 1) {
            result = 9;
        }
        if (random > .9) {
            result = 10;
        }
        return result;
    }

    /**
     * Builds Number random curves of xm steps each into M and records the lowest and highest
     * levels. A draw above prob stores the current level and then raises it by 1; any other draw
     * lowers it by StepY and stores the new level. With StepY 1, draws 0.7 then 0.3 from 100 store
     * 100, then 100.
     */
    public boolean newRnd() {
        yMin = 100;
        yMax = 100;
        // One spare row and column beyond what draw_graph reads, whose last index is xm - 1.
        M = new double[Number + 1][xm + 1];
        num = 0;
        while (num < Number) {
            yTemp = 100;
            for (x = 0; x < xm; x++) {
                tmp = Math.random();
                if (tmp > prob) {
                    M[num][x] = yTemp++;
                } else {
                    yTemp = yTemp - StepY;
                    M[num][x] = yTemp;
                }
                if (yMax < yTemp) {
                    // The int cast truncates, so a peak of 101.5 records yMax 101.
                    yMax = (int) yTemp;
                    MaxColor = Color.rgb(255, 0, 0);
                }
                if (yMin > yTemp) {
                    // A low of 97.5 records yMin 97.
                    yMin = (int) yTemp;
                    MinColor = Color.rgb(255, 0, 0);
                }
            }
            num++;
        }
        return true;
    }

    /**
     * launch creates the application instance and calls start on the JavaFX thread.
     */
    public static void main(String[] args) {

        launch(args);
    }

    /**
     * Width of the simulator canvas, 760; calling it before design_tab_3 creates the canvas throws
     * NullPointerException.
     */
    public int get_size_x() {
        return (int) canvas.getWidth();
    }

    /**
     * Height of the simulator canvas, 458, with the same precondition.
     */
    public int get_size_y() {
        return (int) canvas.getHeight();
    }

    private Background Background(Color color) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

}
