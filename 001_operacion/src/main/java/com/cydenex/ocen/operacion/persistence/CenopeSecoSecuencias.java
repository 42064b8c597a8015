/*
 * Maps one row of table CENOPE_SECO_SECUENCIAS onto an object with thirteen column fields and
 * moves it to and from the database through JDBC. Two 16-bit masks shadow the fields. One records
 * which columns are SQL NULL, and the other records which were set since the last load or write.
 * The setters and loadResultSet keep both masks in step, and insert and update build their column
 * lists from the modified mask. Writes use an OPTIMIST_LOCK counter: insert stores 1, update and
 * delete match the row by id plus the held counter, and update raises it. Static finders build
 * SELECT text from caller-supplied WHERE and ORDER BY fragments and fill objects through
 * loadResultSet, either all at once into a Vector or lazily through a nested iterator that the
 * caller must close.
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
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Instances start with every field flagged NULL and none flagged modified. A fresh object passed
 * to insert therefore writes only OPTIMIST_LOCK unless setters are called first.
 */
public class CenopeSecoSecuencias {

/**
 * Primitive fields hold 0 while their column is NULL, so a 0 only means zero when the matching
 * null bit in __flagsNul is clear; check isNull* before trusting a number.
 */
private long idSecoSecPlan;
private long idSecoConfigSec;
private String codUsuarioAct;
private Date fecHorAct;
private long optimistLock;
private Timestamp fecHorIniPTs;
private Timestamp fecHorFinPTs;
private Timestamp fecHorIniETs;
private Timestamp fecHorFinETs;
private String codEstado;
private String desNombre;
private String codNodoAsociado;
private String codTipoSecuencia;

/**
 * Bit set means the field is SQL NULL. Bits follow field order, from idSecoSecPlan at 0x0001 up to
 * codTipoSecuencia at 0x1000. Starting at 0xffff marks every field NULL and also sets the three
 * top bits, which no field uses.
 */
private short 		__flagsNul = (short)0xffff;
/**
 * Bit set means the field was assigned since the last load or successful insert or update; it uses
 * the same bit layout as __flagsNul. insert and update emit only the columns whose bit is set.
 */
private short 		__flagsMod = (short)0x0000;

/**
 * Each NMORDER mask is all ones except its field's bit, so '& mask' clears that bit and '~mask'
 * isolates it; for example ~0xfffb is 0x0004, the bit of codUsuarioAct in both flag words.
 */
private static final short NMORDER_IDSECOSECPLAN = (short)0xfffe;
private static final short NMORDER_IDSECOCONFIGSEC = (short)0xfffd;
private static final short NMORDER_CODUSUARIOACT = (short)0xfffb;
private static final short NMORDER_FECHORACT = (short)0xfff7;
private static final short NMORDER_OPTIMISTLOCK = (short)0xffef;
private static final short NMORDER_FECHORINIPTS = (short)0xffdf;
private static final short NMORDER_FECHORFINPTS = (short)0xffbf;
private static final short NMORDER_FECHORINIETS = (short)0xff7f;
private static final short NMORDER_FECHORFINETS = (short)0xfeff;
private static final short NMORDER_CODESTADO = (short)0xfdff;
private static final short NMORDER_DESNOMBRE = (short)0xfbff;
private static final short NMORDER_CODNODOASOCIADO = (short)0xf7ff;
private static final short NMORDER_CODTIPOSECUENCIA = (short)0xefff;

/**
 * Single-bit flags for __flagsMod. Each equals the complement of the NMORDER mask of the same
 * field, which lets resetModifiedFlags clear them with the NMORDER masks.
 */
private static final short MDFR_IDSECOSECPLAN = (short)0x0001;
private static final short MDFR_IDSECOCONFIGSEC = (short)0x0002;
private static final short MDFR_CODUSUARIOACT = (short)0x0004;
private static final short MDFR_FECHORACT = (short)0x0008;
private static final short MDFR_OPTIMISTLOCK = (short)0x0010;
private static final short MDFR_FECHORINIPTS = (short)0x0020;
private static final short MDFR_FECHORFINPTS = (short)0x0040;
private static final short MDFR_FECHORINIETS = (short)0x0080;
private static final short MDFR_FECHORFINETS = (short)0x0100;
private static final short MDFR_CODESTADO = (short)0x0200;
private static final short MDFR_DESNOMBRE = (short)0x0400;
private static final short MDFR_CODNODOASOCIADO = (short)0x0800;
private static final short MDFR_CODTIPOSECUENCIA = (short)0x1000;

/**
 * The column order here fixes the bind order in insertAll. OPTIMIST_LOCK comes last here, unlike
 * the field order, so a new column must be added in the same place in both.
 */
private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_SECO_SECUENCIAS(ID_SECO_SEC_PLAN,ID_SECO_CONFIG_SEC,COD_USUARIO_ACT,FEC_HOR_ACT,FEC_HOR_INI_P_TS,FEC_HOR_FIN_P_TS,FEC_HOR_INI_E_TS,FEC_HOR_FIN_E_TS,COD_ESTADO,DES_NOMBRE,COD_NODO_ASOCIADO,COD_TIPO_SECUENCIA,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?)";

/**
 * Matches both the key and the held lock value, so a row whose lock was raised by another update
 * is left alone and zero rows are reported.
 */
private static final String SQL_DELETE = "DELETE FROM CENOPE_SECO_SECUENCIAS WHERE ID_SECO_SEC_PLAN=? AND OPTIMIST_LOCK=?";

/**
 * Used by read; loadResultSet takes SELECT * columns by name, so the table's column order does not
 * matter.
 */
private static final String SQL_READ = "SELECT * FROM CENOPE_SECO_SECUENCIAS WHERE ID_SECO_SEC_PLAN=?";

public long getIdSecoSecPlan()
{
    return this.idSecoSecPlan;
}
/**
 * Any value, 0 included, clears the null bit and marks the field modified, so the next insert or
 * update will write it.
 */
public void setIdSecoSecPlan(long _idSecoSecPlan)
{
	this.idSecoSecPlan = _idSecoSecPlan;
	__flagsMod |= MDFR_IDSECOSECPLAN;
	__flagsNul &= NMORDER_IDSECOSECPLAN;
}

/**
 * Stores 0 as a placeholder and raises the null bit; writes then bind SQL NULL rather than the 0.
 */
public void setNullIdSecoSecPlan()
{
	this.idSecoSecPlan = 0;
	__flagsMod |= MDFR_IDSECOSECPLAN;
	__flagsNul |= (~NMORDER_IDSECOSECPLAN);
}

/**
 * Sums the column over the rows matching _where, which is raw SQL given without the WHERE keyword.
 */
public static double sumIdSecoSecPlan(Connection _connection, String _where) throws SQLException
{
	return sumByCriteria(_connection, _where,"ID_SECO_SEC_PLAN");
}

/**
 * With the field set to 7, the test is __flagsNul & 0x0001, which gives 0, so the result is false.
 * A fresh object gives 0xffff & 0x0001 = 1, so the result is true.
 */
public boolean isNullIdSecoSecPlan()
{
	return (__flagsNul & (~NMORDER_IDSECOSECPLAN)) != 0;
}

public long getIdSecoConfigSec()
{
    return this.idSecoConfigSec;
}
public void setIdSecoConfigSec(long _idSecoConfigSec)
{
	this.idSecoConfigSec = _idSecoConfigSec;
	__flagsMod |= MDFR_IDSECOCONFIGSEC;
	__flagsNul &= NMORDER_IDSECOCONFIGSEC;
}

public void setNullIdSecoConfigSec()
{
	this.idSecoConfigSec = 0;
	__flagsMod |= MDFR_IDSECOCONFIGSEC;
	__flagsNul |= (~NMORDER_IDSECOCONFIGSEC);
}

public static double sumIdSecoConfigSec(Connection _connection, String _where) throws SQLException
{
	return sumByCriteria(_connection, _where,"ID_SECO_CONFIG_SEC");
}

public boolean isNullIdSecoConfigSec()
{
	return (__flagsNul & (~NMORDER_IDSECOCONFIGSEC)) != 0;
}

/**
 * A Java null and the literal text "null" both come back as "", so callers cannot tell them from
 * an empty value. isNullCodUsuarioAct reports only a real null.
 */
public String getCodUsuarioAct()
{
    if (this.codUsuarioAct == null)
    {
        return "";
    }
    else if (this.codUsuarioAct.equals("null"))
    {
        return "";
    }
    else
    {
	return this.codUsuarioAct;
    }
}
/**
 * Passing null acts like setNullCodUsuarioAct, because the ternary raises the null bit. Any other
 * string, empty included, clears the bit. The modified bit is set either way.
 */
public void setCodUsuarioAct(String _codUsuarioAct)
{
	this.codUsuarioAct = _codUsuarioAct;	__flagsMod |= MDFR_CODUSUARIOACT;
	__flagsNul  = (short) ((this.codUsuarioAct == null) ? (__flagsNul | (~NMORDER_CODUSUARIOACT)) : (__flagsNul & NMORDER_CODUSUARIOACT));
}

public void setNullCodUsuarioAct()
{
	this.codUsuarioAct = null;
	__flagsMod |= MDFR_CODUSUARIOACT;
	__flagsNul |= (~NMORDER_CODUSUARIOACT);
}

public boolean isNullCodUsuarioAct()
{
	return (__flagsNul & (~NMORDER_CODUSUARIOACT)) != 0;
}

/**
 * Returns the stored reference itself, so changing that Date outside also changes this object
 * without marking it modified.
 */
public Date getFecHorAct()
{
    return this.fecHorAct;
}
/**
 * Stores the result of SQLLanguageHelper.simpleDateWithoutTime rather than the argument.
 * setFecHorActExtended keeps the Date exactly as given, as copy does.
 */
public void setFecHorAct(Date _fecHorAct)
{
	this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);	__flagsMod |= MDFR_FECHORACT;
	__flagsNul  = (short) ((this.fecHorAct == null) ? (__flagsNul | (~NMORDER_FECHORACT)) : (__flagsNul & NMORDER_FECHORACT));
}

