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
import java.sql.Types;
import java.util.Vector;

/**
 * Table CENOPE_CEI_GRA's bean.
 */
public class CenopeCeiGra {

	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_CEI_GRA(ID_GRA,ID_SER,ID_GRA_GEN,ORD_PRI_EVA_GRA,LIM_INF_PAR_X,LIM_SUP_PAR_X,NUM_INT_X_DEF,FEC_HOR_CREACION,FEC_HOR_ACT,COD_USUARIO_ACT,PROGRAMA_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?)";  //$NON-NLS-1$
	private static final String SQL_DELETE = "DELETE FROM CENOPE_CEI_GRA WHERE ID_GRA=? AND OPTIMIST_LOCK=?";  //$NON-NLS-1$
	private static final String SQL_READ = "SELECT * FROM CENOPE_CEI_GRA WHERE ID_GRA=?";  //$NON-NLS-1$


	private long idGra;
	private boolean idGraNull = true;
	private boolean idGraModified = false;

	private long idSer;
	private boolean idSerNull = true;
	private boolean idSerModified = false;

	private long idGraGen;
	private boolean idGraGenNull = true;
	private boolean idGraGenModified = false;

	private long ordPriEvaGra;
	private boolean ordPriEvaGraNull = true;
	private boolean ordPriEvaGraModified = false;

	private double limInfParX;
	private boolean limInfParXNull = true;
	private boolean limInfParXModified = false;

	private double limSupParX;
	private boolean limSupParXNull = true;
	private boolean limSupParXModified = false;

	private long numIntXDef;
	private boolean numIntXDefNull = true;
	private boolean numIntXDefModified = false;

	private Date fecHorCreacion;
	private boolean fecHorCreacionNull = true;
	private boolean fecHorCreacionModified = false;

	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;

	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;

	private String programaAct;
	private boolean programaActNull = true;
	private boolean programaActModified = false;

	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;


	/** 
	 * Getter method for the field <b>ID_GRA</b>.
	 * <p>
	 * Java type: <b>long</b>
	 * </p>
	 * @return An object of type long.
	 */
	public long getIdGra () {
		return this.idGra;
	}

	/** 
	 * Setter method for the field <b>ID_GRA</b>.
	 * <p>
	 * Java type: <b>long</b>
	 * </p>
	 *
	 * @param _idGra an object of type long.
	 */
	public void setIdGra ( long _idGra ) {
		this.idGra = _idGra;
		this.idGraModified = true;
		this.idGraNull = false;
	}

	/**
	* Sets a null <b>ID_GRA</b> column for this table.
	*/
	public void setNullIdGra() {
		this.idGra = 0L;
		this.idGraModified = true;
		this.idGraNull = true;
	}

	/** 
	 * Sumary method for the field <b>ID_GRA</b>.
	 * <p>
	 * Sum values of this column with the criteria set
	 * </p>
	 *
	 * @param _connection connection object used to get the sumary of this column's data
	 * @param _where condition for specify registers to sum
	 * @return The sumatory result by specified criteria.
	 * @throws SQLException
	 * 		If the behavior is not as described.
	 */
	public static double sumIdGra ( Connection _connection, String _where ) throws SQLException {
			return sumByCriteria(_connection, _where, "ID_GRA"); //$NON-NLS-1$
	}

	/**
	 * Tells if current object is null for the field <b>ID_GRA</b>.
	 *
	 * @return <b>true</b> if this objects's field is null; <b>false</b> otherwise.
	 */
	public boolean isNullIdGra() {
		return idGraNull;
	}

	/** 
	 * Getter method for the field <b>ID_SER</b>.
	 * <p>
	 * Java type: <b>long</b>
	 * </p>
	 * @return An object of type long.
	 */
	public long getIdSer () {
		return this.idSer;
	}

	/** 
	 * Setter method for the field <b>ID_SER</b>.
	 * <p>
	 * Java type: <b>long</b>
	 * </p>
	 *
	 * @param _idSer an object of type long.
	 */
	public void setIdSer ( long _idSer ) {
		this.idSer = _idSer;
		this.idSerModified = true;
		this.idSerNull = false;
	}

	/**
	* Sets a null <b>ID_SER</b> column for this table.
	*/
	public void setNullIdSer() {
		this.idSer = 0L;
		this.idSerModified = true;
		this.idSerNull = true;
	}

	/** 
	 * Sumary method for the field <b>ID_SER</b>.
	 * <p>
	 * Sum values of this column with the criteria set
	 * </p>
	 *
	 * @param _connection connection object used to get the sumary of this column's data
	 * @param _where condition for specify registers to sum
	 * @return The sumatory result by specified criteria.
	 * @throws SQLException
	 * 		If the behavior is not as described.
	 */
	public static double sumIdSer ( Connection _connection, String _where ) throws SQLException {
			return sumByCriteria(_connection, _where, "ID_SER"); //$NON-NLS-1$
	}

	/**
	 * Tells if current object is null for the field <b>ID_SER</b>.
	 *
	 * @return <b>true</b> if this objects's field is null; <b>false</b> otherwise.
	 */
	public boolean isNullIdSer() {
		return idSerNull;
	}

	/** 
	 * Getter method for the field <b>ID_GRA_GEN</b>.
	 * <p>
	 * Java type: <b>long</b>
	 * </p>
	 * @return An object of type long.
	 */
	public long getIdGraGen () {
		return this.idGraGen;
	}

	/** 
	 * Setter method for the field <b>ID_GRA_GEN</b>.
	 * <p>
	 * Java type: <b>long</b>
	 * </p>
	 *
	 * @param _idGraGen an object of type long.
	 */
	public void setIdGraGen ( long _idGraGen ) {
		this.idGraGen = _idGraGen;
		this.idGraGenModified = true;
		this.idGraGenNull = false;
	}

	/**
	* Sets a null <b>ID_GRA_GEN</b> column for this table.
	*/
	public void setNullIdGraGen() {
		this.idGraGen = 0L;
		this.idGraGenModified = true;
		this.idGraGenNull = true;
	}

