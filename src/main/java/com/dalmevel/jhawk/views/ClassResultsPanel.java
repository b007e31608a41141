/*
 * Shows class metric rows in one table, fed from three sources: a package picked in the left-hand
 * list, every class of the system record when systemView is set, or a model handed in whole by
 * setModel. Package picks and refreshes go through refreshResults, which filters by the threshold
 * manager when filter groups are set and passes the list to loadClasses. loadClasses fills the
 * shared ClassTableModel and shows it through setModel. The classes field holds the unfiltered
 * source between refreshes, and the double-click handler reads records back from whichever model
 * is showing.
 */
package com.dalmevel.jhawk.views;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.exception.JHawkException;
import com.dalmevel.jhawk.metrics.ExportSettings;
import com.dalmevel.jhawk.metrics.LayoutUtil;
import com.dalmevel.jhawk.table.UniqueListModel;
import com.dalmevel.jhawk.metrics.ThresholdManager;
import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserPackageRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserSystemRecordInterface;
import com.dalmevel.jhawk.table.ClassTableModel;
import com.dalmevel.jhawk.ui.ErrorDialog;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableModel;

/**
 * Results panel listing classes: those of the package chosen in the package list ("Classes by
 * package"), all classes of the system (system view), or a top-N dashboard table. Scope 1 is the
 * class level. A double click opens the class's information dialog.
 */
public class ClassResultsPanel extends ResultsPanel {

	private static final long serialVersionUID = 1L;
	/**
	 * Created lazily by getClassTableModel; clearResults drops it so the next call builds an empty
	 * one.
	 */
	private ClassTableModel classTableModel = null;
	/**
	 * The model currently on the table; compared by identity with classTableModel to choose
	 * renderers and how records are looked up.
	 */
	private TableModel model = null;
	/**
	 * Null in the one- and two-argument constructors, so the package list work in setSystem and
	 * clearResults is skipped there.
	 */
	private UniqueListModel packageListModel = null;
	private JList packageList = null;
	/**
	 * Unfiltered source list for refreshResults; null means fall back to the system's classes when
	 * systemView is set.
	 */
	private Vector<ParserClassRecordInterface> classes = null;

	/**
	 * The "Classes by package" panel: the package list left of the class table.
	 */
	public ClassResultsPanel() {
		this(false, true);
		packageListModel = new UniqueListModel();
		packageList = new JList(packageListModel);
		packageList.setName("PackageList");
		packageList.addListSelectionListener(new ListSelectionListener() {
			@Override
			public void valueChanged(ListSelectionEvent e) {
				// Skips events fired while the selection is still changing and waits until a
				// system record has been set; showPackage does nothing if the name lookup yields
				// null.
				if (!e.getValueIsAdjusting() && packageList.getSelectedValue() != null && systemRecord != null)
					showPackage(systemRecord.getPackageNamed((String) packageList.getSelectedValue()));
			}
		});
		JScrollPane packagePane = new JScrollPane(packageList);
		packagePane.setMinimumSize(new Dimension(200, 100));
		packagePane.setPreferredSize(new Dimension(200, 100));
		// Column 0 of row 1 is free because the two-argument constructor moves the table panel to
		// column 1; weightx 0 keeps the list at its 200-pixel width while the table takes the
		// spare space.
		GridBagConstraints c = LayoutUtil.createConstraints(0, 1);
		c.weightx = 0;
		add(packagePane, c);
	}

	public ClassResultsPanel(boolean compact) {
		this(compact, true);
	}

