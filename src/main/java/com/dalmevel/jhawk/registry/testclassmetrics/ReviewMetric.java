/*
 * Scores a parsed class with a review factor. calcBasic averages a per-method factor over the
 * methods that are neither possible accessors nor constructors, then adds a penalty that grows
 * with how many there are; some conditions cut the score straight to a maximum. Each method's
 * factor is the sum of calcMethodPenalty, which adds fixed penalties for crossed thresholds and
 * capped scaled penalties for counts, and calcReferencePenalty, which sorts referenced classes
 * into groups. Every threshold, multiple and cap is a public static field that the static
 * initializer may overwrite from a properties file when the class is first initialized. Each
 * crossed limit is tallied through ReviewMetricLogger.
 */
package com.dalmevel.jhawk.registry.testclassmetrics;

import com.dalmevel.jhawk.exception.ConfigException;
import com.dalmevel.jhawk.basic.interfaces.ClassReferenceInterface;
import com.dalmevel.jhawk.basic.interfaces.PackageReferenceInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserConstructorRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserInterfaceRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserMethodRecordInterface;
import com.dalmevel.jhawk.registry.basemetrics.BaseDoubleMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

public class ReviewMetric extends BaseDoubleMetric implements JHawkMetricInterface {

    /**
     * Class-level settings: the score returned when a class is cut short, and the
     * instance-variable and countable-method weights and caps used in calcBasic.
     */
    public static double maxClassReviewFactor		= 100.0;
    public static double ivMax						= 15.0;
    public static double ivMultiplier				= 1.0;
    public static double countableMethodsFactor		= .5;
    public static double countableMethodsMax		= 10.0;

    /**
     * methodReviewFactorMax is the per-method ceiling. methodCcMax and methodLocMax reject a
     * method outright. A PenaltyLevel is the threshold above which the matching fixed Penalty is
     * added. A Multiple and PenaltyMax are the factor and cap passed to scaledPenalty.
     */
    public static double methodReviewFactorMax		= 100.0;
    public static double methodCcMax				= 15.0;
    public static double methodCcPenaltyLevel		= 5.0;
    public static double methodCcPenalty			= 40.0;
    public static double methodNumArgsPenaltyLevel	= 5.0;
    public static double methodNumArgsPenalty		= 40.0;
    public static double methodVarDeclPenalty		= 40.0;
    public static double methodVarDeclPenaltyLevel	= 5.0;
    public static double methodCastsMultiple		= 1.0;
    public static double methodCastsPenaltyMax		= 10.0;
    public static double methodLocMultiple			= 1.0;
    /**
     * Int because it is subtracted from an int line count before scaling. It is loaded with
     * parseInt, so a decimal value in the file leaves the current level.
     */
    public static int    methodLocPenaltyLevel		= 30;
    public static double methodLocPenaltyMax		= 20.0;
    public static double methodExtMethodsMultiple	= 1.0;
    public static int    methodExtMethodsPenaltyLevel= 0;
    public static double methodExtMethodsPenaltyMax = 5.0;

    /**
     * Above this line count calcBasic rejects a method. It is separate from methodLocPenaltyLevel,
     * which only starts the scaled penalty.
     */
    public static double methodLocMax				= 40.0;
    public static double methodExpressionDensityMultiple		= 1.0;
    public static double methodExpressionDensityPenaltyLevel	= 2.0;
    public static double methodExpressionDensityPenalty			= 40.0;
    /**
     * Weights and caps for calcReferencePenalty's groups, each scaled and capped on its own, so
     * with defaults the reference total is at most 5+5+5+10+10 = 35.
     */
    public static double samePackageRefMultiple		= 1.0;
    public static double samePackageRefPenaltyMax	= 5.0;
    public static double otherPackageRefMultiple	= 1.0;
    public static double otherPackageRefPenaltyMax	= 10.0;
    public static double interfaceRefMultiple		= 1.0;
    public static double interfaceRefPenaltyMax		= 5.0;
    public static double javaLibRefMultiple			= 1.0;
    public static double javaLibRefPenaltyMax		= 5.0;
    /**
     * Third-party references weigh double by default: 3 references give 6, and 5 or more reach the
     * cap of 10.
     */
    public static double thirdPartyPackageRefMultiple		= 2.0;
    public static double thirdPartyPackageRefPenaltyMax	= 10.0;

