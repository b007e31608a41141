/*
 * Builds and returns a new four-row table of fixed int values, twenty-six per row, on every call,
 * so a caller may change the returned arrays without affecting later calls.
 */
package com.dalmevel.jhawk.table;

public class LookupTables  {

	public int[][] getTable(int which) {
		int lookup_0[][] = new int[4][26];
		lookup_0[0] = new int[] { 33, 69, 44, 78, 13, 52, 50, 45, 35, 0, 0, 69,
				14, 0, 80, 82, 14, 68, 71, 0, 85, 78, 36, 53, 69, 84 };
		lookup_0[1] = new int[] { 67, 77, 73, 83, 0, 0, 0, 45, 41, 53, 13, 80,
				0, 35, 85, 0, 0, 0, 71, 39, 0, 65, 69, 78, 82, 89 };
		lookup_0[2] = new int[] { 65, 73, 67, 69, 46, 38, 35, 37, 33, 51, 0,
				84, 47, 79, 84, 51, 65, 37, 14, 85, 46, 75, 86, 73, 83, 0 };
		lookup_0[3] = new int[] { 68, 67, 69, 0, 47, 47, 47, 50, 44, 37, 36,
				84, 70, 77, 69, 67, 78, 78, 12, 82, 65, 0, 0, 86, 73, 0 };
		return lookup_0;
	}
}
