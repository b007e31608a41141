package com.dalmevel.jhawk.xjcmodels;

import java.io.FileReader;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JLabel;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamReader;

import com.dalmevel.jhawk.basic.interfaces.ReferenceFactory;
import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.interfaces.Leveled;
import com.dalmevel.jhawk.parser.interfaces.HalsteadCumulativeInterface;
import com.dalmevel.jhawk.parser.interfaces.LinesOfCodeRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserCompilationUnitRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserInterfaceRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserMethodRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserPackageLevelRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserPackageRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserStaticBlockRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserSystemRecordInterface;
import com.dalmevel.jhawk.parser.records.ClassCountSummary;
import com.dalmevel.jhawk.parser.records.PackageCountSummary;
import com.dalmevel.jhawk.parser.records.SystemCountSummary;

/**
 * Loads a JHawk system model from an XML file.  The XML is unmarshalled
 * with JAXB into the generated model classes, which are then converted
 * into the SystemRecord model used for display.
 */
public class XmlSystemLoader {

	/**
	 * Level definitions
	 */
	public static int SYSTEM_LEVEL = 0;

	/**
	 * The level constants match the indices of enabledLevels and totalSummaryLevels, which hold
	 * one slot per level, 0 to 3.
	 */
	public static int PACKAGE_LEVEL = 1;

	public static int CLASS_LEVEL = 2;

	public static int METHOD_LEVEL = 3;

	/**
	 * Level at which the system is loaded
	 */
	public static int level = METHOD_LEVEL;

	/**
	 * Receives the level reached while loading
	 */
	public static Leveled levelHolder = null;

	/**
	 * Flags to determine if a certain level is enabled in the xml file
	 */
	public static boolean enabledLevels[] = new boolean[4];

	/**
	 * Flags to determine if a certain level has been saved with summary totals
	 */
	public static boolean totalSummaryLevels[] = new boolean[4];

	/**
	 * Set when a package without comment counts is found; the comment
	 * counts of its classes are then added to the package.
	 */
	static boolean noCommentsAtPackageLevel = false;

	/**
	 * Shows a 1-based position: current 0 of total 3 displays "Parsing file 1 of 3". The given
	 * holder is stored in the static field, so it must be non-null when the file contains saved
	 * totals.
	 */
	public static ParserSystemRecordInterface loadSystemWithProgress(String xmlFile, ReferenceFactory dictionary,
			String configFile, JLabel progress, JLabel heartbeat, int current, int total,
			Leveled levelHolder) throws Exception {
		setProgressText(progress, "Parsing file " + (current + 1) + " of " + total);
		XmlSystemLoader.levelHolder = levelHolder;
		return loadSystemAtLevel(xmlFile, dictionary, configFile, METHOD_LEVEL, heartbeat);
	}

	public static ParserSystemRecordInterface loadSystem(String xmlFile, ReferenceFactory dictionary,
			String configFile, JLabel label) throws Exception {
		// Each call replaces the static levelHolder with a fresh instance.
		levelHolder = new Level();
		return loadSystemAtLevel(xmlFile, dictionary, configFile, METHOD_LEVEL, label);
	}

	/**
	 * The XML content, not maxLevel, decides which levels are built. maxLevel is stored in level
	 * and only read by clearMethodsAtClassLevel. Every call reads and writes the static fields of
	 * this class, so two loads must not run at the same time.
	 */
	public static ParserSystemRecordInterface loadSystemAtLevel(String xmlFile, ReferenceFactory dictionary,
			String configFile, int maxLevel, JLabel label) throws Exception {

		/*
		 * Remember the requested level
		 */
		level = maxLevel;

		/*
		 * Reset the flag; it is set when a package without comment counts is found
		 */
		noCommentsAtPackageLevel = false;
		Arrays.fill(enabledLevels, false);
		Arrays.fill(totalSummaryLevels, false);

		/*
		 * Instantiate a context from the package containing the generated model
		 */
		setProgressText(label, "Creating JAXBContext....");
		// JAXB builds the context from the ObjectFactory or jaxb.index of this package, so the
		// generated classes must stay in it.
		JAXBContext context = JAXBContext.newInstance("com.dalmevel.jhawk.xjcmodels");

		/*
		 * Generate an unmarshaller to read the XML file
		 */
		setProgressText(label, "Creating UnMarshaller....");
		Unmarshaller unmarshaller = context.createUnmarshaller();

		/*
		 * Unmarshal the XML file into the recovered model, without DTDs or external entities
		 */
		setProgressText(label, "Unmarshalling....");
		SystemInfo model;
		// try-with-resources closes the file even when unmarshalling throws. FileReader decodes
		// with the JVM default charset, and because a Reader is passed, the encoding named in the
		// XML declaration does not change that.
		try (FileReader reader = new FileReader(xmlFile)) {
			XMLInputFactory inputFactory = XMLInputFactory.newInstance();
			// Factory properties apply only to readers created afterwards, so both are set before
			// createXMLStreamReader.
			inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
			inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
			XMLStreamReader xmlReader = inputFactory.createXMLStreamReader(reader);
			// The root element must unmarshal to SystemInfo; any other root fails this cast with
			// ClassCastException.
			model = (SystemInfo)unmarshaller.unmarshal(xmlReader);
		}

		/*
		 * Update enabledLevels flags based on elements found in the model
		 */
		updateLevelFlags(model);

		setProgressText(label, "Name of system is " + model.getName());

		/*
		 * Load the configuration file, if one is given, and select the
		 * application factory class.
		 */
		if (configFile != null && configFile.length() > 0) {
			MetricConfiguration.loadConfiguration(configFile);
			// Set after loading, so it overrides any factory class named in the file. A null or
			// empty path skips both steps and leaves the configuration as it stands.
			MetricConfiguration.getProperties()
					.setProperty("jhawk.factoryclass",
							"com.dalmevel.jhawk.views.VMJHawkApplicationFactory");
		}

		/*
		 * Build the system record model using the recovered XML as input
		 */
		ParserSystemRecordInterface system = buildSystemRecord(model, dictionary, label);

		setProgressText(label, "Completing analysis....");
		if (enabledLevels[3]) {
			system.analysisComplete();
		} else {
			// levelHolder must be set before this method is entered directly. It is dereferenced
			// here, and by the package and class builders whenever saved totals are found. The
			// value read is whichever level was set last during the load.
			computeSystemTotals(system, levelHolder.getCount());
		}

		setProgressText(label, "Tidying up....");
		clearMethodsAtClassLevel(system);
		/*
		 * Request a garbage collection.
		 */
		System.gc();

		return system;
	}

