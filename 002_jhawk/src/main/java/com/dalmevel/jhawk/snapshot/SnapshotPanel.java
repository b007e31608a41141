package com.dalmevel.jhawk.snapshot;

import com.dalmevel.jhawk.parser.interfaces.ParserSystemRecordInterface;
import com.dalmevel.jhawk.summary.SummaryPanel;

/**
 * The dashboard's Snapshot tab: the threshold counts of the system compared with a saved
 * snapshot.
 */
public class SnapshotPanel extends SummaryPanel {

	private static final long serialVersionUID = 1L;

	public SnapshotPanel(ParserSystemRecordInterface system) {
		super(system);
	}

	public void setSystemRecord(ParserSystemRecordInterface system) {
		refresh(system);
	}
}
