/*
 * Exercises the calculator window end to end. Each test gets a fresh BelreVel started on a new
 * Stage. It drives the fields and buttons through helpers that run on the JavaFX thread and block
 * until they finish, then reads result fields, warning dialogs, the simulator's arrays or a
 * printed PDF. The toolkit starts once for the whole class, and every window is hidden after each
 * test, so a warning left open by one test is never read by the next. The trade, position and
 * simulate helpers set all inputs and fire the button in one FX step, and the readers run
 * afterwards on the test thread.
 */
package belrevel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.stream.Collectors;

import javafx.application.Platform;
import javafx.scene.control.DialogPane;
import javafx.scene.control.Tab;
import javafx.scene.control.TextField;
import javafx.scene.image.ImageView;
import javafx.stage.Stage;
import javafx.stage.Window;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Drives the real window as start builds it: fields are set and buttons fired on the JavaFX
 * thread, then the fields are read back. Needs a display (xvfb-run) and, for printing, the CUPS
 * PDF printer as the default queue.
 */
public class BelreVelTest {

    BelreVel app;
    /**
     * Assigned inside fx on the FX thread; because fx blocks on the task, it is set before any
     * test body reads it.
     */
    Stage stage;

    @BeforeAll
    public static void startToolkit() {
        // Without this, hiding the last window in closeWindows would end the JavaFX runtime, and
        // later runLater calls would never run.
        Platform.setImplicitExit(false);
        // Platform.startup may be called only once per JVM, hence a static BeforeAll; the runnable
        // has nothing to do.
        Platform.startup(() -> {
        });
    }

    @BeforeEach
    public void startWindow() throws Exception {
        app = new BelreVel();
        fx(() -> {
            stage = new Stage();
            app.start(stage);
        });
    }

    @AfterEach
    public void closeWindows() throws Exception {
        // Copies the list first, since hiding a window removes it from Window.getWindows() while
        // the loop walks it; this also closes any warning dialog left open.
        fx(() -> new ArrayList<>(Window.getWindows()).forEach(Window::hide));
    }

    void fx(Runnable r) throws Exception {
        FutureTask<Void> task = new FutureTask<>(r, null);
        Platform.runLater(task);
        // get blocks until the runnable has run on the FX thread and rethrows its failure wrapped
        // in ExecutionException, so the test fails instead of losing the error; calling fx from
        // the FX thread itself would wait forever.
        task.get();
    }

    void trade(String equity, String position, String entry, String target, String stop, String shares) throws Exception {
        fx(() -> {
            app.tac.setText(equity);
            app.cp.getSelectionModel().select(position);
            app.tep.setText(entry);
            app.ttp.setText(target);
            app.tstp.setText(stop);
            app.tns.setText(shares);
            // Fired in the same FX step as the setters, so the handler always sees every input.
            app.btn_tcalc.fire();
        });
    }

    List<String> tradeResults() {
        // Order is reward-to-risk ratio, profit $, profit %, risk $, risk %, matching the expected
        // lists below.
        return List.of(app.trsk.getText(), app.tpp.getText(), app.tppperc.getText(), app.teqty.getText(), app.teqtyperc.getText());
    }

    void position(String equity, String entry, String stop, String risk) throws Exception {
        fx(() -> {
            app.taceq.setText(equity);
            app.tstbp.setText(entry);
            app.tslp.setText(stop);
            app.teqtyrsk.setText(risk);
            app.pcalc.fire();
        });
    }

    /** The texts of the tab's results grid, read in order: stop loss %, risk $, cost $, shares. */
    List<String> positionResults() {
        // lookupAll walks the tab's nodes in scene order, and skip(4) drops the four input fields
        // so that only the results grid remains.
        return app.main_view.getTabs().get(1).getContent().lookupAll(".text-field").stream()
                .map(n -> ((TextField) n).getText()).skip(4).collect(Collectors.toList());
    }

    void simulate(String winLoss, String prob, String lines) throws Exception {
        fx(() -> {
            app.tfStepY.setText(winLoss);
            app.tfProb.setText(prob);
            app.tfNumber.setText(lines);
            app.btext.fire();
        });
    }

    String warning() {
        // Content text of the first open dialog, or null when none is showing.
        return Window.getWindows().stream().filter(w -> w.getScene().getRoot() instanceof DialogPane)
                .map(w -> ((DialogPane) w.getScene().getRoot()).getContentText()).findFirst().orElse(null);
    }

    @Test
    public void startOpensTheWindowWithFourTabsAndAFirstCurve() {
        assertEquals("Ultimte Trading Calculator", stage.getTitle());
        assertTrue(stage.isShowing());
        assertFalse(stage.getIcons().isEmpty());
        assertEquals(List.of("Trade Planner", "Position Size", "Trading Simulator", "www.CalcSite.example"),
                app.main_view.getTabs().stream().map(Tab::getText).collect(Collectors.toList()));
        // every step moves the curve, so the first curve spans a range
        assertTrue(app.yMax > app.yMin);
        assertNotNull(app.jr);
    }