    @Override
    public String getHTMLFeatureRow(Object currentRecord) {
        return createHTMLWideFeatureRow("Review Factor", calculate(currentRecord));
    }

    @Override
    public double calcBasic(Object currentRecord) {
        // The cast assumes a class record; any other record type throws ClassCastException.
        ParserClassRecordInterface currentClass = (ParserClassRecordInterface)currentRecord;

        int methodsConsidered = 0;
        int violatingMethods = 0;
        // An int, so each += of a double factor truncates the running total: adding 2.5 and then
        // 2.5 yields 2 and then 4.
        int methodRFSum = 0;

        // Do not consider interface records
        if (currentClass instanceof ParserInterfaceRecordInterface) {
            // Checked before the instance-variable limit, so interfaces score 0 however many
            // fields they have.
            return 0.0;
        }

        // Reject if the weighted number of instance variables is more than ivMax
        if ((currentClass.getInstanceVariables().size() * ivMultiplier) > ivMax) {
            // With defaults, 16 instance variables (16 × 1.0 > 15) return 100 at once, before any
            // method is looked at.
            ReviewMetricLogger.ivViolation();
            return maxClassReviewFactor;
        }

        // Find method review factors
        for (ParserMethodRecordInterface currentMethod : currentClass.getMethods()) {

            // Possible accessors don't count towards score
            if (currentMethod.isPossibleAccessor()) {
                // Skipped before counting, so possible accessors affect neither the sum nor the
                // divisor.
                continue;
            }

            // Length, CC and MRF considerations do not apply to constructors
            boolean methodRejected = false;
            if (currentMethod instanceof ParserConstructorRecordInterface) {
                // Constructors are not included in this metric
            } else {
                // Method CC limit violation
                if (currentMethod.cyclomaticComplexity() > methodCcMax) {
                    // The three rejection tests are independent. One method can log cc, loc and
                    // xmr violations yet still counts once in violatingMethods.
                    ReviewMetricLogger.ccViolation();
                    methodRejected = true;
                }

                // Method length violation
                if (currentMethod.getLinesOfCodeRecord().getTotalCodeLines() > methodLocMax) {
                    ReviewMetricLogger.locViolation();
                    methodRejected = true;
                }

                // Only methods reaching this point count, so the divisor includes rejected methods
                // but no accessors or constructors.
                methodsConsidered++;

                // Method review factor from method and reference penalties
                double mrf = calcMethodPenalty(currentMethod) + calcReferencePenalty(currentMethod);

                // Reject the method if its review factor reaches the maximum
                if (mrf >= methodReviewFactorMax) {
                    // Uses >=, so a factor of exactly 100 is rejected, including
                    // calcReferencePenalty's early return of maxClassReviewFactor under defaults.
                    ReviewMetricLogger.xmrViolation();
                    methodRejected = true;
                }

                // Rejected methods count at the maximum method review factor
                if (methodRejected) {
                    // The replacement caps a method's share: a factor of 195 counts as 100.
                    mrf = methodReviewFactorMax;
                    violatingMethods++;
                }

                methodRFSum += mrf;
            }
        }

        // Return CMRF of 0 if all methods are either possible accessors or constructors
        if (methodsConsidered == 0) {
            // Returning here also keeps the integer division below from dividing by zero.
            return 0;
        }

        // Get class score
        int rf = methodRFSum / methodsConsidered;
        // Get penalty as number of countable methods * a factor
        rf += scaledPenalty(methodsConsidered, countableMethodsFactor, countableMethodsMax);

        // Worked: factors 100, 40 and 25 sum to 165, and 165 / 3 = 55 in integer division. Adding
        // scaledPenalty(3, 0.5, 10) = 1.5 gives 56.5, which the int += truncates to 56. The count
        // penalty reaches its cap of 10 at 20 methods.
        if (rf >= maxClassReviewFactor) {
            // Return the maximum plus the number of violating methods
            ReviewMetricLogger.cmrViolation();

            // At or above the maximum the result carries the rejected-method count, so 100 with 3
            // rejected methods returns 103.
            return (double)maxClassReviewFactor + violatingMethods;
        }

        // All is ok, so return score
        return rf;
    }

