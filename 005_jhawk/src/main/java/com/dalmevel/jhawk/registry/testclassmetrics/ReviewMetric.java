/*
 * Computes a review-factor score for a class from thresholds held in static fields, which the
 * static initializer overrides from reviewfactor.properties when that file can be read. calcBasic
 * scores 0 for interfaces and a class with too many field types scores classReviewFactorMax.
 * Otherwise it scores each non-private, non-constructor method with methodPenalty plus
 * couplingPenalty, averages those scores and adds a capped penalty for the number of methods
 * counted. cappedPenalty is the shared helper that turns a count into a bounded penalty.
 * ReviewMetricLogger is told each time a limit is crossed.
 */
package com.dalmevel.jhawk.registry.testclassmetrics;

import com.dalmevel.jhawk.exception.JHawkWarningException;
import com.dalmevel.jhawk.parser.ast.ClassRecord;
import com.dalmevel.jhawk.parser.ast.ConstructorRecord;
import com.dalmevel.jhawk.parser.ast.InterfaceRecord;
import com.dalmevel.jhawk.parser.ast.MethodRecord;
import com.dalmevel.jhawk.registry.basemetrics.BaseDoubleMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;
import com.dalmevel.jhawk.tree.model.NodeTag;
import com.dalmevel.jhawk.tree.model.TreeNode;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

public class ReviewMetric extends BaseDoubleMetric implements JHawkMetricInterface
{

  // Class status
  public static double classReviewFactorMax = 100.0;
  /**
   * The class is scored classReviewFactorMax outright when its field-type count times ivMultiple
   * exceeds this, e.g. 16 field types against 15.
   */
  public static double ivMax = 15.0;
  public static double ivMultiple = 1.0;
  public static double countableMethodsFactor = 0.5;
  /**
   * Cap on the class-level penalty for the number of methods counted; at factor 0.5, 25 methods
   * would give 12.5, cut to 10.
   */
  public static double countableMethodsMax = 10.0;
  
  // Method status
  public static double methodReviewFactorMax = 100.0;
  /**
   * A method whose complexity exceeds this scores methodReviewFactorMax, whatever its summed
   * penalties are.
   */
  public static double ccMax = 15.0;
  
  // Method status (cap 1)
  public static double ccPenaltyLevel = 5.0;
  public static double ccPenalty = 40.0;
  
  // Method status (cap 2)
  public static double numArgsPenaltyLevel = 5.0;
  public static double numArgsPenalty = 40.0;
  
  // Method status (cap 3)
  public static double varDeclPenalty = 40.0;
  public static double varDeclPenaltyLevel = 5.0;

  // Method status (cap 4)
  public static double castsMultiple = 1.0;
  public static double castsPenaltyMax = 10.0;
  
  // Method status (cap 5)
  public static double locMultiple = 1.0;
  /**
   * Lines of code up to this level carry no penalty; only the excess is multiplied and capped.
   */
  public static int locPenaltyLevel = 30;
  public static double locPenaltyMax = 20.0;
  
  // Method status (cap 6)
  public static double extMethodsMultiple = 1.0;
  public static int extMethodsPenaltyLevel = 0;
  public static double extMethodsPenaltyMax = 5.0;
  
  // Method status (cap 7)
  public static double locMax = 40.0;
  
  // Method status (cap 8)
  public static double expressionDensityMultiple = 1.0;
  public static double expressionDensityPenaltyLevel = 2.0;
  public static double expressionDensityPenalty = 40.0;
  
  // Method Status (Coupling 1 - references within the same package and to other packages of the system)
  public static double samePackageRefMultiple = 1.0;
  public static double samePackageRefPenaltyMax = 5.0;
  public static double otherPackageRefMultiple = 1.0;
  public static double otherPackageRefPenaltyMax = 10.0;
  
  // Method Status (Coupling 2 - Interface)
  public static double interfaceRefMultiple = 1.0;
  public static double interfaceRefPenaltyMax = 5.0;
  
