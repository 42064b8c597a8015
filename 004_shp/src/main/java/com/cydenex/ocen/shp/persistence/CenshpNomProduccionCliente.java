/*
 * Maps one row of table CENSHP_NOM_PRODUCCION_CLIENTE to an object with ten columns, each held as
 * a value plus a null flag and a modified flag. Setters maintain those flags. insert and update
 * build their SQL from only the modified columns, binding parameters in the same order the column
 * text was built, while insertAll writes every column. An OPTIMIST_LOCK counter is set to 1 on
 * insert, advanced on each update and checked in the WHERE clause of update and delete, so the
 * object must hold the row's current lock value before it changes or removes that row. Static
 * methods read one row by COD_NOM and ID_CLIENTE, search, count and aggregate over caller-supplied
 * WHERE text, and newId fills ID_CLIENTE from a database sequence.
 */
package com.cydenex.ocen.shp.persistence;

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

public class CenshpNomProduccionCliente {


	/**
	 * Each column is kept as three fields: the value; a Null flag that stays true until a setter
	 * or loadResultSet gives the column a value; and a Modified flag that starts false and is set
	 * only by setters. insert and update read the Modified flags to choose columns, and
	 * loadResultSet leaves them untouched.
	 */
	private String codNom ;
	 private  boolean codNomNull = true;
	private boolean codNomModified = false;
	private long idCliente ;
	 private  boolean idClienteNull = true;
	private boolean idClienteModified = false;
	private java.sql.Date fecHorCreacion ;
	 private  boolean fecHorCreacionNull = true;
	private boolean fecHorCreacionModified = false;
	/**
	 * Lock counter compared against OPTIMIST_LOCK in the WHERE clauses of update and delete;
	 * insert stores 1 here and update moves it forward, wrapping from 99 back to 1.
	 */
	private long optimistLock ;
	 private  boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	private String codUsuarioAct ;
	 private  boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;
	private double porcentajeProd ;
	 private  boolean porcentajeProdNull = true;
	private boolean porcentajeProdModified = false;
	private double capacidadNominal ;
	 private  boolean capacidadNominalNull = true;
	private boolean capacidadNominalModified = false;
	private java.sql.Date fecHorAct ;
	 private  boolean fecHorActNull = true;
	private boolean fecHorActModified = false;
	private String programaAct ;
	 private  boolean programaActNull = true;
	private boolean programaActModified = false;
	private double sharing ;
	 private  boolean sharingNull = true;
	private boolean sharingModified = false;
	
	/**
	 * Returns "" both for a null value and for the literal text "null", so the result alone cannot
	 * separate these from an empty string; isNullCodNom reports the null state.
	 */
	public String getCodNom() {
		if (codNom == null) return "";
		if (codNom.equals("null")) return "";
		 return codNom;
	}

	/**
	 * A null argument flags the column as null, the same as setNullCodNom; either way the column
	 * is marked modified so insert and update include it.
	 */
	public void setCodNom(String _codNom) {
	    codNom = _codNom;
	    codNomModified = true;
	 	codNomNull = (codNom == null);
	}

	public void setNullCodNom() {
 		codNom = null;
		codNomModified = true;
		codNomNull = true;
	}

	public boolean isNullCodNom() {
		return codNomNull;
	}

	
	/**
	 * Returns 0 when the column is null, so isNullIdCliente is needed to tell null from a stored
	 * 0.
	 */
	public long getIdCliente() {
		return idCliente ;
	}

	public void setIdCliente(long _idCliente) {
	    idCliente = _idCliente;
	    idClienteModified = true;
	 	idClienteNull = false;
	}

	/**
	 * Stores 0 next to the null flag; insert and update check the flag and bind SQL NULL instead
	 * of the 0.
	 */
	public void setNullIdCliente() {
 		idCliente = 0;
		idClienteModified = true;
		idClienteNull = true;
	}
	
	/**
	 *	Gets the Sum of property IdCliente
	 * 	@return The result of the operation as a double.
	 */
	public static double sumIdCliente(Connection _connection, String _where)
		throws SQLException
	{
		// Runs SELECT SUM(ID_CLIENTE) over the rows matching _where; sumByCriteria describes the
		// empty and null results.
		return sumByCriteria(_connection, _where, "ID_CLIENTE");
	}

	public boolean isNullIdCliente() {
		return idClienteNull;
	}

	
	public Date getFecHorCreacion() {
		return fecHorCreacion ;
	}

