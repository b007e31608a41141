/*
 * Scores a parsed class for how urgently it needs review, as a double where a higher value is more
 * urgent. calcBasic returns 0.0 for interfaces. It returns CLASS_REVIEW_FACTOR_MAX at once when
 * instanceVariableWeight is over CLASS_IV_MAX. Otherwise it scores each countable method as
 * methodComplexityPenalty plus referencePenalty, averages those scores and adds a capped penalty
 * for the number of methods. All thresholds, multipliers and caps are public static fields shared
 * by every instance, and the static initializer calls readProperties once at class load, so values
 * from the properties file replace the defaults before any score is computed.
 */
package com.dalmevel.jhawk.registry.classmetrics;

import com.dalmevel.jhawk.exception.ConfigException;
import com.dalmevel.jhawk.basic.interfaces.VariableInfo;
import com.dalmevel.jhawk.basic.interfaces.ClassReferenceInterface;
import com.dalmevel.jhawk.basic.interfaces.PackageReferenceInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserConstructorRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserMethodRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserInterfaceRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;
import com.dalmevel.jhawk.registry.basemetrics.BaseDoubleMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.Properties;

public class ReviewMetric extends BaseDoubleMetric implements JHawkMetricInterface {
    /**
     * Class-level thresholds and weights; readProperties may overwrite any of them, and because
     * they are public and static, any change affects every later calculation.
     */
    public static double CLASS_REVIEW_FACTOR_MAX = 100.0;
    public static double CLASS_IV_MAX = 30.0;
    public static double CLASS_IV_MULT = 1.0;
    public static double CLASS_IVC_MULT = 0.0;
    public static double CLASS_COUNTABLE_METHODS_MULTIPLE = 0.5;
    public static double CLASS_COUNTABLE_METHODS_MAX = 10.0;

    /**
     * Per-method settings: a flat penalty is added once when its measure is above its LEVEL, while
     * each MULTIPLE/MAX pair is passed to cappedPenalty.
     */
    public static double METHOD_REVIEW_FACTOR_MAX = 100.0;
    public static double METHOD_CC_MAX = 15.0;
    public static double METHOD_CC_PENALTY_LEVEL = 5.0;    // level at which CC penalty starts
    public static double METHOD_CC_PENALTY = 40.0;        // penalty for Cyclomatic Complexity
    public static double METHOD_NUMARGS_PENALTY_LEVEL = 5.0;
    public static double METHOD_NUMARGS_PENALTY = 40.0;      // penalty for Number of arguments
    public static double METHOD_VARDECL_PENALTY = 40.0;
    public static double METHOD_VARDECL_PENALTY_LEVEL = 5.0;   // penalty for Number of variable declarations
    public static double METHOD_CASTS_MULTIPLE = 1.0;
    public static double METHOD_CASTS_PENALTY_MAX = 10.0;    // penalty for Number of Casts
    public static double METHOD_LOC_MULTIPLE = 0.5;
    public static int METHOD_LOC_PENALTY_LEVEL = 50;
    public static double METHOD_LOC_PENALTY_MAX = 24.0;    // penalty for Number of lines of code
    public static double METHOD_EXTMETHODS_MULTIPLE = 1.0;
    public static int METHOD_EXTMETHODS_PENALTY_LEVEL = 0;
    public static double METHOD_EXTMETHODS_PENALTY_MAX = 5.0;    // penalty for External methods called
    public static double METHOD_LOC_MAX = 100.0;
    public static double METHOD_EXPRESSIONDENSITY_MULTIPLE = 1.0;
    public static double METHOD_EXPRESSIONDENSITY_PENALTY_LEVEL = 2.0;
    public static double METHOD_EXPRESSIONDENSITY_PENALTY = 40.0;
    public static double METHOD_SAMEPACKAGE_REF_MULTIPLE = 1.0;
    public static double METHOD_SAMEPACKAGE_REF_PENALTY_MAX = 5.0;
    public static double METHOD_OTHERPACKAGE_REF_MULTIPLE = 1.0;
    public static double METHOD_OTHERPACKAGE_REF_PENALTY_MAX = 10.0;
    public static double METHOD_INTERFACE_REF_MULTIPLE = 1.0;
    public static double METHOD_INTERFACE_REF_PENALTY_MAX = 5.0;
    public static double METHOD_JAVALIB_REF_MULTIPLE = 1.0;
    public static double METHOD_JAVALIB_REF_PENALTY_MAX = 5.0;
    public static double METHOD_THIRDPARTY_PACKAGE_REF_MULTIPLE = 2.0;
    public static double METHOD_THIRDPARTY_PACKAGE_REF_PENALTY_MAX = 10.0;