    /**
     * Adds a method's own penalties in a fixed order. After each step a running total above
     * methodReviewFactorMax is logged under that step's key. With defaults the total first passes
     * 100 when the argument penalty lifts it to 120, and every later check then logs too, because
     * the added penalties are not negative.
     */
    private double calcMethodPenalty(ParserMethodRecordInterface currentMethod) {
        double penalty = 0;

        // If number of expressions / statements exceeds penalty level (with multiple), add a penalty
        if (currentMethod.getNumberOfExpressions() / (currentMethod.getStatements() * methodExpressionDensityMultiple) > methodExpressionDensityPenaltyLevel) {
            // The ratio is floating point: 6 expressions over 2 statements gives 3.0 > 2.0. With no
            // statements, any expression gives Infinity and adds the penalty, while 0 / 0 is NaN and
            // adds nothing.
            penalty += methodExpressionDensityPenalty;
        }
        // Log each time the penalty exceeds methodReviewFactorMax
        if (penalty > methodReviewFactorMax) {
            ReviewMetricLogger.expDensityViolation();
        }

        // If complexity exceeds penalty level, add a penalty
        if (currentMethod.cyclomaticComplexity() > methodCcPenaltyLevel) {
            penalty += methodCcPenalty;
        }
        if (penalty > methodReviewFactorMax) {
            ReviewMetricLogger.methccViolation();
        }

        // Arguments and variable declarations use strict >: with level 5, six arguments add 40 and
        // five add nothing.
        if (currentMethod.getNumberOfArguments() > methodNumArgsPenaltyLevel) {
            penalty += methodNumArgsPenalty;
        }

        if (penalty > methodReviewFactorMax) {
            ReviewMetricLogger.argsViolation();
        }

        if (currentMethod.getNumberOfVariableDeclarations() > methodVarDeclPenaltyLevel) {
            penalty += methodVarDeclPenalty;
        }

        if (penalty > methodReviewFactorMax) {
            ReviewMetricLogger.varDeclViolation();
        }

        // Add penalty as number of casts * a factor
        penalty += scaledPenalty(currentMethod.getNumberOfCasts(), methodCastsMultiple, methodCastsPenaltyMax);
        if (penalty > methodReviewFactorMax) {
            ReviewMetricLogger.castsViolation();
        }
        // Add lines of code penalty for number of lines exceeding the LOC limit, with a max level
        penalty += scaledPenalty(currentMethod.getLinesOfCodeRecord().getTotalCodeLines() - methodLocPenaltyLevel, methodLocMultiple, methodLocPenaltyMax);
        // The lines-of-code step gives 35 − 30 = 5 for 35 lines and nothing for 28. Methods over
        // 40 lines are rejected in calcBasic, so with defaults a method that is not rejected gets
        // at most 10 from it.
        if (penalty > methodReviewFactorMax) {
            ReviewMetricLogger.methLocViolation();
        }

        // Penalty for external method references above an acceptable level
        if (currentMethod.getExternalMethodsCalled() != null) {
            // A null list adds nothing. With level 0, each external method called counts one
            // point, capped at 5.
            penalty += scaledPenalty(currentMethod.getExternalMethodsCalled().size() - methodExtMethodsPenaltyLevel, methodExtMethodsMultiple, methodExtMethodsPenaltyMax);
        }
        if (penalty > methodReviewFactorMax) {
            ReviewMetricLogger.extMethViolation();
        }

        return penalty;
    }