	/**
	 * Only the first package and its first class are inspected, so the file is taken to save every
	 * package and class to the same depth. An empty packages list enables the package level but no
	 * lower level.
	 */
	private static void updateLevelFlags(SystemInfo model) {
		/*
		 * Mark the package level as present when the model lists packages
		 */
		if (model.getPackages() != null) {
			enabledLevels[1] = true;
			if (model.getPackages().getPackages() != null) {
				List packages = model.getPackages().getPackages();
				/*
				 * The first package tells whether totals or classes were saved
				 */
				if (packages.size() > 0 && packages.get(0) != null) {
					PackageRecord pkg = (PackageRecord)packages.get(0);
					if (pkg.getTotals() != null || pkg.getClasses() != null) {
						totalSummaryLevels[1] = true;
						/*
						 * Classes were saved; check the class and method levels
						 */
						if (pkg.getClasses() != null) {
							updateClassLevelFlags(pkg.getClasses());
						}
					}
				}
			}
		}
		if (model.getClasses() != null) {
			updateClassLevelFlags(model.getClasses());
		}
	}

	/**
	 * The class level is enabled as soon as a class list exists, even an empty one. The method
	 * level is enabled only when the first class carries a methods element.
	 */
	private static void updateClassLevelFlags(ClassSet classes) {
		if (classes.getClasses() != null) {
			enabledLevels[2] = true;
			List lClasses = classes.getClasses();
			if (lClasses.size() > 0 && lClasses.get(0) != null) {
				ClassInfo cls = (ClassInfo)lClasses.get(0);
				if (cls.getTotals() != null) {
					totalSummaryLevels[2] = true;
				}
				if (cls.getMethods() != null) {
					enabledLevels[3] = true;
				}
			}
		}
	}

	/**
	 * Computes system totals from leaf up to system.
	 * 
	 * @param system
	 *            the recovered system where we fill the totals
	 * @param level
	 *            the level at which the XML was loaded
	 */
	private static void computeSystemTotals(ParserSystemRecordInterface system, int level) {
		/*
		 * Cumulative Halstead record for the system
		 */
		HalsteadCumulativeInterface metrics = MetricConfiguration.getParserFactory().createHalsteadCumulativeRecord();

		SystemCountSummary summary = new SystemCountSummary();
		for (ParserPackageRecordInterface record : system.allPackages()) {
			if (enabledLevels[2]) {
				// Package totals are recomputed only when the class level was loaded. They set the
				// package counts, which are read below.
				computePackageTotals(record, level);
			}
			summary.setNumberOfClasses(summary.getNumberOfClasses() + record.getNumberOfClasses());
			summary.setNumberOfMethods(summary.getNumberOfMethods() + record.numberOfMethods());
			summary.setNumberOfStatements(summary.getNumberOfStatements() + (int)record.getCumulativeStatements());
			summary.setNumberOfComments(summary.getNumberOfComments() + record.totalComments());
			summary.setTotalCyclomaticComplexity(summary.getTotalCyclomaticComplexity() + record.getTotalCyclomaticComplexity());
			if (record.getMaximumCyclomaticComplexity() > summary.getMaximumCyclomaticComplexity()) {
				summary.setMaximumCyclomaticComplexity(record.getMaximumCyclomaticComplexity());
			}
			metrics.addCumulativeRecord(record.getCumulativeHalsteadDetails());
		}
		system.setCountSummary(summary, true);
		system.setCumulativeHalsteadDetails(metrics);
	}

	/**
	 * Accumulates class totals, then totals the package.
	 * 
	 * @param record
	 *            the package to total
	 * @param level
	 *            the level at which the XML was loaded
	 */
	private static void computePackageTotals(ParserPackageRecordInterface record, int level) {
		/*
		 * Cumulative Halstead record for the package
		 */
		HalsteadCumulativeInterface metrics = MetricConfiguration.getParserFactory().createHalsteadCumulativeRecord();

		/*
		 * Totals for this package as a collection of classes
		 */
		PackageCountSummary packageSummary = new PackageCountSummary();
		for (ParserClassRecordInterface cls : record.getClasses().values()) {
			computeClassMetrics(cls);
			packageSummary.setNumberOfStatements(packageSummary.getNumberOfStatements() + (int)cls.getCumulativeStatements());
			packageSummary.setNumberOfMethods(packageSummary.getNumberOfMethods() + cls.numberOfMethods());
			packageSummary.setNumberOfClasses(packageSummary.getNumberOfClasses() + 1);
			packageSummary.setTotalCyclomaticComplexity(packageSummary.getTotalCyclomaticComplexity() + cls.getTotalCyclomaticComplexity());
			if (cls.getMaximumCyclomaticComplexity() > packageSummary.getMaximumCyclomaticComplexity()) {
				packageSummary.setMaximumCyclomaticComplexity(cls.getMaximumCyclomaticComplexity());
			}
			if (cls.isAbstract()) {
				packageSummary.setTotalAbstract(packageSummary.getTotalAbstract() + 1);
			}
			if (cls.isInterface()) {
				packageSummary.setTotalInterfaces(packageSummary.getTotalInterfaces() + 1);
			}
			metrics.addCumulativeRecord(cls.getCumulativeHalsteadDetails());
		}
		record.setCountSummary(packageSummary, true);
		record.setCumulativeHalsteadDetails(metrics);
	}

