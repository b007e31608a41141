/*
 * Preference page for the five JHawk filter levels (package, class, method, all classes, all
 * methods), each with a filter file path and an enabled flag. The enabled flags are field editors
 * bound to the plug-in's preference store, while the file paths are shown from MetricConfiguration
 * and written back only by performOk. performOk copies every flag and path into
 * MetricConfiguration. When a JHawkViewer is open, it then reloads the filter groups, pushes them
 * into the viewer and refreshes its metrics. A Manage Filters button opens FilterManagerDialog
 * from the same page.
 */
package com.dalmevel.jhawk.eclipse.ui.preferences;

import com.dalmevel.jhawk.eclipse.Activator;
import com.dalmevel.jhawk.eclipse.ui.views.FilterManagerDialog;
import com.dalmevel.jhawk.eclipse.ui.views.JHawkViewer;
import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.table.FilterGroupList;

import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.FileFieldEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class JHawkFilterPreferencePage
		extends  FieldEditorPreferencePage
		implements IWorkbenchPreferencePage {

	FileFieldEditor packageFileEditor;
	FileFieldEditor classFileEditor;
	FileFieldEditor methodFileEditor;
	FileFieldEditor allClassesFileEditor;
	FileFieldEditor allMethodsFileEditor;
	BooleanFieldEditor packageEnabledEditor;
	BooleanFieldEditor classEnabledEditor;
	BooleanFieldEditor methodEnabledEditor;
	BooleanFieldEditor allClassesEnabledEditor;
	BooleanFieldEditor allMethodsEnabledEditor;
	/**
	 * Filter groups last read from MetricConfiguration by loadFilters; they reach the viewer only
	 * in performOk.
	 */
	FilterGroupList packageFilter;
	FilterGroupList classFilter;
	FilterGroupList methodFilter;
	FilterGroupList allClassesFilter;
	FilterGroupList allMethodsFilter;
	Button manageFiltersButton;

	/**
	 * Constructor
	 */
	public JHawkFilterPreferencePage() {
		// GRID style makes the page lay its field editors out in a grid on the field editor
		// parent.
		super(FieldEditorPreferencePage.GRID);
		setPreferenceStore(Activator.getDefault().getPreferenceStore());
		setDescription("Filter settings for Example Software's JHawk Metrics Tool");
	}

	/**
	 * @see org.eclipse.jface.preference.FieldEditorPreferencePage#createFieldEditors()
	 */
	public void createFieldEditors() {

		// Every group panel and file editor below is created inside this two-column composite, in
		// the order the calls appear.
		Composite parent = new Composite(getFieldEditorParent(), SWT.NONE);
		GridLayout topLayout = new GridLayout();
		topLayout.numColumns = 2;
		topLayout.marginWidth = 4;
		parent.setLayout(topLayout);
		GridData pd = new GridData(GridData.VERTICAL_ALIGN_BEGINNING | GridData.FILL_BOTH);
		pd.horizontalSpan = 2;
		parent.setLayoutData(pd);
		createGroup(parent);

		// The filters are read once when the page is built, before any field editor is created.
		loadFilters();

		// The file editors are never passed to addField, so the page does not load or store them;
		// setStringValue shows the current MetricConfiguration path instead.
		packageFileEditor = new FileFieldEditor("packageFilterField", "File containing package level filters ", false, parent);
		packageFileEditor.setStringValue(MetricConfiguration.getPackageFilterFile());
		// The enabled editors are registered with addField. Their initial values come from the
		// preference store, under the same keys that performOk writes to MetricConfiguration.
		packageEnabledEditor = new BooleanFieldEditor(
				"jhawk.filters.package.enabled", "&Package Filter enabled", createGroup(parent));
				addField(packageEnabledEditor);

		classFileEditor = new FileFieldEditor("classFilterField", "File containing class level filters ", false, parent);
		classFileEditor.setStringValue(MetricConfiguration.getClassFilterFile());
		classEnabledEditor = new BooleanFieldEditor(
				"jhawk.filters.class.enabled", "&Class Filter enabled", createGroup(parent));
		addField(classEnabledEditor);

		methodFileEditor = new FileFieldEditor("methodFilterField", "File containing method level filters ", false, parent);
		methodFileEditor.setStringValue(MetricConfiguration.getMethodFilterFile());
		methodEnabledEditor = new BooleanFieldEditor(
				"jhawk.filters.method.enabled", "&Method Filter enabled", createGroup(parent));
		addField(methodEnabledEditor);

		allClassesFileEditor = new FileFieldEditor("allClassesFilterField", "File containing 'All classes'  filters ", false, parent);
		allClassesFileEditor.setStringValue(MetricConfiguration.getAllClassesFilterFile());

		allClassesEnabledEditor = new BooleanFieldEditor(
				"jhawk.filters.allclasses.enabled", "&All Classes Filter enabled", createGroup(parent));
		addField(allClassesEnabledEditor);

		allMethodsFileEditor = new FileFieldEditor("allMethodsFilterField", "File containing 'All Methods' filters ", false, parent);
		allMethodsFileEditor.setStringValue(MetricConfiguration.getAllMethodsFilterFile());
		allMethodsEnabledEditor = new BooleanFieldEditor(
				"jhawk.filters.allmethods.enabled", "&All Methods Filter enabled", createGroup(parent));
		addField(allMethodsEnabledEditor);

		Composite buttonPanel = createGroup(parent);
		Button button = new Button(buttonPanel, SWT.LEFT | SWT.PUSH);
		button.setText("Manage Filters...");
		button.setImage(JHawkViewer.images
				.get(JHawkViewer.MANAGE_FILTERS_ICON));
		button.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event e) {
				FilterManagerDialog fd = new FilterManagerDialog(getShell());
				fd.showDialog();
			}

		});
	}

	/**
	 * @param parent
	 */
	private Composite createGroup(Composite parent) {
		Composite panel = new Composite(parent, SWT.NONE);

		GridLayout topLayout = new GridLayout();
		// Each group stacks its children in a single column, and each call adds a new panel to the
		// parent.
		topLayout.numColumns = 1;
		topLayout.marginWidth = 4;
		panel.setLayout(topLayout);
		GridData pd = new GridData(GridData.VERTICAL_ALIGN_BEGINNING | GridData.FILL_BOTH);
		pd.horizontalSpan = 3;
		panel.setLayoutData(pd);
		return panel;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IWorkbenchPreferencePage#init(org.eclipse.ui.IWorkbench)
	 */
	public void init(IWorkbench workbench) {
		// establish the default settings in case they are required later
		JHawkPreferenceInitializer jhawkPrefInitializer = new JHawkPreferenceInitializer();
		// Runs the plug-in's preference initializer each time the page is initialised, so its
		// defaults are in place before the enabled editors load their values.
		jhawkPrefInitializer.initializeDefaultPreferences();
	}

	/**
	 * Update the values of the filters and filter paths stored with JHawkSettings
	 */
	@Override
	public boolean performOk() {

		// The flags are written as the strings "true" or "false", under the same keys that the
		// enabled editors use in the preference store.
		MetricConfiguration.setValue("jhawk.filters.package.enabled", (packageEnabledEditor
				.getBooleanValue() ? "true" : "false"));
		MetricConfiguration.setValue("jhawk.filters.class.enabled", (classEnabledEditor
				.getBooleanValue() ? "true" : "false"));
		MetricConfiguration.setValue("jhawk.filters.method.enabled", (methodEnabledEditor
				.getBooleanValue() ? "true" : "false"));
		MetricConfiguration.setValue("jhawk.filters.allclasses.enabled",
				(allClassesEnabledEditor.getBooleanValue() ? "true" : "false"));
		MetricConfiguration.setValue("jhawk.filters.allmethods.enabled",
				(allMethodsEnabledEditor.getBooleanValue() ? "true" : "false"));
		// The paths are taken from the file editors' current text, because performOk is the only
		// place these values are saved.
		MetricConfiguration.setValue("jhawk.filters.package.file", packageFileEditor
				.getStringValue());
		MetricConfiguration.setValue("jhawk.filters.class.file", classFileEditor
				.getStringValue());
		MetricConfiguration.setValue("jhawk.filters.method.file", methodFileEditor
				.getStringValue());
		MetricConfiguration.setValue("jhawk.filters.allclasses.file", allClassesFileEditor
				.getStringValue());
		MetricConfiguration.setValue("jhawk.filters.allmethods.file", allMethodsFileEditor
				.getStringValue());

		// Only done when a JHawk viewer is open. loadFilters first reloads the filters from the
		// settings just written, and the viewer then gets them.
		if (JHawkViewer.current != null) {
			// reload the filters from the current settings
			loadFilters();
			// A level for which MetricConfiguration never returned a group is passed to the viewer
			// as null.
			JHawkViewer.current.updateFilters(packageFilter, classFilter,
					methodFilter, allClassesFilter, allMethodsFilter);

			JHawkViewer.current.refreshMetrics();
		}

		// Stores the enabled editors in the preference store; the file editors are not included
		// because they were never added.
		super.performOk();
		// Always reports success, so the preference dialog accepts OK.
		return true;
	}

	private void loadFilters() {
		// Each field is replaced only when its getter returns a group, so a null keeps the
		// previous group, or leaves the field null if none was ever loaded.
		if (MetricConfiguration.getPackageFilter() != null) {

			packageFilter = MetricConfiguration.getPackageFilter();
		}
		if (MetricConfiguration.getClassFilter() != null)
			classFilter = MetricConfiguration.getClassFilter();

		if (MetricConfiguration.getMethodFilter() != null)
			methodFilter = MetricConfiguration.getMethodFilter();

		if (MetricConfiguration.getAllClassesFilter() != null) {
			allClassesFilter = MetricConfiguration.getAllClassesFilter();
		}
		if (MetricConfiguration.getAllMethodsFilter() != null) {
			allMethodsFilter = MetricConfiguration.getAllMethodsFilter();
		}
	}
}
