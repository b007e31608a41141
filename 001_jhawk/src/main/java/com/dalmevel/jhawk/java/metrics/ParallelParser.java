/*
 * Parses a batch of source files on a fixed thread pool and folds each per-file system record into
 * one shared system record. Each file gets its own ParseTask, and results are collected in
 * submission order and merged one at a time under a lock on the target system.
 */
package com.dalmevel.jhawk.java.metrics;

import com.dalmevel.jhawk.parser.records.ClassRecord;
import com.dalmevel.jhawk.parser.records.CompilationUnitRecord;
import com.dalmevel.jhawk.parser.records.PackageRecord;
import com.dalmevel.jhawk.parser.records.SystemRecord;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class ParallelParser {
	public SystemRecord parseAllConcurrently(Object[] fileNames, SystemRecord system, int nTasks) 
	{
		// nTasks must be at least 1, because a fixed pool rejects a size of zero or less.
		ExecutorService executor = Executors.newFixedThreadPool (nTasks);
		
		List<Future<SystemRecord>> tasks = new ArrayList<> ();
		for (Object file : fileNames)
		{
			Future<SystemRecord> task = executor.submit (new ParseTask ((String)file));
			tasks.add (task);
		}
		
		for (Future<SystemRecord> task : tasks)
		{
			try {
				// get blocks until this file's task ends, so merging follows submission order
				// rather than completion order; a task that threw surfaces as ExecutionException,
				// and its file adds nothing.
				SystemRecord syslet = task.get();
				synchronized (system) {
					mergeRecords (system, syslet);					
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			} catch (ExecutionException e) {
				e.printStackTrace();
			}
		}
		
		executor.shutdown ();
		
		return system;
	}

	private void mergeRecords(SystemRecord system, SystemRecord syslet) {
		
		// Merge all units
		for (CompilationUnitRecord cu : syslet.getUnits ().values ())
		{
			system.addUnit (cu.getName (), cu);
		}
		
		// Collate all and existing packages
		Collection<PackageRecord> packages = syslet.getPackages ();
		for (PackageRecord pr : syslet.getPackages ())
		{
			// A package already in the system keeps its own record and only receives the incoming
			// classes, so a package name never appears twice.
			if (system.getPackage (pr.getPackageName ()) == null)
				system.addPackage (pr);
			else {
				// Merge: existing packages - add classes
				PackageRecord pr_ex = system.getPackage (pr.getPackageName ());
				for (ClassRecord cls : pr.getClassMap ().values ())
					pr_ex.addClass (cls);
			}
		}
	}
}
