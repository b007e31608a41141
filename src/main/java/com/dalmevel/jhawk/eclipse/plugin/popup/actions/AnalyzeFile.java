/*
 * Popup action that gathers Java source files from the workbench selection and shows them in the
 * JHawk plugin view. The workbench calls setActivePart first, which caches the shell, part and
 * page that run later relies on. run asks for confirmation, finds or opens the view, clears it
 * with a null file list, turns the selection into a file list through collectFiles, and then hands
 * that list to the view's viewer. collectFiles descends through folders, projects and package
 * fragments using the two private collect helpers, and an error on one selected item is printed
 * and that item is skipped.
 */
package com.dalmevel.jhawk.eclipse.plugin.popup.actions;

import com.dalmevel.jhawk.eclipse.Activator;
import com.dalmevel.jhawk.eclipse.ui.views.JHawkPluginView;

import java.util.HashSet;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.IPackageFragment;
import org.eclipse.jdt.core.IPackageFragmentRoot;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.WorkbenchException;
import org.eclipse.ui.model.AdaptableList;

public class AnalyzeFile implements IObjectActionDelegate {

	private Shell shell;
	private static final String JAVA_EXTENSION = ".java";
	private IWorkbenchPage page;
	private IWorkbenchPart part;

	/**
	 * Constructor.
	 */
	public AnalyzeFile() {
		super();
	}

	/**
	 * @see IObjectActionDelegate#setActivePart(IAction, IWorkbenchPart)
	 */
	public void setActivePart(final IAction action,
			final IWorkbenchPart targetPart) {
		// run reads both this shell and the part, so this method must have been called before the
		// action runs.
		shell = targetPart.getSite().getShell();
		
		part = targetPart;
		page = this.part.getSite().getPage();
	}

	/**
	 * @see IActionDelegate#run(IAction)
	 */
	public void run(final IAction action) {
		
		if (!MessageDialog.openConfirm(shell, "Continue",
				"Are you sure you want to use JHawk to analyze " +
				"all the selected Java files")) {
            return;
        }

		
		Activator activator = Activator.getDefault();
		
		// Null when there is no active window or the view could not be found or opened; both view
		// updates are then skipped.
		JHawkPluginView view = findJHawkView();
		
		if (view != null) {
			// A null file list clears the view before the new selection is analysed.
			updateView( null, view );
		}
		
		// The selection is read from the part's selection provider at run time, because
		// selectionChanged ignores the selection it is given.
		Object[] workbenchItems = ((StructuredSelection)part.getSite()
				.getSelectionProvider().getSelection()).toArray();

		HashSet items = new HashSet(workbenchItems.length, 1);

		AdaptableList metrics = collectFiles(workbenchItems);

		activator.selection = items;
		
		if (view != null) {
			updateView( metrics, view );
		}
	}

	/**
	 * Turns the selected workbench items into the list of files to analyse.
	 */
	public AdaptableList collectFiles(Object[] workbenchItems) {
		AdaptableList metrics = new AdaptableList();

		IResource res = null;

		// Each item is handled inside its own try, so a CoreException from one item prints its
		// trace and the loop moves on to the next.
		for (int i = 0; i < workbenchItems.length; ++i) {
			try {
				if (workbenchItems[i] instanceof IPackageFragmentRoot) {
					// Work with the resource behind the package fragment root.
					workbenchItems[i] = ((IPackageFragmentRoot) workbenchItems[i])
							.getResource();
				}
				
				if (workbenchItems[i] instanceof IResource) {
					IResource resource = (IResource) workbenchItems[i];

					switch (resource.getType()) {
					// A file selected directly is added whatever its extension; the .java suffix
					// is checked only for files found inside containers and for compilation-unit
					// resources.
					case IResource.FILE:
						metrics.add((IFile) resource);
						break;

					case IResource.FOLDER:
						collectFromContainer((IFolder) workbenchItems[i],
								metrics);
						break;

					case IResource.PROJECT:
						collectFromContainer((IProject) workbenchItems[i],
								metrics);
						break;
					}
				} else if (workbenchItems[i] instanceof ICompilationUnit) {
					ICompilationUnit unit = (ICompilationUnit) workbenchItems[i];

					// A unit with no corresponding workspace resource gives null here and is
					// skipped.
					res = unit.getCorrespondingResource();

					if (res != null && res.getName().endsWith(JAVA_EXTENSION))
						metrics.add((IFile) res);
				} else if (workbenchItems[i] instanceof IPackageFragment) {
					IPackageFragment fragment = (IPackageFragment) workbenchItems[i];
					collectFromFragment(fragment, metrics);
				} else if (workbenchItems[i] instanceof IJavaProject) {
					IJavaProject project = (IJavaProject) workbenchItems[i];
					try {
						IPackageFragment[] fragments = project
								.getPackageFragments();
						// Only fragments of kind K_SOURCE are considered; any other kind falls
						// through the switch without being collected.
						for (int f = 0; f < fragments.length; ++f) {
							switch (fragments[f].getKind()) {
							case IPackageFragmentRoot.K_SOURCE:
								// Skip fragments whose root is an archive
								if (!(
								(IPackageFragmentRoot) fragments[f].getAncestor(3))
										.isArchive())
									collectFromFragment(fragments[f], metrics);
								break;
							}
						}
					} catch (Exception ex) // JavaModelException
					{
						ex.printStackTrace();
					}
				}
			} catch (CoreException ce) {
				ce.printStackTrace();
			}
		}
		return metrics;
	}

