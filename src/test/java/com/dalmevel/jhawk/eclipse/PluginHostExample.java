package com.dalmevel.jhawk.eclipse;

import static com.dalmevel.jhawk.eclipse.stubs.WorkbenchStubs.*;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.eclipse.plugin.popup.actions.AnalyzeFile;
import com.dalmevel.jhawk.eclipse.ui.preferences.*;
import com.dalmevel.jhawk.eclipse.ui.views.JHawkPluginView;

import java.io.File;
import java.util.Arrays;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * Plays the Eclipse workbench for the JHawk plug-in, with the stand-ins of stubs/: starts the
 * Activator, opens each preference page, changes one value and presses OK, then runs the
 * "Analyze with JHawk" popup action on the files and folders given as arguments (a Java file after
 * "-cu" is selected as a compilation unit) and opens the JHawk view on the files the action
 * collects. Run it in a folder holding jhawk.properties; "-batch" closes the window at the end.
 */
public class PluginHostExample {

	public static void main(String[] args) throws Exception {
		Display display = new Display();
		Shell shell = new Shell(display);
		shell.setText("JHawk plug-in host");
		shell.setLayout(new FillLayout());

		// the framework starts the plug-in; its preference store needs OSGi, so a plain one stands in
		final PreferenceStore store = new PreferenceStore();
		Activator activator = new Activator() {
			public IPreferenceStore getPreferenceStore() {
				return store;
			}
		};
		activator.start(bundleContext());

		// Window > Preferences > JHawk, before any JHawk view is open: each page changes its first
		// check box (on a metric page the metric after the name) or adds a dashboard row, and OK
		PreferencePage[] pages = { new JHawkPreferencePage(), new JHawkSystemMetricPreferencePage(),
				new JHawkPackageMetricPreferencePage(), new JHawkClassMetricPreferencePage(),
				new JHawkMethodMetricPreferencePage(), new JHawkFilterPreferencePage(), new DashboardTablePreferencesPage() };
		for (PreferencePage page : pages) {
			((IWorkbenchPreferencePage) page).init(null);
			Shell dialog = new Shell(shell);
			dialog.setLayout(new FillLayout());
			page.createControl(dialog);
			if (!toggleFirstCheck(page.getControl())) {
				pressOk(display, "Edit Dashboard record: ");
				press(find(page.getControl(), "Add New"));
			}
			page.performOk();
			dialog.dispose();
			System.out.println("page " + page.getClass().getSimpleName() + " stored");
		}
		System.out.println("jhawk.allmethods.panel=" + MetricConfiguration.getValue("jhawk.allmethods.panel")
				+ " jhawk.filters.package.enabled=" + MetricConfiguration.getValue("jhawk.filters.package.enabled")
				+ " jhawk.dashboard.table.records=" + MetricConfiguration.getValue("jhawk.dashboard.table.records"));

		// the user selects files, folders and a compilation unit and chooses "Analyze with JHawk"
		Object[] selected = new Object[args.length];
		int n = 0;
		for (int i = 0; i < args.length; i++) {
			if (args[i].equals("-cu")) {
				selected[n++] = compilationUnit(new File(args[++i]));
			} else if (!args[i].equals("-batch")) {
				selected[n++] = resource(new File(args[i]));
			}
		}
		AnalyzeFile action = new AnalyzeFile();
		IAction proxyAction = stub(IAction.class);
		action.setActivePart(proxyAction, part(shell, Arrays.copyOf(selected, n)));
		pressOk(display, "Continue");
		try {
			action.run(proxyAction);
		} catch (IllegalStateException e) {
			// PlatformUI.getWorkbench(): without a running workbench run() stops here
			System.out.println("AnalyzeFile.run: " + e.getMessage());
		}
		// what run() goes on to do: the workbench opens the view, and the files that the action's
		// own collectFiles makes of the selection go to the view
		JHawkPluginView view = new JHawkPluginView();
		view.init(viewSite(shell, page(null)));
		view.createPartControl(shell);
		shell.setSize(900, 500);
		shell.open();
		view.getViewer().setFiles(action.collectFiles(Arrays.copyOf(selected, n)));

		TabFolder tabs = (TabFolder) view.getViewer().getControl();
		for (int i = 0; i < tabs.getItemCount(); i++) {
			Table table = (Table) tabs.getItem(i).getControl();
			System.out.println(tabs.getItem(i).getText() + ": " + table.getItemCount() + " rows");
			for (TableItem item : table.getItems()) {
				StringBuffer row = new StringBuffer();
				for (int c = 0; c < table.getColumnCount(); c++) {
					row.append(" | " + table.getColumn(c).getText() + " " + item.getText(c));
				}
				System.out.println(row);
			}
		}
		if (args.length > 0 && args[0].equals("-batch")) {
			shell.dispose();
		}
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
		display.dispose();
	}

	/** Presses OK in the dialog with the given title as soon as it is open. */
	static void pressOk(final Display display, final String title) {
		display.timerExec(200, new Runnable() {
			public void run() {
				for (Shell s : display.getShells()) {
					if (title.equals(s.getText()) && s.getDefaultButton() != null) {
						press(s.getDefaultButton());
						return;
					}
				}
				display.timerExec(200, this);
			}
		});
	}

	static void press(Button button) {
		button.notifyListeners(SWT.Selection, new Event());
	}

	static boolean toggleFirstCheck(Control control) {
		if (control instanceof Button && (control.getStyle() & SWT.CHECK) != 0) {
			((Button) control).setSelection(!((Button) control).getSelection());
			press((Button) control);
			return true;
		}
		if (control instanceof Table && (control.getStyle() & SWT.CHECK) != 0 && ((Table) control).getItemCount() > 1) {
			TableItem item = ((Table) control).getItem(1);
			item.setChecked(!item.getChecked());
			return true;
		}
		if (control instanceof Composite) {
			for (Control child : ((Composite) control).getChildren()) {
				if (toggleFirstCheck(child)) {
					return true;
				}
			}
		}
		return false;
	}

	static Button find(Control control, String text) {
		if (control instanceof Button && text.equals(((Button) control).getText())) {
			return (Button) control;
		}
		if (control instanceof Composite) {
			for (Control child : ((Composite) control).getChildren()) {
				Button b = find(child, text);
				if (b != null) {
					return b;
				}
			}
		}
		return null;
	}
}