public void setFecHorActExtended(Date _fecHorAct)
{
	this.fecHorAct = _fecHorAct;	__flagsMod |= MDFR_FECHORACT;
	__flagsNul  = (short) ((this.fecHorAct == null) ? (__flagsNul | (~NMORDER_FECHORACT)) : (__flagsNul & NMORDER_FECHORACT));
}

public void setNullFecHorAct()
{
	this.fecHorAct = null;
	__flagsMod |= MDFR_FECHORACT;
	__flagsNul |= (~NMORDER_FECHORACT);
}

public boolean isNullFecHorAct()
{
	return (__flagsNul & (~NMORDER_FECHORACT)) != 0;
}

public long getOptimistLock()
{
    return this.optimistLock;
}
/**
 * insert, insertAll and update call this to keep the in-memory lock equal to the stored one.
 * Setting it by hand changes which row version update and delete will match.
 */
public void setOptimistLock(long _optimistLock)
{
	this.optimistLock = _optimistLock;
	__flagsMod |= MDFR_OPTIMISTLOCK;
	__flagsNul &= NMORDER_OPTIMISTLOCK;
}

public void setNullOptimistLock()
{
	this.optimistLock = 0;
	__flagsMod |= MDFR_OPTIMISTLOCK;
	__flagsNul |= (~NMORDER_OPTIMISTLOCK);
}

/**
 * The shown sum helpers cover only the three long columns.
 */
public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
{
	return sumByCriteria(_connection, _where,"OPTIMIST_LOCK");
}

public boolean isNullOptimistLock()
{
	return (__flagsNul & (~NMORDER_OPTIMISTLOCK)) != 0;
}

public Timestamp getFecHorIniPTs()
{
    return this.fecHorIniPTs;
}
/**
 * Keeps the caller's Timestamp reference, nanoseconds included. insert and update bind it
 * directly, while insertAll rebuilds it from getTime.
 */
public void setFecHorIniPTs(Timestamp _fecHorIniPTs)
{
	this.fecHorIniPTs = _fecHorIniPTs;
	__flagsMod |= MDFR_FECHORINIPTS;
	__flagsNul  = (short) ((this.fecHorIniPTs == null) ? (__flagsNul | (~NMORDER_FECHORINIPTS)) : (__flagsNul & NMORDER_FECHORINIPTS));
}

public void setNullFecHorIniPTs()
{
	this.fecHorIniPTs = null;
	__flagsMod |= MDFR_FECHORINIPTS;
	__flagsNul |= (~NMORDER_FECHORINIPTS);
}

public boolean isNullFecHorIniPTs()
{
	return (__flagsNul & (~NMORDER_FECHORINIPTS)) != 0;
}

public Timestamp getFecHorFinPTs()
{
    return this.fecHorFinPTs;
}
public void setFecHorFinPTs(Timestamp _fecHorFinPTs)
{
	this.fecHorFinPTs = _fecHorFinPTs;
	__flagsMod |= MDFR_FECHORFINPTS;
	__flagsNul  = (short) ((this.fecHorFinPTs == null) ? (__flagsNul | (~NMORDER_FECHORFINPTS)) : (__flagsNul & NMORDER_FECHORFINPTS));
}

public void setNullFecHorFinPTs()
{
	this.fecHorFinPTs = null;
	__flagsMod |= MDFR_FECHORFINPTS;
	__flagsNul |= (~NMORDER_FECHORFINPTS);
}

public boolean isNullFecHorFinPTs()
{
	return (__flagsNul & (~NMORDER_FECHORFINPTS)) != 0;
}

public Timestamp getFecHorIniETs()
{
    return this.fecHorIniETs;
}
public void setFecHorIniETs(Timestamp _fecHorIniETs)
{
	this.fecHorIniETs = _fecHorIniETs;
	__flagsMod |= MDFR_FECHORINIETS;
	__flagsNul  = (short) ((this.fecHorIniETs == null) ? (__flagsNul | (~NMORDER_FECHORINIETS)) : (__flagsNul & NMORDER_FECHORINIETS));
}

public void setNullFecHorIniETs()
{
	this.fecHorIniETs = null;
	__flagsMod |= MDFR_FECHORINIETS;
	__flagsNul |= (~NMORDER_FECHORINIETS);
}

public boolean isNullFecHorIniETs()
{
	return (__flagsNul & (~NMORDER_FECHORINIETS)) != 0;
}

