/*
 * Shows each file-parse event on two labels, adding the duration and a running count when a
 * duration is given.
 */
package com.dalmevel.jhawk.filebased;

import com.dalmevel.jhawk.parser.event.FileParseEvent;

import java.util.Observable;
import java.util.Observer;

import javax.swing.JLabel;

public class ProgressObserver implements Observer {

	int processedCount = 0;
	int total = 0;

	JLabel messageLabel;
	JLabel statusLabel;

	public ProgressObserver(JLabel messageLabel, JLabel statusLabel, int total) {
		this.messageLabel = messageLabel;
		this.statusLabel = statusLabel;
		this.total = total;
	}

	public void update(Observable o, Object arg) {
		FileParseEvent e = (FileParseEvent) arg;
		this.messageLabel.setText(e.getMessage());
		if (e.getDuration() < 0) {
			this.statusLabel.setText(e.getStatus());
		}
		else {
			// The count advances only for events with a duration of zero or more. For example, the
			// status Parsed at 12 ms, as the third such event of 10, reads Parsed (12ms) 3 of 10.
			this.statusLabel.setText(e.getStatus() + " (" + e.getDuration() + "ms) " + ++processedCount+" of "+this.total);
		}
	}

}