	private JHawkPluginView findJHawkView() {
		JHawkPluginView view = null;
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		
		if (window == null)
			return null;
		
		try {
			// Every page is scanned, but once a view has been found the later pages are not
			// searched, so the first match is kept.
			for (int i = 0; i < window.getPages().length; ++i) {
				
				if (view == null) {
					view = (JHawkPluginView)
						window.getPages()[i].findView("com.dalmevel.jhawk.eclipse.ui.views.JHawkPluginView");
				}
			}
			
			if (view == null) {
				// No page held the view, so it is opened on the active page instead.
				view = (JHawkPluginView) 
					window.getActivePage().showView("com.dalmevel.jhawk.eclipse.ui.views.JHawkPluginView");
			}
		} catch (WorkbenchException e) {
			// On failure the stack trace is printed and whatever view was found so far, possibly
			// null, is returned.
			e.printStackTrace();
		}

		return view;
	}

	
	private void updateView(final AdaptableList metrics, JHawkPluginView view) {
		
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		
		if (window == null)
			return;

		
		Shell shell = window.getShell();

		// The wait cursor is shown only while setFiles runs on the UI thread; afterwards the
		// shell's cursor is reset and the Cursor is disposed, since it holds a native resource.
		Cursor waitCursor = new Cursor(shell.getDisplay(), SWT.CURSOR_WAIT);

		shell.setCursor(waitCursor);
		
		view.getViewer().setFiles(metrics);

		shell.setCursor(null);
		
		waitCursor.dispose();
	}

	/**
	 * @see IActionDelegate#selectionChanged(IAction, ISelection)
	 */
	public void selectionChanged(final IAction action,
			final ISelection selection) {
		// Do nothing...
	}

	private void collectFromFragment(IPackageFragment fragment,
			AdaptableList metrics) throws JavaModelException {
		// Unlike collectFromContainer, these units are added without a .java suffix check; a unit
		// whose corresponding resource is null is skipped.
		ICompilationUnit[] units = fragment.getCompilationUnits();

		for (int i = 0; i < units.length; ++i) {
			IResource resource = units[i].getCorrespondingResource();

			if (resource != null) {
				
				((IFile) resource).getParent().getParent().getParent();
				
				metrics.add((IFile) resource);
			}
		}
	}

	private void collectFromContainer(IContainer folder, AdaptableList metrics)
			throws CoreException {
		// A CoreException from members() is not caught here; it propagates up to collectFiles,
		// which skips the selected item being collected.
		IResource[] children = folder.members();

		for (int i = 0; i < children.length; ++i) {
			// For every resource in the container, see
			//  what type it is (container or .java file)
			//  and:
			//  if it is a container, collect stuff in it.
			//  if it is a .java file, add it to our list.
			IResource child = children[i];

			// Folders, projects and the workspace root recurse, so a nested tree is walked to its
			// full depth; any other resource type is ignored.
			switch (child.getType()) {
			case IResource.FILE:
				// It's a file which ends with ".java". Add.
				if (child.getName().endsWith(JAVA_EXTENSION))
					metrics.add((IFile) child);
				break;

			case IResource.FOLDER:
				collectFromContainer((IFolder) child, metrics);
				break;

			case IResource.PROJECT:
				collectFromContainer((IProject) child, metrics);
				break;

			case IResource.ROOT:
				collectFromContainer((IWorkspaceRoot) child, metrics);
				break;
			}
		}
	}
}