    static {
        // Runs once when the class loads; a ConfigException is only printed, so the class still
        // loads with whatever values are set.
        try {
            System.out.println("Reading properties ");
            readProperties();
        } catch (ConfigException me) {
            me.printStackTrace();
        }
    }

    @Override
    public String getHTMLFeatureRow(Object metric) {
        // Puts the value from calculate in a wide HTML row labelled "Review Factor".
        return createHTMLWideFeatureRow("Review Factor", calculate(metric));

    }

    @Override
    public double calcBasic(Object metric) {
        // total is an int, so each total += mmScore below drops the fraction of a method score.
        int total = 0;
        int numMethods = 0;
        int numReasons = 0;
        int overall = 0;

        ParserClassRecordInterface cr = (ParserClassRecordInterface) metric;
        // Interfaces score 0.0 before any instance variable or method is examined.
        if (cr instanceof ParserInterfaceRecordInterface)
            return 0.0;

        // if too many instance variables, it is automatically review required
        if (instanceVariableWeight(cr) > CLASS_IV_MAX)
            return CLASS_REVIEW_FACTOR_MAX;

        // Possible accessors and constructors are left out of both total and numMethods.
        Iterator methods = cr.getMethods().iterator();
        while (methods.hasNext()) {
            ParserMethodRecordInterface mr = (ParserMethodRecordInterface) methods.next();
            if (mr.isPossibleAccessor())     // possible accessors are ignored
                continue;
            // bailout is reset for every method, so a forced score on one method never carries
            // over to the next.
            double mmScore;
            boolean bailout = false;
            if (mr instanceof ParserConstructorRecordInterface)   // constructors are skipped
                continue;
            else {
                // A method with more complexity than METHOD_CC_MAX or more lines than
                // METHOD_LOC_MAX is forced to METHOD_REVIEW_FACTOR_MAX and counted as a reason.
                if (mr.cyclomaticComplexity() > METHOD_CC_MAX)
                    bailout = true;
                if (mr.getLinesOfCodeRecord().getTotalCodeLines() > METHOD_LOC_MAX)
                    bailout = true;
            }
            // Counted only after the accessor and constructor skips, so numMethods divides by
            // countable methods alone.
            numMethods++;
            mmScore = methodComplexityPenalty(mr) + referencePenalty(mr);
            // With defaults, three flat penalties are enough to force a method: complexity 6, 6
            // arguments and 6 variable declarations give 40+40+40=120, which becomes 100 and
            // counts as a reason.
            if (mmScore >= METHOD_REVIEW_FACTOR_MAX)
                bailout = true;
            if (bailout) {
                mmScore = METHOD_REVIEW_FACTOR_MAX;
                numReasons++;
            }
            total += mmScore;
        }
        // A class with no countable methods scores 0.0, which also keeps the division below from
        // dividing by zero.
        if (numMethods == 0)
            return 0.0;
        // total / numMethods is integer division, done before the method-count penalty is added,
        // and the sum is then cast to int. Example: scores 40, 20, 10 and 100 give total 170;
        // 170/4 is 42, plus cappedPenalty(4, 0.5, 10) = 2.0, so overall is 44.
        overall = (int) ((total / numMethods) + cappedPenalty(numMethods, CLASS_COUNTABLE_METHODS_MULTIPLE, CLASS_COUNTABLE_METHODS_MAX));
        // At or above the class maximum, the result is the maximum plus the number of forced
        // methods, so it can exceed 100; with three forced methods it is 103.
        if (overall >= CLASS_REVIEW_FACTOR_MAX)
            return CLASS_REVIEW_FACTOR_MAX + numReasons;

        return overall;
    }


