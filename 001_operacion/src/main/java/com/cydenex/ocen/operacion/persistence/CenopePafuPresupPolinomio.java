/*
 * Maps one row of table CENOPE_PAFU_PRESUP_POLINOMIO to an object and back. Each column is kept as
 * a value, a Null flag and a Modified flag. Setters raise the Modified flag, and insert and update
 * build their SQL only from columns whose flag is raised, binding parameters in the same fixed
 * column order before the flags are cleared again. OPTIMIST_LOCK acts as a version counter:
 * inserts write 1, updates must match the stored value and advance it, and deletes must match it.
 * Static methods read rows into objects (read, search, searchIterator, all through loadResultSet),
 * run COUNT, SUM, MAX and MIN queries over a caller-written WHERE fragment, and newId draws the
 * primary key from a database sequence.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopePafuPresupPolinomio
{
	/**
	 * Lists all 15 columns; insertAll binds its parameters in exactly this order, so any column
	 * added here must be bound at the same position there, with OPTIMIST_LOCK kept last.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PAFU_PRESUP_POLINOMIO(ID_PAFU_PRESUP_POLIN,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE,UPDATE_DATE,ID_PAFU_PRESUPUESTO,PORCENTAJE,X5,X4,X3,X2,X1,X0,NUM_PESTANA,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	/**
	 * Matching on both key and lock version means a row changed by someone else since it was
	 * loaded is not deleted; delete treats zero affected rows as an error.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_PAFU_PRESUP_POLINOMIO WHERE ID_PAFU_PRESUP_POLIN=? AND OPTIMIST_LOCK=?";
	/**
	 * Single-row lookup by primary key, used by read with one bound parameter.
	 */
	private static final String SQL_READ = "SELECT * FROM CENOPE_PAFU_PRESUP_POLINOMIO WHERE ID_PAFU_PRESUP_POLIN=?";

	/**
	 * Every column uses this triple: the value, a Null flag that starts true (a new object holds
	 * all columns as null) and a Modified flag that starts false. Numeric values hold 0 while
	 * their Null flag is set.
	 */
	private long idPafuPresupPolin;
	private boolean idPafuPresupPolinNull = true;
	private boolean idPafuPresupPolinModified = false;

	private String  updateProgram;
	private boolean updateProgramNull = true;
	private boolean updateProgramModified = false;

	private String  updateUser;
	private boolean updateUserNull = true;
	private boolean updateUserModified = false;

	private java.sql.Date  createDate;
	private boolean createDateNull = true;
	private boolean createDateModified = false;

	private java.sql.Date  updateDate;
	private boolean updateDateNull = true;
	private boolean updateDateModified = false;

	/**
	 * Version counter compared in the WHERE clause of update and delete; insert sets it to 1 and
	 * update advances it.
	 */
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

	private long idPafuPresupuesto;
	private boolean idPafuPresupuestoNull = true;
	private boolean idPafuPresupuestoModified = false;

	private double porcentaje;
	private boolean porcentajeNull = true;
	private boolean porcentajeModified = false;

	private double x5;
	private boolean x5Null = true;
	private boolean x5Modified = false;

	private double x4;
	private boolean x4Null = true;
	private boolean x4Modified = false;

	private double x3;
	private boolean x3Null = true;
	private boolean x3Modified = false;

	private double x2;
	private boolean x2Null = true;
	private boolean x2Modified = false;

	private double x1;
	private boolean x1Null = true;
	private boolean x1Modified = false;

	private double x0;
	private boolean x0Null = true;
	private boolean x0Modified = false;

	private long numPestana;
	private boolean numPestanaNull = true;
	private boolean numPestanaModified = false;

	/* Getter y Setter para la variable idPafuPresupPolin [ID_PAFU_PRESUP_POLIN] */
	public long getIdPafuPresupPolin() { return idPafuPresupPolin; }
	/**
	 * Raises both the Modified flag and clears the Null flag, so the next insert or update writes
	 * this value.
	 */
	public void setIdPafuPresupPolin( long _idPafuPresupPolin ) { 
		idPafuPresupPolin = _idPafuPresupPolin; 
		idPafuPresupPolinModified = true;
		idPafuPresupPolinNull = false;
	}
	/**
	 * Stores 0 but keeps the column marked modified, so the next insert or update sends SQL NULL
	 * instead of leaving the column out.
	 */
	public void setNullIdPafuPresupPolin() { 
		idPafuPresupPolin = 0L; 
		idPafuPresupPolinModified = true;
		idPafuPresupPolinNull = true;
	}
	/**
	 * Delegates to sumByCriteria, which returns a double even though this column is held as a
	 * long; with no matching rows the result is 0.0.
	 */
	public static double sumIdPafuPresupPolin( Connection _connection, String _where ) throws SQLException{
		return sumByCriteria(_connection, _where, "ID_PAFU_PRESUP_POLIN");
	}
	public boolean isNullIdPafuPresupPolin() { return idPafuPresupPolinNull; }

	/* Getter y Setter para la variable updateProgram [UPDATE_PROGRAM] */
	public String getUpdateProgram() { 
		// Both a Java null and the literal text "null" read back as an empty string; the field
		// itself is not changed, and insert and update bind the field, not this result.
		if (updateProgram == null){
			return "";
		}else if (updateProgram.equals("null")){
			return "";
		}else{
			return updateProgram; 
		}
	}
	public void setUpdateProgram( String _updateProgram ) { 
		updateProgram = _updateProgram; 
		updateProgramModified = true;
		// The Null flag follows the argument, so passing null here has the same effect as
		// setNullUpdateProgram.
		updateProgramNull = (updateProgram == null);
	}
	public void setNullUpdateProgram() { 
		updateProgram = null; 
		updateProgramModified = true;
		updateProgramNull = true;
	}
	public boolean isNullUpdateProgram() { return updateProgramNull; }

	/* Getter y Setter para la variable updateUser [UPDATE_USER] */
	public String getUpdateUser() { 
		// Same empty-string rule as getUpdateProgram: null or the text "null" come back as "".
		if (updateUser == null){
			return "";
		}else if (updateUser.equals("null")){
			return "";
		}else{
			return updateUser; 
		}
	}
	public void setUpdateUser( String _updateUser ) { 
		updateUser = _updateUser; 
		updateUserModified = true;
		// Passing null marks the column null, as setNullUpdateUser does.
		updateUserNull = (updateUser == null);
	}
	public void setNullUpdateUser() { 
		updateUser = null; 
		updateUserModified = true;
		updateUserNull = true;
	}
	public boolean isNullUpdateUser() { return updateUserNull; }

	/* Getter y Setter para la variable createDate [CREATE_DATE] */
	public java.sql.Date getCreateDate() { return createDate; }
	public void setCreateDate( java.sql.Date _createDate ) { 
		// Stores whatever SQLLanguageHelper.simpleDateWithoutTime returns for the argument, and
		// the Null flag follows that result rather than the argument.
		createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate); 
		createDateModified = true;
		createDateNull = (createDate == null);
	}
	/**
	 * Stores the date exactly as given, without the helper; copy uses this form so the copied
	 * value is not passed through the helper a second time.
	 */
	public void setCreateDateExtended( java.sql.Date _createDate ) { 
		createDate = _createDate; 
		createDateModified = true;
		createDateNull = (createDate == null);
	}
	public void setNullCreateDate() { 
		createDate = null; 
		createDateModified = true;
		createDateNull = true;
	}
	public boolean isNullCreateDate() { return createDateNull; }

	/* Getter y Setter para la variable updateDate [UPDATE_DATE] */
	public java.sql.Date getUpdateDate() { return updateDate; }
	public void setUpdateDate( java.sql.Date _updateDate ) { 
		// Same rule as setCreateDate: the stored value and the Null flag come from the helper's
		// result.
		updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate); 
		updateDateModified = true;
		updateDateNull = (updateDate == null);
	}
	public void setUpdateDateExtended( java.sql.Date _updateDate ) { 
		// Stores the date unchanged; used by copy.
		updateDate = _updateDate; 
		updateDateModified = true;
		updateDateNull = (updateDate == null);
	}
	public void setNullUpdateDate() { 
		updateDate = null; 
		updateDateModified = true;
		updateDateNull = true;
	}
	public boolean isNullUpdateDate() { return updateDateNull; }

	/* Getter y Setter para la variable optimistLock [OPTIMIST_LOCK] */
	public long getOptimistLock() { return optimistLock; }
	/**
	 * Normally set only by loadResultSet, insert and update; changing it by hand changes which
	 * stored version update and delete will match.
	 */
	public void setOptimistLock( long _optimistLock ) { 
		optimistLock = _optimistLock; 
		optimistLockModified = true;
		optimistLockNull = false;
	}
	public void setNullOptimistLock() { 
		optimistLock = 0L; 
		optimistLockModified = true;
		optimistLockNull = true;
	}
	/**
	 * Adds up lock values through sumByCriteria.
	 */
	public static double sumOptimistLock( Connection _connection, String _where ) throws SQLException{
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}
	public boolean isNullOptimistLock() { return optimistLockNull; }

	/* Getter y Setter para la variable idPafuPresupuesto [ID_PAFU_PRESUPUESTO] */
	public long getIdPafuPresupuesto() { return idPafuPresupuesto; }
	/**
	 * Marks the column modified and non-null so it is written on the next insert or update.
	 */
	public void setIdPafuPresupuesto( long _idPafuPresupuesto ) { 
		idPafuPresupuesto = _idPafuPresupuesto; 
		idPafuPresupuestoModified = true;
		idPafuPresupuestoNull = false;
	}
	public void setNullIdPafuPresupuesto() { 
		idPafuPresupuesto = 0L; 
		idPafuPresupuestoModified = true;
		idPafuPresupuestoNull = true;
	}
	public static double sumIdPafuPresupuesto( Connection _connection, String _where ) throws SQLException{
		return sumByCriteria(_connection, _where, "ID_PAFU_PRESUPUESTO");
	}
	public boolean isNullIdPafuPresupuesto() { return idPafuPresupuestoNull; }

	/* Getter y Setter para la variable porcentaje [PORCENTAJE] */
	public double getPorcentaje() { return porcentaje; }
	/**
	 * Same pattern as the other numeric setters: value stored, Modified raised, Null cleared.
	 */
	public void setPorcentaje( double _porcentaje ) { 
		porcentaje = _porcentaje; 
		porcentajeModified = true;
		porcentajeNull = false;
	}
	public void setNullPorcentaje() { 
		// Stores 0.0 and keeps the column modified, so SQL NULL is written next time.
		porcentaje = 0.0; 
		porcentajeModified = true;
		porcentajeNull = true;
	}
	public static double sumPorcentaje( Connection _connection, String _where ) throws SQLException{
		return sumByCriteria(_connection, _where, "PORCENTAJE");
	}
	public boolean isNullPorcentaje() { return porcentajeNull; }

	/* Getter y Setter para la variable x5 [X5] */
	public double getX5() { return x5; }
	/**
	 * The numeric setters from here to setNumPestana all follow the same value, Modified and Null
	 * pattern.
	 */
	public void setX5( double _x5 ) { 
		x5 = _x5; 
		x5Modified = true;
		x5Null = false;
	}
	public void setNullX5() { 
		x5 = 0.0; 
		x5Modified = true;
		x5Null = true;
	}
	public static double sumX5( Connection _connection, String _where ) throws SQLException{
		return sumByCriteria(_connection, _where, "X5");
	}
	public boolean isNullX5() { return x5Null; }

	/* Getter y Setter para la variable x4 [X4] */
	public double getX4() { return x4; }
	public void setX4( double _x4 ) { 
		x4 = _x4; 
		x4Modified = true;
		x4Null = false;
	}
	public void setNullX4() { 
		x4 = 0.0; 
		x4Modified = true;
		x4Null = true;
	}
	public static double sumX4( Connection _connection, String _where ) throws SQLException{
		return sumByCriteria(_connection, _where, "X4");
	}
	public boolean isNullX4() { return x4Null; }

	/* Getter y Setter para la variable x3 [X3] */
	public double getX3() { return x3; }
	public void setX3( double _x3 ) { 
		x3 = _x3; 
		x3Modified = true;
		x3Null = false;
	}
	public void setNullX3() { 
		x3 = 0.0; 
		x3Modified = true;
		x3Null = true;
	}
	public static double sumX3( Connection _connection, String _where ) throws SQLException{
		return sumByCriteria(_connection, _where, "X3");
	}
	public boolean isNullX3() { return x3Null; }

	/* Getter y Setter para la variable x2 [X2] */
	public double getX2() { return x2; }
	public void setX2( double _x2 ) { 
		x2 = _x2; 
		x2Modified = true;
		x2Null = false;
	}
	public void setNullX2() { 
		x2 = 0.0; 
		x2Modified = true;
		x2Null = true;
	}
	public static double sumX2( Connection _connection, String _where ) throws SQLException{
		return sumByCriteria(_connection, _where, "X2");
	}
	public boolean isNullX2() { return x2Null; }

	/* Getter y Setter para la variable x1 [X1] */
	public double getX1() { return x1; }
	public void setX1( double _x1 ) { 
		x1 = _x1; 
		x1Modified = true;
		x1Null = false;
	}
	public void setNullX1() { 
		x1 = 0.0; 
		x1Modified = true;
		x1Null = true;
	}
	public static double sumX1( Connection _connection, String _where ) throws SQLException{
		return sumByCriteria(_connection, _where, "X1");
	}
	public boolean isNullX1() { return x1Null; }

	/* Getter y Setter para la variable x0 [X0] */
	public double getX0() { return x0; }
	public void setX0( double _x0 ) { 
		x0 = _x0; 
		x0Modified = true;
		x0Null = false;
	}
	public void setNullX0() { 
		x0 = 0.0; 
		x0Modified = true;
		x0Null = true;
	}
	public static double sumX0( Connection _connection, String _where ) throws SQLException{
		return sumByCriteria(_connection, _where, "X0");
	}
	public boolean isNullX0() { return x0Null; }

	/* Getter y Setter para la variable numPestana [NUM_PESTANA] */
	public long getNumPestana() { return numPestana; }
	/**
	 * Marks the column modified and non-null.
	 */
	public void setNumPestana( long _numPestana ) { 
		numPestana = _numPestana; 
		numPestanaModified = true;
		numPestanaNull = false;
	}
	public void setNullNumPestana() { 
		numPestana = 0L; 
		numPestanaModified = true;
		numPestanaNull = true;
	}
	public static double sumNumPestana( Connection _connection, String _where ) throws SQLException{
		return sumByCriteria(_connection, _where, "NUM_PESTANA");
	}
	public boolean isNullNumPestana() { return numPestanaNull; }

	/**
	 * Builds the copy only through the public setters, so every one of its 15 columns ends up
	 * marked modified whatever the source's flags were; inserting the copy therefore writes all
	 * columns. Null columns are copied as null through the setNull methods.
	 */
	public CenopePafuPresupPolinomio copy() 
	{
		CenopePafuPresupPolinomio newObj = new CenopePafuPresupPolinomio();
		if (idPafuPresupPolinNull)
			newObj.setNullIdPafuPresupPolin();
		else
			newObj.setIdPafuPresupPolin(getIdPafuPresupPolin());
		if (updateProgramNull)
			newObj.setNullUpdateProgram();
		else
			newObj.setUpdateProgram(getUpdateProgram());
		if (updateUserNull)
			newObj.setNullUpdateUser();
		else
			newObj.setUpdateUser(getUpdateUser());
		// Dates go through the Extended setters so the value is carried over unchanged.
		if (createDateNull)
			newObj.setNullCreateDate();
		else
			newObj.setCreateDateExtended(getCreateDate());
		if (updateDateNull)
			newObj.setNullUpdateDate();
		else
			newObj.setUpdateDateExtended(getUpdateDate());
		if (optimistLockNull)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(getOptimistLock());
		if (idPafuPresupuestoNull)
			newObj.setNullIdPafuPresupuesto();
		else
			newObj.setIdPafuPresupuesto(getIdPafuPresupuesto());
		if (porcentajeNull)
			newObj.setNullPorcentaje();
		else
			newObj.setPorcentaje(getPorcentaje());
		if (x5Null)
			newObj.setNullX5();
		else
			newObj.setX5(getX5());
		if (x4Null)
			newObj.setNullX4();
		else
			newObj.setX4(getX4());
		if (x3Null)
			newObj.setNullX3();
		else
			newObj.setX3(getX3());
		if (x2Null)
			newObj.setNullX2();
		else
			newObj.setX2(getX2());
		if (x1Null)
			newObj.setNullX1();
		else
			newObj.setX1(getX1());
		if (x0Null)
			newObj.setNullX0();
		else
			newObj.setX0(getX0());
		if (numPestanaNull)
			newObj.setNullNumPestana();
		else
			newObj.setNumPestana(getNumPestana());
		return newObj;
	}

	/**
	 * Called after a successful insert, insertAll, update or load, so a later update sends only
	 * changes made after that point.
	 */
	protected void resetModifiedFlags(){
		idPafuPresupPolinModified = false;
		updateProgramModified = false;
		updateUserModified = false;
		createDateModified = false;
		updateDateModified = false;
		optimistLockModified = false;
		idPafuPresupuestoModified = false;
		porcentajeModified = false;
		x5Modified = false;
		x4Modified = false;
		x3Modified = false;
		x2Modified = false;
		x1Modified = false;
		x0Modified = false;
		numPestanaModified = false;
	}

	/**
	 * Used after delete: marking every column lets a following insert write the whole row again
	 * from this object.
	 */
	protected void setModifiedFlags(){
		idPafuPresupPolinModified = true;
		updateProgramModified = true;
		updateUserModified = true;
		createDateModified = true;
		updateDateModified = true;
		optimistLockModified = true;
		idPafuPresupuestoModified = true;
		porcentajeModified = true;
		x5Modified = true;
		x4Modified = true;
		x3Modified = true;
		x2Modified = true;
		x1Modified = true;
		x0Modified = true;
		numPestanaModified = true;
	}

	/**
	 * Builds an INSERT naming only the modified columns plus OPTIMIST_LOCK, so unmodified columns
	 * take whatever the table supplies by default. Example: with only setIdPafuPresupPolin and
	 * setPorcentaje called, the text becomes INSERT INTO CENOPE_PAFU_PRESUP_POLINOMIO(
	 * "ID_PAFU_PRESUP_POLIN","PORCENTAJE","OPTIMIST_LOCK") VALUES ( ?,?,?) and three parameters
	 * are bound.
	 */
	public boolean insert(Connection _connection) throws SQLException
	{
		StringBuffer strColumns = new StringBuffer(177);
		StringBuffer strValues = new StringBuffer(45);
		// Separator written before each item: a space before the first one and a comma before
		// every later one.
		char cFirstTime = ' ';
		int iIndex;
		PreparedStatement ps = null;

		// The order of these blocks must match the binding blocks below one for one, since
		// parameters are numbered by position.
		if (idPafuPresupPolinModified){
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("ID_PAFU_PRESUP_POLIN"); strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime = ',';
		}
		if (updateProgramModified){
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("UPDATE_PROGRAM"); strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime = ',';
		}
		if (updateUserModified){
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("UPDATE_USER"); strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime = ',';
		}
		if (createDateModified){
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("CREATE_DATE"); strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime = ',';
		}
		if (updateDateModified){
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("UPDATE_DATE"); strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime = ',';
		}
		if (idPafuPresupuestoModified){
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("ID_PAFU_PRESUPUESTO"); strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime = ',';
		}
		if (porcentajeModified){
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("PORCENTAJE"); strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime = ',';
		}
		if (x5Modified){
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("X5"); strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime = ',';
		}
		if (x4Modified){
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("X4"); strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime = ',';
		}
		if (x3Modified){
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("X3"); strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime = ',';
		}
		if (x2Modified){
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("X2"); strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime = ',';
		}
		if (x1Modified){
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("X1"); strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime = ',';
		}
		if (x0Modified){
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("X0"); strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime = ',';
		}
		if (numPestanaModified){
			strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("NUM_PESTANA"); strColumns.append('"');
			strValues.append(cFirstTime); strValues.append('?');
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is appended unconditionally, so the statement has at least one column even
		// when nothing was modified.
		strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("OPTIMIST_LOCK"); strColumns.append('"');
		strValues.append(cFirstTime); strValues.append('?');
		cFirstTime = ',';
		StringBuffer strSentence = new StringBuffer(52 + (strColumns.length() + strValues.length()));
		strSentence.append("INSERT INTO CENOPE_PAFU_PRESUP_POLINOMIO(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		try
		{
			// Walks the same Modified flags in the same order as the text above; iIndex counts
			// placeholders, so it advances only for columns that were included.
			iIndex = 1;
			ps = _connection.prepareStatement(strSentence.toString());
			if (idPafuPresupPolinModified)
			{
				if (idPafuPresupPolinNull){
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else{
					ps.setLong(iIndex, idPafuPresupPolin);
				}
				iIndex++;
			}
			if (updateProgramModified)
			{
				if (updateProgramNull){
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else{
					ps.setString(iIndex, updateProgram);
				}
				iIndex++;
			}
			if (updateUserModified)
			{
				if (updateUserNull){
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				} else{
					ps.setString(iIndex, updateUser);
				}
				iIndex++;
			}
			if (createDateModified)
			{
				if (createDateNull){
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else{
					// Dates are bound as Timestamps built from getTime, so any time part kept in
					// the Date is sent with it.
					ps.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
				}
				iIndex++;
			}
			if (updateDateModified)
			{
				if (updateDateNull){
					ps.setNull(iIndex, java.sql.Types.DATE);
				} else{
					ps.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
				}
				iIndex++;
			}
			if (idPafuPresupuestoModified)
			{
				if (idPafuPresupuestoNull){
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else{
					ps.setLong(iIndex, idPafuPresupuesto);
				}
				iIndex++;
			}
			if (porcentajeModified)
			{
				if (porcentajeNull){
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				} else{
					ps.setDouble(iIndex, porcentaje);
				}
				iIndex++;
			}
			if (x5Modified)
			{
				if (x5Null){
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				} else{
					ps.setDouble(iIndex, x5);
				}
				iIndex++;
			}
			if (x4Modified)
			{
				if (x4Null){
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				} else{
					ps.setDouble(iIndex, x4);
				}
				iIndex++;
			}
			if (x3Modified)
			{
				if (x3Null){
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				} else{
					ps.setDouble(iIndex, x3);
				}
				iIndex++;
			}
			if (x2Modified)
			{
				if (x2Null){
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				} else{
					ps.setDouble(iIndex, x2);
				}
				iIndex++;
			}
			if (x1Modified)
			{
				if (x1Null){
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				} else{
					ps.setDouble(iIndex, x1);
				}
				iIndex++;
			}
			if (x0Modified)
			{
				if (x0Null){
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				} else{
					ps.setDouble(iIndex, x0);
				}
				iIndex++;
			}
			if (numPestanaModified)
			{
				if (numPestanaNull){
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				} else{
					ps.setLong(iIndex, numPestana);
				}
				iIndex++;
			}
			// The last placeholder is always OPTIMIST_LOCK and receives 1; the local field is set
			// to the same value so a later update matches the stored row.
			ps.setLong(iIndex, 1L);
			setOptimistLock(1);
			ps.executeUpdate();
		}
		finally
		{
			// The statement is closed even when executeUpdate throws; in that case the flags are
			// not reset, because the exception skips the reset below.
			if ( ps != null ) ps.close();
		}
		// After a successful insert nothing is pending, so the next update sends only later
		// changes.
		resetModifiedFlags();
		return true;
	}

	/**
	 * Writes all 15 columns through SQL_INSERT_ALL regardless of the Modified flags; the Null
	 * flags alone decide between setNull and a value, so table defaults never apply here.
	 */
	public boolean insertAll(Connection _connection) throws SQLException
	{
		int iIndex;
		PreparedStatement ps = null;

		try
		{
			iIndex = 1;
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if (idPafuPresupPolinNull){
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idPafuPresupPolin);
			}
			iIndex++;
			if (updateProgramNull){
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, updateProgram);
			}
			iIndex++;
			if (updateUserNull){
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			} else {
				ps.setString(iIndex, updateUser);
			}
			iIndex++;
			if (createDateNull){
				ps.setNull(iIndex, java.sql.Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
			}
			iIndex++;
			if (updateDateNull){
				ps.setNull(iIndex, java.sql.Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
			}
			iIndex++;
			if (idPafuPresupuestoNull){
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idPafuPresupuesto);
			}
			iIndex++;
			if (porcentajeNull){
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			} else {
				ps.setDouble(iIndex, porcentaje);
			}
			iIndex++;
			if (x5Null){
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			} else {
				ps.setDouble(iIndex, x5);
			}
			iIndex++;
			if (x4Null){
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			} else {
				ps.setDouble(iIndex, x4);
			}
			iIndex++;
			if (x3Null){
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			} else {
				ps.setDouble(iIndex, x3);
			}
			iIndex++;
			if (x2Null){
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			} else {
				ps.setDouble(iIndex, x2);
			}
			iIndex++;
			if (x1Null){
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			} else {
				ps.setDouble(iIndex, x1);
			}
			iIndex++;
			if (x0Null){
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			} else {
				ps.setDouble(iIndex, x0);
			}
			iIndex++;
			if (numPestanaNull){
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			} else {
				ps.setLong(iIndex, numPestana);
			}
			iIndex++;
			// The fifteenth placeholder is OPTIMIST_LOCK, written as 1 as in insert.
			ps.setLong(iIndex, 1L);
			setOptimistLock(1);
			ps.executeUpdate();
		}
		finally
		{
			if ( ps != null ) ps.close();
		}
		resetModifiedFlags();
		return true;
	}

	/**
	 * Builds an UPDATE whose SET list holds the modified columns plus OPTIMIST_LOCK, restricted by
	 * key and the lock version this object last saw. Success advances the local lock and clears
	 * the flags; zero affected rows raises GcgcCorruptedRegisterException.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		StringBuffer strSet = new StringBuffer(207);
		char cFirstTime = ' ';
		int iIndex;
		PreparedStatement psUpdate = null;
		boolean hasColumnToUpdate = false;
		// Next version value, computed from optimistLock just before binding.
		long lNextOptimistLock = 1;

		if (idPafuPresupPolinModified){
			strSet.append(cFirstTime); strSet.append( "ID_PAFU_PRESUP_POLIN" ); strSet.append( "=?" );
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (updateProgramModified){
			strSet.append(cFirstTime); strSet.append( "UPDATE_PROGRAM" ); strSet.append( "=?" );
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (updateUserModified){
			strSet.append(cFirstTime); strSet.append( "UPDATE_USER" ); strSet.append( "=?" );
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (createDateModified){
			strSet.append(cFirstTime); strSet.append( "CREATE_DATE" ); strSet.append( "=?" );
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (updateDateModified){
			strSet.append(cFirstTime); strSet.append( "UPDATE_DATE" ); strSet.append( "=?" );
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idPafuPresupuestoModified){
			strSet.append(cFirstTime); strSet.append( "ID_PAFU_PRESUPUESTO" ); strSet.append( "=?" );
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (porcentajeModified){
			strSet.append(cFirstTime); strSet.append( "PORCENTAJE" ); strSet.append( "=?" );
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (x5Modified){
			strSet.append(cFirstTime); strSet.append( "X5" ); strSet.append( "=?" );
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (x4Modified){
			strSet.append(cFirstTime); strSet.append( "X4" ); strSet.append( "=?" );
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (x3Modified){
			strSet.append(cFirstTime); strSet.append( "X3" ); strSet.append( "=?" );
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (x2Modified){
			strSet.append(cFirstTime); strSet.append( "X2" ); strSet.append( "=?" );
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (x1Modified){
			strSet.append(cFirstTime); strSet.append( "X1" ); strSet.append( "=?" );
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (x0Modified){
			strSet.append(cFirstTime); strSet.append( "X0" ); strSet.append( "=?" );
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (numPestanaModified){
			strSet.append(cFirstTime); strSet.append( "NUM_PESTANA" ); strSet.append( "=?" );
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// OPTIMIST_LOCK is always added to SET but does not count for hasColumnToUpdate: with
		// nothing else modified no statement runs, the lock stays as it is and the method still
		// returns true.
		strSet.append(cFirstTime); strSet.append( "OPTIMIST_LOCK" ); strSet.append( "=?" );
		if (hasColumnToUpdate)
		{
			StringBuffer strSentence1 = new StringBuffer( 89 + strSet.length() );
			strSentence1.append("UPDATE CENOPE_PAFU_PRESUP_POLINOMIO SET ");
			strSentence1.append(strSet);
			// The two WHERE placeholders follow all SET placeholders, so they are bound last.
			strSentence1.append(" WHERE ID_PAFU_PRESUP_POLIN=? AND OPTIMIST_LOCK=?");
			try
			{
				iIndex = 1;
				psUpdate = _connection.prepareStatement( strSentence1.toString() );

				// Binding order mirrors the SET list built above; iIndex advances only for
				// included columns.
				if (idPafuPresupPolinModified)
				{
					if (idPafuPresupPolinNull){
						psUpdate.setNull( iIndex, java.sql.Types.NUMERIC );
					} else{
						psUpdate.setLong( iIndex, idPafuPresupPolin );
					}
					iIndex++;
				}
				if (updateProgramModified)
				{
					if (updateProgramNull){
						psUpdate.setNull( iIndex, java.sql.Types.VARCHAR );
					} else{
						psUpdate.setString( iIndex, updateProgram );
					}
					iIndex++;
				}
				if (updateUserModified)
				{
					if (updateUserNull){
						psUpdate.setNull( iIndex, java.sql.Types.VARCHAR );
					} else{
						psUpdate.setString( iIndex, updateUser );
					}
					iIndex++;
				}
				if (createDateModified)
				{
					if (createDateNull){
						psUpdate.setNull( iIndex, java.sql.Types.DATE );
					} else{
						psUpdate.setTimestamp( iIndex, new Timestamp(createDate.getTime()) );
					}
					iIndex++;
				}
				if (updateDateModified)
				{
					if (updateDateNull){
						psUpdate.setNull( iIndex, java.sql.Types.DATE );
					} else{
						psUpdate.setTimestamp( iIndex, new Timestamp(updateDate.getTime()) );
					}
					iIndex++;
				}
				if (idPafuPresupuestoModified)
				{
					if (idPafuPresupuestoNull){
						psUpdate.setNull( iIndex, java.sql.Types.NUMERIC );
					} else{
						psUpdate.setLong( iIndex, idPafuPresupuesto );
					}
					iIndex++;
				}
				if (porcentajeModified)
				{
					if (porcentajeNull){
						psUpdate.setNull( iIndex, java.sql.Types.DOUBLE );
					} else{
						psUpdate.setDouble( iIndex, porcentaje );
					}
					iIndex++;
				}
				if (x5Modified)
				{
					if (x5Null){
						psUpdate.setNull( iIndex, java.sql.Types.DOUBLE );
					} else{
						psUpdate.setDouble( iIndex, x5 );
					}
					iIndex++;
				}
				if (x4Modified)
				{
					if (x4Null){
						psUpdate.setNull( iIndex, java.sql.Types.DOUBLE );
					} else{
						psUpdate.setDouble( iIndex, x4 );
					}
					iIndex++;
				}
				if (x3Modified)
				{
					if (x3Null){
						psUpdate.setNull( iIndex, java.sql.Types.DOUBLE );
					} else{
						psUpdate.setDouble( iIndex, x3 );
					}
					iIndex++;
				}
				if (x2Modified)
				{
					if (x2Null){
						psUpdate.setNull( iIndex, java.sql.Types.DOUBLE );
					} else{
						psUpdate.setDouble( iIndex, x2 );
					}
					iIndex++;
				}
				if (x1Modified)
				{
					if (x1Null){
						psUpdate.setNull( iIndex, java.sql.Types.DOUBLE );
					} else{
						psUpdate.setDouble( iIndex, x1 );
					}
					iIndex++;
				}
				if (x0Modified)
				{
					if (x0Null){
						psUpdate.setNull( iIndex, java.sql.Types.DOUBLE );
					} else{
						psUpdate.setDouble( iIndex, x0 );
					}
					iIndex++;
				}
				if (numPestanaModified)
				{
					if (numPestanaNull){
						psUpdate.setNull( iIndex, java.sql.Types.NUMERIC );
					} else{
						psUpdate.setLong( iIndex, numPestana );
					}
					iIndex++;
				}
				// The lock cycles through 1 to 99: 5 becomes 6, 98 becomes 99, and 99 (or any
				// higher value) wraps to 1.
				if (optimistLock < 99) {
					lNextOptimistLock = optimistLock + 1;
				} else {
					lNextOptimistLock = 1;
				}
				psUpdate.setLong( iIndex, lNextOptimistLock );
				iIndex++;
				// WHERE parameters: the key from the field, then the lock version read or last
				// written, not the new one.
				psUpdate.setLong( iIndex, idPafuPresupPolin );
				iIndex++;
				psUpdate.setLong( iIndex, optimistLock );
				// Zero rows means no row has this key with this lock version, for example because
				// another writer advanced the lock since this object was loaded; the local lock
				// and flags stay as they were.
				if(psUpdate.executeUpdate() == 0){
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_PRESUP_POLINOMIO");
				}
			}
			finally
			{
				if ( psUpdate != null ) psUpdate.close();
			}
			// The local lock is advanced only after the row was written, so it keeps matching the
			// stored version for the next update or delete.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Deletes by key and lock version only; the Modified flags play no part. Zero affected rows
	 * raises GcgcCorruptedRegisterException.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		int iIndex;
		PreparedStatement ps = null;

		try
		{
			iIndex = 1;
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idPafuPresupPolin);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
			if(ps.executeUpdate() == 0){
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_PRESUP_POLINOMIO");
			}
		}
		finally
		{
			if ( ps != null ) ps.close();
		}
		// Marking every column lets the same object be inserted again with all its values.
		setModifiedFlags();
		return true;
	}

	/**
	 * Returns a new object loaded from the row with this key, with all flags cleared, or null when
	 * no row matches.
	 */
	public static CenopePafuPresupPolinomio read(Connection _connection, long _idPafuPresupPolin) throws SQLException
	{
		CenopePafuPresupPolinomio refCenopePafuPresupPolinomio = new CenopePafuPresupPolinomio();
		ResultSet rs = null;
		PreparedStatement ps = null;
		int iIndex;

		iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idPafuPresupPolin);
		iIndex++;
		rs = ps.executeQuery();
		if (rs.next())
		{
			refCenopePafuPresupPolinomio.loadResultSet(rs);
		}
		else
		{
			refCenopePafuPresupPolinomio = null;
		}
		ps.close();
		return refCenopePafuPresupPolinomio;
	}

	/**
	 * Reads the current row by column name. Each Null flag is taken from wasNull right after the
	 * matching get call, because wasNull reports only the most recent read; moving a read between
	 * a get and its wasNull would give wrong flags.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException
	{
		idPafuPresupPolin = _rs.getLong("ID_PAFU_PRESUP_POLIN");
		idPafuPresupPolinNull = _rs.wasNull();

		updateProgram = _rs.getString("UPDATE_PROGRAM");
		updateProgramNull = _rs.wasNull();

		updateUser = _rs.getString("UPDATE_USER");
		updateUserNull = _rs.wasNull();

		// getDate is called twice when the value is present; the wasNull below then refers to the
		// second call. For a null CREATE_DATE the first call returns null, the else branch runs,
		// and wasNull reports true.
		if (_rs.getDate("CREATE_DATE") != null)
			createDate = new java.sql.Date(_rs.getDate("CREATE_DATE").getTime());
		else
			createDate = null;
		createDateNull = _rs.wasNull();

		// Same double read and wasNull rule as CREATE_DATE.
		if (_rs.getDate("UPDATE_DATE") != null)
			updateDate = new java.sql.Date(_rs.getDate("UPDATE_DATE").getTime());
		else
			updateDate = null;
		updateDateNull = _rs.wasNull();

		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();

		idPafuPresupuesto = _rs.getLong("ID_PAFU_PRESUPUESTO");
		idPafuPresupuestoNull = _rs.wasNull();

		porcentaje = _rs.getDouble("PORCENTAJE");
		porcentajeNull = _rs.wasNull();

		x5 = _rs.getDouble("X5");
		x5Null = _rs.wasNull();

		x4 = _rs.getDouble("X4");
		x4Null = _rs.wasNull();

		x3 = _rs.getDouble("X3");
		x3Null = _rs.wasNull();

		x2 = _rs.getDouble("X2");
		x2Null = _rs.wasNull();

		x1 = _rs.getDouble("X1");
		x1Null = _rs.wasNull();

		x0 = _rs.getDouble("X0");
		x0Null = _rs.wasNull();

		numPestana = _rs.getLong("NUM_PESTANA");
		numPestanaNull = _rs.wasNull();

		// A freshly loaded object has nothing pending, so an immediate update runs no statement.
		resetModifiedFlags();
	}

	/**
	 * Returns every matching row as an object in a Vector, empty when nothing matches. The WHERE
	 * and ORDER BY texts are joined into the SQL as given, and null or blank ones are left out.
	 * Example: _where "X0 > 0" and _sort "NUM_PESTANA" give SELECT * FROM
	 * CENOPE_PAFU_PRESUP_POLINOMIO WHERE X0 > 0  ORDER BY NUM_PESTANA.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
	{
		ResultSet ls_rs = null;
		Statement myStatement = null;
		Vector myCenopePafuPresupPolinomioes;
		String query = "SELECT * FROM CENOPE_PAFU_PRESUP_POLINOMIO ";

		if (_where != null && _where.trim().length() > 0){
			query = query + "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0){
			query = query + " ORDER BY " + _sort + " ";
		}
		myStatement = _connection.createStatement();
		ls_rs = myStatement.executeQuery(query);
		myCenopePafuPresupPolinomioes = new Vector();
		while (ls_rs.next())
		{
			CenopePafuPresupPolinomio myCenopePafuPresupPolinomio = new CenopePafuPresupPolinomio();
			myCenopePafuPresupPolinomio.loadResultSet(ls_rs);
			myCenopePafuPresupPolinomioes.addElement(myCenopePafuPresupPolinomio);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopePafuPresupPolinomioes;
	}

	/**
	 * Builds the same query as search but hands the open result set to an SQLIterator instead of
	 * loading all rows; the caller owns the iterator and must call its close, which also closes
	 * the statement.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
	{
		ResultSet ls_rs = null;
		Statement myStatement = null;
		CenopePafuPresupPolinomio.SQLIterator itCenopePafuPresupPolinomioes;
		String query = "SELECT * FROM CENOPE_PAFU_PRESUP_POLINOMIO ";

		if (_where != null && _where.trim().length() > 0){
			query = query + "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0){
			query = query + " ORDER BY " + _sort + " ";
		}
		myStatement = _connection.createStatement();
		ls_rs = myStatement.executeQuery(query);
		itCenopePafuPresupPolinomioes = new CenopePafuPresupPolinomio.SQLIterator(ls_rs);
		return itCenopePafuPresupPolinomioes;
	}

	/**
	 * COUNT(*) always yields one row, so next is not checked; a null or blank _where counts the
	 * whole table.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException
	{
		ResultSet ls_rs = null;
		Statement myStatement = null;
		long ll_recordCount;
		String query = "SELECT COUNT(*) "+ "AS RECORD_COUNT " + "FROM CENOPE_PAFU_PRESUP_POLINOMIO ";

		if (_where != null && _where.trim().length() > 0){
			query = query + "WHERE " + _where + " ";
		}
		myStatement = _connection.createStatement();
		ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * Shared by the public sum methods; _columnName is placed into the SQL text as given. When no
	 * rows match, SUM gives SQL NULL, which getDouble returns as 0.0.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		ResultSet ls_rs = null;
		Statement myStatement = null;
		double ld_sumatory;
		String query = "SELECT SUM(" + _columnName + ") "+ "AS SUMATORY " + "FROM CENOPE_PAFU_PRESUP_POLINOMIO ";

		if (_where != null && _where.trim().length() > 0){
			query = query + "WHERE " + _where + " ";
		}
		myStatement = _connection.createStatement();
		ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * Runs any single-argument SQL aggregate named by _function over _columnName. BigDecimal
	 * results become Double and Timestamp results become java.sql.Date; other types are returned
	 * as the driver gives them, and SQL NULL or no row gives null.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException
	{
		ResultSet ls_rs = null;
		Statement myStatement = null;
		Object obj_result;
		String query = "SELECT "+ _function + "(" + _columnName + ") " + "AS CALCULATION " + "FROM CENOPE_PAFU_PRESUP_POLINOMIO ";

		if (_where != null && _where.trim().length() > 0){
			query = query + "WHERE " + _where + " ";
		}
		myStatement = _connection.createStatement();
		ls_rs = myStatement.executeQuery(query);
		obj_result = null;
		if (ls_rs.next())
		{
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof java.math.BigDecimal){
				obj_result = new Double( ((BigDecimal) obj_result).doubleValue() );
			}else if (obj_result instanceof Timestamp){
				obj_result = new java.sql.Date(((Timestamp) obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	 * MAX over the chosen column; null when no rows match, as the aggregate then yields SQL NULL.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/**
	 * MIN over the chosen column, with the same result conversion and null case as maxByCriteria.
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Draws the next value of sequence CENOPE_SEQ_PAFU_PRESUP_POL and stores it through
	 * setIdPafuPresupPolin, so the key is marked modified and included by the next insert. If the
	 * query returns no row the key stays as it was.
	 */
	public void newId(Connection _connection) throws SQLException
	{
		ResultSet rs = null;
		Statement st = null;

		try
		{
			st = _connection.createStatement();
				rs = st.executeQuery("SELECT CENOPE_SEQ_PAFU_PRESUP_POL.NEXTVAL FROM DUAL");
				if(rs.next()){
					setIdPafuPresupPolin(rs.getLong( 1 ));
				}
			rs.close();
		}
		finally
		{
			// The statement is closed in finally even when the query throws.
			if ( st != null) st.close();
		}
	}

	/**
	 * Same as newId(Connection) but borrows a connection from the Pool singleton and always hands
	 * it back in finally, even when the query fails.
	 */
	public void newId() throws SQLException
	{
		Pool refPool = Pool.getInstance();
		Connection conn = null;

		try
		{
			conn = refPool.getConnection();
			newId(conn);
		}
		finally
		{
			if (conn != null) refPool.freeConnection(conn);
		}
	}

	/**
	 * Look-ahead cursor over a result set: ne holds whether the result set is positioned on a row
	 * that has not yet been returned.
	 */
	protected static class SQLIterator implements ISQLIterator
	{
		ResultSet rs;
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException
		{
			rs = _rs;
			// Moves to the first row at construction, so hasNext is correct before next is ever
			// called.
			ne = rs.next();
		}

		public boolean hasNext() throws SQLException
		{
			return ne;
		}

		/**
		 * Loads the current row into a new object, then advances, so ne describes the following
		 * row; once rows run out it throws NoSuchElementException.
		 */
		public Object next() throws SQLException
		{
			if (hasNext())
			{
				CenopePafuPresupPolinomio myCenopePafuPresupPolinomio = new CenopePafuPresupPolinomio();
				myCenopePafuPresupPolinomio.loadResultSet(rs);
				ne = rs.next();
				return myCenopePafuPresupPolinomio;
			}
			else
				throw new NoSuchElementException();
		}

		/**
		 * Takes the statement from the result set before closing it, then closes both;
		 * searchIterator leaves both open until this call.
		 */
		public void close() throws SQLException
		{
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