  // Method Status (Coupling 3 - Java Library Ref)
  public static double javaLibRefMultiple = 1.0;
  public static double javaLibRefPenaltyMax = 5.0;
  
  // Method Status (Coupling 4 - Third Party)
  public static double thirdPartyPackageRefMultiple = 2.0;
  public static double thirdPartyPackageRefPenaltyMax = 10.0;;
  
  
  /**
   * Runs once, when the class is initialized, so every instance shares the same thresholds and the
   * file is read only at that point.
   */
  static 
  {
    try
    {
      System.out.println("Reading properties ");
      readProperties();
    }
    catch (JHawkWarningException jhawkWarning) {jhawkWarning.printStackTrace();}
  }
  
  public String getHTMLFeatureRow(Object obj)
  {
    return createHTMLWideFeatureRow("Review Factor",calculate(obj));
  }

  /**
   * The score is truncated to whole numbers twice: locRF is an int, so each += drops the method
   * score's fraction, and the average is cast to int. Example: method scores 40.5 and 100 give
   * locRF 40, then 140; the average over 2 methods is 70, and cappedPenalty(2, 0.5, 10) adds 1 for
   * a result of 71.
   */
  public double calcBasic(Object obj)
  {
    int r = 0;
    int locRF = 0;
    int methodCount = 0;
    int methodViolationCount = 0;
    ClassRecord clazz = (ClassRecord)obj;
    boolean violated;
    
    // Interfaces are scored 0 before any field or method is looked at.
    if(clazz instanceof InterfaceRecord) return 0;
    
    if(clazz.getFieldTypes().size() * ivMultiple > ivMax)
    {
      ReviewMetricLogger.ivViolation();
      return classReviewFactorMax;
    }
    
    for(MethodRecord method : clazz.getMethods())
    {
      if(!method.isPrivate())
      {
        violated = false;
        // Constructors are skipped entirely: they are not counted in methodCount and add nothing
        // to locRF.
        if(!(method instanceof ConstructorRecord))
        {
          if(method.getComplexity() > ccMax)
          {
            ReviewMetricLogger.ccViolation();
            violated = true;
          }
          if(method.getLinesOfCodeMetric().getCount() > locMax)
          {
            ReviewMetricLogger.locViolation();
            violated = true;
          }
          methodCount++;
          // couplingPenalty can return classReviewFactorMax by itself, which makes this sum reach
          // the method cap.
          double methodRF = methodPenalty(method) + couplingPenalty(method);
          if(methodRF >= methodReviewFactorMax)
          {
            ReviewMetricLogger.xmrViolation();
            violated = true;
          }
          if(violated)
          {
            // A method that breaks any hard limit is scored exactly the cap, not its summed
            // penalties.
            methodRF = methodReviewFactorMax;
            methodViolationCount++;
          }
          locRF += methodRF;
        }
      }
    }
    
    // Avoids dividing by zero when the class has only private methods or constructors.
    if(methodCount == 0) return 0;
    r = (int)((double)locRF/(double)methodCount);
    
    r += cappedPenalty(methodCount,countableMethodsFactor,countableMethodsMax);
    
    if(r >= classReviewFactorMax)
    {
      ReviewMetricLogger.cmrViolation();
      // Adding the number of capped methods ranks over-limit classes against each other, e.g. 100
      // + 3 = 103.
      return classReviewFactorMax + methodViolationCount;
    }
    
    return r;
  }

