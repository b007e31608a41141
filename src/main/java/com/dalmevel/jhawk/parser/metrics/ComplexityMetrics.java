/*
 * Plain mutable holder for size and structure measures: method, class and package counts, byte
 * size, current and maximum depth, fan-out, fan-in, complexity, a timestamp and a parameter count.
 * Every field starts at zero and each setter overwrites its field without checks. Keeping maxDepth
 * at least depth, or counts non-negative, is therefore up to callers. The fields are protected, so
 * subclasses and classes in the same package can reach them without the accessors.
 */
package com.dalmevel.jhawk.parser.metrics;

public class ComplexityMetrics
 { protected int methodCount = 0;
   protected int classCount = 0;
   /**
    * packageCount, sizeBytes and timestamp are long, while the other measures are int.
    */
   protected long packageCount = 0;
   protected long sizeBytes = 0;
   protected int depth = 0;
   protected int maxDepth = 0;
   protected int fanOut = 0;
   protected int fanIn = 0;
   protected int complexity = 0;
   protected long timestamp = 0;
   protected int parameterCount = 0;

   public int getClassCount() { return classCount; }

   public void setClassCount(int value) { classCount = value; }

   public int getMethodCount() { return methodCount; }

   public void setMethodCount(int value) { methodCount = value; }

   public long getSizeBytes() { return sizeBytes; }

   public void setSizeBytes(long value) { sizeBytes = value; }

   public int getFanOut() { return fanOut; }

   public void setFanOut(int value) { fanOut = value; }

   public int getFanIn() { return fanIn; }

   public void setFanIn(int value) { fanIn = value; }

   public int getComplexity() { return complexity; }

   public void setComplexity(int value) { complexity = value; }

   public int getDepth() { return depth; }

   public void setDepth(int value) { depth = value; }

   public int getMaxDepth() { return maxDepth; }

   public void setMaxDepth(int value) { maxDepth = value; }

   public long getPackageCount() { return packageCount; }

   public void setPackageCount(long value) { packageCount = value; }

   public long getTimestamp() { return timestamp; }

   public void setTimestamp(long value) { timestamp = value; }

   public int getParameterCount() { return parameterCount; }

   public void setParameterCount(int value) { parameterCount = value; }
 }