	public void setFecHorCreacion(Date _fecHorCreacion) {
	    // Passes the date through SQLLanguageHelper.simpleDateWithoutTime before storing it, and
	    // the null flag follows the stored result rather than the argument.
	    fecHorCreacion = SQLLanguageHelper.simpleDateWithoutTime(_fecHorCreacion);
	    fecHorCreacionModified = true;
	 	fecHorCreacionNull = (fecHorCreacion == null);
	}
	/**
	 * Stores the date exactly as given; copy uses this variant so the value is carried over
	 * without passing through SQLLanguageHelper.
	 */
	public void setFecHorCreacionExtended(Date _fecHorCreacion) {
	    fecHorCreacion = _fecHorCreacion;
	    fecHorCreacionModified = true;
	 	fecHorCreacionNull = (fecHorCreacion == null);
	}
	
	public void setNullFecHorCreacion() {
 		fecHorCreacion = null;
		fecHorCreacionModified = true;
		fecHorCreacionNull = true;
	}

	public boolean isNullFecHorCreacion() {
		return fecHorCreacionNull;
	}

	
	public long getOptimistLock() {
		return optimistLock ;
	}

	/**
	 * Whatever is set here is the value update and delete compare with OPTIMIST_LOCK in their
	 * WHERE clause. insert and update include that column whether or not this Modified flag is
	 * set.
	 */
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
	
	/**
	 *	Gets the Sum of property OptimistLock
	 * 	@return The result of the operation as a double.
	 */
	public static double sumOptimistLock(Connection _connection, String _where)
		throws SQLException
	{
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}

	
	/**
	 * Same rule as getCodNom: a null value and the literal text "null" both come back as "".
	 */
	public String getCodUsuarioAct() {
		if (codUsuarioAct == null) return "";
		if (codUsuarioAct.equals("null")) return "";
		 return codUsuarioAct;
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
		return codUsuarioActNull;
	}

	
	public double getPorcentajeProd() {
		return porcentajeProd ;
	}

	public void setPorcentajeProd(double _porcentajeProd) {
	    porcentajeProd = _porcentajeProd;
	    porcentajeProdModified = true;
	 	porcentajeProdNull = false;
	}

	/**
	 * Stores 0 with the null flag set; the getter then returns 0, so isNullPorcentajeProd is what
	 * tells a null column from zero.
	 */
	public void setNullPorcentajeProd() {
 		porcentajeProd = 0;
		porcentajeProdModified = true;
		porcentajeProdNull = true;
	}
	
	/**
	 *	Gets the Sum of property PorcentajeProd
	 * 	@return The result of the operation as a double.
	 */
	public static double sumPorcentajeProd(Connection _connection, String _where)
		throws SQLException
	{
		return sumByCriteria(_connection, _where, "PORCENTAJE_PROD");
	}

	public boolean isNullPorcentajeProd() {
		return porcentajeProdNull;
	}

	
	public double getCapacidadNominal() {
		return capacidadNominal ;
	}

	public void setCapacidadNominal(double _capacidadNominal) {
	    capacidadNominal = _capacidadNominal;
	    capacidadNominalModified = true;
	 	capacidadNominalNull = false;
	}

	public void setNullCapacidadNominal() {
 		capacidadNominal = 0;
		capacidadNominalModified = true;
		capacidadNominalNull = true;
	}
	
	/**
	 *	Gets the Sum of property CapacidadNominal
	 * 	@return The result of the operation as a double.
	 */
	public static double sumCapacidadNominal(Connection _connection, String _where)
		throws SQLException
	{
		return sumByCriteria(_connection, _where, "CAPACIDAD_NOMINAL");
	}

	public boolean isNullCapacidadNominal() {
		return capacidadNominalNull;
	}

	
	public Date getFecHorAct() {
		return fecHorAct ;
	}

	public void setFecHorAct(Date _fecHorAct) {
	    fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
	    fecHorActModified = true;
	 	fecHorActNull = (fecHorAct == null);
	}
	/**
	 * Keeps the value as given, whereas setFecHorAct passes it through SQLLanguageHelper first.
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
		return fecHorActNull;
	}

	
	/**
	 * Null and the literal text "null" both read as "", as with getCodNom.
	 */
	public String getProgramaAct() {
		if (programaAct == null) return "";
		if (programaAct.equals("null")) return "";
		 return programaAct;
	}

	public void setProgramaAct(String _programaAct) {
	    programaAct = _programaAct;
	    programaActModified = true;
	 	programaActNull = (programaAct == null);
	}

	public void setNullProgramaAct() {
 		programaAct = null;
		programaActModified = true;
		programaActNull = true;
	}

	public boolean isNullProgramaAct() {
		return programaActNull;
	}

	
	public double getSharing() {
		return sharing ;
	}

	public void setSharing(double _sharing) {
	    sharing = _sharing;
	    sharingModified = true;
	 	sharingNull = false;
	}

	/**
	 * Stores 0 with the null flag; insert and update bind SQL NULL for this column while the flag
	 * is set.
	 */
	public void setNullSharing() {
 		sharing = 0;
		sharingModified = true;
		sharingNull = true;
	}
	
