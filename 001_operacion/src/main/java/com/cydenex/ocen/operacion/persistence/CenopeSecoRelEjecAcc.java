/*
 * Maps one row of table CENOPE_SECO_REL_EJEC_ACC to a Java object and runs that row's insert,
 * update, delete and lookup through JDBC. Static queries list, count, sum or take MAX/MIN over the
 * rows that match a caller-supplied SQL condition. Two 16-bit masks keep one bit per column:
 * __flagsNul records which columns hold SQL NULL, and __flagsMod records which were set since the
 * last load or write. insert and update read __flagsMod to decide which columns appear in the SQL
 * they build. OPTIMIST_LOCK works as a version number: insert writes 1, update and delete only
 * touch the row whose stored lock equals the in-memory one, and update moves it from 1 up to 99
 * and then back to 1. A usual sequence is newId, setters, insert; or read or search, then setters,
 * then update or delete.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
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
import java.util.Vector;

public class CenopeSecoRelEjecAcc {

	/**
	 * The twelve placeholders follow the column order listed here, and insertAll binds them one by
	 * one in that order. OPTIMIST_LOCK comes last and always receives 1.
	 */
	static private final String SQL_INSERT_ALL = "INSERT INTO CENOPE_SECO_REL_EJEC_ACC(ID_SECO_REL_EJEC_ACC,COD_USUARIO_ACT,FEC_HOR_ACT,ID_SECO_ACCIONES,ID_SECO_SEC_PLAN,FEC_HOR_INI_TS,FEC_HOR_FIN_TS,FEC_HOR_INI_PLAN_TS,COD_ESTADO,DES_COMENTARIO,FEC_HOR_TMDI_TS,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?)";

	/**
	 * Matching on OPTIMIST_LOCK as well as the key means the delete affects nothing when another
	 * write has changed the lock since this object was loaded; delete turns that zero count into
	 * an exception.
	 */
	static private final String SQL_DELETE = "DELETE FROM CENOPE_SECO_REL_EJEC_ACC WHERE ID_SECO_REL_EJEC_ACC=? AND OPTIMIST_LOCK=?";

	/**
	 * read loads only the first row this returns.
	 */
	static private final String SQL_READ = "SELECT * FROM CENOPE_SECO_REL_EJEC_ACC WHERE ID_SECO_REL_EJEC_ACC=?";

	private long idSecoRelEjecAcc;

	private String codUsuarioAct;

	private Date fecHorAct;

	/**
	 * Version counter for optimistic locking. It must hold the value last read or written, or
	 * update and delete will find no matching row.
	 */
	private long optimistLock;

	private long idSecoAcciones;

	private long idSecoSecPlan;

	private Timestamp fecHorIniTs;

	private Timestamp fecHorFinTs;

	private Timestamp fecHorIniPlanTs;

	private String codEstado;

	private String desComentario;

	private Timestamp fecHorTmdiTs;

	/**
	 * One bit per column marks SQL NULL: 0x1 ID_SECO_REL_EJEC_ACC, 0x2 COD_USUARIO_ACT, 0x4
	 * FEC_HOR_ACT, 0x8 OPTIMIST_LOCK, 0x10 ID_SECO_ACCIONES, 0x20 ID_SECO_SEC_PLAN, 0x40
	 * FEC_HOR_INI_TS, 0x80 FEC_HOR_FIN_TS, 0x100 FEC_HOR_INI_PLAN_TS, 0x200 COD_ESTADO, 0x400
	 * DES_COMENTARIO, 0x800 FEC_HOR_TMDI_TS. Starting at 0xffff makes a fresh object treat every
	 * column as NULL until a setter or loadResultSet clears its bit.
	 */
	private short __flagsNul = (short)0xffff;

	/**
	 * Uses the same bit layout as __flagsNul to mark columns set since the last load, insert or
	 * update. Starting at zero means a fresh object writes only the columns whose setters have
	 * been called.
	 */
	private short __flagsMod = 0x0;

	public long getIdSecoRelEjecAcc() {
		return(idSecoRelEjecAcc);
	}

	public void setIdSecoRelEjecAcc(long _idSecoRelEjecAcc) {
		this.idSecoRelEjecAcc= _idSecoRelEjecAcc;
		__flagsMod|=0x1;
		// Clearing bit 0x1 with the mask 0xfffe marks the key non-null. Primitive setters need no
		// null test because a long cannot be null.
		__flagsNul&=0xfffe;
	}

	/**
	 * The 0 stored here is only a placeholder. isNullIdSecoRelEjecAcc and the write methods follow
	 * the flag, so the column is sent as SQL NULL.
	 */
	public void setNullIdSecoRelEjecAcc() {
		idSecoRelEjecAcc= 0;
		__flagsMod|=0x1;
		__flagsNul|=0x1;
	}

	/**
	 * Sums the column over the rows that match _where, through sumByCriteria. For example, a
	 * condition that matches no rows gives 0.0, because SQL SUM returns NULL and getDouble maps
	 * NULL to 0.
	 */
	static public double sumIdSecoRelEjecAcc(Connection _connection, String _where) throws SQLException {
		return(sumByCriteria(_connection, _where, "ID_SECO_REL_EJEC_ACC"));
	}

	public boolean isNullIdSecoRelEjecAcc() {
		return((__flagsNul & 0x1) != 0);
	}

	public String getCodUsuarioAct() {
		// A Java null and the literal text "null" both come back as an empty string, so this
		// getter cannot tell them from an empty value; isNullCodUsuarioAct reports the flag
		// instead.
		if(codUsuarioAct == null)return("");
		if(codUsuarioAct.equals("null"))return("");
		return(codUsuarioAct);
	}

	public void setCodUsuarioAct(String _codUsuarioAct) {
		this.codUsuarioAct= _codUsuarioAct;
		__flagsMod|=0x2;
		// Passing null sets the null bit rather than storing an empty value, so the column is
		// written as SQL NULL.
		__flagsNul=(short)((codUsuarioAct==null)?(__flagsNul|0x2):(__flagsNul&0xfffd));
	}

	public void setNullCodUsuarioAct() {
		codUsuarioAct= null;
		__flagsMod|=0x2;
		__flagsNul|=0x2;
	}

	public boolean isNullCodUsuarioAct() {
		return((__flagsNul & 0x2) != 0);
	}

	public Date getFecHorAct() {
		return(fecHorAct);
	}

	public void setFecHorAct(Date _fecHorAct) {
		// The value passes through SQLLanguageHelper.simpleDateWithoutTime before it is stored.
		// The null test runs on that result, so a null returned there also marks the column NULL;
		// setFecHorActExtended stores the value exactly as given.
		this.fecHorAct= SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		__flagsMod|=0x4;
		__flagsNul=(short)((fecHorAct==null)?(__flagsNul|0x4):(__flagsNul&0xfffb));
	}

	public void setFecHorActExtended(Date _fecHorAct) {
		this.fecHorAct= _fecHorAct;
		__flagsMod|=0x4;
		__flagsNul=(short)((fecHorAct==null)?(__flagsNul|0x4):(__flagsNul&0xfffb));
	}

	public void setNullFecHorAct() {
		fecHorAct= null;
		__flagsMod|=0x4;
		__flagsNul|=0x4;
	}

	public boolean isNullFecHorAct() {
		return((__flagsNul & 0x4) != 0);
	}

	public long getOptimistLock() {
		return(optimistLock);
	}

	public void setOptimistLock(long _optimistLock) {
		this.optimistLock= _optimistLock;
		__flagsMod|=0x8;
		// insert and update bind their own lock values, so this setter mainly keeps the in-memory
		// lock in step with the row. Calling it alone sets bit 0x8, which update ignores when it
		// chooses columns.
		__flagsNul&=0xfff7;
	}

	public void setNullOptimistLock() {
		optimistLock= 0;
		__flagsMod|=0x8;
		__flagsNul|=0x8;
	}

	static public double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return(sumByCriteria(_connection, _where, "OPTIMIST_LOCK"));
	}

	public boolean isNullOptimistLock() {
		return((__flagsNul & 0x8) != 0);
	}

	public long getIdSecoAcciones() {
		return(idSecoAcciones);
	}

	public void setIdSecoAcciones(long _idSecoAcciones) {
		this.idSecoAcciones= _idSecoAcciones;
		__flagsMod|=0x10;
		__flagsNul&=0xffef;
	}

	public void setNullIdSecoAcciones() {
		idSecoAcciones= 0;
		__flagsMod|=0x10;
		__flagsNul|=0x10;
	}

	static public double sumIdSecoAcciones(Connection _connection, String _where) throws SQLException {
		return(sumByCriteria(_connection, _where, "ID_SECO_ACCIONES"));
	}

	public boolean isNullIdSecoAcciones() {
		return((__flagsNul & 0x10) != 0);
	}

	public long getIdSecoSecPlan() {
		return(idSecoSecPlan);
	}

	public void setIdSecoSecPlan(long _idSecoSecPlan) {
		this.idSecoSecPlan= _idSecoSecPlan;
		__flagsMod|=0x20;
		__flagsNul&=0xffdf;
	}

	public void setNullIdSecoSecPlan() {
		idSecoSecPlan= 0;
		__flagsMod|=0x20;
		__flagsNul|=0x20;
	}

	static public double sumIdSecoSecPlan(Connection _connection, String _where) throws SQLException {
		return(sumByCriteria(_connection, _where, "ID_SECO_SEC_PLAN"));
	}

	public boolean isNullIdSecoSecPlan() {
		return((__flagsNul & 0x20) != 0);
	}

	/**
	 * Timestamp getters return the stored instance, or null when the column is NULL.
	 */
	public Timestamp getFecHorIniTs() {
		return(fecHorIniTs);
	}

	public void setFecHorIniTs(Timestamp _fecHorIniTs) {
		this.fecHorIniTs= _fecHorIniTs;
		__flagsMod|=0x40;
		__flagsNul=(short)((fecHorIniTs==null)?(__flagsNul|0x40):(__flagsNul&0xffbf));
	}

	public void setNullFecHorIniTs() {
		fecHorIniTs= null;
		__flagsMod|=0x40;
		__flagsNul|=0x40;
	}

	public boolean isNullFecHorIniTs() {
		return((__flagsNul & 0x40) != 0);
	}

	public Timestamp getFecHorFinTs() {
		return(fecHorFinTs);
	}

	public void setFecHorFinTs(Timestamp _fecHorFinTs) {
		this.fecHorFinTs= _fecHorFinTs;
		__flagsMod|=0x80;
		__flagsNul=(short)((fecHorFinTs==null)?(__flagsNul|0x80):(__flagsNul&0xff7f));
	}

	public void setNullFecHorFinTs() {
		fecHorFinTs= null;
		__flagsMod|=0x80;
		__flagsNul|=0x80;
	}

	public boolean isNullFecHorFinTs() {
		return((__flagsNul & 0x80) != 0);
	}

	public Timestamp getFecHorIniPlanTs() {
		return(fecHorIniPlanTs);
	}

	public void setFecHorIniPlanTs(Timestamp _fecHorIniPlanTs) {
		this.fecHorIniPlanTs= _fecHorIniPlanTs;
		__flagsMod|=0x100;
		__flagsNul=(short)((fecHorIniPlanTs==null)?(__flagsNul|0x100):(__flagsNul&0xfeff));
	}

	public void setNullFecHorIniPlanTs() {
		fecHorIniPlanTs= null;
		__flagsMod|=0x100;
		__flagsNul|=0x100;
	}

	public boolean isNullFecHorIniPlanTs() {
		return((__flagsNul & 0x100) != 0);
	}

	public String getCodEstado() {
		if(codEstado == null)return("");
		if(codEstado.equals("null"))return("");
		return(codEstado);
	}

	public void setCodEstado(String _codEstado) {
		this.codEstado= _codEstado;
		__flagsMod|=0x200;
		__flagsNul=(short)((codEstado==null)?(__flagsNul|0x200):(__flagsNul&0xfdff));
	}

	public void setNullCodEstado() {
		codEstado= null;
		__flagsMod|=0x200;
		__flagsNul|=0x200;
	}

	public boolean isNullCodEstado() {
		return((__flagsNul & 0x200) != 0);
	}

	public String getDesComentario() {
		if(desComentario == null)return("");
		if(desComentario.equals("null"))return("");
		return(desComentario);
	}

	public void setDesComentario(String _desComentario) {
		this.desComentario= _desComentario;
		__flagsMod|=0x400;
		__flagsNul=(short)((desComentario==null)?(__flagsNul|0x400):(__flagsNul&0xfbff));
	}

	public void setNullDesComentario() {
		desComentario= null;
		__flagsMod|=0x400;
		__flagsNul|=0x400;
	}

	public boolean isNullDesComentario() {
		return((__flagsNul & 0x400) != 0);
	}

	public Timestamp getFecHorTmdiTs() {
		return(fecHorTmdiTs);
	}

	public void setFecHorTmdiTs(Timestamp _fecHorTmdiTs) {
		this.fecHorTmdiTs= _fecHorTmdiTs;
		__flagsMod|=0x800;
		__flagsNul=(short)((fecHorTmdiTs==null)?(__flagsNul|0x800):(__flagsNul&0xf7ff));
	}

	public void setNullFecHorTmdiTs() {
		fecHorTmdiTs= null;
		__flagsMod|=0x800;
		__flagsNul|=0x800;
	}

	public boolean isNullFecHorTmdiTs() {
		return((__flagsNul & 0x800) != 0);
	}

	/**
	 * Builds a new object by calling either each setter or its setNull, according to this object's
	 * null bits. Every setter sets its modified bit, so the copy has all twelve marked and a later
	 * insert writes every column. Strings pass through the getters, so a stored text "null" is
	 * copied as an empty string. FEC_HOR_ACT goes through setFecHorActExtended so its value is
	 * kept as stored.
	 */
	public CenopeSecoRelEjecAcc copy() {
		CenopeSecoRelEjecAcc newObj= new CenopeSecoRelEjecAcc();
		// The key is copied too, so the copy refers to the same ID_SECO_REL_EJEC_ACC until
		// setIdSecoRelEjecAcc or newId changes it.
		if((__flagsNul & 0x1) != 0)
			newObj.setNullIdSecoRelEjecAcc();
		else
			newObj.setIdSecoRelEjecAcc(getIdSecoRelEjecAcc());
		if((__flagsNul & 0x2) != 0)
			newObj.setNullCodUsuarioAct();
		else
			newObj.setCodUsuarioAct(getCodUsuarioAct());
		if((__flagsNul & 0x4) != 0)
			newObj.setNullFecHorAct();
		else
			newObj.setFecHorActExtended(getFecHorAct());
		if((__flagsNul & 0x8) != 0)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(getOptimistLock());
		if((__flagsNul & 0x10) != 0)
			newObj.setNullIdSecoAcciones();
		else
			newObj.setIdSecoAcciones(getIdSecoAcciones());
		if((__flagsNul & 0x20) != 0)
			newObj.setNullIdSecoSecPlan();
		else
			newObj.setIdSecoSecPlan(getIdSecoSecPlan());
		if((__flagsNul & 0x40) != 0)
			newObj.setNullFecHorIniTs();
		else
			newObj.setFecHorIniTs(getFecHorIniTs());
		if((__flagsNul & 0x80) != 0)
			newObj.setNullFecHorFinTs();
		else
			newObj.setFecHorFinTs(getFecHorFinTs());
		if((__flagsNul & 0x100) != 0)
			newObj.setNullFecHorIniPlanTs();
		else
			newObj.setFecHorIniPlanTs(getFecHorIniPlanTs());
		if((__flagsNul & 0x200) != 0)
			newObj.setNullCodEstado();
		else
			newObj.setCodEstado(getCodEstado());
		if((__flagsNul & 0x400) != 0)
			newObj.setNullDesComentario();
		else
			newObj.setDesComentario(getDesComentario());
		if((__flagsNul & 0x800) != 0)
			newObj.setNullFecHorTmdiTs();
		else
			newObj.setFecHorTmdiTs(getFecHorTmdiTs());

		return(newObj);
	}

	/**
	 * Clears all twelve modified bits, one mask at a time. It runs after successful writes and
	 * after loadResultSet, so an update that follows with no setter calls sends nothing.
	 */
	protected void resetModifiedFlags() {
		__flagsMod&=0xfffe;
		__flagsMod&=0xfffd;
		__flagsMod&=0xfffb;
		__flagsMod&=0xfff7;
		__flagsMod&=0xffef;
		__flagsMod&=0xffdf;
		__flagsMod&=0xffbf;
		__flagsMod&=0xff7f;
		__flagsMod&=0xfeff;
		__flagsMod&=0xfdff;
		__flagsMod&=0xfbff;
		__flagsMod&=0xf7ff;
	}

	/**
	 * Sets all twelve modified bits, so the next insert or update includes every column.
	 */
	protected void setModifiedFlags() {
		__flagsMod|=0x1;
		__flagsMod|=0x2;
		__flagsMod|=0x4;
		__flagsMod|=0x8;
		__flagsMod|=0x10;
		__flagsMod|=0x20;
		__flagsMod|=0x40;
		__flagsMod|=0x80;
		__flagsMod|=0x100;
		__flagsMod|=0x200;
		__flagsMod|=0x400;
		__flagsMod|=0x800;
	}

	/**
	 * Builds an INSERT that names only the columns whose modified bit is set, plus OPTIMIST_LOCK,
	 * which is always listed last and bound to 1. Columns that were never set are left out, so the
	 * table's defaults apply to them instead of an explicit NULL. Always returns true; a failure
	 * shows up as SQLException.
	 */
	public boolean insert(Connection _connection) throws SQLException {
		StringBuffer strColumns= new StringBuffer(213);
		StringBuffer strValues= new StringBuffer(36);
		// Holds a space before the first item and a comma after it, so neither list ends with a
		// stray separator. For example, with only COD_USUARIO_ACT and COD_ESTADO modified, the
		// columns become "COD_USUARIO_ACT","COD_ESTADO","OPTIMIST_LOCK" and the values become
		// ?,?,?.
		char cFirstTime=' ';

		// Column names are wrapped in double quotes, which standard SQL treats as delimited,
		// case-exact identifiers.
		if((__flagsMod & 0x1) != 0)	{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_SECO_REL_EJEC_ACC");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if((__flagsMod & 0x2) != 0)	{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if((__flagsMod & 0x4) != 0)	{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		// Bit 0x8 is skipped here because OPTIMIST_LOCK is appended unconditionally below.
		if((__flagsMod & 0x10) != 0)	{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_SECO_ACCIONES");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if((__flagsMod & 0x20) != 0)	{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_SECO_SEC_PLAN");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if((__flagsMod & 0x40) != 0)	{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_INI_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if((__flagsMod & 0x80) != 0)	{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_FIN_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if((__flagsMod & 0x100) != 0)	{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_INI_PLAN_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if((__flagsMod & 0x200) != 0)	{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_ESTADO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if((__flagsMod & 0x400) != 0)	{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DES_COMENTARIO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if((__flagsMod & 0x800) != 0)	{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_TMDI_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime=',';

		// The initial capacity is only a sizing hint; the StringBuffer grows if the text is
		// longer.
		StringBuffer strSentence= new StringBuffer(48+strColumns.length()+strValues.length());
		strSentence.append("INSERT INTO CENOPE_SECO_REL_EJEC_ACC(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		PreparedStatement ps = null;
		int iIndex=1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			// Parameters must be bound in exactly the order the column list was built. Each block
			// here therefore tests the same bit as above, and iIndex advances only when a column
			// was added; changing one sequence without the other shifts every later value.
			if ((__flagsMod & 0x1) != 0)	{
				if((__flagsNul & 0x1) != 0)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, idSecoRelEjecAcc);
				iIndex++;
			}
			if ((__flagsMod & 0x2) != 0)	{
				if((__flagsNul & 0x2) != 0)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, codUsuarioAct);
				iIndex++;
			}
			if ((__flagsMod & 0x4) != 0)	{
				// FEC_HOR_ACT is sent as a Timestamp built from the Date's milliseconds, while a
				// NULL is typed DATE.
				if((__flagsNul & 0x4) != 0)
					ps.setNull(iIndex, Types.DATE);
				else
					ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
				iIndex++;
			}
			if ((__flagsMod & 0x10) != 0)	{
				if((__flagsNul & 0x10) != 0)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, idSecoAcciones);
				iIndex++;
			}
			if ((__flagsMod & 0x20) != 0)	{
				if((__flagsNul & 0x20) != 0)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, idSecoSecPlan);
				iIndex++;
			}
			if ((__flagsMod & 0x40) != 0)	{
				if((__flagsNul & 0x40) != 0)
					ps.setNull(iIndex, Types.TIMESTAMP);
				else
					ps.setTimestamp(iIndex, fecHorIniTs);
				iIndex++;
			}
			if ((__flagsMod & 0x80) != 0)	{
				if((__flagsNul & 0x80) != 0)
					ps.setNull(iIndex, Types.TIMESTAMP);
				else
					ps.setTimestamp(iIndex, fecHorFinTs);
				iIndex++;
			}
			if ((__flagsMod & 0x100) != 0)	{
				if((__flagsNul & 0x100) != 0)
					ps.setNull(iIndex, Types.TIMESTAMP);
				else
					ps.setTimestamp(iIndex, fecHorIniPlanTs);
				iIndex++;
			}
			if ((__flagsMod & 0x200) != 0)	{
				if((__flagsNul & 0x200) != 0)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, codEstado);
				iIndex++;
			}
			if ((__flagsMod & 0x400) != 0)	{
				if((__flagsNul & 0x400) != 0)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, desComentario);
				iIndex++;
			}
			if ((__flagsMod & 0x800) != 0)	{
				if((__flagsNul & 0x800) != 0)
					ps.setNull(iIndex, Types.TIMESTAMP);
				else
					ps.setTimestamp(iIndex, fecHorTmdiTs);
				iIndex++;
			}

			// The last placeholder is always OPTIMIST_LOCK. The object's lock is set to 1 as well,
			// so a later update or delete matches the new row.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);

			ps.executeUpdate();
		} finally {
			if (ps != null) ps.close();
		}
		// Reached only when executeUpdate did not throw, so a failed insert keeps its modified
		// bits.
		resetModifiedFlags();
	return(true);
	}

	/**
	 * Writes every column through the fixed SQL_INSERT_ALL and ignores the modified bits. A column
	 * whose null bit is set goes in as SQL NULL instead of being left out, and OPTIMIST_LOCK is
	 * again 1.
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
	PreparedStatement ps = null;
		int iIndex=1;
		try {
			ps =  _connection.prepareStatement(SQL_INSERT_ALL);
			if ((__flagsNul & 0x1) != 0)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, idSecoRelEjecAcc);
			iIndex++;
			if ((__flagsNul & 0x2) != 0)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, codUsuarioAct);
			iIndex++;
			if ((__flagsNul & 0x4) != 0)
				ps.setNull(iIndex, Types.DATE);
			else
				ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
			iIndex++;
			if ((__flagsNul & 0x10) != 0)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, idSecoAcciones);
			iIndex++;
			if ((__flagsNul & 0x20) != 0)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, idSecoSecPlan);
			iIndex++;
			// Timestamps are rebuilt from getTime, which keeps milliseconds only, whereas insert
			// binds the stored Timestamp directly.
			if ((__flagsNul & 0x40) != 0)
				ps.setNull(iIndex, Types.TIMESTAMP);
			else
				ps.setTimestamp(iIndex, new Timestamp(fecHorIniTs.getTime()));
			iIndex++;
			if ((__flagsNul & 0x80) != 0)
				ps.setNull(iIndex, Types.TIMESTAMP);
			else
				ps.setTimestamp(iIndex, new Timestamp(fecHorFinTs.getTime()));
			iIndex++;
			if ((__flagsNul & 0x100) != 0)
				ps.setNull(iIndex, Types.TIMESTAMP);
			else
				ps.setTimestamp(iIndex, new Timestamp(fecHorIniPlanTs.getTime()));
			iIndex++;
			if ((__flagsNul & 0x200) != 0)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, codEstado);
			iIndex++;
			if ((__flagsNul & 0x400) != 0)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, desComentario);
			iIndex++;
			if ((__flagsNul & 0x800) != 0)
				ps.setNull(iIndex, Types.TIMESTAMP);
			else
				ps.setTimestamp(iIndex, new Timestamp(fecHorTmdiTs.getTime()));
			iIndex++;

			ps.setLong(iIndex, 1);
			setOptimistLock(1);

			ps.executeUpdate();
		} finally {
			if (ps != null) ps.close();
		}
		resetModifiedFlags();
	return(true);
	}

	/**
	 * Builds an UPDATE whose SET list holds only the modified columns plus the next lock value,
	 * limited to the row with this key and the current lock. If no column other than the lock is
	 * modified, nothing is sent and the method still returns true. On success the in-memory lock
	 * moves to the new value and the modified bits are cleared.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		StringBuffer strSet= new StringBuffer(237);
		char cFirstTime=' ';
		boolean hasColumnToUpdate= false;

		long lNextOptimistLock= 1;

		// A modified key is written too, and the WHERE clause below binds the same field. So after
		// setIdSecoRelEjecAcc, the statement targets the row that has the new key.
		if ((__flagsMod & 0x1) != 0)	{
			strSet.append(cFirstTime);
			strSet.append("ID_SECO_REL_EJEC_ACC");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate= true;
		}
		if ((__flagsMod & 0x2) != 0)	{
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate= true;
		}
		if ((__flagsMod & 0x4) != 0)	{
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate= true;
		}
		if ((__flagsMod & 0x10) != 0)	{
			strSet.append(cFirstTime);
			strSet.append("ID_SECO_ACCIONES");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate= true;
		}
		if ((__flagsMod & 0x20) != 0)	{
			strSet.append(cFirstTime);
			strSet.append("ID_SECO_SEC_PLAN");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate= true;
		}
		if ((__flagsMod & 0x40) != 0)	{
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_INI_TS");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate= true;
		}
		if ((__flagsMod & 0x80) != 0)	{
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_FIN_TS");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate= true;
		}
		if ((__flagsMod & 0x100) != 0)	{
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_INI_PLAN_TS");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate= true;
		}
		if ((__flagsMod & 0x200) != 0)	{
			strSet.append(cFirstTime);
			strSet.append("COD_ESTADO");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate= true;
		}
		if ((__flagsMod & 0x400) != 0)	{
			strSet.append(cFirstTime);
			strSet.append("DES_COMENTARIO");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate= true;
		}
		if ((__flagsMod & 0x800) != 0)	{
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_TMDI_TS");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate= true;
		}
		// OPTIMIST_LOCK=? always ends the SET list. cFirstTime still holds a space only when no
		// column was added, and in that case hasColumnToUpdate keeps the statement from running.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		if(hasColumnToUpdate) {
			StringBuffer strSentence= new StringBuffer(85+strSet.length());
			strSentence.append("UPDATE CENOPE_SECO_REL_EJEC_ACC SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_SECO_REL_EJEC_ACC=? AND OPTIMIST_LOCK=?");

			PreparedStatement psUpdate = null;
			int iIndex=1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if ((__flagsMod & 0x1) != 0)	{
					if((__flagsNul & 0x1) != 0)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idSecoRelEjecAcc);
					iIndex++;
				}
				if ((__flagsMod & 0x2) != 0)	{
					if((__flagsNul & 0x2) != 0)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, codUsuarioAct);
					iIndex++;
				}
				if ((__flagsMod & 0x4) != 0)	{
					if((__flagsNul & 0x4) != 0)
						psUpdate.setNull(iIndex, Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
					iIndex++;
				}
				if ((__flagsMod & 0x10) != 0)	{
					if((__flagsNul & 0x10) != 0)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idSecoAcciones);
					iIndex++;
				}
				if ((__flagsMod & 0x20) != 0)	{
					if((__flagsNul & 0x20) != 0)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idSecoSecPlan);
					iIndex++;
				}
				if ((__flagsMod & 0x40) != 0)	{
					if((__flagsNul & 0x40) != 0)
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
					else
						psUpdate.setTimestamp(iIndex, fecHorIniTs);
					iIndex++;
				}
				if ((__flagsMod & 0x80) != 0)	{
					if((__flagsNul & 0x80) != 0)
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
					else
						psUpdate.setTimestamp(iIndex, fecHorFinTs);
					iIndex++;
				}
				if ((__flagsMod & 0x100) != 0)	{
					if((__flagsNul & 0x100) != 0)
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
					else
						psUpdate.setTimestamp(iIndex, fecHorIniPlanTs);
					iIndex++;
				}
				if ((__flagsMod & 0x200) != 0)	{
					if((__flagsNul & 0x200) != 0)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, codEstado);
					iIndex++;
				}
				if ((__flagsMod & 0x400) != 0)	{
					if((__flagsNul & 0x400) != 0)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, desComentario);
					iIndex++;
				}
				if ((__flagsMod & 0x800) != 0)	{
					if((__flagsNul & 0x800) != 0)
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
					else
						psUpdate.setTimestamp(iIndex, fecHorTmdiTs);
					iIndex++;
				}

				// The lock counts from 1 to 99 and then wraps: a lock of 5 becomes 6, and a lock
				// of 99 becomes 1.
				if(optimistLock < 99)
					lNextOptimistLock= optimistLock+ 1;
				else
					lNextOptimistLock= 1;
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;

				// The key and the current lock fill the WHERE clause. They are bound after all SET
				// values because their placeholders come last in the text.
				psUpdate.setLong(iIndex, idSecoRelEjecAcc);
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock);
				// Zero rows means no row has this key with this lock, for example because another
				// write has already advanced it. The exception leaves the object's lock and
				// modified bits unchanged.
				if(psUpdate.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_SECO_REL_EJEC_ACC");
				}
			} finally {
			if (psUpdate != null) psUpdate.close();
			}
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
	return(true);
	}

	/**
	 * Removes the row only when both the key and the lock match, and throws
	 * GcgcCorruptedRegisterException when nothing was deleted. The object keeps its field values,
	 * and every column is then marked modified so the object could be written back whole by
	 * insert.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex=1;
		try {
			ps =  _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idSecoRelEjecAcc);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
			if(ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_SECO_REL_EJEC_ACC");
			}
		} finally {
			if (ps != null) ps.close();
		}
		setModifiedFlags();
		return(true);
	}

	/**
	 * Looks up one row by key and returns a loaded object, or null when no row has that key. Only
	 * the first row is used, and under JDBC closing the statement also closes its ResultSet.
	 */
	static public CenopeSecoRelEjecAcc read(Connection _connection, long _idSecoRelEjecAcc) throws SQLException {
		CenopeSecoRelEjecAcc refCenopeSecoRelEjecAcc = new CenopeSecoRelEjecAcc();
		PreparedStatement ps = null;
		int iIndex=1;
		ps =  _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idSecoRelEjecAcc);
		iIndex++;

		ResultSet rs = ps.executeQuery();
		if(rs.next()) {
			refCenopeSecoRelEjecAcc.loadResultSet(rs);
		} else
			refCenopeSecoRelEjecAcc = null;
		ps.close();
		return(refCenopeSecoRelEjecAcc);
	}

	/**
	 * Copies the current row into the fields and sets each null bit from wasNull, which reports on
	 * the last get call made. The date columns are read a second time when present, and that read
	 * leaves wasNull false. Numeric NULLs leave 0 in the field. The method ends by clearing the
	 * modified bits, so a freshly loaded object writes nothing until a setter runs.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		idSecoRelEjecAcc= _rs.getLong("ID_SECO_REL_EJEC_ACC");
		__flagsNul = (short)( _rs.wasNull() ? __flagsNul | 0x1 : __flagsNul & 0xfffe);
		codUsuarioAct= _rs.getString("COD_USUARIO_ACT");
		__flagsNul = (short)( _rs.wasNull() ? __flagsNul | 0x2 : __flagsNul & 0xfffd);
		// The value is rebuilt as a new java.sql.Date from its milliseconds rather than keeping
		// the instance returned by getDate.
		if(_rs.getDate("FEC_HOR_ACT") != null)
			fecHorAct= new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		else fecHorAct= null;
		__flagsNul = (short)( _rs.wasNull() ? __flagsNul | 0x4 : __flagsNul & 0xfffb);
		optimistLock= _rs.getLong("OPTIMIST_LOCK");
		__flagsNul = (short)( _rs.wasNull() ? __flagsNul | 0x8 : __flagsNul & 0xfff7);
		idSecoAcciones= _rs.getLong("ID_SECO_ACCIONES");
		__flagsNul = (short)( _rs.wasNull() ? __flagsNul | 0x10 : __flagsNul & 0xffef);
		idSecoSecPlan= _rs.getLong("ID_SECO_SEC_PLAN");
		__flagsNul = (short)( _rs.wasNull() ? __flagsNul | 0x20 : __flagsNul & 0xffdf);
		if(_rs.getTimestamp("FEC_HOR_INI_TS") != null)
			fecHorIniTs= _rs.getTimestamp("FEC_HOR_INI_TS");
		else fecHorIniTs= null;
		__flagsNul = (short)( _rs.wasNull() ? __flagsNul | 0x40 : __flagsNul & 0xffbf);
		if(_rs.getTimestamp("FEC_HOR_FIN_TS") != null)
			fecHorFinTs= _rs.getTimestamp("FEC_HOR_FIN_TS");
		else fecHorFinTs= null;
		__flagsNul = (short)( _rs.wasNull() ? __flagsNul | 0x80 : __flagsNul & 0xff7f);
		if(_rs.getTimestamp("FEC_HOR_INI_PLAN_TS") != null)
			fecHorIniPlanTs= _rs.getTimestamp("FEC_HOR_INI_PLAN_TS");
		else fecHorIniPlanTs= null;
		__flagsNul = (short)( _rs.wasNull() ? __flagsNul | 0x100 : __flagsNul & 0xfeff);
		codEstado= _rs.getString("COD_ESTADO");
		__flagsNul = (short)( _rs.wasNull() ? __flagsNul | 0x200 : __flagsNul & 0xfdff);
		desComentario= _rs.getString("DES_COMENTARIO");
		__flagsNul = (short)( _rs.wasNull() ? __flagsNul | 0x400 : __flagsNul & 0xfbff);
		if(_rs.getTimestamp("FEC_HOR_TMDI_TS") != null)
			fecHorTmdiTs= _rs.getTimestamp("FEC_HOR_TMDI_TS");
		else fecHorTmdiTs= null;
		__flagsNul = (short)( _rs.wasNull() ? __flagsNul | 0x800 : __flagsNul & 0xf7ff);
		resetModifiedFlags();
	}

	/**
	 * Runs SELECT * with _where and _sort placed verbatim after WHERE and ORDER BY; each is left
	 * out when null or blank, and the text must be valid SQL for this table. Every row is loaded
	 * into a new object, and an empty Vector comes back when nothing matches.
	 */
	static public java.util.Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		String query="SELECT * FROM CENOPE_SECO_REL_EJEC_ACC ";
		if(_where!=null && _where.trim().length()>0)
			query=query+"WHERE "+_where+" ";
		if(_sort!=null && _sort.trim().length()>0)
			query=query+" ORDER BY "+_sort+" ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		java.util.Vector myCenopeSecoRelEjecAcces = new Vector();
		while(ls_rs.next()){
			CenopeSecoRelEjecAcc myCenopeSecoRelEjecAcc = new CenopeSecoRelEjecAcc();
			myCenopeSecoRelEjecAcc.loadResultSet(ls_rs);
			myCenopeSecoRelEjecAcces.addElement(myCenopeSecoRelEjecAcc);
		}
		ls_rs.close();
		myStatement.close();

		return(myCenopeSecoRelEjecAcces);
	}

	/**
	 * Builds the same query as search but hands the open ResultSet to an SQLIterator, so rows are
	 * loaded one at a time. The caller must call close on the iterator to release the result set
	 * and its statement.
	 */
	static public ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		String query="SELECT * FROM CENOPE_SECO_REL_EJEC_ACC ";
		if(_where!=null && _where.trim().length()>0)
			query=query+"WHERE "+_where+" ";
		if(_sort!=null && _sort.trim().length()>0)
			query=query+" ORDER BY "+_sort+" ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopeSecoRelEjecAcces = new SQLIterator(ls_rs);

		return(itCenopeSecoRelEjecAcces);
	}

	/**
	 * COUNT(*) always yields exactly one row, so a single next call is enough; a condition that
	 * matches nothing gives 0.
	 */
	static public long countByCriteria(Connection _connection, String _where) throws SQLException {
		String query="SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_SECO_REL_EJEC_ACC ";
		if(_where!=null && _where.trim().length()>0)
			query=query+"WHERE "+_where+" ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();

		return(ll_recordCount);
	}

	/**
	 * Shared by the sum methods. _columnName and _where are pasted into the SQL text as they are.
	 * SUM over no rows is NULL, which getDouble turns into 0.0.
	 */
	static private double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		String query="SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_SECO_REL_EJEC_ACC ";
		if(_where!=null && _where.trim().length()>0)
			query=query+"WHERE "+_where+" ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();

		return(ld_sumatory);
	}

	/**
	 * Applies the named aggregate to the column and converts the result: a BigDecimal becomes a
	 * Double, and a Timestamp becomes a java.sql.Date with the same milliseconds. Other types pass
	 * through unchanged. Returns null when there is no row or the aggregate is NULL, for example
	 * MAX over no matching rows.
	 */
	static private Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
		String query="SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENOPE_SECO_REL_EJEC_ACC ";
		if(_where!=null && _where.trim().length()>0)
			query=query+"WHERE "+_where+" ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if(ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if(obj_result instanceof java.math.BigDecimal)
				obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
			else if(obj_result instanceof java.sql.Timestamp)
				obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
		}
		ls_rs.close();
		myStatement.close();

		return(obj_result);
	}

	static public Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return(functionByCriteria(_connection, _where, _columnName, "MAX"));
	}

	static public Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return(functionByCriteria(_connection, _where, _columnName, "MIN"));
	}

	/**
	 * Takes the next value of sequence CENOPE_SEQ_SECO_REL_EJEC_ACC from the default generator on
	 * the given connection, passing this class's name along. It stores the value through the
	 * setter, which marks the key modified and non-null for the next insert.
	 */
	public void newId(Connection _connection) throws SQLException {
		setIdSecoRelEjecAcc(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_SECO_REL_EJEC_ACC", getClass().getName(), _connection));
	}

	/**
	 * Works like newId(Connection) but borrows a connection from Pool and returns it in finally,
	 * even when fetching the sequence fails.
	 */
	public void newId() throws SQLException {
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try {
			conn = refPool.getConnection();
			newId(conn);
		} finally {
			if(conn != null)
				refPool.freeConnection(conn);
		}
	}

	/**
	 * Walks a live ResultSet and builds one object per row. ne records whether the cursor sits on
	 * a row not yet returned, so the constructor moves to the first row and each next call moves
	 * past the row it loads.
	 */
	protected static class SQLIterator implements ISQLIterator {

		ResultSet rs;
		boolean ne;

		/** Creates a new instance of SQLIterator */
		public SQLIterator(ResultSet _rs) throws SQLException {
			rs = _rs;
			ne = rs.next();
		}

		@Override
		public boolean hasNext() throws SQLException {
			return(ne);
		}

		/**
		 * Loads the current row before calling rs.next, so the object reflects the row ne referred
		 * to. Throws NoSuchElementException once no row remains.
		 */
		public Object next() throws SQLException {
			if(hasNext()) {
				CenopeSecoRelEjecAcc myCenopeSecoRelEjecAcc = new CenopeSecoRelEjecAcc();
				myCenopeSecoRelEjecAcc.loadResultSet(rs);
				ne = rs.next();
				return(myCenopeSecoRelEjecAcc);
			} else throw new java.util.NoSuchElementException();
		}

		@Override
		public void close() throws SQLException {
			// The Statement is fetched before the ResultSet is closed, because JDBC rejects calls
			// on a closed result set. Closing both releases the cursor that searchIterator opened.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	} // endInnerClass
} // endClass
