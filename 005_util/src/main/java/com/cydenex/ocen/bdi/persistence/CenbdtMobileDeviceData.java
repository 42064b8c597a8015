/*
 * Lists the ID_DEVICE_DATA values of CENBDT_MOBILE_DEVICE_DATA rows. search runs SELECT * with
 * optional WHERE and ORDER BY text and wraps each row in an instance filled by loadResultSet.
 */
package com.cydenex.ocen.bdi.persistence;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

public class CenbdtMobileDeviceData {
	public long getIdDeviceData() {
		return idDeviceData;
	}
	public void loadResultSet(java.sql.ResultSet _rs) throws SQLException {
		idDeviceData=_rs.getLong("ID_DEVICE_DATA");
		// Only ID_DEVICE_DATA is read and other columns are ignored. A NULL id shows as 0, with
		// bit 1 of __flagsNul set.
		__flagsNul=(_rs.wasNull()?__flagsNul|1L:__flagsNul&~1L);
		__flagsMod=0;
	}
	public static Vector search(Connection _connection,String _where,String _sort) throws SQLException {
		final String SENTENCE="SELECT * FROM CENBDT_MOBILE_DEVICE_DATA ";
		String query=SENTENCE;
		if (_where!=null && _where.trim().length()>0) query+="WHERE "+_where+' ';
		if (_sort!=null && _sort.trim().length()>0) query+=" ORDER BY "+_sort+' ';
		java.sql.Statement myStatement=_connection.createStatement();
		Vector myList=new Vector();
		try {
			java.sql.ResultSet ls_rs=myStatement.executeQuery(query);
			while (ls_rs.next()) {
				CenbdtMobileDeviceData myCenbdtMobileDeviceData=new CenbdtMobileDeviceData();
				myCenbdtMobileDeviceData.loadResultSet(ls_rs);
				myList.addElement(myCenbdtMobileDeviceData);
			}
			ls_rs.close();
		} finally {
			myStatement.close();
		}
		return myList;
	}

	private long idDeviceData;
	private long __flagsNul=-1L;
	private long __flagsMod=0;
}
