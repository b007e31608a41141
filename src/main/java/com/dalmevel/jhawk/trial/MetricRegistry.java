/*
 * Maps fully qualified metric class names to integer ids and creates a new metric instance from
 * such a name. When the class loads, buildMetricIds fills the public static metricIds table, and
 * that table is the state every other step shares. createMetric prefixes the caller's name with
 * "dict.", looks up the id and switches on it to construct the matching class, returning null for
 * a name it does not know. A key is REGISTRY_PREFIX, a package constant and a simple class name
 * joined together, so the caller must pass the exact full name for the lookup to succeed.
 */
package com.dalmevel.jhawk.trial;

import com.dalmevel.jhawk.registry.basemetrics.AverageCyclomaticComplexityMetric;
import com.dalmevel.jhawk.registry.basemetrics.CumulativeNumberOfCommentLinesMetric;
import com.dalmevel.jhawk.registry.basemetrics.CumulativeNumberOfCommentsMetric;
import com.dalmevel.jhawk.registry.basemetrics.CyclomaticComplexityMetric;
import com.dalmevel.jhawk.registry.basemetrics.HalsteadBugsMetric;
import com.dalmevel.jhawk.registry.basemetrics.HalsteadCumulativeBugsMetric;
import com.dalmevel.jhawk.registry.basemetrics.HalsteadCumulativeEffortMetric;
import com.dalmevel.jhawk.registry.basemetrics.HalsteadCumulativeLengthMetric;
import com.dalmevel.jhawk.registry.basemetrics.HalsteadCumulativeVolumeMetric;
import com.dalmevel.jhawk.registry.basemetrics.HalsteadDifficultyMetric;
import com.dalmevel.jhawk.registry.basemetrics.HalsteadEffortMetric;
import com.dalmevel.jhawk.registry.basemetrics.HalsteadLengthMetric;
import com.dalmevel.jhawk.registry.basemetrics.HalsteadVocabularyMetric;
import com.dalmevel.jhawk.registry.basemetrics.HalsteadVolumeMetric;
import com.dalmevel.jhawk.registry.basemetrics.LinesOfCodeMetric;
import com.dalmevel.jhawk.registry.basemetrics.MaintainabilityIncludeCommentMetric;
import com.dalmevel.jhawk.registry.basemetrics.MaintainabilityMetric;
import com.dalmevel.jhawk.registry.basemetrics.NameMetric;
import com.dalmevel.jhawk.registry.basemetrics.NumberOfCommentLinesMetric;
import com.dalmevel.jhawk.registry.basemetrics.NumberOfCommentsMetric;
import com.dalmevel.jhawk.registry.basemetrics.NumberOfMethodsMetric;
import com.dalmevel.jhawk.registry.basemetrics.NumberOfStatementsMetric;
import com.dalmevel.jhawk.registry.classmetrics.CBOMetric;
import com.dalmevel.jhawk.registry.classmetrics.COHMetric;
import com.dalmevel.jhawk.registry.classmetrics.DITMetric;
import com.dalmevel.jhawk.registry.classmetrics.ExternalMethodCallsMetric;
import com.dalmevel.jhawk.registry.classmetrics.HierarchyMethodCallsMetric;
import com.dalmevel.jhawk.registry.classmetrics.ImportedPackagesMetric;
import com.dalmevel.jhawk.registry.classmetrics.InstanceVariablesMetric;
import com.dalmevel.jhawk.registry.classmetrics.InterfacesMetric;
import com.dalmevel.jhawk.registry.classmetrics.LCOM2Metric;
import com.dalmevel.jhawk.registry.classmetrics.LCOMMetric;
import com.dalmevel.jhawk.registry.classmetrics.LocalMethodCallsMetric;
import com.dalmevel.jhawk.registry.classmetrics.MessagePassingMetric;
import com.dalmevel.jhawk.registry.classmetrics.ModifiersMetric;
import com.dalmevel.jhawk.registry.classmetrics.NumberOfCommandsMetric;
import com.dalmevel.jhawk.registry.classmetrics.NumberOfQueriesMetric;
import com.dalmevel.jhawk.registry.classmetrics.ResponseForClassMetric;
import com.dalmevel.jhawk.registry.classmetrics.ReuseRatioMetric;
import com.dalmevel.jhawk.registry.classmetrics.ReviewMetric;
import com.dalmevel.jhawk.registry.classmetrics.SIXMetric;
import com.dalmevel.jhawk.registry.classmetrics.SpecializationRatioMetric;
import com.dalmevel.jhawk.registry.classmetrics.SubClassesMetric;
import com.dalmevel.jhawk.registry.classmetrics.SuperClassNameMetric;
import com.dalmevel.jhawk.registry.classmetrics.SuperClassesMetric;
import com.dalmevel.jhawk.registry.classmetrics.UnWeightedClassSizeMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;
import com.dalmevel.jhawk.registry.methodmetrics.ArgumentsMetric;
import com.dalmevel.jhawk.registry.methodmetrics.ClassReferencesMetric;
import com.dalmevel.jhawk.registry.methodmetrics.ExceptionsReferencedMetric;
import com.dalmevel.jhawk.registry.methodmetrics.ExceptionsThrownMetric;
import com.dalmevel.jhawk.registry.methodmetrics.ExpressionsMetric;
import com.dalmevel.jhawk.registry.methodmetrics.ExternalMethodsMetric;
import com.dalmevel.jhawk.registry.methodmetrics.LocalMethodsMetric;
import com.dalmevel.jhawk.registry.methodmetrics.MaxDepthOfNestingMetric;
import com.dalmevel.jhawk.registry.methodmetrics.NumberOfCastsMetric;
import com.dalmevel.jhawk.registry.methodmetrics.NumberOfLoopsMetric;
import com.dalmevel.jhawk.registry.methodmetrics.NumberOfOperandsMetric;
import com.dalmevel.jhawk.registry.methodmetrics.NumberOfOperatorsMetric;
import com.dalmevel.jhawk.registry.methodmetrics.TotalDepthOfNestingMetric;
import com.dalmevel.jhawk.registry.methodmetrics.VariableDeclarationsMetric;
import com.dalmevel.jhawk.registry.methodmetrics.VariableReferencesMetric;
import com.dalmevel.jhawk.registry.packagemetrics.AbstractnessMetric;
import com.dalmevel.jhawk.registry.packagemetrics.ClassesMetric;
import com.dalmevel.jhawk.registry.packagemetrics.DistanceMetric;
import com.dalmevel.jhawk.registry.packagemetrics.FanInMetric;
import com.dalmevel.jhawk.registry.packagemetrics.FanOutMetric;
import com.dalmevel.jhawk.registry.packagemetrics.InstabilityMetric;
import com.dalmevel.jhawk.registry.packagemetrics.ReviewFactor;
import com.dalmevel.jhawk.registry.systemmetrics.AllClassesMetric;
import com.dalmevel.jhawk.registry.systemmetrics.AllPackagesMetric;
import com.dalmevel.jhawk.registry.systemmetrics.AverageLinesOfCodeMetric;
import com.dalmevel.jhawk.registry.systemmetrics.MaxComplexityMetric;
import com.dalmevel.jhawk.registry.systemmetrics.TotalComplexityMetric;

