/*
 * Maps metric class names to integer ids and builds a new metric object from a name. The static
 * table `metricIds` is filled during class initialization by `loadMetricIds`, which the field
 * initializer calls. `createMetric` then prefixes the caller's name with "dict.", looks up the id,
 * and a switch constructs the class with that case number. The same simple class name occurs in
 * several registry packages. The table key therefore carries the package segment, and the switch
 * writes any class that is not the imported one in full. A known name yields a new instance on
 * every call, while an unknown one yields null.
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
import com.dalmevel.jhawk.registry.systemmetrics.AllClassesMetric;
import com.dalmevel.jhawk.registry.systemmetrics.AllPackagesMetric;
import com.dalmevel.jhawk.registry.systemmetrics.AverageLinesOfCodeMetric;
import com.dalmevel.jhawk.registry.systemmetrics.MaxComplexityMetric;
import com.dalmevel.jhawk.registry.systemmetrics.TotalComplexityMetric;

import java.util.Hashtable;

/**
 * Has only static members, so the table and both methods are shared by every caller in the
 * process.
 */
public class MetricFactory
{
	/**
	 * Public and not final, so other code can add to, remove from or replace the shared table, and
	 * `createMetric` reads whatever this field holds at call time.
	 */
	public static Hashtable<String,Integer> metricIds = loadMetricIds();
	/**
	 * The constants below are compile-time string constants, so they already hold their values
	 * when the field above is filled, even though they are declared after it. `createMetric` adds
	 * only the literal "dict.", so the rest of this prefix must arrive in the caller's name.
	 * Changing this constant without that literal would make every lookup return null.
	 */
	public static final String registryKeyPrefix = "dict.com.dalmevel.jhawk.registry.";
	/**
	 * Each segment ends in a dot so that prefix, segment and class name join into a dotted name,
	 * for example "dict.com.dalmevel.jhawk.registry." + "basemetrics." + "NameMetric".
	 */
	public static final String baseMetricsPackage = "basemetrics.";
	public static final String systemMetricsPackage = "systemmetrics.";
	public static final String packageMetricsPackage = "packagemetrics.";
	public static final String classMetricsPackage = "classmetrics.";
	public static final String methodMetricsPackage = "methodmetrics.";
	
