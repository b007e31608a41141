/*
 * When changed is true prints only a sameness line; otherwise prints the inherited changes.
 */
package com.dalmevel.jhawk.diff;

public class MethodDiff extends BaseDiff {
	@Override
	public void print(boolean showKeysOnly) {
		 if (changed) {
			 System.out.println("The Methods are the same");
		 }
		 else {
			 super.print(showKeysOnly);
		 }
		
	}
}
