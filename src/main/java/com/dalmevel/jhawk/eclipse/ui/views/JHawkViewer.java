package com.dalmevel.jhawk.eclipse.ui.views;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.engine.antlr.BatchJavaAnalyzer;
import com.dalmevel.jhawk.exception.ConfigException;
import com.dalmevel.jhawk.parser.interfaces.ParserSystemRecordInterface;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;
import com.dalmevel.jhawk.registry.interfaces.JHawkRegistryInterface;
import com.dalmevel.jhawk.table.FilterGroupList;

import java.util.Collection;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.model.AdaptableList;

/**
 * Shows the package, class and method metrics of the files handed to the JHawk view, one tab per
 * level, with the active columns of that level's metric registry.
 */
public class JHawkViewer {

	/** The viewer of the open JHawk view (set by JHawkViewSetup), null while none is open. */
	public static JHawkViewer current;
	public static JHawkViewer currentViewer;

	public static final String MANAGE_FILTERS_ICON = "ManageFilters";

	public static ImageRegistry images = new ImageRegistry();
	static {
		images.put(MANAGE_FILTERS_ICON, ImageDescriptor.createFromFile(JHawkViewer.class, "icons/filters.gif"));
	}

	TabFolder folder;
	Table packageTable, classTable, methodTable;
	ParserSystemRecordInterface system;
	FilterGroupList[] filters;

	public JHawkViewer(Composite parent, IAdaptable input) {
		folder = new TabFolder(parent, SWT.NONE);
		packageTable = createTab("Packages");
		classTable = createTab("Classes");
		methodTable = createTab("Methods");
		setInput(input);
	}

	private Table createTab(String title) {
		TabItem item = new TabItem(folder, SWT.NONE);
		item.setText(title);
		Table table = new Table(folder, SWT.SINGLE | SWT.BORDER | SWT.FULL_SELECTION);
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		item.setControl(table);
		return table;
	}

	/**
	 * A list of files is analysed; any other input (a project, the workspace root, null) leaves the
	 * tables empty.
	 */
	public void setInput(IAdaptable input) {
		setFiles(input instanceof AdaptableList ? (AdaptableList) input : null);
	}

	public Control getControl() {
		return folder;
	}

	/**
	 * Analyses the given workspace files (null clears the view) and shows their metrics.
	 */
	public void setFiles(AdaptableList files) {
		system = null;
		if (files != null && files.size() > 0) {
			Object[] children = files.getChildren();
			String[] names = new String[children.length];
			for (int i = 0; i < children.length; i++) {
				names[i] = ((IFile) children[i]).getLocation().toOSString();
			}
			BatchJavaAnalyzer analyzer = new BatchJavaAnalyzer();
			analyzer.analyzeCode(names, ((IFile) children[0]).getProject().getName());
			system = analyzer.getCurrentSystem();
			system.analysisComplete();
		}
		refresh();
	}

	public void refresh() {
		Collection<?> packages = null, classes = null, methods = null;
		if (system != null) {
			packages = system.allPackages();
			classes = system.allClasses();
			methods = system.getAllMethods();
			// the package, class and method filters handed over by the Filters page, where enabled
			try {
				if (filters != null && filters[0] != null && MetricConfiguration.isPackageFilterEnabled()) {
					packages = filters[0].copy().filterNodes(system.allPackages());
				}
				if (filters != null && filters[1] != null && MetricConfiguration.isClassFilterEnabled()) {
					classes = filters[1].copy().filterStatements(system.allClasses());
				}
				if (filters != null && filters[2] != null && MetricConfiguration.isMethodFilterEnabled()) {
					methods = filters[2].copy().filterTokens(system.getAllMethods());
				}
			} catch (ConfigException e) {
				e.printStackTrace();
				MessageDialog.openError(folder.getShell(), "JHawk",
						"The filters could not all be applied, so the rows shown are not fully filtered: " + e.getMessage());
			}
		}
		fill(packageTable, MetricConfiguration.getPackageRegistry(), packages);
		fill(classTable, MetricConfiguration.getClassRegistry(), classes);
		fill(methodTable, MetricConfiguration.getMethodRegistry(), methods);
	}

	public void refreshMetrics() {
		refresh();
	}

	public void updateFilters(FilterGroupList packageFilter, FilterGroupList classFilter, FilterGroupList methodFilter,
			FilterGroupList allClassesFilter, FilterGroupList allMethodsFilter) {
		filters = new FilterGroupList[] { packageFilter, classFilter, methodFilter, allClassesFilter, allMethodsFilter };
	}

	/**
	 * One column per active metric of the registry (the metric pages keep the active flags in the
	 * settings) and one row per record, as the registry formats it.
	 */
	private void fill(Table table, JHawkRegistryInterface registry, Collection<?> records) {
		table.removeAll();
		for (TableColumn column : table.getColumns()) {
			column.dispose();
		}
		JHawkMetricInterface[] metrics = registry.getOrderedListOfMetrics();
		String[] headers = registry.getOrderedListOfMetricHeaders();
		boolean[] active = new boolean[metrics.length];
		for (int i = 0; i < metrics.length; i++) {
			active[i] = MetricConfiguration.loadColumnDetail(metrics[i].getMetricColumnDetail().getKey()).isActive();
			if (active[i]) {
				TableColumn column = new TableColumn(table, SWT.LEFT);
				column.setText(headers[i]);
				column.setWidth(100);
			}
		}
		if (records != null) {
			try {
				for (Object record : records) {
					String[] data = registry.getData(record);
					TableItem item = new TableItem(table, SWT.NONE);
					for (int i = 0, c = 0; i < data.length; i++) {
						if (active[i]) {
							item.setText(c++, data[i]);
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				MessageDialog.openError(folder.getShell(), "JHawk",
						"Not all records could be shown; the table is incomplete: " + e.getMessage());
			}
		}
	}
}