    /**
     * Adds flat penalties for expression density, cyclomatic complexity, argument count and
     * variable declarations, each only when above its level. It then adds capped amounts for
     * casts, for code lines over METHOD_LOC_PENALTY_LEVEL and for external methods called.
     */
    private double methodComplexityPenalty(ParserMethodRecordInterface mr) {
        double overall = 0.0;
        // first the simple things - look for bad practices
        double bp = ((double) mr.getNumberOfExpressions()) / (mr.getStatements() * METHOD_EXPRESSIONDENSITY_MULTIPLE);
        if (bp > METHOD_EXPRESSIONDENSITY_PENALTY_LEVEL)
            overall += METHOD_EXPRESSIONDENSITY_PENALTY;

        if (mr.cyclomaticComplexity() > METHOD_CC_PENALTY_LEVEL)
            overall += METHOD_CC_PENALTY;

        if (mr.getNumberOfArguments() > METHOD_NUMARGS_PENALTY_LEVEL)
            overall += METHOD_NUMARGS_PENALTY;

        if (mr.getNumberOfVariableDeclarations() > METHOD_VARDECL_PENALTY_LEVEL)
            overall += METHOD_VARDECL_PENALTY;

        overall += cappedPenalty(mr.getNumberOfCasts(), METHOD_CASTS_MULTIPLE, METHOD_CASTS_PENALTY_MAX);

        // Only lines above the level count: 80 code lines give (80-50)*0.5 = 15, and 110 lines
        // would give 30, capped at 24, though over METHOD_LOC_MAX calcBasic forces the maximum
        // anyway.
        overall += cappedPenalty(mr.getLinesOfCodeRecord().getTotalCodeLines() - METHOD_LOC_PENALTY_LEVEL, METHOD_LOC_MULTIPLE, METHOD_LOC_PENALTY_MAX);
        // A null collection adds nothing; with level 0, each external method called adds 1.0, up
        // to 5.0.
        if (mr.getExternalMethodsCalled() != null)
            overall += cappedPenalty(mr.getExternalMethodsCalled().size() - METHOD_EXTMETHODS_PENALTY_LEVEL, METHOD_EXTMETHODS_MULTIPLE, METHOD_EXTMETHODS_PENALTY_MAX);

        return overall;
    }

    /**
     * Sums a weight for each instance variable: public static final ones add CLASS_IVC_MULT (0.0
     * by default) and all others add CLASS_IV_MULT. With defaults, the 31st non-constant variable
     * pushes the class over CLASS_IV_MAX.
     */
    private double instanceVariableWeight(ParserClassRecordInterface cr) {
        double count = 0.0;
        Iterator ivs = cr.getInstanceVariables().values().iterator();
        while (ivs.hasNext()) {
            VariableInfo iv = (VariableInfo) ivs.next();
            if (iv.isPublic() && iv.isStatic() && iv.isFinal())
                count += CLASS_IVC_MULT;
            else count += CLASS_IV_MULT;
        }
        return count;
    }

