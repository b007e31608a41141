/*
 * Computes a review factor from 0 to 100 for a top-level class. calcBasic checks the class and
 * each concrete, non-constructor method against hard limits, and any limit passed returns 100 at
 * once. Otherwise each method scores methodScore plus dependencyScore, and the class gets the
 * integer average plus a method-count bonus. cappedDivide clamps every partial score, and
 * accessCount reads reference counts from the method's type table.
 */
package com.dalmevel.jhawk.registry.classmetrics;

import com.dalmevel.jhawk.core.references.NameRef;
import com.dalmevel.jhawk.core.references.TypeRef;
import com.dalmevel.jhawk.parser.model.ClassEntry;
import com.dalmevel.jhawk.parser.model.ConstructorInfo;
import com.dalmevel.jhawk.parser.model.InnerClassEntry;
import com.dalmevel.jhawk.parser.model.MethodInfo;
import com.dalmevel.jhawk.registry.basemetrics.BaseIntMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import java.util.Vector;

public class ReviewMetric extends BaseIntMetric implements JHawkMetricInterface{


	public String getHTMLFeatureRow(Object component){

		return createHTMLWideFeatureRow("Review Factor", calculate(component));

	}

	public int calcBasic(Object component){

		ClassEntry ce = (ClassEntry)component;
		int classScore = 0;           // methodScore added to dependencyScore
		int methodScore = 0;
		int methodCount = 0;          // number of methods a class has
		int dependencyScore = 0;      // score for the dependencies between one class and other
		int instanceVariables = 0 ;   // number of instance variables in the class


		// Inner classes always score 0 and are not examined.
		if (ce instanceof InnerClassEntry)
			return 0;

		instanceVariables = ce.getInstanceVariables().size();

		if (instanceVariables > 15)
			return 100;

		Vector<MethodInfo> methods = ce.getMethods();
		for (MethodInfo mi: methods) {

			// Abstract methods and constructors are neither scored nor counted, so they do not
			// change the average.
			if (mi.isAbstract())
				continue;

			if (mi instanceof ConstructorInfo)
				continue;

			if (mi.getTryCount() > 15) {
				return 100;
			}

			if (mi.getStatistics().getCount() > 100) {
				return 100;
			}

			++methodCount;

			// methodScore is replaced for each method, not added to; a single method reaching 100
			// ends the scoring.
			methodScore = methodScore(mi) + dependencyScore(mi);

			if (methodScore > 99)
				return 100;

			classScore += methodScore;
		}

		if (methodCount == 0)
			return 0;

		// Integer arithmetic throughout: two methods scoring 30 and 50 give 80 / 2 = 40, plus 2 /
		// 2 = 1, for 41. The bonus for method count is at most 10.
		int finalScore =  (int) classScore/methodCount + cappedDivide(methodCount, 2, 10);

		if (finalScore > 99)
			return 100;
		else
			return finalScore;

	}

	private int methodScore(MethodInfo mi) {
		int score = 0 ;

		// The statement count becomes a double, so zero statements gives infinity (adding 40) or
		// NaN (adding nothing) rather than throwing.
		if ((((double) mi.getLinesOfCode()) / (mi.getStatementCount() * 1.0)) > 2.0)
			score +=  40;  // 2:1 ratio of the code written to the number of statements

		if (mi.getTryCount() > 5)
			score += 40;   // 5 trys is  too many try/catches

		if (mi.getLoopCount() > 5)
			score +=  40; //  5 loops is too many loops

		if (mi.getIfCount() > 5)
			score += 40; // 5 ifs is too many ifs

		score += cappedDivide(mi.getComplexity(), 1, 10);

		// A statistics count of 5 or below adds nothing. A count of 8 adds 3, and 10 or more adds
		// the cap of 5.
		score += cappedDivide(mi.getStatistics().getCount() - 5, 1 , 5);

		if (mi.getLocalVariables() != null)
			score += cappedDivide(mi.getLocalVariables().size(), 1, 5);  // +1 for each local variable to a maximum of 5

		return score;

	}


	private int dependencyScore(MethodInfo mi) {

		if (mi.getTypeReferences() == null)
			return 0;

		int dependencyScore = 0 ;
		int innerClassScore = 0;
		int javaClassScore = 0;
		int unknownClassScore = 0;
		int thisCallScore = 0;
		int externalClassScore = 0;

		for (TypeRef t: mi.getTypeReferences().keySet() ) {

			
			// A referenced class that implements any interface returns 100, which pushes the
			// method past 99, so calcBasic reports 100.
			if ((t.getClassEntry() != null) && (t.getClassEntry().getInterfaces() != null) && (t.getClassEntry().getInterfaces().size() > 0)) {
				return 100;
			}

			NameRef className = t.getNameRef();

			// Each referenced type falls into one bucket: inner class, java or javax type, type
			// the project cannot find, other project class, or the declaring class. A type with no
			// name reference counts toward this class.
			if (t.getClassEntry() instanceof InnerClassEntry)
				innerClassScore += accessCount(t, mi);
			else {
				if (className != null) {
					String packageName = className.getQualifiedName();
					if ((packageName.startsWith("java.")) || (packageName.startsWith("javax."))   ) {
							javaClassScore += accessCount(t, mi);
					} else {  // it's not an inner class or java class
						if (mi.getProject().findClass(packageName) == null)   
							unknownClassScore += accessCount(t, mi);
						else if (className != mi.getDeclaringClass().getNameRef()) 
							externalClassScore += accessCount(t, mi);
						else 
							thisCallScore += accessCount(t, mi);
					}
			} else {
				thisCallScore += accessCount(t, mi);

			}


			}

		}


		// Each bucket is capped on its own, so the dependency part is at most 5+5+5+10+10 = 35.
		// References to unknown types count at half weight.
		dependencyScore += cappedDivide(innerClassScore, 1, 5);
		dependencyScore += cappedDivide(javaClassScore, 1, 5);
		dependencyScore += cappedDivide(thisCallScore, 1, 5);

		dependencyScore += cappedDivide(unknownClassScore, 2, 10);
		dependencyScore += cappedDivide(externalClassScore, 1, 10);

		return dependencyScore;

	}



	private int accessCount(TypeRef t, MethodInfo mi) {
			// A type with no entry in the table contributes 0.
			if (mi.getTypeReferences().get(t) == null )
				return 0;

			return (Integer) mi.getTypeReferences().get(t);
	}

	private int cappedDivide(int score, int factor, int cap) {

		// Zero or negative scores give 0. Otherwise the integer quotient is clamped, so
		// cappedDivide(25, 2, 10) gives 12, clamped to 10.
		if (score <= 0)
			return 0;

		int result =  score/factor;
		if (result > cap)
			return cap;

		return (int) result;
	}

	public String getXMLTag(){

		return "REVF";
	}

}