    /**
     * Weights each referenced class by its count from the method's reference map and applies a
     * capped penalty per group. It returns 0 when no map exists. Its log checks compare against
     * maxClassReviewFactor, which the default total of 35 never exceeds.
     */
    private double calcReferencePenalty(ParserMethodRecordInterface currentMethod) {
        int ifaceRefCount = 0, jlRefCount = 0, samepackPref = 0, tpPackRef = 0, otherPkgRef = 0;
        // Kept as int so that each step is truncated
        int penalty = 0;

        if (currentMethod.getClassesReferenced() == null) {
            return 0;
        }

        for (ClassReferenceInterface tr : currentMethod.getClassesReferenced().keySet()) {

            // Checked before classification, so a single referred class with interfaces ends
            // the method with the maximum, ignoring all other references.
            if (tr.getReferringClassRecord() != null &&
                    tr.getReferringClassRecord().getInterfaces() != null &&
                    tr.getReferringClassRecord().getInterfaces().size() > 0) {
                // If a referred class has interfaces, return the maximum review factor
                ReviewMetricLogger.dvrViolation();
                return maxClassReviewFactor;
            }

            PackageReferenceInterface referredQualName = tr.getPackageReference();

            // The tests run in order: interface first, then no package reference, then the Java
            // library prefix, then a package unknown to the system, then a different package. Only
            // what is left counts as same package, so each reference lands in exactly one group.
            if (tr.getReferringClassRecord() instanceof ParserInterfaceRecordInterface) {
                ifaceRefCount += countReferences(tr, currentMethod);
                continue;
            }

            // References without a package reference count as same package references
            if (referredQualName == null) {
                samepackPref += countReferences(tr, currentMethod);
                continue;
            }

            // Precondition: a package reference must carry a package name, or startsWith below throws
            // NullPointerException.
            String referredPackage = referredQualName.getPackageName();

            // Count Java Lib references
            if (referredPackage.startsWith("java.") || referredPackage.startsWith("javax.")) {
                // The prefix includes the dot, so a package named javaxfoo is not counted here.
                jlRefCount += countReferences(tr, currentMethod);
                continue;
            }

            // Count Third party package references
            if (currentMethod.getOwningSystem().getPackageNamed(referredPackage) == null) {
                // This covers packages that getPackageNamed cannot find in the method's owning
                // system.
                tpPackRef += countReferences(tr, currentMethod);
                continue;
            }

            // Count other package references
            if (referredQualName != currentMethod.getOwningClass().getOwningPackage().getPackageReference()) {
                // Compared by identity, so only the very object held by the owning class's package
                // counts as same package. An equal but distinct reference object lands in the
                // other-package group.
                otherPkgRef += countReferences(tr, currentMethod);
                continue;
            }

            // Count same package references
            samepackPref += countReferences(tr, currentMethod);
        }

        penalty += scaledPenalty(ifaceRefCount, interfaceRefMultiple, interfaceRefPenaltyMax);
        if (penalty > maxClassReviewFactor) {
            ReviewMetricLogger.ifaceViolation();
        }

        penalty += scaledPenalty(jlRefCount, javaLibRefMultiple, javaLibRefPenaltyMax);
        if (penalty > maxClassReviewFactor) {
            ReviewMetricLogger.javalibViolation();
        }

        penalty += scaledPenalty(samepackPref, samePackageRefMultiple, samePackageRefPenaltyMax);
        if (penalty > maxClassReviewFactor) {
            ReviewMetricLogger.samepackagerefViolation();
        }

        penalty += scaledPenalty(tpPackRef, thirdPartyPackageRefMultiple, thirdPartyPackageRefPenaltyMax);
        if (penalty > maxClassReviewFactor) {
            ReviewMetricLogger.tppackagerefViolation();
        }

        penalty += scaledPenalty(otherPkgRef, otherPackageRefMultiple, otherPackageRefPenaltyMax);
        if (penalty > maxClassReviewFactor) {
            ReviewMetricLogger.otherpackagerefViolation();
        }

        return penalty;
    }

