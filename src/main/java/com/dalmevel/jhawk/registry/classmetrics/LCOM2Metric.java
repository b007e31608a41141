package com.dalmevel.jhawk.registry.classmetrics;

import com.dalmevel.jhawk.basic.interfaces.VariableInfo;
import com.dalmevel.jhawk.parser.interfaces.ParserClassRecordInterface;
import com.dalmevel.jhawk.parser.interfaces.ParserMethodRecordInterface;
import com.dalmevel.jhawk.registry.basemetrics.BaseDoubleMetric;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;

import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

/**
 * Counts ordered method pairs that share or don't share a referenced instance variable and reports their
 * difference.
 */
public class LCOM2Metric extends BaseDoubleMetric implements JHawkMetricInterface {


	public double calcBasic(Object component){
		double result = 0;
		
		ParserClassRecordInterface classRecord = (ParserClassRecordInterface)component;
		
		// p: method pairs sharing an instance variable, q: pairs sharing none
		int p = 0;
		int q = 0;
		int r = 0;
		
		Vector methods =  classRecord.getMethods();
		
		Iterator methodNames = methods.iterator();

		// Each pair is visited from both ends, so one sharing pair adds 2 to p.
		while(methodNames.hasNext()){
			boolean flag = true;
			ParserMethodRecordInterface method = (ParserMethodRecordInterface)methodNames.next();
			// A method with no instance variable references adds one to q and is never compared.
			if(method.getInstanceVariablesReferenced() == null){
				q++;
				continue;				
			}
			Set fields = method.getInstanceVariablesReferenced().keySet();
			Iterator calls = methods.iterator();
			
			ParserMethodRecordInterface method2 = null;
			
			while(calls.hasNext()){
				method2 = (ParserMethodRecordInterface) calls.next();
				// equals skips pairing a method with itself.
				if(!method2.equals(method)){
					flag = false;
					// If the other method has no instance variable references, the pair counts toward q.
					if(method2.getInstanceVariablesReferenced() != null){
						Iterator iterator = fields.iterator();
						
						while(iterator.hasNext()){
							VariableInfo tempRef = (VariableInfo)iterator.next();
							
							if(method2.getInstanceVariablesReferenced().containsKey(tempRef)){
								flag = true;
								break;
							}
						}
					}
					
					if(flag){
						p++;
					}
					else{
						q++;
					}
				}
			}
		}

		// The result is never negative. Example: A and B share a field and C shares none, so p=2,
		// q=4, result 2.
		if(p > q){
			result = 0;
		} else {
			result = q - p;
		}
		
		return result;
	}

	public String getXMLTag(){
		return "lcom2";
	}
	
	public String getHTMLFeatureRow(Object component){
		String result = "";

		result = createHTMLWideFeatureRow("LCOM2", calculate(component));

		return result;
	}

}
