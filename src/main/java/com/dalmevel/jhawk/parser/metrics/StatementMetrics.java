/*
 * Plain holder for statement counts: statements, branches, loops, returns, try blocks, nesting
 * depth, switches, case labels, catches, throws, assignments, calls, lambdas, operators and
 * literals. Every field starts at zero and each setter replaces its value rather than adding to
 * it, so a caller that accumulates must read, add and set back. Nothing ties related counts
 * together, such as caseCount to switches or catchCount to tryCount, so keeping them consistent is
 * up to callers. The fields are protected, so subclasses and classes in the same package can
 * update them without the setters.
 */
package com.dalmevel.jhawk.parser.metrics;

public class StatementMetrics
 { protected int statements = 0;
   protected int branches = 0;
   protected int loops = 0;
   protected int returns = 0;
   protected int tryCount = 0;
   /**
    * A single stored value like the rest, so keeping a maximum means comparing before calling
    * setNestingDepth.
    */
   protected int nestingDepth = 0;
   protected int switches = 0;
   protected int caseCount = 0;
   protected int catchCount = 0;
   protected int throwCount = 0;
   protected int assignments = 0;
   protected int calls = 0;
   protected int lambdas = 0;
   protected int operators = 0;
   protected int literals = 0;

   public int getStatements() { return statements; }
   public void setStatements( int value ) { this.statements = value; }

   public int getNestingDepth() { return nestingDepth; }
   public void setNestingDepth( int value ) { this.nestingDepth = value; }

   public int getSwitches() { return switches; }
   public void setSwitches( int value ) { this.switches = value; }

   public int getCaseCount() { return caseCount; }
   public void setCaseCount( int value ) { this.caseCount = value; }

   public int getCatchCount() { return catchCount; }
   public void setCatchCount( int value ) { this.catchCount = value; }

   public int getThrowCount() { return throwCount; }
   public void setThrowCount( int value ) { this.throwCount = value; }

   public int getAssignments() { return assignments; }
   public void setAssignments( int value ) { this.assignments = value; }

   public int getCalls() { return calls; }
   public void setCalls( int value ) { this.calls = value; }

   public int getLambdas() { return lambdas; }
   public void setLambdas( int value ) { this.lambdas = value; }

   public int getReturns() { return returns; }
   public void setReturns( int value ) { this.returns = value; }

   public int getTryCount() { return tryCount; }
   public void setTryCount( int value ) { this.tryCount = value; }

   public int getBranches() { return branches; }
   public void setBranches( int value ) { this.branches = value; }

   public int getLiterals() { return literals; }
   public void setLiterals( int value ) { this.literals = value; }

   public int getOperators() { return operators; }
   public void setOperators( int value ) { this.operators = value; }

   public int getLoops() { return loops; }
   public void setLoops( int value ) { this.loops = value; }
 }