	/**
	 * Totals the methods of a class into its Halstead record when the
	 * method level is present.
	 * 
	 * @param record
	 *            the class to total
	 */
	private static void computeClassMetrics(ParserClassRecordInterface record) {
		// Without the method level, the class is left unchanged.
		if (enabledLevels[3]) {
			/*
			 * Cumulative Halstead record for the class
			 */
			HalsteadCumulativeInterface metrics = MetricConfiguration.getParserFactory().createHalsteadCumulativeRecord();

			for (ParserMethodRecordInterface method : record.getMethods()) {
				metrics.addHalsteadRecord(method);
			}
			record.setCumulativeHalsteadDetails(metrics);
		}
	}

	/**
	 * Clears the method records of every class when the system was
	 * loaded at class level.
	 * 
	 * @param system
	 *            the complete system model.
	 * @return the same system model
	 */
	public static ParserSystemRecordInterface clearMethodsAtClassLevel(ParserSystemRecordInterface system) {
		// Walks every class even when level is not CLASS_LEVEL, leaving the decision to the check
		// inside. The loaders in this class pass METHOD_LEVEL, so methods are cleared only when
		// loadSystemAtLevel is called directly with CLASS_LEVEL.
		Enumeration enm = system.allPackages().elements();
		while (enm.hasMoreElements()) {
			ParserPackageRecordInterface pkg = (ParserPackageRecordInterface)enm.nextElement();
			Enumeration enumC = pkg.getClasses().elements();
			while (enumC.hasMoreElements()) {
				ParserClassRecordInterface cls = (ParserClassRecordInterface)enumC.nextElement();
				if (level == CLASS_LEVEL) {
					cls.getMethods().clear();
				}
			}
		}
		return system;
	}

	/**
	 * Converts the recovered SystemInfo object into its equivalent
	 * SystemRecord used by the workbench.
	 * 
	 * @param model
	 *            the recovered model from the XML file
	 * @param dictionary
	 *            a registry dictionary containing call usages
	 * @param label
	 *            a label used to display progress
	 * @return the converted system record, ready for perusal
	 */
	private static ParserSystemRecordInterface buildSystemRecord(SystemInfo model, ReferenceFactory dictionary,
			JLabel label) {
		// Call usages are converted before packages.
		ParserSystemRecordInterface systemRecord = MetricConfiguration.getParserFactory().createSystemRecord();
		/*
		 * Attach the call dictionary when one is given
		 */
		if (dictionary != null) {
			systemRecord.setClassReferenceDictionary(dictionary);
		}
		systemRecord.setName(model.getName());
		systemRecord.setTimestamp(model.getTimestamp());
		systemRecord.setLocale(model.getLanguage());
		systemRecord.setLinesOfCodeRecord(buildLinesOfCodeRecord(model.getLocation()));
		if (model.getCallUsages() != null) {
			Iterator iterUnits = model.getCallUsages().getCallUsages().iterator();
			while (iterUnits.hasNext()) {
				CompilationUnit unit = (CompilationUnit)iterUnits.next();
				ParserCompilationUnitRecordInterface cur = buildCompilationUnit(unit, systemRecord);
				systemRecord.addCompilationUnit(cur.getCompilationId(), cur);
				removeLines(systemRecord.getLinesOfCodeRecord(), cur.getLinesOfCodeRecord());
			}
			// The model is consumed: after conversion its call usages and packages are cleared and
			// set to null, so the same SystemInfo cannot be converted twice. Clearing as it goes
			// lets the unmarshalled tree be collected while the records are built.
			model.getCallUsages().getCallUsages().clear();
			model.setCallUsages(null);
		}
		if (model.getPackages() != null) {
			Iterator iterPkgs = model.getPackages().getPackages().iterator();
			while (iterPkgs.hasNext()) {
				PackageRecord pkg = (PackageRecord)iterPkgs.next();
				systemRecord.addPackage(buildPackageRecord(pkg, systemRecord, label));
			}
			model.getPackages().getPackages().clear();
			model.setPackages(null);
		}
		return systemRecord;
	}

	/**
	 * Converts the recovered CompilationUnit object into its equivalent
	 * CompilationUnitRecord used by the workbench.
	 * 
	 * @param unit
	 *            the recovered model from the XML file
	 * @param system
	 *            the parent of this unit used to construct the wrapper class.
	 * @return the converted compilation unit record, ready for perusal
	 */
	private static ParserCompilationUnitRecordInterface buildCompilationUnit(CompilationUnit unit, ParserSystemRecordInterface system) {
		ParserCompilationUnitRecordInterface record = MetricConfiguration.getParserFactory()
				.createCompilationUnitRecord(unit.getName(), system);
		record.setLinesOfCodeRecord(buildLinesOfCodeRecord(unit.getLocation()));
		return record;
	}

	/**
	 * Converts the recovered PackageRecord object into its equivalent
	 * PackageRecord used by the workbench.
	 * 
	 * @param pkg
	 *            the recovered model from the XML file
	 * @param system
	 *            the parent of this package used to construct the wrapper class.
	 * @param label
	 *            a label used to display progress
	 * @return the converted package record, ready for perusal
	 */
	private static ParserPackageRecordInterface buildPackageRecord(PackageRecord pkg, ParserSystemRecordInterface system, JLabel label) {
		ParserPackageRecordInterface record = MetricConfiguration.getParserFactory().createPackageRecord();
		record.setName(pkg.getPackageName());
		record.setOwningSystem(system);
		record.setLinesOfCodeRecord(buildLinesOfCodeRecord(pkg.getLocation()));
		/*
		 * Without package comment counts, the class comment counts are added to the package
		 */
		if (pkg.getComments() != null) {
			fillCommentCounts(pkg.getComments(), record);
			pkg.setComments(null);
			noCommentsAtPackageLevel = false;
		} else {
			// The flag is set per package: only the classes of a package that lacks comment
			// counts write their counts into their package.
			noCommentsAtPackageLevel = true;
		}
		if (pkg.getTotals() != null) {
			/*
			 * Set a new level
			 */
			levelHolder.setCount(1);
			/*
			 * Build the classes when the class level was saved
			 */
			if (enabledLevels[2]) {
				// pkg.getClasses() must be non-null here. enabledLevels[2] comes from the first
				// package only, and buildPackageMembers dereferences the class set
				// unconditionally.
				buildPackageMembers(pkg, record, label);
			}
			/*
			 * Save the stored total values at the package level
			 */
			PackageCountSummary summary = new PackageCountSummary();
			TotalsSummary totals = pkg.getTotals();
			summary.setNumberOfClasses(totals.getNumClasses());
			summary.setNumberOfMethods(totals.getNumMethods());
			summary.setNumberOfStatements(totals.getNumStatements());
			summary.setTotalCyclomaticComplexity(totals.getTotalComplexity());
			summary.setMaximumCyclomaticComplexity(totals.getTotalMethodCount());
			summary.setTotalAbstract(totals.getNumAttributes());
			summary.setTotalInterfaces(totals.getNumInterfaces());
			summary.setNumberOfInwardPackageReferences(totals.getNumInnerTypes());
			summary.setNumberOfPackageReferences(totals.getNumProperties());
			record.setCountSummary(summary, true);

			/*
			 * Copy the saved Halstead values into the package record
			 */
			record.setCumulativeHalsteadDetails(buildHalstead(pkg.getHalstead()));
		} else if (pkg.getClasses() != null) {
			buildPackageMembers(pkg, record, label);
		}
		return record;
	}