public Timestamp getFecHorFinETs()
{
    return this.fecHorFinETs;
}
public void setFecHorFinETs(Timestamp _fecHorFinETs)
{
	this.fecHorFinETs = _fecHorFinETs;
	__flagsMod |= MDFR_FECHORFINETS;
	__flagsNul  = (short) ((this.fecHorFinETs == null) ? (__flagsNul | (~NMORDER_FECHORFINETS)) : (__flagsNul & NMORDER_FECHORFINETS));
}

public void setNullFecHorFinETs()
{
	this.fecHorFinETs = null;
	__flagsMod |= MDFR_FECHORFINETS;
	__flagsNul |= (~NMORDER_FECHORFINETS);
}

public boolean isNullFecHorFinETs()
{
	return (__flagsNul & (~NMORDER_FECHORFINETS)) != 0;
}

/**
 * Same mapping as the other text getters: null and the text "null" both read as "".
 */
public String getCodEstado()
{
    if (this.codEstado == null)
    {
        return "";
    }
    else if (this.codEstado.equals("null"))
    {
        return "";
    }
    else
    {
	return this.codEstado;
    }
}
public void setCodEstado(String _codEstado)
{
	this.codEstado = _codEstado;	__flagsMod |= MDFR_CODESTADO;
	__flagsNul  = (short) ((this.codEstado == null) ? (__flagsNul | (~NMORDER_CODESTADO)) : (__flagsNul & NMORDER_CODESTADO));
}

public void setNullCodEstado()
{
	this.codEstado = null;
	__flagsMod |= MDFR_CODESTADO;
	__flagsNul |= (~NMORDER_CODESTADO);
}

public boolean isNullCodEstado()
{
	return (__flagsNul & (~NMORDER_CODESTADO)) != 0;
}

public String getDesNombre()
{
    if (this.desNombre == null)
    {
        return "";
    }
    else if (this.desNombre.equals("null"))
    {
        return "";
    }
    else
    {
	return this.desNombre;
    }
}
public void setDesNombre(String _desNombre)
{
	this.desNombre = _desNombre;	__flagsMod |= MDFR_DESNOMBRE;
	__flagsNul  = (short) ((this.desNombre == null) ? (__flagsNul | (~NMORDER_DESNOMBRE)) : (__flagsNul & NMORDER_DESNOMBRE));
}

public void setNullDesNombre()
{
	this.desNombre = null;
	__flagsMod |= MDFR_DESNOMBRE;
	__flagsNul |= (~NMORDER_DESNOMBRE);
}

public boolean isNullDesNombre()
{
	return (__flagsNul & (~NMORDER_DESNOMBRE)) != 0;
}

public String getCodNodoAsociado()
{
    if (this.codNodoAsociado == null)
    {
        return "";
    }
    else if (this.codNodoAsociado.equals("null"))
    {
        return "";
    }
    else
    {
	return this.codNodoAsociado;
    }
}
public void setCodNodoAsociado(String _codNodoAsociado)
{
	this.codNodoAsociado = _codNodoAsociado;	__flagsMod |= MDFR_CODNODOASOCIADO;
	__flagsNul  = (short) ((this.codNodoAsociado == null) ? (__flagsNul | (~NMORDER_CODNODOASOCIADO)) : (__flagsNul & NMORDER_CODNODOASOCIADO));
}

public void setNullCodNodoAsociado()
{
	this.codNodoAsociado = null;
	__flagsMod |= MDFR_CODNODOASOCIADO;
	__flagsNul |= (~NMORDER_CODNODOASOCIADO);
}

public boolean isNullCodNodoAsociado()
{
	return (__flagsNul & (~NMORDER_CODNODOASOCIADO)) != 0;
}

public String getCodTipoSecuencia()
{
    if (this.codTipoSecuencia == null)
    {
        return "";
    }
    else if (this.codTipoSecuencia.equals("null"))
    {
        return "";
    }
    else
    {
	return this.codTipoSecuencia;
    }
}
public void setCodTipoSecuencia(String _codTipoSecuencia)
{
	this.codTipoSecuencia = _codTipoSecuencia;	__flagsMod |= MDFR_CODTIPOSECUENCIA;
	__flagsNul  = (short) ((this.codTipoSecuencia == null) ? (__flagsNul | (~NMORDER_CODTIPOSECUENCIA)) : (__flagsNul & NMORDER_CODTIPOSECUENCIA));
}

public void setNullCodTipoSecuencia()
{
	this.codTipoSecuencia = null;
	__flagsMod |= MDFR_CODTIPOSECUENCIA;
	__flagsNul |= (~NMORDER_CODTIPOSECUENCIA);
}

public boolean isNullCodTipoSecuencia()
{
	return (__flagsNul & (~NMORDER_CODTIPOSECUENCIA)) != 0;
}

/**
 * Copies by replaying setters, so the copy's null mask matches this one and every modified bit is
 * set; inserting the copy therefore writes all thirteen columns. Text fields pass through their
 * getters, so a stored "null" string arrives as "" in the copy. Date and Timestamp objects are
 * shared, not cloned.
 */
public CenopeSecoSecuencias copy()
{
	CenopeSecoSecuencias newObj = new CenopeSecoSecuencias();
 			if ((__flagsNul & (~NMORDER_IDSECOSECPLAN)) != 0) newObj.setNullIdSecoSecPlan(); else newObj.setIdSecoSecPlan(getIdSecoSecPlan());
 			if ((__flagsNul & (~NMORDER_IDSECOCONFIGSEC)) != 0) newObj.setNullIdSecoConfigSec(); else newObj.setIdSecoConfigSec(getIdSecoConfigSec());
 			if ((__flagsNul & (~NMORDER_CODUSUARIOACT)) != 0) newObj.setNullCodUsuarioAct(); else newObj.setCodUsuarioAct(getCodUsuarioAct());
 			// setFecHorActExtended keeps the Date as held rather than passing it through
 			// simpleDateWithoutTime.
 			if ((__flagsNul & (~NMORDER_FECHORACT)) != 0) newObj.setNullFecHorAct(); else newObj.setFecHorActExtended(getFecHorAct());
 			if ((__flagsNul & (~NMORDER_OPTIMISTLOCK)) != 0) newObj.setNullOptimistLock(); else newObj.setOptimistLock(getOptimistLock());
 			if ((__flagsNul & (~NMORDER_FECHORINIPTS)) != 0) newObj.setNullFecHorIniPTs(); else newObj.setFecHorIniPTs(getFecHorIniPTs());
 			if ((__flagsNul & (~NMORDER_FECHORFINPTS)) != 0) newObj.setNullFecHorFinPTs(); else newObj.setFecHorFinPTs(getFecHorFinPTs());
 			if ((__flagsNul & (~NMORDER_FECHORINIETS)) != 0) newObj.setNullFecHorIniETs(); else newObj.setFecHorIniETs(getFecHorIniETs());
 			if ((__flagsNul & (~NMORDER_FECHORFINETS)) != 0) newObj.setNullFecHorFinETs(); else newObj.setFecHorFinETs(getFecHorFinETs());
 			if ((__flagsNul & (~NMORDER_CODESTADO)) != 0) newObj.setNullCodEstado(); else newObj.setCodEstado(getCodEstado());
 			if ((__flagsNul & (~NMORDER_DESNOMBRE)) != 0) newObj.setNullDesNombre(); else newObj.setDesNombre(getDesNombre());
 			if ((__flagsNul & (~NMORDER_CODNODOASOCIADO)) != 0) newObj.setNullCodNodoAsociado(); else newObj.setCodNodoAsociado(getCodNodoAsociado());
 			if ((__flagsNul & (~NMORDER_CODTIPOSECUENCIA)) != 0) newObj.setNullCodTipoSecuencia(); else newObj.setCodTipoSecuencia(getCodTipoSecuencia());
	return newObj;
}

