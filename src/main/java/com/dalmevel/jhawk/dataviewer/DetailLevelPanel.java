/*
 * Presents a titled single-column group of four radio buttons for choosing the metric level:
 * system, package, class or method. The buttons share one ButtonGroup, so choosing one deselects
 * the others. Each button is created lazily by its getter and wired to the listener given to the
 * first constructor, which is the only constructor that lays them out. Callers read and change the
 * choice through the isXSelected and setXSelected pairs, and clearSelection empties it.
 */
package com.dalmevel.jhawk.dataviewer;

import java.awt.LayoutManager;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

public class DetailLevelPanel extends JPanel {

	private static final long serialVersionUID = 1L;
	private javax.swing.JRadioButton classButton = null;
	private javax.swing.JRadioButton systemButton = null;  
	private javax.swing.JRadioButton packageButton = null;  
	private javax.swing.JRadioButton methodButton = null;
	private javax.swing.ButtonGroup buttonGroup = null;
	
	/**
	 * Each button receives this listener when it is first built, so it must be set before any
	 * getter runs; the listener constructor assigns it before calling initButtons for that reason.
	 */
	ActionListener listener = null;
	
    public DetailLevelPanel(ActionListener listener) {
        super();
        this.listener = listener;
        initButtons();
    }

    /**
     * These constructors set no listener and add no buttons, so the panel starts empty; a later
     * getter call still builds a button and puts it in the group, wired to whatever the listener
     * field holds at that moment.
     */
    public DetailLevelPanel(LayoutManager layout) {
        super(layout);
    }

    public DetailLevelPanel(LayoutManager layout, boolean isDoubleBuffered) {
        super(layout, isDoubleBuffered);
    }

    public DetailLevelPanel(boolean isDoubleBuffered) {
        super(isDoubleBuffered);
    }

    public void clearSelection() {
    	// The group is cleared first because a radio button that is the group's current selection
    	// stays selected when setSelected(false) is called on it alone.
    	getButtonGroup().clearSelection();
    	getClassButton().setSelected(false);
    	getMethodButton().setSelected(false);
    	getPackageButton().setSelected(false);
    	getSystemButton().setSelected(false);
    }
    
	/**
	 * This method initializes classButton
	 * 
	 * @return javax.swing.JRadioButton
	 */
	public javax.swing.JRadioButton getClassButton() {
		// The button is built only on the first call and reused afterwards, so its listener and
		// its group membership are attached once.
		if (classButton == null) {
			classButton = new javax.swing.JRadioButton();
			classButton.setName("ClassButton");
			classButton.setText("Class Level");
			classButton.addActionListener(this.listener);
			getButtonGroup().add(classButton);
		}
		return classButton;
	}

	public boolean isClassSelected() {
		return getClassButton().isSelected();
	}
	
	/**
	 * This method initializes systemButton	
	 * 	
	 * @return javax.swing.JRadioButton	
	 */
	public javax.swing.JRadioButton getSystemButton() {
		if (systemButton == null) {
			systemButton = new javax.swing.JRadioButton();
			systemButton.setName("SystemButton");
			systemButton.setText("System Level");
			systemButton.addActionListener(this.listener);
			getButtonGroup().add(systemButton);			
		}
		return systemButton;
	}
		
	public boolean isSystemSelected() {
		return getSystemButton().isSelected();
	}

	/**
	 * This method initializes packageButton	
	 * 	
	 * @return javax.swing.JRadioButton	
	 */
	public javax.swing.JRadioButton getPackageButton() {
		if (packageButton == null) {
			packageButton = new javax.swing.JRadioButton();
			packageButton.setName("PackageButton");
			packageButton.setText("Package level");
			packageButton.addActionListener(this.listener);
			getButtonGroup().add(packageButton);
		}
		return packageButton;
	}
		
	public boolean isPackageSelected() {
		return getPackageButton().isSelected();
	}
	
	/**
	 * This method initializes methodButton	
	 * 	
	 * @return javax.swing.JRadioButton	
	 */
	public javax.swing.JRadioButton getMethodButton() {
		if (methodButton == null) {
			methodButton = new javax.swing.JRadioButton();
			methodButton.setName("MethodButton");
			methodButton.setText("Method level");
			methodButton.addActionListener(this.listener);
			getButtonGroup().add(methodButton);
		}
		return methodButton;
	}
		
	public boolean isMethodSelected() {
		return getMethodButton().isSelected();
	}
	/**
	 * All four buttons share this group, so setting one selected deselects whichever was selected
	 * before.
	 */
	private javax.swing.ButtonGroup getButtonGroup() {
		if (buttonGroup == null) {
			buttonGroup = new javax.swing.ButtonGroup();
		}
		return buttonGroup;
	}

	
	private void initButtons() {		
		this.setName("DetailLevelButtonsPanel");
		// A grid with one column and any number of rows stacks the buttons in add order: system,
		// package, class, method. GridLayout ignores the name passed as the add constraint.
		this.setLayout(new java.awt.GridLayout(0,1));
		this.setBorder(javax.swing.BorderFactory.createTitledBorder("Select Metrics for..."));
		this.add(getSystemButton(),getSystemButton().getName());
		this.add(getPackageButton(),getPackageButton().getName());
		this.add(getClassButton(),getClassButton().getName());
		this.add(getMethodButton(),getMethodButton().getName());

	}

	/**
	 * Passing false does not deselect a button that is the group's current selection;
	 * clearSelection empties the choice.
	 */
	public void setClassSelected(boolean selected) {
		getClassButton().setSelected(selected);
	}

	public void setSystemSelected(boolean selected) {
		getSystemButton().setSelected(selected);
	}

	public void setPackageSelected(boolean selected) {
		getPackageButton().setSelected(selected);
	}

	public void setMethodSelected(boolean selected) {
		getMethodButton().setSelected(selected);
	}

}