	/**
	 * Builds a new table and stores it in `metricIds` before returning it. A later call therefore
	 * replaces the shared table, and any reference taken earlier still points at the old one.
	 */
	public static Hashtable<String,Integer> loadMetricIds()
	{
		// Each key is the registry prefix, then a package segment, then a class name. For example,
		// CBOMetric becomes "dict.com.dalmevel.jhawk.registry.classmetrics.CBOMetric". The
		// value is the case number in createMetric's switch. Hashtable rejects null keys and
		// values, and a put with a key that is already present replaces the earlier value.
		metricIds = new Hashtable<String,Integer>();
		// Ids 1 to 22 use the basemetrics segment. Each id must equal the case number in
		// `createMetric` that constructs the same class, because only that number links the two
		// lists.
		metricIds.put(registryKeyPrefix + baseMetricsPackage + "AverageCyclomaticComplexityMetric",1); 
		metricIds.put(registryKeyPrefix + baseMetricsPackage + "CumulativeNumberOfCommentLinesMetric",2); 
		metricIds.put(registryKeyPrefix + baseMetricsPackage + "CumulativeNumberOfCommentsMetric",3); 
		metricIds.put(registryKeyPrefix + baseMetricsPackage + "CyclomaticComplexityMetric",4); 
		metricIds.put(registryKeyPrefix + baseMetricsPackage + "HalsteadBugsMetric",5); 
		metricIds.put(registryKeyPrefix + baseMetricsPackage + "HalsteadCumulativeBugsMetric",6); 
		metricIds.put(registryKeyPrefix + baseMetricsPackage + "HalsteadCumulativeEffortMetric",7); 
		metricIds.put(registryKeyPrefix + baseMetricsPackage + "HalsteadCumulativeLengthMetric",8); 
		metricIds.put(registryKeyPrefix + baseMetricsPackage + "HalsteadCumulativeVolumeMetric",9); 
		metricIds.put(registryKeyPrefix + baseMetricsPackage + "HalsteadDifficultyMetric",10); 
		metricIds.put(registryKeyPrefix + baseMetricsPackage + "HalsteadEffortMetric",11); 
		metricIds.put(registryKeyPrefix + baseMetricsPackage + "HalsteadLengthMetric",12); 
		metricIds.put(registryKeyPrefix + baseMetricsPackage + "HalsteadVocabularyMetric",13); 
		metricIds.put(registryKeyPrefix + baseMetricsPackage + "HalsteadVolumeMetric",14); 
		metricIds.put(registryKeyPrefix + baseMetricsPackage + "LinesOfCodeMetric",15); 
		metricIds.put(registryKeyPrefix + baseMetricsPackage + "MaintainabilityIncludeCommentMetric",16); 
		metricIds.put(registryKeyPrefix + baseMetricsPackage + "MaintainabilityMetric",17); 
		metricIds.put(registryKeyPrefix + baseMetricsPackage + "NameMetric",18); 
		metricIds.put(registryKeyPrefix + baseMetricsPackage + "NumberOfCommentLinesMetric",19); 
		metricIds.put(registryKeyPrefix + baseMetricsPackage + "NumberOfCommentsMetric",20); 
		metricIds.put(registryKeyPrefix + baseMetricsPackage + "NumberOfMethodsMetric",21); 
		metricIds.put(registryKeyPrefix + baseMetricsPackage + "NumberOfStatementsMetric",22); 
		// Ids 23 to 28 use the systemmetrics segment. The extra space before the plus sign is only
		// source layout and does not change the key.
		metricIds.put(registryKeyPrefix + systemMetricsPackage  + "AllClassesMetric",23); 
		metricIds.put(registryKeyPrefix + systemMetricsPackage  + "AllPackagesMetric",24); 
		// This key differs from the basemetrics one only in its segment, so the two are stored
		// separately. Case 25 names the systemmetrics class in full because the simple name is
		// imported from basemetrics.
		metricIds.put(registryKeyPrefix + systemMetricsPackage + "AverageCyclomaticComplexityMetric",25); 
		metricIds.put(registryKeyPrefix + systemMetricsPackage + "AverageLinesOfCodeMetric",26); 
		metricIds.put(registryKeyPrefix + systemMetricsPackage + "MaxComplexityMetric",27); 
		metricIds.put(registryKeyPrefix + systemMetricsPackage + "TotalComplexityMetric",28); 
		// Ids 29 to 38 use the packagemetrics segment. Four of them (AverageCyclomaticComplexity,
		// AverageLinesOfCode, MaxComplexity and TotalComplexity) share a simple name with a
		// systemmetrics entry and are told apart here only by the segment.
		metricIds.put(registryKeyPrefix + packageMetricsPackage + "AbstractnessMetric",29); 
		metricIds.put(registryKeyPrefix + packageMetricsPackage + "AverageCyclomaticComplexityMetric",30); 
		// Case 31 writes this class in full, because the imported AverageLinesOfCodeMetric is the
		// systemmetrics one that case 26 builds.
		metricIds.put(registryKeyPrefix + packageMetricsPackage + "AverageLinesOfCodeMetric",31); 
		metricIds.put(registryKeyPrefix + packageMetricsPackage + "ClassesMetric",32); 
		metricIds.put(registryKeyPrefix + packageMetricsPackage + "DistanceMetric",33); 
		metricIds.put(registryKeyPrefix + packageMetricsPackage + "FanInMetric",34); 
		metricIds.put(registryKeyPrefix + packageMetricsPackage + "FanOutMetric",35); 
		metricIds.put(registryKeyPrefix + packageMetricsPackage + "InstabilityMetric",36); 
		metricIds.put(registryKeyPrefix + packageMetricsPackage + "MaxComplexityMetric",37); 
		metricIds.put(registryKeyPrefix + packageMetricsPackage + "TotalComplexityMetric",38); 
		// This entry uses the basemetrics segment, so its key is the same string as the first
		// entry's. Hashtable keeps the last value put, so that key ends up mapped to 39, and case
		// 39 constructs the same imported basemetrics class as case 1.
		metricIds.put(registryKeyPrefix + baseMetricsPackage + "AverageCyclomaticComplexityMetric",39);
		// Ids 40 to 67 use the classmetrics segment, apart from 39, 54 and 66, which use
		// basemetrics.
		metricIds.put(registryKeyPrefix + classMetricsPackage + "AverageLinesOfCodeMetric",40);
		metricIds.put(registryKeyPrefix + classMetricsPackage + "CBOMetric",41);
		metricIds.put(registryKeyPrefix + classMetricsPackage + "COHMetric",42);
		metricIds.put(registryKeyPrefix + classMetricsPackage + "DITMetric",43);
		metricIds.put(registryKeyPrefix + classMetricsPackage + "ExternalMethodCallsMetric",44);
		// Case 45 names the classmetrics `FanInMetric` in full because the imported `FanInMetric`
		// is the packagemetrics one used by case 34. Id 46 and `FanOutMetric` follow the same
		// pattern.
		metricIds.put(registryKeyPrefix + classMetricsPackage + "FanInMetric",45);
		metricIds.put(registryKeyPrefix + classMetricsPackage + "FanOutMetric",46);
		metricIds.put(registryKeyPrefix + classMetricsPackage + "HierarchyMethodCallsMetric",47);
		metricIds.put(registryKeyPrefix + classMetricsPackage + "ImportedPackagesMetric",48);
		metricIds.put(registryKeyPrefix + classMetricsPackage + "InstanceVariablesMetric",49);
		metricIds.put(registryKeyPrefix + classMetricsPackage + "InterfacesMetric",50);
		metricIds.put(registryKeyPrefix + classMetricsPackage + "LCOM2Metric",51);
		metricIds.put(registryKeyPrefix + classMetricsPackage + "LCOMMetric",52);
		metricIds.put(registryKeyPrefix + classMetricsPackage + "LocalMethodCallsMetric",53);
		// With the basemetrics segment this key does not clash with the systemmetrics or
		// packagemetrics `MaxComplexityMetric` keys. Case 54 has to name the basemetrics class in
		// full because the simple name is imported from systemmetrics.
		metricIds.put(registryKeyPrefix + baseMetricsPackage + "MaxComplexityMetric",54);
		metricIds.put(registryKeyPrefix + classMetricsPackage + "MessagePassingMetric",55);
		// The imported `ModifiersMetric` is the classmetrics one, so case 56 uses the simple name.
		// The methodmetrics class with the same name, id 76, is written in full.
		metricIds.put(registryKeyPrefix + classMetricsPackage + "ModifiersMetric",56);
		metricIds.put(registryKeyPrefix + classMetricsPackage + "NumberOfCommandsMetric",57);
		metricIds.put(registryKeyPrefix + classMetricsPackage + "NumberOfQueriesMetric",58);
		metricIds.put(registryKeyPrefix + classMetricsPackage + "ResponseForClassMetric",59);
		metricIds.put(registryKeyPrefix + classMetricsPackage + "ReuseRatioMetric",60);
		metricIds.put(registryKeyPrefix + classMetricsPackage + "SIXMetric",61);
		metricIds.put(registryKeyPrefix + classMetricsPackage + "SpecializationRatioMetric",62);
		metricIds.put(registryKeyPrefix + classMetricsPackage + "SubClassesMetric",63);
		metricIds.put(registryKeyPrefix + classMetricsPackage + "SuperClassesMetric",64);
		metricIds.put(registryKeyPrefix + classMetricsPackage + "SuperClassNameMetric",65);
		// Same pattern as id 54: a basemetrics key in the class range, constructed in full by case
		// 66 because `TotalComplexityMetric` is imported from systemmetrics.
		metricIds.put(registryKeyPrefix + baseMetricsPackage + "TotalComplexityMetric",66);
		metricIds.put(registryKeyPrefix + classMetricsPackage + "UnWeightedClassSizeMetric",67);
		// Ids 68 to 83 use the methodmetrics segment and end the table. A new metric needs both an
		// entry here and a matching case. Without the entry `createMetric` returns null for its
		// name, and without the case the lookup falls to the default.
		metricIds.put(registryKeyPrefix + methodMetricsPackage + "ArgumentsMetric",68);
		metricIds.put(registryKeyPrefix + methodMetricsPackage + "ClassReferencesMetric",69);
		metricIds.put(registryKeyPrefix + methodMetricsPackage + "ExceptionsReferencedMetric",70);
		metricIds.put(registryKeyPrefix + methodMetricsPackage + "ExceptionsThrownMetric",71);
		metricIds.put(registryKeyPrefix + methodMetricsPackage + "ExpressionsMetric",72);
		metricIds.put(registryKeyPrefix + methodMetricsPackage + "ExternalMethodsMetric",73);
		metricIds.put(registryKeyPrefix + methodMetricsPackage + "LocalMethodsMetric",74);
		metricIds.put(registryKeyPrefix + methodMetricsPackage + "MaxDepthOfNestingMetric",75);
		metricIds.put(registryKeyPrefix + methodMetricsPackage + "ModifiersMetric",76);
		metricIds.put(registryKeyPrefix + methodMetricsPackage + "NumberOfCastsMetric",77);
		metricIds.put(registryKeyPrefix + methodMetricsPackage + "NumberOfLoopsMetric",78);
		metricIds.put(registryKeyPrefix + methodMetricsPackage + "NumberOfOperandsMetric",79);
		metricIds.put(registryKeyPrefix + methodMetricsPackage + "NumberOfOperatorsMetric",80);
		metricIds.put(registryKeyPrefix + methodMetricsPackage + "TotalDepthOfNestingMetric",81);
		metricIds.put(registryKeyPrefix + methodMetricsPackage + "VariableDeclarationsMetric",82);
		metricIds.put(registryKeyPrefix + methodMetricsPackage + "VariableReferencesMetric",83);
		// Returns the same object it just stored, so the field initializer's assignment leaves the
		// field pointing at this table.
		return metricIds;
	}
	
	
	// Looks up the metric's id by its qualified class name and creates a new instance of it
	public static JHawkMetricInterface createMetric(String metricName)
	{
	// The caller passes the fully qualified class name without "dict.". For example,
	// "com.dalmevel.jhawk.registry.methodmetrics.ArgumentsMetric" becomes the key
	// "dict.com.dalmevel.jhawk.registry.methodmetrics.ArgumentsMetric", which maps to 68
	// and returns a new ArgumentsMetric. If the name is not in the table, get returns null, and
	// null is returned without entering the switch. A null metricName is concatenated as
	// "dict.null", so it is handled the same
	// way.
	Integer metricId = metricIds.get("dict." + metricName);
	// Needed before the switch, because switching on a null Integer throws `NullPointerException`
	// during unboxing.
	if (metricId == null) return null;
	// The switch unboxes the id. Every case returns at once, so no case falls through into the
	// next.
	switch (metricId) {
		// In the cases below, a simple class name refers to the imported package. A class with the
		// same simple name from another package must be written fully qualified, as in cases 25,
		// 30 and 31.
		case 1: return new AverageCyclomaticComplexityMetric();
		case 2:return new CumulativeNumberOfCommentLinesMetric();
		case 3:return new CumulativeNumberOfCommentsMetric();
		case 4:return new CyclomaticComplexityMetric();
		case 5:return new HalsteadBugsMetric();
		case 6:return new HalsteadCumulativeBugsMetric();
		case 7:return new HalsteadCumulativeEffortMetric();
		case 8:return new HalsteadCumulativeLengthMetric();
		case 9:return new HalsteadCumulativeVolumeMetric();
		case 10:return new HalsteadDifficultyMetric();
		case 11:return new HalsteadEffortMetric();
		case 12:return new HalsteadLengthMetric();
		case 13:return new HalsteadVocabularyMetric();
		case 14:return new HalsteadVolumeMetric();
		case 15:return new LinesOfCodeMetric();
		case 16:return new MaintainabilityIncludeCommentMetric();
		case 17:return new MaintainabilityMetric();
		case 18:return new NameMetric();
		case 19:return new NumberOfCommentLinesMetric();
		case 20:return new NumberOfCommentsMetric();
		case 21:return new NumberOfMethodsMetric();
		case 22:return new NumberOfStatementsMetric();
		case 23:return new AllClassesMetric();
		case 24:return new AllPackagesMetric();
		// Fully qualified because the simple `AverageCyclomaticComplexityMetric` refers to the
		// basemetrics import.
		case 25:return new com.dalmevel.jhawk.registry.systemmetrics.AverageCyclomaticComplexityMetric();
		case 26:return new AverageLinesOfCodeMetric();
		case 27:return new MaxComplexityMetric();
		case 28:return new TotalComplexityMetric();
		case 29:return new AbstractnessMetric();
		// Reached for the packagemetrics key with id 30; the fully qualified name keeps it
		// distinct from the systemmetrics and basemetrics classes.
		case 30:return new com.dalmevel.jhawk.registry.packagemetrics.AverageCyclomaticComplexityMetric();
		case 31:return new com.dalmevel.jhawk.registry.packagemetrics.AverageLinesOfCodeMetric();
		case 32:return new ClassesMetric();
		case 33:return new DistanceMetric();
		case 34:return new FanInMetric();
		case 35:return new FanOutMetric();
		case 36:return new InstabilityMetric();
		// Cases 37 and 38 name the packagemetrics classes in full, while cases 27 and 28 above use
		// the systemmetrics imports.
		case 37:return new com.dalmevel.jhawk.registry.packagemetrics.MaxComplexityMetric();
		case 38:return new com.dalmevel.jhawk.registry.packagemetrics.TotalComplexityMetric();
		// Reached for the basemetrics `AverageCyclomaticComplexityMetric` key, because the later
		// put stored 39 for it.
		case 39:return new AverageCyclomaticComplexityMetric();
		case 40:return new com.dalmevel.jhawk.registry.classmetrics.AverageLinesOfCodeMetric();
		case 41:return new CBOMetric();
		case 42:return new COHMetric();
		case 43:return new DITMetric();
		case 44:return new ExternalMethodCallsMetric();
		case 45:return new com.dalmevel.jhawk.registry.classmetrics.FanInMetric();
		case 46:return new com.dalmevel.jhawk.registry.classmetrics.FanOutMetric();
		case 47:return new HierarchyMethodCallsMetric();
		case 48:return new ImportedPackagesMetric();
		case 49:return new InstanceVariablesMetric();
		case 50:return new InterfacesMetric();
		case 51:return new LCOM2Metric();
		case 52:return new LCOMMetric();
		case 53:return new LocalMethodCallsMetric();
		// Written in full because the imported `MaxComplexityMetric` is the systemmetrics class
		// built by case 27.
		case 54:return new com.dalmevel.jhawk.registry.basemetrics.MaxComplexityMetric();
		case 55:return new MessagePassingMetric();
		case 56:return new ModifiersMetric();
		case 57:return new NumberOfCommandsMetric();
		case 58:return new NumberOfQueriesMetric();
		case 59:return new ResponseForClassMetric();
		case 60:return new ReuseRatioMetric();
		case 61:return new SIXMetric();
		case 62:return new SpecializationRatioMetric();
		case 63:return new SubClassesMetric();
		case 64:return new SuperClassesMetric();
		case 65:return new SuperClassNameMetric();
		// Written in full for the same reason as case 54, since the imported
		// `TotalComplexityMetric` belongs to systemmetrics.
		case 66:return new com.dalmevel.jhawk.registry.basemetrics.TotalComplexityMetric();
		case 67:return new UnWeightedClassSizeMetric();
		case 68:return new ArgumentsMetric();
		case 69:return new ClassReferencesMetric();
		case 70:return new ExceptionsReferencedMetric();
		case 71:return new ExceptionsThrownMetric();
		case 72:return new ExpressionsMetric();
		case 73:return new ExternalMethodsMetric();
		case 74:return new LocalMethodsMetric();
		case 75:return new MaxDepthOfNestingMetric();
		// Written in full because the simple `ModifiersMetric` refers to the classmetrics import
		// used by case 56.
		case 76:return new com.dalmevel.jhawk.registry.methodmetrics.ModifiersMetric();
		case 77:return new NumberOfCastsMetric();
		case 78:return new NumberOfLoopsMetric();
		case 79:return new NumberOfOperandsMetric();
		case 80:return new NumberOfOperatorsMetric();
		case 81:return new TotalDepthOfNestingMetric();
		case 82:return new VariableDeclarationsMetric();
		// Highest id in the table. A new metric should take the next number, with its put in
		// `loadMetricIds` and its case added here together.
		case 83:return new VariableReferencesMetric();
		// This is only reached for an id that is in the table but has no case above. An unknown
		// name returns null before the switch instead of arriving here, so callers get null in
		// both cases.
		default:return null;
	}
	}
	
}
