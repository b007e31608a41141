/*
 * Welcome screen with a title banner in row 0 and four rows below it, each a round icon button
 * beside either a bold label or a file-name field. One listener inspects the event source. The
 * analyse and preferences buttons ask the owning JHawkTrial to switch panes, while the load-data
 * and load-preferences buttons show not-available dialogs. The trial passed to the constructor
 * must be non-null for the switching buttons to work.
 */
package com.dalmevel.jhawk.trial;

import com.dalmevel.jhawk.metrics.LayoutUtil;
import com.dalmevel.jhawk.views.CircleButton;
import com.dalmevel.jhawk.views.FileNamePanel;
import com.dalmevel.jhawk.views.TitleLabel;
import com.dalmevel.jhawk.views.ImageLoader;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class StartPanel extends JPanel{
private static final long serialVersionUID = 1L;
/**
 * The owning window; the listener calls its switchToPreferencesPane and switchToSelectPane
 * methods.
 */
JHawkTrial trial;
CircleButton analyseTile;
CircleButton loadTile;
CircleButton loadPreferencesTile;
CircleButton preferencesTile;
FileNamePanel loadFilePanel;
FileNamePanel preferencesFilePanel;
StartPanelListener listener;
/**
 * Line-break character used to build the multi-line dialog texts in the listener.
 */
char newline = '\n';

public StartPanel(JHawkTrial trial){
    this.trial=trial;
    setLayout(new GridBagLayout());
    // The listener is created before the tiles so that each button returned by createTile can be
    // registered with it right away.
    listener= new StartPanelListener();
    // Row 0 holds the header. Unlike the tile rows, it is overridden to stretch horizontally with
    // full horizontal weight and to anchor top-left.
    GridBagConstraints gBC=rowConstraints(0);
    gBC.gridwidth=1;
    gBC.gridheight=1;
    gBC.weightx=1.0;
    gBC.weighty=0.0;
    gBC.anchor=GridBagConstraints.NORTHWEST;
    gBC.fill=GridBagConstraints.HORIZONTAL;
    TitleLabel headerLabel = new TitleLabel();
    headerLabel.setPreferredSize(new Dimension(400, 60));
    headerLabel.setMinimumSize(new Dimension(400, 60));
    headerLabel.setTitleFont(new Font("SansSerif", Font.BOLD, 22));
    headerLabel.setTitle("Welcome to JHawk 6 - Select tab or use quick start buttons below");
    // The image is drawn at (5,5) and the title text starts at x 75, so the text sits to the right
    // of the image.
    headerLabel.setTitleLocation(new Point(75,41));
    headerLabel.setImage(ImageLoader.loadIcon("AquaHawkRound50.gif"));
    headerLabel.setImageLocation(new Point(5,5));
    add(headerLabel,gBC);
// Both file panels are created first so they can be passed to the load tiles, which show them in
// place of a plain label.
loadFilePanel = new FileNamePanel(0);
    preferencesFilePanel = new FileNamePanel(0);
    
    // The first argument is the grid row, so the tiles fill rows 1 to 4 in this order. Tiles given
    // null get a plain bold label.
    analyseTile = createTile(1,"hawkNew75.gif","Analyse a set of Java files to create a new set of Java Metric data",null);
    analyseTile.addActionListener(listener);
    loadTile = createTile(2,"hawkLoad75.gif","Use previously saved JHawk Metric data  ",loadFilePanel);
    loadTile.addActionListener(listener);
    loadPreferencesTile = createTile(3,"loadPreferences75.gif","Use a previously saved set of preferences",preferencesFilePanel);
    loadPreferencesTile.addActionListener(listener);
    preferencesTile = createTile(4,"preferences75.gif","Change current JHawk preferences",null);
    preferencesTile.addActionListener(listener);
}


/**
 * Builds one row as a nested GridBagLayout panel, with the 75x75 button in cell (0,0) and the
 * description in cell (1,0). The row panel is added to this panel at row offset, and the button is
 * returned so the caller can attach the listener.
 */
private CircleButton createTile(int offset,String iconName, String description,FileNamePanel filePanel) {
	CircleButton button;
    JPanel panel=new JPanel();
    panel.setLayout(new GridBagLayout());
    
    button = new CircleButton();
    button.setSize(new Dimension(75,75));
    button.setIcon(ImageLoader.loadIcon(iconName));
    panel.add(button,LayoutUtil.getCellConstraints(0, 0, 1, false));
    if (null!=filePanel){
    	// With a file panel, the description becomes its label text, and the label is set to bold
    	// 16-point SansSerif to match the plain labels of the other rows.
    	filePanel.getNameLabel().setFont(new Font("SansSerif", Font.BOLD, 16));
    	filePanel.setLabelText(description);
    	panel.add(filePanel,LayoutUtil.getCellConstraints(1, 0, 1, false));
    }else{
    	JLabel label = new JLabel();
    	label.setFont(new Font("SansSerif", Font.BOLD, 16));
    	label.setText(description);
    	panel.add(label,LayoutUtil.getCellConstraints(1, 0, 1, false));
    }
    this.add(panel,rowConstraints(offset));
    return button;
}

/**
 * Puts content in column 0 at the given row, with no fill and 2-pixel insets on every side.
 */
private GridBagConstraints rowConstraints(int row){
    GridBagConstraints returnConstraints=LayoutUtil.createConstraints(0,row);
    returnConstraints.fill=GridBagConstraints.NONE;
    Insets insets = new Insets(2, 2, 2, 2);
    returnConstraints.insets = insets;
    return returnConstraints;
}

class StartPanelListener implements ActionListener{
	public void actionPerformed(ActionEvent event) {
		// Separate if checks compare the source by identity against each tile, so each click
		// matches at most one button.
		if (event.getSource() == preferencesTile){
			trial.switchToPreferencesPane();
		}
		if (event.getSource() == analyseTile){
			trial.switchToSelectPane();
		}
		if (event.getSource() == loadPreferencesTile){
			// Loading saved preferences is not offered. The dialog points the user to the
			// Preferences tab or to the change-preferences tile instead.
			NotAvailableDialog.showMessage("This functionality is not available in the "
					 + "JHawk Demo version."
					 + newline + newline
	                 + " In the full version this button allows you to load a set of previously saved JHawk preferences."
	                 + newline + newline
	                 + " You can change the current preferences by clicking on the 'Preferences' tab or by clicking on the 'Change current JHawk preferences' icon at the bottom of the page",
	                 "Functionality not available");		
		}
		// Loading saved metric data is also not offered. The message points to the file selection
		// tab or the analyse tile, and it notes that only a subset of files will be analysed.
		if (event.getSource() == loadTile){
			NotAvailableDialog.showMessage("This functionality is not available in the demo version. "
					+ newline + newline
					+ "In the full version this button allows you to load a set of previously saved JHawk " +
							" metrics data. "
					+ newline + newline
					+ "To analyse a set of Java files now click on the 'Select files' tab or click on the 'Analyse a set of Java files to create a new set of Java Metric data' button above"
					 + newline+ newline
					 + "Remember that as this is only a demo version only a subset of the files will be analysed.",
                "Functionality not available");
		}
		
	}

}
}