  /**
   * Sums fixed penalties for each threshold crossed, then adds capped penalties for branch count,
   * excess lines of code and the size of getCounts(). The checks between steps only log once the
   * running total passes methodReviewFactorMax; they do not stop or cap the sum. With the default
   * values the total can reach 4 × 40 + 10 + 20 + 5 = 195.
   */
  private double methodPenalty(MethodRecord method)
  {
    double methodRF = 0.0;
    // This is double division. A span of 0 gives Infinity when the loop count is positive, which
    // triggers the penalty, and NaN when both are 0, which does not.
    if(((double)method.getLoopCount()) / (method.getSpan() * expressionDensityMultiple)  > expressionDensityPenaltyLevel) methodRF += expressionDensityPenalty;
    if(methodRF > methodReviewFactorMax) ReviewMetricLogger.expDensityViolation();
    if(method.getComplexity() > ccPenaltyLevel) methodRF += ccPenalty;
    if(methodRF > methodReviewFactorMax) ReviewMetricLogger.methccViolation();
    if(method.getCodeLines() > numArgsPenaltyLevel) methodRF += numArgsPenalty;
    if(methodRF > methodReviewFactorMax) ReviewMetricLogger.argsViolation();
    if(method.getVarDeclCount() > varDeclPenaltyLevel) methodRF += varDeclPenalty;
    if(methodRF > methodReviewFactorMax) ReviewMetricLogger.varDeclViolation();
    methodRF += cappedPenalty(method.getBranchCount(),castsMultiple,castsPenaltyMax);
    if(methodRF > methodReviewFactorMax) ReviewMetricLogger.castsViolation();
    // Example: 45 lines minus 30 gives 15 × 1.0 = 15, below the cap of 20; 60 lines would give 30,
    // cut to 20.
    methodRF += cappedPenalty(method.getLinesOfCodeMetric().getCount()-locPenaltyLevel , locMultiple, locPenaltyMax);
    if(methodRF > methodReviewFactorMax) ReviewMetricLogger.methLocViolation();
    // A null counts collection adds nothing rather than failing.
    if(method.getCounts() != null) methodRF += cappedPenalty(method.getCounts().size()-extMethodsPenaltyLevel , extMethodsMultiple, extMethodsPenaltyMax);
    if(methodRF > methodReviewFactorMax) ReviewMetricLogger.extMethViolation();
    
    return methodRF;
  }
    
  /**
   * Zero or negative counts yield 0, which lets callers pass "count minus level" directly.
   * Otherwise count × multiple is cut at max, e.g. (7, 2.0, 10.0) gives 14, returned as 10.
   */
  private double cappedPenalty(int count,double multiple,double max)
  {
    if (count <= 0) return 0.0;
    double r = count * multiple;
    if(r > max) return max;
    return r;
  }
  
  /**
   * Splits the method's referenced nodes into five groups and sums a capped penalty per group.
   * Each penalty is truncated to int before it is added, so defaults bound the total at 5 + 5 + 5
   * + 10 + 10 = 35.
   */
  private double couplingPenalty(MethodRecord method)
  {
    if(method.getOperandCounts() == null) return 0.0;
    int javaLibRef = 0, thirdPartyPackageRef = 0, samePackageRef = 0, interfaceRef = 0, otherPackageRef = 0;
    for (TreeNode node : method.getOperandCounts().keySet())
    {
      // Any referenced node whose source has inner classes ends the scan and returns the class
      // maximum. calcBasic then treats the method as over its limit.
      if(node.getSource() != null && node.getSource().getInnerClasses() != null && node.getSource().getInnerClasses().size() > 0)
      {
      	ReviewMetricLogger.dvrViolation();
      	return classReviewFactorMax;
      }
      NodeTag pkg = node.getTag();
      // Interface sources are checked first, so they count as interface references whatever
      // package they belong to.
      if(node.getSource() instanceof InterfaceRecord) interfaceRef += referenceCount(node,method);
      else if(pkg != null)
      {
      	String packageName = pkg.getName();
      	if(packageName.startsWith("java.") || packageName.startsWith("javax.")) 
      	{
      	  javaLibRef += referenceCount(node,method);
      	}
      	else
      	  {
      		// A package name the system does not contain is treated as third-party. The
      		// other-package test compares package objects by identity, not by name.
      		if(method.getSystem().getPackage(packageName) == null)
      		  thirdPartyPackageRef += referenceCount(node,method);
      		else if(pkg != method.getOwner().getPackage())
      		  otherPackageRef += referenceCount(node,method);
      		else samePackageRef += referenceCount(node,method);
      	  }
      }
      else samePackageRef += referenceCount(node,method);
    }
    int couplingRF = (int)cappedPenalty(interfaceRef,interfaceRefMultiple,interfaceRefPenaltyMax);
    if(couplingRF > classReviewFactorMax) ReviewMetricLogger.ifaceViolation();
    couplingRF += (int)cappedPenalty(javaLibRef,javaLibRefMultiple,javaLibRefPenaltyMax);
    if(couplingRF > classReviewFactorMax) ReviewMetricLogger.javalibViolation();
    couplingRF += (int)cappedPenalty(samePackageRef,samePackageRefMultiple,samePackageRefPenaltyMax);
    if(couplingRF > classReviewFactorMax) ReviewMetricLogger.samepackagerefViolation();
    couplingRF += (int)cappedPenalty(thirdPartyPackageRef,thirdPartyPackageRefMultiple,thirdPartyPackageRefPenaltyMax);
    if(couplingRF > classReviewFactorMax) ReviewMetricLogger.tppackagerefViolation();
    couplingRF += (int)cappedPenalty(otherPackageRef,otherPackageRefMultiple,otherPackageRefPenaltyMax);
    if(couplingRF > classReviewFactorMax) ReviewMetricLogger.otherpackagerefViolation();
    return couplingRF;
  }