    /**
     * Sorts each referenced class by where it comes from, weights it by how often the method
     * references it, then sums a capped penalty for each group; returns 0 when the method has no
     * reference map.
     */
    private double referencePenalty(ParserMethodRecordInterface mr) {
        int types = 0;
        int externals = 0;
        int javaexternals = 0;
        int externalpackages = 0;
        int otherpackages = 0;
        int samepackage = 0;

        // count the referenced types by where they come from
        if (mr.getClassesReferenced() == null)
            return 0;

        Iterator refs = mr.getClassesReferenced().keySet().iterator();
        while (refs.hasNext()) {
            ClassReferenceInterface refObject = (ClassReferenceInterface) refs.next();
            // Any target with a non-empty interface list ends the method immediately with
            // CLASS_REVIEW_FACTOR_MAX. With defaults this alone reaches METHOD_REVIEW_FACTOR_MAX
            // in calcBasic.
            if (refObject.getReferringClassRecord() != null && refObject.getReferringClassRecord().getInterfaces() != null && refObject.getReferringClassRecord().getInterfaces().size() > 0)
                return CLASS_REVIEW_FACTOR_MAX;
            PackageReferenceInterface qn = refObject.getPackageReference();
            // Targets whose record is an interface record are counted as interface references
            // before any package test.
            if (refObject.getReferringClassRecord() instanceof ParserInterfaceRecordInterface) {
                externals += referenceCount(refObject, mr);
                continue;
            }

            // Order matters: a package name starting java. or javax. is library, a package unknown
            // to the owning system is third-party, then any other package of the system, and last
            // the method's own package.
            if (qn != null) {
                String className = qn.getPackageName();
                if (className.startsWith("java.") || className.startsWith("javax.")) {
                    javaexternals += referenceCount(refObject, mr);
                } else if (mr.getOwningSystem().getPackageNamed(className) == null) {
                    externalpackages += referenceCount(refObject, mr);
                } else {
                    // Package references are compared by identity, so two distinct objects for the
                    // same package fall into otherpackages.
                    if (qn != mr.getOwningClass().getOwningPackage().getPackageReference()) {
                        otherpackages += referenceCount(refObject, mr);
                    } else {
                        samepackage += referenceCount(refObject, mr);
                    }
                }
            } else {  // if no qualified name, then from same package
                samepackage += referenceCount(refObject, mr);
            }
        }
        //  Now total everything

        int penalty = 0;
        // penalty is an int, so each += drops the fraction of a capped value; with the default
        // whole-number multipliers nothing is lost.
        penalty += cappedPenalty(externals, METHOD_INTERFACE_REF_MULTIPLE, METHOD_INTERFACE_REF_PENALTY_MAX);
        penalty += cappedPenalty(javaexternals, METHOD_JAVALIB_REF_MULTIPLE, METHOD_JAVALIB_REF_PENALTY_MAX);
        penalty += cappedPenalty(samepackage, METHOD_SAMEPACKAGE_REF_MULTIPLE, METHOD_SAMEPACKAGE_REF_PENALTY_MAX);
        // Third-party references weigh 2.0 each by default, so five of them already reach the cap
        // of 10.0.
        penalty += cappedPenalty(externalpackages, METHOD_THIRDPARTY_PACKAGE_REF_MULTIPLE, METHOD_THIRDPARTY_PACKAGE_REF_PENALTY_MAX);
        penalty += cappedPenalty(otherpackages, METHOD_OTHERPACKAGE_REF_MULTIPLE, METHOD_OTHERPACKAGE_REF_PENALTY_MAX);
        return penalty;
    }

    /**
     * Reads the method's reference count for one class from its map, treating a missing entry as
     * 0.
     */
    private int referenceCount(ClassReferenceInterface refObject, ParserMethodRecordInterface methodRecord) {
        if (methodRecord.getClassesReferenced().get(refObject) == null)
            return 0;
        return ((Integer) methodRecord.getClassesReferenced().get(refObject)).intValue();
    }

    /**
     * Returns count times multiplyer, clamped to limit, and 0 for a zero or negative count, so
     * callers can pass a raw difference such as lines minus a level. Example: cappedPenalty(7,
     * 2.0, 10.0) gives 14.0, clamped to 10.0.
     */
    private double cappedPenalty(int count, double multiplyer, double limit) {
        if (count <= 0)
            return 0;
        double result = count * multiplyer;
        if (result > limit)
            return limit;
        return result;
    }

    @Override
    public String getXMLTag() {
        // Tag for this metric in XML output.
        return "REVF";
    }