    @Test
    public void tradeCalculateGivesTheSameFiguresForLongAndMirroredShort() throws Exception {
        // Long: reward 60-50=10 over risk 50-45=5 gives 2.0:1; 10×100 shares = $1,000, which is
        // 10% of 10,000; 5×100 = $500, which is 5%. The short trade mirrors each distance, so the
        // figures match.
        List<String> expected = List.of("2.0:1", "$1,000.00", "10.00%", "$500.00", "5.00%");
        trade("10000", "Long", "50", "60", "45", "100");
        assertEquals(expected, tradeResults());
        // Reset between runs so the short figures cannot be left over from the long one.
        fx(() -> app.btn_treset.fire());
        trade("10000", "Short", "50", "40", "55", "100");
        assertEquals(expected, tradeResults());
    }

    @Test
    public void tradeRatioOfOneOrLessKeepsTwoDecimals() throws Exception {
        // Reward 3 over risk 4 gives 0.75, shown with two decimals where 2.0 above shows one.
        trade("10000", "Long", "50", "53", "46", "100");
        assertEquals("0.75:1", app.trsk.getText());
    }

    @Test
    public void tradeWithTooManySharesWarnsAndFillsNothing() throws Exception {
        // An equity of 1,000 buys 1,000/25 = 40 shares at the entry price, so 100 shares are
        // refused.
        trade("1000", "Long", "25", "30", "20", "100");
        assertEquals(" Maximum number of shares you ae allowed is40", warning());
        // The fourth result field reads 0.0 while the others stay blank.
        assertEquals(List.of("", "", "", "0.0", ""), tradeResults());
    }

    @Test
    public void tradeBelowOneDollarWithTooManySharesWarns() throws Exception {
        // 1,000/0.5 = 2,000 shares, so an entry price under a dollar is still capped by equity
        // over price.
        trade("1000", "Long", "0.5", "0.6", "0.4", "5000");
        assertEquals(" Maximum number of shares you ae allowed is2000", warning());
    }

    @Test
    public void tradeResetClearsTheFieldsAndCalculateThenWarns() throws Exception {
        trade("10000", "Long", "50", "60", "45", "100");
        fx(() -> app.btn_treset.fire());
        fx(() -> app.btn_tcalc.fire());
        // The expected text matches the message Double.parseDouble puts in its
        // NumberFormatException for an empty string.
        assertEquals("empty String", warning());
        for (String text : List.of(app.tac.getText(), app.tt.getText(), app.tep.getText(), app.ttp.getText(), app.tstp.getText(), app.tns.getText())) {
            assertEquals("", text);
        }
        assertEquals(List.of("", "", "", "", ""), tradeResults());
    }

    @Test
    public void positionCalculateFillsRiskCostAndShares() throws Exception {
        // 2% of 100,000 = $2,000 at risk; a stop 5 below 50 is 10%; 2,000/5 = 400 shares, costing
        // 400×50 = $20,000.
        position("100000", "50", "45", "2");
        assertEquals(List.of("10.00%", "$2,000.00", "$20,000.00", "400"), positionResults());
    }

    @Test
    public void positionCostsTheRoundedSharesAndTakesFractionalPrices() throws Exception {
        // A risk of 6 per share gives 2,000/6 ≈ 333 shares, yet the test expects 300 shares and
        // 300×50 = $15,000.
        position("100000", "50", "44", "2");
        assertEquals(List.of("$15,000.00", "300"), positionResults().subList(2, 4));
        // 1% of 100,000 = $1,000 over a risk of 0.25 per share is 4,000 shares, costing 4,000×50.5
        // = $202,000.
        position("100000", "50.5", "50.25", "1");
        assertEquals(List.of("$202,000.00", "4000"), positionResults().subList(2, 4));
    }

    @Test
    public void positionUnderMinimumCapitalWarnsAndFillsNothing() throws Exception {
        // 999 is one dollar under the $1,000 minimum named in the warning.
        position("999", "50", "45", "2");
        assertEquals(" Manimum capital is $1,000.00", warning());
        assertEquals(List.of("0.0", "0.0", "0.0", "0.0"), positionResults());
    }

    @Test
    public void positionResetClearsTheFieldsAndCalculateThenWarns() throws Exception {
        position("100000", "50", "45", "2");
        fx(() -> app.breset.fire());
        // Calculate on cleared fields warns with the same empty-string message as the Trade
        // Planner does.
        fx(() -> app.pcalc.fire());
        assertEquals("empty String", warning());
        assertEquals(List.of("", "", "", ""), List.of(app.taceq.getText(), app.tstbp.getText(), app.tslp.getText(), app.teqtyrsk.getText()));
        assertEquals(List.of("", "", "", ""), positionResults());
    }

    @Test
    public void generateDrawsTheLinesAndFillsKellyAndExpectation() throws Exception {
        // Win/loss 3 and probability 0.5 give a Kelly value of 0.5 - 0.5/3 ≈ 0.333 and an
        // expectation of 1.0, which equals 0.5×3 - 0.5×1.
        simulate("3", "0.5", "4");
        assertEquals(0.5 - 0.5 / 3, Double.parseDouble(app.tf4.getText()), 1e-9);
        assertEquals(1.0, Double.parseDouble(app.tf5.getText()), 1e-9);
        // M holds one more row than the four lines requested.
        assertEquals(5, app.M.length);
        assertEquals(4, app.Number);
    }

