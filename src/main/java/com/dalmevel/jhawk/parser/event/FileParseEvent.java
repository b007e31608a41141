package com.dalmevel.jhawk.parser.event;

/**
 * Sent by the analyzers to their observers for each parsed file, and for the start and end of a
 * run (then the message is in the package slot, the status in the class slot and the time is -1).
 */
public class FileParseEvent {
	String message;
	String status;
	String fileName;
	long duration;

	public FileParseEvent(String packageName, String className, String fileName, long duration) {
		this.message = packageName;
		this.status = className;
		this.fileName = fileName;
		this.duration = duration;
	}

	public String getMessage() {
		return message;
	}

	public String getStatus() {
		return status;
	}

	public long getDuration() {
		return duration;
	}
}
