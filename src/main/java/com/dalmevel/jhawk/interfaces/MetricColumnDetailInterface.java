/*
 * Describes one metric column: its display settings such as header, alignment, order and default
 * sort, its warning and danger thresholds, and which dashboard levels (class, package, system)
 * include it. It also carries a class name, and getClassInstance and validate declare
 * ConfigLoadException. Most properties have a matching setter, so implementations are mutable.
 */
package com.dalmevel.jhawk.interfaces;

import com.dalmevel.jhawk.exception.ConfigLoadException;

public interface MetricColumnDetailInterface
 { boolean isActive();
   int getOrder();
   int getCode();
   String getColumnHeader();
   int getAlignment();
   double getWarningLevel();
   double getDangerLevel();
   String getDescription();
   String getKey();
   void setKey (String value);
   /**
    * Can report failure either by returning false or by throwing ConfigLoadException.
    */
   boolean validate() throws ConfigLoadException;
   int createDashboardFlag();
   boolean isDefaultSortColumn();
   int getType();
   String getClassName();
   int getComparisonType();
   boolean isNumeric();
   Object getClassInstance() throws ConfigLoadException;
   void setOrder (int value);
   boolean isDashboard();
   void setDefaultSortColumn (boolean sortFlag);
   boolean isDashboardClass();
   boolean isDashboardPackage();
   boolean isDashboardSystem();
   void setDescription (String value);
   void setDashboard (boolean dashboardFlag);
   void setDashboardClass (boolean incomingDashboardClass);
   void setDashboardPackage (boolean incomingDashboardPackage);
   void setDashboardSystem (boolean incomingDashboardSystem);
   void setColumnHeader (String verboseText);
   void setAlignment (int alignmentValue);
   void setComparisonType (int value);
   void setDangerLevel (double level);
   void setWarningLevel (double level);
   void setClassName (String className);
   void setCode (int newCode);
   void setActive(boolean value);
   void setType (int value);
 }
