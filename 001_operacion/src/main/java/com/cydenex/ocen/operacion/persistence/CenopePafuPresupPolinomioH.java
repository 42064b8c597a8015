/*
 * Maps rows of table CENOPE_PAFU_PRESUP_POLINOMIO_H to objects and back over JDBC, one object per
 * row: a numeric key, audit columns, a percentage, six double columns X5 to X0, a parent id and a
 * tab number. Each column value is paired with a null flag and a modified flag. Setters raise the
 * modified flag, insert and update write only flagged columns, and loading or a successful write
 * clears the flags. OPTIMIST_LOCK works as a version counter: inserts store 1, and update and
 * delete match it in their WHERE clause and throw GcgcCorruptedRegisterException when no row
 * matches. Static methods read one row by key, search with caller-supplied WHERE and ORDER BY text
 * into a Vector or a lazily loading iterator, and compute COUNT, SUM, MAX and MIN.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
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
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * A new row is written by calling newId, the setters and then insert or insertAll. An existing row
 * is changed by obtaining it through read, search or searchIterator, calling setters, then update.
 * Update and delete both depend on the lock value the object currently holds.
 */
public class CenopePafuPresupPolinomioH
{
	/**
	 * Deletes only when both the key and the lock value held by the object still match the stored
	 * row. A mismatch affects zero rows, which delete turns into an exception.
	 */
	private static final String SQL_DELETE = "DELETE " + "FROM   CENOPE_PAFU_PRESUP_POLINOMIO_H "
			+ "WHERE  ID_PAFU_PRESUP_POLIN_H = ? " + "AND    OPTIMIST_LOCK = ?";
	/**
	 * Selects every column for one key. loadResultSet reads columns by name, so the physical
	 * column order of the table does not matter here.
	 */
	private static final String SQL_READ = "SELECT * " + "FROM CENOPE_PAFU_PRESUP_POLINOMIO_H "
			+ "WHERE  ID_PAFU_PRESUP_POLIN_H = ?";
	/**
	 * Every column is kept as a triple. The value comes first. The Null flag starts true, so a
	 * fresh object represents an all-NULL row. The Modified flag starts false and decides whether
	 * insert and update include the column. For primitive columns the value field holds 0 whenever
	 * the Null flag is set, so isNull must be checked before trusting the getter.
	 */
	private long idPafuPresupPolinH;
	private boolean idPafuPresupPolinHNull = true;
	private boolean idPafuPresupPolinHModified = false;
	private String updateProgram;
	private boolean updateProgramNull = true;
	private boolean updateProgramModified = false;
	private String updateUser;
	private boolean updateUserNull = true;
	private boolean updateUserModified = false;
	private Date createDate;
	private boolean createDateNull = true;
	private boolean createDateModified = false;
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	private long idPafuPresupuestoH;
	private boolean idPafuPresupuestoHNull = true;
	private boolean idPafuPresupuestoHModified = false;
	/**
	 * The percentage and the X columns are bound with setDouble and read with getDouble, so a
	 * stored value with more precision than a double is rounded on a round trip.
	 */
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
	/**
	 * Although held as a long, this column is bound as NUMERIC when NULL and read with getLong, so
	 * a fractional stored value would be truncated on load.
	 */
	private long numPestana;
	private boolean numPestanaNull = true;
	private boolean numPestanaModified = false;

	public long getIdPafuPresupPolinH()
	{
		return idPafuPresupPolinH;
	}

	/**
	 * Setting the key marks it modified, so insert and update both write it. Update also binds the
	 * current value of this field in its WHERE clause.
	 */
	public void setIdPafuPresupPolinH(long _idPafuPresupPolinH)
	{
		this.idPafuPresupPolinH = _idPafuPresupPolinH;
		this.idPafuPresupPolinHModified = true;
		this.idPafuPresupPolinHNull = false;
	}

	/**
	 * Zeroes the key and flags it NULL, so insert and update bind SQL NULL for this column in
	 * their column lists.
	 */
	public void setNullIdPafuPresupPolinH()
	{
		this.idPafuPresupPolinH = 0;
		this.idPafuPresupPolinHModified = true;
		this.idPafuPresupPolinHNull = true;
	}

	/**
	 * Returns a double because the shared helper does. The result is 0.0 when no row matches,
	 * since getDouble maps the SQL NULL that SUM yields to 0.
	 */
	public static double sumIdPafuPresupPolinH(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_PAFU_PRESUP_POLIN_H");
	}

	public boolean isNullIdPafuPresupPolinH()
	{
		return this.idPafuPresupPolinHNull;
	}

	/**
	 * Both a real null and the literal four-character text "null" come back as an empty string,
	 * while isNullUpdateProgram reports only the real null. copy goes through this getter, so a
	 * stored "null" text becomes "" in the copy.
	 */
	public String getUpdateProgram()
	{
		if (this.updateProgram == null)
		{
			return "";
		}
		else if (this.updateProgram.equals("null"))
		{
			return "";
		}
		else
		{
			return this.updateProgram;
		}
	}

	public void setUpdateProgram(String _updateProgram)
	{
		this.updateProgram = _updateProgram;
		this.updateProgramModified = true;
		// The null flag follows the argument, so passing null has the same effect as
		// setNullUpdateProgram.
		this.updateProgramNull = this.updateProgram == null;
	}