	/** 
	 * Sumary method for the field <b>ID_GRA_GEN</b>.
	 * <p>
	 * Sum values of this column with the criteria set
	 * </p>
	 *
	 * @param _connection connection object used to get the sumary of this column's data
	 * @param _where condition for specify registers to sum
	 * @return The sumatory result by specified criteria.
	 * @throws SQLException
	 * 		If the behavior is not as described.
	 */
	public static double sumIdGraGen ( Connection _connection, String _where ) throws SQLException {
			return sumByCriteria(_connection, _where, "ID_GRA_GEN"); //$NON-NLS-1$
	}

	/**
	 * Tells if current object is null for the field <b>ID_GRA_GEN</b>.
	 *
	 * @return <b>true</b> if this objects's field is null; <b>false</b> otherwise.
	 */
	public boolean isNullIdGraGen() {
		return idGraGenNull;
	}

	/** 
	 * Getter method for the field <b>ORD_PRI_EVA_GRA</b>.
	 * <p>
	 * Java type: <b>long</b>
	 * </p>
	 * @return An object of type long.
	 */
	public long getOrdPriEvaGra () {
		return this.ordPriEvaGra;
	}

	/** 
	 * Setter method for the field <b>ORD_PRI_EVA_GRA</b>.
	 * <p>
	 * Java type: <b>long</b>
	 * </p>
	 *
	 * @param _ordPriEvaGra an object of type long.
	 */
	public void setOrdPriEvaGra ( long _ordPriEvaGra ) {
		this.ordPriEvaGra = _ordPriEvaGra;
		this.ordPriEvaGraModified = true;
		this.ordPriEvaGraNull = false;
	}

	/**
	* Sets a null <b>ORD_PRI_EVA_GRA</b> column for this table.
	*/
	public void setNullOrdPriEvaGra() {
		this.ordPriEvaGra = 0L;
		this.ordPriEvaGraModified = true;
		this.ordPriEvaGraNull = true;
	}

	/** 
	 * Sumary method for the field <b>ORD_PRI_EVA_GRA</b>.
	 * <p>
	 * Sum values of this column with the criteria set
	 * </p>
	 *
	 * @param _connection connection object used to get the sumary of this column's data
	 * @param _where condition for specify registers to sum
	 * @return The sumatory result by specified criteria.
	 * @throws SQLException
	 * 		If the behavior is not as described.
	 */
	public static double sumOrdPriEvaGra ( Connection _connection, String _where ) throws SQLException {
			return sumByCriteria(_connection, _where, "ORD_PRI_EVA_GRA"); //$NON-NLS-1$
	}

	/**
	 * Tells if current object is null for the field <b>ORD_PRI_EVA_GRA</b>.
	 *
	 * @return <b>true</b> if this objects's field is null; <b>false</b> otherwise.
	 */
	public boolean isNullOrdPriEvaGra() {
		return ordPriEvaGraNull;
	}

	/** 
	 * Getter method for the field <b>LIM_INF_PAR_X</b>.
	 * <p>
	 * Java type: <b>double</b>
	 * </p>
	 * @return An object of type double.
	 */
	public double getLimInfParX () {
		return this.limInfParX;
	}

	/** 
	 * Setter method for the field <b>LIM_INF_PAR_X</b>.
	 * <p>
	 * Java type: <b>double</b>
	 * </p>
	 *
	 * @param _limInfParX an object of type double.
	 */
	public void setLimInfParX ( double _limInfParX ) {
		this.limInfParX = _limInfParX;
		this.limInfParXModified = true;
		this.limInfParXNull = false;
	}

	/**
	* Sets a null <b>LIM_INF_PAR_X</b> column for this table.
	*/
	public void setNullLimInfParX() {
		this.limInfParX = 0.0;
		this.limInfParXModified = true;
		this.limInfParXNull = true;
	}

	/** 
	 * Sumary method for the field <b>LIM_INF_PAR_X</b>.
	 * <p>
	 * Sum values of this column with the criteria set
	 * </p>
	 *
	 * @param _connection connection object used to get the sumary of this column's data
	 * @param _where condition for specify registers to sum
	 * @return The sumatory result by specified criteria.
	 * @throws SQLException
	 * 		If the behavior is not as described.
	 */
	public static double sumLimInfParX ( Connection _connection, String _where ) throws SQLException {
			return sumByCriteria(_connection, _where, "LIM_INF_PAR_X"); //$NON-NLS-1$
	}

	/**
	 * Tells if current object is null for the field <b>LIM_INF_PAR_X</b>.
	 *
	 * @return <b>true</b> if this objects's field is null; <b>false</b> otherwise.
	 */
	public boolean isNullLimInfParX() {
		return limInfParXNull;
	}

	/** 
	 * Getter method for the field <b>LIM_SUP_PAR_X</b>.
	 * <p>
	 * Java type: <b>double</b>
	 * </p>
	 * @return An object of type double.
	 */
	public double getLimSupParX () {
		return this.limSupParX;
	}

	/** 
	 * Setter method for the field <b>LIM_SUP_PAR_X</b>.
	 * <p>
	 * Java type: <b>double</b>
	 * </p>
	 *
	 * @param _limSupParX an object of type double.
	 */
	public void setLimSupParX ( double _limSupParX ) {
		this.limSupParX = _limSupParX;
		this.limSupParXModified = true;
		this.limSupParXNull = false;
	}

	/**
	* Sets a null <b>LIM_SUP_PAR_X</b> column for this table.
	*/
	public void setNullLimSupParX() {
		this.limSupParX = 0.0;
		this.limSupParXModified = true;
		this.limSupParXNull = true;
	}

	/** 
	 * Sumary method for the field <b>LIM_SUP_PAR_X</b>.
	 * <p>
	 * Sum values of this column with the criteria set
	 * </p>
	 *
	 * @param _connection connection object used to get the sumary of this column's data
	 * @param _where condition for specify registers to sum
	 * @return The sumatory result by specified criteria.
	 * @throws SQLException
	 * 		If the behavior is not as described.
	 */
	public static double sumLimSupParX ( Connection _connection, String _where ) throws SQLException {
			return sumByCriteria(_connection, _where, "LIM_SUP_PAR_X"); //$NON-NLS-1$
	}

