/*
 * Maps one row of table CENOPE_DESV_CAUSAS_IMP to an object and moves it to and from the database
 * over JDBC. Each column has three fields: a value, a null flag and a modified flag. Setters raise
 * the modified flag, and insert and update write only flagged columns, then clear the flags.
 * Objects are filled from rows by loadResultSet, which read, search and searchIterator all use and
 * which clears the flags, so a freshly loaded object has nothing pending. Update and delete match
 * on ID_CAUSA_IMP plus OPTIMIST_LOCK, so the object must hold the row's current lock value before
 * either is called. Static helpers count rows, sum columns or take MIN/MAX under caller-supplied
 * WHERE text.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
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
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopeDesvCausasImp
{
	/**
	 * Used only by insertAll, which binds all fifteen placeholders in exactly this column order;
	 * adding or moving a column means changing this text and that binding sequence together.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_DESV_CAUSAS_IMP(ID_CAUSA_IMP,ID_CAUSA_IMP_PADRE,TIPO_CAUSA,ID_AREA,FEC_INICIO_TS,FEC_FIN_TS,SIGNO,CODIGO,DESCRIPCION,DESCRIPCION_LARGA,CREATE_DATE,UPDATE_DATE,UPDATE_PROGRAM,UPDATE_USER,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	/**
	 * Deletes only when both the key and the lock value match, so a row whose lock has moved on
	 * since this object was loaded is left in place and delete reports it by exception.
	 */
	private static final String SQL_DELETE     = "DELETE FROM CENOPE_DESV_CAUSAS_IMP WHERE ID_CAUSA_IMP=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ       = "SELECT * FROM CENOPE_DESV_CAUSAS_IMP WHERE ID_CAUSA_IMP=?";

	/**
	 * Every column follows the same triple: a value, a null flag that starts true, and a modified
	 * flag that starts false. Numeric columns hold 0 while null, so callers must ask isNull rather
	 * than test the value against 0.
	 */
	private long idCausaImp;
	private boolean idCausaImpNull = true;
	private boolean idCausaImpModified = false;
	private long idCausaImpPadre;
	private boolean idCausaImpPadreNull = true;
	private boolean idCausaImpPadreModified = false;
	private String tipoCausa;
	private boolean tipoCausaNull = true;
	private boolean tipoCausaModified = false;
	private long idArea;
	private boolean idAreaNull = true;
	private boolean idAreaModified = false;
	private Timestamp fecInicioTs;
	private boolean fecInicioTsNull = true;
	private boolean fecInicioTsModified = false;
	private Timestamp fecFinTs;
	private boolean fecFinTsNull = true;
	private boolean fecFinTsModified = false;
	private String signo;
	private boolean signoNull = true;
	private boolean signoModified = false;
	private long codigo;
	private boolean codigoNull = true;
	private boolean codigoModified = false;
	private String descripcion;
	private boolean descripcionNull = true;
	private boolean descripcionModified = false;
	private String descripcionLarga;
	private boolean descripcionLargaNull = true;
	private boolean descripcionLargaModified = false;
	private Date createDate;
	private boolean createDateNull = true;
	private boolean createDateModified = false;
	private Date updateDate;
	private boolean updateDateNull = true;
	private boolean updateDateModified = false;
	private String updateProgram;
	private boolean updateProgramNull = true;
	private boolean updateProgramModified = false;
	private String updateUser;
	private boolean updateUserNull = true;
	private boolean updateUserModified = false;
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

	public long getIdCausaImp() { return this.idCausaImp; }
	/**
	 * Any value, 0 included, clears the null flag and marks the column for the next insert or
	 * update.
	 */
	public void setIdCausaImp(long _idCausaImp)
	{
		this.idCausaImp = _idCausaImp;
		this.idCausaImpModified = true;
		this.idCausaImpNull = false;
	}
	/**
	 * Stores 0 but keeps the column marked, so the next insert or update writes SQL NULL to it
	 * rather than leaving it out.
	 */
	public void setNullIdCausaImp()
	{
		this.idCausaImp = 0;
		this.idCausaImpModified = true;
		this.idCausaImpNull = true;
	}
	// sum(ID_CAUSA_IMP)
	public static double sumIdCausaImp(Connection _connection, String _where) throws SQLException
	{
		// Delegates to sumByCriteria, so a WHERE text that matches no rows yields 0.0 rather than
		// an error.
		return sumByCriteria(_connection, _where, "ID_CAUSA_IMP");
	}
	public boolean isNullIdCausaImp() { return this.idCausaImpNull; }

	public long getIdCausaImpPadre() { return this.idCausaImpPadre; }
	public void setIdCausaImpPadre(long _idCausaImpPadre)
	{
		this.idCausaImpPadre = _idCausaImpPadre;
		this.idCausaImpPadreModified = true;
		this.idCausaImpPadreNull = false;
	}
	public void setNullIdCausaImpPadre()
	{
		this.idCausaImpPadre = 0;
		this.idCausaImpPadreModified = true;
		this.idCausaImpPadreNull = true;
	}
	// sum(ID_CAUSA_IMP_PADRE)
	public static double sumIdCausaImpPadre(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_CAUSA_IMP_PADRE");
	}
	public boolean isNullIdCausaImpPadre() { return this.idCausaImpPadreNull; }

	/**
	 * A Java null and the literal text "null" both come back as an empty string, so this getter
	 * never returns null; use isNullTipoCausa to tell a missing value from an empty one.
	 */
	public String getTipoCausa()
	{
		if(tipoCausa == null)
			return "";
		if(tipoCausa.equals("null"))
			return "";
		return this.tipoCausa;
	}
	public void setTipoCausa(String _tipoCausa)
	{
		this.tipoCausa = _tipoCausa;
		this.tipoCausaModified = true;
		// The null flag follows the argument, so passing null here has the same effect as
		// setNullTipoCausa.
		this.tipoCausaNull = (this.tipoCausa == null);
	}
	public void setNullTipoCausa()
	{
		this.tipoCausa = null;
		this.tipoCausaModified = true;
		this.tipoCausaNull = true;
	}
	public boolean isNullTipoCausa() { return this.tipoCausaNull; }

	public long getIdArea() { return this.idArea; }
	public void setIdArea(long _idArea)
	{
		this.idArea = _idArea;
		this.idAreaModified = true;
		this.idAreaNull = false;
	}
	public void setNullIdArea()
	{
		this.idArea = 0;
		this.idAreaModified = true;
		this.idAreaNull = true;
	}
	// sum(ID_AREA)
	public static double sumIdArea(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_AREA");
	}
	public boolean isNullIdArea() { return this.idAreaNull; }

	/**
	 * Unlike the string getters, this returns the stored Timestamp object itself and may return
	 * null.
	 */
	public Timestamp getFecInicioTs() { return this.fecInicioTs; }
	public void setFecInicioTs(Timestamp _fecInicioTs)
	{
		this.fecInicioTs = _fecInicioTs;
		this.fecInicioTsModified = true;
		this.fecInicioTsNull = (this.fecInicioTs == null);
	}
	public void setNullFecInicioTs()
	{
		this.fecInicioTs = null;
		this.fecInicioTsModified = true;
		this.fecInicioTsNull = true;
	}
	public boolean isNullFecInicioTs() { return this.fecInicioTsNull; }

	public Timestamp getFecFinTs() { return this.fecFinTs; }
	public void setFecFinTs(Timestamp _fecFinTs)
	{
		this.fecFinTs = _fecFinTs;
		this.fecFinTsModified = true;
		this.fecFinTsNull = (this.fecFinTs == null);
	}
	public void setNullFecFinTs()
	{
		this.fecFinTs = null;
		this.fecFinTsModified = true;
		this.fecFinTsNull = true;
	}
	public boolean isNullFecFinTs() { return this.fecFinTsNull; }

	/**
	 * Same rule as getTipoCausa: null or the text "null" is returned as an empty string.
	 */
	public String getSigno()
	{
		if(signo == null)
			return "";
		if(signo.equals("null"))
			return "";
		return this.signo;
	}
	public void setSigno(String _signo)
	{
		this.signo = _signo;
		this.signoModified = true;
		this.signoNull = (this.signo == null);
	}
	public void setNullSigno()
	{
		this.signo = null;
		this.signoModified = true;
		this.signoNull = true;
	}
	public boolean isNullSigno() { return this.signoNull; }

	public long getCodigo() { return this.codigo; }
	/**
	 * Like the other numeric setters, this stores the value, clears the null flag and marks the
	 * column as modified.
	 */
	public void setCodigo(long _codigo)
	{
		this.codigo = _codigo;
		this.codigoModified = true;
		this.codigoNull = false;
	}
	public void setNullCodigo()
	{
		this.codigo = 0;
		this.codigoModified = true;
		this.codigoNull = true;
	}
	// sum(CODIGO)
	public static double sumCodigo(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "CODIGO");
	}
	public boolean isNullCodigo() { return this.codigoNull; }

	/**
	 * Returns an empty string for null or for the text "null"; isNullDescripcion gives the real
	 * null state.
	 */
	public String getDescripcion()
	{
		if(descripcion == null)
			return "";
		if(descripcion.equals("null"))
			return "";
		return this.descripcion;
	}
	public void setDescripcion(String _descripcion)
	{
		this.descripcion = _descripcion;
		this.descripcionModified = true;
		this.descripcionNull = (this.descripcion == null);
	}
	public void setNullDescripcion()
	{
		this.descripcion = null;
		this.descripcionModified = true;
		this.descripcionNull = true;
	}
	public boolean isNullDescripcion() { return this.descripcionNull; }

	public String getDescripcionLarga()
	{
		if(descripcionLarga == null)
			return "";
		if(descripcionLarga.equals("null"))
			return "";
		return this.descripcionLarga;
	}
	public void setDescripcionLarga(String _descripcionLarga)
	{
		this.descripcionLarga = _descripcionLarga;
		this.descripcionLargaModified = true;
		this.descripcionLargaNull = (this.descripcionLarga == null);
	}
	public void setNullDescripcionLarga()
	{
		this.descripcionLarga = null;
		this.descripcionLargaModified = true;
		this.descripcionLargaNull = true;
	}
	public boolean isNullDescripcionLarga() { return this.descripcionLargaNull; }

	public Date getCreateDate() { return this.createDate; }
	/**
	 * The argument goes through SQLLanguageHelper.simpleDateWithoutTime before it is stored, and
	 * the null flag is taken from that result, not from the argument.
	 */
	public void setCreateDate(Date _createDate)
	{
		this.createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
		this.createDateModified = true;
		this.createDateNull = (this.createDate == null);
	}
	/**
	 * Stores the Date exactly as given, without the helper; copy uses this variant so the copy
	 * holds the same value as the source.
	 */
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
	public boolean isNullCreateDate() { return this.createDateNull; }

	public Date getUpdateDate() { return this.updateDate; }
	/**
	 * Same handling as setCreateDate: the helper result is stored and decides the null flag.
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
	public boolean isNullUpdateDate() { return this.updateDateNull; }

	public String getUpdateProgram()
	{
		if(updateProgram == null)
			return "";
		if(updateProgram.equals("null"))
			return "";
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
	public boolean isNullUpdateProgram() { return this.updateProgramNull; }

	/**
	 * Like the other string getters, maps null and the text "null" to an empty string.
	 */
	public String getUpdateUser()
	{
		if(updateUser == null)
			return "";
		if(updateUser.equals("null"))
			return "";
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
	public boolean isNullUpdateUser() { return this.updateUserNull; }

	/**
	 * The lock counter stays within 1 to 99 as driven by this class: insert and insertAll store 1,
	 * and each update that matches a row advances it. Update and delete both put the current value
	 * in their WHERE clause.
	 */
	public long getOptimistLock() { return this.optimistLock; }
	/**
	 * Raising this flag on its own does not make update send a statement, because update only
	 * counts the flags of the other columns when deciding whether to run.
	 */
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
	// sum(OPTIMIST_LOCK)
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}
	public boolean isNullOptimistLock() { return this.optimistLockNull; }


	/**
	 * Builds a new object by replaying each column through its setter or setNull method, so every
	 * modified flag ends up raised and an insert of the copy writes all columns. String values are
	 * read through the getters, so a stored text "null" arrives in the copy as an empty string.
	 */
	public CenopeDesvCausasImp copy()
	{
		CenopeDesvCausasImp newObj = new CenopeDesvCausasImp();

		if(this.idCausaImpNull)
			newObj.setNullIdCausaImp();
		else
			newObj.setIdCausaImp(this.getIdCausaImp());

		if(this.idCausaImpPadreNull)
			newObj.setNullIdCausaImpPadre();
		else
			newObj.setIdCausaImpPadre(this.getIdCausaImpPadre());

		if(this.tipoCausaNull)
			newObj.setNullTipoCausa();
		else
			newObj.setTipoCausa(this.getTipoCausa());

		if(this.idAreaNull)
			newObj.setNullIdArea();
		else
			newObj.setIdArea(this.getIdArea());

		if(this.fecInicioTsNull)
			newObj.setNullFecInicioTs();
		else
			newObj.setFecInicioTs(this.getFecInicioTs());

		if(this.fecFinTsNull)
			newObj.setNullFecFinTs();
		else
			newObj.setFecFinTs(this.getFecFinTs());

		if(this.signoNull)
			newObj.setNullSigno();
		else
			newObj.setSigno(this.getSigno());

		if(this.codigoNull)
			newObj.setNullCodigo();
		else
			newObj.setCodigo(this.getCodigo());

		if(this.descripcionNull)
			newObj.setNullDescripcion();
		else
			newObj.setDescripcion(this.getDescripcion());

		if(this.descripcionLargaNull)
			newObj.setNullDescripcionLarga();
		else
			newObj.setDescripcionLarga(this.getDescripcionLarga());

		if(this.createDateNull)
			newObj.setNullCreateDate();
		else
			newObj.setCreateDateExtended(this.getCreateDate());

		if(this.updateDateNull)
			newObj.setNullUpdateDate();
		else
			newObj.setUpdateDateExtended(this.getUpdateDate());

		if(this.updateProgramNull)
			newObj.setNullUpdateProgram();
		else
			newObj.setUpdateProgram(this.getUpdateProgram());

		if(this.updateUserNull)
			newObj.setNullUpdateUser();
		else
			newObj.setUpdateUser(this.getUpdateUser());

		if(this.optimistLockNull)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(this.getOptimistLock());

		return newObj;
	}

	/**
	 * Runs after a successful insert, insertAll or update and at the end of loadResultSet, so the
	 * object then counts as matching the row and a later update sends only newer changes.
	 */
	protected void resetModifiedFlags()
	{
			idCausaImpModified = false;
			idCausaImpPadreModified = false;
			tipoCausaModified = false;
			idAreaModified = false;
			fecInicioTsModified = false;
			fecFinTsModified = false;
			signoModified = false;
			codigoModified = false;
			descripcionModified = false;
			descripcionLargaModified = false;
			createDateModified = false;
			updateDateModified = false;
			updateProgramModified = false;
			updateUserModified = false;
			optimistLockModified = false;
	}

	/**
	 * Runs after delete so that every column counts as changed; a following insert then lists
	 * every column, not just the lock.
	 */
	protected void setModifiedFlags()
	{
			idCausaImpModified = true;
			idCausaImpPadreModified = true;
			tipoCausaModified = true;
			idAreaModified = true;
			fecInicioTsModified = true;
			fecFinTsModified = true;
			signoModified = true;
			codigoModified = true;
			descripcionModified = true;
			descripcionLargaModified = true;
			createDateModified = true;
			updateDateModified = true;
			updateProgramModified = true;
			updateUserModified = true;
			optimistLockModified = true;
	}

	/**
	 * Builds an INSERT that lists only columns whose modified flag is set, binds their values in
	 * the same order, then clears the flags and returns true. A failure surfaces as SQLException
	 * before the flags are cleared. Example: on a new object after setIdCausaImp(7) and
	 * setCodigo(3) the text is INSERT INTO CENOPE_DESV_CAUSAS_IMP(
	 * "ID_CAUSA_IMP","CODIGO","OPTIMIST_LOCK") VALUES ( ?,?,?) bound to 7, 3 and 1.
	 */
	public boolean insert(Connection _connection) throws SQLException
	{
		StringBuffer strColumns = new StringBuffer(214);
		StringBuffer strValues = new StringBuffer(45);
		// The separator starts as a space and becomes a comma after the first column, so no
		// leading comma is written; the same char drives both lists, which keeps names and
		// placeholders aligned.
		char cFirstTime = ' ';

		if(idCausaImpModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_CAUSA_IMP");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(idCausaImpPadreModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_CAUSA_IMP_PADRE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(tipoCausaModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("TIPO_CAUSA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(idAreaModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_AREA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(fecInicioTsModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_INICIO_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(fecFinTsModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_FIN_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(signoModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("SIGNO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(codigoModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CODIGO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(descripcionModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DESCRIPCION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(descripcionLargaModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DESCRIPCION_LARGA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(createDateModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CREATE_DATE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(updateDateModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_DATE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(updateProgramModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_PROGRAM");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(updateUserModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_USER");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
			// Appended whatever optimistLockModified says, so the column list is never empty and
			// every inserted row starts with lock 1.
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("OPTIMIST_LOCK");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';

		StringBuffer strSentence = new StringBuffer(46 + strColumns.length() +
				strValues.length());
		strSentence.append("INSERT INTO CENOPE_DESV_CAUSAS_IMP(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(strSentence.toString());

			// This binding pass must test the same flags in the same order as the column pass
			// above; a mismatch would shift iIndex and bind values to the wrong columns.
			if(idCausaImpModified)
			{
				if(idCausaImpNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, idCausaImp);
				iIndex++;
			}
			if(idCausaImpPadreModified)
			{
				if(idCausaImpPadreNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, idCausaImpPadre);
				iIndex++;
			}
			if(tipoCausaModified)
			{
				if(tipoCausaNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, tipoCausa);
				iIndex++;
			}
			if(idAreaModified)
			{
				if(idAreaNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, idArea);
				iIndex++;
			}
			if(fecInicioTsModified)
			{
				if(fecInicioTsNull)
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				else
					ps.setTimestamp(iIndex, fecInicioTs);
				iIndex++;
			}
			if(fecFinTsModified)
			{
				if(fecFinTsNull)
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				else
					ps.setTimestamp(iIndex, fecFinTs);
				iIndex++;
			}
			if(signoModified)
			{
				if(signoNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, signo);
				iIndex++;
			}
			if(codigoModified)
			{
				if(codigoNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, codigo);
				iIndex++;
			}
			if(descripcionModified)
			{
				if(descripcionNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, descripcion);
				iIndex++;
			}
			if(descripcionLargaModified)
			{
				if(descripcionLargaNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, descripcionLarga);
				iIndex++;
			}
			if(createDateModified)
			{
				// DATE columns are bound with setTimestamp built from the millisecond value, so
				// any time part the Date still holds is sent along.
				if(createDateNull)
					ps.setNull(iIndex, java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
				iIndex++;
			}
			if(updateDateModified)
			{
				if(updateDateNull)
					ps.setNull(iIndex, java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
				iIndex++;
			}
			if(updateProgramModified)
			{
				if(updateProgramNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, updateProgram);
				iIndex++;
			}
			if(updateUserModified)
			{
				if(updateUserNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, updateUser);
				iIndex++;
			}
				// Binds the unconditional OPTIMIST_LOCK column; the field is set to 1 before
				// execution, so it already reads 1 even if executeUpdate throws.
				ps.setLong(iIndex, 1);
				setOptimistLock(1);

			ps.executeUpdate();
		}
		finally
		{
			if(ps != null)
				ps.close();
		}

		resetModifiedFlags();
		return true;
	}

	/**
	 * Writes every column regardless of modified flags, sending SQL NULL wherever a null flag is
	 * set, and always stores lock 1. For a fresh object with only the id set, the other fourteen
	 * placeholders are bound as explicit nulls apart from the lock.
	 */
	public boolean insertAll(Connection _connection) throws SQLException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(SQL_INSERT_ALL);

			if(idCausaImpNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, idCausaImp);
			iIndex++;
			if(idCausaImpPadreNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, idCausaImpPadre);
			iIndex++;
			if(tipoCausaNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, tipoCausa);
			iIndex++;
			if(idAreaNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, idArea);
			iIndex++;
			if(fecInicioTsNull)
				ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
			else
				ps.setTimestamp(iIndex, new Timestamp(fecInicioTs.getTime()));
			iIndex++;
			if(fecFinTsNull)
				ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
			else
				ps.setTimestamp(iIndex, new Timestamp(fecFinTs.getTime()));
			iIndex++;
			if(signoNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, signo);
			iIndex++;
			if(codigoNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, codigo);
			iIndex++;
			if(descripcionNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, descripcion);
			iIndex++;
			if(descripcionLargaNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, descripcionLarga);
			iIndex++;
			if(createDateNull)
				ps.setNull(iIndex, java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
			iIndex++;
			if(updateDateNull)
				ps.setNull(iIndex, java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
			iIndex++;
			if(updateProgramNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, updateProgram);
			iIndex++;
			if(updateUserNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, updateUser);
			iIndex++;
				ps.setLong(iIndex, 1);
				setOptimistLock(1);

			ps.executeUpdate();
		}
		finally
		{
			if(ps != null)
				ps.close();
		}
		// Flags are cleared only after the statement succeeded, just as in insert.
		resetModifiedFlags();
		return true;
	}

	/**
	 * Builds an UPDATE whose SET lists the modified columns plus OPTIMIST_LOCK and whose WHERE
	 * matches ID_CAUSA_IMP and the lock held in memory. When no column other than the lock is
	 * flagged, nothing runs and true is still returned. If zero rows match,
	 * GcgcCorruptedRegisterException is thrown, and the in-memory lock and flags are left
	 * unchanged.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		long lNextOptimistLock;
		StringBuffer strSet = new StringBuffer(244);
		char cFirstTime = ' ';
		// Only the data-column branches set this; the lock column appended after them never does,
		// which is why a lock-only change is not written.
		boolean hasColumnToUpdate = false;
		lNextOptimistLock = 1;

		if(idCausaImpModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_CAUSA_IMP");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(idCausaImpPadreModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_CAUSA_IMP_PADRE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(tipoCausaModified)
		{
			strSet.append(cFirstTime);
			strSet.append("TIPO_CAUSA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(idAreaModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_AREA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(fecInicioTsModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FEC_INICIO_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(fecFinTsModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FEC_FIN_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(signoModified)
		{
			strSet.append(cFirstTime);
			strSet.append("SIGNO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(codigoModified)
		{
			strSet.append(cFirstTime);
			strSet.append("CODIGO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(descripcionModified)
		{
			strSet.append(cFirstTime);
			strSet.append("DESCRIPCION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(descripcionLargaModified)
		{
			strSet.append(cFirstTime);
			strSet.append("DESCRIPCION_LARGA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(createDateModified)
		{
			strSet.append(cFirstTime);
			strSet.append("CREATE_DATE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(updateDateModified)
		{
			strSet.append(cFirstTime);
			strSet.append("UPDATE_DATE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(updateProgramModified)
		{
			strSet.append(cFirstTime);
			strSet.append("UPDATE_PROGRAM");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(updateUserModified)
		{
			strSet.append(cFirstTime);
			strSet.append("UPDATE_USER");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
			// Always added last, so the lock advances on every update that runs. Its placeholder
			// is bound after all data columns and before the two WHERE placeholders.
			strSet.append(cFirstTime);
			strSet.append("OPTIMIST_LOCK");
			strSet.append("=?");

		// Example: with only descripcion flagged the text is UPDATE CENOPE_DESV_CAUSAS_IMP SET
		// DESCRIPCION=?,OPTIMIST_LOCK=? WHERE ID_CAUSA_IMP=? AND OPTIMIST_LOCK=?, bound to the
		// description, the next lock, the id and the current lock.
		if(hasColumnToUpdate)
		{
			StringBuffer strSentence = new StringBuffer(75 + strSet.length());
			strSentence.append("UPDATE CENOPE_DESV_CAUSAS_IMP");
			strSentence.append(" ");
			strSentence.append("SET");
			strSentence.append(" ");
			strSentence.append(strSet);
			strSentence.append(" ");
			strSentence.append("WHERE");
			strSentence.append(" ");
			strSentence.append("ID_CAUSA_IMP=?");
			strSentence.append(" ");
			strSentence.append("AND");
			strSentence.append(" ");
			strSentence.append("OPTIMIST_LOCK=?");

			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try
			{
				psUpdate = _connection.prepareStatement(strSentence.toString());

				if(idCausaImpModified)
				{
					if(idCausaImpNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idCausaImp);
					iIndex++;
				}
				if(idCausaImpPadreModified)
				{
					if(idCausaImpPadreNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idCausaImpPadre);
					iIndex++;
				}
				if(tipoCausaModified)
				{
					if(tipoCausaNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, tipoCausa);
					iIndex++;
				}
				if(idAreaModified)
				{
					if(idAreaNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idArea);
					iIndex++;
				}
				if(fecInicioTsModified)
				{
					if(fecInicioTsNull)
						psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
					else
						psUpdate.setTimestamp(iIndex, fecInicioTs);
					iIndex++;
				}
				if(fecFinTsModified)
				{
					if(fecFinTsNull)
						psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
					else
						psUpdate.setTimestamp(iIndex, fecFinTs);
					iIndex++;
				}
				if(signoModified)
				{
					if(signoNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, signo);
					iIndex++;
				}
				if(codigoModified)
				{
					if(codigoNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, codigo);
					iIndex++;
				}
				if(descripcionModified)
				{
					if(descripcionNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, descripcion);
					iIndex++;
				}
				if(descripcionLargaModified)
				{
					if(descripcionLargaNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, descripcionLarga);
					iIndex++;
				}
				if(createDateModified)
				{
					if(createDateNull)
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
					iIndex++;
				}
				if(updateDateModified)
				{
					if(updateDateNull)
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
					iIndex++;
				}
				if(updateProgramModified)
				{
					if(updateProgramNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, updateProgram);
					iIndex++;
				}
				if(updateUserModified)
				{
					if(updateUserNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, updateUser);
					iIndex++;
				}
				// Keeps the lock within 1 to 99: a current value of 5 becomes 6, 98 becomes 99,
				// and 99 or anything higher goes back to 1.
				if(optimistLock < 99)
					lNextOptimistLock = optimistLock + 1;
				else
					lNextOptimistLock = 1;

				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				// The WHERE placeholders take the key and the lock as they are held in the fields
				// at this moment.
				psUpdate.setLong(iIndex, this.idCausaImp);
				iIndex++;
				psUpdate.setLong(iIndex, this.optimistLock);

				// executeUpdate returns the affected row count; zero means no row has this key
				// together with this lock value.
				if(psUpdate.executeUpdate() == 0)
				{
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DESV_CAUSAS_IMP");
				}
			}
			finally
			{
				if(psUpdate != null)
					psUpdate.close();
			}
			// The new lock is kept only after a row matched, so the object goes on matching the
			// database for the next update or delete. setOptimistLock raises its modified flag,
			// and resetModifiedFlags clears it right after.
			this.setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Deletes the row whose key and lock equal this object's fields; if no row matches,
	 * GcgcCorruptedRegisterException is thrown. On success every modified flag is raised, and the
	 * field values stay as they were, so insert can write the whole row back.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, this.idCausaImp);
			iIndex++;
			ps.setLong(iIndex, this.optimistLock);

			if(ps.executeUpdate() == 0)
			{
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DESV_CAUSAS_IMP");
			}
		}
		finally
		{
			if(ps != null)
				ps.close();
		}
		setModifiedFlags();
		return true;
	}

	/**
	 * Returns a loaded object for the given key, or null when no row has it; only the first row of
	 * the result is read.
	 */
	public static CenopeDesvCausasImp read(Connection _connection, long _idCausaImp) throws SQLException
	{
		CenopeDesvCausasImp refCenopeDesvCausasImp = new CenopeDesvCausasImp();

		PreparedStatement ps = null;
		ResultSet rs = null;
		int iIndex = 1;

		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idCausaImp);
		iIndex++;
		rs = ps.executeQuery();

		if(rs.next())
			refCenopeDesvCausasImp.loadResultSet(rs);
		else
			refCenopeDesvCausasImp = null;
		// Closing the statement also closes its ResultSet under JDBC rules, so rs needs no
		// separate close here.
		ps.close();

		return refCenopeDesvCausasImp;
	}

	/**
	 * Reads every column by name from the row under the cursor, so the caller must already have
	 * moved it there with next. Each null flag comes from wasNull called right after that column's
	 * read, which is why every read is directly followed by its wasNull call. Modified flags are
	 * cleared at the end.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException
	{
		idCausaImp = _rs.getLong("ID_CAUSA_IMP");
		idCausaImpNull = _rs.wasNull();
		idCausaImpPadre = _rs.getLong("ID_CAUSA_IMP_PADRE");
		idCausaImpPadreNull = _rs.wasNull();
		tipoCausa = _rs.getString("TIPO_CAUSA");
		tipoCausaNull = _rs.wasNull();
		idArea = _rs.getLong("ID_AREA");
		idAreaNull = _rs.wasNull();
		// getTimestamp is called twice when the value is present; wasNull below reflects whichever
		// call ran last, and both give the same answer for the column.
		if(_rs.getTimestamp("FEC_INICIO_TS") != null)
			fecInicioTs = _rs.getTimestamp("FEC_INICIO_TS");
		else
			fecInicioTs = null;
		fecInicioTsNull = _rs.wasNull();
		if(_rs.getTimestamp("FEC_FIN_TS") != null)
			fecFinTs = _rs.getTimestamp("FEC_FIN_TS");
		else
			fecFinTs = null;
		fecFinTsNull = _rs.wasNull();
		signo = _rs.getString("SIGNO");
		signoNull = _rs.wasNull();
		codigo = _rs.getLong("CODIGO");
		codigoNull = _rs.wasNull();
		descripcion = _rs.getString("DESCRIPCION");
		descripcionNull = _rs.wasNull();
		descripcionLarga = _rs.getString("DESCRIPCION_LARGA");
		descripcionLargaNull = _rs.wasNull();
		// The value is copied into a new java.sql.Date from its milliseconds, keeping any time
		// part the driver returned; the helper used by setCreateDate is not applied on load.
		if(_rs.getDate("CREATE_DATE") != null)
			createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
		else
			createDate = null;
		createDateNull = _rs.wasNull();
		if(_rs.getDate("UPDATE_DATE") != null)
			updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
		else
			updateDate = null;
		updateDateNull = _rs.wasNull();
		updateProgram = _rs.getString("UPDATE_PROGRAM");
		updateProgramNull = _rs.wasNull();
		updateUser = _rs.getString("UPDATE_USER");
		updateUserNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		resetModifiedFlags();
	}

	/**
	 * Runs SELECT * with the WHERE and ORDER BY texts inserted as given; null or blank texts are
	 * left out. Each row is loaded into a new object, and the objects come back in result order in
	 * a Vector that is empty when nothing matches. Example: where ID_AREA=4 and sort CODIGO give
	 * SELECT * FROM CENOPE_DESV_CAUSAS_IMP WHERE ID_AREA=4  ORDER BY CODIGO.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
		{
			String query = "SELECT * FROM CENOPE_DESV_CAUSAS_IMP ";
			if(_where != null && _where.trim().length() > 0)
				query += "WHERE " + _where + " ";
			if(_sort != null && _sort.trim().length() > 0)
				query += " ORDER BY " + _sort + " ";

			Statement myStatement = _connection.createStatement();
			ResultSet ls_rs = myStatement.executeQuery(query);

			Vector myCenopeDesvCausasImpes = new Vector();
			while(ls_rs.next())
			{
				CenopeDesvCausasImp myCenopeDesvCausasImp = new CenopeDesvCausasImp();
				myCenopeDesvCausasImp.loadResultSet(ls_rs);
				myCenopeDesvCausasImpes.addElement(myCenopeDesvCausasImp);
			}
			ls_rs.close();
			myStatement.close();

			return (myCenopeDesvCausasImpes);
		}

	/**
	 * Builds the same query as search, but rows are turned into objects only as SQLIterator.next
	 * is called. The Statement stays open after this returns; the caller must call close on the
	 * iterator to release it.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
		{
			String query = "SELECT * FROM CENOPE_DESV_CAUSAS_IMP ";
			if(_where != null && _where.trim().length() > 0)
				query += "WHERE " + _where + " ";
			if(_sort != null && _sort.trim().length() > 0)
				query += " ORDER BY " + _sort + " ";

			Statement myStatement = _connection.createStatement();
			ResultSet ls_rs = myStatement.executeQuery(query);

			// The iterator takes over ls_rs and, through it, myStatement; nothing is closed in
			// this method.
			ISQLIterator itCenopeDesvCausasImpes = new SQLIterator(ls_rs);

			return (itCenopeDesvCausasImpes);
		}

	/**
	 * COUNT(*) always yields exactly one row, so a single next call is enough; the result is 0
	 * when nothing matches.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException
		{
			String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_DESV_CAUSAS_IMP ";
			if(_where != null && _where.trim().length() > 0)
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
	 * Both the column name and the WHERE text are placed into the SQL as given. SUM returns NULL
	 * when no row matches or all values are null, and getDouble turns that NULL into 0.0, so such
	 * cases look the same as a true zero sum.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
		{
			String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_DESV_CAUSAS_IMP ";
			if(_where != null && _where.trim().length() > 0)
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
	 * Shared by maxByCriteria and minByCriteria. The aggregate is read as an Object and then
	 * converted: a BigDecimal becomes a Double and a Timestamp becomes a java.sql.Date with the
	 * same milliseconds, while other types are returned as the driver gives them. The result is
	 * null when the aggregate is NULL, for example when no row matches.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException
		{
			String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_DESV_CAUSAS_IMP ";
			if(_where != null && _where.trim().length() > 0)
				query += "WHERE " + _where + " ";

			Statement myStatement = _connection.createStatement();
			ResultSet ls_rs = myStatement.executeQuery(query);
			Object obj_result = null;
			if(ls_rs.next())
			{
				obj_result = ls_rs.getObject("CALCULATION");

				if(obj_result instanceof BigDecimal)
					obj_result = new Double(((BigDecimal)obj_result).doubleValue());
				else if(obj_result instanceof Timestamp)
					obj_result = new Date(((Timestamp)obj_result).getTime());
			}
			ls_rs.close();
			myStatement.close();

			return obj_result;
		}

	/**
	 * The column name is passed through as text, so the type of the result depends on that column,
	 * the driver, and the conversions in functionByCriteria.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Takes the next value of sequence CENOPE_SEQ_DESV_CAUSAS_IMP from the default generator and
	 * stores it through setIdCausaImp. The key is therefore marked modified and goes into the next
	 * insert or update.
	 */
	public void newId(Connection _connection) throws SQLException
	{
		setIdCausaImp(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_DESV_CAUSAS_IMP", this.getClass().getName(), _connection));
	}

	/**
	 * Borrows a connection from the shared Pool for the sequence call and returns it in finally,
	 * even when that call throws.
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
			if(conn != null)
				refPool.freeConnection(conn);
		}
	}

	/**
	 * Reads one row ahead: the constructor fetches the first row, and ne says whether rs sits on a
	 * row not yet returned. hasNext only reports ne and never moves the cursor, so it can be
	 * called any number of times.
	 */
	protected static class SQLIterator implements ISQLIterator
	{
		ResultSet rs;
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException
		{
			rs = _rs;
			ne = rs.next();
		}
		public boolean hasNext() throws SQLException { return ne; }
		/**
		 * Builds the object from the current row before advancing, because loadResultSet reads
		 * whatever row is under the cursor; once the rows are used up it throws
		 * NoSuchElementException.
		 */
		public Object next() throws SQLException
		{
			if(hasNext())
			{
				CenopeDesvCausasImp myCenopeDesvCausasImp = new CenopeDesvCausasImp();
				myCenopeDesvCausasImp.loadResultSet(rs);
				ne = rs.next();
				return myCenopeDesvCausasImp;
			}
			else
			{
				throw new NoSuchElementException();
			}
		}
		/**
		 * The owning Statement is fetched before the ResultSet is closed, because JDBC does not
		 * allow getStatement on a closed ResultSet.
		 */
		public void close() throws SQLException
		{
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