	/**
	 * Builds the class and interface members of the recovered
	 * PackageRecord.
	 * 
	 * @param pkg
	 *            the recovered model from the XML file
	 * @param record
	 *            the parent package of the recovered class
	 * @param label
	 *            a label used to display progress
	 */
	private static void buildPackageMembers(PackageRecord pkg, ParserPackageRecordInterface record, JLabel label) {
		// Classes are added before interfaces. Both lists come from the same class set, and
		// dropping the set at the end also releases the interface list, which is not cleared
		// separately.
		Iterator<ClassInfo> iterClasses = pkg.getClasses().getClasses().iterator();
		while (iterClasses.hasNext()) {
			ClassInfo cls = iterClasses.next();
			ParserClassRecordInterface classRecord = buildClassRecord(cls, record, label);
			record.addClass(classRecord);
			removeLines(record.getLinesOfCodeRecord(), classRecord.getLinesOfCodeRecord());
		}
		Iterator<Info> iterInterfaces = pkg.getClasses().getInterfaceInfos().iterator();
		while (iterInterfaces.hasNext()) {
			Info info = iterInterfaces.next();
			ParserClassRecordInterface classRecord = buildInterfaceRecord(info, record, label);
			record.addClass(classRecord);
			removeLines(record.getLinesOfCodeRecord(), classRecord.getLinesOfCodeRecord());
		}
		pkg.getClasses().getClasses().clear();
		pkg.setClasses(null);
	}

	/**
	 * Converts the recovered ClassInfo object into its equivalent
	 * ClassRecord used by the workbench.
	 * <p>
	 * Once built, all references to sub structures are set to
	 * null to facilitate garbage collection.
	 * 
	 * @param cls
	 *            the recovered model from the XML file
	 * @param record
	 *            the parent of this class used to construct the wrapper class.
	 * @param label
	 *            a label used to display progress
	 * @return the converted class record, ready for perusal
	 */
	private static ParserClassRecordInterface buildClassRecord(ClassInfo cls, ParserPackageRecordInterface record, JLabel label) {

		setProgressText(label, "Parsing " + record.getName() + "." + cls.getClassName());

		Vector modifiers = new Vector();
		Vector imports = new Vector();
		if (cls.getImports() != null) {
			// The entries are copied into a new Vector because the unmarshalled list is cleared
			// right after. Handing that list itself to the record would leave the record with an
			// empty list.
			for (Object s : cls.getImports().getImports()) {
				imports.add(s);
			}
			cls.getImports().getImports().clear();
			cls.setImports(null);
		}
		if (cls.getModifiers() != null) {
			for (Object s : cls.getModifiers().getModifiers()) {
				modifiers.add(s);
			}
			cls.getModifiers().getModifiers().clear();
			cls.setModifiers(null);
		}

		ParserClassRecordInterface classRecord = MetricConfiguration.getParserFactory()
				.createClassRecord(cls.getClassName(), record, modifiers, imports);

		classRecord.setLinesOfCodeRecord(buildLinesOfCodeRecord(cls.getLocation()));
		// A missing or empty superclass becomes java.lang.Object.
		if (cls.getSuperClass() != null && cls.getSuperClass().length() != 0) {
			classRecord.setSuperclass(cls.getSuperClass());
		} else {
			classRecord.setSuperclass("java.lang.Object");
		}
		/*
		 * Interfaces implemented by the class
		 */
		if (cls.getInterfaces() != null) {
			Iterator iterInterfaces = cls.getInterfaces().getInterfaces().iterator();
			Vector interfaces = new Vector();
			while (iterInterfaces.hasNext()) {
				interfaces.add(iterInterfaces.next());
			}
			classRecord.setInterfaces(interfaces);
			cls.getInterfaces().getInterfaces().clear();
			cls.setInterfaces(null);
		}
		if (cls.getInstanceVariables() != null) {
			Iterator iterSupertypes = cls.getInstanceVariables().getInvariants().iterator();
			while (iterSupertypes.hasNext()) {
				InstanceVariable iv = (InstanceVariable)iterSupertypes.next();
				Vector ivModifiers = new Vector();
				if (iv.getModifiers() != null) {
					for (Object s : iv.getModifiers().getModifiers()) {
						ivModifiers.add(s);
					}
					iv.getModifiers().getModifiers().clear();
					iv.setModifiers(null);
				}
				classRecord.addInstanceVariable(iv.getKey(), iv.getValue(), ivModifiers);
			}
			cls.getInstanceVariables().getInvariants().clear();
			cls.setInstanceVariables(null);
		}
		if (cls.getXmcList() != null) {
			Iterator iterCalls = cls.getXmcList().getCalls().iterator();
			while (iterCalls.hasNext()) {
				XmcPair call = (XmcPair)iterCalls.next();
				// Integer.parseInt throws NumberFormatException on a missing or non-numeric count,
				// and that ends the whole load.
				classRecord.addExternalMethodCall(call.getKey(), Integer.parseInt(call.getValue()));
			}
			cls.getXmcList().getCalls().clear();
			cls.setXmcList(null);
		}
		if (cls.getLocalMethodCallList() != null) {
			Iterator iterLocalCalls = cls.getLocalMethodCallList().getLocalMethodCalls()
					.iterator();
			while (iterLocalCalls.hasNext()) {
				LocalMethodCall localCall = (LocalMethodCall)iterLocalCalls.next();
				classRecord.addLocalMethodCall(localCall.getKey());
			}
			cls.getLocalMethodCallList().getLocalMethodCalls().clear();
			cls.setLocalMethodCallList(null);
		}
		if (cls.getNameMetrics() != null) {
			fillCommentCounts(cls.getNameMetrics(), classRecord);
			// Each class of the package writes into the same package record in turn.
			if (noCommentsAtPackageLevel) {
				fillCommentCounts(cls.getNameMetrics(), record);
			}
			cls.setNameMetrics(null);
		}
		// With saved totals, the class is restored from its summary only. Methods and static
		// blocks in the same element are not built.
		if (cls.getTotals() != null) {
			TotalCounts totals = cls.getTotals();
			/*
			 * Set a new level
			 */
			levelHolder.setCount(2);
			/*
			 * Transfer the totals to the new record
			 */
			ClassCountSummary summary = new ClassCountSummary();
			summary.setNumberOfMethods(totals.getMethodCount());
			summary.setNumberOfStatements(totals.getStatementCount());
			summary.setTotalCyclomaticComplexity(totals.getTotalClassCount());
			summary.setMaximumCyclomaticComplexity(totals.getMemberCount());
			classRecord.setCountSummary(summary, true);
			/*
			 * Copy the saved Halstead values into the class record
			 */
			classRecord.setCumulativeHalsteadDetails(buildHalstead(cls.getHalstead()));
			/*
			 * Release the copied totals
			 */
			cls.setTotals(null);
			cls.setHalstead(null);
		} else {
			if (cls.getMethods() != null) {
				Iterator iterMethods = cls.getMethods().getMethods().iterator();
				while (iterMethods.hasNext()) {
					classRecord.addMethod(buildMethodRecord((Method)iterMethods.next(),
							classRecord));
				}
				cls.getMethods().getMethods().clear();
				cls.setMethods(null);
			}
			if (cls.getStatements() != null) {
				Iterator iterStaticBlocks = cls.getStatements().getStatements().iterator();
				while (iterStaticBlocks.hasNext()) {
					classRecord.addStaticBlock(buildStaticBlockRecord(
							(Statement)iterStaticBlocks.next(), classRecord));
				}
				cls.getStatements().getStatements().clear();
				cls.setStatements(null);
			}
		}

		return classRecord;
	}

