/*
 * Loads the FIRST_STEP column of CENBDT_WF_STEP_GRAPH rows. search runs SELECT * with optional
 * caller-supplied WHERE and ORDER BY text and builds one object per row, in result order, through
 * loadResultSet.
 */
package com.cydenex.ocen.bdi.persistence;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

public class CenbdtWfStepGraph {
	public String getFirstStep() {
		if (firstStep==null) return "";
		if (firstStep.equals("null")) return "";
		return firstStep;
	}
	public void loadResultSet(java.sql.ResultSet _rs) throws SQLException {
		firstStep=_rs.getString("FIRST_STEP");
		// Bit 1 of __flagsNul records whether FIRST_STEP was NULL; getFirstStep returns "" in that
		// case and for the text "null".
		__flagsNul=(_rs.wasNull()?__flagsNul|1L:__flagsNul&~1L);
		__flagsMod=0;
	}
	public static Vector search(Connection _connection,String _where,String _sort) throws SQLException {
		final String SENTENCE="SELECT * FROM CENBDT_WF_STEP_GRAPH ";
		String query=SENTENCE;
		if (_where!=null && _where.trim().length()>0) query+="WHERE "+_where+' ';
		if (_sort!=null && _sort.trim().length()>0) query+=" ORDER BY "+_sort+' ';
		java.sql.Statement myStatement=_connection.createStatement();
		Vector myList=new Vector();
		try {
			java.sql.ResultSet ls_rs=myStatement.executeQuery(query);
			while (ls_rs.next()) {
				CenbdtWfStepGraph myCenbdtWfStepGraph=new CenbdtWfStepGraph();
				myCenbdtWfStepGraph.loadResultSet(ls_rs);
				myList.addElement(myCenbdtWfStepGraph);
			}
			ls_rs.close();
		} finally {
			myStatement.close();
		}
		return myList;
	}

	private String firstStep;
	private long __flagsNul=-1L;
	private long __flagsMod=0;
}