	/**
	 * Tells if current object is null for the field <b>LIM_SUP_PAR_X</b>.
	 *
	 * @return <b>true</b> if this objects's field is null; <b>false</b> otherwise.
	 */
	public boolean isNullLimSupParX() {
		return limSupParXNull;
	}

	/** 
	 * Getter method for the field <b>NUM_INT_X_DEF</b>.
	 * <p>
	 * Java type: <b>long</b>
	 * </p>
	 * @return An object of type long.
	 */
	public long getNumIntXDef () {
		return this.numIntXDef;
	}

	/** 
	 * Setter method for the field <b>NUM_INT_X_DEF</b>.
	 * <p>
	 * Java type: <b>long</b>
	 * </p>
	 *
	 * @param _numIntXDef an object of type long.
	 */
	public void setNumIntXDef ( long _numIntXDef ) {
		this.numIntXDef = _numIntXDef;
		this.numIntXDefModified = true;
		this.numIntXDefNull = false;
	}

	/**
	* Sets a null <b>NUM_INT_X_DEF</b> column for this table.
	*/
	public void setNullNumIntXDef() {
		this.numIntXDef = 0L;
		this.numIntXDefModified = true;
		this.numIntXDefNull = true;
	}

	/** 
	 * Sumary method for the field <b>NUM_INT_X_DEF</b>.
	 * <p>
	 * Sum values of this column with the criteria set
	 * </p>
	 *
	 * @param _connection connection object used to get the sumary of this column's data
	 * @param _where condition for specify registers to sum
	 * @return The sumatory result by specified criteria.
	 * @throws SQLException
	 * 		If the behavior is not as described.
	 */
	public static double sumNumIntXDef ( Connection _connection, String _where ) throws SQLException {
			return sumByCriteria(_connection, _where, "NUM_INT_X_DEF"); //$NON-NLS-1$
	}

	/**
	 * Tells if current object is null for the field <b>NUM_INT_X_DEF</b>.
	 *
	 * @return <b>true</b> if this objects's field is null; <b>false</b> otherwise.
	 */
	public boolean isNullNumIntXDef() {
		return numIntXDefNull;
	}

	/** 
	 * Getter method for the field <b>FEC_HOR_CREACION</b>.
	 * <p>
	 * Java type: <b>Date</b>
	 * </p>
	 * @return An object of type Date.
	 */
	public Date getFecHorCreacion () {
		return this.fecHorCreacion;
	}

	/** 
	 * Setter method for the field <b>FEC_HOR_CREACION</b>.
	 * <p>
	 * Java type: <b>Date</b>
	 * </p>
	 *
	 * @param _fecHorCreacion an object of type Date.
	 */
	public void setFecHorCreacion ( Date _fecHorCreacion ) {
		this.fecHorCreacion = _fecHorCreacion;
		this.fecHorCreacionModified = true;
		this.fecHorCreacionNull = this.fecHorCreacion == null;
	}

	/** 
	 * Setter method for the field <b>FEC_HOR_CREACION</b> using different precision for time part.
	 * <p>
	 * Java type: <b>Date</b>
	 * </p>
	 * This extended version of setXXXExtended method allows a date to be set using
	 * the date-time/timestamp precision of the back-end database. This can be used
	 * to store big precision date-times fields on databases accepting more of the
	 * 3 milliseconds precision
	 *
	 * @param _fecHorCreacion an object of type Date.
	 */
	public void setFecHorCreacionExtended ( Date _fecHorCreacion ) {
		this.fecHorCreacion = _fecHorCreacion;
		this.fecHorCreacionModified = true;
		this.fecHorCreacionNull = this.fecHorCreacion == null;
	}

	/**
	* Sets a null <b>FEC_HOR_CREACION</b> column for this table.
	*/
	public void setNullFecHorCreacion() {
		this.fecHorCreacion = null;
		this.fecHorCreacionModified = true;
		this.fecHorCreacionNull = true;
	}

	/**
	 * Tells if current object is null for the field <b>FEC_HOR_CREACION</b>.
	 *
	 * @return <b>true</b> if this objects's field is null; <b>false</b> otherwise.
	 */
	public boolean isNullFecHorCreacion() {
		return fecHorCreacionNull;
	}

	/** 
	 * Getter method for the field <b>FEC_HOR_ACT</b>.
	 * <p>
	 * Java type: <b>Date</b>
	 * </p>
	 * @return An object of type Date.
	 */
	public Date getFecHorAct () {
		return this.fecHorAct;
	}

	/** 
	 * Setter method for the field <b>FEC_HOR_ACT</b>.
	 * <p>
	 * Java type: <b>Date</b>
	 * </p>
	 *
	 * @param _fecHorAct an object of type Date.
	 */
	public void setFecHorAct ( Date _fecHorAct ) {
		this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		this.fecHorActModified = true;
		this.fecHorActNull = this.fecHorAct == null;
	}

	/** 
	 * Setter method for the field <b>FEC_HOR_ACT</b> using different precision for time part.
	 * <p>
	 * Java type: <b>Date</b>
	 * </p>
	 * This extended version of setXXXExtended method allows a date to be set using
	 * the date-time/timestamp precision of the back-end database. This can be used
	 * to store big precision date-times fields on databases accepting more of the
	 * 3 milliseconds precision
	 *
	 * @param _fecHorAct an object of type Date.
	 */
	public void setFecHorActExtended ( Date _fecHorAct ) {
		this.fecHorAct = _fecHorAct;
		this.fecHorActModified = true;
		this.fecHorActNull = this.fecHorAct == null;
	}

	/**
	* Sets a null <b>FEC_HOR_ACT</b> column for this table.
	*/
	public void setNullFecHorAct() {
		this.fecHorAct = null;
		this.fecHorActModified = true;
		this.fecHorActNull = true;
	}

