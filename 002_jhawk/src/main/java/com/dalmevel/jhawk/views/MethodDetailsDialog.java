package com.dalmevel.jhawk.views;

import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.parser.interfaces.ParserBasicRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserMethodRecordInterface;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Shows the owning class name and one row per registered method metric for a method record. The
 * values are filled in when the window opens.
 */
public class MethodDetailsDialog extends BaseDialog {

	private static final long serialVersionUID = 1L;
	private PackageInfoPanel classInfo = null;
	private JButton closeButton = null;
	private ParserMethodRecordInterface methodRecord = null;

	public MethodDetailsDialog(java.awt.Frame owner) {
		super(owner);
		setName("MethodDetailsDialog");
		setDefaultCloseOperation(javax.swing.JDialog.DISPOSE_ON_CLOSE);
		setSize(445, 526);
		setTitle("Method Information");
		setContentPane(buildContentPane());
		closeButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowOpened(WindowEvent e) {
				populateFromRecord();
			}
		});
	}

	public ParserMethodRecordInterface getMethodRecord() {
		if (methodRecord == null)
			methodRecord = MetricConfiguration.getParserFactory().createMethodRecord();
		return methodRecord;
	}

	public void setMethodRecord(ParserMethodRecordInterface record) {
		methodRecord = record;
	}

	private JPanel buildContentPane() {
		JPanel contentPane = new JPanel();
		contentPane.setLayout(new GridBagLayout());
		classInfo = new PackageInfoPanel();
		classInfo.setLabelText("Class Name");
		classInfo.setValueText(".");
		contentPane.add(classInfo, createSpanConstraints(1, 1, 2));
		JHawkMetricInterface[] metrics = MetricConfiguration.getMethodRegistry().getOrderedListOfMetrics();
		int lastRow = layoutMetrics(contentPane, metrics, methodRecord, 2);
		closeButton = new JButton("Close");
		contentPane.add(closeButton, createRowConstraints(lastRow));
		return contentPane;
	}

	/**
	 * Shows the class name and metrics of the method record.
	 */
	void populateFromRecord() {
		ParserMethodRecordInterface record = getMethodRecord();
		classInfo.setValueText(record.getOwningClass().uniqueName());
		updateMetrics((ParserBasicRecordInterface) record);
	}
}
