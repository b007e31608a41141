/*
 * Builds a fixed welcome screen in the constructor: a header with a title and an image in row 0,
 * and below it a text pane holding several paragraphs. createConstraints gives base constraints
 * that each caller then overrides. The trial object is used only to copy its background colour
 * into the text pane, so the text blends into its surroundings.
 */
package com.dalmevel.jhawk.trial;

import com.dalmevel.jhawk.views.TitleLabel;
import com.dalmevel.jhawk.views.ImageLoader;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;

import javax.swing.JPanel;
import javax.swing.JTextPane;

/**
 * WelcomePanel Displays a informational message and logo to set the scene for the JHawk Demo.
 */
public class WelcomePanel extends JPanel {

	private static final long serialVersionUID = 1L;
	JHawkTrial trial;
	/**
	 * Each use follows a String, so concatenation stays textual and gives a line break. Adding two
	 * Characters with no String before them would instead add them as ints, 10 + 10 = 20.
	 */
	Character newline = '\n';

	public WelcomePanel(JHawkTrial trial) {

		this.trial = trial;

		setLayout(new GridBagLayout());

		// The base weighty of 1.0 is replaced with 0. Weightx 1 with horizontal fill stretches the
		// header across the width.
		GridBagConstraints constraints = createConstraints(0);
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		constraints.weightx = 1;
		constraints.weighty = 0;
		constraints.anchor = GridBagConstraints.NORTHWEST;
		constraints.fill = GridBagConstraints.HORIZONTAL;

		TitleLabel header = new TitleLabel();
		// The 400 by 60 minimum stops GridBagLayout from shrinking the header below its preferred
		// size.
		header.setPreferredSize(new Dimension(400, 60));
		header.setMinimumSize(new Dimension(400, 60));
		header.setTitleFont(new java.awt.Font("SansSerif", Font.BOLD, 22));
		header.setTitle("Welcome to the JHawk 6 Demo");
		// The title is drawn at x 75, to the right of the image placed at x 5.
		header.setTitleLocation(new Point(75, 41));
		header.setImage(ImageLoader.loadIcon("AquaHawkRound50.gif"));
		header.setImageLocation(new java.awt.Point(5, 5));

		add(header,  constraints);

		constraints = createConstraints(1);
		constraints.gridwidth = 1;
		// The text spans six grid rows starting at row 1.
		constraints.gridheight = 6;
		constraints.weightx = 1;
		constraints.weighty = 0;
		constraints.anchor = GridBagConstraints.NORTHWEST;
		constraints.fill = GridBagConstraints.HORIZONTAL;

		JTextPane textPane = new JTextPane();
		textPane.setBackground(trial.getBackground());
		// The pane keeps at least 624 by 600 and uses the same bold 22 point font as the header
		// title.
		textPane.setMinimumSize(new Dimension(624, 600));
		textPane.setFont(new java.awt.Font("SansSerif", Font.BOLD, 22));
		textPane.setText(  "This limited version of JHawk 6 is designed to give you a hands-on view of JHawk." +
				newline + newline +
				"You can select a number of Java files for parsing but only the results of a few classes will be displayed." +
				newline + newline +
				"Sample documentation for the Standalone, Eclipse and Command Line versions of JHawk as well as the " +
				"JHawk DataViewer are supplied in the 'docs' directory of the distribution." +
				newline + newline  +
				"Sample CSV, HTML, Google Visualization and CSV output can be found in the 'ExportSamples' directory of the distribution." +
				newline + newline +
				"Full details can be found in the ReadMe document in the main directory of the distribution." +
				newline + newline +
				"JHawk is available in the Personal edition (which includes the stand alone version and the Eclipse plugin) and" +
				" the Professional edition which includes the stand alone version, Eclipse plugin, Command Line and JHawk Dataviewer." +
				" The Professional edition is available in Single-User, Site and Corporate licenses. An Academic license is also available. " +
				"Full details can be found in the Licensing document in the main directory of the distribution." +
				newline + newline +
				"Click on the 'Welcome' Tab to start working with JHawk.");

		add(textPane,constraints);
	}

	/**
	 * Create a set of constraints for the GridBagLayout.
	 *
	 * @param row The required row
	 * @return The set of constraints.
	 */
	private GridBagConstraints createConstraints(int row) {
		// Column 0 at the given row with weighty 1.0 and 2 pixel insets. Both callers override
		// weighty, fill and the spans.
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.gridx = 0;
		constraints.gridy = row;
		constraints.weightx = 0.0;
		constraints.weighty = 1.0;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		constraints.anchor = GridBagConstraints.NORTHWEST;
		constraints.insets = new Insets(2, 2, 2, 2);
		return constraints;
	}
}