/**
 * Clearing with the NMORDER masks works because each mask lacks exactly its field's MDFR bit.
 * Since no code sets the three top bits, __flagsMod is 0 afterwards.
 */
protected void resetModifiedFlags()
{
	__flagsMod &= NMORDER_IDSECOSECPLAN;
	__flagsMod &= NMORDER_IDSECOCONFIGSEC;
	__flagsMod &= NMORDER_CODUSUARIOACT;
	__flagsMod &= NMORDER_FECHORACT;
	__flagsMod &= NMORDER_OPTIMISTLOCK;
	__flagsMod &= NMORDER_FECHORINIPTS;
	__flagsMod &= NMORDER_FECHORFINPTS;
	__flagsMod &= NMORDER_FECHORINIETS;
	__flagsMod &= NMORDER_FECHORFINETS;
	__flagsMod &= NMORDER_CODESTADO;
	__flagsMod &= NMORDER_DESNOMBRE;
	__flagsMod &= NMORDER_CODNODOASOCIADO;
	__flagsMod &= NMORDER_CODTIPOSECUENCIA;
}

/**
 * Used by delete, so a deleted object that is written again with insert sends every column instead
 * of none.
 */
protected void setModifiedFlags() 
{
	__flagsMod |= MDFR_IDSECOSECPLAN;
	__flagsMod |= MDFR_IDSECOCONFIGSEC;
	__flagsMod |= MDFR_CODUSUARIOACT;
	__flagsMod |= MDFR_FECHORACT;
	__flagsMod |= MDFR_OPTIMISTLOCK;
	__flagsMod |= MDFR_FECHORINIPTS;
	__flagsMod |= MDFR_FECHORFINPTS;
	__flagsMod |= MDFR_FECHORINIETS;
	__flagsMod |= MDFR_FECHORFINETS;
	__flagsMod |= MDFR_CODESTADO;
	__flagsMod |= MDFR_DESNOMBRE;
	__flagsMod |= MDFR_CODNODOASOCIADO;
	__flagsMod |= MDFR_CODTIPOSECUENCIA;
}

/**
 * Builds the column list from the modified bits, then binds values in exactly the same field
 * order; the two passes must stay in step or values land in the wrong columns. OPTIMIST_LOCK is
 * always written as 1, whatever its flag.
 */
