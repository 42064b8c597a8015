/*
 * Maps one row of table CENOPE_INDISP_IAE to a mutable object and runs its insert, update, delete,
 * read and query operations over JDBC. Every column is held as a value plus a Null flag and a
 * Modified flag. Setters raise Modified, while loadResultSet and successful writes clear it, and
 * insert() and update() build their SQL from only the Modified columns. OPTIMIST_LOCK works as a
 * row version: inserts write 1, update() and delete() match the row on both the key and the held
 * lock value, and update() advances it cyclically within 1 to 99. Static finders return loaded
 * objects as a Vector, a lazy iterator, a count or an aggregate, and newId() draws the key from a
 * database sequence before insertion.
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

public class CenopeIndispIae
{
	/**
	 * Fixed 15-column statement used by insertAll(). Its placeholder order is the binding order
	 * there, with OPTIMIST_LOCK last rather than in field order, so a column added here must be
	 * bound at the same position.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_INDISP_IAE(ID_INDISP_IAE,ID_INDISP,FECHA_INI_TS,ENERGIA_PRODUCIBLE,ENERGIA_PRODUCIDA,ENERGIA_PERDIDA,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE,UPDATE_DATE,FECHA_FIN_TS,ORIGEN_ENER_PRODUCIBLE,PERDIDA_ECONOMICA,ENERGIA_NO_PRODUC,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	/**
	 * Deletes only when both the key and the row version match, so a row changed since it was
	 * loaded is left in place and delete() sees zero rows.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_INDISP_IAE WHERE ID_INDISP_IAE=? AND OPTIMIST_LOCK=?";
	/**
	 * Single-row lookup by primary key, used by read().
	 */
	private static final String SQL_READ = "SELECT * FROM CENOPE_INDISP_IAE WHERE ID_INDISP_IAE=?";

	/**
	 * Forward-only cursor returned by searchIterator(). It turns each result row into a new loaded
	 * object and owns the ResultSet and its Statement until close() is called.
	 */
	protected static class SQLIterator implements ISQLIterator
	{
		ResultSet rs;
		/**
		 * Lookahead flag: true while rs is positioned on a row that next() has not yet returned.
		 */
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException
		{
			rs = _rs;
			// Advancing once here primes the lookahead, so an empty result makes hasNext() false
			// from the start.
			ne = rs.next();
		}

		public boolean hasNext() throws SQLException
		{
			return ne;
		}

		public Object next() throws SQLException
		{
			// Calling next() after the last row throws NoSuchElementException instead of returning
			// null.
			if (hasNext())
			{
				// The object is loaded before rs moves on, because loadResultSet reads whichever
				// row rs currently points at.
				CenopeIndispIae myCenopeIndispIae = new CenopeIndispIae();
				myCenopeIndispIae.loadResultSet(rs);
				// After the current object is built, the cursor advances and that move becomes the
				// new lookahead.
				ne = rs.next();
				return myCenopeIndispIae;
			}
			else
				throw new NoSuchElementException();
		}

		public void close() throws SQLException
		{
			// The Statement is fetched before the result set is closed so both can be released.
			// searchIterator() gives the caller no other handle on that Statement.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}

	/* Fields */

	private long idIndispIae;
	/**
	 * Each column below keeps a value, a Null flag and a Modified flag. Null starts true and
	 * Modified starts false, so a fresh object reports every column as null and insert() on it
	 * would write only OPTIMIST_LOCK. Numeric columns hold 0 while null.
	 */
	private boolean idIndispIaeNull = true;
	private boolean idIndispIaeModified = false;

	private long idIndisp;
	private boolean idIndispNull = true;
	private boolean idIndispModified = false;

	private Timestamp fechaIniTs;
	private boolean fechaIniTsNull = true;
	private boolean fechaIniTsModified = false;

	private double energiaProducible;
	private boolean energiaProducibleNull = true;
	private boolean energiaProducibleModified = false;

	private double energiaProducida;
	private boolean energiaProducidaNull = true;
	private boolean energiaProducidaModified = false;

	private double energiaPerdida;
	private boolean energiaPerdidaNull = true;
	private boolean energiaPerdidaModified = false;

	private String updateProgram;
	private boolean updateProgramNull = true;
	private boolean updateProgramModified = false;

	private String updateUser;
	private boolean updateUserNull = true;
	private boolean updateUserModified = false;

	private Date createDate;
	private boolean createDateNull = true;
	private boolean createDateModified = false;

	private Date updateDate;
	private boolean updateDateNull = true;
	private boolean updateDateModified = false;

	/**
	 * Row version read from the table. insert() and insertAll() set it to 1, and update() steps it
	 * through 1 to 99, wrapping from 99 back to 1.
	 */
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

	private Timestamp fechaFinTs;
	private boolean fechaFinTsNull = true;
	private boolean fechaFinTsModified = false;

	private String origenEnerProducible;
	private boolean origenEnerProducibleNull = true;
	private boolean origenEnerProducibleModified = false;

	private double perdidaEconomica;
	private boolean perdidaEconomicaNull = true;
	private boolean perdidaEconomicaModified = false;

	private double energiaNoProduc;
	private boolean energiaNoProducNull = true;
	private boolean energiaNoProducModified = false;

	/** ID_INDISP_IAE ACCESS METHODS **/

	public long getIdIndispIae()
	{
		return idIndispIae;
	}

	public void setIdIndispIae(long _idIndispIae)
	{
		// Any value, including 0, clears the Null flag; only setNullIdIndispIae() makes the column
		// NULL again.
		idIndispIae = _idIndispIae;
		idIndispIaeModified = true;
		idIndispIaeNull = false;
	}

	public void setNullIdIndispIae()
	{
		// The value is zeroed as well as flagged, so getIdIndispIae() returns 0 for a null key;
		// callers need isNullIdIndispIae() to tell null from a real 0.
		idIndispIae = 0;
		idIndispIaeModified = true;
		idIndispIaeNull = true;
	}

	public static double sumIdIndispIae(java.sql.Connection _connection,
			String _where) throws SQLException
	{
		// Sums the column over the rows matching _where; see sumByCriteria for the result when
		// nothing matches.
		return sumByCriteria(_connection, _where, "ID_INDISP_IAE");
	}

	public boolean isNullIdIndispIae()
	{
		return idIndispIaeNull;
	}
	/** ID_INDISP ACCESS METHODS **/

	public long getIdIndisp()
	{
		return idIndisp;
	}

	public void setIdIndisp(long _idIndisp)
	{
		idIndisp = _idIndisp;
		idIndispModified = true;
		idIndispNull = false;
	}

	public void setNullIdIndisp()
	{
		idIndisp = 0;
		idIndispModified = true;
		idIndispNull = true;
	}

	public static double sumIdIndisp(java.sql.Connection _connection,
			String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_INDISP");
	}

	public boolean isNullIdIndisp()
	{
		return idIndispNull;
	}
	/** FECHA_INI_TS ACCESS METHODS **/

	public Timestamp getFechaIniTs()
	{
		return fechaIniTs;
	}

	public void setFechaIniTs(Timestamp _fechaIniTs)
	{
		fechaIniTs = _fechaIniTs;
		fechaIniTsModified = true;
		// A null Timestamp argument is recorded as a NULL column, so setFechaIniTs(null) and
		// setNullFechaIniTs() leave the same state.
		fechaIniTsNull = (fechaIniTs == null);
	}

	public void setNullFechaIniTs()
	{
		fechaIniTs = null;
		fechaIniTsModified = true;
		fechaIniTsNull = true;
	}

	public boolean isNullFechaIniTs()
	{
		return fechaIniTsNull;
	}
	/** ENERGIA_PRODUCIBLE ACCESS METHODS **/

	public double getEnergiaProducible()
	{
		return energiaProducible;
	}

	public void setEnergiaProducible(double _energiaProducible)
	{
		energiaProducible = _energiaProducible;
		energiaProducibleModified = true;
		energiaProducibleNull = false;
	}

	public void setNullEnergiaProducible()
	{
		energiaProducible = 0;
		energiaProducibleModified = true;
		energiaProducibleNull = true;
	}

	public static double sumEnergiaProducible(java.sql.Connection _connection,
			String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ENERGIA_PRODUCIBLE");
	}

	public boolean isNullEnergiaProducible()
	{
		return energiaProducibleNull;
	}
	/** ENERGIA_PRODUCIDA ACCESS METHODS **/

	public double getEnergiaProducida()
	{
		return energiaProducida;
	}

	public void setEnergiaProducida(double _energiaProducida)
	{
		energiaProducida = _energiaProducida;
		energiaProducidaModified = true;
		energiaProducidaNull = false;
	}

	public void setNullEnergiaProducida()
	{
		energiaProducida = 0;
		energiaProducidaModified = true;
		energiaProducidaNull = true;
	}

	public static double sumEnergiaProducida(java.sql.Connection _connection,
			String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ENERGIA_PRODUCIDA");
	}

	public boolean isNullEnergiaProducida()
	{
		return energiaProducidaNull;
	}
	/** ENERGIA_PERDIDA ACCESS METHODS **/

	public double getEnergiaPerdida()
	{
		return energiaPerdida;
	}

	public void setEnergiaPerdida(double _energiaPerdida)
	{
		energiaPerdida = _energiaPerdida;
		energiaPerdidaModified = true;
		energiaPerdidaNull = false;
	}

	public void setNullEnergiaPerdida()
	{
		energiaPerdida = 0;
		energiaPerdidaModified = true;
		energiaPerdidaNull = true;
	}

	public static double sumEnergiaPerdida(java.sql.Connection _connection,
			String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ENERGIA_PERDIDA");
	}

	public boolean isNullEnergiaPerdida()
	{
		return energiaPerdidaNull;
	}
	/** UPDATE_PROGRAM ACCESS METHODS **/

	public String getUpdateProgram()
	{
		// Both a Java null and the literal text "null" read back as "", so callers cannot tell
		// them from an empty string here. isNullUpdateProgram() reports only the first case.
		if (updateProgram == null)
			return "";
		else if (updateProgram.equals("null"))
			return "";
		else
			return updateProgram;
	}

	public void setUpdateProgram(String _updateProgram)
	{
		updateProgram = _updateProgram;
		updateProgramModified = true;
		updateProgramNull = (updateProgram == null);
	}

	public void setNullUpdateProgram()
	{
		updateProgram = null;
		updateProgramModified = true;
		updateProgramNull = true;
	}

	public boolean isNullUpdateProgram()
	{
		return updateProgramNull;
	}
	/** UPDATE_USER ACCESS METHODS **/

	public String getUpdateUser()
	{
		if (updateUser == null)
			return "";
		else if (updateUser.equals("null"))
			return "";
		else
			return updateUser;
	}

	public void setUpdateUser(String _updateUser)
	{
		updateUser = _updateUser;
		updateUserModified = true;
		updateUserNull = (updateUser == null);
	}

	public void setNullUpdateUser()
	{
		updateUser = null;
		updateUserModified = true;
		updateUserNull = true;
	}

	public boolean isNullUpdateUser()
	{
		return updateUserNull;
	}
	/** CREATE_DATE ACCESS METHODS **/

	public Date getCreateDate()
	{
		return createDate;
	}

	public void setCreateDate(Date _createDate)
	{
		// The date passes through SQLLanguageHelper.simpleDateWithoutTime before it is stored, and
		// the Null flag comes from that result. setCreateDateExtended() stores the argument
		// unchanged.
		createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
		createDateModified = true;
		createDateNull = (createDate == null);
	}

	public void setCreateDateExtended(Date _createDate)
	{
		// Stores the Date exactly as given. copy() uses this variant so the copy keeps whatever
		// the source held.
		createDate = _createDate;
		createDateModified = true;
		createDateNull = (createDate == null);
	}

	public void setNullCreateDate()
	{
		createDate = null;
		createDateModified = true;
		createDateNull = true;
	}

	public boolean isNullCreateDate()
	{
		return createDateNull;
	}
	/** UPDATE_DATE ACCESS METHODS **/

	public Date getUpdateDate()
	{
		return updateDate;
	}

	public void setUpdateDate(Date _updateDate)
	{
		// Same normalisation as setCreateDate(); setUpdateDateExtended() skips it.
		updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
		updateDateModified = true;
		updateDateNull = (updateDate == null);
	}

	public void setUpdateDateExtended(Date _updateDate)
	{
		updateDate = _updateDate;
		updateDateModified = true;
		updateDateNull = (updateDate == null);
	}

	public void setNullUpdateDate()
	{
		updateDate = null;
		updateDateModified = true;
		updateDateNull = true;
	}

	public boolean isNullUpdateDate()
	{
		return updateDateNull;
	}
	/** OPTIMIST_LOCK ACCESS METHODS **/

	public long getOptimistLock()
	{
		return optimistLock;
	}

	public void setOptimistLock(long _optimistLock)
	{
		// Setting the lock by hand marks it modified, but update() never checks that flag and
		// insert() always writes 1. This value matters only as the version that update() and
		// delete() match against.
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	public void setNullOptimistLock()
	{
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	public static double sumOptimistLock(java.sql.Connection _connection,
			String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock()
	{
		return optimistLockNull;
	}
	/** FECHA_FIN_TS ACCESS METHODS **/

	public Timestamp getFechaFinTs()
	{
		return fechaFinTs;
	}

	public void setFechaFinTs(Timestamp _fechaFinTs)
	{
		fechaFinTs = _fechaFinTs;
		fechaFinTsModified = true;
		fechaFinTsNull = (fechaFinTs == null);
	}

	public void setNullFechaFinTs()
	{
		fechaFinTs = null;
		fechaFinTsModified = true;
		fechaFinTsNull = true;
	}

	public boolean isNullFechaFinTs()
	{
		return fechaFinTsNull;
	}
	/** ORIGEN_ENER_PRODUCIBLE ACCESS METHODS **/

	public String getOrigenEnerProducible()
	{
		if (origenEnerProducible == null)
			return "";
		else if (origenEnerProducible.equals("null"))
			return "";
		else
			return origenEnerProducible;
	}

	public void setOrigenEnerProducible(String _origenEnerProducible)
	{
		origenEnerProducible = _origenEnerProducible;
		origenEnerProducibleModified = true;
		origenEnerProducibleNull = (origenEnerProducible == null);
	}

	public void setNullOrigenEnerProducible()
	{
		origenEnerProducible = null;
		origenEnerProducibleModified = true;
		origenEnerProducibleNull = true;
	}

	public boolean isNullOrigenEnerProducible()
	{
		return origenEnerProducibleNull;
	}
	/** PERDIDA_ECONOMICA ACCESS METHODS **/

	public double getPerdidaEconomica()
	{
		return perdidaEconomica;
	}

	public void setPerdidaEconomica(double _perdidaEconomica)
	{
		perdidaEconomica = _perdidaEconomica;
		perdidaEconomicaModified = true;
		perdidaEconomicaNull = false;
	}

	public void setNullPerdidaEconomica()
	{
		perdidaEconomica = 0;
		perdidaEconomicaModified = true;
		perdidaEconomicaNull = true;
	}

	public static double sumPerdidaEconomica(java.sql.Connection _connection,
			String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "PERDIDA_ECONOMICA");
	}

	public boolean isNullPerdidaEconomica()
	{
		return perdidaEconomicaNull;
	}
	/** ENERGIA_NO_PRODUC ACCESS METHODS **/

	public double getEnergiaNoProduc()
	{
		return energiaNoProduc;
	}

	public void setEnergiaNoProduc(double _energiaNoProduc)
	{
		energiaNoProduc = _energiaNoProduc;
		energiaNoProducModified = true;
		energiaNoProducNull = false;
	}

	public void setNullEnergiaNoProduc()
	{
		energiaNoProduc = 0;
		energiaNoProducModified = true;
		energiaNoProducNull = true;
	}

	public static double sumEnergiaNoProduc(java.sql.Connection _connection,
			String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ENERGIA_NO_PRODUC");
	}

	public boolean isNullEnergiaNoProduc()
	{
		return energiaNoProducNull;
	}

	/** FUNCTIONS **/
	public CenopeIndispIae copy()
	{
		// Every column of the copy goes through a setter or a setNull method, so the copy has all
		// Modified flags set and an insert() of it writes every column, whatever the source's
		// flags. Timestamp and Date values are shared by reference, not cloned.
		CenopeIndispIae newObj = new CenopeIndispIae();
		if (idIndispIaeNull)
			newObj.setNullIdIndispIae();
		else
			newObj.setIdIndispIae(getIdIndispIae());
		if (idIndispNull)
			newObj.setNullIdIndisp();
		else
			newObj.setIdIndisp(getIdIndisp());
		if (fechaIniTsNull)
			newObj.setNullFechaIniTs();
		else
			newObj.setFechaIniTs(getFechaIniTs());
		if (energiaProducibleNull)
			newObj.setNullEnergiaProducible();
		else
			newObj.setEnergiaProducible(getEnergiaProducible());
		if (energiaProducidaNull)
			newObj.setNullEnergiaProducida();
		else
			newObj.setEnergiaProducida(getEnergiaProducida());
		if (energiaPerdidaNull)
			newObj.setNullEnergiaPerdida();
		else
			newObj.setEnergiaPerdida(getEnergiaPerdida());
		// String columns are copied through their getters, so a source value of "null" or a null
		// string becomes "" in the copy.
		if (updateProgramNull)
			newObj.setNullUpdateProgram();
		else
			newObj.setUpdateProgram(getUpdateProgram());
		if (updateUserNull)
			newObj.setNullUpdateUser();
		else
			newObj.setUpdateUser(getUpdateUser());
		// The Extended setters keep the source dates as they are instead of passing them through
		// simpleDateWithoutTime again.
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
		if (fechaFinTsNull)
			newObj.setNullFechaFinTs();
		else
			newObj.setFechaFinTs(getFechaFinTs());
		if (origenEnerProducibleNull)
			newObj.setNullOrigenEnerProducible();
		else
			newObj.setOrigenEnerProducible(getOrigenEnerProducible());
		if (perdidaEconomicaNull)
			newObj.setNullPerdidaEconomica();
		else
			newObj.setPerdidaEconomica(getPerdidaEconomica());
		if (energiaNoProducNull)
			newObj.setNullEnergiaNoProduc();
		else
			newObj.setEnergiaNoProduc(getEnergiaNoProduc());
		return newObj;
	}

	protected void resetModifiedFlags()
	{
		// Called after loads and successful writes so the object again matches its row, and the
		// next update() sends only later changes.
		idIndispIaeModified = false;
		idIndispModified = false;
		fechaIniTsModified = false;
		energiaProducibleModified = false;
		energiaProducidaModified = false;
		energiaPerdidaModified = false;
		updateProgramModified = false;
		updateUserModified = false;
		createDateModified = false;
		updateDateModified = false;
		optimistLockModified = false;
		fechaFinTsModified = false;
		origenEnerProducibleModified = false;
		perdidaEconomicaModified = false;
		energiaNoProducModified = false;
	}

	protected void setModifiedFlags()
	{
		// Used after delete() so that inserting the same object again writes every column, since
		// the row it described no longer exists.
		idIndispIaeModified = true;
		idIndispModified = true;
		fechaIniTsModified = true;
		energiaProducibleModified = true;
		energiaProducidaModified = true;
		energiaPerdidaModified = true;
		updateProgramModified = true;
		updateUserModified = true;
		createDateModified = true;
		updateDateModified = true;
		optimistLockModified = true;
		fechaFinTsModified = true;
		origenEnerProducibleModified = true;
		perdidaEconomicaModified = true;
		energiaNoProducModified = true;
	}

	/**
	 * Load the register into the database.
	 * 
	 * @param _connection
	 *            Database Connection
	 * @throws SQLException
	 *             for SQL Errors
	 */
	public boolean insert(Connection _connection) throws SQLException
	{
		StringBuffer strColumns = new StringBuffer(257);
		StringBuffer strValues = new StringBuffer(45);
		// cFirstTime is a space before the first column and a comma after it, so the lists have no
		// leading comma. For example, with only ID_INDISP_IAE and ID_INDISP modified, the columns
		// become "ID_INDISP_IAE","ID_INDISP","OPTIMIST_LOCK" and the values become ?,?,?.
		char cFirstTime = ' ';
		if (idIndispIaeModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_INDISP_IAE");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idIndispModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_INDISP");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fechaIniTsModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("FECHA_INI_TS");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (energiaProducibleModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ENERGIA_PRODUCIBLE");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (energiaProducidaModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ENERGIA_PRODUCIDA");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (energiaPerdidaModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ENERGIA_PERDIDA");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (updateProgramModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("UPDATE_PROGRAM");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (updateUserModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("UPDATE_USER");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (createDateModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("CREATE_DATE");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (updateDateModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("UPDATE_DATE");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fechaFinTsModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("FECHA_FIN_TS");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (origenEnerProducibleModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ORIGEN_ENER_PRODUCIBLE");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (perdidaEconomicaModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("PERDIDA_ECONOMICA");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (energiaNoProducModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ENERGIA_NO_PRODUC");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK is appended last whatever the flags say, so its placeholder is always the
		// final one bound below.
		strColumns.append(cFirstTime);
		strColumns.append('\"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('\"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';

		// 41 is the length of the fixed text: 30 characters for the INSERT prefix with its opening
		// parenthesis, 10 for ") VALUES (" and 1 for the closing parenthesis.
		StringBuffer strSentence = new StringBuffer(41 + strColumns.length()
				+ strValues.length());
		strSentence.append("INSERT INTO CENOPE_INDISP_IAE(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(strSentence.toString());

			// Parameters are bound in the same flag order used to build the column list, and
			// iIndex advances only for a flagged column. A column skipped there must be skipped
			// here too, or every later value shifts to the wrong placeholder.
			if (idIndispIaeModified)
			{
				if (idIndispIaeNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, idIndispIae);
				iIndex++;
			}
			if (idIndispModified)
			{
				if (idIndispNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, idIndisp);
				iIndex++;
			}
			if (fechaIniTsModified)
			{
				if (fechaIniTsNull)
					ps.setNull(iIndex, Types.TIMESTAMP);
				else
					ps.setTimestamp(iIndex, fechaIniTs);
				iIndex++;
			}
			if (energiaProducibleModified)
			{
				if (energiaProducibleNull)
					ps.setNull(iIndex, Types.DOUBLE);
				else
					ps.setDouble(iIndex, energiaProducible);
				iIndex++;
			}
			if (energiaProducidaModified)
			{
				if (energiaProducidaNull)
					ps.setNull(iIndex, Types.DOUBLE);
				else
					ps.setDouble(iIndex, energiaProducida);
				iIndex++;
			}
			if (energiaPerdidaModified)
			{
				if (energiaPerdidaNull)
					ps.setNull(iIndex, Types.DOUBLE);
				else
					ps.setDouble(iIndex, energiaPerdida);
				iIndex++;
			}
			if (updateProgramModified)
			{
				if (updateProgramNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, updateProgram);
				iIndex++;
			}
			if (updateUserModified)
			{
				if (updateUserNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, updateUser);
				iIndex++;
			}
			// DATE columns are bound through a Timestamp built from the Date's milliseconds, so
			// any time of day the Date carries is passed to the driver; a null binds as
			// Types.DATE.
			if (createDateModified)
			{
				if (createDateNull)
					ps.setNull(iIndex, Types.DATE);
				else
					ps.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
				iIndex++;
			}
			if (updateDateModified)
			{
				if (updateDateNull)
					ps.setNull(iIndex, Types.DATE);
				else
					ps.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
				iIndex++;
			}
			if (fechaFinTsModified)
			{
				if (fechaFinTsNull)
					ps.setNull(iIndex, Types.TIMESTAMP);
				else
					ps.setTimestamp(iIndex, fechaFinTs);
				iIndex++;
			}
			if (origenEnerProducibleModified)
			{
				if (origenEnerProducibleNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, origenEnerProducible);
				iIndex++;
			}
			if (perdidaEconomicaModified)
			{
				if (perdidaEconomicaNull)
					ps.setNull(iIndex, Types.DOUBLE);
				else
					ps.setDouble(iIndex, perdidaEconomica);
				iIndex++;
			}
			if (energiaNoProducModified)
			{
				if (energiaNoProducNull)
					ps.setNull(iIndex, Types.DOUBLE);
				else
					ps.setDouble(iIndex, energiaNoProduc);
				iIndex++;
			}
			// The new row always starts at version 1, regardless of the held optimistLock value.
			ps.setLong(iIndex, 1);
			// The field is set before executeUpdate. If the insert throws, the object already
			// holds 1 and its Modified flags stay set, including the one raised here.
			setOptimistLock(1);

			ps.executeUpdate();
		}
		finally
		{
			if (ps != null)
				ps.close();
		}
		// Reached only when the insert succeeded. Clearing the flags means a following update()
		// sends nothing until new changes are made.
		resetModifiedFlags();
		return true;
	}

	/**
	 * Load the register into the database.
	 * 
	 * @param _connection
	 *            Database Connection
	 * @throws SQLException
	 *             for SQL Errors
	 */
	public boolean insertAll(Connection _connection) throws SQLException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			// Unlike insert(), this binds every column regardless of the Modified flags. A column
			// goes in as NULL only when its Null flag is set, so fields never set are written as
			// NULL.
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if (idIndispIaeNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, idIndispIae);

			// Each column takes exactly one placeholder, so iIndex climbs from 1 to 15 in the
			// fixed order of SQL_INSERT_ALL.
			iIndex++;
			if (idIndispNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, idIndisp);

			iIndex++;
			if (fechaIniTsNull)
				ps.setNull(iIndex, Types.TIMESTAMP);
			else
				ps.setTimestamp(iIndex, new Timestamp(fechaIniTs.getTime()));

			iIndex++;
			if (energiaProducibleNull)
				ps.setNull(iIndex, Types.DOUBLE);
			else
				ps.setDouble(iIndex, energiaProducible);

			iIndex++;
			if (energiaProducidaNull)
				ps.setNull(iIndex, Types.DOUBLE);
			else
				ps.setDouble(iIndex, energiaProducida);

			iIndex++;
			if (energiaPerdidaNull)
				ps.setNull(iIndex, Types.DOUBLE);
			else
				ps.setDouble(iIndex, energiaPerdida);

			iIndex++;
			if (updateProgramNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, updateProgram);

			iIndex++;
			if (updateUserNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, updateUser);

			iIndex++;
			if (createDateNull)
				ps.setNull(iIndex, Types.DATE);
			else
				ps.setTimestamp(iIndex, new Timestamp(createDate.getTime()));

			iIndex++;
			if (updateDateNull)
				ps.setNull(iIndex, Types.DATE);
			else
				ps.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));

			iIndex++;
			if (fechaFinTsNull)
				ps.setNull(iIndex, Types.TIMESTAMP);
			else
				ps.setTimestamp(iIndex, new Timestamp(fechaFinTs.getTime()));

			iIndex++;
			if (origenEnerProducibleNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, origenEnerProducible);

			iIndex++;
			if (perdidaEconomicaNull)
				ps.setNull(iIndex, Types.DOUBLE);
			else
				ps.setDouble(iIndex, perdidaEconomica);

			iIndex++;
			if (energiaNoProducNull)
				ps.setNull(iIndex, Types.DOUBLE);
			else
				ps.setDouble(iIndex, energiaNoProduc);

			iIndex++;
			// The fifteenth placeholder is OPTIMIST_LOCK, the last column in SQL_INSERT_ALL.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);

			ps.executeUpdate();
		}
		finally
		{
			if (ps != null)
				ps.close();
		}
		resetModifiedFlags();
		return true;
	}

	/**
	 * Update the register into the database.
	 * 
	 * @param _connection
	 *            Database Connection
	 * @throws SQLException
	 *             for SQL Errors
	 */
	public boolean update(Connection _connection) throws SQLException,
			GcgcCorruptedRegisterException
	{

		StringBuffer strSet = new StringBuffer(287);
		char cFirstTime = ' ';
		// hasColumnToUpdate turns true only for a flagged data column, while OPTIMIST_LOCK is
		// added regardless. With no data changes, no statement runs and the method returns true
		// without touching the database or the lock.
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;
		if (idIndispIaeModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_INDISP_IAE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idIndispModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_INDISP");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fechaIniTsModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FECHA_INI_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (energiaProducibleModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ENERGIA_PRODUCIBLE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (energiaProducidaModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ENERGIA_PRODUCIDA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (energiaPerdidaModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ENERGIA_PERDIDA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (updateProgramModified)
		{
			strSet.append(cFirstTime);
			strSet.append("UPDATE_PROGRAM");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (updateUserModified)
		{
			strSet.append(cFirstTime);
			strSet.append("UPDATE_USER");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (createDateModified)
		{
			strSet.append(cFirstTime);
			strSet.append("CREATE_DATE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (updateDateModified)
		{
			strSet.append(cFirstTime);
			strSet.append("UPDATE_DATE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fechaFinTsModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FECHA_FIN_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (origenEnerProducibleModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ORIGEN_ENER_PRODUCIBLE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (perdidaEconomicaModified)
		{
			strSet.append(cFirstTime);
			strSet.append("PERDIDA_ECONOMICA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (energiaNoProducModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ENERGIA_NO_PRODUC");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// For example, with only ENERGIA_PERDIDA modified the SET text is "
		// ENERGIA_PERDIDA=?,OPTIMIST_LOCK=?". Four parameters then follow: the energy value, the
		// next lock, the key and the current lock.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		if (hasColumnToUpdate)
		{
			// 71 is the fixed text length: 29 characters for "UPDATE CENOPE_INDISP_IAE SET " plus
			// 42 for the WHERE clause.
			StringBuffer strSentence = new StringBuffer(71 + strSet.length());
			strSentence.append("UPDATE CENOPE_INDISP_IAE SET ");
			strSentence.append(strSet);
			strSentence
					.append(" WHERE ID_INDISP_IAE=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try
			{
				// Bindings follow the same flag order as the SET list, then come the new lock, the
				// key and the held lock for the WHERE clause.
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if (idIndispIaeModified)
				{
					if (idIndispIaeNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idIndispIae);
					iIndex++;
				}
				if (idIndispModified)
				{
					if (idIndispNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idIndisp);
					iIndex++;
				}
				if (fechaIniTsModified)
				{
					if (fechaIniTsNull)
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
					else
						psUpdate.setTimestamp(iIndex, fechaIniTs);
					iIndex++;
				}
				if (energiaProducibleModified)
				{
					if (energiaProducibleNull)
						psUpdate.setNull(iIndex, Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex, energiaProducible);
					iIndex++;
				}
				if (energiaProducidaModified)
				{
					if (energiaProducidaNull)
						psUpdate.setNull(iIndex, Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex, energiaProducida);
					iIndex++;
				}
				if (energiaPerdidaModified)
				{
					if (energiaPerdidaNull)
						psUpdate.setNull(iIndex, Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex, energiaPerdida);
					iIndex++;
				}
				if (updateProgramModified)
				{
					if (updateProgramNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, updateProgram);
					iIndex++;
				}
				if (updateUserModified)
				{
					if (updateUserNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, updateUser);
					iIndex++;
				}
				if (createDateModified)
				{
					if (createDateNull)
						psUpdate.setNull(iIndex, Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new Timestamp(createDate
								.getTime()));
					iIndex++;
				}
				if (updateDateModified)
				{
					if (updateDateNull)
						psUpdate.setNull(iIndex, Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new Timestamp(updateDate
								.getTime()));
					iIndex++;
				}
				if (fechaFinTsModified)
				{
					if (fechaFinTsNull)
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
					else
						psUpdate.setTimestamp(iIndex, fechaFinTs);
					iIndex++;
				}
				if (origenEnerProducibleModified)
				{
					if (origenEnerProducibleNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, origenEnerProducible);
					iIndex++;
				}
				if (perdidaEconomicaModified)
				{
					if (perdidaEconomicaNull)
						psUpdate.setNull(iIndex, Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex, perdidaEconomica);
					iIndex++;
				}
				if (energiaNoProducModified)
				{
					if (energiaNoProducNull)
						psUpdate.setNull(iIndex, Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex, energiaNoProduc);
					iIndex++;
				}
				// The version advances by one and wraps within 1 to 99: a held lock of 5 writes 6,
				// 98 writes 99 and 99 writes 1. Any held value below 99 simply gets 1 added, so 0
				// on a fresh object writes 1.
				if (optimistLock < 99)
					lNextOptimistLock = optimistLock + 1;
				else
					lNextOptimistLock = 1;
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				// The WHERE clause matches the key and the version this object last read or wrote.
				// If another writer has since advanced the version, or the row is gone, no row
				// matches.
				psUpdate.setLong(iIndex, idIndispIae);
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock);

				int updated = psUpdate.executeUpdate();
				// Zero rows means the key or the version did not match. The exception leaves
				// optimistLock and the Modified flags untouched, so the caller can reload and
				// retry.
				if (updated == 0)
				{
					throw new GcgcCorruptedRegisterException(
							"No rows updated in table CENOPE_INDISP_IAE");
				}
			}
			finally
			{
				if (psUpdate != null)
					psUpdate.close();
			}
			// The object adopts the new version only after a successful update, so the next
			// update() or delete() matches the row as it is now stored. setOptimistLock raises its
			// flag, but resetModifiedFlags clears it right after.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}

		return true;
	}

	/**
	 * Delete the register from the database.
	 * 
	 * @param _connection
	 *            Database Connection
	 * @throws SQLException
	 *             for SQL Errors
	 */
	public boolean delete(Connection _connection) throws SQLException,
			GcgcCorruptedRegisterException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(SQL_DELETE);

			// The key and then the lock are bound, in SQL_DELETE placeholder order.
			ps.setLong(iIndex, idIndispIae);
			iIndex++;
			ps.setLong(iIndex, optimistLock);

			int updated = ps.executeUpdate();
			// As in update(), zero rows means the key is absent or the version has moved on since
			// this object was loaded or last written.
			if (updated == 0)
			{
				throw new GcgcCorruptedRegisterException(
						"No rows updated in table CENOPE_INDISP_IAE");
			}
		}
		finally
		{
			if (ps != null)
				ps.close();
		}

		// The field values stay as they were, so the object still describes the deleted row and
		// can be inserted again with every column.
		setModifiedFlags();
		return true;
	}

	/**
	 * Read the register from the database.
	 * 
	 * @param _connection
	 *            Database Connection
	 * @throws SQLException
	 *             for SQL Errors
	 */
	public static CenopeIndispIae read(Connection _connection,
			long _idIndispIae) throws SQLException
	{
		// Returns null rather than throwing when no row has the key.
		CenopeIndispIae refCenopeIndispIae = new CenopeIndispIae();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);

		ps.setLong(iIndex, _idIndispIae);
		iIndex++;
		ResultSet rs = ps.executeQuery();

		// Only the first row is loaded; a lookup by primary key expects at most one.
		if (rs.next())
			refCenopeIndispIae.loadResultSet(rs);
		else
			refCenopeIndispIae = null;
		// Under JDBC, closing the statement also closes its result set.
		ps.close();

		return refCenopeIndispIae;
	}

	/**
	 * Load the register from the database.
	 * 
	 * @param _rs
	 *            Database ResultSet
	 * @throws SQLException
	 *             for SQL Errors
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException
	{
		// wasNull() reports on the most recent get call, so each Null flag must be read right
		// after its own column's value and before any other column is fetched.
		idIndispIae = _rs.getLong("ID_INDISP_IAE");
		idIndispIaeNull = _rs.wasNull();
		idIndisp = _rs.getLong("ID_INDISP");
		idIndispNull = _rs.wasNull();
		// The timestamp is fetched twice, once for the null test and once for the value, and
		// fechaIniTsNull then comes from the second read.
		if (_rs.getTimestamp("FECHA_INI_TS") != null)
			fechaIniTs = _rs.getTimestamp("FECHA_INI_TS");
		else
			fechaIniTs = null;
		fechaIniTsNull = _rs.wasNull();
		energiaProducible = _rs.getDouble("ENERGIA_PRODUCIBLE");
		energiaProducibleNull = _rs.wasNull();
		energiaProducida = _rs.getDouble("ENERGIA_PRODUCIDA");
		energiaProducidaNull = _rs.wasNull();
		energiaPerdida = _rs.getDouble("ENERGIA_PERDIDA");
		energiaPerdidaNull = _rs.wasNull();
		updateProgram = _rs.getString("UPDATE_PROGRAM");
		updateProgramNull = _rs.wasNull();
		updateUser = _rs.getString("UPDATE_USER");
		updateUserNull = _rs.wasNull();
		// CREATE_DATE is rebuilt as a new Date from the milliseconds of the driver's value.
		if (_rs.getDate("CREATE_DATE") != null)
			createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
		else
			createDate = null;
		createDateNull = _rs.wasNull();
		// UPDATE_DATE is tested with getDate, but its milliseconds come from getTimestamp, and
		// updateDateNull reflects that last getTimestamp read.
		if (_rs.getDate("UPDATE_DATE") != null)
			updateDate = new Date(_rs.getTimestamp("UPDATE_DATE").getTime());
		else
			updateDate = null;
		updateDateNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		if (_rs.getTimestamp("FECHA_FIN_TS") != null)
			fechaFinTs = _rs.getTimestamp("FECHA_FIN_TS");
		else
			fechaFinTs = null;
		fechaFinTsNull = _rs.wasNull();
		origenEnerProducible = _rs.getString("ORIGEN_ENER_PRODUCIBLE");
		origenEnerProducibleNull = _rs.wasNull();
		perdidaEconomica = _rs.getDouble("PERDIDA_ECONOMICA");
		perdidaEconomicaNull = _rs.wasNull();
		energiaNoProduc = _rs.getDouble("ENERGIA_NO_PRODUC");
		energiaNoProducNull = _rs.wasNull();
		// Loading makes the object match its row, so no column counts as changed until a setter is
		// called.
		resetModifiedFlags();
	}

	/**
	 * Searches the registers into the database.
	 * 
	 * @param _connection
	 *            Database Connection
	 * @param _where
	 *            the SQL where clause
	 * @param _sort
	 *            the SQL sort columns
	 * @throws SQLException
	 *             for SQL Errors
	 */
	public static Vector search(Connection _connection, String _where,
			String _sort) throws SQLException
	{
		String query = "SELECT * FROM CENOPE_INDISP_IAE ";
		// _where and _sort are pasted into the SQL text as given, after "WHERE " and " ORDER BY ".
		// Null or blank fragments are left out, so search(conn, null, null) returns every row.
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// Rows become fully loaded objects in result order. No matching rows gives an empty
		// Vector, never null.
		Vector myCenopeIndispIaees = new Vector();
		while (ls_rs.next())
		{
			CenopeIndispIae myCenopeIndispIae = new CenopeIndispIae();
			myCenopeIndispIae.loadResultSet(ls_rs);
			myCenopeIndispIaees.addElement(myCenopeIndispIae);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeIndispIaees;
	}

	/**
	 * Search the registers into the database according to some criteria and
	 * return an iterator.
	 * 
	 * @param _connection
	 *            Database Connection
	 * @param _where
	 *            the SQL where clause
	 * @param _sort
	 *            the SQL sort columns
	 * @throws SQLException
	 *             for SQL Errors
	 */
	public static ISQLIterator searchIterator(Connection _connection,
			String _where, String _sort) throws SQLException
	{
		String query = "SELECT * FROM CENOPE_INDISP_IAE ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";
		// The Statement is not closed here because the returned SQLIterator owns the open result
		// set; the caller must call its close() to release both.
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopeIndispIaees = new SQLIterator(ls_rs);
		return itCenopeIndispIaees;
	}

	/**
	 * Returns the number of registers which meet the search criteria
	 * 
	 * @param _connection
	 *            Database Connection
	 * @param _where
	 *            the SQL where clause
	 * @throws SQLException
	 *             for SQL Errors
	 */
	public static long countByCriteria(Connection _connection, String _where)
			throws SQLException
	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_INDISP_IAE ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		// COUNT(*) always yields exactly one row, so next() is called without a check; the count
		// is 0 when nothing matches.
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}
	/**
	 * Returns the sum of a given numeric database column for the registers
	 * which meet the search criteria
	 * 
	 * @param _connection
	 *            Database Connection
	 * @param _where
	 *            the SQL where clause
	 * @param _columnName
	 *            the column name
	 * @throws SQLException
	 *             for SQL Errors
	 */
	private static double sumByCriteria(Connection _connection, String _where,
			String _columnName) throws SQLException
	{
		// _columnName goes into the SQL text as is, so it must name a numeric column of this
		// table; the public sum methods pass fixed names.
		String query = "SELECT SUM(" + _columnName
				+ ") AS SUMATORY FROM CENOPE_INDISP_IAE ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		// SUM over no matching rows is SQL NULL, and getDouble returns 0 for NULL, so an empty
		// match yields 0.0, the same as rows that add up to zero.
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}
	/**
	 * Returns the result of a given aggregation function over a given database
	 * column for the registers which meet the search criteria
	 * 
	 * @param _connection
	 *            Database Connection
	 * @param _where
	 *            the SQL where clause
	 * @param _columnName
	 *            the column name
	 * @param _function
	 *            the aggregation function
	 * @throws SQLException
	 *             for SQL Errors
	 */
	private static Object functionByCriteria(Connection _connection,
			String _where, String _columnName, String _function)
			throws SQLException
	{
		// _function and _columnName form the select expression: for example, "MAX" and
		// "FECHA_INI_TS" give "SELECT MAX(FECHA_INI_TS) AS CALCULATION FROM CENOPE_INDISP_IAE".
		String query = "SELECT " + _function + "(" + _columnName
				+ ") AS CALCULATION FROM CENOPE_INDISP_IAE ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next())
		{
			// Driver values are normalised: a BigDecimal becomes a Double, and a Timestamp becomes
			// a java.sql.Date with the same milliseconds. Other types pass through unchanged, and
			// a NULL aggregate, as when no rows match, returns null.
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof BigDecimal)
				obj_result = new Double(((BigDecimal) obj_result)
												.doubleValue());
			else if (obj_result instanceof Timestamp)
				obj_result = new Date(((Timestamp) obj_result).getTime());
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}
	/**
	 * Returns the maximum value for a given database column for the
	 * registers which meet the search criteria
	 * 
	 * @param _connection
	 *            Database Connection
	 * @param _where
	 *            the SQL where clause
	 * @param _columnName
	 *            the column name
	 * @throws SQLException
	 *             for SQL Errors
	 */
	public static Object maxByCriteria(Connection _connection, String _where,
			String _columnName) throws SQLException
	{
		// Returns null when no row matches; see functionByCriteria for the result types.
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}
	/**
	 * Returns the minimum value for a given database column for the
	 * registers which meet the search criteria
	 * 
	 * @param _connection
	 *            Database Connection
	 * @param _where
	 *            the SQL where clause
	 * @param _columnName
	 *            the column name
	 * @throws SQLException
	 *             for SQL Errors
	 */	
	public static Object minByCriteria(Connection _connection, String _where,
			String _columnName) throws SQLException
	{
		// Same conversions and null result as maxByCriteria, using MIN.
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}
	/**
	 * Assigns the sequence-generated Id to this register.
	 * 
	 * @param _connection
	 *            Database Connection
	 * @throws SQLException
	 *             for SQL Errors
	 */
	public void newId(Connection _connection) throws SQLException
	{
		ResultSet rs = null;
		Statement st = null;
		try
		{
			st = _connection.createStatement();
			// Reads the next value of the CENOPE_SEQ_INDISP_IAE sequence through DUAL; each call
			// uses up a value even if the object is never inserted.
			rs = st.executeQuery("SELECT CENOPE_SEQ_INDISP_IAE.NEXTVAL FROM DUAL");
			// If the query returns no row, the current key and its flags are left as they were.
			if (rs.next())
			{
				// setIdIndispIae marks the key as modified, so a following insert() includes
				// ID_INDISP_IAE.
				setIdIndispIae(rs.getLong(1));
			}
			rs.close();
		}
		finally
		{
			// Closing the statement also releases rs if an exception skipped rs.close().
			if (st != null)
				st.close();
		}
	}
	/**
	 * Assigns the sequence-generated Id to this register, using a connection
	 * taken from the pool.
	 * 
	 * @throws SQLException
	 *             for SQL Errors
	 */
	public void newId() throws SQLException
	{
		// Borrows a pooled connection just for the sequence read and hands it back in finally,
		// even when the query throws.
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
				refPool.freeConnection(conn);
		}
	}
}