    @Test
    public void generateCorrectsFieldsOutOfRange() throws Exception {
        // Each bad input is replaced both in its field and in the matching app value: -2 becomes
        // 1.0, 1.5 becomes 0.5 and 0 becomes 1.
        simulate("-2", "1.5", "0");
        assertEquals(List.of("1.0", "0.5", "1"), List.of(app.tfStepY.getText(), app.tfProb.getText(), app.tfNumber.getText()));
        assertEquals(1.0, app.StepY);
        assertEquals(0.5, app.prob);
        assertEquals(1, app.Number);
    }

    @Test
    public void generateWithProbabilityZeroLosesEveryStepAndOneWinsEveryStep() throws Exception {
        // With probability 0 the first row climbs by one per step from 100; with probability 1 it
        // drops by the step of 2 from 98.
        simulate("2", "0", "1");
        for (int x = 0; x < app.xm; x++) {
            assertEquals(100 + x, app.M[0][x]);
        }
        simulate("2", "1", "1");
        for (int x = 0; x < app.xm; x++) {
            assertEquals(98 - 2 * x, app.M[0][x]);
        }
    }

    @Test
    public void linksTabShowsTheAdImageAndBothLinks() {
        Tab links = app.main_view.getTabs().get(3);
        // Both hyperlinks must be the tab's only ones, and in this order.
        assertEquals(List.of(app.hyp1, app.hyp2), new ArrayList<>(links.getContent().lookupAll(".hyperlink")));
        // Picks the first image view that has an image, then checks that it loaded with no error
        // and a width above zero.
        ImageView ad = (ImageView) links.getContent().lookupAll(".image-view").stream()
                .filter(n -> ((ImageView) n).getImage() != null).findFirst().orElseThrow();
        assertFalse(ad.getImage().isError());
        assertTrue(ad.getImage().getWidth() > 0);
    }

    @Test
    public void printSendsThePlannedTradeToThePrinter() throws Exception {
        // Snapshot of the PDF folder, so only a file that appears after printing counts.
        File[] before = pdfs();
        trade("10000", "Long", "50", "60", "45", "100");
        fx(() -> {
            app.tt.setText("ACME");
            app.note.setText("Buy the breakout");
        });
        // Queued without waiting, since the test must find and click the print dialog while the
        // handler is still running.
        Platform.runLater(() -> app.btn_tprint.fire());
        AbstractButton print = null;
        // Polls every 100 ms for up to 30 s for a showing AWT dialog that holds a Print button.
        for (int i = 0; i < 300 && print == null; i++) {
            Thread.sleep(100);
            for (java.awt.Window w : java.awt.Window.getWindows()) {
                if (w.isShowing() && w instanceof java.awt.Dialog) {
                    print = findButton(w, "Print");
                }
            }
        }
        assertNotNull(print, "no print dialog");
        // Clicked on the Swing event thread; the empty fx call after it waits until the FX thread
        // has got past the handler.
        SwingUtilities.invokeLater(print::doClick);
        fx(() -> {
        });
        File pdf = null;
        // Polls up to 30 s for a new, nonempty file; the extra half second below lets the printer
        // finish writing it.
        for (int i = 0; i < 300 && pdf == null; i++) {
            Thread.sleep(100);
            for (File f : pdfs()) {
                if (!List.of(before).contains(f) && f.length() > 0) {
                    pdf = f;
                }
            }
        }
        assertNotNull(pdf, "no PDF printed");
        Thread.sleep(500);
        Process p = new ProcessBuilder("pdftotext", pdf.getPath(), "-").start();
        // Whitespace is stripped before matching, so the note is checked as one run of letters.
        String text = new String(p.getInputStream().readAllBytes()).replaceAll("\\s", "");
        p.waitFor();
        for (String value : List.of("10000", "ACME", "Long", "50", "60", "45", "100", "2.0:1", "$1,000.00", "10.00%", "$500.00", "5.00%", "Buythebreakout")) {
            assertTrue(text.contains(value), value + " missing from " + text);
        }
    }

    File[] pdfs() {
        // listFiles returns null when the folder is missing, and the empty array lets the first
        // snapshot work before anything is printed.
        File[] files = new File(System.getProperty("user.home"), "PDF").listFiles();
        return files == null ? new File[0] : files;
    }

    /**
     * Depth-first search of the AWT component tree for the first button whose label equals text
     * exactly; returns null when none matches.
     */
    AbstractButton findButton(java.awt.Container c, String text) {
        for (java.awt.Component child : c.getComponents()) {
            if (child instanceof AbstractButton && text.equals(((AbstractButton) child).getText())) {
                return (AbstractButton) child;
            }
            if (child instanceof java.awt.Container) {
                AbstractButton found = findButton((java.awt.Container) child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