	/**
	 * Tells if current object is null for the field <b>FEC_HOR_ACT</b>.
	 *
	 * @return <b>true</b> if this objects's field is null; <b>false</b> otherwise.
	 */
	public boolean isNullFecHorAct() {
		return fecHorActNull;
	}

	/** 
	 * Getter method for the field <b>COD_USUARIO_ACT</b>.
	 * <p>
	 * Java type: <b>String</b>
	 * </p>
	 * @return An object of type String.
	 */
	public String getCodUsuarioAct () {
		if ( this.codUsuarioAct == null ) {
			return ""; //$NON-NLS-1$
		} 
		if ( this.codUsuarioAct.equals("null") ) { //$NON-NLS-1$
			return "";  //$NON-NLS-1$
		}
		return this.codUsuarioAct;
	}

	/** 
	 * Setter method for the field <b>COD_USUARIO_ACT</b>.
	 * <p>
	 * Java type: <b>String</b>
	 * </p>
	 *
	 * @param _codUsuarioAct an object of type String.
	 */
	public void setCodUsuarioAct ( String _codUsuarioAct ) {
		this.codUsuarioAct = _codUsuarioAct;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull = this.codUsuarioAct == null;
	}

	/**
	* Sets a null <b>COD_USUARIO_ACT</b> column for this table.
	*/
	public void setNullCodUsuarioAct() {
		this.codUsuarioAct = null;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull = true;
	}

	/**
	 * Tells if current object is null for the field <b>COD_USUARIO_ACT</b>.
	 *
	 * @return <b>true</b> if this objects's field is null; <b>false</b> otherwise.
	 */
	public boolean isNullCodUsuarioAct() {
		return codUsuarioActNull;
	}

	/** 
	 * Getter method for the field <b>PROGRAMA_ACT</b>.
	 * <p>
	 * Java type: <b>String</b>
	 * </p>
	 * @return An object of type String.
	 */
	public String getProgramaAct () {
		if ( this.programaAct == null ) {
			return ""; //$NON-NLS-1$
		} 
		if ( this.programaAct.equals("null") ) { //$NON-NLS-1$
			return "";  //$NON-NLS-1$
		}
		return this.programaAct;
	}

	/** 
	 * Setter method for the field <b>PROGRAMA_ACT</b>.
	 * <p>
	 * Java type: <b>String</b>
	 * </p>
	 *
	 * @param _programaAct an object of type String.
	 */
	public void setProgramaAct ( String _programaAct ) {
		this.programaAct = _programaAct;
		this.programaActModified = true;
		this.programaActNull = this.programaAct == null;
	}

	/**
	* Sets a null <b>PROGRAMA_ACT</b> column for this table.
	*/
	public void setNullProgramaAct() {
		this.programaAct = null;
		this.programaActModified = true;
		this.programaActNull = true;
	}

	/**
	 * Tells if current object is null for the field <b>PROGRAMA_ACT</b>.
	 *
	 * @return <b>true</b> if this objects's field is null; <b>false</b> otherwise.
	 */
	public boolean isNullProgramaAct() {
		return programaActNull;
	}

	/** 
	 * Getter method for the field <b>OPTIMIST_LOCK</b>.
	 * <p>
	 * Java type: <b>long</b>
	 * </p>
	 * @return An object of type long.
	 */
	public long getOptimistLock () {
		return this.optimistLock;
	}

	/** 
	 * Setter method for the field <b>OPTIMIST_LOCK</b>.
	 * <p>
	 * Java type: <b>long</b>
	 * </p>
	 *
	 * @param _optimistLock an object of type long.
	 */
	public void setOptimistLock ( long _optimistLock ) {
		this.optimistLock = _optimistLock;
		this.optimistLockModified = true;
		this.optimistLockNull = false;
	}

	/**
	* Sets a null <b>OPTIMIST_LOCK</b> column for this table.
	*/
	public void setNullOptimistLock() {
		this.optimistLock = 0L;
		this.optimistLockModified = true;
		this.optimistLockNull = true;
	}

	/** 
	 * Sumary method for the field <b>OPTIMIST_LOCK</b>.
	 * <p>
	 * Sum values of this column with the criteria set
	 * </p>
	 *
	 * @param _connection connection object used to get the sumary of this column's data
	 * @param _where condition for specify registers to sum
	 * @return The sumatory result by specified criteria.
	 * @throws SQLException
	 * 		If the behavior is not as described.
	 */
	public static double sumOptimistLock ( Connection _connection, String _where ) throws SQLException {
			return sumByCriteria(_connection, _where, "OPTIMIST_LOCK"); //$NON-NLS-1$
	}

