package com.dalmevel.jhawk.views;

import com.dalmevel.jhawk.JHawk.AppContext;
import com.dalmevel.jhawk.exception.JHawkWarningException;
import com.dalmevel.jhawk.filter.ClassReport;
import com.dalmevel.jhawk.filter.CollectionFilter;
import com.dalmevel.jhawk.filter.FilterList;
import com.dalmevel.jhawk.filter.ResultTableModel2;
import com.dalmevel.jhawk.parser.ast.ClassRecord;
import com.dalmevel.jhawk.parser.ast.PackageRecord;
import com.dalmevel.jhawk.ui.ErrorDialog;

import java.awt.Cursor;
import java.awt.Frame;
import java.awt.GridBagLayout;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Collection;
import java.util.Vector;

import javax.swing.DefaultListSelectionModel;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * ClassResultsPanel displays the results from the analysis of classes
 */
public class ClassResultsPanel extends BaseResultsPanel {

    private static final long serialVersionUID = -6935998971618214126L;

    private ClassReport model = null;

    private JLabel packageLabel = null;

    private DefaultListSelectionModel selectionModel = null;

    ResultsPanelListener listener = new ResultsPanelListener();

    private JTable classTable = null;

    private PackageRecord packageRecord2 = null;

    private Frame dialogOwner = null;

    public ClassResultsPanel(boolean labelVisible) {

        this(labelVisible, true);
    }

    public ClassResultsPanel(boolean labelVisible, boolean show) {

        super(labelVisible, show);
        title = "Classes";
        viewType = 1;
        this.buildUi();
    }