	public ClassResultsPanel(boolean compact, boolean toolBar) {
		super(compact, toolBar);
		typeName = "Classes";
		scope = 1;
		setName("ClassResultsPanel");
		setLayout(new GridBagLayout());
		add(getHeaderLabel(), headerConstraints());
		if (isToolBarVisible())
			add(getToolBar(), toolBarConstraints());
		GridBagConstraints c = tablePanelConstraints();
		c.gridx = 1;
		add(getTablePanel(), c);
		// Every click arrives here; onRowDoubleClick acts only on the second click of a double
		// click.
		getResultsTable().addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				onRowDoubleClick(e, getResultsTable().getSelectedRow());
			}
		});
		// Starts with the panel's own class model, which stays empty until loadClasses runs.
		setModel(getClassTableModel());
	}

	public ClassTableModel getClassTableModel() {
		if (classTableModel == null)
			classTableModel = new ClassTableModel();
		return classTableModel;
	}

	/**
	 * Shows a ready-made model (the dashboard's top-N tables).
	 */
	public void setModel(TableModel newModel) {
		model = newModel;
		JTable table = getResultsTable();
		table.setModel(model);
		// Rebuilds the columns for the new model; renderers are set again below because the new
		// columns carry none of the previous ones.
		table.createDefaultColumnsFromModel();
		// Two different ClassTableModel types are handled: the panel's own model supplies
		// createRenderers, a dashboard model supplies getCellRenderers, and any other model keeps
		// the table's default renderers.
		if (model == classTableModel)
			setColumnRenderers(table, classTableModel.createRenderers());
		else if (model instanceof com.dalmevel.jhawk.metrics.ClassTableModel)
			setColumnRenderers(table, ((com.dalmevel.jhawk.metrics.ClassTableModel) model).getCellRenderers());
		// Height is one row per record plus one, e.g. 10 rows at a row height of 16 give 176
		// pixels; width allows 100 pixels per column, and the scroll pane is made two rows taller
		// than the table.
		int th = (model.getRowCount() + 1) * SortedListPanel.rowHeight;
		resizeTable(table, model.getColumnCount() * 100, th);
		getTablePanel().setPreferredSize(new Dimension(getTablePanel().getPreferredSize().width, th + 2 * SortedListPanel.rowHeight));
		revalidate();
		repaint();
	}

	public void setTitle(String text) {
		setHeaderText(text);
	}

	public void setHeaderText(String text) {
		getHeaderLabel().setLabelText(text);
	}

	/**
	 * Loads the first count classes into the table. A count of -1 (a system not yet analysed)
	 * loads nothing.
	 */
	public void loadClasses(Vector<ParserClassRecordInterface> classRecords, int count) {
		if (count == -1)
			return;
		// Both fields take the passed list, so refreshResults restores classes afterwards when it
		// passes a filtered list.
		classes = classRecords;
		currentResults = classRecords;
		getClassTableModel().clear();
		// Math.min stops a count larger than the list from running past its end, e.g. a count of
		// 50 on 30 records loads 30.
		getClassTableModel().loadRecords(classRecords, Math.min(count, classRecords.size()),
				MetricConfiguration.getActiveClassColumnDetails(), true);
		setModel(getClassTableModel());
	}

	private void showPackage(ParserPackageRecordInterface packageRecord) {
		if (packageRecord != null) {
			setHeaderText("Classes in package " + packageRecord.getName());
			// The package's classes become the source list, replacing any earlier package or
			// system list, and the refresh applies the current filter.
			classes = packageRecord.getAllClasses();
			refreshResults();
		}
	}

	/**
	 * True when nothing is loaded and no filter is set.
	 */
	public boolean needsRefresh() {
		return (getResultsTable().getModel().getRowCount() < 1) && isUnfiltered();
	}

	public void clearResults() {
		// Dropping the model rather than clearing it means setModel below shows a brand-new empty
		// ClassTableModel.
		classTableModel = null;
		currentResults = null;
		classes = null;
		if (packageListModel != null)
			packageListModel.clear();
		setModel(getClassTableModel());
	}

	public void setSystem(ParserSystemRecordInterface record) {
		ParserSystemRecordInterface old = systemRecord;
		setSystemRecord(record);
		if (packageListModel != null && record != null)
			packageListModel.replaceAll(record.getAllPackageNames().toArray());
		// Listeners are told of the change even when there is no package list or the new record is
		// null.
		firePropertyChange("systemRecord", old, record);
	}

	/**
	 * Reloads the classes, filtered through the thresholds unless unfiltered results are shown.
	 */
	@Override
	public void refreshResults() {
		// Source order: the chosen package's classes, else all system classes in system view; with
		// neither there is nothing to load and the table is left as it was.
		Vector<ParserClassRecordInterface> list = classes;
		if (list == null && systemView && systemRecord != null)
			list = systemRecord.allClasses();
		if (list == null)
			return;
		if (!isUnfiltered()) {
			ThresholdManager tm = metricsSource.getThresholdManager();
			try {
				// Wraps the filter result in a new Vector, the type loadClasses takes.
				list = new Vector<ParserClassRecordInterface>(tm.filterClasses(list));
			} catch (JHawkException e) {
				e.printStackTrace();
				ErrorDialog.showError(e.getMessage(), "Error filtering classes");
				// On a filter error the user sees a dialog and the table is loaded empty rather
				// than unfiltered.
				list = new Vector<ParserClassRecordInterface>();
			}
		}
		// loadClasses overwrites classes with the filtered list; restoring it keeps the unfiltered
		// source, so a later refresh with a looser filter or none can show the classes that were
		// filtered out.
		Vector<ParserClassRecordInterface> shown = classes;
		loadClasses(list, list.size());
		classes = shown;
	}

	@Override
	public void setMethodSource(ExportSettings settings) {
		applySourceOptions(settings);
		refreshResults();
	}

	public void refreshColumns() {
		getClassTableModel().clear();
		refreshResults();
	}

	@Override
	public void setColumnRenderers(JTable table, DefaultTableCellRenderer[] renderers) {
		// Stops at the shorter of the column count and the renderer array; extra renderers or
		// extra columns are left alone.
		for (int i = 0; i < table.getColumnModel().getColumnCount() && i < renderers.length; i++)
			table.getColumnModel().getColumn(i).setCellRenderer(renderers[i]);
	}

	/**
	 * Opens the information dialog for the class in the given row on a double click.
	 */
	public void onRowDoubleClick(MouseEvent me, int idx) {
		// Needs the second click of a double click and a selected row; idx is -1 when no row is
		// selected.
		if (me.getClickCount() == 2 && idx > -1) {
			ParserClassRecordInterface record = null;
			// Rows of any other model type yield no record, so no dialog opens.
			if (model == classTableModel)
				record = classTableModel.getRecord(idx);
			else if (model instanceof com.dalmevel.jhawk.metrics.ClassTableModel)
				record = ((com.dalmevel.jhawk.metrics.ClassTableModel) model).getClassAt(idx);
			if (record != null) {
				ClassInfoDialog dialog = new ClassInfoDialog(JOptionPane.getFrameForComponent(this));
				dialog.setClassRecord(record);
				dialog.setVisible(true);
			}
		}
	}
}
