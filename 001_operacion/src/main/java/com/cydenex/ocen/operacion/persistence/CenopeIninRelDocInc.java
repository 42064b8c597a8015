package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.SQLLanguageHelper;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Vector;

/**
 * This class represents a value object. <br>
 * It is mapped to the table CENOPE_ININ_REL_DOC_INC.
 */
public class CenopeIninRelDocInc {

	/** SQL sentence to insert all the data in th database. */
	private final static String SQL_INSERT_ALL =				
			"INSERT INTO CENOPE_ININ_REL_DOC_INC(ID_INCIDENCIA,COD_DOCUMENTO,COD_USUARIO_ACT,FEC_HOR_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?)";
	/** SQL sentence to delete rows in the CENOPE_ININ_REL_DOC_INC table. */
	private final static String SQL_DELETE =				
			"DELETE FROM CENOPE_ININ_REL_DOC_INC WHERE ID_INCIDENCIA=? AND COD_DOCUMENTO=? AND OPTIMIST_LOCK=?";
	/** SQL sentence to read a row in th CENOPE_ININ_REL_DOC_INC table. */
	private final static String SQL_READ =				
			"SELECT * FROM CENOPE_ININ_REL_DOC_INC WHERE ID_INCIDENCIA=? AND COD_DOCUMENTO=?";

    /** ID_INCIDENCIA field. */
	private long idIncidencia;
	/** Null value for field. */
	private boolean idIncidenciaNull = true;
	/** Modified value for field. */
	private boolean idIncidenciaModified = false;
    /** COD_DOCUMENTO field. */
	private String codDocumento;
	/** Null value for field. */
	private boolean codDocumentoNull = true;
	/** Modified value for field. */
	private boolean codDocumentoModified = false;
    /** COD_USUARIO_ACT field. */
	private String codUsuarioAct;
	/** Null value for field. */
	private boolean codUsuarioActNull = true;
	/** Modified value for field. */
	private boolean codUsuarioActModified = false;
    /** FEC_HOR_ACT field. */
	private Date fecHorAct;
	/** Null value for field. */
	private boolean fecHorActNull = true;
	/** Modified value for field. */
	private boolean fecHorActModified = false;
    /** OPTIMIST_LOCK field. */
	private long optimistLock;
	/** Null value for field. */
	private boolean optimistLockNull = true;
	/** Modified value for field. */
	private boolean optimistLockModified = false;

    //--------------------------------------
    //--- Field Accessors and Manipulators
    //--------------------------------------

	// idIncidencia
    /**
     * Getter method for idIncidencia.
     * @return long
     */
    public long getIdIncidencia() {
    	return this.idIncidencia;
    } // End getIdIncidencia method

    /**
     * Setter method for idIncidencia.
     * @param _idIncidencia the new value.
     */
	public void setIdIncidencia(long _idIncidencia){
    	this.idIncidencia = _idIncidencia;
		idIncidenciaModified = true;
    	this.idIncidenciaNull = false;
    } // End setIdIncidencia method
    
    /**
     * Set idIncidencia to null.
     */
	public void setNullIdIncidencia(){
    	this.idIncidencia = 0;
		idIncidenciaModified = true;
    	this.idIncidenciaNull = true;
    } // End setNullIdIncidencia method

    /**
     * Sum the ID_INCIDENCIA values of the rows that match the criteria.
     * @param _connection an open connection to the database.
     * @param _where is a sisql <em>where</em> clause.
     */
    public static double sumIdIncidencia(Connection _connection, String _where) throws SQLException {
    	return sumByCriteria(_connection, _where, "ID_INCIDENCIA");
    } // End sumIdIncidencia method
    
	/**
	 * Check for null idIncidencia.
	 * @return true if the value is null, false otherwise.
	 */
	public boolean isNullIdIncidencia() {
		return this.idIncidenciaNull;
	} // End isNullIdIncidencia method
	
	// codDocumento
    /**
     * Getter method for codDocumento.
     * @return String
     */
    public String getCodDocumento() {
    	if (this.codDocumento == null)
    		return "";
    	else if (this.codDocumento.equals("null"))
    		return "";
    	return this.codDocumento;
    } // End getCodDocumento method