	public void setNullUpdateProgram()
	{
		this.updateProgram = null;
		this.updateProgramModified = true;
		this.updateProgramNull = true;
	}

	public boolean isNullUpdateProgram()
	{
		return this.updateProgramNull;
	}

	/**
	 * Same rule as getUpdateProgram: null and the text "null" both read as an empty string, and
	 * only a real null sets the flag.
	 */
	public String getUpdateUser()
	{
		if (this.updateUser == null)
		{
			return "";
		}
		else if (this.updateUser.equals("null"))
		{
			return "";
		}
		else
		{
			return this.updateUser;
		}
	}

	public void setUpdateUser(String _updateUser)
	{
		this.updateUser = _updateUser;
		this.updateUserModified = true;
		this.updateUserNull = this.updateUser == null;
	}

	public void setNullUpdateUser()
	{
		this.updateUser = null;
		this.updateUserModified = true;
		this.updateUserNull = true;
	}

	public boolean isNullUpdateUser()
	{
		return this.updateUserNull;
	}

	/**
	 * Returns the stored instance itself. Changing it through the returned reference changes this
	 * object without raising the modified flag.
	 */
	public Date getCreateDate()
	{
		return this.createDate;
	}

	public void setCreateDate(Date _createDate)
	{
		// The argument passes through SQLLanguageHelper.simpleDateWithoutTime before it is stored.
		// The null flag is derived from the helper's result rather than from the argument.
		this.createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
		this.createDateModified = true;
		this.createDateNull = this.createDate == null;
	}

	public void setCreateDateExtended(Date _createDate)
	{
		// Stores the argument unchanged, without the helper. copy uses this variant so the copy
		// keeps exactly the source value.
		this.createDate = _createDate;
		this.createDateModified = true;
		this.createDateNull = this.createDate == null;
	}

	public void setNullCreateDate()
	{
		this.createDate = null;
		this.createDateModified = true;
		this.createDateNull = true;
	}

	public boolean isNullCreateDate()
	{
		return this.createDateNull;
	}

	public long getOptimistLock()
	{
		return optimistLock;
	}

	public void setOptimistLock(long _optimistLock)
	{
		// insert, insertAll and update assign this themselves. A value set here is what update and
		// delete compare against the stored OPTIMIST_LOCK.
		this.optimistLock = _optimistLock;
		this.optimistLockModified = true;
		this.optimistLockNull = false;
	}

	public void setNullOptimistLock()
	{
		this.optimistLock = 0;
		this.optimistLockModified = true;
		this.optimistLockNull = true;
	}

	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock()
	{
		return this.optimistLockNull;
	}

	public long getIdPafuPresupuestoH()
	{
		return idPafuPresupuestoH;
	}

	public void setIdPafuPresupuestoH(long _idPafuPresupuestoH)
	{
		this.idPafuPresupuestoH = _idPafuPresupuestoH;
		this.idPafuPresupuestoHModified = true;
		this.idPafuPresupuestoHNull = false;
	}

	public void setNullIdPafuPresupuestoH()
	{
		this.idPafuPresupuestoH = 0;
		this.idPafuPresupuestoHModified = true;
		this.idPafuPresupuestoHNull = true;
	}

	public static double sumIdPafuPresupuestoH(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_PAFU_PRESUPUESTO_H");
	}

	public boolean isNullIdPafuPresupuestoH()
	{
		return this.idPafuPresupuestoHNull;
	}

	public double getPorcentaje()
	{
		return porcentaje;
	}

	public void setPorcentaje(double _porcentaje)
	{
		this.porcentaje = _porcentaje;
		this.porcentajeModified = true;
		this.porcentajeNull = false;
	}

	public void setNullPorcentaje()
	{
		this.porcentaje = 0.0;
		this.porcentajeModified = true;
		this.porcentajeNull = true;
	}