	/**
	 *	Gets the Sum of property Sharing
	 * 	@return The result of the operation as a double.
	 */
	public static double sumSharing(Connection _connection, String _where)
		throws SQLException
	{
		return sumByCriteria(_connection, _where, "SHARING");
	}

	public boolean isNullSharing() {
		return sharingNull;
	}



/**
*	Creates and returns a copy of this object.
* 	@return The copy of this object.
*/
public CenshpNomProduccionCliente copy(){
	// The copy is filled through its setters, so every one of its columns is marked modified
	// whether it holds a value or null; an insert or update from the copy therefore sends all ten
	// columns.
	CenshpNomProduccionCliente newObj = new CenshpNomProduccionCliente();
	// String columns are copied through their getters, so a stored literal "null" arrives in the
	// copy as "" while its null flag stays false.
	if (codNomNull) newObj.setNullCodNom();
	else newObj.setCodNom(getCodNom());

	if (idClienteNull) newObj.setNullIdCliente();
	else newObj.setIdCliente(getIdCliente());

	// Date columns use the Extended setters so the value is not passed through SQLLanguageHelper a
	// second time.
	if (fecHorCreacionNull) newObj.setNullFecHorCreacion();
	else newObj.setFecHorCreacionExtended(getFecHorCreacion());

	// The lock value is copied too, so the copy compares against the same OPTIMIST_LOCK value in
	// update or delete.
	if (optimistLockNull) newObj.setNullOptimistLock();
	else newObj.setOptimistLock(getOptimistLock());

	if (codUsuarioActNull) newObj.setNullCodUsuarioAct();
	else newObj.setCodUsuarioAct(getCodUsuarioAct());

	if (porcentajeProdNull) newObj.setNullPorcentajeProd();
	else newObj.setPorcentajeProd(getPorcentajeProd());

	if (capacidadNominalNull) newObj.setNullCapacidadNominal();
	else newObj.setCapacidadNominal(getCapacidadNominal());

	if (fecHorActNull) newObj.setNullFecHorAct();
	else newObj.setFecHorActExtended(getFecHorAct());

	if (programaActNull) newObj.setNullProgramaAct();
	else newObj.setProgramaAct(getProgramaAct());

	if (sharingNull) newObj.setNullSharing();
	else newObj.setSharing(getSharing());

	return newObj;
}