import java.util.Hashtable;

/**
 * Maps metric class names to ids so that Metric objects can be created on the fly
 */

public class MetricRegistry
{
	/**
	 * Built during class initialisation, before the String constants below are declared. That
	 * works only because those constants are compile-time constants that javac inlines. If any of
	 * them became computed at runtime, it would still be null when this runs, and every key would
	 * start with "null".
	 */
	public static Hashtable<String, Integer>	metricIds = buildMetricIds();
	/**
	 * Begins with "dict.", the same prefix that createMetric adds to the caller's class name. Both
	 * must change together or every lookup misses.
	 */
	public static final String REGISTRY_PREFIX = "dict.com.dalmevel.jhawk.registry.";
	/**
	 * Each package constant ends with a dot so it joins cleanly with a simple name. For example,
	 * REGISTRY_PREFIX + BASE_METRICS_PACKAGE + "NameMetric" gives
	 * "dict.com.dalmevel.jhawk.registry.basemetrics.NameMetric", which is "dict." plus the real
	 * class name.
	 */
	public static final String BASE_METRICS_PACKAGE = "basemetrics.";
	/**
	 * Used for ids 23 to 28. Those keys reuse simple names that also appear under other packages,
	 * and only this part of the key tells them apart.
	 */
	public static final String SYSTEM_METRICS_PACKAGE = "systemmetrics.";
	/**
	 * Used for ids 29 to 39.
	 */
	public static final String PACKAGE_METRICS_PACKAGE = "packagemetrics.";
	/**
	 * Used for ids 41 to 69, except 55 and 67, which are keyed under BASE_METRICS_PACKAGE.
	 */
	public static final String CLASS_METRICS_PACKAGE = "classmetrics.";
	/**
	 * Used for ids 70 to 85.
	 */
	public static final String METHOD_METRICS_PACKAGE = "methodmetrics.";

