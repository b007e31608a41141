/*
 * Dialog that shows one package: its name, the names of its classes, and one component per metric
 * in the package registry, laid out through BaseDialog.layoutMetrics. The constructor stores the
 * record before building the UI, because building the content pane already passes the record to
 * layoutMetrics. Values are filled in only when the window-opened event reaches populate, which
 * sets the name and class list and then calls updateMetrics on the laid-out components. Each lazy
 * builder catches any Throwable and reports it through ErrorDialog instead of propagating it.
 */
package com.dalmevel.jhawk.views;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.parser.interfaces.ParserBasicRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserPackageRecordInterface;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;
import com.dalmevel.jhawk.ui.ErrorDialog;

import java.awt.Frame;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * This dialog provides information about a package including its list of
 * metrics.
 */
public class PackageRecordDialog extends BaseDialog {

    private static final long serialVersionUID3 = -7726841402878477129L;

    private LabelAndListMetricDisplay classesInfo = null;

    private JButton closeButton = null;

    PackageDialogListener listener = new PackageDialogListener();

    private JPanel contentPane = null;

    private TwoLabelLeftBoldPanel packageInfo = null;

    /**
     * Stays null until set; getPackageRecord then substitutes an empty record from the parser
     * factory.
     */
    private ParserPackageRecordInterface packageRecord = null;

    /**
     * Creates the dialog for the given package record
     */
    public PackageRecordDialog(Frame frame, ParserPackageRecordInterface rec) {

        super(frame);
        // Must come before initUi: the content pane is built there and reads the record through
        // getPackageRecord. Set later, the record would be replaced by a factory-made one during
        // layout.
        this.setPackageRecord(rec);
        this.initUi();
    }

    /**
     * Populates the dialog when the window opens
     */
    private void onWindowOpened(WindowEvent e) {

        try {
            // Runs on the opened event, so the displayed values reflect the record as it stands
            // when the dialog first appears, not when it was constructed.
            this.populate();
        }
        catch (java.lang.Throwable ivjExc) {
            showError(ivjExc);
        }
    }

    private void onClose(ActionEvent e) {

        try {
            // Close the window.
            dispose();
        }
        catch (Throwable ivjExc) {
            showError(ivjExc);
        }
    }

    /**
     * Return the ClassesInfo property value.
     * 
     * @return LabelAndListMetricDisplay
     */

    private LabelAndListMetricDisplay getClassesInfo() {

        if (classesInfo == null) {
            try {
                classesInfo = new LabelAndListMetricDisplay();
                classesInfo.setName("ClassesInfo");
                classesInfo.setLabelText("Classes in package");
            }
            catch (java.lang.Throwable ivjExc) {
                showError(ivjExc);
            }
        }
        return classesInfo;
    }

    /**
     * Return the CloseButton property value.
     * 
     * @return javax.swing.JButton
     */
    private JButton getCloseButton() {

        if (closeButton == null) {
            try {
                closeButton = new JButton();
                closeButton.setName("CloseButton");
                closeButton.setText("Close");
            }
            catch (java.lang.Throwable ivjExc) {
                showError(ivjExc);
            }
        }
        return closeButton;
    }

    /**
     * Return the JDialogContentPane property value.
     * 
     * @return javax.swing.JPanel
     */
    private JPanel getDialogContentPane() {

        if (contentPane == null) {
            try {
                // contentPane is assigned before the add calls below. Those calls go back through
                // getDialogContentPane, and without the assignment they would recurse into this
                // branch again.
                contentPane = new JPanel();
                contentPane.setName("JDialogContentPane");
                contentPane.setLayout(new GridBagLayout());
                getDialogContentPane().add(this.getPackageInfo(),
                        this.createConstraints(1, 1));
                getDialogContentPane().add(this.getClassesInfo(),
                        this.createSpanConstraints(1, 2, 2));

                // layoutMetrics first places components wider than one column, each on its own
                // rows. It then places the one-column components two per row, and returns the
                // first free row.
                JHawkMetricInterface widgets[] = MetricConfiguration.getPackageRegistry()
                        .getOrderedListOfMetrics();

                // Row 3 follows the package name in row 1 and the class list in row 2.
                int row = 3;
                row = this.layoutMetrics(this.getDialogContentPane(), widgets,
                        this.getPackageRecord(), row);

                // createRowConstraints puts the button one row below the returned row, at column 1
                // and centered.
                getDialogContentPane().add(this.getCloseButton(),
                        this.createRowConstraints(row));

            }
            catch (java.lang.Throwable ivjExc) {
                showError(ivjExc);
            }
        }
        return contentPane;
    }