  /**
   * A node missing from the operand-count map counts as 0 references.
   */
  private int referenceCount(TreeNode node,MethodRecord method)
  {
    if(method.getOperandCounts().get(node) == null) return 0;
    return method.getOperandCounts().get(node);
  }

  public String getXMLTag()
  {
    return "REVF";
  }

  /**
   * The relative name resolves against the process working directory. If the file is missing or
   * cannot be loaded, the built-in defaults stay in place and only a message is printed.
   */
  public static void readProperties() throws JHawkWarningException
  {
    Properties properties = null;

    String fileName = "reviewfactor.properties";
    
    if (fileName != null)
    {
      File f = new File(fileName);

      if (f.exists())
      {
        try
        {
          properties = new Properties();
          FileInputStream fis = new FileInputStream(f);
          try
          {
            properties.load(fis);
          }
          finally
          {
            // Closes the stream even when load fails. An IOException from either call then falls
            // through to the defaults branch.
            fis.close();
          }
        }
        catch (IOException e)
        {
          properties = null;
        }
        if (properties != null)
        {
          setFieldsFromProperties(properties);
          System.out.println("INFO : Loading properties from file " + fileName);
        }
        else
          System.out.println("INFO : Properties file " + fileName + " found but does not contain properties - using defaults");
      }
      else
        System.out.println("INFO : Properties file " + fileName + " does not exist - using defaults");
    }
    else
      System.out.println("INFO : Properties file " + fileName + " does not exist - using defaults");
  }
  