public boolean insert(Connection _connection) throws SQLException
{

	// Initial capacities are only sizing hints; the buffers grow as needed.
	StringBuffer strColumns = new StringBuffer(231);
	StringBuffer strValues = new StringBuffer(39);
	// cFirstTime is a space before the first item and a comma after it, so lists come out as '
	// "A","B"' with no leading comma.
	char cFirstTime = ' ';

	if ((__flagsMod & MDFR_IDSECOSECPLAN) != 0)
	{
		// The double quotes make these exact-case identifiers in standard SQL, unlike the unquoted
		// names in update and in the fixed statements.
		strColumns.append(cFirstTime).append('"').append("ID_SECO_SEC_PLAN").append('"');
		strValues.append(cFirstTime).append('?');
		cFirstTime = ',';
	}

	if ((__flagsMod & MDFR_IDSECOCONFIGSEC) != 0)
	{
		strColumns.append(cFirstTime).append('"').append("ID_SECO_CONFIG_SEC").append('"');
		strValues.append(cFirstTime).append('?');
		cFirstTime = ',';
	}

	if ((__flagsMod & MDFR_CODUSUARIOACT) != 0)
	{
		strColumns.append(cFirstTime).append('"').append("COD_USUARIO_ACT").append('"');
		strValues.append(cFirstTime).append('?');
		cFirstTime = ',';
	}

	if ((__flagsMod & MDFR_FECHORACT) != 0)
	{
		strColumns.append(cFirstTime).append('"').append("FEC_HOR_ACT").append('"');
		strValues.append(cFirstTime).append('?');
		cFirstTime = ',';
	}

	if ((__flagsMod & MDFR_FECHORINIPTS) != 0)
	{
		strColumns.append(cFirstTime).append('"').append("FEC_HOR_INI_P_TS").append('"');
		strValues.append(cFirstTime).append('?');
		cFirstTime = ',';
	}

	if ((__flagsMod & MDFR_FECHORFINPTS) != 0)
	{
		strColumns.append(cFirstTime).append('"').append("FEC_HOR_FIN_P_TS").append('"');
		strValues.append(cFirstTime).append('?');
		cFirstTime = ',';
	}

	if ((__flagsMod & MDFR_FECHORINIETS) != 0)
	{
		strColumns.append(cFirstTime).append('"').append("FEC_HOR_INI_E_TS").append('"');
		strValues.append(cFirstTime).append('?');
		cFirstTime = ',';
	}

	if ((__flagsMod & MDFR_FECHORFINETS) != 0)
	{
		strColumns.append(cFirstTime).append('"').append("FEC_HOR_FIN_E_TS").append('"');
		strValues.append(cFirstTime).append('?');
		cFirstTime = ',';
	}

	if ((__flagsMod & MDFR_CODESTADO) != 0)
	{
		strColumns.append(cFirstTime).append('"').append("COD_ESTADO").append('"');
		strValues.append(cFirstTime).append('?');
		cFirstTime = ',';
	}

	if ((__flagsMod & MDFR_DESNOMBRE) != 0)
	{
		strColumns.append(cFirstTime).append('"').append("DES_NOMBRE").append('"');
		strValues.append(cFirstTime).append('?');
		cFirstTime = ',';
	}

	if ((__flagsMod & MDFR_CODNODOASOCIADO) != 0)
	{
		strColumns.append(cFirstTime).append('"').append("COD_NODO_ASOCIADO").append('"');
		strValues.append(cFirstTime).append('?');
		cFirstTime = ',';
	}

	if ((__flagsMod & MDFR_CODTIPOSECUENCIA) != 0)
	{
		strColumns.append(cFirstTime).append('"').append("COD_TIPO_SECUENCIA").append('"');
		strValues.append(cFirstTime).append('?');
		cFirstTime = ',';
	}

	// Always appended last, so the list is never empty. With only ID_SECO_SEC_PLAN and COD_ESTADO
	// modified, the text becomes INSERT INTO CENOPE_SECO_SECUENCIAS(
	// "ID_SECO_SEC_PLAN","COD_ESTADO","OPTIMIST_LOCK") VALUES ( ?,?,?).
	strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"');
	strValues.append(cFirstTime).append('?');
	cFirstTime = ',';

	// 46 is the exact length of the fixed text: 34 for the INSERT INTO prefix, 2 parentheses, 8
	// for ' VALUES ' and 2 more parentheses.
	StringBuffer strSentence = new StringBuffer(46 + strColumns.length() + strValues.length());

	strSentence.append("INSERT INTO CENOPE_SECO_SECUENCIAS");
	strSentence.append('(').append(strColumns).append(')');
    strSentence.append(" VALUES ");
	strSentence.append('(').append(strValues).append(')');

	PreparedStatement ps = null;
	int iIndex = 1;


	try
	{
		ps	 = _connection.prepareStatement(strSentence.toString());
	 
		if ((__flagsMod & MDFR_IDSECOSECPLAN) != 0)
		{
			if ((__flagsNul & (~NMORDER_IDSECOSECPLAN)) != 0) 
				ps.setNull(iIndex, Types.NUMERIC);
			else	ps.setLong(iIndex, idSecoSecPlan);
		iIndex++;
		}

		if ((__flagsMod & MDFR_IDSECOCONFIGSEC) != 0)
		{
			if ((__flagsNul & (~NMORDER_IDSECOCONFIGSEC)) != 0) 
				ps.setNull(iIndex, Types.NUMERIC);
			else	ps.setLong(iIndex, idSecoConfigSec);
		iIndex++;
		}

		if ((__flagsMod & MDFR_CODUSUARIOACT) != 0)
		{
			if ((__flagsNul & (~NMORDER_CODUSUARIOACT)) != 0) 
				ps.setNull(iIndex, Types.VARCHAR);
			else	ps.setString(iIndex, codUsuarioAct);
		iIndex++;
		}

		if ((__flagsMod & MDFR_FECHORACT) != 0)
		{
			// FEC_HOR_ACT is bound as a Timestamp built from the Date's milliseconds, so any time
			// part the Date carries is written. The NULL case uses Types.DATE.
			if ((__flagsNul & (~NMORDER_FECHORACT)) != 0) 
				ps.setNull(iIndex, Types.DATE);
			else	ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
		iIndex++;
		}

		if ((__flagsMod & MDFR_FECHORINIPTS) != 0)
		{
			if ((__flagsNul & (~NMORDER_FECHORINIPTS)) != 0) 
				ps.setNull(iIndex, Types.TIMESTAMP);
			else	ps.setTimestamp(iIndex, fecHorIniPTs);
		iIndex++;
		}

		if ((__flagsMod & MDFR_FECHORFINPTS) != 0)
		{
			if ((__flagsNul & (~NMORDER_FECHORFINPTS)) != 0) 
				ps.setNull(iIndex, Types.TIMESTAMP);
			else	ps.setTimestamp(iIndex, fecHorFinPTs);
		iIndex++;
		}

		if ((__flagsMod & MDFR_FECHORINIETS) != 0)
		{
			if ((__flagsNul & (~NMORDER_FECHORINIETS)) != 0) 
				ps.setNull(iIndex, Types.TIMESTAMP);
			else	ps.setTimestamp(iIndex, fecHorIniETs);
		iIndex++;
		}

		if ((__flagsMod & MDFR_FECHORFINETS) != 0)
		{
			if ((__flagsNul & (~NMORDER_FECHORFINETS)) != 0) 
				ps.setNull(iIndex, Types.TIMESTAMP);
			else	ps.setTimestamp(iIndex, fecHorFinETs);
		iIndex++;
		}

		if ((__flagsMod & MDFR_CODESTADO) != 0)
		{
			if ((__flagsNul & (~NMORDER_CODESTADO)) != 0) 
				ps.setNull(iIndex, Types.VARCHAR);
			else	ps.setString(iIndex, codEstado);
		iIndex++;
		}

		if ((__flagsMod & MDFR_DESNOMBRE) != 0)
		{
			if ((__flagsNul & (~NMORDER_DESNOMBRE)) != 0) 
				ps.setNull(iIndex, Types.VARCHAR);
			else	ps.setString(iIndex, desNombre);
		iIndex++;
		}

		if ((__flagsMod & MDFR_CODNODOASOCIADO) != 0)
		{
			if ((__flagsNul & (~NMORDER_CODNODOASOCIADO)) != 0) 
				ps.setNull(iIndex, Types.VARCHAR);
			else	ps.setString(iIndex, codNodoAsociado);
		iIndex++;
		}

		if ((__flagsMod & MDFR_CODTIPOSECUENCIA) != 0)
		{
			if ((__flagsNul & (~NMORDER_CODTIPOSECUENCIA)) != 0) 
				ps.setNull(iIndex, Types.VARCHAR);
			else	ps.setString(iIndex, codTipoSecuencia);
		iIndex++;
		}

		// iIndex now points one past the last modified field, which matches the OPTIMIST_LOCK
		// placeholder appended last.
		ps.setLong(iIndex, 1);
		// Set before executeUpdate, so if the insert throws, the object already holds lock 1 and
		// keeps its modified bits, because resetModifiedFlags is skipped.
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

	// Reached only when executeUpdate did not throw. Clearing the bits means a later update sends
	// only the fields changed after this insert.
	resetModifiedFlags();

	return true;
}

/**
 * Writes every column whatever the modified bits say, using only the null bits, so a field never
 * set is inserted as NULL.
 */
public boolean insertAll(Connection _connection) throws SQLException
{
	PreparedStatement ps = null;
	int iIndex = 1;


	try
	{
		ps = _connection.prepareStatement(SQL_INSERT_ALL);

		if ((__flagsNul & (~NMORDER_IDSECOSECPLAN)) != 0) 
			ps.setNull(iIndex, Types.NUMERIC); 
		else ps.setLong(iIndex, idSecoSecPlan);
		iIndex++;

		if ((__flagsNul & (~NMORDER_IDSECOCONFIGSEC)) != 0) 
			ps.setNull(iIndex, Types.NUMERIC); 
		else ps.setLong(iIndex, idSecoConfigSec);
		iIndex++;

		if ((__flagsNul & (~NMORDER_CODUSUARIOACT)) != 0) 
			ps.setNull(iIndex, Types.VARCHAR); 
		else ps.setString(iIndex, codUsuarioAct);
		iIndex++;

		if ((__flagsNul & (~NMORDER_FECHORACT)) != 0) 
			ps.setNull(iIndex, Types.DATE); 
		else ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
		iIndex++;

		// Timestamps are rebuilt from getTime here, which keeps only millisecond precision, while
		// insert and update bind the stored objects directly.
		if ((__flagsNul & (~NMORDER_FECHORINIPTS)) != 0) 
			ps.setNull(iIndex, Types.TIMESTAMP); 
		else ps.setTimestamp(iIndex, new Timestamp(fecHorIniPTs.getTime()));
		iIndex++;

		if ((__flagsNul & (~NMORDER_FECHORFINPTS)) != 0) 
			ps.setNull(iIndex, Types.TIMESTAMP); 
		else ps.setTimestamp(iIndex, new Timestamp(fecHorFinPTs.getTime()));
		iIndex++;

		if ((__flagsNul & (~NMORDER_FECHORINIETS)) != 0) 
			ps.setNull(iIndex, Types.TIMESTAMP); 
		else ps.setTimestamp(iIndex, new Timestamp(fecHorIniETs.getTime()));
		iIndex++;

		if ((__flagsNul & (~NMORDER_FECHORFINETS)) != 0) 
			ps.setNull(iIndex, Types.TIMESTAMP); 
		else ps.setTimestamp(iIndex, new Timestamp(fecHorFinETs.getTime()));
		iIndex++;

		if ((__flagsNul & (~NMORDER_CODESTADO)) != 0) 
			ps.setNull(iIndex, Types.VARCHAR); 
		else ps.setString(iIndex, codEstado);
		iIndex++;

		if ((__flagsNul & (~NMORDER_DESNOMBRE)) != 0) 
			ps.setNull(iIndex, Types.VARCHAR); 
		else ps.setString(iIndex, desNombre);
		iIndex++;

		if ((__flagsNul & (~NMORDER_CODNODOASOCIADO)) != 0) 
			ps.setNull(iIndex, Types.VARCHAR); 
		else ps.setString(iIndex, codNodoAsociado);
		iIndex++;

		if ((__flagsNul & (~NMORDER_CODTIPOSECUENCIA)) != 0) 
			ps.setNull(iIndex, Types.VARCHAR); 
		else ps.setString(iIndex, codTipoSecuencia);
		iIndex++;

		// The lock is the last of the 13 placeholders in SQL_INSERT_ALL and is always 1 for a new
		// row.
		ps.setLong(iIndex++, 1);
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
 * Sends only the modified fields plus a new lock value, matching the row by id and current lock.
 * It returns true both when the row was written and when nothing was modified, so the result does
 * not tell the two apart.
 */
public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
{

	StringBuffer strSet = new StringBuffer(257);
	char cFirstTime = ' ';
	long lNextOptimistLock = 1;
	
	// Set only by data fields. A change to optimistLock alone does not make update run, since its
	// bit is not checked here.
	boolean hasColumnToUpdate = false;

	if ((__flagsMod & MDFR_IDSECOSECPLAN) != 0)
	{
		strSet.append(cFirstTime).append("ID_SECO_SEC_PLAN").append("=?");
		cFirstTime = ',';
		hasColumnToUpdate = true;
	}

	if ((__flagsMod & MDFR_IDSECOCONFIGSEC) != 0)
	{
		strSet.append(cFirstTime).append("ID_SECO_CONFIG_SEC").append("=?");
		cFirstTime = ',';
		hasColumnToUpdate = true;
	}

	if ((__flagsMod & MDFR_CODUSUARIOACT) != 0)
	{
		strSet.append(cFirstTime).append("COD_USUARIO_ACT").append("=?");
		cFirstTime = ',';
		hasColumnToUpdate = true;
	}

	if ((__flagsMod & MDFR_FECHORACT) != 0)
	{
		strSet.append(cFirstTime).append("FEC_HOR_ACT").append("=?");
		cFirstTime = ',';
		hasColumnToUpdate = true;
	}

	if ((__flagsMod & MDFR_FECHORINIPTS) != 0)
	{
		strSet.append(cFirstTime).append("FEC_HOR_INI_P_TS").append("=?");
		cFirstTime = ',';
		hasColumnToUpdate = true;
	}

	if ((__flagsMod & MDFR_FECHORFINPTS) != 0)
	{
		strSet.append(cFirstTime).append("FEC_HOR_FIN_P_TS").append("=?");
		cFirstTime = ',';
		hasColumnToUpdate = true;
	}

	if ((__flagsMod & MDFR_FECHORINIETS) != 0)
	{
		strSet.append(cFirstTime).append("FEC_HOR_INI_E_TS").append("=?");
		cFirstTime = ',';
		hasColumnToUpdate = true;
	}

	if ((__flagsMod & MDFR_FECHORFINETS) != 0)
	{
		strSet.append(cFirstTime).append("FEC_HOR_FIN_E_TS").append("=?");
		cFirstTime = ',';
		hasColumnToUpdate = true;
	}

	if ((__flagsMod & MDFR_CODESTADO) != 0)
	{
		strSet.append(cFirstTime).append("COD_ESTADO").append("=?");
		cFirstTime = ',';
		hasColumnToUpdate = true;
	}

	if ((__flagsMod & MDFR_DESNOMBRE) != 0)
	{
		strSet.append(cFirstTime).append("DES_NOMBRE").append("=?");
		cFirstTime = ',';
		hasColumnToUpdate = true;
	}

	if ((__flagsMod & MDFR_CODNODOASOCIADO) != 0)
	{
		strSet.append(cFirstTime).append("COD_NODO_ASOCIADO").append("=?");
		cFirstTime = ',';
		hasColumnToUpdate = true;
	}

	if ((__flagsMod & MDFR_CODTIPOSECUENCIA) != 0)
	{
		strSet.append(cFirstTime).append("COD_TIPO_SECUENCIA").append("=?");
		cFirstTime = ',';
		hasColumnToUpdate = true;
	}

	// Appended even when no field is modified; in that case the text is dropped because
	// hasColumnToUpdate is false.
	strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");

	// With no modified data field, nothing is executed and the lock and flags stay as they were.
	if (hasColumnToUpdate)
	{
	
	// 79 is the exact length of the fixed text: 34 for 'UPDATE CENOPE_SECO_SECUENCIAS SET ', 7 for
	// ' WHERE ', 23 for 'ID_SECO_SEC_PLAN=? AND ' and 15 for 'OPTIMIST_LOCK=?'.
	StringBuffer strSentence = new StringBuffer(79 + strSet.length());
	
	strSentence.append("UPDATE CENOPE_SECO_SECUENCIAS SET ").append(strSet);

	strSentence.append(" WHERE ");
	
	// The row is located by the id held in memory now. When ID_SECO_SEC_PLAN is among the modified
	// fields, the same value is bound in both SET and WHERE.
	strSentence.append("ID_SECO_SEC_PLAN").append("=?").append(" AND ");
	strSentence.append("OPTIMIST_LOCK").append("=?");

	PreparedStatement psUpdate = null;
	int iIndex = 1;


	try
	{
		psUpdate = _connection.prepareStatement(strSentence.toString());
	 
		if ((__flagsMod & MDFR_IDSECOSECPLAN) != 0)
		{
			if ((__flagsNul & (~NMORDER_IDSECOSECPLAN)) != 0) 
				psUpdate.setNull(iIndex, Types.NUMERIC);
			else	psUpdate.setLong(iIndex, idSecoSecPlan);
		iIndex++;
		}

		if ((__flagsMod & MDFR_IDSECOCONFIGSEC) != 0)
		{
			if ((__flagsNul & (~NMORDER_IDSECOCONFIGSEC)) != 0) 
				psUpdate.setNull(iIndex, Types.NUMERIC);
			else	psUpdate.setLong(iIndex, idSecoConfigSec);
		iIndex++;
		}

		if ((__flagsMod & MDFR_CODUSUARIOACT) != 0)
		{
			if ((__flagsNul & (~NMORDER_CODUSUARIOACT)) != 0) 
				psUpdate.setNull(iIndex, Types.VARCHAR);
			else	psUpdate.setString(iIndex, codUsuarioAct);
		iIndex++;
		}

		if ((__flagsMod & MDFR_FECHORACT) != 0)
		{
			if ((__flagsNul & (~NMORDER_FECHORACT)) != 0) 
				psUpdate.setNull(iIndex, Types.DATE);
			else	psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
		iIndex++;
		}

		if ((__flagsMod & MDFR_FECHORINIPTS) != 0)
		{
			if ((__flagsNul & (~NMORDER_FECHORINIPTS)) != 0) 
				psUpdate.setNull(iIndex, Types.TIMESTAMP);
			else	psUpdate.setTimestamp(iIndex, fecHorIniPTs);
		iIndex++;
		}

		if ((__flagsMod & MDFR_FECHORFINPTS) != 0)
		{
			if ((__flagsNul & (~NMORDER_FECHORFINPTS)) != 0) 
				psUpdate.setNull(iIndex, Types.TIMESTAMP);
			else	psUpdate.setTimestamp(iIndex, fecHorFinPTs);
		iIndex++;
		}

		if ((__flagsMod & MDFR_FECHORINIETS) != 0)
		{
			if ((__flagsNul & (~NMORDER_FECHORINIETS)) != 0) 
				psUpdate.setNull(iIndex, Types.TIMESTAMP);
			else	psUpdate.setTimestamp(iIndex, fecHorIniETs);
		iIndex++;
		}

		if ((__flagsMod & MDFR_FECHORFINETS) != 0)
		{
			if ((__flagsNul & (~NMORDER_FECHORFINETS)) != 0) 
				psUpdate.setNull(iIndex, Types.TIMESTAMP);
			else	psUpdate.setTimestamp(iIndex, fecHorFinETs);
		iIndex++;
		}

		if ((__flagsMod & MDFR_CODESTADO) != 0)
		{
			if ((__flagsNul & (~NMORDER_CODESTADO)) != 0) 
				psUpdate.setNull(iIndex, Types.VARCHAR);
			else	psUpdate.setString(iIndex, codEstado);
		iIndex++;
		}

		if ((__flagsMod & MDFR_DESNOMBRE) != 0)
		{
			if ((__flagsNul & (~NMORDER_DESNOMBRE)) != 0) 
				psUpdate.setNull(iIndex, Types.VARCHAR);
			else	psUpdate.setString(iIndex, desNombre);
		iIndex++;
		}

		if ((__flagsMod & MDFR_CODNODOASOCIADO) != 0)
		{
			if ((__flagsNul & (~NMORDER_CODNODOASOCIADO)) != 0) 
				psUpdate.setNull(iIndex, Types.VARCHAR);
			else	psUpdate.setString(iIndex, codNodoAsociado);
		iIndex++;
		}

		if ((__flagsMod & MDFR_CODTIPOSECUENCIA) != 0)
		{
			if ((__flagsNul & (~NMORDER_CODTIPOSECUENCIA)) != 0) 
				psUpdate.setNull(iIndex, Types.VARCHAR);
			else	psUpdate.setString(iIndex, codTipoSecuencia);
		iIndex++;
		}


		// The lock counts from 1 to 99 and then wraps. A held lock of 5 writes 6, while 99 or
		// anything larger leaves lNextOptimistLock at its start value of 1.
		if (optimistLock < 99)
		{
			lNextOptimistLock = optimistLock + 1;
		}
		psUpdate.setLong(iIndex, lNextOptimistLock);

		iIndex++;

		// The WHERE placeholders follow the SET list: first the id, then the lock value the object
		// holds, which must still equal the stored one.
		psUpdate.setLong(iIndex, idSecoSecPlan);

		iIndex++;

		psUpdate.setLong(iIndex, optimistLock);

		// Zero rows means no row has this id with this lock, for example because another update
		// raised the lock first. The exception leaves the in-memory lock and flags unchanged, so
		// the caller can reload.
		if (psUpdate.executeUpdate() == 0)
		{
		throw new GcgcCorruptedRegisterException(
			"No rows updated in table CENOPE_SECO_SECUENCIAS");}
	}
	finally
	{
		if (psUpdate != null)
		{
			psUpdate.close();
		}
	}

	// Only after a successful write does the object take the new lock value, which keeps it equal
	// to the row for the next update or delete.
	setOptimistLock(lNextOptimistLock);

	resetModifiedFlags();

	}

	
	return true;
}
/**
 * Deletes the row matching the held id and lock, and zero rows raises
 * GcgcCorruptedRegisterException. Field values are kept, and setModifiedFlags marks every field so
 * the same object can be written again with insert.
 */
public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
{
	PreparedStatement ps = null;
	int iIndex = 1;


	try
	{
		ps = _connection.prepareStatement(SQL_DELETE);

		ps.setLong(iIndex, idSecoSecPlan);

		iIndex++;
		ps.setLong(iIndex, optimistLock);
		if (ps.executeUpdate() == 0)
		{
		throw new GcgcCorruptedRegisterException(
			"No rows updated in table CENOPE_SECO_SECUENCIAS");}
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
	/**
	 * Loads the row with the given key, or returns null when there is none. The statement is
	 * closed before returning, which under JDBC also closes its ResultSet.
	 */
	public static CenopeSecoSecuencias read(Connection _connection
		, long _idSecoSecPlan ) throws SQLException
	{
		CenopeSecoSecuencias refCenopeSecoSecuencias = new CenopeSecoSecuencias();
		
		PreparedStatement ps = null;
		int iIndex = 1;

		ps = _connection.prepareStatement(SQL_READ);

		ps.setLong(iIndex, _idSecoSecPlan);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		if (rs.next())
		{
			refCenopeSecoSecuencias.loadResultSet(rs);
		}
		else
		{
			refCenopeSecoSecuencias = null;
		}
		ps.close();
		
		return refCenopeSecoSecuencias;
	}
	/**
	 * Copies the current row of _rs by column name without moving the cursor, so callers advance
	 * it themselves. Each wasNull reports on the read just before it, and the literal bit it
	 * raises equals ~NMORDER of the same field. It ends by clearing the modified bits, so update
	 * does nothing on a freshly loaded object until a setter is called.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException
	{
idSecoSecPlan = _rs.getLong("ID_SECO_SEC_PLAN");
		__flagsNul = _rs.wasNull() ? (short)(__flagsNul | ((short)0x0001)) : (short)(__flagsNul & NMORDER_IDSECOSECPLAN);
idSecoConfigSec = _rs.getLong("ID_SECO_CONFIG_SEC");
		__flagsNul = _rs.wasNull() ? (short)(__flagsNul | ((short)0x0002)) : (short)(__flagsNul & NMORDER_IDSECOCONFIGSEC);
codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		__flagsNul = _rs.wasNull() ? (short)(__flagsNul | ((short)0x0004)) : (short)(__flagsNul & NMORDER_CODUSUARIOACT);
// getDate is called twice here. wasNull on the next line reflects the second call, so the null bit
// still matches the value stored.
if (_rs.getDate("FEC_HOR_ACT") != null) fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime()); else fecHorAct = null;
		__flagsNul = _rs.wasNull() ? (short)(__flagsNul | ((short)0x0008)) : (short)(__flagsNul & NMORDER_FECHORACT);
optimistLock = _rs.getLong("OPTIMIST_LOCK");
		__flagsNul = _rs.wasNull() ? (short)(__flagsNul | ((short)0x0010)) : (short)(__flagsNul & NMORDER_OPTIMISTLOCK);
if (_rs.getTimestamp("FEC_HOR_INI_P_TS") != null) fecHorIniPTs = _rs.getTimestamp("FEC_HOR_INI_P_TS"); else fecHorIniPTs = null;
		__flagsNul = _rs.wasNull() ? (short)(__flagsNul | ((short)0x0020)) : (short)(__flagsNul & NMORDER_FECHORINIPTS);
if (_rs.getTimestamp("FEC_HOR_FIN_P_TS") != null) fecHorFinPTs = _rs.getTimestamp("FEC_HOR_FIN_P_TS"); else fecHorFinPTs = null;
		__flagsNul = _rs.wasNull() ? (short)(__flagsNul | ((short)0x0040)) : (short)(__flagsNul & NMORDER_FECHORFINPTS);
if (_rs.getTimestamp("FEC_HOR_INI_E_TS") != null) fecHorIniETs = _rs.getTimestamp("FEC_HOR_INI_E_TS"); else fecHorIniETs = null;
		__flagsNul = _rs.wasNull() ? (short)(__flagsNul | ((short)0x0080)) : (short)(__flagsNul & NMORDER_FECHORINIETS);
if (_rs.getTimestamp("FEC_HOR_FIN_E_TS") != null) fecHorFinETs = _rs.getTimestamp("FEC_HOR_FIN_E_TS"); else fecHorFinETs = null;
		__flagsNul = _rs.wasNull() ? (short)(__flagsNul | ((short)0x0100)) : (short)(__flagsNul & NMORDER_FECHORFINETS);
codEstado = _rs.getString("COD_ESTADO");
		__flagsNul = _rs.wasNull() ? (short)(__flagsNul | ((short)0x0200)) : (short)(__flagsNul & NMORDER_CODESTADO);
desNombre = _rs.getString("DES_NOMBRE");
		__flagsNul = _rs.wasNull() ? (short)(__flagsNul | ((short)0x0400)) : (short)(__flagsNul & NMORDER_DESNOMBRE);
codNodoAsociado = _rs.getString("COD_NODO_ASOCIADO");
		__flagsNul = _rs.wasNull() ? (short)(__flagsNul | ((short)0x0800)) : (short)(__flagsNul & NMORDER_CODNODOASOCIADO);
codTipoSecuencia = _rs.getString("COD_TIPO_SECUENCIA");
		__flagsNul = _rs.wasNull() ? (short)(__flagsNul | ((short)0x1000)) : (short)(__flagsNul & NMORDER_CODTIPOSECUENCIA);
		resetModifiedFlags();
	}

	/**
	 * _where and _sort are placed into the SQL text as given, without the WHERE or ORDER BY
	 * keywords, so they must be valid SQL for this table; null or blank values are omitted. Every
	 * row is loaded before returning, and an empty result gives an empty Vector.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
	{
		String query = "SELECT * FROM CENOPE_SECO_SECUENCIAS ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";

		Statement myStatement = _connection.createStatement();

		ResultSet ls_rs = myStatement.executeQuery(query);

		Vector myCenopeSecoSecuenciases = new Vector();

		while (ls_rs.next())
		{
			// The Vector keeps references, so each row needs its own object; reusing one would
			// leave every element showing the last row.
			CenopeSecoSecuencias myCenopeSecoSecuencias = new CenopeSecoSecuencias();
			myCenopeSecoSecuencias.loadResultSet(ls_rs);
			myCenopeSecoSecuenciases.addElement(myCenopeSecoSecuencias);
		}

		ls_rs.close();
		myStatement.close();

		return myCenopeSecoSecuenciases;
	}

	/**
	 * Runs the same query as search, but the returned iterator loads rows one at a time. The
	 * Statement stays open and is closed only through the iterator's close, which the caller must
	 * call.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
	{
		String query = "SELECT * FROM CENOPE_SECO_SECUENCIAS ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";

		Statement myStatement = _connection.createStatement();

		ResultSet ls_rs = myStatement.executeQuery(query);

		ISQLIterator itCenopeSecoSecuenciases = new CenopeSecoSecuencias.SQLIterator(ls_rs);

		return itCenopeSecoSecuenciases;
	}

	/**
	 * COUNT(*) always yields one row, so the unchecked next() is enough; with no matches the count
	 * is 0.
	 */
	public static long countByCriteria(Connection _connection,String _where ) throws SQLException
	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_SECO_SECUENCIAS ";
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
	 * Shared by the sum helpers. SUM over no rows is SQL NULL, which getDouble returns as 0, so
	 * 0.0 can mean either no rows or a real zero total.
	 */
	private static double sumByCriteria(Connection _connection,String _where,String _columnName ) throws SQLException
	{
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_SECO_SECUENCIAS ";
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
	 * _function and _columnName are pasted into the SQL as text. BigDecimal results become Double,
	 * and Timestamp results become java.sql.Date built from the same milliseconds; other types
	 * come back as the driver gives them. A NULL aggregate, such as MAX over no rows, returns
	 * null.
	 */
	private static Object functionByCriteria(Connection _connection, String _where ,String _columnName, String _function) throws SQLException
	{
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_SECO_SECUENCIAS ";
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
				obj_result = new Double(((BigDecimal)obj_result).doubleValue());
			}
			else if (obj_result instanceof java.sql.Timestamp )
			{
				obj_result = new Date(((java.sql.Timestamp) obj_result).getTime());
			}
		}

		ls_rs.close();
		myStatement.close();

		return obj_result;
	}

	public static Object maxByCriteria(Connection _connection,String _where,String _columnName) throws SQLException
	{
		return functionByCriteria(_connection, _where,_columnName, "MAX");
	}

	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName,"MIN");
	}

	/**
	 * Takes the next number from the SequenceGeneratorManager default generator under the name
	 * CENOPE_SEQ_SECO_SECUENCIAS and this class's name. It stores the number through
	 * setIdSecoSecPlan, so the id is marked modified and non-null for the following insert.
	 */
	public void newId(Connection _connection) throws SQLException
	 {
 		setIdSecoSecPlan(SequenceGeneratorManager.
			getInstance().
			getDefaultGenerator().
			getSequence("CENOPE_SEQ_SECO_SECUENCIAS",
				getClass().getName(),
				_connection));
	}
	/**
	 * Borrows a connection from Pool for the lookup and hands it back in finally, so the
	 * connection is returned even when the sequence call throws.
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
			if (conn != null)
			{
				refPool.freeConnection(conn);
			}
		}
	}


	/**
	 * Lazy iterator over the result set from searchIterator. ne records whether the cursor sits on
	 * an unread row, so hasNext never moves the cursor.
	 */
	protected static class SQLIterator implements ISQLIterator
	{
		ResultSet rs;
		boolean ne;
		/**
		 * Advances to the first row at once, so an empty result gives hasNext false straight away.
		 */
		public SQLIterator( ResultSet _rs) throws SQLException
		{
			rs = _rs;
			ne = rs.next();
		}
		
		public boolean hasNext( ) throws SQLException
		{
			return ne;
		}
		
		/**
		 * Loads the current row, then advances and records whether another row exists. After the
		 * last row, it throws NoSuchElementException.
		 */
		public Object next( ) throws SQLException
		{
			if (hasNext())
			{
				CenopeSecoSecuencias myCenopeSecoSecuencias 
					= new CenopeSecoSecuencias();
				myCenopeSecoSecuencias.loadResultSet(rs);
				ne = rs.next();
				return myCenopeSecoSecuencias;
			}
			throw new NoSuchElementException();
		}
		
		/**
		 * Takes the Statement from the ResultSet before closing it, then closes both. This is the
		 * only place that closes the Statement opened by searchIterator.
		 */
		public void close() throws SQLException
		{
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}

}
