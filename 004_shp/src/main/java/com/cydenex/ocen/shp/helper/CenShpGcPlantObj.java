/*
 * Holds one plant's id, code, description and optimistic-lock counter together with its assignment
 * records. Each record is created by addAssignment and appended to a list that starts empty.
 */
package com.cydenex.ocen.shp.helper;

import java.sql.Timestamp;
import java.util.ArrayList;

public class CenShpGcPlantObj {

	public long plant_id;
	public String plant_code;
	public String plant_desc;
	public long optimist_lock;
	public ArrayList assignmentList;

	/**
	 * Null code or description are stored as "" so later string use needs no null check; the id
	 * and lock value are kept as given.
	 */
	public CenShpGcPlantObj(long plant_id, String plant_code, String plant_desc, long optimist_lock) {
		if (plant_code == null) {
			plant_code = "";
		}
		if (plant_desc == null) {
			plant_desc = "";
		}
		this.plant_id = plant_id;
		this.plant_code = plant_code;
		this.plant_desc = plant_desc;
		this.optimist_lock = optimist_lock;

		assignmentList = new ArrayList();
	}

	/**
	 * A non-static inner class, so each assignment is tied to an enclosing plant. Its null
	 * contract code or dates stay null, unlike the plant's fields.
	 */
	public class CenShpGcAssignmentObj {

		public long assignment_id;
		public String contract_code;
		public Timestamp initial_date;
		public Timestamp final_date;
		public long client_id;
		public long optimist_lock;

		public CenShpGcAssignmentObj(long assignment_id, String contract_code, Timestamp initial_date,
				Timestamp final_date, long client_id, long optimist_lock) {
			this.assignment_id = assignment_id;
			this.contract_code = contract_code;
			this.initial_date = initial_date;
			this.final_date = final_date;
			this.client_id = client_id;
			this.optimist_lock = optimist_lock;
		}
	}

	/**
	 * Appends in call order without checking for a repeated assignment_id.
	 */
	public void addAssignment(long assignment_id, String contract_code, Timestamp initial_date, Timestamp final_date,
			long client_id, long optimist_lock) {
		CenShpGcAssignmentObj newAssign = new CenShpGcAssignmentObj(assignment_id, contract_code, initial_date,
				final_date, client_id, optimist_lock);
		assignmentList.add(newAssign);
	}

}
