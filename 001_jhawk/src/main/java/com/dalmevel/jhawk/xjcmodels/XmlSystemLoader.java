package com.dalmevel.jhawk.xjcmodels;

import java.io.FileReader;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JLabel;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamReader;

import com.dalmevel.jhawk.CallTracker.CallRegistry.ReferenceDictionary;
import com.dalmevel.jhawk.config.MetricConfiguration;
import com.dalmevel.jhawk.interfaces.Leveled;
import com.dalmevel.jhawk.parser.records.ClassRecord;
import com.dalmevel.jhawk.parser.records.CompilationUnitRecord;
import com.dalmevel.jhawk.parser.records.InterfaceRecord;
import com.dalmevel.jhawk.parser.records.LinesOfCodeRecord;
import com.dalmevel.jhawk.parser.records.MethodRecord;
import com.dalmevel.jhawk.parser.records.MetricsRecord;
import com.dalmevel.jhawk.parser.records.ModifierConstants;
import com.dalmevel.jhawk.parser.records.PackageRecord;
import com.dalmevel.jhawk.parser.records.StaticBlockMethodRecord;
import com.dalmevel.jhawk.parser.records.SystemRecord;
import com.dalmevel.jhawk.parser.summaries.ClassSummary;
import com.dalmevel.jhawk.parser.summaries.PackageSummary;
import com.dalmevel.jhawk.parser.summaries.SystemSummary;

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
	public static SystemRecord loadSystemWithProgress(String xmlFile, ReferenceDictionary dictionary,
			String configFile, JLabel progress, JLabel heartbeat, int current, int total,
			Leveled levelHolder) throws Exception {
		setProgressText(progress, "Parsing file " + (current + 1) + " of " + total);
		XmlSystemLoader.levelHolder = levelHolder;
		return loadSystemAtLevel(xmlFile, dictionary, configFile, METHOD_LEVEL, heartbeat);
	}

	public static SystemRecord loadSystem(String xmlFile, ReferenceDictionary dictionary,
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
	public static SystemRecord loadSystemAtLevel(String xmlFile, ReferenceDictionary dictionary,
			String configFile, int maxLevel, JLabel label) throws Exception {

		/*
		 * Remember the requested level
		 */
		level = maxLevel;

		/*
		 * Reset the flag; it is set when a package without comment counts is found
		 */
		noCommentsAtPackageLevel = false;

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
		SystemRecord system = buildSystemRecord(model, dictionary, label);

		setProgressText(label, "Completing analysis....");
		if (enabledLevels[3]) {
			system.close();
		} else {
			// levelHolder must be set before this method is entered directly. It is dereferenced
			// here, and by the package and class builders whenever saved totals are found. The
			// value read is whichever level was set last during the load.
			computeSystemTotals(system, levelHolder.getLevel());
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
					PackageInfo pkg = (PackageInfo)packages.get(0);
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
	private static void computeSystemTotals(SystemRecord system, int level) {
		/*
		 * Cumulative Halstead record for the system
		 */
		MetricsRecord metrics = MetricConfiguration.getParserFactory().createHalsteadCumulativeRecord();

		/*
		 * Largest depth over all packages
		 */
		int maxDepth = -1;

		SystemSummary summary = new SystemSummary();
		summary.setTotalLines(system.getLineCount());
		for (PackageRecord record : system.getPackages()) {
			if (enabledLevels[2]) {
				// Package totals are recomputed only when the class level was loaded. They set the
				// package metrics, and addChild below reads those metrics afterwards.
				computePackageTotals(record, level);
			}
			summary.setTotalLines(summary.getStatementCount() + record.getEndTime());
			summary.setMethodCount(summary.getMethodCount() + record.getLineCount());
			summary.setComplexity(summary.getComplexity() + record.getLinesOfCode().getMixed());
			summary.setStatementCount(summary.getDeclarationCount() + record.getMethodCount());

			summary.setClassCount(summary.getClassCount() + (int)record.getElapsedTime());
			summary.setComplexityTotal(summary.getComplexityTotal() + record.getTotalComplexity());

			// maxDepth starts at -1, so a system with no packages stores -1.
			if (record.getMaxDepth() > maxDepth) {
				maxDepth = record.getMaxDepth();
			}
			metrics.addChild(record.getMetrics());
		}
		summary.setMaxDepth(maxDepth);
		system.addRecord(summary, true);
		system.setMetrics(metrics);
	}

	/**
	 * Accumulates class totals, then totals the package.
	 * 
	 * @param record
	 *            the package to total
	 * @param level
	 *            the level at which the XML was loaded
	 */
	private static void computePackageTotals(PackageRecord record, int level) {
		/*
		 * Cumulative Halstead record for the package
		 */
		MetricsRecord metrics = MetricConfiguration.getParserFactory().createHalsteadCumulativeRecord();

		/*
		 * Compute class metrics first at method level.
		 */
		for (ClassRecord cls : record.getClassMap().values()) {
			computeClassMetrics(cls);
		}

		/*
		 * Totals for this package as a collection of classes
		 */
		PackageSummary packageSummary = new PackageSummary();
		for (ClassRecord cls : record.getClassMap().values()) {
			packageSummary.setNumStatements(packageSummary.getNumStatements() + cls.getEndTime());
			packageSummary.setNumMethods(packageSummary.getNumMethods() + cls.getMethodCount());
			packageSummary.setNumClasses(packageSummary.getNumProperties() + 1);
			packageSummary.setTotalComplexity(packageSummary.getComplexityTotal() + cls.getTotalComplexity());
			if (cls.getMaxDepth() > packageSummary.getNumClasses()) {
				packageSummary.setTotalMethodCount(cls.getMaxDepth());
			}
			if (cls.isAbstract()) {
				packageSummary.setNumAttributes(packageSummary.getAbstractCount() + 1);
			}
			if (cls.isPublic()) {
				packageSummary.setNumInterfaces(packageSummary.getPublicCount() + 1);
			}

			metrics.addChild(cls.getMetrics());
		}
		record.addRecord(packageSummary, true);
		record.setMetrics(metrics);
	}

	/**
	 * Totals the methods of a class into its class summary when the
	 * method level is present.
	 * 
	 * @param record
	 *            the class to total
	 */
	private static void computeClassMetrics(ClassRecord record) {
		// Without the method level, the class is left unchanged.
		if (enabledLevels[3]) {
			/*
			 * Cumulative Halstead record for the class
			 */
			MetricsRecord metrics = MetricConfiguration.getParserFactory().createHalsteadCumulativeRecord();

			ClassSummary summary = new ClassSummary();

			for (MethodRecord method : record.getMethods()) {
				summary.setReachCount(summary.getStaticCount() + method.getOperandCounts().size());
				summary.setStatementCount((int)(summary.getSubClassCount() + method.getEndTime()));
				metrics.addChild(method.getMetrics());
			}
			record.addRecord(summary, true);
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
	public static SystemRecord clearMethodsAtClassLevel(SystemRecord system) {
		// Walks every class even when level is not CLASS_LEVEL, leaving the decision to the check
		// inside. The loaders in this class pass METHOD_LEVEL, so methods are cleared only when
		// loadSystemAtLevel is called directly with CLASS_LEVEL.
		Enumeration enm = system.getPackages().elements();
		while (enm.hasMoreElements()) {
			PackageRecord pkg = (PackageRecord)enm.nextElement();
			Enumeration enumC = pkg.getClassMap().elements();
			while (enumC.hasMoreElements()) {
				ClassRecord cls = (ClassRecord)enumC.nextElement();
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
	private static SystemRecord buildSystemRecord(SystemInfo model, ReferenceDictionary dictionary,
			JLabel label) {
		// Call usages are converted before packages.
		SystemRecord systemRecord = MetricConfiguration.getParserFactory().createSystemRecord();
		/*
		 * Attach the call dictionary when one is given
		 */
		if (dictionary != null) {
			systemRecord.setDictionary(dictionary);
		}
		systemRecord.setName(model.getName());
		systemRecord.setTimestamp(model.getTimestamp());
		systemRecord.setOutputPath(model.getLanguage());
		systemRecord.setLinesOfCode(buildLinesOfCodeRecord(model.getLocation()));
		if (model.getCallUsages() != null) {
			Iterator iterUnits = model.getCallUsages().getCallUsages().iterator();
			while (iterUnits.hasNext()) {
				CompilationUnit unit = (CompilationUnit)iterUnits.next();
				CompilationUnitRecord cur = buildCompilationUnit(unit, systemRecord);
				systemRecord.addUnit(cur.getName(), cur);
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
				PackageInfo pkg = (PackageInfo)iterPkgs.next();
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
	private static CompilationUnitRecord buildCompilationUnit(CompilationUnit unit, SystemRecord system) {
		CompilationUnitRecord record = MetricConfiguration.getParserFactory()
				.createCompilationUnitRecord(unit.getName(), system);
		record.setLinesOfCode(buildLinesOfCodeRecord(unit.getLocation()));
		return record;
	}

	/**
	 * Converts the recovered PackageInfo object into its equivalent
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
	private static PackageRecord buildPackageRecord(PackageInfo pkg, SystemRecord system, JLabel label) {
		PackageRecord record = MetricConfiguration.getParserFactory().createPackageRecord();
		record.setName(pkg.getPackageName());
		record.setSystem(system);
		record.setLinesOfCode(buildLinesOfCodeRecord(pkg.getLocation()));
		/*
		 * Without package comment counts, the class comment counts are added to the package
		 */
		if (pkg.getComments() != null) {
			fillCommentCounts(pkg.getComments(), record);
			pkg.setComments(null);
		} else {
			// The flag is reset only at the start of a load. Once one package lacks comment
			// counts, the classes of every later package also write their counts into their
			// package.
			noCommentsAtPackageLevel = true;
		}
		if (pkg.getTotals() != null) {
			/*
			 * Set a new level
			 */
			levelHolder.setLevel(1);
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
			PackageSummary summary = new PackageSummary();
			TotalsSummary totals = pkg.getTotals();
			summary.setNumClasses(totals.getNumClasses());
			summary.setNumMethods(totals.getNumMethods());
			summary.setNumStatements((long)totals.getNumStatements());
			summary.setTotalComplexity((long)totals.getTotalComplexity());
			summary.setTotalMethodCount(totals.getTotalMethodCount());
			summary.setNumInnerTypes(totals.getNumInnerTypes());
			summary.setNumSuperPackages(totals.getNumSuperPackages());
			summary.setNumProperties(totals.getNumProperties());
			summary.setNumAttributes(totals.getNumAttributes());
			summary.setNumInterfaces(totals.getNumInterfaces());

			record.addRecord(summary, true);

			/*
			 * Copy the saved Halstead values into the package metrics record
			 */
			Halstead halstead = pkg.getHalstead();
			record.getMetrics().setOperands(halstead.getTotalOperators());
			record.getMetrics().setVocabulary(halstead.getTotalOperands());
			record.getMetrics().setVolume(halstead.getEffort().doubleValue());
			record.getMetrics().setEffort(halstead.getVolume().doubleValue());
			record.getMetrics().setOperators(totals.getNumMethods());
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
	private static void buildPackageMembers(PackageInfo pkg, PackageRecord record, JLabel label) {
		// Classes are added before interfaces. Both lists come from the same class set, and
		// dropping the set at the end also releases the interface list, which is not cleared
		// separately.
		Iterator<ClassInfo> iterClasses = pkg.getClasses().getClasses().iterator();
		while (iterClasses.hasNext()) {
			ClassInfo cls = iterClasses.next();
			record.addClass(buildClassRecord(cls, record, label));
		}
		Iterator<Info> iterInterfaces = pkg.getClasses().getInterfaceInfos().iterator();
		while (iterInterfaces.hasNext()) {
			Info info = iterInterfaces.next();
			record.addInterface(buildInterfaceRecord(info, record, label));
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
	private static ClassRecord buildClassRecord(ClassInfo cls, PackageRecord record, JLabel label) {

		setProgressText(label, "Parsing " + record.getFileName() + "." + cls.getClassName());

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

		ClassRecord classRecord = MetricConfiguration.getParserFactory()
				.createClassRecord(cls.getClassName(), record, modifiers, imports);

		classRecord.setLinesOfCode(buildLinesOfCodeRecord(cls.getLocation()));
		// A missing or empty superclass becomes java.lang.Object.
		if (cls.getSuperClass() != null && cls.getSuperClass().length() != 0) {
			classRecord.setSuperName(cls.getSuperClass());
		} else {
			classRecord.setSuperName("java.lang.Object");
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
			classRecord.setTypeParameters(interfaces);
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
				classRecord.addSupertype(iv.getKey(), iv.getValue(), ivModifiers);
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
				classRecord.addCallCount(call.getKey(), Integer.parseInt(call.getValue()));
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
			levelHolder.setLevel(2);
			/*
			 * Transfer the totals to the new record
			 */
			ClassSummary summary = new ClassSummary();
			summary.setMethodCount(totals.getMethodCount());
			summary.setQueryCount(totals.getQueryCount());
			summary.setCommentCount(totals.getCommentCount());
			summary.setStatementCount(totals.getStatementCount());
			summary.setTotalClassCount(totals.getTotalClassCount());
			summary.setMemberCount(totals.getMemberCount());
			summary.setHiddenMethodCount(totals.getHiddenMethodCount());
			summary.setInheritedMethodCount(totals.getInheritedMethodCount());
			summary.setNestedStatementCount(totals.getNestedStatementCount());
			summary.setSubClassCount(totals.getSubClassCount());
			summary.setSuperClassCount(totals.getSuperClassCount());
			summary.setStaticCount(totals.getStaticCount());
			summary.setReachCount(totals.getReachCount());
			summary.setInnerClassCount(totals.getInnerClassCount());
			classRecord.addRecord(summary, true);
			/*
			 * Copy the saved Halstead values into the class metrics record
			 */
			Halstead halstead = cls.getHalstead();
			classRecord.getMetrics().setOperands(halstead.getTotalOperators());
			classRecord.getMetrics().setVocabulary(halstead.getTotalOperands());
			classRecord.getMetrics().setVolume(halstead.getEffort().doubleValue());
			classRecord.getMetrics().setEffort(halstead.getVolume().doubleValue());

			classRecord.getMetrics().setOperators(totals.getMethodCount());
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
	private static InterfaceRecord buildInterfaceRecord(Info info, PackageRecord record, JLabel label) {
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
		InterfaceRecord classRecord = MetricConfiguration.getParserFactory()
				.createInterfaceRecord(info.getClassName(), record, modifiers, imports);

		classRecord.setLinesOfCode(buildLinesOfCodeRecord(info.getLocation()));

		/*
		 * Interfaces extended by the interface
		 */
		if (info.getInterfaces() != null) {
			Iterator iter = info.getInterfaces().getInterfaces().iterator();
			Vector typeParams = new Vector();
			while (iter.hasNext()) {
				typeParams.add(iter.next());
			}
			classRecord.setTypeParameters(typeParams);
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
				classRecord.addSupertype(iv.getKey(), iv.getValue(), ivModifiers);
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
				classRecord.addCall(call.getKey());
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
				classRecord.addImplements(iterImplements.next());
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
			levelHolder.setLevel(2);
			/*
			 * Transfer the totals to the new record
			 */
			ClassSummary summary = new ClassSummary();
			// Unlike classes, query and comment counts are not copied for interfaces.
			summary.setMethodCount(totals.getMethodCount());
			summary.setStatementCount(totals.getStatementCount());
			summary.setTotalClassCount(totals.getTotalClassCount());
			summary.setMemberCount(totals.getMemberCount());
			summary.setHiddenMethodCount(totals.getHiddenMethodCount());
			summary.setInheritedMethodCount(totals.getInheritedMethodCount());
			summary.setNestedStatementCount(totals.getNestedStatementCount());
			summary.setSubClassCount(totals.getSubClassCount());
			summary.setSuperClassCount(totals.getSuperClassCount());
			summary.setStaticCount(totals.getStaticCount());
			summary.setReachCount(totals.getReachCount());
			summary.setInnerClassCount(totals.getInnerClassCount());
			classRecord.addRecord(summary, true);
			/*
			 * Copy the saved Halstead values into the interface metrics record
			 */
			Halstead halstead = info.getHalstead();
			classRecord.getMetrics().setOperands(halstead.getTotalOperators());
			classRecord.getMetrics().setVocabulary(halstead.getTotalOperands());
			classRecord.getMetrics().setVolume(halstead.getEffort().doubleValue());
			classRecord.getMetrics().setEffort(halstead.getVolume().doubleValue());

			classRecord.getMetrics().setOperators(totals.getMethodCount());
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
	public static ModifierConstants fillCommentCounts(NameMetrics countRecord, ModifierConstants comments) {

		// Fills slots 0 to 3 of the target and returns the same object. Each length string goes
		// through Integer.parseInt, so a missing or non-numeric value throws
		// NumberFormatException.
		comments.setPair(0, Integer.parseInt(countRecord.getFieldNameLength()),
				countRecord.getMethodName());
		comments.setPair(1, Integer.parseInt(countRecord.getPackageNameLength()),
				countRecord.getPackageName());
		comments.setPair(2, Integer.parseInt(countRecord.getSimpleNameLength()),
				countRecord.getSimpleName());
		comments.setPair(3, Integer.parseInt(countRecord.getMethodNameLength()),
				countRecord.getFieldName());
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
	private static MethodRecord buildMethodRecord(Method method, ClassRecord classRecord) {
		MethodRecord methodRecord = MetricConfiguration.getParserFactory().createMethodRecord();

		methodRecord.setName(method.getName());
		methodRecord.setLinesOfCode(buildLinesOfCodeRecord(method.getLocation()));
		methodRecord.setOwnerClass(classRecord);
		/*
		 * Copy the base metrics of the method
		 */
		methodRecord.setTryDepth(method.getBaseInfo().getBlankLines() - 1);
		methodRecord.setComplexity(method.getBaseInfo().getCommentWords());
		methodRecord.setBranchDepth(method.getBaseInfo().getExecutableWords());
		/*
		 * Load the recovered parameters into the method record
		 */
		if (method.getArguments() != null) {
			Iterator iterParameters = method.getArguments().getArgs().iterator();
			while (iterParameters.hasNext()) {
				ArgPair argPair = (ArgPair)iterParameters.next();
				methodRecord.addParameter(argPair.getKey(), argPair.getValue(), false);
			}
			method.getArguments().getArgs().clear();
			method.setArguments(null);
		}
		if (method.getConstants() != null) {
			Iterator iterVariables = method.getConstants().getConstants().iterator();
			while (iterVariables.hasNext()) {
				Constant nc = (Constant)iterVariables.next();
				// Each constant is added once per occurrence. A value of "3" gives three
				// addVariable calls, and zero or a negative count adds none.
				int iCount = Integer.parseInt(nc.getValue());
				for (int i = 0; i < iCount; i++) {
					methodRecord.addVariable(nc.getKey(), false);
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
					methodRecord.addClassReference(nc.getKey(), classRecord);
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
					methodRecord.setFlag(er.getKey(), false);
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
			methodRecord.addTypes(extensions, false);
			method.getExtensions().getExtensions().clear();
			method.setExtensions(null);
		}
		if (method.getXmcList() != null) {
			Iterator iterCalls = method.getXmcList().getCalls().iterator();
			while (iterCalls.hasNext()) {
				XmcPair call = (XmcPair)iterCalls.next();
				methodRecord.addCallCount(call.getKey(), Integer.parseInt(call.getValue()));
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
			methodRecord.setParameters(modifiers);
			method.getModifiers().getModifiers().clear();
			method.setModifiers(null);
		}
		if (method.getVariables() != null) {
			Iterator iterLocalVars = method.getVariables().getVariables().iterator();
			while (iterLocalVars.hasNext()) {
				Variable lvar = (Variable)iterLocalVars.next();
				for (int i = 0; i < Integer.parseInt(lvar.getValue()); i++) {
					methodRecord.popScope(lvar.getKey());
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
				methodRecord.addVariableDescription(ld.getKey(), ld.getValue(), classRecord,
						false);
			}
			method.getVariableDescriptions().getViolationDetails().clear();
			method.setVariableDescriptions(null);
		}
		if (method.getNameMetrics() != null) {
			fillCommentCounts(method.getNameMetrics(), methodRecord);
			method.setNameMetrics(null);
		}
		/*
		 * Replay the counts stored in the base metrics
		 */
		BasicMetrics baseInfo = method.getBaseInfo();
		// Each count is restored by repeating the single-step call that many times. For example,
		// an exception count of 2 calls markStatic twice. These loops run after the collections
		// above have been loaded.
		for (int x = 0; x < baseInfo.getExceptionCount(); x++) {
			methodRecord.markStatic();
		}
		for (int x = 0; x < baseInfo.getOtherLines(); x++) {
			methodRecord.closeScope();
		}
		for (int x = 0; x < baseInfo.getStatements(); x++) {
			methodRecord.reset();
		}
		methodRecord.getTokenCounter().clear();
		methodRecord.getTokenCounter().setCounts(baseInfo.getReturnCount(),
				baseInfo.getNestingDepth(), baseInfo.getUniqueReferences(),
				baseInfo.getUniqueDeclarations());
		methodRecord.setCharCount(baseInfo.getMaxNesting());
		methodRecord.setColumn(baseInfo.getTokenCount());
		methodRecord.setModifier(method.getReturnType(), false);
		return methodRecord;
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
	private static StaticBlockMethodRecord buildStaticBlockRecord(Statement statement,
			ClassRecord classRecord) {
		StaticBlockMethodRecord staticBlockRecord = MetricConfiguration.getParserFactory()
				.createStaticBlockRecord(statement.getMethodName(),
						classRecord);

		/*
		 * Restore execution metrics directly to method record
		 */
		staticBlockRecord.setTryDepth(statement.getBaseRecord().getBlankLines());

		staticBlockRecord.setLinesOfCode(buildLinesOfCodeRecord(statement.getLocation()));

		if (statement.getConstants() != null) {
			Iterator iterVariables = statement.getConstants().getConstants().iterator();
			while (iterVariables.hasNext()) {
				Constant nc = (Constant)iterVariables.next();
				int iCount = Integer.parseInt(nc.getValue());
				for (int i = 0; i < iCount; i++) {
					staticBlockRecord.addVariable(nc.getKey(), false);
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
					staticBlockRecord.addClassReference(nc.getKey(), classRecord);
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
					staticBlockRecord.setFlag(er.getKey(), false);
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
			staticBlockRecord.addTypes(extensions, false);
			statement.getExtensions().getExtensions().clear();
			statement.setExtensions(null);
		}
		if (statement.getMethodCalls() != null) {
			Iterator iterCalls = statement.getMethodCalls().getCalls().iterator();
			while (iterCalls.hasNext()) {
				XmcPair call = (XmcPair)iterCalls.next();
				staticBlockRecord.addCallCount(call.getKey(), Integer.parseInt(call.getValue()));
			}
			statement.getMethodCalls().getCalls().clear();
			statement.setMethodCalls(null);
		}
		if (statement.getLocalMethodCallList() != null) {
			Iterator iterLocalCalls = statement.getLocalMethodCallList().getLocalMethodCalls()
					.iterator();
			while (iterLocalCalls.hasNext()) {
				LocalMethodCall lcall = (LocalMethodCall)iterLocalCalls.next();
				for (int i = 0; i < Integer.parseInt(lcall.getValue()); i++) {
					staticBlockRecord.addLocalMethodCall(lcall.getKey());
				}
			}
			statement.getLocalMethodCallList().getLocalMethodCalls().clear();
			statement.setLocalMethodCallList(null);
		}
		if (statement.getVariables() != null) {
			Iterator iterLocalVars = statement.getVariables().getVariables().iterator();
			while (iterLocalVars.hasNext()) {
				Variable lvar = (Variable)iterLocalVars.next();
				for (int i = 0; i < Integer.parseInt(lvar.getValue()); i++) {
					staticBlockRecord.popScope(lvar.getKey());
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
				staticBlockRecord.addVariableDescription(ld.getKey(), ld.getValue(),
						classRecord, false);
			}
			statement.getViolationDetails().getViolationDetails().clear();
			statement.setViolationDetails(null);
		}
		if (statement.getComments() != null) {
			fillCommentCounts(statement.getComments(), staticBlockRecord);
			statement.setComments(null);
		}
		/*
		 * Replay the counts stored in the base metrics
		 */
		BasicMetrics baseInfo = statement.getBaseRecord();
		// As for methods, each stored count is replayed by repeating the single-step call, so a
		// count of 0 makes no call.
		for (int x = 0; x < baseInfo.getExceptionCount(); x++) {
			staticBlockRecord.markStatic();
		}
		for (int x = 0; x < baseInfo.getOtherLines(); x++) {
			staticBlockRecord.closeScope();
		}
		for (int x = 0; x < baseInfo.getStatements(); x++) {
			staticBlockRecord.reset();
		}
		staticBlockRecord.getTokenCounter().clear();
		staticBlockRecord.getTokenCounter().setCounts(baseInfo.getReturnCount(),
				baseInfo.getNestingDepth(), baseInfo.getUniqueReferences(),
				baseInfo.getUniqueDeclarations());
		staticBlockRecord.setCharCount(baseInfo.getMaxNesting());
		staticBlockRecord.setColumn(baseInfo.getTokenCount());
		staticBlockRecord.setModifier(statement.getReturnType(), false);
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
	public static LinesOfCodeRecord buildLinesOfCodeRecord(Location location) {
		// A new record is returned on every call, even without a location, so callers never
		// receive null.
		LinesOfCodeRecord linesOfCode = MetricConfiguration.getParserFactory().createLinesOfCodeRecord();
		if (location != null) {
			linesOfCode.setBlank(location.getTopLine());
			linesOfCode.setStatements(location.getBottomLine());
			linesOfCode.setComment(location.getEndColumn());
			linesOfCode.setDeclarations(location.getStartColumn());
		}

		return linesOfCode;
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