    /**
    *	INSERT statement.
    */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENSHP_NOM_PRODUCCION_CLIENTE(" +
        "COD_NOM," +
        "ID_CLIENTE," +
        "FEC_HOR_CREACION," +
        "COD_USUARIO_ACT," +
        "PORCENTAJE_PROD," +
        "CAPACIDAD_NOMINAL," +
        "FEC_HOR_ACT," +
        "PROGRAMA_ACT," +
        "SHARING," +
        "OPTIMIST_LOCK" +
        ") VALUES(?,?,?,?,?,?,?,?,?,?)";


	public boolean insert(Connection connection) throws SQLException {
	
	    // The column list and the placeholder list are built in step. cFirstTime is a space before
	    // the first entry and a comma afterwards. Example: with only codNom and sharing modified,
	    // the columns become "COD_NOM","SHARING","OPTIMIST_LOCK" and the values ?,?,? with a
	    // leading space on each list.
	    StringBuffer strColumns = new StringBuffer(17 * 9);
	    StringBuffer strValues = new StringBuffer(30);
	    char cFirstTime = ' ';
	
	    // Columns whose Modified flag is false are left out of the statement, so the table's
	    // default applies to them.
	    if(codNomModified)
	    {
	    	strColumns.append(cFirstTime);
	        strColumns.append('"');
	        strColumns.append("COD_NOM");
	        strColumns.append('"');
	        strValues.append(cFirstTime);
	        strValues.append('?');
	
	        cFirstTime = ',';
	    }
	
	    if(idClienteModified)
	    {
	    	strColumns.append(cFirstTime);
	        strColumns.append('"');
	        strColumns.append("ID_CLIENTE");
	        strColumns.append('"');
	        strValues.append(cFirstTime);
	        strValues.append('?');
	
	        cFirstTime = ',';
	    }
	
	    if(fecHorCreacionModified)
	    {
	    	strColumns.append(cFirstTime);
	        strColumns.append('"');
	        strColumns.append("FEC_HOR_CREACION");
	        strColumns.append('"');
	        strValues.append(cFirstTime);
	        strValues.append('?');
	
	        cFirstTime = ',';
	    }
	
	    if(codUsuarioActModified)
	    {
	    	strColumns.append(cFirstTime);
	        strColumns.append('"');
	        strColumns.append("COD_USUARIO_ACT");
	        strColumns.append('"');
	        strValues.append(cFirstTime);
	        strValues.append('?');
	
	        cFirstTime = ',';
	    }
	
	    if(porcentajeProdModified)
	    {
	    	strColumns.append(cFirstTime);
	        strColumns.append('"');
	        strColumns.append("PORCENTAJE_PROD");
	        strColumns.append('"');
	        strValues.append(cFirstTime);
	        strValues.append('?');
	
	        cFirstTime = ',';
	    }
	
	    if(capacidadNominalModified)
	    {
	    	strColumns.append(cFirstTime);
	        strColumns.append('"');
	        strColumns.append("CAPACIDAD_NOMINAL");
	        strColumns.append('"');
	        strValues.append(cFirstTime);
	        strValues.append('?');
	
	        cFirstTime = ',';
	    }
	
	    if(fecHorActModified)
	    {
	    	strColumns.append(cFirstTime);
	        strColumns.append('"');
	        strColumns.append("FEC_HOR_ACT");
	        strColumns.append('"');
	        strValues.append(cFirstTime);
	        strValues.append('?');
	
	        cFirstTime = ',';
	    }
	
	    if(programaActModified)
	    {
	    	strColumns.append(cFirstTime);
	        strColumns.append('"');
	        strColumns.append("PROGRAMA_ACT");
	        strColumns.append('"');
	        strValues.append(cFirstTime);
	        strValues.append('?');
	
	        cFirstTime = ',';
	    }
	
	    if(sharingModified)
	    {
	    	strColumns.append(cFirstTime);
	        strColumns.append('"');
	        strColumns.append("SHARING");
	        strColumns.append('"');
	        strValues.append(cFirstTime);
	        strValues.append('?');
	
	        cFirstTime = ',';
	    }
	
	    // OPTIMIST_LOCK is appended last with no flag check, so the statement names at least one
	    // column even when no setter was called.
	    strColumns.append(cFirstTime);
	    strColumns.append('"');
	    strColumns.append("OPTIMIST_LOCK");
	    strColumns.append('"');
	    strValues.append(cFirstTime);
	    strValues.append('?');
	
	    cFirstTime = ',';

	    // 53 is only the starting capacity; the StringBuffer grows if the assembled text is
	    // longer.
	    StringBuffer strSentence = new StringBuffer(53 + strColumns.length() + strValues.length());

	    strSentence.append("INSERT INTO CENSHP_NOM_PRODUCCION_CLIENTE(");
	    strSentence.append(strColumns);
	    strSentence.append(") VALUES (");
	    strSentence.append(strValues);
	    strSentence.append(")");
	
	    PreparedStatement ps = null;
	    // iIndex walks the placeholders. The bind blocks below must test the same flags in the
	    // same order as the column list above, or values land in the wrong columns.
	    int iIndex = 1;
	    try {
	
	          ps = connection.prepareStatement(strSentence.toString());
	
	        if(codNomModified){
	            if(codNomNull){
	                ps.setNull(iIndex, Types.VARCHAR);
	            }
	            else{
	                ps.setString(iIndex, codNom);
	            }
	            iIndex++;
	        }
	
	        if(idClienteModified){
	            if(idClienteNull){
	                ps.setNull(iIndex, Types.NUMERIC);
	            }
	            else{
	                ps.setLong(iIndex, idCliente);
	            }
	            iIndex++;
	        }
	
	        if(fecHorCreacionModified){
	            if(fecHorCreacionNull){
	                ps.setNull(iIndex, Types.DATE);
	            }
	            else{
	                // The Date's millisecond value is sent as a Timestamp, so any time of day it
	                // carries reaches the column.
	                ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));
	            }
	            iIndex++;
	        }
	
	        if(codUsuarioActModified){
	            if(codUsuarioActNull){
	                ps.setNull(iIndex, Types.VARCHAR);
	            }
	            else{
	                ps.setString(iIndex, codUsuarioAct);
	            }
	            iIndex++;
	        }
	
	        if(porcentajeProdModified){
	            if(porcentajeProdNull){
	                ps.setNull(iIndex, Types.DOUBLE);
	            }
	            else{
	                ps.setDouble(iIndex, porcentajeProd);
	            }
	            iIndex++;
	        }
	
	        if(capacidadNominalModified){
	            if(capacidadNominalNull){
	                ps.setNull(iIndex, Types.DOUBLE);
	            }
	            else{
	                ps.setDouble(iIndex, capacidadNominal);
	            }
	            iIndex++;
	        }
	
	        if(fecHorActModified){
	            if(fecHorActNull){
	                ps.setNull(iIndex, Types.DATE);
	            }
	            else{
	                ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
	            }
	            iIndex++;
	        }
	
	        if(programaActModified){
	            if(programaActNull){
	                ps.setNull(iIndex, Types.VARCHAR);
	            }
	            else{
	                ps.setString(iIndex, programaAct);
	            }
	            iIndex++;
	        }
	
	        if(sharingModified){
	            if(sharingNull){
	                ps.setNull(iIndex, Types.DOUBLE);
	            }
	            else{
	                ps.setDouble(iIndex, sharing);
	            }
	            iIndex++;
	        }
	
	        // The lock placeholder is bound to 1 whatever the field held, and the field is set to
	        // 1 before executeUpdate runs, so it already reads 1 even if the insert then throws.
	        ps.setLong(iIndex, 1L);
	        setOptimistLock(1L);            
	        
	        ps.executeUpdate();
	
	    }
	    finally
	    {
	        // The statement is closed on success and on exception. true is returned only when
	        // executeUpdate did not throw, and the Modified flags remain set afterwards.
	        if(ps != null)
	        ps.close();
	    }
	    return true;
	}


	/**
	 * Writes all ten columns through SQL_INSERT_ALL regardless of the Modified flags; columns
	 * never set go in as SQL NULL because their Null flags start true. Bind order must follow the
	 * column order in SQL_INSERT_ALL, with OPTIMIST_LOCK tenth.
	 */
	public boolean insertAll(Connection connection) throws SQLException {
	
	    PreparedStatement ps = null;
	    int iIndex = 1;
	
	    try {
	
	          ps = connection.prepareStatement(SQL_INSERT_ALL);
	
	        if(codNomNull){
	            ps.setNull(iIndex, Types.VARCHAR);
	        }
	        else{
	            ps.setString(iIndex, codNom);
	        }
	        iIndex++;
	
	        if(idClienteNull){
	            ps.setNull(iIndex, Types.NUMERIC);
	        }
	        else{
	            ps.setLong(iIndex, idCliente);
	        }
	        iIndex++;
	
	        if(fecHorCreacionNull){
	            ps.setNull(iIndex, Types.DATE);
	        }
	        else{
	            ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));
	        }
	        iIndex++;
	
	        if(codUsuarioActNull){
	            ps.setNull(iIndex, Types.VARCHAR);
	        }
	        else{
	            ps.setString(iIndex, codUsuarioAct);
	        }
	        iIndex++;
	
	        if(porcentajeProdNull){
	            ps.setNull(iIndex, Types.DOUBLE);
	        }
	        else{
	            ps.setDouble(iIndex, porcentajeProd);
	        }
	        iIndex++;
	
	        if(capacidadNominalNull){
	            ps.setNull(iIndex, Types.DOUBLE);
	        }
	        else{
	            ps.setDouble(iIndex, capacidadNominal);
	        }
	        iIndex++;
	
	        if(fecHorActNull){
	            ps.setNull(iIndex, Types.DATE);
	        }
	        else{
	            ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
	        }
	        iIndex++;
	
	        if(programaActNull){
	            ps.setNull(iIndex, Types.VARCHAR);
	        }
	        else{
	            ps.setString(iIndex, programaAct);
	        }
	        iIndex++;
	
	        if(sharingNull){
	            ps.setNull(iIndex, Types.DOUBLE);
	        }
	        else{
	            ps.setDouble(iIndex, sharing);
	        }
	        iIndex++;
	
	        // The tenth placeholder, OPTIMIST_LOCK, always receives 1, and the field is set to
	        // match.
	        ps.setLong(iIndex, 1L);
	        setOptimistLock(1L);            
	        
	        ps.executeUpdate();
	
	    }
	    finally
	    {
	        if(ps != null)
	        ps.close();
	    }
	    return true;
	}

	public boolean update(Connection con) throws SQLException, GcgcCorruptedRegisterException {
		
	    StringBuffer strSet = new StringBuffer(173);
	    char cFirstTime = ' ';
	    // hasColumnToUpdate records whether any data column was modified; OPTIMIST_LOCK alone does
	    // not count. With no modified columns no statement runs, the lock stays the same and true
	    // is still returned.
	    boolean hasColumnToUpdate = false;
	    long lNextOptimistLock = 1L;
	
	    if (codNomModified) {
	        strSet.append(cFirstTime);
	        strSet.append("COD_NOM");
	        strSet.append("=?");
	        cFirstTime = ',';
	        hasColumnToUpdate = true;
	    }
	
	    if (idClienteModified) {
	        strSet.append(cFirstTime);
	        strSet.append("ID_CLIENTE");
	        strSet.append("=?");
	        cFirstTime = ',';
	        hasColumnToUpdate = true;
	    }
	
	    if (fecHorCreacionModified) {
	        strSet.append(cFirstTime);
	        strSet.append("FEC_HOR_CREACION");
	        strSet.append("=?");
	        cFirstTime = ',';
	        hasColumnToUpdate = true;
	    }
	
	    if (codUsuarioActModified) {
	        strSet.append(cFirstTime);
	        strSet.append("COD_USUARIO_ACT");
	        strSet.append("=?");
	        cFirstTime = ',';
	        hasColumnToUpdate = true;
	    }
	
	    if (porcentajeProdModified) {
	        strSet.append(cFirstTime);
	        strSet.append("PORCENTAJE_PROD");
	        strSet.append("=?");
	        cFirstTime = ',';
	        hasColumnToUpdate = true;
	    }
	
	    if (capacidadNominalModified) {
	        strSet.append(cFirstTime);
	        strSet.append("CAPACIDAD_NOMINAL");
	        strSet.append("=?");
	        cFirstTime = ',';
	        hasColumnToUpdate = true;
	    }
	
	    if (fecHorActModified) {
	        strSet.append(cFirstTime);
	        strSet.append("FEC_HOR_ACT");
	        strSet.append("=?");
	        cFirstTime = ',';
	        hasColumnToUpdate = true;
	    }
	
	    if (programaActModified) {
	        strSet.append(cFirstTime);
	        strSet.append("PROGRAMA_ACT");
	        strSet.append("=?");
	        cFirstTime = ',';
	        hasColumnToUpdate = true;
	    }
	
	    if (sharingModified) {
	        strSet.append(cFirstTime);
	        strSet.append("SHARING");
	        strSet.append("=?");
	        cFirstTime = ',';
	        hasColumnToUpdate = true;
	    }
	
	    // OPTIMIST_LOCK=? always ends the SET list, so each executed update writes a new lock
	    // value.
	    strSet.append(cFirstTime);
	    strSet.append("OPTIMIST_LOCK");
	    strSet.append("=?");
	
	    if (hasColumnToUpdate) {
	
	        StringBuffer strSentence = new StringBuffer(94 + strSet.length());
	
	        strSentence.append("UPDATE CENSHP_NOM_PRODUCCION_CLIENTE SET ");
	        strSentence.append(strSet);
	        // The row is matched by the codNom and idCliente fields as they stand and by the lock
	        // value this object holds. If the row's lock has moved since this object read it, no
	        // row matches.
	        strSentence.append(" WHERE COD_NOM=? AND ID_CLIENTE=? AND OPTIMIST_LOCK=?");
	

	        PreparedStatement ps = null;
	        int iIndex = 1;
	        try {
	             ps = con.prepareStatement(strSentence.toString());
	
	            // Bind order mirrors the SET list built above; the new lock value and the three
	            // WHERE values follow the data columns.
	            if (codNomModified) {
	                if (codNomNull)
	                    ps.setNull(iIndex, Types.VARCHAR);
	                else
	                    ps.setString(iIndex, codNom);
	                iIndex++;
	            }
	
	            if (idClienteModified) {
	                if (idClienteNull)
	                    ps.setNull(iIndex, Types.NUMERIC);
	                else
	                    ps.setLong(iIndex, idCliente);
	                iIndex++;
	            }
	
	            if (fecHorCreacionModified) {
	                if (fecHorCreacionNull)
	                    ps.setNull(iIndex, Types.DATE);
	                else
	                    ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorCreacion.getTime()));
	                iIndex++;
	            }
	
	            if (codUsuarioActModified) {
	                if (codUsuarioActNull)
	                    ps.setNull(iIndex, Types.VARCHAR);
	                else
	                    ps.setString(iIndex, codUsuarioAct);
	                iIndex++;
	            }
	
	            if (porcentajeProdModified) {
	                if (porcentajeProdNull)
	                    ps.setNull(iIndex, Types.DOUBLE);
	                else
	                    ps.setDouble(iIndex, porcentajeProd);
	                iIndex++;
	            }
	
	            if (capacidadNominalModified) {
	                if (capacidadNominalNull)
	                    ps.setNull(iIndex, Types.DOUBLE);
	                else
	                    ps.setDouble(iIndex, capacidadNominal);
	                iIndex++;
	            }
	
	            if (fecHorActModified) {
	                if (fecHorActNull)
	                    ps.setNull(iIndex, Types.DATE);
	                else
	                    ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
	                iIndex++;
	            }
	
	            if (programaActModified) {
	                if (programaActNull)
	                    ps.setNull(iIndex, Types.VARCHAR);
	                else
	                    ps.setString(iIndex, programaAct);
	                iIndex++;
	            }
	
	            if (sharingModified) {
	                if (sharingNull)
	                    ps.setNull(iIndex, Types.DOUBLE);
	                else
	                    ps.setDouble(iIndex, sharing);
	                iIndex++;
	            }
	
	            // The next lock counts up to 99 and then wraps: 5 becomes 6, 98 becomes 99, and 99
	            // becomes 1. A field of 0, as left by setNullOptimistLock, gives 1.
	            if (optimistLock < 99L)
	                lNextOptimistLock = optimistLock + 1L;
	            else
	                lNextOptimistLock = 1L;
	            // Placeholders after the SET values run: new lock, COD_NOM, ID_CLIENTE, then the
	            // current lock for the WHERE check.
	            ps.setLong(iIndex, lNextOptimistLock);
	            iIndex++;
	            ps.setString(iIndex, codNom);
	            iIndex++;
	            ps.setLong(iIndex, idCliente);
	            iIndex++;
	            ps.setLong(iIndex, optimistLock);
	
	            // Zero rows means the key pair is absent or the lock no longer matches.
	            // GcgcCorruptedRegisterException is then thrown, and because setOptimistLock below
	            // is skipped the field keeps its old value.
	            if (ps.executeUpdate() == 0)
	                throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_NOM_PRODUCCION_CLIENTE");
	

	        } finally {
	
	            if (ps != null)
	                ps.close();
	        }
	        // The field takes the new lock only after a successful update, so the next update or
	        // delete on this object compares against the value now in the row.
	        setOptimistLock(lNextOptimistLock);
	    }
	
	    return true;
	}


	/**
	 * Removes the row matching codNom, idCliente and the held lock. Zero affected rows raises
	 * GcgcCorruptedRegisterException, so an object holding an outdated lock value cannot delete
	 * the row.
	 */
	public boolean delete(Connection con) throws SQLException, GcgcCorruptedRegisterException {
	
        String strSentence= "DELETE FROM CENSHP_NOM_PRODUCCION_CLIENTE WHERE COD_NOM=? AND ID_CLIENTE=? AND OPTIMIST_LOCK=?";

        PreparedStatement ps = null;
        int iIndex = 1;
        try {
        

            ps = con.prepareStatement(strSentence);
            ps.setString(iIndex, codNom);
            iIndex++;
            ps.setLong(iIndex, idCliente);
            iIndex++;
            ps.setLong(iIndex, optimistLock);
            if (ps.executeUpdate() == 0)
               throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_NOM_PRODUCCION_CLIENTE");
        
        } finally {
        
            if (ps != null)
                ps.close();
        }

	    return true;
	}


    private static final String SQL_READ = "SELECT * FROM CENSHP_NOM_PRODUCCION_CLIENTE WHERE COD_NOM=? AND ID_CLIENTE=?";
	/**
	 * Returns a new object loaded from the row with the given key pair, or null when no row
	 * matches, so callers must check for null before use.
	 */
	public static CenshpNomProduccionCliente read(Connection con,  String _codNom, long _idCliente)
	    throws SQLException {

	    CenshpNomProduccionCliente refCenshpNomProduccionCliente = new CenshpNomProduccionCliente();
	    PreparedStatement ps = null;
	    ResultSet rs;
	    int iIndex = 1;

		ps = con.prepareStatement(SQL_READ);
		ps.setString(iIndex, _codNom);
		iIndex++;
		ps.setLong(iIndex, _idCliente);
		iIndex++;		
	    
        rs = ps.executeQuery();
	    // Only the first returned row is loaded.
	    if (rs.next())
	        refCenshpNomProduccionCliente.loadResultSet(rs);
	    else
	        refCenshpNomProduccionCliente = null;
	    ps.close();

	    return refCenshpNomProduccionCliente;
	}

	/**
	 * Fills every field from the current result row by column name. Modified flags are left as
	 * they were, so on a freshly loaded object update runs no statement until a setter is called.
	 */
	public void loadResultSet(ResultSet rs) throws SQLException {

		codNom = rs.getString("COD_NOM");
	    // wasNull reports on the most recent get call, so each flag must be read right after its
	    // own column's getter; reordering these pairs would attach null flags to the wrong
	    // columns.
	    codNomNull = rs.wasNull();

		idCliente = rs.getLong("ID_CLIENTE");
	    idClienteNull = rs.wasNull();

        // When the column has a value it is read twice and wasNull reflects the second read; when
        // it is null it is read once. fecHorCreacionNull comes out right in both cases.
        if(rs.getDate("FEC_HOR_CREACION") != null)
       		fecHorCreacion = new java.sql.Date(rs.getDate("FEC_HOR_CREACION").getTime());
       	else fecHorCreacion = null; 	         	
	    fecHorCreacionNull = rs.wasNull();

		optimistLock = rs.getLong("OPTIMIST_LOCK");
	    optimistLockNull = rs.wasNull();

		codUsuarioAct = rs.getString("COD_USUARIO_ACT");
	    codUsuarioActNull = rs.wasNull();

		porcentajeProd = rs.getDouble("PORCENTAJE_PROD");
	    porcentajeProdNull = rs.wasNull();

		capacidadNominal = rs.getDouble("CAPACIDAD_NOMINAL");
	    capacidadNominalNull = rs.wasNull();

        // FEC_HOR_ACT is read as a Timestamp, so its full millisecond value, time of day included,
        // is kept inside the java.sql.Date; FEC_HOR_CREACION above goes through getDate instead.
        if(rs.getTimestamp("FEC_HOR_ACT") != null)
       		fecHorAct = new java.sql.Date(rs.getTimestamp("FEC_HOR_ACT").getTime());
       	else fecHorAct = null; 	         	
	    fecHorActNull = rs.wasNull();

		programaAct = rs.getString("PROGRAMA_ACT");
	    programaActNull = rs.wasNull();

		sharing = rs.getDouble("SHARING");
	    sharingNull = rs.wasNull();
	}

	/**
	 * Appends _where and _sort text directly into the SQL, skipping either one when it is null or
	 * blank, and returns one loaded object per row in a Vector, empty when nothing matches.
	 * Example: _where ID_CLIENTE=7 and _sort COD_NOM give a query ending in WHERE ID_CLIENTE=7
	 * followed by ORDER BY COD_NOM.
	 */
	public static Vector search(Connection _connection, String _where, String _sort)
		throws SQLException
	{
		String query = "SELECT * FROM CENSHP_NOM_PRODUCCION_CLIENTE ";
		if (_where != null && _where.trim().length() > 0)
		{
			query += "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0)
		{
			query += " ORDER BY " + _sort + " ";
		}
	    Statement myStatement = _connection.createStatement();
	    ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenshpNomProduccionClientees = new Vector();
		while(ls_rs.next() == true)
		{
			CenshpNomProduccionCliente myCenshpNomProduccionCliente = new CenshpNomProduccionCliente();
			myCenshpNomProduccionCliente.loadResultSet(ls_rs);
			myCenshpNomProduccionClientees.addElement(myCenshpNomProduccionCliente);	
		}
	    ls_rs.close();
	    myStatement.close();
		return myCenshpNomProduccionClientees;
	}

	/**
	 * COUNT(*) always yields one row, so a single next() call suffices; when no row matches, the
	 * result is 0.
	 */
	public static long countByCriteria(Connection _connection, String _where)
		throws SQLException
	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSHP_NOM_PRODUCCION_CLIENTE ";
		if (_where != null && _where.trim().length() > 0)
		{
			query += "WHERE " + _where + " ";
		}
	    Statement myStatement = _connection.createStatement();
	    ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
	    ls_rs.close();
	    myStatement.close();
		return ll_recordCount;
	}


	/**
	 * SUM over no rows, or over only null values, is SQL NULL, which getDouble returns as 0.0. A
	 * caller therefore cannot tell an empty match from a real zero total.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName)
		throws SQLException
	{
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENSHP_NOM_PRODUCCION_CLIENTE ";
		if (_where != null && _where.trim().length() > 0)
		{
			query += "WHERE " + _where + " ";
		}
	    Statement myStatement = _connection.createStatement();
	    ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
	    ls_rs.close();
	    myStatement.close();
		return ld_sumatory;
	}


	/**
	 * Runs the aggregate named by _function over _columnName. A BigDecimal result becomes a Double
	 * and a Timestamp becomes a java.sql.Date; other types pass through. null is returned when the
	 * aggregate is SQL NULL.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
	throws SQLException
	{
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENSHP_NOM_PRODUCCION_CLIENTE ";
		if (_where != null && _where.trim().length() > 0)
		{
			query += "WHERE " + _where + " ";
		}
	    Statement myStatement = _connection.createStatement();
	    ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof BigDecimal) obj_result = new Double(((BigDecimal)obj_result).doubleValue());
			else if (obj_result instanceof Timestamp) obj_result = new Date(((Timestamp)obj_result).getTime());
		}
	    ls_rs.close();
	    myStatement.close();
		return obj_result;
	}




	/**
	 * Largest value of the named column among matching rows, in the type rules of
	 * functionByCriteria; for example, a BigDecimal maximum such as 12.5 comes back as the Double
	 * 12.5.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
	throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/**
	 * Smallest value of the named column, with the same type conversions and null result as
	 * maxByCriteria.
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName)
	throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}


		/**
		 * Takes the next value of the sequence CENSHP_SEQ_NOM_PRODUCCION_CLIE and stores it
		 * through setIdCliente, which marks ID_CLIENTE set and modified, so this runs before
		 * insert. If the query returns no row the field is left unchanged. The statement is closed
		 * here; the connection belongs to the caller.
		 */
		public  void newId(Connection con) throws SQLException {
		Connection conn = null;
		ResultSet rs = null;
		Statement st = null;

		try {
    			st = con.createStatement();
    			rs = st.executeQuery("SELECT CENSHP_SEQ_NOM_PRODUCCION_CLIE.NEXTVAL FROM DUAL");

            if (rs.next()) {
                setIdCliente(rs.getLong(1));
      	   }
      	   rs.close();


	} finally {
    		if (st != null) st.close();
			}
	}


	/**
	 * Borrows a connection from Pool.getInstance(), runs newId(Connection) on it and hands it back
	 * through freeConnection in the finally block, so the connection is returned even when the
	 * query throws.
	 */
	public  void newId() throws SQLException {
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		
	
		try {
	        conn = refPool.getConnection();
    			newId(conn);

		} finally {
    		if (conn != null) refPool.freeConnection(conn);
			}

	}

}