	public static double sumPorcentaje(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "PORCENTAJE");
	}

	public boolean isNullPorcentaje()
	{
		return this.porcentajeNull;
	}

	public double getX5()
	{
		return x5;
	}

	public void setX5(double _x5)
	{
		this.x5 = _x5;
		this.x5Modified = true;
		this.x5Null = false;
	}

	public void setNullX5()
	{
		this.x5 = 0.0;
		this.x5Modified = true;
		this.x5Null = true;
	}

	public static double sumX5(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "X5");
	}

	public boolean isNullX5()
	{
		return this.x5Null;
	}

	public double getX4()
	{
		return x4;
	}

	public void setX4(double _x4)
	{
		this.x4 = _x4;
		this.x4Modified = true;
		this.x4Null = false;
	}

	public void setNullX4()
	{
		this.x4 = 0.0;
		this.x4Modified = true;
		this.x4Null = true;
	}

	public static double sumX4(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "X4");
	}

	public boolean isNullX4()
	{
		return this.x4Null;
	}

	public double getX3()
	{
		return x3;
	}

	public void setX3(double _x3)
	{
		this.x3 = _x3;
		this.x3Modified = true;
		this.x3Null = false;
	}

	public void setNullX3()
	{
		this.x3 = 0.0;
		this.x3Modified = true;
		this.x3Null = true;
	}

	public static double sumX3(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "X3");
	}

	public boolean isNullX3()
	{
		return this.x3Null;
	}

	public double getX2()
	{
		return x2;
	}

	public void setX2(double _x2)
	{
		this.x2 = _x2;
		this.x2Modified = true;
		this.x2Null = false;
	}

	public void setNullX2()
	{
		this.x2 = 0.0;
		this.x2Modified = true;
		this.x2Null = true;
	}

	public static double sumX2(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "X2");
	}

	public boolean isNullX2()
	{
		return this.x2Null;
	}

	public double getX1()
	{
		return x1;
	}

	public void setX1(double _x1)
	{
		this.x1 = _x1;
		this.x1Modified = true;
		this.x1Null = false;
	}

	public void setNullX1()
	{
		this.x1 = 0.0;
		this.x1Modified = true;
		this.x1Null = true;
	}

	public static double sumX1(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "X1");
	}

	public boolean isNullX1()
	{
		return this.x1Null;
	}

	public double getX0()
	{
		return x0;
	}

	public void setX0(double _x0)
	{
		this.x0 = _x0;
		this.x0Modified = true;
		this.x0Null = false;
	}

	public void setNullX0()
	{
		this.x0 = 0.0;
		this.x0Modified = true;
		this.x0Null = true;
	}

	public static double sumX0(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "X0");
	}

	public boolean isNullX0()
	{
		return this.x0Null;
	}

	public long getNumPestana()
	{
		return numPestana;
	}

	public void setNumPestana(long _numPestana)
	{
		this.numPestana = _numPestana;
		this.numPestanaModified = true;
		this.numPestanaNull = false;
	}

	public void setNullNumPestana()
	{
		this.numPestana = 0;
		this.numPestanaModified = true;
		this.numPestanaNull = true;
	}

	public static double sumNumPestana(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "NUM_PESTANA");
	}

	public boolean isNullNumPestana()
	{
		return this.numPestanaNull;
	}

	public CenopePafuPresupPolinomioH copy()
	{
		// Every column is transferred through its setter or setNull method, so every Modified flag
		// on the copy ends up true and an insert of the copy lists all columns. The copied lock
		// value is replaced by 1 in insert. The key is copied too, so the copy keeps the source
		// key unless newId is called on it.
		CenopePafuPresupPolinomioH newObj = new CenopePafuPresupPolinomioH();
		if (this.idPafuPresupPolinHNull)
		{
			newObj.setNullIdPafuPresupPolinH();
		}
		else
		{
			newObj.setIdPafuPresupPolinH(this.getIdPafuPresupPolinH());
		}
		if (this.updateProgramNull)
		{
			newObj.setNullUpdateProgram();
		}
		else
		{
			newObj.setUpdateProgram(this.getUpdateProgram());
		}
		if (this.updateUserNull)
		{
			newObj.setNullUpdateUser();
		}
		else
		{
			newObj.setUpdateUser(this.getUpdateUser());
		}
		if (this.createDateNull)
		{
			newObj.setNullCreateDate();
		}
		else
		{
			// The copy refers to the same Date instance as the source, because getCreateDate
			// returns the field and setCreateDateExtended stores it as given.
			newObj.setCreateDateExtended(this.getCreateDate());
		}
		if (this.optimistLockNull)
		{
			newObj.setNullOptimistLock();
		}
		else
		{
			newObj.setOptimistLock(this.getOptimistLock());
		}
		if (this.idPafuPresupuestoHNull)
		{
			newObj.setNullIdPafuPresupuestoH();
		}
		else
		{
			newObj.setIdPafuPresupuestoH(this.getIdPafuPresupuestoH());
		}
		if (this.porcentajeNull)
		{
			newObj.setNullPorcentaje();
		}
		else
		{
			newObj.setPorcentaje(this.getPorcentaje());
		}
		if (this.x5Null)
		{
			newObj.setNullX5();
		}
		else
		{
			newObj.setX5(this.getX5());
		}
		if (this.x4Null)
		{
			newObj.setNullX4();
		}
		else
		{
			newObj.setX4(this.getX4());
		}
		if (this.x3Null)
		{
			newObj.setNullX3();
		}
		else
		{
			newObj.setX3(this.getX3());
		}
		if (this.x2Null)
		{
			newObj.setNullX2();
		}
		else
		{
			newObj.setX2(this.getX2());
		}
		if (this.x1Null)
		{
			newObj.setNullX1();
		}
		else
		{
			newObj.setX1(this.getX1());
		}
		if (this.x0Null)
		{
			newObj.setNullX0();
		}
		else
		{
			newObj.setX0(this.getX0());
		}
		if (this.numPestanaNull)
		{
			newObj.setNullNumPestana();
		}
		else
		{
			newObj.setNumPestana(this.getNumPestana());
		}
		return newObj;
	}

	/**
	 * Called after a successful load or write so the object counts as in sync. An update right
	 * after, with no setter calls, sends nothing.
	 */
	protected void resetModifiedFlags()
	{
		this.idPafuPresupPolinHModified = false;
		this.updateProgramModified = false;
		this.updateUserModified = false;
		this.createDateModified = false;
		this.optimistLockModified = false;
		this.idPafuPresupuestoHModified = false;
		this.porcentajeModified = false;
		this.x5Modified = false;
		this.x4Modified = false;
		this.x3Modified = false;
		this.x2Modified = false;
		this.x1Modified = false;
		this.x0Modified = false;
		this.numPestanaModified = false;
	}

	/**
	 * Used after delete so every column counts as changed. Passing the same object to insert
	 * afterwards would list every column again.
	 */
	protected void setModifiedFlags()
	{
		this.idPafuPresupPolinHModified = true;
		this.updateProgramModified = true;
		this.updateUserModified = true;
		this.createDateModified = true;
		this.optimistLockModified = true;
		this.idPafuPresupuestoHModified = true;
		this.porcentajeModified = true;
		this.x5Modified = true;
		this.x4Modified = true;
		this.x3Modified = true;
		this.x2Modified = true;
		this.x1Modified = true;
		this.x0Modified = true;
		this.numPestanaModified = true;
	}

	public boolean insert(Connection _connection) throws SQLException
	{
		// Builds the column list and the placeholder list from the Modified flags in one fixed
		// order, then binds the values in that same order, so both passes must stay aligned when a
		// column is added. Example: with only the key and PORCENTAJE set, the statement becomes
		// INSERT INTO CENOPE_PAFU_PRESUP_POLINOMIO_H(
		// "ID_PAFU_PRESUP_POLIN_H","PORCENTAJE","OPTIMIST_LOCK") VALUES ( ?,?,?). Columns left out
		// get whatever the table supplies for an omitted column.
		StringBuffer strColumns = new StringBuffer(42 + 125);
		StringBuffer strValues = new StringBuffer(2 + 40);
		// Holds a space before the first entry and a comma after it, which puts separators between
		// entries without a trailing one.
		char cFirstTime = ' ';
		if (this.idPafuPresupPolinHModified)
		{
			strColumns.append(cFirstTime).append('"').append("ID_PAFU_PRESUP_POLIN_H").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (this.updateProgramModified)
		{
			strColumns.append(cFirstTime).append('"').append("UPDATE_PROGRAM").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (this.updateUserModified)
		{
			strColumns.append(cFirstTime).append('"').append("UPDATE_USER").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (this.createDateModified)
		{
			strColumns.append(cFirstTime).append('"').append("CREATE_DATE").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (this.idPafuPresupuestoHModified)
		{
			strColumns.append(cFirstTime).append('"').append("ID_PAFU_PRESUPUESTO_H").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (this.porcentajeModified)
		{
			strColumns.append(cFirstTime).append('"').append("PORCENTAJE").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (this.x5Modified)
		{
			strColumns.append(cFirstTime).append('"').append("X5").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (this.x4Modified)
		{
			strColumns.append(cFirstTime).append('"').append("X4").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (this.x3Modified)
		{
			strColumns.append(cFirstTime).append('"').append("X3").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (this.x2Modified)
		{
			strColumns.append(cFirstTime).append('"').append("X2").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (this.x1Modified)
		{
			strColumns.append(cFirstTime).append('"').append("X1").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (this.x0Modified)
		{
			strColumns.append(cFirstTime).append('"').append("X0").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (this.numPestanaModified)
		{
			strColumns.append(cFirstTime).append('"').append("NUM_PESTANA").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		// The lock column is not guarded by optimistLockModified. It is always present, so an
		// object with no flagged column still produces a valid single-column insert.
		strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"');
		strValues.append(cFirstTime).append('?');
		cFirstTime = ',';
		StringBuffer strSentence = new StringBuffer(54 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_PAFU_PRESUP_POLINOMIO_H(").append(strColumns);
		strSentence.append(") VALUES (").append(strValues).append(")");
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(strSentence.toString());
			// The binding pass mirrors the list-building pass above. iIndex advances only for
			// included columns, which keeps placeholders and values matched.
			if (this.idPafuPresupPolinHModified)
			{
				if (this.idPafuPresupPolinHNull)
				{
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex, this.idPafuPresupPolinH);
				}
				iIndex++;
			}
			if (this.updateProgramModified)
			{
				if (this.updateProgramNull)
				{
					ps.setNull(iIndex, Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, this.updateProgram);
				}
				iIndex++;
			}
			if (this.updateUserModified)
			{
				if (this.updateUserNull)
				{
					ps.setNull(iIndex, Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, this.updateUser);
				}
				iIndex++;
			}
			if (this.createDateModified)
			{
				if (this.createDateNull)
				{
					ps.setNull(iIndex, Types.DATE);
				}
				else
				{
					// The date is bound as a Timestamp built from its millisecond value, so any
					// time portion it carries is written as well.
					ps.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));
				}
				iIndex++;
			}
			if (this.idPafuPresupuestoHModified)
			{
				if (this.idPafuPresupuestoHNull)
				{
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex, this.idPafuPresupuestoH);
				}
				iIndex++;
			}
			if (this.porcentajeModified)
			{
				if (this.porcentajeNull)
				{
					ps.setNull(iIndex, Types.DOUBLE);
				}
				else
				{
					ps.setDouble(iIndex, this.porcentaje);
				}
				iIndex++;
			}
			if (this.x5Modified)
			{
				if (this.x5Null)
				{
					ps.setNull(iIndex, Types.DOUBLE);
				}
				else
				{
					ps.setDouble(iIndex, this.x5);
				}
				iIndex++;
			}
			if (this.x4Modified)
			{
				if (this.x4Null)
				{
					ps.setNull(iIndex, Types.DOUBLE);
				}
				else
				{
					ps.setDouble(iIndex, this.x4);
				}
				iIndex++;
			}
			if (this.x3Modified)
			{
				if (this.x3Null)
				{
					ps.setNull(iIndex, Types.DOUBLE);
				}
				else
				{
					ps.setDouble(iIndex, this.x3);
				}
				iIndex++;
			}
			if (this.x2Modified)
			{
				if (this.x2Null)
				{
					ps.setNull(iIndex, Types.DOUBLE);
				}
				else
				{
					ps.setDouble(iIndex, this.x2);
				}
				iIndex++;
			}
			if (this.x1Modified)
			{
				if (this.x1Null)
				{
					ps.setNull(iIndex, Types.DOUBLE);
				}
				else
				{
					ps.setDouble(iIndex, this.x1);
				}
				iIndex++;
			}
			if (this.x0Modified)
			{
				if (this.x0Null)
				{
					ps.setNull(iIndex, Types.DOUBLE);
				}
				else
				{
					ps.setDouble(iIndex, this.x0);
				}
				iIndex++;
			}
			if (this.numPestanaModified)
			{
				if (this.numPestanaNull)
				{
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex, this.numPestana);
				}
				iIndex++;
			}
			// Binds 1 for the lock and records it on the object before executing. If executeUpdate
			// throws, the object already holds 1 and its Modified flags stay set, because
			// resetModifiedFlags is reached only on success.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		}
		finally
		{
			if (ps != null)
			{
				ps.close();
			}
		}
		resetModifiedFlags();
		return true;
	}

	/**
	 * Lists all fourteen columns in the same order that insertAll binds them, with the lock last.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PAFU_PRESUP_POLINOMIO_H"
			+ "(ID_PAFU_PRESUP_POLIN_H,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE,"
			+ "ID_PAFU_PRESUPUESTO_H,PORCENTAJE,X5,X4,X3,X2,X1,X0,NUM_PESTANA,OPTIMIST_LOCK) VALUES"
			+ "(?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

	/**
	 * Writes every column whatever its Modified flag, binding NULL where the Null flag is set.
	 * Columns never set on this object therefore become SQL NULL rather than table defaults. The
	 * lock is forced to 1 as in insert.
	 */
	public boolean insertAll(Connection _connection) throws SQLException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if (this.idPafuPresupPolinHNull)
			{
				ps.setNull(iIndex, Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex, this.idPafuPresupPolinH);
			}
			iIndex++;
			if (this.updateProgramNull)
			{
				ps.setNull(iIndex, Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, this.updateProgram);
			}
			iIndex++;
			if (this.updateUserNull)
			{
				ps.setNull(iIndex, Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, this.updateUser);
			}
			iIndex++;
			if (this.createDateNull)
			{
				ps.setNull(iIndex, Types.DATE);
			}
			else
			{
				ps.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));
			}
			iIndex++;
			if (this.idPafuPresupuestoHNull)
			{
				ps.setNull(iIndex, Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex, this.idPafuPresupuestoH);
			}
			iIndex++;
			if (this.porcentajeNull)
			{
				ps.setNull(iIndex, Types.DOUBLE);
			}
			else
			{
				ps.setDouble(iIndex, this.porcentaje);
			}
			iIndex++;
			if (this.x5Null)
			{
				ps.setNull(iIndex, Types.DOUBLE);
			}
			else
			{
				ps.setDouble(iIndex, this.x5);
			}
			iIndex++;
			if (this.x4Null)
			{
				ps.setNull(iIndex, Types.DOUBLE);
			}
			else
			{
				ps.setDouble(iIndex, this.x4);
			}
			iIndex++;
			if (this.x3Null)
			{
				ps.setNull(iIndex, Types.DOUBLE);
			}
			else
			{
				ps.setDouble(iIndex, this.x3);
			}
			iIndex++;
			if (this.x2Null)
			{
				ps.setNull(iIndex, Types.DOUBLE);
			}
			else
			{
				ps.setDouble(iIndex, this.x2);
			}
			iIndex++;
			if (this.x1Null)
			{
				ps.setNull(iIndex, Types.DOUBLE);
			}
			else
			{
				ps.setDouble(iIndex, this.x1);
			}
			iIndex++;
			if (this.x0Null)
			{
				ps.setNull(iIndex, Types.DOUBLE);
			}
			else
			{
				ps.setDouble(iIndex, this.x0);
			}
			iIndex++;
			if (this.numPestanaNull)
			{
				ps.setNull(iIndex, Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex, this.numPestana);
			}
			iIndex++;
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		}
		finally
		{
			if (ps != null)
			{
				ps.close();
			}
		}
		resetModifiedFlags();
		return true;
	}

	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		// Builds the SET list from the Modified flags, always appending OPTIMIST_LOCK. The
		// statement runs only when at least one other column is flagged; otherwise the method
		// returns true without touching the database. The WHERE clause matches the key and the
		// lock the object holds, so a missing row or one rewritten since this object was loaded
		// updates nothing and raises GcgcCorruptedRegisterException.
		StringBuffer strSet = new StringBuffer(195);
		char cFirstTime = ' ';
		// Stays false when only the lock was set, because optimistLockModified is not among the
		// checked flags. setOptimistLock alone never triggers a write.
		boolean hasColumnToUpdate = false;
		// Next lock value used when the current one is 99 or more.
		long lNextOptimistLock = 1;
		if (this.idPafuPresupPolinHModified)
		{
			strSet.append(cFirstTime).append("ID_PAFU_PRESUP_POLIN_H").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.updateProgramModified)
		{
			strSet.append(cFirstTime).append("UPDATE_PROGRAM").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.updateUserModified)
		{
			strSet.append(cFirstTime).append("UPDATE_USER").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.createDateModified)
		{
			strSet.append(cFirstTime).append("CREATE_DATE").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.idPafuPresupuestoHModified)
		{
			strSet.append(cFirstTime).append("ID_PAFU_PRESUPUESTO_H").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.porcentajeModified)
		{
			strSet.append(cFirstTime).append("PORCENTAJE").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.x5Modified)
		{
			strSet.append(cFirstTime).append("X5").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.x4Modified)
		{
			strSet.append(cFirstTime).append("X4").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.x3Modified)
		{
			strSet.append(cFirstTime).append("X3").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.x2Modified)
		{
			strSet.append(cFirstTime).append("X2").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.x1Modified)
		{
			strSet.append(cFirstTime).append("X1").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.x0Modified)
		{
			strSet.append(cFirstTime).append("X0").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.numPestanaModified)
		{
			strSet.append(cFirstTime).append("NUM_PESTANA").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// The lock is always the last SET entry. Its value is bound after all flagged columns and
		// just before the two WHERE parameters.
		strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");
		if (hasColumnToUpdate)
		{
			StringBuffer strSentence = new StringBuffer(93 + strSet.length());
			strSentence.append("UPDATE CENOPE_PAFU_PRESUP_POLINOMIO_H SET ").append(strSet)
					.append(" WHERE ID_PAFU_PRESUP_POLIN_H=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try
			{
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if (this.idPafuPresupPolinHModified)
				{
					if (this.idPafuPresupPolinHNull)
					{
						psUpdate.setNull(iIndex, Types.NUMERIC);
					}
					else
					{
						psUpdate.setLong(iIndex, this.idPafuPresupPolinH);
					}
					iIndex++;
				}
				if (this.updateProgramModified)
				{
					if (this.updateProgramNull)
					{
						psUpdate.setNull(iIndex, Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex, this.updateProgram);
					}
					iIndex++;
				}
				if (this.updateUserModified)
				{
					if (this.updateUserNull)
					{
						psUpdate.setNull(iIndex, Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex, this.updateUser);
					}
					iIndex++;
				}
				if (this.createDateModified)
				{
					if (this.createDateNull)
					{
						psUpdate.setNull(iIndex, Types.DATE);
					}
					else
					{
						psUpdate.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));
					}
					iIndex++;
				}
				if (this.idPafuPresupuestoHModified)
				{
					if (this.idPafuPresupuestoHNull)
					{
						psUpdate.setNull(iIndex, Types.NUMERIC);
					}
					else
					{
						psUpdate.setLong(iIndex, this.idPafuPresupuestoH);
					}
					iIndex++;
				}
				if (this.porcentajeModified)
				{
					if (this.porcentajeNull)
					{
						psUpdate.setNull(iIndex, Types.DOUBLE);
					}
					else
					{
						psUpdate.setDouble(iIndex, this.porcentaje);
					}
					iIndex++;
				}
				if (this.x5Modified)
				{
					if (this.x5Null)
					{
						psUpdate.setNull(iIndex, Types.DOUBLE);
					}
					else
					{
						psUpdate.setDouble(iIndex, this.x5);
					}
					iIndex++;
				}
				if (this.x4Modified)
				{
					if (this.x4Null)
					{
						psUpdate.setNull(iIndex, Types.DOUBLE);
					}
					else
					{
						psUpdate.setDouble(iIndex, this.x4);
					}
					iIndex++;
				}
				if (this.x3Modified)
				{
					if (this.x3Null)
					{
						psUpdate.setNull(iIndex, Types.DOUBLE);
					}
					else
					{
						psUpdate.setDouble(iIndex, this.x3);
					}
					iIndex++;
				}
				if (this.x2Modified)
				{
					if (this.x2Null)
					{
						psUpdate.setNull(iIndex, Types.DOUBLE);
					}
					else
					{
						psUpdate.setDouble(iIndex, this.x2);
					}
					iIndex++;
				}
				if (this.x1Modified)
				{
					if (this.x1Null)
					{
						psUpdate.setNull(iIndex, Types.DOUBLE);
					}
					else
					{
						psUpdate.setDouble(iIndex, this.x1);
					}
					iIndex++;
				}
				if (this.x0Modified)
				{
					if (this.x0Null)
					{
						psUpdate.setNull(iIndex, Types.DOUBLE);
					}
					else
					{
						psUpdate.setDouble(iIndex, this.x0);
					}
					iIndex++;
				}
				if (this.numPestanaModified)
				{
					if (this.numPestanaNull)
					{
						psUpdate.setNull(iIndex, Types.NUMERIC);
					}
					else
					{
						psUpdate.setLong(iIndex, this.numPestana);
					}
					iIndex++;
				}
				// the lock counter wraps back to 1 after 99
				if (optimistLock < 99)
				{
					lNextOptimistLock = optimistLock + 1;
				}
				// Worked values: a current lock of 41 writes 42, a lock of 99 writes 1, and a lock
				// above 99 also writes 1, because only values below 99 are incremented.
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				// The key bound here is the current field. If the key was changed with a setter
				// before this call, the row matched is the one with the new key.
				psUpdate.setLong(iIndex, this.idPafuPresupPolinH);
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock);
				// Zero rows means the key is absent or the stored lock differs from optimistLock.
				// Throwing here skips the lock and flag updates below, so the object keeps its
				// pre-call state.
				if (psUpdate.executeUpdate() == 0)
				{
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_PRESUP_POLINOMIO_H");
				}
			}
			finally
			{
				if (psUpdate != null)
				{
					psUpdate.close();
				}
			}
			// Reached only after a successful execute. The setter raises the lock's Modified flag,
			// and the reset that follows clears it with the rest.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		// Removes the row only if the key and lock still match. On success the field values are
		// kept and every Modified flag is raised, so the same object can be passed to insert to
		// write them all back.
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, this.idPafuPresupPolinH);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
			// Zero affected rows is reported with the same exception and message as in update.
			if (ps.executeUpdate() == 0)
			{
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_PRESUP_POLINOMIO_H");
			}
		}
		finally
		{
			if (ps != null)
			{
				ps.close();
			}
		}
		setModifiedFlags();
		return true;
	}

	public static CenopePafuPresupPolinomioH read(Connection _connection, long _idPafuPresupPolinH)
			throws SQLException
	{
		// Returns null rather than throwing when no row has the given key. A found row comes back
		// with all Modified flags cleared by loadResultSet. Only the first returned row is loaded.
		CenopePafuPresupPolinomioH refCenopePafuPresupPolinomioH = new CenopePafuPresupPolinomioH();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idPafuPresupPolinH);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		if (rs.next())
		{
			refCenopePafuPresupPolinomioH.loadResultSet(rs);
		}
		else
		{
			refCenopePafuPresupPolinomioH = null;
		}
		ps.close();
		return refCenopePafuPresupPolinomioH;
	}

	public void loadResultSet(ResultSet _rs) throws SQLException
	{
		// Each column is read by name and followed at once by wasNull, since wasNull refers only
		// to the most recent getter call. Each get and wasNull pair must stay together. The cursor
		// is not moved here, so callers advance it themselves.
		this.idPafuPresupPolinH = _rs.getLong("ID_PAFU_PRESUP_POLIN_H");
		this.idPafuPresupPolinHNull = _rs.wasNull();
		this.updateProgram = _rs.getString("UPDATE_PROGRAM");
		this.updateProgramNull = _rs.wasNull();
		this.updateUser = _rs.getString("UPDATE_USER");
		this.updateUserNull = _rs.wasNull();
		// When the column has a value, getDate is called twice and the stored Date is a new
		// instance built from its milliseconds. In the null branch the wasNull below still refers
		// to the first call, which returned null, so the flag comes out true.
		if (_rs.getDate("CREATE_DATE") != null)
		{
			this.createDate = new Date((_rs.getDate("CREATE_DATE").getTime()));
		}
		else
		{
			this.createDate = null;
		}
		this.createDateNull = _rs.wasNull();
		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		this.optimistLockNull = _rs.wasNull();
		this.idPafuPresupuestoH = _rs.getLong("ID_PAFU_PRESUPUESTO_H");
		this.idPafuPresupuestoHNull = _rs.wasNull();
		this.porcentaje = _rs.getDouble("PORCENTAJE");
		this.porcentajeNull = _rs.wasNull();
		this.x5 = _rs.getDouble("X5");
		this.x5Null = _rs.wasNull();
		this.x4 = _rs.getDouble("X4");
		this.x4Null = _rs.wasNull();
		this.x3 = _rs.getDouble("X3");
		this.x3Null = _rs.wasNull();
		this.x2 = _rs.getDouble("X2");
		this.x2Null = _rs.wasNull();
		this.x1 = _rs.getDouble("X1");
		this.x1Null = _rs.wasNull();
		this.x0 = _rs.getDouble("X0");
		this.x0Null = _rs.wasNull();
		this.numPestana = _rs.getLong("NUM_PESTANA");
		this.numPestanaNull = _rs.wasNull();
		// A freshly loaded object counts as unchanged, so update sends nothing until a setter is
		// called.
		resetModifiedFlags();
	}

	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
	{
		// Appends the caller's WHERE and ORDER BY text exactly as given, so it must be valid SQL
		// for this table. Null or blank text omits the clause. All matching rows are loaded
		// eagerly into a raw Vector of CenopePafuPresupPolinomioH objects, which is empty when
		// nothing matches.
		String query = "SELECT * " + "FROM CENOPE_PAFU_PRESUP_POLINOMIO_H ";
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
		Vector myCenopePafuPresupPolinomioHes = new Vector();
		while (ls_rs.next())
		{
			CenopePafuPresupPolinomioH myCenopePafuPresupPolinomioH = new CenopePafuPresupPolinomioH();
			myCenopePafuPresupPolinomioH.loadResultSet(ls_rs);
			myCenopePafuPresupPolinomioHes.addElement(myCenopePafuPresupPolinomioH);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopePafuPresupPolinomioHes;
	}

	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
	{
		// Runs the same query as search but hands the open ResultSet to SQLIterator, which builds
		// one object per next call. The statement stays open until the iterator's close is called,
		// so the caller must call it.
		String query = "SELECT * " + "FROM CENOPE_PAFU_PRESUP_POLINOMIO_H ";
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
		ISQLIterator itCenopePafuPresupPolinomioHes = new SQLIterator(ls_rs);
		return itCenopePafuPresupPolinomioHes;
	}

	public static long countByCriteria(Connection _connection, String _where) throws SQLException
	{
		// COUNT(*) without grouping yields exactly one row, so next is called without checking its
		// result. An empty match gives 0.
		String query = "SELECT COUNT(*) AS RECORD_COUNT " + "FROM CENOPE_PAFU_PRESUP_POLINOMIO_H ";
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

	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		// Shared by the public sum methods, each passing a fixed column name. SUM over no rows is
		// SQL NULL and getDouble maps it to 0.0, so an empty match looks the same as a real total
		// of zero.
		String query = "SELECT SUM(" + _columnName + ") " + "AS SUMATORY " + "FROM CENOPE_PAFU_PRESUP_POLINOMIO_H ";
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

	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
			throws SQLException
	{
		// Applies the named aggregate to the column and normalizes driver types: a BigDecimal
		// becomes a Double and a Timestamp becomes a java.sql.Date. Any other type is returned as
		// the driver gives it. The result is null when the aggregate value is SQL NULL, as MAX or
		// MIN over no rows is.
		String query = "SELECT " + _function + "(" + _columnName + ") " + "AS CALCULATION "
				+ "FROM CENOPE_PAFU_PRESUP_POLINOMIO_H ";
		if (_where != null && _where.trim().length() > 0)
		{
			query += "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next())
		{
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof BigDecimal)
			{
				obj_result = new Double(((BigDecimal) obj_result).doubleValue());
			}
			else if (obj_result instanceof Timestamp)
			{
				obj_result = new Date(((Timestamp) obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		// Example: passing "ID_PAFU_PRESUPUESTO_H = 7" and "NUM_PESTANA" runs SELECT
		// MAX(NUM_PESTANA) AS CALCULATION over the rows with that parent. It yields a Double when
		// the driver returns a BigDecimal.
		return CenopePafuPresupPolinomioH.functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		return CenopePafuPresupPolinomioH.functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	public void newId(Connection _connection) throws SQLException
	{
		// Draws the next value of sequence CENOPE_SEQ_PAFU_PRESUP_POL_H with NEXTVAL from DUAL and
		// stores it through the setter. The key is therefore flagged modified and the next insert
		// writes it. If the query returns no row, the key is left unchanged.
		ResultSet rs = null;
		Statement st = null;
		try
		{
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT CENOPE_SEQ_PAFU_PRESUP_POL_H.NEXTVAL FROM DUAL");
			if (rs.next())
			{
				this.setIdPafuPresupPolinH(rs.getLong(1));
			}
			rs.close();
		}
		finally
		{
			if (st != null)
			{
				st.close();
			}
		}
	}

	public void newId() throws SQLException
	{
		// Borrows a connection from the shared Pool and returns it in finally even when the query
		// fails. The sequence draw runs on that pooled connection, not on any connection the
		// caller holds.
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try
		{
			conn = refPool.getConnection();
			newId(conn);
		}
		finally
		{
			if (conn != null)
			{
				refPool.freeConnection(conn);
			}
		}
	}

	/**
	 * Reads one row ahead. ne records whether the ResultSet is positioned on a row not yet
	 * returned.
	 */
	protected static class SQLIterator implements ISQLIterator
	{
		ResultSet rs;
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException
		{
			rs = _rs;
			// Moves to the first row at construction, so an empty result makes hasNext false from
			// the start.
			ne = rs.next();
		}

		public boolean hasNext() throws SQLException
		{
			return ne;
		}

		public Object next() throws SQLException
		{
			// Loads the current row, then advances, so hasNext reflects the following row. Past
			// the end it throws NoSuchElementException instead of touching the ResultSet.
			if (hasNext())
			{
				CenopePafuPresupPolinomioH myCenopePafuPresupPolinomioH = new CenopePafuPresupPolinomioH();
				myCenopePafuPresupPolinomioH.loadResultSet(rs);
				ne = rs.next();
				return myCenopePafuPresupPolinomioH;
			}
			else
			{
				throw new NoSuchElementException();
			}
		}

		public void close() throws SQLException
		{
			// Gets the owning statement before closing the result set, since a closed ResultSet
			// cannot be asked for it. Closing that statement too releases what searchIterator left
			// open.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