	/**
	 * Converts the recovered Info object into its equivalent
	 * InterfaceRecord used by the workbench.
	 * <p>
	 * Once built, all references to sub structures are set to
	 * null to facilitate garbage collection.
	 * 
	 * @param info
	 *            the recovered model from the XML file
	 * @param record
	 *            the parent of this class used to construct the wrapper class.
	 * @param label
	 *            a label used to display progress
	 * @return the converted interface record, ready for perusal
	 */
	private static ParserInterfaceRecordInterface buildInterfaceRecord(Info info, ParserPackageRecordInterface record, JLabel label) {
		Vector modifiers = new Vector();
		Vector imports = new Vector();
		if (info.getImports() != null) {
			for (Object s : info.getImports().getImports()) {
				imports.add(s);
			}
			info.getImports().getImports().clear();
			info.setImports(null);
		}
		if (info.getModifiers() != null) {
			for (Object s : info.getModifiers().getModifiers()) {
				modifiers.add(s);
			}
			info.getModifiers().getModifiers().clear();
			info.setModifiers(null);
		}
		ParserInterfaceRecordInterface classRecord = MetricConfiguration.getParserFactory()
				.createInterfaceRecord(info.getClassName(), record, modifiers, imports);

		classRecord.setLinesOfCodeRecord(buildLinesOfCodeRecord(info.getLocation()));

		/*
		 * Interfaces extended by the interface
		 */
		if (info.getInterfaces() != null) {
			Iterator iter = info.getInterfaces().getInterfaces().iterator();
			Vector typeParams = new Vector();
			while (iter.hasNext()) {
				typeParams.add(iter.next());
			}
			classRecord.setInterfaces(typeParams);
			info.getInterfaces().getInterfaces().clear();
			info.setInterfaces(null);
		}
		if (info.getInvariants() != null) {
			Iterator iterSupertypes = info.getInvariants().getInvariants().iterator();
			while (iterSupertypes.hasNext()) {
				InstanceVariable iv = (InstanceVariable)iterSupertypes.next();
				Vector ivModifiers = new Vector();
				if (iv.getModifiers() != null) {
					for (Object s : iv.getModifiers().getModifiers()) {
						ivModifiers.add(s);
					}
					iv.getModifiers().getModifiers().clear();
					iv.setModifiers(null);
				}
				classRecord.addInstanceVariable(iv.getKey(), iv.getValue(), ivModifiers);
			}
			info.getInvariants().getInvariants().clear();
			info.setInvariants(null);
		}
		if (info.getClassMetrics() != null) {
			Iterator iterCalls = info.getClassMetrics().getCalls().iterator();
			while (iterCalls.hasNext()) {
				XmcPair call = (XmcPair)iterCalls.next();
				// For interfaces only the call names are kept; the counts in the pairs are not
				// read.
				classRecord.addMethodCall(call.getKey());
			}
			info.getClassMetrics().getCalls().clear();
			info.setClassMetrics(null);
		}
		if (info.getLocalMetrics() != null) {
			Iterator iterLocalCalls = info.getLocalMetrics().getLocalMethodCalls().iterator();
			while (iterLocalCalls.hasNext()) {
				LocalMethodCall localCall = (LocalMethodCall)iterLocalCalls.next();
				classRecord.addLocalMethodCall(localCall.getKey());
			}
			info.getLocalMetrics().getLocalMethodCalls().clear();
			info.setLocalMetrics(null);
		}
		if (info.getExternalTypes() != null) {
			Iterator<String> iterImplements = info.getExternalTypes().getDependencies()
					.iterator();
			while (iterImplements.hasNext()) {
				classRecord.addExtend(iterImplements.next());
			}
			info.getExternalTypes().getDependencies().clear();
			info.setExternalTypes(null);
		}
		if (info.getComments() != null) {
			fillCommentCounts(info.getComments(), classRecord);
			info.setComments(null);
		}
		if (info.getTotals() != null) {
			TotalCounts totals = info.getTotals();
			/*
			 * Set a new level
			 */
			levelHolder.setCount(2);
			/*
			 * Transfer the totals to the new record
			 */
			ClassCountSummary summary = new ClassCountSummary();
			summary.setNumberOfMethods(totals.getMethodCount());
			summary.setNumberOfStatements(totals.getStatementCount());
			summary.setTotalCyclomaticComplexity(totals.getTotalClassCount());
			summary.setMaximumCyclomaticComplexity(totals.getMemberCount());
			classRecord.setCountSummary(summary, true);
			/*
			 * Copy the saved Halstead values into the interface record
			 */
			classRecord.setCumulativeHalsteadDetails(buildHalstead(info.getHalstead()));
			/*
			 * Release the copied totals
			 */
			info.setTotals(null);
			info.setHalstead(null);
		} else {
			if (info.getMethods() != null) {
				Iterator iterMethods = info.getMethods().getMethods().iterator();
				while (iterMethods.hasNext()) {
					classRecord.addMethod(buildMethodRecord((Method)iterMethods.next(),
							classRecord));
				}
				info.getMethods().getMethods().clear();
				info.setMethods(null);
			}
			if (info.getStatements() != null) {
				Iterator iterStaticBlocks = info.getStatements().getStatements().iterator();
				while (iterStaticBlocks.hasNext()) {
					classRecord.addStaticBlock(buildStaticBlockRecord(
							(Statement)iterStaticBlocks.next(), classRecord));
				}
				info.getStatements().getStatements().clear();
				info.setStatements(null);
			}
		}

		return classRecord;
	}

