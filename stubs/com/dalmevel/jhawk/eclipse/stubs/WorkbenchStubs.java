// STAND-IN, not part of JHawk: workbench objects for the plug-in host example (see the class comment).
package com.dalmevel.jhawk.eclipse.stubs;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.HashMap;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.Path;
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * STAND-IN, not part of JHawk: the workbench objects that a running Eclipse hands to the JHawk
 * plug-in (bundle context, view site, workbench page, selected items), built as
 * java.lang.reflect.Proxy objects. Each answers the methods named in its table and returns
 * null, false or 0 for every other method.
 */
public class WorkbenchStubs {

	@SuppressWarnings("unchecked")
	public static <T> T stub(Class<T> type, Object... answers) {
		final HashMap<String, Object> table = new HashMap<String, Object>();
		for (int i = 0; i < answers.length; i += 2) {
			table.put((String) answers[i], answers[i + 1]);
		}
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[] { type }, (proxy, method, args) -> {
			String name = method.getName();
			if (name.equals("equals")) {
				return proxy == args[0];
			}
			if (name.equals("hashCode")) {
				return System.identityHashCode(proxy);
			}
			if (name.equals("toString")) {
				return type.getSimpleName() + table;
			}
			if (table.containsKey(name)) {
				return table.get(name);
			}
			Class<?> r = method.getReturnType();
			if (r == boolean.class) {
				return false;
			}
			if (r == int.class) {
				return 0;
			}
			return r == long.class ? (Object) 0L : null;
		});
	}

	public static BundleContext bundleContext() {
		Bundle bundle = stub(Bundle.class, "getSymbolicName", "JHawk", "getState", Bundle.ACTIVE);
		return stub(BundleContext.class, "getBundle", bundle);
	}

	/** A workbench page whose input is the given object (may be null). */
	public static IWorkbenchPage page(Object input) {
		return stub(IWorkbenchPage.class, "getInput", input);
	}

	public static IViewSite viewSite(Shell shell, IWorkbenchPage page) {
		return stub(IViewSite.class, "getShell", shell, "getPage", page, "getId",
				"com.dalmevel.jhawk.eclipse.ui.views.JHawkPluginView");
	}

	/** A part (e.g. the Package Explorer) whose selection holds the given workbench items. */
	public static IWorkbenchPart part(Shell shell, Object... selected) {
		ISelectionProvider provider = stub(ISelectionProvider.class, "getSelection", new StructuredSelection(selected));
		IViewSite site = stub(IViewSite.class, "getShell", shell, "getPage", page(null), "getSelectionProvider", provider);
		return stub(IWorkbenchPart.class, "getSite", site);
	}

	/** A workspace file or folder (with its children) for a file on disk. */
	public static IResource resource(File file) {
		file = file.getAbsoluteFile();
		IProject project = stub(IProject.class, "getName", file.getParentFile().getName(), "getType", IResource.PROJECT);
		if (file.isDirectory()) {
			File[] files = file.listFiles();
			IResource[] members = new IResource[files.length];
			for (int i = 0; i < files.length; i++) {
				members[i] = resource(files[i]);
			}
			return stub(IFolder.class, "getType", IResource.FOLDER, "getName", file.getName(), "members", members,
					"getProject", project, "getLocation", Path.fromOSString(file.getAbsolutePath()));
		}
		return stub(IFile.class, "getType", IResource.FILE, "getName", file.getName(), "getProject", project,
				"getLocation", Path.fromOSString(file.getAbsolutePath()));
	}

	/** A compilation unit of the Java model (as the Package Explorer shows a Java file) for a file on disk. */
	public static ICompilationUnit compilationUnit(File file) {
		return stub(ICompilationUnit.class, "getCorrespondingResource", resource(file));
	}
}
