/*
 * Parses a batch of source files on a fixed thread pool and folds each file's own system record
 * into one shared record. Every task builds its own parser and record, so no parser state is
 * shared between threads. If a task fails or is interrupted, its stack trace is printed and that
 * file is skipped.
 */
package com.dalmevel.jhawk.engine.antlr;

import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserCompilationUnitRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserPackageRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserSystemRecordInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class ParallelSystemAnalyzer {
	/**
	 * Parse all the given files in parallel and merge the results into the
	 * given system record, which is returned.
	 */
	public ParserSystemRecordInterface  parseFilesConcurrently(Object[] filenames, ParserSystemRecordInterface rd, int maxNumberOfThreads) {

		// maxNumberOfThreads must be at least 1, or newFixedThreadPool throws
		// IllegalArgumentException.
		ExecutorService es = Executors.newFixedThreadPool(maxNumberOfThreads);
		List<Future<ParserSystemRecordInterface>> taskToCallables = new ArrayList<Future<ParserSystemRecordInterface>>();

		for (Object sourcePath : filenames) {
			// An entry that is not a String throws ClassCastException here.
			Callable<ParserSystemRecordInterface> callable = new ParseFileTask(((String) sourcePath));
			Future<ParserSystemRecordInterface> future = es.submit(callable);
			taskToCallables.add(future);
		}
		for (Future<ParserSystemRecordInterface> future : taskToCallables) {
			try {
				// get() blocks, so results merge in submission order, whatever order the tasks
				// finish in.
				ParserSystemRecordInterface r = future.get();
				// need to merge this into our systemRecordInterface
				synchronized (rd) {
					mergeSystemRecord(rd, r);

				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			} catch (ExecutionException e) {
				e.printStackTrace();
			}
		}

		es.shutdown();
		return rd;
	}

	// called by main creating thread
	private void mergeSystemRecord(ParserSystemRecordInterface rd, ParserSystemRecordInterface r) {

		for (ParserCompilationUnitRecordInterface cuRecord : r.getCompilationUnits().values()) {
			rd.addCompilationUnit(cuRecord.getCompilationId(), cuRecord);

		}

		r.allPackages();
		for (ParserPackageRecordInterface pr : r.allPackages()) {

			// For example, if files A and B are both in package p, A's package record is adopted,
			// and B's classes are then added into it.
			if (rd.getPackageNamed(pr.getName()) == null) {
				rd.addPackage(pr);
			} else {
				// need to merge classes alone
				ParserPackageRecordInterface pr2 = rd.getPackageNamed(pr.getName());
				for (ParserClassRecordInterface cr : pr.getClasses().values()) {
					pr2.addClass(cr);
				}
			}

		}
	}
}