    private int countReferences(ClassReferenceInterface tr, ParserMethodRecordInterface currentMethod) {
        // The map value must be an Integer count. A missing entry gives 0 instead of a
        // NullPointerException from unboxing.
        Integer count = (Integer)currentMethod.getClassesReferenced().get(tr);
        if (count == null) {
            return 0;
        }
        return count;
    }

    /**
     * Returns 0 for a count of zero or less, otherwise count × multiple capped at penaltyMax. For
     * example, 7 casts × 1.0 give 7, 12 give the cap 10, and a count of −5 gives 0.
     */
    private double scaledPenalty(int count, double multiple, double penaltyMax) {
        if (count <= 0) {
            return 0;
        }

        double value =  count * multiple;
        if (value > penaltyMax) {
            return penaltyMax;
        }

        return value;
    }

    @Override
    public String getXMLTag() {
        return "REVF";
    }

    /**
     * The file name is relative, so it resolves against the working directory. A missing file, or
     * an IOException while reading it, leaves every default in place and only prints a notice. An
     * existing empty file loads but changes nothing.
     */
    public static void readProperties() throws ConfigException{
        Properties props = null;
        String filename =  "reviewfactor.properties";

        if (filename != null) {
            File file = new File(filename);
            if (file.exists()) {
                try {
                    props = new Properties();
                    // The inner finally closes the stream even when load throws, and the
                    // IOException then reaches the outer catch.
                    FileInputStream istream = new FileInputStream(file);
                    try {
                        props.load(istream);
                    } finally {
                        istream.close();
                    }
                } catch (IOException e) {
                    // This tells the branch below that reading failed.
                    props = null;
                }
                if (props != null) {
                    loadProperties(props);
                    System.out.println("INFO : Loading properties from file " + filename);
                } else {
                    System.out.println("INFO : Properties file " + filename + " found but does not contain properties - using defaults");
                }
            } else {
                System.out.println("INFO : Properties file " + filename + " does not exist - using defaults");
            }
        } else {
            System.out.println("INFO : Properties file " +  filename + " does not exist - using defaults");
        }
    }

    static {
        // Runs once when the class is initialized. It sits after the field initializers, which
        // Java runs in textual order, so loaded values replace the defaults instead of being
        // overwritten by them.
        try {
            System.out.println("Reading properties ");
            readProperties();
		} catch (ConfigException e) {
			e.printStackTrace();
		}
    }

