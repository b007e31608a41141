/*
 * Declares the analysis settings read and written during a run: levels, paths, patterns,
 * thresholds, weights, thread count and boolean switches.
 */
package com.dalmevel.jhawk.display;

import com.dalmevel.jhawk.exception.ConfigLoadException;

public interface MetricOptions {
	boolean isActiveOnly();

	int getRawLevel();

	int getNameLevel();

	String getStartPath();

	int getOutputLevel();

	double getMetricThreshold();

	double getMetricWeight();

	String getSystemName();

	String getEncodingType();

	void setFilePattern(String filePattern);

	/**
	 * This getter and getAnalysisResult are the only members declared to throw
	 * ConfigLoadException, so callers of these two must handle it.
	 */
	boolean isRecursive() throws ConfigLoadException;

	int getThreadCount();

	boolean isBasicOnly();

	int getMaxLevel();

	String getFilePattern();

	/**
	 * getMinLevel, isIncludeRaw and isDone have no matching setter here and are read-only through
	 * this interface.
	 */
	int getMinLevel();

	boolean isVerbose();

	Object getAnalysisResult() throws ConfigLoadException;

	void setRawLevel(int rawLevel);

	boolean isCombined();

	void setCombined(boolean combined);

	boolean isIncludeRaw();

	boolean isShowProgress();

	boolean isDone();

	void setSystemName(String systemName);

	void setBasicOnly(boolean basicOnly);

	void setActiveOnly(boolean activeOnly);

	void setRecursive(boolean recursive);

	void setVerbose(boolean verbose);

	void setStartPath(String startPath);

	void setNameLevel(int nameLevel);

	void setOutputLevel(int outputLevel);

	void setMetricThreshold(double threshold);

	void setMetricWeight(double weight);

	void setEncodingType(String encodingType);

	void setThreadCount(int threadCount);

	void setShowProgress(boolean showProgress);

	void setMaxLevel(int maxLevel);
}