	/**
	 * Builds the name-to-id table that createMetric switches on. Each key is REGISTRY_PREFIX plus
	 * a package constant plus a simple class name, and each id must have a matching case in
	 * createMetric. Ids run 1 to 85 with no gaps.
	 */
	public static Hashtable<String, Integer> buildMetricIds()
	{
		// Assigns the shared static field as well as returning it, so calling this again replaces
		// the table for every caller. Hashtable.put replaces the value of an existing key, so a
		// key put twice keeps only the id from its last put.
		metricIds = new Hashtable<String, Integer>();
		// Ids 1 to 22 cover basemetrics. Any spelling difference between a key and the real class
		// name means createMetric never finds that class and returns null.
		metricIds.put(REGISTRY_PREFIX + BASE_METRICS_PACKAGE + "AverageCyclomaticComplexityMetric", 1);
		metricIds.put(REGISTRY_PREFIX + BASE_METRICS_PACKAGE + "CumulativeNumberOfCommentLinesMetric", 2);
		metricIds.put(REGISTRY_PREFIX + BASE_METRICS_PACKAGE + "CumulativeNumberOfCommentsMetric", 3);
		metricIds.put(REGISTRY_PREFIX + BASE_METRICS_PACKAGE + "CyclomaticComplexityMetric", 4);
		metricIds.put(REGISTRY_PREFIX + BASE_METRICS_PACKAGE + "HalsteadBugsMetric", 5);
		metricIds.put(REGISTRY_PREFIX + BASE_METRICS_PACKAGE + "HalsteadCumulativeBugsMetric", 6);
		metricIds.put(REGISTRY_PREFIX + BASE_METRICS_PACKAGE + "HalsteadCumulativeEffortMetric", 7);
		metricIds.put(REGISTRY_PREFIX + BASE_METRICS_PACKAGE + "HalsteadCumulativeLengthMetric", 8);
		metricIds.put(REGISTRY_PREFIX + BASE_METRICS_PACKAGE + "HalsteadCumulativeVolumeMetric", 9);
		metricIds.put(REGISTRY_PREFIX + BASE_METRICS_PACKAGE + "HalsteadDifficultyMetric", 10);
		metricIds.put(REGISTRY_PREFIX + BASE_METRICS_PACKAGE + "HalsteadEffortMetric", 11);
		metricIds.put(REGISTRY_PREFIX + BASE_METRICS_PACKAGE + "HalsteadLengthMetric", 12);
		metricIds.put(REGISTRY_PREFIX + BASE_METRICS_PACKAGE + "HalsteadVocabularyMetric", 13);
		metricIds.put(REGISTRY_PREFIX + BASE_METRICS_PACKAGE + "HalsteadVolumeMetric", 14);
		metricIds.put(REGISTRY_PREFIX + BASE_METRICS_PACKAGE + "LinesOfCodeMetric", 15);
		metricIds.put(REGISTRY_PREFIX + BASE_METRICS_PACKAGE + "MaintainabilityIncludeCommentMetric", 16);
		metricIds.put(REGISTRY_PREFIX + BASE_METRICS_PACKAGE + "MaintainabilityMetric", 17);
		metricIds.put(REGISTRY_PREFIX + BASE_METRICS_PACKAGE + "NameMetric", 18);
		metricIds.put(REGISTRY_PREFIX + BASE_METRICS_PACKAGE + "NumberOfCommentLinesMetric", 19);
		metricIds.put(REGISTRY_PREFIX + BASE_METRICS_PACKAGE + "NumberOfCommentsMetric", 20);
		metricIds.put(REGISTRY_PREFIX + BASE_METRICS_PACKAGE + "NumberOfMethodsMetric", 21);
		metricIds.put(REGISTRY_PREFIX + BASE_METRICS_PACKAGE + "NumberOfStatementsMetric", 22);
		// Ids 23 to 28 cover systemmetrics. AverageCyclomaticComplexityMetric, MaxComplexityMetric
		// and TotalComplexityMetric reappear under other packages with different ids.
		metricIds.put(REGISTRY_PREFIX + SYSTEM_METRICS_PACKAGE + "AllClassesMetric", 23);
		metricIds.put(REGISTRY_PREFIX + SYSTEM_METRICS_PACKAGE + "AllPackagesMetric", 24);
		metricIds.put(REGISTRY_PREFIX + SYSTEM_METRICS_PACKAGE + "AverageCyclomaticComplexityMetric", 25);
		metricIds.put(REGISTRY_PREFIX + SYSTEM_METRICS_PACKAGE + "AverageLinesOfCodeMetric", 26);
		metricIds.put(REGISTRY_PREFIX + SYSTEM_METRICS_PACKAGE + "MaxComplexityMetric", 27);
		metricIds.put(REGISTRY_PREFIX + SYSTEM_METRICS_PACKAGE + "TotalComplexityMetric", 28);
		// Ids 29 to 39 cover packagemetrics, and the entries run in id order rather than name
		// order.
		metricIds.put(REGISTRY_PREFIX + PACKAGE_METRICS_PACKAGE + "AbstractnessMetric", 29);
		metricIds.put(REGISTRY_PREFIX + PACKAGE_METRICS_PACKAGE + "AverageCyclomaticComplexityMetric", 30);
		metricIds.put(REGISTRY_PREFIX + PACKAGE_METRICS_PACKAGE + "AverageLinesOfCodeMetric", 31);
		metricIds.put(REGISTRY_PREFIX + PACKAGE_METRICS_PACKAGE + "ClassesMetric", 32);
		metricIds.put(REGISTRY_PREFIX + PACKAGE_METRICS_PACKAGE + "DistanceMetric", 33);
		metricIds.put(REGISTRY_PREFIX + PACKAGE_METRICS_PACKAGE + "FanInMetric", 34);
		metricIds.put(REGISTRY_PREFIX + PACKAGE_METRICS_PACKAGE + "FanOutMetric", 35);
		metricIds.put(REGISTRY_PREFIX + PACKAGE_METRICS_PACKAGE + "InstabilityMetric", 36);
		metricIds.put(REGISTRY_PREFIX + PACKAGE_METRICS_PACKAGE + "MaxComplexityMetric", 37);
		metricIds.put(REGISTRY_PREFIX + PACKAGE_METRICS_PACKAGE + "TotalComplexityMetric", 38);
		// ReviewFactor is the one simple name here without the Metric suffix, so the caller must
		// pass it exactly as spelled.
		metricIds.put(REGISTRY_PREFIX + PACKAGE_METRICS_PACKAGE + "ReviewFactor", 39);
		// This key is the same string as the one put at the start of the basemetrics block. The
		// put therefore replaces id 1 with 40, and after this line that name resolves to 40.
		metricIds.put(REGISTRY_PREFIX + BASE_METRICS_PACKAGE + "AverageCyclomaticComplexityMetric", 40);
		// Ids 41 to 69 cover classmetrics. AverageLinesOfCodeMetric, FanInMetric and FanOutMetric
		// share simple names with classes in other packages and differ only in this package part.
		metricIds.put(REGISTRY_PREFIX + CLASS_METRICS_PACKAGE + "AverageLinesOfCodeMetric", 41);
		metricIds.put(REGISTRY_PREFIX + CLASS_METRICS_PACKAGE + "CBOMetric", 42);
		metricIds.put(REGISTRY_PREFIX + CLASS_METRICS_PACKAGE + "COHMetric", 43);
		metricIds.put(REGISTRY_PREFIX + CLASS_METRICS_PACKAGE + "DITMetric", 44);
		metricIds.put(REGISTRY_PREFIX + CLASS_METRICS_PACKAGE + "ExternalMethodCallsMetric", 45);
		metricIds.put(REGISTRY_PREFIX + CLASS_METRICS_PACKAGE + "FanInMetric", 46);
		metricIds.put(REGISTRY_PREFIX + CLASS_METRICS_PACKAGE + "FanOutMetric", 47);
		metricIds.put(REGISTRY_PREFIX + CLASS_METRICS_PACKAGE + "HierarchyMethodCallsMetric", 48);
		metricIds.put(REGISTRY_PREFIX + CLASS_METRICS_PACKAGE + "ImportedPackagesMetric", 49);
		metricIds.put(REGISTRY_PREFIX + CLASS_METRICS_PACKAGE + "InstanceVariablesMetric", 50);
		metricIds.put(REGISTRY_PREFIX + CLASS_METRICS_PACKAGE + "InterfacesMetric", 51);
		metricIds.put(REGISTRY_PREFIX + CLASS_METRICS_PACKAGE + "LCOM2Metric", 52);
		metricIds.put(REGISTRY_PREFIX + CLASS_METRICS_PACKAGE + "LCOMMetric", 53);
		metricIds.put(REGISTRY_PREFIX + CLASS_METRICS_PACKAGE + "LocalMethodCallsMetric", 54);
		// This key uses BASE_METRICS_PACKAGE, so it matches
		// "com.dalmevel.jhawk.registry.basemetrics.MaxComplexityMetric", not a classmetrics name.
		// Case 55 builds that basemetrics class to match.
		metricIds.put(REGISTRY_PREFIX + BASE_METRICS_PACKAGE + "MaxComplexityMetric", 55);
		metricIds.put(REGISTRY_PREFIX + CLASS_METRICS_PACKAGE + "MessagePassingMetric", 56);
		metricIds.put(REGISTRY_PREFIX + CLASS_METRICS_PACKAGE + "ModifiersMetric", 57);
		metricIds.put(REGISTRY_PREFIX + CLASS_METRICS_PACKAGE + "NumberOfCommandsMetric", 58);
		metricIds.put(REGISTRY_PREFIX + CLASS_METRICS_PACKAGE + "NumberOfQueriesMetric", 59);
		metricIds.put(REGISTRY_PREFIX + CLASS_METRICS_PACKAGE + "ResponseForClassMetric", 60);
		metricIds.put(REGISTRY_PREFIX + CLASS_METRICS_PACKAGE + "ReuseRatioMetric", 61);
		metricIds.put(REGISTRY_PREFIX + CLASS_METRICS_PACKAGE + "SIXMetric", 62);
		metricIds.put(REGISTRY_PREFIX + CLASS_METRICS_PACKAGE + "SpecializationRatioMetric", 63);
		metricIds.put(REGISTRY_PREFIX + CLASS_METRICS_PACKAGE + "SubClassesMetric", 64);
		metricIds.put(REGISTRY_PREFIX + CLASS_METRICS_PACKAGE + "SuperClassesMetric", 65);
		metricIds.put(REGISTRY_PREFIX + CLASS_METRICS_PACKAGE + "SuperClassNameMetric", 66);
		// Like id 55, this key is under basemetrics, and case 67 builds the basemetrics
		// TotalComplexityMetric.
		metricIds.put(REGISTRY_PREFIX + BASE_METRICS_PACKAGE + "TotalComplexityMetric", 67);
		metricIds.put(REGISTRY_PREFIX + CLASS_METRICS_PACKAGE + "UnWeightedClassSizeMetric", 68);
		metricIds.put(REGISTRY_PREFIX + CLASS_METRICS_PACKAGE + "ReviewMetric", 69);
		// Ids 70 to 85 cover methodmetrics. ModifiersMetric at 78 shares its simple name with
		// classmetrics id 57, and the package part keeps the two keys distinct.
		metricIds.put(REGISTRY_PREFIX + METHOD_METRICS_PACKAGE + "ArgumentsMetric", 70);
		metricIds.put(REGISTRY_PREFIX + METHOD_METRICS_PACKAGE + "ClassReferencesMetric", 71);
		metricIds.put(REGISTRY_PREFIX + METHOD_METRICS_PACKAGE + "ExceptionsReferencedMetric", 72);
		metricIds.put(REGISTRY_PREFIX + METHOD_METRICS_PACKAGE + "ExceptionsThrownMetric", 73);
		metricIds.put(REGISTRY_PREFIX + METHOD_METRICS_PACKAGE + "ExpressionsMetric", 74);
		metricIds.put(REGISTRY_PREFIX + METHOD_METRICS_PACKAGE + "ExternalMethodsMetric", 75);
		metricIds.put(REGISTRY_PREFIX + METHOD_METRICS_PACKAGE + "LocalMethodsMetric", 76);
		metricIds.put(REGISTRY_PREFIX + METHOD_METRICS_PACKAGE + "MaxDepthOfNestingMetric", 77);
		metricIds.put(REGISTRY_PREFIX + METHOD_METRICS_PACKAGE + "ModifiersMetric", 78);
		metricIds.put(REGISTRY_PREFIX + METHOD_METRICS_PACKAGE + "NumberOfCastsMetric", 79);
		metricIds.put(REGISTRY_PREFIX + METHOD_METRICS_PACKAGE + "NumberOfLoopsMetric", 80);
		metricIds.put(REGISTRY_PREFIX + METHOD_METRICS_PACKAGE + "NumberOfOperandsMetric", 81);
		metricIds.put(REGISTRY_PREFIX + METHOD_METRICS_PACKAGE + "NumberOfOperatorsMetric", 82);
		metricIds.put(REGISTRY_PREFIX + METHOD_METRICS_PACKAGE + "TotalDepthOfNestingMetric", 83);
		metricIds.put(REGISTRY_PREFIX + METHOD_METRICS_PACKAGE + "VariableDeclarationsMetric", 84);
		metricIds.put(REGISTRY_PREFIX + METHOD_METRICS_PACKAGE + "VariableReferencesMetric", 85);
		// Returns the table just stored in metricIds. The field initializer then assigns the same
		// reference again, so the field ends up pointing at this table either way.
		return metricIds;
	}