	/**
	 * Fills the counts in an existing comment record
	 * 
	 * @param countRecord
	 *            the counts
	 * @param comments
	 *            the record to fill
	 */
	public static ParserPackageLevelRecordInterface fillCommentCounts(NameMetrics countRecord, ParserPackageLevelRecordInterface comments) {

		// Adds the comment count (S, M, F, P) and line count (SL, ML, FL, PL) of types 0 to 3 to
		// the target and returns the same object. A missing or non-numeric count throws
		// NumberFormatException.
		comments.addComments(0, Integer.parseInt(countRecord.getSimpleName()),
				countRecord.getSimpleNameLength());
		comments.addComments(1, Integer.parseInt(countRecord.getMethodName()),
				countRecord.getMethodNameLength());
		comments.addComments(2, Integer.parseInt(countRecord.getFieldName()),
				countRecord.getFieldNameLength());
		comments.addComments(3, Integer.parseInt(countRecord.getPackageName()),
				countRecord.getPackageNameLength());
		return comments;
	}

	/**
	 * Converts the recovered Method object into its equivalent
	 * MethodRecord used by the workbench.
	 * <p>
	 * Once built, all references to sub structures are set to
	 * null to facilitate garbage collection.
	 * 
	 * @param method
	 *            the recovered model from the XML file
	 * @param classRecord
	 *            the parent of this method used to construct the wrapper class.
	 * @return the converted method record, ready for perusal
	 */
	private static ParserMethodRecordInterface buildMethodRecord(Method method, ParserClassRecordInterface classRecord) {
		ParserMethodRecordInterface methodRecord = MetricConfiguration.getParserFactory()
				.createMethodRecord(method.getName(), classRecord);

		methodRecord.setLinesOfCodeRecord(buildLinesOfCodeRecord(method.getLocation()));
		/*
		 * Copy the base metrics of the method; a new record already counts one branch point
		 */
		methodRecord.incrementLogicBranchPoints(method.getBaseInfo().getBlankLines() - 1);
		/*
		 * Load the recovered parameters into the method record
		 */
		if (method.getArguments() != null) {
			Iterator iterParameters = method.getArguments().getArgs().iterator();
			while (iterParameters.hasNext()) {
				ArgPair argPair = (ArgPair)iterParameters.next();
				methodRecord.addArgument(argPair.getKey(), argPair.getValue(), false);
			}
			method.getArguments().getArgs().clear();
			method.setArguments(null);
		}
		if (method.getConstants() != null) {
			Iterator iterVariables = method.getConstants().getConstants().iterator();
			while (iterVariables.hasNext()) {
				Constant nc = (Constant)iterVariables.next();
				// Each constant is added once per occurrence. A value of "3" gives three
				// addCast calls, and zero or a negative count adds none.
				int iCount = Integer.parseInt(nc.getValue());
				for (int i = 0; i < iCount; i++) {
					methodRecord.addCast(nc.getKey(), false);
				}
			}
			method.getConstants().getConstants().clear();
			method.setConstants(null);
		}
		if (method.getClassRefs() != null) {
			Iterator iterCReferences = method.getClassRefs().getClassRefs().iterator();
			while (iterCReferences.hasNext()) {
				ClassRef nc = (ClassRef)iterCReferences.next();
				for (int i = 0; i < Integer.parseInt(nc.getValue()); i++) {
					methodRecord.addClassReferenced(nc.getKey(), classRecord);
				}
			}
			method.getClassRefs().getClassRefs().clear();
			method.setClassRefs(null);
		}
		if (method.getExceptionRefs() != null) {
			Iterator iterEReferences = method.getExceptionRefs().getExceptionRefs().iterator();
			while (iterEReferences.hasNext()) {
				ExceptionRef er = (ExceptionRef)iterEReferences.next();
				for (int i = 0; i < Integer.parseInt(er.getValue()); i++) {
					methodRecord.addExceptionReferenced(er.getKey(), false);
				}
			}
			method.getExceptionRefs().getExceptionRefs().clear();
			method.setExceptionRefs(null);
		}
		if (method.getExtensions() != null) {
			Iterator iterExtensions = method.getExtensions().getExtensions().iterator();
			Vector extensions = new Vector();
			while (iterExtensions.hasNext()) {
				extensions.add(((Extension)iterExtensions.next()).getKey());
			}
			methodRecord.addExceptionsThrown(extensions, false);
			method.getExtensions().getExtensions().clear();
			method.setExtensions(null);
		}
		if (method.getXmcList() != null) {
			Iterator iterCalls = method.getXmcList().getCalls().iterator();
			while (iterCalls.hasNext()) {
				XmcPair call = (XmcPair)iterCalls.next();
				methodRecord.addExternalMethodCall(call.getKey(), Integer.parseInt(call.getValue()));
			}
			method.getXmcList().getCalls().clear();
			method.setXmcList(null);
		}
		if (method.getLocalMethodCallList() != null) {
			Iterator iterLocalCalls = method.getLocalMethodCallList().getLocalMethodCalls()
					.iterator();
			while (iterLocalCalls.hasNext()) {
				LocalMethodCall lcall = (LocalMethodCall)iterLocalCalls.next();
				for (int i = 0; i < Integer.parseInt(lcall.getValue()); i++) {
					methodRecord.addLocalMethodCall(lcall.getKey());
				}
			}
			method.getLocalMethodCallList().getLocalMethodCalls().clear();
			method.setLocalMethodCallList(null);
		}
		if (method.getModifiers() != null) {
			Iterator iterModifiers = method.getModifiers().getModifiers().iterator();
			Vector modifiers = new Vector();
			while (iterModifiers.hasNext()) {
				modifiers.add(iterModifiers.next());
			}
			methodRecord.setModifiers(modifiers);
			method.getModifiers().getModifiers().clear();
			method.setModifiers(null);
		}
		if (method.getVariables() != null) {
			Iterator iterLocalVars = method.getVariables().getVariables().iterator();
			while (iterLocalVars.hasNext()) {
				Variable lvar = (Variable)iterLocalVars.next();
				for (int i = 0; i < Integer.parseInt(lvar.getValue()); i++) {
					methodRecord.addVariableReference(lvar.getKey());
				}
			}
			method.getVariables().getVariables().clear();
			method.setVariables(null);
		}
		if (method.getVariableDescriptions() != null) {
			Iterator iterLocalVarDescriptions = method.getVariableDescriptions()
					.getViolationDetails().iterator();
			while (iterLocalVarDescriptions.hasNext()) {
				ViolationDetail ld = (ViolationDetail)iterLocalVarDescriptions.next();
				methodRecord.addVariableDeclaration(ld.getKey(), ld.getValue(), classRecord, false);
			}
			method.getVariableDescriptions().getViolationDetails().clear();
			method.setVariableDescriptions(null);
		}
		if (method.getNameMetrics() != null) {
			fillCommentCounts(method.getNameMetrics(), methodRecord);
			method.setNameMetrics(null);
		}
		fillBasicMetrics(method.getBaseInfo(), methodRecord);
		methodRecord.setReturnValue(method.getReturnType(), false);
		return methodRecord;
	}

