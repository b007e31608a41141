package com.dalmevel.jhawk.registry.implementation;

import com.dalmevel.jhawk.exception.ConfigException;
import com.dalmevel.jhawk.registry.interfaces.JHawkMetricInterface;
import com.dalmevel.jhawk.registry.interfaces.JHawkRegistryInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the metrics for one level and lays them out in column order. Subclasses check the record
 * type before delegating to getData.
 */
public abstract class JHawkBasicRegistry implements JHawkRegistryInterface {
	
	List<JHawkMetricInterface> metrics = new ArrayList<JHawkMetricInterface>();
	JHawkMetricInterface[] orderedMetrics;
	String[] orderedHeaders;

	/**
	 * Cleared by every change to the list, so the next ordered read rebuilds both arrays.
	 */
	boolean upToDate = false;
	int nextUnorderedIndex;;

	public void registerMetric(JHawkMetricInterface jhmi) {
		metrics.add(jhmi);
		upToDate = false;
	}

	public void deRegisterMetric(JHawkMetricInterface jhmi) {
		metrics.remove(jhmi);
		upToDate = false;
	}
	
	/**
	 * deRegisters Metrics using the metric key instead of the actual instance
	 * 
	 * @param key
	 */
	public void deRegisterMetricWithKey(String key) {
		JHawkMetricInterface jhmi =null;
		for (JHawkMetricInterface metric:metrics){
			// Only the first metric whose key matches is removed. Entries without a column detail
			// are skipped.
			if (metric!=null && metric.getMetricColumnDetail()!=null && metric.getMetricColumnDetail().getKey().equals(key)){
				jhmi=metric;
				break;
			}
		}
		if (jhmi!=null){
			metrics.remove(jhmi);
		}
		upToDate = false;
	}

	public void updateMetric(JHawkMetricInterface jhmi) {
		// Removing by key first means the new metric replaces an earlier one with the same key.
		deRegisterMetricWithKey(jhmi.getMetricColumnDetail().getKey());
		metrics.add(jhmi);
		upToDate = false;
	}


	public JHawkMetricInterface[] getOrderedListOfMetrics(){
		if (!upToDate) {
			// Arrays are sized to the metric count. A fixed order outside the array, or one whose
			// slot is taken, is placed like an unordered metric, so no slot stays null.
			orderedMetrics = new JHawkMetricInterface[metrics.size()];
			orderedHeaders = new String[metrics.size()];
			nextUnorderedIndex = (orderedMetrics.length)-1;
			List<JHawkMetricInterface> unordered = new ArrayList<JHawkMetricInterface>();
			for(JHawkMetricInterface jhmi:metrics){
				int order = jhmi.getMetricColumnDetail().getOrder();
				if (order == 9999 || order >= orderedMetrics.length || orderedMetrics[order] != null){
					unordered.add(jhmi);
				} else {
					orderedMetrics[order] =jhmi;
					orderedHeaders[order] = jhmi.getMetricColumnDetail().getColumnHeader();
				}
			}
			// 9999 marks a metric without a fixed column; these fill the free slots from the end.
			// With five metrics and no fixed ones, the first unordered one takes slot 4 and the
			// next takes slot 3.
			for(JHawkMetricInterface jhmi:unordered){
				while (orderedMetrics[nextUnorderedIndex] != null) nextUnorderedIndex--;
				int order = nextUnorderedIndex--;
				orderedMetrics[order] =jhmi;
				orderedHeaders[order] = jhmi.getMetricColumnDetail().getColumnHeader();
			}
			upToDate = true;
		}
		return orderedMetrics;
	}
	
	@Override
	public String[] getOrderedListOfMetricHeaders() {
		//force the reordering if required
		if (!upToDate) getOrderedListOfMetrics();
		return orderedHeaders;
	}

	
	public String[] getData(Object o) throws ConfigException{
		// Rebuilds the order first if a change left it stale.
		getOrderedListOfMetrics();
		String[] results = new String[orderedMetrics.length];
		
		for(int i=0; i<orderedMetrics.length;i++){
			// An empty slot stays null in the result and is only reported on the console.
			if (orderedMetrics[i]!=null){
				results[i]=orderedMetrics[i].calculate(o);
			}else System.out.println("Metric "+i+" not found in list");
		}
		return results;
	}
	
	@Override
	public void setUpToDate(boolean upToDate) {
		this.upToDate = upToDate;
	}
}