    /**
     * Loads the classes into the table data model on a background thread and
     * resizes the table to fit them.
     * 
     * @param classes
     *            A vector containing ClassRecords that describe each class.
     * @param methods
     *            The number of classes in this analysis
     */
    public void loadClasses(Vector<ClassRecord> classes, int methods) {

        // A count of -1 means there is nothing to load, so the table keeps its current rows.
        if (methods == -1) {
            return;
        }

        // These final copies let the anonymous thread read the panel and the arguments.
        final ClassResultsPanel panel = this;
        final Vector<ClassRecord> classes2 = classes;
        final int methods2 = methods;

        panel.setLoading(true);
        new Thread() {
            @Override
            public void run() {

                // The wait cursor is set first, and the half-second pause below comes before the
                // panel is disabled; an interrupt only cuts the pause short.
                panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                try {
                    sleep(500);
                }
                catch (InterruptedException e1) {
                }
                panel.setEnabled(false);
                try {

                    // The table height allows one row more than the record count. For example, 10
                    // rows with a row height of 16 give a table 176 high and a results pane 192
                    // high.
                    panel.getTableModel().loadRecords(classes2, methods2,
                            AppContext.getDisplayOptions(), true);
                    // Set size of table to fit the loaded rows
                    int height = (panel.getTableModel().getRowCount() + 1)
                            * SortedListPanel.rowHeight;
                    panel.getResultsPane().setSize(
                            panel.getResultsPane().getWidth(),
                                    height + SortedListPanel.rowHeight);
                    setTableSize(panel.getResultsPane()
                            .getTable(), panel
                            .getResultsPane().getTable().getWidth(), height);
                }
                catch (Exception e1) {

                    panel.showError(e1);
                }
                finally {

                    // This runs even when loading throws, so the loading flag is always cleared
                    // and the polling loop below can end.
                    panel.setLoading(false);
                    panel.setEnabled(true);
                    panel.setCursor(Cursor
                            .getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                }
                // There is a second half-second pause between restoring the panel and repainting
                // it.
                try {
                    sleep(500);
                }
                catch (InterruptedException e1) {
                }
                panel.repaint();

            }
        }.start();

        // The caller polls the loading flag every half second and returns only once it reads
        // false; interrupts are ignored.
        while (panel.isLoading()) {
            try {
                Thread.sleep(500);
            }
            catch (InterruptedException e) {
            }
        }
    }

    /**
     * This method sets the table data model of the ClassResultsPanel
     * 
     * @param pmodel
     *            The metric data model of the panel.
     */
    protected void setTableModel(ClassReport pmodel) {

        model = pmodel;
        reset();
    }

    /**
     * This method sets the result table model of the ClassResultsPanel and
     * resizes the table to fit it.
     * 
     * @param pmodel
     *            The metric data model of the panel.
     */
    protected void setResultModel(ResultTableModel2 pmodel) {

        model = pmodel;

        int height = (getTableModel().getRowCount() + 1)
                * SortedListPanel.rowHeight;
        getTable().setModel(getTableModel());
        getTable().createDefaultColumnsFromModel();
        // Each column gets 60 pixels of width, so 8 columns make the table 480 wide.
        int width = 60 * getTableModel().getColumnCount();

        // The pane is one row height taller than the table.
        getResultsPane().setSize(getWidth(), height
                        + SortedListPanel.rowHeight);
        applyRenderers(getTable(), getTableModel().getRenderers());
        setTableSize(getResultsPane().getTable(), width, height);

        invalidate();
        repaint();
    }

    public void setPackageRecord(PackageRecord prec) {

        // The record is stored even when null, but data is reloaded only for a non-null record;
        // with null, the current rows stay.
        this.packageRecord2 = prec;
        if (prec != null) {
            loadData();
            setPackageName(packageRecord2.getName());
        }
    }

    public void refresh() {

        getResultsPane().refreshTable();
        getTableModel().clear();
        this.repaint();
    }

    /**
     * This method propagates <code>PropertyChangeEvent</code> from the package
     * name label as an event of the <code>ClassResultsPanel</code>
     * 
     * @param e
     *            The event received from the encapsulated component.
     */
    private void firePaneNameChange(PropertyChangeEvent e) {

        firePropertyChange("classPaneNameText", e.getOldValue(), e.getNewValue());
    }

    /**
     * Initialises the results table with the table model and its renderers.
     */
    private void initTable() {

        getResultsTable().setModel(getTableModel());
        getResultsTable().createDefaultColumnsFromModel();
        applyModelRenderers(getResultsPane().getTable());
    }

    /**
     * Sets the table selection model to the <code>DefaultListSelectionModel</code>.
     */
    private void syncSelectionModel() {

        getResultsTable().setSelectionModel(getSelectionModel());
    }

    /**
     * The current table is null until setCurrentTable has run, so this does nothing before that.
     */
    private void syncTableSelection() {
        if (getTable() != null) {
            getTable().setSelectionModel(getSelectionModel());
        }
    }

    /**
     * The renderer array must hold at least one entry per column of the table.
     */
    public void applyModelRenderers(JTable mytable) {
        DefaultTableCellRenderer mydtcr[] = getTableModel().getRenderers();
        for (int i = 0; i < mytable.getColumnModel().getColumnCount(); ++i) {
            mytable.getColumnModel().getColumn(i).setCellRenderer(mydtcr[i]);
        }
    }

    /**
     * This method returns the default selection model, creating it if
     * necessary.
     * 
     * @return The default selection model.
     */
    public DefaultListSelectionModel getSelectionModel() {

        if (selectionModel == null) {
            selectionModel = new DefaultListSelectionModel();
        }
        return selectionModel;
    }

    /**
     * This method returns the default table model, creating it if necessary.
     * 
     * @return The default class table model.
     */
    private ClassReport getTableModel() {

        // After reset clears the model, the next call builds a new, empty ClassReport.
        if (model == null) {
            model = new ClassReport();
        }
        return model;
    }

    /**
     * Returns the name label, creating it if necessary.
     * 
     * @return The <code>JLabel</code> displaying the name of the package.
     */
    private JLabel getPackageLabel() {

        if (packageLabel == null) {
            packageLabel = new JLabel();
            packageLabel.setName("packageLabel");
            packageLabel.setText("Package name");
        }
        return packageLabel;
    }

    private JTable getTable() {

        return classTable;
    }

    private void showError(Throwable exception) {

        ErrorDialog.showException(exception, "Error in Class Results Panel", true);
    }

    /**
     * This method performs the wiring of the internal listeners together and
     * synchronizes the tables with the selection model.
     */
    private void addListeners() {

        getSelectionModel().addListSelectionListener(listener);
        getPackagePane().addPropertyChangeListener(listener);

        getResultsTable().addMouseListener(listener);

        // The current table is still null at this point. setCurrentTable on the next line installs
        // the listeners and shares the selection model itself.
        syncTableSelection();
        setCurrentTable(getResultsPane().getTable());
        this.initTable();
        syncSelectionModel();

    }

    /**
     * Join the display components together.
     */
    private void buildUi() {

        setName("ClassResultsPanel");

        this.setLayout(new GridBagLayout());

        add(this.getPackagePane(), getLabelConstraints());
        // The filter button is added only when the panel was created with the optional view.
        if (isOptional()) {

            add(this.getFilterButton(), getValueConstraints());
        }
        add(this.getResultsPane(), getWideConstraints());
        // The bottom package label appears only when the label was not asked to be visible.
        if (!labelVisible) {

            add(this.getPackageLabel(), getBottomConstraints());
        }
        addListeners();
        this.getResultsPane().getTable().setModel(getTableModel());
        this.applyRenderers(this.getResultsPane().getTable(), getTableModel()
                .getRenderers());

    }

    /**
     * This method returns true if the table holds no rows and there is no
     * filter data.
     * 
     * @return True if the table is empty and there are no filters.
     */
    public boolean isEmpty2() {

        // This is true only when both hold: the table has no rows and no filters are set.
        if (getTableModel().getRowCount() < 1 && isEmpty()) {
            return true;
        }
        else {

            return false;
        }
    }

    /**
     * This method handles a table row being double-clicked by the user and
     * displays information described by the event passed.
     * 
     * @param e
     *            The event describing the table double-click.
     * @param row
     *            The table row index that was double-clicked.
     */
    public void handleRowDoubleClick(MouseEvent e, int row) {

        // A row of -1 means nothing is selected, so double-clicks on empty space are ignored.
        if (e.getClickCount() == 2 && row > -1) { // You have double-clicked on
            // a row of this panel's table

            ClassRecordDialog mdlg;
            if (dialogOwner == null) {
                dialogOwner = new Frame();
            }
            mdlg = new ClassRecordDialog(dialogOwner);

            ClassRecord selected = getTableModel().getRecord(row);
            mdlg.setClassRecord(selected);
            mdlg.setVisible(true);
        }
    }

    /**
     * Passes the filter text to the caption pane.
     * 
     * @param filterText
     *            the text to filter on
     */
    public void filterClasses(String filterText) {

        getPackagePane().setFilterText(filterText);
    }

    private void setCurrentTable(JTable view) {
        // When the table changes, the listeners move from the old table to the new one, so only
        // the current table reports clicks and property changes.
        if (classTable != view) {
            if (classTable != null) {
                classTable.removeMouseListener(listener);
                classTable.removePropertyChangeListener(listener);
            }

            classTable = view;
            if (classTable != null) {
                classTable.addMouseListener(listener);
                classTable.addPropertyChangeListener(listener);
            }
            syncTableSelection();
        }
    }

    public void onRowSelected(int row) {
        // The minimum selection index is -1 when the selection is empty.
        if (row > -1) {
            ClassRecord mr = getTableModel().getRecord(row);
            setPackageName(mr.getPackage().getName());
        }
    }

    /**
     * Manually sets the name of the package analysed.
     * 
     * @param packageName
     *            the name to display
     */
    public void setPackageName(String packageName) {

        getPackageLabel().setText(packageName);
        getPackageLabel().invalidate();
        getPackageLabel().repaint();
    }

    public void reset() {

        // Dropping the model makes getTableModel build an empty one. The current table is then
        // rebound to it with fresh columns and renderers, which requires the current table to be
        // set.
        model = null;
        this.resultsPane = null;
        getTable().setModel(this.getTableModel());
        getTable().createDefaultColumnsFromModel();
        this.applyRenderers(getTable(), this.getTableModel().getRenderers());
        invalidate();
        repaint();
    }

    /**
     * Listens to the tables, the caption pane and the selection model.
     */
    class ResultsPanelListener implements MouseListener,
            PropertyChangeListener, ListSelectionListener {

        /*
         * Passes clicks on either table to the double-click handler.
         */
        @Override
        public void mouseClicked(MouseEvent arg0) {

            if (arg0.getSource() == getTable() && getTable() != null) {

                handleRowDoubleClick(arg0, getTable().getSelectedRow());
            }
            if (arg0.getSource() == getResultsTable()) {

                handleRowDoubleClick(arg0, getResultsTable().getSelectedRow());
            }
        }

        @Override
        public void mouseEntered(MouseEvent e) {
        }

        @Override
        public void mouseExited(MouseEvent e) {
        }

        @Override
        public void mousePressed(MouseEvent e) {
        }

        @Override
        public void mouseReleased(MouseEvent e) {
        }

        @Override
        public void propertyChange(PropertyChangeEvent e) {

            // Only "text" changes from the caption pane are passed on, renamed as
            // "classPaneNameText".
            if (e.getSource() == getPackagePane()
                    && e.getPropertyName().equals("text")) {

                firePaneNameChange(e);
            }
        }

        /**
         * This method responds to a row selection event.
         */
        @Override
        public void valueChanged(ListSelectionEvent e) {

            if (e.getSource() == getSelectionModel()) {

                // With several rows selected, the lowest selected row decides the package name
                // shown.
                onRowSelected(getSelectionModel().getMinSelectionIndex());
            }
        }
    }

    @Override
    public void loadData() {

        // There is nothing to load when no package is set and the panel is not showing the whole
        // system.
        if (packageRecord2 == null && !dataLoaded) {
            return;
        }
        // When no package is set, the filters below run over all classes of the system record.
        Collection classes = new Vector();
        
        if (packageRecord2 != null) {
            classes = packageRecord2.getClasses();
        }
        else {
            classes = packageRecord.getAllClasses();
        }

        // Apply the filters when there are any
        if (!isEmpty()) {
            if (classes != null) {

                CollectionFilter filter = metricData.buildReport();

                try {
                    // The filter must return a Vector. If it throws a warning, the table is left
                    // unchanged, because clear only runs after apply succeeds.
                    Vector results = (Vector) filter.apply(classes);
                    getTableModel().clear();
                    loadClasses((Vector) results, results.size());
                }
                catch (JHawkWarningException f) {
                	f.printStackTrace();
                }
            }
        }
        else {
        	// With data loaded, every class of the system record is shown unfiltered.
        	if (dataLoaded) {
        		loadClasses(packageRecord.getAllClasses(), packageRecord.getAllClasses().size());
        	} else {
            // packageRecord2 is always non-null here, because the early return above covers the
            // null case when data is not loaded.
            setPackageName(packageRecord2.getName());
            getTableModel().clear();
            loadClasses((Vector) classes, classes.size());
        	}
        }
    }

    @Override
    public void setClassData(FilterList data) {

        // The system filter takes precedence when data is loaded and the package filter when it is
        // not. Only when neither applies is the given list merged, and the data is reloaded in
        // every case.
        if (dataLoaded && AppContext.hasSystemClassFilter()) {
            metricData = AppContext.getSystemClassFilter();
        }
        else if (!dataLoaded && AppContext.hasClassFilter()) {
            this.metricData = AppContext.getClassFilter();
        }
        else if (data != null) {
            mergeData(data);
        }
        loadData();
    }

}
