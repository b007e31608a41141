/*
 * Workbench view that wraps a JHawkViewer. On first creation it builds the viewer from the page
 * input, using an empty AdaptableList instead when that input is the workspace root, and sets a
 * title image from a class-wide registry. If a viewer already exists, only its input is reset.
 * Either way, JHawkViewSetup is applied afterwards.
 */
package com.dalmevel.jhawk.eclipse.ui.views;

import org.eclipse.core.internal.resources.WorkspaceRoot;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.model.AdaptableList;
import org.eclipse.ui.part.ViewPart;

/**
 * Workbench view that shows the JHawk viewer for the page input.
 */
 
public class JHawkPluginView extends ViewPart {

	private JHawkViewer viewer;
	
	/**
	 * Filled once when the class loads; the logo file is resolved relative to this class, under
	 * icons.
	 */
	private static ImageRegistry imageRegistry;
	static {
		imageRegistry = new ImageRegistry();
		imageRegistry.put("JHawkLogo", ImageDescriptor.createFromFile(JHawkPluginView.class, 
		   "icons/"+"hawk16.gif"));
	}
	
	/**
	 * The constructor.
	 */
	public JHawkPluginView() {
	
	}

	/**
	 * This is a callback that will allow us
	 * to create the viewer and initialize it.
	 */
	public void createPartControl(Composite parent) {
			
		if (viewer==null){
		
			IAdaptable target=this.getSite().getPage().getInput();
			
			if (target instanceof WorkspaceRoot ){
				target=	new AdaptableList();

			}
			
			viewer = new JHawkViewer(parent, target);
		
			this.setTitleImage(imageRegistry.get("JHawkLogo"));
			
		}else {
			
			viewer.setInput(this.getSite().getPage().getInput());
			
		}
		
		setUp();
		
	}
	
	 public void setUp() {
	 	
	 	JHawkViewSetup vSetup = new JHawkViewSetup();
	 	
	 	vSetup.apply(this);

	 	
	 	
	}

	 
	
	public void associate(String path){
		
		this.setContentDescription(path);
	
	}


	public void setFocus()
	{
		// Relies on createPartControl having created the viewer first.
		viewer.getControl().setFocus();
	}

	public void handleDispose(){
		
		getSite().getPage().hideView(this);
		
	}
	
	public JHawkViewer getViewer(){
		return viewer;
	}
}