    /**
     * Setter method for codDocumento.
     * @param _codDocumento the new value.
     */
	public void setCodDocumento(String _codDocumento){
    	this.codDocumento = _codDocumento;
		codDocumentoModified = true;
    	this.codDocumentoNull = this.codDocumento == null;
    } // End setCodDocumento method
    
    /**
     * Set codDocumento to null.
     */
	public void setNullCodDocumento(){
    	this.codDocumento = null;
		codDocumentoModified = true;
    	this.codDocumentoNull = true;
    } // End setNullCodDocumento method

	/**
	 * Check for null codDocumento.
	 * @return true if the value is null, false otherwise.
	 */
	public boolean isNullCodDocumento() {
		return this.codDocumentoNull;
	} // End isNullCodDocumento method
	
	// codUsuarioAct
    /**
     * Getter method for codUsuarioAct.
     * @return String
     */
    public String getCodUsuarioAct() {
    	if (this.codUsuarioAct == null)
    		return "";
    	else if (this.codUsuarioAct.equals("null"))
    		return "";
    	return this.codUsuarioAct;
    } // End getCodUsuarioAct method

    /**
     * Setter method for codUsuarioAct.
     * @param _codUsuarioAct the new value.
     */
	public void setCodUsuarioAct(String _codUsuarioAct){
    	this.codUsuarioAct = _codUsuarioAct;
		codUsuarioActModified = true;
    	this.codUsuarioActNull = this.codUsuarioAct == null;
    } // End setCodUsuarioAct method
    
    /**
     * Set codUsuarioAct to null.
     */
	public void setNullCodUsuarioAct(){
    	this.codUsuarioAct = null;
		codUsuarioActModified = true;
    	this.codUsuarioActNull = true;
    } // End setNullCodUsuarioAct method

	/**
	 * Check for null codUsuarioAct.
	 * @return true if the value is null, false otherwise.
	 */
	public boolean isNullCodUsuarioAct() {
		return this.codUsuarioActNull;
	} // End isNullCodUsuarioAct method
	
	// fecHorAct
    /**
     * Getter method for fecHorAct.
     * @return Date
     */
    public Date getFecHorAct() {
    	return this.fecHorAct;
    } // End getFecHorAct method

    /**
     * Setter method for fecHorAct.
     * @param _fecHorAct the new value.
     */
	public void setFecHorAct(Date _fecHorAct){
    	this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		fecHorActModified = true;
    	this.fecHorActNull = this.fecHorAct == null;
    } // End setFecHorAct method
    
	/**
	 * Setter method for fecHorAct. This setter not reset the time part.
     * @param _fecHorAct the new value.
	 */
	public void setFecHorActExtended(Date _fecHorAct){
    	this.fecHorAct = _fecHorAct;
		fecHorActModified = true;
    	this.fecHorActNull = this.fecHorAct == null;
	} // End setFecHorActExtended method
	
    /**
     * Set fecHorAct to null.
     */
	public void setNullFecHorAct(){
    	this.fecHorAct = null;
		fecHorActModified = true;
    	this.fecHorActNull = true;
    } // End setNullFecHorAct method

	/**
	 * Check for null fecHorAct.
	 * @return true if the value is null, false otherwise.
	 */
	public boolean isNullFecHorAct() {
		return this.fecHorActNull;
	} // End isNullFecHorAct method
	
	// optimistLock
    /**
     * Getter method for optimistLock.
     * @return long
     */
    public long getOptimistLock() {
    	return this.optimistLock;
    } // End getOptimistLock method

    /**
     * Setter method for optimistLock.
     * @param _optimistLock the new value.
     */
	public void setOptimistLock(long _optimistLock){
    	this.optimistLock = _optimistLock;
		optimistLockModified = true;
    	this.optimistLockNull = false;
    } // End setOptimistLock method
    
    /**
     * Set optimistLock to null.
     */
	public void setNullOptimistLock(){
    	this.optimistLock = 0;
		optimistLockModified = true;
    	this.optimistLockNull = true;
    } // End setNullOptimistLock method