    /**
     * Return the PackageInfo property value.
     * 
     * @return TwoLabelLeftBoldPanel
     */
    private TwoLabelLeftBoldPanel getPackageInfo() {

        if (packageInfo == null) {
            try {
                packageInfo = new TwoLabelLeftBoldPanel();
                packageInfo.setName("PackageInfo");
                packageInfo.setLabelText("Package Name");
                packageInfo.setValueText(".");
            }
            catch (java.lang.Throwable ivjExc) {
                showError(ivjExc);
            }
        }
        return packageInfo;
    }

    private ParserPackageRecordInterface getPackageRecord() {

        // If the factory throws, the error is shown and null is returned, and populate then leaves
        // the dialog unfilled.
        if (packageRecord == null) {
            try {
                packageRecord = MetricConfiguration.getParserFactory()
                        .createPackageRecord();
            }
            catch (Throwable ivjExc) {
                showError(ivjExc);
            }
        }
        return packageRecord;
    }

    private void showError(Throwable exception) {

        ErrorDialog.showException(exception, "Error in Package Record Dialog",
                true);
    }

    /*
     * Register the listener on the dialog and the close button.
     */
    private void addListeners() throws Exception {

        // One listener serves both the window events and the close button; each handler checks its
        // event source.
        this.addWindowListener(listener);
        this.getCloseButton().addActionListener(listener);
    }

    /**
     * Progressively initialise the package information dialogue
     */
    private void initUi() {

        try {
            setName("JavaParserPackageDialog");
            setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
            setSize(400, 284);
            setTitle("Package Information");
            setContentPane(getDialogContentPane());
            addListeners();
        }
        catch (java.lang.Throwable ivjExc) {
            showError(ivjExc);
        }
    }

    public void setPackageRecord(ParserPackageRecordInterface prec) {

        this.packageRecord = prec;
    }

    void populate() {

        // Stops here so that no label or metric component is updated from a missing record.
        if (getPackageRecord() == null) {
            return;
        }

        ParserPackageRecordInterface rec = getPackageRecord();
        getPackageInfo().setValueText(rec.getName());
        getClassesInfo().setItems(rec.allClassNames());

        // updateMetrics walks the components stored by layoutMetrics and casts each to
        // MetricPanel. Every registry widget must therefore produce a MetricPanel.
        this.updateMetrics((ParserBasicRecordInterface) rec);

    }

    /**
     * This inner class provides the listeners for all the events generated by
     * interaction with the components of the package information dialogue.
     * 
     */
    class PackageDialogListener implements java.awt.event.ActionListener,
            java.awt.event.WindowListener {

        @Override
        public void actionPerformed(java.awt.event.ActionEvent event) {

            if (event.getSource() == getCloseButton()) {

                onClose(event);
            }
        }

        @Override
        public void windowActivated(java.awt.event.WindowEvent arg0) {
        }

        @Override
        public void windowClosed(java.awt.event.WindowEvent arg0) {
        }

        @Override
        public void windowClosing(java.awt.event.WindowEvent arg0) {
        }

        @Override
        public void windowDeactivated(java.awt.event.WindowEvent arg0) {
        }

        @Override
        public void windowDeiconified(java.awt.event.WindowEvent arg0) {
        }

        @Override
        public void windowIconified(java.awt.event.WindowEvent arg0) {
        }

        @Override
        public void windowOpened(java.awt.event.WindowEvent arg0) {

            // Reacts only to this dialog's own opened event, so populate runs once per opening of
            // this window.
            if (arg0.getSource() == PackageRecordDialog.this) {

                onWindowOpened(arg0);
            }
        }
    }

}
