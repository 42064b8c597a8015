package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.util.CenBusinessRuleException;

import isf.servlets.InvalidRequest;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * Read marks of the shift log apuntes: a row of CENOPE_RELA_APUNTES_USR says that a user
 * has read an apunte.
 */
public class CenOpeRelaShiftRead {

	private static final String SQL_DELETE_APUNTES_USR = "DELETE FROM CENOPE_RELA_APUNTES_USR "
		+ "WHERE ID_RELA_APUNTES=? AND USER_ID=?";

	/**
	 * Removes the read mark of the user on the apunte, after the apunte has been changed.
	 * @param _conn connection
	 * @param _idRelaApuntes apunte
	 * @param _userId user
	 * @return number of rows removed
	 */
	public static int delCenOpeRelaApuntesUsr(Connection _conn, long _idRelaApuntes, long _userId) throws SQLException {
		PreparedStatement ps = null;
		try {
			ps = _conn.prepareStatement(SQL_DELETE_APUNTES_USR);
			ps.setLong(1, _idRelaApuntes);
			ps.setLong(2, _userId);
			return ps.executeUpdate();
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
	}

	/**
	 * Removes the read mark of the request's user on the apunte.
	 * @param object service reference (connection and request)
	 * @param _idRelaApuntes apunte
	 * @return number of rows removed
	 */
	public static int delCenOpeRelaApuntesUsr(ExecuteObject object, long _idRelaApuntes) throws SQLException, InvalidRequest, CenBusinessRuleException {
		return delCenOpeRelaApuntesUsr(object.getConnection(), _idRelaApuntes, object.getRequest().getUser().getId());
	}
}