	/**
	 * Creates a new metric instance on every call, picked by its fully qualified class name. For
	 * example, "com.dalmevel.jhawk.registry.classmetrics.CBOMetric" becomes the key
	 * "dict.com.dalmevel.jhawk.registry.classmetrics.CBOMetric", which maps to 42 and
	 * yields a new CBOMetric.
	 */
	public static JHawkMetricInterface createMetric(String completeClassName)
	{
		// If the name is not in the table, get returns null, and null is returned without
		// entering the switch. A null argument becomes the key "dict.null", which also misses.
		Integer metricId = metricIds.get("dict." + completeClassName);
		if (metricId == null) return null;
		// Unboxes the id for an int switch. The order of the case labels does not matter, and each
		// case returns, so there is no fall-through between them.
		switch (metricId.intValue())
		{
			// Several simple names exist in more than one metrics package. An unqualified name
			// here means the imported class, so a case for any other package's class of that name
			// must use the fully qualified name.
			case 85:
				// For example,
				// "com.dalmevel.jhawk.registry.methodmetrics.VariableReferencesMetric" becomes the
				// key put with 85 and arrives here. The method cases run from 85 down to 70.
				return new VariableReferencesMetric();

			case 84:
				return new VariableDeclarationsMetric();

			case 83:
				return new TotalDepthOfNestingMetric();

			case 82:
				return new NumberOfOperatorsMetric();

			case 81:
				return new NumberOfOperandsMetric();

			case 80:
				// The unqualified methodmetrics names in these cases are unique among the imports,
				// so each one resolves to the methodmetrics class.
				return new NumberOfLoopsMetric();

			case 79:
				return new NumberOfCastsMetric();

			case 78:
				// The imported ModifiersMetric is the classmetrics one, used by case 57. This case
				// needs the methodmetrics class, hence the full name.
				return new com.dalmevel.jhawk.registry.methodmetrics.ModifiersMetric();

			case 77:
				return new MaxDepthOfNestingMetric();

			case 76:
				return new LocalMethodsMetric();

			case 75:
				return new ExternalMethodsMetric();

			case 74:
				return new ExpressionsMetric();

			case 73:
				return new ExceptionsThrownMetric();

			case 72:
				return new ExceptionsReferencedMetric();

			case 71:
				return new ClassReferencesMetric();

			case 70:
				return new ArgumentsMetric();

			case 69:
				// ReviewMetric is the classmetrics class keyed as 69. It differs from ReviewFactor
				// in packagemetrics, which case 39 builds.
				return new ReviewMetric();

			case 68:
				// The classmetrics cases run from 69 down to 41, with 67 and 55 building
				// basemetrics classes instead.
				return new UnWeightedClassSizeMetric();

			case 67:
				// The imported TotalComplexityMetric is the systemmetrics one, used by case 28.
				return new com.dalmevel.jhawk.registry.basemetrics.TotalComplexityMetric();

			case 66:
				return new SuperClassNameMetric();

			case 65:
				return new SuperClassesMetric();

			case 64:
				return new SubClassesMetric();

			case 63:
				return new SpecializationRatioMetric();

			case 62:
				return new SIXMetric();

			case 61:
				return new ReuseRatioMetric();

			case 60:
				return new ResponseForClassMetric();

			case 59:
				return new NumberOfQueriesMetric();

			case 58:
				return new NumberOfCommandsMetric();

			case 57:
				// The unqualified name resolves to the imported classmetrics ModifiersMetric,
				// which matches the key put under CLASS_METRICS_PACKAGE for 57.
				return new ModifiersMetric();

			case 56:
				return new MessagePassingMetric();

			// The imported MaxComplexityMetric is the systemmetrics one, used by case 27.
			case 55:
				return new com.dalmevel.jhawk.registry.basemetrics.MaxComplexityMetric();

			case 54:
				return new LocalMethodCallsMetric();

			case 53:
				return new LCOMMetric();

			case 52:
				return new LCOM2Metric();

			case 51:
				return new InterfacesMetric();

			case 50:
				return new InstanceVariablesMetric();

			case 49:
				return new ImportedPackagesMetric();

			case 48:
				return new HierarchyMethodCallsMetric();

			// The imported FanOutMetric and FanInMetric are the packagemetrics ones, used by cases
			// 35 and 34. These two cases need the classmetrics classes.
			case 47:
				return new com.dalmevel.jhawk.registry.classmetrics.FanOutMetric();

			case 46:
				return new com.dalmevel.jhawk.registry.classmetrics.FanInMetric();

			case 45:
				return new ExternalMethodCallsMetric();

			case 44:
				// The unqualified class names in these cases exist only in classmetrics, so the
				// import picks the right class without qualification.
				return new DITMetric();

			case 43:
				return new COHMetric();

			case 42:
				return new CBOMetric();

			// The imported AverageLinesOfCodeMetric is the systemmetrics one, used by case 26.
			// Cases 41 and 31 qualify their own package's class.
			case 41:
				return new com.dalmevel.jhawk.registry.classmetrics.AverageLinesOfCodeMetric();

			case 40:
				// The unqualified name is the imported basemetrics class. Since the basemetrics
				// key ends up holding 40, this is the case that name reaches.
				return new AverageCyclomaticComplexityMetric();

			case 39:
				// The key for 39 is put under PACKAGE_METRICS_PACKAGE, and the import comes from
				// packagemetrics, so the two agree.
				return new ReviewFactor();

			case 38:
				// The name is qualified because the imported TotalComplexityMetric is the
				// systemmetrics one that case 28 builds.
				return new com.dalmevel.jhawk.registry.packagemetrics.TotalComplexityMetric();

			case 37:
				// The name is qualified because the imported MaxComplexityMetric is the
				// systemmetrics one that case 27 builds.
				return new com.dalmevel.jhawk.registry.packagemetrics.MaxComplexityMetric();

			case 36:
				return new InstabilityMetric();

			case 35:
				// The unqualified name here is the imported packagemetrics FanOutMetric, which
				// matches the key put under PACKAGE_METRICS_PACKAGE for 35.
				return new FanOutMetric();

			case 34:
				// The unqualified name resolves to the packagemetrics import, which matches the
				// key for 34. Case 46 uses the classmetrics class of the same name.
				return new FanInMetric();

			case 33:
				return new DistanceMetric();

			case 32:
				return new ClassesMetric();

			case 31:
				return new com.dalmevel.jhawk.registry.packagemetrics.AverageLinesOfCodeMetric();

			// The imported AverageCyclomaticComplexityMetric is the basemetrics one, used by case
			// 40. Cases 30 and 25 qualify their own package's class.
			case 30:
				return new com.dalmevel.jhawk.registry.packagemetrics.AverageCyclomaticComplexityMetric();

			case 29:
				// AbstractnessMetric is the lowest packagemetrics id, and below it come the
				// systemmetrics cases 28 to 23.
				return new AbstractnessMetric();

			case 28:
				// The unqualified name resolves to the systemmetrics import, which matches the key
				// put under SYSTEM_METRICS_PACKAGE for 28.
				return new TotalComplexityMetric();

			case 27:
				// This resolves to the systemmetrics import and matches the key for 27. Cases 37
				// and 55 qualify their own packages' classes.
				return new MaxComplexityMetric();

			case 26:
				// This resolves to the systemmetrics import and matches the key for 26.
				return new AverageLinesOfCodeMetric();

			case 25:
				// The name is qualified because the unqualified AverageCyclomaticComplexityMetric
				// refers to the basemetrics import.
				return new com.dalmevel.jhawk.registry.systemmetrics.AverageCyclomaticComplexityMetric();

			case 24:
				return new AllPackagesMetric();

			case 23:
				// AllClassesMetric, id 23, is the lowest systemmetrics id, and the cases from here
				// down are basemetrics.
				return new AllClassesMetric();

			case 22:
				// The basemetrics cases run from 22 down to 1. Their simple names are unique among
				// the imports, so none of them needs qualifying.
				return new NumberOfStatementsMetric();

			case 21:
				return new NumberOfMethodsMetric();

			case 20:
				return new NumberOfCommentsMetric();

			case 19:
				return new NumberOfCommentLinesMetric();

			case 18:
				return new NameMetric();

			case 17:
				return new MaintainabilityMetric();

			case 16:
				return new MaintainabilityIncludeCommentMetric();

			case 15:
				return new LinesOfCodeMetric();

			case 14:
				// The Halstead cases span ids 5 to 14, with the cumulative variants at 6 to 9.
				return new HalsteadVolumeMetric();

			case 13:
				return new HalsteadVocabularyMetric();

			case 12:
				return new HalsteadLengthMetric();

			case 11:
				return new HalsteadEffortMetric();

			case 10:
				return new HalsteadDifficultyMetric();

			case 9:
				return new HalsteadCumulativeVolumeMetric();

			case 8:
				return new HalsteadCumulativeLengthMetric();

			case 7:
				return new HalsteadCumulativeEffortMetric();

			case 6:
				return new HalsteadCumulativeBugsMetric();

			case 5:
				return new HalsteadBugsMetric();

			case 4:
				// CyclomaticComplexityMetric at 4 is a different class from
				// AverageCyclomaticComplexityMetric, which cases 1 and 40 build.
				return new CyclomaticComplexityMetric();

			case 3:
				return new CumulativeNumberOfCommentsMetric();

			case 2:
				return new CumulativeNumberOfCommentLinesMetric();

			case 1:
			return new AverageCyclomaticComplexityMetric();

		}
		// Reached only for an id that is in the table but has no case above. Adding an id to
		// buildMetricIds without a matching case makes this method return null instead of
		// throwing.
		return null;
	}
}