  /**
   * Each key is read separately, so a missing or unparsable key keeps that field's current value
   * while the others still change.
   */
  private static void setFieldsFromProperties(Properties properties)
  {
    classReviewFactorMax = doubleOrDefault(properties.get("class.review.factor.max"), classReviewFactorMax);
    ivMax = doubleOrDefault(properties.get("class.iv.max"), ivMax);
    ivMultiple = doubleOrDefault(properties.get("class.iv.mult"), ivMultiple);
    countableMethodsFactor = doubleOrDefault(properties.get("class.countablemethods.factor"), countableMethodsFactor);
    countableMethodsMax = doubleOrDefault(properties.get("class.countablemethods.max"), countableMethodsMax);
    methodReviewFactorMax = doubleOrDefault(properties.get("method.reviewfactor.max"), methodReviewFactorMax);
    ccMax = doubleOrDefault(properties.get("method.cc.max"), ccMax);
    ccPenaltyLevel = doubleOrDefault(properties.get("method.cc.penaltylevel"), ccPenaltyLevel);
    ccPenalty = doubleOrDefault(properties.get("method.cc.penalty"), ccPenalty);
    numArgsPenaltyLevel = doubleOrDefault(properties.get("method.numargs.penaltylevel"), numArgsPenaltyLevel);
    numArgsPenalty = doubleOrDefault(properties.get("method.numargs.penalty"), numArgsPenalty);
    varDeclPenalty = doubleOrDefault(properties.get("method.vardecl.penalty"), varDeclPenalty);
    varDeclPenaltyLevel = doubleOrDefault(properties.get("method.vardecl.penaltylevel"), varDeclPenaltyLevel);
    castsMultiple = doubleOrDefault(properties.get("method.casts.multiple"), castsMultiple);
    castsPenaltyMax = doubleOrDefault(properties.get("method.casts.penalty.max"), castsPenaltyMax);
    locMultiple = doubleOrDefault(properties.get("method.loc.multiple"), locMultiple);
    // Parsed as int, so a value such as "30.5" is rejected and the previous value is kept.
    locPenaltyLevel = intOrDefault(properties.get("method.loc.penalty.level"), locPenaltyLevel);
    locPenaltyMax = doubleOrDefault(properties.get("method.loc.penalty.max"), locPenaltyMax);
    extMethodsMultiple = doubleOrDefault(properties.get("method.extmethods.multiple"), extMethodsMultiple);
    extMethodsPenaltyLevel = intOrDefault(properties.get("method.extmethods.penalty.level"), extMethodsPenaltyLevel);
    extMethodsPenaltyMax = doubleOrDefault(properties.get("method.extmethods.penalty.max"), extMethodsPenaltyMax);
    locMax = doubleOrDefault(properties.get("method.loc.max"), locMax);
    expressionDensityMultiple = doubleOrDefault(properties.get("method.expressiondensity.multiple"), expressionDensityMultiple);
    expressionDensityPenaltyLevel = doubleOrDefault(properties.get("method.expressiondensity.penalty.level"), expressionDensityPenaltyLevel);
    expressionDensityPenalty = doubleOrDefault(properties.get("method.expressiondensity.penalty"), expressionDensityPenalty);
    samePackageRefMultiple = doubleOrDefault(properties.get("method.samepackageref.multiple"), samePackageRefMultiple);
    samePackageRefPenaltyMax = doubleOrDefault(properties.get("method.samepackageref.penalty.max"), samePackageRefPenaltyMax);
    otherPackageRefMultiple = doubleOrDefault(properties.get("method.otherpackageref.multiple"), otherPackageRefMultiple);
    otherPackageRefPenaltyMax = doubleOrDefault(properties.get("method.otherpackageref.penalty.max"), otherPackageRefPenaltyMax);
    interfaceRefMultiple = doubleOrDefault(properties.get("method.interfaceref.multiple"), interfaceRefMultiple);
    interfaceRefPenaltyMax = doubleOrDefault(properties.get("method.interfaceref.penalty.max"), interfaceRefPenaltyMax);
    javaLibRefMultiple = doubleOrDefault(properties.get("method.javalibref.multiple"), javaLibRefMultiple);
    javaLibRefPenaltyMax = doubleOrDefault(properties.get("method.javalibref.penalty.max"), javaLibRefPenaltyMax);
    thirdPartyPackageRefMultiple = doubleOrDefault(properties.get("method.thirdpartypackageref.multiple"), thirdPartyPackageRefMultiple);
    thirdPartyPackageRefPenaltyMax = doubleOrDefault(properties.get("method.thirdpartypackageref.penalty.max"), thirdPartyPackageRefPenaltyMax);
  }
  
  /**
   * A value that is not a String fails the cast, and an unparsable one fails Double.valueOf; both
   * are caught and return the default.
   */
  private static double doubleOrDefault(Object object, double defaultValue)
  {
    if (object == null) return defaultValue;
    try
    {
      return (Double.valueOf((String)object)).doubleValue();
    }
    catch (Exception e)  {return defaultValue;}
  }

  private static int intOrDefault(Object object, int defaultValue)
  {
    if (object == null) return defaultValue;
    try
    {
      return (Integer.valueOf((String)object)).intValue();
    }
    catch (Exception e)  {return defaultValue;}
  }
}
