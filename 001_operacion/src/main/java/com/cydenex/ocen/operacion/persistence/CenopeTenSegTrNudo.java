package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopeTenSegTrNudo {

	private static final String SQL_INSERT_ALL =  "INSERT INTO CENOPE_TEN_SEG_TR_NUDO(ID_NUDO,B3,V,ID_PARQUE,COD_USUARIO_ACT,FEC_HOR_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?)";
	private static final String SQL_DELETE      =  "DELETE FROM CENOPE_TEN_SEG_TR_NUDO WHERE ID_NUDO=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ        =  "SELECT * FROM CENOPE_TEN_SEG_TR_NUDO WHERE ID_NUDO=?";



	private long idNudo;
	private boolean idNudoNull = true;
	private boolean idNudoModified = false;


	private String b3;
	private boolean b3Null = true;
	private boolean b3Modified = false;


	private double v;
	private boolean vNull = true;
	private boolean vModified = false;


	private long idParque;
	private boolean idParqueNull = true;
	private boolean idParqueModified = false;


	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;


	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;


	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;


	public long getIdNudo() {
		return(idNudo);
	}


	public void setIdNudo(long _idNudo) {
		idNudo = _idNudo;
		idNudoModified = true;
		idNudoNull = false;
	}


	public void setNullIdNudo() {
		idNudo = 0;
		idNudoModified = true;
		idNudoNull = true;
	}


	public static double sumIdNudo(Connection _connection,String _where) throws SQLException {
		return(sumByCriteria(_connection, _where, "ID_NUDO"));
	}


	public boolean isNullIdNudo() {
		return(idNudoNull);
	}


	/**
	 * Returns the value, or an empty string when it is null or the text "null".
	 */
	public String getB3() {

		if(b3 == null)
			return("");
		if(b3.equals("null"))
			return("");

		return(b3);
	}


	public void setB3(String _b3) {
		b3 = _b3;
		b3Modified = true;
		b3Null = (b3 == null);
	}


	public void setNullB3() {
		b3 = null;
		b3Modified = true;
		b3Null = true;
	}


	public boolean isNullB3() {
		return(b3Null);
	}


	public double getV() {
		return(v);
	}


	public void setV(double _v) {
		v = _v;
		vModified = true;
		vNull = false;
	}


	public void setNullV() {
		v = 0.0;
		vModified = true;
		vNull = true;
	}


	public static double sumV(Connection _connection,String _where) throws SQLException {
		return(sumByCriteria(_connection, _where, "V"));
	}


	public boolean isNullV() {
		return(vNull);
	}


	public long getIdParque() {
		return(idParque);
	}


	public void setIdParque(long _idParque) {
		idParque = _idParque;
		idParqueModified = true;
		idParqueNull = false;
	}


	public void setNullIdParque() {
		idParque = 0;
		idParqueModified = true;
		idParqueNull = true;
	}


	public static double sumIdParque(Connection _connection,String _where) throws SQLException {
		return(sumByCriteria(_connection, _where, "ID_PARQUE"));
	}


	public boolean isNullIdParque() {
		return(idParqueNull);
	}


	/**
	 * Returns the value, or an empty string when it is null or the text "null".
	 */
	public String getCodUsuarioAct() {

		if(codUsuarioAct == null)
			return("");
		if(codUsuarioAct.equals("null"))
			return("");

		return(codUsuarioAct);
	}


	public void setCodUsuarioAct(String _codUsuarioAct) {
		codUsuarioAct = _codUsuarioAct;
		codUsuarioActModified = true;
		codUsuarioActNull = (codUsuarioAct == null);
	}


	public void setNullCodUsuarioAct() {
		codUsuarioAct = null;
		codUsuarioActModified = true;
		codUsuarioActNull = true;
	}


	public boolean isNullCodUsuarioAct() {
		return(codUsuarioActNull);
	}


	public Date getFecHorAct() {
		return(fecHorAct);
	}


	/**
	 * Sets the date with the time part removed.
	 */
	public void setFecHorAct(Date _fecHorAct) {
		fecHorAct = SQLLanguageHelper.simpleDateWithoutTime( _fecHorAct );
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}


	/**
	 * Sets the date keeping its time part.
	 */
	public void setFecHorActExtended(Date _fecHorAct) {
		fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}


	public void setNullFecHorAct() {
		fecHorAct = null;
		fecHorActModified = true;
		fecHorActNull = true;
	}


	public boolean isNullFecHorAct() {
		return(fecHorActNull);
	}


	public long getOptimistLock() {
		return(optimistLock);
	}


	public void setOptimistLock(long _optimistLock) {
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}


	public void setNullOptimistLock() {
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}


	public static double sumOptimistLock(Connection _connection,String _where) throws SQLException {
		return(sumByCriteria(_connection, _where, "OPTIMIST_LOCK"));
	}


	public boolean isNullOptimistLock() {
		return(optimistLockNull);
	}


	public CenopeTenSegTrNudo copy() {

		CenopeTenSegTrNudo newObj = new CenopeTenSegTrNudo();

		if(idNudoNull)
			newObj.setNullIdNudo();
		else
			newObj.setIdNudo(getIdNudo());

		if(b3Null)
			newObj.setNullB3();
		else
			newObj.setB3(getB3());

		if(vNull)
			newObj.setNullV();
		else
			newObj.setV(getV());

		if(idParqueNull)
			newObj.setNullIdParque();
		else
			newObj.setIdParque(getIdParque());

		if(codUsuarioActNull)
			newObj.setNullCodUsuarioAct();
		else
			newObj.setCodUsuarioAct(getCodUsuarioAct());

		if(fecHorActNull)
			newObj.setNullFecHorAct();
		else
			newObj.setFecHorActExtended(getFecHorAct());

		if(optimistLockNull)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(getOptimistLock());

		return(newObj);
	}


	/**
	 * This method sets all modified flags to false, so they are no longer considered modified.
	 */
	protected void resetModifiedFlags() {
		idNudoModified = false;
		b3Modified = false;
		vModified = false;
		idParqueModified = false;
		codUsuarioActModified = false;
		fecHorActModified = false;
		optimistLockModified = false;
	}


	/**
	 * This method sets all modified flags to true, so they are considered modified.
	 */
	protected void setModifiedFlags() {
		idNudoModified = true;
		b3Modified = true;
		vModified = true;
		idParqueModified = true;
		codUsuarioActModified = true;
		fecHorActModified = true;
		optimistLockModified = true;
	}


	/**
	 * Insert this object into the database.
	 * Only the modified columns are included in the insert.
	 */
	public boolean insert(Connection _connection) throws SQLException {
		StringBuffer strColumns = new StringBuffer(79);
		StringBuffer strValues = new StringBuffer(21); 
		char cFirstTime = ' ';
		
		// Name of columns to insert.
		if (idNudoModified) {
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("ID_NUDO"); strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');			
			cFirstTime = ',';
		}
		
		// Name of columns to insert.
		if (b3Modified) {
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("B3"); strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');			
			cFirstTime = ',';
		}
		
		// Name of columns to insert.
		if (vModified) {
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("V"); strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');			
			cFirstTime = ',';
		}
		
		// Name of columns to insert.
		if (idParqueModified) {
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("ID_PARQUE"); strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');			
			cFirstTime = ',';
		}
		
		// Name of columns to insert.
		if (codUsuarioActModified) {
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("COD_USUARIO_ACT"); strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');			
			cFirstTime = ',';
		}
		
		// Name of columns to insert.
		if (fecHorActModified) {
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("FEC_HOR_ACT"); strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');			
			cFirstTime = ',';
		}
		
		// Name of columns to insert.
		// OptimistLock should be modified always on insert
		strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("OPTIMIST_LOCK"); strColumns.append('"');
		strValues.append(cFirstTime); strValues.append('?');			
		cFirstTime = ',';

		StringBuffer strSentence = new StringBuffer(46 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_TEN_SEG_TR_NUDO(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		
		PreparedStatement ps = null; 
		int				  iIndex = 1;
		try {
			// Parameters values.
			ps = _connection.prepareStatement(strSentence.toString());
			
			// Parameter value for column.
			if (idNudoModified) {
				if (idNudoNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, idNudo);
				iIndex++;
			}
			
			// Parameter value for column.
			if (b3Modified) {
				if (b3Null)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, b3);
				iIndex++;
			}
			
			// Parameter value for column.
			if (vModified) {
				if (vNull)
					ps.setNull(iIndex, Types.DOUBLE);
				else
					ps.setDouble(iIndex, v);
				iIndex++;
			}
			
			// Parameter value for column.
			if (idParqueModified) {
				if (idParqueNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, idParque);
				iIndex++;
			}
			
			// Parameter value for column.
			if (codUsuarioActModified) {
				if (codUsuarioActNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, codUsuarioAct);
				iIndex++;
			}
			
			// Parameter value for column.
			if (fecHorActModified) {
				if (fecHorActNull)
					ps.setNull(iIndex, Types.DATE);
				else
					ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()) );
				iIndex++;
			}
			
			// Optimistlock is always to be considered
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			
			// Execute.
			ps.executeUpdate();
		} finally {
			if(ps != null) ps.close();
		}
		
		// Flags of modification reset to false.
		resetModifiedFlags();

		return(true);
	}

	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps = null; 
		int				  iIndex = 1;
		try {
			// Parameters values.
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			
			// Parameter value for column.
			if (idNudoNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, idNudo);
			iIndex++;
			
			// Parameter value for column.
			if (b3Null)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, b3);
			iIndex++;
			
			// Parameter value for column.
			if (vNull)
				ps.setNull(iIndex, Types.DOUBLE);
			else
				ps.setDouble(iIndex, v);
			iIndex++;
			
			// Parameter value for column.
			if (idParqueNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, idParque);
			iIndex++;
			
			// Parameter value for column.
			if (codUsuarioActNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, codUsuarioAct);
			iIndex++;
			
			// Parameter value for column.
			if (fecHorActNull)
				ps.setNull(iIndex, Types.DATE);
			else
				ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()) );
			iIndex++;
			
			// Optimistlock is always to be considered
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			
			// Ejecución de la inserción.
			ps.executeUpdate();
		} finally {
			if(ps != null) ps.close();
		}
		//Reseteo de las banderas de modificacion a false por si el caller utiliza nuevamente el update.
		resetModifiedFlags();

		return(true);
	}


	/**
	 * Update the existing row in the database based on the primary key and previous optimist lock.
	 * New optimist lock is set.
	 * Only the modified columns are included in the update.
	 */
	public boolean update(Connection _connection) throws SQLException,GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(93);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;

		// Set of columns to update. Optimist lock is always updated.
		if (idNudoModified) {
			strSet.append(cFirstTime); 
			strSet.append("ID_NUDO");  
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		// Set of columns to update. Optimist lock is always updated.
		if (b3Modified) {
			strSet.append(cFirstTime); 
			strSet.append("B3");  
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		// Set of columns to update. Optimist lock is always updated.
		if (vModified) {
			strSet.append(cFirstTime); 
			strSet.append("V");  
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		// Set of columns to update. Optimist lock is always updated.
		if (idParqueModified) {
			strSet.append(cFirstTime); 
			strSet.append("ID_PARQUE");  
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		// Set of columns to update. Optimist lock is always updated.
		if (codUsuarioActModified) {
			strSet.append(cFirstTime); 
			strSet.append("COD_USUARIO_ACT");  
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		// Set of columns to update. Optimist lock is always updated.
		if (fecHorActModified) {
			strSet.append(cFirstTime); 
			strSet.append("FEC_HOR_ACT");  
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		// Set of columns to update. Optimist lock is always updated.
		// OptimistLock should be modified always on update
		strSet.append(cFirstTime); 
		strSet.append("OPTIMIST_LOCK");  
		strSet.append("=?");
		
		
		if (hasColumnToUpdate) {
			// There are some columns to be updated other than optimistLock 
			// If only optimistLock is updated, it is not necessary to execute an actual update to the DB.
			StringBuffer strSentence = new StringBuffer(70 + strSet.length());
			strSentence.append("UPDATE CENOPE_TEN_SEG_TR_NUDO SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_NUDO=? AND OPTIMIST_LOCK=?");
			
			PreparedStatement psUpdate = null; 
			int				  iIndex = 1;
			try {
				// Parameter's values.
				psUpdate = _connection.prepareStatement(strSentence.toString());
				
				// Parameter value for column.
				if (idNudoModified) {
					if (idNudoNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idNudo);
					iIndex++;
				}
				
				// Parameter value for column.
				if (b3Modified) {
					if (b3Null)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, b3);
					iIndex++;
				}
				
				// Parameter value for column.
				if (vModified) {
					if (vNull)
						psUpdate.setNull(iIndex, Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex, v);
					iIndex++;
				}
				
				// Parameter value for column.
				if (idParqueModified) {
					if (idParqueNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idParque);
					iIndex++;
				}
				
				// Parameter value for column.
				if (codUsuarioActModified) {
					if (codUsuarioActNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, codUsuarioAct);
					iIndex++;
				}
				
				// Parameter value for column.
				if (fecHorActModified) {
					if (fecHorActNull)
						psUpdate.setNull(iIndex, Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()) );
					iIndex++;
				}
				
				// Parameter values for optimistLock update and where clause.
				if (optimistLock < 99)
					lNextOptimistLock = optimistLock + 1;
				else
					lNextOptimistLock = 1;
				
				// Parameter values for set of columns.
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				
				
				// Parameter values for search clause based on PK
				psUpdate.setLong(iIndex, idNudo);
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock);
				
				if(psUpdate.executeUpdate() == 0) 
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_TEN_SEG_TR_NUDO");
			} finally {
				if(psUpdate != null) psUpdate.close();
			}
			
			// After some columns have changed the new optimistLock
			setOptimistLock(lNextOptimistLock);
			
			//  Flags reset to false.
			resetModifiedFlags();
		}
		return(true);
	}


	public boolean delete(Connection _connection) throws SQLException,GcgcCorruptedRegisterException {
		PreparedStatement ps = null; 
		int			 	  iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);

			// Parameter value for PK.
			ps.setLong(iIndex, idNudo);
			iIndex++;
			
			// Parameter value for optimistLock.
			ps.setLong(iIndex, optimistLock);

			if(ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_TEN_SEG_TR_NUDO");
		} finally {
			if(ps != null) ps.close();
		}
		
		// All flags are to be considered modified.
		setModifiedFlags();

		return(true);
	}

	/**
	 * Reads a single row of the table CENOPE_TEN_SEG_TR_NUDO given the primary key field(s).
	 */
	public static CenopeTenSegTrNudo read(Connection _connection, long _idNudo) throws SQLException {

		CenopeTenSegTrNudo refCenopeTenSegTrNudo = new CenopeTenSegTrNudo();

		PreparedStatement ps = null; 
		int			 	  iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idNudo);
		iIndex++;

		ResultSet rs = ps.executeQuery();
		
		if(rs.next()) {
			refCenopeTenSegTrNudo.loadResultSet(rs);
		} else {
			refCenopeTenSegTrNudo = null;
		}
		ps.close();
		
		return(refCenopeTenSegTrNudo);
	}

	// Lee todas las columnas del resultset y lo asigna a sus propiedades
	public void loadResultSet(ResultSet _rs) throws SQLException {
		idNudo = _rs.getLong("ID_NUDO");
		idNudoNull = _rs.wasNull();
		b3 = _rs.getString("B3");
		b3Null = _rs.wasNull();
		v = _rs.getDouble("V");
		vNull = _rs.wasNull();
		idParque = _rs.getLong("ID_PARQUE");
		idParqueNull = _rs.wasNull();
		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		codUsuarioActNull = _rs.wasNull();
		if(_rs.getDate("FEC_HOR_ACT") != null)
			fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		else
			fecHorAct = null;
		fecHorActNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();

		// Flags reset to false.
		resetModifiedFlags();
   	}

	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_TEN_SEG_TR_NUDO ";
		if(_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0) query += " ORDER BY " + _sort + " "; 
		
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		
		Vector myCenopeTenSegTrNudoes = new Vector();
		// If we got anything back from the query, let's load it into a Vector of CenopeTenSegTrNudo.
		while (ls_rs.next()) {
			CenopeTenSegTrNudo myCenopeTenSegTrNudo = new CenopeTenSegTrNudo();
			myCenopeTenSegTrNudo.loadResultSet(ls_rs);
			myCenopeTenSegTrNudoes.addElement(myCenopeTenSegTrNudo);
		}
		ls_rs.close();
		myStatement.close();

		return(myCenopeTenSegTrNudoes);
	}

   	/**
 	* Method that returns an iterator which will enable to travel the result rows of the SQL Select.
 	*/
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_TEN_SEG_TR_NUDO ";
		if(_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0) query += " ORDER BY " + _sort + " "; 

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopeTenSegTrNudoes = new SQLIterator(ls_rs);

		return(itCenopeTenSegTrNudoes);
	}

	public static long countByCriteria(Connection _connection, String _where) throws SQLException {

		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_TEN_SEG_TR_NUDO ";
		if(_where != null  && _where.trim().length() > 0) query += "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();

		return(ll_recordCount);
	}

	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {

		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_TEN_SEG_TR_NUDO ";
		if(_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();

		return(ld_sumatory);
	}

	/**
	 * Applies the given SQL aggregate function to a column; numbers come back as Double and timestamps as Date.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {

		String query = "SELECT " + _function +"(" + _columnName + ") AS CALCULATION FROM CENOPE_TEN_SEG_TR_NUDO ";
		if(_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if(ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if(obj_result instanceof java.math.BigDecimal) obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
			else if(obj_result instanceof Timestamp) obj_result = new Date(((Timestamp)obj_result).getTime());
		}
		ls_rs.close();
		myStatement.close();

		return(obj_result);
	}

	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return(functionByCriteria(_connection, _where, _columnName, "MAX"));
	}

	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return(functionByCriteria(_connection, _where, _columnName, "MIN"));
	}

	public void newId(Connection _connection) throws SQLException {
		ResultSet rs = null;
		Statement st = null;
		try {
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT CENOPE_SEQ_TEN_SEG_TR_NUDO.NEXTVAL FROM DUAL");
			if(rs.next())
				setIdNudo(rs.getLong(1));
			rs.close();
		} finally {
			if(st!=null) st.close();
		}
	}

	public void newId() throws SQLException {
        Pool refPool = Pool.getInstance();
        Connection conn = null;
		try {
            conn = refPool.getConnection();
            newId(conn);
        } finally {
            if(conn!=null) refPool.freeConnection(conn);
        }
	}

	protected static class SQLIterator implements ISQLIterator {

		public SQLIterator(ResultSet _rs) throws SQLException {
			rs = _rs;
			ne = rs.next();
		}
		public boolean hasNext() throws SQLException {
			return(ne);
		}
		public Object next() throws SQLException {
			if(this.hasNext()) {
				CenopeTenSegTrNudo myCenopeTenSegTrNudo = new CenopeTenSegTrNudo();
				myCenopeTenSegTrNudo.loadResultSet(rs);
				ne = rs.next();
				return(myCenopeTenSegTrNudo);
			} else {
				throw(new NoSuchElementException());
			}
		}

		// Cierra el resultset y el statement del iterador.
		public void close() throws SQLException {
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}

		ResultSet rs;
		boolean ne;
	}

}
