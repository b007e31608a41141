package com.dalmevel.jhawk.dataviewer;

/*
 * Represents a data point (x,y)
 */
public class DataPoint {
		/**
		 * A mutable pair. The fields are public, so direct access and the setters change the same
		 * values. new DataPoint(1, 2) prints as "X: 1.0 Y: 2.0".
		 */
		public DataPoint(double x, double y) {
			this.x = x;
			this.y = y;
		}
		public double x, y;
		/**
		 * @return the x
		 */
		public double getX() {
			return x;
		}
		/**
		 * @param x the x to set
		 */
		public void setX(double x) {
			this.x = x;
		}
		/**
		 * @return the y
		 */
		public double getY() {
			return y;
		}
		/**
		 * @param y the y to set
		 */
		public void setY(double y) {
			this.y = y;
		}
		public String toString() {
			return "X: "+x+" Y: "+y;
		}
	}