    /**
     * Sum the OPTIMIST_LOCK values of the rows that match the criteria.
     * @param _connection an open connection to the database.
     * @param _where is a sisql <em>where</em> clause.
     */
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
    	return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    } // End sumOptimistLock method
    
	/**
	 * Check for null optimistLock.
	 * @return true if the value is null, false otherwise.
	 */
	public boolean isNullOptimistLock() {
		return this.optimistLockNull;
	} // End isNullOptimistLock method
	
	/**
	 * Copy the content of this value object to a new object.
	 * @return a copy of this object.
	 */
	public CenopeIninRelDocInc copy() {
		CenopeIninRelDocInc newObj = new CenopeIninRelDocInc();
		if (this.idIncidenciaNull) {
			newObj.setNullIdIncidencia();			
		}
		else {
			newObj.setIdIncidencia(this.getIdIncidencia());
		}
		if (this.codDocumentoNull) {
			newObj.setNullCodDocumento();			
		}
		else {
			newObj.setCodDocumento(this.getCodDocumento());
		}
		if (this.codUsuarioActNull) {
			newObj.setNullCodUsuarioAct();			
		}
		else {
			newObj.setCodUsuarioAct(this.getCodUsuarioAct());
		}
		if (this.fecHorActNull) {
			newObj.setNullFecHorAct();			
		}
		else {
			newObj.setFecHorActExtended(this.getFecHorAct());
		}
		if (this.optimistLockNull) {
			newObj.setNullOptimistLock();			
		}
		else {
			newObj.setOptimistLock(this.getOptimistLock());
		}
		return newObj;
	} // End copy method

	//-------------------------------------
	//--- Insert, Delete y Update methods
	//-------------------------------------

	/**
	 * Insert a new row in the table CENOPE_ININ_REL_DOC_INC with the object data.
	 * @param _connection an open connection to the database.
	 * @return true.
	 */
	public boolean insert(Connection _connection) throws SQLException {
		
		// Build the column and values methods. We will create two strings like this:
		//
		//	"(id_a, id_b)"
		//
		//	"(?,?)"
		//
		StringBuffer strColumns = new StringBuffer(80);
		StringBuffer strValues = new StringBuffer(15);
		char cFirstTime = ' ';
		
		if (this.idIncidenciaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_INCIDENCIA");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.codDocumentoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("COD_DOCUMENTO");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.codUsuarioActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (this.fecHorActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		strColumns.append(cFirstTime);
		strColumns.append('\"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('\"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
		// Now we can build the sisql sentence. First, the string buffer will be created.
		StringBuffer strSentence = new StringBuffer(47+strColumns.length()+strValues.length());
		strSentence.append("INSERT INTO CENOPE_ININ_REL_DOC_INC(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			
			if (this.idIncidenciaModified) {
				if (this.idIncidenciaNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else {
					ps.setLong(iIndex, this.idIncidencia);
				}
				iIndex++;
			}
			if (this.codDocumentoModified) {
				if (this.codDocumentoNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				}
				else {
					ps.setString(iIndex, this.codDocumento);
				}
				iIndex++;
			}
			if (this.codUsuarioActModified) {
				if (this.codUsuarioActNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				}
				else {
					ps.setString(iIndex, this.codUsuarioAct);
				}
				iIndex++;
			}
			if (this.fecHorActModified) {
				if (this.fecHorActNull) {
					ps.setNull(iIndex, Types.DATE);
				}
				else {
					ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
				}
				iIndex++;
			}
			ps.setLong(iIndex, 1);
			this.setOptimistLock(1);
			ps.executeUpdate();
		}
		finally {
			if (ps!=null) ps.close();
		}
		return true;
	} // End insert method

	/**
	 * Insert a new row in the table CENOPE_ININ_REL_DOC_INC with the object data.
	 * This method is fast but not flexible: it will insert all the column values in the database 
	 * without checking there are actually modified.
	 * @param _connection an open connection to the database.
	 * @return true.
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if (this.idIncidenciaNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			}
			else {
				ps.setLong(iIndex, this.idIncidencia);
			}
			iIndex++;
			if (this.codDocumentoNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			}
			else {
				ps.setString(iIndex, this.codDocumento);
			}
			iIndex++;
			if (this.codUsuarioActNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			}
			else {
				ps.setString(iIndex, this.codUsuarioAct);
			}
			iIndex++;
			if (this.fecHorActNull) {
				ps.setNull(iIndex, Types.DATE);
			}
			else {
				ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
			}
			iIndex++;
			ps.setLong(iIndex, 1);
			this.setOptimistLock(1);
			ps.executeUpdate();
		}
		finally {
			if (ps!=null) ps.close();
		}
		return true;
	} // End insertAll method

	/**
	 * Update the CENOPE_ININ_REL_DOC_INC table with the object values.
	 * @param _connection an open connection to the database.
	 * @return true.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		
		// Build the set columns method. If there is nothing to update, we can skip 
		// the update process.
		//
		StringBuffer strSet = new StringBuffer(90);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;
		
		if (this.idIncidenciaModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_INCIDENCIA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.codDocumentoModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_DOCUMENTO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.codUsuarioActModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.fecHorActModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		
		if (hasColumnToUpdate) {
			// Now we can build the sisql sentence. First, the string buffer will be created.
			StringBuffer strSentence = new StringBuffer(97+strSet.length());
			strSentence.append("UPDATE CENOPE_ININ_REL_DOC_INC SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_INCIDENCIA=? AND COD_DOCUMENTO=? AND OPTIMIST_LOCK=?");
			
			PreparedStatement ps = null;
			int iIndex = 1;
			try {
				ps = _connection.prepareStatement(strSentence.toString());
				if (this.idIncidenciaModified) {
					if (this.idIncidenciaNull) {
						ps.setNull(iIndex, Types.NUMERIC);
					}
					else {
						ps.setLong(iIndex, this.idIncidencia);
					}
					iIndex++;
				}
				if (this.codDocumentoModified) {
					if (this.codDocumentoNull) {
						ps.setNull(iIndex, Types.VARCHAR);
					}
					else {
						ps.setString(iIndex, this.codDocumento);
					}
					iIndex++;
				}
				if (this.codUsuarioActModified) {
					if (this.codUsuarioActNull) {
						ps.setNull(iIndex, Types.VARCHAR);
					}
					else {
						ps.setString(iIndex, this.codUsuarioAct);
					}
					iIndex++;
				}
				if (this.fecHorActModified) {
					if (this.fecHorActNull) {
						ps.setNull(iIndex, Types.DATE);
					}
					else {
						ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
					}
					iIndex++;
				}
				if (this.optimistLock < 99) {
					lNextOptimistLock = this.optimistLock + 1;
				}
				else {
					lNextOptimistLock = 1;
				}
				ps.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				ps.setLong(iIndex, this.idIncidencia);
				iIndex++;
				ps.setString(iIndex, this.codDocumento);
				iIndex++;
				ps.setLong(iIndex, this.optimistLock);
				if (ps.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_ININ_REL_DOC_INC");
				}
			}
			finally {
				if (ps!=null) ps.close();
			}
       		this.setOptimistLock(lNextOptimistLock);
		}
		return true;
	} // End update method

	/**
	 * Delete the CENOPE_ININ_REL_DOC_INC row matching the id with the object values.
	 * @param _connection an open connection to the database.
	 * @return true.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, this.idIncidencia);
			iIndex++;
			ps.setString(iIndex, this.codDocumento);
			iIndex++;
			ps.setLong(iIndex, this.optimistLock);
			if (ps.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_ININ_REL_DOC_INC");
			}
		}
		finally {
			if (ps!=null) ps.close();
		}
		return true;
	} // End delete method

	/**
	 * Read a row of the CENOPE_ININ_REL_DOC_INC table into a new value object.
	 * @param _connection an open connection to the database.
	 * @return the value object, or null if no row matches.
	 */
	public static CenopeIninRelDocInc read(Connection _connection, long _idIncidencia, String _codDocumento) throws SQLException {

		CenopeIninRelDocInc refCenopeIninRelDocInc = new CenopeIninRelDocInc();
		PreparedStatement ps = null;
		int iIndex = 1;

		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idIncidencia);
		iIndex++;
		ps.setString(iIndex, _codDocumento);
		iIndex++;

		ResultSet rs = ps.executeQuery();
		if (rs.next()) {
			refCenopeIninRelDocInc.loadResultSet(rs);
		}
		else {
			refCenopeIninRelDocInc = null;
		}
		ps.close();
		return refCenopeIninRelDocInc;
	} // End read method


	/**
	 * Load a result set in this value object.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {

		idIncidencia = _rs.getLong("ID_INCIDENCIA");
		idIncidenciaNull = _rs.wasNull();
		codDocumento = _rs.getString("COD_DOCUMENTO");
		codDocumentoNull = _rs.wasNull();
		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		codUsuarioActNull = _rs.wasNull();
		if (_rs.getDate("FEC_HOR_ACT")!=null) {
			fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		} else fecHorAct = null;
		fecHorActNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();

	} // End loadResultSet method

	/**
	 * Read a set of data CENOPE_ININ_REL_DOC_INCes from the CENOPE_ININ_REL_DOC_INC table.
	 * @param _connection an open connection to the database.
	 * @param _where is a sisql <em>where</em> clause.
	 * @param _sort is a sisql <em>order by</em> clause.
	 * @return a vector of a data CENOPE_ININ_REL_DOC_INC objects containing the database results.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_ININ_REL_DOC_INC ";				
		if (_where != null && _where.trim().length() > 0) {
			query += ( "WHERE " + _where + " ");
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query += ( " ORDER BY " + _sort + " ");
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		Vector myCenopeIninRelDocInces = new Vector();
		while (ls_rs.next()) {
			CenopeIninRelDocInc myCenopeIninRelDocInc = new CenopeIninRelDocInc();
			myCenopeIninRelDocInc.loadResultSet(ls_rs);
			myCenopeIninRelDocInces.addElement(myCenopeIninRelDocInc);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeIninRelDocInces;
	} // End search method

	/**
	 * Count the number of rows that match the criteria.
	 * @param _connection an open connection to the database.
	 * @param _where is a sisql <em>where</em> clause.
	 * @return The number of rows that match the criteria.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_ININ_REL_DOC_INC ";
		if (_where != null && _where.trim().length() > 0) {
			query += ("WHERE " + _where + " ");
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	} // End countByCriteria method

	/**
	 * Sum al the values of the column columnName in the rows that match the criteria.
	 * @param _connection an open connection to the database.
	 * @param _where is a sisql <em>where</em> clause.
	 * @param _columnName Name of the column to calculate.
	 * @return The sum of the column values.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_ININ_REL_DOC_INC ";
		if (_where != null && _where.trim().length() > 0) {
			query += ("WHERE " + _where + " ");
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	} // End sumByCriteria method

	/**
	 * Run one of max/min functions over the values of the column columnName in the rows that match the criteria.
	 * @param _connection an open connection to the database.
	 * @param _where is a sisql <em>where</em> clause.
	 * @param _columnName Name of the column to calculate.
	 * @param _function Name of the function to execute.
	 * @return The result of the function, or null if there is none.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_ININ_REL_DOC_INC ";
		if (_where != null && _where.trim().length() > 0) {
			query += ("WHERE " + _where + " ");
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof BigDecimal) {
				obj_result = new Double(((BigDecimal)obj_result).doubleValue());
			}
			else if (obj_result instanceof Timestamp) {
				obj_result = new Date(((Timestamp)obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	} // End functionByCriteria method

	/**
	 * Run the MAX funcion over the values of the column columnName in the rows that match the criteria.
	 * @param _connection an open connection to the database.
	 * @param _where is a sisql <em>where</em> clause.
	 * @param _columnName Name of the column to calculate.
	 * @return The maximum value of the column.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	} // End maxByCriteria method

	/**
	 * Run the MIN funcion over the values of the column columnName in the rows that match the criteria.
	 * @param _connection an open connection to the database.
	 * @param _where is a sisql <em>where</em> clause.
	 * @param _columnName Name of the column to calculate.
	 * @return The minimum value of the column.
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	} // End minByCriteria method

	/**
	 * Assign a new identifier to the current object and reserve the identifier in the database.
	 * @param _connection an open connection to the database.
	 */
	public void newId(Connection _connection) throws SQLException {
		Connection conn = null;
		ResultSet rs = null;
		Statement st = null;
		try {
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT " + "CENOPE_SEQ_ININ_REL_DOC_INC" + ".NEXTVAL FROM DUAL");
			if (rs.next()) {
				setIdIncidencia(rs.getLong(1));
			}
			rs.close();
		}
		finally {
			if (st!=null) st.close();
		}
	}

	/**
	 * Assign a new identifier to the current object and reserve the identifier in the database.
	 * This method gets a connection from the pool.
	 */
	public void newId() throws SQLException {
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try {
			conn = refPool.getConnection();
			newId(conn);
		}
		finally {
			if (conn!=null) refPool.freeConnection(conn);
		}
	}

}