    /**
     * Every key is optional. An absent or unparseable value keeps the field's current value, so
     * the file may set any subset.
     */
    private static void loadProperties(Properties props) {
        maxClassReviewFactor		    = parseDouble(props.get("class.review.factor.max"), maxClassReviewFactor);
        ivMax	   		                = parseDouble(props.get("class.iv.max"), ivMax);
        ivMultiplier	                = parseDouble(props.get("class.iv.mult"), ivMultiplier);
        countableMethodsFactor		    = parseDouble(props.get("class.countablemethods.factor"), countableMethodsFactor);
        countableMethodsMax		        = parseDouble(props.get("class.countablemethods.max"), countableMethodsMax);
        methodReviewFactorMax		    = parseDouble(props.get("method.reviewfactor.max"), methodReviewFactorMax);
        methodCcMax		                = parseDouble(props.get("method.cc.max"), methodCcMax);
        methodCcPenaltyLevel	        = parseDouble(props.get("method.cc.penaltylevel"), methodCcPenaltyLevel);
        methodCcPenalty	                = parseDouble(props.get("method.cc.penalty"), methodCcPenalty);
        methodNumArgsPenaltyLevel       = parseDouble(props.get("method.numargs.penaltylevel"), methodNumArgsPenaltyLevel);
        methodNumArgsPenalty            = parseDouble(props.get("method.numargs.penalty"), methodNumArgsPenalty);
        methodVarDeclPenalty            = parseDouble(props.get("method.vardecl.penalty"), methodVarDeclPenalty);
        methodVarDeclPenaltyLevel       = parseDouble(props.get("method.vardecl.penaltylevel"), methodVarDeclPenaltyLevel);
        methodCastsMultiple             = parseDouble(props.get("method.casts.multiple"), methodCastsMultiple);
        methodCastsPenaltyMax           = parseDouble(props.get("method.casts.penalty.max"), methodCastsPenaltyMax);
        methodLocMultiple               = parseDouble(props.get("method.loc.multiple"), methodLocMultiple);
        methodLocPenaltyLevel           = parseInt(props.get("method.loc.penalty.level"), methodLocPenaltyLevel);
        methodLocPenaltyMax             = parseDouble(props.get("method.loc.penalty.max"), methodLocPenaltyMax);
        methodExtMethodsMultiple        = parseDouble(props.get("method.extmethods.multiple"), methodExtMethodsMultiple);
        methodExtMethodsPenaltyLevel    = parseInt(props.get("method.extmethods.penalty.level"), methodExtMethodsPenaltyLevel);
        methodExtMethodsPenaltyMax      = parseDouble(props.get("method.extmethods.penalty.max"), methodExtMethodsPenaltyMax);

        methodLocMax		            = parseDouble(props.get("method.loc.max"), methodLocMax);
        methodExpressionDensityMultiple	= parseDouble(props.get("method.expressiondensity.multiple"), methodExpressionDensityMultiple);
        methodExpressionDensityPenaltyLevel=parseDouble(props.get("method.expressiondensity.penalty.level"), methodExpressionDensityPenaltyLevel);
        methodExpressionDensityPenalty	=parseDouble(props.get("method.expressiondensity.penalty"), methodExpressionDensityPenalty);
        samePackageRefMultiple	        = parseDouble(props.get("method.samepackageref.multiple"), samePackageRefMultiple);
        samePackageRefPenaltyMax        = parseDouble(props.get("method.samepackageref.penalty.max"), samePackageRefPenaltyMax);
        otherPackageRefMultiple	        = parseDouble(props.get("method.otherpackageref.multiple"), otherPackageRefMultiple);
        otherPackageRefPenaltyMax       = parseDouble(props.get("method.otherpackageref.penalty.max"), otherPackageRefPenaltyMax);
        interfaceRefMultiple	        = parseDouble(props.get("method.interfaceref.multiple"), interfaceRefMultiple);
        interfaceRefPenaltyMax          = parseDouble(props.get("method.interfaceref.penalty.max"), interfaceRefPenaltyMax);
        javaLibRefMultiple	            = parseDouble(props.get("method.javalibref.multiple"), javaLibRefMultiple);
        javaLibRefPenaltyMax            = parseDouble(props.get("method.javalibref.penalty.max"), javaLibRefPenaltyMax);
        thirdPartyPackageRefMultiple    = parseDouble(props.get("method.thirdpartypackageref.multiple"), thirdPartyPackageRefMultiple);
        thirdPartyPackageRefPenaltyMax  = parseDouble(props.get("method.thirdpartypackageref.penalty.max"), thirdPartyPackageRefPenaltyMax);
    }

    /**
     * A non-String value throws ClassCastException and bad text throws NumberFormatException. Both
     * are caught and yield the default, so "abc" keeps the current value.
     */
    private static double parseDouble(Object value, double defaultValue) {
        if(value == null) {
            return defaultValue;
        }
        try {
            return Double.valueOf((String)value);
        } catch (Exception e) {
            return defaultValue;
        }

    }

    /**
     * Same fallback as parseDouble, but Integer.valueOf rejects decimals, so "30.5" keeps the
     * default.
     */
    private static int parseInt(Object value, int defaultValue) {
        if(value == null) {
            return defaultValue;
        }
        try {
            return Integer.valueOf((String)value);
        } catch (Exception e) {
            return defaultValue;
        }

    }
}
