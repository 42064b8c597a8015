/*
 * Maps one row of table CENOPE_PROCA_TRAMOS_GRUPOS to an object that keeps, for each of its 18
 * columns, a value, a null flag and a modified flag. Setters set the flags. insert and update then
 * build SQL from only the modified columns, and loadResultSet clears the flags after filling the
 * object from a query row. The OPTIMIST_LOCK column is an optimistic lock: it starts at 1 on
 * insert, is matched in the WHERE of update and delete, and cycles through 1..99 on each update.
 * Static finders and aggregates build SELECTs from caller-supplied WHERE and ORDER BY text, and
 * newId draws the key from a database sequence.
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

public class CenopeProcaTramosGrupos
{
	/**
	 * Lists all 18 columns with 18 placeholders, in exactly the order insertAll binds them; adding
	 * or reordering a column here requires the same change in insertAll's bind sequence, or values
	 * land in the wrong columns.
	 */
	private static final String SQL_INSERT_ALL = 
		"INSERT INTO CENOPE_PROCA_TRAMOS_GRUPOS(" +
		"ID_TRAMO_GRUPO" + "," + 
		"ID_PROCA_GRUPOS" + "," + 
		"FEC_INI_TRAMO_TS" + "," + 
		"FEC_FIN_TRAMO_TS" + "," + 
		"POT_MAX" + "," + 
		"POT_MIN" + "," + 
		"POT_IMP" + "," + 
		"POT_DISP" + "," + 
		"SEMIBANDA" + "," + 
		"GRAD_SAL" + "," + 
		"GRAD_DIS" + "," + 
		"TIEMPO_AVV" + "," + 
		"TIEMPO_ARR" + "," + 
		"CREATE_DATE" + "," + 
		"UPDATE_DATE" + "," + 
		"UPDATE_USER" + "," + 
		"UPDATE_PROGRAM" + "," + 
		"OPTIMIST_LOCK) " + 
		"VALUES(" +
		"?" + "," + 
		"?" + "," + 
		"?" + "," + 
		"?" + "," + 
		"?" + "," + 
		"?" + "," + 
		"?" + "," + 
		"?" + "," + 
		"?" + "," + 
		"?" + "," + 
		"?" + "," + 
		"?" + "," + 
		"?" + "," + 
		"?" + "," + 
		"?" + "," + 
		"?" + "," + 
		"?" + "," + 
		"?)";
	/**
	 * Matches both the key and the lock value held in memory, so a row whose lock was advanced by
	 * another update is not deleted and the call reports zero rows.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_PROCA_TRAMOS_GRUPOS WHERE ID_TRAMO_GRUPO=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENOPE_PROCA_TRAMOS_GRUPOS WHERE ID_TRAMO_GRUPO=?";
	
	/**
	 * Every column uses three fields: the value, a Null flag that starts true so a fresh object
	 * reads as all-null, and a Modified flag that starts false so nothing is written until a
	 * setter runs. Numeric values hold 0 whenever their Null flag is true.
	 */
	private long idTramoGrupo;
	private boolean idTramoGrupoNull = true;
	private boolean idTramoGrupoModified = false;
	private long idProcaGrupos;
	private boolean idProcaGruposNull = true;
	private boolean idProcaGruposModified = false;
	private Timestamp fecIniTramoTs;
	private boolean fecIniTramoTsNull = true;
	private boolean fecIniTramoTsModified = false;
	private Timestamp fecFinTramoTs;
	private boolean fecFinTramoTsNull = true;
	private boolean fecFinTramoTsModified = false;
	private double potMax;
	private boolean potMaxNull = true;
	private boolean potMaxModified = false;
	private double potMin;
	private boolean potMinNull = true;
	private boolean potMinModified = false;
	private double potImp;
	private boolean potImpNull = true;
	private boolean potImpModified = false;
	private double potDisp;
	private boolean potDispNull = true;
	private boolean potDispModified = false;
	private double semibanda;
	private boolean semibandaNull = true;
	private boolean semibandaModified = false;
	private double gradSal;
	private boolean gradSalNull = true;
	private boolean gradSalModified = false;
	private double gradDis;
	private boolean gradDisNull = true;
	private boolean gradDisModified = false;
	private long tiempoAvv;
	private boolean tiempoAvvNull = true;
	private boolean tiempoAvvModified = false;
	private long tiempoArr;
	private boolean tiempoArrNull = true;
	private boolean tiempoArrModified = false;
	private Date createDate;
	private boolean createDateNull = true;
	private boolean createDateModified = false;
	private Date updateDate;
	private boolean updateDateNull = true;
	private boolean updateDateModified = false;
	private String updateUser;
	private boolean updateUserNull = true;
	private boolean updateUserModified = false;
	private String updateProgram;
	private boolean updateProgramNull = true;
	private boolean updateProgramModified = false;
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	
	public long getIdTramoGrupo()
	{
		return this.idTramoGrupo;
	}
	/**
	 * Marks the column both modified and non-null, so the next insert or update writes this value
	 * rather than NULL.
	 */
	public void setIdTramoGrupo(long _idTramoGrupo)
	{
		this.idTramoGrupo = _idTramoGrupo;
		this.idTramoGrupoModified = true;
		this.idTramoGrupoNull = false;
	}
	/**
	 * Still sets the Modified flag, which is what makes insert or update actually send NULL for
	 * the column instead of leaving it out.
	 */
	public void setNullIdTramoGrupo()
	{
		this.idTramoGrupo = 0;
		this.idTramoGrupoModified = true;
		this.idTramoGrupoNull = true;
	}
	/**
	 * Delegates to sumByCriteria, so the total comes back as a double even though the column is
	 * held as a long, and a WHERE matching no rows yields 0.
	 */
	public static double sumIdTramoGrupo(Connection _connection, String _where) throws SQLException
	{
		return CenopeProcaTramosGrupos.sumByCriteria(_connection, _where, "ID_TRAMO_GRUPO");
	}
	public boolean isNullIdTramoGrupo()
	{
		return this.idTramoGrupoNull;
	}
	public long getIdProcaGrupos()
	{
		return this.idProcaGrupos;
	}
	public void setIdProcaGrupos(long _idProcaGrupos)
	{
		this.idProcaGrupos = _idProcaGrupos;
		this.idProcaGruposModified = true;
		this.idProcaGruposNull = false;
	}
	public void setNullIdProcaGrupos()
	{
		this.idProcaGrupos = 0;
		this.idProcaGruposModified = true;
		this.idProcaGruposNull = true;
	}
	public static double sumIdProcaGrupos(Connection _connection, String _where) throws SQLException
	{
		return CenopeProcaTramosGrupos.sumByCriteria(_connection, _where, "ID_PROCA_GRUPOS");
	}
	public boolean isNullIdProcaGrupos()
	{
		return this.idProcaGruposNull;
	}
	public Timestamp getFecIniTramoTs()
	{
		return this.fecIniTramoTs;
	}
	/**
	 * Passing null here has the same effect as setNullFecIniTramoTs, because the Null flag is
	 * derived from the stored reference. The Timestamp object itself is stored, not a copy.
	 */
	public void setFecIniTramoTs(Timestamp _fecIniTramoTs)
	{
		this.fecIniTramoTs = _fecIniTramoTs;
		this.fecIniTramoTsModified = true;
		this.fecIniTramoTsNull = (this.fecIniTramoTs == null);
	}
	public void setNullFecIniTramoTs()
	{
		this.fecIniTramoTs = null;
		this.fecIniTramoTsModified = true;
		this.fecIniTramoTsNull = true;
	}
	public boolean isNullFecIniTramoTs()
	{
		return this.fecIniTramoTsNull;
	}
	public Timestamp getFecFinTramoTs()
	{
		return this.fecFinTramoTs;
	}
	public void setFecFinTramoTs(Timestamp _fecFinTramoTs)
	{
		this.fecFinTramoTs = _fecFinTramoTs;
		this.fecFinTramoTsModified = true;
		this.fecFinTramoTsNull = (this.fecFinTramoTs == null);
	}
	public void setNullFecFinTramoTs()
	{
		this.fecFinTramoTs = null;
		this.fecFinTramoTsModified = true;
		this.fecFinTramoTsNull = true;
	}
	public boolean isNullFecFinTramoTs()
	{
		return this.fecFinTramoTsNull;
	}
	public double getPotMax()
	{
		return this.potMax;
	}
	public void setPotMax(double _potMax)
	{
		this.potMax = _potMax;
		this.potMaxModified = true;
		this.potMaxNull = false;
	}
	public void setNullPotMax()
	{
		this.potMax = 0;
		this.potMaxModified = true;
		this.potMaxNull = true;
	}
	public static double sumPotMax(Connection _connection, String _where) throws SQLException
	{
		return CenopeProcaTramosGrupos.sumByCriteria(_connection, _where, "POT_MAX");
	}
	public boolean isNullPotMax()
	{
		return this.potMaxNull;
	}
	public double getPotMin()
	{
		return this.potMin;
	}
	public void setPotMin(double _potMin)
	{
		this.potMin = _potMin;
		this.potMinModified = true;
		this.potMinNull = false;
	}
	public void setNullPotMin()
	{
		this.potMin = 0;
		this.potMinModified = true;
		this.potMinNull = true;
	}
	public static double sumPotMin(Connection _connection, String _where) throws SQLException
	{
		return CenopeProcaTramosGrupos.sumByCriteria(_connection, _where, "POT_MIN");
	}
	public boolean isNullPotMin()
	{
		return this.potMinNull;
	}
	public double getPotImp()
	{
		return this.potImp;
	}
	public void setPotImp(double _potImp)
	{
		this.potImp = _potImp;
		this.potImpModified = true;
		this.potImpNull = false;
	}
	public void setNullPotImp()
	{
		this.potImp = 0;
		this.potImpModified = true;
		this.potImpNull = true;
	}
	public static double sumPotImp(Connection _connection, String _where) throws SQLException
	{
		return CenopeProcaTramosGrupos.sumByCriteria(_connection, _where, "POT_IMP");
	}
	public boolean isNullPotImp()
	{
		return this.potImpNull;
	}
	public double getPotDisp()
	{
		return this.potDisp;
	}
	public void setPotDisp(double _potDisp)
	{
		this.potDisp = _potDisp;
		this.potDispModified = true;
		this.potDispNull = false;
	}
	public void setNullPotDisp()
	{
		this.potDisp = 0;
		this.potDispModified = true;
		this.potDispNull = true;
	}
	public static double sumPotDisp(Connection _connection, String _where) throws SQLException
	{
		return CenopeProcaTramosGrupos.sumByCriteria(_connection, _where, "POT_DISP");
	}
	public boolean isNullPotDisp()
	{
		return this.potDispNull;
	}
	public double getSemibanda()
	{
		return this.semibanda;
	}
	public void setSemibanda(double _semibanda)
	{
		this.semibanda = _semibanda;
		this.semibandaModified = true;
		this.semibandaNull = false;
	}
	public void setNullSemibanda()
	{
		this.semibanda = 0;
		this.semibandaModified = true;
		this.semibandaNull = true;
	}
	public static double sumSemibanda(Connection _connection, String _where) throws SQLException
	{
		return CenopeProcaTramosGrupos.sumByCriteria(_connection, _where, "SEMIBANDA");
	}
	public boolean isNullSemibanda()
	{
		return this.semibandaNull;
	}
	public double getGradSal()
	{
		return this.gradSal;
	}
	public void setGradSal(double _gradSal)
	{
		this.gradSal = _gradSal;
		this.gradSalModified = true;
		this.gradSalNull = false;
	}
	public void setNullGradSal()
	{
		this.gradSal = 0;
		this.gradSalModified = true;
		this.gradSalNull = true;
	}
	public static double sumGradSal(Connection _connection, String _where) throws SQLException
	{
		return CenopeProcaTramosGrupos.sumByCriteria(_connection, _where, "GRAD_SAL");
	}
	public boolean isNullGradSal()
	{
		return this.gradSalNull;
	}
	public double getGradDis()
	{
		return this.gradDis;
	}
	public void setGradDis(double _gradDis)
	{
		this.gradDis = _gradDis;
		this.gradDisModified = true;
		this.gradDisNull = false;
	}
	public void setNullGradDis()
	{
		this.gradDis = 0;
		this.gradDisModified = true;
		this.gradDisNull = true;
	}
	public static double sumGradDis(Connection _connection, String _where) throws SQLException
	{
		return CenopeProcaTramosGrupos.sumByCriteria(_connection, _where, "GRAD_DIS");
	}
	public boolean isNullGradDis()
	{
		return this.gradDisNull;
	}
	public long getTiempoAvv()
	{
		return this.tiempoAvv;
	}
	public void setTiempoAvv(long _tiempoAvv)
	{
		this.tiempoAvv = _tiempoAvv;
		this.tiempoAvvModified = true;
		this.tiempoAvvNull = false;
	}
	public void setNullTiempoAvv()
	{
		this.tiempoAvv = 0;
		this.tiempoAvvModified = true;
		this.tiempoAvvNull = true;
	}
	public static double sumTiempoAvv(Connection _connection, String _where) throws SQLException
	{
		return CenopeProcaTramosGrupos.sumByCriteria(_connection, _where, "TIEMPO_AVV");
	}
	public boolean isNullTiempoAvv()
	{
		return this.tiempoAvvNull;
	}
	public long getTiempoArr()
	{
		return this.tiempoArr;
	}
	public void setTiempoArr(long _tiempoArr)
	{
		this.tiempoArr = _tiempoArr;
		this.tiempoArrModified = true;
		this.tiempoArrNull = false;
	}
	public void setNullTiempoArr()
	{
		this.tiempoArr = 0;
		this.tiempoArrModified = true;
		this.tiempoArrNull = true;
	}
	public static double sumTiempoArr(Connection _connection, String _where) throws SQLException
	{
		return CenopeProcaTramosGrupos.sumByCriteria(_connection, _where, "TIEMPO_ARR");
	}
	public boolean isNullTiempoArr()
	{
		return this.tiempoArrNull;
	}
	public Date getCreateDate()
	{
		return this.createDate;
	}
	/**
	 * Stores the date as given, time part included. The Extended variant below has an identical
	 * body, so the two behave the same.
	 */
	public void setCreateDate(Date _createDate)
	{
		this.createDate = _createDate;
		this.createDateModified = true;
		this.createDateNull = (this.createDate== null);
	}
	public void setCreateDateExtended(Date _createDate)
	{
		this.createDate = _createDate;
		this.createDateModified = true;
		this.createDateNull = (this.createDate == null);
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
	public Date getUpdateDate()
	{
		return this.updateDate;
	}
	/**
	 * Stores whatever SQLLanguageHelper.simpleDateWithoutTime returns, and derives the Null flag
	 * from that result rather than from the argument. Use setUpdateDateExtended to keep the value
	 * exactly as passed.
	 */
	public void setUpdateDate(Date _updateDate)
	{
		this.updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
		this.updateDateModified = true;
		this.updateDateNull = (this.updateDate == null);
	}
	public void setUpdateDateExtended(Date _updateDate)
	{
		this.updateDate = _updateDate;
		this.updateDateModified = true;
		this.updateDateNull = (this.updateDate == null);
	}
	public void setNullUpdateDate()
	{
		this.updateDate = null;
		this.updateDateModified = true;
		this.updateDateNull = true;
	}
	public boolean isNullUpdateDate()
	{
		return this.updateDateNull;
	}
	/**
	 * Returns an empty string both when the field is null and when it holds the literal text
	 * "null". Callers needing to tell these apart must use isNullUpdateUser, which reports only
	 * the flag.
	 */
	public String getUpdateUser()
	{
		if (this.updateUser == null)
		{
			return "";
		}
		if (this.updateUser.equals("null"))
		{
			return "";
		}
		return this.updateUser;
	}
	public void setUpdateUser(String _updateUser)
	{
		this.updateUser = _updateUser;
		this.updateUserModified = true;
		this.updateUserNull = (this.updateUser == null);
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
	 * Follows the same rules as getUpdateUser: null and the literal text "null" both come back as
	 * an empty string.
	 */
	public String getUpdateProgram()
	{
		if (this.updateProgram == null)
		{
			return "";
		}
		if (this.updateProgram.equals("null"))
		{
			return "";
		}
		return this.updateProgram;
	}
	public void setUpdateProgram(String _updateProgram)
	{
		this.updateProgram = _updateProgram;
		this.updateProgramModified = true;
		this.updateProgramNull = (this.updateProgram == null);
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
	public long getOptimistLock()
	{
		return this.optimistLock;
	}
	public void setOptimistLock(long _optimistLock)
	{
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
		return CenopeProcaTramosGrupos.sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}
	public boolean isNullOptimistLock()
	{
		return this.optimistLockNull;
	}
	/**
	 * Rebuilds the object through the setters, so every column of the copy ends up marked modified
	 * and a later insert of the copy writes all of them. Timestamp and Date references are shared
	 * with the original, and a non-null stored text of "null" in the user or program columns
	 * becomes an empty string in the copy.
	 */
	public CenopeProcaTramosGrupos copy()
	{
		CenopeProcaTramosGrupos newObj = new CenopeProcaTramosGrupos();
		if (this.idTramoGrupoNull)
			newObj.setNullIdTramoGrupo();
		else
			newObj.setIdTramoGrupo(this.getIdTramoGrupo());
		if (this.idProcaGruposNull)
			newObj.setNullIdProcaGrupos();
		else
			newObj.setIdProcaGrupos(this.getIdProcaGrupos());
		if (this.fecIniTramoTsNull)
			newObj.setNullFecIniTramoTs();
		else
			newObj.setFecIniTramoTs(this.getFecIniTramoTs());
		if (this.fecFinTramoTsNull)
			newObj.setNullFecFinTramoTs();
		else
			newObj.setFecFinTramoTs(this.getFecFinTramoTs());
		if (this.potMaxNull)
			newObj.setNullPotMax();
		else
			newObj.setPotMax(this.getPotMax());
		if (this.potMinNull)
			newObj.setNullPotMin();
		else
			newObj.setPotMin(this.getPotMin());
		if (this.potImpNull)
			newObj.setNullPotImp();
		else
			newObj.setPotImp(this.getPotImp());
		if (this.potDispNull)
			newObj.setNullPotDisp();
		else
			newObj.setPotDisp(this.getPotDisp());
		if (this.semibandaNull)
			newObj.setNullSemibanda();
		else
			newObj.setSemibanda(this.getSemibanda());
		if (this.gradSalNull)
			newObj.setNullGradSal();
		else
			newObj.setGradSal(this.getGradSal());
		if (this.gradDisNull)
			newObj.setNullGradDis();
		else
			newObj.setGradDis(this.getGradDis());
		if (this.tiempoAvvNull)
			newObj.setNullTiempoAvv();
		else
			newObj.setTiempoAvv(this.getTiempoAvv());
		if (this.tiempoArrNull)
			newObj.setNullTiempoArr();
		else
			newObj.setTiempoArr(this.getTiempoArr());
		if (this.createDateNull)
			newObj.setNullCreateDate();
		else
			newObj.setCreateDate(this.getCreateDate());
		// Uses the Extended setter so the update date is copied unchanged rather than passed again
		// through SQLLanguageHelper.
		if (this.updateDateNull)
			newObj.setNullUpdateDate();
		else
			newObj.setUpdateDateExtended(this.getUpdateDate());
		if (this.updateUserNull)
			newObj.setNullUpdateUser();
		else
			newObj.setUpdateUser(this.getUpdateUser());
		if (this.updateProgramNull)
			newObj.setNullUpdateProgram();
		else
			newObj.setUpdateProgram(this.getUpdateProgram());
		if (this.optimistLockNull)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(this.getOptimistLock());
		return newObj;
	}
	/**
	 * Called after a successful insert, insertAll or update, and at the end of loadResultSet. The
	 * object then counts as in step with the database and writes nothing until a setter runs.
	 */
	protected void resetModifiedFlags()
	{
		this.idTramoGrupoModified = false;
		this.idProcaGruposModified = false;
		this.fecIniTramoTsModified = false;
		this.fecFinTramoTsModified = false;
		this.potMaxModified = false;
		this.potMinModified = false;
		this.potImpModified = false;
		this.potDispModified = false;
		this.semibandaModified = false;
		this.gradSalModified = false;
		this.gradDisModified = false;
		this.tiempoAvvModified = false;
		this.tiempoArrModified = false;
		this.createDateModified = false;
		this.updateDateModified = false;
		this.updateUserModified = false;
		this.updateProgramModified = false;
		this.optimistLockModified = false;
	}
	/**
	 * Called after delete so every column counts as changed again; a following insert of the same
	 * object then sends all of its values back.
	 */
	protected void setModifiedFlags()
	{
		this.idTramoGrupoModified = true;
		this.idProcaGruposModified = true;
		this.fecIniTramoTsModified = true;
		this.fecFinTramoTsModified = true;
		this.potMaxModified = true;
		this.potMinModified = true;
		this.potImpModified = true;
		this.potDispModified = true;
		this.semibandaModified = true;
		this.gradSalModified = true;
		this.gradDisModified = true;
		this.tiempoAvvModified = true;
		this.tiempoArrModified = true;
		this.createDateModified = true;
		this.updateDateModified = true;
		this.updateUserModified = true;
		this.updateProgramModified = true;
		this.optimistLockModified = true;
	}
	/**
	 * Builds an INSERT listing only the columns whose Modified flag is set, plus OPTIMIST_LOCK,
	 * which is always included and always bound to 1. Column names are wrapped in double quotes,
	 * which makes them case-sensitive identifiers in standard SQL. Any failure surfaces as
	 * SQLException; the true result carries no other meaning.
	 */
	public boolean insert(Connection _connection) throws SQLException
	{
		StringBuffer strColumns = new StringBuffer(249);
		StringBuffer strValues = new StringBuffer(54);
		// The separator starts as a space and becomes a comma after the first column is added, so
		// the lists never start with a comma. Example: with only ID_TRAMO_GRUPO and POT_MAX set,
		// plus the default create date, the columns read '
		// "ID_TRAMO_GRUPO","POT_MAX","CREATE_DATE","OPTIMIST_LOCK"' and the values ' ?,?,?,?'.
		char cFirstTime = ' ';
		// When the caller has not set the create date, the current time in milliseconds is filled
		// in. Because this goes through setCreateDate, the column is marked modified and is
		// therefore included below.
		if (! this.createDateModified)
		{
			this.setCreateDate(new Date(System.currentTimeMillis()));
		}
		if (this.idTramoGrupoModified)
		{
			strColumns.append(cFirstTime).append('"').append("ID_TRAMO_GRUPO").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (this.idProcaGruposModified)
		{
			strColumns.append(cFirstTime).append('"').append("ID_PROCA_GRUPOS").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (this.fecIniTramoTsModified)
		{
			strColumns.append(cFirstTime).append('"').append("FEC_INI_TRAMO_TS").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (this.fecFinTramoTsModified)
		{
			strColumns.append(cFirstTime).append('"').append("FEC_FIN_TRAMO_TS").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (this.potMaxModified)
		{
			strColumns.append(cFirstTime).append('"').append("POT_MAX").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (this.potMinModified)
		{
			strColumns.append(cFirstTime).append('"').append("POT_MIN").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (this.potImpModified)
		{
			strColumns.append(cFirstTime).append('"').append("POT_IMP").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (this.potDispModified)
		{
			strColumns.append(cFirstTime).append('"').append("POT_DISP").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (this.semibandaModified)
		{
			strColumns.append(cFirstTime).append('"').append("SEMIBANDA").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (this.gradSalModified)
		{
			strColumns.append(cFirstTime).append('"').append("GRAD_SAL").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (this.gradDisModified)
		{
			strColumns.append(cFirstTime).append('"').append("GRAD_DIS").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (this.tiempoAvvModified)
		{
			strColumns.append(cFirstTime).append('"').append("TIEMPO_AVV").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (this.tiempoArrModified)
		{
			strColumns.append(cFirstTime).append('"').append("TIEMPO_ARR").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (this.createDateModified)
		{
			strColumns.append(cFirstTime).append('"').append("CREATE_DATE").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (this.updateDateModified)
		{
			strColumns.append(cFirstTime).append('"').append("UPDATE_DATE").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (this.updateUserModified)
		{
			strColumns.append(cFirstTime).append('"').append("UPDATE_USER").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (this.updateProgramModified)
		{
			strColumns.append(cFirstTime).append('"').append("UPDATE_PROGRAM").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		// The lock column is appended unconditionally, so the statement always has at least one
		// column even when no setter was called.
		strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"');
		strValues.append(cFirstTime).append('?');
		cFirstTime = ',';
		StringBuffer strSentence = new StringBuffer(50 + strColumns.length() + strValues.length());
		strSentence
			.append("INSERT INTO CENOPE_PROCA_TRAMOS_GRUPOS(")
			.append(strColumns)
			.append(") VALUES (")
			.append(strValues)
			.append(")");
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(strSentence.toString());
			// The binding must follow the same column order and the same Modified tests as the
			// list built above. iIndex advances only for included columns, so the placeholder
			// positions stay aligned.
			if (this.idTramoGrupoModified)
			{
				if (this.idTramoGrupoNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, this.idTramoGrupo);
				iIndex++;
			}
			if (this.idProcaGruposModified)
			{
				if (this.idProcaGruposNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, this.idProcaGrupos);
				iIndex++;
			}
			if (this.fecIniTramoTsModified)
			{
				if (this.fecIniTramoTsNull)
					ps.setNull(iIndex, Types.TIMESTAMP);
				else
					ps.setTimestamp(iIndex, this.fecIniTramoTs);
				iIndex++;
			}
			if (this.fecFinTramoTsModified)
			{
				if (this.fecFinTramoTsNull)
					ps.setNull(iIndex, Types.TIMESTAMP);
				else
					ps.setTimestamp(iIndex, this.fecFinTramoTs);
				iIndex++;
			}
			if (this.potMaxModified)
			{
				if (this.potMaxNull)
					ps.setNull(iIndex, Types.DOUBLE);
				else
					ps.setDouble(iIndex, this.potMax);
				iIndex++;
			}
			if (this.potMinModified)
			{
				if (this.potMinNull)
					ps.setNull(iIndex, Types.DOUBLE);
				else
					ps.setDouble(iIndex, this.potMin);
				iIndex++;
			}
			if (this.potImpModified)
			{
				if (this.potImpNull)
					ps.setNull(iIndex, Types.DOUBLE);
				else
					ps.setDouble(iIndex, this.potImp);
				iIndex++;
			}
			if (this.potDispModified)
			{
				if (this.potDispNull)
					ps.setNull(iIndex, Types.DOUBLE);
				else
					ps.setDouble(iIndex, this.potDisp);
				iIndex++;
			}
			if (this.semibandaModified)
			{
				if (this.semibandaNull)
					ps.setNull(iIndex, Types.DOUBLE);
				else
					ps.setDouble(iIndex, this.semibanda);
				iIndex++;
			}
			if (this.gradSalModified)
			{
				if (this.gradSalNull)
					ps.setNull(iIndex, Types.DOUBLE);
				else
					ps.setDouble(iIndex, this.gradSal);
				iIndex++;
			}
			if (this.gradDisModified)
			{
				if (this.gradDisNull)
					ps.setNull(iIndex, Types.DOUBLE);
				else
					ps.setDouble(iIndex, this.gradDis);
				iIndex++;
			}
			if (this.tiempoAvvModified)
			{
				if (this.tiempoAvvNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, this.tiempoAvv);
				iIndex++;
			}
			if (this.tiempoArrModified)
			{
				if (this.tiempoArrNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, this.tiempoArr);
				iIndex++;
			}
			if (this.createDateModified)
			{
				if (this.createDateNull)
					ps.setNull(iIndex, Types.DATE);
				else
					ps.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));
				iIndex++;
			}
			if (this.updateDateModified)
			{
				if (this.updateDateNull)
					ps.setNull(iIndex, Types.DATE);
				else
					ps.setTimestamp(iIndex, new Timestamp(this.updateDate.getTime()));
				iIndex++;
			}
			if (this.updateUserModified)
			{
				if (this.updateUserNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, this.updateUser);
				iIndex++;
			}
			if (this.updateProgramModified)
			{
				if (this.updateProgramNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, this.updateProgram);
				iIndex++;
			}
			// The last placeholder belongs to OPTIMIST_LOCK and every new row starts at 1. The
			// in-memory lock is set before executeUpdate, so if the statement throws, the object
			// already holds 1 but still has its modified flags.
			ps.setLong(iIndex, 1);
			this.setOptimistLock(1);
			ps.executeUpdate();
		}
		finally
		{
			if (ps != null)	ps.close();
		}
		this.resetModifiedFlags();
		return true;
	}
	/**
	 * Writes all 18 columns whatever the Modified flags say, binding NULL where a Null flag is
	 * set. Unlike insert, it does not fill in a create date, so an unset one is stored as NULL.
	 */
	public boolean insertAll(Connection _connection) throws SQLException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(CenopeProcaTramosGrupos.SQL_INSERT_ALL);
			if (this.idTramoGrupoNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, this.idTramoGrupo);
			iIndex++;
			if (this.idProcaGruposNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, this.idProcaGrupos);
			iIndex++;
			// Timestamps are rebuilt from getTime(), which carries milliseconds only. Any
			// sub-millisecond nanoseconds in the field are therefore dropped here, whereas insert
			// and update bind the object itself.
			if (this.fecIniTramoTsNull)
				ps.setNull(iIndex, Types.TIMESTAMP);
			else
				ps.setTimestamp(iIndex, new Timestamp(this.fecIniTramoTs.getTime()));
			iIndex++;
			if (this.fecFinTramoTsNull)
				ps.setNull(iIndex, Types.TIMESTAMP);
			else
				ps.setTimestamp(iIndex, new Timestamp(this.fecFinTramoTs.getTime()));
			iIndex++;
			if (this.potMaxNull)
				ps.setNull(iIndex, Types.DOUBLE);
			else
				ps.setDouble(iIndex, this.potMax);
			iIndex++;
			if (this.potMinNull)
				ps.setNull(iIndex, Types.DOUBLE);
			else
				ps.setDouble(iIndex, this.potMin);
			iIndex++;
			if (this.potImpNull)
				ps.setNull(iIndex, Types.DOUBLE);
			else
				ps.setDouble(iIndex, this.potImp);
			iIndex++;
			if (this.potDispNull)
				ps.setNull(iIndex, Types.DOUBLE);
			else
				ps.setDouble(iIndex, this.potDisp);
			iIndex++;
			if (this.semibandaNull)
				ps.setNull(iIndex, Types.DOUBLE);
			else
				ps.setDouble(iIndex, this.semibanda);
			iIndex++;
			if (this.gradSalNull)
				ps.setNull(iIndex, Types.DOUBLE);
			else
				ps.setDouble(iIndex, this.gradSal);
			iIndex++;
			if (this.gradDisNull)
				ps.setNull(iIndex, Types.DOUBLE);
			else
				ps.setDouble(iIndex, this.gradDis);
			iIndex++;
			if (this.tiempoAvvNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, this.tiempoAvv);
			iIndex++;
			if (this.tiempoArrNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, this.tiempoArr);
			iIndex++;
			if (this.createDateNull)
				ps.setNull(iIndex, Types.DATE);
			else
				ps.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));
			iIndex++;
			if (this.updateDateNull)
				ps.setNull(iIndex, Types.DATE);
			else
				ps.setTimestamp(iIndex, new Timestamp(this.updateDate.getTime()));
			iIndex++;
			if (this.updateUserNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, this.updateUser);
			iIndex++;
			if (this.updateProgramNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, this.updateProgram);
			iIndex++;
			// As in insert, the lock starts at 1 both in the row and in memory.
			ps.setLong(iIndex, 1);
			this.setOptimistLock(1);
			ps.executeUpdate();
		}
		finally
		{
			if (ps != null)	ps.close();
		}
		this.resetModifiedFlags();
		return true;
	}
	/**
	 * Builds an UPDATE whose SET list has only the modified columns plus OPTIMIST_LOCK. The WHERE
	 * matches the key and the lock value held in memory. If no column other than the lock is
	 * modified, nothing is sent and the method still returns true.
	 */
	public boolean update(Connection _connection) throws SQLException,GcgcCorruptedRegisterException
	{
		StringBuffer strSet = new StringBuffer(285);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		// Default only; the real next value is worked out just before binding, from the lock held
		// in memory.
		long lNextOptimistLock = 1;
		if (this.idTramoGrupoModified)
		{
			strSet.append(cFirstTime).append("ID_TRAMO_GRUPO").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.idProcaGruposModified)
		{
			strSet.append(cFirstTime).append("ID_PROCA_GRUPOS").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.fecIniTramoTsModified)
		{
			strSet.append(cFirstTime).append("FEC_INI_TRAMO_TS").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.fecFinTramoTsModified)
		{
			strSet.append(cFirstTime).append("FEC_FIN_TRAMO_TS").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.potMaxModified)
		{
			strSet.append(cFirstTime).append("POT_MAX").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.potMinModified)
		{
			strSet.append(cFirstTime).append("POT_MIN").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.potImpModified)
		{
			strSet.append(cFirstTime).append("POT_IMP").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.potDispModified)
		{
			strSet.append(cFirstTime).append("POT_DISP").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.semibandaModified)
		{
			strSet.append(cFirstTime).append("SEMIBANDA").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.gradSalModified)
		{
			strSet.append(cFirstTime).append("GRAD_SAL").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.gradDisModified)
		{
			strSet.append(cFirstTime).append("GRAD_DIS").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.tiempoAvvModified)
		{
			strSet.append(cFirstTime).append("TIEMPO_AVV").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.tiempoArrModified)
		{
			strSet.append(cFirstTime).append("TIEMPO_ARR").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.createDateModified)
		{
			strSet.append(cFirstTime).append("CREATE_DATE").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.updateDateModified)
		{
			strSet.append(cFirstTime).append("UPDATE_DATE").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.updateUserModified)
		{
			strSet.append(cFirstTime).append("UPDATE_USER").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (this.updateProgramModified)
		{
			strSet.append(cFirstTime).append("UPDATE_PROGRAM").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		// The lock is added to SET on every executed update, whatever its Modified flag, so each
		// successful update changes it. Calling setOptimistLock alone does not set
		// hasColumnToUpdate and so triggers no statement.
		strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");
		
		if (hasColumnToUpdate)
		{
			StringBuffer strSentence = new StringBuffer(81 + strSet.length());
			strSentence
				.append("UPDATE CENOPE_PROCA_TRAMOS_GRUPOS SET ")
				.append(strSet)
				.append(" WHERE ID_TRAMO_GRUPO=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try
			{
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if (this.idTramoGrupoModified)
				{
					if (this.idTramoGrupoNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, this.idTramoGrupo);
					iIndex++;
				}
				if (this.idProcaGruposModified)
				{
					if (this.idProcaGruposNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, this.idProcaGrupos);
					iIndex++;
				}
				if (this.fecIniTramoTsModified)
				{
					if (this.fecIniTramoTsNull)
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
					else
						psUpdate.setTimestamp(iIndex, this.fecIniTramoTs);
					iIndex++;
				}
				if (this.fecFinTramoTsModified)
				{
					if (this.fecFinTramoTsNull)
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
					else
						psUpdate.setTimestamp(iIndex, this.fecFinTramoTs);
					iIndex++;
				}
				if (this.potMaxModified)
				{
					if (this.potMaxNull)
						psUpdate.setNull(iIndex, Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex, this.potMax);
					iIndex++;
				}
				if (this.potMinModified)
				{
					if (this.potMinNull)
						psUpdate.setNull(iIndex, Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex, this.potMin);
					iIndex++;
				}
				if (this.potImpModified)
				{
					if (this.potImpNull)
						psUpdate.setNull(iIndex, Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex, this.potImp);
					iIndex++;
				}
				if (this.potDispModified)
				{
					if (this.potDispNull)
						psUpdate.setNull(iIndex, Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex, this.potDisp);
					iIndex++;
				}
				if (this.semibandaModified)
				{
					if (this.semibandaNull)
						psUpdate.setNull(iIndex, Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex, this.semibanda);
					iIndex++;
				}
				if (this.gradSalModified)
				{
					if (this.gradSalNull)
						psUpdate.setNull(iIndex, Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex, this.gradSal);
					iIndex++;
				}
				if (this.gradDisModified)
				{
					if (this.gradDisNull)
						psUpdate.setNull(iIndex, Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex, this.gradDis);
					iIndex++;
				}
				if (this.tiempoAvvModified)
				{
					if (this.tiempoAvvNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, this.tiempoAvv);
					iIndex++;
				}
				if (this.tiempoArrModified)
				{
					if (this.tiempoArrNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, this.tiempoArr);
					iIndex++;
				}
				if (this.createDateModified)
				{
					if (this.createDateNull)
						psUpdate.setNull(iIndex, Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));
					iIndex++;
				}
				if (this.updateDateModified)
				{
					if (this.updateDateNull)
						psUpdate.setNull(iIndex, Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new Timestamp(this.updateDate.getTime()));
					iIndex++;
				}
				if (this.updateUserModified)
				{
					if (this.updateUserNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, this.updateUser);
					iIndex++;
				}
				if (this.updateProgramModified)
				{
					if (this.updateProgramNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, this.updateProgram);
					iIndex++;
				}
				// The lock cycles through 1..99: a value of 5 becomes 6, and 99 wraps to 1. A lock
				// that was NULL in the database was loaded as 0 and becomes 1 here, but the WHERE
				// still compares against 0.
				if (this.optimistLock < 99)
				{
					lNextOptimistLock = this.optimistLock + 1;
				} 
				else 
				{
					lNextOptimistLock = 1;
				}
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				// The key bound in the WHERE is the current field value. If setIdTramoGrupo was
				// called before this update, the row searched for is the one with the new id, not
				// the row originally loaded.
				psUpdate.setLong(iIndex, this.idTramoGrupo);
				iIndex++;
				psUpdate.setLong(iIndex, this.optimistLock);
				// Zero rows means no row has this key with this lock value, for example because
				// another update already advanced the lock. The in-memory lock and modified flags
				// stay as they were, so the caller can reread the row before retrying.
				if (psUpdate.executeUpdate() == 0)
				{
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PROCA_TRAMOS_GRUPOS");
				}
			}
			finally
			{
				if (psUpdate != null)	psUpdate.close();
			}
			// The new lock is copied into memory only after the row was written, so the next
			// update or delete matches the stored value. resetModifiedFlags then also clears the
			// flag that setOptimistLock sets.
			this.setOptimistLock(lNextOptimistLock);
			this.resetModifiedFlags();
		}
		return true;
	}
	/**
	 * Deletes by key and in-memory lock, so the object must hold the lock value last read or
	 * written. Zero affected rows raises GcgcCorruptedRegisterException. The field values remain
	 * in memory afterwards.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(CenopeProcaTramosGrupos.SQL_DELETE);
			ps.setLong(iIndex, this.idTramoGrupo);
			iIndex++;
			ps.setLong(iIndex, this.optimistLock);
			if (ps.executeUpdate() == 0)
			{
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PROCA_TRAMOS_GRUPOS");
			}
		}
		finally
		{
			if (ps != null)	ps.close();
		}
		this.setModifiedFlags();
		return true;
	}
	/**
	 * Returns null when no row has the given key, so callers must test for null. The ResultSet is
	 * not closed on its own; JDBC closes it together with its statement.
	 */
	public static CenopeProcaTramosGrupos read( Connection _connection, long _idTramoGrupo) throws SQLException
	{
		CenopeProcaTramosGrupos refCenopeProcaTramosGrupos = new CenopeProcaTramosGrupos();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(CenopeProcaTramosGrupos.SQL_READ);
		ps.setLong(iIndex, _idTramoGrupo);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		if (rs.next())
		{
			refCenopeProcaTramosGrupos.loadResultSet(rs);
		}
		else
		{
			refCenopeProcaTramosGrupos = null;
		}
		ps.close();
		return refCenopeProcaTramosGrupos;
	}
	/**
	 * Fills every field from the current row of the ResultSet, which the caller must already have
	 * positioned with next(). Columns are read by name, so any SELECT that returns them all can be
	 * used. Modified flags are cleared at the end, so the loaded object writes nothing until
	 * changed.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException
	{
		this.idTramoGrupo = _rs.getLong("ID_TRAMO_GRUPO");
        // wasNull reports on the last getter called, so each check must come right after the read
        // of its own column; for primitives that were NULL the getter has returned 0.
        this.idTramoGrupoNull = _rs.wasNull();
		this.idProcaGrupos = _rs.getLong("ID_PROCA_GRUPOS");
        this.idProcaGruposNull = _rs.wasNull();
		// getTimestamp is called twice when the value is present. wasNull then refers to the
		// second call, which is still the same column, so the flag stays correct in both branches.
		if (_rs.getTimestamp("FEC_INI_TRAMO_TS") != null)	
			this.fecIniTramoTs = _rs.getTimestamp("FEC_INI_TRAMO_TS");
		else
			this.fecIniTramoTs = null;
        this.fecIniTramoTsNull = _rs.wasNull();
		if (_rs.getTimestamp("FEC_FIN_TRAMO_TS") != null)	
			this.fecFinTramoTs = _rs.getTimestamp("FEC_FIN_TRAMO_TS");
		else
			this.fecFinTramoTs = null;
        this.fecFinTramoTsNull = _rs.wasNull();
		this.potMax = _rs.getDouble("POT_MAX");
        this.potMaxNull = _rs.wasNull();
		this.potMin = _rs.getDouble("POT_MIN");
        this.potMinNull = _rs.wasNull();
		this.potImp = _rs.getDouble("POT_IMP");
        this.potImpNull = _rs.wasNull();
		this.potDisp = _rs.getDouble("POT_DISP");
        this.potDispNull = _rs.wasNull();
		this.semibanda = _rs.getDouble("SEMIBANDA");
        this.semibandaNull = _rs.wasNull();
		this.gradSal = _rs.getDouble("GRAD_SAL");
        this.gradSalNull = _rs.wasNull();
		this.gradDis = _rs.getDouble("GRAD_DIS");
        this.gradDisNull = _rs.wasNull();
		this.tiempoAvv = _rs.getLong("TIEMPO_AVV");
        this.tiempoAvvNull = _rs.wasNull();
		this.tiempoArr = _rs.getLong("TIEMPO_ARR");
        this.tiempoArrNull = _rs.wasNull();
		// The date is wrapped in a new Date built from its milliseconds, so the object does not
		// hold the driver's own instance.
		if (_rs.getDate("CREATE_DATE") != null)	
			this.createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
		else
			this.createDate = null;
        this.createDateNull = _rs.wasNull();
		if (_rs.getDate("UPDATE_DATE") != null)	
			this.updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
		else
			this.updateDate = null;
        this.updateDateNull = _rs.wasNull();
		this.updateUser = _rs.getString("UPDATE_USER");
        this.updateUserNull = _rs.wasNull();
		this.updateProgram = _rs.getString("UPDATE_PROGRAM");
        this.updateProgramNull = _rs.wasNull();
		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
        this.optimistLockNull = _rs.wasNull();
		this.resetModifiedFlags();
    }
	/**
	 * Runs SELECT * with the WHERE and ORDER BY text inserted verbatim; a null, empty or blank
	 * argument leaves that clause out. Example: where "POT_MAX > 10" and sort "FEC_INI_TRAMO_TS"
	 * give "... WHERE POT_MAX > 10  ORDER BY FEC_INI_TRAMO_TS ". All matching rows are loaded into
	 * memory at once, and no match yields an empty Vector.
	 */
	public static Vector search( Connection _connection, String _where, String _sort) throws SQLException
	{
		String query = "SELECT * FROM CENOPE_PROCA_TRAMOS_GRUPOS ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
        if (_sort != null && _sort.trim().length() > 0)
		    query += " ORDER BY " + _sort + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopeProcaTramosGruposes = new Vector();
        while(ls_rs.next())
		{
			CenopeProcaTramosGrupos myCenopeProcaTramosGrupos = new CenopeProcaTramosGrupos();
			myCenopeProcaTramosGrupos.loadResultSet(ls_rs);
			myCenopeProcaTramosGruposes.addElement(myCenopeProcaTramosGrupos);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeProcaTramosGruposes;
	}
	/**
	 * Builds the same query as search but returns a cursor-backed iterator instead of loading
	 * every row at once. The Statement stays open, so the caller must call close() on the iterator
	 * to release both the ResultSet and its Statement.
	 */
	public static ISQLIterator searchIterator( Connection _connection, String _where, String _sort) throws SQLException
	{
		String query = "SELECT * FROM CENOPE_PROCA_TRAMOS_GRUPOS ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
        if (_sort != null && _sort.trim().length() > 0)
		    query += " ORDER BY " + _sort + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopeProcaTramosGruposes = new SQLIterator(ls_rs);
		return itCenopeProcaTramosGruposes;
	}
	/**
	 * COUNT(*) always returns exactly one row, so the single next() call is enough; the WHERE text
	 * is inserted verbatim, and a blank WHERE counts the whole table.
	 */
	public static long countByCriteria( Connection _connection, String _where) throws SQLException
	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PROCA_TRAMOS_GRUPOS ";
		if (_where != null && _where.trim().length() > 0)
		    query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}
	/**
	 * The column name and WHERE text are spliced into the SQL as given. When no row matches, SUM
	 * yields SQL NULL, which getDouble returns as 0, so an empty match cannot be told apart from a
	 * real total of 0.
	 */
	private static double sumByCriteria( Connection _connection, String _where, String _columnName) throws SQLException
	{
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PROCA_TRAMOS_GRUPOS ";
		if (_where != null && _where.trim().length() > 0)
		    query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}
	/**
	 * Inserts the aggregate function name, column and WHERE text verbatim. A BigDecimal result
	 * becomes a Double, and a Timestamp becomes a java.sql.Date that keeps its full milliseconds.
	 * Other types pass through unchanged, and the result is null when there is no row or the
	 * aggregate is NULL.
	 */
	private static Object functionByCriteria( Connection _connection, String _where, String _columnName, String _function) throws SQLException
	{
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PROCA_TRAMOS_GRUPOS ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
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
	/**
	 * Returns MAX of the named column via functionByCriteria, so numbers arrive as Double and
	 * timestamps as Date.
	 */
	public static Object maxByCriteria( Connection _connection, String _where, String _columnName) throws SQLException
	{
		return CenopeProcaTramosGrupos.functionByCriteria(_connection, _where, _columnName, "MAX");
	}
	/**
	 * Returns MIN of the named column with the same type conversions as maxByCriteria.
	 */
	public static Object minByCriteria( Connection _connection, String _where, String _columnName) throws SQLException
	{
		return CenopeProcaTramosGrupos.functionByCriteria(_connection, _where, _columnName, "MIN");
	}
	/**
	 * Takes the next value of sequence CENOPE_SEQ_PROCA_TRAMOS_GRUPOS through the DUAL table and
	 * stores it with setIdTramoGrupo. That marks the key as modified, so a following insert
	 * includes it. If the query returns no row, the current id is left as it was.
	 */
	public void newId( Connection _connection) throws SQLException
	{
		ResultSet rs = null;
		Statement st = null;
		try
		{
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT CENOPE_SEQ_PROCA_TRAMOS_GRUPOS.NEXTVAL FROM DUAL");
			if (rs.next())
			{
				this.setIdTramoGrupo(rs.getLong(1));
			}
			rs.close();
		}
		finally
		{
			if (st != null)	st.close();
		}
	}
	/**
	 * Borrows a connection from the shared Pool just for the sequence read and always hands it
	 * back in finally. The id is therefore drawn outside any transaction the caller may have open
	 * on its own connection.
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
			if (conn != null)	refPool.freeConnection(conn);
		}
	}
	/**
	 * Walks a live ResultSet one row ahead: each next() builds an object from the current row,
	 * then advances the cursor and records whether another row exists. close() also closes the
	 * Statement that produced the ResultSet, which searchIterator relies on to release it.
	 */
	protected static class SQLIterator implements ISQLIterator
	{
		ResultSet rs;
		boolean ne;
		/**
		 * Advances to the first row right away, so hasNext can answer without touching the cursor
		 * and can be called any number of times.
		 */
		public SQLIterator(ResultSet _rs) throws SQLException
		{
			this.rs = _rs;
			this.ne = this.rs.next();
		}

		public boolean hasNext() throws SQLException
		{
			return this.ne;
		}

		/**
		 * At the end of the rows this throws NoSuchElementException. The row must be loaded before
		 * the cursor advances, because loadResultSet reads from the current position.
		 */
		public Object next() throws SQLException
		{
			if (this.hasNext())
			{
				CenopeProcaTramosGrupos myCenopeProcaTramosGrupos = new CenopeProcaTramosGrupos();
				myCenopeProcaTramosGrupos.loadResultSet(this.rs);
				this.ne = rs.next();
				return myCenopeProcaTramosGrupos;
			}
			throw new NoSuchElementException();
		}

		/**
		 * Gets the Statement before closing the ResultSet, since a closed ResultSet can no longer
		 * be asked for it.
		 */
		public void close() throws SQLException
		{
			Statement st = this.rs.getStatement();
			this.rs.close();
			st.close();
		}
	}
}
