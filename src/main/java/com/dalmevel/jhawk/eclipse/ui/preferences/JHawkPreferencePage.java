package com.dalmevel.jhawk.eclipse.ui.preferences;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.table.DashboardPersistence;
import com.dalmevel.jhawk.exception.JHawkException;
import com.dalmevel.jhawk.eclipse.Activator;
import com.dalmevel.jhawk.eclipse.ui.views.JHawkViewer;

import java.awt.Color;
import java.io.IOException;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.ColorFieldEditor;
import org.eclipse.jface.preference.FieldEditor;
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

/**
 * This class represents a preference page that is contributed to the
 * Preferences dialog. By subclassing <samp>FieldEditorPreferencePage</samp>,
 * we can use the field support built into JFace that allows us to create a page
 * that is small and knows how to save, restore and apply itself.
 * <p>
 * This page is used to modify preferences only. They are stored in the
 * preference store that belongs to the main plug-in class. That way,
 * preferences can be accessed directly via the preference store.
 */

public class JHawkPreferencePage extends FieldEditorPreferencePage implements
		IWorkbenchPreferencePage {

	/**
	 * The file editors are never passed to addField, so the page does not store or restore their
	 * text through the preference store.
	 */
	FileFieldEditor exportFileEditor;
	
	FileFieldEditor importFileEditor;
	
	Button exportButton;
	
	Button importButton;

	/**
	 * These are kept as fields so the import listener can reload them after new properties are
	 * loaded.
	 */
	FieldEditor allMethodsPanelEditor;
	FieldEditor allClassesPanelEditor;
	FieldEditor normalColorEditor;
	FieldEditor warningColorEditor;
	FieldEditor dangerColorEditor;

	/**
	 * Constructor
	 */
	public JHawkPreferencePage() {
		super(GRID);
		setPreferenceStore(Activator.getDefault().getPreferenceStore());
		setDescription("Main preference page for Virtual Machinery's JHawk Metrics Tool");
	}

	/**
	 * Creates the field editors. Field editors are abstractions of the common
	 * GUI blocks needed to manipulate various types of preferences. Each field
	 * editor knows how to save and restore itself.
	 */
	public void createFieldEditors() {

		addField(allMethodsPanelEditor = new BooleanFieldEditor(
				"jhawk.allmethods.panel", "&Show the 'All Methods' Panel",
				getFieldEditorParent()));
		
		addField(allClassesPanelEditor = new BooleanFieldEditor(
				"jhawk.allclasses.panel", "&Show the 'All Classes' Panel",
				getFieldEditorParent()));
		
		addField(dangerColorEditor = new ColorFieldEditor(
				"jhawk.danger.color",
				"&Set the colour to be used when a metric reaches the 'Danger' level",
				getFieldEditorParent()));

		addField(warningColorEditor = new ColorFieldEditor(
				"jhawk.warning.color",
				"&Set the colour to be used when a metric reaches the 'Warning' level",
				getFieldEditorParent()));
		
		addField(normalColorEditor = new ColorFieldEditor(
				"jhawk.normal.color",
				"&Set the normal colour to be used for the text of a metric",
				getFieldEditorParent()));

		// Each file field and its button share a two-column composite that spans both columns of
		// the page grid, so they sit on one line.
		Composite composite = new Composite(getFieldEditorParent(), 1024);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		layout.marginWidth = 4;
		composite.setLayout(layout);
		GridData gridData = new GridData(1816);
		gridData.horizontalSpan = 2;
		composite.setLayoutData(gridData);
		
		exportFileEditor = new FileFieldEditor("filenamefield",
				"Export properties to file ", false, composite);

		exportButton = new Button(composite, SWT.PUSH);
		exportButton.setText("Export properties");
		exportButton.setLayoutData(new GridData(2));
		
		

		exportButton.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event e) {
				
				try {
					// A null or empty file name does nothing. An IOException is printed and
					// shown to the user.
					if ((JHawkPreferencePage.this.exportFileEditor.getStringValue()!=null) && (JHawkPreferencePage.this.exportFileEditor.getStringValue().length()>0)){
						DashboardPersistence.saveToFile(JHawkPreferencePage.this.exportFileEditor.getStringValue());
					}
				}catch (IOException ioe){
					ioe.printStackTrace();
					MessageDialog.openError(JHawkPreferencePage.this.getShell(), "Export properties",
							"Could not export properties: " + ioe.getMessage());
				}
						
			}
		});
		
		
		
		composite = new Composite(getFieldEditorParent(), 1024);
		layout = new GridLayout();
		layout.numColumns = 2;
		layout.marginWidth = 4;
		composite.setLayout(layout);
		gridData = new GridData(1816);
		gridData.horizontalSpan = 2;
		composite.setLayoutData(gridData);

		importFileEditor  = new FileFieldEditor("importfilenamefield",
				"Import properties from file ", false, composite);

		importButton = new Button(composite, SWT.PUSH);
		importButton.setText("Import properties");
		importButton.setLayoutData(new GridData(2));
		
		

		importButton.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event e) {
				
				// The editors reload only when a file name is given. After a failed load the
				// error is shown and the editors are not reloaded.
				if ((JHawkPreferencePage.this.importFileEditor.getStringValue()!=null) && (JHawkPreferencePage.this.importFileEditor.getStringValue().length()>0)){
					try {
						MetricConfiguration.loadConfiguration(JHawkPreferencePage.this.importFileEditor.getStringValue());
					} catch (JHawkException se){
						se.printStackTrace();
						MessageDialog.openError(JHawkPreferencePage.this.getShell(), "Import properties",
								"Could not import properties: " + se.getMessage());
						return;
					}
					allMethodsPanelEditor.load();
					allClassesPanelEditor.load();
					normalColorEditor.load();
					warningColorEditor.load();
					dangerColorEditor.load();

				}
				
				
				
			}
		});
	}
	
	

	/**
	 * Initialises the default preferences
	 */
	public void init(IWorkbench workbench) {
		// The defaults are rebuilt from the current JHawkSettings each time the page is
		// initialised.
		new JHawkPreferenceInitializer().initializeDefaultPreferences();
	}

	/**
	 * Copies the page's values into the JHawk settings and refreshes the current viewer.
	 */
	@Override
	public boolean performOk() {

		// The page's field values go into the preference store first, so the values copied below
		// are the ones on the page. The result of super.performOk is ignored. This page always
		// returns true, so the dialog is allowed to close.
		super.performOk();
	
		// Each RGB component is read on its own, e.g. RGB(255, 0, 0) becomes new Color(255, 0, 0).
		MetricConfiguration.setNormalColor(new Color(PreferenceValues
				.getNormalColor().red, PreferenceValues.getNormalColor().green,
				PreferenceValues.getNormalColor().blue));
		MetricConfiguration.setDangerColor(new Color(PreferenceValues
				.getDangerColor().red, PreferenceValues.getDangerColor().green,
				PreferenceValues.getDangerColor().blue));
		MetricConfiguration.setWarningColor(new Color(PreferenceValues
				.getWarningColor().red,
				PreferenceValues.getWarningColor().green,
				PreferenceValues.getWarningColor().blue));

		MetricConfiguration.setValue("jhawk.allclasses.panel",
				PreferenceValues.isAllClassesPanel() ? "true" : "false");
		MetricConfiguration.setValue("jhawk.allmethods.panel",
				PreferenceValues.isAllMethodsPanel() ? "true" : "false");

		// This step is skipped when there is no current viewer. Otherwise the viewer is refreshed
		// so it picks up the new settings.
		if (JHawkViewer.currentViewer != null) {
			JHawkViewer.currentViewer.refresh();
		}

		return true;
	}

}