	/**
	 * Restores the counts of the BAS element into a method or static block record.
	 */
	private static void fillBasicMetrics(BasicMetrics baseInfo, ParserMethodRecordInterface methodRecord) {
		// CW, EW, EX, LO and the Halstead counts are added to the new record; ST is restored by
		// repeating the single-step call that many times.
		methodRecord.setMaxDepthOfNesting(baseInfo.getMaxNesting());
		methodRecord.incrementCaseStatementWeight(baseInfo.getCommentWords());
		methodRecord.incrementExtendedComplexityWeight(baseInfo.getExecutableWords());
		methodRecord.addExpressions(baseInfo.getExceptionCount());
		methodRecord.addLoops(baseInfo.getOtherLines());
		methodRecord.getHalsteadDetails().rationalise();
		methodRecord.getHalsteadDetails().initialize(baseInfo.getReturnCount(),
				baseInfo.getNestingDepth(), baseInfo.getUniqueReferences(),
				baseInfo.getUniqueDeclarations());
		for (int x = 0; x < baseInfo.getStatements(); x++) {
			methodRecord.addStatement();
		}
		methodRecord.setTotalDepthOfNesting(baseInfo.getTokenCount());
	}

	/**
	 * Converts the recovered Statement object into its equivalent
	 * StaticBlockMethodRecord used by the workbench.
	 * <p>
	 * Once built, all references to sub structures are set to
	 * null to facilitate garbage collection.
	 * 
	 * @param statement
	 *            the recovered model from the XML file
	 * @param classRecord
	 *            the parent of this method used to construct the wrapper class.
	 * @return the converted method record, ready for perusal
	 */
	private static ParserStaticBlockRecordInterface buildStaticBlockRecord(Statement statement,
			ParserClassRecordInterface classRecord) {
		ParserStaticBlockRecordInterface staticBlockRecord = MetricConfiguration.getParserFactory()
				.createStaticBlockRecord(statement.getMethodName(),
						classRecord);

		/*
		 * Restore execution metrics directly to method record
		 */
		staticBlockRecord.incrementLogicBranchPoints(statement.getBaseRecord().getBlankLines());

		staticBlockRecord.setLinesOfCodeRecord(buildLinesOfCodeRecord(statement.getLocation()));

		if (statement.getConstants() != null) {
			Iterator iterVariables = statement.getConstants().getConstants().iterator();
			while (iterVariables.hasNext()) {
				Constant nc = (Constant)iterVariables.next();
				int iCount = Integer.parseInt(nc.getValue());
				for (int i = 0; i < iCount; i++) {
					staticBlockRecord.addCast(nc.getKey(), false);
				}
			}
			statement.getConstants().getConstants().clear();
			statement.setConstants(null);
		}
		if (statement.getClassRefs() != null) {
			Iterator iterCReferences = statement.getClassRefs().getClassRefs().iterator();
			while (iterCReferences.hasNext()) {
				ClassRef nc = (ClassRef)iterCReferences.next();
				for (int i = 0; i < Integer.parseInt(nc.getValue()); i++) {
					staticBlockRecord.addClassReferenced(nc.getKey(), classRecord);
				}
			}
			statement.getClassRefs().getClassRefs().clear();
			statement.setClassRefs(null);
		}
		if (statement.getExceptions() != null) {
			Iterator iterEReferences = statement.getExceptions().getExceptionRefs().iterator();
			while (iterEReferences.hasNext()) {
				ExceptionRef er = (ExceptionRef)iterEReferences.next();
				for (int i = 0; i < Integer.parseInt(er.getValue()); i++) {
					staticBlockRecord.addExceptionReferenced(er.getKey(), false);
				}
			}
			statement.getExceptions().getExceptionRefs().clear();
			statement.setExceptions(null);
		}
		if (statement.getExtensions() != null) {
			Iterator iterExtensions = statement.getExtensions().getExtensions().iterator();
			Vector extensions = new Vector();
			while (iterExtensions.hasNext()) {
				extensions.add(((Extension)iterExtensions.next()).getKey());
			}
			staticBlockRecord.addExceptionsThrown(extensions, false);
			statement.getExtensions().getExtensions().clear();
			statement.setExtensions(null);
		}
		if (statement.getMethodCalls() != null) {
			Iterator iterCalls = statement.getMethodCalls().getCalls().iterator();
			while (iterCalls.hasNext()) {
				XmcPair call = (XmcPair)iterCalls.next();
				staticBlockRecord.addExternalMethodCall(call.getKey(), Integer.parseInt(call.getValue()));
			}
			statement.getMethodCalls().getCalls().clear();
			statement.setMethodCalls(null);
		}
		if (statement.getLocalMethodCalls() != null) {
			Iterator iterLocalCalls = statement.getLocalMethodCalls().getLocalMethodCalls()
					.iterator();
			while (iterLocalCalls.hasNext()) {
				LocalMethodCall lcall = (LocalMethodCall)iterLocalCalls.next();
				for (int i = 0; i < Integer.parseInt(lcall.getValue()); i++) {
					staticBlockRecord.addLocalMethodCall(lcall.getKey());
				}
			}
			statement.getLocalMethodCalls().getLocalMethodCalls().clear();
			statement.setLocalMethodCalls(null);
		}
		if (statement.getVariables() != null) {
			Iterator iterLocalVars = statement.getVariables().getVariables().iterator();
			while (iterLocalVars.hasNext()) {
				Variable lvar = (Variable)iterLocalVars.next();
				for (int i = 0; i < Integer.parseInt(lvar.getValue()); i++) {
					staticBlockRecord.addVariableReference(lvar.getKey());
				}
			}
			statement.getVariables().getVariables().clear();
			statement.setVariables(null);
		}
		if (statement.getViolationDetails() != null) {
			Iterator iterLocalVarDescriptions = statement.getViolationDetails()
					.getViolationDetails().iterator();
			while (iterLocalVarDescriptions.hasNext()) {
				ViolationDetail ld = (ViolationDetail)iterLocalVarDescriptions.next();
				staticBlockRecord.addVariableDeclaration(ld.getKey(), ld.getValue(), classRecord, false);
			}
			statement.getViolationDetails().getViolationDetails().clear();
			statement.setViolationDetails(null);
		}
		if (statement.getComments() != null) {
			fillCommentCounts(statement.getComments(), staticBlockRecord);
			statement.setComments(null);
		}
		fillBasicMetrics(statement.getBaseRecord(), staticBlockRecord);
		staticBlockRecord.setReturnValue(statement.getReturnType(), false);
		return staticBlockRecord;
	}