    /**
     * Loads reviewfactor.properties, resolved against the working directory, and replaces each
     * field whose key is present; a missing file, or a load that throws IOException, leaves every
     * current value in place.
     */
    public static void readProperties() throws ConfigException {
        // open the filename
        String filename = "reviewfactor.properties";
        Properties props = null;
        if (filename != null) {
            File configFile = new File(filename);

            if (configFile.exists()) {
                try {

                    props = new Properties();

                    FileInputStream is = new FileInputStream(configFile);
                    try {
                        props.load(is);
                    } finally {
                        // Closed in finally so the stream is released even when load throws.
                        is.close();
                    }
                } catch (IOException ioe) {
                    props = null;
                }
            } else {
                System.out.println("ERROR : Review Factor properties file " + filename + " does not exist - using defaults");
                return;
            }
            // props is null here only when loading threw IOException; an empty file gives empty
            // props, so every key below is absent and keeps its value.
            if (props == null) {
                System.out.println("ERROR : Review Factor properties file " + filename + " found but does not contain properties - using defaults");
                return;
            }
        } else {
            System.out.println("ERROR : Review Factor properties file " + filename + " does not exist - using defaults");
            return;
        }

        // Each lookup passes the current value as the fallback, so absent or unparseable keys
        // leave that setting unchanged.
        CLASS_REVIEW_FACTOR_MAX = parseDouble(props.get("class.review.factor.max"), CLASS_REVIEW_FACTOR_MAX);
        CLASS_IV_MAX = parseDouble(props.get("class.iv.max"), CLASS_IV_MAX);
        CLASS_IV_MULT = parseDouble(props.get("class.iv.mult"), CLASS_IV_MULT);
        CLASS_IVC_MULT = parseDouble(props.get("class.ivconstant.mult"), CLASS_IVC_MULT);
        CLASS_COUNTABLE_METHODS_MULTIPLE = parseDouble(props.get("class.countablemethods.multiple"), CLASS_COUNTABLE_METHODS_MULTIPLE);
        CLASS_COUNTABLE_METHODS_MAX = parseDouble(props.get("class.countablemethods.max"), CLASS_COUNTABLE_METHODS_MAX);

        METHOD_REVIEW_FACTOR_MAX = parseDouble(props.get("method.reviewfactor.max"), METHOD_REVIEW_FACTOR_MAX);
        METHOD_CC_MAX = parseDouble(props.get("method.cc.max"), METHOD_CC_MAX);                        // anything above this level is reported as too complex (review factor is 100)
        METHOD_CC_PENALTY_LEVEL = parseDouble(props.get("method.cc.penaltylevel"), METHOD_CC_PENALTY_LEVEL);                       // level at which CC penalty starts
        METHOD_CC_PENALTY = parseDouble(props.get("method.cc.penalty"), METHOD_CC_PENALTY);                              // penalty for Cyclomatic Complexity
        METHOD_NUMARGS_PENALTY_LEVEL = parseDouble(props.get("method.numargs.penaltylevel"), METHOD_NUMARGS_PENALTY_LEVEL);                           // level at which numargs penalty starts
        METHOD_NUMARGS_PENALTY = parseDouble(props.get("method.numargs.penalty"), METHOD_NUMARGS_PENALTY);                 // penalty for Number of arguments
        METHOD_VARDECL_PENALTY = parseDouble(props.get("method.vardecl.penalty"), METHOD_VARDECL_PENALTY);
        METHOD_VARDECL_PENALTY_LEVEL = parseDouble(props.get("method.vardecl.penaltylevel"), METHOD_VARDECL_PENALTY_LEVEL);          // penalty for Number of variable declarations
        METHOD_CASTS_MULTIPLE = parseDouble(props.get("method.casts.multiple"), METHOD_CASTS_MULTIPLE);
        METHOD_CASTS_PENALTY_MAX = parseDouble(props.get("method.casts.penalty.max"), METHOD_CASTS_PENALTY_MAX);               // penalty for Number of Casts
        METHOD_LOC_MULTIPLE = parseDouble(props.get("method.loc.multiple"), METHOD_LOC_MULTIPLE);
        // The two level settings held as int go through parseInt, so a value such as "50.5" is
        // rejected and the current value kept.
        METHOD_LOC_PENALTY_LEVEL = parseInt(props.get("method.loc.penalty.level"), METHOD_LOC_PENALTY_LEVEL);
        METHOD_LOC_PENALTY_MAX = parseDouble(props.get("method.loc.penalty.max"), METHOD_LOC_PENALTY_MAX);              // penalty for Number of lines of code
        METHOD_EXTMETHODS_MULTIPLE = parseDouble(props.get("method.extmethods.multiple"), METHOD_EXTMETHODS_MULTIPLE);
        METHOD_EXTMETHODS_PENALTY_LEVEL = parseInt(props.get("method.extmethods.penalty.level"), METHOD_EXTMETHODS_PENALTY_LEVEL);
        METHOD_EXTMETHODS_PENALTY_MAX = parseDouble(props.get("method.extmethods.penalty.max"), METHOD_EXTMETHODS_PENALTY_MAX);           // penalty for External methods called
        METHOD_LOC_MAX = parseDouble(props.get("method.loc.max"), METHOD_LOC_MAX);                            // anything above this level is not reasonable (review factor is 100)
        METHOD_EXPRESSIONDENSITY_MULTIPLE = parseDouble(props.get("method.expressiondensity.multiple"), METHOD_EXPRESSIONDENSITY_MULTIPLE);
        METHOD_EXPRESSIONDENSITY_PENALTY_LEVEL = parseDouble(props.get("method.expressiondensity.penalty.level"), METHOD_EXPRESSIONDENSITY_PENALTY_LEVEL);
        METHOD_EXPRESSIONDENSITY_PENALTY = parseDouble(props.get("method.expressiondensity.penalty"), METHOD_EXPRESSIONDENSITY_PENALTY);
        METHOD_SAMEPACKAGE_REF_MULTIPLE = parseDouble(props.get("method.samepackageref.multiple"), METHOD_SAMEPACKAGE_REF_MULTIPLE);
        METHOD_SAMEPACKAGE_REF_PENALTY_MAX = parseDouble(props.get("method.samepackageref.penalty.max"), METHOD_SAMEPACKAGE_REF_PENALTY_MAX);
        METHOD_OTHERPACKAGE_REF_MULTIPLE = parseDouble(props.get("method.otherpackageref.multiple"), METHOD_OTHERPACKAGE_REF_MULTIPLE);
        METHOD_OTHERPACKAGE_REF_PENALTY_MAX = parseDouble(props.get("method.otherpackageref.penalty.max"), METHOD_OTHERPACKAGE_REF_PENALTY_MAX);
        METHOD_INTERFACE_REF_MULTIPLE = parseDouble(props.get("method.interfaceref.multiple"), METHOD_INTERFACE_REF_MULTIPLE);
        METHOD_INTERFACE_REF_PENALTY_MAX = parseDouble(props.get("method.interfaceref.penalty.max"), METHOD_INTERFACE_REF_PENALTY_MAX);
        METHOD_JAVALIB_REF_MULTIPLE = parseDouble(props.get("method.javalibref.multiple"), METHOD_JAVALIB_REF_MULTIPLE);
        METHOD_JAVALIB_REF_PENALTY_MAX = parseDouble(props.get("method.javalibref.penalty.max"), METHOD_JAVALIB_REF_PENALTY_MAX);
        METHOD_THIRDPARTY_PACKAGE_REF_MULTIPLE = parseDouble(props.get("method.thirdpartypackageref.multiple"), METHOD_THIRDPARTY_PACKAGE_REF_MULTIPLE);
        METHOD_THIRDPARTY_PACKAGE_REF_PENALTY_MAX = parseDouble(props.get("method.thirdpartypackageref.penalty.max"), METHOD_THIRDPARTY_PACKAGE_REF_PENALTY_MAX);

    }

    /**
     * Returns defaultValue for a null value, for a value that is not a String, or for text that is
     * not a number.
     */
    private static double parseDouble(Object value, double defaultValue) {
        if (value == null)
            return defaultValue;
        try {
            return Double.valueOf((String) value).doubleValue();
        } catch (Exception ne) {
        }
        return defaultValue;
    }

    /**
     * Same contract for int fields; decimal text falls back to defaultValue.
     */
    private static int parseInt(Object value, int defaultValue) {
        if (value == null)
            return defaultValue;
        try {
            return Integer.valueOf((String) value).intValue();
        } catch (Exception ne) {
        }
        return defaultValue;
    }

}