	/**
	 * Tells if current object is null for the field <b>OPTIMIST_LOCK</b>.
	 *
	 * @return <b>true</b> if this objects's field is null; <b>false</b> otherwise.
	 */
	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}

	/**
	 * Returns a copy of this object
	 *
	 * @return a new object of this type with the same values as this one.
	 */
	public CenopeCeiGra copy() {
		CenopeCeiGra newObj = new CenopeCeiGra();
		if (this.idGraNull) {
			newObj.setNullIdGra();
		} else {
			newObj.setIdGra(this.getIdGra());
		}
		if (this.idSerNull) {
			newObj.setNullIdSer();
		} else {
			newObj.setIdSer(this.getIdSer());
		}
		if (this.idGraGenNull) {
			newObj.setNullIdGraGen();
		} else {
			newObj.setIdGraGen(this.getIdGraGen());
		}
		if (this.ordPriEvaGraNull) {
			newObj.setNullOrdPriEvaGra();
		} else {
			newObj.setOrdPriEvaGra(this.getOrdPriEvaGra());
		}
		if (this.limInfParXNull) {
			newObj.setNullLimInfParX();
		} else {
			newObj.setLimInfParX(this.getLimInfParX());
		}
		if (this.limSupParXNull) {
			newObj.setNullLimSupParX();
		} else {
			newObj.setLimSupParX(this.getLimSupParX());
		}
		if (this.numIntXDefNull) {
			newObj.setNullNumIntXDef();
		} else {
			newObj.setNumIntXDef(this.getNumIntXDef());
		}
		if (this.fecHorCreacionNull) {
			newObj.setNullFecHorCreacion();
		} else {
			newObj.setFecHorCreacion(this.getFecHorCreacion());
		}
		if (this.fecHorActNull) {
			newObj.setNullFecHorAct();
		} else {
			newObj.setFecHorActExtended(this.getFecHorAct());
		}
		if (this.codUsuarioActNull) {
			newObj.setNullCodUsuarioAct();
		} else {
			newObj.setCodUsuarioAct(this.getCodUsuarioAct());
		}
		if (this.programaActNull) {
			newObj.setNullProgramaAct();
		} else {
			newObj.setProgramaAct(this.getProgramaAct());
		}
		if (this.optimistLockNull) {
			newObj.setNullOptimistLock();
		} else {
			newObj.setOptimistLock(this.getOptimistLock());
		}
		return newObj;
	}


	protected void resetModifiedFlags() {
		this.idGraModified = false;
		this.idSerModified = false;
		this.idGraGenModified = false;
		this.ordPriEvaGraModified = false;
		this.limInfParXModified = false;
		this.limSupParXModified = false;
		this.numIntXDefModified = false;
		this.fecHorCreacionModified = false;
		this.fecHorActModified = false;
		this.codUsuarioActModified = false;
		this.programaActModified = false;
		this.optimistLockModified = false;
	}

	protected void setModifiedFlags() {
		this.idGraModified = true;
		this.idSerModified = true;
		this.idGraGenModified = true;
		this.ordPriEvaGraModified = true;
		this.limInfParXModified = true;
		this.limSupParXModified = true;
		this.numIntXDefModified = true;
		this.fecHorCreacionModified = true;
		this.fecHorActModified = true;
		this.codUsuarioActModified = true;
		this.programaActModified = true;
		this.optimistLockModified = true;
	}

	/**
	 * Inserts a new CENOPE_CEI_GRA in the database with the current object values.
	 *
	 * @param _connection Connection object with database.
	 * @throws SQLException
	 *      If the behavior is not as described.
	 */
	public boolean insert(Connection _connection) throws SQLException {

		StringBuffer strColumns = new StringBuffer(179);
		StringBuffer strValues = new StringBuffer(36);
		char cFirstTime = ' ';

		if (!this.fecHorCreacionModified)
			this.setFecHorCreacion(new Date(System.currentTimeMillis()));
		if ( this.idGraModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_GRA");  //$NON-NLS-1$
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( this.idSerModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_SER");  //$NON-NLS-1$
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( this.idGraGenModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_GRA_GEN");  //$NON-NLS-1$
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( this.ordPriEvaGraModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ORD_PRI_EVA_GRA");  //$NON-NLS-1$
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( this.limInfParXModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("LIM_INF_PAR_X");  //$NON-NLS-1$
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( this.limSupParXModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("LIM_SUP_PAR_X");  //$NON-NLS-1$
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( this.numIntXDefModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("NUM_INT_X_DEF");  //$NON-NLS-1$
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( this.fecHorCreacionModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_CREACION");  //$NON-NLS-1$
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( this.fecHorActModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_ACT");  //$NON-NLS-1$
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( this.codUsuarioActModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_USUARIO_ACT");  //$NON-NLS-1$
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ( this.programaActModified ) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("PROGRAMA_ACT");  //$NON-NLS-1$
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");  //$NON-NLS-1$
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';


		StringBuffer strSentence = new StringBuffer(38 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_CEI_GRA("); //$NON-NLS-1$
		strSentence.append(strColumns);
		strSentence.append(") VALUES ("); //$NON-NLS-1$
		strSentence.append(strValues);
		strSentence.append(")"); //$NON-NLS-1$

		PreparedStatement ps = null;
		int iIndex = 1;

		try {
			ps  = _connection.prepareStatement(strSentence.toString());

			if ( this.idGraModified ) {
				if (idGraNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.getIdGra());
				}
				iIndex++;
			}
			if ( this.idSerModified ) {
				if (idSerNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.getIdSer());
				}
				iIndex++;
			}
			if ( this.idGraGenModified ) {
				if (idGraGenNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.getIdGraGen());
				}
				iIndex++;
			}
			if ( this.ordPriEvaGraModified ) {
				if (ordPriEvaGraNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.getOrdPriEvaGra());
				}
				iIndex++;
			}
			if ( this.limInfParXModified ) {
				if (limInfParXNull) {
					ps.setNull(iIndex, Types.DOUBLE);
				} else {
					ps.setDouble(iIndex, this.getLimInfParX());
				}
				iIndex++;
			}
			if ( this.limSupParXModified ) {
				if (limSupParXNull) {
					ps.setNull(iIndex, Types.DOUBLE);
				} else {
					ps.setDouble(iIndex, this.getLimSupParX());
				}
				iIndex++;
			}
			if ( this.numIntXDefModified ) {
				if (numIntXDefNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, this.getNumIntXDef());
				}
				iIndex++;
			}
			if ( this.fecHorCreacionModified ) {
				if (fecHorCreacionNull) {
					ps.setNull(iIndex, Types.DATE);
				} else {
					ps.setTimestamp(iIndex, new java.sql.Timestamp(this.getFecHorCreacion().getTime()));
				}
				iIndex++;
			}
			if ( this.fecHorActModified ) {
				if (fecHorActNull) {
					ps.setNull(iIndex, Types.DATE);
				} else {
					ps.setTimestamp(iIndex, new java.sql.Timestamp(this.getFecHorAct().getTime()));
				}
				iIndex++;
			}
			if ( this.codUsuarioActModified ) {
				if (codUsuarioActNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.codUsuarioAct);
				}
				iIndex++;
			}
			if ( this.programaActModified ) {
				if (programaActNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, this.programaAct);
				}
				iIndex++;
			}
			ps.setLong(iIndex, 1);
			this.setOptimistLock(1);
			ps.executeUpdate();
		} finally {    
			if ( ps != null) 
				ps.close();
		}

		resetModifiedFlags();
		return true;
	}

	/**
	 * Inserts a new CENOPE_CEI_GRA in the database with the current object values forcing all columns to be inserted.
	 *
	 * @param _connection Connection object with database.
	 * @throws SQLException
	 *      If the behavior is not as described.
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;

		try {
			ps  = _connection.prepareStatement(SQL_INSERT_ALL);

			if (idGraNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.getIdGra());
			}
			iIndex++;
			if (idSerNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.getIdSer());
			}
			iIndex++;
			if (idGraGenNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.getIdGraGen());
			}
			iIndex++;
			if (ordPriEvaGraNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.getOrdPriEvaGra());
			}
			iIndex++;
			if (limInfParXNull) {
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			} else {
				ps.setDouble(iIndex, this.getLimInfParX());
			}
			iIndex++;
			if (limSupParXNull) {
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			} else {
				ps.setDouble(iIndex, this.getLimSupParX());
			}
			iIndex++;
			if (numIntXDefNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, this.getNumIntXDef());
			}
			iIndex++;
			if (fecHorCreacionNull) {
				ps.setNull(iIndex, java.sql.Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(this.getFecHorCreacion().getTime()));
			}
			iIndex++;
			if (fecHorActNull) {
				ps.setNull(iIndex, java.sql.Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(this.getFecHorAct().getTime()));
			}
			iIndex++;
			if (codUsuarioActNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.codUsuarioAct);
			}
			iIndex++;
			if (programaActNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, this.programaAct);
			}
			iIndex++;
			ps.setLong(iIndex, 1);
			this.setOptimistLock(1);
			ps.executeUpdate();
		} finally {    
			if ( ps != null) 
				ps.close();
		}

		resetModifiedFlags();
		return true;
	}

	/**
	 * Updates a CENOPE_CEI_GRA in the database with the current object values.
	 *
	 * @param _connection Connection object with database.
	 * @throws SQLException
	 *      If the behavior is not as described.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(203);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;

		if ( this.idGraModified ) {
			strSet.append(cFirstTime);
			strSet.append("ID_GRA");  //$NON-NLS-1$
			strSet.append("=?");  //$NON-NLS-1$
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( this.idSerModified ) {
			strSet.append(cFirstTime);
			strSet.append("ID_SER");  //$NON-NLS-1$
			strSet.append("=?");  //$NON-NLS-1$
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( this.idGraGenModified ) {
			strSet.append(cFirstTime);
			strSet.append("ID_GRA_GEN");  //$NON-NLS-1$
			strSet.append("=?");  //$NON-NLS-1$
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( this.ordPriEvaGraModified ) {
			strSet.append(cFirstTime);
			strSet.append("ORD_PRI_EVA_GRA");  //$NON-NLS-1$
			strSet.append("=?");  //$NON-NLS-1$
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( this.limInfParXModified ) {
			strSet.append(cFirstTime);
			strSet.append("LIM_INF_PAR_X");  //$NON-NLS-1$
			strSet.append("=?");  //$NON-NLS-1$
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( this.limSupParXModified ) {
			strSet.append(cFirstTime);
			strSet.append("LIM_SUP_PAR_X");  //$NON-NLS-1$
			strSet.append("=?");  //$NON-NLS-1$
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( this.numIntXDefModified ) {
			strSet.append(cFirstTime);
			strSet.append("NUM_INT_X_DEF");  //$NON-NLS-1$
			strSet.append("=?");  //$NON-NLS-1$
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( this.fecHorCreacionModified ) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_CREACION");  //$NON-NLS-1$
			strSet.append("=?");  //$NON-NLS-1$
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( this.fecHorActModified ) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");  //$NON-NLS-1$
			strSet.append("=?");  //$NON-NLS-1$
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( this.codUsuarioActModified ) {
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");  //$NON-NLS-1$
			strSet.append("=?");  //$NON-NLS-1$
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ( this.programaActModified ) {
			strSet.append(cFirstTime);
			strSet.append("PROGRAMA_ACT");  //$NON-NLS-1$
			strSet.append("=?");  //$NON-NLS-1$
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");  //$NON-NLS-1$
		strSet.append("=?");  //$NON-NLS-1$

		if (hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(61 + strSet.length());
			strSentence.append("UPDATE CENOPE_CEI_GRA SET ");  //$NON-NLS-1$
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_GRA=? AND OPTIMIST_LOCK=?");  //$NON-NLS-1$



			PreparedStatement psUpdate = null;
			int iIndex = 1;

			try {

				psUpdate  = _connection.prepareStatement(strSentence.toString());

				if ( this.idGraModified ) {
					if (idGraNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.getIdGra());
					}
					iIndex++;
				}
				if ( this.idSerModified ) {
					if (idSerNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.getIdSer());
					}
					iIndex++;
				}
				if ( this.idGraGenModified ) {
					if (idGraGenNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.getIdGraGen());
					}
					iIndex++;
				}
				if ( this.ordPriEvaGraModified ) {
					if (ordPriEvaGraNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.getOrdPriEvaGra());
					}
					iIndex++;
				}
				if ( this.limInfParXModified ) {
					if (limInfParXNull) {
						psUpdate.setNull(iIndex, Types.DOUBLE);
					} else {
						psUpdate.setDouble(iIndex, this.getLimInfParX());
					}
					iIndex++;
				}
				if ( this.limSupParXModified ) {
					if (limSupParXNull) {
						psUpdate.setNull(iIndex, Types.DOUBLE);
					} else {
						psUpdate.setDouble(iIndex, this.getLimSupParX());
					}
					iIndex++;
				}
				if ( this.numIntXDefModified ) {
					if (numIntXDefNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, this.getNumIntXDef());
					}
					iIndex++;
				}
				if ( this.fecHorCreacionModified ) {
					if (fecHorCreacionNull) {
						psUpdate.setNull(iIndex, Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.getFecHorCreacion().getTime()));
					}
					iIndex++;
				}
				if ( this.fecHorActModified ) {
					if (fecHorActNull) {
						psUpdate.setNull(iIndex, Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.getFecHorAct().getTime()));
					}
					iIndex++;
				}
				if ( this.codUsuarioActModified ) {
					if (codUsuarioActNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.codUsuarioAct);
					}
					iIndex++;
				}
				if ( this.programaActModified ) {
					if (programaActNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, this.programaAct);
					}
					iIndex++;
				}

				if ( this.getOptimistLock() < 99 ) {
					lNextOptimistLock = this.getOptimistLock()+1;
				} else {
					lNextOptimistLock = 1;
				}

				psUpdate.setLong(iIndex,lNextOptimistLock);
				iIndex++;

				psUpdate.setLong(iIndex, this.getIdGra());
				iIndex++;

				psUpdate.setLong(iIndex, this.getOptimistLock());
				if (psUpdate.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_CEI_GRA"); //$NON-NLS-1$
				}
			} finally {    
				if ( psUpdate != null) 
					psUpdate.close();
			}

			this.setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();

		}
		return true;
	}

	/**
	 * Deletes the  CENOPE_CEI_GRA from the database based on this object's primary key.
	 *
	 * @param _connection Connection object with database.
	 * @throws SQLException
	 *      If the behavior is not as described.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;

		try {
			ps  = _connection.prepareStatement(SQL_DELETE);

			ps.setLong(iIndex, this.getIdGra());
			iIndex++;

			ps.setLong(iIndex, this.getOptimistLock());
			if (ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_CEI_GRA"); //$NON-NLS-1$
			}
		} finally {    
			if ( ps != null) 
				ps.close();
		}

		setModifiedFlags();
		return true;
	}

	/**
	 * Reads a CENOPE_CEI_GRA based on its primary key.
	 *
	 * @param _connection Connection object with database.
	 * @param _idGra Primary key attribute.
	 * @throws SQLException
	 *      If the behavior is not as described.
	 */
	public static CenopeCeiGra read(Connection _connection, long _idGra) throws SQLException {
		CenopeCeiGra refCenopeCeiGra = new CenopeCeiGra();
		PreparedStatement ps = null;
		int iIndex = 1;

		ps  = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idGra);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		if (rs.next()) {
			refCenopeCeiGra.loadResultSet(rs);
		} else {
			refCenopeCeiGra = null;
		}
		ps.close();
		return refCenopeCeiGra;
	}

	/**
	 * Loads the current result set register to this object.
	 *
	 * @param _rs result set with a register to be loaded in the object.
	 * @throws SQLException
	 *      If the behavior is not as described.
	 */
	public void loadResultSet(java.sql.ResultSet _rs) throws SQLException {

		this.idGra = _rs.getLong("ID_GRA");  //$NON-NLS-1$
		this.idGraNull = _rs.wasNull();
		this.idSer = _rs.getLong("ID_SER");  //$NON-NLS-1$
		this.idSerNull = _rs.wasNull();
		this.idGraGen = _rs.getLong("ID_GRA_GEN");  //$NON-NLS-1$
		this.idGraGenNull = _rs.wasNull();
		this.ordPriEvaGra = _rs.getLong("ORD_PRI_EVA_GRA");  //$NON-NLS-1$
		this.ordPriEvaGraNull = _rs.wasNull();
		this.limInfParX = _rs.getDouble("LIM_INF_PAR_X");  //$NON-NLS-1$
		this.limInfParXNull = _rs.wasNull();
		this.limSupParX = _rs.getDouble("LIM_SUP_PAR_X");  //$NON-NLS-1$
		this.limSupParXNull = _rs.wasNull();
		this.numIntXDef = _rs.getLong("NUM_INT_X_DEF");  //$NON-NLS-1$
		this.numIntXDefNull = _rs.wasNull();

		if (_rs.getDate("FEC_HOR_CREACION") != null) {  //$NON-NLS-1$
			this.fecHorCreacion = new Date(_rs.getDate("FEC_HOR_CREACION").getTime());  //$NON-NLS-1$
		} else {
			this.fecHorCreacion = null;
		}
		this.fecHorCreacionNull = _rs.wasNull(); 
		if (_rs.getDate("FEC_HOR_ACT") != null) {  //$NON-NLS-1$
			this.fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());  //$NON-NLS-1$
		} else {
			this.fecHorAct = null;
		}
		this.fecHorActNull = _rs.wasNull(); 
		this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");  //$NON-NLS-1$
		this.codUsuarioActNull = _rs.wasNull();
		this.programaAct = _rs.getString("PROGRAMA_ACT");  //$NON-NLS-1$
		this.programaActNull = _rs.wasNull();
		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");  //$NON-NLS-1$
		this.optimistLockNull = _rs.wasNull();

		resetModifiedFlags();
	}
	
	/**
	 * Obtain a collection of CENOPE_CEI_GRA beans by criteria.
	 *
	 * @param _connection Database's connection usued to retrive Vector info.
	 * @param _where criteria to obtain CENOPE_CEI_GRA collection
	 * @param _sort sort order for the obtained CENOPE_CEI_GRA collection
	 * @return Collection of CenopeCeiGra objects found with search criteria.
	 * @throws SQLException
	 *      If the behavior is not as described.
	 */
	public static Vector<CenopeCeiGra> search(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_CEI_GRA "; //$NON-NLS-1$

		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " "; //$NON-NLS-1$ //$NON-NLS-2$

		if (_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " "; //$NON-NLS-1$ //$NON-NLS-2$

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		Vector<CenopeCeiGra> myCenopeCeiGraes = new Vector<CenopeCeiGra>();
		while (ls_rs.next())
		{
			CenopeCeiGra myCenopeCeiGra = new CenopeCeiGra();
			myCenopeCeiGra.loadResultSet(ls_rs);
			myCenopeCeiGraes.addElement(myCenopeCeiGra);
		}

		ls_rs.close();    
		myStatement.close();
		return myCenopeCeiGraes;
	}


	/**
	 * Obtain a bean-collection iterator of CENOPE_CEI_GRA beans by criteria.
	 *
	 * @param _connection Database's connection usued to retrive vector info.
	 * @param _where criteria to obtain CENOPE_CEI_GRA collection
	 * @param _sort sort order for the obtained CENOPE_CEI_GRA collection
	 * @return Collection of CenopeCeiGra objects found with search criteria.
	 * @throws SQLException
	 *      If the behavior is not as described.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_CEI_GRA "; //$NON-NLS-1$

		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " "; //$NON-NLS-1$ //$NON-NLS-2$

		if (_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " "; //$NON-NLS-1$ //$NON-NLS-2$

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		ISQLIterator itCenopeCeiGraes = new SQLIterator(ls_rs);
		//Do not close the statement because it will be used for reading. 
		//The calling method should close it
		return itCenopeCeiGraes;
	}

	/**
	 * Returns the count of rows of CenopeCeiGra objects found by the given criteria.
	 *
	 * @param _connection Database's connection usued to retrive Vector info.
	 * @param _where criteria to obtain CenopeCeiGra objects collection
	 * @return Count of rows of CenopeCeiGra object found with search criteria.
	 * @throws SQLException
	 *      If the behavior is not as described.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_CEI_GRA "; //$NON-NLS-1$

		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT"); //$NON-NLS-1$
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * Returns the sumatory the column data by the given criteria.
	 *
	 * @param _connection Database's connection usued to retrive Vector info.
	 * @param _where criteria to obtain the column's sumatory
	 * @param _columnName The name of the column that want this function to be calculated
	 * @return The sumatory of the data of the given column found by the specify criteria.
	 * @throws SQLException
	 *      If the behavior is not as described.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_CEI_GRA "; //$NON-NLS-1$ //$NON-NLS-2$

		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " "; //$NON-NLS-1$ //$NON-NLS-2$

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY"); //$NON-NLS-1$
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * Returns the result of the given aggregate function over the column data by the given criteria.
	 *
	 * @param _connection Database's connection usued to retrive Vector info.
	 * @param _where criteria to obtain the column's calculated value
	 * @param _columnName The name of the column that want this function to be calculated
	 * @param _function Indicates the function that must be applied 
	 * @return The calculated value of the data of the given column found by the specify criteria.
	 * @throws SQLException
	 *      If the behavior is not as described.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
		String query = "SELECT " +  _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_CEI_GRA ";  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";  //$NON-NLS-1$ //$NON-NLS-2$

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if(ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");  //$NON-NLS-1$
			if(obj_result instanceof java.math.BigDecimal){
				obj_result =  new Double(((java.math.BigDecimal)obj_result).doubleValue());
			}else if(obj_result instanceof java.sql.Timestamp){
				obj_result =  new Date(((java.sql.Timestamp)obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	 * Returns the maximum value of the column data by the given criteria.
	 *
	 * @param _connection Database's connection usued to retrive Vector info.
	 * @param _where criteria to obtain the column's maximum value
	 * @param _columnName The name of the column that want this function to be calculated
	 * @return The maximum value of the data of the given column found by the specify criteria.
	 * @throws SQLException
	 *      If the behavior is not as described.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX"   );  //$NON-NLS-1$
	}

	/**
	 * Returns the minimum value of the column data by the given criteria.
	 *
	 * @param _connection Database's connection usued to retrive Vector info.
	 * @param _where criteria to obtain the column's minimum value
	 * @param _columnName The name of the column that want this function to be calculated
	 * @return The minimum value of the data of the given column found by the specify criteria.
	 * @throws SQLException
	 *      If the behavior is not as described.
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException { 
		return functionByCriteria(_connection, _where, _columnName, "MIN"  );  //$NON-NLS-1$
	}

	/**
	 * Sets this object's ID_GRA to the next value of the CENOPE_SEQ_CEI_GRA sequence.
	 *
	 * @param _connection Connection object with database.
	 * @throws SQLException
	 *      If the behavior is not as described.
	 */
	public void newId(Connection _connection) throws SQLException {
		ResultSet rs = null;
		Statement st = null;
		try {
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT CENOPE_SEQ_CEI_GRA.NEXTVAL FROM DUAL"); //$NON-NLS-1$
			if (rs.next())
				setIdGra(rs.getLong(1));
			rs.close();
		} finally {
			if (st != null)
				st.close();
		}
	}

	/**
	 * Sets this object's ID_GRA to the next sequence value, using a pooled connection.
	 *
	 * @throws SQLException
	 *      If the behavior is not as described.
	 */
	public void newId() throws SQLException {
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try {
			conn = refPool.getConnection();
			newId(conn);
		} finally {
			if (conn != null)
				refPool.freeConnection(conn);
		}
	}

	/**
	 * Implements a sequential iterator for a set of beans.
	 *
	 */
	static protected class SQLIterator implements ISQLIterator {

		ResultSet rs;
		boolean ne;

		/**
		 * SQLIterator constructor.
		 *
		 * @param _rs ResultSet with entity's data to be iterated.
		 * @throws SQLException
		 *      If the behavior is not as described.
		 */
		public SQLIterator(ResultSet _rs) throws SQLException {
			this.rs = _rs;
			ne = this.rs.next();
		}

		/**
		 * Returns true if the iteration has more elements. 
		 *
		 * @return True when there is more elemments in the iteration.
		 * @throws SQLException
		 *      If the behavior is not as described.
		 */
		public boolean hasNext() throws SQLException {
			return ne;
		}

		/**
		 * Returns the next element in the iteration.
		 *
		 * @return The CenopeCeiGra bean  in this object's current iterator cursor position.
		 * @throws SQLException
		 *      If the behavior is not as described.
		 */
		public Object next() throws SQLException {
			if (hasNext()) {
				CenopeCeiGra myCenopeCeiGra = new CenopeCeiGra();
				myCenopeCeiGra.loadResultSet(this.rs);
				ne = this.rs.next();
				return myCenopeCeiGra;
			}
			throw new java.util.NoSuchElementException();
		}

		/**
		 * Close the underlaying ResultSet and Statement objects.
		 *
		 * @throws SQLException
		 *      If the behavior is not as described.
		 */
		public void close() throws SQLException {
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