	/**
	 * Converts the recovered Location object into its equivalent
	 * LinesOfCodeRecord used by the workbench.  A missing location
	 * gives an empty record.
	 * 
	 * @param location
	 *            the recovered model from the XML file
	 * @return the converted lines of code record, ready for perusal
	 */
	public static LinesOfCodeRecordInterface buildLinesOfCodeRecord(Location location) {
		// A new record is returned on every call, even without a location, so callers never
		// receive null.
		LinesOfCodeRecordInterface linesOfCode = MetricConfiguration.getParserFactory().createLinesOfCodeRecord();
		if (location != null) {
			linesOfCode.setTotalLines(location.getTopLine());
			linesOfCode.setBlankLines(location.getBottomLine());
			linesOfCode.setCommentLinesInside(location.getStartColumn());
			linesOfCode.setCommentLinesOutside(location.getEndColumn());
		}

		return linesOfCode;
	}

	/**
	 * Takes the lines of a unit or class from the saved total of its system or package when the
	 * method level is loaded: completing the system then adds them again.
	 */
	private static void removeLines(LinesOfCodeRecordInterface total, LinesOfCodeRecordInterface part) {
		if (enabledLevels[3]) {
			total.increaseTotalLines(-part.getTotalLines());
			total.increaseBlankLines(-part.getBlankLines());
			total.increaseCommentLinesInside(-part.getCommentLinesInside());
			total.increaseCommentLinesOutside(-part.getCommentLinesOutside());
		}
	}

	/**
	 * Converts the recovered Halstead object (TO, TA, HE, HV) into a cumulative Halstead record.
	 */
	private static HalsteadCumulativeInterface buildHalstead(Halstead halstead) {
		HalsteadCumulativeInterface metrics = MetricConfiguration.getParserFactory().createHalsteadCumulativeRecord();
		metrics.setTotalOperators(halstead.getTotalOperators());
		metrics.setTotalOperands(halstead.getTotalOperands());
		metrics.setCumulativeEffort(halstead.getEffort().doubleValue());
		metrics.setCumulativeVolume(halstead.getVolume().doubleValue());
		return metrics;
	}

	/**
	 * Displays the information message in the progress display.
	 * 
	 * @param label
	 *            the progress label
	 * @param msg
	 *            a new message
	 */
	public static void setProgressText(JLabel label, String msg) {
		// A null label is allowed, so loads without a display can pass null.
		if (label != null) {
			label.setText(msg);
		}
	}
}
